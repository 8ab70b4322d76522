// Stand-in for the live media SDK (com.gardenor.blitz, not served by any registry): the audio quality figures the engine fills in; nothing is measured, so they stay 0.
package com.gardenor.blitz;

public class MediaStatistics {
    private int audioServerRtt;
    private int audioServerUpPlr;
    private int audioServerDownPlr;

    public int getAudioServerRtt() {
        return audioServerRtt;
    }

    public int getAudioServerUpPlr() {
        return audioServerUpPlr;
    }

    public int getAudioServerDownPlr() {
        return audioServerDownPlr;
    }
}
