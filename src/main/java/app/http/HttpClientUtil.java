/*
 * Builds, signs and posts request parameters. post2 submits a form synchronously on the calling
 * thread through the shared OkHttp client. sign and signParams each add missing appkey and
 * timestamp, merge the parameters into a key-sorted map, join the non-empty pairs, hash the result
 * and store it uppercased as tsign in the caller's map. resolveUrl and sign draw on the same
 * publicParams values, and verifySign recomputes the hash through buildSignString to compare.
 */
package app.http;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.HashUtil;
import com.gardenor.basiclib.common.utils.UrlBuilder;
import com.gardenor.basiclib.network.HttpClient;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 旧接口的同步请求：在调用线程（后台任务里）提交表单，返回响应文本
 */
public class HttpClientUtil {

    /**
     * 以表单 POST 提交 params，返回响应体文本；网络出错或服务器没有正常应答时返回 null
     */
    public String post2(String url, Map<String, String> params) {
        FormBody.Builder form = new FormBody.Builder();
        // A null map posts an empty form. Entries with a null key or value are dropped.
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    form.add(e.getKey(), e.getValue());
                }
            }
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        // execute blocks until the response arrives. try-with-resources closes the response on
        // every return path.
        try (Response response = HttpClient.getInstance().getOkHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return null;
            }
            // string reads the whole body; an IOException while reading is caught below and also
            // yields null.
            return body.string();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 网址拼上公共参数：版本、渠道、系统版本、设备 id、平台码
     */
    public static String resolveUrl(String url) {
        UrlBuilder builder = new UrlBuilder(url);
        for (Map.Entry<String, String> e : publicParams().entrySet()) {
            builder.addParam(e.getKey(), e.getValue());
        }
        return builder.build();
    }

    /**
     * 补上 appkey、timestamp，再按键排序后（连同公共参数，跳过空值）以 k=v&k=v 的 md5 大写作 tsign
     */
    public static void sign(Map<String, String> params) {
        // Both defaults are added only when absent, so a caller-supplied timestamp is kept. The
        // timestamp is in seconds, for example 5999 ms gives 5.
        if (!params.containsKey("appkey")) params.put("appkey", "Android");
        if (!params.containsKey("timestamp")) params.put("timestamp", (System.currentTimeMillis() / 1000) + "");
        TreeMap<String, String> temp = new TreeMap<>(params);
        // Public params go into the signed string and override caller values with the same key,
        // but they are not written back into params.
        temp.putAll(publicParams());
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> kv : temp.entrySet()) {
            // Empty keys and values are skipped. For example, {a=1, b="", c=3} gives a=1&c=3.
            if (!TextUtils.isEmpty(kv.getKey()) && !TextUtils.isEmpty(kv.getValue())) {
                if (sb.length() > 0) sb.append('&');
                sb.append(kv.getKey()).append('=').append(kv.getValue());
            }
        }
        // tsign is written after the string is built, so the hash does not cover it.
        params.put("tsign", HashUtil.hash(sb.toString()).toUpperCase());
    }

    /**
     * 随 url 提交的参数签名：补上 appkey、timestamp，连同 url 里已有的参数（公共参数等）算 tsign
     */
    public static void signParams(Map<String, String> params, String url) {
        if (!params.containsKey("appkey")) params.put("appkey", "Android");
        if (!params.containsKey("timestamp")) params.put("timestamp", (System.currentTimeMillis() / 1000) + "");
        // Query params from url are loaded first, and putAll then lets the caller's values win on
        // any shared key.
        TreeMap<String, String> temp = parseQueryParams(Uri.parse(url), url);
        temp.putAll(params);
        params.put("tsign", HashUtil.hash(buildSignString(temp)).toUpperCase());
    }

    /**
     * 页面跳转地址里的参数（不含 sign 本身），按键排序
     */
    public static TreeMap<String, String> parseQueryParams(Uri uri, String url) {
        TreeMap<String, String> params = new TreeMap<>();
        // getQueryParameter returns the first decoded value when a name repeats.
        for (String name : uri.getQueryParameterNames()) {
            if (!"sign".equals(name)) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        return params;
    }

    /**
     * 按键排序、跳过空值的 k=v&k=v
     */
    public static String buildSignString(TreeMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> kv : params.entrySet()) {
            if (!TextUtils.isEmpty(kv.getKey()) && !TextUtils.isEmpty(kv.getValue())) {
                if (sb.length() > 0) sb.append('&');
                sb.append(kv.getKey()).append('=').append(kv.getValue());
            }
        }
        return sb.toString();
    }

    /**
     * sign 是否为这些参数的 md5（不分大小写）
     */
    public static boolean verifySign(TreeMap<String, String> params, String sign) {
        // An empty or null sign returns false without hashing. equalsIgnoreCase accepts the hash
        // in either case.
        return !TextUtils.isEmpty(sign) && sign.equalsIgnoreCase(HashUtil.hash(buildSignString(params)));
    }

    /**
     * Builds a fresh map on each call, reading the AppInfoUtils fields at that moment.
     */
    private static TreeMap<String, String> publicParams() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("version", AppInfoUtils.appVersionName);
        map.put("channel", AppInfoUtils.appChannel);
        map.put("systemVer", String.valueOf(Build.VERSION.SDK_INT));
        map.put("deviceId", AppInfoUtils.deviceId);
        map.put("phoneType", AppInfoUtils.platformCode);
        return map;
    }
}
