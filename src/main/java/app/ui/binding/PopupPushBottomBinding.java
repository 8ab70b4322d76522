/*
 * Binds the views of the popup_push_bottom layout to typed fields: a close ImageButton, an
 * ImageView and a BridgeWebView. inflate builds the layout and passes its root to bind, which
 * checks the three children in order and throws on the first one that is missing. The root
 * RelativeLayout also serves as the layout field, so getRoot and layout return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import h5.R;

public final class PopupPushBottomBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * rid = mIBtnClose
     */
    @NonNull
    public final ImageButton closeButton;

    /**
     * rid = mIvPic
     */
    @NonNull
    public final ImageView picImageView;

    /**
     * rid = mRlLayout
     */
    @NonNull
    public final RelativeLayout layout;

    /**
     * rid = mWebview
     */
    @NonNull
    public final BridgeWebView webView;

    private PopupPushBottomBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton mIBtnClose, @NonNull ImageView mIvPic, @NonNull RelativeLayout mRlLayout, @NonNull BridgeWebView mWebview) {
        this.rootView = rootView;
        this.closeButton = mIBtnClose;
        this.picImageView = mIvPic;
        this.layout = mRlLayout;
        this.webView = mWebview;
    }

    @NonNull
    public static PopupPushBottomBinding bind(@NonNull View rootView) {
        // rid tracks the ID being checked, so the error can name whichever of the three lookups
        // failed. The root is cast rather than looked up, so it is never the one reported missing.
        int rid;
        rid = R.id.mIBtnClose;
        ImageButton mIBtnClose = ViewBindings.findChildViewById(rootView, rid);
        if (mIBtnClose != null) {
            rid = R.id.mIvPic;
            ImageView mIvPic = ViewBindings.findChildViewById(rootView, rid);
            if (mIvPic != null) {
                // the root view itself is the mRlLayout view
                RelativeLayout mRlLayout = (RelativeLayout) rootView;
                rid = R.id.mWebview;
                BridgeWebView mWebview = ViewBindings.findChildViewById(rootView, rid);
                if (mWebview != null) {
                    return new PopupPushBottomBinding(mRlLayout, mIBtnClose, mIvPic, mRlLayout, mWebview);
                }
            }
        }

        // Example: with mIBtnClose and mIvPic present but mWebview absent, rid is R.id.mWebview
        // and the exception names that ID.
        String resourceName = rootView.getResources().getResourceName(rid);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @NonNull
    public static PopupPushBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupPushBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added by hand, so bind always receives the layout
        // root. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.popup_push_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
