/*
 * Keeps currentItem plus a pixel scrollingOffset and draws the rows around the centre from both.
 * Drags and scroller steps all pass through doScroll, which turns whole rows of offset into
 * changes of currentItem. A fling runs the Scroller. When motion stops, justify animates the
 * leftover offset to the nearest row, and finishScrolling clears it. computeScroll drives both
 * animations, and scroll listeners hear one start and one finish per movement.
 */
package com.gardenor.basiclib.widget.wheel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：上下拖动或快速滑动选择一项，松手后对齐到最近的条目。中间一行是当前条目。
 * cyclic 时首尾相接，否则停在第一项和最后一项。
 */
public class WheelView extends View {

    /**
     * Rows shown at once; the laid-out height is divided by this to get the row height.
     */
    private int visibleItems = 5;
    private int itemTextColor = 0xFF999999;
    private int currentTextColor = 0xFF333333;
    /** 画在中间一行后面，为 null 时只画上下两条线 */
    private Drawable centerDrawable;
    private static final int LINE_COLOR = 0xFFE3E3E3;
    private static final int JUSTIFY_DURATION = 300;

    private WheelAdapter adapter;
    private int currentItem;
    private boolean cyclic;

    /** 条目相对静止位置向下移动的像素 */
    private int scrollingOffset;
    /**
     * True from the first movement until finishScrolling, so start and finish listeners each fire
     * once.
     */
    private boolean scrolling;
    /**
     * Marks the running Scroller animation as a snap rather than a fling; computeScroll and
     * doScroll branch on it.
     */
    private boolean justifying;
    private float lastTouchY;
    /**
     * Scroller positions are cumulative from 0, so this holds the previous one to turn them into
     * per-frame deltas. It is reset to 0 whenever an animation starts.
     */
    private int lastScrollerY;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final Scroller scroller;
    private final GestureDetector gestureDetector;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(LINE_COLOR);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollerY = 0;
                justifying = false;
                // Starts at 0 with effectively unbounded limits; the list ends are enforced by
                // doScroll, not by the scroller.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        int count = itemsCount();
        // Pulls currentItem back inside a shorter non-cyclic list. A cyclic wheel keeps it and
        // wraps it when drawing.
        if (!cyclic && count > 0 && currentItem >= count) {
            setCurrentItem(count - 1);
        }
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /**
     * 同时显示的条目数
     */
    public void setVisibleItems(int count) {
        visibleItems = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    public void setCenterDrawable(Drawable drawable) {
        centerDrawable = drawable;
        invalidate();
    }

    /**
     * @param current 中间一行的文字颜色
     * @param other   其余条目的文字颜色
     */
    public void setTextColors(int current, int other) {
        currentTextColor = current;
        itemTextColor = other;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 没有数据时不变；不循环时超出范围的 index 不变。
     */
    public void setCurrentItem(int index) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // Wraps negatives too: with 10 items, -3 becomes 7 and 12 becomes 2.
            index = ((index % count) + count) % count;
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Iterates over a copy so listeners can add or remove listeners from inside onChanged.
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, index);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.remove(listener);
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int itemHeight() {
        if (getHeight() > 0) {
            // Once laid out, the inner height is split evenly: 300 px with no padding and 5 rows
            // gives 60. Before layout it falls back to twice the text size, matching onMeasure.
            return Math.max(1, (getHeight() - getPaddingTop() - getPaddingBottom()) / visibleItems);
        }
        return (int) (textPaint.getTextSize() * 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        for (int i = 0; i < itemsCount(); i++) {
            String item = adapter.getItem(i);
            if (item != null) {
                maxWidth = Math.max(maxWidth, (int) textPaint.measureText(item));
            }
        }
        int width = maxWidth + getPaddingLeft() + getPaddingRight() + (int) textPaint.getTextSize();
        // Each row asks for twice the text size: 16sp at density 3 is 48 px, so 5 rows want 480 px
        // plus padding.
        int height = (int) (textPaint.getTextSize() * 2) * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = itemHeight();
        float center = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        if (centerDrawable != null) {
            centerDrawable.setBounds(0, (int) (center - h / 2f), getWidth(), (int) (center + h / 2f));
            centerDrawable.draw(canvas);
        }
        canvas.drawLine(0, center - h / 2f, getWidth(), center - h / 2f, linePaint);
        canvas.drawLine(0, center + h / 2f, getWidth(), center + h / 2f, linePaint);
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        // Ascent is negative and descent positive, so half their sum is how far the text's middle
        // lies from the baseline. Subtracting it centres each label on its row.
        float textCenter = (textPaint.ascent() + textPaint.descent()) / 2f;
        // One extra row on each side, so rows sliding in during a scroll are drawn: 5 visible rows
        // draw indexes current-3 to current+3.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String item = adapter.getItem(index);
            if (item == null) {
                continue;
            }
            float y = center + i * h + scrollingOffset;
            // The highlight goes to whichever row lies within half a row of the centre, which
            // mid-scroll need not be currentItem.
            textPaint.setColor(Math.abs(y - center) < h / 2f ? currentTextColor : itemTextColor);
            canvas.drawText(item, getWidth() / 2f, y - textCenter, textPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true even when disabled or empty, so the gesture is consumed here and not passed
        // on.
        if (!isEnabled() || itemsCount() == 0) {
            return true;
        }
        // Fed every event first. It returns true on the up event of a fling, because onFling
        // returns true.
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                justifying = false;
                lastTouchY = event.getY();
                if (getParent() != null) {
                    // Keeps scrolling parents from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int delta = (int) (event.getY() - lastTouchY);
                if (delta != 0) {
                    // Advancing by the truncated delta, rather than jumping to the new Y, keeps
                    // the fractional remainder, so slow sub-pixel moves still add up.
                    lastTouchY += delta;
                    startScrolling();
                    doScroll(delta);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!flung) {
                    // After a fling, the snap is left to computeScroll once the fling ends.
                    justify();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 条目移动 delta 像素；移过整行时当前条目随之改变。
     */
    private void doScroll(int delta) {
        int h = itemHeight();
        int count = itemsCount();
        scrollingOffset += delta;
        // Integer division truncates toward zero: with h 40, offset 90 gives 2 rows and offset -50
        // gives -1. A positive offset means rows moved down, so earlier items reach the centre.
        int steps = scrollingOffset / h;
        int pos = currentItem - steps;
        if (!cyclic) {
            if (pos < 0) {
                // At the ends of a non-cyclic list, only the rows actually available are counted.
                steps = currentItem;
                pos = 0;
            } else if (pos >= count) {
                steps = currentItem - count + 1;
                pos = count - 1;
            }
        }
        int offset = scrollingOffset;
        if (pos != currentItem) {
            setCurrentItem(pos);
        }
        // Keeps the remainder: current 5, offset 90 and h 40 become current 3 with offset 10.
        scrollingOffset = offset - steps * h;
        // 不循环时第一项之上、最后一项之下不能再拉
        if (!cyclic && ((currentItem == 0 && scrollingOffset > 0) || (currentItem == count - 1 && scrollingOffset < 0))) {
            scrollingOffset = 0;
            // A fling is stopped at a list end so computeScroll moves on to justify. A running
            // snap is left to finish.
            if (!justifying) {
                scroller.forceFinished(true);
            }
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (!scroller.computeScrollOffset()) {
            return;
        }
        int y = scroller.getCurrY();
        // Converts the scroller's cumulative position into this frame's step.
        int delta = y - lastScrollerY;
        lastScrollerY = y;
        if (delta != 0) {
            startScrolling();
            doScroll(delta);
        }
        // A finished snap completes the scroll. A finished fling, or one stopped at a list end, is
        // followed by a snap.
        if (scroller.isFinished()) {
            if (justifying) {
                finishScrolling();
            } else {
                justify();
            }
        } else {
            postInvalidateOnAnimation();
        }
    }

    /**
     * 对齐到最近的条目。
     */
    private void justify() {
        int h = itemHeight();
        int needed = -scrollingOffset;
        // Snaps toward the nearer row, with h 40: offset 15 moves -15 back to 0. Offset 25 moves
        // +15 to 40, which doScroll turns into the previous item. Offset -25 moves -15 to -40.
        if (Math.abs(scrollingOffset) > h / 2) {
            needed = scrollingOffset > 0 ? h - scrollingOffset : -h - scrollingOffset;
        }
        // Already aligned, so it finishes at once without animating.
        if (needed == 0) {
            finishScrolling();
            return;
        }
        justifying = true;
        lastScrollerY = 0;
        scroller.startScroll(0, 0, 0, needed, JUSTIFY_DURATION);
        postInvalidateOnAnimation();
    }

    private void startScrolling() {
        if (!scrolling) {
            scrolling = true;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        justifying = false;
        // Drops any leftover offset, so the wheel comes to rest exactly on currentItem.
        scrollingOffset = 0;
        invalidate();
        if (scrolling) {
            scrolling = false;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingFinished(this);
            }
        }
    }
}
