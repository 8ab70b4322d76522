/*
 * Loads one page from the repository and reports progress through the inherited load state:
 * loading before the request, then success or error when the callback fires.
 */
package com.gardenor.kid.meizi.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel
import com.gardenor.basiclib.baseui.mvvm.state.PageState
import com.gardenor.kid.meizi.bean.MeiziResp
import com.gardenor.kid.meizi.repo.MeiziRepository

class MeiziViewModel:AbsViewModel() {

    private val mRepository = MeiziRepository()

    val meiziData = MutableLiveData<MeiziResp>()

    fun loadData(page: Int) {
        loadState.value = PageState.LOADING_STATE
        mRepository.loadData(page, object : DataCallBack<MeiziResp> {
            override fun onSuc(data: MeiziResp?) {
                loadState.value = PageState.SUCCESS_STATE
                // Success is set before the data, and a null response is still posted, so
                // observers must accept null.
                meiziData.value = data
            }

            override fun onError(errMsg: String?) {
                loadState.value = PageState.ERROR_STATE
            }
        })
    }
}
