package com.gardenor.chatgpt.viewmodel.servers

/**
 * 发给对话服务的情景信息（Dify 的 inputs）：主题、描述、核心词汇和核心句型（"|" 分隔）、用户昵称、提示语言
 */
class GptInfo(
    val topic: String?,
    val description: String?,
    val coreWords: String,
    val coreSentences: String,
    val userName: String?,
    val promptLanguage: String?
)
