package com.gardenor.bespoke.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel
import com.gardenor.bespoke.bean.BespokeTabInfoBean
import com.gardenor.bespoke.bean.BespokeTeaPageBean
import com.gardenor.bespoke.bean.QueryTeacherParams
import com.gardenor.bespoke.repo.BespokeTeacherRepository

/**
 * 约课页：子tab信息和老师列表，加载失败时收到 null
 */
class BespokeViewModel : AbsViewModel() {

    private val repo = BespokeTeacherRepository()
    private val tabInfoData = MutableLiveData<BespokeTabInfoBean?>()
    private val teacherPage = MutableLiveData<BespokeTeaPageBean?>()

    fun getTabInfoData(): LiveData<BespokeTabInfoBean?> = tabInfoData

    fun getTeacherPage(): LiveData<BespokeTeaPageBean?> = teacherPage

    fun requestTabInfo() {
        repo.showTeacherListByStuType(object : DataCallBack<BespokeTabInfoBean> {
            override fun onSuc(data: BespokeTabInfoBean?) {
                tabInfoData.postValue(data)
            }

            override fun onError(errMsg: String?) {
                tabInfoData.postValue(null)
            }
        })
    }

    fun loadTeachers(params: QueryTeacherParams) {
        repo.searchTeacher(params, object : DataCallBack<BespokeTeaPageBean> {
            override fun onSuc(data: BespokeTeaPageBean?) {
                teacherPage.postValue(data)
            }

            override fun onError(errMsg: String?) {
                teacherPage.postValue(null)
            }
        })
    }
}
