/*
 * Dims the screen behind a black background and redraws a fresh snapshot of each guided view at
 * its measured screen position, so those views show through the cover. When touch interception is
 * on, the cover takes every gesture. A down and up that stay within the touch slop become a click
 * on the first guided view under the finger, followed by a step event on the EventBus. setViews
 * swaps the list on a later message-loop pass, and both onDraw and performClickAt re-measure
 * bounds, caching them in viewBounds for getViewBounds. Bounds come from getLocationOnScreen but
 * are used as local drawing and touch coordinates, so they line up only when this view's top-left
 * sits at the screen origin.
 */
package com.gardenor.course.guide;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.kid.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class GuideCoverView extends RelativeLayout {

    /**
     * Order matters: performClickAt clicks only the first view whose bounds contain the tap.
     */
    private List<View> guideViews;//有引导视图的组件
    private Paint paint;

    /**
     * System touch slop in pixels; a tap counts only if both the x and y movement are strictly
     * below it.
     */
    private int touchSlop;
    /**
     * Last screen rectangle measured for each view, refilled on every draw and tap; clearViews
     * leaves it untouched.
     */
    private HashMap<View, Rect> viewBounds;

    /**
     * Both flags stay false through this chain, so the background is black at view alpha 0.4 and
     * never fades out on its own.
     */
    public GuideCoverView(Context context) {
        this(context, null);
    }

    public GuideCoverView(Context context, boolean animateBackground, boolean autoDisappear) {
        super(context);
        // The flags must be set before init, because setupBackground reads them.
        this.animateBackground = animateBackground;
        this.autoDisappear = autoDisappear;
        init();
    }

    public GuideCoverView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideCoverView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * When true, the cover takes every touch from its children and handles taps itself in
     * onTouchEvent.
     */
    private boolean interceptTouch;
    /**
     * When true, a hit clicks the guided view's parent instead of the view itself.
     */
    private boolean clickParent;

    public void setInterceptTouchEvent(boolean inc) {
        interceptTouch = inc;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return interceptTouch ? true : super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While intercepting, it returns true for every action so the rest of the gesture, up to
        // ACTION_UP, keeps arriving here; ACTION_MASK drops the pointer index bits.
        boolean tch = false;
        if (interceptTouch) {
            int action = event.getAction();
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    float x = event.getX();
                    float y = event.getY();
                    float offX = Math.abs(x - downX);
                    float offY = Math.abs(y - downY);
                    // Example with a slop of 24: down at (100,200) and up at (110,230) gives offY
                    // 30, which is not below 24, so no click happens.
                    if (offX < touchSlop && offY < touchSlop) {
                        performClickAt((int) x, (int) y);
                    }
                    break;
            }
            tch = true;
        } else {
            tch = super.onTouchEvent(event);
        }
        return tch;
    }

    private View.OnTouchListener touchBlocker = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    };

    private boolean animateBackground;
    private boolean autoDisappear;
    private boolean pendingFlag;
    private int pendingState;

    private void init() {
        guideViews = new LinkedList<>();
        paint = new Paint();
        paint.setAntiAlias(true);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        viewBounds = new HashMap<>();
        setupBackground();
    }

    private void setupBackground() {
        // The animated mode fades only the background drawable's alpha from 0 to 120 of 255, so
        // snapshots and children stay fully opaque. The other mode uses setAlpha(0.4f), which dims
        // the whole view, including the drawn snapshots.
        if (animateBackground) {
            setBackgroundColor(getResources().getColor(R.color.black));
            ObjectAnimator animator = ObjectAnimator.ofInt(getBackground(), "alpha", 0, 120);
            animator.setDuration(800);
            animator.start();
        } else {
            setBackgroundColor(getResources().getColor(R.color.black));
            setAlpha(0.4f);
        }
        // This flag is read only here, during construction, so calling setAutoDisappear later does
        // not schedule a fade.
        if (autoDisappear) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    fadeOutBackground();
                }
            }, 2000);
        }
    }

    private float downX;
    private float downY;

    private View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int leftL, int topL, int rightL, int bottomL, int leftT, int topT, int rightT, int bottomT) {
            LogUtils.log("GuideLayout", "onLayoutChange 位置发生改变");
        }
    };

    /**
     * 查找点击位置的view
     */
    private void performClickAt(int x, int y) {
        // Checks each guided view in list order against its freshly measured rectangle and acts
        // only on the first one that contains the point.
        LogUtils.log("GuideClick", " searchClickView 开始寻找点击的view");
        if (guideViews != null) {
            for (View v : guideViews) {
                Rect frame = measureBounds(v);
                if (frame != null && frame.contains(x, y)) {
                    // On guide step 5, the click goes to the view's goAhead child and returns
                    // without posting StepEvent. If that child is missing, nothing is clicked but
                    // the event is still posted.
                    if (GuideManager.getCurGuideStep() == 5) {
                        View child = v.findViewById(R.id.goAhead);
                        if (child != null) {
                            child.performClick();
                            return;
                        }
                    } else if (clickParent) {
                        // The parent is cast to View before its click is performed.
                        if(v.getParent()!=null){
                            ((View)v.getParent()).performClick();
                        }
                    } else
                        v.performClick();
                    // Posted after the click in every path except the step-5 early return.
                    EventBus.getDefault().post(new GuideManager.StepEvent());
                    break;
                }
            }
        }
    }

    /**
     * A null array is ignored, and an empty one clears the list. The swap is posted, so the old
     * views stay in effect until the queued runnable runs.
     */
    public void setViews(final View... vs) {
        if (vs != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    guideViews.clear();
                    guideViews.addAll(Arrays.asList(vs));
                    requestLayout();
                }
            });
        }
    }

    private void mergeViews(List<View> vs, List<View> ref) {
        if (vs != null) {
            boolean exist;
            if (ref == null) {
                ref = new ArrayList<>();
            }
            for (View v : vs) {
                exist = false;
                for (View r : ref) {
                    if (r == v) {
                        exist = true;
                    }
                }
                if (!exist) {
                    ref.add(v);
                }
            }
        }
    }

    /**
     * Returns the rectangle from the most recent draw or tap, or null if the view has never been
     * measured.
     */
    public Rect getViewBounds(View v) {
        return v == null ? null : viewBounds.get(v);
    }

    /**
     * Example: a view at screen location (40,300) with size 200x80 gives Rect(40,300,240,380),
     * which is also stored in viewBounds.
     */
    private Rect measureBounds(View v) {
        Rect frame = null;
        if (v != null) {
            int[] l;
            l=new int[2];
            v.getLocationOnScreen(l);
            if (l != null) {
                int ltx = l[0];
                int lty = l[1];
                LogUtils.log("GuideCover", "GuideCoverView getViewBound: X-----" + ltx + " Y---------" + lty);
                int rbx = ltx + v.getWidth();
                int rby = lty + v.getHeight();
                frame = new Rect();
                frame.set(ltx, lty, rbx, rby);
                viewBounds.put(v, frame);
            }
        }
        return frame;
    }

    private Bitmap getViewBitmap(View v) {
        return v == null ? null : createBitmapFromView(v);
    }

    /**
     * Allocates a new ARGB_4444 bitmap on each call. Translating by the negative scroll offset
     * makes the view's visible area land at the bitmap origin. A width or height of 0 yields null.
     */
    public static Bitmap createBitmapFromView(View v) {
        Bitmap dst = null;
        if (v != null) {
            int w = v.getWidth();
            int h = v.getHeight();
            if (w > 0 && h > 0) {
                dst = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
                Canvas canvas = new Canvas(dst);
                canvas.translate(-v.getScrollX(), -v.getScrollY());
                v.draw(canvas);
            } else {
                LogUtils.log("GuideCover", "loadBitmapFromView w和h小于0");
            }
        }
        return dst;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (guideViews != null) {
            for (View v : guideViews) {
                Rect frame = measureBounds(v);
                if (frame != null) {
                    Bitmap bmp = getViewBitmap(v);
                    if (bmp != null) {
                        LogUtils.log("GuideCover", " onDraw X:" + frame.left + " Y:" + frame.top);
                        canvas.drawBitmap(bmp, frame.left, frame.top, paint);
                    }
                }
            }
        }
    }

    public void setAutoDisappear(boolean auto) {
        autoDisappear = auto;
    }

    public void setIsClickParent(boolean p) {
        clickParent = p;
    }

    public void fadeOutBackground() {
        // Always animates from 120 to 0, whatever the background alpha currently is.
        ObjectAnimator animator = ObjectAnimator.ofInt(getBackground(), "alpha", 120, 0);
        animator.setDuration(800);
        animator.start();
    }

    public void clearViews() {
        // Unlike setViews, this clears the list at once and does not invalidate, so the last drawn
        // snapshots stay until the next redraw.
        if (guideViews != null)
            guideViews.clear();
    }
}
