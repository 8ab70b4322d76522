package com.gardenor.chatgpt.viewmodel.tts

/**
 * 语音合成播放的回调
 */
interface TTSListener {
    /**
     * 有文本加入播放
     */
    fun onTTSPlay()

    /**
     * 开始播放
     */
    fun onTTSStartPlay()

    /**
     * 播放队列全部播完
     */
    fun onTTSPlayFinish()

    /**
     * 播放被停止
     */
    fun onTTSPlayStop()

    /**
     * 合成或播放失败
     */
    fun onTTSPlayError()
}
