// Stand-in for the live media SDK (com.gardenor.blitz, not served by any registry): a live stream event of a user.
package com.gardenor.blitz;

public class EngineLiveEvent extends EngineEvent {
    private LiveEvent event;
    private String userId;

    public LiveEvent getEvent() {
        return event;
    }

    public String getUserId() {
        return userId;
    }
}
