/*
 * Binds R.layout.activity_hll_detail_guide, whose ConstraintLayout root must contain a ViewPager
 * with id view_pager. inflate creates the tree and passes its root to bind, which either returns
 * the binding or throws naming the missing id.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import com.gardenor.coursedetail.R;

public final class HllDetailGuideBinding implements HasRootView {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final ViewPager viewPager;

    private HllDetailGuideBinding(@NonNull ConstraintLayout root,
            @NonNull ViewPager viewPager) {
        this.root = root;
        this.viewPager = viewPager;
    }

    @NonNull
    public static HllDetailGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HllDetailGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses parent only for layout params and attaches manually, so the binding is always built
        // from the layout root; attachToParent true with a null parent throws on addView.
        View root = inflater.inflate(R.layout.activity_hll_detail_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HllDetailGuideBinding bind(@NonNull View rootView) {
        // With a single required view, id is set once and reused for the error message if the
        // lookup returns null.
        int id = R.id.view_pager;
        ViewPager viewPager = (ViewPager) ViewFinder.findViewInChildren(rootView, id);
        if (viewPager != null) {
            // The cast requires the layout's root element to be a ConstraintLayout; otherwise a
            // ClassCastException is thrown instead of the missing-view error.
            return new HllDetailGuideBinding((ConstraintLayout) rootView, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
