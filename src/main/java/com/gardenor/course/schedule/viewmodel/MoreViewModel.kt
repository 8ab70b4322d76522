/*
 * Fetches one page of lessons through the repository, parses the returned JSON into one shared
 * course-list bean and publishes it through LiveData; a failed first page also sets the inherited
 * load state to error.
 */
package com.gardenor.course.schedule.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel
import com.gardenor.basiclib.baseui.mvvm.state.PageState
import com.gardenor.course.bean.CourseListBean
import com.gardenor.course.schedule.repo.MoreLessonRepo
import org.json.JSONObject

class MoreViewModel : AbsViewModel() {

    private val moreRepository = MoreLessonRepo()
    private val mCourseListBean = CourseListBean()
    var mLessonsData: MutableLiveData<CourseListBean?> = MutableLiveData()//上课日类表数据

    fun getCourses(): LiveData<CourseListBean?> = mLessonsData

    fun loadCourses(page: Int) {
        moreRepository.loadMoreLessons(page, object : DataCallBack<String> {
            override fun onSuc(strData: String?) {
                val jsonRoot = JSONObject(strData)
                // The same bean is reused for every page, so observers always receive that one
                // object, updated with the given page.
                mCourseListBean.parse(jsonRoot, page)
                mLessonsData.value = mCourseListBean
            }

            override fun onError(errMsg: String?) {
                // Null signals failure; only page 1 changes the page state, so later pages fail
                // quietly.
                mLessonsData.value = null
                if (page == 1) {//第一页加载失败时切换到错误状态
                    loadState.value = PageState.ERROR_STATE
                }
            }
        })
    }
}
