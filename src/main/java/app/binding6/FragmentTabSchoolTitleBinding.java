/*
 * Binds the fragement_tab_school_title layout, whose root is itself a TextView with no children to
 * look up. inflate or inflateAttached create that view, and bind wraps it, storing the same object
 * as both root and text.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import openclass.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A ViewBinding for layout/fragement_tab_school_title.
 */
public final class FragmentTabSchoolTitleBinding implements ViewBinding {

    @NonNull
    private final TextView root;

    @NonNull
    public final TextView text;

    private FragmentTabSchoolTitleBinding(@NonNull TextView root, @NonNull TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static FragmentTabSchoolTitleBinding bind(@NonNull View view) {
        // The explicit check makes a null argument fail with the message rootView, rather than
        // yielding a binding that holds null, since the cast below lets null through.
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // Any view that is not a TextView makes this cast throw ClassCastException.
        TextView text = (TextView) view;
        // root and text are one object, so getRoot() == text.
        return new FragmentTabSchoolTitleBinding(text, text);
    }

    @NonNull
    public static FragmentTabSchoolTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static FragmentTabSchoolTitleBinding inflateAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragement_tab_school_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
