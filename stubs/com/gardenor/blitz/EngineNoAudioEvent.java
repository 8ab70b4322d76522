// Stand-in for the live media SDK (com.gardenor.blitz, not served by any registry): no audio data arrives.
package com.gardenor.blitz;

public class EngineNoAudioEvent extends EngineEvent {
}
