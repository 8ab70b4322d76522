package com.gardenor.chatgpt.viewmodel.aiviewmodel

import com.gardenor.chatgpt.viewmodel.asr.ASRListener
import com.gardenor.chatgpt.viewmodel.tts.TTSListener

/**
 * 相关ASR的回调
 */
interface GPTListener : ASRListener, TTSListener {

    /**
     * 流水添加的时候
     */
    fun onReset()

    /**
     * 讲解回调回来的时候
     * @param analysis 讲解显示的文字
     * @param isRight 讲解内容是否正确
     */
    fun onAnalysis(analysis: String, isRight: Boolean)

    /**
     * 参考语句回调回来的时候
     */
    fun onSuggestion(suggestions: List<String>, audioPath: String)
}
