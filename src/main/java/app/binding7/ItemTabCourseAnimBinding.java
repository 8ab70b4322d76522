/*
 * Binds a layout whose root is a RelativeLayout containing a child with the animation id. The root
 * is exposed both through getRoot and as classingCover, which are the same object. bind therefore
 * performs just one lookup and throws a NullPointerException naming that id when the child is
 * absent. The inflate overloads create the tree from the layout resource and pass it to bind.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R2;

public final class ItemTabCourseAnimBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;
    /**
     * Declared as plain View, so any view class under the animation id is accepted.
     */
    @NonNull
    public final View animation;
    @NonNull
    public final RelativeLayout classingCover;

    private ItemTabCourseAnimBinding(@NonNull RelativeLayout rootView, @NonNull View animation,
            @NonNull RelativeLayout rlClassingCover) {
        this.root = rootView;
        this.animation = animation;
        this.classingCover = rlClassingCover;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemTabCourseAnimBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R2.id.animation;
            View animation = ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }

            // The root view itself is the classing cover layout
            RelativeLayout rlClassingCover = (RelativeLayout) rootView;

            // Both casts require the inflated root to be a RelativeLayout; otherwise
            // ClassCastException is thrown before any binding is returned.
            return new ItemTabCourseAnimBinding((RelativeLayout) rootView, animation,
                    rlClassingCover);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemTabCourseAnimBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTabCourseAnimBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R2.layout.item_tab_course_anim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
