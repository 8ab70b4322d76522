/*
 * Encodes text as a QR bitmap of the requested size through ZXingUtil.
 */
package qrcode;

import android.graphics.Bitmap;

import com.gardenor.afast.zxing.ZXingUtil;
import com.google.zxing.EncodeHintType;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成二维码图片
 */
public class QrCodeEncoder {

    /**
     * 把 contents 编成 width x height 的二维码（黑码白底）；内容为空或编码失败时返回 null
     */
    public static Bitmap encode(String contents, int width, int height) {
        // Null or empty text returns null before any encoding.
        if (contents == null || contents.isEmpty()) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // The UTF-8 hint makes non-ASCII text, such as Chinese, encode as UTF-8 bytes.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        return ZXingUtil.createBitmap(contents, width, height, hints);
    }
}
