/*
 * Holds typed references to the four required children of the activity_plan_book_manager layout,
 * under its LinearLayout root. Callers either inflate the layout, optionally adding it to a
 * parent, or hand an already inflated root to bind. Every path ends in bind, which resolves the
 * children in a fixed order. It then either builds the binding or throws an exception naming the
 * first id it could not find. Once built, all fields are final and point at views inside the same
 * root.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import app.res.R2;
import ch.ielse.view.SwitchView;

public final class ActivityPlanBookManagerBinding implements HasRootView {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout bespokeSet;

    @NonNull
    public final RelativeLayout planInstruction;

    @NonNull
    public final TextView stopPlan;

    @NonNull
    public final SwitchView switchWarn;

    /**
     * Private, so instances come only from bind, after every child lookup has returned non-null.
     */
    private ActivityPlanBookManagerBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout bespokeSet, @NonNull RelativeLayout planInstruction,
            @NonNull TextView stopPlan, @NonNull SwitchView switchWarn) {
        this.rootView = rootView;
        this.bespokeSet = bespokeSet;
        this.planInstruction = planInstruction;
        this.stopPlan = stopPlan;
        this.switchWarn = switchWarn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and stays
     * unattached.
     */
    @NonNull
    public static ActivityPlanBookManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlanBookManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a non-null parent and attach set to false, the inflater takes layout params from
        // parent without adding the view. The manual addView then attaches it, which makes parent
        // mandatory when attachToParent is true.
        View root = inflater.inflate(R2.layout.activity_plan_book_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlanBookManagerBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; on the first missing one, leaves the block
        // with its id so the error can name it.
        int id;
        // The label shares its name with the String declared after the block; Java keeps labels
        // and local variables in separate namespaces, so the two do not clash.
        missingId: {
            RelativeLayout bespokeSet;
            id = R2.id.bespoke_set;
            // Each result is cast to its expected widget type, so a view with the right id but the
            // wrong class fails with ClassCastException instead of reaching the missing-id path.
            bespokeSet = (RelativeLayout) ViewFinder.findViewInChildren(rootView, id);
            if (bespokeSet != null) {
                final RelativeLayout bespokeSet1 = bespokeSet;
                RelativeLayout planInstruction;
                id = R2.id.plan_instruction;
                planInstruction = (RelativeLayout) ViewFinder.findViewInChildren(rootView, id);
                if (planInstruction != null) {
                    final RelativeLayout planInstruction1 = planInstruction;
                    TextView stopPlan;
                    id = R2.id.stop_plan;
                    stopPlan = (TextView) ViewFinder.findViewInChildren(rootView, id);
                    if (stopPlan != null) {
                        final TextView stopPlan1 = stopPlan;
                        SwitchView switchWarn;
                        id = R2.id.switch_warn;
                        switchWarn = (SwitchView) ViewFinder.findViewInChildren(rootView, id);
                        if (switchWarn != null) {
                            final SwitchView switchWarn1 = switchWarn;
                            // Casting the root to LinearLayout assumes the layout's root element
                            // is one; any other root type throws here.
                            return new ActivityPlanBookManagerBinding((LinearLayout) rootView, bespokeSet1, planInstruction1, stopPlan1, switchWarn1);
                        } else {
                            break missingId;
                        }
                    } else {
                        break missingId;
                    }
                } else {
                    break missingId;
                }
            } else {
                break missingId;
            }
        }
        // id still holds the value assigned just before the failed lookup. For example, if
        // stop_plan is absent, the message carries its full package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
