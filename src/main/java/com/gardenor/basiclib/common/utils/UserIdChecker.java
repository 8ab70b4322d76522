/*
 * Produces a rounded-corner copy of a bitmap; the source is only read through a shader and is
 * never changed.
 */
package com.gardenor.basiclib.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * 图片处理：圆角
 */
public class UserIdChecker {

    /**
     * 把图片裁成圆角（半径 radius 像素），返回新图
     */
    public static Bitmap roundCorner(Bitmap bitmap, int radius) {
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The rectangle is the same size as the source, so the shader maps pixels one to one and
        // everything outside the rounded corners stays transparent in the ARGB_8888 output.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
        return out;
    }
}
