/*
 * Binds the layout_guide_study_plan layout, a ConstraintLayout root holding a confirm button and a
 * tips text. Inflation through either overload ends in bind. bind finds both children by id and
 * throws, naming the first absent one, if either is missing.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import app.res.R2;

public final class LayoutGuideStudyPlanBinding implements HasRootView {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from btn_guide_confirm, so errors name that id rather than confirmButton.
     */
    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextView tvGuideTips;

    private LayoutGuideStudyPlanBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button confirmButton, @NonNull TextView tvGuideTips) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.tvGuideTips = tvGuideTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGuideStudyPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGuideStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false, parent only shapes layout params; the addView below attaches it and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R2.layout.layout_guide_study_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGuideStudyPlanBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; on the first missing one, leaves the block
        // with its id so the error can name it.
        int id;
        // btn_guide_confirm is checked before tv_guide_tips. If both are missing, only
        // btn_guide_confirm appears in the message.
        missingId: {
            Button confirmButton;
            id = R2.id.btn_guide_confirm;
            confirmButton = (Button) ViewFinder.findViewInChildren(rootView, id);
            if (confirmButton != null) {
                final Button confirmButton1 = confirmButton;
                TextView tvGuideTips;
                id = R2.id.tv_guide_tips;
                tvGuideTips = (TextView) ViewFinder.findViewInChildren(rootView, id);
                if (tvGuideTips != null) {
                    final TextView tvGuideTips1 = tvGuideTips;
                    // The root is cast to ConstraintLayout, so a layout with another root type
                    // throws here even when both children exist.
                    return new LayoutGuideStudyPlanBinding((ConstraintLayout) rootView, confirmButton1, tvGuideTips1);
                } else {
                    break missingId;
                }
            } else {
                break missingId;
            }
        }
        // id holds whichever of the two ids failed; getResourceName gives its full
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
