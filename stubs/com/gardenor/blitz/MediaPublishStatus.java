// Stand-in for the live media SDK (com.gardenor.blitz, not served by any registry): publishing started or stopped.
package com.gardenor.blitz;

public enum MediaPublishStatus {
    MediaPublishStatusStart,
    MediaPublishStatusStop
}
