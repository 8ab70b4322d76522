// Stand-in for the live media SDK (com.gardenor.blitz, not served by any registry): the session modes.
package com.gardenor.blitz;

public enum AVMode {
    AV_MODE_REALTIME,
    AV_MODE_LIVE
}
