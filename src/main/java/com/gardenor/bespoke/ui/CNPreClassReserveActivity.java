/*
 * Shows a bridged web page whose JSHandler decides how the page closes, while bridge messages
 * arrive over EventBus on the main thread. The top-left button asks the handler first and falls
 * back to web history.
 */
package com.gardenor.bespoke.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.hybird.GuideACActivity;
import com.gardenor.hybird.bridge.JSHandler;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import bridge.BridgeMessage;

@Route(path = "/bespoke/CNPreClassReserve")
public class CNPreClassReserveActivity extends GuideACActivity {
    private JSHandler mJSHandler;

    @Override
    public void setupBridgeWebView() {
        mJSHandler = new JSHandler(getContext(), mWebView);
        setJsHandler(mJSHandler);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebBridgeEvent(BridgeMessage event) {
        if (event == null) {
            return;
        }

        // Only code 10003 closes the page; every other code is ignored here.
        if (event.code == 10003) {
            finish();
        }
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    protected void onTopLeftClicked() {
        // An exit confirmation wins over a direct finish. Web back navigation is used only when
        // the handler allows neither.
        if (mJSHandler != null && mJSHandler.shouldConfirmExit()) {
            mJSHandler.confirmExit(new JSHandler.JSHandlerCallback() {
                @Override
                public void onConfirm() {
                    finish();
                }
            }, false);
        } else if (mJSHandler != null && mJSHandler.canFinishDirectly()) {
            finish();
        } else {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        }
    }
}
