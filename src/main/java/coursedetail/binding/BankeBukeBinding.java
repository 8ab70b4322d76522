/*
 * Holds typed references to the views of one layout, a list and a confirm text. Either inflate
 * overload builds the view tree and hands its root to bind. bind finds each child by ID in a fixed
 * order and returns a binding only when every one is present; otherwise it throws with the name of
 * the first missing ID.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;

public final class BankeBukeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final ListView listView;

    private BankeBukeBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmText,
            @NonNull ListView listView) {
        this.rootView = rootView;
        this.confirmText = confirmText;
        this.listView = listView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BankeBukeBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block to the throw while id still holds the ID just
        // tried; if confirm is found but list is not, the message names list.
        missingId: {
            TextView confirmText;
            id = R.id.confirm;
            confirmText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            ListView listView;
            id = R.id.list;
            listView = (ListView) ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            return new BankeBukeBinding((LinearLayout) rootView, confirmText, listView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static BankeBukeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BankeBukeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int id = R.layout.banke_buke_layout;
        // attachToRoot stays false because true would make inflate return parent, and bind would
        // then search the wrong root; parent, when given, still supplies layout params.
        View root = inflater.inflate(id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
