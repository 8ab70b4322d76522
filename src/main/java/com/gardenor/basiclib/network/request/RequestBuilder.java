/*
 * Collects parameters, files, headers, a tag, timeouts, cache and retry settings through chained
 * setters. Each setter returns the concrete subclass type R. buildRequest turns the settings into
 * an OkHttp Request. execute runs it on the calling thread. enqueue runs it asynchronously and
 * posts every callback to the main thread through HttpClient's Handler. It can answer from the
 * cache first, retry transport failures up to the RetryPolicy limit, and turn the response on the
 * network thread.
 */
package com.gardenor.basiclib.network.request;

import android.text.TextUtils;

import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.cache.CacheConfig;
import com.gardenor.basiclib.network.callback.ResponseCallback;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 请求构建：参数、tag、超时、缓存、重试，execute/enqueue 发出请求。
 * GET 参数拼到 URL 上；POST 为表单（有文件时为 multipart），设置了 body/jsonBody 时发送 JSON。
 */
@SuppressWarnings("unchecked")
public abstract class RequestBuilder<R extends RequestBuilder<R>> {

    public static final String GET = "GET";
    public static final String POST = "POST";

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    protected final String url;
    protected final String method;
    /**
     * LinkedHashMaps keep insertion order in the query string, form and multipart body.
     */
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected final Map<String, File> files = new LinkedHashMap<>();
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected Object tag;
    /**
     * When non-empty, it replaces params and files as the POST body.
     */
    protected String jsonBody;
    protected CacheConfig cacheConfig;
    protected RetryPolicy retryPolicy;
    /**
     * Zero or less keeps the shared client's 15-second default. The same rule holds for
     * connTimeOut.
     */
    protected long readTimeOut;
    protected long connTimeOut;
    protected boolean tokenRequired;

