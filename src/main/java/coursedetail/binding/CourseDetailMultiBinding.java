/*
 * Gives typed access to the eleven named child views of the fragment_course_detail_multi layout,
 * whose root is a ScrollView. inflate delegates to inflateAndAttach, which inflates the layout and
 * hands the result to bind. bind looks up each child by ID in a fixed order and builds the binding
 * only when all are found, so every public field is non-null. getRoot returns the scroll view so
 * the whole hierarchy can be placed in a container.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CourseDetailCellView;

/**
 * Layout: fragment_course_detail_multi
 */
public final class CourseDetailMultiBinding implements ViewBinding {
    /**
     * Top of the inflated hierarchy; getRoot returns it, and every other field is a view that bind
     * found under it.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final CourseDetailCellView cellCourseRecord;

    @NonNull
    public final CourseDetailCellView cellCourseWonderful;

    @NonNull
    public final WebImageView ivTeaPicCourseDetail;

    @NonNull
    public final LinearLayout layoutPreCourseDetail;

    @NonNull
    public final TextView tvCancelNotice;

    @NonNull
    public final TextView tvDateCourseDetail;

    @NonNull
    public final TextView tvLessonCourseDetail;

    @NonNull
    public final TextView tvLevelCourseDetail;

    @NonNull
    public final TextView tvTeaNameCourseDetail;

    @NonNull
    public final TextView tvToolsCourseDetail;

    @NonNull
    public final TextView tvUnitCourseDetail;

    private CourseDetailMultiBinding(
        @NonNull ScrollView rootView,
        @NonNull CourseDetailCellView cellCourseRecord,
        @NonNull CourseDetailCellView cellCourseWonderful,
        @NonNull WebImageView ivTeaPicCourseDetail,
        @NonNull LinearLayout layoutPreCourseDetail,
        @NonNull TextView tvCancelNotice,
        @NonNull TextView tvDateCourseDetail,
        @NonNull TextView tvLessonCourseDetail,
        @NonNull TextView tvLevelCourseDetail,
        @NonNull TextView tvTeaNameCourseDetail,
        @NonNull TextView tvToolsCourseDetail,
        @NonNull TextView tvUnitCourseDetail
    ) {
        this.rootView = rootView;
        this.cellCourseRecord = cellCourseRecord;
        this.cellCourseWonderful = cellCourseWonderful;
        this.ivTeaPicCourseDetail = ivTeaPicCourseDetail;
        this.layoutPreCourseDetail = layoutPreCourseDetail;
        this.tvCancelNotice = tvCancelNotice;
        this.tvDateCourseDetail = tvDateCourseDetail;
        this.tvLessonCourseDetail = tvLessonCourseDetail;
        this.tvLevelCourseDetail = tvLevelCourseDetail;
        this.tvTeaNameCourseDetail = tvTeaNameCourseDetail;
        this.tvToolsCourseDetail = tvToolsCourseDetail;
        this.tvUnitCourseDetail = tvUnitCourseDetail;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseDetailMultiBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater builds no layout parameters for the root from its XML;
        // callers that will add the root to a specific ViewGroup can use inflateAndAttach instead.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static CourseDetailMultiBinding inflateAndAttach(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // Passing parent with attach false lets the inflater build layout parameters suited to
        // that parent while leaving the insertion to the explicit addView below; with
        // attachToParent true, a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_course_detail_multi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseDetailMultiBinding bind(@NonNull View rootView) {
        int viewId;

        // Lookups run in field order and stop at the first missing view; viewId keeps that view's
        // ID so the throw after the loop can name it, for example tv_level_course_detail when only
        // that view is absent, after seven earlier lookups succeeded.
        do {
        viewId = R.id.cell_course_record;
        // The generic lookup result is cast to CourseDetailCellView at this assignment, so a view
        // with this ID but another class throws ClassCastException here instead of reaching the
        // missing-view message.
        CourseDetailCellView cellCourseRecord = ViewBindings.findChildViewById(rootView, viewId);
        if (cellCourseRecord == null) break;

        viewId = R.id.cell_course_wonderful;
        CourseDetailCellView cellCourseWonderful = ViewBindings.findChildViewById(rootView, viewId);
        if (cellCourseWonderful == null) break;

        viewId = R.id.iv_tea_pic_course_detail;
        WebImageView ivTeaPicCourseDetail = ViewBindings.findChildViewById(rootView, viewId);
        if (ivTeaPicCourseDetail == null) break;

        viewId = R.id.layout_pre_course_detail;
        LinearLayout layoutPreCourseDetail = ViewBindings.findChildViewById(rootView, viewId);
        if (layoutPreCourseDetail == null) break;

        viewId = R.id.tv_cancel_notice;
        TextView tvCancelNotice = ViewBindings.findChildViewById(rootView, viewId);
        if (tvCancelNotice == null) break;

        viewId = R.id.tv_date_course_detail;
        TextView tvDateCourseDetail = ViewBindings.findChildViewById(rootView, viewId);
        if (tvDateCourseDetail == null) break;

        viewId = R.id.tv_lesson_course_detail;
        TextView tvLessonCourseDetail = ViewBindings.findChildViewById(rootView, viewId);
        if (tvLessonCourseDetail == null) break;

        viewId = R.id.tv_level_course_detail;
        TextView tvLevelCourseDetail = ViewBindings.findChildViewById(rootView, viewId);
        if (tvLevelCourseDetail == null) break;

        viewId = R.id.tv_tea_name_course_detail;
        TextView tvTeaNameCourseDetail = ViewBindings.findChildViewById(rootView, viewId);
        if (tvTeaNameCourseDetail == null) break;

        viewId = R.id.tv_tools_course_detail;
        TextView tvToolsCourseDetail = ViewBindings.findChildViewById(rootView, viewId);
        if (tvToolsCourseDetail == null) break;

        viewId = R.id.tv_unit_course_detail;
        TextView tvUnitCourseDetail = ViewBindings.findChildViewById(rootView, viewId);
        if (tvUnitCourseDetail == null) break;

        // The root cast assumes the layout's top element is a ScrollView; binding a view inflated
        // from another layout fails here.
        return new CourseDetailMultiBinding(
            (ScrollView) rootView,
            cellCourseRecord,
            cellCourseWonderful,
            ivTeaPicCourseDetail,
            layoutPreCourseDetail,
            tvCancelNotice,
            tvDateCourseDetail,
            tvLessonCourseDetail,
            tvLevelCourseDetail,
            tvTeaNameCourseDetail,
            tvToolsCourseDetail,
            tvUnitCourseDetail
        );
        } while (false);
        // Reached only through a break, so viewId is the ID whose lookup returned null; its
        // resource name is resolved through the root's Resources to make the message readable.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
