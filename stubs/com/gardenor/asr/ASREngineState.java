// Stand-in for the speech-recognition engine SDK (com.gardenor.asr, not served by any registry): the engine's session states.
package com.gardenor.asr;

public enum ASREngineState {
    ENGINE_STATE_ENTERED,
    ENGINE_STATE_ERROR
}
