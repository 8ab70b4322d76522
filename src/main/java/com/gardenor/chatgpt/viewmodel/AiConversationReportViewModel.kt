/*
 * Loads one conversation record through the repository and exposes it as LiveData for an observing
 * view, alongside the page state inherited from AbsViewModel.
 */
package com.gardenor.chatgpt.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel
import com.gardenor.basiclib.baseui.mvvm.state.PageState
import com.gardenor.chatgpt.data.AiConversationRootBean
import com.gardenor.chatgpt.repo.AiConversationRecordRepository

class AiConversationReportViewModel: AbsViewModel() {

    private val repository = AiConversationRecordRepository()

    var aiConversationReportData = MutableLiveData<AiConversationRootBean?>()

    /**
     * On success it posts SUCCESS_STATE and then the bean. On failure it posts ERROR_STATE and
     * null, and the error text is dropped. Both paths use postValue, so the callback may arrive on
     * any thread.
     */
    fun loadConversation(conversationId: String) {

        repository.getConversationRecord(conversationId, object :DataCallBack<AiConversationRootBean>{
            override fun onSuc(bean: AiConversationRootBean) {
                loadState.postValue(PageState.SUCCESS_STATE)
                aiConversationReportData.postValue(bean)
            }

            override fun onError(error: String) {
                loadState.postValue(PageState.ERROR_STATE)
                aiConversationReportData.postValue(null)
            }

        })
    }


    companion object{
        const val TAG = "AiConversationReportViewModel"
    }


}
