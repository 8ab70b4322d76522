/*
 * Resends a request while its response is unsuccessful, up to maxRetry extra attempts, closing
 * each failed response first.
 */
package com.gardenor.kid.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RetryInterceptor implements Interceptor {

    private int mRetryCount;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // 每个请求单独计数重试次数
        int retryNum = 0;
        // With maxRetry 2 there are at most three calls; exceptions from proceed are not retried.
        while (!response.isSuccessful() && retryNum < mRetryCount) {
            retryNum++;
            response.close();
            response = chain.proceed(request);
        }

        return response;
    }

    public RetryInterceptor(int maxRetry) {
        mRetryCount = maxRetry;
    }
}
