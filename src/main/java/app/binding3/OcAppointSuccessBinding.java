/*
 * Binds the views of the activity_oc_appoint_success layout to public final fields. The layout's
 * root is itself the NestedScrollView that the binding also exposes as scrollView. inflate builds
 * the view tree and passes it to bind. bind searches for thirteen children by id, in order, and
 * either returns a complete binding or throws a NullPointerException naming the first missing id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.res.R2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.widget.image.WebImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OcAppointSuccessBinding implements ViewBinding {
    /**
     * Root of the inflated tree, also stored a second time in scrollView. Both fields refer to the
     * same object.
     */
    @NonNull
    private final NestedScrollView root;

    @NonNull
    public final RelativeLayout bgCourseLayout;

    @NonNull
    public final LinearLayout bgTeaLayout;

    @NonNull
    public final RelativeLayout bgTopLayout;

    /**
     * Taken directly from the root by cast, not by an id lookup, so it can never trigger the
     * missing-view error.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView ocSucText;

    @NonNull
    public final TextView courseText;

    /**
     * Typed as plain View because bind does no cast for this id, so any view class at
     * tv_oc_suc_course_line is accepted.
     */
    @NonNull
    public final View courseLine;

    @NonNull
    public final TextView courseTimeText;

    @NonNull
    public final TextView courseTitleText;

    @NonNull
    public final TextView courseTypeText;

    @NonNull
    public final TextView courseUnitText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final WebImageView teaAvatar;

    @NonNull
    public final TextView teaNameText;

    /**
     * Private and called only from bind, once every required child has been found, so no field is
     * ever null.
     */
    private OcAppointSuccessBinding(@NonNull NestedScrollView root,
            @NonNull RelativeLayout bgCourseLayout, @NonNull LinearLayout bgTeaLayout,
            @NonNull RelativeLayout bgTopLayout, @NonNull NestedScrollView scrollView,
            @NonNull TextView ocSucText, @NonNull TextView courseText, @NonNull View courseLine,
            @NonNull TextView courseTimeText, @NonNull TextView courseTitleText,
            @NonNull TextView courseTypeText, @NonNull TextView courseUnitText,
            @NonNull TextView hintText, @NonNull WebImageView teaAvatar,
            @NonNull TextView teaNameText) {
        this.root = root;
        this.bgCourseLayout = bgCourseLayout;
        this.bgTeaLayout = bgTeaLayout;
        this.bgTopLayout = bgTopLayout;
        this.scrollView = scrollView;
        this.ocSucText = ocSucText;
        this.courseText = courseText;
        this.courseLine = courseLine;
        this.courseTimeText = courseTimeText;
        this.courseTitleText = courseTitleText;
        this.courseTypeText = courseTypeText;
        this.courseUnitText = courseUnitText;
        this.hintText = hintText;
        this.teaAvatar = teaAvatar;
        this.teaNameText = teaNameText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static OcAppointSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, since addView is called on it.
     */
    @NonNull
    public static OcAppointSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the parent only for layout params and never attaches here; attaching happens once,
        // in the check that follows.
        View root = inflater.inflate(R2.layout.activity_oc_appoint_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the fixed order below and stop at the first null.
     */
    @NonNull
    public static OcAppointSuccessBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which is then reported.
        int id;
        missingId: {
            // Sets id before each search, so a break leaves id naming the failed lookup, for the
            // error message after the block.
            id = R2.id.oc_suc_layout_bg_course;
            RelativeLayout bgCourseLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (bgCourseLayout == null) {
                break missingId;
            }

            id = R2.id.oc_suc_layout_bg_tea;
            LinearLayout bgTeaLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bgTeaLayout == null) {
                break missingId;
            }

            id = R2.id.oc_suc_layout_bg_top;
            RelativeLayout bgTopLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (bgTopLayout == null) {
                break missingId;
            }

            // This cast leaves id unchanged. A root that is not a NestedScrollView throws
            // ClassCastException here, after the three lookups above have already run.
            NestedScrollView scrollView = (NestedScrollView) rootView;

            id = R2.id.tv_oc_suc;
            TextView ocSucText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ocSucText == null) {
                break missingId;
            }

            id = R2.id.tv_oc_suc_course;
            TextView courseText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (courseText == null) {
                break missingId;
            }

            id = R2.id.tv_oc_suc_course_line;
            // Stored without a cast, matching the View-typed field.
            View courseLine = ViewBindings.findChildViewById(rootView, id);
            if (courseLine == null) {
                break missingId;
            }

            id = R2.id.tv_oc_suc_course_time;
            TextView courseTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (courseTimeText == null) {
                break missingId;
            }

            id = R2.id.tv_oc_suc_course_title;
            TextView courseTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (courseTitleText == null) {
                break missingId;
            }

            id = R2.id.tv_oc_suc_course_type;
            TextView courseTypeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (courseTypeText == null) {
                break missingId;
            }

            id = R2.id.tv_oc_suc_course_unit;
            TextView courseUnitText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (courseUnitText == null) {
                break missingId;
            }

            id = R2.id.tv_oc_suc_hint;
            TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R2.id.tv_oc_suc_tea_avatar;
            WebImageView teaAvatar = (WebImageView) ViewBindings.findChildViewById(rootView, id);
            if (teaAvatar == null) {
                break missingId;
            }

            id = R2.id.tv_oc_suc_tea_name;
            TextView teaNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (teaNameText == null) {
                break missingId;
            }

            // rootView is cast again here; it is the same object as scrollView, so the root field
            // and scrollView match.
            return new OcAppointSuccessBinding((NestedScrollView) rootView, bgCourseLayout,
                    bgTeaLayout, bgTopLayout, scrollView, ocSucText, courseText, courseLine,
                    courseTimeText, courseTitleText, courseTypeText, courseUnitText, hintText,
                    teaAvatar, teaNameText);
        }
        // Reached only when a lookup returned null; getResourceName turns that id into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
