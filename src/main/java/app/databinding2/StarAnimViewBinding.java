/*
 * Binds layout_staranimview: a FrameLayout root holding a Lottie animation view, an ImageView and
 * a plain View. bind finds those three by id in order and throws, naming the first missing one.
 * flStarAni is the root itself, so it and getRoot return the same FrameLayout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class StarAnimViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    /**
     * A LottieAnimationView from the Lottie library; the view found under ani_star must be of this
     * type or the cast in bind fails.
     */
    @NonNull
    public final LottieAnimationView aniStar;

    /**
     * The same object as the root.
     */
    @NonNull
    public final FrameLayout flStarAni;

    @NonNull
    public final ImageView ivStar;

    @NonNull
    public final View vCover;

    private StarAnimViewBinding(@NonNull FrameLayout rootView,
            @NonNull LottieAnimationView aniStar, @NonNull FrameLayout flStarAni,
            @NonNull ImageView ivStar, @NonNull View vCover) {
        this.root = rootView;
        this.aniStar = aniStar;
        this.flStarAni = flStarAni;
        this.ivStar = ivStar;
        this.vCover = vCover;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static StarAnimViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StarAnimViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added to parent only when asked, which then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_staranimview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StarAnimViewBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with this id is missing.
        int id;
        // id follows the lookups, so the error names ani_star, iv_star or v_cover, whichever is
        // first found missing.
        missingId: {
            id = R.id.ani_star;
            LottieAnimationView aniStar = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (aniStar == null) {
                break missingId;
            }

            // No lookup and no change to id, so this step never triggers the missing-view error;
            // only the cast can fail, with ClassCastException.
            FrameLayout flStarAni = (FrameLayout) rootView;

            id = R.id.iv_star;
            ImageView ivStar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivStar == null) {
                break missingId;
            }

            id = R.id.v_cover;
            View vCover = ViewBindings.findChildViewById(rootView, id);
            if (vCover == null) {
                break missingId;
            }

            // rootView is passed both as root and as flStarAni.
            return new StarAnimViewBinding((FrameLayout) rootView, aniStar, flStarAni, ivStar,
                    vCover);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
