/*
 * Turns the activityTypeList array of a server response into ActivityItemBean entries in
 * personalizationList. parseRes is the only entry point, and it appends to whatever list the bean
 * already holds.
 */
package com.gardenor.bespoke.bean

import org.json.JSONArray
import org.json.JSONObject
import com.gardenor.basiclib.network.resp.BizResult

data class ActivityTypeListBean(@JvmField var personalizationList: MutableList<ActivityItemBean>? = null) : BizResult {

    override fun parseRes(res: JSONObject?) {
        if (res == null) {
            return
        }
        var prompt: JSONObject?
        var list: JSONArray? = res.optJSONArray("activityTypeList")
        // A missing array gives zero iterations.
        val len: Int = if (list == null) 0 else list.length()
        for (i in 0 until len) {
            // The list is created lazily on the first iteration, so a missing or empty array
            // leaves personalizationList null.
            if (null == personalizationList) {
                personalizationList = ArrayList(len)
            }
            // Array entries that are not objects are skipped, and absent fields become empty
            // strings.
            prompt = list?.optJSONObject(i) ?: continue
            var activityItemBean = ActivityItemBean()
            activityItemBean.activityShortName = prompt.optString("activityShortName", "")
            activityItemBean.activityCode = prompt.optString("activityCode", "")
            activityItemBean.activityName = prompt.optString("activityName", "")
            activityItemBean.startTime = prompt.optString("startTime", "") 
            activityItemBean.endTime = prompt.optString("endTime", "")  
            personalizationList?.add(activityItemBean)
        }
    }
}
