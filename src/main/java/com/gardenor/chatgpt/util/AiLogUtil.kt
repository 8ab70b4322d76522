/*
 * Forwards AI dialogue logs to LogUtil under the caller's tag. The debug-level names all map to
 * LogUtil.d and the error-level names to LogUtil.e, and logger returns this object.
 */
package com.gardenor.chatgpt.util

import com.gardenor.basiclib.common.utils.LogUtil

/**
 * AI 对话的日志，写到 LogUtil。
 */
object AiLogUtil {
    val logger: AiLogUtil
        get() = this

    fun log(tag: String, msg: String) {
        LogUtil.d(tag, msg)
    }

    fun d(tag: String, msg: String) {
        LogUtil.d(tag, msg)
    }

    fun e(tag: String, msg: String) {
        LogUtil.e(tag, msg)
    }

    fun logDebug(tag: String, msg: String) {
        LogUtil.d(tag, msg)
    }

    fun logError(tag: String, msg: String) {
        LogUtil.e(tag, msg)
    }
}
