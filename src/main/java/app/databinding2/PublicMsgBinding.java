/*
 * Binds the layout_public_msg layout: a RelativeLayout root holding a close ImageView, a ListView
 * and a background view. bind looks the three children up by id in a fixed order and throws,
 * naming the first one not found. The fourth field, rlMsg, is the root itself rather than a
 * looked-up child.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import app.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PublicMsgBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView ivMsgClose;

    @NonNull
    public final ListView lvMsg;

    /**
     * The same object that getRoot returns.
     */
    @NonNull
    public final RelativeLayout rlMsg;

    @NonNull
    public final View viewMsgBg;

    private PublicMsgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMsgClose,
            @NonNull ListView lvMsg, @NonNull RelativeLayout rlMsg, @NonNull View viewMsgBg) {
        this.root = rootView;
        this.ivMsgClose = ivMsgClose;
        this.lvMsg = lvMsg;
        this.rlMsg = rlMsg;
        this.viewMsgBg = viewMsgBg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static PublicMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublicMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, then added to parent only on request; that step needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_public_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicMsgBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with this id is missing.
        int id;
        // id trails the lookups, so a break reports the first absent view in the order
        // mIvMsgClose, mLvMsg, view_msg_bg.
        missingId: {
            id = R.id.mIvMsgClose;
            ImageView ivMsgClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMsgClose == null) {
                break missingId;
            }

            id = R.id.mLvMsg;
            ListView lvMsg = (ListView) ViewBindings.findChildViewById(rootView, id);
            if (lvMsg == null) {
                break missingId;
            }

            // Taken straight from rootView with no lookup and no change to id, so it can never be
            // the reported missing view. The cast fails with ClassCastException if the root is not
            // a RelativeLayout.
            RelativeLayout rlMsg = (RelativeLayout) rootView;

            id = R.id.view_msg_bg;
            View viewMsgBg = ViewBindings.findChildViewById(rootView, id);
            if (viewMsgBg == null) {
                break missingId;
            }

            // rootView is passed twice, as root and as rlMsg.
            return new PublicMsgBinding((RelativeLayout) rootView, ivMsgClose, lvMsg, rlMsg,
                    viewMsgBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
