/*
 * Collects the eleven named views of a course detail screen, held inside a scroll view, into typed
 * fields. Either inflate overload builds the tree and calls bind, which looks up the views by ID
 * in a fixed order: a button, two CourseDetailCellView cells, a WebImageView photo, a linear
 * layout, five texts and a plain view. Construction succeeds only if all eleven are found. The
 * first absent one ends the search, and its resource name goes into a NullPointerException.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class CourseDetailUrBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot, which narrows the ViewBinding return type to
     * ScrollView so callers get scroll methods without a cast.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final CourseDetailCellView downloadPdfCell;

    @NonNull
    public final CourseDetailCellView enterClassCell;

    @NonNull
    public final WebImageView teacherPhoto;

    @NonNull
    public final LinearLayout preCourseDetailLayout;

    @NonNull
    public final TextView cancelNoticeText;

    @NonNull
    public final TextView courseCostText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView teacherNameText;

    @NonNull
    public final TextView titleText;

    /**
     * Typed only as View, so callers get no widget-specific methods from it; its lookup never
     * casts and so fails only by being absent.
     */
    @NonNull
    public final View topCancelView;

    private CourseDetailUrBinding(@NonNull ScrollView rootView, @NonNull Button cancelButton,
            @NonNull CourseDetailCellView downloadPdfCell,
            @NonNull CourseDetailCellView enterClassCell, @NonNull WebImageView teacherPhoto,
            @NonNull LinearLayout preCourseDetailLayout, @NonNull TextView cancelNoticeText,
            @NonNull TextView courseCostText, @NonNull TextView dateText,
            @NonNull TextView teacherNameText, @NonNull TextView titleText,
            @NonNull View topCancelView) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.downloadPdfCell = downloadPdfCell;
        this.enterClassCell = enterClassCell;
        this.teacherPhoto = teacherPhoto;
        this.preCourseDetailLayout = preCourseDetailLayout;
        this.cancelNoticeText = cancelNoticeText;
        this.courseCostText = courseCostText;
        this.dateText = dateText;
        this.teacherNameText = teacherNameText;
        this.titleText = titleText;
        this.topCancelView = topCancelView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseDetailUrBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID before searching so that, on a break, id names the view that was
        // missing. IDs are tried from btn_cancel through view_top_cancel, and only the first gap
        // is reported even if later ones are also absent.
        missingId: {
            Button cancelButton;
            id = R.id.btn_cancel;
            cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            CourseDetailCellView downloadPdfCell;
            id = R.id.cell_download_pdf;
            downloadPdfCell = (CourseDetailCellView) ViewBindings.findChildViewById(rootView, id);
            if (downloadPdfCell == null) {
                break missingId;
            }

            CourseDetailCellView enterClassCell;
            id = R.id.cell_enter_class;
            enterClassCell = (CourseDetailCellView) ViewBindings.findChildViewById(rootView, id);
            if (enterClassCell == null) {
                break missingId;
            }

            WebImageView teacherPhoto;
            id = R.id.iv_tea_pic_ur;
            teacherPhoto = (WebImageView) ViewBindings.findChildViewById(rootView, id);
            if (teacherPhoto == null) {
                break missingId;
            }

            LinearLayout preCourseDetailLayout;
            id = R.id.layout_pre_course_detail;
            preCourseDetailLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (preCourseDetailLayout == null) {
                break missingId;
            }

            TextView cancelNoticeText;
            id = R.id.tv_cancel_notice;
            cancelNoticeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cancelNoticeText == null) {
                break missingId;
            }

            TextView courseCostText;
            id = R.id.tv_course_cost_ur;
            courseCostText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (courseCostText == null) {
                break missingId;
            }

            TextView dateText;
            id = R.id.tv_date_ur;
            dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            TextView teacherNameText;
            id = R.id.tv_tea_name_ur;
            teacherNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (teacherNameText == null) {
                break missingId;
            }

            TextView titleText;
            id = R.id.tv_title_ur;
            titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            View topCancelView;
            id = R.id.view_top_cancel;
            topCancelView = ViewBindings.findChildViewById(rootView, id);
            if (topCancelView == null) {
                break missingId;
            }

            // The ScrollView cast runs only after every lookup succeeds, so a root of another type
            // that holds all eleven views fails here with ClassCastException rather than earlier.
            return new CourseDetailUrBinding((ScrollView) rootView, cancelButton, downloadPdfCell,
                    enterClassCell, teacherPhoto, preCourseDetailLayout, cancelNoticeText, courseCostText, dateText, teacherNameText, titleText, topCancelView);
        }
        // Reached only through a break; for example, a missing tv_title_ur after nine successful
        // lookups yields a message ending in id/tv_title_ur.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }

    /**
     * With no parent, the inflated root gets no layout params from its XML until something adds it
     * to a container.
     */
    @NonNull
    public static CourseDetailUrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseDetailUrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int id = R.layout.fragment_course_detail_ur;
        // attachToRoot is always false here; true would make inflate return parent, and bind would
        // search parent instead of the inflated scroll view.
        View root = inflater.inflate(id, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since it is dereferenced
            // here without a check.
            parent.addView(root);
        }
        return bind(root);
    }
}
