/*
 * Wraps the teacher-booking endpoints under ApiConfig.BASE_URL as one-shot requests that report
 * back through a caller-supplied DataCallBack. Most methods build a string map that starts with
 * AppState.userId and pass it to the inherited postRequest or getRequest, along with a callback
 * that converts the response. Most callbacks unwrap a BizResponse: data goes to onSuc only when
 * isSuccess holds, and otherwise the server message goes to onError. getTmkWxConf forwards data
 * without that check, and searchTeacher parses the raw JSON itself. Transport errors reach onError
 * with the message alone and drop the numeric code.
 */
package com.gardenor.bespoke.repo

import com.gardenor.basiclib.network.callback.BizCallback
import com.gardenor.basiclib.network.callback.BizCallback2
import com.gardenor.basiclib.network.callback.BizCallback3
import com.gardenor.appstub.course.bean.TMKWeChatBean
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository
import com.gardenor.basiclib.common.utils.ApiConfig
import com.gardenor.basiclib.common.utils.log.LogUtils
import com.gardenor.bespoke.bean.ActivityTypeListBean
import com.gardenor.bespoke.bean.BespokeBanBanWeChatBean
import com.gardenor.bespoke.bean.BespokeFilterListBean
import com.gardenor.bespoke.bean.BespokeTabInfoBean
import com.gardenor.bespoke.bean.BespokeTeaPageBean
import com.gardenor.bespoke.bean.ColTeaInfoBean
import com.gardenor.bespoke.bean.QueryTeacherParams
import app.classroom.AppState
import org.json.JSONException
import org.json.JSONObject
import com.gardenor.basiclib.network.resp.ApiBookResult
import com.gardenor.basiclib.network.resp.BizResponse

class BespokeTeacherRepository : AbsRepository() {

    /**
     * 按名字搜索老师
     */
    fun searchTeacherByName(teaName: String, page: Int, teaType: String, callBack: DataCallBack<ColTeaInfoBean>) {
        val map = HashMap<String, String>()
        map["userId"] = AppState.userId
        map["name"] = teaName
        map["page"] = page.toString()
        map["type"] = teaType
        LogUtils.debug("searchTeacherByName", "===000")
        // is_default is always "2" here, whereas searchTeacher sends "2" only when the query came
        // from the user and "1" otherwise.
        map["is_default"] = "2"
        postRequest(ApiConfig.BASE_URL + "/Teacher/searchTeacherByName", map,
            object : BizCallback2<BizResponse<ColTeaInfoBean>>() {
                override fun onErrorBiz(code: Int, msg: String?) {
                    callBack.onError(msg)
                }

                override fun onSuccessBiz(resp: BizResponse<ColTeaInfoBean>?) {
                    // A null or unsuccessful response goes to onError with resp?.msg, so the
                    // caller may receive a null message.
                    if (resp != null && resp.isSuccess())
                        callBack.onSuc(resp.data)
                    else
                        callBack.onError(resp?.msg)
                }

            })
    }

    /**
     * 获取班班好友 微信二维码
     */
    fun getClassConfig(callBack: DataCallBack<BespokeBanBanWeChatBean>) {
        val url = ApiConfig.BASE_URL + "/Teacher/getClassConfig"
        val map = HashMap<String, String>()
        map["userId"] = AppState.userId
        // This is the only lookup sent with getRequest; the other methods use postRequest.
        getRequest(url, map, object : BizCallback2<BizResponse<BespokeBanBanWeChatBean>>() {

            // Unlike the null-tolerant callbacks elsewhere, resp is declared non-null here and
            // read directly.
            override fun onSuccessBiz(resp: BizResponse<BespokeBanBanWeChatBean>) {
                if (resp.isSuccess())
                    callBack.onSuc(resp.data)
                else
                    callBack.onError(resp.msg)
            }

            override fun onErrorBiz(code: Int, msg: String) {
                callBack.onError(msg)
            }

        })
    }

    /**
     * 获取试听老师微信号
     */
    fun getTmkWxConf(callBack: DataCallBack<TMKWeChatBean>) {
        // No parameters are sent, and the result's success flag is never consulted, so whatever
        // data field arrives is passed to onSuc, including null when resp itself is null.
        postRequest(ApiConfig.BASE_URL + "/Experience/getTmkWxConf", null,
            object : BizCallback<ApiBookResult<TMKWeChatBean?>?>() {
                override fun onErrorBiz(code: Int, msg: String) {
                    callBack.onError(msg)
                }

                override fun onSuccessBiz(resp: ApiBookResult<TMKWeChatBean?>?) {
                    callBack.onSuc(resp?.data)
                }

            })
    }

