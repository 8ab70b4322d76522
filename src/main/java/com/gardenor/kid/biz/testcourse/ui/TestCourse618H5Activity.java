/*
 * Runs a purchase-detail web screen, routed at /course/h5pdd618, that lets a JSHandler decide how
 * the user leaves it. The hardware back key and the top-left button follow the same order. First,
 * user info is refreshed if flagged. Then the page is asked to confirm exit, the screen finishes
 * directly if allowed, or the web view steps back in its history. The back key passes true to
 * confirmExit and otherwise falls back to the base key handling. The top-left button passes false
 * and otherwise finishes.
 */
package com.gardenor.kid.biz.testcourse.ui;

import android.view.KeyEvent;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gardenor.hybird.bridge.JSHandler;
import com.gardenor.purchase.ui.PurchaseDetailActivity;

@Route(path = "/course/h5pdd618")
public class TestCourse618H5Activity extends PurchaseDetailActivity {
    /**
     * Set in setupBridgeWebView and null before it, so each exit check tests it first.
     */
    private JSHandler mJSHandler;

    @Override
    public void setupBridgeWebView() {
        mJSHandler = new JSHandler(getContext(), mWebView);
        setJsHandler(mJSHandler);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getRefreshUserInfo()) {
                refreshUserInfo();
            }

            // Confirmation comes first, and finish happens only in onConfirm. The flag here is
            // true, against false in onTopLeftClicked.
            if (mJSHandler != null && mJSHandler.shouldConfirmExit()) {
                mJSHandler.confirmExit(new JSHandler.JSHandlerCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }

                }, true);
                return true;
            } else if (mJSHandler != null && mJSHandler.canFinishDirectly()) {
                finish();
                return true;
            } else if (mWebView.canGoBack()) { // 返回h5上层界面
                mWebView.goBack();
                return true;
            }
        }
        // Other keys, and back when no branch above applies, go to the base class.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onTopLeftClicked() {
        if (getRefreshUserInfo()) {
            refreshUserInfo();
        }
        if (mJSHandler != null && mJSHandler.shouldConfirmExit()) {
            mJSHandler.confirmExit(new JSHandler.JSHandlerCallback() {
                @Override
                public void onConfirm() {
                    finish();
                }

            }, false);
            return;
        } else if (mJSHandler != null && mJSHandler.canFinishDirectly()) {
            finish();
            return;
        } else if (mWebView.canGoBack()) { // 返回h5上层界面
            mWebView.goBack();
            return;
        }
        // Unlike the back key, the button finishes when no other branch applies.
        finish();
    }
}
