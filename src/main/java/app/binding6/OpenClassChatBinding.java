/*
 * Binds the chat panel layout, whose RelativeLayout root holds a ListView, a RelativeLayout, and
 * two sections wrapped in their own bindings: the unread bar and the action bar. Binding the
 * action bar in turn binds its microphone section, so one bind call here builds three levels of
 * nested bindings over the same view tree. All views are resolved once in bind and kept in final
 * fields.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import openclass.R;

public final class OpenClassChatBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final OpenClassChatUnreadBarBinding unreadBar;

    @NonNull
    public final ListView openClassList;

    @NonNull
    public final RelativeLayout chatList;

    @NonNull
    public final OpenClassChatActionBarBinding actionBar;

    private OpenClassChatBinding(@NonNull RelativeLayout root,
            @NonNull OpenClassChatUnreadBarBinding unreadBar, @NonNull ListView openClassList,
            @NonNull RelativeLayout chatList, @NonNull OpenClassChatActionBarBinding actionBar) {
        this.root = root;
        this.unreadBar = unreadBar;
        this.openClassList = openClassList;
        this.chatList = chatList;
        this.actionBar = actionBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static OpenClassChatBinding bind(@NonNull View view) {
        View unreadBar;
        int id;
        missingId: {
            id = R.id.ll_unread;
            unreadBar = ViewBindings.findChildViewById(view, id);
            if (unreadBar == null) {
                break missingId;
            }
            // The unread bar is bound before the list and the rest are searched, so a view missing
            // inside it aborts first with its own id. Its root must also be a LinearLayout for
            // that inner bind to succeed.
            OpenClassChatUnreadBarBinding binding_unreadBar = OpenClassChatUnreadBarBinding.bind(unreadBar);

            id = R.id.lv_open_class;
            ListView openClassList = ViewBindings.findChildViewById(view, id);
            if (openClassList == null) {
                break missingId;
            }

            id = R.id.rl_chat_list;
            RelativeLayout chatList = ViewBindings.findChildViewById(view, id);
            if (chatList == null) {
                break missingId;
            }

            id = R.id.rl_openclass_btns;
            View actionBar = ViewBindings.findChildViewById(view, id);
            if (actionBar == null) {
                break missingId;
            }
            // This call may throw from OpenClassChatActionBarBinding.bind or, one level deeper,
            // from OpenClassMicBinding.bind. In either case the message names the innermost
            // missing id, not rl_openclass_btns.
            OpenClassChatActionBarBinding binding_actionBar = OpenClassChatActionBarBinding.bind(actionBar);

            return new OpenClassChatBinding((RelativeLayout) view, binding_unreadBar, openClassList,
                    chatList, binding_actionBar);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static OpenClassChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithRoot(inflater, null, false);
    }

    @NonNull
    public static OpenClassChatBinding inflateWithRoot(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for the root's layout params; the view is attached by the
        // addView branch below, which needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_open_class_chat, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
