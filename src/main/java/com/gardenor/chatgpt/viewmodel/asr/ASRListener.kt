package com.gardenor.chatgpt.viewmodel.asr

/**
 * 语音识别（录音）的回调，都在主线程
 */
interface ASRListener {
    /**
     * 开始录音
     */
    fun onRecordStart()

    /**
     * 录音音量
     */
    fun onVolume(volume: Int)

    /**
     * 识别完成
     * @param text 识别出的文本
     * @param audioPath 本句录音文件
     */
    fun onAsrResult(text: String, audioPath: String)

    /**
     * 识别失败（录音已停止）
     */
    fun onAsrError(message: String)
}
