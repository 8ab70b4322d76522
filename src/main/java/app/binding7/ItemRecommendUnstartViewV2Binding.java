/*
 * Binds the item_recommend_unstart_view_v2 layout, which needs six TextViews under a LinearLayout
 * root. The inflate overloads create the tree and delegate to bind. bind walks the six IDs in a
 * fixed nested order and constructs the holder only at the innermost level, when every lookup has
 * returned a view. Any earlier null drops straight to the exception, with resId still naming the
 * failed lookup.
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

import app.res2.R2;

/**
 * All fields are final and set once by the private constructor, so a binding always points at the
 * views it was built with.
 */
public final class ItemRecommendUnstartViewV2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvCourseAppoint;
    @NonNull
    public final TextView tvCourseGrade;
    @NonNull
    public final TextView tvCourseLabel;
    @NonNull
    public final TextView tvCourseNameCh;
    @NonNull
    public final TextView tvCourseNameEn;
    @NonNull
    public final TextView tvCourseRecommendHint;

    private ItemRecommendUnstartViewV2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvCourseAppoint, @NonNull TextView tvCourseGrade, @NonNull TextView tvCourseLabel, @NonNull TextView tvCourseNameCh, @NonNull TextView tvCourseNameEn, @NonNull TextView tvCourseRecommendHint) {
        this.rootView = rootView;
        this.tvCourseAppoint = tvCourseAppoint;
        this.tvCourseGrade = tvCourseGrade;
        this.tvCourseLabel = tvCourseLabel;
        this.tvCourseNameCh = tvCourseNameCh;
        this.tvCourseNameEn = tvCourseNameEn;
        this.tvCourseRecommendHint = tvCourseRecommendHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemRecommendUnstartViewV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the view is neither attached nor given container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommendUnstartViewV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed to the inflater, so its return value is the inflated root and not the
        // parent.
        View itemView = inflater.inflate(R2.layout.item_recommend_unstart_view_v2, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(itemView);
        }
        return bind(itemView);
    }

    @NonNull
    public static ItemRecommendUnstartViewV2Binding bind(@NonNull View itemView) {
        // Lookups run in this order: appoint, grade, label, name_ch, name_en, recommend_hint. If
        // only tv_course_name_en were missing, the first four would succeed and the message would
        // name tv_course_name_en.
        int resId = R2.id.tv_course_appoint;
        TextView tvCourseAppoint = (TextView) ViewBindings.findChildViewById(itemView, resId);
        if (tvCourseAppoint != null) {
            resId = R2.id.tv_course_grade;
            TextView tvCourseGrade = (TextView) ViewBindings.findChildViewById(itemView, resId);
            if (tvCourseGrade != null) {
                resId = R2.id.tv_course_label;
                TextView tvCourseLabel = (TextView) ViewBindings.findChildViewById(itemView, resId);
                if (tvCourseLabel != null) {
                    resId = R2.id.tv_course_name_ch;
                    TextView tvCourseNameCh = (TextView) ViewBindings.findChildViewById(itemView, resId);
                    if (tvCourseNameCh != null) {
                        resId = R2.id.tv_course_name_en;
                        TextView tvCourseNameEn = (TextView) ViewBindings.findChildViewById(itemView, resId);
                        if (tvCourseNameEn != null) {
                            resId = R2.id.tv_course_recommend_hint;
                            TextView tvCourseRecommendHint = (TextView) ViewBindings.findChildViewById(itemView, resId);
                            if (tvCourseRecommendHint != null) {
                                // Only here is the root cast to LinearLayout, so a wrong root type
                                // throws ClassCastException after all six lookups.
                                return new ItemRecommendUnstartViewV2Binding((LinearLayout) itemView, tvCourseAppoint, tvCourseGrade, tvCourseLabel, tvCourseNameCh, tvCourseNameEn, tvCourseRecommendHint);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(resId)));
    }
}
