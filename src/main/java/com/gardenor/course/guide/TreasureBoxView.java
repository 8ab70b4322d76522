/*
 * Runs a treasure box overlay: it inflates its layout, gives the root a fixed id so onClick can
 * tell root taps from button taps, and starts a pop-in. The open button drops and squashes the
 * box, swaps in the opened image, and when that ends revealGolden marks the state and raises the
 * golden. A 2 s timer and root taps both call releaseGolden, which acts at most once: it posts
 * Integer 7 right away and the string "release" when its fade finishes.
 */
package com.gardenor.course.guide;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.basiclib.common.utils.DensityUtils;
import com.gardenor.kid.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Treasure box overlay. The box pops in, and the open button swaps in the opened image and lifts
 * the golden out. The golden is then released either 2 s later or, once it shows, on a tap anywhere
 * on this view.
 */
public class TreasureBoxView extends RelativeLayout implements View.OnClickListener {
    private static final int STATE_CLOSED = 0;
    /**
     * STATE_OPENED and STATE_OPENING share the value 1; onClick compares boxState with
     * STATE_OPENING. boxState starts at 0, the same as STATE_CLOSED.
     */
    public static final int STATE_OPENED = 1;
    public static final int STATE_RELEASED = 2;

    //是否释放了黄金
    private boolean released;
    //黄金状态
    private int boxState;
    private static final int STATE_OPENING = 1;
    @BindView(R.id.iv_box_bg)
    ImageView ivBoxBg;
    @BindView(R.id.iv_box)
    ImageView ivBox;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.iv_btn_open)
    ImageView ivBtnOpen;
    @BindView(R.id.rl_box)
    RelativeLayout rlBox;
    @BindView(R.id.iv_golden_bg)
    ImageView ivGoldenBg;
    @BindView(R.id.iv_golden)
    ImageView ivGolden;
    @BindView(R.id.tv_golden_text)
    TextView tvGoldenText;
    @BindView(R.id.ll_golden)
    RelativeLayout llGolden;
    @BindView(R.id.fl_golden)
    FrameLayout flGolden;
    @BindView(R.id.fl_box)
    FrameLayout flBox;

    public TreasureBoxView(Context context) {
        this(context, null);
    }

    public TreasureBoxView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TreasureBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.view_treasure, this);
        ButterKnife.bind(this);
        // The root id must be set before this view becomes its own click listener, because onClick
        // branches on it.
        setId(R.id.id_box_root);
        // Runs from the constructor, scaling the box from 0 to 1 over 600 ms with deceleration.
        playEntranceAnimation();
        ivBtnOpen.setOnClickListener(this);
        this.setOnClickListener(this);
    }

    /**
     * 播放入场动画
     */
    private void playEntranceAnimation() {
        // The golden stays hidden until revealGolden shows it.
        llGolden.setVisibility(GONE);
        AnimatorSet aniSet = new AnimatorSet();
        ObjectAnimator scX = ObjectAnimator.ofFloat(rlBox, "scaleX", new float[]{0, 1});
        ObjectAnimator scY = ObjectAnimator.ofFloat(rlBox, "scaleY", new float[]{0, 1});
        aniSet.play(scX).with(scY);
        aniSet.setDuration(600);
        aniSet.setInterpolator(new DecelerateInterpolator());
        aniSet.start();
    }

    /**
     * 打开宝箱
     */
    private void openBox() {
        playOpenAnimation();
    }

    /**
     * 播放第一步打开宝箱动画
     */
    private void playOpenAnimation() {
        llGolden.setVisibility(GONE);
        // The box moves from its current top to the bottom of this view. For example, a height of
        // 1000 and a box image height of 200 give endY 800.
        int startY = rlBox.getTop() + ivBox.getTop();
        int endY = this.getHeight() - ivBox.getHeight();

        ivBoxBg.setVisibility(GONE);
        tvGood.setVisibility(GONE);
        ivBtnOpen.setVisibility(GONE);
        ivBox.setImageResource(R.drawable.icon_box_opend);

        ObjectAnimator aniX = ObjectAnimator.ofFloat(rlBox, "Y", new float[]{startY, endY});
        // Squashes from tall and narrow (0.6 x 1.3) back to normal while the box drops.
        ObjectAnimator aniScaleY1 = ObjectAnimator.ofFloat(ivBox, "scaleY", new float[]{1.3f, 1f});
        ObjectAnimator aniScaleX1 = ObjectAnimator.ofFloat(ivBox, "scaleX", new float[]{0.6f, 1f});

        AnimatorSet aniSet = new AnimatorSet();
        aniSet.setDuration(300);
        aniSet.play(aniX).with(aniScaleX1).with(aniScaleY1);
        aniSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            // The golden is revealed only when the drop ends; a cancelled drop leaves it hidden.
            @Override
            public void onAnimationEnd(Animator animation) {
                //展现黄金
                revealGolden();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        aniSet.start();
    }

    /**
     * 展现黄金
     */
    private void revealGolden() {
        // Set once the box has landed and the golden shows; root taps before this point do
        // nothing.
        boxState = STATE_OPENING;
        tvGoldenText.setVisibility(VISIBLE);
        llGolden.setVisibility(VISIBLE);
        // The golden starts at the box's vertical centre after the drop, rises to the top at y 0,
        // and grows from 0.3 to full size.
        int offY = (int) (rlBox.getY() + rlBox.getHeight() / 2);

        ObjectAnimator aniX = ObjectAnimator.ofFloat(llGolden, "Y", new float[]{offY, 0});
        ObjectAnimator aniSX = ObjectAnimator.ofFloat(llGolden, "scaleX", new float[]{0.3f, 1f});
        ObjectAnimator aniSY = ObjectAnimator.ofFloat(llGolden, "scaleY", new float[]{0.3f, 1f});

        AnimatorSet aniSet = new AnimatorSet();
        aniSet.setDuration(300);
        aniSet.play(aniX).with(aniSX).with(aniSY);
        aniSet.start();
    }


    /**
     * 释放黄金
     */
    private void releaseGolden() {
        // Both the 2 s timer and a root tap can reach this method; the flag lets only the first
        // call act.
        if (!released) {
            released = true;
            final float boxStartY = rlBox.getY();
            final float goldenStartY = llGolden.getY();
            //往下掉50
            final int offset = DensityUtils.dpToPx(getContext(), 50);

            // Moves the box down and the golden up by the same offset while both fade. For
            // example, with an offset of 150 px at fraction 0.5, the box moves +75, the golden
            // −75, and both alphas are 0.5.
            ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
            animator.setDuration(800);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float progress = animation.getAnimatedFraction();
                    int boxY = (int) (boxStartY + offset * progress);
                    int goldenY = (int) (goldenStartY - offset * progress);
                    llGolden.setY(goldenY);
                    llGolden.setAlpha(1f - progress);
                    rlBox.setY(boxY);
                    rlBox.setAlpha(1f - progress);
                }
            });
            animator.start();
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Posted only after the fade ends.
                    EventBus.getDefault().post("release");
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            // Posted at once as an Integer with value 7, before the fade finishes.
            EventBus.getDefault().post(6 + 1);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the open button and the root (its id set in init) are handled.
        switch (v.getId()) {
            case R.id.iv_btn_open:
                openBox();
                BoxSound.play();
                // The timer starts on every button tap, whether or not the golden has been
                // revealed yet; the released flag stops a second release.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        releaseGolden();
                    }
                }, 2000);
                break;
            case R.id.id_box_root:
                // Root taps before the golden is revealed do nothing.
                if (boxState == STATE_OPENING) {
                    releaseGolden();
                }
                break;
        }
    }

}
