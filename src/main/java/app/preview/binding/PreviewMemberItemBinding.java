/*
 * View binding for one member row, layout_preview_class_member_item: a LinearLayout root holding
 * an avatar image plus name and star text views, which bind resolves in that order.
 */
package app.preview.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.previewclass.R;

public final class PreviewMemberItemBinding implements ViewBinding {

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView starText;

    @NonNull
    private final LinearLayout rootView;

    private PreviewMemberItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarView,
            @NonNull TextView nameText, @NonNull TextView starText) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.starText = starText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreviewMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreviewMemberItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_preview_class_member_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreviewMemberItemBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so the error path knows which of iv_avatar, tv_name or
        // tv_star was missing first.
        int id;
        missingId: {
            id = R.id.iv_avatar;
            ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView != null) {
                id = R.id.tv_name;
                TextView nameText = ViewBindings.findChildViewById(rootView, id);
                if (nameText != null) {
                    id = R.id.tv_star;
                    TextView starText = ViewBindings.findChildViewById(rootView, id);
                    if (starText != null) {
                        // Only reached when all three children exist. A root that is not a
                        // LinearLayout fails here with ClassCastException.
                        return new PreviewMemberItemBinding((LinearLayout) rootView, avatarView, nameText,
                                starText);
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // Example: a row with an avatar but no tv_name exits with id set to R.id.tv_name, and
        // tv_star is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
