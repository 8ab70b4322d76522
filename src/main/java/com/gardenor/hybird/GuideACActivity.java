/*
 * Hosts an H5 page in a BridgeWebView and adapts the native top bar, back handling, sharing,
 * fullscreen video and file picking to that page. initData reads the intent or an H5Params extra
 * and builds a WebViewHelper that calls back into the three inner listener classes, then reloads
 * the page; it relies on the views and JS bridge set up in init. Pages control the back key at run
 * time through BridgeMessage events on EventBus; each new page start resets that to the default
 * mode. File-chooser callbacks from the WebView are kept in fields until onActivityResult delivers
 * the picked URIs. onDestroy unregisters from EventBus, releases the bridge and share helper, and
 * tears down the WebView.
 */
package com.gardenor.hybird;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.gardenor.appstub.account.JumpEvent;
import com.gardenor.basiclib.baseui.oldui.BaseLifecycleActivity;
import com.gardenor.basiclib.bean.AppConfigInfoBean;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.bean.event.CommonEvent;
import com.gardenor.basiclib.common.utils.AppExitUtil;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.AvatarPicker;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.StringUtils;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.ushare.ShareContent;
import com.gardenor.basiclib.ushare.ShareDialog;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.util.PermissionUtil;
import com.gardenor.basiclib.util.ResourceUtils;
import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.hybird.bridge.CompositeBridge;
import com.gardenor.hybird.bridge.JSHandler;
import com.gardenor.hybird.webview.UrlInterceptor;
import com.gardenor.hybird.webview.WebChromeListener;
import com.gardenor.hybird.webview.WebViewHelper;
import com.gardenor.hybird.webview.WebViewListener;
import com.umeng.socialize.UMShareAPI;

import app.classroom.AppState;
import bridge.BridgeMessage;

import java.io.File;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 该Activity用于加载H5页面的url
 */
@Route(path = "/hybird/OpenH5")
public class GuideACActivity extends BaseLifecycleActivity {
    public static final String SP_BANNER = "sp_banner";

    /**
     * Intent extra keys: initData reads KEY_CONTENT, KEY_IMG, KEY_SHARE_TEXT, KEY_PUSH_INFO,
     * KEY_ENTER_HOME_ON_EXIT, KEY_URL_FORM_DATA, KEY_BANNER_SHARE and a literal "key_title"; a
     * KEY_PARAMS H5Params object, when present, overrides the URL, title, form data, push info and
     * home-on-exit values.
     */
    public static final String KEY_CONTENT = "key_content_url";
    public static final String KEY_IMG = "key_img_url";
    public static final String KEY_IMG_WIDTH = "key_img_width";
    public static final String KEY_IMG_HEIGHT = "key_img_height";
    public static final String KEY_SHARE_TEXT = "key_share_text";
    public static final String KEY_PUSH_INFO = "key_push_info";
    public static final String KEY_ENTER_HOME_ON_EXIT = "key_enter_home_on_exit";//是否返回首页 true->返回首页
    public static final String KEY_PARAMS = "key_params";
    public static final String KEY_CAN_SHARE = "key_can_share";
    public static final String KEY_URL_FORM_DATA = "key_url_form_data";

    public static final String KEY_BANNER_SHARE = "key_banner_share";
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;

    private View mShare;
    private BaseTalkTopBar mTopBar;

    /**
     * Public so a subclass can assign its own bridge before init; init only creates one when this
     * is still null.
     */
    public CompositeBridge mJsBridge;
    /**
     * Optional subclass handler that is told the same back-function name and type that this
     * activity stores, so both stay in step.
     */
    private JSHandler mJsHandler;

    public BridgeWebView mWebView;
    protected WebViewHelper mWebViewSetting;

    protected TextView mTvTitle;
    protected TextView mTvRight;
    private TextView mTvClose;

    /**
     * Container that receives the WebView's fullscreen video view; visible only while a custom
     * view is shown.
     */
    public FrameLayout mFullVideoView;
    protected TextView mTvBack;

    private ShareDialog mShareDialog;

    /**
     * Passed to the share dialog once, when the dialog is first built.
     */
    private boolean mBannerShare;

