/*
 * Binds the fragment_tab_new_school layout: a RelativeLayout root holding a top bar, a
 * pull-to-refresh container, a list and an included sticky header. bind checks the four IDs in
 * order and wraps the header view in its own binding class. It builds the instance only if all
 * four were found; otherwise it throws with the resource name of the first missing ID.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.buildconfig.R2;
import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;

public final class FragmentTabNewSchoolBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Looked up by R2.id.open_class_top_column, not by an ID matching the field name.
     */
    @NonNull
    public final BaseTalkTopBar topBar;

    /**
     * Bound from R2.id.ptr_rv_layout; recyclerView below comes from R2.id.rv_openclass.
     */
    @NonNull
    public final PtrClassicFrameLayout refreshLayout;

    @NonNull
    public final RecyclerViewFinal recyclerView;

    /**
     * A binding of the included layout rather than a raw view, so the header's children are
     * reached as stickHeader's own fields.
     */
    @NonNull
    public final OpenClassStickyHeaderBinding stickHeader;

    private FragmentTabNewSchoolBinding(
            @NonNull RelativeLayout rootView,
            @NonNull BaseTalkTopBar topBar,
            @NonNull PtrClassicFrameLayout refreshLayout,
            @NonNull RecyclerViewFinal recyclerView,
            @NonNull OpenClassStickyHeaderBinding stickHeader
    ) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.stickHeader = stickHeader;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTabNewSchoolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTabNewSchoolBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // With attachToRoot true the inflater would return parent instead of the layout root, so
        // attaching is done separately and bind always gets the root. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R2.layout.fragment_tab_new_school, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTabNewSchoolBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R2.id.open_class_top_column;
            BaseTalkTopBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R2.id.ptr_rv_layout;
            PtrClassicFrameLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R2.id.rv_openclass;
            RecyclerViewFinal recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R2.id.stick_header;
            // Found as a plain View first, so a missing header is reported under stick_header
            // before its binding is created.
            View _stickHeader = ViewBindings.findChildViewById(rootView, id);
            if (_stickHeader == null) {
                break missingId;
            }
            // Hands only this subtree to the header's binding class, which does the lookups for
            // the header's inner views.
            OpenClassStickyHeaderBinding stickHeader = OpenClassStickyHeaderBinding.bind(_stickHeader);

            return new FragmentTabNewSchoolBinding(
                    (RelativeLayout) rootView,
                    topBar, refreshLayout, recyclerView, stickHeader
            );
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // The message carries the resource name of whichever of the four IDs was tried last, which
        // is the one that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
