/*
 * Loads the blocks of a paid-course home page: top banner, schedule, learning-plan card,
 * recommended picture books and module list. Each suspend function moves to Dispatchers.IO around
 * one blocking request. The functions share no state, so they can run in any order or
 * concurrently. Most use the older helpers that return BizResponse.
 */
package com.gardenor.course.schedule.repo

import app.classroom.AppState
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository
import com.gardenor.basiclib.common.utils.ApiConfig
import com.gardenor.course.bean.ExpClassBanner
import com.gardenor.course.bean.PayCourseClassRes
import com.gardenor.course.bean.PayCourseModulesRes
import com.gardenor.course.bean.PayCoursePlanBook
import com.gardenor.course.bean.RecPicBookRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.gardenor.basiclib.network.resp.ApiBookResult
import com.gardenor.basiclib.network.resp.BizResponse

class PayCourseRepo : AbsRepository() {

    // 活动banner位
    suspend fun getBannerData(): BizResponse<ExpClassBanner?>? {
        return withContext(Dispatchers.IO) {
            val url = ApiConfig.BASE_URL + "/PayHomepage/getTopBannerData"

            postRequestSyncOld(url, null, ExpClassBanner::class.java)
        }
    }

    /**
     * 获取课表数据
     */
    suspend fun getCourseData(): BizResponse<PayCourseClassRes?>? {
        return withContext(Dispatchers.IO) {
            val url = ApiConfig.BASE_URL + "/PayHomepage/schedule"
            postRequestSyncOld(url, null, PayCourseClassRes::class.java)
        }
    }

    /**
     * 获取学习计划首页卡片数据
     */
    suspend fun getPlanBookData(): BizResponse<PayCoursePlanBook>? {
        return withContext(Dispatchers.IO) {
            val url =
                ApiConfig.BASE_URL + "/platform_gateway/userprofile/v1/student/learning_plan/query_home_card_info"
            val map = hashMapOf<String, String>()
            // The student id and app key are read from AppState at call time, so the card matches
            // whichever user is current when the function runs.
            map["stu_id"] = AppState.userId
            map["appkey"] = AppState.JUNIOR_APP

            getRequestSyncOld(url, map, PayCoursePlanBook::class.java)
        }
    }

    /**
     * 获取推荐绘本列表
     */
    suspend fun getRecPicBookData(): ApiBookResult<RecPicBookRes?>? {
        return withContext(Dispatchers.IO) {
            val url =
                ApiConfig.BASE_URL + "/platform_gateway/userprofile/user_picbook/v1/query_recommend_list"
            // Only this call uses getRequestSync, so callers get an ApiBookResult rather than a
            // BizResponse.
            getRequestSync(url, null, RecPicBookRes::class.java)
        }
    }

    /**
     * 获取首页模块列表
     */
    suspend fun getRecommendData(): BizResponse<PayCourseModulesRes?>? {
        return withContext(Dispatchers.IO) {
            val url = ApiConfig.BASE_URL + "/PayHomepage/getModuleList"
            postRequestSyncOld(url, null, PayCourseModulesRes::class.java)
        }
    }
}
