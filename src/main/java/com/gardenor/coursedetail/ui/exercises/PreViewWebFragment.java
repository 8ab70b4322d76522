/*
 * Shows an H5 exercise preview in a bridge-enabled WebView and turns its JavaScript messages into
 * app actions. The arguments carry a JSON "preview_info" string, which initParam parses. initView
 * binds the views and installs the page and chrome clients. loadData rewrites the preview URL for
 * auto-login and sharing, then loads or posts it. Page messages arrive over EventBus as
 * BridgeMessage objects; an answer submission is kept and later answered from the view model's
 * LiveData result. mPageState gates back handling and retry, and mBackFunctionType (set by the
 * page) decides what back does.
 */
package com.gardenor.coursedetail.ui.exercises;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.mvvm.state.PageState;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.util.FilePaths;
import com.gardenor.basiclib.util.WebViewConfigurer;
import com.gardenor.basiclib.util.WebViewLoader;
import com.gardenor.coursedetail.CourseDetailResources;
import com.gardenor.kid.biz.coursedetail.exercises.bean.PreViewItemInfo;
import com.gardenor.coursedetail.util.BackPressHandler;
import com.gardenor.coursedetail.viewmodel.CourseTaskViewModel;
import com.gardenor.hybird.AppResources;
import com.gardenor.hybird.WebBridge;
import com.gardenor.hybird.bridge.CompositeBridge;
import com.gardenor.hybird.util.WebViewUtils;
import com.gardenor.hybird.webview.WebViewHelper;

import app.bridge.WebPageEvent;

import bridge.BridgeMessage;

import java.io.File;
import java.io.IOException;

