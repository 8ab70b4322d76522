/*
 * A dialog that shows a web page in a TalkWebView inside its root layout, with a close button. The
 * window gets the same size ratio as the native report dialog, and that size is stored so the web
 * view can be attached at matching dimensions. onCreate finds the views and loads the URL given to
 * the constructor. onStop dismisses the web view if it is still attached.
 */
package com.gardenor.baseclass.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import baseconfig.R2;

import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.Logger;
import com.gardenor.hybird.TalkWebView;

/**
 * 上报问题h5弹框
 */
public class UploadIssueH5Dialog extends Dialog implements View.OnClickListener {

    /**
     * Cast from the constructor's Context, so the dialog must be created with an Activity; the
     * TalkWebView is built on it.
     */
    private Activity activity;
    private TalkWebView webView;
    private ImageView closeButton;
    protected String url;
    private FrameLayout rootLayout;
    private int dialogWidth;
    private int dialogHeight;

    public UploadIssueH5Dialog(@NonNull Context context, String url) {
        super(context, R2.style.MyDialog);
        activity = (Activity) context;
        this.url = url;
        setContentView(R2.layout.dialog_upload_issue_h5);
        setCanceledOnTouchOutside(false);
        setupWindow();
    }
    
    private boolean goBackInWebView() {
        if (webView != null && webView.isAttached()) {
            webView.dismiss();
            return true;
        } else {
            return false;
        }
    }

    private void loadInitialUrl() {
        loadUrl(url);
    }

    private void initViews() {
        rootLayout  = (FrameLayout) findViewById(R2.id.mFlRoot);
        closeButton  = (ImageView) findViewById(R2.id.mIvClose);

        closeButton.setOnClickListener(this);
    }

    private void setupWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }

        window.setWindowAnimations(R2.style.dialogWindowAnim);

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.height = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 620 * 1.0f / 750);
        attributes.width = (int) (attributes.height * 1060 * 1.0f / 620);
        // Kept so that loadUrl can attach the web view at the window's size.
        dialogHeight = attributes.height;
        dialogWidth = attributes.width;
        window.setAttributes(attributes);
    }
    
    /**
     * Reuses one TalkWebView across calls and opens the new URL in it. It needs rootLayout, so it
     * must run after initViews; it returns this so calls can be chained.
     */
    public UploadIssueH5Dialog loadUrl(String url) {
        H5Params h5Params = new H5Params();
        h5Params.url = url;
        Logger.log("UploadIssue url=" + url);
        if (webView == null) {
            webView = new TalkWebView(activity);
        }
        webView.open(h5Params);
        webView.attachTo(rootLayout, dialogHeight, dialogWidth);
        webView.setRoundedCorners();
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R2.id.mIvClose) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        loadInitialUrl();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the web view when the dialog stops; the boolean result is not used here.
        goBackInWebView();
    }
}
