/*
 * Posts a page number to the schedule lessons endpoint and relays the raw response string, or the
 * error text, to an optional callback.
 */
package com.gardenor.course.schedule.repo

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository
import com.gardenor.basiclib.common.utils.ApiConfig
import com.gardenor.basiclib.network.callback.BizCallback3

class MoreLessonRepo : AbsRepository() {

    fun loadMoreLessons(page: Int, callback: DataCallBack<String>?) {
        val url = ApiConfig.BASE_URL + "/Schedule/getMoreMyLessons"
        val map = hashMapOf<String, String>()
        map["page"] = page.toString()
        postRequest(url, map, object : BizCallback3() {
            override fun onSuccessBiz(response: String?) {
                callback?.onSuc(response)
            }

            // The numeric error code is dropped, so only the info text reaches the caller, and a
            // null callback discards both outcomes.
            override fun onErrorBiz(code: Int, info: String?) {
                callback?.onError(info)
            }
        })
    }
}
