/*
 * Shows the user's order list. Each load runs OrderListTask in the background, and its result
 * comes back to onPostExecute, which refills one shared list that the adapter was built on. Loads
 * start from initData, pull-to-refresh, refresh() and onResume while the static NEED_REFRESH flag
 * is set.
 */
package com.gardenor.kid.biz.purchase;

import android.app.Activity;

import com.gardenor.common.config.AppConfig;
import com.gardenor.kid.R;
import com.gardenor.kid.api.OrderApi;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.view.PullRefreshListView;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;

/**
 * 我的订单页
 *
 */
public class MyOrderActivity extends AbsBaseActivity implements BaseAsyncTask.TaskCallback, PullRefreshListView.PullRefreshListener {
    private OrderListBean mOrderListBean = null;
    private OrderListAdapter mAdapter = null;
    /**
     * The adapter is created on this same list, so clearing it, refilling it and notifying is
     * enough to show new data.
     */
    private List<OrderListBean.OrderListItem> mAllOrderBeans = new LinkedList<OrderListBean.OrderListItem>();

    private PullRefreshListView mOrderListView;
    //是否需要刷新数据
    public static boolean NEED_REFRESH = false;

    /**
     * Static, so the task holds no hidden reference to the activity; results go through the
     * callback passed in.
     */
    private static class OrderListTask extends BaseAsyncTask {

        public OrderListTask(Activity context, BaseAsyncTask.TaskCallback callback, int requestWhat) {
            super(context, callback, requestWhat);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // Ignores the params and always fetches the order list.
            return loadOrders();
        }

        protected OrderListBean loadOrders(Void... params) {
            OrderListBean order = null;
            try {
                // A JSON parse failure is printed and yields null, which onPostExecute shows as a
                // load failure.
                order = OrderApi.getOrderList(mAppContext, AppConfig.userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return order;
        }

    }

    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R.layout.activity_myorder));
    }

    @Override
    public void init() {
        super.init();

        initTitle(getResources().getDrawable(R.drawable.ic_back_black), "我的订单");

        mOrderListView = (PullRefreshListView) findViewById(R.id.lv_order);
        mOrderListView.setPullRefreshListener(this);
        // 设置是否可以下拉刷新
        mOrderListView.setCanRefresh(true);
        // 设置是否可以加载更多
        mOrderListView.setCanLoadMore(false);
    }

    @Override
    public void initData() {
        super.initData();

        // The code 1001 marks order-list requests; onPostExecute handles only results carrying it.
        startLoadingAnim();
        // 启动异步读取订单信息
        new OrderListTask(this, this, 1001)
                .execute(new Void[0]);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Pull-to-refresh runs the same load without the loading animation.
        new OrderListTask(this, this, 1001)
                .execute(new Void[0]);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * 异步执行回调
     */
    @Override
    public void onPostExecute(Object result, int requestWhat) {
        // Results that arrive after the activity began finishing are dropped.
        if (!isFinishing()) {
            stopLoadingAnim();
            if (result == null) {
                mOrderListView.onRefreshComplete(null);
                showErrorHint("数据加载失败，请稍后再试");
                return;
            }
            // 订单列表数据返回
            if (requestWhat == 1001) {
                mOrderListBean = (OrderListBean) result;
                // A response without a list shows its own message with the empty icon.
                if (mOrderListBean.orderList == null) {
                    mOrderListView.onRefreshComplete(null);
                    showErrorHint(mOrderListBean.message, R.drawable.icon_empty_content, false);
                    return;
                }
                if (mAllOrderBeans != null) {
                    mAllOrderBeans.clear();
                }
                mAllOrderBeans.addAll(mOrderListBean.orderList);

                // The first result builds the adapter; later ones only notify it.
                if (mAdapter == null) {
                    mAdapter = new OrderListAdapter(this, mAllOrderBeans);
                    mOrderListView.setAdapter(mAdapter);
                } else {
                    mAdapter.notifyDataSetChanged();
                }

                // Both completions are sent, though load-more is turned off in init.
                mOrderListView.onRefreshComplete(null);
                mOrderListView.onLoadMoreComplete();
            }
        }
    }

    /**
     * 重新加载
     */
    @Override
    protected void refresh() {
        super.refresh();
        new OrderListTask(this, this, 1001)
                .execute(new Void[0]);
    }

    /**
     * 重写onResume()
     */
    @Override
    public void onResume() {
        super.onResume();
        // The flag is static, so once set it makes the next resumed instance reload once. It is
        // cleared before the load, so a second resume does not reload again.
        if (NEED_REFRESH) {
            // 重新赋为flase
            NEED_REFRESH = false;
            startLoadingAnim();
            new OrderListTask(this, this, 1001)
                    .execute(new Void[0]);
        }
    }

}
