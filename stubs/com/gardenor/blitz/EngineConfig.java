// Stand-in for the live media SDK (com.gardenor.blitz, not served by any registry): the settings the engine is initialised with.
package com.gardenor.blitz;

public class EngineConfig {
    private String trace;
    private String userId;
    private String lbs;

    public void setTrace(String trace) {
        this.trace = trace;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLbs(String lbs) {
        this.lbs = lbs;
    }
}
