// Stand-in for Tencent VasDolly's com.tencent.vasdolly.helper.ChannelReaderUtil (not served by the registry
// here), which reads the channel name written into the APK's signing block at packaging time. This build
// writes none, so there is no channel to read.
package com.tencent.vasdolly.helper;

import android.content.Context;

public class ChannelReaderUtil {

    public static String getChannel(Context context) {
        return null;
    }
}
