// Stand-in for the live media SDK (com.gardenor.blitz, not served by any registry): a new live stream address.
package com.gardenor.blitz;

public class EngineLiveUrlUpdateEvent extends EngineEvent {
    private String url;

    public String getUrl() {
        return url;
    }
}
