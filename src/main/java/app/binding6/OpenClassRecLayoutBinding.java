/*
 * Binds the fragment_openclass_rec_layout layout, whose root is itself a ListView. bind therefore
 * does no ID lookups: it checks for null, casts the root and stores it as both rootView and list.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.buildconfig.R2;

/**
 * 视图的根元素是 ListView
 */
public final class OpenClassRecLayoutBinding implements ViewBinding {

    @NonNull
    private final ListView rootView;

    /**
     * The same object as rootView: the root cast to ListView, not a child found by ID.
     */
    @NonNull
    public final ListView list;

    private OpenClassRecLayoutBinding(
            @NonNull ListView rootView,
            @NonNull ListView list
    ) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public ListView getRoot() {
        return rootView;
    }

    @NonNull
    public static OpenClassRecLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OpenClassRecLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R2.layout.fragment_openclass_rec_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OpenClassRecLayoutBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException here with the message rootView, before any cast
        // runs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the inflated root is not a ListView.
        ListView list = (ListView) rootView;

        return new OpenClassRecLayoutBinding((ListView) rootView, list);
    }

}
