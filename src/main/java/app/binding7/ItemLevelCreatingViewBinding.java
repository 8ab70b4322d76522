/*
 * Binds R2.layout.item_level_creating_view_v2, exposing its ConstraintLayout root, a
 * LottieAnimationView and two TextViews as final fields. inflate and inflateWithParent create the
 * tree and defer to bind, the only path that builds an instance. bind checks the three children in
 * a fixed order and stops at the first missing one.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.res2.R2;

public final class ItemLevelCreatingViewBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final LottieAnimationView lavCreating;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvTitle;


    private ItemLevelCreatingViewBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView lavCreating, @NonNull TextView tvHint, @NonNull TextView tvTitle) {
        this.root = rootView;
        this.lavCreating = lavCreating;
        this.tvHint = tvHint;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemLevelCreatingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ItemLevelCreatingViewBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching keeps the parent's layout params on the
        // root. The optional addView afterwards requires parent to be non-null whenever
        // attachToParent is true.
        final View root = inflater.inflate(R2.layout.item_level_creating_view_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLevelCreatingViewBinding bind(@NonNull View rootView) {
        // id of the view currently being looked up, reported if it is missing
        int id;
        // Lookup order is lav_creating, tv_hint, tv_title. If several are absent, only the
        // earliest in this order is reported, because the first null breaks out and skips the
        // rest.
        missingView:
        {
            id = R2.id.lav_creating;
            LottieAnimationView lav_creating = ViewBindings.findChildViewById(rootView, id);
            if (lav_creating == null) {
                break missingView;
            }
            id = R2.id.tv_hint;
            TextView tv_hint = ViewBindings.findChildViewById(rootView, id);
            if (tv_hint == null) {
                break missingView;
            }
            id = R2.id.tv_title;
            TextView tv_title = ViewBindings.findChildViewById(rootView, id);
            if (tv_title == null) {
                break missingView;
            }
            // Reached only after all three lookups returned non-null views; rootView must itself
            // be a ConstraintLayout or the cast throws.
            return new ItemLevelCreatingViewBinding((ConstraintLayout) rootView, lav_creating, tv_hint, tv_title);
        }
        // getResourceName turns the numeric id still held in id into its resource name, so the
        // message names the missing view rather than a bare number.
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resName);
    }
}
