package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

import com.gardenor.coursedetail.view.CustomTextView;

/**
 * This class holds all the view objects of error_layout.xml.
 * The views are found only in the static method bind(View root) when the instance is created.
 * This class implements {@link ViewBinding} and all the view fields have the same view ids as the views in the error_layout.xml
 */
public final class ErrorLayoutBinding implements ViewBinding {
    /**
     * Root view of error_layout.xml, which is a LinearLayout
     */
    @NonNull
    private final LinearLayout root;

    /**
     * The view object of the ImageView with id {@code R.id.iv_error_bg} in the error_layout.xml
     */
    @NonNull
    public final ImageView ivErrorBg;

    /**
     * The view object of the CustomTextView with id {@code R.id.tv_error_content1} in the error_layout.xml
     */
    @NonNull
    public final CustomTextView tvErrorContent1;

    /**
     * The view object of the CustomTextView with id {@code R.id.tv_error_content2} in the error_layout.xml
     */
    @NonNull
    public final CustomTextView tvErrorContent2;

    /**
     * The root LinearLayout of the error_layout.xml
     */
    @NonNull
    public final LinearLayout viewError;

    /**
     * viewError and root are always the same object, because bind passes the root view for both.
     */
    private ErrorLayoutBinding(@NonNull LinearLayout root, @NonNull ImageView ivErrorBg,
                               @NonNull CustomTextView tvErrorContent1, @NonNull CustomTextView tvErrorContent2,
                               @NonNull LinearLayout viewError) {
        this.root = root;
        this.ivErrorBg = ivErrorBg;
        this.tvErrorContent1 = tvErrorContent1;
        this.tvErrorContent2 = tvErrorContent2;
        this.viewError = viewError;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Find all the views in the given root view {@code rootView} and assign to all the field of type {@link ErrorLayoutBinding}
     * @param rootView root view of the error_layout.xml usually is resource id {@code R.layout.error_layout}
     */
    @NonNull
    public static ErrorLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing
        int id;
        // Only the three child views are looked up. A missing one ends the block and its id is
        // reported.
        missingId: {
            id = R.id.iv_error_bg;
            ImageView ivErrorBg = ViewBindings.findChildViewById(rootView, id);
            if (ivErrorBg == null) {
                break missingId;
            }

            // If the XML holds a plain TextView with this id, the assignment throws
            // ClassCastException rather than the missing-view exception.
            id = R.id.tv_error_content1;
            CustomTextView tvErrorContent1 = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorContent1 == null) {
                break missingId;
            }

            id = R.id.tv_error_content2;
            CustomTextView tvErrorContent2 = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorContent2 == null) {
                break missingId;
            }

            // viewError is the root itself and is not looked up, since findChildViewById searches
            // only below the root and would not find an id set on the root element. Both casts
            // apply to the same view and throw ClassCastException if it is not a LinearLayout.
            return new ErrorLayoutBinding((LinearLayout) rootView, ivErrorBg,
                    tvErrorContent1, tvErrorContent2, (LinearLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no LayoutParams from its XML layout_
        // attributes.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ErrorLayoutBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is this layout's root rather than parent.
        View rootView = inflater.inflate(R.layout.error_layout, parent, false);

        // A null parent here throws NullPointerException when attachToParent is true.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
