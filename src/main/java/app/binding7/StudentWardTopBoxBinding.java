/*
 * Wraps the item_diligent_student_ward_top_box layout, a LinearLayout root holding one
 * LottieAnimationView. inflate builds the tree and binds it. bind returns a binding only if the
 * animation view is found and otherwise throws with its resource name.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import app.res2.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.airbnb.lottie.LottieAnimationView;

public final class StudentWardTopBoxBinding implements HasRootView {
    @NonNull
    private final LinearLayout root;

    /**
     * Holds the view with ID lottie_anim.
     */
    @NonNull
    public final LottieAnimationView lottieAnimation;

    private StudentWardTopBoxBinding(@NonNull LinearLayout rootView,
            @NonNull LottieAnimationView lottieAnim) {
        this.root = rootView;
        this.lottieAnimation = lottieAnim;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static StudentWardTopBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StudentWardTopBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; when attachToParent is true it must be non-null,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.item_diligent_student_ward_top_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StudentWardTopBoxBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup, a break always means lottie_anim was missing, and its name appears in
        // the message.
        missingId:   {
            id = R.id.lottie_anim;
            LottieAnimationView lottieAnimation = ViewFinder.findViewInChildren(rootView, id);
            if (lottieAnimation == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout.
            return new StudentWardTopBoxBinding((LinearLayout) rootView, lottieAnimation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
