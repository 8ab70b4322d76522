package com.gardenor.kid.biz.testcourse.ui;

import android.view.KeyEvent;

import com.gardenor.kid.biz.course.unitreview.UnitReviewJsHandler;
import com.gardenor.kid.biz.course.unitreview.callback.OnBackHandledListener;
import com.gardenor.kid.biz.purchase.PurchaseDetailActivity;

/**
 * Web page screen. Both the back key and the top-left button let the page's JS handler handle back
 * first.
 */
public class TestCourse618H5Activity extends PurchaseDetailActivity {
    private UnitReviewJsHandler mJSHandler;

    @Override
    public void setupBridgeWebView() {
        // mJSHandler stays null until this runs. Until then both back paths skip straight to
        // WebView history.
        mJSHandler = new UnitReviewJsHandler(getContext(), mWebView);
        setJsHandler(mJSHandler);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Order: the JS interception, then a finish the JS asks for, then page history, then
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getRefreshUserInfo()) {
                refreshUserInfo();
            }

            if (mJSHandler != null && mJSHandler.interceptBack()) {
                // The key path passes true, while the top-left button passes false.
                mJSHandler.handleBack(new OnBackHandledListener() {
                    @Override
                    public void onFinish() {
                        finish();
                    }

                }, true);
                return true;
            } else if (mJSHandler != null && mJSHandler.shouldFinish()) {
                finish();
                return true;
            } else if (mWebView.canGoBack()) { // 返回h5上层界面
                mWebView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onTopLeftClicked() {
        if (getRefreshUserInfo()) {
            refreshUserInfo();
        }
        if (mJSHandler != null && mJSHandler.interceptBack()) {
            mJSHandler.handleBack(new OnBackHandledListener() {
                @Override
                public void onFinish() {
                    finish();
                }

            }, false);
            return;
        } else if (mJSHandler != null && mJSHandler.shouldFinish()) {
            finish();
            return;
        } else if (mWebView.canGoBack()) { // 返回h5上层界面
            mWebView.goBack();
            return;
        }
        // With nothing intercepted and no history, the button closes the screen. The back key
        // instead falls through to the superclass.
        finish();
    }
}
