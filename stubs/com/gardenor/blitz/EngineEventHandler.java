// Stand-in for the live media SDK (com.gardenor.blitz, not served by any registry): the handler the engine reports to.
package com.gardenor.blitz;

public interface EngineEventHandler {
    void onMediaEngineEvent(EngineEvent event);
}
