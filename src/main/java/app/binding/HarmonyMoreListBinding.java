/*
 * Binds the more-list screen: a refresh frame wrapping a list, plus an empty state made of an
 * icon, a text and a constraint Group, all under a constraint root. bind walks the five ids in
 * order and either returns a binding with every view set or throws naming the first id it could
 * not resolve. Both inflate overloads go through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;
import com.gardenor.harmony.R;

public final class HarmonyMoreListBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView emptyIcon;

    @NonNull
    public final TextView emptyText;

    /**
     * emptyGroup is a ConstraintLayout Group, which can switch the visibility of the views it
     * references together.
     */
    @NonNull
    public final Group emptyGroup;

    @NonNull
    public final PtrClassicFrameLayout refreshLayout;

    @NonNull
    public final RecyclerViewFinal moreList;

    private HarmonyMoreListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView emptyIcon,
                                   @NonNull TextView emptyText, @NonNull Group emptyGroup,
                                   @NonNull PtrClassicFrameLayout refreshLayout,
                                   @NonNull RecyclerViewFinal moreList) {
        this.rootView = rootView;
        this.emptyIcon = emptyIcon;
        this.emptyText = emptyText;
        this.emptyGroup = emptyGroup;
        this.refreshLayout = refreshLayout;
        this.moreList = moreList;
    }

    @NonNull
    public static HarmonyMoreListBinding bind(@NonNull View rootView) {
        int id;
        // Five nested checks share this labeled block. A failed check falls out with id holding
        // the last id tried; for example, it is rv_harmony_more when only the list is missing.
        missingId:
        {
            id = R.id.empty_icon;
            ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
            if (emptyIcon != null) {
                id = R.id.empty_text;
                TextView emptyText = ViewBindings.findChildViewById(rootView, id);
                if (emptyText != null) {
                    id = R.id.empty_view;
                    // The Group is found by the empty_view id like any other child view.
                    Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
                    if (emptyGroup != null) {
                        id = R.id.ptr_rv_layout;
                        PtrClassicFrameLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
                        if (refreshLayout != null) {
                            id = R.id.rv_harmony_more;
                            RecyclerViewFinal moreList = ViewBindings.findChildViewById(rootView, id);
                            if (moreList != null) {
                                // The root must be a ConstraintLayout; another root type throws
                                // ClassCastException at this cast.
                                return new HarmonyMoreListBinding((ConstraintLayout) rootView, emptyIcon, emptyText,
                                        emptyGroup, refreshLayout, moreList);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form of the id, used only to build the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static HarmonyMoreListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is only dereferenced when attachToParent is true, so a null parent requires that flag
     * to be false.
     */
    @NonNull
    public static HarmonyMoreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_harmony_more_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
