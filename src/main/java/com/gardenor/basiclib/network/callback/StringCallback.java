package com.gardenor.basiclib.network.callback;

/**
 * 响应文本回调
 */
public abstract class StringCallback extends BizCallback<String> {
}
