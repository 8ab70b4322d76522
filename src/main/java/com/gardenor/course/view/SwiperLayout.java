/*
 * Shows notice items one at a time, sliding each one up out of view while the next rises into its
 * place, and opens a page and records tracking events when an item is tapped. setData inflates one
 * child per item, and adding a second child starts a Timer whose task posts to the UI thread to
 * run a ValueAnimator. Each animation frame stores its fraction and requests layout, and onLayout
 * places the current and next child from that fraction, moving to the next index once the fraction
 * reaches 1. Attaching restarts the timer if needed, and detaching stops both the timer and the
 * animator.
 */
package com.gardenor.course.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.course.bean.NotifyItemBean;
import com.gardenor.course.bean.NotifyModule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import res.R;

public class SwiperLayout extends FrameLayout {


    /**
     * Milliseconds before the first slide and the rest time between slides; set to 5000 in init.
     */
    private int delay;
    /**
     * Length of one slide animation in milliseconds, 500 unless the duration attribute sets it;
     * the timer period also adds it to delay.
     */
    private int duration = 500;
    private int direction = 0;

    private Timer timer;

    private ValueAnimator animator;
    /**
     * Progress of the current slide from 0 to 1, read by onLayout to offset both visible children.
     */
    private float fraction;
    /**
     * Index of the child shown at rest; onLayout advances it and setData resets it to 0.
     */
    private int currentIndex = 0;
    /**
     * Keeps a second timer from being started; cleared on detach so the next attach can schedule
     * again.
     */
    private boolean timerScheduled;

    private NotifyModule module;
    private LayoutInflater inflater;

    /**
     * Maps an item's msgType to the route path passed when opening a web page; filled in init.
     */
    private Map<Integer, String> routePaths = new HashMap<>();

    public SwiperLayout(@NonNull Context context) {
        this(context, null);
    }

