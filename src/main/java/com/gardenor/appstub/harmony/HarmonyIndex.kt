/*
 * Holds page route constants, each formed by prefixing the shared group path with a page name.
 */
package com.gardenor.appstub.harmony

object HarmonyIndex {

    const val GROUP = "/harmony"

    const val CHINA_SMALL_CLASS_LIST = "$GROUP/ChinaSmallClassList"

    /**
     * AI伴学列表
     */
    const val ROUTE_AI_COURSE_LIST = "$GROUP/AiList"

    /**
     * Ai伴学套餐详情页
     */
    const val ROUTE_AI_COURSE_PACKAGE_DETAIL = "$GROUP/AiPackageDetail"
}
