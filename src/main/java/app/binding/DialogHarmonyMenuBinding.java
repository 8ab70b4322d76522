/*
 * Binds a dialog menu layout: a recycler view for the entries, a cancel text and a divider line
 * inside a relative root. bind checks recycler_view, tv_cancel and view_line in that order and
 * throws naming the first one it cannot find. The inflate overloads create the layout from
 * dialog_harmony_menu and delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.harmony.R;

public final class DialogHarmonyMenuBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final View divider;

    private DialogHarmonyMenuBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView recyclerView,
                                     @NonNull RelativeLayout container, @NonNull TextView cancelText,
                                     @NonNull View divider) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.container = container;
        this.cancelText = cancelText;
        this.divider = divider;
    }

    @NonNull
    public static DialogHarmonyMenuBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so the exception after this block names the id that
        // was not found.
        missingId:
        {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                // container is the root itself cast to RelativeLayout, not a separate child
                // lookup, so container and getRoot() return the same instance.
                RelativeLayout container = (RelativeLayout) rootView;
                id = R.id.tv_cancel;
                TextView cancelText = ViewBindings.findChildViewById(rootView, id);
                if (cancelText != null) {
                    id = R.id.view_line;
                    View divider = ViewBindings.findChildViewById(rootView, id);
                    if (divider != null) {
                        // The root is cast again here; both casts require the inflated root to be
                        // a RelativeLayout.
                        return new DialogHarmonyMenuBinding((RelativeLayout) rootView, recyclerView,
                                container, cancelText, divider);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Shortcut for a detached root: no parent, and nothing is attached.
     */
    @NonNull
    public static DialogHarmonyMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHarmonyMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_harmony_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * getRoot satisfies ViewBinding and returns the root this binding was created with.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
