/*
 * Loading indicator that PageStateHelper shows for its loading state: a RelativeLayout that
 * inflates loading_dialog into itself and keeps the Lottie animation view found there.
 */
package com.gardenor.kid.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.kid.R;

public class TalkLoadingView extends RelativeLayout {
    private LottieAnimationView ivLoading;

    public TalkLoadingView(Context context) {
        super(context);
        init();
    }

    public TalkLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Both constructors run this, so the view works when built from code or from XML.
        View.inflate(getContext(), R.layout.loading_dialog, this);
        ivLoading = (LottieAnimationView) findViewById(R.id.iv_loading_anim);
    }

    public void startLoadingAnim() {
    }

    public void stopLoadingAnim() {
    }
}
