/*
 * Fetches app-level data for the course tab: update info, ad slots, a WeChat config, a user's
 * basic info, a canary release link, agreement status and the global config. Each suspend method
 * moves its work onto the IO dispatcher, so it must be called from a coroutine. Most methods hand
 * back the raw response, or null. Only the global config call also stores its result in
 * preferences and switch settings, and only when it succeeds.
 */
package com.gardenor.course.schedule.repo

import com.alibaba.fastjson.JSON
import com.gardenor.appstub.account.bean.UserAgreementConfigBean
import com.gardenor.appstub.course.bean.TMKWeChatBean
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository
import com.gardenor.basiclib.bean.UserSampleRep
import com.gardenor.basiclib.common.utils.ApiConfig
import com.gardenor.basiclib.common.utils.AppInfoUtils
import com.gardenor.basiclib.common.utils.LogUtil
import com.gardenor.basiclib.common.utils.SpUtils
import com.gardenor.basiclib.util.SwitchConfig
import com.gardenor.course.bean.AdInfoBean
import com.gardenor.course.bean.AgreeStatus
import com.gardenor.kid.bean.AppInfoBean
import com.gardenor.course.bean.CanaryReleaseResp
import com.gardenor.course.dao.UserSampleDao
import com.gardenor.course.dao.WelcomeDao
import app.classroom.AppState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import com.gardenor.basiclib.network.callback.BizCallback
import com.gardenor.basiclib.network.resp.ApiBookResult
import com.gardenor.basiclib.network.resp.BizResponse

class TabCourseRepo : AbsRepository() {

    /**
     * 检查app版本信息
     */
    suspend fun getAppUpdate(): AppInfoBean? {
        // If parsing throws a JSONException, the caller gets null instead of an error. Any other
        // exception still reaches the caller.
        return withContext(Dispatchers.IO) {
            try {
                WelcomeDao.getWelcomeInfo()
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }
        }
    }

    //广告位
    suspend fun getAdInfoData(): BizResponse<AdInfoBean>? {
        return withContext(Dispatchers.IO) {
            val url: String = ApiConfig.userdomain + "/Ads/getPositionAds"
            // This uses the older sync post, which returns a BizResponse rather than an
            // ApiBookResult like the other requests. The request carries no parameters.
            postRequestSyncOld(url, null, AdInfoBean::class.java)
        }
    }

    suspend fun getTMKWeChatData(): ApiBookResult<TMKWeChatBean>? {
        return withContext(Dispatchers.IO) {
            val url = ApiConfig.userdomain + "/Experience/getTmkWxConf"
            postRequestSync(url, null, TMKWeChatBean::class.java)
        }
    }

    /**
     * 获取用户信息
     */
    suspend fun getUserSimpleInfo(userid: String): UserSampleRep? {
        return withContext(Dispatchers.IO) {
            try {
                // As with the update check, a JSONException here becomes null for the caller.
                UserSampleDao.getUserSample(userid)
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * App金丝雀发布查询
     */
    suspend fun getCanaryRelease(): ApiBookResult<CanaryReleaseResp>? {
        return withContext(Dispatchers.IO) {
            postRequestSync(ApiConfig.userdomain + "/CanaryRelease/getDownLoadUrl", null, CanaryReleaseResp::class.java)
        }
    }

    /**
     * 同意用户协议
     */
    suspend fun agreeAgreement(agree: Boolean) {
        withContext(Dispatchers.IO) {
            val url: String = ApiConfig.userdomain + "/UserCenter/setAgreeUserAgreement"
            val requestDataMap: HashMap<String, String> = HashMap()
            // The server receives "1" for agree and "2" for decline.
            requestDataMap["status"] = if (agree) "1" else "2"
            // The caller gets nothing back from this method. Success and failure are only logged
            // inside this callback.
            postRequest(url, requestDataMap, object : BizCallback<ApiBookResult<AgreeStatus>>() {
                override fun onErrorBiz(code: Int, msg: String) {
                    LogUtil.log("TabCourseRepo, error", msg)
                }

                override fun onSuccessBiz(resp: ApiBookResult<AgreeStatus>?) {
                    // A null success response is dropped without logging.
                    if (resp == null) {
                        return
                    }
                    LogUtil.log("TabCourseRepo", resp.data.toString())
                }

            })
        }
    }

    /**
     * 全局配置Config以及协议
     */
    suspend fun getUserAgreementConfig(): ApiBookResult<UserAgreementConfigBean>? {
        return withContext(Dispatchers.IO) {
            val url = ApiConfig.userdomain + "/Conf/globalConfig"
            val requestDataMap: HashMap<String, String> = HashMap()
            // Sends the version code, the meta-inf CRC and the track id with the request.
            requestDataMap["versioncode"] = AppInfoUtils.versionCode
            requestDataMap["filehash"] = AppInfoUtils.metaInfCrc
            requestDataMap["trackId"] = AppState.trackId
            val result = postRequestSync(url, requestDataMap, UserAgreementConfigBean::class.java)
            // Nothing is cached when the result is null or reports failure. The result is still
            // returned unchanged.
            if (result != null && result.isSuccess()) {
                AppInfoUtils.setCheckVersionCode(result.data?.checkVersionCode)
                // The whole data object is saved as JSON under "userAgreementConfig" before the
                // entry switch and app config are applied.
                SpUtils.putString("userAgreementConfig", JSON.toJSONString(result.data))
                SwitchConfig.saveEnterSwitch(result.data?.appEnterSwitch)
                SwitchConfig.applyAppConfig(result.data?.appConfig)
            }
            // Callers get the response whether or not it was cached.
            result
        }
    }
}
