/*
 * Connects a Tencent-based speech recognizer and a talk TTS player to the shared AIViewModel base,
 * and passes their events on to the GPTListener. The recognizer reports to the listener directly.
 * The TTS player reports to this view model, so playback events go through the overrides below
 * before reaching the listener. onStart turns auto mode on and onStop cancels the current dialog.
 * onDestroy turns auto mode off, releases both managers and marks the cache and temp files for
 * deletion at exit.
 */
package com.gardenor.chatgpt.viewmodel.aiviewmodel

import android.content.Context
import com.gardenor.chatgpt.util.AiLogUtil
import com.gardenor.chatgpt.viewmodel.asr.TencentAsrUtils
import com.gardenor.chatgpt.viewmodel.tts.TalkTTSUtils
import settings.ChatSettings
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.io.File

/**
 * @desc：普通AI对话GPT的viewModel
 */
class ConversationGPTViewModel(mGPTListener: GPTListener) : AIViewModel(mGPTListener) {
    companion object {
        const val TAG = "ConversationGPTViewModel"
    }

    init {
        asrManager = TencentAsrUtils(mGPTListener)
        ttsManager = TalkTTSUtils(this)
    }

    override fun cancelDialog() {
        AiLogUtil.d(TAG, "cancelDialog")
        // Cancelling always passes true for isAuto, the same flag that stopAsr otherwise takes
        // from its caller.
        asrManager?.stopDialog(true)
        ttsManager?.stop()
    }

    override suspend fun doInit(context: Context) {
        asrManager?.initAsrClient(context)
        ttsManager?.init(context)
    }

    override fun onDestroy() {
        AiLogUtil.d(TAG, "onDestroy")
        setAutoMode(false)
        asrManager?.release()
        ttsManager?.release()
        // Deletion is queued as a MainScope coroutine, so it runs after onDestroy returns rather
        // than inline.
        MainScope().launch {
            File(ChatSettings.cacheFilePath()).deleteOnExit()
            File(ChatSettings.tempFilePath()).deleteOnExit()
        }
    }

    override fun pauseAsr() {
        asrManager?.pause()
    }

    override fun onStart(context: Context) {
        setAutoMode(true)
    }

    override fun onStop() {
        AiLogUtil.d(TAG, "onStop")
        cancelDialog()
    }

    override fun onAllText(msg: String, absolutePath: String) {
        // 具体业务定制
        ttsManager?.addAllText(msg, absolutePath)
    }

    override fun onDialogStream(msg: String, isFinish: Boolean, chatID: String) {
        // 具体业务定制
    }

    override fun onPlayText(msg: String, isFinish: Boolean, chatID: String) {
        AiLogUtil.d(TAG, "onPlayText $msg")
        // For example, "hello" is queued and the listener gets onTTSPlay, while "a#b" is skipped
        // with no listener call.
        if (msg.indexOf('#') == -1) {
            // 不包含#的文本才进行播放
            ttsManager?.addText(msg)
            gptListener.onTTSPlay()
        }
    }

    override fun onTTSPlay() {
        AiLogUtil.d(TAG, "onTTSPlay")
        gptListener.onTTSPlay()
    }

    override fun onTTSPlayError() {
        AiLogUtil.e(TAG, "onTTSPlayError")
        gptListener.onTTSPlayError()
    }

    override fun onTTSPlayFinish() {
        AiLogUtil.d(TAG, "onTTSPlayFinish")
        // Finish is forwarded only when the base class's isPlayFinishEnabled allows it, whereas
        // stop, error and start events are always forwarded.
        if (isPlayFinishEnabled()) {
            gptListener.onTTSPlayFinish()
        }
    }

    override fun onTTSPlayStop() {
        AiLogUtil.d(TAG, "onTTSPlayStop")
        gptListener.onTTSPlayStop()
    }

    override fun onTTSStartPlay() {
        AiLogUtil.d(TAG, "onTTSStartPlay")
        gptListener.onTTSStartPlay()
    }

    override fun startAsr() {
        AiLogUtil.d(TAG, "startAsr")
        asrManager?.startAsrRecognize()
    }

    override fun stopAsr(isAuto: Boolean) {
        AiLogUtil.d(TAG, "stopAsr")
        asrManager?.stopDialog(isAuto)
    }
}
