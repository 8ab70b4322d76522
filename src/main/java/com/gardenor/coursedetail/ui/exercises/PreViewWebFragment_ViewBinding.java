/*
 * Binds and clears the fragment's two view fields. The constructor looks up the progress bar and
 * web view by id in the given root view, and unbind sets both to null so the fragment keeps no
 * view references.
 */
package com.gardenor.coursedetail.ui.exercises;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.gardenor.hybird.AppResources;

public class PreViewWebFragment_ViewBinding implements Unbinder {

    private PreViewWebFragment target;

    @UiThread
    public PreViewWebFragment_ViewBinding(PreViewWebFragment target, View source) {
        this.target = target;

        // The field description appears in the error raised if the required view is missing or of
        // the wrong type.
        target.mProgressBar = Utils.findRequiredViewAsType(source, AppResources.id.progress_bar, "field 'mProgressBar'",
                ProgressBar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, AppResources.id.web_view_container, "field 'mWebView'",
                BridgeWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PreViewWebFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of silently repeating.
        this.target = null;

        target.mProgressBar = null;
        target.mWebView = null;
    }
}
