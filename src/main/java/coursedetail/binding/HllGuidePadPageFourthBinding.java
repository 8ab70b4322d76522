/*
 * Binds the layout_hll_guide_pad_page_fourth layout: a ConstraintLayout root holding a Button, an
 * ImageView and a TextView. inflate creates the view tree and passes it to bind. bind finds the
 * three children by id and throws with the resource name of the first missing id, so a returned
 * binding has all three fields set.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.gardenor.coursedetail.R;

public final class HllGuidePadPageFourthBinding implements HasRootView {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Button btnRead;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final TextView tvSkip;

    private HllGuidePadPageFourthBinding(@NonNull ConstraintLayout root, @NonNull Button btnRead,
            @NonNull ImageView ivBg, @NonNull TextView tvSkip) {
        this.root = root;
        this.btnRead = btnRead;
        this.ivBg = ivBg;
        this.tvSkip = tvSkip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Checks btn_read, iv_bg and tv_skip in that order. With both iv_bg and tv_skip absent, the
     * message names iv_bg.
     */
    @NonNull
    public static HllGuidePadPageFourthBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first child view that is missing.
        int id;
        missingId: {
            id = R.id.btn_read;
            Button btnRead = ViewFinder.findViewInChildren(rootView, id);
            if (btnRead == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewFinder.findViewInChildren(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.tv_skip;
            TextView tvSkip = ViewFinder.findViewInChildren(rootView, id);
            if (tvSkip == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout. Any other root type throws ClassCastException
            // here, even though all three children were found.
            return new HllGuidePadPageFourthBinding((ConstraintLayout) rootView, btnRead, ivBg,
                    tvSkip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static HllGuidePadPageFourthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HllGuidePadPageFourthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching and is added by hand only when attachToParent
        // is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_hll_guide_pad_page_fourth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
