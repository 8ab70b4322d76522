/*
 * Shows a web page under a titled bar. The URL and title come from the KEY_SUCESS_URL and
 * KEY_SUCESS_TITLE intent extras and fall back to built-in defaults when empty. A chrome client
 * feeds load progress into a progress bar and hides the bar when loading reaches 100.
 */
package com.gardenor.kid.biz.course.bespoke.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.gardenor.basiclib.common.utils.StringUtils;
import com.gardenor.kid.R;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;

/**
 * 体验预约成功-WebView
 */
@SuppressLint("SetJavaScriptEnabled")
public class SucessWebViewActivity extends AbsBaseActivity {

    /**
     * Intent extra keys read in init; callers put the page URL and the bar title under these.
     */
    public static final String KEY_SUCESS_URL = "key_sucess_url";
    public static final String KEY_SUCESS_TITLE = "key_sucess_title";

    private WebView mWebView;
    private ProgressBar mProgressBar;

    private String contentUrl = "";
    private String title = "";

    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R.layout.activity_sucess_webview));
    }

    @Override
    public void init() {
        super.init();

        Intent intent = getIntent();
        if (intent != null) {
            contentUrl = intent.getStringExtra(KEY_SUCESS_URL);
            title = intent.getStringExtra(KEY_SUCESS_TITLE);
        }

        // When no URL is supplied, a fixed default page is loaded instead.
        if (StringUtils.isEmpty(contentUrl)) {
            contentUrl = "http://www.school.example/m/guide_mobileAC.php";
        }

        if (StringUtils.isEmpty(title)) {
            title = "示例课堂";
        }

        initTitle(getResources().getDrawable(R.drawable.ic_back_black), title);

        mWebView = (WebView) findViewById(R.id.webview_sucess);
        mProgressBar = (ProgressBar) findViewById(R.id.pb_webview);
        mProgressBar.setMax(100); // 这里设置最大值也可以在布局文件中配置
        // JavaScript is enabled so the page's scripts run; the SuppressLint annotation on the
        // class silences the lint warning this setting raises.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        // Without this client no progress callbacks arrive and the progress bar never moves.
        mWebView.setWebChromeClient(new ProgressChromeClient());
        mWebView.loadUrl(contentUrl);
    }

    /**
     * 监听加载进度
     */
    private class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) { // 新进度产生啦

            mProgressBar.setProgress(newProgress);
            // Once progress reaches 100 the bar is hidden, and nothing here shows it again for
            // later loads in this view.
            if (newProgress == 100) {
                mProgressBar.setVisibility(View.GONE);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

}
