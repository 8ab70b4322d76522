// Stand-in for the speech-recognition engine SDK (com.gardenor.asr, not served by any registry): the answer to initialize; code 0 is success.
package com.gardenor.asr;

public class ASREngineInitializeEvent extends ASREngineEvent {
    private final int code;

    public ASREngineInitializeEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
