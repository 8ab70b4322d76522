/*
 * Shows the reply message list in a pull-to-refresh list with load-more paging, and keeps the
 * unread badge in step with the host activity. A pull-down or a first load requests page 1 with
 * code 1001, which replaces the list. Load-more requests the next page with code 1002, which
 * appends to it. Both replies arrive in onPostExecute. The host must be an AbsBaseMessageActivity,
 * which pushes unread changes into unreadCallback from attach until destroy, and it must also
 * implement Callback so it can receive the new unread count.
 */
package com.gardenor.kid.biz.community.message;

import android.app.Activity;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardenor.basiclib.widget.loadingviewfinal.OnDefaultRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.community.message.AbsBaseMessageActivity;
import com.gardenor.community.message.MsgBaseFragment;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.community.adapter.MessageAdapter;
import com.gardenor.kid.community.data.MessageBean;
import com.gardenor.kid.community.data.MessageInfo;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 回复
 */
public class ReplayFragment extends MsgBaseFragment implements BaseAsyncTask.TaskCallback {

    /**
     * Page length used to decide whether more pages may exist: a reply with fewer items than this
     * ends load-more.
     */
    public static final int PAGE_SIZE = 20;

    private PtrClassicFrameLayout refreshLayout;
    private RecyclerViewFinal recyclerView;
    private MessageAdapter adapter;
    /**
     * List backing the adapter; onPostExecute and unreadCallback both change it and then refresh
     * the adapter.
     */
    private List<MessageInfo> messages = new ArrayList<>();

    /**
     * One-based page counter: refresh and first load reset it to 1, and load-more raises it before
     * each request.
     */
    private int page = 1;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The cast requires the host to be an AbsBaseMessageActivity; the callback registered here
        // is removed again in onDestroy.
        AbsBaseMessageActivity msgActivity = (AbsBaseMessageActivity) activity;
        msgActivity.addCallback(unreadCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup
            container, Bundle savedInstanceState) {
        return initLayout(R.layout.fragment_message);
    }

    @Override
    public void init() {
        super.init();

        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.ptr_rv_layout);
        refreshLayout.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                loadPage(page);
            }
        });

        recyclerView = (RecyclerViewFinal) findViewById(R.id.rv_msg_list);
        recyclerView.setHasLoadMore(true);
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The page is raised before the request, and the load-more parameters are derived
                // from the messages already shown.
                page++;
                MessageApi.requestMoreReplies(page, mActivity, ReplayFragment.this, 1002,
                        MessageApi.getLoadMoreParam(messages));
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        adapter = new MessageAdapter(mActivity, messages);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();

        startLoadingAnim();

        loadPage(page);
    }

    private void loadPage(int page) {
        // Without a network no request is made, so both the refresh and load-more spinners are
        // stopped here, or they would keep spinning.
        if (NetworkUtils.isNetworkAvailable(mActivity)) {
            MessageApi.requestReplies(page, mActivity, this, 1001);
        } else {
            showErrorHint("网络失踪了，请检查你的网络环境", R.drawable.icon_no_internet);
            refreshLayout.onRefreshComplete();
            recyclerView.onLoadMoreComplete();
            ToastUtils.showToast(mActivity, "网络连接断开了");
        }
    }

    @Override
    protected void doRefresh() {
        super.doRefresh();

        startLoadingAnim();

        page = 1;
        loadPage(page);
    }

    @Override
    public void onPostExecute(Object result, int requestCode) {
        // The reply may arrive after the host has closed, so nothing is touched then.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        switch (requestCode) {
            case 1001:
                stopLoadingAnim();
                refreshLayout.onRefreshComplete();
                recyclerView.onLoadMoreComplete();

                MessageBean msgResult = (MessageBean) result;
                String code = msgResult == null ? "0" : msgResult.code;
                // A null reply counts as code "0". A code other than "1" or "2" on the first page
                // shows the empty hint and keeps the old list.
                if (!TextUtils.equals("2", code) && !TextUtils.equals("1", code) && page == 1) {
                    showErrorHint("这里还没有内容", R.drawable.icon_empty_content);
                    break;
                }

                List<MessageInfo> msgInfos = msgResult == null ? null : msgResult.msgInfos;
                int size = msgInfos == null ? 0 : msgInfos.size();

                if (size <= 0) {
                    showErrorHint("这里还没有内容", R.drawable.icon_empty_content);
                    break;
                }

                int unreadCount = MessageBean.queryUneadNum();

                // The host activity must also implement MsgBaseFragment.Callback.
                Callback listener = (Callback) mActivity;
                listener.onReplayUnreadChanged(unreadCount);

                // For example, 20 items keep load-more on and 12 turn it off.
                recyclerView.setHasLoadMore(size >= PAGE_SIZE);
                // Page 1 replaces the shown list rather than adding to it.
                messages.clear();
                adapter.addData(msgInfos);
                break;
            case 1002:
                List<MessageInfo> infoList = (List<MessageInfo>) result;
                int count = infoList == null ? 0 : infoList.size();
                // An empty further page only shows the empty hint when nothing is listed yet; in
                // every case it stops further load-more.
                if (count <= 0) {
                    if (messages.isEmpty()) {
                        showErrorHint("这里还没有内容", R.drawable.icon_empty_content);
                    }
                    recyclerView.setHasLoadMore(false);
                    break;
                }
                recyclerView.setHasLoadMore(count >= PAGE_SIZE);
                adapter.addData(infoList);
                break;
            default:
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mActivity != null) {
            AbsBaseMessageActivity msgActivity = (AbsBaseMessageActivity) mActivity;
            msgActivity.removeCallback(unreadCallback);
        }
    }

    /**
     * Registered in onAttach, so it can fire before init has built the adapter; that is why the
     * adapter is null-checked.
     */
    private final AbsBaseMessageActivity.NotifyInfoCallback unreadCallback = new AbsBaseMessageActivity
            .NotifyInfoCallback() {

        @Override
        public void onUnreadChanged(int unreadSize) {
            // Zero means nothing to clear, so no request and no UI change is made.
            if (unreadSize == 0) {
                return;
            }

            for (MessageInfo msg : messages) {
                msg.isRead = "1";
            }

            // The result of request 1004 lands in the default branch of onPostExecute and is
            // ignored.
            MessageApi.markAllRead(mActivity, ReplayFragment.this, 1004);

            Callback listener = (Callback) mActivity;
            listener.onReplayUnreadChanged(0);

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    };
}
