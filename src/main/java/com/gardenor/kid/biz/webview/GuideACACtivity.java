/*
 * Hosts a web page in a WebView inside an AudioActivity subclass and bridges it to native screens
 * and sharing. initData reads the URL, title, optional POST body, push payload and exit flag from
 * Intent extras, letting a serialized Params override the single extras. It then configures the
 * WebView and loads the page. PageClient sends every link through onProcessNextUrl, which either
 * routes app-scheme links to native pages or share actions, or records the URL as the current
 * page; each page start also toggles the top bar from the hideBar query parameter. The fields
 * mCurrTitle, mContentUrl, mShareText and mImgUrl are shared with handleShare, and the share
 * listener reloads mContentUrl with a marker parameter after a successful share. The back and
 * close paths run handlePush before finishing.
 */
package com.gardenor.kid.biz.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.common.config.AppConfig;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.StringUtils;
import com.gardenor.basiclib.common.utils.AppLinkUrl;
import com.gardenor.basiclib.common.utils.UrlBuilder;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.ushare.ShareContent;
import com.gardenor.basiclib.ushare.ShareDialog;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.kid.R;
import com.gardenor.community.PostDetailActivity;
import com.gardenor.kid.biz.course.schedule.ui.AudioActivity;
import com.gardenor.account.user.MyOrderActivity;
import com.gardenor.bespoke.ui.teacher.detail.TeacherDetailActivity;
import com.gardenor.main.app.HomeActivity;
import com.gardenor.appstub.account.JumpEvent;
import com.gardenor.kid.util.AdNavigator;
import com.gardenor.kid.util.UserUtils;
import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

/**
 * webview 显示界面
 */
public class GuideACACtivity extends AudioActivity {

    /**
     * When true, leaving the page starts HomeActivity through handlePush, and the back paths also
     * post JumpEvent(true) on the default EventBus. It comes from KEY_ENTER_HOME_ON_EXIT or from
     * Params.enterHomeOnExit.
     */
    protected boolean mEnterHomeOnExit;
    // 判断WebView是否允许@分享@
    public static final String KEY_CAN_SHARE = "key_can_share";
    // 加载的url
    public static final String KEY_CONTENT = "key_content_url";
    /**
     * Intent extra for the initial title. When it is missing or empty, titles reported by the
     * WebView are shown instead.
     */
    public static final String KEY_TITLE = "key_title";
    // 分享图片的url
    public static final String KEY_IMG = "key_img_url";
    public static final String KEY_IMG_WIDTH = "key_img_width";
    public static final String KEY_IMG_HEIGHT = "key_img_height";
    /**
     * Intent extra for the share description. When it is missing or empty, initData uses a fixed
     * default sentence.
     */
    public static final String KEY_SHARE_TEXT = "key_share_text";
    /**
     * banner页面的分享
     */
    public static final String KEY_BANNER_SHARE = "key_banner_share";
    /**
     * 无效的分享标题占位符
     */
    public static final String INVALID_TITLE_PLACEHOLDER = "";
    public static final String SP_BANNER = "sp_banner";
    /**
     * Intent extra for a push payload string. When it is non-empty, leaving the page opens
     * HomeActivity with it under "notiInfo".
     */
    public static final String KEY_PUSH_INFO = "key_push_info";
    public static final String KEY_ENTER_HOME_ON_EXIT = "key_enter_home_on_exit";
    /**
     * Read by loadUrl, the lifecycle forwarding and both back-navigation paths.
     */
    public WebView mWebView;
    /**
     * Current page URL, which becomes the share URL and the base of the post-share reload.
     * initData sets it, and onProcessNextUrl replaces it with each link that is not an app-scheme
     * link.
     */
    private String mContentUrl = "";
    /**
     * Title supplied by the caller. While it is null or empty, each received page title fills
     * mTvTitle, and the callbacks set it back to null so the next title fills too.
     */
    private String mTitle = "";
    /**
     * Untruncated title, used as the share title in handleShare.
     */
    private String mCurrTitle = "";
    /**
     * Share image URL. onProcessNextUrl clears it on every link.
     */
    private String mImgUrl = "";
    private String mShareText = "";
    /**
     * Passed to ShareDialog.setBannerShare. onProcessNextUrl clears it on every link.
     */
    private boolean mBannerShare;
    private String mPushInfo;
    protected TextView mTvTitle;// web标题
    private TextView mTvBack;// 返回按钮
    private TextView mTvClose;// 关闭按钮
    private View mShare;// 分享按钮
    /**
     * Intent extra holding a Params object. When it is present, its url, title, formData, pushInfo
     * and enterHomeOnExit replace the values read from the single extras.
     */
    public static final String KEY_PARAMS = "key_params";

