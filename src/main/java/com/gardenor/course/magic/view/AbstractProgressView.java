/*
 * Base for a horizontal row of node views joined by drawn line segments. Subclasses decide how
 * many nodes there are, how each node looks and which colours each segment uses. A subclass calls
 * addChildViews to create or refresh one child per node, kept in a cache keyed by index. onLayout
 * spreads the children evenly across the width, and onDraw joins the centres of neighbouring
 * nodes, which it finds through that cache. The cache is dropped on detach and rebuilt from the
 * children on attach, so node lookups and drawing only work while the view is attached.
 */
package com.gardenor.course.magic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.LogUtil;

import java.util.HashMap;

/**
 * 节点进度条，节点之间用线段连接
 */
 abstract class AbstractProgressView extends LinearLayout {

    /**
     * 节点状态
     */
    public static class PointState {
        public int pointStatus;
    }

    /**
     * 连接线的左侧间距
     */
    abstract int getProPaddingLeft();

    /**
     * 获取节点的总数
     */
    abstract int getTotalNum();

    /**
     * 两个节点之间连接线的分段颜色
     */
    abstract int[] getSegmentColors(int index1, int index2);


    /**
     * 创建节点的view
     */
    abstract View createPointView(int index);


    /**
     * 更新节点view的状态
     * @param v 节点view
     * @param index 节点的位置
     */
    abstract void updatePointView(View v, int index);

    private int strokeWidth;
    private Paint paint;
    /**
     * Maps each node index to its child view; null while the view is detached.
     */
    private HashMap<Integer, View> viewCache;

    public AbstractProgressView(Context context) {
        this(context, null);
    }

    public AbstractProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        strokeWidth = DensityUtils2.dp2px(8.0F);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        viewCache = new HashMap<>(5);
        // A ViewGroup skips onDraw by default, so drawing has to be turned on for the segments to
        // appear. Turning off clipping lets a node's content drawn past its bounds stay visible.
        setWillNotDraw(false);
        setClipChildren(false);
        setOrientation(HORIZONTAL);
    }

    /**
     * 添加view，每个节点一个view
     */
    protected void addChildViews() {
        if (viewCache == null) {
            return;
        }

        int num = getTotalNum();
        // Fewer than two nodes make no line, so no views are added.
        if (num < 2) {
            return;
        }
        // An index that already has a cached view is refreshed through updatePointView instead of
        // being recreated, so calling this again after the data changes keeps the same children.
        // The loop stops at the first node whose view cannot be created, which leaves every later
        // node without a view.
        for (int i = 0; i < num; i++) {
            View v = viewCache.get(i);
            if (v == null) {
                View pointView = createPointView(i);
                if (pointView == null) {
                    return;
                }
                addView(pointView);
                viewCache.put(i, pointView);

                LogUtil.debug("kk", "addViews 添加view");
            } else {
                LogUtil.debug("kk", "addViews 使用已存在的view");
                updatePointView(v, i);
            }

        }
    }

    /**
     * 获取节点的view的中心点位置
     */
    protected Point getPointCenter(int position) {
        // Returns null for a negative position, after detach, or for an index with no view. x is
        // the node's horizontal center, and y is half of the height, matching onLayout.
        if (position < 0 || viewCache == null) {
            return null;
        }
        View v = viewCache.get(position);
        if (v == null) {
            return null;
        }
        LogUtil.debug("mm", " getPosByIndex 获取节点VIew的位置 getX()");
        int x = (int)v.getX() + v.getWidth() /2;
        int y = getHeight() / 2;
        return new Point(x, y);
    }

    protected View getCachedView(int position) {
        if (viewCache == null) {
            return null;
        }
        return viewCache.get(position);
    }

    protected int getPaintWidth() {
        return strokeWidth;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (viewCache == null) {
            viewCache = new HashMap<>(5);
            // Children are cached by child order, which matches node indices when they were added
            // by addChildViews in index order.
            for (int i = 0; i < getChildCount(); i++) {
                viewCache.put(i, getChildAt(i));
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // While detached every lookup returns null, so addChildViews and getPointCenter do nothing
        // and onDraw draws no segments.
        if (viewCache != null) {
            viewCache.clear();
            viewCache = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int num = getTotalNum();
        if (num < 2) {
            return;
        }

        paint.setStrokeWidth(getPaintWidth());
        // Segment i joins node i-1 to node i. A missing centre stops the remaining segments, and a
        // null colour array ends drawing altogether.
        for (int i = 1; i < num; i++) {
            Point p1 = getPointCenter(i -1);
            Point p2 = getPointCenter(i);
            if (p1 == null || p2 == null) {
                break;
            }

            int[] colors = getSegmentColors(i - 1, i);
            if (colors == null) {
                return;
            }
            if (colors.length == 1) {
                paint.setColor(colors[0]);
                canvas.drawLine(p1.x, p1.y, p2.x , p2.y, paint);
            } else if(colors.length == 2) {
                // With two colours, the first half takes colors[0] and the second half colors[1].
                // For centres at x=10 and x=110, half is 50, so 10 to 60 is drawn in the first
                // colour and 60 to 110 in the second. Nodes that are not strictly left to right
                // end drawing.
                int half = p2.x - p1.x;
                if (half <= 0) {
                    return;
                }
                half = half / 2;
                paint.setColor(colors[1]);
                canvas.drawLine(p1.x + half, p2.y, p2.x, p2.y, paint);

                paint.setColor(colors[0]);
                canvas.drawLine(p1.x, p1.y, p1.x + half, p2.y, paint);
            }
        }
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        //l、t、r、b 是 View 相对于父布局的坐标
        int num = getChildCount();
        int totalWith = 0;
        for (int i = 0; i < num; i++) {
            View v = getChildAt(i);
            totalWith += v.getMeasuredWidth();
        }
        //子view之间剩余可分配的宽度
        int spaceWidth = getMeasuredWidth() - totalWith - getPaddingLeft() - getPaddingRight();
        // When the children do not fit, layout returns early and none of them are positioned.
        if (spaceWidth < 0) {
            return;
        }

        // The free width is shared equally among the gaps between children. With width 300, no
        // padding and three 20px children, the space is 240 and the step is 120, so the children
        // start at 0, 140 and 280 and the last one ends at 300. Each child is also centred
        // vertically.
        int step = 0;
        if (num != 1) {
            step = spaceWidth / (num - 1);
        }

        int mLeft = getPaddingLeft();
        int mTop = 0;
        for (int i = 0; i < num; i++) {
            if (i > 0) {
                mLeft = mLeft + step;
            }

            View v = getChildAt(i);
            mTop = (getMeasuredHeight() - v.getMeasuredHeight()) / 2;
            v.layout(mLeft, mTop, mLeft + v.getMeasuredWidth(), mTop + v.getMeasuredHeight());

            mLeft = mLeft + v.getMeasuredWidth();
        }

        LogUtil.debug("kk", "AbstractProgressView onLayout");
    }

}
