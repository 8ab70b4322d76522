/*
 * Binds R2.layout.view_course_ai, exposing its LinearLayout root, a WebImageView and a TextView as
 * final fields. inflate or inflateWithParent create the tree, and bind checks both children before
 * building the instance. If either child is absent, bind throws with that child's resource name.
 */
package app.binding7;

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

import app.res2.R2;

public final class ViewCourseAiBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final WebImageView itemIcon;

    @NonNull
    public final TextView itemTitle;


    private ViewCourseAiBinding(@NonNull LinearLayout rootView, @NonNull WebImageView itemIcon, @NonNull TextView itemTitle) {
        this.root = rootView;
        this.itemIcon = itemIcon;
        this.itemTitle = itemTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewCourseAiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ViewCourseAiBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent only for layout params; addView attaches the root afterwards
        // when asked, so a true flag with a null parent fails.
        final View root = inflater.inflate(R2.layout.view_course_ai, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCourseAiBinding bind(@NonNull View rootView) {
        // id of the view currently being looked up, reported if it is missing
        int id;
        // item_icon is looked up before item_title, so if both are absent the message names
        // item_icon.
        missingView:
        {
            id = R2.id.item_icon;
            // Assigning the generic lookup result to WebImageView inserts a cast, so a view with
            // this id of another class throws ClassCastException instead of taking the
            // missing-view path.
            WebImageView item_icon = ViewBindings.findChildViewById(rootView, id);
            if (item_icon == null) {
                break missingView;
            }
            id = R2.id.item_title;
            TextView item_title = ViewBindings.findChildViewById(rootView, id);
            if (item_title == null) {
                break missingView;
            }
            // The root must be a LinearLayout for this cast to succeed.
            return new ViewCourseAiBinding((LinearLayout) rootView, item_icon, item_title);
        }
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resName);
    }
}
