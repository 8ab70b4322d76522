/*
 * Binds a LinearLayout row from R2.layout.item_tea_times with two TextViews, one for the date and
 * one for the open count. bind finds each child by ID in order and gives up at the first one that
 * is missing. It then reports that view's resource name in a NullPointerException. The inflate
 * overloads create the view, attach it when asked, and pass it to bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R2;

public final class TeaTimesBinding implements ViewBinding {
    @NonNull private final LinearLayout rootLayout;
    /**
     * Both text fields are looked up among the root's descendants and are never null once a holder
     * exists.
     */
    @NonNull public final TextView teatimeDateText;
    @NonNull public final TextView teatimeOpenNumText;
    private TeaTimesBinding(@NonNull LinearLayout rootLayout, @NonNull TextView teatimeDateText,
            @NonNull TextView teatimeOpenNumText) {
        this.rootLayout = rootLayout;
        this.teatimeDateText = teatimeDateText;
        this.teatimeOpenNumText = teatimeOpenNumText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TeaTimesBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup so that the failure path below can name whichever
        // child was missing.
        missingId: {
            id = R2.id.tv_teatime_date;
            TextView teatimeDateText = ViewBindings.findChildViewById(rootView, id);
            if (teatimeDateText == null) {
                break missingId;
            }

            // Looked up only after the date text is found; if both children are absent, the
            // exception names tv_teatime_date, because the first break wins.
            id = R2.id.tv_teatime_opennum;
            TextView teatimeOpenNumText = ViewBindings.findChildViewById(rootView, id);
            if (teatimeOpenNumText == null) {
                break missingId;
            }

            // The root is cast last, so a row whose root is not a LinearLayout throws
            // ClassCastException only after both children are found.
            return new TeaTimesBinding((LinearLayout) rootView, teatimeDateText, teatimeOpenNumText);
        }
        // Turns the stored ID into its resource name, for example the name of
        // R2.id.tv_teatime_opennum when only that child is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TeaTimesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeaTimesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent may be null only when attachToParent is false; otherwise addView is called on it.
        View root = inflater.inflate(R2.layout.item_tea_times, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
