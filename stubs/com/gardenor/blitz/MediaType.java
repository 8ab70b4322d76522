// Stand-in for the live media SDK (com.gardenor.blitz, not served by any registry): the kinds of media.
package com.gardenor.blitz;

public enum MediaType {
    MediaType_Audio,
    MediaType_Video
}
