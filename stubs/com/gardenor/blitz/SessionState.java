// Stand-in for the live media SDK (com.gardenor.blitz, not served by any registry): the session states.
package com.gardenor.blitz;

public enum SessionState {
    SESSION_STATE_LOGINING,
    SESSION_STATE_ENTERED,
    SESSION_STATE_LEAVE,
    SESSION_STATE_ERROR
}
