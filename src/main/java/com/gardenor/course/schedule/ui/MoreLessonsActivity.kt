/*
 * Shows a paged list of upcoming courses with pull-to-refresh and load-more. Refresh resets the
 * page counter to 1 and load-more raises it, and each then asks the view model for that page. A
 * single observer on the view model's course data handles every result: it stops the loading
 * indicators, builds or notifies the adapter and switches load-more on or off. The page counter is
 * state shared between the listeners and that observer.
 */
package com.gardenor.course.schedule.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import butterknife.BindView
import butterknife.ButterKnife
import com.alibaba.android.arouter.facade.annotation.Route
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity
import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal
import com.gardenor.basiclib.widget.loadingviewfinal.OnDefaultRefreshListener
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout
import com.gardenor.course.bean.CourseListBean
import com.gardenor.course.schedule.adapter.CourseListAdapter
import com.gardenor.course.schedule.viewmodel.MoreViewModel
import res.R

/**
 * 更多课程页面
 *
 */
@Route(path = "/schedule/MoreLessons")
class MoreLessonsActivity : AbsLifecycleActivity() {

    @BindView(R.id.rv_course_list)
    lateinit var mListView: ListViewFinal

    @BindView(R.id.ptr_rv_layout)
    lateinit var mPtrLayout: PtrClassicFrameLayout

    private var mViewModel : MoreViewModel? = null

    private var mAdapter : CourseListAdapter? = null

    /**
     * One-based number of the page last requested; the observer compares it with the total page
     * count and steps it back after a failed load-more.
     */
    private var mCurrentPage = 1

    override fun initView(view: View) {
        initTitle("待上课程")
        ButterKnife.bind(this)
        mPtrLayout.setOnRefreshListener(object : OnDefaultRefreshListener() {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                // Refresh always restarts from the first page.
                mCurrentPage = 1
                mViewModel?.loadCourses(mCurrentPage)
            }
        })
        mListView.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun loadMore() {
                mCurrentPage++
                mViewModel?.loadCourses(mCurrentPage)
            }
        })
    }

    override fun initParam(bundle: Bundle?) {
        mViewModel = createStateful(MoreViewModel::class.java)
        mViewModel?.getCourses()?.observe(this, object : Observer<CourseListBean?> {
            override fun onChanged(bean: CourseListBean?) {
                // 更新课程列表
                hidePageLoading()
                // Both indicators are stopped on every result, null included, so whichever gesture
                // started the request ends.
                mPtrLayout.refreshComplete()
                mListView.onLoadMoreComplete()
                if (null != bean) {
                    // The adapter is created from the first non-null result's list; later results
                    // only notify it.
                    if (null == mAdapter) {
                        mAdapter = CourseListAdapter(this@MoreLessonsActivity, bean.mListDatas)
                        mListView.setAdapter(mAdapter)
                    } else {
                        mAdapter?.notifyDataSetChanged()
                    }
                    // E.g. page 2 of totalPage 3 keeps load-more on; page 3 of 3 turns it off.
                    mListView.setHasLoadMore(mCurrentPage < bean.totalPage)
                } else if (mCurrentPage > 1) {
                    // A failed load-more leaves the page to be requested again.
                    mCurrentPage--
                }
            }
        })
    }

    override fun loadData() {
        // Requests the current page, 1 on the first load, behind the full-page loader that the
        // observer hides.
        showPageLoading()
        mViewModel?.loadCourses(mCurrentPage)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_more_lessons
    }
}
