package app.login.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import c.i0_2;
import c.j0_2;

import com.gardenor.basiclib.widget.ColumnLayout;
import com.gardenor.login.R;

import app.binding.base.c_2;

/**
 * Binds activity_login_debug, whose root is its only bound view: columnLayout and rootView are the
 * same object.
 */
public final class ActivityLoginDebugBinding implements c_2 {
    @i0_2
    private final ColumnLayout rootView;

    @i0_2
    public final ColumnLayout columnLayout;

    private ActivityLoginDebugBinding(@i0_2 ColumnLayout rootView, @i0_2 ColumnLayout columnLayout) {
        this.rootView = rootView;

        this.columnLayout = columnLayout;
    }

    @Override
    @i0_2
    public ColumnLayout getRoot() {
        return rootView;
    }

    @i0_2
    public static ActivityLoginDebugBinding inflate(@i0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @i0_2
    public static ActivityLoginDebugBinding inflate(@i0_2 LayoutInflater inflater, @j0_2 ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login_debug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @i0_2
    public static ActivityLoginDebugBinding bind(@i0_2 View rootView) {
        // With no child lookups, a null root is the only case checked; the message is "rootView",
        // not the missing-ID form.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root other than ColumnLayout fails this cast with ClassCastException.
        return new ActivityLoginDebugBinding((ColumnLayout) rootView, (ColumnLayout) rootView);
    }
}
