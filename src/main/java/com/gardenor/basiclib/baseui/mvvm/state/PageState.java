/*
 * Lists the four load states a page can be in.
 */
package com.gardenor.basiclib.baseui.mvvm.state;

/**
 * 页面加载状态
 */
public enum PageState {
    LOADING_STATE,
    SUCCESS_STATE,
    ERROR_STATE,
    EMPTY_STATE
}
