/*
 * Binds the v2_testcourse_unappoint_pad layout, holding an ImageView and three TextViews under a
 * LinearLayout root. Its IDs and lookup order are the same as in V2TestcourseUnappointBinding;
 * only the inflated layout resource differs. bind builds the holder when all four views are found
 * and otherwise throws, naming the first missing ID.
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

public final class V2TestcourseUnappointPadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivAppointBg;
    @NonNull
    public final TextView tvAppoint;
    @NonNull
    public final TextView tvAppointTag;
    @NonNull
    public final TextView tvAppointTitle;

    private V2TestcourseUnappointPadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAppointBg, @NonNull TextView tvAppoint, @NonNull TextView tvAppointTag, @NonNull TextView tvAppointTitle) {
        this.rootView = rootView;
        this.ivAppointBg = ivAppointBg;
        this.tvAppoint = tvAppoint;
        this.tvAppointTag = tvAppointTag;
        this.tvAppointTitle = tvAppointTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static V2TestcourseUnappointPadBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the view is returned detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static V2TestcourseUnappointPadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params here. When attachToParent is true the
        // view is added to it afterward, which requires the parent to be non-null.
        View itemView = inflater.inflate(R2.layout.v2_testcourse_unappoint_pad, parent, false);
        if (attachToParent) {
            parent.addView(itemView);
        }
        return bind(itemView);
    }

    @NonNull
    public static V2TestcourseUnappointPadBinding bind(@NonNull View itemView) {
        // Because each lookup is nested in the previous check, an absent iv_appoint_bg is reported
        // even if the three TextViews are also absent.
        int resId = R2.id.iv_appoint_bg;
        ImageView ivAppointBg = (ImageView) ViewBindings.findChildViewById(itemView, resId);
        if (ivAppointBg != null) {
            resId = R2.id.tv_appoint;
            TextView tvAppoint = (TextView) ViewBindings.findChildViewById(itemView, resId);
            if (tvAppoint != null) {
                resId = R2.id.tv_appoint_tag;
                TextView tvAppointTag = (TextView) ViewBindings.findChildViewById(itemView, resId);
                if (tvAppointTag != null) {
                    resId = R2.id.tv_appoint_title;
                    TextView tvAppointTitle = (TextView) ViewBindings.findChildViewById(itemView, resId);
                    if (tvAppointTitle != null) {
                        // Reached only when all four lookups succeeded; the root cast throws
                        // ClassCastException for a non-LinearLayout root.
                        return new V2TestcourseUnappointPadBinding((LinearLayout) itemView, ivAppointBg, tvAppoint, tvAppointTag, tvAppointTitle);
                    }
                }
            }
        }
        // getResourceName maps resId back to its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(resId)));
    }
}
