package com.gardenor.basiclib.network.callback;

/**
 * 响应为 BizResponse 的业务回调
 */
public abstract class BizCallback2<T> extends BizCallback<T> {
}
