// Stand-in for the speech-recognition engine SDK (com.gardenor.asr, not served by any registry): a change of the engine's session state.
package com.gardenor.asr;

public class ASREngineStateEvent extends ASREngineEvent {
    private final ASREngineState state;

    public ASREngineStateEvent(ASREngineState state) {
        this.state = state;
    }

    public ASREngineState getState() {
        return state;
    }
}
