/*
 * A LinearLayout that measures its children with an UNSPECIFIED height, so they take their full
 * natural height whatever limit the parent sets. The width spec passes through unchanged.
 */
package com.gardenor.kid.activity.bespoke;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LinearLayoutUnlimit extends LinearLayout {

    public LinearLayoutUnlimit(Context context) {
        super(context);
    }

    public LinearLayoutUnlimit(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayoutUnlimit(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * With UNSPECIFIED mode, the size 10000 is only a hint and does not act as a cap.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度不受父布局限制
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(10000, MeasureSpec.UNSPECIFIED);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
