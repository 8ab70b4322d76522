/*
 * Creates the ChatSettings save directory when it is absent, then an empty .wav file in it named
 * by the current time in milliseconds, logging whether each creation succeeded.
 */
package com.gardenor.chatgpt.util

import com.tencent.aai.log.AAILogger
import settings.ChatSettings
import java.io.File
import java.io.IOException

object AudioFileCreator {
    /**
     * 创建录音文件
     */
    fun createAudioFile(): File {
        val file = File(ChatSettings.getSavePath())
        if (!file.exists()) {
            val mkdirs = file.mkdirs()
            if (mkdirs) {
                AAILogger.info("", "创建文件夹成功")
            } else {
                AAILogger.info("", "创建文件夹失败")
            }
        }
        // Example: 1700000000000.wav; two calls within one millisecond share a name, and the
        // exists check below then leaves that file untouched.
        val audioFileName = System.currentTimeMillis().toString() + ".wav"
        val audioFile = File(file, audioFileName)
        if (!audioFile.exists()) {
            try {
                val newFile = audioFile.createNewFile()
                if (newFile) {
                    AAILogger.info("", "创建文件成功")
                } else {
                    AAILogger.info("", "创建文件失败")
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Returned even when directory or file creation failed.
        return audioFile
    }
}
