/*
 * Binds the activity_login_debug layout, whose root is a ColumnLayout and which exposes no child
 * views by id. bind only checks for null and casts, so it does no lookups.
 */
package app.login.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.widget.ColumnLayout;
import com.gardenor.login.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityLoginDebugBinding implements ViewBinding {
    @NonNull
    private final ColumnLayout rootView;

    /**
     * columnLayout and the private rootView receive the same object, so columnLayout is the same
     * instance getRoot() returns.
     */
    @NonNull
    public final ColumnLayout columnLayout;

    private ActivityLoginDebugBinding(@NonNull ColumnLayout rootView, @NonNull ColumnLayout columnLayout) {
        this.rootView = rootView;

        this.columnLayout = columnLayout;
    }

    @Override
    @NonNull
    public ColumnLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginDebugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login_debug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginDebugBinding bind(@NonNull View rootView) {
        // This explicit check and the cast are the only failure paths. A null root throws with the
        // message rootView, and a root that is not a ColumnLayout throws ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityLoginDebugBinding((ColumnLayout) rootView, (ColumnLayout) rootView);
    }
}
