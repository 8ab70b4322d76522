/*
 * View binding for the selfdialog_evaluation_holder layout. inflate builds the view tree, and bind
 * resolves the three required FrameLayout slots and exposes them, with the root, as public final
 * fields. The root must be a LinearLayout and serves as both rootView and holderLayout, so callers
 * get two references to one view.
 */
package app.preview.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.previewclass.R;

public final class EvaluationHolderBinding implements ViewBinding {

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final FrameLayout footerContainer;

    @NonNull
    public final FrameLayout headerContainer;

    /**
     * Same object as rootView, because bind assigns it from the cast root.
     */
    @NonNull
    public final LinearLayout holderLayout;

    @NonNull
    private final LinearLayout rootView;

    private EvaluationHolderBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout contentContainer, @NonNull FrameLayout footerContainer,
            @NonNull FrameLayout headerContainer, @NonNull LinearLayout holderLayout) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.footerContainer = footerContainer;
        this.headerContainer = headerContainer;
        this.holderLayout = holderLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EvaluationHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated with attachToRoot false, so the parent only supplies layout params.
     * Attaching is done by hand afterwards, so attachToParent true requires a non-null parent.
     */
    @NonNull
    public static EvaluationHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.selfdialog_evaluation_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EvaluationHolderBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up. Each step sets it before its lookup, so when a lookup
        // fails and the block is left, it names the missing view.
        int id;
        missingId: {
            id = R.id.content_view_container;
            FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer != null) {
                id = R.id.holder_footer_container;
                FrameLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
                if (footerContainer != null) {
                    id = R.id.holder_header_container;
                    FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
                    if (headerContainer != null) {
                        // the root itself is the holder layout
                        LinearLayout holderLayout = (LinearLayout) rootView;
                        return new EvaluationHolderBinding((LinearLayout) rootView, contentContainer,
                                footerContainer, headerContainer, holderLayout);
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // Example: if holder_footer_container is absent, id still holds that ID, and the exception
        // message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
