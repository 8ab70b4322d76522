/*
 * Runs each schedule-tab request in its own viewModelScope coroutine and stores the result in a
 * private MutableLiveData, exposed read-only through a getter. The requests are independent,
 * except that the agreement config is requested only when notifyUserLoaded is called.
 */
package com.gardenor.course.schedule.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gardenor.appstub.account.bean.UserAgreementConfigBean
import com.gardenor.appstub.course.bean.TMKWeChatBean
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel
import com.gardenor.basiclib.bean.UserSampleRep
import com.gardenor.basiclib.network.resp.ApiBookResult
import com.gardenor.basiclib.network.resp.BizResponse
import com.gardenor.course.bean.AdInfoBean
import com.gardenor.course.bean.CanaryReleaseResp
import com.gardenor.course.schedule.repo.TabCourseRepo
import com.gardenor.kid.bean.AppInfoBean
import kotlinx.coroutines.launch

/**
 * 课表tab页的数据：用户信息、广告位、升级、金丝雀发布、企业微信配置和用户协议
 */
class TabCourseViewModel : AbsViewModel() {

    private val repo = TabCourseRepo()

    /**
     * The value types are nullable, so observers must handle a null result.
     */
    private val adInfoResult = MutableLiveData<BizResponse<AdInfoBean>?>()
    private val userSampleResult = MutableLiveData<UserSampleRep?>()
    private val appInfoResult = MutableLiveData<AppInfoBean?>()
    private val canaryReleaseResult = MutableLiveData<ApiBookResult<CanaryReleaseResp>?>()
    private val tmkWeChatResult = MutableLiveData<ApiBookResult<TMKWeChatBean>?>()
    private val userAgreementResult = MutableLiveData<ApiBookResult<UserAgreementConfigBean>?>()

    fun getAdInfoResult(): LiveData<BizResponse<AdInfoBean>?> = adInfoResult
    fun getUserSampleResult(): LiveData<UserSampleRep?> = userSampleResult
    fun getAppInfoResult(): LiveData<AppInfoBean?> = appInfoResult
    fun getCanaryReleaseResult(): LiveData<ApiBookResult<CanaryReleaseResp>?> = canaryReleaseResult
    fun getTmkWeChatResult(): LiveData<ApiBookResult<TMKWeChatBean>?> = tmkWeChatResult
    fun getUserAgreementResult(): LiveData<ApiBookResult<UserAgreementConfigBean>?> = userAgreementResult

    /**
     * A null userId is sent as an empty string. Each launch returns its Job, and the coroutine is
     * cancelled along with the view model.
     */
    fun loadUserSample(userId: String?) = viewModelScope.launch {
        // viewModelScope runs on the main thread, so setting value directly is allowed, and
        // observers see each result.
        userSampleResult.value = repo.getUserSimpleInfo(userId ?: "")
    }

    /**
     * 用户信息加载完成后再请求用户协议配置（协议弹窗排在用户信息之后）
     */
    fun notifyUserLoaded() = viewModelScope.launch {
        userAgreementResult.value = repo.getUserAgreementConfig()
    }

    fun requestAdInfo() = viewModelScope.launch {
        adInfoResult.value = repo.getAdInfoData()
    }

    fun requestAppInfo() = viewModelScope.launch {
        appInfoResult.value = repo.getAppUpdate()
    }

    fun requestCanaryRelease() = viewModelScope.launch {
        canaryReleaseResult.value = repo.getCanaryRelease()
    }

    fun requestTmkWeChatInfo() = viewModelScope.launch {
        tmkWeChatResult.value = repo.getTMKWeChatData()
    }

    /**
     * The result is not stored, so nothing is published after agreeing.
     */
    fun agreeProtocol(agree: Boolean) = viewModelScope.launch {
        repo.agreeAgreement(agree)
    }
}
