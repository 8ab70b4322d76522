// Stand-in for the speech-recognition engine SDK (com.gardenor.asr, not served by any registry): the outcome of one evaluation; code 0 is success.
package com.gardenor.asr;

public class ASREngineResultEvent extends ASREngineEvent {
    private final int code;
    private final int type;
    private final int overall;
    private final String result;

    public ASREngineResultEvent(int code, int type, int overall, String result) {
        this.code = code;
        this.type = type;
        this.overall = overall;
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public int getType() {
        return type;
    }

    public int getOverall() {
        return overall;
    }

    public String getResult() {
        return result;
    }
}
