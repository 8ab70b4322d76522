package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

import com.gardenor.main.view.FullScreenVideoView;

/**
 * This class holds all the view objects of activity_welcome.xml.
 * The views are found only in the static method bind(View root) when the instance is created.
 * This class implements {@link ViewBinding} and all the view fields have the same view ids as the views in the activity_welcome.xml
 */
public final class WelcomeBinding implements ViewBinding {
    /**
     * Root view of activity_welcome.xml, which is a RelativeLayout
     */
    @NonNull
    private final RelativeLayout root;

    /**
     * The view object of the ImageView with id {@code R.id.img} in the activity_welcome.xml
     */
    @NonNull
    public final ImageView img;

    /**
     * The view object of the ImageView with id {@code R.id.iv_bottom} in the activity_welcome.xml
     */
    @NonNull
    public final ImageView ivBottom;

    /**
     * The view object of the RelativeLayout with id {@code R.id.rl_bottom} in the activity_welcome.xml
     */
    @NonNull
    public final RelativeLayout rlBottom;

    /**
     * The view object of the TextView with id {@code R.id.skip} in the activity_welcome.xml
     */
    @NonNull
    public final TextView skip;

    /**
     * The view object of the FullScreenVideoView with id {@code R.id.video_view} in the activity_welcome.xml
     */
    @NonNull
    public final FullScreenVideoView videoView;

    /**
     * Private so that an instance only comes from bind, after every required view was found; every
     * field is then non-null and fixed for the life of the binding.
     */
    private WelcomeBinding(@NonNull RelativeLayout root, @NonNull ImageView img,
                           @NonNull ImageView ivBottom, @NonNull RelativeLayout rlBottom,
                           @NonNull TextView skip, @NonNull FullScreenVideoView videoView) {
        this.root = root;
        this.img = img;
        this.ivBottom = ivBottom;
        this.rlBottom = rlBottom;
        this.skip = skip;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the narrower RelativeLayout type, so callers get the layout root without
        // casting.
        return root;
    }

    /**
     * Find all the views in the given root view {@code rootView} and assign to all the field of type {@link WelcomeBinding}
     * @param rootView root view of the activity_welcome.xml usually is resource id {@code R.layout.activity_welcome}
     */
    @NonNull
    public static WelcomeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing
        int id;
        // The id is set before each lookup, so on a break it names exactly the view that was not
        // found. If several views are missing, only the first in this order is reported.
        missingId: {
            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.iv_bottom;
            ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
            if (ivBottom == null) {
                break missingId;
            }

            id = R.id.rl_bottom;
            RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.skip;
            TextView skip = ViewBindings.findChildViewById(rootView, id);
            if (skip == null) {
                break missingId;
            }

            id = R.id.video_view;
            FullScreenVideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given view is not a RelativeLayout, e.g.
            // when bind is handed a child view or the root of another layout.
            return new WelcomeBinding((RelativeLayout) rootView, img, ivBottom, rlBottom, skip, videoView);
        }
        // getResourceName throws Resources.NotFoundException instead if the id is not in this
        // view's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static WelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes produce no LayoutParams, so the container
        // it is later added to decides its size.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static WelcomeBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that inflate returns the new root rather than the
        // parent. Passing the parent still turns the root's layout_ attributes into LayoutParams
        // for it.
        View rootView = inflater.inflate(R.layout.activity_welcome, parent, false);

        // A null parent with attachToParent true fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
