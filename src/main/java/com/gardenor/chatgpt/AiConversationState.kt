package com.gardenor.chatgpt

/**
 * 情景对话页的状态，由 StateCollector 分发到页面
 */
enum class AiConversationState {
    /** 情景介绍页，还没开始 */
    Idle,

    /** 重新开始：回到介绍页 */
    Reset,

    /** 等待 AI 回复 */
    WaitingResponse,

    /** AI 在说（朗读回复） */
    AiSpeaking,

    /** 轮到用户：可以点录音 */
    Recording,

    /** 用户正在说（录音中） */
    Speaking,

    /** 显示参考语句，用户可直接发送 */
    Suggestion,

    /** 回到普通消息样式 */
    TextStyle,

    /** 对话结束 */
    Ended,

    /** 生成报告 */
    Reporting
}
