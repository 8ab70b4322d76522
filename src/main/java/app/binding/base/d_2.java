package app.binding.base;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Looks up a view of the binding's layout by id below its root (the root itself is not matched).
 */
public final class d_2 {

    private d_2() {}

    public static <T extends View> T a(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
