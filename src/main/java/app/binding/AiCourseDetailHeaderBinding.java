/*
 * Binds the course package detail header layout: a cover image and a message text inside a linear
 * root. bind checks each required view in turn and either returns a binding holding all of them or
 * throws, naming the first id it could not find. The inflate overloads inflate the layout and then
 * defer to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.harmony.R;

/**
 * AI课程包详情页的头部封面部分
 */
public final class AiCourseDetailHeaderBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WebImageView coverImage;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView messageText;

    private AiCourseDetailHeaderBinding(@NonNull LinearLayout rootView, @NonNull WebImageView coverImage,
                                        @NonNull LinearLayout container, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.container = container;
        this.messageText = messageText;
    }

    @NonNull
    public static AiCourseDetailHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id in id, so when any check fails control falls out of this
        // block with id still naming the missing view; for example, a found cover with an absent
        // message leaves id at tv_msg.
        missingId:
        {
            id = R.id.iv_cover;
            WebImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage != null) {
                // container and the root field end up as the same LinearLayout instance, both
                // taken from rootView rather than from a child lookup.
                LinearLayout container = (LinearLayout) rootView;
                id = R.id.tv_msg;
                TextView messageText = ViewBindings.findChildViewById(rootView, id);
                if (messageText != null) {
                    return new AiCourseDetailHeaderBinding((LinearLayout) rootView, coverImage,
                            container, messageText);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AiCourseDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiCourseDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflating against parent with attachToRoot false lets the inflater build layout params
        // from parent, while the flag below decides whether to attach.
        View root = inflater.inflate(R.layout.aicourse_package_detail_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
