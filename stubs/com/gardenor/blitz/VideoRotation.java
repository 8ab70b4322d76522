// Stand-in for the live media SDK (com.gardenor.blitz, not served by any registry): the video rotations.
package com.gardenor.blitz;

public enum VideoRotation {
    VideoRotation_Portrait,
    VideoRotation_LandscapeRight,
    VideoRotation_PortraitUpsideDown,
    VideoRotation_LandscapeLeft
}
