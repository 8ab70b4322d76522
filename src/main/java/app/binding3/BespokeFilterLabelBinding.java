/*
 * Binds the fragment_bespoke_filter_label layout to typed fields. Either inflate overload builds
 * the view tree and passes it to bind. bind finds two required children, v_bespoke_filter_btn and
 * v_bespoke_filter_label, and hands each to the bind method of its own nested binding class before
 * it constructs this object. If a required id is not found, bind throws a NullPointerException
 * naming that id, so a caller gets either a filled binding or an exception.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BespokeFilterLabelBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BespokeFilterBtnBinding filterButton;

    @NonNull
    public final VBespokeFilterLabelBinding filterLabel;

    private BespokeFilterLabelBinding(@NonNull RelativeLayout rootView,
                                      @NonNull BespokeFilterBtnBinding filterButton,
                                      @NonNull VBespokeFilterLabelBinding filterLabel) {
        this.rootView = rootView;
        this.filterButton = filterButton;
        this.filterLabel = filterLabel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BespokeFilterLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BespokeFilterLabelBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can create layout params suited to it, while the
        // attach itself is done by hand below. When attachToParent is true, parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(app.res.R2.layout.fragment_bespoke_filter_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BespokeFilterLabelBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so when control leaves this block it holds the id
        // that failed. With the button found but the label absent, the exception names
        // v_bespoke_filter_label.
        missingId: {
            id = app.res.R2.id.v_bespoke_filter_btn;
            View viewBespokeFilterBtn = ViewBindings.findChildViewById(rootView, id);
            if (viewBespokeFilterBtn != null) {
                // The button child is bound before the label is searched for, so its nested bind
                // runs even if the label then turns out to be absent.
                BespokeFilterBtnBinding binding_viewBespokeFilterBtn = BespokeFilterBtnBinding.bind(viewBespokeFilterBtn);
                id = app.res.R2.id.v_bespoke_filter_label;
                View viewBespokeFilterLabel = ViewBindings.findChildViewById(rootView, id);
                if (viewBespokeFilterLabel != null) {
                    VBespokeFilterLabelBinding binding_viewBespokeFilterLabel = VBespokeFilterLabelBinding.bind(viewBespokeFilterLabel);
                    // The root is cast only after both children are found; a root that is not a
                    // RelativeLayout throws ClassCastException here.
                    return new BespokeFilterLabelBinding((RelativeLayout) rootView, binding_viewBespokeFilterBtn,
                            binding_viewBespokeFilterLabel);
                }
            break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
