/*
 * Carries the conversation that uploadReport assembles before saving: the topic with its id, text
 * and core sentences, the background image and the speakers.
 */
package com.gardenor.chatgpt.data

/**
 * 一次情景对话的记录：主题（情景ID、描述、核心句型）、背景图和双方的说话人信息。
 */
class AIConversationRecord(
    val topic: Topic,
    val background_image: String,
    val speakers: List<Speaker>
) {
    class Topic(
        val conversation_id: Int,
        val topic: String,
        val description: String,
        val core_sentences: List<CoreSentence>
    )

    class CoreSentence(val text: String)

    class Speaker(val role: String, val nickname: String, val avatar: String)
}
