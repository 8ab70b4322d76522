/*
 * Binds layout_share_content, a LinearLayout root with three text views, as typed fields. bind
 * takes the root itself as container, then looks up tv_moments, tv_qzone and tv_wechat in that
 * order. It builds the object only when all three exist and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.coursedetail.R;

public final class LayoutShareContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * The same object as rootView: both refer to the layout root, so a change made through either
     * field affects the one view.
     */
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView tvMoments;
    @NonNull
    public final TextView tvQzone;
    @NonNull
    public final TextView tvWechat;

    private LayoutShareContentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView tvMoments, @NonNull TextView tvQzone, @NonNull TextView tvWechat) {
        this.rootView = rootView;
        this.container = container;
        this.tvMoments = tvMoments;
        this.tvQzone = tvQzone;
        this.tvWechat = tvWechat;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShareContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShareContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so that bind gets the LinearLayout root rather than the parent.
        final View root = inflater.inflate(R.layout.layout_share_content, parent, false);

        if(attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static LayoutShareContentBinding bind(@NonNull View root) {
        int id;

        // The container is the root itself, so it is cast rather than looked up; if the root is
        // not a LinearLayout this throws ClassCastException before any text view is checked.
        final LinearLayout container = (LinearLayout) root;
        id = R.id.tv_moments;
        final TextView tvMoments = ViewBindings.findChildViewById(root, id);
        if(tvMoments != null)
        {
            id = R.id.tv_qzone;
            final TextView tvQzone = ViewBindings.findChildViewById(root, id);
            if(tvQzone != null)
            {
                id = R.id.tv_wechat;
                final TextView tvWechat = ViewBindings.findChildViewById(root, id);
                if(tvWechat != null)
                {
                    // root is passed as both rootView and container.
                    return new LayoutShareContentBinding((LinearLayout)root,
                        container, tvMoments, tvQzone, tvWechat);
                }
            }
        }

        // Example: if tv_qzone is absent, id holds R.id.tv_qzone here and tv_wechat is never
        // checked.
        final String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