    /**
     * Page URL; falls back to the app config's guide URL when the intent gives none, and is also
     * the link placed in shared content.
     */
    private String mContentUrl = "";
    /**
     * Title given by the caller; while it is null or empty the header follows the page's own
     * title, and once a page title is adopted it is set back to null so later pages keep updating
     * the header.
     */
    private String mTitle = "";
    /**
     * Last title shown in the header without the 16-character cut; used as the share title.
     */
    private String mCurrTitle = "";
    private String mImgUrl = "";
    private String mShareText = "";
    /**
     * Forwarded as "notiInfo" to the home screen when the page is left; a non-empty value alone is
     * enough to trigger that navigation.
     */
    private String mPushInfo;
    protected byte[] mFormData;

    /**
     * JS handler called on back or top-left press, only while mBackFunctionType is 1.
     */
    private String mBackFunctionName;
    private int mBackFunctionType = 0;//0: 默认 1: 交给H5方法处理 2: 直接关闭页面

    /**
     * Non-null exactly while fullscreen video is shown; onShowCustomView and onHideCustomView use
     * it to accept one custom view at a time.
     */
    protected View mCustomVideoView;
    protected WebChromeClient.CustomViewCallback mVideoCallback;
    private boolean mMediaPlayRequiresUserGesture;

    //头像回调
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending multi-URI file chooser callback (the single-URI one is uploadMessage); each is
     * cleared after one delivery in onActivityResult.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private AvatarPicker myAvatarManager;

    /**
     * When true, leaving the page navigates to the home screen and, on the final back, also posts
     * JumpEvent(true).
     */
    protected boolean mEnterHomeOnExit;

    @Override
    public void setLayout() {
        super.setLayout();
        setTitleState(false);

        setContentView(initLayout(R.layout.activity_ac_guide));
    }

    protected void loadUrl(String url) {
    }

    @Override
    public void init() {
        super.init();

        mTopBar = findViewById(R.id.rl_ac_guide);

        mTvTitle = findViewById(R.id.title);
        mWebView = findViewById(R.id.web_ac_guide);
        mFullVideoView = findViewById(R.id.video_full);
        mTvBack = findViewById(R.id.tv_acguide_back);
        mTvClose = findViewById(R.id.tv_close_wv);
        mTvRight = findViewById(R.id.right_tv);
        mShare = findViewById(R.id.share);
        mShare.setOnClickListener(this);
        mTvClose.setOnClickListener(this);

        // The null check keeps a bridge assigned before init, for example by a subclass.
        if (mJsBridge == null) {
            mJsBridge = new CompositeBridge();
            mJsBridge.init(this, mWebView);
        }
        // Runs after the bridge is ready so subclasses can register their JSHandler against it.
        setupBridgeWebView();
    }

    /**
     * 子类在此给页面加上自己的JS处理（setJsHandler）
     */
    public void setupBridgeWebView() {
    }

    /**
     * Called from setupBridgeWebView by subclasses; onPageStarted and the 10006 bridge event push
     * back settings into this handler.
     */
    public void setJsHandler(JSHandler jsHandler) {
        mJsHandler = jsHandler;
    }

