/*
 * Gives typed access to the views of one AI-course detail item: a cover image, two status labels
 * and the course name. Creation runs inflate, then inflateWithParent, then bind. bind checks that
 * every required child exists before the private constructor runs, so a returned binding never
 * holds a null field. The root is a RelativeLayout, and container refers to that same root object,
 * not to a separate child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.harmony.R2;

public final class ItemAiCourseDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final WebImageView itemCover;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView statusComplete;
    @NonNull
    public final TextView statusStudy;
    @NonNull
    public final TextView tvCourseName;

    private ItemAiCourseDetailBinding(@NonNull RelativeLayout rootView, @NonNull WebImageView itemCover, @NonNull RelativeLayout container, @NonNull TextView statusComplete, @NonNull TextView statusStudy, @NonNull TextView tvCourseName) {
        this.root = rootView;
        this.itemCover = itemCover;
        this.container = container;
        this.statusComplete = statusComplete;
        this.statusStudy = statusStudy;
        this.tvCourseName = tvCourseName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemAiCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the inflater no container to build layout params from, so layout_
        // attributes on the root element are not applied.
        return inflateWithParent(inflater,null,false);
    }

    @NonNull
    public static ItemAiCourseDetailBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView afterwards lets parent supply layout params
        // without attaching during inflation; when attachToParent is true, parent must be
        // non-null.
        View viewRoot = inflater.inflate(com.gardenor.harmony.R2.layout.item_ai_course_detail, parent, false);
        if (attachToParent){
            parent.addView(viewRoot);
        }
        return  bind(viewRoot);
    }

    @NonNull
    public static ItemAiCourseDetailBinding bind(@NonNull View view) {

        // id is reassigned before every lookup, so on failure it still holds the first id not
        // found: if item_cover exists but status_compelete does not, the message names
        // status_compelete and the last two ids are never searched.
        int id = R2.id.item_cover;
        WebImageView itemCover = ViewBindings.findChildViewById(view, id);
        if (itemCover != null){
            // container is the root cast again, so it and getRoot() return the same object.
            RelativeLayout container = (RelativeLayout) view;
            id = R2.id.status_compelete;
            TextView statusComplete = ViewBindings.findChildViewById(view, id);
            if (statusComplete != null){
                id = R2.id.status_study;
                TextView statusStudy = ViewBindings.findChildViewById(view, id);
                if (statusStudy != null){
                    id = R2.id.tv_course_name;
                    TextView tvCourseName = ViewBindings.findChildViewById(view, id);
                    if (tvCourseName != null){
                        return new ItemAiCourseDetailBinding((RelativeLayout) view,itemCover,container,statusComplete,statusStudy,tvCourseName);
                    }
                }
            }
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }
    
}
