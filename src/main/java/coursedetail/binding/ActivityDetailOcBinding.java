/*
 * Gives typed access to the views of the activity_detail_oc layout through final fields, so
 * callers avoid repeated id lookups. Both inflate overloads build the tree and pass its root to
 * bind. bind checks each required child id in a fixed order and builds the instance only when
 * every one is found. The top section is wrapped by ActivityDetailOcTopBinding, so its text views
 * are checked as part of this bind.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.appstub.bespoke.MyVerticalScrollView;
import com.gardenor.appstub.bespoke.view.MyHorizontalScrollView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.OcDatePickerView;
import com.gardenor.coursedetail.view.OcTimePickerView;

public final class ActivityDetailOcBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * A nested binding for the included top section rather than a plain view; its own fields reach
     * that section's text views.
     */
    @NonNull
    public final ActivityDetailOcTopBinding ocTop;
    @NonNull
    public final Button btnDoFollow;
    @NonNull
    public final FrameLayout flBottomBar;
    @NonNull
    public final OcDatePickerView ocDatePickerBar;
    @NonNull
    public final OcDatePickerView ocDatePickerView;
    @NonNull
    public final OcTimePickerView ocTimePickerView;
    @NonNull
    public final MyHorizontalScrollView scOcDatePickerBar;
    @NonNull
    public final MyHorizontalScrollView scOcDatePickerView;
    @NonNull
    public final MyVerticalScrollView scOcTop;

    /**
     * Private so that instances come only from bind, which has already confirmed every argument is
     * non-null.
     */
    private ActivityDetailOcBinding(@NonNull RelativeLayout rootView, @NonNull ActivityDetailOcTopBinding ocTop, @NonNull Button btnDoFollow, @NonNull FrameLayout flBottomBar, @NonNull OcDatePickerView ocDatePickerBar, @NonNull OcDatePickerView ocDatePickerView, @NonNull OcTimePickerView ocTimePickerView, @NonNull MyHorizontalScrollView scOcDatePickerBar, @NonNull MyHorizontalScrollView scOcDatePickerView, @NonNull MyVerticalScrollView scOcTop) {
        this.rootView = rootView;
        this.ocTop = ocTop;
        this.btnDoFollow = btnDoFollow;
        this.flBottomBar = flBottomBar;
        this.ocDatePickerBar = ocDatePickerBar;
        this.ocDatePickerView = ocDatePickerView;
        this.ocTimePickerView = ocTimePickerView;
        this.scOcDatePickerBar = scOcDatePickerBar;
        this.scOcDatePickerView = scOcDatePickerView;
        this.scOcTop = scOcTop;
    }

    /**
     * Returns the outermost view of the inflated tree, the one to place on screen or add to a
     * container.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and no attach; without a parent the inflater has no container to create the
     * root's layout params from.
     */
    @NonNull
    public static ActivityDetailOcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDetailOcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent but always false for attach, so parent still shapes the layout params
        // while inflate returns the layout root; with attach true it would return parent, and bind
        // would search the wrong view.
        final View root = inflater.inflate(R.layout.activity_detail_oc, parent, false);

        // When attachToParent is true the parent must be non-null, or addView throws a
        // NullPointerException.
        if(attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityDetailOcBinding bind(@NonNull View root) {
        // Holds the id being sought; a failed lookup leaves it unchanged, so after the chain it
        // names the missing view.
        int id;

        id = R.id.activity_detail_oc_top;
        View topView = ViewBindings.findChildViewById(root, id);
        if(topView != null)
        {
            // Binding the top section here means a missing text view inside it throws from
            // ActivityDetailOcTopBinding.bind before btn_do_follow is looked up.
            final ActivityDetailOcTopBinding ocTop = ActivityDetailOcTopBinding.bind(topView);
            
            id = R.id.btn_do_follow;
            final Button btnDoFollow = ViewBindings.findChildViewById(root, id);
            if(btnDoFollow != null)
            {
                id = R.id.fl_bottom_bar;
                final FrameLayout flBottomBar = ViewBindings.findChildViewById(root, id);
                if(flBottomBar != null)
                {
                    id = R.id.oc_date_picker_bar;
                    final OcDatePickerView ocDatePickerBar = ViewBindings.findChildViewById(root, id);
                    if(ocDatePickerBar != null)
                    {
                        id = R.id.oc_date_picker_view;
                        final OcDatePickerView ocDatePickerView = ViewBindings.findChildViewById(root, id);
                        if(ocDatePickerView != null)
                        {
                            id = R.id.oc_time_picker_view;
                            final OcTimePickerView ocTimePickerView = ViewBindings.findChildViewById(root, id);
                            if(ocTimePickerView != null)
                            {
                                id = R.id.sc_oc_date_picker_bar;
                                final MyHorizontalScrollView scOcDatePickerBar = ViewBindings.findChildViewById(root, id);
                                if(scOcDatePickerBar != null)
                                {
                                    id = R.id.sc_oc_date_picker_view;
                                    final MyHorizontalScrollView scOcDatePickerView = ViewBindings.findChildViewById(root, id);
                                    if(scOcDatePickerView != null)
                                    {
                                        id = R.id.sc_oc_top;
                                        final MyVerticalScrollView scOcTop = ViewBindings.findChildViewById(root, id);
                                        if(scOcTop != null)
                                        {
                                            // Reached only after all nine lookups succeed; the
                                            // cast needs the layout root to be a RelativeLayout
                                            // and throws ClassCastException otherwise.
                                            return new ActivityDetailOcBinding((RelativeLayout)root,
                                                ocTop, btnDoFollow, flBottomBar, ocDatePickerBar, ocDatePickerView, ocTimePickerView, scOcDatePickerBar, scOcDatePickerView, scOcTop);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if fl_bottom_bar is absent, id still equals R.id.fl_bottom_bar, so its resource
        // name goes into the message, and no picker or scroll view is checked.
        final String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
