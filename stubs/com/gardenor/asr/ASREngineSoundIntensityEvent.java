// Stand-in for the speech-recognition engine SDK (com.gardenor.asr, not served by any registry): the microphone's loudness while recording.
package com.gardenor.asr;

public class ASREngineSoundIntensityEvent extends ASREngineEvent {
    private final double soundIntensity;

    public ASREngineSoundIntensityEvent(double soundIntensity) {
        this.soundIntensity = soundIntensity;
    }

    public double getSoundIntensity() {
        return soundIntensity;
    }
}
