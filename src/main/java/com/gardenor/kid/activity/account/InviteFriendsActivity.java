/*
 * Shows an invitation web page in a WebView and lets the user share an invite link to social
 * platforms. init finds the views, points every share button's clicks at this activity and
 * configures the WebView, while initData loads the page from the "url" extra and builds the share
 * content from the "share_*" extras, falling back to fixed text for any that are missing.
 * mShareManager and mShareBean are created only in buildShareData, so the share cases in onClick
 * rely on initData having found an intent. Activity results and destruction are forwarded to
 * ShareHelper's static methods.
 */
package com.gardenor.kid.activity.account;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.ushare.ShareContent;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.SharePostBean;
import com.gardenor.kid.util.ToastUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.classroom.AppState;

/**
 * 邀请好友
 */
public class InviteFriendsActivity extends AbsBaseActivity {
    private WebView mInviteWebView;
    private View mLayoutInvite;
    private TextView mTvSharePyq;
    private TextView mTvShareWechat;
    private TextView mTvShareQQ;
    private TextView mTvShareWeibo;
    private TextView mTvShareClass;

    /**
     * Stays null until buildShareData runs; that happens only when initData receives a non-null
     * intent.
     */
    private ShareHelper mShareManager = null;
    /**
     * Built once per initData and passed unchanged to every platform's share call.
     */
    private ShareContent mShareBean;

