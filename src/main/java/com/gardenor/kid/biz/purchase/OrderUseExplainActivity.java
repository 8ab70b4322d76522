/*
 * Shows a paged list of usage detail records for one asset, fetched from the
 * "/Assets/getMyAssetsDetail" endpoint. init hooks pull-to-refresh and load-more to queryData with
 * load types 1 and 2. It then runs a first load of type 0 with the asset id from the intent, and
 * refresh() repeats that first load. queryData keeps the current page in mCurPage. Its callback
 * passes rows to handleData, which replaces or appends them in mData, the list the adapter also
 * holds, and then redraws. open starts the page with the id under the "aeest_id" extra.
 */
package com.gardenor.kid.biz.purchase;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.basiclib.widget.loadingviewfinal.OnDefaultRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;
import com.gardenor.common.config.AppConfig;
import com.gardenor.common.utils.CollectionUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.OrderUseDeatilRes;
import com.gardenor.kid.biz.purchase.adapter.OrderUseDetailAdapter;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.network.callback.HttpCallback;
import com.gardenor.network.request.HttpRequest;
import com.gardenor.network.response.HttpResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单使用明细
 *
 */
public class OrderUseExplainActivity extends AbsBaseActivity {

    @BindView(R.id.lv_use_detail)
    RecyclerViewFinal lvUseDetail;
    @BindView(R.id.ptr_rv_layout)
    PtrClassicFrameLayout ptrRvLayout;
    /**
     * Same list object as the adapter's: it is cleared and refilled in place, never reassigned
     * after init, so the adapter always sees the current rows.
     */
    private List<OrderUseDeatilRes.OrderUseDeatilBean> mData;
    private OrderUseDetailAdapter mAdapter;
    /**
     * 1-based number of the last requested page; moved forward before a load-more request and
     * moved back when that request fails.
     */
    private int mCurPage;
    private String mAssetId;

    @Override
    public void setLayout() {
        setContentView(initLayout(R.layout.activity_use_detail));
        ButterKnife.bind(this);
    }

    @Override
    public void init() {
        super.init();
        initTitle("使用明细");
        mData = new ArrayList<>();
        lvUseDetail.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OrderUseDetailAdapter(mData, this);
        lvUseDetail.setAdapter(mAdapter);
        // Load-more starts enabled; handleData turns it off once the last page has arrived.
        lvUseDetail.setHasLoadMore(true);
        lvUseDetail.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                queryData(mAssetId, 2);
            }
        });
        ptrRvLayout.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                queryData(mAssetId, 1);
            }
        });
        // The listeners read mAssetId only when they fire, so setting it after registering them
        // still gives them the id.
        mAssetId = getIntent().getStringExtra("aeest_id");
        queryData(mAssetId, 0);
    }

    /**
     * loadType 0 is the first load with the full loading animation, 1 is pull-to-refresh and 2 is
     * the next page; types 0 and 1 both restart from page 1.
     */
    private void queryData(String assetId, final int loadType) {
        if (loadType == 0) {
            startLoadingAnim();
        }

        // Example: with page 3 shown, load-more asks for page 4; if that fails mCurPage goes back
        // to 3, so the next attempt asks for page 4 again.
        if (loadType == 2) {
            mCurPage += 1;
        } else {
            mCurPage = 1;
        }
        HttpRequest httpRequest = HttpClient.get(ApiConfig.BASE_URL + "/Assets/getMyAssetsDetail");
        httpRequest.addParam("userId", AppConfig.userId);
        httpRequest.addParam("assetsId", assetId);
        httpRequest.addParam("page", mCurPage);
        httpRequest.execute(new HttpCallback() {
            @Override
            public void onSuccessBiz(Object result) {
                // The result is cast without a check to a response carrying OrderUseDeatilRes; any
                // other type would throw here.
                handleSuccess((HttpResponse<OrderUseDeatilRes>) result);
            }

            public void handleSuccess(HttpResponse<OrderUseDeatilRes> httpResponse) {
                if (httpResponse.isSuccess()) {
                    handleData(httpResponse.data.list, loadType, httpResponse.data.totalPageNum);
                } else if (loadType == 2) {
                    mCurPage -= 1;
                }
                // All three indicators are stopped whatever the load type, so whichever one
                // started this request is ended.
                stopLoadingAnim();
                ptrRvLayout.onRefreshComplete();
                lvUseDetail.onLoadMoreComplete();
            }

            @Override
            public void onErrorBiz(int errorNo, String errorMsg) {
                stopLoadingAnim();
                ptrRvLayout.onRefreshComplete();
                lvUseDetail.onLoadMoreComplete();

                // A failed first load or refresh shows the error state; a failed load-more keeps
                // the rows already shown, undoes the page step and only shows a toast.
                if (loadType != 2) {
                    showDefaultErrorHint();
                } else {
                    mCurPage -= 1;
                    ToastUtils.show(OrderUseExplainActivity.this, "网络已断开，请重新连接后刷新");
                }
            }
        });
    }

    private void handleData(List<OrderUseDeatilRes.OrderUseDeatilBean> data, int loadType, int totalPage) {
        // A missing list is handled like a failed request, with the same split between load-more
        // and the other load types.
        if (data == null) {
            if (loadType != 2) {
                showDefaultErrorHint();
            } else {
                mCurPage -= 1;
            }
            return;
        }
        // First load and refresh replace the rows; load-more appends to them.
        if (loadType != 2) {
            mData.clear();
        }
        mData.addAll(data);
        // Example: with totalPage 3, loading page 3 gives 3 >= 3 and disables load-more; a
        // totalPage of 0 disables it already on page 1.
        if (mCurPage >= totalPage) {
            lvUseDetail.setHasLoadMore(false);
        } else {
            lvUseDetail.setHasLoadMore(true);
        }
        // Checked after merging, so the empty hint appears only when no rows exist at all, not
        // when just a later page is empty.
        if (CollectionUtils.isEmpty(mData)) {
            showErrorHint("这里还没有内容", R.drawable.icon_empty_content, false);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 打开本页面
     */
    public static void open(Context context, String assetId) {
        // With no context or an empty asset id, nothing is opened.
        if (context == null || TextUtils.isEmpty(assetId)) {
            return;
        }
        Intent intent = new Intent(context, OrderUseExplainActivity.class);
        intent.putExtra("aeest_id", assetId);
        context.startActivity(intent);
    }

    @Override
    protected void refresh() {
        super.refresh();
        // Reruns the first-load path, so the loading animation shows and paging restarts at page
        // 1.
        queryData(mAssetId, 0);
    }
}
