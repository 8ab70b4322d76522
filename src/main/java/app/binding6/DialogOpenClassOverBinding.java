/*
 * Binds the dialog_openclass_over layout: a LinearLayout root with a button, a content text and a
 * title text. The inflate methods create the root and pass it to bind. bind finds the three
 * children in order and throws with the name of the first missing id, so a built binding never
 * holds a null view.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import openclass.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A ViewBinding for layout/dialog_openclass_over.
 */
public final class DialogOpenClassOverBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final Button knowButton;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView titleText;

    /**
     * Called only from bind, once all three lookups have succeeded.
     */
    private DialogOpenClassOverBinding(@NonNull LinearLayout root, @NonNull Button knowButton,
                                      @NonNull TextView contentText, @NonNull TextView titleText) {
        this.root = root;
        this.knowButton = knowButton;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogOpenClassOverBinding bind(@NonNull View view) {
        // Id of the view being looked up, reported when it is missing
        int id;
        // id is set before each search so that, after a break, it names the view that was not
        // found. For example, a missing tv_content ends the block before tv_title is searched.
        missingId: {
        Button knowButton;
        id = R.id.btn_i_know;
        // If the view with this id is not a Button, the cast throws ClassCastException instead.
        knowButton = (Button) ViewBindings.findChildViewById(view, id);
        if (knowButton == null) {
            break missingId;
        }

        TextView contentText;
        id = R.id.tv_content;
        contentText = (TextView) ViewBindings.findChildViewById(view, id);
        if (contentText == null) {
            break missingId;
        }

        TextView titleText;
        id = R.id.tv_title;
        titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            break missingId;
        }

        // The root is cast to LinearLayout last; any other root class throws ClassCastException.
        return new DialogOpenClassOverBinding((LinearLayout) view, knowButton, contentText, titleText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static DialogOpenClassOverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static DialogOpenClassOverBinding inflateAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if non-null, supplies layout params only. It must be non-null when
        // attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.dialog_openclass_over, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
