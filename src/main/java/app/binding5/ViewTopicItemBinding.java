/*
 * Binds the view_topic_item layout: an icon ImageView and a text TextView found beneath a
 * ConstraintLayout root. inflate creates the views and hands the root to bind. bind looks up the
 * two children in order and either builds the binding or throws, naming the first one that is
 * absent.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.chatgpt.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTopicItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView topicIcon;

    /**
     * itemLayout is the root view itself, so this field and getRoot() return the same object.
     */
    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final TextView topicText;

    private ViewTopicItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView topicIcon,
            @NonNull ConstraintLayout itemLayout, @NonNull TextView topicText) {
        this.rootView = rootView;

        this.topicIcon = topicIcon;

        this.itemLayout = itemLayout;

        this.topicText = topicText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTopicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_topic_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTopicItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup stores its id in id first, so a null result followed by break leaves id
            // naming the missing view. If the icon is found but tv_topic_item_text is not, the
            // message names tv_topic_item_text.
            id = R.id.iv_conversation_topic_icon;
            ImageView topicIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (topicIcon != null) {
                // This cast throws ClassCastException if rootView is not a ConstraintLayout.
                ConstraintLayout itemLayout = (ConstraintLayout) rootView;
                id = R.id.tv_topic_item_text;
                TextView topicText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (topicText != null) {
                    return new ViewTopicItemBinding((ConstraintLayout) rootView, topicIcon, itemLayout, topicText);
                }
                break missingId;
            }
            break missingId;
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
