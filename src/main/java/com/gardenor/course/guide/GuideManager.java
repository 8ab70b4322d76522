/*
 * Runs an onboarding overlay on an Android window. Each show method finds the window's content
 * FrameLayout and adds or reuses up to three layers: a shared GuideCoverView that highlights an
 * anchor view, a GuideCardView pinned to the bottom that shows a step number, and a tapping-hand
 * or sliding-hand animation. The static curGuideStep records the step that the latest show call
 * set. The instance registers with EventBus when it is built. A StepEvent or SkipEvent calls
 * release(), which hides and detaches the views, drops their references and unregisters, so a
 * released manager gets no more events.
 */
package com.gardenor.course.guide;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import app.res2.R2;

import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 引导罩盖管理
 */
public class GuideManager {
    /**
     * Static, so it is shared by every instance. The show methods set it to 1, 2, 4, 5 or 7, and
     * setCurGuideStep can set any value.
     */
    private static int curGuideStep; //引导中：当前进行到的布置号
    private Window window;
    private ImageView clickView; //点击示意手势
    private GuideCoverView coverView = null;
    private GuideCardView cardView = null;
    private AnimationDrawable clickAnimation;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private ListView listView;
    private View anchorView;
    private TreasureBoxView treasureBoxView;
    /**
     * Tag that marks the sliding hand in the root, so a later showHandScroll reuses it instead of
     * adding a second hand.
     */
    private String handScrollTag = "hand_scroll_tag";
    /**
     * Milliseconds after the scroll animation starts before the hand begins to fade out.
     */
    long handScrollDelay = 2000;
    /**
     * Only one scroll animator runs at a time: startHandScroll cancels the old one and the
     * "hand_ani_dis" event cancels the current one.
     */
    ValueAnimator scrollAnimator;
    /**
     * Kept so the "hand_ani_dis" handler can restore the opacity of the hand the animator was
     * moving.
     */
    ImageView scrollHandView;

    public GuideManager() {
        // Registering here means events reach the instance at once; release() is what unregisters
        // it.
        EventBus.getDefault().register(this);
    }

    /**
     * Posting this event dismisses the guide; the handler does not read step.
     */
    public static class StepEvent {
        public int step;
    }

    /**
     * The handler never reads reason, so any SkipEvent releases the guide.
     */
    public static class SkipEvent {
        public String reason;
    }

    private void resetListScroll() {
        if (listView != null) {
            // Resets the list's own scroll offset back to the top and keeps x; this is the offset
            // that showListGuide changes with list.scrollTo.
            listView.scrollTo(listView.getScrollX(), 0);
        }
    }

