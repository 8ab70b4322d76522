/*
 * Looks up the progress bar and web view by id in a root view and assigns them to the fragment;
 * unbind clears both fields again. findRequiredViewAsType fails if either view is missing or of
 * the wrong type.
 */
package com.gardenor.hybird;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public class WebViewFragment_ViewBinding implements Unbinder {
    private WebViewFragment target;

    @Keep
    public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
        this.target = target;

        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view_container, "field 'mWebView'", BridgeWebView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WebViewFragment target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgressBar = null;
        target.mWebView = null;
    }
}
