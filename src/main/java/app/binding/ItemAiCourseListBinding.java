/*
 * Binds the views of one AI-course list item (a cover image, a course count, a label and a name)
 * to typed fields. inflate and inflateWithParent both end in bind, which resolves each child by id
 * and only then calls the private constructor, so every field is non-null once a binding exists.
 * container is the RelativeLayout root itself rather than a looked-up child.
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

public final class ItemAiCourseListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final WebImageView itemCover;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView tvCourseCount;
    @NonNull
    public final TextView tvCourseLabel;
    @NonNull
    public final TextView tvCourseName;

    private ItemAiCourseListBinding(@NonNull RelativeLayout rootView, @NonNull WebImageView itemCover, @NonNull RelativeLayout container, @NonNull TextView tvCourseCount, @NonNull TextView tvCourseLabel, @NonNull TextView tvCourseName) {
        this.root = rootView;
        this.itemCover = itemCover;
        this.container = container;
        this.tvCourseCount = tvCourseCount;
        this.tvCourseLabel = tvCourseLabel;
        this.tvCourseName = tvCourseName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemAiCourseListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflateWithParent with no parent and no attaching; the returned root is not yet
        // part of any view hierarchy.
        return inflateWithParent(inflater,null,false);
    }

    @NonNull
    public static ItemAiCourseListBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false; attaching, when requested, happens below through
        // addView, which throws NullPointerException if parent is null.
        View viewRoot = inflater.inflate(com.gardenor.harmony.R2.layout.item_ai_course_list, parent, false);
        if (attachToParent){
            parent.addView(viewRoot);
        }
        return  bind(viewRoot);
    }

    @NonNull
    public static ItemAiCourseListBinding bind(@NonNull View view) {

        // Lookups run in a fixed order and stop at the first miss, with id left at the missing id;
        // if tv_course_label is absent, the exception reads "Missing required view with ID: "
        // followed by that id's full resource name as getResourceName formats it.
        int id = R2.id.item_cover;
        WebImageView itemCover = ViewBindings.findChildViewById(view, id);
        if (itemCover != null){
            // Same object as the root; a root that is not a RelativeLayout fails here with
            // ClassCastException.
            RelativeLayout container = (RelativeLayout) view;
            id = R2.id.tv_course_count;
            TextView tvCourseCount = ViewBindings.findChildViewById(view, id);
            if (tvCourseCount != null){
                id = R2.id.tv_course_label;
                TextView tvCourseLabel = ViewBindings.findChildViewById(view, id);
                if (tvCourseLabel != null){
                    id = R2.id.tv_course_name;
                    TextView tvCourseName = ViewBindings.findChildViewById(view, id);
                    if (tvCourseName != null){
                        return new ItemAiCourseListBinding((RelativeLayout) view,itemCover,container,tvCourseCount,tvCourseLabel,tvCourseName);
                    }
                }
            }
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }
    
}
