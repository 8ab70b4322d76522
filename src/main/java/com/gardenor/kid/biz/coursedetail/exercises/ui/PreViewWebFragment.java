/*
 * Hosts a bridge-enabled WebView that shows a preview page for one exercise item and connects it
 * to native screens, file picking, sharing and answer submission. initParam restores the item from
 * saved JSON, initView configures the WebView and its clients, and loadData passes the item's URL
 * through handleUrl, which may wrap it in a signed auto-login request before loadPreviewUrl loads
 * or posts it. Page scripts talk back through BridgeMessage events handled in onWebBridgeEvent.
 * Answer submission goes through ExerciseViewModel, and its result in onDataLoaded replies to the
 * stored message and asks the host activity to switch to the exercise fragment. The shared
 * pageState, funcType and bridgeFunc fields decide how retry and back presses behave.
 */
package com.gardenor.kid.biz.coursedetail.exercises.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.gardenor.ac.classroom.launcher.ClassroomLauncher;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.config.AppConstants;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.util.DisplayConfig;
import com.gardenor.basiclib.common.util.TokenHelper;
import com.gardenor.basiclib.common.utils.UrlBuilder;
import com.gardenor.basiclib.common.util.UrlParser;
import com.gardenor.basiclib.share.ActivityHelper;
import com.gardenor.basiclib.share.PackageChecker;
import com.gardenor.basiclib.share.ShareContent;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.mvvm.state.PageState;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.network.request.RequestSigner;
import com.gardenor.hybird.handler.DefaultHybridHandler;
import com.gardenor.hybird.handler.HybridHandler;
import com.gardenor.hybird.constant.BridgeEvent;
import com.gardenor.hybird.constant.BridgeMessage;
import com.gardenor.hybird.util.HybridUrlUtil;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.community.PostDetailActivity;
import com.gardenor.kid.biz.course.collect.ui.CollectTeacherActivity;
import com.gardenor.kid.biz.coursedetail.viewmodel.ExerciseViewModel;
import com.gardenor.kid.biz.coursedetail.exercises.CourseExercisesActivity;
import com.gardenor.kid.biz.coursedetail.exercises.file.ExerciseFiles;
import com.gardenor.kid.biz.coursedetail.exercises.bean.PreViewItemInfo;
import com.gardenor.kid.biz.coursedetail.exercises.listener.ExerciseBackHandler;
import com.gardenor.kid.biz.teacher.detail.TeacherDetailActivity;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.util.AppNavigator;
import com.gardenor.kid.util.CourseTimeUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okio.BufferedSource;
import okio.Okio;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预习webview页面
 */
public class PreViewWebFragment extends AbsLifecycleFragment implements ExerciseBackHandler {

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    /**
     * Bridge-capable WebView bound by ButterKnife in initView; it is null until then, which is why
     * onResume and onPause check it before use.
     */
    @BindView(R.id.web_view_container)
    BridgeWebView mWebView;
    /**
     * Item being previewed, parsed from the saved bundle; its previewUrl is rewritten as the page
     * navigates and is the base URL for retries and share reloads.
     */
    private PreViewItemInfo previewInfo;

    private ExerciseViewModel exerciseViewModel;
    /**
     * Starts as ERROR_STATE, becomes LOADING_STATE whenever a page starts and goes back to
     * ERROR_STATE on any load error; onRetry and onBackPressed both read it.
     */
    private PageState pageState = PageState.ERROR_STATE;
    /**
     * Bound to the WebView in initView, used by onBackPressed to call a page function, and
     * detached in onDestroy.
     */
    private HybridHandler hybridHandler = new DefaultHybridHandler();

    /**
     * Back-press mode set by bridge message 10006: 1 makes back call the page function named by
     * bridgeFunc, 2 leaves back to the host, and any other value falls back to WebView history.
     */
    private int funcType = 0;
    private String bridgeFunc;
    /**
     * Kept from the last 10002 message so sendBridgeResult can answer it once the view model
     * reports the submission result.
     */
    private BridgeMessage pendingBridgeMessage; // 外部传进来的消息体

