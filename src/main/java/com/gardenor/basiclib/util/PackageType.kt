/*
 * Tells the kid build apart from other builds by comparing the application's package name with a
 * fixed constant.
 */
package com.gardenor.basiclib.util

import android.content.Context

class PackageType {
    companion object PackageTypeChecker {
        const val PACKAGE_TYPE_KID = "com.gardenor.kid"
        const val PACKAGE_TYPE_ADULT = "com.gardenor.adult"

        fun isKidApp(context: Context?) : Boolean{
            // A null context counts as not the kid app.
            return if (context == null) false else PACKAGE_TYPE_KID == context.applicationContext.packageName
        }
    }
}
