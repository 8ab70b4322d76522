/*
 * Assigns four child views of a CardAnimView to its fields by resource id: two Lottie animation
 * views and two images. unbind clears those fields again. The single-argument constructor searches
 * the view's own hierarchy.
 */
package com.gardenor.coursedetail.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.Keep;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.coursedetail.R;

public final class CardAnimView_ViewBinding implements Unbinder {
    private CardAnimView target;

    @Keep
    public CardAnimView_ViewBinding(CardAnimView target) {
        this(target, target);
    }

    @Keep
    public CardAnimView_ViewBinding(CardAnimView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view is not of the given
        // class, so the layout must contain all four views.
        target.mAfterAnimView = Utils.findRequiredViewAsType(source, R.id.after_loading_anim, "field 'mAfterAnimView'", LottieAnimationView.class);
        target.mBeforeAnimView = Utils.findRequiredViewAsType(source, R.id.before_loading_anim, "field 'mBeforeAnimView'", LottieAnimationView.class);
        target.mIvCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'mIvCard'", ImageView.class);
        target.mIvCardFinished = Utils.findRequiredViewAsType(source, R.id.iv_card_finished, "field 'mIvCardFinished'", ImageView.class);
    }

    @Override
    public void unbind() {
        CardAnimView target = this.target;
        // target is set to null before the fields are cleared, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAfterAnimView = null;
        target.mBeforeAnimView = null;
        target.mIvCard = null;
        target.mIvCardFinished = null;
    }
}
