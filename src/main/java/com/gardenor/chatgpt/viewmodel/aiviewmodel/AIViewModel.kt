/*
 * Abstract base for a voice-chat view model that holds a speech recogniser and a speech
 * synthesiser. Server replies arrive through the abstract onPlayText, onAllText and onDialogStream
 * hooks. It declares TTSListener, so playback callbacks are handled by its subclasses. Two flags
 * set from outside, the page's auto mode and the dialog's play queue, must both be true before a
 * finished playback is reported to the page.
 */
package com.gardenor.chatgpt.viewmodel.aiviewmodel

import android.content.Context
import com.gardenor.chatgpt.viewmodel.asr.TencentAsrUtils
import com.gardenor.chatgpt.viewmodel.tts.TTSListener
import com.gardenor.chatgpt.viewmodel.tts.TalkTTSUtils

/**
 * @desc：AI对话的viewModel基类：持有识别（ASR）和合成（TTS）；服务端的回复经 onPlayText/onAllText/onDialogStream 进来
 */
abstract class AIViewModel(val gptListener: GPTListener) : TTSListener {
    /**
     * Neither manager is assigned in this class. Every use here goes through a safe call, so a
     * null manager is tolerated.
     */
    protected var asrManager: TencentAsrUtils? = null
    protected var ttsManager: TalkTTSUtils? = null

    // 自动模式：对话页在前台期间为 true
    private var autoMode = false

    // 播放队列是否开启：对话开始后开启
    private var queueEnabled = false

    fun setAutoMode(enabled: Boolean) {
        autoMode = enabled
    }

    fun setQueueEnabled(enabled: Boolean) {
        queueEnabled = enabled
    }

    /**
     * 播放完成是否要告诉页面：对话进行中（队列已开启）且页面在自动模式
     */
    fun isPlayFinishEnabled(): Boolean {
        return autoMode && queueEnabled
    }

    fun isPlayQueueEmpty(): Boolean {
        // When no synthesiser exists yet, the queue counts as empty.
        return ttsManager?.isQueueEmpty() ?: true
    }

    abstract fun cancelDialog()

    abstract suspend fun doInit(context: Context)

    abstract fun onDestroy()

    abstract fun pauseAsr()

    abstract fun onStart(context: Context)

    abstract fun onStop()

    /**
     * 一段整句文本及其音频文件
     */
    abstract fun onAllText(msg: String, absolutePath: String)

    /**
     * 流式回复的文本片段
     */
    abstract fun onDialogStream(msg: String, isFinish: Boolean, chatID: String)

    /**
     * 要朗读的一句回复
     */
    abstract fun onPlayText(msg: String, isFinish: Boolean, chatID: String)

    abstract fun startAsr()

    abstract fun stopAsr(isAuto: Boolean)

    fun stopTts() {
        // Stops playback only and leaves both flags and the recogniser untouched. It does nothing
        // while ttsManager is null.
        ttsManager?.stop()
    }
}
