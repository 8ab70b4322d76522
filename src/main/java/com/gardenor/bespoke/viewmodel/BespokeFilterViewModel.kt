/*
 * Loads filter options and activity types through one repository. Each result is published to a
 * private MutableLiveData that callers only see as read-only LiveData. Each load posts the
 * response, or null on error.
 */
package com.gardenor.bespoke.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel
import com.gardenor.bespoke.bean.ActivityTypeListBean
import com.gardenor.bespoke.bean.BespokeFilterListBean
import com.gardenor.bespoke.repo.BespokeTeacherRepository

/**
 * 筛选页：筛选标签和活动类型，加载失败时收到 null
 */
class BespokeFilterViewModel : AbsViewModel() {

    private val repo = BespokeTeacherRepository()
    private val filterList = MutableLiveData<BespokeFilterListBean>()
    private val activityTypes = MutableLiveData<ActivityTypeListBean>()

    /**
     * Returned as LiveData so that callers cannot post values.
     */
    fun filterListData(): LiveData<BespokeFilterListBean> = filterList

    fun activityTypeData(): LiveData<ActivityTypeListBean> = activityTypes

    /**
     * @param supportH5 1 时筛选项里有“互动教材”
     */
    fun loadFilterData(supportH5: Int) {
        repo.getTeacherGoodClass(object : DataCallBack<BespokeFilterListBean> {
            override fun onSuc(data: BespokeFilterListBean?) {
                // parseMaterialInfo runs before posting, so observers receive the processed bean;
                // a null response skips it and posts null.
                data?.parseMaterialInfo(supportH5)
                filterList.postValue(data)
            }

            override fun onError(errMsg: String?) {
                // The message is dropped: observers get null, the same as for a successful call
                // that returns nothing.
                filterList.postValue(null)
            }
        })
    }

    fun loadActivityTypes() {
        repo.getActivityTypeList(object : DataCallBack<ActivityTypeListBean> {
            override fun onSuc(data: ActivityTypeListBean?) {
                activityTypes.postValue(data)
            }

            override fun onError(errMsg: String?) {
                activityTypes.postValue(null)
            }
        })
    }
}
