/*
 * Lists the user's gift bags and opens the detail screen for a tapped one. initParam creates the
 * presenter and the empty backing list, initView wraps that same list in the adapter, and loadData
 * asks the presenter to fetch. The presenter answers through the GiftBagView callbacks, where
 * results are appended and the list refreshed. Page views and item taps are logged as user events.
 */
package com.gardenor.account.giftbag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.account.R2;
import com.gardenor.account.adapter.GiftBagAdapter;
import com.gardenor.account.bean.GiftBagResp;
import com.gardenor.account.giftbag.presenter.GiftBagPresenter;
import com.gardenor.basiclib.baseui.ui.BaseActivity;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/account/GiftBag")
public class GiftBagActivity extends BaseActivity implements GiftBagView {

    public GiftBagPresenter mPresent;
    public ListView mGiftBaglistview;
    public GiftBagAdapter mAdapter;
    /**
     * Shared by the adapter and the click handler, so it must exist from initParam before initView
     * builds the adapter.
     */
    public List<GiftBagResp.GiftBagBean> mGiftBeanList;

    @Override
    public int getLayoutId() {
        return R2.layout.activity_acount_giftbag;
    }

    @Override
    public void initParam(@Nullable Bundle savedInstanceState) {
        // 收集用户行为
        DataCollect.onPvEvent(this, "PG_ACCOUNT_GIFT");
        mPresent = new GiftBagPresenter(this);
        mPresent.attachView(this);

        mGiftBeanList = new ArrayList<>();
    }

    @Override
    public void initView(@Nullable View view) {
        mGiftBaglistview = view.findViewById(R2.id.giftbag_listview);

        initTitle("我的礼包");
        mAdapter = new GiftBagAdapter(this, mGiftBeanList);
        mGiftBaglistview.setAdapter(mAdapter);
        mGiftBaglistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes straight into the backing list because no header rows are
                // added to the ListView here.
                GiftBagResp.GiftBagBean giftBagBean = mGiftBeanList.get(position);
                Intent intent = new Intent(GiftBagActivity.this, GiftBagDetailActivity.class);
                intent.putExtra(GiftBagDetailActivity.EXTRA_TITLE, giftBagBean.title);
                // Title and id travel under the detail screen's extra keys; the id is also logged
                // below as a string.
                intent.putExtra(GiftBagDetailActivity.EXTRA_GIFT_ID, giftBagBean.id);
                startActivity(intent);

                // 收集用户行为
                Map<String, String> giftIdMap = new HashMap<>(1);
                giftIdMap.put("id", String.valueOf(giftBagBean.id));
                DataCollect.onClickEvent(GiftBagActivity.this, "CK_ACCOUNT_GIFT_DETAIL", giftIdMap);
            }
        });
    }

    @Override
    public void loadData() {
        showPageLoading();
        mPresent.loadGiftBag();
    }

    @Override
    public void showLoading() {
        showPageLoading();
    }

    @Override
    public void onLoadDataSuccess(GiftBagResp resp) {
        // Appends rather than replaces, changing the list the adapter already holds;
        // notifyDataSetChanged makes the new rows appear.
        mGiftBeanList.addAll(resp.list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
        showPageErrorDefault();
    }

    @Override
    public void dissLoading() {
        hidePageLoading();
    }

    @Override
    public void showEmpty() {
        showPageEmptyContent("赶紧购买套餐，获得更多的礼包资源吧");
    }

}
