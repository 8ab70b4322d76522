/*
 * Handles the storage-permission prompt for one conversation bean. The first button requests
 * WRITE_EXTERNAL_STORAGE and, if it is granted, starts the conversation with the bean's start
 * command. A refusal, or the second button, opens the settings dialog instead.
 */
package com.gardenor.chatgpt

import android.Manifest
import app.permission.PermissionHelper
import com.gardenor.basiclib.util.PermissionUtil
import com.gardenor.chatgpt.data.AiConversationInfoBean

class StoragePermissionCallback(
    private val activity: AiConversationActivity,
    private val bean: AiConversationInfoBean
) : PermissionUtil.TwoButtonCallback {
    override fun btn1Onclick() {
        PermissionHelper.request(
            activity,
            { _, results ->
                if (!results[0]) {
                    activity.showOpeninSettingDialog()
                } else {
                    // The state changes to WaitingResponse before start is called, so the waiting
                    // view is shown as the request begins.
                    activity.updateState(AiConversationState.WaitingResponse)
                    activity.gptViewModel.start(bean.startCommand, "")
                }
            },
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    override fun btn2Onclick() {
        activity.showOpeninSettingDialog()
    }
}
