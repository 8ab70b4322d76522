/*
 * Binds the dialog_wonderful_share layout, a RelativeLayout root holding a ColumnLayout and a
 * close image. The inflate overloads build the tree and pass its root to bind. bind checks
 * column_layout, then im_close, builds the object when both exist, and otherwise fails naming the
 * first missing id.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.basiclib.widget.ColumnLayout;
import com.gardenor.coursedetail.R;

public final class DialogWonderfulShareBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Typed as ColumnLayout, so the view with this id must be of that class or the assignment in
     * bind throws ClassCastException.
     */
    @NonNull
    public final ColumnLayout columnLayout;
    @NonNull
    public final ImageView imClose;

    private DialogWonderfulShareBinding(@NonNull RelativeLayout rootView, @NonNull ColumnLayout columnLayout, @NonNull ImageView imClose) {
        this.rootView = rootView;
        this.columnLayout = columnLayout;
        this.imClose = imClose;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWonderfulShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWonderfulShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the branch below so that bind gets the layout root instead of the
        // parent.
        final View root = inflater.inflate(R.layout.dialog_wonderful_share, parent, false);

        // A true flag with a null parent fails at addView.
        if(attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DialogWonderfulShareBinding bind(@NonNull View root) {
        int id;

        id = R.id.column_layout;
        final ColumnLayout columnLayout = ViewBindings.findChildViewById(root, id);
        if(columnLayout != null)
        {
            id = R.id.im_close;
            final ImageView imClose = ViewBindings.findChildViewById(root, id);
            if(imClose != null)
            {
                // The cast needs the layout root to be a RelativeLayout.
                return new DialogWonderfulShareBinding((RelativeLayout)root,
                    columnLayout, imClose);
            }
        }

        // If column_layout is missing, im_close is never checked and only column_layout is named.
        final String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
