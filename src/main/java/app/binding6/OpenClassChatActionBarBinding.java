/*
 * Binds the chat action bar layout: a LinearLayout root holding two ImageViews and a microphone
 * section, which is itself wrapped in an OpenClassMicBinding. The nested binding is built from the
 * view found under fl_open_mic, so this binding owns a tree of two bindings over one view
 * hierarchy. Views come from an existing view through bind, or from inflating the layout, which
 * then calls bind.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import openclass.R;

public final class OpenClassChatActionBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final OpenClassMicBinding mic;

    @NonNull
    public final ImageView onlyTeaIcon;

    @NonNull
    public final ImageView sendMsgIcon;

    private OpenClassChatActionBarBinding(@NonNull LinearLayout root, @NonNull OpenClassMicBinding mic,
            @NonNull ImageView onlyTeaIcon, @NonNull ImageView sendMsgIcon) {
        this.root = root;
        this.mic = mic;
        this.onlyTeaIcon = onlyTeaIcon;
        this.sendMsgIcon = sendMsgIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static OpenClassChatActionBarBinding bind(@NonNull View view) {
        View mic;
        int id;
        missingId: {
            id = R.id.fl_open_mic;
            mic = ViewBindings.findChildViewById(view, id);
            if (mic == null) {
                break missingId;
            }
            // The mic child is bound at once. A view missing inside it throws from
            // OpenClassMicBinding.bind and names that inner id, before iv_only_tea or
            // iv_open_send_msg are even looked up.
            OpenClassMicBinding binding_mic = OpenClassMicBinding.bind(mic);

            id = R.id.iv_only_tea;
            ImageView onlyTeaIcon = ViewBindings.findChildViewById(view, id);
            if (onlyTeaIcon == null) {
                break missingId;
            }

            id = R.id.iv_open_send_msg;
            ImageView sendMsgIcon = ViewBindings.findChildViewById(view, id);
            if (sendMsgIcon == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups. A root of the wrong type therefore
            // surfaces as ClassCastException only once every child has been found.
            return new OpenClassChatActionBarBinding((LinearLayout) view, binding_mic, onlyTeaIcon,
                    sendMsgIcon);
        }
        // Reached only through a break, so id is the one lookup that returned null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static OpenClassChatActionBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithRoot(inflater, null, false);
    }

    @NonNull
    public static OpenClassChatActionBarBinding inflateWithRoot(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_open_class_chat_action_bar, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
