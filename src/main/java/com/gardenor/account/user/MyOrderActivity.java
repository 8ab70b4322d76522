/*
 * Shows the signed-in user's order list in a pull-to-refresh list, fetched by a background
 * OrderListTask through AccountDao.getMyOrderList. A load starts from initData, refresh(), a pull
 * (onRefresh), and onResume when the static NEED_REFRESH flag is set. Every path uses task id
 * 1001, and each result returns through onPostExecute. A successful result replaces the contents
 * of mAllOrderBeans, the list the adapter holds, so the adapter is built once and afterwards only
 * notified.
 */
package com.gardenor.account.user;

import android.app.Activity;
import android.util.Pair;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.account.R;
import com.gardenor.account.adapter.MyOrderAdapter;
import com.gardenor.account.bean.MyOrderListBean;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.PullRefreshListView;

import java.util.LinkedList;
import java.util.List;

import app.account.AccountDao;
import app.classroom.AppState;

import org.json.JSONException;

@Route(path = "/account/MyOrder")
public class MyOrderActivity extends AbsBaseActivity implements PullRefreshListView.OnRefreshListener,
        BaseAsyncTask.Callback2 {

    private PullRefreshListView mOrderListView;
    private MyOrderListBean mOrderListBean = null;
    private MyOrderAdapter mAdapter = null;
    /**
     * This list is the same instance handed to MyOrderAdapter, so it is cleared and refilled in
     * place and never reassigned; a new list would leave the adapter showing stale data.
     */
    private List<MyOrderListBean.OrderBean> mAllOrderBeans = new LinkedList<MyOrderListBean.OrderBean>(); // 所有的订单
    /**
     * Static, so it outlives any single instance of the activity.
     */
    public static boolean NEED_REFRESH = false; // 为 true 时在 onResume 中重新加载列表


    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R.layout.activity_myorder));
    }

    @Override
    public void init() {
        super.init();
        // title
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), "我的订单");
        // listview
        mOrderListView = (PullRefreshListView) findViewById(R.id.lv_order);
        mOrderListView.setPullRefreshListener(this);
        mOrderListView.setCanRefresh(true);
        // Load-more stays off because one task call returns the whole list, with no page
        // parameter.
        mOrderListView.setCanLoadMore(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        DataCollect.onPvEvent(this, "PG_ACCOUNT_ORDER", Pair.create("is_buy", AppState.isBuyMode() ? "1" : "0"));
        if(NEED_REFRESH){
            // Reset before the request is started so that a later onResume does not reload again
            // unless the flag is set anew.
            NEED_REFRESH = false;
            startLoadingAnim();
            new OrderListTask(this, this, 1001).execute();
        }
    }

    @Override
    protected void refresh() {
        super.refresh();
        new OrderListTask(this, this, 1001).execute();
    }

    @Override
    public void initData() {
        super.initData();
        startLoadingAnim();
        new OrderListTask(this, this, 1001).execute();
    }

    /**
     * Static nested class, so it holds no hidden reference to the activity. A JSONException leaves
     * bean null, which onPostExecute reports as a load failure.
     */
    private static class OrderListTask extends BaseAsyncTask<Void, Void, MyOrderListBean> {
        public OrderListTask(Activity act, BaseAsyncTask.Callback2 callback, int taskId) {
            super(act, callback, taskId);
        }

        @Override
        protected MyOrderListBean doInBackground(Void... arg0) {
            MyOrderListBean bean = null;
            try {
                bean = AccountDao.getMyOrderList(mAppContext, AppState.userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return bean;
        }

    }

    @Override
    public void onRefresh() {
        new OrderListTask(this, this, 1001).execute();
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onPostExecute(Object data, int taskId) {
        // 如果activity已经退出，就不做任何操作
        if (isFinishing()) {
            return;
        }
        stopLoadingAnim();
        if (data == null) {
            showErrorHint("数据加载失败，请稍后再试");
            // Each exit path calls onRefreshComplete so the pull header never stays stuck in its
            // refreshing state.
            mOrderListView.onRefreshComplete(null);
            return;
        }
        if (taskId == 1001) {
            mOrderListBean = (MyOrderListBean) data;
            // A response without a list is treated as "no orders", and the server's remindMsg is
            // shown with the empty-content icon.
            if (mOrderListBean.orderBeanList == null) {
                showErrorHint(mOrderListBean.remindMsg, R.drawable.icon_empty_content, false);
                mOrderListView.onRefreshComplete(null);
                return;
            }
            if (mAllOrderBeans != null) {
                mAllOrderBeans.clear(); // 清空数据
            }
            mAllOrderBeans.addAll(mOrderListBean.orderBeanList);
            // The adapter is created on the first successful load only; later loads reuse it with
            // the refilled list.
            if (mAdapter == null) {
                mAdapter = new MyOrderAdapter(this, mAllOrderBeans);
                mOrderListView.setAdapter(mAdapter);
            } else {
                mAdapter.notifyDataSetChanged();
            }
            mOrderListView.onRefreshComplete(null);
            mOrderListView.onLoadMoreComplete();
        }
    }
}
