/*
 * Callback contract through which engine events are delivered to handlers.
 */
package com.gardenor.sv;

public interface SVEngineEventHandler {
    void onSVEngineEvent(SVEngineEvent event);
}
