/*
 * Sends each user sentence to a Dify chat-messages endpoint in blocking mode and turns the single
 * JSON answer into a reply, a correction and suggestions. getMsg stores the user sentence, runs
 * request on the IO dispatcher, then splits the answer text into lines. It grades the user
 * sentence, stores the AI sentence and pushes it to the view model for display and speech. request
 * builds the inputs from ChatSettings, sends back the stored conversation id and keeps the OkHttp
 * call so that onCancel can abort it. A null answer, caused by a failed status, an empty body or
 * an exception, reports an error unless the request was cancelled.
 */
package com.gardenor.chatgpt.viewmodel.servers

import app.classroom.AppState
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.gardenor.basiclib.common.utils.ApiConfig
import com.gardenor.basiclib.network.HttpClient
import com.gardenor.chatgpt.data.GptMsg
import com.gardenor.chatgpt.util.AiLogUtil
import com.gardenor.chatgpt.viewmodel.aiviewmodel.AIViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import settings.ChatSettings

/**
 * Dify 对话服务（chat-messages，blocking 模式）：inputs 为情景信息，query 为用户的话，以 app key 鉴权。
 * 回复 answer 按行：普通行是 AI 的话；"#analysis:1|0:讲解" 是对用户这句的讲解和对错，
 * "#suggestion:句子" 是给用户的参考语句，"#end" 表示对话结束。
 */
class DifyServerUtils(aiViewModel: AIViewModel, onGetDataListener: OnGetDataListener) :
    BaseServerUtils(aiViewModel, onGetDataListener) {
    companion object {
        const val TAG = "DifyServerUtils"
        private const val ANALYSIS = "#analysis:"
        private const val SUGGESTION = "#suggestion:"
        private const val END = "#end"
    }

    /**
     * The call currently executing, if any. It is kept only so that onCancel can abort it.
     */
    private var call: Call? = null

    override fun onCancel() {
        call?.cancel()
        call = null
        gettingReply = false
    }

    override suspend fun getMsg(
        msg: String,
        audioPath: String,
        isLastRound: Boolean,
        isSendStartMessage: Boolean
    ) {
        // The opening instruction is sent as the query but is not stored as a user sentence, so it
        // never receives an analysis.
        val userMsg = if (isSendStartMessage) null else GptMsg(GptMsg.Role.USER, msg, audioPath)
        userMsg?.let { messages.add(it) }
        gettingReply = true
        val answer = withContext(Dispatchers.IO) {
            try {
                request(msg, isLastRound)
            } catch (e: Exception) {
                AiLogUtil.e(TAG, "getMsg error $e")
                null
            }
        }
        // onCancel clears gettingReply while the call runs, and the aborted execute throws and
        // yields null. Reading the flag before resetting it therefore tells a cancel apart from a
        // real failure.
        val cancelled = !gettingReply
        gettingReply = false
        if (answer == null) {
            if (!cancelled) onGetDataListener.onError()
            return
        }
        // Later requests send this server-issued id back. A missing field keeps the current id.
        chatConversationId = answer.getString("conversation_id") ?: chatConversationId
        val chatId = answer.getString("message_id") ?: ""
        val reply = StringBuilder()
        val suggestions = ArrayList<String>()
        var analysis: String? = null
        var isRight = true
        for (line in (answer.getString("answer") ?: "").split("\n")) {
            when {
                line.startsWith(ANALYSIS) -> {
                    val body = line.substring(ANALYSIS.length)
                    isRight = body.startsWith("1")
                    // The analysis is the text after the first colon; a body with no colon gives
                    // an empty analysis. A later analysis line overwrites an earlier one.
                    analysis = body.substringAfter(':', "")
                }
                line.startsWith(SUGGESTION) -> suggestions.add(line.substring(SUGGESTION.length))
                line.trim() == END -> ended = true
                // Marker lines are matched first, so only the other non-blank lines reach this
                // branch. They are trimmed and joined with single spaces.
                line.isNotBlank() -> reply.append(if (reply.isEmpty()) "" else " ").append(line.trim())
            }
        }
        // The grade is applied only when a user sentence was stored. For the opening message, any
        // analysis is dropped.
        if (userMsg != null && analysis != null) {
            userMsg.isRight = isRight
            userMsg.judgment = analysis!!
            aiViewModel.gptListener.onAnalysis(analysis!!, isRight)
        }
        // The AI sentence is stored even when its text is empty, for example when the answer held
        // only marker lines.
        messages.add(GptMsg(GptMsg.Role.AI, reply.toString()))
        // The whole reply goes out first as one finished stream chunk and then as one finished
        // sentence to speak.
        aiViewModel.onDialogStream(reply.toString(), true, chatId)
        aiViewModel.onPlayText(reply.toString(), true, chatId)
        if (suggestions.isNotEmpty()) {
            aiViewModel.gptListener.onSuggestion(suggestions, "")
        }
    }

    private fun request(msg: String, isLastRound: Boolean): JSONObject? {
        val info = ChatSettings.getGptInfo()
        val inputs = JSONObject()
        inputs["topic"] = info?.topic ?: ""
        inputs["description"] = info?.description ?: ""
        inputs["core_words"] = info?.coreWords ?: ""
        inputs["core_sentences"] = info?.coreSentences ?: ""
        inputs["user_name"] = info?.userName ?: ""
        inputs["prompt_language"] = info?.promptLanguage ?: ""
        // The closing remark and the last-round flag travel in inputs, next to the scene fields.
        // Null scene fields become empty strings.
        inputs["closing_remark"] = ChatSettings.getClosingRemark()
        inputs["is_last_round"] = isLastRound
        val body = JSONObject()
        body["inputs"] = inputs
        body["query"] = msg
        body["response_mode"] = "blocking"
        // Empty on the first call, which starts a new server conversation. After that it holds the
        // id from the previous answer.
        body["conversation_id"] = chatConversationId
        body["user"] = AppState.userId
        val request = Request.Builder()
            .url(ApiConfig.BASE_URL + "/v1/chat-messages")
            .addHeader("Authorization", "Bearer " + ChatSettings.getAppKey())
            .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toJSONString()))
            .build()
        val newCall = HttpClient.getInstance().okHttpClient.newCall(request)
        // Stored before the blocking execute, so that onCancel can abort the call while it waits.
        call = newCall
        newCall.execute().use { response ->
            val text = response.body()?.string()
            // A failed status or an empty body logs the code and text and yields null, which
            // getMsg treats like an exception.
            if (!response.isSuccessful || text.isNullOrEmpty()) {
                AiLogUtil.e(TAG, "chat-messages ${response.code()} $text")
                return null
            }
            return JSON.parseObject(text)
        }
    }
}
