/*
 * Shows a paged list of collected teachers, with pull-to-refresh and load-more. Every request goes
 * through TeacherCollectViewModel.loadCollectTeachers, using the page held in mCurrentPage. The
 * observer registered in initParam receives every result: it replaces mData on page 1, appends on
 * later pages, and keeps load-more enabled while the page is below totalPage. Refresh, becoming
 * visible and a CollectEvent all reset the page to 1, while loadMore increments it. setHint and
 * setAdInfo must be called before results arrive for the header tip and the floating ad to appear.
 */
package com.gardenor.bespoke.frag;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.annotation.Nullable;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.basiclib.widget.loadingviewfinal.OnRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.bespoke.adapter.CollectTeaAdapter;
import com.gardenor.bespoke.bean.BespokeTabInfoBean;
import com.gardenor.bespoke.bean.ColTeaInfoBean;
import com.gardenor.kid.bean.event.CollectEvent;
import com.gardenor.bespoke.viewmodel.TeacherCollectViewModel;

import app.res.R2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收藏教师
 */
public class CollectTeacherFragment extends AbsLifecycleFragment implements AdapterView.OnItemClickListener {

    private static final String TAG = "com.gardenor.bespoke.frag.CollectTeacherFragment";

    @BindView(R2.id.fab_ad)
    WebImageView mAdFab;
    @BindView(R2.id.ptr_rv_layout)
    PtrClassicFrameLayout mPtrLayout;
    @BindView(R2.id.rv_course_list)
    ListViewFinal mRecycler;
    /** 广告数据 */
    private BespokeTabInfoBean.AdInfo mAdInfo;

    /** 头部提示语 */
    private String mHeaderTips;
    /**
     * Header button text. When it is empty the button is hidden, but the header still shows.
     */
    private String mHeadBtnDesc;
    /**
     * Target of a header click. The header is built only when both this and mHeaderTips are
     * non-empty.
     */
    private String mHeaderJumpUrl;

    private CollectTeaAdapter mAdapter;
    /**
     * Backing list shared with the adapter. It is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private final List<ColTeaInfoBean.CtItemBean> mData = new ArrayList<>();
    /**
     * One-based page of the most recent request. The observer reads it to decide whether a result
     * replaces or extends mData.
     */
    private int mCurrentPage = 1;

    private static final int PAGE_SIZE = 20;

    private TeacherCollectViewModel mCvm;

    @Override
    public int getLayoutId() {
        return R2.layout.fragment_list_layout;
    }

    @Override
    public void initParam(@Nullable Bundle savedInstanceState) {
        // loadData and setUserVisibleHint return early while this view model is still null.
        mCvm = createStateful(TeacherCollectViewModel.class);
        mCvm.collectTeacherData.observe(this, new Observer<ColTeaInfoBean>() {
            @Override
            public void onChanged(ColTeaInfoBean colTeaInfoBean) {
                // Every result ends both the refresh and the load-more spinners, whichever one
                // started the request.
                hidePageLoading();
                mPtrLayout.refreshComplete();
                mRecycler.onLoadMoreComplete();

                // Page 1 replaces the list. An empty or missing first page clears it and shows the
                // empty-state error instead of rows.
                if (mCurrentPage == 1) {
                    mData.clear();
                    if (colTeaInfoBean == null || ListUtils.isNullOrEmpty(colTeaInfoBean.list)) {
                        mAdapter.notifyDataSetChanged();
                        showPageError(R2.drawable.icon_collect_no_teacher, "您还没有收藏，喜欢就赶快收藏吧");
                    } else {
                        mData.addAll(colTeaInfoBean.list);
                        mAdapter.notifyDataSetChanged();

                        View headView = getListHead();
                        // The header is added only once, so later first-page results keep the
                        // existing header even if the hint values changed.
                        if (headView != null && mRecycler.getHeaderViewsCount() < 1) {
                            mRecycler.addHeaderView(headView, null, false);
                        }
                    }
                } else if (colTeaInfoBean != null && !ListUtils.isNullOrEmpty(colTeaInfoBean.list)) {
                    mData.addAll(colTeaInfoBean.list);
                    mAdapter.notifyDataSetChanged();
                }
                // A null result counts as a single page, and the parse also falls back to 1.
                // Example: on page 2 with totalPage "3", load-more stays on; on page 3 it turns
                // off.
                int totalPage = 1;
                if (colTeaInfoBean != null) {
                    totalPage = ParseUtils.parseIntOr(colTeaInfoBean.totalPage, 1);
                }
                mRecycler.setHasLoadMore(mCurrentPage < totalPage);

                // The floating ad is shown only for showType 1. It is set up again on every
                // result, so the event is logged each time data arrives.
                if (mAdInfo != null && mAdInfo.getShowType() == 1) {
                    mAdFab.loadImage(mAdInfo.getImg(), R2.drawable.img_default);
                    mAdFab.setVisibility(View.VISIBLE);
                    DataCollect.onClickEvent(getContext(), "CK_YUEKE_FUBIAO", Pair.create("type", "collect"));
                    mAdFab.setOnClickListener(v -> openAdPage(v));
                }
            }

            // Reads mAdInfo at click time, so a later setAdInfo changes the target without
            // rebinding.
            private void openAdPage(View v) {
                PageRouterUtil.openWebPage(getContext(), mAdInfo.getTarget(), "");
            }
        });
    }

