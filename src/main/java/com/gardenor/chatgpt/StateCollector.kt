/*
 * Collects conversation states from a flow and turns each one into calls on the activity, logging
 * every value first. Each branch compares the state by equality, and a state not listed here only
 * gets the log line. Reset reloads the page before stopping the view model, and Reporting shows
 * the loading dialog before starting the upload.
 */
package com.gardenor.chatgpt

import android.view.View
import com.gardenor.chatgpt.util.AiLogUtil
import kotlinx.coroutines.flow.FlowCollector

/**
 * 状态分发。
 * @param activity [AiConversationActivity]
 */
class StateCollector(private val activity: AiConversationActivity) : FlowCollector<AiConversationState> {
    override suspend fun emit(value: AiConversationState) {
        AiLogUtil.logger.log("AiConversationActivity", "update currentState $value")

        if (value == AiConversationState.Reset) {
            activity.reloadPage()
            activity.gptViewModel.onStop(activity)
        } else if (value == AiConversationState.Speaking) {
            activity.userSpeakingView()
        } else if (value == AiConversationState.Reporting) {
            activity.showLoadingReportDialog()
            activity.uploadReport()
        } else if (value == AiConversationState.WaitingResponse) {
            activity.waitingAiResponseView()
        } else if (value == AiConversationState.Recording) {
            activity.userRecordView()
        } else if (value == AiConversationState.Suggestion) {
            // Suggestion switches messages to the suggestion style and swaps the record button for
            // the send zone. It resets the record view and cancels showSuggestion when it is set.
            activity.changeMessageStyle(true)

            activity.sendZone.visibility = View.VISIBLE
            activity.imgRecord.visibility = View.GONE
            activity.imgRecord.reset()

            activity.showSuggestion?.cancel()
        } else if (value == AiConversationState.TextStyle) {
            activity.changeMessageStyle(false)
        } else if (value == AiConversationState.Ended) {
            activity.conversationEnd()
        }
    }
}
