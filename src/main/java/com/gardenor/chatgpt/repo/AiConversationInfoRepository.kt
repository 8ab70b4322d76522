/*
 * Fetches a dialogue's content and saves a finished conversation, each as one blocking request on
 * a GlobalScope IO coroutine. Both requests fill stu_id and appkey from AppState and answer
 * through DataCallBack on that background thread, so callers move to the main thread before
 * touching views.
 */
package com.gardenor.chatgpt.repo

import app.classroom.AppState
import com.alibaba.fastjson.JSON
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository
import com.gardenor.basiclib.common.utils.ApiConfig
import com.gardenor.basiclib.common.utils.LogUtil
import com.gardenor.chatgpt.data.AiConversationInfoBean
import com.gardenor.chatgpt.data.AiConversationRootBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 情景对话的内容（按约课、教材取），以及对话结束后保存对话记录。回调在请求线程。
 */
class AiConversationInfoRepository : AbsRepository() {
    companion object {
        const val TAG = "AiConversationInfoRepository"
    }

    fun getConversationInfo(
        appointId: String?,
        courseId: String?,
        callBack: DataCallBack<AiConversationInfoBean>
    ) {
        val url = ApiConfig.BASE_URL + "/talkplatform_ai_stage/conversation/info"
        val params: MutableMap<String, String> = HashMap()
        params["stu_id"] = AppState.userId
        // A null appointment or course id is sent as an empty string.
        params["appoint_id"] = appointId ?: ""
        params["course_id"] = courseId ?: ""
        params["appkey"] = AppState.JUNIOR_APP
        // GlobalScope is tied to no screen, so the callback runs even if the caller has already
        // closed.
        GlobalScope.launch(Dispatchers.IO) {
            val resp = getRequestSyncOld(url, params, AiConversationInfoBean::class.java)
            LogUtil.d(TAG, "获取情景对话内容 ${resp?.code} ${resp?.message}")
            val data = resp?.data
            // Success needs a response, its success flag and non-null data; otherwise the server
            // message goes to onError, or a fixed text when there is none.
            if (resp != null && resp.isSuccess && data != null) {
                callBack.onSuc(data)
            } else {
                callBack.onError(resp?.message ?: "获取情景对话内容失败")
            }
        }
    }

    /**
     * 保存本次对话，报告（AiConversationRecordRepository）按会话ID取回
     */
    fun saveConversation(
        conversationId: String,
        record: AiConversationRootBean,
        callBack: DataCallBack<String>
    ) {
        val url = ApiConfig.BASE_URL + "/talkplatform_ai_stage/conversation/save"
        val params: MutableMap<String, String> = HashMap()
        params["stu_id"] = AppState.userId
        params["conversation_id"] = conversationId
        params["appkey"] = AppState.JUNIOR_APP
        // The whole record goes as one form field, serialized to JSON text by fastjson.
        params["record"] = JSON.toJSONString(record)
        GlobalScope.launch(Dispatchers.IO) {
            val resp = postRequestSync(url, params, String::class.java)
            if (resp != null && resp.isSuccess) {
                // The response body is not read; onSuc returns the id that was passed in.
                callBack.onSuc(conversationId)
            } else {
                callBack.onError(resp?.message ?: "保存情景对话失败")
            }
        }
    }
}
