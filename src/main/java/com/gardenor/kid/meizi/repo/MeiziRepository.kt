/*
 * Fetches one page of the picture list through the base class's GET helper and passes the outcome
 * on to a DataCallBack.
 */
package com.gardenor.kid.meizi.repo

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository
import com.gardenor.basiclib.common.utils.ApiConfig
import com.gardenor.basiclib.network.callback.BizCallback
import com.gardenor.kid.meizi.bean.MeiziResp

class MeiziRepository : AbsRepository() {

    /**
     * 按页取图片列表，页码从 1 开始
     */
    fun loadData(page: Int, callback: DataCallBack<MeiziResp>) {
        val url = ApiConfig.BASE_URL + "/Meizi/getList"
        val map = hashMapOf<String, String>()
        // Sent as a string query value; for example, page 2 becomes "2".
        map["page"] = page.toString()
        getRequest(url, map, object : BizCallback<MeiziResp>() {
            override fun onSuccessBiz(resp: MeiziResp?) {
                // resp may be null and is passed on unchanged.
                callback.onSuc(resp)
            }

            override fun onErrorBiz(code: Int, msg: String?) {
                // Only the message is forwarded; the numeric error code is dropped.
                callback.onError(msg)
            }
        })
    }
}
