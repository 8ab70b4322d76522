/*
 * Uploads each message's local audio to OSS one file at a time, replacing its audioPath with the
 * remote path. uploadConversation fetches a temporary token, stores it in the shared bean, then
 * starts uploadSounds at index 0. uploadSounds recurses through the list, moving on after a
 * success, a skip or three failures, and retrying the same index otherwise. The listener gets back
 * the same mutated list, in which skipped missing or failed files have an empty audioPath.
 */
package com.gardenor.chatgpt.util

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.logsdk.aliyun.oss.OssUploadTask
import com.gardenor.basiclib.logsdk.aliyun.oss.ResourceIds
import com.gardenor.chatgpt.data.GptMsg
import com.gardenor.chatgpt.data.OssTokenBean
import com.gardenor.chatgpt.repo.OssTokenRepo
import java.io.File
import java.util.Locale
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object ConversationDataUploadUtils {

    /**
     * Upload credentials, set by uploadConversation before uploadSounds runs and passed to each
     * upload.
     */
    var bean: ResourceIds? = null

    private fun uploadSounds(conversationData: MutableList<GptMsg>, onUploadListener: UploadListener, currentIndex: Int = 0, failTimes: Int = 0) {
        ChatLog.d("uploadSounds", "start uploadSounds totalSize = ${conversationData.size} , currentIndex = $currentIndex")

        // Also reached at once for an empty list.
        if (currentIndex >= conversationData.size) {
            onUploadListener.onSuccess(conversationData)
            return
        }

        // give up on this file after three failed attempts and move on
        if (failTimes > 2) {
            ChatLog.e("uploadSounds", "uploadSounds fail , path = ${conversationData[currentIndex].audioPath}")
            val audioFile = File(conversationData[currentIndex].audioPath)
            ChatLog.e("uploadSounds", "file is exists = ${audioFile.exists()} , file size = ${audioFile.length()}")
            // An empty path marks the message as having no uploaded audio.
            conversationData[currentIndex].audioPath = ""
            uploadSounds(conversationData, onUploadListener, currentIndex + 1, failTimes = 0)
            return
        }

        val uploadTask = OssUploadTask().apply {
            setOnEndListener { task, isSuc, errMsg ->
                MainScope().launch {
                    if (isSuc) {
                        conversationData[currentIndex].audioPath = task.mSavePath
                        uploadSounds(conversationData, onUploadListener, currentIndex + 1, failTimes = 0)
                        ChatLog.d("uploadSounds", "uploadSounds success , path = ${task.mSavePath}" + " , index = " + currentIndex)
                    } else {
                        // Retries the same index: failTimes goes 1, 2, 3, and the call with 3
                        // skips the file.
                        uploadSounds(conversationData, onUploadListener, currentIndex, failTimes + 1)
                    }
                }
            }
        }
        // Replaces every occurrence of "pcm" in the path, for example /a/1.pcm becomes /a/1.wav.
        val path = conversationData[currentIndex].audioPath.replace("pcm", "wav")
        // A path that already contains gpt/conversation counts as uploaded and is skipped
        // unchanged.
        if (path.indexOf("gpt/conversation") == -1) {
            uploadTask.mLocalPath = path
            val fileName = File(path).name
            // Builds a remote key such as gpt/conversation/1.wav.
            uploadTask.mSavePath = String.format(Locale.CHINA, "%s/%s", "gpt", "conversation/$fileName")
            if (File(path).exists()) uploadTask.upload(bean) else {
                conversationData[currentIndex].audioPath = ""
                uploadSounds(conversationData, onUploadListener, currentIndex + 1, failTimes = 0)
            }
        } else uploadSounds(conversationData, onUploadListener, currentIndex + 1, failTimes = 0)
    }

    /**
     * On token error only onFailure is called and nothing is uploaded.
     */
    fun uploadConversation(conversationData: MutableList<GptMsg>, onUploadListener: UploadListener) {
        OssTokenRepo().getToken(object : DataCallBack<OssTokenBean> {
            override fun onSuc(token: OssTokenBean?) {
                MainScope().launch {
                    bean = ResourceIds().apply {
                        // A null token leaves every credential field null.
                        accessKeyId = token?.access_key_id
                        endpoint = token?.endpoint
                        securityToken = token?.security_token
                        accessKeySecret = token?.access_key_secret
                        bucketName = token?.bucket_name
                        expiration = token?.expiration
                        requestId = token?.request_id
                    }
                    uploadSounds(conversationData, onUploadListener)
                }
            }

            override fun onError(e: String?) {
                onUploadListener.onFailure()
            }
        })
    }
}
