/*
 * Turns an HTTP response body into a Bitmap for ResponseCallback.
 */
package callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.gardenor.basiclib.network.callback.ResponseCallback;

import okhttp3.Response;

/**
 * 图片回调：响应体解码成 Bitmap，解不出来时为 null
 */
public abstract class BitmapCallback extends ResponseCallback<Bitmap> {

    @Override
    public Bitmap convertResponse(Response response) throws Exception {
        if (response.body() == null) {
            return null;
        }
        byte[] bytes = response.body().bytes();
        // decodeByteArray returns null for bytes it cannot decode, so callers get null both when
        // there is no body and when the data is not an image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