    /**
     * When non-null, loadUrl sends these bytes as a POST body instead of a GET. The same bytes are
     * posted again on the post-share reload.
     */
    protected byte[] mFormData;

    /**
     * Created on the first H5 share link and then kept, so the listener is attached only once.
     */
    private ShareHelper mShareManager;
    /**
     * Share content reused across H5 share links. Each link rewrites its title, description, url,
     * imageUrl and type.
     */
    private ShareContent mShareBean;

    private BaseTalkTopBar mTopBar;
    /**
     * Built on the first share tap and reused afterwards. Its content is filled from the fields as
     * they are at that first tap.
     */
    private ShareDialog mShareDialog;

    @Override
    public void setLayout() {
        super.setLayout();
        // 去掉系统title,使用前要把他放到setContentView()的前面
        setTitleState(false);
        // The layout is inflated through initLayout after the system title is turned off above.
        setContentView(initLayout(R.layout.activity_ac_guide));
    }

    @Override
    public void init() {
        super.init();
        mTopBar = (BaseTalkTopBar) findViewById(R.id.rl_ac_guide);
        mTvTitle = (TextView) findViewById(R.id.title);
        mWebView = (WebView) findViewById(R.id.web_ac_guide);
        mTvBack = (TextView) findViewById(R.id.tv_acguide_back);
        mTvClose = (TextView) findViewById(R.id.tv_close_wv);
        mShare = findViewById(R.id.share);
        // The activity is the click listener; onClick dispatches on the view id.
        mShare.setOnClickListener(this);
    }

    /**
     * Returns true only when the hideBar query parameter equals "1". For an auto-login URL, the
     * check is made on the URL in its link parameter instead, so a link carrying hideBar=1 hides
     * the bar even though the outer URL has no hideBar. An empty url, an empty link or an
     * exception all give false.
     */
    public boolean isHiddenBar(String url) {
        if (!TextUtils.isEmpty(url)) {
            try {
                Uri uri = Uri.parse(url);
                if (url.contains("/User/userAutoLogin")) {
                    // getQueryParameter returns the decoded value, so the nested URL can be parsed
                    // again.
                    String link = uri.getQueryParameter("link");
                    if (TextUtils.isEmpty(link)) {
                        return false;
                    }
                    uri = Uri.parse(link);
                }
                String hide = uri.getQueryParameter("hideBar");

                return TextUtils.equals(hide, "1");
            } catch (Exception e) {
                LogUtil.e("h5", e.getMessage());
            }

        }
        return false;
    }

    /**
     * Android 4.4及以上根据是否隐藏标题栏调整标题栏和WebView的布局
     */
    private void fitKitKatTitle(boolean hidden) {
        // Runs only on API 19 and above; on older versions the layout is never changed.
        if (Build.VERSION.SDK_INT >= 19) {
            // Compares (title is GONE) with hidden. When the bar already matches the request
            // nothing changes, so repeated page starts cause no relayout.
            if (mTvTitle.getVisibility() == View.GONE == hidden) {
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mWebView.getLayoutParams();
                if (hidden) {
                    // Hiding makes the bar transparent with no bottom line and drops the BELOW
                    // rule, so the WebView starts at the top of the parent behind the bar.
                    mTopBar.setBackgroundColor(0);
                    mTopBar.setHasBottomLine(false);
                    mTvTitle.setVisibility(View.GONE);
                    layoutParams.removeRule(RelativeLayout.BELOW);
                } else {
                    // Showing restores the white bar and its bottom line and places the WebView
                    // below the bar again.
                    mTopBar.setBackgroundColor(Color.WHITE);
                    mTopBar.setHasBottomLine(true);
                    mTvTitle.setVisibility(View.VISIBLE);
                    layoutParams.addRule(RelativeLayout.BELOW, R.id.rl_ac_guide);
                }
                // Needed so the changed layout rule takes effect.
                mWebView.requestLayout();

            }
        }
    }

