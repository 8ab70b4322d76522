/*
 * A process-wide singleton that holds the current conversation's settings in memory, with
 * empty-string or zero defaults. The string setters turn null into an empty string, so their
 * getters never return null, while gptInfo stays null until it is set. The cache and temp paths
 * are built under getSavePath on each call, and no directory is created here.
 */
package settings

import com.gardenor.basiclib.common.utils.AppInfoUtils
import com.gardenor.chatgpt.viewmodel.servers.GptInfo
import java.io.File

/**
 * 情景对话的设置：会话信息（AiConversationInfoBean 带来的 app key、轮数、结束白、提示语言、主题信息）
 * 及录音、合成音频的存放位置。
 */
object ChatSettings {
    private var appKey = ""
    private var closingRemark = ""
    private var rounds = 0
    private var promptLanguage = ""
    private var gptInfo: GptInfo? = null

    fun setAppKey(key: String?) {
        appKey = key ?: ""
    }

    fun getAppKey(): String = appKey

    fun setClosingRemark(remark: String?) {
        closingRemark = remark ?: ""
    }

    fun getClosingRemark(): String = closingRemark

    /**
     * The count is stored as given with no range check, so zero or negative values pass through.
     */
    fun setRounds(count: Int) {
        rounds = count
    }

    fun getRounds(): Int = rounds

    fun setPromptLanguage(language: String?) {
        promptLanguage = language ?: ""
    }

    fun getPromptLanguage(): String = promptLanguage

    fun setGptInfo(info: GptInfo) {
        gptInfo = info
    }

    fun getGptInfo(): GptInfo? = gptInfo

    /**
     * 录音及合成音频的保存目录（应用缓存下的 gpt）
     */
    fun getSavePath(): String = File(AppInfoUtils.getAppContext().cacheDir, "gpt").absolutePath

    fun cacheFilePath(): String = File(getSavePath(), "cache").absolutePath

    fun tempFilePath(): String = File(getSavePath(), "temp").absolutePath
}
