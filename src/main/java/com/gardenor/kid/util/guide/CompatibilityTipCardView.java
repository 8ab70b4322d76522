/*
 * Draws a collapsible tip card that animates between a compact title and an expanded title with
 * visible content when the arrow is tapped. The state is never stored. getCurStatus derives it on
 * each call from the measured heights of the content text and the title. animateContent measures
 * the content height once and caches it, waiting for a layout pass if needed. A single 400 ms
 * animator then interpolates the title height, content height, background alpha, text size, arrow
 * rotation and tip size together.
 */
package com.gardenor.kid.util.guide;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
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

import com.gardenor.common.utils.DensityUtils;
import com.gardenor.common.utils.LogUtils2;
import com.gardenor.kid.R;

public class CompatibilityTipCardView extends RelativeLayout
    implements View.OnClickListener {

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_whole)
    RelativeLayout rlWhole;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_tip)
    ImageView ivTip;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_second_content)
    TextView tvSecondContent;

    /**
     * Partial means the content is showing but the title has not yet reached its expanded height,
     * as happens mid-animation.
     */
    private final int statusExpanded = 1;
    private final int statusCollapsed = 2;
    private final int statusPartial = 3;
    // 当前状态(默认为折叠)
    private int currentStatus = statusCollapsed;
    // 标题高度(折叠时)
    private int collapsedTitleHeight;
    // 标题高度(展开时)
    private int expandedTitleHeight;
    // Tip角标展开时的尺寸
    private int tipMaxOffset;
    // Tip角标折叠时的尺寸
    private int tipBaseMargin;
    // view中内容的总高度
    private int contentHeight;

    public CompatibilityTipCardView(Context context) {
        this(context, null);
    }

    public CompatibilityTipCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompatibilityTipCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_compatibility_tip, this);
        ButterKnife.bind(this);
        // Sizes are converted from dp once here. The title moves between 30 and 60 dp, and the
        // square tip between 15 and 20 dp.
        collapsedTitleHeight = DensityUtils.dip2px(getContext(), 30);
        expandedTitleHeight = DensityUtils.dip2px(getContext(), 60);
        tipBaseMargin = DensityUtils.dip2px(getContext(), 15);
        tipMaxOffset = DensityUtils.dip2px(getContext(), 20);
        // The expanded branch only makes the content visible. Sizes come from the inflated layout,
        // and the passed value is not kept for later status checks.
        applyStatus(statusExpanded);
    }

    /**
     * The collapsed branch forces the compact look directly, without animation: small title,
     * hidden background image, content gone and 14 sp text.
     */
    private void applyStatus(int currentStatus) {
        if (currentStatus == statusCollapsed) {
            setViewHeight(collapsedTitleHeight, rlTitle);
            ivBg.setAlpha(0f);
            llContent.setVisibility(View.GONE);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }else if (currentStatus == statusExpanded) {
            llContent.setVisibility(View.VISIBLE);
        }
        updateArrowIcon();
        // The arrow listener is attached here, so taps work only after applyStatus has run once.
        ivArrow.setOnClickListener(this);
    }

    private void setViewHeight(int height,View view) {
        // Null views, negative values and views that have no layout params yet are ignored.
        if (view != null && height >= 0) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = height;
                view.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Same guards as setViewHeight, but the value is applied as the width.
     */
    private void setViewWidth(int height,View view) {
        if (view != null && height >= 0) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = height;
                view.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Acts only from the fully expanded state. A collapsed or mid-animation card is left alone, so
     * a tap cannot start a second animator over a running one.
     */
    private void collapseCard() {
        int curStatus = getCurStatus();
        // 收起状态
        if (curStatus == statusCollapsed || curStatus == statusPartial) {
            return;
        }
        animateContent(false);
    }

    /**
     * Acts only from the collapsed state, mirroring collapseCard.
     */
    private void expandCard() {
        int curStatus = getCurStatus();
        // 展开中or展开状态
        if (curStatus == statusExpanded || curStatus == statusPartial) {
            return;
        }
        animateContent(true);
    }

    /**
     * 动画执行
     *
     * @param animateOpen
     */
    private void animateContent(final boolean animateOpen) {
        // The content must be visible before measuring, or it never gets a height to read.
        llContent.setVisibility(View.VISIBLE);
        // The content height is measured only while the cache is 0. Later animations reuse the
        // stored value.
        if (contentHeight == 0) {
            int llHeight = llContent.getHeight();
            // 初始未布局的场景
            if (llHeight == 0) {
                // Before the first layout the height is 0, so the animation is deferred until a
                // layout pass reports a positive height. The listener then removes itself, using
                // the older method name below Jelly Bean.
                llContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int contentHeight = llContent.getHeight();
                        if (contentHeight > 0) {
                            // 移除监听
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                llContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            } else {
                                llContent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            }
                            // 保存contentHeight到内存
                            CompatibilityTipCardView.this.contentHeight = contentHeight;
                            // 完成动画
                            animateToHeight(animateOpen, contentHeight);
                        }
                    }
                });
            } else {
                // 立即执行动画
                animateToHeight(animateOpen, llHeight);
                // 保存contentHeight到内存
                this.contentHeight = llHeight;
            }
        } else {
            // contentHeight已计算
            animateToHeight(animateOpen, contentHeight);
        }
    }

    /**
     * An empty content text means collapsed. A title at least the expanded height means expanded.
     * Anything between, such as a 45 dp title during animation, is partial.
     */
    private int getCurStatus() {
        int curStatus;
        if(tvContent.getHeight()<=0){
            curStatus = statusCollapsed;
        }else if (rlTitle.getHeight() >= expandedTitleHeight) {
            curStatus = statusExpanded;
        } else {
            curStatus = statusPartial;
        }
        return curStatus;
    }

    private void animateToHeight(final boolean animateOpen, final int targetContentHeight) {
        // An unmeasured content height would animate to nothing, so no animation starts.
        if (targetContentHeight <= 0) {
            return;
        }
        rlWhole.setVisibility(View.VISIBLE);
        // One 0-to-1 animator drives every property, keeping them in step.
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setDuration(400);
        final float smallTextSize = DensityUtils.sp2px(getContext(),14);
        final float largeTextSize = DensityUtils.sp2px(getContext(),18);
        // Only the 14-to-18 sp difference is interpolated; it is added to the small size on each
        // frame.
        final float curTextSize = largeTextSize - smallTextSize;
        // Rotation is relative to the arrow's angle at the start. It turns 180 degrees
        // counter-clockwise to open and clockwise to close.
        final float currentRotation = ivArrow.getRotation();
        final float smallTipMargin = tipBaseMargin;
        final float largeTipMargin = tipMaxOffset;
        final float curTipOffset = largeTipMargin - smallTipMargin;
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                int tempTitleHeight;
                float alpha;
                float size;
                float rotation;
                float bgAlpha;
                int tipOffset;
                if (animateOpen) {
                    // At fraction 0.5, with 2 px per dp and sp, the title is 60 + 30 = 90 px. The
                    // text is 28 + 4 = 32 px, and the tip square is 30 + 5 = 35 px.
                    tempTitleHeight = (int) (fraction * (expandedTitleHeight - collapsedTitleHeight)) + collapsedTitleHeight;
                    alpha = fraction * 255;
                    size = fraction * curTextSize;
                    rotation = currentRotation - fraction * 180;
                    bgAlpha = fraction;
                    tipOffset = (int) (fraction * curTipOffset);
                } else {
                    tempTitleHeight = (int) ((1 - fraction) * (expandedTitleHeight - collapsedTitleHeight)) + collapsedTitleHeight;
                    alpha = (1 - fraction) * 255;
                    size = (1 - fraction) * curTextSize;
                    rotation = currentRotation + fraction * 180;
                    bgAlpha = 1 - fraction;
                    tipOffset = (int) ((1 - fraction) * curTipOffset);

                    // Alpha is exactly 0 only on the final collapsing frame, where the whole card
                    // is hidden.
                    if (alpha == 0) {
                        LogUtils2.debug("kidlog", "将View设置为不可见：" + alpha);
                        rlWhole.setVisibility(View.GONE);
                    }
                    // 收起时内容高度按剩余进度计算
                    fraction = 1 - fraction;
                }
                LogUtils2.debug("kidlog", "是否打开：" + animateOpen + " 标题的高度：" + tempTitleHeight);
                setViewHeight(tempTitleHeight, rlTitle);
                setViewHeight((int) (fraction * targetContentHeight), llContent);
                // The container background takes an int alpha from 0 to 255, while ivBg takes a
                // float from 0 to 1, hence the two values.
                rlWhole.getBackground().setAlpha((int) alpha);
                ivBg.setAlpha(bgAlpha);
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize + size);
                ivArrow.setRotation(rotation);
                setViewHeight((int) (tipBaseMargin + tipOffset), ivTip);
                setViewWidth((int) (tipBaseMargin + tipOffset), ivTip);
            }
        });

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}

            @Override
            public void onAnimationEnd(Animator animation) {
                // The icon is refreshed from the sizes at the end. A partial result leaves the
                // icon as it was.
                updateArrowIcon();
            }

            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}
        });
        valueAnimator.start();
    }

    private void updateArrowIcon() {
        int curStatus = getCurStatus();
        if (curStatus == statusExpanded) {
            ivArrow.setImageResource(R.drawable.icon_tip_arrow_up);
        } else if (curStatus == statusCollapsed) {
            ivArrow.setImageResource(R.drawable.icon_tip_arrow_down);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_arrow: {
                // Taps during the partial state do nothing.
                int curStatus = getCurStatus();
                LogUtils2.debug("kidlog","当前的状态："+curStatus);
                if (curStatus == statusCollapsed) {
                    expandCard();
                } else if (curStatus == statusExpanded) {
                    collapseCard();
                }
            }
            break;

            default:
                break;
        }
    }
}
