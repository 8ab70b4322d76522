/*
 * Inflates a layout whose top-level view is a ScrollView and binds seven of its descendants: three
 * ImageViews, three TextViews and a RelativeLayout. bind works through the ids in a fixed order,
 * stops at the first that finds nothing, and builds the holder only after all seven are found;
 * every field is final and set once.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R2;

public final class QrCodeBinding implements ViewBinding {
    @NonNull
    private final ScrollView root;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView codeImage;
    @NonNull
    public final ImageView cancelImage;
    @NonNull
    public final TextView nameText;
    /**
     * Found by id below the ScrollView, so this is a different object from the one getRoot returns
     * even though its id is named root.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView saveText;
    @NonNull
    public final TextView shareText;
    private QrCodeBinding(@NonNull ScrollView root, @NonNull ImageView avatarImage,
                          @NonNull ImageView codeImage, @NonNull ImageView cancelImage,
                          @NonNull TextView nameText, @NonNull RelativeLayout rootLayout,
                          @NonNull TextView saveText, @NonNull TextView shareText) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.codeImage = codeImage;
        this.cancelImage = cancelImage;
        this.nameText = nameText;
        this.rootLayout = rootLayout;
        this.saveText = saveText;
        this.shareText = shareText;
    }
    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }
    @NonNull
    public static QrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }
    @NonNull
    public static QrCodeBinding inflateAttached(@NonNull LayoutInflater inflater, 
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout's own ScrollView, which bind
        // casts; with true the inflater would return the parent instead.
        View view = inflater.inflate(R2.layout.qrcode_activity_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
    @NonNull
    public static QrCodeBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // The avatar is looked up first, so it is the id reported whenever it is missing,
            // whichever other views are also absent.
            id = R2.id.avatar;
            ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (avatarImage == null) {
                break missingId;
            }
            id = R2.id.code;
            ImageView codeImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (codeImage == null) {
                break missingId;
            }
            id = R2.id.iv_cancle;
            ImageView cancelImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (cancelImage == null) {
                break missingId;
            }
            id = R2.id.name;
            TextView nameText = (TextView) ViewBindings.findChildViewById(view, id);
            if (nameText == null) {
                break missingId;
            }
            // This lookup searches only the ScrollView's descendants; the ScrollView itself is not
            // matched even if it carried this id.
            id = R2.id.root;
            RelativeLayout rootLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (rootLayout == null) {
                break missingId;
            }
            id = R2.id.save;
            TextView saveText = (TextView) ViewBindings.findChildViewById(view, id);
            if (saveText == null) {
                break missingId;
            }
            id = R2.id.share;
            TextView shareText = (TextView) ViewBindings.findChildViewById(view, id);
            if (shareText == null) {
                break missingId;
            }
            // The three ImageViews and the three TextViews each share a type, so their argument
            // order here is the only thing tying each to the right field.
            return new QrCodeBinding((ScrollView) view, avatarImage, codeImage, cancelImage, nameText,
                rootLayout, saveText, shareText);
        }
        // For example, if only the share text is absent, the six earlier lookups pass and the
        // message ends in id/share.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
