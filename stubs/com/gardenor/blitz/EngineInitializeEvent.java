// Stand-in for the live media SDK (com.gardenor.blitz, not served by any registry): the answer to initialisation; code 0 is success.
package com.gardenor.blitz;

public class EngineInitializeEvent extends EngineEvent {
    private int code;

    public EngineInitializeEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
