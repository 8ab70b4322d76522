/*
 * Holds one shared OkHttpClient for the app. It is built lazily with 15-second connect, read and
 * write timeouts and any interceptors added so far. The static get/post helpers start
 * FormRequests. RequestBuilder later asks this class for the client, and for its main-thread
 * Handler to deliver callbacks. Cancellation matches the tag set on each request against calls
 * queued and running in the client's dispatcher.
 */
package com.gardenor.basiclib.network;

import android.os.Handler;
import android.os.Looper;

import com.gardenor.basiclib.network.request.FormRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * 网络请求入口：持有共享的 OkHttpClient，按 tag 取消请求。
 * Interceptors added with addInterceptor apply to every request built after the call.
 */
public class HttpClient {

    private static final long DEFAULT_TIMEOUT = 15000L;

    /**
     * volatile so that double-checked locking in getInstance never publishes a half-built
     * instance.
     */
    private static volatile HttpClient sInstance;

    private final List<Interceptor> mInterceptors = new ArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private OkHttpClient mOkHttpClient;

    public static HttpClient getInstance() {
        if (sInstance == null) {
            synchronized (HttpClient.class) {
                if (sInstance == null) {
                    sInstance = new HttpClient();
                }
            }
        }
        return sInstance;
    }

    public static FormRequest get(String url) {
        return new FormRequest(url, FormRequest.GET);
    }

    /**
     * Every helper below except get also builds a POST.
     */
    public static FormRequest post(String url) {
        return new FormRequest(url, FormRequest.POST);
    }

    public static FormRequest request(String url) {
        return post(url);
    }

    public static FormRequest newRequest(String url) {
        return post(url);
    }

    public static FormRequest newPostRequest(String url) {
        return post(url);
    }

    public static FormRequest createRequest(String url) {
        return post(url);
    }

    public static FormRequest form(String url) {
        return post(url);
    }

    /**
     * An interceptor is kept in the list so a client built later includes it. Once a client
     * exists, it is rebuilt with the interceptor added. Calls already created keep the old client.
     */
    public synchronized HttpClient addInterceptor(Interceptor interceptor) {
        if (interceptor != null) {
            mInterceptors.add(interceptor);
            if (mOkHttpClient != null) {
                mOkHttpClient = mOkHttpClient.newBuilder().addInterceptor(interceptor).build();
            }
        }
        return this;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        // Built on first use under the instance lock, so concurrent callers share one client.
        if (mOkHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                    .readTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                    .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS);
            for (Interceptor interceptor : mInterceptors) {
                builder.addInterceptor(interceptor);
            }
            mOkHttpClient = builder.build();
        }
        return mOkHttpClient;
    }

    public Handler getMainHandler() {
        return mMainHandler;
    }

    /**
     * 取消 tag 相同的请求（排队中和执行中）
     */
    public void cancel(Object tag) {
        // A null tag cancels nothing.
        if (tag == null) {
            return;
        }
        OkHttpClient client = getOkHttpClient();
        // Queued calls are checked before running ones. Each is compared with equals against the
        // tag that RequestBuilder set on the request.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public void cancelTag(Object tag) {
        cancel(tag);
    }

    public void cancelByTag(Object tag) {
        cancel(tag);
    }

    /**
     * Cancels every queued and running call of the shared client, tagged or not.
     */
    public void cancelAll() {
        getOkHttpClient().dispatcher().cancelAll();
    }
}
