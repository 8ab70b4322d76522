/*
 * Wraps the activity_detail_oc_top layout, a LinearLayout holding two text views, and exposes them
 * as typed fields; bind checks the content view, then the expand view, before building the object,
 * and ActivityDetailOcBinding calls bind directly on its included top view.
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

public final class ActivityDetailOcTopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvOcContent;
    @NonNull
    public final TextView tvOcExpand;

    private ActivityDetailOcTopBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOcContent, @NonNull TextView tvOcExpand) {
        this.rootView = rootView;
        this.tvOcContent = tvOcContent;
        this.tvOcExpand = tvOcExpand;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDetailOcTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDetailOcTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so that bind gets the LinearLayout root rather than the parent that
        // an attaching inflate would return.
        final View root = inflater.inflate(R.layout.activity_detail_oc_top, parent, false);

        if(attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityDetailOcTopBinding bind(@NonNull View root) {
        int id;

        // Checked first: if it is missing, tv_oc_expand is never looked up and this id is the one
        // named in the error.
        id = R.id.tv_oc_conntent;
        final TextView tvOcContent = ViewBindings.findChildViewById(root, id);
        if(tvOcContent != null)
        {
            id = R.id.tv_oc_expand;
            final TextView tvOcExpand = ViewBindings.findChildViewById(root, id);
            if(tvOcExpand != null)
            {
                // The cast needs the layout root to be a LinearLayout.
                return new ActivityDetailOcTopBinding((LinearLayout)root,
                    tvOcContent, tvOcExpand);
            }
        }

        final String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
