package com.gardenor.basiclib.util;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

/*
 * Description: 用于构造圆角矩形轮廓
 * */
public class RoundCornerOutline {

    public static void setRoundCorners(final View view, final float cornerRadius) {
        setRoundCornersSized(view, cornerRadius, -1, -1);
    }

    /**
     * 设置View的圆角边
     *
     * @param view         圆角边所在的View
     * @param cornerRadius 圆角半径
     * @param viewWidth    圆角边View宽，-1 表示使用View自身宽度
     * @param viewHeight   圆角边View高，-1 表示使用View自身高度
     */
    public static void setRoundCornersSized(final View view, final float cornerRadius, final int viewWidth, final int viewHeight) {
        // Clipping to the outline cuts the view's content at the rounded corners, not just its
        // shadow.
        if (view != null) {
            //针对API >= 21 的圆角边
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // With -1, the size comes from the view's own laid-out size, so a partly hidden
                    // view keeps its full outline.
                    int width = viewWidth == -1 ? view.getWidth() : viewWidth;
                    int height = viewHeight == -1 ? view.getHeight() : viewHeight;

                    // The outline always starts at the view's own 0,0, whatever part of it is
                    // visible.
                    Rect finalRect = new Rect(0, 0, width, height);
                    outline.setRoundRect(finalRect, cornerRadius);
                }
            });
            //设置子View根据Outline裁剪
            view.setClipToOutline(true);
        }
    }

}
