/*
 * Wraps the inflated record-button layout and keeps isRecording in step with the status icon's
 * selected state. The activity puts it into recording, feeds it volume levels and resets it
 * between turns.
 */
package com.gardenor.chatgpt.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding5.GptRecordViewBinding

/**
 * 录音按钮：中间是录音状态，外圈是录音进度，两边是随音量变化的声波。
 */
class ChatGptRecordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated with attach set, so the layout's views become children of this FrameLayout.
     */
    private val binding = GptRecordViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 录音中（已开始收音）
     */
    var isRecording = false
        private set

    fun startRecord() {
        isRecording = true
        binding.recordStatus.isSelected = true
    }

    fun setVolume(volume: Int) {
        binding.imgLeftWave.setVolume(volume)
        binding.imgRightWave.setVolume(volume)
    }

    fun setProgress(progress: Int) {
        binding.recordProgress.setProgress(progress)
    }

    /**
     * 回到未录音的样子
     */
    fun reset() {
        isRecording = false
        binding.recordStatus.isSelected = false
        // Clears progress to 0 and sets both waves to volume 0.
        binding.recordProgress.setProgress(0)
        setVolume(0)
    }
}
