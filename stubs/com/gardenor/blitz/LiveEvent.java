// Stand-in for the live media SDK (com.gardenor.blitz, not served by any registry): live stream events.
package com.gardenor.blitz;

public enum LiveEvent {
    LIVE_START,
    LIVE_FIRST_AUDIO,
    LIVE_FIRST_VIDEO,
    LIVE_STOP,
    LIVE_ERROR
}
