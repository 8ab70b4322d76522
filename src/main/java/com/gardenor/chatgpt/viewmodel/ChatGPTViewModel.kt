/*
 * Runs an AI conversation screen by tying a speech and dialog layer (a ConversationGPTViewModel)
 * and a reply server client (a DifyServerUtils) to an Android lifecycle. Both are built from the
 * same GPTListener, and the server client is handed the dialog layer so its replies go through it.
 * applyConversationInfo writes topic, rounds and user settings into ChatSettings. start sends the
 * opening prompt and sendMessage sends later turns, reading the round limit back from
 * ChatSettings. Lifecycle callbacks run one-time setup on ON_START and tear both collaborators
 * down on ON_DESTROY.
 */
package com.gardenor.chatgpt.viewmodel

import android.app.Activity
import android.content.Context
import android.widget.Toast

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.gardenor.basiclib.common.utils.LogUtil
import com.gardenor.basiclib.common.utils.SpUtils
import com.gardenor.chatgpt.util.AiLogUtil
import com.gardenor.chatgpt.data.AIConversationRecord
import com.gardenor.chatgpt.data.AiConversationInfoBean
import com.gardenor.chatgpt.data.AiConversationRootBean
import com.gardenor.chatgpt.data.AiSentencesBean
import com.gardenor.chatgpt.data.GptMsg
import com.gardenor.chatgpt.viewmodel.aiviewmodel.AIViewModel
import com.gardenor.chatgpt.viewmodel.aiviewmodel.ConversationGPTViewModel
import com.gardenor.chatgpt.viewmodel.aiviewmodel.GPTListener
import com.gardenor.chatgpt.viewmodel.servers.BaseServerUtils
import com.gardenor.chatgpt.viewmodel.servers.DifyServerUtils
import com.gardenor.chatgpt.viewmodel.servers.GptInfo
import com.gardenor.chatgpt.viewmodel.servers.OnGetDataListener

import settings.ChatSettings

import app.classroom.AppState

