/*
 * Finds a view by id among the subtrees of a root's children, never matching the root itself, and
 * returns the first hit in child order.
 */
package app.binding.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.IdRes;

/**
 * 在子View中查找指定id的View
 */
public class ViewFinder {

    private ViewFinder() {}

    @Nullable
    public static <T extends View> T findViewInChildren(View root,  @IdRes int id) {

        // Plain views have no children, so the result is null.
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        View v;
        for (int i = 0, count = group.getChildCount(); i < count; i++) {
            v = group.getChildAt(i).findViewById(id);
            if (v != null) {
                return (T) v;
            }
        }
        return null;
    }
}
