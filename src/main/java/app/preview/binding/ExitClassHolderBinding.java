/*
 * View binding for selfdialog_exitclass_holder, a LinearLayout root with header, content and
 * footer FrameLayout slots. bind resolves the slots and keeps the root twice, as rootView and
 * holderLayout. It makes the same three lookups as the evaluation holder binding, but against a
 * different layout.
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

public final class ExitClassHolderBinding implements ViewBinding {

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final FrameLayout footerContainer;

    @NonNull
    public final FrameLayout headerContainer;

    /**
     * Not found by ID: it is the cast root, the same view getRoot returns.
     */
    @NonNull
    public final LinearLayout holderLayout;

    @NonNull
    private final LinearLayout rootView;

    private ExitClassHolderBinding(@NonNull LinearLayout rootView,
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
    public static ExitClassHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is handed to the inflater only for layout params. Attaching is a separate
     * addView, so attachToParent true must come with a non-null parent.
     */
    @NonNull
    public static ExitClassHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.selfdialog_exitclass_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExitClassHolderBinding bind(@NonNull View rootView) {
        // Set ahead of every lookup, so that once the labeled block is left it holds the ID of the
        // first view that was absent.
        int id;
        missingId: {
            // Lookup order is content, footer, header, so a missing content container is reported
            // even if the others are missing too.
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
                        return new ExitClassHolderBinding((LinearLayout) rootView, contentContainer,
                                footerContainer, headerContainer, holderLayout);
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // Turns the remembered ID into its resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
