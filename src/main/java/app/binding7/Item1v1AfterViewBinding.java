/*
 * Gives typed access to the views of a course item layout whose root is a LinearLayout: sixteen
 * child views looked up by id, plus the root, which doubles as the content field. bind walks the
 * ids in a fixed order and stops at the first one it cannot find, reporting that id by resource
 * name in a NullPointerException. The inflate overloads build the tree from the layout resource
 * and then call bind. Instances only hold the found references, and the private constructor means
 * they are built solely through these static methods.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R2;

import com.gardenor.basiclib.widget.image.WebImageView;

public final class Item1v1AfterViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final LinearLayout absentHandle;
    /**
     * Refers to the same object as root, so changes made through either field affect the one view.
     */
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final LinearLayout timeLayout;
    @NonNull
    public final TextView absent;
    @NonNull
    public final TextView absentHandleHint;
    @NonNull
    public final TextView appraise;
    @NonNull
    public final TextView enter;
    @NonNull
    public final TextView grade;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView labelH5;
    @NonNull
    public final TextView nameCh;
    @NonNull
    public final TextView nameEn;
    @NonNull
    public final TextView teacherName;
    @NonNull
    public final TextView courseTime;
    /**
     * Typed as plain View, so the lookup accepts whatever view class the layout declares under
     * that id.
     */
    @NonNull
    public final View line;
    @NonNull
    public final WebImageView teacherIcon;

    /**
     * Private, so callers get instances only from bind or inflate, which make sure every argument
     * is non-null.
     */
    private Item1v1AfterViewBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivArrow,
            @NonNull LinearLayout llCourseAbsentHandle,
            @NonNull LinearLayout llCourseContent,
            @NonNull LinearLayout llCourseTime,
            @NonNull TextView tvCourseAbsent,
            @NonNull TextView tvCourseAbsentHandleHint,
            @NonNull TextView tvCourseAppraise,
            @NonNull TextView tvCourseEnter,
            @NonNull TextView tvCourseGrade,
            @NonNull TextView tvCourseLabel,
            @NonNull TextView tvCourseLabelH5,
            @NonNull TextView tvCourseNameCh,
            @NonNull TextView tvCourseNameEn,
            @NonNull TextView tvCourseTeacherName,
            @NonNull TextView tvCourseTime,
            @NonNull View vLine,
            @NonNull WebImageView wivCourseTeacherIcon) {
        this.root = rootView;
        this.arrow = ivArrow;
        this.absentHandle = llCourseAbsentHandle;
        this.content = llCourseContent;
        this.timeLayout = llCourseTime;
        this.absent = tvCourseAbsent;
        this.absentHandleHint = tvCourseAbsentHandleHint;
        this.appraise = tvCourseAppraise;
        this.enter = tvCourseEnter;
        this.grade = tvCourseGrade;
        this.label = tvCourseLabel;
        this.labelH5 = tvCourseLabelH5;
        this.nameCh = tvCourseNameCh;
        this.nameEn = tvCourseNameEn;
        this.teacherName = tvCourseTeacherName;
        this.courseTime = tvCourseTime;
        this.line = vLine;
        this.teacherIcon = wivCourseTeacherIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static Item1v1AfterViewBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before searching, so when a lookup returns null and control breaks
        // out, id names exactly the view that was missing and later lookups are skipped. For
        // example, if the arrow is found but the absent-handle layout is not, the exception
        // reports R2.id.ll_course_absent_handle and nothing after it is searched.
        missingId: {
            id = R2.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R2.id.ll_course_absent_handle;
            LinearLayout llCourseAbsentHandle = ViewBindings.findChildViewById(rootView, id);
            if (llCourseAbsentHandle == null) {
                break missingId;
            }

            // The root view itself is the course content layout
            LinearLayout llCourseContent = (LinearLayout) rootView;

            id = R2.id.ll_course_time;
            LinearLayout llCourseTime = ViewBindings.findChildViewById(rootView, id);
            if (llCourseTime == null) {
                break missingId;
            }

            id = R2.id.tv_course_absent;
            TextView tvCourseAbsent = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseAbsent == null) {
                break missingId;
            }

            id = R2.id.tv_course_absent_handle_hint;
            TextView tvCourseAbsentHandleHint = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseAbsentHandleHint == null) {
                break missingId;
            }

            id = R2.id.tv_course_appraise;
            TextView tvCourseAppraise = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseAppraise == null) {
                break missingId;
            }

            id = R2.id.tv_course_enter;
            TextView tvCourseEnter = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseEnter == null) {
                break missingId;
            }

            id = R2.id.tv_course_grade;
            TextView tvCourseGrade = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseGrade == null) {
                break missingId;
            }

            id = R2.id.tv_course_label;
            TextView tvCourseLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseLabel == null) {
                break missingId;
            }

            id = R2.id.tv_course_label_h5;
            TextView tvCourseLabelH5 = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseLabelH5 == null) {
                break missingId;
            }

            id = R2.id.tv_course_name_ch;
            TextView tvCourseNameCh = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseNameCh == null) {
                break missingId;
            }

            id = R2.id.tv_course_name_en;
            TextView tvCourseNameEn = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseNameEn == null) {
                break missingId;
            }

            id = R2.id.tv_course_teacher_name;
            TextView tvCourseTeacherName = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseTeacherName == null) {
                break missingId;
            }

            id = R2.id.tv_course_time;
            TextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseTime == null) {
                break missingId;
            }

            id = R2.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // This is the last lookup; reaching the constructor below means all sixteen searches
            // returned a view.
            id = R2.id.wiv_course_teacher_icon;
            WebImageView wivCourseTeacherIcon = ViewBindings.findChildViewById(rootView, id);
            if (wivCourseTeacherIcon == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order; many of them share the
            // TextView type, so a swap would still compile and would bind the wrong views to
            // fields.
            return new Item1v1AfterViewBinding((LinearLayout) rootView, ivArrow,
                    llCourseAbsentHandle, llCourseContent, llCourseTime, tvCourseAbsent,
                    tvCourseAbsentHandleHint, tvCourseAppraise, tvCourseEnter, tvCourseGrade,
                    tvCourseLabel, tvCourseLabelH5, tvCourseNameCh, tvCourseNameEn,
                    tvCourseTeacherName, tvCourseTime, vLine, wivCourseTeacherIcon);
        }
        // getResourceName turns the integer id into its package:type/entry name for the message;
        // it throws Resources.NotFoundException if the id is not a valid resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static Item1v1AfterViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Item1v1AfterViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can build the root's
        // layout params from it, while addView below does the attaching; parent must therefore be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R2.layout.item_1v1_after_view_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the inflated root whether or not it was attached, so missing ids fail the
        // same way in both cases.
        return bind(root);
    }
}
