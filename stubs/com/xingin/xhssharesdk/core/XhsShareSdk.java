// Stand-in for the Xiaohongshu share SDK's com.xingin.xhssharesdk.core.XhsShareSdk (not served by the registry
// here): no Xiaohongshu app to hand the note to, so no share session is opened (null).
package com.xingin.xhssharesdk.core;

import android.content.Context;

import com.xingin.xhssharesdk.model.sharedata.XhsNote;

public class XhsShareSdk {

    public static String shareNote(Context context, XhsNote note) {
        return null;
    }
}
