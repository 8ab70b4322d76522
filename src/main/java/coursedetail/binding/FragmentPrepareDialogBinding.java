/*
 * Gives typed access to the fragment_prepare_dialog layout. Callers either inflate through this
 * class or pass an already inflated root to bind. bind checks seven child ids in a fixed order and
 * keeps each found view in a public final field. If any id is missing, bind throws a
 * NullPointerException naming that id. The result is that an instance exists only when the full
 * view set is present.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;

public final class FragmentPrepareDialogBinding implements ViewBinding {

    /**
     * This is the root passed to bind, cast to LinearLayout and not found by id, so getRoot
     * returns that same object.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView loopImage;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final ImageView playWholeImage;

    @NonNull
    public final RelativeLayout playWholeLayout;

    @NonNull
    public final ScrollView scrollView;

    /**
     * This field is typed as a plain View, so the top_line id passes whatever widget class it
     * belongs to.
     */
    @NonNull
    public final View topLineView;

    private FragmentPrepareDialogBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView loopImage,
            @NonNull LinearLayout layout, @NonNull LinearLayout containerLayout,
            @NonNull ImageView playWholeImage, @NonNull RelativeLayout playWholeLayout,
            @NonNull ScrollView scrollView, @NonNull View topLineView) {
        this.rootLayout = rootLayout;
        this.loopImage = loopImage;
        this.layout = layout;
        this.containerLayout = containerLayout;
        this.playWholeImage = playWholeImage;
        this.playWholeLayout = playWholeLayout;
        this.scrollView = scrollView;
        this.topLineView = topLineView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentPrepareDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root stays detached and has no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPrepareDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent while still returning the layout root itself.
        View root = inflater.inflate(R.layout.fragment_prepare_dialog, parent, false);
        if (attachToParent) {
            // The caller must supply a non-null parent whenever attachToParent is true, or addView
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPrepareDialogBinding bind(@NonNull View rootView) {
        // id holds the first view id that could not be found when the block is left
        int id;
        missingId: {
            // The first missing id ends the search. For example, if iv_loop and layout are present
            // but ll_container is absent, the exception names ll_container and the last four ids
            // are never looked up.
            id = R.id.iv_loop;
            ImageView loopImage = ViewBindings.findChildViewById(rootView, id);
            if (loopImage == null) {
                break missingId;
            }

            id = R.id.layout;
            // findChildViewById returns whatever type is assigned, so a view of another class
            // under this id throws ClassCastException at this assignment.
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.play_whole_img;
            ImageView playWholeImage = ViewBindings.findChildViewById(rootView, id);
            if (playWholeImage == null) {
                break missingId;
            }

            id = R.id.play_whole_layout;
            RelativeLayout playWholeLayout = ViewBindings.findChildViewById(rootView, id);
            if (playWholeLayout == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.top_line;
            View topLineView = ViewBindings.findChildViewById(rootView, id);
            if (topLineView == null) {
                break missingId;
            }

            // This line is reached only after all seven lookups succeed. If the root is not a
            // LinearLayout, the cast throws ClassCastException.
            return new FragmentPrepareDialogBinding((LinearLayout) rootView, loopImage,
                    layout, containerLayout, playWholeImage, playWholeLayout, scrollView, topLineView);
        }
        // id still holds the lookup that failed, and getResourceName turns it into a readable name
        // for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
