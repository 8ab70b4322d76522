package com.gardenor.kid.biz.course.schedule.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.gardenor.baseui.mvvm.callback.OnResultCallback
import com.gardenor.baseui.mvvm.lifecycle.AbsViewModel
import com.gardenor.kid.bean.schedule.CourseListBean
import com.gardenor.kid.biz.course.schedule.repo.MoreRepository
import org.json.JSONObject

class MoreViewModel : AbsViewModel() {

    private val moreRepository = MoreRepository()
    /**
     * One instance is reused for every page, so each emission hands observers the same object.
     */
    private val mCourseListBean = CourseListBean()
    var mLessonsData: MutableLiveData<CourseListBean> = MutableLiveData()//上课日类表数据

    fun getData(page: Int) {
        moreRepository.loadData(page, object : OnResultCallback<String> {
            override fun onSuccess(strData: String?) {
                // Malformed JSON throws here instead of reaching onFailure.
                val jsonRoot = JSONObject(strData)
                mCourseListBean.parse(jsonRoot, page)
                mLessonsData.value = mCourseListBean
            }

            override fun onFailure(errMsg: String?) {
                // Observers receive null on every failed page, so they must handle it.
                mLessonsData.value = null
                if (page == 1) {//第一页加载失败时切换到错误状态
                    loadState.value = "state_error"
                }
            }
        })
    }
}
