/*
 * Wraps the layout R2.layout.exp_course_huiben_item_v2 so callers reach its ConstraintLayout root
 * and three child views through typed final fields instead of repeated lookups. Both inflate
 * methods build the view tree and pass it to bind. bind looks up each required child and calls the
 * private constructor only when all three are found. Otherwise it throws, naming the first id that
 * was not found.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R2;

public final class ExpCourseHuibenItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView ivModuleHuiBen;

    @NonNull
    public final ImageView ivModuleHuiBenStart;

    @NonNull
    public final TextView tvModuleHuiBenName;


    private ExpCourseHuibenItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivModuleHuiBen,
            @NonNull ImageView ivModuleHuiBenStart, @NonNull TextView tvModuleHuiBenName) {
        this.root = rootView;
        this.ivModuleHuiBen = ivModuleHuiBen;
        this.ivModuleHuiBenStart = ivModuleHuiBenStart;
        this.tvModuleHuiBenName = tvModuleHuiBenName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ExpCourseHuibenItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent, so the inflated root gets no layout params from a
        // container and is not attached anywhere.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ExpCourseHuibenItemBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is always left false here and done by addView below, so a true attachToParent
        // with a null parent fails with a NullPointerException.
        final View root = inflater.inflate(R2.layout.exp_course_huiben_item_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpCourseHuibenItemBinding bind(@NonNull View rootView) {
        // id of the view currently being looked up, reported if it is missing
        int id;
        // Each lookup assigns id before searching, so breaking out of this labelled block leaves
        // id holding exactly the child that was missing. The success path returns from inside the
        // block and never reaches the throw.
        missingView:
        {
            id = R2.id.iv_module_hui_ben;
            ImageView iv_module_hui_ben = ViewBindings.findChildViewById(rootView, id);
            if (iv_module_hui_ben == null) {
                break missingView;
            }
            id = R2.id.iv_module_hui_ben_start;
            ImageView iv_module_hui_ben_start = ViewBindings.findChildViewById(rootView, id);
            if (iv_module_hui_ben_start == null) {
                break missingView;
            }
            id = R2.id.tv_module_hui_ben_name;
            TextView tv_module_hui_ben_name = ViewBindings.findChildViewById(rootView, id);
            if (tv_module_hui_ben_name == null) {
                break missingView;
            }
            // The cast requires the inflated root to be a ConstraintLayout; any other root type
            // fails here with a ClassCastException.
            return new ExpCourseHuibenItemBinding((ConstraintLayout) rootView, iv_module_hui_ben, iv_module_hui_ben_start,
                    tv_module_hui_ben_name);
        }
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resName);
    }
}
