/*
 * Adds a text footer that reports load state and, when the end of the list is on screen, asks the
 * listener for more. mLoading blocks further requests until the caller answers with
 * onLoadMoreComplete or showFailUI. Loading is off until setHasLoadMore(true), since mHasLoadMore
 * starts false.
 */
package com.gardenor.basiclib.widget.loadingviewfinal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 滑到底部自动加载更多的 ListView
 */
public class ListViewFinal extends ListView {

    private final TextView mFooter;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mHasLoadMore;
    private boolean mLoading;
    private boolean mNoLoadMoreHideView;

    public ListViewFinal(Context context) {
        this(context, null);
    }

    public ListViewFinal(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public ListViewFinal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mFooter = LoadMoreFooter.create(context);
        // Added as not selectable, so the footer row does not act as a list item.
        addFooterView(mFooter, null, false);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // total includes header and footer rows, so a list holding only those never fires.
                // Otherwise loading fires once the last row, the footer, is visible.
                if (total > getHeaderViewsCount() + getFooterViewsCount() && first + visible >= total) {
                    loadMoreIfNeeded();
                }
            }
        });
        updateFooter();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setHasLoadMore(boolean hasLoadMore) {
        mHasLoadMore = hasLoadMore;
        updateFooter();
    }

    public void setNoLoadMoreHideView(boolean hide) {
        mNoLoadMoreHideView = hide;
        updateFooter();
    }

    public boolean isLoadingMore() {
        return mLoading;
    }

    public void onLoadMoreComplete() {
        mLoading = false;
        updateFooter();
    }

    public void loadMoreComplete() {
        onLoadMoreComplete();
    }

    /**
     * 加载更多失败：底部提示点击重试
     */
    public void showFailUI() {
        mLoading = false;
        mFooter.setVisibility(VISIBLE);
        mFooter.setText("加载失败，点击重试");
        // One-shot retry: the handler removes itself, so repeated taps start only one load, and
        // loadMoreIfNeeded still applies its usual checks.
        mFooter.setOnClickListener(v -> {
            mFooter.setOnClickListener(null);
            loadMoreIfNeeded();
        });
    }

    void loadMoreIfNeeded() {
        // mLoading is set before the callback, so later scroll events are ignored until
        // onLoadMoreComplete or showFailUI clears it.
        if (mHasLoadMore && !mLoading && mLoadMoreListener != null) {
            mLoading = true;
            updateFooter();
            mLoadMoreListener.loadMore();
        }
    }

    private void updateFooter() {
        LoadMoreFooter.update(mFooter, mHasLoadMore, mLoading, mNoLoadMoreHideView);
    }

    /**
     * 底部提示：加载中 / 上拉加载更多 / 没有更多了
     */
    static class LoadMoreFooter {
        static TextView create(Context context) {
            TextView tv = new TextView(context);
            // 12dp in pixels: at density 2.0 this is 24 px.
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            tv.setPadding(pad, pad, pad, pad);
            tv.setGravity(Gravity.CENTER);
            tv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            return tv;
        }

        static void update(TextView footer, boolean hasMore, boolean loading, boolean hideWhenNoMore) {
            // The loading text takes priority. The footer is hidden only when there is no more to
            // load and hiding was requested.
            footer.setText(loading ? "加载中..." : hasMore ? "上拉加载更多" : "没有更多了");
            footer.setVisibility(!hasMore && hideWhenNoMore ? GONE : VISIBLE);
        }
    }
}
