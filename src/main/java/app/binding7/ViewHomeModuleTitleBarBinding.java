/*
 * Binds the view_home_module_title_bar layout, whose views are inflated directly into a
 * caller-supplied parent rather than under a root of their own. inflateInto attaches the layout to
 * the parent and then binds the parent itself, so the binding's root is that parent.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R2;

public final class ViewHomeModuleTitleBarBinding implements ViewBinding {
    /**
     * Typed as View because it is whatever parent or view bind was given.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView moreTextView;
    @NonNull
    public final TextView title;

    private ViewHomeModuleTitleBarBinding(@NonNull View rootView, @NonNull TextView moreTextView, @NonNull TextView title) {
        this.rootView = rootView;
        this.moreTextView = moreTextView;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewHomeModuleTitleBarBinding inflateInto(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // An explicit check despite @NonNull, since the annotation is not enforced at runtime.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, this overload attaches the inflated views to
        // parent.
        inflater.inflate(R2.layout.view_home_module_title_bar, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewHomeModuleTitleBarBinding bind(@NonNull View root) {
        int resId = R2.id.more_text_view;
        TextView moreTextView = (TextView) ViewBindings.findChildViewById(root, resId);
        if (moreTextView != null) {
            resId = R2.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(root, resId);
            if (title != null) {
                return new ViewHomeModuleTitleBarBinding(root, moreTextView, title);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(resId)));
    }
}
