/*
 * Binds rank_listview_header, a LinearLayout root with four TextViews and two untyped Views as
 * children. Callers get fields for all six once bind has found each by id. Any absent id aborts
 * with an exception naming it, checked in field order.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each field is assigned once in the constructor, so a binding never holds a partial set of views.
 */
public final class RankListHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView tvMyNumber;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvRankUnit;

    @NonNull
    public final TextView tvRuleRank;

    @NonNull
    public final View viewLine1;

    @NonNull
    public final View viewLine2;

    private RankListHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMyNumber,
            @NonNull TextView tvNumber, @NonNull TextView tvRankUnit,
            @NonNull TextView tvRuleRank, @NonNull View viewLine1, @NonNull View viewLine2) {
        this.root = rootView;
        this.tvMyNumber = tvMyNumber;
        this.tvNumber = tvNumber;
        this.tvRankUnit = tvRankUnit;
        this.tvRuleRank = tvRuleRank;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RankListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument overload with no parent, so the header root's layout
        // params are not resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RankListHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached during inflation. It is added to parent only when
        // attachToParent is true, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.rank_listview_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RankListHeaderBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with this id is missing.
        int id;
        // The block ends either in the return or in a break. Falling out always leaves id set to
        // the lookup that returned null.
        missingId: {
            id = R.id.tv_my_number;
            TextView tvMyNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMyNumber == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tv_rank_unit;
            TextView tvRankUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRankUnit == null) {
                break missingId;
            }

            id = R.id.tv_rule_rank;
            TextView tvRuleRank = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRuleRank == null) {
                break missingId;
            }

            // view_line1 and view_line2 are kept as plain View, so no cast can fail for them; only
            // their presence is checked.
            id = R.id.view_line1;
            View viewLine1 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine1 == null) {
                break missingId;
            }

            id = R.id.view_line2;
            View viewLine2 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine2 == null) {
                break missingId;
            }

            // This cast is the only check that rootView is a LinearLayout.
            return new RankListHeaderBinding((LinearLayout) rootView, tvMyNumber, tvNumber,
                    tvRankUnit, tvRuleRank, viewLine1, viewLine2);
        }
        // Example: a header layout lacking tv_rank_unit passes the first two checks and breaks on
        // the third, and the message names the resource of tv_rank_unit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
