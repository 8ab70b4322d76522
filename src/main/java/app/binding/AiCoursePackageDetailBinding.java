/*
 * Binds the course package detail page: a pull-to-refresh frame and the course list, both looked
 * up under a linear root. bind resolves the two ids in order and fails fast on the first missing
 * one. The inflate overloads produce the view tree and pass it to bind, so every binding returned
 * holds non-null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;
import com.gardenor.harmony.R;

/**
 * AI课程包详情页
 */
public final class AiCoursePackageDetailBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PtrClassicFrameLayout refreshLayout;

    @NonNull
    public final RecyclerViewFinal courseList;

    private AiCoursePackageDetailBinding(@NonNull LinearLayout rootView,
                                         @NonNull PtrClassicFrameLayout refreshLayout,
                                         @NonNull RecyclerViewFinal courseList) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.courseList = courseList;
    }

    @NonNull
    public static AiCoursePackageDetailBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is only a jump target. A failed check leaves it with id set to the
        // refresh layout's id, or to the list's id if the refresh layout was found, and the code
        // after the block turns that id into its resource name for the error message.
        missingId:
        {
            id = R.id.ptr_rv_layout;
            PtrClassicFrameLayout refreshLayout = ViewBindings.findChildViewById(
                    rootView, id);
            if (refreshLayout != null) {
                id = R.id.rv_ai_course_list;
                RecyclerViewFinal courseList = ViewBindings.findChildViewById(
                        rootView, id);
                if (courseList != null) {
                    // The root is cast to LinearLayout only after both lookups succeed; a root of
                    // another type throws ClassCastException.
                    return new AiCoursePackageDetailBinding((LinearLayout) rootView, refreshLayout, courseList);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Without a parent the inflated root gets no parent-derived layout params and stays detached.
     */
    @NonNull
    public static AiCoursePackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiCoursePackageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_aicourse_package_detail, parent, false);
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
