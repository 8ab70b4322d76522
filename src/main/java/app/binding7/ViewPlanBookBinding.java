/*
 * Binds a layout whose root is a RelativeLayout holding two plan TextViews, a close ImageView, a
 * plan ImageView and a start TextView. bind fetches those five children by id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. Otherwise it returns them
 * wrapped together with the root. The inflate overloads inflate the layout resource, optionally
 * add it to a parent, and then bind it.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R2;

public final class ViewPlanBookBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final TextView planA;
    @NonNull
    public final TextView planB;
    @NonNull
    public final ImageView bookClose;
    @NonNull
    public final ImageView planImg;
    @NonNull
    public final TextView startPlan;

    /**
     * planA and planB share a type, so calls to this constructor must keep their order or the two
     * fields swap without a compile error.
     */
    private ViewPlanBookBinding(@NonNull RelativeLayout rootView, @NonNull TextView planA,
            @NonNull TextView planB, @NonNull ImageView planBookClose,
            @NonNull ImageView planImg, @NonNull TextView startPlan) {
        this.root = rootView;
        this.planA = planA;
        this.planB = planB;
        this.bookClose = planBookClose;
        this.planImg = planImg;
        this.startPlan = startPlan;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewPlanBookBinding bind(@NonNull View rootView) {
        int id;
        // Missing views are found one at a time: with plan_a and plan_b present but
        // plan_book_close absent, id holds R2.id.plan_book_close at the break, and plan_img and
        // start_plan are never searched.
        missingId: {
            id = R2.id.plan_a;
            TextView planA = ViewBindings.findChildViewById(rootView, id);
            if (planA == null) {
                break missingId;
            }

            id = R2.id.plan_b;
            TextView planB = ViewBindings.findChildViewById(rootView, id);
            if (planB == null) {
                break missingId;
            }

            id = R2.id.plan_book_close;
            ImageView planBookClose = ViewBindings.findChildViewById(rootView, id);
            if (planBookClose == null) {
                break missingId;
            }

            id = R2.id.plan_img;
            ImageView planImg = ViewBindings.findChildViewById(rootView, id);
            if (planImg == null) {
                break missingId;
            }

            id = R2.id.start_plan;
            TextView startPlan = ViewBindings.findChildViewById(rootView, id);
            if (startPlan == null) {
                break missingId;
            }

            return new ViewPlanBookBinding((RelativeLayout) rootView, planA, planB, planBookClose,
                    planImg, startPlan);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewPlanBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPlanBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent without attaching lets the inflater generate the root's layout params
        // from it; addView below does the attaching, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R2.layout.view_plan_book_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
