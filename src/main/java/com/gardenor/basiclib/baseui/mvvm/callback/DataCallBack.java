package com.gardenor.basiclib.baseui.mvvm.callback;

/**
 * 仓库层回调
 */
public interface DataCallBack<T> {

    void onSuc(T t);

    void onError(String error);

    /**
     * 带错误码的失败，默认按错误码处理后交给 onError
     */
    default void onErrorWithCode(int code, String msg) {
        DataCallBackHelper.handleErrorWithCode(this, code, msg);
    }
}
