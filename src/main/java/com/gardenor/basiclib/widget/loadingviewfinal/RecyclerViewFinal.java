/*
 * Replaces the given adapter with a wrapper that lays out header views, the real items, footer
 * views and one load-more row, in that order. Change notices are forwarded with positions shifted
 * past the headers. When the last row, the load-more row, becomes visible, the listener is asked
 * for more, with the same mLoading handshake as ListViewFinal, whose footer helper it reuses. Grid
 * layouts are patched so the extra rows span the full width.
 */
package com.gardenor.basiclib.widget.loadingviewfinal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滑到底部自动加载更多的 RecyclerView，可加头部/底部 View（setAdapter 时包一层）
 */
public class RecyclerViewFinal extends RecyclerView {

    private final TextView mFooter;
    private final List<View> mHeaders = new ArrayList<>();
    private final List<View> mFooters = new ArrayList<>();
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mHasLoadMore;
    private boolean mLoading;
    private boolean mNoLoadMoreHideView;
    private WrapAdapter mWrapAdapter;

    public RecyclerViewFinal(Context context) {
        this(context, null);
    }

    public RecyclerViewFinal(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewFinal(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mFooter = ListViewFinal.LoadMoreFooter.create(context);
        // Replaces the AbsListView params set by the shared helper with RecyclerView params.
        mFooter.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                LayoutManager lm = getLayoutManager();
                // GridLayoutManager extends LinearLayoutManager, so grids are covered. Other
                // layout managers never trigger loading.
                if (lm instanceof LinearLayoutManager && getAdapter() != null) {
                    int last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
                    // This count is the wrapper's and includes the load-more row: with 2 headers,
                    // 10 items and no footers it fires once position 12 is visible.
                    if (last >= getAdapter().getItemCount() - 1) {
                        loadMoreIfNeeded();
                    }
                }
            }
        });
        updateFooter();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        updateFooter();
    }

    public void setHasLoadMore(boolean hasLoadMore) {
        mHasLoadMore = hasLoadMore;
        updateFooter();
    }

    public void setNoLoadMoreHideView(boolean hide) {
        mNoLoadMoreHideView = hide;
        updateFooter();
    }

    public void onLoadMoreComplete() {
        mLoading = false;
        updateFooter();
    }

    public void loadMoreComplete() {
        onLoadMoreComplete();
    }

    void loadMoreIfNeeded() {
        if (mHasLoadMore && !mLoading && mLoadMoreListener != null) {
            mLoading = true;
            updateFooter();
            mLoadMoreListener.loadMore();
        }
    }

    /** A list that never loads more (no listener, e.g. a strip of tabs) shows no load-more footer. */
    private void updateFooter() {
        ListViewFinal.LoadMoreFooter.update(mFooter, mHasLoadMore, mLoading, mNoLoadMoreHideView);
        if (mLoadMoreListener == null) {
            mFooter.setVisibility(GONE);
        }
    }

    public void addHeaderView(View view) {
        mHeaders.add(view);
        // A header shifts the position of every row after it, so a full change is issued.
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void removeHeaderView(View view) {
        mHeaders.remove(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void addFooterView(View view) {
        mFooters.add(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public int getHeaderViewsCount() {
        return mHeaders.size();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Detaches the old wrapper's observer so the previous inner adapter no longer drives it.
        if (mWrapAdapter != null) {
            mWrapAdapter.unregister();
        }
        // A null adapter clears the wrapper but keeps the header and footer lists for the next
        // adapter.
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager glm = (GridLayoutManager) layout;
            // The manager's lookup is captured once, at this call. A lookup set on the manager
            // later replaces this wrapper.
            final GridLayoutManager.SpanSizeLookup inner = glm.getSpanSizeLookup();
            glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header, footer and load-more rows take a whole row. Inner rows ask the
                    // original lookup with the header count removed: with 2 headers, position 5
                    // asks about item 3.
                    if (mWrapAdapter != null && !mWrapAdapter.isInner(position)) {
                        return glm.getSpanCount();
                    }
                    return inner.getSpanSize(position - mHeaders.size());
                }
            });
        }
        super.setLayoutManager(layout);
    }

    private static class ViewHolderOf extends ViewHolder {
        ViewHolderOf(View v) {
            super(v);
        }
    }

    /**
     * 头部 + 内容 + 自定义底部 + 加载更多提示
     */
    private class WrapAdapter extends Adapter<ViewHolder> {
        /**
         * Each header and footer gets its own type by counting down from its base.
         * onCreateViewHolder decodes types in these ranges back to a header, footer or load-more
         * view before the inner adapter is asked.
         */
        private static final int TYPE_HEADER = -100000;
        private static final int TYPE_FOOTER = -200000;
        private static final int TYPE_LOAD_MORE = -300000;
        private final Adapter inner;

        /**
         * Repeats the inner adapter's notices on the wrapper, adding the header count to each
         * start: items inserted at 0 with 3 headers are announced at 3. Moves are sent as a full
         * change.
         */
        private final AdapterDataObserver observer = new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start + mHeaders.size(), count);
                }

                @Override
                public void onItemRangeChanged(int start, int count, Object payload) {
                    notifyItemRangeChanged(start + mHeaders.size(), count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + mHeaders.size(), count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + mHeaders.size(), count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            };

        @SuppressWarnings("unchecked")
        WrapAdapter(Adapter adapter) {
            inner = adapter;
            // Stays registered until setAdapter calls unregister.
            inner.registerAdapterDataObserver(observer);
        }

        @SuppressWarnings("unchecked")
        void unregister() {
            inner.unregisterAdapterDataObserver(observer);
        }

        boolean isInner(int position) {
            int p = position - mHeaders.size();
            // True only for inner items: with 2 headers and 5 items, positions 2 to 6.
            return p >= 0 && p < inner.getItemCount();
        }

        @Override
        public int getItemCount() {
            // The trailing 1 is the load-more row, counted even when its view is GONE.
            return mHeaders.size() + inner.getItemCount() + mFooters.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position < mHeaders.size()) {
                // With 2 headers, 3 items and 1 footer, positions 0 and 1 give -100000 and
                // -100001, positions 2 to 4 give the inner types, 5 gives -200000 and 6 gives
                // TYPE_LOAD_MORE.
                return TYPE_HEADER - position;
            }
            int p = position - mHeaders.size();
            if (p < inner.getItemCount()) {
                return inner.getItemViewType(p);
            }
            p -= inner.getItemCount();
            return p < mFooters.size() ? TYPE_FOOTER - p : TYPE_LOAD_MORE;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_LOAD_MORE) {
                return new ViewHolderOf(mFooter);
            }
            if (viewType <= TYPE_FOOTER && viewType > TYPE_LOAD_MORE) {
                // TYPE_FOOTER - viewType undoes the encoding: -200001 gives footer index 1.
                return new ViewHolderOf(mFooters.get(TYPE_FOOTER - viewType));
            }
            if (viewType <= TYPE_HEADER && viewType > TYPE_FOOTER) {
                return new ViewHolderOf(mHeaders.get(TYPE_HEADER - viewType));
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Header, footer and load-more views come already built, so only inner rows are bound,
            // with the header count subtracted.
            if (isInner(position)) {
                inner.onBindViewHolder(holder, position - mHeaders.size());
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (isInner(position)) {
                inner.onBindViewHolder(holder, position - mHeaders.size(), payloads);
            }
        }
    }
}
