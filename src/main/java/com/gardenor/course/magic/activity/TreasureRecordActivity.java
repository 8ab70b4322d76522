/*
 * Shows the user's study-bean records page by page, with the credit total in a list header. The
 * presenter fetches page mCurrentPage and reports back through onLoadDataSuccess, which appends
 * the rows and stores the page count and the explanation list. Scrolling to the end asks for the
 * next page until the last one is reached. The right title button opens CreditExplainActivity with
 * the latest explanation list.
 */
package com.gardenor.course.magic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.basiclib.baseui.ui.BaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.course.magic.adapter.TreasureRecordAdapter;
import com.gardenor.course.magic.bean.TreasureRecordBean;
import com.gardenor.course.magic.view.CreditDetailView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import presenter.TreasureRecordPresenter;
import app.res2.R2;

@Route(path = "/schedule/TreasureRecord")
public class TreasureRecordActivity extends BaseActivity implements
        CreditDetailView {

    public TreasureRecordPresenter mPresenter;
    /**
     * 学豆记录列表
     */
    public ListViewFinal mRecordListView;
    public List<TreasureRecordBean.TreasureDescItemBean> mDescItemBeanList;
    public List<TreasureRecordBean.TreasureRecordItemBean> mRecordItemBeanList;
    public TreasureRecordAdapter mAdapter;
    /**
     * Pages are 1-based; the page counter only grows, and it is never reset in this class.
     */
    public int mCurrentPage = 1;
    /**
     * 总页数
     */
    public int mTotalPageNum = 0;
    /**
     * 头部View用于显示总学豆
     */
    public View mHeaderView;

    @Override
    public int getLayoutId() {
        return R2.layout.active_treasure_record;
    }

    @Override
    public void initParam(@Nullable Bundle extra) {
        mPresenter = new TreasureRecordPresenter(this);
        mPresenter.attachView(this);

        mRecordItemBeanList = new ArrayList<>();
    }

    @Override
    public void initView(@Nullable View customView) {
        mRecordListView = (ListViewFinal) customView.findViewById(R2.id.listview);

        initTitle(R2.drawable.ic_back_black, "我的学豆", R2.drawable.magic_question);

        setTitlebarColor(getResources().getColor(R2.color.color_FFDD23));
        showBottomLine(false);

        // 头View
        mHeaderView = LayoutInflater.from(this).inflate(
                R2.layout.treasure_header, mRecordListView, false);
        mRecordListView.addHeaderView(mHeaderView);
        mRecordListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // With totalPage 3, pages 1, 2 and 3 are fetched; at 3 the check fails and no
                // fourth request is made.
                if (mCurrentPage < mTotalPageNum) {
                    mCurrentPage++;
                    refresh();
                }
            }
        });

    }

    @Override
    public void loadData() {
        showLoading();
        // Only the first load shows the page loading state; refresh() for later pages does not.
        mPresenter.loadRecords(mCurrentPage);
    }

    @Override
    public void onClickRight() {
        super.onClickRight();
        // 跳转到学豆说明的页面
        Intent intent = new Intent(this, CreditExplainActivity.class);
        Bundle bundle = new Bundle();
        // If no response has arrived yet, the list is null and the explanation page shows nothing.
        bundle.putSerializable("key", (Serializable) mDescItemBeanList);
        intent.putExtras(bundle);

        startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This assumes initView has already set mRecordListView by the time super.onCreate
        // returns.
        mAdapter = new TreasureRecordAdapter(this, mRecordItemBeanList);
        mRecordListView.setAdapter(mAdapter);
    }

    @Override
    public void onLoadDataSuccess(TreasureRecordBean treasureRecordBean) {
        // 显示请求接口返回的数据
        if (treasureRecordBean == null) {
            // A null response leaves the load-more footer as it was, because onLoadMoreComplete is
            // not reached.
            return;
        }

        if (!ListUtils.isNullOrEmpty(treasureRecordBean.list)) {
            // Rows are appended, not replaced, so the list grows across pages.
            mRecordItemBeanList.addAll(treasureRecordBean.list);
        }
        mTotalPageNum = treasureRecordBean.totalPage;

        // The explanation list is replaced by each response, so the latest page's list is the one
        // passed on.
        mDescItemBeanList = treasureRecordBean.desc;
        mAdapter.notifyDataSetChanged();

        ((TextView) mHeaderView.findViewById(R2.id.total_xuedou)).setText(treasureRecordBean.totalCredit + "");
        mRecordListView.onLoadMoreComplete();
        // Load-more stays on only while pages remain; for example, after page 3 of 3 it is turned
        // off.
        mRecordListView.setHasLoadMore(mCurrentPage < mTotalPageNum);
    }

    public void refresh() {
        // mCurrentPage has already been incremented by the load-more listener before this call.
        mPresenter.loadRecords(mCurrentPage);
    }

    @Override
    public void showError(String error) {
        showPageErrorDefault();
    }

    @Override
    public void showLoading() {
        showPageLoading();
    }

    @Override
    public void dissLoading() {
        hidePageLoading();
    }

    @Override
    public void showProgressDialog() {
        PromptManager.showProgressDialog(TreasureRecordActivity.this);
    }

    @Override
    public void dissProgressDialog() {
        PromptManager.closeProgressDialog();
    }
}
