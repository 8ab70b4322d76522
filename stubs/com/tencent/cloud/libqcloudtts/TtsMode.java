// Stand-in for the Tencent Cloud TTS SDK's com.tencent.cloud.libqcloudtts.TtsMode (not served by the registry
// here): online, offline or mixed synthesis.
package com.tencent.cloud.libqcloudtts;

public enum TtsMode {
    ONLINE, OFFLINE, MIX
}
