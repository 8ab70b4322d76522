/*
 * Lists the user's lesson assets, fetched from the server, in one flat list grouped as in use, not
 * started and expired. initData starts the request. The response callback either shows an empty
 * hint or passes the data to checkData, which builds header rows plus items for the adapter. The
 * explanation list from the same response feeds the popup opened from the right title text.
 */
package com.gardenor.kid.biz.purchase;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.common.config.AppConfig;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.MyAssetRes;
import com.gardenor.kid.biz.purchase.adapter.MyAssetsAdapter;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.util.UserUtils;
import com.gardenor.kid.view.PullRefreshListView;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.network.model.HttpResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课次页
 *
 */
public class MyAssetsActivity extends AbsBaseActivity implements View.OnClickListener {
    /**
     * Group codes written into each row's groupStatus, header rows included.
     */
    public static final int ENABLE = 1;
    public static final int DISABLE = 2;
    public static final int EXPIRED = 3;

    @BindView(R.id.lv_assets)
    PullRefreshListView lvAssets;
    private MyAssetsAdapter mMyAssetsAdapter;
    private View rView;
    /**
     * Kept even when all groups are empty, so the explanation can still be shown.
     */
    private List<MyAssetRes.ExplainBean> mExplainList;
    private ExplainPopup mExplainPop;

    @Override
    public void setLayout() {
        super.setLayout();

        setContentView(initLayout(R.layout.activity_my_assets));
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), "我的课次", "说明");

        // Starts with no data; rows arrive through setData in checkData.
        mMyAssetsAdapter = new MyAssetsAdapter(this, null);
        lvAssets.setCanRefresh(false);
        lvAssets.setCanLoadMore(false);
        lvAssets.setDividerHeight(0);
        lvAssets.setAdapter(mMyAssetsAdapter);

        rView = getTitleRightView();
        rView.setOnClickListener(this);
        // The right title view still gets the listener but stays hidden when the explanation is
        // turned off.
        if (!UserUtils.isAssetExplainEnabled()) {
            rView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        super.initData();

        mExplainPop = new ExplainPopup(this);
        startLoadingAnim();
        getData();
    }

    private void getData() {
        // Each call, including those from refresh, posts the current user id, and the request is
        // tagged with this class.
        HttpClient.post(ApiConfig.baseUrl + "/User/getMyAssets")
                  .params("userId", AppConfig.userId).tag(getClass()).execute(new BizCallback() {
            @Override
            public void onSuccessBiz(Object jo) {
                // Casts the body to the asset response without checking its type.
                handleAssets((HttpResponse<MyAssetRes>) jo);
            }

            public void handleAssets(HttpResponse<MyAssetRes> res) {
                stopLoadingAnim();
                if (res == null || res.data == null) {
                    showErrorHint("这里还没有内容", R.drawable.icon_empty_content);
                } else {
                    mExplainList = res.data.list;
                    // A response whose three groups are all null is treated like an empty one; a
                    // group given as an empty list still counts as present and gets its header.
                    if (res.data.enable == null && res.data.disable == null && res.data.expired == null) {
                        showErrorHint("这里还没有内容", R.drawable.icon_empty_content);
                    } else {
                        checkData(res.data);
                    }
                }
            }

            @Override
            public void onErrorBiz(int state, String msg) {
                stopLoadingAnim();
                // Errors show the same empty hint as a response with no content.
                showErrorHint("这里还没有内容", R.drawable.icon_empty_content);
            }
        });
    }

    private void checkData(MyAssetRes res) {
        // Example: two in-use items, no not-started group and one expired item give five rows: the
        // 使用中 header, the two items, the 已过期 header, then the expired item.
        List<MyAssetRes.MyAssetBean> sourceDatas = new ArrayList<>();
        if (res.enable != null) {
            addData("text", "使用中", res.enable, sourceDatas, ENABLE);
        }
        if (res.disable != null) {
            addData("text", "未开始", res.disable, sourceDatas, DISABLE);
        }
        if (res.expired != null) {
            addData("text", "已过期", res.expired, sourceDatas, EXPIRED);
        }

        mMyAssetsAdapter.setData(sourceDatas);
    }

    private void addData(String type, String text, List<MyAssetRes.MyAssetBean> datas,
                         List<MyAssetRes.MyAssetBean> allDatas, int groupStatus) {
        // Header row of type "text" carrying the group label.
        MyAssetRes.MyAssetBean bean = new MyAssetRes.MyAssetBean();
        bean.type = type;
        bean.text = text;
        bean.groupStatus = groupStatus;
        allDatas.add(bean);

        // Every row, header or item, gets the group code.
        if( datas != null) {
            for (MyAssetRes.MyAssetBean asset : datas) {
                asset.groupStatus = groupStatus;
            }
        }
        // checkData only calls this with a non-null list, so the items follow their header
        // directly.
        allDatas.addAll(datas);
    }

    @Override
    protected void refresh() {
        super.refresh();
        // Reloads without restarting the loading animation, unlike initData.
        getData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // The popup appears only once a response has set the explanation list, and it is
                // anchored to the right title view.
                if( mExplainList != null) {
                    mExplainPop.show(getTitleRightView(), mExplainList);
                }
                break;
            default:
                break;
        }
    }
}
