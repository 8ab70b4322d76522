/*
 * Holds the shared state of one chat session with a reply server: the sentence list, the
 * conversation id issued by the server, an in-flight flag and an ended flag. Concrete clients
 * implement getMsg and onCancel on top of it. reset cancels first and then clears this state, so
 * the next getMsg starts a new conversation.
 */
package com.gardenor.chatgpt.viewmodel.servers

import com.gardenor.chatgpt.data.GptMsg
import com.gardenor.chatgpt.viewmodel.aiviewmodel.AIViewModel

/**
 * 对话服务客户端的基类：保存本次对话的全部句子、会话ID、是否正在取回复、是否已结束。
 * 回复经 aiViewModel 朗读，讲解和参考语句回调给 aiViewModel 的 GPTListener。
 */
abstract class BaseServerUtils(
    protected val aiViewModel: AIViewModel,
    protected val onGetDataListener: OnGetDataListener
) {
    protected val messages: MutableList<GptMsg> = ArrayList()

    protected var chatConversationId = ""

    /**
     * Volatile, so a change written on one thread, such as onCancel clearing the flag, is seen by
     * the thread that resumes getMsg.
     */
    @Volatile
    protected var gettingReply = false

    /**
     * Set by a subclass when the server marks the dialog as finished; only reset clears it.
     */
    protected var ended = false

    /**
     * Returns the live list, not a copy, so callers see later additions and their own changes
     * affect the session.
     */
    fun getConversationData(): MutableList<GptMsg> = messages

    fun getConversationId(): String = chatConversationId

    fun isGettingReply(): Boolean = gettingReply

    fun isEnd(): Boolean = ended

    /**
     * 重新开始：清空句子和会话
     */
    open fun reset() {
        // Cancelling comes first, so no request is left in flight while the sentences and id are
        // wiped.
        onCancel()
        messages.clear()
        chatConversationId = ""
        ended = false
    }

    /**
     * 取消正在进行的请求
     */
    abstract fun onCancel()

    /**
     * 发送一句，取回复
     * @param msg 用户说的话（开场时为开场白指令）
     * @param audioPath 用户本句录音
     * @param isLastRound 是否最后一轮
     * @param isSendStartMessage 是否开场：开场指令不算用户的句子
     */
    abstract suspend fun getMsg(
        msg: String,
        audioPath: String,
        isLastRound: Boolean = false,
        isSendStartMessage: Boolean = false
    )
}
