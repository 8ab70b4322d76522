/*
 * Binds the item_open_class_talk layout, a RelativeLayout row with two images and four text
 * fields. bind looks up img_list and iv_icon, then takes the root itself as content, then looks up
 * the four tv_ IDs. The first ID not found ends the labeled block and is reported in the thrown
 * exception.
 */
package app.binding6;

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

import app.buildconfig.R2;

public final class ItemOpenClassTalkBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Bound from R2.id.img_list; icon comes from R2.id.iv_icon.
     */
    @NonNull
    public final ImageView imgList;

    @NonNull
    public final ImageView icon;

    /**
     * The root view itself, assigned inside bind rather than found by ID, so it always equals
     * rootView.
     */
    @NonNull
    public final RelativeLayout content;

    @NonNull
    public final TextView levelTeacher;

    @NonNull
    public final TextView sender;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView time;

    private ItemOpenClassTalkBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView imgList,
            @NonNull ImageView icon,
            @NonNull RelativeLayout content,
            @NonNull TextView levelTeacher,
            @NonNull TextView sender,
            @NonNull TextView text,
            @NonNull TextView time
    ) {
        this.rootView = rootView;
        this.imgList = imgList;
        this.icon = icon;
        this.content = content;
        this.levelTeacher = levelTeacher;
        this.sender = sender;
        this.text = text;
        this.time = time;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOpenClassTalkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOpenClassTalkBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating detached returns the layout's own root for bind. When attachToParent is true,
        // the root is added via addView, which needs a non-null parent.
        View root = inflater.inflate(R2.layout.item_open_class_talk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOpenClassTalkBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up, so the exception after a break names that ID.
        int id;
        missingId:
        {
            id = R2.id.img_list;
            ImageView imgList = ViewBindings.findChildViewById(rootView, id);
            if (imgList == null) {
                break missingId;
            }

            id = R2.id.iv_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // A root of another class fails here with ClassCastException only after img_list and
            // iv_icon were found. If either was missing, the throw for its ID comes first.
            RelativeLayout content = (RelativeLayout) rootView;

            id = R2.id.tv_level_teacher;
            // Bound from tv_level_teacher. The three TextViews after it come from tv_sender,
            // tv_text and tv_time, in that order.
            TextView levelTeacher = ViewBindings.findChildViewById(rootView, id);
            if (levelTeacher == null) {
                break missingId;
            }

            id = R2.id.tv_sender;
            TextView sender = ViewBindings.findChildViewById(rootView, id);
            if (sender == null) {
                break missingId;
            }

            id = R2.id.tv_text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R2.id.tv_time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            // The first and fourth arguments are both the root view.
            return new ItemOpenClassTalkBinding(
                    (RelativeLayout) rootView,
                    imgList, icon, content, levelTeacher, sender, text, time
            );
        }
        // Example: if tv_sender is missing, the lookups of img_list, iv_icon and tv_level_teacher
        // have already succeeded. The message then ends with the resource name of R2.id.tv_sender.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
