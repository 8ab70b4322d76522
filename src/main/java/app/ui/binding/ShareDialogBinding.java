/*
 * Binds the share_dialog layout: a title, a share area, and six share entries. Each entry is a
 * text, an icon and the LinearLayout around them, for class, copy, QQ, timeline, WeChat and Weibo.
 * inflate creates the tree, attaches it only if asked, and calls bind. bind casts the root first,
 * then looks up eighteen child ids in a fixed order. It throws with the first missing id, or
 * builds the binding with all twenty-two fields filled.
 */
package app.ui.binding;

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
import h5.R;

public final class ShareDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * The same object as root. bind takes both from the one root view.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Each share entry has three fields: a text under the base id, an icon under the id ending in
     * _img, and a layout under the id ending in _layout.
     */
    @NonNull
    public final TextView shareClassText;

    @NonNull
    public final ImageView shareClassIcon;

    @NonNull
    public final LinearLayout shareClassLayout;

    @NonNull
    public final TextView shareCopyText;

    @NonNull
    public final ImageView shareCopyIcon;

    @NonNull
    public final LinearLayout shareCopyLayout;

    /**
     * The title and shareLayout are the only looked-up fields outside the six entries.
     */
    @NonNull
    public final TextView shareDialogTitle;

    @NonNull
    public final LinearLayout shareLayout;

    @NonNull
    public final TextView shareQqText;

    @NonNull
    public final ImageView shareQqIcon;

    @NonNull
    public final LinearLayout shareQqLayout;

    @NonNull
    public final TextView shareTimelineText;

    @NonNull
    public final ImageView shareTimelineIcon;

    @NonNull
    public final LinearLayout shareTimelineLayout;

    @NonNull
    public final TextView shareWechatText;

    @NonNull
    public final ImageView shareWechatIcon;

    @NonNull
    public final LinearLayout shareWechatLayout;

    @NonNull
    public final TextView shareWeiboText;

    @NonNull
    public final ImageView shareWeiboIcon;

    @NonNull
    public final LinearLayout shareWeiboLayout;

    /**
     * Parameters must keep the same order as the call in bind. Many of them share a type, so
     * swapping two TextViews or two LinearLayouts would still compile but put views in the wrong
     * fields.
     */
    private ShareDialogBinding(@NonNull LinearLayout root, @NonNull LinearLayout rootLayout,
            @NonNull TextView shareClassText, @NonNull ImageView shareClassIcon,
            @NonNull LinearLayout shareClassLayout, @NonNull TextView shareCopyText,
            @NonNull ImageView shareCopyIcon, @NonNull LinearLayout shareCopyLayout,
            @NonNull TextView shareDialogTitle, @NonNull LinearLayout shareLayout,
            @NonNull TextView shareQqText, @NonNull ImageView shareQqIcon,
            @NonNull LinearLayout shareQqLayout, @NonNull TextView shareTimelineText,
            @NonNull ImageView shareTimelineIcon, @NonNull LinearLayout shareTimelineLayout,
            @NonNull TextView shareWechatText, @NonNull ImageView shareWechatIcon,
            @NonNull LinearLayout shareWechatLayout, @NonNull TextView shareWeiboText,
            @NonNull ImageView shareWeiboIcon, @NonNull LinearLayout shareWeiboLayout) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.shareClassText = shareClassText;
        this.shareClassIcon = shareClassIcon;
        this.shareClassLayout = shareClassLayout;
        this.shareCopyText = shareCopyText;
        this.shareCopyIcon = shareCopyIcon;
        this.shareCopyLayout = shareCopyLayout;
        this.shareDialogTitle = shareDialogTitle;
        this.shareLayout = shareLayout;
        this.shareQqText = shareQqText;
        this.shareQqIcon = shareQqIcon;
        this.shareQqLayout = shareQqLayout;
        this.shareTimelineText = shareTimelineText;
        this.shareTimelineIcon = shareTimelineIcon;
        this.shareTimelineLayout = shareTimelineLayout;
        this.shareWechatText = shareWechatText;
        this.shareWechatIcon = shareWechatIcon;
        this.shareWechatLayout = shareWechatLayout;
        this.shareWeiboText = shareWeiboText;
        this.shareWeiboIcon = shareWeiboIcon;
        this.shareWeiboLayout = shareWeiboLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done separately with addView
        // when requested.
        View root = inflater.inflate(R.layout.share_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareDialogBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which the exception below reports.
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a LinearLayout throws a
            // ClassCastException before any id is checked.
            LinearLayout rootLayout = (LinearLayout) rootView;

            // The lookups follow the constructor order: class, copy, title, share area, QQ,
            // timeline, WeChat, Weibo. For example, if share_qq_img is missing, the first nine
            // lookups succeed and the tenth breaks out with id set to share_qq_img. The exception
            // then names that id, and the later eight are never checked.
            id = R.id.share_class;
            TextView shareClassText = ViewBindings.findChildViewById(rootView, id);
            if (shareClassText == null) {
                break missingId;
            }

            id = R.id.share_class_img;
            ImageView shareClassIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareClassIcon == null) {
                break missingId;
            }

            id = R.id.share_class_layout;
            LinearLayout shareClassLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareClassLayout == null) {
                break missingId;
            }

            id = R.id.share_copy;
            TextView shareCopyText = ViewBindings.findChildViewById(rootView, id);
            if (shareCopyText == null) {
                break missingId;
            }

            id = R.id.share_copy_img;
            ImageView shareCopyIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareCopyIcon == null) {
                break missingId;
            }

            id = R.id.share_copy_layout;
            LinearLayout shareCopyLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareCopyLayout == null) {
                break missingId;
            }

            // The title and the share area are checked after the copy entry and before the QQ
            // entry. A missing title is therefore reported only when all six class and copy views
            // exist.
            id = R.id.share_dialog_title;
            TextView shareDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (shareDialogTitle == null) {
                break missingId;
            }

            id = R.id.share_layout;
            LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareLayout == null) {
                break missingId;
            }

            id = R.id.share_qq;
            TextView shareQqText = ViewBindings.findChildViewById(rootView, id);
            if (shareQqText == null) {
                break missingId;
            }

            id = R.id.share_qq_img;
            ImageView shareQqIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareQqIcon == null) {
                break missingId;
            }

            id = R.id.share_qq_layout;
            LinearLayout shareQqLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareQqLayout == null) {
                break missingId;
            }

            id = R.id.share_timeline;
            TextView shareTimelineText = ViewBindings.findChildViewById(rootView, id);
            if (shareTimelineText == null) {
                break missingId;
            }

            id = R.id.share_timeline_img;
            ImageView shareTimelineIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareTimelineIcon == null) {
                break missingId;
            }

            id = R.id.share_timeline_layout;
            LinearLayout shareTimelineLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareTimelineLayout == null) {
                break missingId;
            }

            id = R.id.share_wechat;
            TextView shareWechatText = ViewBindings.findChildViewById(rootView, id);
            if (shareWechatText == null) {
                break missingId;
            }

            id = R.id.share_wechat_img;
            ImageView shareWechatIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareWechatIcon == null) {
                break missingId;
            }

            id = R.id.share_wechat_layout;
            LinearLayout shareWechatLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareWechatLayout == null) {
                break missingId;
            }

            id = R.id.share_weibo;
            TextView shareWeiboText = ViewBindings.findChildViewById(rootView, id);
            if (shareWeiboText == null) {
                break missingId;
            }

            id = R.id.share_weibo_img;
            ImageView shareWeiboIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareWeiboIcon == null) {
                break missingId;
            }

            id = R.id.share_weibo_layout;
            LinearLayout shareWeiboLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareWeiboLayout == null) {
                break missingId;
            }

            // The root view fills both root and rootLayout. The remaining twenty arguments are the
            // looked-up views in constructor order.
            return new ShareDialogBinding((LinearLayout) rootView, rootLayout, shareClassText,
                    shareClassIcon, shareClassLayout, shareCopyText, shareCopyIcon,
                    shareCopyLayout, shareDialogTitle, shareLayout, shareQqText, shareQqIcon,
                    shareQqLayout, shareTimelineText, shareTimelineIcon, shareTimelineLayout,
                    shareWechatText, shareWechatIcon, shareWechatLayout, shareWeiboText,
                    shareWeiboIcon, shareWeiboLayout);
        }
        // Reached only via a break, so id always holds an id that was actually looked up and not
        // found. getResourceName turns it into a package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
