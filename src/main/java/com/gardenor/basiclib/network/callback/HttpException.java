/*
 * Carries the HTTP status so that BizCallback.onError can pass it on. Code 404 with message Not
 * Found gives "HTTP 404 Not Found".
 */
package com.gardenor.basiclib.network.callback;

import java.io.IOException;

/**
 * 非 2xx 的 HTTP 响应
 */
public class HttpException extends IOException {

    public final int code;

    public HttpException(int code, String message) {
        super("HTTP " + code + " " + message);
        this.code = code;
    }
}
