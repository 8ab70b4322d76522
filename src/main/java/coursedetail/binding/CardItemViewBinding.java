/*
 * Wraps the cell_card_itemview layout in a typed handle. The inflate overloads build the view tree
 * and pass its root to bind, which finds three child views by id and stores them in final fields
 * next to the root. bind never returns a partly filled binding, so callers can use every field
 * without null checks.
 */
package coursedetail.binding;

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

import com.gardenor.coursedetail.R;

public final class CardItemViewBinding implements ViewBinding {

    /**
     * This is the exact view handed to bind, cast rather than looked up by id, and getRoot returns
     * it unchanged.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final TextView cardNumText;

    private CardItemViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatarImage,
            @NonNull ImageView statusImage, @NonNull TextView cardNumText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.statusImage = statusImage;
        this.cardNumText = cardNumText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-based layout params and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root rather
        // than the parent, and bind receives the right view.
        View root = inflater.inflate(R.layout.cell_card_itemview, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardItemViewBinding bind(@NonNull View rootView) {
        // id holds the first view id that could not be found when the block is left
        int id;
        // Lookups run in a fixed order and stop at the first miss. For example, if iv_card_avatar
        // is found but iv_card_status is not, the break leaves id set to iv_card_status, and the
        // message names that id.
        missingId: {
            id = R.id.iv_card_avatar;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.iv_card_status;
            ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
            if (statusImage == null) {
                break missingId;
            }

            id = R.id.tv_card_num;
            TextView cardNumText = ViewBindings.findChildViewById(rootView, id);
            if (cardNumText == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here, after all three
            // lookups have succeeded.
            return new CardItemViewBinding((RelativeLayout) rootView, avatarImage, statusImage, cardNumText);
        }
        // getResourceName turns the numeric id into its readable package:type/name form for the
        // exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
