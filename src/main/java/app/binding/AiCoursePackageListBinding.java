/*
 * Binds the course package list page: an empty-state text and its enclosing layout, the course
 * list and a top banner, all under a linear root. bind checks the four ids one after another and
 * either returns a binding with every view present or throws an exception naming the first absent
 * one. inflate builds the tree and hands it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;
import com.gardenor.harmony.R;

/**
 * AI课程包列表页面
 */
public final class AiCoursePackageListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final RecyclerViewFinal courseList;

    @NonNull
    public final RelativeLayout emptyLayout;

    @NonNull
    public final LinearLayout topBannerLayout;

    private AiCoursePackageListBinding(@NonNull LinearLayout rootView,
                                       @NonNull TextView emptyView,
                                       @NonNull RecyclerViewFinal courseList,
                                       @NonNull RelativeLayout emptyLayout,
                                       @NonNull LinearLayout topBannerLayout) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.courseList = courseList;
        this.emptyLayout = emptyLayout;
        this.topBannerLayout = topBannerLayout;
    }

    @NonNull
    public static AiCoursePackageListBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order decides which id is reported, because id is overwritten just before each
        // lookup. With all views missing the message names iv_empty, and if only the top banner is
        // absent it names top_banner_layout.
        missingId:
        {
            id = R.id.iv_empty;
            // emptyView is looked up under the iv_empty id yet typed as TextView. The generic
            // findChildViewById takes its type from the assignment, so a view of another class
            // there throws ClassCastException.
            TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView != null) {
                id = R.id.rv_ai_course_list;
                RecyclerViewFinal courseList = ViewBindings.findChildViewById(rootView, id);
                if (courseList != null) {
                    id = R.id.rv_empty;
                    RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
                    if (emptyLayout != null) {
                        id = R.id.top_banner_layout;
                        LinearLayout topBannerLayout = ViewBindings.findChildViewById(rootView, id);
                        if (topBannerLayout != null) {
                            return new AiCoursePackageListBinding((LinearLayout) rootView, emptyView, courseList,
                                    emptyLayout, topBannerLayout);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AiCoursePackageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since attaching calls addView on it.
     */
    @NonNull
    public static AiCoursePackageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_ai_course_package_list, parent, false);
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