    @SuppressLint({ "SetJavaScriptEnabled" })
    @Override
    public void initData() {
        super.initData();
        Intent mIntent = getIntent();
        String imgUrl = "";
        String text = "";
        if (mIntent != null) {
            mBannerShare = mIntent.getBooleanExtra(KEY_BANNER_SHARE, false);
            mContentUrl = mIntent.getStringExtra(KEY_CONTENT);
            mTitle = mIntent.getStringExtra(KEY_TITLE);
            // Raw POST body read from a literal key. Params.formData replaces it when a Params
            // extra is present.
            mFormData = getIntent().getByteArrayExtra("key_url_form_data");
            mCurrTitle = mTitle;
            imgUrl = mIntent.getStringExtra(KEY_IMG);
            text = mIntent.getStringExtra(KEY_SHARE_TEXT);
            mPushInfo = mIntent.getStringExtra(KEY_PUSH_INFO);
            mEnterHomeOnExit = mIntent.getBooleanExtra(KEY_ENTER_HOME_ON_EXIT, false);

            Params params = (GuideACACtivity.Params) mIntent.getSerializableExtra(KEY_PARAMS);
            if (params != null) {
                mContentUrl = params.url;
                mTitle = params.title;
                mFormData = params.formData;
                mCurrTitle = mTitle;
                mPushInfo = params.pushInfo;
                mEnterHomeOnExit = params.enterHomeOnExit;
            }
        }
        // INVISIBLE hides the share button but keeps its layout space.
        mShare.setVisibility(View.INVISIBLE);

        // A null or empty share text falls back to the default sentence. onProcessNextUrl resets
        // to the same sentence on every link.
        if (null == text || 0 == text.length()) {
            mShareText = "我在DemoKids上发现一篇很有意思的文章，你也看看吧";
        } else {
            mShareText = text;
        }

        if (null != imgUrl && 0 != imgUrl.length()) {
            mImgUrl = imgUrl;
        }

        // Used when neither the extras nor Params supplied a URL.
        if (StringUtils.isEmpty(mContentUrl)) {
            mContentUrl = "http://www.demokids.example/m/guide_mobileAC.php";
        }

        // Shows the caller's title shortened by reSetTitle. If the title is empty, the WebView's
        // title replaces it later.
        mTvTitle.setText(reSetTitle(mTitle));
        // 试图加载网页
        WebSettings videoSetting = mWebView.getSettings();
        // mWebView控件可以运行JavaScript脚本
        videoSetting.setJavaScriptEnabled(true);
        // 设置mWebView载图片
        videoSetting.setLoadsImagesAutomatically(true);
        // 把图片调整到适合屏幕
        videoSetting.setUseWideViewPort(true);
        videoSetting.setLoadWithOverviewMode(true);
        // 设置可以保存表单数据
        videoSetting.setSaveFormData(true);
        // 设置不自动保存密码
        videoSetting.setSavePassword(false);
        // 设置页面显示为默认大小
        videoSetting.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        // 设置支持缩放
        videoSetting.setSupportZoom(true);
        // Cookie acceptance goes through the CookieManager singleton, so it applies to every
        // WebView in the process.
        CookieManager.getInstance().setAcceptCookie(true);
        videoSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        videoSetting.setSupportMultipleWindows(false);

        mWebView.setLongClickable(true);
        mWebView.setScrollbarFadingEnabled(true);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setDrawingCacheEnabled(true);

        WebSettings wSet = mWebView.getSettings();
        // webview默认支持手机缓存
        wSet.setAppCacheEnabled(true);
        wSet.setDatabaseEnabled(true);
        wSet.setDomStorageEnabled(true);
        // The first load also goes through loadUrl, so a form body from the extras turns it into a
        // POST.
        loadUrl(mContentUrl);

        mWebView.setWebViewClient(new PageClient());
        mWebView.setWebChromeClient(new ChromeClient());

        mTvBack.setOnClickListener(this);
        mTvClose.setOnClickListener(this);
    }

