/*
 * Suspend helper that moves the activity into the Reporting state.
 */
package com.gardenor.chatgpt

internal suspend fun updateStateToReporting(activity: AiConversationActivity) {
    activity.updateState(AiConversationState.Reporting)
}
