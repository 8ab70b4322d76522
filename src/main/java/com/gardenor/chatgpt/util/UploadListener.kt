/*
 * Callback receiving the uploaded conversation list, or a token-fetch failure.
 */
package com.gardenor.chatgpt.util

import com.gardenor.chatgpt.data.GptMsg

interface UploadListener {
    fun onSuccess(message: MutableList<GptMsg>)
    fun onFailure()
}
