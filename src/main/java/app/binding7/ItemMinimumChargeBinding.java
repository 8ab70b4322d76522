/*
 * Binds R2.layout.item_minimum_charge: a RelativeLayout root holding a ConstraintLayout, three
 * TextViews, three plain Views and a SquareView, all exposed as final fields. Callers go through
 * inflate or inflateWithParent, which hand the fresh tree to bind, or call bind directly on a view
 * already inflated from this layout. bind performs eight lookups in field order and builds the
 * instance only when every one succeeds. Otherwise it throws a NullPointerException carrying the
 * name of the first missing id.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.SquareView;

import app.res2.R2;

public final class ItemMinimumChargeBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    /**
     * A child found by id inside the root, distinct from the RelativeLayout returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final TextView tvLeave;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewPgBg;

    @NonNull
    public final View viewProgress;

    @NonNull
    public final SquareView viewSquare;


    private ItemMinimumChargeBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull TextView tvLeave, @NonNull TextView tvNum, @NonNull TextView tvTitle, @NonNull View viewLine, @NonNull View viewPgBg, @NonNull View viewProgress, @NonNull SquareView viewSquare) {
        this.root = rootView;
        this.clRoot = clRoot;
        this.tvLeave = tvLeave;
        this.tvNum = tvNum;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
        this.viewPgBg = viewPgBg;
        this.viewProgress = viewProgress;
        this.viewSquare = viewSquare;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMinimumChargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ItemMinimumChargeBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated with the parent for layout params but never attached by the
        // inflater; addView attaches it only on request, which needs a non-null parent.
        final View root = inflater.inflate(R2.layout.item_minimum_charge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMinimumChargeBinding bind(@NonNull View rootView) {
        // id of the view currently being looked up, reported if it is missing
        int id;
        // Each id is set just before its lookup so that a break leaves id pointing at the failed
        // child. For example, if only view_progress is absent, the first six lookups succeed and
        // the message names view_progress.
        missingView:
        {
            id = R2.id.cl_root;
            ConstraintLayout cl_root = ViewBindings.findChildViewById(rootView, id);
            if (cl_root == null) {
                break missingView;
            }
            id = R2.id.tv_leave;
            TextView tv_leave = ViewBindings.findChildViewById(rootView, id);
            if (tv_leave == null) {
                break missingView;
            }
            id = R2.id.tv_num;
            TextView tv_num = ViewBindings.findChildViewById(rootView, id);
            if (tv_num == null) {
                break missingView;
            }
            id = R2.id.tv_title;
            TextView tv_title = ViewBindings.findChildViewById(rootView, id);
            if (tv_title == null) {
                break missingView;
            }
            // Typed as plain View, so any view class carrying this id satisfies the lookup.
            id = R2.id.view_line;
            View view_line = ViewBindings.findChildViewById(rootView, id);
            if (view_line == null) {
                break missingView;
            }
            id = R2.id.view_pg_bg;
            View view_pg_bg = ViewBindings.findChildViewById(rootView, id);
            if (view_pg_bg == null) {
                break missingView;
            }
            id = R2.id.view_progress;
            View view_progress = ViewBindings.findChildViewById(rootView, id);
            if (view_progress == null) {
                break missingView;
            }
            id = R2.id.view_square;
            // The lookup's generic return is cast to SquareView on assignment, so a view with this
            // id but of another class throws ClassCastException instead of taking the missing-view
            // path.
            SquareView view_square = ViewBindings.findChildViewById(rootView, id);
            if (view_square == null) {
                break missingView;
            }
            // Needs all eight children non-null and rootView to be a RelativeLayout, otherwise the
            // cast fails.
            return new ItemMinimumChargeBinding((RelativeLayout) rootView, cl_root, tv_leave, tv_num, tv_title,
                    view_line, view_pg_bg, view_progress, view_square);
        }
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resName);
    }
}
