/*
 * Binds the small class list screen: a sliding tab strip, a text for recent items, a divider and a
 * view pager stacked in a linear root. bind resolves the four required views in a fixed order and
 * throws with the name of the first one absent, so a returned binding never holds a null view. The
 * inflate overloads inflate the layout and then call bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import com.gardenor.harmony.R;

/**
 * 中教小班课列表
 */
public final class ChinaTeacherSmallClassListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final TextView recentText;

    @NonNull
    public final View divider;

    @NonNull
    public final ViewPager viewPager;

    private ChinaTeacherSmallClassListBinding(@NonNull LinearLayout rootView,
                                              @NonNull SlidingTabLayout tabLayout,
                                              @NonNull TextView recentText, @NonNull View divider,
                                              @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.recentText = recentText;
        this.divider = divider;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ChinaTeacherSmallClassListBinding bind(@NonNull View rootView) {
        int id;
        // Every branch that does not reach the return falls through to the throw below. id then
        // holds whichever of ll_tab, tv_recent, v_line or view_pager failed; for example, it is
        // v_line if only the divider is missing.
        missingId:
        {
            id = R.id.ll_tab;
            SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout != null) {
                id = R.id.tv_recent;
                TextView recentText = ViewBindings.findChildViewById(rootView, id);
                if (recentText != null) {
                    id = R.id.v_line;
                    // The divider is kept as a plain View, so a view of any class with the v_line
                    // id satisfies the lookup.
                    View divider = ViewBindings.findChildViewById(rootView, id);
                    if (divider != null) {
                        id = R.id.view_pager;
                        ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
                        if (viewPager != null) {
                            return new ChinaTeacherSmallClassListBinding((LinearLayout) rootView, tabLayout,
                                    recentText, divider, viewPager);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ChinaTeacherSmallClassListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the root is added to parent after inflation, so parent must then be
     * non-null; with false the caller owns attaching it.
     */
    @NonNull
    public static ChinaTeacherSmallClassListBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_china_tercher_small_class_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
