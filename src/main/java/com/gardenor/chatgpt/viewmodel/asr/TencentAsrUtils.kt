/*
 * Runs one real-time speech recognition request at a time through the Tencent cloud AAI client,
 * and saves that request's raw microphone samples to a new audio file. initAsrClient must run
 * first; without a client, startAsrRecognize returns at once. Each start cancels the current
 * request, opens a fresh file, and then starts recognition with the two listener objects. The
 * state listener forwards volume, writes PCM data and closes the file when recording stops. The
 * result listener hands the recognised text and file path, or an error message, to the
 * ASRListener. After release, the client is null until initAsrClient runs again.
 */
package com.gardenor.chatgpt.viewmodel.asr

import android.content.Context
import com.gardenor.chatgpt.util.AiLogUtil
import com.gardenor.chatgpt.util.AudioFileCreator
import com.tencent.aai.AAIClient
import com.tencent.aai.exception.ClientException
import com.tencent.aai.exception.ServerException
import com.tencent.aai.listener.AudioRecognizeResultListener
import com.tencent.aai.listener.AudioRecognizeStateListener
import com.tencent.aai.model.AudioRecognizeRequest
import java.io.File
import java.io.FileOutputStream

/**
 * 腾讯云实时语音识别：录音写入本句的录音文件，停止后回调识别出的文本。
 */
class TencentAsrUtils(private val listener: ASRListener) {
    companion object {
        const val TAG = "TencentAsrUtils"
    }

    private var aaiClient: AAIClient? = null
    private var request: AudioRecognizeRequest? = null
    private var audioFile: File? = null
    private var audioOut: FileOutputStream? = null

    private val stateListener = object : AudioRecognizeStateListener {
        override fun onStartRecord(request: AudioRecognizeRequest) {
            listener.onRecordStart()
        }

        override fun onStopRecord(request: AudioRecognizeRequest) {
            closeAudio()
        }

        override fun onVoiceVolume(request: AudioRecognizeRequest, volume: Int) {
            listener.onVolume(volume)
        }

        override fun onNextAudioData(audioData: ShortArray, readBufferLength: Int) {
            // 16位小端 PCM 写入录音文件
            val bytes = ByteArray(readBufferLength * 2)
            for (i in 0 until readBufferLength) {
                // The low byte is written first, then the high byte, so the sample 0x1234 is
                // written as 0x34 followed by 0x12.
                bytes[i * 2] = (audioData[i].toInt() and 0xff).toByte()
                bytes[i * 2 + 1] = (audioData[i].toInt() shr 8 and 0xff).toByte()
            }
            // Data that arrives after closeAudio has cleared the stream is dropped.
            audioOut?.write(bytes)
        }
    }

    private val resultListener = object : AudioRecognizeResultListener {
        override fun onSuccess(request: AudioRecognizeRequest, result: String?) {
            // A null result becomes an empty string. The path is that of the file opened by the
            // latest start, or empty if there is none.
            listener.onAsrResult(result ?: "", audioFile?.absolutePath ?: "")
        }

        override fun onFailure(
            request: AudioRecognizeRequest,
            clientException: ClientException?,
            serverException: ServerException?,
            response: String?
        ) {
            // The message comes from the client exception first, then from the server exception,
            // then from the raw response.
            val message = clientException?.message ?: serverException?.message ?: response ?: ""
            AiLogUtil.e(TAG, "onFailure $message")
            listener.onAsrError(message)
        }
    }

    fun initAsrClient(context: Context) {
        if (aaiClient == null) {
            aaiClient = AAIClient(context)
        }
    }

    fun startAsrRecognize() {
        val client = aaiClient ?: return
        // Cancels any request still running and discards its recognition, so only the newest
        // request is tracked.
        stopDialog(true)
        val file = AudioFileCreator.createAudioFile()
        audioFile = file
        // Samples from onNextAudioData are appended to this stream until closeAudio runs.
        audioOut = FileOutputStream(file)
        val newRequest = AudioRecognizeRequest()
        request = newRequest
        AiLogUtil.d(TAG, "startAsrRecognize ${newRequest.requestId}")
        client.startAudioRecognize(newRequest, resultListener, stateListener)
    }

    /**
     * @param isAuto true 时放弃本句录音，不识别；false 时结束录音并识别
     */
    fun stopDialog(isAuto: Boolean) {
        // Clearing request before calling the client makes later calls return at once until a new
        // start, so pause, release and start can each call this in turn.
        val current = request ?: return
        request = null
        if (isAuto) {
            // Cancel drops the recording without a result. Stop ends recording and lets the client
            // deliver the recognised text to resultListener.
            aaiClient?.cancelAudioRecognize(current.requestId)
        } else {
            aaiClient?.stopAudioRecognize(current.requestId)
        }
    }

    fun pause() {
        stopDialog(true)
    }

    fun release() {
        stopDialog(true)
        // Closes the file directly as well as through onStopRecord. A second close is harmless
        // because closeAudio nulls the stream.
        closeAudio()
        aaiClient?.release()
        // Cleared so that a later initAsrClient builds a new client.
        aaiClient = null
    }

    private fun closeAudio() {
        try {
            audioOut?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Close failures are only printed; the stream reference is dropped either way.
        audioOut = null
    }
}
