/*
 * Base class for request callbacks, used by RequestBuilder.enqueue in this order: onStart,
 * loadCache when caching is on, convertResponse on an OkHttp thread, then onSuccess or onError,
 * and always onFinish last. loadCache runs on the thread that called enqueue.
 */
package com.gardenor.basiclib.network.callback;

import com.gardenor.basiclib.network.request.RequestBuilder;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 请求回调基类：convertResponse 在网络线程把响应转成结果，其余回调在主线程。
 */
public abstract class ResponseCallback<T> {

    public void onStart(RequestBuilder request) {
    }

    /**
     * 开启缓存时先取本地结果，返回 null 表示没有缓存
     */
    public T loadCache(RequestBuilder request) {
        return null;
    }

    public abstract T convertResponse(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    public abstract void onError(Call call, Response response, Exception e);

    public void onFinish() {
    }
}
