/*
 * Binds the v2_testcourse_unappoint layout to a holder with one ImageView and three TextViews
 * under a LinearLayout root. inflate builds the tree, optionally adds it to a parent, and passes
 * it to bind. bind resolves the views in order and throws on the first missing one, naming its
 * resource.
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

/**
 * Fields and IDs match V2TestcourseUnappointPadBinding; only the layout each class inflates
 * differs.
 */
public final class V2TestcourseUnappointBinding implements ViewBinding {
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

    private V2TestcourseUnappointBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAppointBg, @NonNull TextView tvAppoint, @NonNull TextView tvAppointTag, @NonNull TextView tvAppointTitle) {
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
    public static V2TestcourseUnappointBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached inflation with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static V2TestcourseUnappointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeps inflation and attachment separate. The inflater never attaches, and addView below
        // runs only for a true flag, where a null parent throws NullPointerException.
        View itemView = inflater.inflate(R2.layout.v2_testcourse_unappoint, parent, false);
        if (attachToParent) {
            parent.addView(itemView);
        }
        return bind(itemView);
    }

    @NonNull
    public static V2TestcourseUnappointBinding bind(@NonNull View itemView) {
        // resId is overwritten before each lookup, so at the throw it holds the ID that came back
        // null. For example, a missing tv_appoint_tag yields a message naming tv_appoint_tag.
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
                        // The root cast throws ClassCastException if the root is not a
                        // LinearLayout.
                        return new V2TestcourseUnappointBinding((LinearLayout) itemView, ivAppointBg, tvAppoint, tvAppointTag, tvAppointTitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(resId)));
    }
}
