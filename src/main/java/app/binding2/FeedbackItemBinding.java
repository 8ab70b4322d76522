/*
 * Binds a layout with a RelativeLayout root to an ImageView and a TextView found by id, returning
 * an immutable holder from bind or throwing if either is missing.
 */
package app.binding2;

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

import com.gardenor.account.R2;

public final class FeedbackItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final ImageView checkedImage;
    @NonNull
    public final TextView headerText;
    private FeedbackItemBinding(@NonNull RelativeLayout root,
                                @NonNull ImageView checkedImage, @NonNull TextView headerText) {
        this.root = root;
        this.checkedImage = checkedImage;
        this.headerText = headerText;
    }
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
    @NonNull
    public static FeedbackItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }
    @NonNull
    public static FeedbackItemBinding inflateAttached(@NonNull LayoutInflater inflater, 
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the result is the layout's root even when a parent
        // is given; the optional addView then attaches it.
        View view = inflater.inflate(R2.layout.feedback_item_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
    @NonNull
    public static FeedbackItemBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // The image is checked first, so when both views are absent the exception names
            // checked_img, not header_text.
            id = R2.id.checked_img;
            ImageView checkedImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (checkedImage == null) {
                break missingId;
            }
            id = R2.id.header_text;
            TextView headerText = (TextView) ViewBindings.findChildViewById(view, id);
            if (headerText == null) {
                break missingId;
            }
            // findChildViewById searches the root's children and their subtrees, not the root
            // itself, so both views must sit below the RelativeLayout cast here.
            return new FeedbackItemBinding((RelativeLayout) view, checkedImage, headerText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
