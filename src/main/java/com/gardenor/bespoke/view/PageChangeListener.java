/*
 * ViewPager transformer: each page shrinks 10% per page of distance from the centre and moves
 * offsetPx per page toward it, so at position 1 the scale is 0.9 and translationX is -offsetPx.
 */
package com.gardenor.bespoke.view;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 翻页效果：离中间越远的页缩得越小，并按 offset 往中间拉
 */
public class PageChangeListener implements ViewPager.PageTransformer {
    private final int offsetPx;

    /**
     * offsetDp: 相邻页往中间拉的距离（dp），0 表示只缩放
     */
    public PageChangeListener(Context context, int offsetDp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds dp to the nearest pixel: 10 dp at density 2.75 gives 28.
        offsetPx = (int) (offsetDp * density + 0.5f);
    }

    @Override
    public void transformPage(View page, float position) {
        // position: 0 为当前页，-1 / 1 为左右相邻页
        float offset = position * 0.1f;
        float scale = 1 - Math.abs(offset);
        // Pages ten or more positions away are left untouched.
        if (scale > 0) {
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setTranslationX(-offsetPx * position);
        }
    }
}
