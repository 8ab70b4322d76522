/*
 * ListView with pull-to-refresh and load-more at the bottom. A header, measured once at
 * construction, starts hidden by a negative top padding equal to its height; dragging down from
 * the top shrinks that padding at a third of the finger distance and moves through pull, release
 * and refreshing states, and onRefresh runs on a release past the full height or on startRefresh.
 * The list's own scroll callback starts onLoadMore when the last row is in view. The owner must
 * call onRefreshComplete and onLoadMoreComplete before each path can fire again.
 */
package com.gardenor.basiclib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.gardenor.kid.R;

import app.ui.binding.PullRefreshHeadBinding;
import app.ui.binding.PullRefreshLoadMoreBinding;

/**
 * 下拉刷新、滑到底加载更多的 ListView。头部是 my_pull_refresh_head，底部是 my_pull_refresh_load_more。
 */
public class PullRefreshListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Header states; updateHead maps each to its arrow, spinner and tip text.
     */
    private static final int DONE = 0;
    private static final int PULL_TO_REFRESH = 1;
    private static final int RELEASE_TO_REFRESH = 2;
    private static final int REFRESHING = 3;
    /** 手指移动距离和头部露出距离的比例 */
    private static final float RATIO = 3;

    private final PullRefreshHeadBinding head;
    private final PullRefreshLoadMoreBinding footer;
    private final int headHeight;
    private int state = DONE;
    /**
     * True while the current drag started or passed through the top of the list, so its movement
     * counts as a pull.
     */
    private boolean recording;
    private float startY;
    private boolean canRefresh = true;
    private boolean canLoadMore = true;
    /**
     * Set when onLoadMore fires and cleared only by onLoadMoreComplete, so it fires once per load.
     */
    private boolean loadingMore;
    private PullRefreshListener listener;

    public PullRefreshListView(Context context) {
        this(context, null);
    }

    public PullRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        head = PullRefreshHeadBinding.inflate(inflater);
        View headView = head.getRoot();
        // Measured with UNSPECIFIED specs before layout, so headHeight is the header's natural
        // height.
        headView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        headHeight = headView.getMeasuredHeight();
        // Hiding by padding keeps the header in the list so a pull can reveal it bit by bit.
        setHeadPadding(-headHeight);
        addHeaderView(headView, null, false);
        footer = PullRefreshLoadMoreBinding.inflate(inflater);
        footer.getRoot().setVisibility(GONE);
        addFooterView(footer.getRoot(), null, false);
        updateHead();
        // The list listens to its own scroll events to find the bottom; replacing this listener
        // stops load-more.
        super.setOnScrollListener(this);
    }

    public void setPullRefreshListener(PullRefreshListener listener) {
        this.listener = listener;
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        // Turning it back on does not show the footer; it appears when the next load starts.
        if (!canLoadMore) {
            footer.getRoot().setVisibility(GONE);
        }
    }

    /**
     * 刷新结束，收起头部；lastUpdated 不为空时显示为最后更新时间。
     */
    public void onRefreshComplete(String lastUpdated) {
        state = DONE;
        if (lastUpdated != null) {
            head.lastUpdatedTextView.setText(getResources().getString(R.string.pull_refresh_last_updated, lastUpdated));
        }
        setHeadPadding(-headHeight);
        updateHead();
    }

    /**
     * 不用手拉，直接进入刷新：露出头部并通知 onRefresh（正在刷新时不再触发）
     */
    public void startRefresh() {
        if (state == REFRESHING) {
            return;
        }
        state = REFRESHING;
        setHeadPadding(0);
        updateHead();
        // Without a listener the state still stays REFRESHING until onRefreshComplete.
        if (listener != null) {
            listener.onRefresh();
        }
    }

    public void onLoadMoreComplete() {
        loadingMore = false;
        footer.getRoot().setVisibility(GONE);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // During a refresh, or with refresh off, touches go straight to ListView.
        if (!canRefresh || state == REFRESHING) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A pull counts only if it starts with the first row, the header, visible.
                recording = getFirstVisiblePosition() == 0;
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag that began lower down starts counting once the top comes into view,
                // measured from that point.
                if (!recording && getFirstVisiblePosition() == 0) {
                    recording = true;
                    startY = ev.getY();
                }
                // Example with a 150 px header: a 300 px drag gives pulled 100, PULL_TO_REFRESH
                // and padding -50; 450 px gives 150, RELEASE_TO_REFRESH and padding 0.
                float pulled = (ev.getY() - startY) / RATIO;
                if (recording && pulled > 0) {
                    state = pulled >= headHeight ? RELEASE_TO_REFRESH : PULL_TO_REFRESH;
                    setHeadPadding((int) pulled - headHeight);
                    updateHead();
                    // Consuming the move keeps the list from scrolling while the header is pulled.
                    return true;
                }
                // Moving back above the start point hides the header and returns to DONE.
                if (recording && state != DONE) {
                    state = DONE;
                    setHeadPadding(-headHeight);
                    updateHead();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                recording = false;
                // Only a release past the full header height refreshes; a shorter pull springs
                // back.
                if (state == RELEASE_TO_REFRESH) {
                    state = REFRESHING;
                    setHeadPadding(0);
                    updateHead();
                    if (listener != null) {
                        listener.onRefresh();
                    }
                } else if (state == PULL_TO_REFRESH) {
                    state = DONE;
                    setHeadPadding(-headHeight);
                    updateHead();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 只有表头表尾时不算到底
        boolean hasItems = totalItemCount > getHeaderViewsCount() + getFooterViewsCount();
        // Example: 20 rows plus header and footer make 22; first visible 15 with 7 visible reaches
        // 22 and starts a load.
        if (canLoadMore && !loadingMore && state != REFRESHING && listener != null && hasItems
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            // Set before calling the listener so scroll events during the call do not start a
            // second load.
            loadingMore = true;
            footer.getRoot().setVisibility(VISIBLE);
            footer.promptTextView.setText(R.string.pull_refresh_loading);
            listener.onLoadMore();
        }
    }

    private void setHeadPadding(int top) {
        // Negative top padding pushes the header above the list top; 0 shows it fully.
        head.getRoot().setPadding(0, top, 0, 0);
    }

    private void updateHead() {
        boolean refreshing = state == REFRESHING;
        head.progressBar.setVisibility(refreshing ? VISIBLE : GONE);
        head.arrowImageView.setVisibility(refreshing ? GONE : VISIBLE);
        // DONE and PULL_TO_REFRESH share the pull tip and arrow.
        int tips = state == RELEASE_TO_REFRESH ? R.string.pull_refresh_release
                : refreshing ? R.string.pull_refresh_refreshing : R.string.pull_refresh_pull;
        head.tipsTextView.setText(tips);
    }

    public interface PullRefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    /** PullRefreshListener 的另一个名字，两种写法的页面都在用 */
    public interface OnRefreshListener extends PullRefreshListener {
    }
}
