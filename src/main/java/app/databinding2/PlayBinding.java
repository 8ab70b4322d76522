package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

/**
 * This class holds all the view objects of fragment_play.xml.
 * The views are found only in the static method bind(View root) when the instance is created.
 * This class implements {@link ViewBinding} and all the view fields have the same view ids as the views in the fragment_play.xml
 */
public final class PlayBinding implements ViewBinding {
    /**
     * Root view of fragment_play.xml, which is a RelativeLayout
     */
    @NonNull
    private final RelativeLayout root;

    /**
     * The view object of the VideoView with id {@code R.id.videoview} in the fragment_play.xml
     */
    @NonNull
    public final VideoView videoview;

    /**
     * Only bind calls this, so videoview is always the view that was found.
     */
    private PlayBinding(@NonNull RelativeLayout root, @NonNull VideoView videoview) {
        this.root = root;
        this.videoview = videoview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Find all the views in the given root view {@code rootView} and assign to all the field of type {@link PlayBinding}
     * @param rootView root view of the fragment_play.xml usually is resource id {@code R.layout.fragment_play}
     */
    @NonNull
    public static PlayBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the required view when it is missing
        int id;
        // A single required view. If it is absent, the block ends and R.id.videoview is reported.
        missingId: {
            id = R.id.videoview;
            // A view under this id that is not a VideoView makes this assignment throw
            // ClassCastException.
            VideoView videoview = ViewBindings.findChildViewById(rootView, id);
            if (videoview == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed in is not a RelativeLayout.
            return new PlayBinding((RelativeLayout) rootView, videoview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static PlayBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_ attributes are not applied.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static PlayBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is this layout's root rather than parent.
        View rootView = inflater.inflate(R.layout.fragment_play, parent, false);

        // A null parent here throws NullPointerException when attachToParent is true.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
