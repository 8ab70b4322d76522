/*
 * Binds the view_home_course_recommended_item layout, a RelativeLayout root with an image, a tag
 * container, title and date texts and a plain divider view, to final fields. The two inflate
 * overloads inflate without attaching, optionally add the view to the parent, then call bind. bind
 * looks up the five children in field order and returns a binding only when all exist; otherwise
 * it throws a NullPointerException carrying the resource name of the first missing id.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import app.res2.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;

public final class RecommendedCourseItemBinding implements HasRootView {
    @NonNull
    private final RelativeLayout root;

    /**
     * Declared as a plain View, so the class of the class_diver element in the layout can change
     * without touching this field.
     */
    @NonNull
    public final View classDiver;

    @NonNull
    public final TextView itemDateTextView;

    @NonNull
    public final WebImageView itemImage;

    @NonNull
    public final SequentialLayout itemTags;

    @NonNull
    public final TextView itemTitleTextView;

    private RecommendedCourseItemBinding(@NonNull RelativeLayout root, @NonNull View classDiver,
            @NonNull TextView itemDateTextView, @NonNull WebImageView itemImage,
            @NonNull SequentialLayout itemTags, @NonNull TextView itemTitleTextView) {
        this.root = root;
        this.classDiver = classDiver;
        this.itemDateTextView = itemDateTextView;
        this.itemImage = itemImage;
        this.itemTags = itemTags;
        this.itemTitleTextView = itemTitleTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecommendedCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecommendedCourseItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding by hand keeps parent's layout parameters while leaving
        // attachment to attachToParent; true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.view_home_course_recommended_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecommendedCourseItemBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets every failure share the single throw below; id records which
        // lookup broke out.
        missingId: {
            id = R.id.class_diver;
            View classDiver = ViewFinder.findViewInChildren(rootView, id);
            if (classDiver == null) {
                break missingId;
            }

            id = R.id.item_date_text_view;
            TextView itemDateTextView = ViewFinder.findViewInChildren(rootView, id);
            if (itemDateTextView == null) {
                break missingId;
            }

            id = R.id.item_image;
            WebImageView itemImage = ViewFinder.findViewInChildren(rootView, id);
            if (itemImage == null) {
                break missingId;
            }

            id = R.id.item_tags;
            SequentialLayout itemTags = ViewFinder.findViewInChildren(rootView, id);
            if (itemTags == null) {
                break missingId;
            }

            id = R.id.item_title_text_view;
            TextView itemTitleTextView = ViewFinder.findViewInChildren(rootView, id);
            if (itemTitleTextView == null) {
                break missingId;
            }

            // The root cast assumes the layout's top element is a RelativeLayout; any other type
            // throws ClassCastException here.
            return new RecommendedCourseItemBinding((RelativeLayout) rootView, classDiver,
                    itemDateTextView, itemImage, itemTags, itemTitleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is reported: if item_tags and item_title_text_view were both
        // absent, the message names item_tags because it is checked first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
