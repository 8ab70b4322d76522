/*
 * Passes a loaded conversation info into the activity. On success it switches to the main thread,
 * fills in the situational introduction, and then hands the same bean to the view model. Errors
 * are either ignored or left to the interface default.
 */
package com.gardenor.chatgpt

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.chatgpt.data.AiConversationInfoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class ConversationInfoCallback(private val activity: AiConversationActivity) :
    DataCallBack<AiConversationInfoBean> {
    override fun onSuc(bean: AiConversationInfoBean) {
        MainScope().launch(Dispatchers.Main) {
            activity.initSituationalIntroduce(bean)
            activity.gptViewModel.applyConversationInfo(bean)
        }
    }

    override fun onError(message: String?) {

    }

    override fun onErrorWithCode(code: Int, message: String?) {
        super.onErrorWithCode(code, message)
    }
}
