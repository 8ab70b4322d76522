package com.gardenor.community.message;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.basiclib.common.utils.TokenStore;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.community.R;
import com.gardenor.community.adapter.EventListAdapter;
import com.gardenor.community.bean.EventListBean;

import java.util.ArrayList;
import java.util.List;

import app.classroom.AppState;

import com.gardenor.basiclib.network.callback.BizCallback2;

import com.gardenor.basiclib.network.resp.BizResponse;
import com.gardenor.basiclib.widget.loadingviewfinal.OnRefreshListener;
import com.gardenor.basiclib.network.request.FormRequest;

//消息模块
public class EventListFragment extends MsgBaseFragment {

    /**
     * Key 1 is ignored. Any other key clears the activity's unread badge, marks every loaded item
     * read, stores each one, and redraws the list.
     */
    private final AbsBaseMessageActivity.NotifyInfoCallback mCallback = new AbsBaseMessageActivity.NotifyInfoCallback() {

        @Override
        public void onUnreadChanged(int key) {
            if (key == 1) {
                return;
            }
            ((Callback) mActivity).onActivityUnreadChanged(0);
            // mData is assigned a list at declaration and never reassigned in this class.
            if (mData == null) return;

            for (EventListBean.EventItemBean bean : mData) {
                bean.isRead = 1;
                bean.save(1);
            }
            mAdapter.notifyDataSetChanged();
        }
    };

    private PtrClassicFrameLayout mPtrLayout;
    private EventListAdapter mAdapter;
    private RecyclerViewFinal mRecycler;
    /**
     * Pages are 1-based. Page 1 replaces the list and later pages append to it.
     */
    private int mCurrentPage = 1;
    private List<EventListBean.EventItemBean> mData = new ArrayList<EventListBean.EventItemBean>();
    /**
     * Running sum of unReadTotal over the loaded pages, reset when page 1 arrives.
     */
    private int mUnReadNum = 0;

    @Override
    protected void doRefresh() {
        super.doRefresh();
        startLoadingAnim();
        // The page is reset before the query because onSuccessBiz reads mCurrentPage to choose
        // between replace and append.
        mCurrentPage = 1;
        queryData(1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initLayout(R.layout.fragment_list_event);
    }

    /**
     * The host activity must be an AbsBaseMessageActivity that also implements Callback. Both
     * casts in this class depend on it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((AbsBaseMessageActivity) activity).addCallback(mCallback);
    }

    @Override
    public void initData() {
        super.initData();
        mPtrLayout = (PtrClassicFrameLayout) findViewById(R.id.ptr_rv_layout);
        mPtrLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mCurrentPage = 1;
                queryData(mCurrentPage);
            }
        });
        mAdapter = new EventListAdapter(mActivity, mData);
        mRecycler = (RecyclerViewFinal) findViewById(R.id.rv_event_list);
        mRecycler.setHasLoadMore(true);
        mRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void loadMore() {
                mCurrentPage++;
                queryData(mCurrentPage);
            }
        });
        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        divider.setDrawable(getResources()
                .getDrawable(R.drawable.divider_activity_list));
        mRecycler.addItemDecoration(divider);
        // The header is full width with zero height, so it takes no vertical space.
        View view = new View(getContext());
        // 设置宽度为fill_parent
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.FILL_PARENT, 0));
        mRecycler.addHeaderView(view);
        mRecycler.setAdapter(mAdapter);
        startLoadingAnim();
        queryData(mCurrentPage);
    }

    private void queryData(int page) {
        String talkToken = TokenStore.getToken(mActivity);
        String url = ApiConfig.apiHost + "/User/getActivities";
        FormRequest request = HttpClient.post(url)
                .addParam("userId", AppState.userId)
                .addParam("talk_token", talkToken)
                .putParam("lastTime", EventListBean.getLastTime())
                .addParam("page", String.valueOf(page));
        request.execute(new BizCallback2<BizResponse<EventListBean>>() {
            @Override
            public void onErrorBiz(int errorCode, String errMsg) {
                // The error hint appears only for the first page. A failed later page leaves the
                // shown list as it is.
                if (mCurrentPage == 1) {
                    stopLoadingAnim();
                    showErrorHint("网络失踪了，请检查你的网络环境", R.drawable.icon_no_internet);
                }
            }

            @Override
            public void onSuccessBiz(BizResponse<EventListBean> response) {
                // No UI is touched when the response arrives with mActivity null.
                if (mActivity == null) return;
                stopLoadingAnim();
                mPtrLayout.refreshComplete();
                mRecycler.onLoadMoreComplete();
                EventListBean bean = response.data;
                // Copies the response-level code onto the data bean.
                if (response.data != null) {
                    response.data.code = response.code;
                }
                if (bean == null) {
                    showErrorHint("这里还没有内容", R.drawable.icon_empty_content);
                    return;
                }
                // More pages exist while mCurrentPage < totalPage, e.g. page 2 of 3 gives true and
                // page 3 of 3 gives false.
                mRecycler.setHasLoadMore(mCurrentPage < bean.totalPage);
                List<EventListBean.EventItemBean> list = bean.list;
                int count = list == null ? 0 : list.size();
                if (mCurrentPage == 1) {
                    // An empty first page shows the empty hint and returns before clear, so
                    // previously loaded items stay in mData.
                    if (count <= 0) {
                        showErrorHint("这里还没有内容", R.drawable.icon_empty_content);
                        return;
                    }
                    mData.clear();
                    mData.addAll(list);
                    // Example: page 1 with unReadTotal 3 reports 3. Page 2 with unReadTotal 2 then
                    // reports 5.
                    mUnReadNum = 0;
                    mUnReadNum += bean.unReadTotal;
                    ((Callback) mActivity).onActivityUnreadChanged(mUnReadNum);
                } else {
                    if (count <= 0) return;
                    mData.addAll(list);
                    mUnReadNum += bean.unReadTotal;
                    ((Callback) mActivity).onActivityUnreadChanged(mUnReadNum);
                }
                mAdapter.setTotalUnread(mUnReadNum);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onAttach.
        if (mActivity != null) {
            ((AbsBaseMessageActivity) mActivity).removeCallback(mCallback);
        }
    }
}
