/*
 * Shows the report-in-progress card with the same fixed-ratio sizing as the finished card. init
 * inflates the layout, binds the title, hint and animation, and sets the card size from screen
 * width. On pads it then loads a pad animation. Finally, applySizes scales text and top margins by
 * card width over the 343 or 720 design width. The card takes no data.
 */
package com.gardenor.course.testcourse.view.v2;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.common.utils.DensityUtils2;

import app.res2.R2;

/**
 * 正在生成报告
 */
public class ExpLevelCreatingViewV2 extends FrameLayout implements View.OnClickListener {

    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_hint)
    TextView mTvHint;
    @BindView(R2.id.lav_creating)
    LottieAnimationView mLAVCreating;

    public ExpLevelCreatingViewV2(@NonNull Context context) {
        super(context);
        init();
    }

    public ExpLevelCreatingViewV2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpLevelCreatingViewV2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R2.layout.item_level_creating_view_v2, this);
        ButterKnife.bind(this);
        boolean isPad = DensityUtils2.isPad(getContext());
        // 适配
        int dp16 = DensityUtils2.dp2px(isPad ? 24.0f : 16.0f);
        // Uses the same arithmetic as the finished card, so the two match in size: a 2048 px pad
        // screen where dp2px(24) returns 48 gives 1952 px wide and 1952 * 141 / 720 = 382 px high.
        int width = DensityUtils2.getScreenWidth(getContext()) - 2 * dp16;
        int height;
        if (isPad) {
            height = (int)(width * 141 * 1.0f / 720);
        } else {
            height = (int)(width * 94 * 1.0f / 343);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        params.leftMargin = dp16;
        params.rightMargin = dp16;
        params.topMargin = DensityUtils2.dp2px(20.0f);
        // These margins hold only when the parent adds the view without its own params, as the
        // report module's container does for this card.
        setLayoutParams(params);

        if (isPad) {
            mLAVCreating.setAnimation("exp_level_creating_pad.json");
        }
        applySizes();
    }

    private void applySizes() {
        boolean isPad = DensityUtils2.isPad(getContext());
        // 适配
        int dp16 = isPad ? DensityUtils2.dp2px(24.0f) : DensityUtils2.dp2px(16.0f);
        // For the 1952 px pad card the scale is 1952 / 720, about 2.71, so the 22 title becomes
        // about 59.6 px, set in raw pixels.
        float scale = (DensityUtils2.getScreenWidth(getContext()) - 2 * dp16) * 1.0f / (isPad ? 720 : 343);
        float titleSize = isPad ? 22 : 14;
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize * scale);
        float reportSize = isPad ? 16 : 10;
        mTvHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, reportSize * scale);
        // The cast requires both text views to be direct ConstraintLayout children in the inflated
        // layout.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)mTvTitle.getLayoutParams();
        params.topMargin = (int)((isPad ? 41 : 28) * scale);
        mTvTitle.setLayoutParams(params);
        params = (ConstraintLayout.LayoutParams)mTvHint.getLayoutParams();
        params.topMargin = (int)((isPad ? 9 : 6) * scale);
        mTvHint.setLayoutParams(params);
    }

    public void reset() {

    }

    @Override
    public void onClick(View v) {

    }
}
