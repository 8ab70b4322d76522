/*
 * Shows past award activities in a paged list with load-more. init sets up the adapter in history
 * mode (type 2), asks the view model for page 1 and observes pageResult. Each result stops the
 * spinner, releases load-more and goes to fillData. mCurrentPage is the shared cursor: load-more
 * increments it before requesting, refresh resets it to 1, and fillData reads it to decide whether
 * to clear the adapter first and whether more pages remain.
 */
package com.gardenor.course.diligentaward.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;

import androidx.lifecycle.ViewModelProvider;

import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.course.bean.diligentaward.DiligentAwardBean;
import com.gardenor.course.bean.diligentaward.DiligentAwardListBean;
import com.gardenor.course.diligentaward.adapter.DiligentAwardAdapter;
import com.gardenor.course.diligentaward.viewmodel.DiligentAwardViewModel;

import java.util.ArrayList;

import app.binding7.DiligentAwardHistoryBinding;
import app.res2.R2;

/**
 * 勤学奖 往期获奖活动
 */

@SuppressWarnings("all")
public class DiligentStudyAwardHistoryActivity extends AbsBaseActivity {
    private DiligentAwardViewModel mViewModel;
    public DiligentAwardAdapter mAdapter;
    private final int FIRST_PAGE = 1;
    private int mCurrentPage = FIRST_PAGE;
    private DiligentAwardHistoryBinding mViewBinding;
    private void fillData(DiligentAwardListBean mResultBean) {
        // 为空时获取数据失败, 否则根据返回数据填充数据
        if (mResultBean == null) {
            initTitle("往期活动");
            showErrorHint("获取数据失败，请重试", R2.drawable.icon_no_internet, true);
            return;
        }
        initTitle(!TextUtils.isEmpty(mResultBean.title) ? mResultBean.title : "往期活动");
        ArrayList<DiligentAwardBean> list = mResultBean.list;
        if (list == null || list.isEmpty()) {
            // An empty later page leaves the rows already shown untouched; only an empty first
            // page shows the empty tip.
            if (mCurrentPage == FIRST_PAGE) {
                showErrorHint(mResultBean.defaultEmptyTip, R2.drawable.icon_empty_box, false);
            }
        } else {
            if (mCurrentPage == FIRST_PAGE) {
                // Passing null clears the adapter, because updateData otherwise appends; without
                // this step a refresh would repeat the rows.
                mAdapter.updateData(null);
            }
            mAdapter.updateData(mResultBean.list);
            // For example, page 2 with totalPage 3 keeps load-more on, while page 3 of 3 turns it
            // off.
            mViewBinding.historyList.setHasLoadMore(mCurrentPage < mResultBean.totalPage);
        }
    }

    private void initHeadView() {
        // Adds a blank header 16 dp tall as spacing above the first row.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(1, DensityUtils2.dp2px(16.0F));
        View view = new View(this);
        view.setLayoutParams(layoutParams);
        mViewBinding.historyList.addHeaderView(view);
    }

    @Override
    public void init() {
        super.init();
        // 初始化头布局
        initHeadView();
        DataCollect.onPvEvent(this, "PG_QXJ_HISTORYPAGE");
        // 初始化adapter
        mAdapter = new DiligentAwardAdapter(this, 2);
        mViewBinding.historyList.setAdapter(mAdapter);
        //初始化请求数据
        mViewModel = new ViewModelProvider(this).get(DiligentAwardViewModel.class);
        //开始请求网络
        this.startLoadingAnim();
        mViewModel.loadPage(mCurrentPage);
        //设置加载更多
        mViewBinding.historyList.setOnLoadMoreListener(()->{
            // The cursor is advanced before the request, so fillData reads the later result as
            // that new page.
            mViewModel.loadPage(++mCurrentPage);
        });
        mViewModel.pageResult.observe(this, dataCallBackListener -> {
            stopLoadingAnim();
            // loadMoreComplete runs for every result, including a failed one, so load-more is
            // released either way.
            mViewBinding.historyList.loadMoreComplete();
            fillData(dataCallBackListener);
        });
    }

    @Override
    protected void refresh() {
        this.startLoadingAnim();
        // Resetting to page 1 makes fillData clear the adapter before it adds the fresh rows.
        mCurrentPage = 1;
        mViewModel.loadPage(mCurrentPage);
    }

    @Override
    public void setLayout() {
        super.setLayout();
        mViewBinding = DiligentAwardHistoryBinding.inflate(getLayoutInflater());
        setContentView(initLayout(mViewBinding.getRoot()));
    }
}