    @Override
    public void initView(View root) {
        ButterKnife.bind(this, root);

        // Stops a horizontal swipe from starting a pull-to-refresh.
        mPtrLayout.disableWhenHorizontalMove(true);
        mPtrLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh restarts from the first page so that the observer replaces rows instead
                // of appending them.
                mCurrentPage = 1;
                mCvm.loadCollectTeachers(mCurrentPage, PAGE_SIZE);
            }
        });

        // The adapter must exist before the first result arrives, because the observer calls
        // notifyDataSetChanged on it.
        mAdapter = new CollectTeaAdapter(getActivity(), mData, this);
        mRecycler.setAdapter(mAdapter);
        mRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Advances the page before requesting it; the observer then appends, because the
                // page is no longer 1.
                mCurrentPage++;
                mCvm.loadCollectTeachers(mCurrentPage, PAGE_SIZE);
            }
        });

        mRecycler.setOnItemClickListener(this);
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public void loadData() {
        // Without a view model nothing is loaded.
        if (mCvm == null) return;
        showPageLoading();
        // Uses the current page as it stands. It starts at 1, so a first call loads the first
        // page.
        mCvm.loadCollectTeachers(mCurrentPage, PAGE_SIZE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible it reloads from page 1 and logs a page view. The
        // page is reset before the null check, so it is reset even when no request is sent.
        if (isVisibleToUser) {
            mCurrentPage = 1;
            if (mCvm == null) return;
            mCvm.loadCollectTeachers(mCurrentPage, PAGE_SIZE);
            DataCollect.onPvEvent(getActivity(), "PG_like_teacher");
        }
    }

    private View getListHead() {
        Context ctx = getActivity();
        // No header is built unless the tip text, the jump URL and an attached activity are all
        // present.
        if (TextUtils.isEmpty(mHeaderTips)
                || TextUtils.isEmpty(mHeaderJumpUrl)
                || ctx == null) return null;
        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, because the list attaches it as a header afterwards.
        View head = inflater.inflate(R2.layout.layout_head_tips, null);
        TextView tips = (TextView) head.findViewById(R2.id.tv_head_tips);
        TextView jump = (TextView) head.findViewById(R2.id.tv_head_btn);
        tips.setText(mHeaderTips);
        jump.setText(mHeadBtnDesc);
        jump.setVisibility(TextUtils.isEmpty(mHeadBtnDesc) ? View.GONE : View.VISIBLE);
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageRouterUtil.openWebPage(mCtx, mHeaderJumpUrl, "");
            }
        });
        return head;
    }

    /**
     * Returns this for chaining. The values must be set before the first non-empty page arrives,
     * because the header is added only then.
     */
    public CollectTeacherFragment setHint(String tips, String btnDesc, String url) {
        this.mHeaderTips = tips;
        this.mHeadBtnDesc = btnDesc;
        this.mHeaderJumpUrl = url;
        return this;
    }

    /**
     * Returns this for chaining. The ad appears only for results received after this is set.
     */
    public CollectTeacherFragment setAdInfo(BespokeTabInfoBean.AdInfo adInfo) {
        this.mAdInfo = adInfo;
        return this;
    }

    /** 刷新 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CollectEvent event) {
        // Any CollectEvent reloads from page 1, so the list is replaced when the result arrives.
        mCurrentPage = 1;
        mCvm.loadCollectTeachers(mCurrentPage, PAGE_SIZE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // When offline, a tap only shows the no-network prompt.
        if (!NetworkUtils.isConnected(getActivity())) {
            PromptManager.showNoNetWork(getActivity());
        } else {
            // ListView positions include header rows, and subtracting them maps the tap to mData.
            // Example: with one header, tapped position 3 gives item 2.
            position = position - mRecycler.getHeaderViewsCount();
            ColTeaInfoBean.CtItemBean item = mData.get(position);
            PageRouterUtil.openTeacherDetail(item.teaID, 0, "FAVOR");
        }
    }

    @Override
    public void onRetry() {
        // Retry is ignored while the fragment is not resumed.
        if (!isResumed()) return;

        // With no rows shown, retry goes through the full page-loading path; otherwise it starts a
        // refresh on the pull layout and keeps the current rows visible.
        if (ListUtils.isNullOrEmpty(mData)) {
            super.onRetry();
            loadData();
        } else {
            mPtrLayout.autoRefresh();
        }
    }
}
