/*
 * Binds the views of the dialogfragment_signup_succ layout: a FrameLayout root holding a logo
 * image, a RelativeLayout section, a logout text, four share texts and three plain texts. inflate
 * and inflateAttached create the root and pass it to bind, and bind can also wrap a root inflated
 * elsewhere. bind resolves all ten children by id in a fixed order and throws on the first one
 * absent, so every public field of a built binding is non-null. The binding holds references only
 * and adds no behaviour to the views.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import openclass.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A ViewBinding for layout/dialogfragment_signup_succ.
 */
public final class DialogFragmentSignupSuccBinding implements ViewBinding {

    /**
     * Typed FrameLayout because bind casts the passed view to that class; a root of another class
     * throws ClassCastException there.
     */
    @NonNull
    private final FrameLayout root;

    /**
     * Found under the id imageView1, not under a name matching the field.
     */
    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final RelativeLayout signupSuccLayout;

    @NonNull
    public final TextView logoutText;

    @NonNull
    public final TextView shareQqText;

    @NonNull
    public final TextView shareSinaText;

    @NonNull
    public final TextView shareWechatFriendsText;

    @NonNull
    public final TextView shareWechatGroupText;

    /**
     * firstText, secondText and thirdText map to textView1, textView2 and textView3, in that
     * order.
     */
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    /**
     * Only bind calls this, after every lookup has succeeded, so no argument is null here.
     */
    private DialogFragmentSignupSuccBinding(@NonNull FrameLayout root, @NonNull ImageView logoImage,
                                           @NonNull RelativeLayout signupSuccLayout,
                                           @NonNull TextView logoutText,
                                           @NonNull TextView shareQqText,
                                           @NonNull TextView shareSinaText,
                                           @NonNull TextView shareWechatFriendsText,
                                           @NonNull TextView shareWechatGroupText,
                                           @NonNull TextView firstText, @NonNull TextView secondText,
                                           @NonNull TextView thirdText) {
        this.root = root;
        this.logoImage = logoImage;
        this.signupSuccLayout = signupSuccLayout;
        this.logoutText = logoutText;
        this.shareQqText = shareQqText;
        this.shareSinaText = shareSinaText;
        this.shareWechatFriendsText = shareWechatFriendsText;
        this.shareWechatGroupText = shareWechatGroupText;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * view must be the layout's root, since children are looked up beneath it. Passing one of the
     * children instead makes the lookups of its siblings fail.
     */
    @NonNull
    public static DialogFragmentSignupSuccBinding bind(@NonNull View view) {
        // Id of the view being looked up, reported when it is missing
        int id;
        // On each break the id variable still holds the id just searched for, so the exception
        // names exactly the first missing view. For example, with share_sina absent the lookups
        // stop there and share_wechat_friends is never searched.
        missingId: {
        ImageView logoImage;
        id = R.id.imageView1;
        // Each cast throws ClassCastException, not the missing-view exception, when a view with
        // the id exists but has another class.
        logoImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (logoImage == null) {
            break missingId;
        }

        RelativeLayout signupSuccLayout;
        id = R.id.rel_signup_succ;
        signupSuccLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (signupSuccLayout == null) {
            break missingId;
        }

        TextView logoutText;
        id = R.id.setting_logout;
        logoutText = (TextView) ViewBindings.findChildViewById(view, id);
        if (logoutText == null) {
            break missingId;
        }

        TextView shareQqText;
        id = R.id.share_qq;
        shareQqText = (TextView) ViewBindings.findChildViewById(view, id);
        if (shareQqText == null) {
            break missingId;
        }

        TextView shareSinaText;
        id = R.id.share_sina;
        shareSinaText = (TextView) ViewBindings.findChildViewById(view, id);
        if (shareSinaText == null) {
            break missingId;
        }

        TextView shareWechatFriendsText;
        id = R.id.share_wechat_friends;
        shareWechatFriendsText = (TextView) ViewBindings.findChildViewById(view, id);
        if (shareWechatFriendsText == null) {
            break missingId;
        }

        TextView shareWechatGroupText;
        id = R.id.share_wechat_group;
        shareWechatGroupText = (TextView) ViewBindings.findChildViewById(view, id);
        if (shareWechatGroupText == null) {
            break missingId;
        }

        TextView firstText;
        id = R.id.textView1;
        firstText = (TextView) ViewBindings.findChildViewById(view, id);
        if (firstText == null) {
            break missingId;
        }

        TextView secondText;
        id = R.id.textView2;
        secondText = (TextView) ViewBindings.findChildViewById(view, id);
        if (secondText == null) {
            break missingId;
        }

        TextView thirdText;
        id = R.id.textView3;
        thirdText = (TextView) ViewBindings.findChildViewById(view, id);
        if (thirdText == null) {
            break missingId;
        }

        // The root is cast only now, after all children were found, so a missing child is reported
        // before a wrong root class would be.
        return new DialogFragmentSignupSuccBinding((FrameLayout) view, logoImage, signupSuccLayout,
            logoutText, shareQqText, shareSinaText, shareWechatFriendsText, shareWechatGroupText,
            firstText, secondText, thirdText);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static DialogFragmentSignupSuccBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller adds the returned root wherever it
        // belongs.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentSignupSuccBinding inflateAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is false here so that inflate returns the inflated root, not the parent;
        // the explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.dialogfragment_signup_succ, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
