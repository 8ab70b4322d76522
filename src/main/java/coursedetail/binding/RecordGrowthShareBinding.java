/*
 * Binds the activity_record_growth_share layout, holding its RelativeLayout root, a close
 * ImageView, a ShareGrowthView and a nested binding for an included share-content subtree. Both
 * inflate methods route into bind. bind checks the three children in order and passes the included
 * one to LayoutShareContentBinding.bind before it builds the instance. Any missing child ends in a
 * NullPointerException that names its resource.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.ShareGrowthView;

public final class RecordGrowthShareBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivClose;
    /**
     * Backed by the view with id ll_share, not by an id named after this field. It wraps that
     * whole subtree rather than a single view.
     */
    @NonNull
    public final LayoutShareContentBinding shareLayout;
    @NonNull
    public final ShareGrowthView rlShareContent;

    private RecordGrowthShareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
            @NonNull LayoutShareContentBinding shareLayout,
            @NonNull ShareGrowthView rlShareContent) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.shareLayout = shareLayout;
        this.rlShareContent = rlShareContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecordGrowthShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordGrowthShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and attached only on request, so a null parent is fine
        // when attachToParent is false.
        View root = inflater.inflate(R.layout.activity_record_growth_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecordGrowthShareBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_share;
            View sharelayout = ViewBindings.findChildViewById(rootView, id);
            if (sharelayout == null) {
                break missingId;
            }
            // Runs before rl_share_content is looked up. A view missing inside the included
            // subtree is therefore reported by that binding's own exception, even if
            // rl_share_content is also absent.
            LayoutShareContentBinding shareLayout = LayoutShareContentBinding.bind(sharelayout);

            id = R.id.rl_share_content;
            ShareGrowthView rlShareContent = (ShareGrowthView) ViewBindings.findChildViewById(rootView, id);
            if (rlShareContent == null) {
                break missingId;
            }

            // The root cast happens only after all lookups succeed. A root that is not a
            // RelativeLayout fails here with a ClassCastException rather than the missing-view
            // message.
            return new RecordGrowthShareBinding((RelativeLayout) rootView, ivClose, shareLayout,
                    rlShareContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