    /**
     * Loads with GET when mFormData is null, otherwise posts mFormData to the URL.
     */
    protected void loadUrl(String url) {
        if (mFormData == null) {
            mWebView.loadUrl(url);
        } else {
            mWebView.postUrl(url, mFormData);
        }
    }

    /**
     * Null becomes "". Titles of 10 or more characters are cut to their first 10 characters plus
     * "...": a 10-character title gets "..." added, while a 9-character title is shown unchanged.
     */
    private String reSetTitle(String title) {
        if (title == null) {
            title = "";
        }
        return (title.length() >= 10) ? (title.substring(0, 10) + "...") : title;
    }

    // Android 5.0以下上传图片
    private ValueCallback<Uri> uploadMessage;

    /**
     * Request code that ties the image chooser result back to the pending upload callback in
     * onActivityResult.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;

    // Android 5.0上传图片
    private ValueCallback<Uri[]> uploadMessageAboveL;

    @SuppressLint("NewApi")
    private class ChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Fills the title only when the caller gave none. mCurrTitle keeps the full title for
            // sharing, while the view shows the shortened one.
            if (mTitle == null || mTitle.length() == 0) {
                mTitle = view.getTitle();
                mTvTitle.setText(reSetTitle(view.getTitle()));
                mCurrTitle = mTitle;
                mTitle = null;
            }
        }

        /**
         * Stores the older single-URI callback for onActivityResult. The accept type and capture
         * arguments are ignored, and the chooser always asks for images.
         */
        public void chooseFile(ValueCallback<Uri> filePathCallback, String acceptType, String foo) {
            uploadMessage = filePathCallback;
            openImageChooserActivity();
        }

