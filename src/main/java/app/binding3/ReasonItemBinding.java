/*
 * Binds the item_reason_layout layout. inflate builds the tree, and bind looks up three required
 * children in the order checkbox, line and reason_tv, then builds the binding around the
 * RelativeLayout root. The first absent id stops the lookups and is named in the
 * NullPointerException thrown at the end of bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReasonItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView checkbox;

    @NonNull
    public final View line;

    @NonNull
    public final TextView reasonText;

    /**
     * Not a separate child: bind fills it with the root itself, so container and getRoot() return
     * the same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout container;

    private ReasonItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkbox,
                              @NonNull View line, @NonNull TextView reasonText,
                              @NonNull RelativeLayout container) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.line = line;
        this.reasonText = reasonText;
        this.container = container;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReasonItemBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build layout params for it while the attach happens
        // below. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(app.res.R2.layout.item_reason_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReasonItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = app.res.R2.id.checkbox;
            ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox != null) {
                id = app.res.R2.id.line;
                View line = ViewBindings.findChildViewById(rootView, id);
                // Any null lookup breaks out with id still set to that lookup, so an absent line
                // view produces a message naming line, not reason_tv.
                if (line == null) {
                    break missingId;
                }

                id = app.res.R2.id.reason_tv;
                TextView reasonText = ViewBindings.findChildViewById(rootView, id);
                if (reasonText == null) {
                    break missingId;
                }

                // No lookup is needed here, since the container is the root view cast to
                // RelativeLayout.
                RelativeLayout container = (RelativeLayout) rootView;

                return new ReasonItemBinding((RelativeLayout) rootView, checkbox, line, reasonText,
                        container);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
