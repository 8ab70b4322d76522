/*
 * Wraps the inflated course detail fragment layout, whose root is a NestedScrollView, and exposes
 * typed references to its cells, texts, images, dividers and custom views. Both inflate overloads
 * inflate fragment_course_detail_new and hand the root to bind. bind resolves every required child
 * by id in a fixed order and builds the binding through a constructor that takes them
 * positionally. If any child is absent, bind throws and names the resource of the first id that
 * failed. Callers read the public final fields after inflate or bind returns.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.gardenor.kid.biz.coursedetail.view.IURdetailPictureBookView;
import com.gardenor.coursedetail.view.UnitTestView;
import com.gardenor.coursedetail.view.WonderfulShareView;

public final class FragmentCourseDetailNewBinding implements ViewBinding {
    /**
     * The inflated root; bind stores this same object in scrollView as well.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Every field is final and set once in the constructor, so a binding refers to the views of a
     * single inflated tree. A different tree needs a new inflate or bind call.
     */
    @NonNull
    public final Button btnCancel;

    @NonNull
    public final CourseDetailCellView cellChatHistory;

    @NonNull
    public final CourseDetailCellView cellCompanionParent;

    @NonNull
    public final CourseDetailCellView cellCourseRecord;

    @NonNull
    public final CourseDetailCellView cellDownloadPdf;

    @NonNull
    public final CourseDetailCellView cellDownloadWorkbook;

    @NonNull
    public final CourseDetailCellView cellForeignComments;

    @NonNull
    public final CourseDetailCellView cellUpdateMaterial;

    @NonNull
    public final CourseDetailItemView courseDetailItemView;

    @NonNull
    public final TextView courseTime;

    @NonNull
    public final TextView courseTitle;

    @NonNull
    public final TextView courseUnit;

    /**
     * Bound to coursedetailcellview_divider. Several fields have names that differ from their ids,
     * so check bind for the id behind each field.
     */
    @NonNull
    public final View cellDivider;

    /**
     * Bound to iur_detail_picturebr_view.
     */
    @NonNull
    public final IURdetailPictureBookView pictureBookView;

    @NonNull
    public final UnitTestView unitTestView;

    /**
     * Bound to iv_course_tea_pic.
     */
    @NonNull
    public final WebImageView teacherPicture;

    @NonNull
    public final ImageView preVideoImage;

    @NonNull
    public final FrameLayout preVideoLayout;

    @NonNull
    public final View pictureBookDivider;

    /**
     * Not found by id: bind casts the root view itself, so this is the same object that getRoot
     * returns.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView cancelNotice;

    @NonNull
    public final TextView countDownTime;

    @NonNull
    public final TextView courseCost;

    @NonNull
    public final TextView teacherName;

    @NonNull
    public final TextView doEvaluate;

    @NonNull
    public final View unitTestDivider;

    /**
     * Bound to view_top_cancel. It is typed as a plain View, so a view of any class with that id
     * is accepted.
     */
    @NonNull
    public final View  topCancel;

    @NonNull
    public final WonderfulShareView wonderfulShareView;

    @NonNull
    public final View wonderfulShareDivider;

    /**
     * Parameters follow the field order, and bind passes them positionally. Adding or removing a
     * view means changing the field, this parameter list and the call in bind together, keeping
     * neighbouring arguments of the same type in matching order.
     */
    private FragmentCourseDetailNewBinding(@NonNull NestedScrollView rootView, @NonNull Button btnCancel, @NonNull CourseDetailCellView cellChatHistory, @NonNull CourseDetailCellView cellCompanionParent, @NonNull CourseDetailCellView cellCourseRecord, @NonNull CourseDetailCellView cellDownloadPdf, @NonNull CourseDetailCellView cellDownloadWorkbook
    , @NonNull CourseDetailCellView cellForeignComments, @NonNull CourseDetailCellView cellUpdateMaterial, @NonNull CourseDetailItemView courseDetailItemView, @NonNull TextView courseTime, @NonNull TextView courseTitle, @NonNull TextView courseUnit, @NonNull View cellDivider, @NonNull IURdetailPictureBookView pictureBookView, @NonNull UnitTestView unitTestView, @NonNull WebImageView teacherPicture, @NonNull ImageView preVideoImage, @NonNull FrameLayout preVideoLayout, @NonNull View pictureBookDivider, @NonNull NestedScrollView scrollView, @NonNull TextView cancelNotice,
                                 @NonNull TextView countDownTime, @NonNull TextView courseCost, @NonNull TextView teacherName,@NonNull TextView doEvaluate, @NonNull View unitTestDivider, @NonNull View topCancel, @NonNull WonderfulShareView wonderfulShareView, @NonNull View wonderfulShareDivider) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.cellChatHistory = cellChatHistory;
        this.cellCompanionParent = cellCompanionParent;
        this.cellCourseRecord = cellCourseRecord;
        this.cellDownloadPdf = cellDownloadPdf;
        this.cellDownloadWorkbook = cellDownloadWorkbook;
        this.cellForeignComments = cellForeignComments;
        this.cellUpdateMaterial = cellUpdateMaterial;
        this.courseDetailItemView = courseDetailItemView;
        this.courseTime = courseTime;
        this.courseTitle = courseTitle;
        this.courseUnit = courseUnit;
        this.cellDivider = cellDivider;
        this.pictureBookView = pictureBookView;
        this.unitTestView = unitTestView;
        this.teacherPicture = teacherPicture;
        this.preVideoImage = preVideoImage;
        this.preVideoLayout = preVideoLayout;
        this.pictureBookDivider = pictureBookDivider;
        this.scrollView = scrollView;
        this.cancelNotice = cancelNotice;
        this.countDownTime = countDownTime;
        this.courseCost = courseCost;
        this.teacherName = teacherName;
        this.doEvaluate = doEvaluate;
        this.unitTestDivider = unitTestDivider;
        this.topCancel = topCancel;
        this.wonderfulShareView = wonderfulShareView;
        this.wonderfulShareDivider = wonderfulShareDivider;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Every lookup below is required, and the first id with no matching descendant ends the block.
     * Example: if both course_time and tv_course_cost are absent, course_time is reported because
     * it is checked earlier.
     */
    @NonNull
    public static FragmentCourseDetailNewBinding bind(@NonNull View rootView) {
        // Leaving the block means the view with the current id is missing
        int id;
        missingId: {
            id = R.id.btn_cancel;
            // findChildViewById searches the root's descendants and returns a generic type. An id
            // that is present but holds a different view class therefore fails this assignment
            // with ClassCastException rather than with the missing-id error.
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.cell_chat_history;
            CourseDetailCellView cellChatHistory = ViewBindings.findChildViewById(rootView, id);
            if (cellChatHistory == null) {
                break missingId;
            }

            id = R.id.cell_companion_parent;
            CourseDetailCellView cellCompanionParent = ViewBindings.findChildViewById(rootView, id);
            if (cellCompanionParent == null) {
                break missingId;
            }

            id = R.id.cell_course_record;
            CourseDetailCellView cellCourseRecord = ViewBindings.findChildViewById(rootView, id);
            if (cellCourseRecord == null) {
                break missingId;
            }

            id = R.id.cell_download_pdf;
            CourseDetailCellView cellDownloadPdf = ViewBindings.findChildViewById(rootView, id);
            if (cellDownloadPdf == null) {
                break missingId;
            }

            id = R.id.cell_download_workbook;
            CourseDetailCellView cellDownloadWorkbook = ViewBindings.findChildViewById(rootView, id);
            if (cellDownloadWorkbook == null) {
                break missingId;
            }

            id = R.id.cell_foreign_comments;
            CourseDetailCellView cellForeignComments = ViewBindings.findChildViewById(rootView, id);
            if (cellForeignComments == null) {
                break missingId;
            }

            id = R.id.cell_update_material;
            CourseDetailCellView cellUpdateMaterial = ViewBindings.findChildViewById(rootView, id);
            if (cellUpdateMaterial == null) {
                break missingId;
            }

            id = R.id.course_detail_item_view;
            CourseDetailItemView courseDetailItemView = ViewBindings.findChildViewById(rootView, id);
            if (courseDetailItemView == null) {
                break missingId;
            }

            id = R.id.course_time;
            TextView courseTime = ViewBindings.findChildViewById(rootView, id);
            if (courseTime == null) {
                break missingId;
            }

            id = R.id.course_title;
            TextView courseTitle = ViewBindings.findChildViewById(rootView, id);
            if (courseTitle == null) {
                break missingId;
            }

            id = R.id.course_unit;
            TextView courseUnit = ViewBindings.findChildViewById(rootView, id);
            if (courseUnit == null) {
                break missingId;
            }

            // Fields declared as View, like this divider, accept any view class that carries the
            // id.
            id = R.id.coursedetailcellview_divider;
            View cellDivider = ViewBindings.findChildViewById(rootView, id);
            if (cellDivider == null) {
                break missingId;
            }

            id = R.id.iur_detail_picturebr_view;
            IURdetailPictureBookView pictureBookView = ViewBindings.findChildViewById(rootView, id);
            if (pictureBookView == null) {
                break missingId;
            }

            id = R.id.iur_detail_unittest_view;
            UnitTestView unitTestView = ViewBindings.findChildViewById(rootView, id);
            if (unitTestView == null) {
                break missingId;
            }

            id = R.id.iv_course_tea_pic;
            WebImageView teacherPicture = ViewBindings.findChildViewById(rootView, id);
            if (teacherPicture == null) {
                break missingId;
            }

            id = R.id.iv_pre_video_img;
            ImageView preVideoImage = ViewBindings.findChildViewById(rootView, id);
            if (preVideoImage == null) {
                break missingId;
            }

            id = R.id.layout_pre_video;
            FrameLayout preVideoLayout = ViewBindings.findChildViewById(rootView, id);
            if (preVideoLayout == null) {
                break missingId;
            }

            id = R.id.picture_book_divider;
            View pictureBookDivider = ViewBindings.findChildViewById(rootView, id);
            if (pictureBookDivider == null) {
                break missingId;
            }

            // This cast sits between lookups. A root that is not a NestedScrollView throws
            // ClassCastException only after the first 19 lookups succeed, and a missing id among
            // those is reported instead.
            NestedScrollView scrollView = (NestedScrollView) rootView;

            id = R.id.tv_cancel_notice;
            TextView cancelNotice = ViewBindings.findChildViewById(rootView, id);
            if (cancelNotice == null) {
                break missingId;
            }

            id = R.id.tv_count_down_time;
            TextView countDownTime = ViewBindings.findChildViewById(rootView, id);
            if (countDownTime == null) {
                break missingId;
            }

            id = R.id.tv_course_cost;
            TextView courseCost = ViewBindings.findChildViewById(rootView, id);
            if (courseCost == null) {
                break missingId;
            }

            id = R.id.tv_course_tea_name;
            TextView teacherName = ViewBindings.findChildViewById(rootView, id);
            if (teacherName == null) {
                break missingId;
            }

            id = R.id.tv_do_evaluate;
            TextView doEvaluate = ViewBindings.findChildViewById(rootView, id);
            if (doEvaluate == null) {
                break missingId;
            }

            id = R.id.unitest_view_divider;
            View unitTestDivider = ViewBindings.findChildViewById(rootView, id);
            if (unitTestDivider == null) {
                break missingId;
            }

            id = R.id.view_top_cancel;
            View topCancel = ViewBindings.findChildViewById(rootView, id);
            if (topCancel == null) {
                break missingId;
            }

            id = R.id.view_wonderful_share;
            WonderfulShareView wonderfulShareView = ViewBindings.findChildViewById(rootView, id);
            if (wonderfulShareView == null) {
                break missingId;
            }

            id = R.id.wonderful_share_divider;
            View wonderfulShareDivider = ViewBindings.findChildViewById(rootView, id);
            if (wonderfulShareDivider == null) {
                break missingId;
            }

            // Reached only when all 28 lookups found a view. The root is cast again here to fill
            // the private root field, which is the same object as scrollView.
            return new FragmentCourseDetailNewBinding((NestedScrollView) rootView, btnCancel, cellChatHistory
                    , cellCompanionParent, cellCourseRecord, cellDownloadPdf, cellDownloadWorkbook, cellForeignComments, cellUpdateMaterial
                    , courseDetailItemView, courseTime, courseTitle, courseUnit, cellDivider, pictureBookView, unitTestView, teacherPicture, preVideoImage, preVideoLayout, pictureBookDivider, scrollView, cancelNotice, countDownTime, courseCost, teacherName,doEvaluate, unitTestDivider,topCancel
                    , wonderfulShareView, wonderfulShareDivider);
        }
        // id still holds the last value assigned before the break, which is the id whose lookup
        // failed. getResourceName turns it into package:type/entry text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentCourseDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attach, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCourseDetailNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching while still letting a non-null parent
        // supply layout params. The explicit addView below does the attaching, and it needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_course_detail_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a required view is missing the exception is thrown
        // with the root already added to the parent.
        return bind(root);
    }
}
