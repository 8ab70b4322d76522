/*
 * Draws a speech-bubble background for its children: a rounded rectangle filling the area inside
 * the padding, plus a triangle arrow in the padding on one side. Attributes set the color, corner
 * radius, arrow side and arrow offset. onSizeChanged and setDirection place the arrow point at the
 * middle of that side, and the offset then shifts it. onDraw draws only the top and bottom arrow
 * styles, which use the triangle drawable. For any other direction it draws nothing. A side's
 * padding doubles as the room for its arrow.
 */
package com.gardenor.course.schedule.guideview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import androidx.annotation.Nullable;

import app.res2.R2;

public class BubbleLayout extends FrameLayout {

    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_TOP = 2;
    public static final int DIRECTION_RIGHT = 3;
    public static final int DIRECTION_BOTTOM = 4;

    /**
     * Marker for int values meant to hold one of the four DIRECTION constants.
     */
    private @interface BubbleDirection {
    }

    private Paint bubblePaint;
    private Path bubblePath;
    private RectF bubbleRect;
    /**
     * Tip position in view coordinates. It stays (0, 0) until the first size change or a
     * setDirection made after layout.
     */
    private Point arrowPoint;

    @BubbleDirection
    private int direction;
    private Drawable triangleDrawable;
    private int radius;
    private int triangleWidth;
    private int triangleHeight;
    private int triangleOffset;

    public BubbleLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    /**
     * Shifts the current point rather than a fresh center, so repeated calls add up until
     * onSizeChanged or setDirection recomputes it. The offset moves the arrow along the edge: y for left and
     * right, x for top and bottom.
     */
    private void applyTriangleOffset() {
        switch (direction) {
            case DIRECTION_LEFT:
            case DIRECTION_RIGHT:
                arrowPoint.y += triangleOffset;
                break;
            case DIRECTION_BOTTOM:
            case DIRECTION_TOP:
                arrowPoint.x += triangleOffset;
                break;
        }
    }

    /**
     * Zero bottom padding skips the whole bubble, body included. The body is a closed rounded rect
     * on the reused path.
     */
    private void drawBottomArrow(Canvas canvas) {
        int arrowHeight = getPaddingBottom();
        if (arrowHeight == 0) {
            return;
        }
        bubblePath.addRoundRect(bubbleRect, radius, radius, Path.Direction.CCW);
        bubblePath.close();
        canvas.drawPath(bubblePath, bubblePaint);
        //底部箭头
        if (triangleDrawable != null) {
            triangleDrawable.setBounds(0, 0, triangleWidth, triangleHeight);
            canvas.save();
            // Moves the drawable so its bottom-center lands on arrowPoint, then flips it about
            // that point so it hangs below the body. Example: tip (100, 80) and a 20x10 drawable
            // give a drawable spanning x 90..110, y 80..90.
            canvas.translate(arrowPoint.x - triangleWidth / 2, arrowPoint.y - triangleHeight);
            canvas.rotate(180, triangleWidth / 2, triangleHeight);
            triangleDrawable.draw(canvas);
            canvas.restore();
        }
    }

    private void drawLeftArrow(Canvas canvas) {
        int arrowHeight = getPaddingLeft();
        if (arrowHeight == 0) {
            return;
        }
        bubblePath.addRoundRect(bubbleRect, radius, radius, Path.Direction.CCW);
        // The padding sets the arrow size: padding 20 at tip (x, y) gives points (x, y-10), (x-10,
        // y) and (x, y+10), an arrow 10 deep pointing left.
        bubblePath.moveTo(arrowPoint.x, arrowPoint.y - arrowHeight / 2);
        bubblePath.lineTo(arrowPoint.x - arrowHeight / 2, arrowPoint.y);
        bubblePath.lineTo(arrowPoint.x, arrowPoint.y + arrowHeight / 2);
        bubblePath.close();
        canvas.drawPath(bubblePath, bubblePaint);

    }

    private void drawRightArrow(Canvas canvas) {
        int arrowHeight = getPaddingRight();
        if (arrowHeight == 0) {
            return;
        }
        bubblePath.addRoundRect(bubbleRect, radius, radius, Path.Direction.CCW);
        bubblePath.moveTo(arrowPoint.x, arrowPoint.y - arrowHeight / 2);
        bubblePath.lineTo(arrowPoint.x + arrowHeight / 2, arrowPoint.y);
        bubblePath.lineTo(arrowPoint.x, arrowPoint.y + arrowHeight / 2);
        bubblePath.close();
        canvas.drawPath(bubblePath, bubblePaint);
    }

