/*
 * Binds the unread bar layout: a LinearLayout root with a TriangleView and a TextView. It is used
 * on its own through inflate or bind, and is also nested inside OpenClassChatBinding, which calls
 * bind on the view found under ll_unread.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.appstub.openclass.view.TriangleView;

import openclass.R;

public final class OpenClassChatUnreadBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TriangleView triangle;

    @NonNull
    public final TextView unreadText;

    private OpenClassChatUnreadBarBinding(@NonNull LinearLayout root, @NonNull TriangleView triangle,
            @NonNull TextView unreadText) {
        this.root = root;
        this.triangle = triangle;
        this.unreadText = unreadText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static OpenClassChatUnreadBarBinding bind(@NonNull View view) {
        int id;
        // The two lookups run in order. If triangle_bellow is missing, tv_unread is never
        // searched, and the error names triangle_bellow even when both are absent.
        missingId: {
            id = R.id.triangle_bellow;
            TriangleView triangle = ViewBindings.findChildViewById(view, id);
            if (triangle == null) {
                break missingId;
            }

            id = R.id.tv_unread;
            TextView unreadText = ViewBindings.findChildViewById(view, id);
            if (unreadText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after both children are found. A nesting
            // parent that supplies a different root type therefore fails here with
            // ClassCastException rather than with the missing-view message.
            return new OpenClassChatUnreadBarBinding((LinearLayout) view, triangle, unreadText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static OpenClassChatUnreadBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithRoot(inflater, null, false);
    }

    @NonNull
    public static OpenClassChatUnreadBarBinding inflateWithRoot(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the root is added to parent only after inflation and before
        // bind runs, so a failing bind leaves it already attached.
        View view = inflater.inflate(R.layout.fragment_open_class_chat_unread_bar, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
