/*
 * OkHttp interceptor that adds five common headers to every request before passing it down the
 * chain.
 */
package interceptor;

import android.os.Build;

import com.gardenor.basiclib.common.utils.AppInfoUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 公共请求头：版本、渠道、系统版本、设备 id、平台码
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // header() replaces any existing value of the same name instead of appending.
        // String.valueOf turns a null field into the text "null"; platformCode is passed without
        // that conversion.
        Request.Builder builder = request.newBuilder()
                .header("version", String.valueOf(AppInfoUtils.appVersionName))
                .header("channel", String.valueOf(AppInfoUtils.appChannel))
                .header("systemVer", String.valueOf(Build.VERSION.SDK_INT))
                .header("deviceId", String.valueOf(AppInfoUtils.deviceId))
                .header("phoneType", AppInfoUtils.platformCode);
        return chain.proceed(builder.build());
    }
}
