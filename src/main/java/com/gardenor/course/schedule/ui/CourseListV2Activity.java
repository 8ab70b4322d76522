/*
 * Shows the user's course schedule as a paged list that loads more on scroll and refreshes on
 * pull. Page requests go through the view model, and the courseListData observer merges each
 * result into mData, updates the adapter and the load-more flag, and stops the loading indicators.
 * mCurrentPage is shared by the refresh, load-more and observer code. Callers set it before
 * requesting, and the observer rolls it back when a later page comes back empty. The observer is
 * set up in initParam and uses views bound in initView, so both must run before a result arrives.
 */
package com.gardenor.course.schedule.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.basiclib.widget.loadingviewfinal.OnRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.course.bean.CourseListBean;
import com.gardenor.course.schedule.adapter.CourseScheduleAdapter;
import com.gardenor.course.schedule.viewmodel.CourseListViewModel;

import java.util.ArrayList;
import java.util.List;

import res.R;
import app.res2.R2;

/**
 * 课程列表
 */

@Route(path = "/schedule/CourseListV2")
public class CourseListV2Activity extends AbsLifecycleActivity {

    // 首次进入
    private boolean mIsFirst;

    private CourseListViewModel mClvm;

    // 记录当前加载的页数
    private int mCurrentPage = 1;

    // 列表视图
    @BindView(R2.id.ptr_rv_layout)
    PtrClassicFrameLayout mPtrLayout;
    @BindView(R2.id.rv_course_list)
    // 列表
            ListViewFinal mRecycler;

    private CourseScheduleAdapter mAdapter;

    // 用于存放请求到的数据
    private final List<ScheduleCourListBean.ScheduleCourBean> mData = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_course;
    }

    @Override
    public void initParam(@Nullable Bundle savedInstanceState) {
        mClvm = createStateful(CourseListViewModel.class);
        mClvm.courseListData.observe(this, new Observer<CourseListBean>() {
            @Override
            public void onChanged(@Nullable CourseListBean courseListBean) {
                // Both loading indicators are stopped on every result, whichever path asked for
                // it.
                mPtrLayout.refreshComplete();
                mRecycler.onLoadMoreComplete();
                hidePageLoading();

                if (courseListBean != null && !ListUtils.isNullOrEmpty(courseListBean.list)) {
                    // Page 1 means a first load or a pull refresh, so old rows are dropped before
                    // appending.
                    if (mCurrentPage == 1) {
                        mData.clear();
                    }
                    mData.addAll(courseListBean.list);
                    mAdapter.setData(mData);
                    // More pages remain while the page just loaded is below totalPage. Page 2 of 3
                    // keeps load-more on, and page 3 of 3 turns it off.
                    mRecycler.setHasLoadMore(mCurrentPage < courseListBean.totalPage);
                    mAdapter.notifyDataSetChanged();
                } else {
                    if (mCurrentPage == 1) {
                        showPageEmptyContent("这里还没有内容");
                    } else {
                        // An empty later page undoes the increment from loadMore, so the next
                        // attempt asks for the same page again.
                        mCurrentPage--;
                    }
                }
            }
        });

        // 首次 onResume 时不触发自动刷新
        mIsFirst = true;

    }

    @Override
    public void initView(@Nullable View view) {
        initTitle(R.drawable.ic_back_black, "我的课表", R.string.course_history);
        float paddingBottomDp = DensityUtils2.isPad(this) ? 24.0F : 16.0F;
        int paddingBottom = DensityUtils2.dp2px(paddingBottomDp);
        // Binding must come before the listener setup below, which dereferences mPtrLayout and
        // mRecycler.
        ButterKnife.bind(this, view);
        // 上拉下拉刷新布局
        mPtrLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull refresh restarts from page 1, so the observer replaces mData instead of
                // appending.
                mCurrentPage = 1;
                mClvm.requestCourseList(mCurrentPage);
            }
        });

        mAdapter = new CourseScheduleAdapter(this);

        mRecycler.setHasLoadMore(true);
        mRecycler.setPadding(0, 0, 0, paddingBottom);
        mRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void loadMore() {
                // The page is advanced before the request because the observer reads mCurrentPage
                // to decide between replacing and appending.
                mCurrentPage++;
                mClvm.requestCourseList(mCurrentPage);
            }
        });

        mRecycler.setAdapter(mAdapter);
    }

    @Override
    public boolean needEventBus() {
        return false;
    }

    @Override
    public void loadData() {
        showPageLoading();
        mClvm.requestCourseList(mCurrentPage);
    }

    @Override
    public void onRetry() {
        super.onRetry();

        // Retry repeats loadData with whatever page mCurrentPage holds.
        loadData();
    }

    @Override
    public void onClickRight() {
        PageRouterUtil.openCourseHistoryV2(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 如页面非第一次进入，则做下拉刷新动作刷新数据
        if (!mIsFirst && mPtrLayout != null) {
            mPtrLayout.autoRefresh();
        }

        if (mIsFirst) {
            mIsFirst = false;
        }

    }
}
