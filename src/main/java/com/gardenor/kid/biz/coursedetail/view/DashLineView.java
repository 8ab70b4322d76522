/*
 * Draws one dashed line through the middle of the view, vertical by default or horizontal, using
 * color, orientation and stroke width from styled attributes. The paint is configured once at
 * construction, and onDraw rebuilds the path from the current size on every pass.
 */
package com.gardenor.kid.biz.coursedetail.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.kid.AppConstants;
import com.gardenor.kid.R;

public class DashLineView extends View {
    private static final int ORIENTATION_HORIZONTAL = 0;
    private static final int ORIENTATION_VERTICAL = 1;
    private int orientation = ORIENTATION_VERTICAL;
    private float strokeWidth = DensityUtil.dp2px(2f);
    private int color = getResources().getColor(R.color.color_E8E8E8);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    public Context context;

    public DashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public DashLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attributeSet) {
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attributeSet, AppConstants.Styleable.DashLineView);
        // Iterates only the attributes actually set in XML, so unset ones keep the field defaults
        // above; the cases compare the styleable index, not a resource id.
        int cnt = a.getIndexCount();
        for (int i = 0; i < cnt; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                case 0:
                    color = a.getInteger(i, 0);
                    break;
                case 1:
                    // Any value other than 0 falls to the vertical branch in onDraw.
                    orientation = a.getInteger(i, 0);
                    break;
                case 2:
                    strokeWidth = a.getDimension(i, 0);
                    break;
            }
        }
        a.recycle();

        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // Dashes of 30px drawn then a 10px gap, in raw pixels rather than dp, starting at phase 0.
        paint.setPathEffect(new DashPathEffect(new float[]{30, 10}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (orientation == ORIENTATION_HORIZONTAL) {
            int y = getHeight() / 2;
            // Reset first, so each draw holds one segment instead of appending to the path from
            // the previous frame.
            path.reset();
            path.moveTo(0, y);
            path.lineTo(getWidth(), y);

        } else {
            // Integer division centers the line, e.g. a width of 5 gives x = 2; with the default
            // 2dp stroke, half of it falls on each side of x.
            int x = getWidth() / 2;
            path.reset();
            path.moveTo(x, 0);
            path.lineTo(x, getHeight());
        }
        canvas.drawPath(path, paint);
    }
}
