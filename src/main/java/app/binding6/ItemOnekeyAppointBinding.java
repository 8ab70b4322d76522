/*
 * Binds the item_onekey_appoint layout, a RelativeLayout row with images, four text fields and two
 * plain views. bind first takes the root itself as the content field, then looks up ten children
 * by ID in order. It stops at the first absent one and throws with that ID's resource name. When
 * all are found, the private constructor stores them, so rootView and content always refer to the
 * same object.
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
import com.gardenor.basiclib.widget.image.WebImageView;

/**
 * RelativeLayout 的 binding 类
 */
public final class ItemOnekeyAppointBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * The same object as rootView, exposed as its own field. It is not looked up by ID.
     */
    @NonNull
    public final RelativeLayout content;

    /**
     * Bound from R2.id.iv_book_img. The image and text fields below likewise come from the iv_ and
     * tv_ IDs that bind lists.
     */
    @NonNull
    public final ImageView bookImage;

    @NonNull
    public final ImageView checkedIcon;

    /**
     * Typed as WebImageView, so a view with ID iv_tea_pic of another class fails the lookup with
     * ClassCastException.
     */
    @NonNull
    public final WebImageView teaPic;

    @NonNull
    public final RelativeLayout top;

    @NonNull
    public final TextView courseTime;

    @NonNull
    public final TextView courseTitle;

    @NonNull
    public final TextView nowPrice;

    @NonNull
    public final TextView teaName;

    /**
     * This field and footer are plain Views, so the lookup accepts any view class for view_divider
     * and view_foot.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View footer;

    private ItemOnekeyAppointBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout content,
            @NonNull ImageView bookImage,
            @NonNull ImageView checkedIcon,
            @NonNull WebImageView teaPic,
            @NonNull RelativeLayout top,
            @NonNull TextView courseTime,
            @NonNull TextView courseTitle,
            @NonNull TextView nowPrice,
            @NonNull TextView teaName,
            @NonNull View divider,
            @NonNull View footer
    ) {
        this.rootView = rootView;
        this.content = content;
        this.bookImage = bookImage;
        this.checkedIcon = checkedIcon;
        this.teaPic = teaPic;
        this.top = top;
        this.courseTime = courseTime;
        this.courseTitle = courseTitle;
        this.nowPrice = nowPrice;
        this.teaName = teaName;
        this.divider = divider;
        this.footer = footer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOnekeyAppointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOnekeyAppointBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot false keeps the return value as the row's own root, which bind needs; with
        // attachToRoot true the inflater would return parent instead. Attaching is done by addView
        // below, which requires a non-null parent.
        View root = inflater.inflate(R2.layout.item_onekey_appoint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOnekeyAppointBinding bind(@NonNull View rootView) {
        int id;

        // The cast happens before any lookup and outside the labeled block. A root that is not a
        // RelativeLayout therefore fails with ClassCastException even if every child exists.
        RelativeLayout content = (RelativeLayout) rootView;

        // Any null lookup breaks here to the throw. Lookups run in order from iv_book_img to
        // view_foot.
        missingId:
        {
            id = R2.id.iv_book_img;
            ImageView bookImage = ViewBindings.findChildViewById(rootView, id);
            if (bookImage == null) {
                break missingId;
            }

            id = R2.id.iv_checked;
            ImageView checkedIcon = ViewBindings.findChildViewById(rootView, id);
            if (checkedIcon == null) {
                break missingId;
            }

            id = R2.id.iv_tea_pic;
            WebImageView teaPic = ViewBindings.findChildViewById(rootView, id);
            if (teaPic == null) {
                break missingId;
            }

            id = R2.id.top;
            RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            id = R2.id.tv_course_time;
            TextView courseTime = ViewBindings.findChildViewById(rootView, id);
            if (courseTime == null) {
                break missingId;
            }

            id = R2.id.tv_course_title;
            TextView courseTitle = ViewBindings.findChildViewById(rootView, id);
            if (courseTitle == null) {
                break missingId;
            }

            id = R2.id.tv_nowPrice;
            TextView nowPrice = ViewBindings.findChildViewById(rootView, id);
            if (nowPrice == null) {
                break missingId;
            }

            id = R2.id.tv_tea_name;
            TextView teaName = ViewBindings.findChildViewById(rootView, id);
            if (teaName == null) {
                break missingId;
            }

            id = R2.id.view_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R2.id.view_foot;
            View footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as content.
            return new ItemOnekeyAppointBinding(
                    (RelativeLayout) rootView,
                    content, bookImage, checkedIcon, teaPic, top, courseTime, courseTitle, nowPrice, teaName, divider, footer
            );
        }
        // Example: if iv_book_img through tv_nowPrice are found but tv_tea_name is absent, id
        // still holds R2.id.tv_tea_name. The message then ends with that ID's resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
