package com.gardenor.basiclib.baseui.mvp;

/**
 * MVP 里由页面实现、交给 Presenter 的视图接口
 */
public interface IBaseView {
}