    public static final int PREVIEW_REQUEST_CODE = 20700;
    /**
     * Pending file-picker callbacks, the single-URI one from openFileChooser and the array one
     * from onShowFileChooser; onActivityResult hands the picked URI(s) to whichever is set and
     * then clears it.
     */
    private ValueCallback<Uri> uploadCallback;
    private ValueCallback<Uri[]>  filePathCallbacks;
    private static final int FILE_CHOOSER_REQUEST_CODE = 10000;

    @Override
    public void initParam(Bundle savedInstanceState) {
        exerciseViewModel = createStateful(ExerciseViewModel.class);
        // answerResult delivers the submission response string to onDataLoaded, with null standing
        // for a network failure.
        exerciseViewModel.answerResult.observe(this, this::onDataLoaded);
        // Without saved state there is no item to show, so the page goes straight to the error
        // view and previewInfo stays null, which makes loadData a no-op.
        if (savedInstanceState == null) {
            pageState = PageState.ERROR_STATE;
            showPageErrorDefault();
            return;
        }

        String data = savedInstanceState.getString("preview_info");
        // The bundle holds the item as a JSON string under preview_info, which fastjson maps onto
        // PreViewItemInfo.
        previewInfo = JSON.parseObject(data, PreViewItemInfo.class);
        // Matches the 0 to 100 range used by the progress animations in the WebView client.
        mProgressBar.setMax(100);
    }

    /**
     * A null response shows a toast and replies code 1 to the waiting bridge message; otherwise it
     * replies code 0 and switches to the exercise screen for the current item. If previewInfo is
     * null after a successful response, nothing is sent back to the page.
     */
    private void onDataLoaded(String respData) {
        PromptManager.cancelDialog();
        if (respData == null) {
            PromptManager.showToast("网络错误，请重试");
            sendBridgeResult(1, "");
            return;
        }

        PreViewItemInfo item =  previewInfo;
        if (item == null) {
            return;
        }

        sendBridgeResult(0, "");
        jumpToExercise(item.appointId, item.taskId, item.taskType);
    }

