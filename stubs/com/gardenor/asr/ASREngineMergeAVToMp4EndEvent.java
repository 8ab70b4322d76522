// Stand-in for the speech-recognition engine SDK (com.gardenor.asr, not served by any registry): the end of an audio/video merge.
package com.gardenor.asr;

public class ASREngineMergeAVToMp4EndEvent extends ASREngineEvent {
    private final int code;
    private final String outputPath;

    public ASREngineMergeAVToMp4EndEvent(int code, String outputPath) {
        this.code = code;
        this.outputPath = outputPath;
    }

    public int getCode() {
        return code;
    }

    public String getOutputPath() {
        return outputPath;
    }
}
