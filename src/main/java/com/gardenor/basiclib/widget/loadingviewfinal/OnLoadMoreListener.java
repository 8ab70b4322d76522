/*
 * Invoked by the Final lists when another page should load.
 */
package com.gardenor.basiclib.widget.loadingviewfinal;

/**
 * 滑到底部加载更多
 */
public interface OnLoadMoreListener {
    void loadMore();
}
