/*
 * Speaks AI replies in two ways. addText sends text to the TtsController singleton for cloud
 * synthesis, and addAllText queues an existing audio file on a TtsAudioPlayer that is built on
 * first use. pendingCount, together with the player's queue size, decides whether the queue is
 * empty; when a stop callback finds it empty, finish is reported as well. Callbacks are posted to
 * the main looper before they reach the TTSListener. init must run before addAllText, which
 * otherwise returns without queuing anything.
 */
package com.gardenor.chatgpt.viewmodel.tts

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.gardenor.chatgpt.player.TtsAudioPlayer
import com.gardenor.chatgpt.util.AiLogUtil
import com.tencent.cloud.libqcloudtts.TtsController
import com.tencent.cloud.libqcloudtts.TtsError
import com.tencent.cloud.libqcloudtts.TtsMode
import com.tencent.cloud.libqcloudtts.TtsResultListener
import com.tencent.cloud.libqcloudtts.MediaPlayer.QCloudPlayerCallback
import com.tencent.cloud.libqcloudtts.MediaPlayer.QPlayerError
import java.io.File

/**
 * AI 回复的朗读：文本交给腾讯云语音合成，整段音频文件交给 TtsAudioPlayer 播放；结果回调到 TTSListener（主线程）。
 */
class TalkTTSUtils(private val listener: TTSListener) {
    companion object {
        const val TAG = "TalkTTSUtils"
    }

    /**
     * Every callback goes through this handler, so TTSListener methods run on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private var context: Context? = null
    private var player: TtsAudioPlayer? = null

    // 已送去合成、还没有结果的句数
    private var pendingCount = 0

    private val ttsResultListener = TtsResultListener { error, _, text ->
        mainHandler.post {
            AiLogUtil.e(TAG, "synthesize error ${error?.code} : $text")
            // The guard keeps the count from going below zero when stop has already reset it.
            if (pendingCount > 0) {
                pendingCount--
            }
            listener.onTTSPlayError()
        }
    }

    private val playerCallback = object : QCloudPlayerCallback {
        override fun onTTSPlayStart() {
            mainHandler.post { listener.onTTSStartPlay() }
        }

        override fun onTTSPlayPause() {
        }

        override fun onTTSPlayResume() {
        }

        override fun onTTSPlayStop() {
            mainHandler.post {
                listener.onTTSPlayStop()
                // Checked after forwarding the stop, so finish is reported only when nothing is
                // pending and the player's queue is empty.
                if (isQueueEmpty()) {
                    listener.onTTSPlayFinish()
                }
            }
        }

        override fun onTTSPlayError(error: QPlayerError?) {
            mainHandler.post { listener.onTTSPlayError() }
        }

        override fun onTTSPlayProgress(currentString: String?, index: Int) {
        }
    }

    fun init(context: Context) {
        this.context = context.applicationContext
        // The controller gets the context passed in, while the stored copy is the application
        // context that the player later receives.
        TtsController.getInstance().init(context, TtsMode.ONLINE, ttsResultListener)
    }

    fun addText(text: String) {
        // Counted before synthesize, so an immediate error can undo it.
        pendingCount++
        val error: TtsError? = TtsController.getInstance().synthesize(text)
        if (error != null) {
            // 未初始化等，立即失败
            pendingCount--
            listener.onTTSPlayError()
        }
    }

    /**
     * 播放整段音频文件
     */
    fun addAllText(text: String, absolutePath: String) {
        // Without init there is no context, and the file is silently not queued.
        val ctx = context ?: return
        if (player == null) {
            player = TtsAudioPlayer(playerCallback, ctx)
        }
        player?.enqueueFile(File(absolutePath), text, "")
    }

    fun isQueueEmpty(): Boolean {
        // A player that does not exist yet counts as holding zero files.
        return pendingCount == 0 && (player?.queueSize ?: 0) == 0
    }

    fun stop() {
        // The count is reset before cancelling, so stop callbacks posted afterwards read zero
        // pending texts.
        pendingCount = 0
        TtsController.getInstance().cancel()
        player?.stop(true)
    }

    fun release() {
        stop()
        player?.destroy()
        player = null
        // Releases the controller through its static method, after the player has been destroyed
        // and cleared.
        TtsController.release()
    }
}
