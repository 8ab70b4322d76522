package com.gardenor.basiclib.baseui.mvvm.callback;

/**
 * 数据回调: onSuc with the data, onError with a message. onErrorWithCode passes the message on to
 * onError unless a caller needs the code.
 */
public interface DataCallBack<T> {
    void onSuc(T t);

    void onError(String msg);

    default void onErrorWithCode(int code, String msg) {
        onError(msg);
    }
}
