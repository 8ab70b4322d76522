// Stand-in for the speech-recognition engine SDK (com.gardenor.asr, not served by any registry): base of the events the engine reports.
package com.gardenor.asr;

public class ASREngineEvent {
}
