// Stand-in for the speech-recognition engine SDK (com.gardenor.asr, not served by any registry): what one recording evaluates and where it goes.
package com.gardenor.asr;

public class ASRRecordConfig {
    private final String courseId;
    private final int sceneType;
    private final String text;
    private final String savePath;
    private int stopTimeout;
    /** The evaluation kind SkEgnManager asks for; 3 is a sentence (sent.eval.pro). */
    private final int coreType = 3;

    public ASRRecordConfig(String courseId, int sceneType, String text, String savePath) {
        this.courseId = courseId;
        this.sceneType = sceneType;
        this.text = text;
        this.savePath = savePath;
    }

    public void setStopTimeout(int stopTimeout) {
        this.stopTimeout = stopTimeout;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getRefText() {
        return text;
    }

    public int getCoreType() {
        return coreType;
    }

    public int getSceneType() {
        return sceneType;
    }

    public String getSavePath() {
        return savePath;
    }

    /** Seconds the recording may last; 0: until stopped. */
    public int getStopTimeout() {
        return stopTimeout;
    }
}