    /**
     * Page loaded when the intent's "url" extra is null or empty.
     */
    private static final String DEFAULT_URL = "http://wap.kidclass.example";
    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R.layout.acitvity_invite_friends));
    }

    /********************************************************************
     * 
     * 客户端页面模块逻辑处理
     * 
     * 
     *******************************************************************/

    @Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(R.drawable.ic_back_black),
                "邀请好友");

        mInviteWebView = (WebView) findViewById(R.id.invite_web_view);
        mLayoutInvite = findViewById(R.id.invite_share_ll);

        mTvSharePyq = (TextView) findViewById(R.id.invite_share_pyq);
        mTvShareWechat = (TextView) findViewById(R.id.invite_share_wechat);
        mTvShareQQ = (TextView) findViewById(R.id.invite_share_qq);
        mTvShareWeibo = (TextView) findViewById(R.id.invite_share_weibo);
        mTvShareClass = (TextView) findViewById(R.id.invite_share_class);


        // All five share views send their clicks to this activity's onClick, which picks the
        // platform by view id.
        mTvSharePyq.setOnClickListener(this);
        mTvShareWechat.setOnClickListener(this);
        mTvShareQQ.setOnClickListener(this);
        mTvShareWeibo.setOnClickListener(this);
        mTvShareClass.setOnClickListener(this);

        // Settings and clients are applied here, while the actual loadUrl call happens in
        // initData.
        initWebView();
    }

    private void initWebView() {

        // 添加webView配置信息
        WebSettings webSettings = mInviteWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        // A wide viewport combined with overview mode makes the page zoom out to fit the screen
        // width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        webSettings.setSavePassword(false);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webSettings.setSupportZoom(true);
        // CookieManager is a process-wide singleton, so accepting cookies here applies to every
        // WebView in the app, not just this one.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // The plugin setting is applied only on API levels above 8.
        if (Build.VERSION.SDK_INT > 8) {
            /** 默认不加载 Plugin，不开放权限，加载后按需显示  **/
            webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        }
        //禁用打开多窗口
        webSettings.setSupportMultipleWindows(false);
        mInviteWebView.setLongClickable(true);
        mInviteWebView.setScrollbarFadingEnabled(true);
        mInviteWebView
                .setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mInviteWebView.setDrawingCacheEnabled(true);

        // App cache, Web SQL database and DOM storage let the loaded page keep local state between
        // loads.
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // The custom client sends each navigation through onProcessNextUrl so that APK links leave
        // the WebView.
        mInviteWebView.setWebViewClient(new ShareWebViewClient());
        mInviteWebView.setWebChromeClient(new ShareWebChromeClient());
    }

    @Override
    public void initData() {
        super.initData();
        Intent lIntent = getIntent();
        // With no intent, only a toast is shown: no page loads and no share data is built.
        if (lIntent == null) {
            ToastUtils.showToast(getApplicationContext(), "网络连接异常，请稍后再试");
        } else {
            String lUrl = lIntent.getStringExtra("url");
            // TextUtils.isEmpty is true for both null and "", so a missing extra and an empty one
            // take the same fallback.
            if(TextUtils.isEmpty(lUrl)) {
                lUrl = DEFAULT_URL;
            }
            mInviteWebView.loadUrl(lUrl);


            String targetUrl = lIntent.getStringExtra("share_url");
            String shareTitle = lIntent.getStringExtra("share_title");
            String shareContent = lIntent.getStringExtra("share_content");
            String shareImg = lIntent.getStringExtra("share_img");
            SharePostBean shareData = new SharePostBean();
            shareData.shareImgUrl = shareImg;
            // On this fresh bean only the URL has been set, so the bundled icon is decoded only
            // when no share image came in. For example, no "share_img" extra gives a null URL and
            // a decoded thumbnail; a non-empty extra leaves the thumbnail null.
            if (shareData.defaultThumbnail == null && TextUtils.isEmpty(shareData.shareImgUrl)) {
                shareData.defaultThumbnail = BitmapFactory.decodeResource(getResources(),
                        R.drawable.icon_for_share);
            }
            shareData.shareTitle = TextUtils.isEmpty(shareTitle) ? "邀好友报名学习，赚次卡" : shareTitle; // 设置default分享标題
            // Like the title, the text and the target URL each fall back to a fixed value when
            // their extra is null or empty.
            shareData.shareText = TextUtils.isEmpty(shareContent) ? "快来领取你的免费英语课 | 示例少儿课堂" : shareContent;
            shareData.shareUrl = TextUtils.isEmpty(targetUrl) ? "http://wap.kidclass.example" : targetUrl;
            buildShareData(shareData);
        }
    }

    /** 构建分享数据 **/
    private void buildShareData(SharePostBean shareData) {
        mShareManager = new ShareHelper(this);
        // The share URL is treated as a format string, and AppState.userId fills its first
        // specifier. For example, a URL ending in "uid=%s" with userId 42 becomes "uid=42". A URL
        // with no specifier comes back unchanged, because extra format arguments are ignored.
        String url = String.format(shareData.shareUrl, AppState.userId);


        ShareContent shareBean = new ShareContent();
        shareBean.title = shareData.shareTitle;
        shareBean.description = shareData.shareText;
        shareBean.imageUrl = shareData.shareImgUrl;
        shareBean.thumb = shareData.defaultThumbnail;
        shareBean.url = url;
        shareBean.type = 0;

        mShareBean = shareBean;
        // The listener reports each share outcome with a toast, calling the
        // ShareHelper.ShareListener default first.
        mShareManager.setShareListener(new ShareHelper.ShareListener() {
            @Override
            public void onSuccess(SHARE_MEDIA share_media) {
                super.onSuccess(share_media);
                ToastUtils.showToast(getApplicationContext(), "分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                super.onError(share_media, throwable);
                ToastUtils.showToast(getApplicationContext(), "分享失败，请重试");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                super.onCancel(share_media);
                ToastUtils.showToast(getApplicationContext(), "分享取消");
            }
        });
    }


    /********************************************************************
     * 客户端页面模块逻辑处理
     *******************************************************************/

    @Override
    public void onClick(View v) {
        // Unmatched ids, such as the title's back control handled by the base class, fall through
        // to super.onClick.
        switch (v.getId()) {
            case R.id.invite_share_pyq:
                //分享朋友圈
                mShareManager.share(SHARE_MEDIA.WEIXIN_CIRCLE, mShareBean);
                break;
            case R.id.invite_share_wechat:
                //分享微信好友
                mShareManager.share(SHARE_MEDIA.WEIXIN, mShareBean);
                break;
            case R.id.invite_share_qq:
                //分享QQ好友
                mShareManager.share(SHARE_MEDIA.QQ, mShareBean);
                break;
            case R.id.invite_share_weibo:
                //分享微博
                mShareManager.share(SHARE_MEDIA.SINA, mShareBean);
                break;
            case R.id.invite_share_class:

                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /********************************************************************
     * 
     * 工具方法
     * 
     * 
     *******************************************************************/

    /**
     * webview中的apk下载链接交给系统处理
     * 
     * @return 是否已处理该链接
     */
    protected boolean onProcessNextUrl(WebView pView, String pUrl) {
        // Returning true tells the WebView not to load the URL itself. Returning false lets it
        // navigate normally.
        boolean handled = false;
        // apk文件链接
        if (pUrl.endsWith(".apk") || pUrl.contains(".apk?")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pUrl)));
            handled = true;
        }
        return handled;
    }

    private class ShareWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }

    /**
     * Every in-page navigation passes through onProcessNextUrl. Load errors call the activity's
     * hook.
     */
    private class ShareWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView pView, String pUrl) {
            return onProcessNextUrl(pView, pUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                String description, String failingUrl) {
            // onReceivedError is empty here but protected, so a subclass can react to page load
            // failures.
            InviteFriendsActivity.this.onReceivedError();
        }
    }


    protected void onReceivedError() {

    }
    /********************************************************************
     * 
     * system method
     * 
     * 
     *******************************************************************/

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed to ShareHelper after the base class has handled it.
        ShareHelper.handleActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases ShareHelper's per-activity resources after the base class's own teardown.
        ShareHelper.release(this);
    }
}
