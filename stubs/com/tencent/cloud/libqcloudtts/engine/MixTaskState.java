// Stand-in for the Tencent Cloud TTS SDK's com.tencent.cloud.libqcloudtts.engine.MixTaskState (not served by the
// registry here): the mixed-mode task state; the stand-in keeps none.
package com.tencent.cloud.libqcloudtts.engine;

public class MixTaskState {
    public static void release() {
    }
}
