/*
 * A new line counts as right with an empty judgment until set.
 */
package com.gardenor.chatgpt.data

/**
 * 对话中的一句：说话方、文本、录音（用户）或合成音频（AI）的路径，以及对用户句子的讲解和对错。
 */
class GptMsg(
    val role: Role,
    var msg: String,
    var audioPath: String = ""
) {
    enum class Role { AI, USER }

    var isRight = true

    var judgment = ""
}
