/*
 * Starts the conversation screen's coroutines in the scope the activity passes in, so cancelling
 * that scope ends all of them.
 */
package com.gardenor.chatgpt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * AiConversationActivity 的协程：状态交给 StateCollector 分发，直到 scope 结束。
 */
fun collectStates(scope: CoroutineScope, states: StateFlow<AiConversationState>, activity: AiConversationActivity): Job {
    // Collecting a StateFlow never completes, so this job runs until the scope is cancelled.
    return scope.launch { states.collect(StateCollector(activity)) }
}

/**
 * 进入生成报告
 */
fun launchReporting(scope: CoroutineScope, activity: AiConversationActivity): Job {
    return scope.launch { updateStateToReporting(activity) }
}

/**
 * delayMillis 后执行 action；取消返回的 Job 即不再执行
 */
fun runLater(scope: CoroutineScope, delayMillis: Long, action: Runnable): Job {
    return scope.launch {
        delay(delayMillis)
        action.run()
    }
}