    protected RequestBuilder(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public R addParam(String key, String value) {
        // A null key is ignored. A null value is sent as an empty string. A repeated key keeps its
        // first position and takes the new value.
        if (key != null) {
            params.put(key, value == null ? "" : value);
        }
        return (R) this;
    }

    public R addParam(String key, int value) {
        return addParam(key, String.valueOf(value));
    }

    public R addParam(String key, long value) {
        return addParam(key, String.valueOf(value));
    }

    public R addParam(String key, Object value) {
        // A null object is passed on as null and so also becomes "".
        return addParam(key, value == null ? null : String.valueOf(value));
    }

    public R param(String key, String value) {
        return addParam(key, value);
    }

    public R param(String key, Object value) {
        return addParam(key, value);
    }

    public R params(String key, String value) {
        return addParam(key, value);
    }

    /**
     * Each value goes through String.valueOf, so a map entry of 5 becomes "5".
     */
    public R params(Map<String, ?> map) {
        if (map != null) {
            for (Map.Entry<String, ?> e : map.entrySet()) {
                addParam(e.getKey(), e.getValue());
            }
        }
        return (R) this;
    }

    public R withParams(Map<String, ?> map) {
        return params(map);
    }

    public R addParams(String key, String value) {
        return addParam(key, value);
    }

    public R addIntParams(String key, int value) {
        return addParam(key, value);
    }

    public R addIntParam(String key, int value) {
        return addParam(key, value);
    }

    public R intParam(String key, int value) {
        return addParam(key, value);
    }

    public R addInt(String key, int value) {
        return addParam(key, value);
    }

    public R addLongParam(String key, long value) {
        return addParam(key, value);
    }

    public R longParam(String key, long value) {
        return addParam(key, value);
    }

    public R addLong(String key, long value) {
        return addParam(key, value);
    }

    public R addString(String key, String value) {
        return addParam(key, value);
    }

    public R stringParam(String key, String value) {
        return addParam(key, value);
    }

    public R putParam(String key, Object value) {
        return addParam(key, value);
    }

    public R addFile(String key, File file) {
        // Both the key and the file must be non-null. Any file makes a POST without a JSON body
        // multipart.
        if (key != null && file != null) {
            files.put(key, file);
        }
        return (R) this;
    }

    public R addHeader(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R jsonBody(JSONObject json) {
        // Passing null clears a JSON body set before.
        this.jsonBody = json == null ? null : json.toString();
        return (R) this;
    }

    public R body(String json) {
        this.jsonBody = json;
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R setTag(Object tag) {
        return tag(tag);
    }

    public R withTag(Object tag) {
        return tag(tag);
    }

    public R setCache(CacheConfig config) {
        this.cacheConfig = config;
        return (R) this;
    }

    public R cache(CacheConfig config) {
        return setCache(config);
    }

    public R retryPolicy(RetryPolicy policy) {
        this.retryPolicy = policy;
        return (R) this;
    }

    public R readTimeOut(long millis) {
        this.readTimeOut = millis;
        return (R) this;
    }

    public R connTimeOut(long millis) {
        this.connTimeOut = millis;
        return (R) this;
    }

    public R setTokenRequired(boolean required) {
        this.tokenRequired = required;
        return (R) this;
    }

    public boolean isTokenRequired() {
        return tokenRequired;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public CacheConfig getCacheConfig() {
        return cacheConfig;
    }

    public Request buildRequest() {
        Request.Builder builder = new Request.Builder();
        if (GET.equals(method)) {
            HttpUrl httpUrl = HttpUrl.get(url);
            HttpUrl.Builder ub = httpUrl.newBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                ub.addQueryParameter(e.getKey(), e.getValue());
            }
            builder.url(ub.build()).get();
        } else {
            // Any method other than GET is sent as POST.
            builder.url(url).post(buildBody());
        }
        for (Map.Entry<String, String> e : headers.entrySet()) {
            // header replaces any earlier value of the same name.
            builder.header(e.getKey(), e.getValue());
        }
        if (tag != null) {
            // The tag is what HttpClient.cancel compares against.
            builder.tag(tag);
        }
        return builder.build();
    }

    private RequestBody buildBody() {
        // First match wins: a JSON body, then multipart when files exist, and a plain form
        // otherwise.
        if (!TextUtils.isEmpty(jsonBody)) {
            return RequestBody.create(JSON, jsonBody);
        }
        if (!files.isEmpty()) {
            MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // Text parameters go first as form parts, then one part per file, named after the
            // file, with type application/octet-stream.
            for (Map.Entry<String, String> e : params.entrySet()) {
                mb.addFormDataPart(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, File> e : files.entrySet()) {
                mb.addFormDataPart(e.getKey(), e.getValue().getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), e.getValue()));
            }
            return mb.build();
        }
        FormBody.Builder fb = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            fb.add(e.getKey(), e.getValue());
        }
        return fb.build();
    }

    private OkHttpClient client() {
        OkHttpClient client = HttpClient.getInstance().getOkHttpClient();
        // A derived client is built only when a timeout is overridden. It shares the base client's
        // pool and dispatcher but is not stored, so later requests are unaffected.
        if (readTimeOut > 0 || connTimeOut > 0) {
            OkHttpClient.Builder b = client.newBuilder();
            if (readTimeOut > 0) {
                b.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            }
            if (connTimeOut > 0) {
                b.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            }
            client = b.build();
        }
        return client;
    }

    /**
     * 同步请求
     */
    public Response execute() throws IOException {
        // The caller owns the returned Response and must close it.
        return client().newCall(buildRequest()).execute();
    }

    /**
     * 异步请求，回调在主线程
     */
    public <T> void execute(ResponseCallback<T> callback) {
        enqueue(callback);
    }

    public <T> void enqueue(final ResponseCallback<T> callback) {
        final Call call;
        try {
            // Building the call here, before any callback runs, turns a bad URL into an error
            // callback rather than an exception for the caller.
            call = client().newCall(buildRequest());
        } catch (final IllegalArgumentException e) {
            // a malformed url never reaches the network
            if (callback != null) {
                // The error arrives with no call and no response. BizCallback therefore reports it
                // as ERROR_NETWORK.
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(null, null, e);
                        callback.onFinish();
                    }
                });
            }
            return;
        }
        if (callback == null) {
            // Without a callback the request fires and is forgotten: failures are dropped and the
            // response is closed at once.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call c, IOException e) {
                }

                @Override
                public void onResponse(Call c, Response response) {
                    response.close();
                }
            });
            return;
        }
        // Posts go through one main-thread Handler, which runs them in order, so onStart always
        // precedes the success or error delivery.
        post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(RequestBuilder.this);
            }
        });
        if (cacheConfig != null && cacheConfig.useCache()) {
            // loadCache runs on the current thread. A hit is delivered with a null response, and
            // the call is never executed.
            final T cached = callback.loadCache(this);
            if (cached != null) {
                deliverSuccess(callback, cached, call, null);
                return;
            }
        }
        // Total attempts are one plus the retry count. With 2 retries: fail, clone, fail, clone,
        // fail, and only then deliverError.
        final int retries = retryPolicy == null ? 0 : retryPolicy.maxRetries;
        call.enqueue(new Callback() {
            // The counter lives in this callback object, which each clone reuses, so it counts
            // attempts across clones.
            int retried;

            @Override
            public void onFailure(Call c, IOException e) {
                // Only transport failures land here. HTTP error statuses reach onResponse and are
                // not retried, and neither are cancelled calls.
                if (!c.isCanceled() && retried < retries) {
                    retried++;
                    c.clone().enqueue(this);
                    return;
                }
                deliverError(callback, c, null, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    // Conversion runs on OkHttp's thread. Exceptions it throws, such as
                    // HttpException or parse errors, become onError.
                    T t = callback.convertResponse(response);
                    deliverSuccess(callback, t, c, response);
                } catch (Exception e) {
                    deliverError(callback, c, response, e);
                } finally {
                    // Closing happens right after the delivery is posted, so main-thread callbacks
                    // get a closed response. They can use its code and headers but not read its
                    // body.
                    response.close();
                }
            }
        });
    }

    /**
     * Ends with onFinish, so every started request gets exactly one onSuccess or onError, then
     * onFinish.
     */
    private <T> void deliverSuccess(final ResponseCallback<T> callback, final T t, final Call call, final Response response) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(t, call, response);
                callback.onFinish();
            }
        });
    }

    private <T> void deliverError(final ResponseCallback<T> callback, final Call call, final Response response, final Exception e) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, response, e);
                callback.onFinish();
            }
        });
    }

    private static void post(Runnable r) {
        // The Handler is tied to the main Looper, so callbacks run on the UI thread whichever
        // thread posts them.
        HttpClient.getInstance().getMainHandler().post(r);
    }
}
