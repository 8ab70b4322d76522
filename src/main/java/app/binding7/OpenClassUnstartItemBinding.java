/*
 * Binds the item_open_class_unstart_view_v2_pad layout. bind looks up fourteen child views by id,
 * stops at the first one that comes back null and throws a NullPointerException naming it, and
 * otherwise stores them with the root in final fields. Both inflate overloads funnel into bind, so
 * a view inflated elsewhere is bound the same way. llCourseContent is not looked up at all: it is
 * the root view itself, so it and getRoot() return the same LinearLayout.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import app.res2.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;

public final class OpenClassUnstartItemBinding implements HasRootView {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final FrameLayout flCourseIcon;

    /**
     * Holds the same object as root, because bind takes it from rootView rather than from an id
     * lookup; changing its layout params or children changes the whole item.
     */
    @NonNull
    public final LinearLayout llCourseContent;

    @NonNull
    public final LinearLayout llCourseLabels;

    @NonNull
    public final LinearLayout llTeacherInfo;

    @NonNull
    public final LinearLayout llTimeHint;

    @NonNull
    public final SequentialLayout slClassLabel;

    @NonNull
    public final TextView tvCourseEnter;

    @NonNull
    public final TextView tvCourseName;

    @NonNull
    public final TextView tvCourseTeacherName;

    @NonNull
    public final TextView tvCourseTime;

    @NonNull
    public final TextView tvCourseTimeHint;

    @NonNull
    public final TextView tvCourseType;

    /**
     * Typed only as View, so whatever view class carries the v_line id is accepted.
     */
    @NonNull
    public final View vLine;

    @NonNull
    public final WebImageView wivCourseIcon;

    @NonNull
    public final WebImageView wivCourseTeacherIcon;

    /**
     * Argument order in bind must match this parameter order exactly; six TextView and five
     * LinearLayout parameters sit side by side, so swapping two of the same type would still
     * compile and silently bind the wrong view.
     */
    private OpenClassUnstartItemBinding(@NonNull LinearLayout root,
            @NonNull FrameLayout flCourseIcon, @NonNull LinearLayout llCourseContent,
            @NonNull LinearLayout llCourseLabels, @NonNull LinearLayout llTeacherInfo,
            @NonNull LinearLayout llTimeHint, @NonNull SequentialLayout slClassLabel,
            @NonNull TextView tvCourseEnter, @NonNull TextView tvCourseName,
            @NonNull TextView tvCourseTeacherName, @NonNull TextView tvCourseTime,
            @NonNull TextView tvCourseTimeHint, @NonNull TextView tvCourseType, @NonNull View vLine,
            @NonNull WebImageView wivCourseIcon, @NonNull WebImageView wivCourseTeacherIcon) {
        this.root = root;
        this.flCourseIcon = flCourseIcon;
        this.llCourseContent = llCourseContent;
        this.llCourseLabels = llCourseLabels;
        this.llTeacherInfo = llTeacherInfo;
        this.llTimeHint = llTimeHint;
        this.slClassLabel = slClassLabel;
        this.tvCourseEnter = tvCourseEnter;
        this.tvCourseName = tvCourseName;
        this.tvCourseTeacherName = tvCourseTeacherName;
        this.tvCourseTime = tvCourseTime;
        this.tvCourseTimeHint = tvCourseTimeHint;
        this.tvCourseType = tvCourseType;
        this.vLine = vLine;
        this.wivCourseIcon = wivCourseIcon;
        this.wivCourseTeacherIcon = wivCourseTeacherIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static OpenClassUnstartItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OpenClassUnstartItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always left to the code below, so the inflated view is added only when
        // asked; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_open_class_unstart_view_v2_pad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OpenClassUnstartItemBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a break it still holds the id that failed
        // and the error message can name it.
        int id;
        missingId: {
            id = R.id.fl_course_icon;
            FrameLayout flCourseIcon = ViewFinder.findViewInChildren(rootView, id);
            if (flCourseIcon == null) {
                break missingId;
            }

            // No id check here: the root is cast directly, so a root that is not a LinearLayout
            // throws ClassCastException at this point, before the later lookups run, instead of
            // the missing-view error.
            LinearLayout llCourseContent = (LinearLayout) rootView;

            id = R.id.ll_course_labels;
            LinearLayout llCourseLabels = ViewFinder.findViewInChildren(rootView, id);
            if (llCourseLabels == null) {
                break missingId;
            }

            id = R.id.ll_teacher_info;
            LinearLayout llTeacherInfo = ViewFinder.findViewInChildren(rootView, id);
            if (llTeacherInfo == null) {
                break missingId;
            }

            id = R.id.ll_time_hint;
            LinearLayout llTimeHint = ViewFinder.findViewInChildren(rootView, id);
            if (llTimeHint == null) {
                break missingId;
            }

            id = R.id.sl_class_label;
            SequentialLayout slClassLabel = ViewFinder.findViewInChildren(rootView, id);
            if (slClassLabel == null) {
                break missingId;
            }

            id = R.id.tv_course_enter;
            TextView tvCourseEnter = ViewFinder.findViewInChildren(rootView, id);
            if (tvCourseEnter == null) {
                break missingId;
            }

            id = R.id.tv_course_name;
            TextView tvCourseName = ViewFinder.findViewInChildren(rootView, id);
            if (tvCourseName == null) {
                break missingId;
            }

            id = R.id.tv_course_teacher_name;
            TextView tvCourseTeacherName = ViewFinder.findViewInChildren(rootView, id);
            if (tvCourseTeacherName == null) {
                break missingId;
            }

            id = R.id.tv_course_time;
            TextView tvCourseTime = ViewFinder.findViewInChildren(rootView, id);
            if (tvCourseTime == null) {
                break missingId;
            }

            id = R.id.tv_course_time_hint;
            TextView tvCourseTimeHint = ViewFinder.findViewInChildren(rootView, id);
            if (tvCourseTimeHint == null) {
                break missingId;
            }

            id = R.id.tv_course_type;
            TextView tvCourseType = ViewFinder.findViewInChildren(rootView, id);
            if (tvCourseType == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewFinder.findViewInChildren(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            id = R.id.wiv_course_icon;
            WebImageView wivCourseIcon = ViewFinder.findViewInChildren(rootView, id);
            if (wivCourseIcon == null) {
                break missingId;
            }

            // Lookups run in this order and the first gap wins: if both wiv_course_icon and
            // wiv_course_teacher_icon were absent, only wiv_course_icon would be reported.
            id = R.id.wiv_course_teacher_icon;
            WebImageView wivCourseTeacherIcon = ViewFinder.findViewInChildren(rootView, id);
            if (wivCourseTeacherIcon == null) {
                break missingId;
            }

            return new OpenClassUnstartItemBinding((LinearLayout) rootView, flCourseIcon,
                    llCourseContent, llCourseLabels, llTeacherInfo, llTimeHint, slClassLabel,
                    tvCourseEnter, tvCourseName, tvCourseTeacherName, tvCourseTime,
                    tvCourseTimeHint, tvCourseType, vLine, wivCourseIcon, wivCourseTeacherIcon);
        }
        // getResourceName gives the package:type/entry form, so a missing tv_course_time is
        // reported with its full resource name appended to the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
