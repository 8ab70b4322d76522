/*
 * Receives the layout that began refreshing, so refreshComplete can be called on it.
 */
package com.gardenor.basiclib.widget.loadingviewfinal;

/**
 * 下拉刷新开始
 */
public interface OnRefreshListener {
    void onRefreshBegin(PtrFrameLayout frame);
}