import okio.BufferedSource;
import okio.Okio;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PreViewWebFragment extends AbsLifecycleFragment implements BackPressHandler {


    public static final  int                      FID                  = 20700;
    /**
     * Request code for the system file picker; onActivityResult acts on the picker's URIs only
     * when the request code matches this value.
     */
    private static final int                      FILE_CHOOSER_RESULT_CODE      = 10000;

    /**
     * Name of the page-side JS handler that onBackPressed calls when mBackFunctionType is 1;
     * message 10006 sets it.
     */
    private              String                   mBackFunctionName;  // h5携带数据处理，返回数据处理
    /**
     * 0 means back walks WebView history, 1 means back calls the page handler, and 2 means back is
     * left to the host so it can close.
     */
    private              int                      mBackFunctionType    = 0;
    /**
     * Pending callback for the single-URI file chooser; it is cleared once a result is delivered.
     */
    private              ValueCallback<Uri>       mValueCallback;
    /**
     * Pending callback for the multi-URI file chooser; onActivityResult gives it priority over
     * mValueCallback.
     */
    private              ValueCallback<Uri[]>     mFilePathCallback;
    @BindView(AppResources.id.progress_bar)
    ProgressBar          mProgressBar;
    @BindView(AppResources.id.web_view_container)
    BridgeWebView        mWebView;
    /**
     * Initialised against mWebView in initView and torn down in onDestroy.
     */
    private  WebBridge                     mJsBridge            = new CompositeBridge();

    private  TalkAlertDialog               mErrorDialog;

    protected WebViewHelper                          mWebViewSetting;
    /**
     * Kept from message 10002 so that the asynchronous submit result can later be answered to the
     * page through sendCallbackData.
     */
    private   BridgeMessage                          mSetPreviewEvent;
    private   CourseTaskViewModel                    mViewModel;
    private   PreViewItemInfo                        mPreviewInfo;
    /**
     * Starts as ERROR_STATE, so back is not consumed and onRetry reloads until a page start
     * switches it to LOADING_STATE.
     */
    private   PageState                              mPageState           = PageState.ERROR_STATE;


    @Override
    public int getLayoutId() {
        return CourseDetailResources.LayoutRes.fragment_preview_web;
    }

    @Override
    public void initParam(@Nullable Bundle data) {
        mViewModel = createStateful(CourseTaskViewModel.class);
        // A null result counts as a failed submission: the page gets code 1. Otherwise the page
        // gets code 0 and the fragment moves to the result page, provided preview info exists.
        mViewModel.answerSubmitLiveData.observe(this, result -> {
            PromptManager.cancelDialog();
            if (result == null) {
                PromptManager.showToast("网络错误，请重试");
                // 数据提交失败
                sendCallbackData(1, "");
            } else {
                if (mPreviewInfo == null) {
                    return;
                }
                sendCallbackData(0, "");
                // 跳转到结果页面
                gotoResultPage(mPreviewInfo.appointId, mPreviewInfo.taskId, mPreviewInfo.taskType);
            }
        });
        // Without arguments mPreviewInfo stays null, so loadData and most bridge messages do
        // nothing.
        if (data == null) {
            mPageState = PageState.ERROR_STATE;
            showPageErrorDefault();
            return;
        }
        mPreviewInfo = JSON.parseObject(data.getString("preview_info"), PreViewItemInfo.class);
        mProgressBar.setMax(100);
    }

    @Override
    public void initView(@Nullable View fragmentRootView) {
        if (fragmentRootView == null) {
            return;
        }
        ButterKnife.bind(this, fragmentRootView);
        // Cookies are enabled and the bridge is attached before the clients are installed, so the
        // first page load already has both.
        WebViewConfigurer.configureSettings(mWebView, true, true);
        CookieManager.getInstance().setAcceptCookie(true);
        mJsBridge.init(getContext(), mWebView);

        mWebView.setLongClickable(true);
        mWebView.setScrollbarFadingEnabled(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setDrawingCacheEnabled(true);

        mWebView.setWebViewClient(new BridgeWebViewClient(mWebView) {

            @Override
            protected boolean onCustomShouldOverrideUrlLoading(String url) {
                // APK links, including ones with a query string, go to the system ACTION_VIEW
                // handler; returning true keeps the WebView from loading them.
                if (url.endsWith(".apk") || url.contains(".apk?")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                // URLs the helper recognises as host URLs are handled there; returning false still
                // lets the WebView continue its own loading.
                if (WebViewHelper.handleHostUrl(getActivity(), mWebViewSetting, url)) {
                    return false;
                }

                if (mPreviewInfo == null) {
                    return false;
                }
                // Records the latest navigated URL, so a later loadData from onRetry reloads that
                // page instead of the entry URL.
                mPreviewInfo.previewUrl = url;
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Together with onPageStarted this gives a two-stage bar: 0 to 80 over 300 ms when
                // the page starts, then 80 to 100 over 75 ms when it finishes. The bar is hidden
                // after the same 75 ms delay.
                ObjectAnimator anim = ObjectAnimator.ofInt(mProgressBar, "progress", 80, 100);
                anim.setDuration(75);
                anim.start();
                mProgressBar.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        mProgressBar.setVisibility(View.GONE);
                    }
                }, 75);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Entering LOADING_STATE is what lets onBackPressed and onRetry treat the page as
                // live.
                mPageState = PageState.LOADING_STATE;
                mProgressBar.setVisibility(View.VISIBLE);
                ObjectAnimator anim = ObjectAnimator.ofInt(mProgressBar, "progress", 0, 80);
                anim.setDuration(300);
                anim.start();
                // 滚动工具栏隐藏
                EventBus.getDefault().post(new WebPageEvent(1004, WebViewUtils.isHideBar(url)));
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                mPageState = PageState.ERROR_STATE;
                // Only connection and host-lookup failures open the dialog; any other error code
                // only marks the page as failed.
                if (errorCode == ERROR_CONNECT || errorCode == ERROR_HOST_LOOKUP) {
                    showPageErrorDialog();
                }
            }

            @RequiresApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                mPageState = PageState.ERROR_STATE;
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {

            // This is the single-URI chooser variant. It has no @Override, and it stores its
            // callback for onActivityResult.
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                mValueCallback = valueCallback;

                openImageChooserActivity();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // web标题
                EventBus.getDefault()
                        .post(new WebPageEvent(1001, title));
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams
                    fileChooserParams) {
                mFilePathCallback = filePathCallback;

                openImageChooserActivity();
                return true;
            }
        });
    }
    @Override
    public void loadData() {
        // Nothing loads unless parsed info and a non-empty URL are present.
        if (mPreviewInfo == null) {
            return;
        }

        if (TextUtils.isEmpty(mPreviewInfo.previewUrl)) {
            return;
        }
        // The auto-login rewrite runs first, so the helper created once below receives the
        // resolved URL.
        goToH5AutoLogin();
        if (mWebViewSetting == null) {
            mWebViewSetting = WebViewHelper.create(getActivity(), mWebView, mPreviewInfo.previewUrl);
        }
        loadUrl(mPreviewInfo.previewUrl);
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Share results are forwarded for every request code, before the file chooser check.
        ShareHelper.handleActivityResult(getActivity(), requestCode, resultCode, intent);

        // file button
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // A chooser result with no pending callback is ignored.
            if (null == this.mValueCallback && null == mFilePathCallback) {
                return;
            }

            // A cancelled pick or a missing intent gives null, and the callback still receives
            // that null.
            Uri result = (intent == null || resultCode != Activity.RESULT_OK) ? null : intent.getData();
            // The multi-URI callback takes precedence; the single-URI one is used only when the
            // multi-URI callback is absent.
            if (mFilePathCallback != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (mValueCallback != null) {
                mValueCallback.onReceiveValue(result);
                mValueCallback = null;
            }
        }
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || mFilePathCallback == null) {
            return;
        }
        Uri[] results = null;
        // A pick with 3 clip items fills a 3-element array, but a non-null data string replaces it
        // with a one-element array. A cancel passes null, and the callback is cleared either way.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            if (dataString != null) results = new Uri[]{Uri.parse(dataString)};
        }
        mFilePathCallback.onReceiveValue(results);
        mFilePathCallback = null;
    }


    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*","video/*"});
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, "选择文件"), FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    public boolean onBackPressed() {
        // While the page is in error, false leaves back handling to the host.
        if (mPageState == PageState.ERROR_STATE) {
            return false;
        }

        // Type 1: the page's registered handler is called with an empty argument, and the press is
        // consumed.
        if (shouldGoBack()) {
            mJsBridge.callHandler(mWebView, mBackFunctionName, "");
            return true;
        }

        // Type 2: false lets the host close the screen.
        if (canCloseActivity()) {
            return false;
        }

        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bridge is destroyed and about:blank is loaded before the WebView is destroyed.
        ShareHelper.release(getActivity());
        mJsBridge.destroy(mWebView);
        mWebView.loadUrl("about:blank");
        mWebView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // A retry reloads only after an error, first hiding the page loading view.
        if (mPageState == PageState.ERROR_STATE) {
            hidePageLoading();
            loadData();
        }
    }

    // ------------------------- JS Bridging Method -----------------------------------------

    /**
     * 接收JS交互方法
     *
     * @param event Js的回调数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebBridgeEvent(BridgeMessage event) {
        // Dispatches on the message code; unknown codes are ignored.
        if (event == null) {
            return;
        }
        PreViewItemInfo webData = mPreviewInfo;
        switch (event.code) {
            // 10003: the page asks to close the hosting activity.
            case 10003: // 请求退出此页面
                finishActivity();
                break;
            
            // 10008: the page receives the preview's beans, or an empty string when there are
            // none. When there is no preview info, no response is sent.
            case 10008: // H5预览链接的H5交互
                if (webData == null) {
                    return;
                }

                if (TextUtils.isEmpty(webData.beans)) {
                    event.respond("");
                    break;
                }
                event.respond(webData.beans);
                break;
            
            // 10006: event.data is parsed as JSON; "func" becomes the back handler name and "type"
            // the back mode. For example {"func":"onBack","type":1} makes back call onBack.
            // Malformed JSON leaves the previous values.
            case 10006: // H5携带返回数据
                try {
                    String callBackData = String.valueOf(event.data);

                    JSONObject configData = new JSONObject(callBackData);

                    String functionName = configData.optString("func", ""); // 默认为空，作为是否具备该功能判断依据
                    int functionType = configData.optInt("type", 0); // 0-不具备功能；1-只回退；2-可以关闭

                    mBackFunctionName = functionName;
                    mBackFunctionType = functionType;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            
            // 10002: the event is stored and the answer is submitted; the reply comes later
            // through the answerSubmitLiveData observer.
            case 10002: // H5答案提交署理
                if (webData == null) {
                    return;
                }
                mSetPreviewEvent = event;
                mViewModel.submitTaskAnswer(webData.taskId, 1, String.valueOf(event.data));
                break;
            
            // 10001: reads answers.json from the "0_" task folder and responds with the
            // appointment id, the folder path and the raw answers text. If reading fails, only the
            // stack trace is printed and no response is sent.
            case 10001: // app通知触发h5发豆操作
                try {
                    String taskId = webData.taskId;
                    JSONObject beanData = new JSONObject();
                    File rootDir = getTaskFile(1, taskId);
                    File answerFile = new File(rootDir, "answers.json");
                    String answerBody;
                    // try-with-resources closes the file source even if the read throws.
                    try (BufferedSource answerSource = Okio.buffer(Okio.source(answerFile))) {
                        answerBody = answerSource.readUtf8();
                    }
                    beanData.put("appointment_id", webData.appointId);
                    beanData.put("directory", rootDir.getAbsoluteFile());
                    beanData.put("answers", answerBody);

                    event.respond(beanData.toString());
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    private void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * 是否支持返回回调
     */
    private boolean shouldGoBack() {
        return mBackFunctionType == 1;
    }

    /**
     * 是否允许关闭当前
     */
    private boolean canCloseActivity() {
        return mBackFunctionType == 2;
    }

    /**
     * 加载URL
     */
    private void loadUrl(String url) {
        if (mPreviewInfo == null) {
            return;
        }
        // When share parameters are requested, the rewritten URL replaces both the stored
        // previewUrl and the url argument.
        if (mPreviewInfo.addShareParamOnEntry) {
            mPreviewInfo.previewUrl = WebViewUtils.buildUrl(getContext(), mPreviewInfo.previewUrl);
            url = mPreviewInfo.previewUrl;
        }
        // Non-null formData makes the load a POST carrying that body; otherwise a plain GET load
        // is used.
        byte[] postData = mPreviewInfo.formData;
        if (postData == null) {
            WebViewLoader.loadUrl(mWebView, url);
        } else {
            WebViewLoader.postUrl(mWebView, url, postData);
        }
    }

    /**
     * 设置返回JS数据
     *
     * @param status 状态值
     * @param data   数据
     */
    private void sendCallbackData(int status, String data) {
        // Without a stored 10002 event there is nobody to answer, so the call does nothing.
        if (mSetPreviewEvent == null) {
            return;
        }
        try {
            JSONObject resultData = new JSONObject();
            // A failed submission, for example, responds {"code":1,"message":""}.
            resultData.put("code", status);
            resultData.put("message", data);
            mSetPreviewEvent.respond(resultData.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 自动登录处理
     */
    private void goToH5AutoLogin() {
        if (mPreviewInfo == null || TextUtils.isEmpty(mPreviewInfo.previewUrl)) {
            return;
        }
        H5Params p = new H5Params();
        p.url = mPreviewInfo.previewUrl;
        // The resolved URL overwrites previewUrl, so every later step uses the auto-login form.
        mPreviewInfo.previewUrl = WebViewHelper.resolveUrl(p, getContext());
    }

    /**
     * 跳转到结果页面
     */
    private void gotoResultPage(String classId, String taskId, int taskType) {
        int fid;
        // Task type 1 opens fragment 20400, and any other type opens 20600; both receive "id" and
        // "appointId".
        if (taskType == 1) {
            fid = 20400;
        } else {
            fid = 20600;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", taskId);
        bundle.putString("appointId", classId);
        // Assumes the host is CourseExercisesActivity; a detached fragment skips the jump.
        CourseExercisesActivity activity = (CourseExercisesActivity) getActivity();
        if (activity == null) {
            return;
        }
        activity.onJumpFragment(fid, bundle);
    }

    /**
     * 获取作业文件夹UID
     *
     * @param taskType 作业类型
     */
    private static File getTaskFile(int taskType, String uid) {
        File rootDir;
        // Type 1 maps to the prefix "0_" and any other type to "1_"; uid "42" with type 1 gives
        // task subfolder "0_42".
        if (taskType == 1) {
            rootDir = FilePaths.taskSubDir("0_" + uid);
        } else {
            rootDir = FilePaths.taskSubDir("1_" + uid);
        }
        return rootDir;
    }

    private void showPageErrorDialog() {
        // The dialog is built once and reused. The isShowing check keeps repeated network errors
        // from showing it again while it is already up.
        if (mErrorDialog == null) {
            mErrorDialog = new TalkAlertDialog(getContext(), CourseDetailResources.StyleIds.dialog_untran);
            mErrorDialog.withTitle("提示")
                    .withMessage("网络开小差，请退出重试")
                    .withEffect(Effectstype.FadeIn).isCancelableOnTouchOutside(false)
                    .withButton1Text("知道了")
                    .setButton1Click(v -> mErrorDialog.dismiss());
        }
        if (!mErrorDialog.isShowing()) {
            mErrorDialog.show();
        }
    }
}