    /**
     * Reacts only to CommonEvent cmd 10120; every other cmd is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBluetoothPermissionEvent(CommonEvent commonEvent) {
        //蓝牙权限提示
        if (commonEvent.cmd == 10120) {
            checkRecordPermission();
        }
    }

    public void checkRecordPermission() {
        // Nothing is requested when the audio/Bluetooth permissions are already held; otherwise
        // showSettingDialog is handed to PermissionUtil as the callback.
        if (!PermissionUtil.hasAudioBluetoothPermissions(this)) {
            PermissionUtil.requestAudioPermissions(this,
                    () -> showSettingDialog());
        }
    }

    public void showSettingDialog() {
        // The message text differs when PermissionUtil.isAndroidS() is true, so the Bluetooth
        // variant is shown only there.
        String content = ResourceUtils.getString(PermissionUtil.isAndroidS() ? "audio_bluetooth_permission_hint_msg" : "audio_permission_hint_msg");
        PermissionUtil.showSystemPermissionDialog(new WeakReference<>(this), content,
                false, new PermissionUtil.TwoButtonCallback() {
                    @Override
                    public void btn1Onclick() {
                        // First button closes this page and then exits the whole app.
                        finish();
                        AppExitUtil.exitApp(AppInfoUtils.getAppContext());
                    }

                    @Override
                    public void btn2Onclick() {
                        // Second button closes the page only if Bluetooth permission is still
                        // missing; otherwise the user stays on the page.
                        if (!PermissionUtil.hasBluetoothPermissions()) {
                            finish();
                        }
                    }
                });
    }

    @Override
    public void initData() {
        super.initData();
        // canShare stays false unless an H5Params extra is present, in which case it takes that
        // object's showCloseBtn value.
        boolean canShare = false;
        String imgUrl = "";
        String shareText = "";

        Intent intent = getIntent();
        if (intent != null) {
            mBannerShare = intent.getBooleanExtra(KEY_BANNER_SHARE, false);
            mContentUrl = intent.getStringExtra(KEY_CONTENT);
            mTitle = intent.getStringExtra("key_title");
            mFormData = getIntent().getByteArrayExtra(KEY_URL_FORM_DATA);
            mCurrTitle = mTitle;
            imgUrl = intent.getStringExtra(KEY_IMG);
            shareText = intent.getStringExtra(KEY_SHARE_TEXT);
            mPushInfo = intent.getStringExtra(KEY_PUSH_INFO);
            mEnterHomeOnExit = intent.getBooleanExtra(KEY_ENTER_HOME_ON_EXIT, false);

            // Fields from H5Params replace the individual extras read just above, after
            // WebViewHelper.resolveUrl has worked on the params.
            H5Params params = (H5Params) intent.getSerializableExtra(KEY_PARAMS);
            if (params != null) {
                WebViewHelper.resolveUrl(params, this);
                mContentUrl = params.url;
                mTitle = params.title;
                mFormData = params.formData;
                mCurrTitle = params.title;
                mPushInfo = params.pushInfo;
                mEnterHomeOnExit = params.enterHomeOnExit;
                mMediaPlayRequiresUserGesture = params.mediaPlayRequiresUserGesture;
                canShare = params.showCloseBtn;
            }
        }

        // An empty or missing URL from both sources falls back to the configured guide page.
        if (StringUtils.isEmpty(mContentUrl)) {
            mContentUrl = AppConfigInfoBean.getInstance().urlGuideMobileAC;
        }

        // The WebView callbacks route page events into WebViewClientCallback and
        // WebChromeCallback, and each intercepted URL into UrlLoadCallback.
        mWebViewSetting = WebViewHelper.create(this, mWebView, mContentUrl)
                .bindWebView(mMediaPlayRequiresUserGesture, new WebViewClientCallback(), new WebChromeCallback())
                .setLoadListener(new UrlLoadCallback());

        // When the helper handles the URL itself this page closes at once and the rest of setup,
        // including the final reload, is skipped.
        if (WebViewHelper.handleHostUrl(this, mWebViewSetting, mContentUrl)) {
            finish();
            return;
        }

        // The close button is shown only when canShare is true; the share button always starts
        // hidden and is reachable by subclasses through getTopBarShareButton.
        mTvClose.setVisibility(canShare ? View.VISIBLE : View.INVISIBLE);
        mShare.setVisibility(View.INVISIBLE);

        // A null or empty share text falls back to the default string resource.
        if (shareText == null || shareText.length() == 0) {
            mShareText = getString(R.string.share_def_content);
        } else {
            mShareText = shareText;
        }

        if (imgUrl != null && imgUrl.length() != 0) {
            mImgUrl = imgUrl;
        }

        // Caller title is cut to 16 characters plus "..." by reSetTitle; a null title shows as
        // empty.
        mTvTitle.setText(reSetTitle(mTitle));
        // Created before loading so the file chooser callbacks can open its menu as soon as the
        // page asks.
        myAvatarManager = new AvatarPicker(this, true);
        mTvBack.setOnClickListener(this);

        // Loading starts only after every view and listener above is in place.
        mWebViewSetting.reload();
    }

    /**
     * 根据url决定是否隐藏标题栏
     */
    public boolean isHiddenBar(String url) {
        // Empty URLs never hide the bar.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            Uri uri = Uri.parse(url);
            //自动登录链接，真实地址在link参数中
            if (url.contains("/userAutoLogin")) {
                String linkUrl = uri.getQueryParameter("link");
                if (TextUtils.isEmpty(linkUrl)) {
                    return false;
                }
                uri = Uri.parse(linkUrl);
            }

            // Only the exact value "1" hides the bar; a query ending "?hideBar=1" returns true,
            // while "hideBar=true" or a missing parameter returns false.
            return TextUtils.equals(uri.getQueryParameter("hideBar"), "1");
        } catch (Exception e) {
            LogUtil.log("h5", e.getMessage());
            // Parse errors are logged and treated as showing the bar.
            return false;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Every result is forwarded to the share SDK first, whatever the request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
        //关闭选择图片的弹窗
        if (myAvatarManager != null && myAvatarManager.getPopupWindow() != null) {
            myAvatarManager.dismissPopup();
        }

        // The share helper sees results only after the user has agreed to the privacy terms.
        if (AppState.privacyAgreed) {
            ShareHelper.handleActivityResult(this, requestCode, resultCode, intent);
        }

        // Request codes 101 and 100 are handled the same way: deliver the picked file to whichever
        // WebView callback is pending.
        if (requestCode == 101) {
            if (uploadMessage == null && uploadMessageAboveL == null) {
                return;
            }
            // A cancelled pick or missing intent yields null, which the single-URI callback
            // receives as "no file".
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();
            // The multi-URI callback takes priority when both are pending; it builds its own
            // result in onActivityResultAboveL.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                // Cleared after delivery so the same callback is never answered twice.
                uploadMessage = null;
            }
        } else if (requestCode == 100) {
            if (uploadMessage == null && uploadMessageAboveL == null) {
                return;
            }
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        Uri[] results = null;

        if (myAvatarManager != null && myAvatarManager.getPopupWindow() != null) {
            myAvatarManager.dismissPopup();
        }

        // Results are built only for request codes 100 and 101 and only when a multi-URI callback
        // is still waiting.
        if ((requestCode == 101 || requestCode == 100) && uploadMessageAboveL != null) {
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null) {
                    String dataString = intent.getDataString();
                    ClipData clipData = intent.getClipData();
                    // Multiple selections come back in ClipData, one URI per item.
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                    // A data string, when present, replaces the ClipData list with that single
                    // URI.
                    if (dataString != null)
                        results = new Uri[]{Uri.parse(dataString)};
                } else if (myAvatarManager != null) {
                    // An OK result with no intent is treated as a capture into the picker's
                    // imagePath file, which is returned as a URI.
                    results = new Uri[]{AppExitUtil.getFileUri(new File(myAvatarManager.imagePath))};
                }
            }

