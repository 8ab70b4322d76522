/*
 * Binds the act_teacher_evaluate_list_b layout, a LinearLayout root holding a top bar, a back
 * icon, a sliding tab strip and a ViewPager. inflate builds the view tree and passes it to bind.
 * bind looks up def_title, iv_left_back, ll_tab and vp_pager in that order and builds the binding
 * only when all four are present. If a child is absent, bind throws a NullPointerException naming
 * the first id not found.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.gardenor.basiclib.widget.BaseTalkTopBar;

public final class TeacherEvaluateListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * BaseTalkTopBar found under id def_title.
     */
    @NonNull
    public final BaseTalkTopBar topBar;

    /**
     * ImageView found under id iv_left_back.
     */
    @NonNull
    public final ImageView leftBackIcon;

    /**
     * Tab strip found under id ll_tab.
     */
    @NonNull
    public final SlidingTabLayout tabLayout;

    /**
     * Pager found under id vp_pager.
     */
    @NonNull
    public final ViewPager viewPager;

    private TeacherEvaluateListBinding(@NonNull LinearLayout rootView,
                                       @NonNull BaseTalkTopBar topBar,
                                       @NonNull ImageView leftBackIcon,
                                       @NonNull SlidingTabLayout tabLayout,
                                       @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.leftBackIcon = leftBackIcon;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TeacherEvaluateListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeacherEvaluateListBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while the attach is manual; attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(app.res.R2.layout.act_teacher_evaluate_list_b, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TeacherEvaluateListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id tracks the lookup in progress. With the top bar and back icon found but ll_tab
            // absent, the exception names ll_tab.
            id = app.res.R2.id.def_title;
            BaseTalkTopBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar != null) {
                id = app.res.R2.id.iv_left_back;
                ImageView leftBackIcon = ViewBindings.findChildViewById(rootView, id);
                if (leftBackIcon != null) {
                    id = app.res.R2.id.ll_tab;
                    SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
                    if (tabLayout != null) {
                        id = app.res.R2.id.vp_pager;
                        ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
                        // A null from this last lookup breaks out explicitly, while nulls from the
                        // earlier lookups reach the throw by leaving their nested ifs.
                        if (viewPager == null) {
                            break missingId;
                        }

                        // The LinearLayout cast happens only after all four children are found.
                        return new TeacherEvaluateListBinding((LinearLayout) rootView, topBar,
                                leftBackIcon, tabLayout, viewPager);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
