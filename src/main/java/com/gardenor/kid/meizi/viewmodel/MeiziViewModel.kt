package com.gardenor.kid.meizi.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.gardenor.baseui.mvvm.callback.OnResultCallback
import com.gardenor.baseui.mvvm.lifecycle.AbsViewModel
import com.gardenor.kid.meizi.bean.MeiziResp
import com.gardenor.kid.meizi.repo.MeiziRepository

class MeiziViewModel:AbsViewModel() {

    private val mRepository = MeiziRepository()

    val meiziData = MutableLiveData<MeiziResp>()

    fun loadData(page: Int) {
        // setValue must run on the main thread; the state goes network first, then success or
        // error.
        loadState.value = "state_net_work"
        mRepository.loadData(page, object : OnResultCallback<MeiziResp> {
            override fun onSuccess(data: MeiziResp?) {
                loadState.value = "state_success"
                meiziData.value = data
            }

            override fun onFailure(errMsg: String?) {
                // meiziData is left unchanged on failure, so observers keep the previous list.
                loadState.value = "state_error"
            }
        })
    }
}
