/*
 * Handles a two-button dialog: the first button exits the app through the application context, and
 * the second does nothing.
 */
package com.gardenor.chatgpt

import com.gardenor.basiclib.common.utils.AppExitUtil
import com.gardenor.basiclib.common.utils.AppInfoUtils
import com.gardenor.basiclib.util.PermissionUtil

internal class OpenSettingsCallback : PermissionUtil.TwoButtonCallback {
    override fun btn1Onclick() {
        AppExitUtil.exitApp(AppInfoUtils.getAppContext())
    }

    override fun btn2Onclick() {
    }
}
