/*
 * Collapsible tip card: a click on the arrow expands or collapses a title bar and a content block
 * over 400 ms. The current state is not kept in a field; getCurStatus works it out each time from
 * measured heights, so clicks, expand, collapse and updateArrow all depend on layout having run.
 * initView inflates and binds the views, then applyStatus sets the closed look and hooks up the
 * arrow. animateTo makes the content visible, gets and caches its height and hands it to
 * runAnimation, which changes heights, alpha, text size, arrow rotation and tip size together.
 */
package com.gardenor.course.guide;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.annotation.Nullable;

import res.R;
import app.res2.R2;

import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.LogUtil;

/**
 * 兼容性提示卡片
 */
public class CompatibilityTipCardView extends RelativeLayout implements View.OnClickListener {
    /**
     * Status codes returned by getCurStatus and accepted by applyStatus; only statusClosed and
     * statusOpen change anything in applyStatus.
     */
    private final int statusOpen = 1; // 已经展开
    private final int statusClosed = 2;   // 已经关闭
    private final int statusMoving = 3;   // 正在移动的过程中

    /**
     * Applied once at construction; nothing else reads it.
     */
    private int defaultStatus = statusClosed;

    @BindView(R2.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R2.id.rl_whole)
    RelativeLayout rlWhole;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;

