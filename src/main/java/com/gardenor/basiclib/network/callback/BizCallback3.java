package com.gardenor.basiclib.network.callback;

/**
 * 直接给出响应文本的业务回调
 */
public abstract class BizCallback3 extends BizCallback<String> {
}
