/*
 * Exposes two LiveData streams, each filled by one repository call: loadOptionBean publishes the
 * option data to mOptionBeanData, and loadUpdateExtInfo sends a level and publishes the reply to
 * mUpdateExtInfoData. On failure each stream is set to null and the error message is dropped, so
 * observers must treat null as failure.
 */
package com.gardenor.bespoke.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel
import com.gardenor.bespoke.bean.ExperienceCourseOptionBean
import com.gardenor.bespoke.repo.ExperienceCourseRepository

// 试听课选项信息的ViewModel
class ExperienceCourseOptionViewModel : AbsViewModel() {
    /**
     * Observers can receive null here, either from a failed load or from a successful reply that
     * carried no bean.
     */
    var mOptionBeanData = MutableLiveData<ExperienceCourseOptionBean>()
    var mUpdateExtInfoData = MutableLiveData<ExperienceCourseOptionBean>()
    private val mRepo = ExperienceCourseRepository()

    fun loadOptionBean() {
        mRepo.loadIdentityList(object : DataCallBack<ExperienceCourseOptionBean> {
            override fun onSuc(bean: ExperienceCourseOptionBean?) {
                // LiveData.setValue must run on the main thread, so this callback must be
                // delivered there.
                mOptionBeanData.value = bean
            }

            override fun onError(errMsg: String) {
                mOptionBeanData.value = null
            }

        })
    }

    /**
     * The level is passed to setIdentity unchanged, and null is allowed.
     */
    fun loadUpdateExtInfo(level: String?) {
        mRepo.setIdentity(level, object : DataCallBack<ExperienceCourseOptionBean> {
            override fun onSuc(bean: ExperienceCourseOptionBean?) {
                mUpdateExtInfoData.value = bean
            }

            override fun onError(errMsg: String) {
                mUpdateExtInfoData.value = null
            }

        })
    }

}
