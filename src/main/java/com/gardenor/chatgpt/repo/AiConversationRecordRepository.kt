/*
 * Fetches the record of one AI scenario conversation by GET and passes the parsed data to a
 * DataCallBack. The request combines the current user id from AppState, the given conversation id
 * and the JUNIOR_APP key. Each successful response also updates the shared static mTimeStamp
 * before the callback runs.
 */
package com.gardenor.chatgpt.repo

import android.text.TextUtils
import app.classroom.AppState
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository
import com.gardenor.basiclib.common.utils.ApiConfig
import com.gardenor.basiclib.common.utils.LogUtil
import com.gardenor.chatgpt.data.AiConversationRootBean
import com.gardenor.basiclib.network.callback.BizCallback
import com.gardenor.basiclib.network.resp.ApiBookResult
import java.util.HashMap

/**
 * 获取AI情景对话记录
 */
class AiConversationRecordRepository : AbsRepository() {
    companion object {
        const val TAG = "AiConversationReportResp"

        /**
         * This value is shared by all instances and stays 0 until the first successful fetch.
         */
        @JvmStatic
        var mTimeStamp: Long = 0
    }

    fun getConversationRecord(
        conversationId: String,
        callBack: DataCallBack<AiConversationRootBean>
    ) {
        // An empty id returns before any request is made, and neither callback method is called.
        if (TextUtils.isEmpty(conversationId)) {
            return
        }
        LogUtil.d(TAG, "获取AI情景会话记录")
        val url = ApiConfig.BASE_URL + "/talkplatform_ai_stage/conversation/front"
        val params: MutableMap<String, String> = HashMap()
        val studentId = AppState.userId
        params["stu_id"] = studentId
        params["conversation_id"] = conversationId
        val appKey = AppState.JUNIOR_APP
        params["appkey"] = appKey
        getRequest(url, params, object : BizCallback<ApiBookResult<AiConversationRootBean?>?>() {
            override fun onErrorBiz(code: Int, msg: String) {
                LogUtil.log(TAG, code.toString() + msg)
                callBack.onError(msg)
            }

            override fun onSuccessBiz(resp: ApiBookResult<AiConversationRootBean?>?) {
                LogUtil.log(TAG, "" + resp?.code + resp?.msg)
                // The timestamp is stored before onSuc runs, so the callback sees the new value,
                // and resp.data may still be null.
                if (resp?.isSuccess() == true) {
                    // 服务端未返回时间戳时使用本地时间
                    mTimeStamp = if (resp.timestamp == 0L) System.currentTimeMillis() else resp.timestamp
                    callBack.onSuc(resp.data)
                } else {
                    // A null response, or one that is not successful, goes to onError with the
                    // server message or a fixed fallback.
                    callBack.onError(resp?.msg ?: "获取情景对话报告失败")
                }
            }
        })
    }
}