            if (uploadMessageAboveL != null) {
                // Results stay null on cancel; answering the callback with null tells the WebView
                // the pick ended so the page can open the chooser again.
                uploadMessageAboveL.onReceiveValue(results);
                uploadMessageAboveL = null;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBridgeEvent(BridgeMessage message) {
        // Codes other than 10003 and 10006 are ignored.
        switch (message.code) {
            //关闭页面
            case 10003:

                finish();
                break;
            //设置返回键处理方式
            case 10006:

                try {
                    // The payload is read as a JSON string with "func" and "type", which default
                    // to "" and 0; malformed JSON leaves the previous back settings in place.
                    String json = String.valueOf(message.data);
                    JSONObject jsonObject = new JSONObject(json);
                    String func = jsonObject.optString("func", "");
                    int type = jsonObject.optInt("type", 0);

                    // Stored here for onKeyDown and onTopLeftClicked, and mirrored into the
                    // subclass handler when one is set.
                    mBackFunctionName = func;
                    mBackFunctionType = type;
                    if (mJsHandler != null) {
                        mJsHandler.setBackFunction(func, type);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_acguide_back) {
            onTopLeftClicked();
        } else if (id == R.id.tv_close_wv) {
            // The close button may send the user home (see handlePush) before the page closes.
            handlePush(mPushInfo);
            finish();
        } else if (id == R.id.share) {
            handleShare();
        }
    }

    private void handleShare() {
        // The dialog and its content are built on the first click only, so later changes to the
        // title or share text do not reach it.
        if (mShareDialog == null) {
            mShareDialog = new ShareDialog(this, 0.3f);

            ShareContent content = new ShareContent();
            content.type = 0;
            content.title = mCurrTitle;
            content.description = mShareText;
            content.url = mContentUrl;
            content.imageUrl = mImgUrl;
            // The thumbnail is always the bundled share icon, whatever mImgUrl holds.
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.icon_for_share);
            content.thumb = bmp;
            mShareDialog.setShareContent(content);
            mShareDialog.setBannerShare(mBannerShare);
        }
        mShareDialog.show();
    }

    private void handlePush(String pushInfo) {
        // Navigation happens when either home-on-exit is set or push info is non-empty; with
        // neither, the method does nothing.
        if (mEnterHomeOnExit || !TextUtils.isEmpty(pushInfo)) {
            ARouter.getInstance().build("/app/Home")
                    .withInt("whichFrag", 0)
                    .withString("notiInfo", pushInfo)
                    .navigation();
        }
    }

    /**
     * 全屏播放视频时隐藏标题栏，退出全屏时恢复
     */
    private void fitKitKatTitle(boolean isHideTitle) {
        // isShown is true when the title is GONE, so the early return skips work when the bar is
        // already in the requested state.
        boolean isShown = mTvTitle.getVisibility() == View.GONE;
        if (isShown == isHideTitle) {
            return;
        }

        // The cast requires the WebView's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mWebView.getLayoutParams();

        if (isHideTitle) {
            mTopBar.setBackgroundColor(Color.TRANSPARENT);
            mTopBar.setHasBottomLine(false);
            mTvTitle.setVisibility(View.GONE);
            // Dropping the BELOW rule lets the WebView extend up under the now transparent top
            // bar; showing the title adds the rule back.
            params.removeRule(RelativeLayout.BELOW);
        } else {
            mTopBar.setBackgroundColor(Color.WHITE);
            mTopBar.setHasBottomLine(true);
            mTvTitle.setVisibility(View.VISIBLE);
            params.addRule(RelativeLayout.BELOW, R.id.rl_ac_guide);
        }

        mWebView.requestLayout();
    }

    /**
     * Titles of 16 or more characters keep the first 16 and gain "...": a 20-character title
     * becomes 19 characters, and a title of exactly 16 also gets the suffix.
     */
    private String reSetTitle(String title) {
        if (title == null) {
            title = "";
        }
        if (title.length() >= 16) {
            return title.substring(0, 16) + "...";
        }
        return title;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown order: stop event delivery and the JS bridge first, then release sharing, then
        // blank, detach and destroy the WebView.
        EventBus.getDefault().unregister(this);
        if (mJsBridge != null) {
            mJsBridge.destroy(mWebView);
        }

        if (AppState.privacyAgreed) {
            ShareHelper.release(this);
        }
        if (mWebView != null) {
            // Loading a blank page stops the current page's content before the WebView is
            // destroyed.
            mWebView.loadUrl("about:blank");
            // The WebView is removed from its parent before destroy, as Android expects.
            ViewUtils.removeFromParent(mWebView);
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key order: page JS handler (type 1), close the page (type 2), WebView history, then
        // leave, optionally via the home screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (shouldGoBack()) {
                // The hardware back key reports buttonType "close" to the page, unlike the
                // top-left button.
                mJsBridge.callHandler(mWebView, mBackFunctionName, backKeyParams(true));
            } else if (canCloseActivity()) {
                finish();
            } else if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                handlePush(mPushInfo);
                if (mEnterHomeOnExit) {
                    // Posted only on the final exit, not when the close button is used.
                    EventBus.getDefault().post(new JumpEvent(true));
                }
                finish();
            }
            // The back key is always consumed here, so the base class never sees it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override//顶部可返回
    protected void onTopLeftClicked() {
        // Same order as onKeyDown, but the page JS handler is told buttonType "back".
        if (shouldGoBack()) {
            mJsBridge.callHandler(mWebView, mBackFunctionName, backKeyParams(false));
        } else if (canCloseActivity()) {
            finish();
        } else if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            handlePush(mPushInfo);
            if (mEnterHomeOnExit) {
                EventBus.getDefault().post(new JumpEvent(true));
            }
            finish();
        }
    }


    private boolean downloadApk(String url) {
        if (url.endsWith(".apk") || url.contains(".apk?")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        }
        return false;
    }

    /**
     * Type 1: the page handles back through mBackFunctionName.
     */
    private boolean shouldGoBack() {
        return mBackFunctionType == 1;
    }

    /**
     * Type 2: back closes the page at once, skipping WebView history.
     */
    private boolean canCloseActivity() {
        return mBackFunctionType == 2;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        //头像选择权限
        if (requestCode == 10087) {
            if (getMyAvatarManager() != null) {
                getMyAvatarManager().onRequestPermissionsResult(requestCode, permissions, grantResults, this);
            }
        } else if (requestCode == 10092) {
            if (PermissionUtil.checkGrantResults(grantResults)) {
                finish();
            } else {
                showSettingDialog();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public boolean shouldEnterHomeOnExit() {
        return mEnterHomeOnExit;
    }

    /**
     * Returns {"buttonType":"close"} for the hardware back key and {"buttonType":"back"} for the
     * top-left button; the first put is always overwritten.
     */
    public String backKeyParams(boolean isBackKeyDown) {
        try {
            JSONObject param = new JSONObject();
            param.put("buttonType", "back");
            if (isBackKeyDown) {
                param.put("buttonType", "close");
            } else {
                param.put("buttonType", "back");
            }

            return param.toString();
        } catch (JSONException e) {
            LogUtil.log("showBackDialog", e.getMessage());
            // On a JSON error the handler is called with an empty string.
            return "";
        }
    }

    public AvatarPicker getMyAvatarManager() {
        return myAvatarManager;
    }

    public BaseTalkTopBar getTopBar() {
        return mTopBar;
    }

    public View getTopBarShareButton() {
        return mShare;
    }

    /**
     * Subclass hook for each URL the WebView wants to open; false here lets the URL load normally.
     */
    protected boolean onProcessNextUrl(WebView view, String href) {
        return false;
    }

    protected void onReceivedError() {
    }

    private class WebViewClientCallback implements WebViewListener {
        /**
         * Each page start resets back handling to the default (type 0) in both this activity and
         * the subclass handler, so a page must send event 10006 again to take over back.
         */
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            //新页面开始加载时重置返回键处理方式
            mBackFunctionType = 0;
            if (mJsHandler != null) {
                mJsHandler.setBackFunction(null, 0);
            }
            // Header visibility follows the hideBar parameter of every newly started URL.
            boolean isHiddenBar = isHiddenBar(s);
            fitKitKatTitle(isHiddenBar);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(String s) {

            // URL override decisions are left entirely to onProcessNextUrl.
            return onProcessNextUrl(mWebView, s);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            // Adopts the page title only when no caller title is set; nulling mTitle afterwards
            // keeps this branch active for every later page.
            if (mTitle == null || mTitle.length() == 0) {
                mTitle = webView.getTitle();
                mTvTitle.setText(reSetTitle(webView.getTitle()));
                mCurrTitle = mTitle;
                mTitle = null;
            }
        }
    }

    private class WebChromeCallback implements WebChromeListener {

        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Stored both here and in AvatarPicker's static field, so either side can deliver the
            // result.
            uploadMessageAboveL = filePathCallback;
            AvatarPicker.uploadMessageAboveL = filePathCallback;

            if (myAvatarManager != null) myAvatarManager.showMenu(mWebView);

            // Returning true tells the WebView the app shows its own chooser and will answer the
            // callback later.
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            // Same title rule as onPageFinished, so the header updates as soon as the title
            // arrives.
            if (mTitle == null || mTitle.length() == 0) {
                mTitle = webView.getTitle();
                mTvTitle.setText(reSetTitle(webView.getTitle()));
                mCurrTitle = mTitle;
                mTitle = null;
            }
        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
            // The WebView is hidden, orientation forced to landscape and the title bar hidden
            // before the duplicate check below.
            mWebView.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            fitKitKatTitle(true);
            // A second custom view while one is shown is refused by answering its callback at
            // once.
            if (mCustomVideoView != null) {
                customViewCallback.onCustomViewHidden();
                return;
            }
            // The video view fills mFullVideoView; the callback is kept so onHideCustomView can
            // notify the WebView.
            mFullVideoView.addView(view);
            mCustomVideoView = view;
            mVideoCallback = customViewCallback;
            mFullVideoView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onHideCustomView() {
            // Without a shown custom view there is nothing to restore.
            if (mCustomVideoView == null) {
                return;
            }
            // Restores portrait, the title bar and the WebView, then notifies the WebView that
            // fullscreen ended.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            fitKitKatTitle(false);
            mCustomVideoView.setVisibility(View.GONE);
            mFullVideoView.removeView(mCustomVideoView);
            mCustomVideoView = null;
            mFullVideoView.setVisibility(View.GONE);
            mVideoCallback.onCustomViewHidden();
            mWebView.setVisibility(View.VISIBLE);
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
            // Single-URI chooser path; like onShowFileChooser it shares the callback with
            // AvatarPicker and opens the picker menu.
            uploadMessage = filePathCallback;
            AvatarPicker.uploadMessage = filePathCallback;

            if (myAvatarManager != null) myAvatarManager.showMenu(mWebView);
        }
    }

    public class UrlLoadCallback implements UrlInterceptor {

        @Override
        public boolean shouldInterceptUrl(String url, byte[] formData) {
            // Each intercepted URL is passed to the loadUrl hook, a no-op here, and false is
            // returned regardless.
            loadUrl(url);
            return false;
        }
    }
}
