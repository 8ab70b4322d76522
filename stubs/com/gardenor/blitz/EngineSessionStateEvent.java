// Stand-in for the live media SDK (com.gardenor.blitz, not served by any registry): a change of the session state.
package com.gardenor.blitz;

public class EngineSessionStateEvent extends EngineEvent {
    private SessionState oldState;
    private SessionState newState;

    public EngineSessionStateEvent(SessionState oldState, SessionState newState) {
        this.oldState = oldState;
        this.newState = newState;
    }

    public SessionState getOldState() {
        return oldState;
    }

    public SessionState getNewState() {
        return newState;
    }
}
