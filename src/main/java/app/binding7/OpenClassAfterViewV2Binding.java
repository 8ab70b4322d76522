/*
 * Binds R2.layout.item_open_class_after_view_v2, a LinearLayout root with LinearLayout sections, a
 * SequentialLayout, five TextViews, a plain View and two WebImageViews, to public final fields.
 * inflate routes through inflateWithParent to bind, which casts the root first and then finds
 * twelve children by id, throwing NullPointerException with the resource name of the first one
 * absent. The root LinearLayout is stored both as root and as courseContent, so the two fields are
 * one view and no id lookup fills courseContent.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;

import app.res2.R2;

public final class OpenClassAfterViewV2Binding implements ViewBinding {
    /**
     * Private and exposed through getRoot; the same object as courseContent.
     */
    @NonNull
    private final LinearLayout root;
    /**
     * Holds the root view itself, cast in bind before any lookup, not a child found by id.
     */
    @NonNull
    public final LinearLayout courseContent;
    @NonNull
    public final LinearLayout courseLabels;
    @NonNull
    public final LinearLayout teacherInfo;
    @NonNull
    public final LinearLayout timeHint;
    @NonNull
    public final SequentialLayout classLabel;
    @NonNull
    public final TextView courseEnter;
    @NonNull
    public final TextView courseNameCh;
    @NonNull
    public final TextView courseTeacherName;
    @NonNull
    public final TextView courseTime;
    @NonNull
    public final TextView courseType;
    /**
     * Declared as plain View, so bind accepts any view class under v_line without a cast failure.
     */
    @NonNull
    public final View line;
    @NonNull
    public final WebImageView courseIcon;
    @NonNull
    public final WebImageView courseTeacherIcon;

    /**
     * Called only from bind after every lookup succeeded; rootView and llCourseContent receive the
     * same object there.
     */
    private OpenClassAfterViewV2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCourseContent,
                                        @NonNull LinearLayout llCourseLabels, @NonNull LinearLayout llTeacherInfo,
                                        @NonNull LinearLayout llTimeHint, @NonNull SequentialLayout slClassLabel,
                                        @NonNull TextView tvCourseEnter, @NonNull TextView tvCourseNameCh,
                                        @NonNull TextView tvCourseTeacherName, @NonNull TextView tvCourseTime,
                                        @NonNull TextView tvCourseType, @NonNull View vLine,
                                        @NonNull WebImageView wivCourseIcon, @NonNull WebImageView wivCourseTeacherIcon) {
        this.root = rootView;
        this.courseContent = llCourseContent;
        this.courseLabels = llCourseLabels;
        this.teacherInfo = llTeacherInfo;
        this.timeHint = llTimeHint;
        this.classLabel = slClassLabel;
        this.courseEnter = tvCourseEnter;
        this.courseNameCh = tvCourseNameCh;
        this.courseTeacherName = tvCourseTeacherName;
        this.courseTime = tvCourseTime;
        this.courseType = tvCourseType;
        this.line = vLine;
        this.courseIcon = wivCourseIcon;
        this.courseTeacherIcon = wivCourseTeacherIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static OpenClassAfterViewV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the inflated root has no parent-supplied
        // layout params.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static OpenClassAfterViewV2Binding inflateWithParent(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; attachment happens through addView below, which
        // requires a non-null parent when attachToParent is true.
        View inflate = inflater.inflate(R2.layout.item_open_class_after_view_v2, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static OpenClassAfterViewV2Binding bind(@NonNull View rootView) {
        // Reused for each lookup so the missing-view message can name the id that was just
        // searched.
        int id;
        // This cast runs before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException before any missing-view check; the result becomes courseContent.
        LinearLayout rootLayout = (LinearLayout)rootView;
        id = R2.id.ll_course_labels;
        // findChildViewById searches the views under rootView; lookups run in this order and the
        // first null throws, leaving later ids unchecked.
        LinearLayout llCourseLabels = ViewBindings.findChildViewById(rootView, id);
        if (llCourseLabels == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = R2.id.ll_teacher_info;
        LinearLayout llTeacherInfo = ViewBindings.findChildViewById(rootView, id);
        if (llTeacherInfo == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = R2.id.ll_time_hint;
        LinearLayout llTimeHint = ViewBindings.findChildViewById(rootView, id);
        if (llTimeHint == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = R2.id.sl_class_label;
        SequentialLayout slClassLabel = ViewBindings.findChildViewById(rootView, id);
        if (slClassLabel == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = R2.id.tv_course_enter;
        TextView tvCourseEnter = ViewBindings.findChildViewById(rootView, id);
        if (tvCourseEnter == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = R2.id.tv_course_name_ch;
        TextView tvCourseNameCh = ViewBindings.findChildViewById(rootView, id);
        if (tvCourseNameCh == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = R2.id.tv_course_teacher_name;
        TextView tvCourseTeacherName = ViewBindings.findChildViewById(rootView, id);
        if (tvCourseTeacherName == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = R2.id.tv_course_time;
        TextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
        if (tvCourseTime == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = R2.id.tv_course_type;
        TextView tvCourseType = ViewBindings.findChildViewById(rootView, id);
        if (tvCourseType == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = R2.id.v_line;
        // No cast is needed for a View, so this lookup fails only when nothing carries the v_line
        // id.
        View vLine = ViewBindings.findChildViewById(rootView, id);
        if (vLine == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = R2.id.wiv_course_icon;
        WebImageView wivCourseIcon = ViewBindings.findChildViewById(rootView, id);
        if (wivCourseIcon == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = R2.id.wiv_course_teacher_icon;
        WebImageView wivCourseTeacherIcon = ViewBindings.findChildViewById(rootView, id);
        if (wivCourseTeacherIcon == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        // Casting rootView again yields the same object as rootLayout, so root and courseContent
        // are filled with one view.
        return new OpenClassAfterViewV2Binding((LinearLayout)rootView, rootLayout, llCourseLabels, llTeacherInfo,
                llTimeHint, slClassLabel, tvCourseEnter, tvCourseNameCh, tvCourseTeacherName,
                tvCourseTime, tvCourseType, vLine, wivCourseIcon, wivCourseTeacherIcon);
    }
}
