// Stand-in for the speech-recognition engine SDK (com.gardenor.asr, not served by any registry): the listener the engine reports to.
package com.gardenor.asr;

public interface ASREngineEventListener {
    void OnASREngineEvent(ASREngineEvent event);
}
