/*
 * Package-private static settings read by the engine: user id, log path and VAD values. The seek
 * of 60 units of 10 ms means 600 ms of silence.
 */
package com.gardenor.asr;

/**
 * 评测引擎的公共配置（用户id、日志目录、vad参数）
 */
class ASRCoreConfig {

    private static String userId = "";
    private static String logPath = "";
    //vad静音检测时长（单位10ms）
    private static int vadSeek = 60;
    //参考文本长度
    private static int vadRefLength = 0;

    static String getUserId() {
        return userId;
    }

    static String getLogPath() {
        return logPath;
    }

    static int getVadSeek() {
        return vadSeek;
    }

    static int getVadRefLength() {
        return vadRefLength;
    }
}
