// Stand-in for the live media SDK (com.gardenor.blitz, not served by any registry): a user starts or stops publishing audio or video.
package com.gardenor.blitz;

public class EngineMediaPublishStatusEvent extends EngineEvent {
    private String userId;
    private boolean actv;
    private MediaPublishStatus action;
    private MediaType type;

    public String getUserId() {
        return userId;
    }

    public boolean getActv() {
        return actv;
    }

    public MediaPublishStatus getAction() {
        return action;
    }

    public MediaType getType() {
        return type;
    }
}
