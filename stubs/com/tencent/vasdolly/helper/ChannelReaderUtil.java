package com.tencent.vasdolly.helper;

import android.content.Context;

/**
 * Stand-in for VasDolly's ChannelReaderUtil (reads the channel written into the APK's signing block; not served by
 * Maven Central). There is no signed APK here, so no channel is found: null, as the library answers for an APK
 * without one.
 */
public class ChannelReaderUtil {

    public static String getChannel(Context context) {
        return null;
    }
}
