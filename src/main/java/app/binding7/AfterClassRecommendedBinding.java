/*
 * Wraps the view_after_class_recommended layout in an object whose final fields point at its title
 * bar, an included section, a homework container, a pager indicator and a ViewPager. Both inflate
 * overloads funnel into bind, which can also take a root that was inflated elsewhere. bind looks
 * up each child by ID in a fixed order and builds the instance only when all five lookups return a
 * view. The first lookup that comes back null ends the chain, and the method throws with that
 * child's resource name.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import app.res2.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.gardenor.course.view.ModuleTitleBar;
import com.gardenor.course.view.ViewPagerIndicator;

public final class AfterClassRecommendedBinding implements HasRootView {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ModuleTitleBar afterClassTitleBar;

    /**
     * Holds a nested binding built from the view with ID finished, so that section's children are
     * reached through its own binding object.
     */
    @NonNull
    public final AfterClassNothingBinding finishedBinding;

    @NonNull
    public final LinearLayout homeworkLayout;

    @NonNull
    public final ViewPagerIndicator indicator;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Private, so instances come only from bind, after each argument has passed its null check.
     */
    private AfterClassRecommendedBinding(@NonNull LinearLayout rootView,
            @NonNull ModuleTitleBar afterClassTitleBar,
            @NonNull AfterClassNothingBinding finished, @NonNull LinearLayout homework,
            @NonNull ViewPagerIndicator indicator, @NonNull ViewPager viewPager) {
        this.root = rootView;
        this.afterClassTitleBar = afterClassTitleBar;
        this.finishedBinding = finished;
        this.homeworkLayout = homework;
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AfterClassRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AfterClassRecommendedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater derive layout params from the
        // parent while leaving attachment to the next step; with a null parent the root gets no
        // parent-derived params.
        View root = inflater.inflate(R.layout.view_after_class_recommended, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AfterClassRecommendedBinding bind(@NonNull View rootView) {
        // Tracks the ID of the lookup in progress, so after a break the error names the exact
        // child that was missing.
        int id;
        missingId:   {
            id = R.id.after_class_title_bar;
            ModuleTitleBar afterClassTitleBar = ViewFinder.findViewInChildren(rootView, id);
            if (afterClassTitleBar == null) {
                break missingId;
            }

            View finished;
            // The ID is assigned inside the argument, so it is current before the lookup, just as
            // in the other steps.
            finished = ViewFinder.findViewInChildren(rootView, id = R.id.finished);
            if (finished == null) {
                break missingId;
            }
            // The nested bind runs only after the null check above, so it always receives a real
            // view.
            AfterClassNothingBinding finishedBinding = AfterClassNothingBinding.bind(finished);

            id = R.id.homework;
            LinearLayout homeworkLayout = ViewFinder.findViewInChildren(rootView, id);
            if (homeworkLayout == null) {
                break missingId;
            }

            id = R.id.indicator;
            ViewPagerIndicator indicator = ViewFinder.findViewInChildren(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewFinder.findViewInChildren(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout.
            return new AfterClassRecommendedBinding((LinearLayout) rootView, afterClassTitleBar, finishedBinding, homeworkLayout, indicator, viewPager);
        }
        // Reached only through a break. For example, if the homework view is absent, id still
        // holds R.id.homework, and getResourceName turns it into the full package:type/entry name
        // used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
