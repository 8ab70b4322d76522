/*
 * Draws a row of vertical tick lines and computes the scroll distance that brings a given tick
 * under a fixed offset. Ticks start at the left padding and are spaced by spacing. Their x
 * positions go into posXList, which setPaddingL fills and each draw rebuilds. The two offset
 * methods read that list and store the chosen 1-based tick in curTarget for getCurTarget. Until
 * the list is filled, both methods return 0.
 */
package com.gardenor.basiclib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class TargetViewWheel extends View {
    private Paint paint;
    /**
     * Length of each tick line, and also the minimum measured height.
     */
    private int height;
    private int spacing;
    private int lineWidth;
    private int lineColor;
    private int paddingLeft;
    private int paddingRight;
    private int segmentCount;
    /**
     * X of each tick in view coordinates. Index i holds tick number i + 1.
     */
    private ArrayList<Integer> posXList;
    /**
     * 1-based number of the tick last chosen by findNearestOffset or computeOffsetForTarget.
     */
    private int curTarget;
    private int count;

    public TargetViewWheel(Context context) {
        this(context, null);
    }

    public TargetViewWheel(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TargetViewWheel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        lineColor = Color.parseColor("#BEBEBE");
        paint.setColor(lineColor);
        height = dp2px(30);
        spacing = dp2px(25);
        lineWidth = 1;
        segmentCount = 10;
        count = 10;
        posXList = new ArrayList<>();
    }

    public void setmPaint(Paint mPaint) {
        this.paint = mPaint;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Measure-spec modes are ignored. The view takes the larger of its content width and the
        // offered size, so a spec of size 0 yields the content width.
        setMeasuredDimension(Math.max(computeWidth(), widthSize), Math.max(height,
                heightSize));
    }

    private int computeWidth() {
        // Example: count 10, lineWidth 1, spacing 50 px, padding 100 on each side gives 10 + 9*50
        // + 200 = 660 px.
        return lineWidth * count + (count - 1) * spacing + paddingLeft + paddingRight;
    }

    public int dp2px(float dpVal) {
        // Rounds to the nearest pixel. For example, 25 dp at density 1.5 gives 37.5 + 0.5, which
        // truncates to 38.
        return (int) (getResources().getDisplayMetrics().density * dpVal + 0.5f);
    }

    private void drawLines(Canvas canvas) {
        if (count > 0) {
            int startX = paddingLeft;
            int startY = 0;
            if (posXList.size() > 0) {
                // The list is rebuilt on every draw, so it always matches the current padding and
                // spacing.
                posXList.clear();
            }
            for (int i = 0; i < count; i++) {
                int nextPosX = startX + i * spacing;
                canvas.drawLine(nextPosX, startY, nextPosX, startY + height, paint);
                posXList.add(nextPosX);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawLines(canvas);
    }

    /**
     * For each tick, subtracts (tickX - offsetX) from curScrollX and keeps the result with the
     * smallest absolute value. Example: ticks at 100, 150 and 200, offsetX 0, curScrollX 160 give
     * 60, 10 and -40, so it returns 10 and sets curTarget to 2.
     */
    public int findNearestOffset(int curScrollX, int offsetX) {
        int nearest = 0;
        for (int i = 0; i < posXList.size(); i++) {
            int standardPosX = posXList.get(i) - offsetX;
            // 当前的标尺阴影位置 减去标尺就是 要滚动/移动的距离
            // 比如 第3个阴影位置为600 滚动到200 就是 需要向左移600-200 个像素 ，所以 是scX -(thirdLineX -off)
            int dis = curScrollX - standardPosX;
            if (i == 0) {
                nearest = dis;
                curTarget = i + 1;
            } else {
                // The strict comparison means a tie keeps the earlier tick.
                if (Math.abs(nearest) > Math.abs(dis)) {
                    nearest = dis;
                    curTarget = i + 1;
                }
            }
        }
        return nearest;
    }

    /**
     * Applies the value to both sides and precomputes the tick positions, so the offset methods
     * work before the first draw. The content width changes, so a new layout is requested.
     */
    public void setPaddingL(int paddingL) {
        this.paddingLeft = paddingL;
        this.paddingRight = paddingL;
        final int paddingLeft = paddingL;
        int startX = paddingLeft;
        if (posXList.size() > 0) {
            posXList.clear();
        }
        for (int i = 0; i < count; i++) {
            int nextPosX = startX + i * spacing;
            posXList.add(nextPosX);
        }
        requestLayout();
    }

    public int getCurTarget() {
        return curTarget;
    }

    /**
     * 当不使用手势但是需要滚动的时候 参数1 当前的ScrollX ，  目标位置  参数3 初始偏移距离
     */
    public int computeOffsetForTarget(int curScrollX, int target, int offsetX) {
        int distance = 0;
        // A target outside 1..size returns 0 and leaves curTarget unchanged.
        if (target >= 1 && target <= posXList.size()) {
            curTarget = target;
            // Example: ticks at 100, 150 and 200, target 3, offsetX 20, curScrollX 300 give 300 -
            // (200 - 20) = 120.
            distance = curScrollX - (posXList.get(target - 1) - offsetX);
        }
        return distance;

    }

    public ArrayList<Integer> getPosXList() {
        // Returns the live list itself, so callers see each rebuild.
        return posXList;
    }
}
