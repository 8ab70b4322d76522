package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.R;
import c.i0_2;
import c.j0_2;
import app.binding.base.c_2;

import com.gardenor.course.guide.CompatibilityTipCardView;

/**
 * Binding whose root is a CompatibilityTipCardView; it keeps no child views.
 */
public final class CompatibilityTipBinding implements c_2 {
    @i0_2
    private final CompatibilityTipCardView root;

    private CompatibilityTipBinding(@i0_2 CompatibilityTipCardView rootView) {
        this.root = rootView;
    }

    @Override
    @i0_2
    public CompatibilityTipCardView getRoot() {
        return root;
    }

    @i0_2
    public static CompatibilityTipBinding inflate(@i0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @i0_2
    public static CompatibilityTipBinding inflate(@i0_2 LayoutInflater inflater,
            @j0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_view_compatibility_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @i0_2
    public static CompatibilityTipBinding bind(@i0_2 View rootView) {
        // With no child lookups this is the only check; a root of another view type fails in the
        // cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new CompatibilityTipBinding((CompatibilityTipCardView) rootView);
    }
}
