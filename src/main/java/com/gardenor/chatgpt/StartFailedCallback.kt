/*
 * Handles the buttons of the permission settings dialog: the first exits the app through the
 * application context, and the second only shows a short failure toast on the activity.
 */
package com.gardenor.chatgpt

import android.widget.Toast
import com.gardenor.basiclib.common.utils.AppExitUtil
import com.gardenor.basiclib.common.utils.AppInfoUtils
import com.gardenor.basiclib.util.PermissionUtil

class StartFailedCallback(val activity: AiConversationActivity) :
    PermissionUtil.TwoButtonCallback {
    override fun btn1Onclick() {
        AppExitUtil.exitApp(AppInfoUtils.getAppContext())
    }

    override fun btn2Onclick() {
        Toast.makeText(activity, "启动失败", Toast.LENGTH_SHORT).show()
    }
}
