/*
 * Holds a TextView inflated from R2.layout.fragment_europe_tips, which is the whole layout. The
 * inflate overloads build the view and then delegate to bind, which casts the root and stores it
 * twice. No children are looked up, so binding depends only on the root's type.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.R2;

public final class EuropeTipsBinding implements ViewBinding {
    @NonNull private final TextView rootView;
    /**
     * Refers to the same TextView object that rootView holds, because bind passes one cast view
     * for both fields.
     */
    @NonNull public final TextView tipsView;
    private EuropeTipsBinding(@NonNull TextView rootView, @NonNull TextView tipsView) {
        this.rootView = rootView;
        this.tipsView = tipsView;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static EuropeTipsBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view must be a TextView, or this cast throws ClassCastException before any
        // holder is built.
        TextView tipsView = (TextView)rootView;

        return new EuropeTipsBinding((TextView) rootView, tipsView);
    }

    @NonNull
    public static EuropeTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EuropeTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated detached; attaching to parent happens only when the flag is true,
        // and in that case parent must not be null.
        View root = inflater.inflate(R2.layout.fragment_europe_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