    public SwiperLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwiperLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only attributes actually present in the set are visited, so the fields keep their
        // initial values when an attribute is absent.
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,R.styleable.SwiperLayout,defStyleAttr, 0
        );
        int n= a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attrRes = a.getIndex(i);
            if (attrRes == R.styleable.SwiperLayout_v_direction) {
                direction = a.getInt(attrRes, 0);
            } else if (attrRes == R.styleable.SwiperLayout_duration) {
                duration = a.getInt(attrRes, 400);
            }
        }
        a.recycle();
        // Runs after the attributes are read; the layout has no children yet, so the auto-scroll
        // check does not start the timer here.
        init();
    }

    /**
     * Scrolling needs at least two children, and the flag keeps repeated calls from addView and
     * onAttachedToWindow from replacing a running timer.
     */
    private void checkAutoScroll() {
        if (getChildCount() > 1 && !timerScheduled) {
            startTimer();
        }
    }

    /**
     * Sends a page-view event when clicked is false and a click event when true, with the event
     * name chosen by msgType; types other than 1 to 5 and 7 report nothing.
     */
    private void reportItemEvent(NotifyItemBean item, boolean clicked) {
        if (item == null) {
            return;
        }

        switch (item.msgType) {
            case 7:
                if (clicked) {
                    DataCollect.onClickEvent(getContext(), "CK_HOMEPAGE_BROADCAST");
                } else {
                    DataCollect.onPvEvent(getContext(), "CK_HOMEPAGE_BROADCAST");
                }
                break;
            case 5:
                if (clicked) {
                    DataCollect.onClickEvent(getContext(), "CK_PAYHOME_HEADTEACHER_EVALUATION_POP");
                } else {
                    DataCollect.onPvEvent(getContext(), "PG_PAYHOME_HEADTEACHER_EVALUATION_POP");
                }
                break;
            case 4:
                if (clicked) {
                    DataCollect.onClickEvent(getContext(), "CK_PAYHOME_WEBCHATS_POP");
                } else {
                    DataCollect.onPvEvent(getContext(), "PG_PAYHOME_WEBCHAT_POP");
                }
                break;
            case 3:
                if (clicked) {
                    DataCollect.onClickEvent(getContext(), "CK_PAYHOME_WEBCHATSBINDING_POP");
                } else {
                    DataCollect.onPvEvent(getContext(), "PG_PAYHOME_WEBCHATBINDING_POP");
                }
                break;
            case 2:
                if (clicked) {
                    DataCollect.onClickEvent(getContext(), "CK_PAYHOME_UNITTEST_POP");
                } else {
                    DataCollect.onPvEvent(getContext(), "PG_PAYHOME_UNITTEST_POP");
                }
                break;

            case 1:
                if (clicked) {
                    DataCollect.onClickEvent(getContext(), "CK_PAYHOME_TEACHER_EVALUATION_POP");
                } else {
                    DataCollect.onPvEvent(getContext(), "PG_PAYHOME_TEACHER_EVALUATION_POP");
                }
                break;
        }
    }

    /**
     * For example types 3 and 4 both route to the account binding path, while type 7 has no entry
     * and gets the default path.
     */
    private String getRoutePath(int type) {
        if (routePaths == null) {
            return "/hybird/OpenH5";
        }
        String str = routePaths.get(type);
        return str == null ? "/hybird/OpenH5" : str;
    }

    private void init() {
        // Set before the auto-scroll check, since startTimer uses it as both the first wait and
        // part of the period.
        delay = 5000;
        checkAutoScroll();
        routePaths.put(2, "/purchase/UnitReview");
        routePaths.put(3, "/account/AccountBindng");
        routePaths.put(4, "/account/AccountBindng");
        routePaths.put(5, "/account/MyConsultant");
        setBackground(getResources().getDrawable(R.drawable.bg_notify));
    }

    /**
     * The tapped view carries its NotifyItemBean as its tag, set in createItemView.
     */
    private void onItemClick(View v) {
        Object data = v.getTag();
        if (data instanceof NotifyItemBean) {
            NotifyItemBean itemBean = (NotifyItemBean) data;
            // Type 1 opens a course detail page, and only when the item's params hold a non-empty
            // appointId; every other type opens a web page at jumpUrl.
            if (itemBean.msgType == 1) {
                Map<String, String> params = itemBean.param;
                if (params != null) {
                    String appointId = params.get("appointId");
                    if (!TextUtils.isEmpty(appointId)) {
                        Pair<String, String> p1 = new Pair<>("appointment_id", appointId);
                        Pair<String, String> p2 = new Pair<>("t_id", itemBean.param.get("teacherId"));
                        DataCollect.onClickEvent(getContext(), "CK_S_EVALUATIONG_HOME_MESSAGE", p1, p2);
                        PageRouterUtil.openCourseDetail(getContext(), appointId, 1, 0, true);
                    }
                }
            } else {
                H5Params h5Params = new H5Params();
                h5Params.url = itemBean.jumpUrl;
                h5Params.addShareParamOnEntry = true;
                h5Params.routePath = getRoutePath(itemBean.msgType);
                PageRouterUtil.openWebPage(getContext(), h5Params);
                if (itemBean.msgType == 10001) {
                    DataCollect.onClickEvent(getContext(), "CK_learning_center_questionnaire");
                }
            }

            // Runs for every tagged item, including a type 1 item whose appointId was empty and so
            // opened nothing.
            reportItemEvent(itemBean, true);
        }
    }


    /**
     * Called on each animation frame; the layout pass it requests is what actually moves the
     * children in onLayout.
     */
    private void onAnimationUpdate(ValueAnimator animation) {
        fraction = animation.getAnimatedFraction();
        requestLayout();
    }

    @Override
    public void addView(View child) {
        // setData adds its items through this one-argument form, so adding the second item starts
        // auto-scroll.
        super.addView(child);
        checkAutoScroll();
    }

    /**
     * Wraps to the first child after the last: with 3 children, index 2 is followed by 0.
     */
    private int nextIndex() {
        int start = currentIndex;
        int count = getChildCount();
        int target = start + 1;
        return target >= count ? 0 : target;
    }

    private void startAnimation() {
        // Ending the previous animator drives it to its final value before it is replaced, so a
        // slide in progress is finished rather than left half-way.
        if (animator != null) {
            animator.end();
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0,1).setDuration(duration);
        animator.addUpdateListener(this::onAnimationUpdate);
        animator.start();
    }

    private void startTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        timer = new Timer();
        // The task runs on the timer's own thread, so it only posts to the view and the animation
        // starts on the UI thread.
        timer.schedule(new TimerTask() {

            private void animate() {
                startAnimation();
            }

            @Override
            public void run() {
                post(this::animate);
            }
        }, delay, delay + duration);
        timerScheduled = true;
    }


    /**
     * Old items are removed even when module is null, leaving the view empty. The new items start
     * again from the first one, at rest.
     */
    public void setData(NotifyModule module) {
        // Removing children does not stop the timer, so slides resume over the new items once more
        // than one is added.
        removeAllViews();
        currentIndex = 0;
        fraction = 0;
        if (module == null) {
            return;
        }
        this.module = module;
        List<NotifyItemBean> list = module.list;
        int size = list == null ? 0 : list.size();
        for (int i = 0; i < size; i++) {
            // Each item is inflated and then passed through addView, which runs the auto-scroll
            // check.
            View item = createItemView(this.module.list.get(i), this);
            addView(item);
        }
    }

    /**
     * Returns null for a null item or parent; the view is inflated without attaching so the caller
     * can add it itself.
     */
    View createItemView(NotifyItemBean item, ViewGroup parent) {
        if (item == null || parent == null) {
            return null;
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(getContext());
        }
        View v = inflater.inflate(R.layout.v_swiper_item, parent, false);
        AppCompatTextView textView = v.findViewById(R.id.tv_desc);
        String text = item.msgDesc;
        textView.setText(text == null ? "" : text);
        TextView btn = v.findViewById(R.id.btn);
        String btnText = item.btnName;
        btn.setText(btnText == null ? "" : btnText);
        v.setTag(item);
        // The page-view event is sent when the view is built, once per item each time setData
        // runs, not when the item scrolls into view.
        reportItemEvent(item, false);
        v.setOnClickListener(this::onItemClick);
        return v;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts auto-scroll after a reattach, since detaching clears timerScheduled.
        checkAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A cancelled Timer cannot be reused, which is why startTimer always builds a new one.
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        if (animator != null) {
            animator.end();
            animator.cancel();
        }
        timerScheduled = false;
    }

    /**
     * Moves the current child up by the animated fraction and places the next child right below it.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();
        if (count == 0) {
            return;
        } else if (count == 1) {
            // A single child is laid out by FrameLayout as usual and never moves.
            super.onLayout(changed, l, t, r, b);
            return;
        }
        int pl = getPaddingLeft();
        int pt = getPaddingTop();

        View currentChild = getChildAt(currentIndex);
        // getChildAt returns null when currentIndex is past the child count, and layout is then
        // skipped. setData starts again at 0, so fewer new items do not leave it there.
        if (currentChild == null) {
            return;
        }
        FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams) currentChild.getLayoutParams();

        View nextChild = getChildAt(nextIndex());
        if (nextChild == null) {
            return;
        }
        FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) nextChild.getLayoutParams();

        // Distance the current child travels to leave the top entirely: top padding, both margins
        // and its measured height.
        int toBottom = pt + lp1.topMargin + currentChild.getMeasuredHeight() + lp1.bottomMargin;
        // With no padding or margins and a 40 px child, fraction 0.5 gives toBottom 40, y1 -20 and
        // the next child's y2 20; fraction 1 gives y1 -40 and y2 0, the next child's rest
        // position.
        int y1 = (int) (pt + lp1.topMargin - (toBottom * fraction));
        int x1 = pl + lp1.leftMargin;
        currentChild.layout(x1, y1, x1 + currentChild.getMeasuredWidth(), y1 + currentChild.getMeasuredHeight());

        // The next child sits directly below the current one, so both move together.
        int y2 = y1 + currentChild.getMeasuredHeight() + lp1.bottomMargin
                + pt + lp2.topMargin;
        int x2 = pl + lp2.leftMargin;
        nextChild.layout(x2, y2, x2 + nextChild.getMeasuredWidth(), y2 + nextChild.getMeasuredHeight());

        // Advancing here means the next animation starts at fraction 0 with the new current child
        // already at rest. Fraction goes back to 0 with it, so a later layout pass in the rest
        // period leaves the index where it is.
        if (fraction == 1) {
            currentIndex = nextIndex();
            fraction = 0;
        }
    }
}
