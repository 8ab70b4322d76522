/*
 * Wraps the fragment_course_detail_multivideo layout, whose root is a NestedScrollView, and
 * exposes its child views as public final fields. These are a button, text views, image views,
 * four CourseDetailCellView cells, a CourseDetailItemView and plain Views. inflate delegates to
 * inflateAttached, which inflates the layout and passes its root to bind. bind resolves the
 * children in a fixed order and constructs the binding only once all were found, so callers never
 * see a partly filled instance. The first missing id ends the lookup with a NullPointerException
 * naming that id.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CourseDetailCellView;
import com.gardenor.kid.biz.coursedetail.view.CourseDetailItemView;

public final class MultiVideoBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which returns it typed as NestedScrollView rather
     * than as a plain View.
     */
    @NonNull
    private final NestedScrollView root;

    @NonNull
    public final Button btnCancel;

    /**
     * The four cell fields share the CourseDetailCellView type from
     * com.gardenor.coursedetail.view, not the kid.biz package used for courseDetailItemView. Each
     * must match the class the layout declares under its id, or the typed assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final com.gardenor.coursedetail.view.CourseDetailCellView cellCourseRecord;

    @NonNull
    public final com.gardenor.coursedetail.view.CourseDetailCellView cellDownloadPdf;

    @NonNull
    public final com.gardenor.coursedetail.view.CourseDetailCellView cellDownloadWorkbook;

    @NonNull
    public final com.gardenor.coursedetail.view.CourseDetailCellView cellFeedback;

    /**
     * Typed as CourseDetailItemView from the com.gardenor.kid.biz.coursedetail.view package,
     * unlike the cell fields above.
     */
    @NonNull
    public final CourseDetailItemView courseDetailItemView;

    @NonNull
    public final TextView courseTime;

    @NonNull
    public final TextView courseTitle;

    @NonNull
    public final TextView courseUnit;

    /**
     * Bound from the id coursedetailcellview_divider, so the field name does not follow its id;
     * search for that id when tracing it in the layout. Typed as plain View, so any view class
     * there satisfies bind.
     */
    @NonNull
    public final View divider;

    /**
     * WebImageView comes from com.gardenor.basiclib.widget.image, and the layout must declare that
     * class or a subclass under iv_course_tea_pic.
     */
    @NonNull
    public final WebImageView ivCourseTeaPic;

    @NonNull
    public final ImageView ivPreVideoImg;

    /**
     * Written fully qualified because FrameLayout is not imported; any FrameLayout subclass in the
     * layout also fits.
     */
    @NonNull
    public final android.widget.FrameLayout layoutPreVideo;

    @NonNull
    public final TextView tvCancelNotice;

    @NonNull
    public final TextView tvCountDownTime;

    @NonNull
    public final TextView tvCourseCost;

    @NonNull
    public final TextView tvCourseTeaName;

    /**
     * viewTopCancel and viewTopCancelNotice are plain Views, so the layout may use any view class
     * for view_top_cancel and view_top_cancel_notice without affecting bind.
     */
    @NonNull
    public final View viewTopCancel;

    @NonNull
    public final View viewTopCancelNotice;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null. The parameter order must match the argument order at the end of bind. Neighbouring
     * parameters such as courseTime, courseTitle and courseUnit share a type, so a swap would
     * still compile and silently misbind.
     */
    private MultiVideoBinding(@NonNull NestedScrollView root, @NonNull Button btnCancel,
            @NonNull com.gardenor.coursedetail.view.CourseDetailCellView cellCourseRecord,
            @NonNull com.gardenor.coursedetail.view.CourseDetailCellView cellDownloadPdf,
            @NonNull com.gardenor.coursedetail.view.CourseDetailCellView cellDownloadWorkbook,
            @NonNull com.gardenor.coursedetail.view.CourseDetailCellView cellFeedback,
            @NonNull CourseDetailItemView courseDetailItemView, @NonNull TextView courseTime,
            @NonNull TextView courseTitle, @NonNull TextView courseUnit, @NonNull View divider,
            @NonNull WebImageView ivCourseTeaPic, @NonNull ImageView ivPreVideoImg,
            @NonNull android.widget.FrameLayout layoutPreVideo,
            @NonNull TextView tvCancelNotice, @NonNull TextView tvCountDownTime,
            @NonNull TextView tvCourseCost, @NonNull TextView tvCourseTeaName,
            @NonNull View viewTopCancel, @NonNull View viewTopCancelNotice) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.cellCourseRecord = cellCourseRecord;
        this.cellDownloadPdf = cellDownloadPdf;
        this.cellDownloadWorkbook = cellDownloadWorkbook;
        this.cellFeedback = cellFeedback;
        this.courseDetailItemView = courseDetailItemView;
        this.courseTime = courseTime;
        this.courseTitle = courseTitle;
        this.courseUnit = courseUnit;
        this.divider = divider;
        this.ivCourseTeaPic = ivCourseTeaPic;
        this.ivPreVideoImg = ivPreVideoImg;
        this.layoutPreVideo = layoutPreVideo;
        this.tvCancelNotice = tvCancelNotice;
        this.tvCountDownTime = tvCountDownTime;
        this.tvCourseCost = tvCourseCost;
        this.tvCourseTeaName = tvCourseTeaName;
        this.viewTopCancel = viewTopCancel;
        this.viewTopCancelNotice = viewTopCancelNotice;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static MultiVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so that parent only supplies layout params, then adds the
     * view itself when attachToParent is true; in that case parent must be non-null, because
     * addView is called on it directly. Through inflate, parent is null and no parent params
     * apply.
     */
    @NonNull
    public static MultiVideoBinding inflateAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.fragment_course_detail_multivideo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MultiVideoBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the failure message can name the missing view.
        int id;
        // Each findChildViewById call searches the root's descendants, not the root itself. Its
        // result is assigned to a typed local, so a view of the wrong class throws
        // ClassCastException at that assignment instead of yielding null.
        missingId: {
            id = com.gardenor.coursedetail.R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, com.gardenor.coursedetail.R.id.btn_cancel);
            if (btnCancel == null) {
                break missingId;
            }

            id = com.gardenor.coursedetail.R.id.cell_course_record;
            CourseDetailCellView cellCourseRecord = ViewBindings.findChildViewById(rootView, com.gardenor.coursedetail.R.id.cell_course_record);
            if (cellCourseRecord == null) {
                break missingId;
            }

            id = com.gardenor.coursedetail.R.id.cell_download_pdf;
            CourseDetailCellView cellDownloadPdf = ViewBindings.findChildViewById(rootView, com.gardenor.coursedetail.R.id.cell_download_pdf);
            if (cellDownloadPdf == null) {
                break missingId;
            }

            id = com.gardenor.coursedetail.R.id.cell_download_workbook;
            CourseDetailCellView cellDownloadWorkbook = ViewBindings.findChildViewById(rootView, com.gardenor.coursedetail.R.id.cell_download_workbook);
            if (cellDownloadWorkbook == null) {
                break missingId;
            }

            id = com.gardenor.coursedetail.R.id.cell_feedback;
            CourseDetailCellView cellFeedback = ViewBindings.findChildViewById(rootView, com.gardenor.coursedetail.R.id.cell_feedback);
            if (cellFeedback == null) {
                break missingId;
            }

            id = com.gardenor.coursedetail.R.id.course_detail_item_view;
            CourseDetailItemView courseDetailItemView = ViewBindings.findChildViewById(rootView, com.gardenor.coursedetail.R.id.course_detail_item_view);
            if (courseDetailItemView == null) {
                break missingId;
            }

            id = com.gardenor.coursedetail.R.id.course_time;
            TextView courseTime = ViewBindings.findChildViewById(rootView, com.gardenor.coursedetail.R.id.course_time);
            if (courseTime == null) {
                break missingId;
            }

            // Example of the early exit: if course_title is absent, btn_cancel through course_time
            // resolve, and id holds course_title when the break fires. The remaining eleven
            // lookups, course_unit through view_top_cancel_notice, are then skipped.
            id = com.gardenor.coursedetail.R.id.course_title;
            TextView courseTitle = ViewBindings.findChildViewById(rootView, com.gardenor.coursedetail.R.id.course_title);
            if (courseTitle == null) {
                break missingId;
            }

            id = com.gardenor.coursedetail.R.id.course_unit;
            TextView courseUnit = ViewBindings.findChildViewById(rootView, com.gardenor.coursedetail.R.id.course_unit);
            if (courseUnit == null) {
                break missingId;
            }

            id = com.gardenor.coursedetail.R.id.coursedetailcellview_divider;
            View divider = ViewBindings.findChildViewById(rootView, com.gardenor.coursedetail.R.id.coursedetailcellview_divider);
            if (divider == null) {
                break missingId;
            }

            id = com.gardenor.coursedetail.R.id.iv_course_tea_pic;
            WebImageView ivCourseTeaPic = ViewBindings.findChildViewById(rootView, com.gardenor.coursedetail.R.id.iv_course_tea_pic);
            if (ivCourseTeaPic == null) {
                break missingId;
            }

            id = com.gardenor.coursedetail.R.id.iv_pre_video_img;
            ImageView ivPreVideoImg = ViewBindings.findChildViewById(rootView, com.gardenor.coursedetail.R.id.iv_pre_video_img);
            if (ivPreVideoImg == null) {
                break missingId;
            }

            id = com.gardenor.coursedetail.R.id.layout_pre_video;
            android.widget.FrameLayout layoutPreVideo = ViewBindings.findChildViewById(rootView, com.gardenor.coursedetail.R.id.layout_pre_video);
            if (layoutPreVideo == null) {
                break missingId;
            }

            id = com.gardenor.coursedetail.R.id.tv_cancel_notice;
            TextView tvCancelNotice = ViewBindings.findChildViewById(rootView, com.gardenor.coursedetail.R.id.tv_cancel_notice);
            if (tvCancelNotice == null) {
                break missingId;
            }

            id = com.gardenor.coursedetail.R.id.tv_count_down_time;
            TextView tvCountDownTime = ViewBindings.findChildViewById(rootView, com.gardenor.coursedetail.R.id.tv_count_down_time);
            if (tvCountDownTime == null) {
                break missingId;
            }

            id = com.gardenor.coursedetail.R.id.tv_course_cost;
            TextView tvCourseCost = ViewBindings.findChildViewById(rootView, com.gardenor.coursedetail.R.id.tv_course_cost);
            if (tvCourseCost == null) {
                break missingId;
            }

            id = com.gardenor.coursedetail.R.id.tv_course_tea_name;
            TextView tvCourseTeaName = ViewBindings.findChildViewById(rootView, com.gardenor.coursedetail.R.id.tv_course_tea_name);
            if (tvCourseTeaName == null) {
                break missingId;
            }

            id = com.gardenor.coursedetail.R.id.view_top_cancel;
            View viewTopCancel = ViewBindings.findChildViewById(rootView, com.gardenor.coursedetail.R.id.view_top_cancel);
            if (viewTopCancel == null) {
                break missingId;
            }

            id = com.gardenor.coursedetail.R.id.view_top_cancel_notice;
            View viewTopCancelNotice = ViewBindings.findChildViewById(rootView, com.gardenor.coursedetail.R.id.view_top_cancel_notice);
            if (viewTopCancelNotice == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root is cast to NestedScrollView,
            // which throws ClassCastException if the layout root has another type, and the
            // arguments follow the constructor's parameter order.
            return new MultiVideoBinding((NestedScrollView) rootView, btnCancel, cellCourseRecord,
                    cellDownloadPdf, cellDownloadWorkbook, cellFeedback, courseDetailItemView,
                    courseTime, courseTitle, courseUnit, divider, ivCourseTeaPic, ivPreVideoImg,
                    layoutPreVideo, tvCancelNotice, tvCountDownTime, tvCourseCost, tvCourseTeaName,
                    viewTopCancel, viewTopCancelNotice);
        }
        // id holds the last value assigned before the break, which is the id that failed.
        // getResourceName turns it into a package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
