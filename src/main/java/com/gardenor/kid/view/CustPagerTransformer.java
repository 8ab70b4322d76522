/*
 * A ViewPager page transformer that shrinks each page and shifts it sideways according to how far
 * the page's centre is from the pager's visible centre. The shift scales with offsetPx, which is
 * set from a dp value in the constructors. It ignores the position argument and works only from
 * layout coordinates.
 */
package com.gardenor.kid.view;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

public class CustPagerTransformer implements ViewPager.PageTransformer {
    private ViewPager pager;
    /**
     * The maximum sideways shift, in pixels. It defaults to 180dp. The second constructor's
     * argument also goes through dpToPx.
     */
    private int offsetPx;
    public CustPagerTransformer(Context context) {
        offsetPx = dpToPx(context, 180);
    }
    public CustPagerTransformer(Context context, int px) {
        offsetPx = dpToPx(context, px);
    }

    @Override
    public void transformPage(View page, float position) {
        if (pager == null) {
            // The pager is cached from the first page's parent, which must be a ViewPager.
            pager = (ViewPager) page.getParent();
        }
        // The signed pixel distance from the page's centre to the visible centre of the pager.
        // Example: a 1000-wide pager with an 800-wide page at left 1000 and scrollX 0 gives 1000 +
        // 400 - 500 = 900.
        float itemPosition = page.getLeft() - pager.getScrollX()
                + (page.getMeasuredWidth() / 2) - (pager.getMeasuredWidth() / 2);
        // Continuing the example: 900 × 0.1 / 1000 = 0.09, so the scale is 0.91. With offsetPx 540
        // (180dp at density 3), the page moves by -48.6px, toward the centre.
        float offset = (itemPosition * 0.1f / pager.getMeasuredWidth());
        float scaleVal = 1 - Math.abs(offset);
        // The scale stays positive only while the centre is within ten pager widths. Pages farther
        // away keep their previous transform.
        if (scaleVal > 0) {
            page.setScaleX(scaleVal);
            page.setScaleY(scaleVal);
            page.setTranslationX((float) -offsetPx * offset);
        }
    }
    private int dpToPx(Context context, float dp) {
        float density = context.getResources()
                .getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel. For example, 10dp at density 2.75 is 27.5, which
        // becomes 28.
        return (int) (dp * density + 0.5f);
    }
}