import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ChatGPTViewModel(
    private val mContext: WeakReference<Context>,
    private val lifecycleOwner: LifecycleOwner,
    private val gptListener: GPTListener
) : ViewModel(), LifecycleObserver {

    /**
     * Set to true only after doInit returns inside the launched coroutine, so later ON_START
     * events skip the setup.
     */
    private var hasInitial = false

    /**
     * Empty until applyConversationInfo runs; only used in the error toast text.
     */
    private var aiName = ""

    private var gptViewModel: AIViewModel = ConversationGPTViewModel(gptListener)

    /**
     * The error callback switches to the main dispatcher before showing the toast and calling
     * onReset, so both UI calls run on the main thread whichever thread reports the error.
     */
    private var serverUtils: BaseServerUtils =
        DifyServerUtils(gptViewModel, object : OnGetDataListener {
            override fun onError() {
                MainScope().launch(Dispatchers.Main) {
                    Toast.makeText(mContext.get(), "哎呦，${aiName}走神了，一会就好！", Toast.LENGTH_SHORT)
                        .show()
                    gptListener.onReset()
                }
            }
        })

    init {
        // Registering here lets the annotated methods below receive the owner's events; the
        // lifecycle brings a new observer up to the owner's current state, so missed earlier
        // events are replayed.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    private fun onInit(activity: Activity) {
        if (hasInitial) {
            return
        }

        viewModelScope.launch(Dispatchers.Main) {
            gptViewModel.doInit(activity)
            hasInitial = true
        }
    }

    private fun bindActivity(activity: Activity) {
        gptViewModel.onStart(activity)
    }

    /**
     * Combines static data from the record (topic, core sentences, background, speakers) with the
     * live message list from serverUtils; evaluation is always left as an empty string.
     */
    fun buildConversationBean(conversationRecord: AIConversationRecord): AiConversationRootBean {
        val msgList = getMessages()
        val rootBean = AiConversationRootBean().apply {
            topic = AiConversationRootBean.Topic().apply {
                // conversation_id is turned into text, so a numeric id such as 42 becomes "42".
                conversationId = conversationRecord.topic.conversation_id.toString()
                description = conversationRecord.topic.description
                coreSentencesList =
                    conversationRecord.topic.core_sentences.map { coreSentence ->
                        val coreSentences = AiConversationRootBean.CoreSentences()
                        coreSentences.text = coreSentence.text
                        coreSentences
                    }
                this.topic = conversationRecord.topic.topic
            }
            evaluation = ""
            background_image = conversationRecord.background_image
            // Each GptMsg becomes one AiSentencesBean in the same order, with the role stored as
            // the enum constant's name.
            sentencesList = msgList.map { gptMsg ->
                AiSentencesBean().apply {
                    right = gptMsg.isRight
                    text = gptMsg.msg
                    judgement = gptMsg.judgment
                    audio = gptMsg.audioPath
                    role = gptMsg.role.name
                }
            }.toList()

            speakersList = conversationRecord.speakers.map { speakerInfo ->
                AiConversationRootBean.Speakers().apply {
                    avatar = speakerInfo.avatar
                    role = speakerInfo.role
                    nickname = speakerInfo.nickname
                }
            }
        }
        return rootBean
    }

    /**
     * Performs the same teardown as onDestroy, for callers that finish before the owner is
     * destroyed.
     */
    fun destroy() {
        gptViewModel.onDestroy()
        serverUtils.onCancel()
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    fun getMessages(): List<GptMsg> {
        return serverUtils.getConversationData()
    }

    fun getConversationId(): String {
        return serverUtils.getConversationId()
    }

    fun applyConversationInfo(bean: AiConversationInfoBean) {
        ChatSettings.setAppKey(bean.appKey)
        ChatSettings.setClosingRemark(bean.closingRemark)
        ChatSettings.setRounds(bean.rounds)
        ChatSettings.setPromptLanguage(bean.aiInfo.promptLanguage)

        // Joins the core words with "|": ["apple","pear"] first builds "apple|pear|", and the
        // trailing separator is then dropped to give "apple|pear"; an empty list gives "".
        val sbCoreword = StringBuilder()
        bean.coreWords.forEach {
            sbCoreword.append(it).append("|")
        }
        // Drop the trailing separator, if any
        if (sbCoreword.isNotEmpty()) {
            sbCoreword.replace(sbCoreword.length - 1, sbCoreword.length, "")
        }
        aiName = bean.aiInfo.name


        val sbCoresentence = StringBuilder()
        bean.coreSentences.forEach {
            sbCoresentence.append(it).append("|")
        }
        if (sbCoresentence.isNotEmpty()) {
            sbCoresentence.replace(
                sbCoresentence.length - 1,
                sbCoresentence.length,
                ""
            )
        }

        var userName = AppState.userName
        // When AppState has no usable name, the stored value under "UserInfo"/"user_name" is read
        // through SpUtils instead.
        if (userName.isNullOrBlank()) {
            userName = SpUtils.getString("UserInfo", "user_name")

        }
        LogUtil.d("ChatGPTViewModel", "获取用户昵称:${userName}")
        ChatSettings.setGptInfo(
            GptInfo(
                bean.topic,
                bean.description,
                sbCoreword.toString(),
                sbCoresentence.toString(),
                userName,
                bean.aiInfo.promptLanguage
            )
        )
    }

    fun isIdle(): Boolean {
        AiLogUtil.log(
            "ChatGPTViewModel",
            "!serverUtils.isGettingReply = ${!serverUtils.isGettingReply()} , gptViewModel.isPlayQueueEmpty() = ${gptViewModel.isPlayQueueEmpty()}"
        )
        // Idle means no reply is being fetched and nothing is waiting in the play queue; either
        // condition alone makes it false.
        return !serverUtils.isGettingReply() && gptViewModel.isPlayQueueEmpty()
    }

    fun isConversationEnded(): Boolean {
        return serverUtils.isEnd()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(owner: LifecycleOwner) {
        // The context is held weakly; if it has been cleared or is not an Activity, binding is
        // silently skipped.
        val activity = mContext.get() as? Activity
        if (activity != null) {
            bindActivity(activity)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
        gptViewModel.onDestroy()
        serverUtils.onCancel()
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(owner: LifecycleOwner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(owner: LifecycleOwner) {
        val activity = mContext.get() as? Activity
        // Same weak lookup as onCreate; initialisation runs only when an Activity is still
        // available.
        if (activity != null) {
            onInit(activity)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop(owner: LifecycleOwner) {
        gptViewModel.onStop()
    }

    /**
     * Cancels the current dialog, stops speech recognition with true, then clears the server
     * client's conversation state.
     */
    fun reset() {
        gptViewModel.cancelDialog()
        gptViewModel.stopAsr(true)
        serverUtils.reset()
    }

    fun sendMessage(
        message: String,
        audioPath: String,
        currentRound: Int
    ) {
        // Stops any speech still playing before the new message is sent.
        gptViewModel.stopTts()
        MainScope().launch {
            serverUtils.getMsg(
                message,
                audioPath,
                isLastRound = currentRound > ChatSettings.getRounds()
            )
        }
    }

    fun start(prompt: String, audioPath: String) {
        // The queue is switched on before the first request, and the request is flagged as the
        // start message.
        gptViewModel.setQueueEnabled(true)
        MainScope().launch {
            serverUtils.getMsg(prompt, audioPath, isSendStartMessage = true)
        }
    }

    fun stopAll() {
        // Clears the dialog queue and then starts speech recognition again.
        clearQueue()
        gptViewModel.startAsr()
    }

    fun enableQueue() {
        // Only stops speech recognition, passing false where reset passes true.
        gptViewModel.stopAsr(false)
    }

    fun clearQueue() {
        gptViewModel.cancelDialog()
    }
}
