/*
 * Shows a paged usage list for one asset, whose id comes from the Intent extra "aeest_id",
 * together with two summary text lines. queryData posts to getMyAssetsDetail with the page held in
 * mCurPage, and showMode sets its behaviour: 0 is a full load with the loading animation, 1 is a
 * pull refresh, and 2 is load-more, which appends results and rolls the page back on failure.
 * handleData merges each page into mData, the list the adapter shares, and turns load-more off
 * once the last page is reached. queryClassTimes is a separate request, made once from init, that
 * fills the class-times note.
 */
package com.gardenor.account.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.account.R;
import com.gardenor.account.R2;
import com.gardenor.account.adapter.OrderUseDetailAdapter;
import com.gardenor.account.bean.ClassTimesBean;
import com.gardenor.kid.bean.OrderUseDeatilRes;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.request.FormRequest;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.basiclib.widget.loadingviewfinal.OnRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.classroom.AppState;
import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.basiclib.network.resp.ApiBookResult;

@Route(path = "/account/OrderExplain")
public class OrderUseExplainActivity extends AbsBaseActivity {

    @BindView(R2.id.lv_use_detail)
    RecyclerViewFinal lvUseDetail;
    @BindView(R2.id.ptr_rv_layout)
    PtrClassicFrameLayout ptrRvLayout;
    @BindView(R2.id.tv_asset_compliance)
    TextView mTvAssetCompliance;
    @BindView(R2.id.tv_class_times)
    TextView mTvClassTimes;

    private String mAssetId;
    private List<OrderUseDeatilRes.OrderUseDeatilBean> mData;
    private OrderUseDetailAdapter mAdapter;
    /**
     * 1-based number of the last page loaded. Load-more raises it before the request and lowers it
     * again if the request fails.
     */
    private int mCurPage;

    /**
     * A null list means the request failed; a full-page error appears only when the load was not
     * load-more, so an existing list stays visible.
     */
    private void handleData(List<OrderUseDeatilRes.OrderUseDeatilBean> orderUseDeatilBeans, int showMode, int pageCount) {
        if (orderUseDeatilBeans == null) {
            // 加载更多失败时不显示错误页
            if (showMode != 2) {
                showDefaultErrorHint();
            }
            return;
        }

        // 非加载更多时清空数据
        if (showMode != 2) {
            mData.clear();
        }
        mData.addAll(orderUseDeatilBeans);
        // E.g. with pageCount 3, loading page 3 gives 3 >= 3 and disables load-more. A pageCount
        // of 0 on page 1 disables it too.
        if (mCurPage >= pageCount) {
            lvUseDetail.setHasLoadMore(false);
        } else {
            lvUseDetail.setHasLoadMore(true);
        }

        // Checked after merging, so an empty first page shows the empty hint, while an empty extra
        // page appended to existing rows does not.
        if (ListUtils.isNullOrEmpty(mData)) {
            showErrorHint("这里还没有内容", R.drawable.icon_empty_content, false);
        }
        mAdapter.notifyDataSetChanged();
    }

