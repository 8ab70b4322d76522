/*
 * Wraps a layout whose root is a LinearLayout holding one ListViewFinal, and gives typed access to
 * both. The inflate overloads build the view tree from the layout resource and then hand it to
 * bind. bind finds the list child, or throws a NullPointerException naming the id when that child
 * is absent. The returned object only keeps these references and holds no other state.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R2;

import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;

public final class ActiveTreasureRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final ListViewFinal listView;

    private ActiveTreasureRecordBinding(@NonNull LinearLayout rootView,
            @NonNull ListViewFinal listview) {
        this.root = rootView;
        this.listView = listview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActiveTreasureRecordBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup jump straight to the error path while id still
        // holds the resource that was not found.
        missingId: {
            id = R2.id.listview;
            ListViewFinal listview = ViewBindings.findChildViewById(rootView, id);
            if (listview == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type raises
            // ClassCastException here.
            return new ActiveTreasureRecordBinding((LinearLayout) rootView, listview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActiveTreasureRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActiveTreasureRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R2.layout.active_treasure_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
