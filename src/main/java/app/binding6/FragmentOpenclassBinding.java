/*
 * Holds typed references to the views of the fragment_openclass layout, so callers need no
 * findViewById calls. The inflate overloads build the view tree and pass its root to bind. bind
 * looks up nine required children by ID under a RelativeLayout root. It either builds an instance
 * or throws, naming the first ID it could not find. Every field is final and is set once in the
 * private constructor, so an instance always reflects one successful bind of one view tree.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.buildconfig.R2;
import com.flyco.tablayout.SlidingTabLayout;
import com.gardenor.baseclass.view.OpenClassAvatarView;

public final class FragmentOpenclassBinding implements ViewBinding {

    /**
     * Root of the inflated tree. bind casts whatever view it is given to RelativeLayout, so the
     * layout root must be that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final OpenClassAvatarView avatarView;

    @NonNull
    public final Button btnAcCall;

    @NonNull
    public final View lineDivide;

    @NonNull
    public final SlidingTabLayout llTab;

    @NonNull
    public final RelativeLayout pdfLayout;

    @NonNull
    public final RelativeLayout rlPdfRoot;

    @NonNull
    public final RelativeLayout rlQmHalf;

    @NonNull
    public final View viewPdfNoScroll;

    @NonNull
    public final ViewPager vpOpenCourse;

    /**
     * Private, so instances come only from bind, which has already found every argument before
     * construction.
     */
    private FragmentOpenclassBinding(
            @NonNull RelativeLayout rootView,
            @NonNull OpenClassAvatarView avatarView,
            @NonNull Button btnAcCall,
            @NonNull View lineDivide,
            @NonNull SlidingTabLayout llTab,
            @NonNull RelativeLayout pdfLayout,
            @NonNull RelativeLayout rlPdfRoot,
            @NonNull RelativeLayout rlQmHalf,
            @NonNull View viewPdfNoScroll,
            @NonNull ViewPager vpOpenCourse
    ) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.btnAcCall = btnAcCall;
        this.lineDivide = lineDivide;
        this.llTab = llTab;
        this.pdfLayout = pdfLayout;
        this.rlPdfRoot = rlPdfRoot;
        this.rlQmHalf = rlQmHalf;
        this.viewPdfNoScroll = viewPdfNoScroll;
        this.vpOpenCourse = vpOpenCourse;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOpenclassBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout parameters are not generated from any
        // container and the view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOpenclassBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters for the
        // root from parent and still return the layout's own root. Attaching is left to the check
        // below.
        View root = inflater.inflate(R2.layout.fragment_openclass, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOpenclassBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names exactly the view that
        // was missing.
        int id;
        // Any missing view breaks out of this labeled block straight to the throw below, skipping
        // construction. Lookups run in the listed order and stop at the first failure.
        missingId:
        {
            id = R2.id.avatar_view;
            // findChildViewById infers its return type from the declared variable. A view with
            // this ID but of another class therefore fails with ClassCastException rather than
            // returning null.
            OpenClassAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R2.id.btn_ac_call;
            Button btnAcCall = ViewBindings.findChildViewById(rootView, id);
            if (btnAcCall == null) {
                break missingId;
            }

            id = R2.id.line_divide;
            View lineDivide = ViewBindings.findChildViewById(rootView, id);
            if (lineDivide == null) {
                break missingId;
            }

            id = R2.id.ll_tab;
            SlidingTabLayout llTab = ViewBindings.findChildViewById(rootView, id);
            if (llTab == null) {
                break missingId;
            }

            id = R2.id.pdf_layout;
            RelativeLayout pdfLayout = ViewBindings.findChildViewById(rootView, id);
            if (pdfLayout == null) {
                break missingId;
            }

            id = R2.id.rl_pdf_root;
            RelativeLayout rlPdfRoot = ViewBindings.findChildViewById(rootView, id);
            if (rlPdfRoot == null) {
                break missingId;
            }

            id = R2.id.rl_qm_half;
            RelativeLayout rlQmHalf = ViewBindings.findChildViewById(rootView, id);
            if (rlQmHalf == null) {
                break missingId;
            }

            id = R2.id.view_pdf_no_scroll;
            View viewPdfNoScroll = ViewBindings.findChildViewById(rootView, id);
            if (viewPdfNoScroll == null) {
                break missingId;
            }

            id = R2.id.vp_open_course;
            ViewPager vpOpenCourse = ViewBindings.findChildViewById(rootView, id);
            if (vpOpenCourse == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a RelativeLayout.
            return new FragmentOpenclassBinding(
                    (RelativeLayout) rootView,
                    avatarView, btnAcCall, lineDivide, llTab, pdfLayout, rlPdfRoot, rlQmHalf, viewPdfNoScroll, vpOpenCourse
            );
        }
        // Example: if avatar_view is found but btn_ac_call is not, id still holds
        // R2.id.btn_ac_call. The message then ends with that ID's resource name, in the form
        // package:id/btn_ac_call.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
