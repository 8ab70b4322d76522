/*
 * Draws a circular download ring: a light grey full circle as the track, then a yellow arc from
 * the top whose sweep is progress over maxProgress, then an optional thumb drawable over the whole
 * view. The starting values can come from XML attributes, and setProgress and setmBitmapThumb
 * redraw at once.
 */
package com.gardenor.account.download.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.gardenor.account.R2;
import com.gardenor.basiclib.common.utils.DensityUtils2;

public class DownloadProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final int strokeWidth = DensityUtils2.dp2px(2.0F);
    private long maxProgress = 100;
    private long progress = 0;

    private Drawable thumb;

    public DownloadProgressBar(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public DownloadProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public DownloadProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * With no attributes the defaults stay: max 100, progress 0 and no thumb. The index loop
     * visits only attributes actually set in XML, and the TypedArray is recycled afterwards as the
     * framework requires.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R2.styleable.DownloadProgressBar);
        final int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R2.styleable.DownloadProgressBar_max_progress) {
                maxProgress = typedArray.getInteger(i, 0);
            } else if (attr == R2.styleable.DownloadProgressBar_download_progress) {
                progress = typedArray.getInteger(i, 0);
            } else if (attr == R2.styleable.DownloadProgressBar_download_thumb) {
                thumb = typedArray.getDrawable(i);
            }
        }
        typedArray.recycle();
    }

    /**
     * 获取进度
     */
    public long getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The centre is at (width/2, width/2), and the radius shrinks by the stroke width and left
        // padding; width 100, stroke 6 and padding 4 give centre 50 and radius 40.
        int mRadius = getWidth()/2;
        int canvasWidth = mRadius - strokeWidth - getPaddingLeft();
        paint.setColor(0xffe3e3e3);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DensityUtils2.dp2px(2.0F));
        paint.setAntiAlias(true);
        canvas.drawCircle(mRadius, mRadius, canvasWidth, paint);
        paint.setColor(0xffffdd23);
        RectF oval = new RectF(mRadius - canvasWidth, mRadius - canvasWidth, mRadius + canvasWidth, mRadius + canvasWidth);
        // The sweep starts at -90 degrees (12 o'clock) and uses long integer division: progress 25
        // of 100 gives 25*360/100 = 90 degrees.
        canvas.drawArc(oval, -90, progress * 360 / maxProgress, false, paint);

        if (thumb == null) {
            return;
        }
        // The thumb is stretched to the full view bounds and drawn after the arc, so it covers the
        // ring.
        thumb.setBounds(0, 0, getWidth(), getHeight());
        thumb.draw(canvas);
    }

    /**
     * Non-positive values are ignored, keeping a positive divisor for the sweep; the new max shows
     * on the next draw.
     */
    public void setMax(long max) {
        if (max <= 0) {
            return;
        }
        this.maxProgress = max;
    }

    public void setProgress(long progress) {
        this.progress = progress;
        invalidate();
    }

    public void setmBitmapThumb(Drawable thumb) {
        this.thumb = thumb;
        invalidate();
    }
}
