// Stand-in for the live media SDK (com.gardenor.blitz, not served by any registry): a user's audio level.
package com.gardenor.blitz;

public class EngineALREvent extends EngineEvent {
    private int level;
    private String userId;

    public int getLevel() {
        return level;
    }

    public String getUserId() {
        return userId;
    }
}
