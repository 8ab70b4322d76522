package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * This class holds all of the {@link View}s inside {@code view_pre_class.xml}
 * so that those {@code View}s can be easily accessed.
 *
 * <p>To get an instance of this class, use the static {@link #inflate(LayoutInflater)} or
 * {@link #bind(View)} methods.</p>
 */
public final class PreClassViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * llContainer is a LinearLayout nested inside the root LinearLayout; the two are separate
     * views.
     */
    @NonNull
    public final LinearLayout llContainer;

    private PreClassViewBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout llContainer) {
        this.root = rootView;
        this.llContainer = llContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Creates an instance of {@link PreClassViewBinding} by inflating
     * {@code view_pre_class.xml} xml.
     */
    @NonNull
    public static PreClassViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * <p>Creates an instance of {@link PreClassViewBinding} by inflating {@code view_pre_class.xml}
     * xml and add it to the parent view as specified <code>attachToParent</code>.</p>
     */
    @NonNull
    public static PreClassViewBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching happens by hand below, so the returned binding wraps the layout root in both
        // cases.
        final View root = inflater.inflate(R.layout.view_pre_class, parent, false);
        // A null parent with attachToParent set to true throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds given root {@link View} to the corresponding {@code PreClassViewBinding}.
     *
     * @return A binding for the given {@code rootView}.
     * @throws NullPointerException If a view is missing from the given {@code rootView}.
     */
    @NonNull
    public static PreClassViewBinding bind(@NonNull View rootView) {
        int id;
        // A missing ll_container breaks to the throw, and its resource name is in the message.
        missingId:
        {
            id = R.id.ll_container;
            // A view under ll_container that is not a LinearLayout throws ClassCastException
            // rather than the missing-view exception.
            LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new PreClassViewBinding((LinearLayout) rootView, llContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
