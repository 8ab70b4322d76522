/*
 * Wraps the layout_hll_guide_pad_page_first layout, which has a ConstraintLayout root. inflate
 * builds the tree and passes its root to bind. bind finds the iv_bg and tv_skip children and
 * stores them in public final fields. It fails with a NullPointerException naming the first id it
 * cannot find.
 */
package coursedetail.binding;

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

import com.gardenor.coursedetail.R;

public final class GuidePageFirstBinding implements ViewBinding {

    /**
     * This is the view passed to bind, cast to ConstraintLayout, and getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final TextView skipText;

    private GuidePageFirstBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView backgroundImage, @NonNull TextView skipText) {
        this.rootLayout = rootLayout;
        this.backgroundImage = backgroundImage;
        this.skipText = skipText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static GuidePageFirstBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuidePageFirstBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the returned view is the layout root. Attaching is handled
        // separately just below.
        View root = inflater.inflate(R.layout.layout_hll_guide_pad_page_first, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuidePageFirstBinding bind(@NonNull View rootView) {
        // id holds the first view id that could not be found when the block is left
        int id;
        missingId: {
            // iv_bg is checked before tv_skip. If both are absent, only iv_bg is named in the
            // exception.
            id = R.id.iv_bg;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.tv_skip;
            TextView skipText = ViewBindings.findChildViewById(rootView, id);
            if (skipText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
            return new GuidePageFirstBinding((ConstraintLayout) rootView, backgroundImage, skipText);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