        public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
            chooseFile(filePathCallback, acceptType, capture);
        }

        /**
         * Returning true commits to answering the callback. onActivityResultAboveL always calls
         * onReceiveValue, passing null on cancel.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            uploadMessageAboveL = filePathCallback;
            openImageChooserActivity();
            return true;
        }

    }

    private class PageClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the WebView from loading the link itself.
            return onProcessNextUrl(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Every page start re-evaluates the top bar from that page's URL.
            fitKitKatTitle(isHiddenBar(url));
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Same title fill as onReceivedTitle, for pages that finish without a title callback.
            if (mTitle == null || mTitle.length() == 0) {
                mTitle = view.getTitle();
                mTvTitle.setText(reSetTitle(view.getTitle()));
                mCurrTitle = mTitle;
                mTitle = null;
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Forwards to the empty hook onReceivedError, which subclasses may override.
            GuideACACtivity.this.onReceivedError();
        }
    }

    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        // Wrapped in a system chooser; the result returns to onActivityResult with
        // FILE_CHOOSER_RESULT_CODE.
        startActivityForResult(Intent.createChooser(i, "选择图片"), FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result is offered to ShareHelper first, so share callbacks complete whatever the
        // request code.
        ShareHelper.handleActivityResult(this, requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // Returns when no upload callback is waiting.
            if (null == uploadMessage && null == uploadMessageAboveL)
                return;
            // A cancelled result or missing data gives null, which the older callback receives.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            // The newer array callback is answered first when it is set.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                // Cleared so the next chooser starts without a stale callback.
                uploadMessage = null;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[] { Uri.parse(dataString) };
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        // Cleared once answered, so a later chooser can store a new callback.
        uploadMessageAboveL = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the activity lifecycle to the WebView.
        mWebView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShareHelper.release(this);
        // Loads a blank page before destroy so the current page's content stops first.
        mWebView.loadUrl("about:blank");
        mWebView.destroy();
    }

    // 针对下一个链接做出相应的行为
    protected boolean onProcessNextUrl(WebView view, String url) {
        mImgUrl = "";
        mBannerShare = false;
        mTitle = "";
        mShareText = "我在DemoKids上发现一篇很有意思的文章，你也看看吧";

        // 下载apk, 安装apk
        if (url.endsWith(".apk") || url.contains(".apk?")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
            return true;
        }

        AppLinkUrl deepLinkParser = new AppLinkUrl(url);

        if (deepLinkParser.isAppScheme()) {
            // Page type codes select the native target; a share target is checked only after all
            // the numeric types.
            int t = deepLinkParser.getPageType();
            // 跳转到教师详情界面
            if (t == 0) {
                MobclickAgent.onEvent(this, "BannerToTeacher");
                // Passes the id query value as the teacher id extra.
                String teacherId = deepLinkParser.getQueryParam("id");
                Intent intent = new Intent(this, TeacherDetailActivity.class);
                intent.putExtra("coll_tea_id", teacherId);
                startActivity(intent);
            } else if (t == 1) {
                MobclickAgent.onEvent(this, "BannerToCollection");
                PageRouterUtil.openCollectTeacher();
            } else if (t == 2) {
                AdNavigator.openBookPage(this, false, "");
                // The flag is reset right after opening the book page.
                AppConfig.bookPageFlag = 0;
            } else if (t == 8) {
                UserUtils.login(this);
                // This page closes after starting login; the logout branch below does the same.
                finish();
            } else if (t == 9) {
                UserUtils.logout(this);
                finish();
            } else if (t == 3) { // 帖子详情
                Intent intent = new Intent(getContext(), PostDetailActivity.class);
                // Query params are parsed before the case-insensitive lookup, the same order used
                // in the classroom branch.
                deepLinkParser.parseQueryParams();
                intent.putExtra("post_id", deepLinkParser.getQueryParamIgnoreCase("postId"));
                startActivity(intent);
            } else if (t == 6) {// 上课
                deepLinkParser.parseQueryParams();
                UserUtils.enterClassRoom(this, deepLinkParser.getQueryParamIgnoreCase("classId"));
            } else if (t == 14) {
                AdNavigator.openActivityPage(this, 0);
            } else if (t == 15) {
                AdNavigator.openActivityPage(this, 1);
            } else if (t == 16) { // 我的订单
                startActivity(new Intent(this, MyOrderActivity.class));
            } else if (deepLinkParser.isShareTarget()) {
                handleShareFromH5(deepLinkParser);
                // Share links are consumed, so the page stays where it is.
                return true;
            } else {
                // Any other app-scheme link returns false, so the WebView tries to load it.
                return false;
            }
            return true;
        } else {
            mContentUrl = url;
        }

        return false;
    }

    /**
     * Builds or updates mShareBean from the link's query values and shares it. A sharetype of "2"
     * selects bigImageUrl and type 2; anything else selects imgUrl and type 0. Page types 10 to 13
     * pick SHARE_MEDIA.QQ, WEIXIN, WEIXIN_CIRCLE and SINA; any other type updates the content
     * without sharing. The thumb bitmap is decoded only on the first call.
     */
    private void handleShareFromH5(AppLinkUrl info) {
        if (mShareManager == null) {
            mShareManager = new ShareHelper(this);
            mShareManager.setShareListener(mShareListener);
            ShareContent bean = new ShareContent();
            bean.type = 0;
            bean.title = info.getQueryParam("title");
            bean.description = info.getQueryParam("descrption");
            bean.url = info.getQueryParam("url");
            bean.imageUrl = info.getQueryParam("imgUrl");
            bean.thumb = BitmapFactory.decodeResource(getResources(), R.drawable.icon_for_share);

            mShareBean = bean;

        }

        // Runs on every call, including the first, so the values always come from the current
        // link.
        mShareBean.title = info.getQueryParam("title");
        mShareBean.description = info.getQueryParam("descrption");
        mShareBean.url = info.getQueryParam("url");

        if (TextUtils.equals(info.getQueryParam("sharetype"), "2")) {
            mShareBean.imageUrl = info.getQueryParam("bigImageUrl");
            mShareBean.type = 2;
        } else {
            mShareBean.imageUrl = info.getQueryParam("imgUrl");
            mShareBean.type = 0;
        }

        final int type = info.getPageType();
        if (type == 10) {
            mShareManager.share(SHARE_MEDIA.QQ, mShareBean);
        } else if (type == 11) {
            mShareManager.share(SHARE_MEDIA.WEIXIN, mShareBean);
        } else if (type == 12) {
            mShareManager.share(SHARE_MEDIA.WEIXIN_CIRCLE, mShareBean);
        } else if (type == 13) {
            mShareManager.share(SHARE_MEDIA.SINA, mShareBean);
        }
    }

    /**
     * After a successful share, maps the platform to a code and reloads mContentUrl with APPshared
     * added. For example, a WEIXIN share reloads the current page with APPshared=WXHY. An unmapped
     * platform leaves shared null, so nothing reloads.
     */
    private final ShareHelper.ShareListener mShareListener = new ShareHelper.ShareListener() {
        @Override
        public void onSuccess(SHARE_MEDIA platform) {
            super.onSuccess(platform);
            String shared = null;
            if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                shared = "PYQ";
            } else if (platform == SHARE_MEDIA.WEIXIN) {
                shared = "WXHY";
            } else if (platform == SHARE_MEDIA.SINA) {
                shared = "WB";
            } else if (platform == SHARE_MEDIA.QQ) {
                shared = "QQHY";
            } else if (platform == SHARE_MEDIA.QZONE) {
                shared = "QQKJ";
            }

            if (null != shared) {
                UrlBuilder urlBuilder = new UrlBuilder(mContentUrl);
                urlBuilder.addParam("APPshared", shared);
                // Goes through loadUrl, so a page opened with a form body is posted again.
                loadUrl(urlBuilder.build());
            }
        }

    };

    /**
     * Empty by default. PageClient calls it on a load error so subclasses can react.
     */
    protected void onReceivedError() {

    }

    private void handlePush(String pushInfo) {
        // Opens HomeActivity when the exit flag is set or pushInfo is non-empty; pushInfo may be
        // null when only the flag applies.
        if (mEnterHomeOnExit || !TextUtils.isEmpty(pushInfo)) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("notiInfo", pushInfo);
            startActivity(intent);
        }
    }

    @Override
    protected void onTopLeftClicked() {
        // Steps back in the page history when possible and shows the close button. Otherwise it
        // runs handlePush, posts JumpEvent when mEnterHomeOnExit is set, and finishes.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            mTvClose.setVisibility(View.VISIBLE);
        } else {
            handlePush(mPushInfo);
            if (mEnterHomeOnExit) {
                EventBus.getDefault().post(new JumpEvent(true));
            }
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.share: // 分享
                handleShare();
                break;
            case R.id.tv_acguide_back: // 返回
                onTopLeftClicked();
                break;
            case R.id.tv_close_wv: // 关闭
                // Close skips the page history and runs handlePush but posts no JumpEvent.
                handlePush(mPushInfo);
                finish();
                break;
        }
    }

    private void handleShare() {
        if (mShareDialog == null) {
            // The local dialog and bean are filled first, and the field is assigned at the end, so
            // the dialog is built only once.
            ShareDialog mShareDialog = new ShareDialog(this, 0.3f);
            ShareContent mShareBean = new ShareContent();
            mShareBean.type = 0;
            mShareBean.title = mCurrTitle;
            mShareBean.description = mShareText;
            mShareBean.url = mContentUrl;
            mShareBean.imageUrl = mImgUrl;
            // Decodes the thumbnail from a drawable resource for the dialog's content.
            mShareBean.thumb = BitmapFactory.decodeResource(getResources(), R.drawable.icon_for_share);
            mShareDialog.setShareContent(mShareBean);
            mShareDialog.setBannerShare(mBannerShare);

            this.mShareDialog = mShareDialog;
        }

        mShareDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            mTvClose.setVisibility(View.VISIBLE);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            handlePush(mPushInfo);
            if (mEnterHomeOnExit) {
                EventBus.getDefault().post(new JumpEvent(true));
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Serializable bundle of launch options passed under KEY_PARAMS. initData reads url, title,
     * formData, pushInfo and enterHomeOnExit from it.
     */
    public static class Params implements Serializable {
        /**
         * A fixed serialVersionUID keeps instances deserializable across builds while the class's
         * fields stay compatible.
         */
        private static final long serialVersionUID = 958740931456798862L;
        public String title = "";
        public boolean addShareParamOnEntry = false;
        public String url = "";
        public String eventName = "";
        public boolean supportBuy = false;
        public byte[] formData = null;
        public boolean enterHomeOnExit = false;
        public String pushInfo = "";
    }
}