    /**
     * 手势图标上下往复滑动，超过设定时长后渐隐并停止动画
     *
     * @param handView 手势图标View
     */
    private void startHandScroll(final ImageView handView) {
        // Taken once per start, so the fade delay is measured across every repeat of the animator.
        final long startTime = System.currentTimeMillis();
        final int endY = DensityUtils2.dp2px(handView.getContext(), 100);
        final int startY = DensityUtils2.dp2px(handView.getContext(), 0);
        // The hand moves between its Y at start and that Y plus 100dp.
        final float startPos = handView.getY();

        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        // The fraction runs from 0 to 1 every 800 ms and repeats until the animator is cancelled.
        scrollAnimator = ValueAnimator.ofFloat(0, 1);
        scrollAnimator.setDuration(800);
        scrollAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scrollHandView = handView;
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = animation.getAnimatedFraction();
                float ratio;

                //前半段和后半段分别往返，合起来为一次循环动画
                if (v < 0.5) {
                    // Triangle wave: v=0.25 gives ratio 0.5, so the hand is 50dp down; v=0.75 also
                    // gives 0.5, on the way back. One 800 ms cycle is a full down and up pass.
                    ratio = v * 2;
                } else {
                    ratio = 2 - v * 2;
                }

                float move = ratio * (endY - startY);
                float newY = startPos + move;

                handView.setY(newY);
                if ((int) v * 100 == 0) {
                    // Once handScrollDelay has passed, alpha follows 1 - v, and the animator is
                    // cancelled when that drops below 0.01.
                    if (System.currentTimeMillis() - startTime > handScrollDelay) {
                        //小于0.01的时候，结束动画
                        handView.setAlpha(1 - v);
                        if (1 - v < 0.01) {
                            animation.cancel();
                        }
                    }
                }
            }
        });
        scrollAnimator.start();
    }

    /**
     * 接收引导事件：收到事件之后蒙层消失
     */
    @Subscribe
    public void handleEventStep(StepEvent guideStepEvent) {
        //蒙层消失后需要复位列表的状态
        if (guideStepEvent == null) {
            return;
        }
        // The list scroll is reset only while the cover is still visible, meaning a guide was on
        // screen.
        if (coverView != null && coverView.getVisibility() == View.VISIBLE) {
            resetListScroll();

        }
        // release() also unregisters, so this manager handles no further events.
        release();
    }


    /**
     * 接收手指消失事件：停止引导手势动画，并恢复引导手的透明度
     */
    @Subscribe
    public void handAniDisappear(String op) {
        // Every String posted to EventBus reaches this method; only the exact text "hand_ani_dis"
        // acts.
        if (TextUtils.isEmpty(op)) {
            return;
        }

        if (TextUtils.equals(op, "hand_ani_dis")) {
            if (scrollAnimator != null) {
                scrollAnimator.cancel();
            }
            if (scrollHandView != null) {
                // The fade may have left the hand partly transparent, so full opacity is restored.
                scrollHandView.setAlpha(1);

            }
        }
    }


    public static void setCurGuideStep(int step) {
        curGuideStep = step;
    }

    public static int getCurGuideStep() {
        return curGuideStep;
    }

    /**
     * 显示点击示意动画
     *
     * @return 返回点击示意图标
     */
    private ImageView showClickAnimation(Context context) {
        // The drawable is loaded once and cached until release() clears it.
        if (clickAnimation == null) {
            clickAnimation = (AnimationDrawable) context.getResources().getDrawable(R2.drawable.ani_click);
        }
        // The same ImageView is reused for each placement until release() drops it.
        if (clickView == null) {
            clickView = new ImageView(context);
            clickView.setBackground(clickAnimation);
        } else {
            clickView.setBackground(clickAnimation);
        }

        if (clickAnimation != null || !clickAnimation.isRunning()) {
            clickAnimation.start();
        }
        return clickView;
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * 蒙层动画
     *
     * @param anchorView 需高亮的控件
     */
    private void highlightCover(View anchorView) {
        // Only forwards the anchor to an existing cover; it does nothing before a cover is made.
        if (anchorView == null) {
            return;
        }
        if (coverView != null) {
            coverView.setViews(anchorView);
        }
    }

    /**
     * 添加指引卡片,放在底部
     */
    private void addGuideCard(ViewGroup frameLayout, int step, boolean needAnimation,
                              int cardBottomMargin) {

        // The card is created lazily and added only when it is not already a direct child.
        // removeFromParent detaches it from any other parent first, because a view can have only
        // one parent.
        if (cardView == null) {
            cardView = new GuideCardView(frameLayout.getContext());
        }
        if (!containsChild(frameLayout, cardView)) {
            FrameLayout.LayoutParams cardlp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            // Full width, centred at the bottom, raised by cardBottomMargin pixels.
            cardlp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            cardlp.bottomMargin = cardBottomMargin;
            LogUtil.log("www", "addCard 虚拟按键的高度：" + 0);
            removeFromParent(cardView);
            frameLayout.addView(cardView, cardlp);

            // The slide-in animation plays only when the card is newly attached; an attached card
            // only gets its step and visibility updated.
            if (needAnimation) {
                Animation animation = AnimationUtils.loadAnimation(cardView.getContext(), R2.anim.in_from_down);
                cardView.startAnimation(animation);
            }
        }
        cardView.setStep(step);
        cardView.setVisibility(View.VISIBLE);
    }


    /**
     * 监听引导卡片布局，设置对应的底部margin
     */
    private void bindCardMargin(final int cardBottomMargin) {
        if (cardView == null) {
            return;
        }
        // The listener is built once and reused, so release() can remove that same instance.
        if (layoutListener == null) {
            layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (cardView == null) {
                        return;
                    }
                    // cardHeight stays 0 here, so the margin becomes exactly cardBottomMargin.
                    int cardHeight = 0;

                    LogUtil.log("www", "虚拟按键的高度：" + cardHeight);

                    FrameLayout.LayoutParams updateCardLp = (FrameLayout.LayoutParams) cardView.getLayoutParams();
                    updateCardLp.bottomMargin = cardBottomMargin + cardHeight;
                    cardView.setLayoutParams(updateCardLp);
                }
            };
        }
        cardView.getViewTreeObserver()
                .addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * 被盖动画
     *
     * @param frameLayout     布局
     * @param cardView        引导罩盖层
     * @param cardBottomMargin 卡片距离底部的距离
     */
    private void addCover(ViewGroup frameLayout, GuideCoverView cardView,
                          int cardBottomMargin) {
        if (frameLayout == null) {
            return;
        }
        if (cardView == null) {
            return;
        }
        // Every caller passes the coverView field itself, so this adds that cover at full size (-1
        // is MATCH_PARENT) only when it is not yet a child.
        if (!containsChild(frameLayout, cardView)) {
            frameLayout.addView(coverView, -1, -1);
            coverView = cardView;
        }
        // Visibility is forced even when the cover was already attached.
        coverView.setVisibility(View.VISIBLE);
    }


    /**
     * 清空所有引导动画
     */
    public void release() {
        // Views are hidden first and then detached, so nothing stays drawn while references are
        // dropped.
        if (cardView != null) {
            cardView.setVisibility(View.GONE);
        }
        if (coverView != null) {
            coverView.setVisibility(View.GONE);
        }
        if (clickView != null) {
            clickView.setVisibility(View.GONE);
        }
        removeFromParent(cardView);
        removeFromParent(coverView);
        removeFromParent(clickView);
        removeFromParent(treasureBoxView);
        if (cardView != null) {
            // The listener is removed from the card's observer before the card reference is
            // cleared.
            cardView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        // With these references null, the next show call builds fresh views.
        cardView = null;
        coverView = null;
        clickView = null;
        if (clickAnimation != null) {
            clickAnimation.stop();
        }
        clickAnimation = null;
        treasureBoxView = null;
        EventBus.getDefault().unregister(this);
    }

    public void showHomeGuide(Window window) {
        if (window == null) {
            return;
        }
        this.window = window;
        Context context = window.getContext();
        // Step 4, and the card below also shows step 4 and slides in.
        curGuideStep = 4;
        FrameLayout frameLayout = (FrameLayout) window.getDecorView().findViewById(android.R.id.content);
        if (coverView == null) {
            coverView = new GuideCoverView(context, true, true);
        }
        coverView.setVisibility(View.VISIBLE);
        addCover(frameLayout, coverView, 0);
        addGuideCard(frameLayout, 4, true, 0);

        // Hand position: for example, if 60dp is 180 px on a 1080 px wide screen, x = 900; if
        // 100dp is 300 px on a 1920 px tall screen, y = 960 - 300 = 660.
        int translate = DensityUtils2.dp2px(context, 60);
        int disY = DensityUtils2.dp2px(context, 100);
        int x = DensityUtils2.getScreenWidth(context) - translate;
        int y = DensityUtils2.getScreenHeight(context) / 2 - disY;
        showHandScroll(frameLayout, x, y);

    }

    public void showTransparentGuide(Window window) {
        if (window == null) {
            return;
        }
        this.window = window;
        Context context = window.getContext();
        curGuideStep = 4;
        FrameLayout frameLayout = (FrameLayout) window.getDecorView().findViewById(android.R.id.content);
        if (coverView == null) {
            // A new cover uses the false/false flags. An existing cover is detached and made
            // transparent, so addCover below attaches it again because it is no longer a child.
            coverView = new GuideCoverView(window.getContext(), false, false);
        } else {
            removeFromParent(coverView);
            coverView.setBackgroundColor(context.getResources().getColor(R2.color.transparent));
        }
        coverView.setVisibility(View.VISIBLE);

        addCover(frameLayout, coverView, 0);
        // The card is shown without the slide-in animation.
        addGuideCard(frameLayout, 4, false, 0);
    }

    public void showListGuide(final Window window, final ListView list, final View systemList) {
        if (window == null || list == null) {
            return;
        }
        this.window = window;
        // Step 1; the card gets step 2 from addGuideCard but is set to step 1 at the end of this
        // method.
        curGuideStep = 1;

        listView = list;
        anchorView = systemList;

        final FrameLayout frameLayout = (FrameLayout) window.getDecorView().findViewById(android.R.id.content);
        // The cover is added here only when it is newly created; an existing cover is not attached
        // again.
        if (coverView == null) {
            coverView = new GuideCoverView(window.getContext(), true, false);
            coverView.setInterceptTouchEvent(true);
            coverView.setIsClickParent(false);
            frameLayout.addView(coverView, -1, -1);
        }
        coverView.setVisibility(View.VISIBLE);
        coverView.setInterceptTouchEvent(true);
        coverView.setViews(systemList);

        // After this block cardView is non-null in both cases, which the setStep call below
        // depends on.
        if (cardView == null) {
            addGuideCard(frameLayout, 2, true, 0);
        }

        // Runs 800 ms later so that the bounds of the anchor and the card are read after the views
        // have had time to lay out.
        final Runnable hiddenRunnale = new Runnable() {
            @Override
            public void run() {
                if (coverView == null || coverView.getVisibility() != View.VISIBLE) {
                    return;
                }

                if (systemList != null) {
                    systemList.setVisibility(View.VISIBLE);
                    GuideCardView cardView = GuideManager.this.cardView;
                    Rect guideRect = coverView.getViewBounds(systemList);
                    if (guideRect == null) {
                        return;
                    }
                    int listAnchorY = guideRect.top;
                    int[] cardPosition = getViewScreenLocation(cardView);
                    if (cardPosition == null) {
                        return;
                    }
                    int cardTopMarginY = cardPosition[1];
                    if (cardTopMarginY <= 0) {
                        return;
                    }
                    //高亮控件被卡片挡住时，滚动列表让其露出
                    if (listAnchorY + systemList.getHeight() > cardTopMarginY) {
                        // Example: anchor top 1500, height 200, card top 1600, scrollY 0 and 10dp
                        // = 30 px give 1500 + 200 - 1600 - 0 + 30 = 130, which lifts the anchor's
                        // bottom edge 10dp above the card.
                        int scrollY = listAnchorY + systemList.getHeight() - cardTopMarginY - systemList.getScrollY() + DensityUtils2.dp2px(systemList.getContext(), 10);
                        list.scrollTo(list.getScrollX(), scrollY);
                        // The highlight is worked out again because scrolling moved the anchor.
                        coverView.setViews(systemList);
                    }
                    // Here the tapping hand goes inside the cover.
                    placeClickView(systemList, coverView);
                }
            }
        };
        // A Handler built with no arguments uses the calling thread's Looper, so this method needs
        // a thread that has one.
        new Handler().postDelayed(hiddenRunnale, 800);
        cardView.setStep(1);
        cardView.setVisibility(View.VISIBLE);
    }


    /**
     * @param anchorView 点击
     */
    public void showAnchorGuide(final Window window, final View anchorView) {
        if (window == null) {
            return;
        }
        this.window = window;
        final FrameLayout frameLayout = (FrameLayout) window.getDecorView().findViewById(android.R.id.content);
        //控件位置在屏幕之外时不显示引导
        if (anchorView != null) {
            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);
            if (location[0] >= DensityUtils2.getScreenWidth(frameLayout.getContext()) || location[1] >= DensityUtils2.getScreenHeight(frameLayout.getContext())) {
                return;
            }
        }
        curGuideStep = 2;

        if (coverView == null) {
            coverView = new GuideCoverView(window.getContext(), true, false);
        }
        coverView.setVisibility(View.VISIBLE);
        coverView.setInterceptTouchEvent(true);
        coverView.setIsClickParent(true);
        coverView.setInterceptTouchEvent(true);
        addCover(frameLayout, coverView, 0);
        addGuideCard(frameLayout, 2, true, 0);

        // After 600 ms the anchor is highlighted and the tapping hand is placed in the content
        // layout, not in the cover.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (coverView == null) {
                    return;
                }
                coverView.setViews(anchorView);
                placeClickView(anchorView, frameLayout);
            }
        }, 600);
    }

    public void showGuideWithMargin(final Window window, int cardBottomMargin, final View anchorView) {
        if (window == null) {
            return;
        }
        this.window = window;
        curGuideStep = 5;
        FrameLayout frameLayout = (FrameLayout) window.getDecorView().findViewById(android.R.id.content);
        // Unlike the other show methods, this one always replaces the cover with a fresh one.
        removeFromParent(coverView);
        coverView = new GuideCoverView(window.getContext(), true, false);
        addCover(frameLayout, coverView, 0);
        coverView.setVisibility(View.VISIBLE);
        coverView.setInterceptTouchEvent(true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (coverView == null) {
                    return;
                }
                coverView.setViews(anchorView);
            }
        }, 700);
        // The card is raised by the caller's cardBottomMargin, in pixels.
        addGuideCard(frameLayout, 5, true, cardBottomMargin);
    }

    /**
     * 监听事件
     */
    @Subscribe
    public void skip(SkipEvent skipEvent) {
        release();
    }

    /**
     * 展示点击引导
     */
    public void showClickAt(View anchorView, Window window) {
        // Places only the tapping hand; it changes no cover, card or step.
        if (anchorView == null) {
            return;
        }
        this.window = window;
        FrameLayout frameLayout = (FrameLayout) window.getDecorView().findViewById(android.R.id.content);
        placeClickView(anchorView, frameLayout);
    }

    public void showTreasureBox(Window window) {
        if (window == null) {
            return;
        }
        this.window = window;
        Context context = window.getContext();
        // Step 7 shows the treasure box over a touch-intercepting cover, with no card.
        curGuideStep = 7;
        final ViewGroup frameLayout = (FrameLayout) window.getDecorView().findViewById(android.R.id.content);
        if (coverView == null) {
            coverView = new GuideCoverView(window.getContext(), true, false);
        }

        coverView.setVisibility(View.VISIBLE);
        coverView.setInterceptTouchEvent(true);
        addCover(frameLayout, coverView, 0);
        if (treasureBoxView == null) {
            treasureBoxView = new TreasureBoxView(context);
        } else {
            // A reused box is detached so that the addView below never gives it a second parent.
            removeFromParent(treasureBoxView);
        }
        // Height is the screen height minus 250dp; for example, 1920 px minus 750 px gives 1170
        // px.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                DensityUtils2.getScreenHeight(context) - DensityUtils2.dp2px(context, 250));
        layoutParams.gravity = Gravity.CENTER;
        frameLayout.addView(treasureBoxView, layoutParams);
    }

    /**
     * Removes only the cover and card and resets the list scroll. The tapping hand, the treasure
     * box, the click animation and the EventBus registration are all kept.
     */
    public void dismiss() {
        if (coverView != null) {
            coverView.setVisibility(View.GONE);
            removeFromParent(coverView);
        }
        if (cardView != null) {
            cardView.setVisibility(View.GONE);
            removeFromParent(cardView);
        }
        if (listView != null) {
            listView.scrollTo(listView.getScrollX(), 0);
        }
        listView = null;
        coverView = null;
        cardView = null;
    }

    public void refreshCover() {
        if (coverView != null && coverView.getVisibility() == View.VISIBLE) {
            // requestLayout makes the cover measure and draw again, for example after the anchor
            // has moved.
            coverView.requestLayout();
        }
    }

    public boolean isGuideShowing() {
        // Returns true when either the card or the cover is visible.
        if (cardView != null && cardView.getVisibility() == View.VISIBLE) {
            return true;
        }
        if (coverView != null && coverView.getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;
    }

    /**
     * 放置点击图片
     *
     * @param parent     指示层所在的容器
     */
    public void placeClickView(View anchorView, ViewGroup parent) {
        if (anchorView == null || parent == null) {
            return;
        }
        int[] position = new int[2];
        anchorView.getLocationOnScreen(position);
        // Example: an anchor at screen x=100 that is 400 px wide, with 50dp = 150 px, gives left =
        // 350; top is the anchor's top plus 15dp.
        int left = position[0] + anchorView.getWidth() - DensityUtils2.dp2px(parent.getContext(), 50);
        int top = position[1] + DensityUtils2.dp2px(parent.getContext(), 15);
        ImageView clickView = showClickAnimation(parent.getContext());
        boolean hasView = false;
        int count = parent.getChildCount();
        // Only direct children are checked, by identity.
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (child == clickView) {
                hasView = true;
                break;
            }
        }

        int clickHeight = DensityUtils2.dp2px(parent.getContext(), 50);
        int clickWidth = DensityUtils2.dp2px(parent.getContext(), 52);
        if (!hasView) {
            // If the hand is attached elsewhere it is detached first, so that addView does not
            // throw.
            if (clickView.getParent() != null) {
                ViewGroup group = (ViewGroup) clickView.getParent();
                group.removeView(clickView);
            }
            parent.addView(clickView, clickWidth, clickHeight);
        }
        // The opacity is reset on every placement.
        clickView.setAlpha(1f);
        int yBottom = top + clickHeight;
        // Clamp to the screen bottom: with a height of 1920, clickHeight 150 and top 1850, yBottom
        // is 2000, so top becomes 1770.
        if (yBottom > DensityUtils2.getScreenHeight(parent.getContext())) {
            top = DensityUtils2.getScreenHeight(parent.getContext()) - clickHeight;
        }
        clickView.setX(left);
        clickView.setY(top);
    }

    /**
     * 根据tag，在容器中找到对饮的view
     */
    private View findViewByTag(ViewGroup container, String tag) {
        if (TextUtils.isEmpty(tag) || container == null) {
            return null;
        }

        // Searches only direct children and returns the first one whose String tag is equal to the
        // given tag.
        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View currentView = container.getChildAt(i);
            Object tagData = currentView.getTag();
            if (tagData != null && tagData instanceof String &&
                    TextUtils.equals((String) tagData, tag)) {
                return currentView;
            }
        }
        return null;
    }

    /**
     * 获取控件位置，使用getGlobalVisibleRect里的值
     *
     * @return x,y分别代表坐标x，y
     */
    private int[] getViewScreenLocation(View view) {
        int[] location = new int[2];
        if (view == null) {
            return location;
        }
        // The values from getLocationOnScreen are replaced by the top-left of the visible
        // rectangle; a null view gives {0, 0}, which showListGuide treats as no position.
        view.getLocationOnScreen(location);

        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);

        location[0] = rect.left;
        location[1] = rect.top;
        return location;
    }

    /**
     * 判断容器里是否含有控件
     */
    private boolean containsChild(ViewGroup container, View childView) {
        if (container == null || childView == null) {
            return false;
        }
        // Checks direct children only, comparing by identity rather than equals.
        int count = container.getChildCount();
        for (int i = 0; i < count; i++) {
            if (container.getChildAt(i) == childView) {
                return true;
            }
        }
        return false;
    }

    private void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        // The parent is cast to ViewGroup before removal.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent == null) {
            return;
        }
        parent.removeView(view);
    }

    /**
     * 从Root中寻找引导层，里面包含的引导层分别是引导罩盖层和引导卡片
     *
     * @param rootView 根布局
     * @return 数组 0:引导罩盖层 1:引导卡片层
     */
    private View[] findGuideViews(ViewGroup rootView) {
        View[] array = new View[2];
        if (rootView == null) {
            return array;
        }
        int count = rootView.getChildCount();
        // If several children match, the last cover and the last card found fill the two slots.
        for (int i = 0; i < count; i++) {
            View child = rootView.getChildAt(i);
            if (child instanceof GuideCoverView) {
                array[0] = child;
            }
            if (child instanceof GuideCardView) {
                array[1] = child;
            }
        }
        return array;
    }


    /**
     * 显示引导滑动手势
     *
     * @param x x坐标
     * @param y y坐标
     */
    private void showHandScroll(final ViewGroup rootView, final int x, final int y) {
        // Non-positive coordinates show no hand.
        if (x <= 0 || y <= 0) {
            return;
        }
        if (rootView == null) {
            return;
        }

        final Context context = rootView.getContext();

        View view = findViewByTag(rootView, handScrollTag);
        final ImageView handView;
        // A hand left in the root by an earlier call is reused, so hands never stack up.
        if (view != null && view instanceof ImageView) {
            //之前的引导层没有释放，直接复用
            handView = (ImageView) view;
        } else {
            handView = new ImageView(context);
            // The hand is 35dp wide and 57dp tall.
            rootView.addView(handView, DensityUtils2.dp2px(context, 35), DensityUtils2.dp2px(context, 57));
            handView.setImageResource(R2.drawable.icon_hand_scroll);
            handView.setTag(handScrollTag);
        }

        handView.setX(x);
        handView.setY(y);

        //引导手延迟显示
        handView.setVisibility(View.INVISIBLE);

        // The hand appears at 2000 ms and fades in over 800 ms.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                handView.setVisibility(View.VISIBLE);
                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(handView, "alpha", 0, 1);
                alphaAnimator.setDuration(800);
                alphaAnimator.start();
            }
        }, 2000);

        // Scrolling starts at 2700 ms, while the fade-in is still running, and takes its base Y
        // from the position set above.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                startHandScroll(handView);
            }
        }, 2700);
    }
}