    /**
     * Answers the stored bridge message with a JSON object holding code and message, e.g. code 1
     * with an empty message on a network failure; does nothing when no message is pending, and a
     * JSON error is only logged.
     */
    private void sendBridgeResult(int code, String errMsg) {
        BridgeMessage message = pendingBridgeMessage;
        if (message == null) {
            return;
        }

        JSONObject o = new JSONObject();
        try {
            o.put("code", code);
            o.put("message", errMsg);
            message.callback(o.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts loading only when a non-empty previewUrl exists; onRetry calls it again after an
     * error, which reloads whatever page previewUrl last recorded.
     */
    @Override
    public void loadData() {
        PreViewItemInfo data = previewInfo;
        if (data == null) {
            return;
        }

        String url = data.previewUrl;
        if (TextUtils.isEmpty(url)) {
            return;
        }

        handleUrl(url);
    }


    /**
     * 是否是自动登录的URL
     */
    private boolean isAutoLoginUrl(Uri uri) {
        // Matches when the host equals the host of ApiConfig.baseUrl and the path contains the
        // auto-login segment anywhere, so longer paths that include it also match.
        if (TextUtils.equals(uri.getHost(), Uri.parse(ApiConfig.baseUrl).getHost())) {
            String path = uri.getPath();
            if (path != null && path.contains("/User/userAutoLogin")) {
                return true;
            }
        }
        return false;
    }

    /**
     * For an auto-login URL, rebuilds the target from its link parameter plus every other query
     * parameter, then either loads it directly when the WebView already holds a login cookie for
     * it, or wraps it in a freshly signed auto-login request with the user id and token. Example:
     * host of baseUrl, path /User/userAutoLogin, query link=L&x=1 gives L with x=1 added; after
     * decoding, the four client flags are appended. Without a login cookie, that result is
     * URL-encoded into the link parameter of the signed request. Any other URL is loaded
     * unchanged.
     */
    private void handleUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Uri uri = Uri.parse(url);
        if (isAutoLoginUrl(uri)) {
            Set<String> paramNames = uri.getQueryParameterNames();
            String realUrl = null;
            String link = uri.getQueryParameter("link");
            // An empty link leaves ub null; realUrl then comes back empty and the method returns
            // without loading anything.
            UrlBuilder ub = TextUtils.isEmpty(link) ? null : new UrlBuilder(link);
            for (String name : paramNames) {
                String value = uri.getQueryParameter(name);
                // Copies each outer parameter except link itself onto the target URL.
                if (ub != null && !"link".equals(name)) {
                    ub.addParam(name, value);
                }
            }

            realUrl = ub == null ? uri.getQueryParameter("link") : ub.build();
            if (TextUtils.isEmpty(realUrl)) {
                return;
            }

            String linkUrl;
            try {
                // The target is decoded before use because it can arrive percent-encoded inside
                // the outer query.
                linkUrl = URLDecoder.decode(realUrl, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return;
            }

            String isWechat = ActivityHelper.isWechatInstalled() ? "1" : "0";
            String isQQ = PackageChecker.isQQInstalled(MainApplication.inst()) ? "1" : "0";

            // Before API 21, CookieSyncManager must be created before CookieManager is used.
            if (android.os.Build.VERSION.SDK_INT < 21) {
                CookieSyncManager.createInstance(getContext());
            }

            CookieManager cookieManager = CookieManager.getInstance();
            String cookies = cookieManager.getCookie(linkUrl);
            // A login cookie already present for the target, as judged by CourseTimeUtil, means
            // the auto-login round trip is skipped.
            if (!TextUtils.isEmpty(cookies) && CourseTimeUtil.hasLoginCookie(cookies)) {
                UrlBuilder urlBuilder = new UrlBuilder(linkUrl);
                urlBuilder.addParam("is_alipay", "1");
                urlBuilder.addParam("isWechat", isWechat);
                urlBuilder.addParam("isQQ", isQQ);
                urlBuilder.addParam("phoneType", "andrKid");
                loadPreviewUrl(urlBuilder.build());
                return;
            }

            UrlBuilder newUrl = new UrlBuilder(linkUrl);
            newUrl.addParam("is_alipay", "1");
            newUrl.addParam("isWechat", isWechat);
            newUrl.addParam("isQQ", isQQ);
            newUrl.addParam("phoneType", "andrKid");
            String newLinkUrl = newUrl.build();
            String encodeLinkUrl;
            try {
                // Encoding keeps the target's own query intact once it is nested as the link
                // parameter of the outer URL.
                encodeLinkUrl = URLEncoder.encode(newLinkUrl, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return;
            }

            String url1 = ApiConfig.baseUrl + "/User/userAutoLogin";
            url1 = RequestSigner.signUrl(url1);
            Map<String, String> params = new HashMap<String, String>();
            params.put("link", encodeLinkUrl);
            params.put("userId", AppConstants.userId);
            params.put("talk_token", TokenHelper.getToken(getContext()));
            // Signing runs after link, userId and talk_token are put, and whatever the map then
            // holds is copied onto the query below.
            RequestSigner.signParams(params);
            UrlBuilder builder = new UrlBuilder(url1);

            Set<Map.Entry<String, String>> sets = params.entrySet();
            for (Map.Entry<String, String> info : sets) {
                builder.addParam(info.getKey(), info.getValue());
            }
            loadPreviewUrl(builder.build());
            return;
        }

        loadPreviewUrl(url);
    }


    /**
     * Loads with GET, or with POST when the item carries formData. When addShareParamOnEntry is
     * set, share parameters are appended to both the stored previewUrl and the URL being loaded,
     * so later share reloads start from the extended URL.
     */
    private void loadPreviewUrl(String url) {
        PreViewItemInfo item = previewInfo;
        if (item == null) {
            return;
        }

        if (item.addShareParamOnEntry) {
            item.previewUrl = CourseTimeUtil.appendShareParams(getContext(), item.previewUrl);
            url = CourseTimeUtil.appendShareParams(getContext(), url);
        }
        if (item.formData == null) {
            mWebView.loadUrl(url);
        } else {
            mWebView.postUrl(url, item.formData);
        }
    }

    /**
     * Keeps the WebView's pause state in step with the fragment; the null check covers calls made
     * before initView binds the view.
     */
    @Override
    public void onResume() {
        super.onResume();
        BridgeWebView webView = mWebView;
        if (webView != null) {
            webView.onResume();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        BridgeWebView webView = mWebView;
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void initView(View rootView) {
        if (rootView == null) {
            return;
        }
        // Binding must come first, since every later step dereferences mWebView.
        ButterKnife.bind(this, rootView);

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);// 可用JS
        settings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        settings.setUseWideViewPort(true);// 调整到适合webview大小
        settings.setLoadWithOverviewMode(true);
        settings.setSaveFormData(true);
        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        settings.setSupportZoom(true);
        CookieManager.getInstance().setAcceptCookie(true);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // With multiple windows off, links asking for a new window load in this WebView.
        settings.setSupportMultipleWindows(false);

        mWebView.setLongClickable(true);
        mWebView.setScrollbarFadingEnabled(true);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setDrawingCacheEnabled(true);

        // Attaches the hybrid handler to this WebView; onBackPressed later uses it to call page
        // functions and onDestroy detaches it.
        hybridHandler.init(getContext(), mWebView);

        // 使用localStorage则必须打开
        settings.setDomStorageEnabled(true);
        // 数据库缓存
        settings.setDatabaseEnabled(true);

        //web App 缓存
        settings.setAppCacheEnabled(true);

        //增加userAgent
        String oldUA = settings.getUserAgentString();
        // Appends a hybrid marker ending in the app version name to the default agent string, so
        // the outgoing UA reads as the old UA, a space, then the marker and version.
        settings.setUserAgentString(String.format("%s 51TalkHybridWebView-Kid-android-%s", oldUA, DisplayConfig.versionName));

        mWebView.setWebViewClient(new BridgeWebViewClient(mWebView) {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pageState = PageState.LOADING_STATE;
                mProgressBar.setVisibility(View.VISIBLE);
                // The bar climbs to 80 within 300 ms at page start; onPageFinished fills the last
                // 20.
                ObjectAnimator animator = ObjectAnimator.ofInt(mProgressBar, "progress", 0, 80);
                animator.setDuration(300);
                animator.start();
                // Event 1004 tells listeners whether the action bar should be hidden for this URL,
                // as decided by HybridUrlUtil.
                EventBus.getDefault().post(new BridgeEvent(1004, HybridUrlUtil.shouldHideActionBar(url)));
            }

            @Override
            protected boolean a(String url) {
                if (url.endsWith(".apk") || url.contains(".apk?")) {
                    Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(myIntent);
                    return true;
                } else {
                    //拦截APP协议
                    UrlParser parser = new UrlParser(url);
                    if (parser.isAppScheme()) {
                        int pageId = parser.getPageId();
                        if (pageId == 0) {
                            MobclickAgent.onEvent(getContext(), "BannerToTeacher");
                            String teacherId = parser.getParam("id");
                            Intent intent = new Intent(getContext(), TeacherDetailActivity.class);
                            intent.putExtra("coll_tea_id", teacherId);
                            startActivity(intent);
                            return true;
                        } else if (pageId == 1) {
                            MobclickAgent.onEvent(getContext(), "BannerToCollection");
                            Intent intent = new Intent(getContext(), CollectTeacherActivity.class);
                            startActivity(intent);
                            return true;
                        } else if (pageId == 2) {
                            AppNavigator.openCourseCenter(getActivity(), false, "");
                            return true;
                        } else if (pageId == 8) {
                            AppNavigator.openUserCenter(getContext());
                            finishActivity();
                            return true;
                        } else if (pageId == 9) {
                            AppNavigator.openMessageCenter(getContext());
                            finishActivity();
                            return true;
                        } else if (pageId == 3) {
                            Intent intent = new Intent(getContext(), PostDetailActivity.class);
                            parser.parseParams();
                            intent.putExtra("post_id", parser.getParsedParam("postId"));
                            startActivity(intent);
                            return true;
                        } else if (pageId == 6) {
                            parser.parseParams();
                            String classId = parser.getParsedParam("classId");
                            ClassroomLauncher.enterClassroom(getContext(), classId);
                            return true;
                        } else if (pageId == 14) {
                            PageRouterUtil.openHomePage(getContext(), 0);
                            return true;
                        } else if (pageId == 15) {
                            PageRouterUtil.openHomePage(getContext(), 1);
                            return true;
                        } else if (pageId == 16) {
                            PageRouterUtil.openOrderList();
                            return true;
                        } else if (parser.isShareAction()) {
                            showShareDialog(parser);
                            return true;
                        } else if (pageId == 21) {
                            AppNavigator.openCustomerService(getContext());
                            return true;
                        }
                    } else {//Http协议
                        // Ordinary links are recorded as the current previewUrl, so retries and
                        // share reloads use the page last navigated to; returning false lets the
                        // WebView load it.
                        PreViewItemInfo info = previewInfo;
                        if (info == null) {
                            return false;
                        }
                        info.previewUrl = url;
                    }
                }
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Both overloads, the legacy one and the request-based one, mark the page as
                // failed and show a dialog whose only button closes the host activity.
                pageState = PageState.ERROR_STATE;
                showNetworkErrorDialog();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                pageState = PageState.ERROR_STATE;
                showNetworkErrorDialog();
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                ObjectAnimator animator = ObjectAnimator.ofInt(mProgressBar, "progress", 80, 100);
                animator.setDuration(75);
                animator.start();
                // Hides the bar after the same 75 ms the final animation takes.
                mProgressBar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mProgressBar.setVisibility(View.GONE);
                    }
                }, 75);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Event 1001 carries the page title to whichever listener displays it.
                EventBus.getDefault().post(new BridgeEvent(1001, title));
            }

            //For Android  >= 4.1
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                uploadCallback = valueCallback;
                PreViewWebFragment.this.openFileChooser();
            }


            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true commits to calling filePathCallback later, which onActivityResult
                // does through handleFileChooserResult.
                filePathCallbacks = filePathCallback;
                PreViewWebFragment.this.openFileChooser();
                return true;
            }

        });
    }

    private void showNetworkErrorDialog() {
        TalkAlertDialog dialog = new TalkAlertDialog(getContext(), R.style.dialog_untran);
        // Touching outside does not close the dialog, so the user can only leave through the
        // button, which finishes the activity.
        dialog.withTitle("提示").withMessage("网络开小差，请退出重试").withEffect(Effectstype.FadeIn).isCancelableOnTouchOutside(false).withButton1Text("确定")
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishActivity();
                    }
                });
        dialog.show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebBridgeEvent(BridgeMessage msg) {
        if (msg == null) {
            return;
        }

        PreViewItemInfo data = previewInfo;
        switch (msg.type) {
            case 10001: {
                try {
                    // Reads answers.json from the type-1 answer directory for the task and replies
                    // with the appointment id, the directory path and the raw file text; a read or
                    // JSON failure is only logged and no reply is sent.
                    String appId = data.taskId;
                    JSONObject o = new JSONObject();
                    File dir = getAnswerDir(1, appId);
                    String answerStr;
                    try (BufferedSource answerSource = Okio.buffer(Okio.source(new File(dir, "answers.json")))) {
                        answerStr = answerSource.readUtf8();
                    }
                    o.put("appointment_id", data.appointId);
                    o.put("directory", dir.getAbsoluteFile());
                    o.put("answers", answerStr);
                    msg.callback(o.toString());
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
            }
            break;

            case 10002: {
                in_getAnswers(msg, data);
            }
            break;

            case 10003: {
                finishActivity();
            }
            break;

            case 10006: {
                try {
                    // msg.data is turned into a string and parsed as JSON; a missing func defaults
                    // to empty and a missing type to 0, which restores normal history navigation.
                    JSONObject data1 = new JSONObject(String.valueOf(msg.data));
                    bridgeFunc = data1.optString("func", "");
                    funcType = data1.optInt("type", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            break;

            case 10008: {
                if (data == null) {
                    return;
                }

                // When the item exists, an empty beans value is answered with an empty string, so
                // the page still gets a reply.
                if (TextUtils.isEmpty(data.beans)) {
                    msg.callback("");
                } else {
                    msg.callback(data.beans);
                }
            }
            break;

            default:
                break;
        }
    }

    private boolean isFuncTypeOne() {
        return funcType == 1;
    }

    private boolean isFuncTypeTwo() {
        return funcType == 2;
    }


    /**
     * Type 1 maps to a directory named with the prefix 0_, any other type to the prefix 1_; e.g.
     * type 1 and id 42 give ExerciseFiles.getExerciseDir("0_42").
     */
    private static File getAnswerDir(int exeType, String appId) {
        File objFile;
        if (exeType == 1) {
            objFile = ExerciseFiles.getExerciseDir("0_" + appId);
        } else {
            objFile = ExerciseFiles.getExerciseDir("1_" + appId);
        }

        return objFile;
    }

    /**
     * Task type 1 selects fragment code 20400 and any other type 20600; the bundle passes the task
     * id as id and the appointment id as appointId. The host must be a CourseExercisesActivity, or
     * the cast throws ClassCastException.
     */
    private void jumpToExercise(String appId, String taskId, int taskType) {
        int resType;
        if (taskType == 1) {
            resType = 20400;
        } else {
            resType = 20600;
        }

        Bundle b = new Bundle();
        b.putString("id", taskId);
        b.putString("appointId", appId);

        CourseExercisesActivity activity = (CourseExercisesActivity) getActivity();
        if (activity != null) {
            activity.onJumpFragment(resType, b);

        }

    }

    /**
     * Stores msg before submitting so the asynchronous answerResult can answer it; the task type
     * is fixed at 1 and msg.data is passed on as the score level string. A null item returns
     * without storing or submitting.
     */
    private void in_getAnswers(BridgeMessage msg, PreViewItemInfo data) {
        if (data == null) {
            return;
        }

        pendingBridgeMessage = msg;

        String appId = data.taskId;
        int taskType = 1;
        String scorelevel = String.valueOf(msg.data);
        exerciseViewModel.submitAnswers(appId, taskType, scorelevel);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Only reloads after a failure; while a page is loading, retry adds nothing to the base
        // behavior.
        if (pageState == PageState.ERROR_STATE) {
            hidePageLoading();
            loadData();
        }
    }

    /**
     * Created on the first share action and reused afterwards; shareParams likewise keeps the
     * title, description and target URL from that first action.
     */
    private ActivityHelper shareHelper;
    private ShareContent shareParams;
    /**
     * Maps the completed share channel to a tag, e.g. SHARE_MEDIA.WEIXIN becomes WXHY, and reloads
     * previewUrl with APPshared set to that tag; channels other than the five listed are ignored.
     */
    private final ActivityHelper.ShareListener shareListener = new ActivityHelper.ShareListener() {

        @Override
        public void onResult(SHARE_MEDIA shareMedia) {
            super.onResult(shareMedia);
            String share = null;
            if (shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE) {
                share = "PYQ";
            } else if (shareMedia == SHARE_MEDIA.WEIXIN) {
                share = "WXHY";
            } else if (shareMedia == SHARE_MEDIA.SINA) {
                share = "WB";
            } else if (shareMedia == SHARE_MEDIA.QQ) {
                share = "QQHY";
            } else if (shareMedia == SHARE_MEDIA.QZONE) {
                share = "QQKJ";
            } else {
                return;
            }

            PreViewItemInfo data = previewInfo;
            if (data == null) {
                return;
            }

            UrlBuilder ub = new UrlBuilder(data.previewUrl);
            ub.addParam("APPshared", share);
            mWebView.loadUrl(ub.build());
        }
    };

    private void showShareDialog(UrlParser parser) {
        if (shareHelper == null) {
            shareHelper = new ActivityHelper(getActivity());
            shareHelper.setShareListener(shareListener);

            ShareContent shareContent = new ShareContent();
            shareContent.shareType = 0;
            shareContent.title = parser.getParam("title");
            shareContent.description = parser.getParam("descrption");
            shareContent.targetUrl = parser.getParam("url");
            shareContent.imageUrl = parser.getParam("imgUrl");
            shareContent.shareBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_for_share);
            shareParams = shareContent;
        }

        // sharetype 2 switches to the big image and share type 2, anything else uses imgUrl and
        // type 0; unlike the rest of the content, these are refreshed on every call.
        if (TextUtils.equals(parser.getParam("sharetype"), "2")) {
            shareParams.imageUrl = parser.getParam("bigImageUrl");
            shareParams.shareType = 2;
        } else {
            shareParams.imageUrl = parser.getParam("imgUrl");
            shareParams.shareType = 0;
        }

        // The page id picks the channel: 10 is QQ, 11 WEIXIN, 12 WEIXIN_CIRCLE and 13 SINA; any
        // other id updates the content but shares nothing.
        int shareType = parser.getPageId();
        if (shareType == 10) {
            shareHelper.share(SHARE_MEDIA.QQ, shareParams);
        } else if (shareType == 11) {
            shareHelper.share(SHARE_MEDIA.WEIXIN, shareParams);
        } else if (shareType == 12) {
            shareHelper.share(SHARE_MEDIA.WEIXIN_CIRCLE, shareParams);
        } else if (shareType == 13) {
            shareHelper.share(SHARE_MEDIA.SINA, shareParams);
        }
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_preview_web;
    }

    /**
     * Asks for any openable content narrowed to images and videos by EXTRA_MIME_TYPES, which takes
     * effect together with the broad type set below; the result returns under
     * FILE_CHOOSER_REQUEST_CODE.
     */
    private void openFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*","video/*"});
        intent.setType("*/*");
        startActivityForResult(Intent.createChooser(intent, "选择文件"), FILE_CHOOSER_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share-flow results are forwarded to ActivityHelper before the file-chooser check.
        ActivityHelper.onActivityResult(getActivity(), requestCode, resultCode, data);

        // 处理文件通道
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            // Neither callback is pending, so there is nothing to deliver.
            if (uploadCallback == null && filePathCallbacks == null) {
                return;
            }

            // A cancelled pick or missing data yields null, which is still delivered so the page's
            // pending file input is answered.
            Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
            //5.0及以上调用方法不一样
            if (filePathCallbacks != null){
                handleFileChooserResult(requestCode, resultCode, data);
            }else {
                if (uploadCallback != null) {
                    uploadCallback.onReceiveValue(result);
                    // Cleared after one use so a later result cannot reach a stale callback.
                    uploadCallback = null;
                }
            }
        }

    }

    /**
     * Builds the URI array for the array callback: it stays null unless the result is OK with
     * data, ClipData fills it when several items are returned, and a data string, when present,
     * sets a one-element array. The callback is invoked once and then cleared.
     */
    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        if(requestCode != FILE_CHOOSER_REQUEST_CODE || filePathCallbacks == null) return;
        Uri[] results = null;
        // check that the response is a good one
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null) results = new Uri[]{Uri.parse(dataString)};
            }
        }
        filePathCallbacks.onReceiveValue(results);
        filePathCallbacks = null;
    }
    @Override
    public boolean onBackPressed() {
        if (pageState == PageState.ERROR_STATE) {
            return false;
        }

        // 先判断功能类型
        if (isFuncTypeOne()) {
            hybridHandler.callJsFunction(mWebView, bridgeFunc, "");
            return true;
        } else if (isFuncTypeTwo()) {
            return false;
        }

        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }

        return false;
    }

    private void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityHelper.release(getActivity());
        hybridHandler.destroy(mWebView);
        mWebView.loadUrl("about:blank");
        mWebView.destroy();
    }
}
