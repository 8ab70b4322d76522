/*
 * Wraps the log print layout, whose root is itself a RecyclerView and which has no child views to
 * look up. inflate builds the layout and passes it to bind, which only checks for null and casts
 * the root. The binding holds nothing but that root.
 */
package app.preview.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gardenor.previewclass.R;

public final class ViewLogPrintBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    /**
     * Private, so bind is the only way to create an instance.
     */
    private ViewLogPrintBinding(@NonNull RecyclerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLogPrintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLogPrintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is separate, so bind gets the
        // RecyclerView root itself.
        View root = inflater.inflate(R.layout.view_log_print, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLogPrintBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so a null root is rejected here with an exception
        // naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a RecyclerView throws ClassCastException here.
        return new ViewLogPrintBinding((RecyclerView) rootView);
    }
}
