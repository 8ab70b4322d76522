/*
 * Finds the card animation view's two Lottie views and two card images among its own children,
 * stores them in its fields, and nulls them again on unbind, which may run only once.
 */
package com.gardenor.kid.biz.coursedetail.card.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.kid.R;

public final class CardAnimView_ViewBinding implements Unbinder {
  private CardAnimView view;

  public CardAnimView_ViewBinding(CardAnimView view) {
    // The view itself is the lookup root, so its children must already be inflated when this is
    // called.
    this(view, view);
  }

  public CardAnimView_ViewBinding(CardAnimView view, View source) {
    this.view = view;

    view.mAfterAnimView = Utils.findRequiredViewAsType(source, R.id.after_loading_anim, "field 'mAfterAnimView'", LottieAnimationView.class);
    view.mBeforeAnimView = Utils.findRequiredViewAsType(source, R.id.before_loading_anim, "field 'mBeforeAnimView'", LottieAnimationView.class);
    view.mIvCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'mIvCard'", ImageView.class);
    view.mIvCardFinished = Utils.findRequiredViewAsType(source, R.id.iv_card_finished, "field 'mIvCardFinished'", ImageView.class);
  }

  @Override
  public void unbind() {
    CardAnimView view = this.view;
    // Repeated unbind throws because the reference was already cleared.
    if (view == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.view = null;

    // Views read null from here on, so animation code running after unbind must check them.
    view.mAfterAnimView = null;
    view.mBeforeAnimView = null;
    view.mIvCard = null;
    view.mIvCardFinished = null;
  }
}
