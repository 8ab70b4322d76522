/*
 * Compound view that inflates the check-in card layout into itself and then calls
 * ButterKnife.bind. It declares two Lottie views for the before and after animations and two card
 * images.
 */
package com.gardenor.coursedetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.coursedetail.R;

/**
 * 打卡卡片（打卡前后的动画和卡片图）
 */
public class CardAnimView extends FrameLayout {

    LottieAnimationView mAfterAnimView;
    LottieAnimationView mBeforeAnimView;
    ImageView mIvCard;
    ImageView mIvCardFinished;

    public CardAnimView(Context context) {
        // Both shorter constructors chain to the three-argument one, so inflation happens exactly
        // once whichever constructor is used.
        this(context, null);
    }

    public CardAnimView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardAnimView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the layout's views as children of this FrameLayout.
        inflate(context, R.layout.view_card_animation, this);
        // Must come after inflate so the child views already exist.
        ButterKnife.bind(this);
    }
}
