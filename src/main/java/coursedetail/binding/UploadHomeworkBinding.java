/*
 * Wraps the upload_homework_layout layout in a typed handle. inflate builds the tree and passes
 * its root to bind. bind checks four child ids in order and keeps each view in a public final
 * field next to the RelativeLayout root. A missing id makes bind throw a NullPointerException
 * naming that id, so no partly filled instance is ever returned.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;

public final class UploadHomeworkBinding implements ViewBinding {

    /**
     * This is the root view passed to bind, cast to RelativeLayout and returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final TextView uploadText;

    private UploadHomeworkBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelText,
            @NonNull ImageView imageView, @NonNull LinearLayout topLayout,
            @NonNull TextView uploadText) {
        this.rootView = rootView;
        this.cancelText = cancelText;
        this.imageView = imageView;
        this.topLayout = topLayout;
        this.uploadText = uploadText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UploadHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UploadHomeworkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns the layout root rather than the parent,
        // which bind needs to cast and search.
        View root = inflater.inflate(R.layout.upload_homework_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UploadHomeworkBinding bind(@NonNull View rootView) {
        // id holds the first view id that could not be found when the block is left
        int id;
        missingId: {
            // The ids are checked as cancel, img, toplayout, upload. For example, if cancel and
            // img exist but toplayout does not, the exception names toplayout and upload is never
            // looked up.
            id = R.id.cancel;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.toplayout;
            // The lookup result is cast to LinearLayout on assignment, so a toplayout view of
            // another class throws ClassCastException.
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.upload;
            TextView uploadText = ViewBindings.findChildViewById(rootView, id);
            if (uploadText == null) {
                break missingId;
            }

            // This is reached only when all four lookups succeeded. The cast throws
            // ClassCastException for a root that is not a RelativeLayout.
            return new UploadHomeworkBinding((RelativeLayout) rootView, cancelText, imageView, topLayout,
                    uploadText);
        }
        // id holds the failed lookup, and getResourceName turns it into a readable name for the
        // message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
