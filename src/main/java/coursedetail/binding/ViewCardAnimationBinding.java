/*
 * Gives typed access to the view_card_animation layout: a FrameLayout root holding two Lottie
 * animation views and two image views. inflate and inflateWithParent create the tree and pass its
 * root to bind, which resolves each child by id, throws if any is absent, and builds the binding
 * through the private constructor.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.coursedetail.R;

/**
 * A view binding class for the layout file <code>view_card_animation.xml</code>.
 */
public final class ViewCardAnimationBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView afterLoadingAnim;

  @NonNull
  public final LottieAnimationView beforeLoadingAnim;

  @NonNull
  public final ImageView card;

  @NonNull
  public final ImageView cardFinished;

  /**
   * afterLoadingAnim and beforeLoadingAnim share a type, as do card and cardFinished, so swapping
   * either pair in the call from bind would compile and bind a field to the wrong view.
   */
  private ViewCardAnimationBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView afterLoadingAnim,
      @NonNull LottieAnimationView beforeLoadingAnim, @NonNull ImageView card,
      @NonNull ImageView cardFinished) {
    this.rootView = rootView;
    this.afterLoadingAnim = afterLoadingAnim;
    this.beforeLoadingAnim = beforeLoadingAnim;
    this.card = card;
    this.cardFinished = cardFinished;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout given to bind; after inflate this is the view the caller must add to
    // a parent.
    return rootView;
  }

  /**
   * Binds the child views of the given root view.
   *
   * @throws NullPointerException when a required view is not found.
   */
  @NonNull
  public static ViewCardAnimationBinding bind(@NonNull View view) {
    // Assigned inline with each lookup so the thrown message names the resource that was not
    // found.
    int id;

    // Lookups go in the order after_loading_anim, before_loading_anim, iv_card, iv_card_finished;
    // the first one not found throws a NullPointerException and the rest are never checked.
    LottieAnimationView afterLoadingAnim = ViewBindings.<LottieAnimationView>findChildViewById(view, id = R.id.after_loading_anim);
    if (afterLoadingAnim == null) {
      // getResourceName maps the numeric id back to its resource name for the message.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
    LottieAnimationView beforeLoadingAnim = ViewBindings.<LottieAnimationView>findChildViewById(view, id = R.id.before_loading_anim);
    if (beforeLoadingAnim == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
    ImageView card = ViewBindings.<ImageView>findChildViewById(view, id = R.id.iv_card);
    if (card == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
    ImageView cardFinished = ViewBindings.<ImageView>findChildViewById(view, id = R.id.iv_card_finished);
    if (cardFinished == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // The root is cast to FrameLayout only at the end, so a root of another type throws
    // ClassCastException even when all four children exist.
    return new ViewCardAnimationBinding((FrameLayout) view, afterLoadingAnim, beforeLoadingAnim,
        card, cardFinished);
  }

  /**
   * Inflates a new view and parses it's root layout to instantiate a binding.
   */
  @NonNull
  public static ViewCardAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflateWithParent with no parent and no attaching, so the root comes back detached
    // and without parent layout params.
    return inflateWithParent(inflater, null, false);
  }

  /**
   * Inflates a new view and parses it's root layout to instantiate a binding.
   */
  @NonNull
  public static ViewCardAnimationBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean toRoot) {
    // Inflation itself never attaches; attaching happens below by addView, so toRoot true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_card_animation, parent, false);
    if (toRoot) {
      parent.addView(root);
    }
    // bind runs last, so when toRoot is true the root is already in parent if bind then throws.
    return bind(root);
  }
}