    private void drawTopArrow(Canvas canvas) {
        int arrowHeight = getPaddingTop();
        if (arrowHeight == 0) {
            return;
        }
        bubblePath.addRoundRect(bubbleRect, radius, radius, Path.Direction.CCW);
        bubblePath.close();
        canvas.drawPath(bubblePath, bubblePaint);
        //顶部箭头
        if (triangleDrawable != null) {
            // Drawn unrotated, with its bottom edge on arrowPoint, so it sits in the top padding.
            triangleDrawable.setBounds(arrowPoint.x - triangleWidth / 2, arrowPoint.y - triangleHeight, arrowPoint.x + triangleWidth / 2, arrowPoint.y);
            triangleDrawable.draw(canvas);
        }
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R2.styleable.BubbleLayout);
        // Defaults when an attribute is absent: white fill, square corners, bottom arrow, no
        // offset.
        int bgColor = array.getColor(R2.styleable.BubbleLayout_bubble_background_color, 0xFFFFFFFF);
        radius = array.getDimensionPixelSize(R2.styleable.BubbleLayout_bubble_radius, 0);
        direction = array.getInt(R2.styleable.BubbleLayout_bubble_direction, DIRECTION_BOTTOM);
        triangleOffset = array.getDimensionPixelOffset(R2.styleable.BubbleLayout_bubble_offset, 0);
        array.recycle();

        bubblePaint = new Paint();
        bubblePaint.setAntiAlias(true);
        bubblePaint.setColor(bgColor);
        bubblePath = new Path();
        bubbleRect = new RectF();
        arrowPoint = new Point();

        // If the drawable cannot be loaded, the triangle size stays 0 and both drawable-based
        // arrows are skipped, while the body is still drawn.
        triangleDrawable = ContextCompat.getDrawable(context, R2.drawable.ic_triangle);
        if (triangleDrawable != null) {
            triangleWidth = triangleDrawable.getIntrinsicWidth();
            triangleHeight = triangleDrawable.getIntrinsicHeight();
        }

        // A FrameLayout skips onDraw unless this flag is cleared, and then no bubble would appear.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //如果箭头的坐标为(0, 0)，表示没有必要进行绘制
        if (arrowPoint.x <= 0 || arrowPoint.y <= 0) {
            // Also skips a point that a negative offset has moved to 0 or below.
            return;
        }
        // The path is reused every frame, so without the reset earlier shapes would pile up.
        bubblePath.reset();
        //绘制箭头（只绘制顶部和底部）
        switch (direction) {
            case DIRECTION_TOP:
                drawTopArrow(canvas);
                break;
            case DIRECTION_BOTTOM:
                drawBottomArrow(canvas);
                break;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The body fills the area inside the padding. Example: w 200, h 100 and bottom padding 10
        // give a body from y 0 to 90, with a bottom tip at (100, 90).
        bubbleRect.left = getPaddingLeft();
        bubbleRect.top = getPaddingTop();
        bubbleRect.right = w - getPaddingRight();
        bubbleRect.bottom = h - getPaddingBottom();

        switch (direction) {
            case DIRECTION_LEFT:
                arrowPoint.x = getPaddingLeft();
                arrowPoint.y = h / 2;
                break;
            case DIRECTION_TOP:
                arrowPoint.x = w / 2;
                arrowPoint.y = getPaddingTop();
                break;
            case DIRECTION_RIGHT:
                arrowPoint.x = w - getPaddingRight();
                arrowPoint.y = h / 2;
                break;
            case DIRECTION_BOTTOM:
                arrowPoint.x = w / 2;
                arrowPoint.y = h - getPaddingBottom();
                break;
        }
        // Always applied to a freshly centred point, so the offset is counted once per layout.
        // Example: offset 15 moves the tip above to (115, 90).
        if (triangleOffset != 0) {
            applyTriangleOffset();
        }
    }

    public void setDirection(@BubbleDirection int direction) {
        this.direction = direction;
        int h = getHeight();
        int w = getWidth();
        // Before layout the width and height are 0, so only the field is stored. onSizeChanged
        // places the point later.
        if (w > 0 && h > 0) {
            switch (this.direction) {
                case DIRECTION_LEFT:
                    arrowPoint.x = getPaddingLeft();
                    arrowPoint.y = h / 2;
                    break;
                case DIRECTION_TOP:
                    arrowPoint.x = w / 2;
                    arrowPoint.y = getPaddingTop();
                    break;
                case DIRECTION_RIGHT:
                    arrowPoint.x = w - getPaddingRight();
                    arrowPoint.y = h / 2;
                    break;
                case DIRECTION_BOTTOM:
                    arrowPoint.x = w / 2;
                    arrowPoint.y = h - getPaddingBottom();
                    break;
            }
            if (triangleOffset != 0) {
                applyTriangleOffset();
            }
        }
        invalidate();
    }

    /**
     * The new value is stored and is also added to the current point at once. Before layout that
     * point is (0, 0), so for example offset 15 with a bottom arrow gives (15, 0), which onDraw
     * skips until onSizeChanged re-centres it and applies 15 once.
     */
    public void setTriangleOffset(int offset) {
        this.triangleOffset = offset;
        applyTriangleOffset();
        invalidate();
    }


}
