// Stand-in for the live video SDK's com.ycloud.live.YCConstant (not served by the registry here): the video
// scale modes the app names.
package com.ycloud.live;

public class YCConstant {

    public enum ScaleMode {
        FillParent
    }
}
