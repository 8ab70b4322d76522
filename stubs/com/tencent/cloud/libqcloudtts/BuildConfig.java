// Stand-in for the Tencent Cloud TTS SDK's build flags com.tencent.cloud.libqcloudtts.BuildConfig (not served by
// the registry here): this stand-in is an online-only build (it has no offline engine).
package com.tencent.cloud.libqcloudtts;

public final class BuildConfig {
    public static final boolean IsOnline = true;
}
