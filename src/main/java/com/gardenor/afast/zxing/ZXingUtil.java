/*
 * Two static helpers with no shared state. One encodes text into a QR bitmap with zxing; the other
 * frames a bitmap in a white rounded border, such as a logo to be placed on the code.
 */
package com.gardenor.afast.zxing;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Map;

/**
 * 二维码图片：编码成位图，给中间的 logo 加圆角白边
 */
public class ZXingUtil {

    /**
     * 把 content 编成 width x height 的二维码（黑码白底），hints 交给 zxing；编码失败返回 null
     */
    public static Bitmap createBitmap(String content, int width, int height, Map<EncodeHintType, ?> hints) {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        // Copies the bit matrix row by row into an ARGB pixel array at index y * width + x, with
        // set modules black and the rest white. For a 200 x 200 code that is 40000 pixels, and
        // point (3, 2) lands at index 403.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * 圆角半径 radius 的图片，四周加 border 宽的白色圆角边框（位图大小各边加 border）
     */
    public static Bitmap createRoundConerImageWithBorder(Bitmap source, int radius, int border) {
        // The result grows by border on every side: a 100 x 100 source with border 8 becomes 116 x
        // 116.
        int width = source.getWidth() + border * 2;
        int height = source.getHeight() + border * 2;
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // The white layer's corner radius is radius + border, so its curve runs parallel to the
        // image corners drawn on top of it next.
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius + border, radius + border, paint);

        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // A shader's coordinates start at the canvas origin, so it is shifted by border to line
        // the source's top-left corner up with the inner rectangle.
        matrix.setTranslate(border, border);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        canvas.drawRoundRect(new RectF(border, border, width - border, height - border), radius, radius, paint);
        return result;
    }
}
