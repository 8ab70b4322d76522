// Stand-in for the live media SDK (com.gardenor.blitz, not served by any registry): the first audio of a user.
package com.gardenor.blitz;

public class EngineFirstAudioEvent extends EngineEvent {
    private String userId;

    public String getUserId() {
        return userId;
    }
}
