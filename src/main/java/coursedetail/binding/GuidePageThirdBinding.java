/*
 * Binds the third guide page layout: a ConstraintLayout root with two required children, an
 * ImageView under iv_bg and a TextView under tv_skip. inflate builds the view tree and delegates
 * to bind. bind resolves both children and is the only caller of the private constructor, so every
 * instance holds non-null references to all three views.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;

/**
 * Binding for {@code R.layout.layout_hll_guide_phone_page_third}.
 */
public final class GuidePageThirdBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final TextView tvSkip;

    private GuidePageThirdBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivBg,
        @NonNull TextView tvSkip) {
        this.root = root;
        this.ivBg = ivBg;
        this.tvSkip = tvSkip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static GuidePageThirdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuidePageThirdBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root parent-derived layout params;
        // the attach, if any, is the addView below and needs a non-null parent.
        View root = inflater.inflate(
            R.layout.layout_hll_guide_phone_page_third, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuidePageThirdBinding bind(@NonNull View rootView) {
        // Looks up each required child; the id of the first missing one is reported.
        int id;
        // Lookups run iv_bg then tv_skip, and id is overwritten before each. If both are missing
        // the message names iv_bg; if only tv_skip is missing it names tv_skip.
        missingId: {
            id = R.id.iv_bg;
            // findChildViewById returns null when no view with this id is found. The typed local
            // sets the expected class, so a view of another type under iv_bg throws
            // ClassCastException here instead of being reported as missing.
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.tv_skip;
            TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
            if (tvSkip == null) {
                break missingId;
            }

            return new GuidePageThirdBinding((ConstraintLayout) rootView, ivBg, tvSkip);
        }
        // Reached only through a break; getResourceName turns the numeric id into the
        // package:id/name form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
