// Stand-in for the Tencent X5 browser SDK's com.tencent.smtt.sdk.WebView (not served by the registry here).
// Without the X5 core the SDK falls back to the system web view; so does this stand-in.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;

public class WebView extends android.webkit.WebView {

    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