    public static void open(Context context, String assetId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, OrderUseExplainActivity.class);
        // The key must match the one init reads back.
        intent.putExtra("aeest_id", assetId);
        context.startActivity(intent);
    }

    /**
     * 请求课次说明
     */
    private void queryClassTimes(String assetId) {
        FormRequest request =
                HttpClient.post(ApiConfig.BASE_URL + "/Assets/getAssetsInfo").addParam("assetsId", assetId);
        request.execute(new BizCallback<ApiBookResult<ClassTimesBean>>() {


            @Override
            public void onSuccessBiz(ApiBookResult<ClassTimesBean> t) {
                // The note shows only when the server flag is true and the content is non-empty;
                // empty content hides it even when the flag is true.
                if (t != null && t.data != null) {
                    boolean isDisplay = t.data.isDisplay;
                    if (TextUtils.isEmpty(t.data.content)) {
                        isDisplay = false;
                    } else {
                        mTvClassTimes.setText(t.data.content);
                    }
                    mTvClassTimes.setVisibility(isDisplay ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onErrorBiz(int code, String errMsg) {
            }
        });
    }

    /**
     * 请求数据
     */
    private void queryData(String assetId, int showMode) {
        // Only mode 0 shows the loading animation; modes 1 and 2 rely on the list's own pull and
        // footer indicators.
        if (showMode == 0) {
            startLoadingAnim();
        }
        // E.g. after page 2 has loaded, load-more requests page 3, while refresh and full load
        // always go back to page 1.
        if (showMode == 2) {
            mCurPage++;
        } else {
            mCurPage = 1;
        }
        FormRequest request =
                HttpClient.post(ApiConfig.BASE_URL + "/Assets/getMyAssetsDetail").addParam("userId", AppState.userId)
                        .addParam("assetsId", assetId).addIntParam("page", mCurPage);

        request.execute(new BizCallback<ApiBookResult<OrderUseDeatilRes>>() {
            @Override
            public void onSuccessBiz(ApiBookResult<OrderUseDeatilRes> t) {
                // Indicators are stopped on every response, whatever the mode, so none is left
                // spinning.
                stopLoadingAnim();
                ptrRvLayout.onRefreshComplete();
                lvUseDetail.onLoadMoreComplete();
                if (t.isSuccess()) {
                    handleData(t.data.list, showMode, t.data.totalPageNum);
                    // mCurPage is 1 only after a mode 0 or 1 request, so the summary line is
                    // refreshed with the first page and left alone on load-more.
                    if (mCurPage == 1) {
                        JSON obj = t.data.mAssetCom;
                        // mAssetCom may hold any JSON value; only an object is converted. E.g.
                        // total 10, adult 6 and kid 4 give "剩余课次10（包含成人6次 青少4次）".
                        if (obj instanceof JSONObject) {
                            mTvAssetCompliance.setVisibility(View.VISIBLE);
                            OrderUseDeatilRes.AssetCompliance assetCompliance =
                                    obj.toJavaObject(OrderUseDeatilRes.AssetCompliance.class);
                            String msg = String.format(Locale.getDefault(), "剩余课次%d（包含成人%d次 青少%d次）",
                                    assetCompliance.total, assetCompliance.adult, assetCompliance.kid);
                            mTvAssetCompliance.setText(msg);
                        } else {
                            mTvAssetCompliance.setVisibility(View.GONE);
                        }
                    }
                }
                // Undoes the increment for a failed load-more so the next attempt asks for the
                // same page again.
                if (showMode == 2 && (!t.isSuccess() || t.data.list == null)) {
                    mCurPage--;
                }
            }

            @Override
            public void onErrorBiz(int code, String errMsg) {
                stopLoadingAnim();
                ptrRvLayout.onRefreshComplete();
                lvUseDetail.onLoadMoreComplete();
                // A full load or refresh that fails replaces the screen with the error hint,
                // whereas a failed load-more keeps the loaded rows and shows a toast.
                if (showMode != 2) {
                    showDefaultErrorHint();
                } else {
                    mCurPage--;
                    PromptManager.showToast(OrderUseExplainActivity.this, "网络已断开，请重新连接后刷新");
                }
            }
        });
    }

    @Override
    public void init() {
        super.init();
        initTitle("使用明细");
        mData = new ArrayList<>();
        lvUseDetail.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OrderUseDetailAdapter(mData, this);
        lvUseDetail.setAdapter(mAdapter);
        // Starts enabled; handleData switches it after each page, based on the page count.
        lvUseDetail.setHasLoadMore(true);
        lvUseDetail.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                queryData(mAssetId, 2);
            }
        });

        //下拉刷新
        ptrRvLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                queryData(mAssetId, 1);
            }
        });
        // The listeners read mAssetId only when they fire, so setting it after registering them
        // still gives them the id.
        mAssetId = getIntent().getStringExtra("aeest_id");
        queryData(mAssetId, 0);
        queryClassTimes(mAssetId);
    }

    @Override
    public void onResume() {
        super.onResume();
        DataCollect.onPvEvent(this, "PG_ACCOUNT_POINT_DETAIL", Pair.create("is_buy", AppState.isBuyMode() ? "1" : "0"));
    }

    @Override
    protected void refresh() {
        super.refresh();
        // Reloads from page 1 in mode 0, with the loading animation.
        queryData(mAssetId, 0);
    }

    @Override
    public void setLayout() {
        setContentView(initLayout(R.layout.activity_use_detail));
        // Must follow setContentView, because the bound views are looked up in the inflated
        // layout; init then uses these fields.
        ButterKnife.bind(this);
    }

}
