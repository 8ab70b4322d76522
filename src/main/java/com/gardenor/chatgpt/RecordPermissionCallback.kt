/*
 * Handles the record-audio prompt. The first button requests RECORD_AUDIO. If that is denied, or
 * the second button is pressed, a settings dialog opens, and StartFailedCallback handles its
 * buttons.
 */
package com.gardenor.chatgpt

import android.Manifest
import android.os.Build
import androidx.annotation.RequiresApi
import app.permission.PermissionHelper
import com.gardenor.basiclib.util.PermissionUtil
import java.lang.ref.WeakReference

class RecordPermissionCallback(val activity: AiConversationActivity) :
    PermissionUtil.TwoButtonCallback {
    @RequiresApi(Build.VERSION_CODES.M)
    override fun btn1Onclick() {
        PermissionHelper.request(
            activity,
            { _, results ->
                if (!results[0]) {
                    // results[0] is the result for RECORD_AUDIO, the only permission requested
                    // here, so a refusal falls back to the settings dialog.
                    showOpenSettingsDialog()
                } else {
                    activity.gptViewModel.stopAll()
                }
            },
            Manifest.permission.RECORD_AUDIO
        )
    }

    override fun btn2Onclick() {
        showOpenSettingsDialog()
    }

    fun showOpenSettingsDialog() {
        val content = activity.getString(R.string.setting_permission_dialog_content)
        PermissionUtil.showSystemPermissionDialog(
            WeakReference(activity),
            content,
            false,
            StartFailedCallback(activity)
        )
    }
}