    @BindView(R2.id.iv_tip)
    ImageView ivTip;
    @BindView(R2.id.iv_bg)
    ImageView ivBg;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.tv_second_content)
    TextView tvSecondContent;

    /**
     * Title bar height bounds in px, 30dp when closed and 60dp when open, set in initView.
     */
    private int collapsedHeight;
    private int expandedHeight;
    /**
     * Measured height of llContent cached by animateTo; 0 means it has not been measured yet.
     */
    private int contentHeight;

    /**
     * The tip icon is tipBaseOffset (15dp) square when closed and grows to tipRange (20dp) when
     * open, so it grows by 5dp during the animation.
     */
    private int tipBaseOffset;
    private int tipRange;


    public CompatibilityTipCardView(Context context) {
        this(context, null);
    }

    public CompatibilityTipCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompatibilityTipCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Works out the state from live sizes: an unmeasured tvContent (height 0) counts as closed, a
     * title at least expandedHeight tall counts as open, and anything else, including a title
     * mid-animation, counts as moving.
     */
    private int getCurStatus() {
        if (tvContent.getHeight() <= 0) // 可能还没有进行测绘
            return statusClosed;
        else if (rlTitle.getHeight() >= expandedHeight) {
            return statusOpen;
        } else
            return statusMoving;
    }

    /**
     * Here contentHeight is the parameter, not the field; with a height of 0 or less there is
     * nothing to animate, so the method returns before showing rlWhole.
     */
    private void runAnimation(final boolean isOpen, final int contentHeight) {
        if (contentHeight <= 0) {
            return;
        }
        rlWhole.setVisibility(VISIBLE);
        // Runs a fraction from 0 to 1, and each frame maps it onto every animated property at
        // once, using 1 - value when closing.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(400);
        // Title text goes from 14sp to 18sp, converted to px, so each frame adds a share of the
        // difference to the small size.
        final float titleSmallSize = DensityUtils2.spToPx(getContext(), 14);
        final float titleLargeSize = DensityUtils2.spToPx(getContext(), 18);
        // Rotation is read once at the start, so each run turns the arrow a further 180 degrees
        // from where it was: minus when opening, plus when closing.
        final float arrowOldRotation = ivArrow.getRotation();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final float value = animation.getAnimatedFraction();
                final float spaceTitleSize = titleLargeSize - titleSmallSize;
                final int spaceTipSize = tipRange - tipBaseOffset;
                float newTitleSize;
                int titleHeight;
                float alpha;
                float newRotation;
                int tipHeight;
                if (isOpen) {
                    // At value 0.5 when opening, the title is 30dp + (60dp - 30dp) * 0.5 = 45dp
                    // tall, alpha is 127 after the int cast, and the tip is 15dp + 5dp * 0.5 =
                    // 17.5dp square.
                    titleHeight = (int) ((expandedHeight - collapsedHeight) * value) + collapsedHeight;
                    alpha = 255 * value;
                    newTitleSize = spaceTitleSize * value;
                    newRotation = arrowOldRotation - 180 * value;
                    tipHeight = (int) (spaceTipSize * value);
                } else {
                    titleHeight = (int) ((expandedHeight - collapsedHeight) * (1 - value)) + collapsedHeight;
                    alpha = 255 * (1 - value);
                    newTitleSize = spaceTitleSize * (1 - value);
                    newRotation = arrowOldRotation + 180 * value;
                    tipHeight = (int) (spaceTipSize * (1 - value));
                    // Alpha reaches 0 only on the last frame (value 1), so rlWhole is hidden once
                    // the collapse has finished.
                    if (alpha == 0) {
                        LogUtil.log("devlog", "将View设置为不可见：" + alpha);
                        rlWhole.setVisibility(GONE);
                    }
                }
                LogUtil.log("devlog", "是否打开：" + isOpen + " 标题的高度：" + titleHeight);
                setViewHeight(titleHeight, rlTitle);
                // llContent grows from 0 to its measured height, or shrinks back to 0, in step
                // with the title.
                setViewHeight((int) (contentHeight * (isOpen ? value : 1 - value)), llContent);
                // The background drawable takes alpha from 0 to 255, while ivBg.setAlpha takes 0
                // to 1.
                rlWhole.getBackground().setAlpha((int) alpha);
                ivBg.setAlpha(isOpen ? value : 1 - value);
                // Size is set in px because both bounds were converted from sp above.
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSmallSize + newTitleSize);
                ivArrow.setRotation(newRotation);
                setViewHeight(tipBaseOffset + tipHeight, ivTip);
                setViewWidth(tipBaseOffset + tipHeight, ivTip);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            // At the end the title sits at one of its bounds, so getCurStatus reports open or
            // closed again and the arrow icon can be swapped.
            @Override
            public void onAnimationEnd(Animator animation) {
                updateArrow();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    private void collapse() {
        final int curStatus = getCurStatus();
        // A collapse requested while closed or mid-animation is ignored, so animations never
        // overlap from here.
        if (curStatus == statusClosed || curStatus == statusMoving) {
            return;
        }
        animateTo(false);
    }

    private void initView() {
        // Inflating and binding must come first; the bound view fields are null until
        // ButterKnife.bind returns.
        View.inflate(getContext(), R.layout.view_compatibility_tip, this);
        ButterKnife.bind(this);
        collapsedHeight = DensityUtils2.dp2px(getContext(), 30);
        expandedHeight = DensityUtils2.dp2px(getContext(), 60);

        tipBaseOffset = DensityUtils2.dp2px(getContext(), 15);
        tipRange = DensityUtils2.dp2px(getContext(), 20);

        applyStatus(defaultStatus);
    }

    /**
     * statusClosed sets the collapsed look: a 30dp title, a hidden background image, gone content
     * and a 14sp title that matches the end of a collapse. statusOpen only shows the content. In
     * both cases the arrow icon is refreshed and the click listener attached.
     */
    private void applyStatus(int openOrClose) {
        if (openOrClose == statusClosed) {
            setViewHeight(collapsedHeight, rlTitle);
            ivBg.setAlpha(0f);
            llContent.setVisibility(GONE);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else if (openOrClose == statusOpen) {
            llContent.setVisibility(VISIBLE);
        }
        updateArrow();
        ivArrow.setOnClickListener(this);
    }

    private void expand() {
        final int curStatus = getCurStatus();
        if (curStatus == statusOpen || curStatus == statusMoving) {
            return;
        }
        animateTo(true);
    }

    /**
     * While moving, neither branch matches and the current icon stays; onAnimationEnd calls this
     * again.
     */
    private void updateArrow() {
        final int curStatus = getCurStatus();
        if (curStatus == statusOpen) {
            ivArrow.setImageResource(R.drawable.icon_tip_arrow_up);
        } else if (curStatus == statusClosed) {
            ivArrow.setImageResource(R.drawable.icon_tip_arrow_down);
        }
    }

    /**
     * 设置View的高度
     */
    private void setViewHeight(int height, View view) {
        // A null view, a negative size or a view without layout params is left untouched.
        if (view == null || height < 0) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Same guards as setViewHeight; used only for the tip icon width.
     */
    private void setViewWidth(int width, View view) {
        if (view == null || width < 0) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        layoutParams.width = width;
        view.setLayoutParams(layoutParams);
    }

    /**
     * llContent must be visible before it can have a height. If layout has not sized it yet, a
     * global layout listener waits for the first pass with a positive height, removes itself so it
     * runs only once, caches the height and starts the animation. Later calls reuse the cached
     * value.
     */
    private void animateTo(final boolean isOpen) {
        llContent.setVisibility(VISIBLE);
        if (contentHeight == 0) {
            final int height = llContent.getHeight();
            if (height == 0) {
                llContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        final int height = llContent.getHeight();
                        if (height > 0) {
                            llContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            contentHeight = height;
                            runAnimation(isOpen, contentHeight);
                        }
                    }
                });
            } else {
                runAnimation(isOpen, height);
                contentHeight = height;
            }
        } else {
            runAnimation(isOpen, contentHeight);
        }
    }

    /**
     * Only the arrow reacts, and a click while the card is moving does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_arrow) {
            final int curStatus = getCurStatus();
            LogUtil.log("devlog", "当前的状态：" + curStatus);
            if (curStatus == statusClosed) {
                expand();
            } else if (curStatus == statusOpen) {
                collapse();
            }

        }
    }
}
