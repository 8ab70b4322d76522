/*
 * Decodes a resource into a Bitmap sized near a target. A first decode reads only the bounds, then
 * a power-of-two sample size shrinks bitmap resources. A resource that does not decode as a bitmap
 * (outWidth 0) is drawn through its Drawable into a bitmap of exactly the target size.
 */
package com.gardenor.basiclib.beauty;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * 图片工具
 */
public class ConUtil {

    /**
     * 按目标宽高采样解码资源图片，非位图资源（xml drawable）按目标宽高绘制
     */
    public static Bitmap decodeBitmap(Context context, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        if (options.outWidth > 0 && options.outHeight > 0) {
            int inSampleSize = 1;
            // Doubles while the next halving still meets both targets: 1000x800 with a target of
            // 300x200 reaches 2 (500x400), then stops because 1000/4 = 250 < 300. A target of zero
            // or less keeps sample size 1.
            while (reqWidth > 0 && reqHeight > 0
                    && options.outWidth / (inSampleSize * 2) >= reqWidth
                    && options.outHeight / (inSampleSize * 2) >= reqHeight) {
                inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = inSampleSize;
            return BitmapFactory.decodeResource(context.getResources(), resId, options);
        }
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // A target of zero or less returns null, since createBitmap needs positive dimensions.
        if (drawable == null || reqWidth <= 0 || reqHeight <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(reqWidth, reqHeight, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, reqWidth, reqHeight);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