    /**
     * 根据学生类型获取北美老师列表Tab及标签数据
     */
    fun showTeacherListByStuType(callBack: DataCallBack<BespokeTabInfoBean>) {
        val url = ApiConfig.BASE_URL + "/BeiMeiTeacher/showTeacherListByStuType"
        val map = HashMap<String, String>()
        map["userId"] = AppState.userId
        postRequest(url, map, object : BizCallback2<BizResponse<BespokeTabInfoBean>>() {

            override fun onSuccessBiz(resp: BizResponse<BespokeTabInfoBean>) {
                if (resp.isSuccess())
                    callBack.onSuc(resp.data)
                else
                    callBack.onError(resp.msg)
            }

            override fun onErrorBiz(code: Int, msg: String) {
                callBack.onError(msg)
            }
        })
    }

    /**
     * 搜索老师接口
     */
    fun searchTeacher(qtParams: QueryTeacherParams, callBack: DataCallBack<BespokeTeaPageBean>) {
        val url = ApiConfig.BASE_URL + "/Teacher/searchTeacher"
        val map = HashMap<String, String>()
        map["userId"] = AppState.userId
        // Filter fields are copied from QueryTeacherParams as strings, and page, activity,
        // supportH5Teacher and isLevelK are converted with toString.
        map["date"] = qtParams.date
        map["time"] = qtParams.time
        map["activity_codes"] = qtParams.personalizationActs
        map["goodClass"] = qtParams.goodClass
        map["sex"] = qtParams.sex
        map["labels"] = qtParams.labels
        map["page"] = qtParams.page.toString()
        map["type"] = qtParams.type
        map["activity"] = qtParams.activity.toString()
        map["supportH5Teacher"] = qtParams.supportH5Teacher.toString()
        // Missing levels fall back to "-1" for now_level and "0" for current_level, so both keys
        // are always present in the request.
        map["now_level"] = if (AppState.nowLevel == null) "-1" else AppState.nowLevel
        map["current_level"] = if (AppState.currentLevel == null) "0" else AppState.currentLevel
        map["is_levelk"] = qtParams.isLevelK.toString()
        if (qtParams.isFromUser) map["is_default"] = "2" else map["is_default"] = "1"
        // BizCallback3 delivers the body as a raw string, which is parsed here rather than through
        // a BizResponse wrapper.
        postRequest(url, map, object : BizCallback3() {
            override fun onSuccessBiz(resp: String) {
                try {
                    val jsonObject = JSONObject(resp)
                    val jsonRes = jsonObject.optJSONObject("res")
                    val bespokeTeaPageBean = BespokeTeaPageBean()
                    // A response without a code field is stamped 202, and because res comes from
                    // optJSONObject, parseRes receives null when res is absent or is not an
                    // object.
                    bespokeTeaPageBean.code = jsonObject.optInt("code", 202)
                    bespokeTeaPageBean.parseRes(jsonRes)
                    callBack.onSuc(bespokeTeaPageBean)
                } catch (e1: JSONException) {
                    e1.printStackTrace()
                    callBack.onError("老师已经全部被预约,下次早点来哦")
                }
            }

            // Transport failures pass msg through and drop the numeric code.
            override fun onErrorBiz(code: Int, msg: String) {
                callBack.onError(msg)
            }

        })
    }

    /**
     * 获取活动类型列表
     */
    fun getActivityTypeList(callBack: DataCallBack<ActivityTypeListBean>) {
        val url = ApiConfig.BASE_URL + "/Teacher/activityTypeList"
        val map = HashMap<String, String>()
        map["userId"] = AppState.userId
        postRequest(url, map, object : BizCallback2<BizResponse<ActivityTypeListBean>>() {
            // Same null-tolerant unwrapping as searchTeacherByName, where success requires a
            // non-null, successful response.
            override fun onSuccessBiz(resp: BizResponse<ActivityTypeListBean>?) {
                if (resp != null && resp.isSuccess())
                    callBack.onSuc(resp.data)
                else
                    callBack.onError(resp?.msg)
            }

            override fun onErrorBiz(code: Int, msg: String?) {
                callBack.onError(msg)
            }
        })
    }

    /**
     * 获取老师擅长课程筛选条件
     */
    fun getTeacherGoodClass(callBack: DataCallBack<BespokeFilterListBean>) {
        val url = ApiConfig.BASE_URL + "/Teacher/getTeacherGoodClass"
        val map = HashMap<String, String>()
        map["userId"] = AppState.userId
        postRequest(url, map, object : BizCallback2<BizResponse<BespokeFilterListBean>>() {
            // The filter options follow the identical pattern, so a null or unsuccessful response
            // surfaces as onError with a possibly null message.
            override fun onSuccessBiz(resp: BizResponse<BespokeFilterListBean>?) {
                if (resp != null && resp.isSuccess())
                    callBack.onSuc(resp.data)
                else
                    callBack.onError(resp?.msg)
            }

            override fun onErrorBiz(code: Int, msg: String?) {
                callBack.onError(msg)
            }
        })
    }

}
