/*
 * Wraps a JsBridge web view and a thin progress bar in a vertical LinearLayout that shows H5 pages
 * either as a full-window overlay on the activity's decor view or inside a caller's ViewGroup.
 * Callers place it with showInDecorView or attachTo, then call open, which sends auto-login URLs
 * through openUrl before loadWebPage issues a GET or POST. The web view client drives the progress
 * bar and the state field, and the bridge handlers registered in initWebView let page scripts
 * close the view or open native screens. dismiss slides the view off-screen and removes it, while
 * the attached flag set by the window callbacks gates pause and resume.
 */
package com.gardenor.hybird;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.mvvm.state.PageState;
import com.gardenor.basiclib.bean.H5CloseEvent;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.TokenStore;
import com.gardenor.basiclib.common.utils.UrlBuilder;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.ushare.ShareUtils;
import com.gardenor.basiclib.util.RoundCornerOutline;
import com.gardenor.basiclib.util.WebViewConfigurer;
import com.gardenor.basiclib.util.WebViewLoader;
import com.gardenor.hybird.util.WebViewUtils;

import org.greenrobot.eventbus.EventBus;

import app.classroom.AppState;
import app.http.HttpClientUtil;
import bridge.BridgeEvent;
import screen.ScreenHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Several methods cast getContext() to Activity, so the view must be created with an Activity
 * context or those calls throw ClassCastException.
 */
public class TalkWebView extends LinearLayout {
    private BridgeWebView webView;
    private ProgressBar progressBar;
    /**
     * Starts as ERROR_STATE; onPageStarted switches it to LOADING_STATE and both onReceivedError
     * overloads switch it back, while onPageFinished leaves it unchanged.
     */
    private PageState state = PageState.ERROR_STATE;
    /**
     * Mirrors window attachment through onAttachedToWindow and onDetachedFromWindow; pauseWebView
     * and resumeWebView do nothing while it is false.
     */
    private boolean attached = false;
    private OnDismissListener dismissListener;
    /**
     * Created by whichever of showInDecorView or attachTo runs first and reused by both
     * afterwards, so a later attachTo never moves it to a new parent.
     */
    private FrameLayout container;

    /**
     * Runs at the end of the dismiss animation; the parent check makes it a no-op when the view
     * has already been detached.
     */
    private void removeFromParent() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * For example a path of /User/userAutoLogin matches, while a URI with no path gives null and
     * returns false.
     */
    public static boolean isAutoLoginUri(Uri uri) {
        String path = uri.getPath();
        return path != null && path.contains("/userAutoLogin");
    }

    /**
     * An empty URL loads nothing; a URL whose path is not auto-login goes straight to loadWebPage,
     * and an auto-login URL is unpacked into its target link before loading.
     */
    private void openUrl(H5Params h5Params) {
        if (TextUtils.isEmpty(h5Params.url)) {
            return;
        }
        Uri uri = Uri.parse(h5Params.url);
        if (isAutoLoginUri(uri)) {
            Set<String> set = uri.getQueryParameterNames();
            UrlBuilder urlBuilder = null;
            // The link parameter holds the real destination, and the other query parameters of the
            // auto-login URL are carried over onto it.
            String linkValue = uri.getQueryParameter("link");
            if (!TextUtils.isEmpty(linkValue)) {
                urlBuilder = new UrlBuilder(linkValue);
            }

            // The link value is the base link, the other parameters are appended to it
            for (String name : set) {
                String value = uri.getQueryParameter(name);
                // The link parameter itself is skipped so the target does not get a copy of its
                // own address appended.
                if (urlBuilder != null && !TextUtils.equals(name, "link")) {
                    urlBuilder.addParam(name, value);
                }
            }
            String link = null;
            // urlBuilder stays null only when the link parameter is missing or empty, so this
            // branch always yields an empty link and the method returns without loading anything.
            if (urlBuilder == null) {
                link = uri.getQueryParameter("link");
            } else {
                link = urlBuilder.build();
            }
            if (TextUtils.isEmpty(link)) {
                return;
            }
            // A decoding failure abandons the load instead of opening a half-decoded link.
            try {
                link = URLDecoder.decode(link, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return;
            }
            // ShareHelper is initialised with this context before it is asked whether WeChat is
            // installed; both install checks become "1" or "0" flags on the target URL.
            ShareHelper.init(getContext());
            boolean isWechatInstalled = ShareHelper.isWxInstalled();
            String isWechat = isWechatInstalled ? "1" : "0";
            String isQQ = ShareUtils.isQqInstalled(AppInfoUtils.getAppContext()) ? "1" : "0";

            CookieManager cookieManager = CookieManager.getInstance();
            String cookies = cookieManager.getCookie(link);
            // When the cookies for the target already pass WebViewUtils.hasWapCookies, the target
            // loads directly with the four flags; otherwise it is wrapped in a server auto-login
            // request.
            if (!TextUtils.isEmpty(cookies) && WebViewUtils.hasWapCookies(cookies)) {
                UrlBuilder linkBuilder = new UrlBuilder(link);
                linkBuilder.addParam("is_alipay", "1");
                linkBuilder.addParam("isWechat", isWechat);
                linkBuilder.addParam("isQQ", isQQ);
                linkBuilder.addParam("phoneType", AppInfoUtils.platformCode);
                h5Params.url = linkBuilder.build();
                this.loadWebPage(h5Params);
            } else {
                UrlBuilder linkBuilder = new UrlBuilder(link);
                linkBuilder.addParam("is_alipay", "1");
                linkBuilder.addParam("isWechat", isWechat);
                linkBuilder.addParam("isQQ", isQQ);
                linkBuilder.addParam("phoneType", AppInfoUtils.platformCode);

                String encodedLink = linkBuilder.build();

                try {
                    // The whole target URL, query included, is percent-encoded so that it travels
                    // as the value of a single link parameter of the login URL.
                    encodedLink = URLEncoder.encode(encodedLink, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    return;
                }
                LogUtil.d("TalkWebView", "replace link to " + encodedLink);
                // The login request carries the encoded target, the current user id and the stored
                // token, built on ApiConfig.baseUrl.
                String loginUrl = HttpClientUtil.resolveUrl(ApiConfig.baseUrl + "/User/userAutoLogin");
                HashMap<String, String> loginParams = new HashMap<>();
                loginParams.put("link", encodedLink);
                loginParams.put("userId", AppState.userId);
                loginParams.put("talk_token", TokenStore.getToken(this.getContext()));
                // sign runs after all three values are in the map and before they are copied into
                // the URL, so whatever it adds or changes in the map ends up in the query.
                HttpClientUtil.sign(loginParams);
                UrlBuilder loginBuilder = new UrlBuilder(loginUrl);
                for (Map.Entry<String, String> entry : loginParams.entrySet()) {
                    loginBuilder.addParam(entry.getKey(), entry.getValue());
                }
                h5Params.url = loginBuilder.build();
                loadWebPage(h5Params);
            }
        } else {
            loadWebPage(h5Params);
        }
    }


    public interface OnDismissListener {
        void onDismiss();
    }

    public TalkWebView(Context context) {
        super(context);
        initViews(context);
    }

    public TalkWebView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TalkWebView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * The progress bar is added before the web view, so in this vertical layout it sits as a 2dp
     * strip above the page; its maximum of 100 matches the end value of the load animation.
     */
    private void initViews(Context context) {
        progressBar = new ProgressBar(context, null, 4853);
        progressBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.video_bg_bar));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils2.dp2px(2.0F));
        progressBar.setLayoutParams(params);
        progressBar.setMax(100);
        addView(progressBar);

        webView = new BridgeWebView(context);
        // A transparent web view lets this layout's own background show through, which
        // onPageStarted darkens and onPageFinished clears.
        webView.setBackgroundColor(Color.TRANSPARENT);
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        initWebView();
        addView(webView);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebViewConfigurer.configureSettings(webView, false, true);
        // Cookies are accepted process-wide through CookieManager, which is also where openUrl
        // reads them back for its login check.
        CookieManager.getInstance().setAcceptCookie(true);
        webView.setLongClickable(true);
        webView.setScrollbarFadingEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        webView.setDrawingCacheEnabled(true);

        // Each name is what page scripts call through the bridge; only openPageByUrl reads its
        // data, and none of the handlers here replies through the callback.
        webView.registerHandler("closeWebDialog", this::onCloseWebDialog);
        webView.registerHandler("closeCurrentPage", this::onCloseCurrentPage);
        webView.registerHandler("backToMainInterface", this::onBackToMainInterface);
        webView.registerHandler("openPageByUrl", this::onOpenPageByUrl);
        webView.registerHandler("gotoOnlineService", this::onGotoOnlineService);
        webView.registerHandler("gotoBindingWeChatAccount", this::onGotoBindingWeChatAccount);
        webView.registerHandler("gotoOpinion", this::onGotoOpinion);

        webView.setWebViewClient(new BridgeWebViewClient(webView) {

            private void hideProgressBar() {
                progressBar.setVisibility(GONE);
            }

            @Override
            protected boolean onCustomShouldOverrideUrlLoading(String s) {
                return super.onCustomShouldOverrideUrlLoading(s);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                setBackgroundColor(Color.TRANSPARENT);
                // Finishes the bar from 80 to 100 in 75 ms, and the delayed hide below uses the
                // same 75 ms so the bar disappears as the animation ends.
                ObjectAnimator.ofInt(progressBar, "progress", 80, 100).setDuration(75).start();
                progressBar.postDelayed(() -> hideProgressBar(), 75);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                state = PageState.LOADING_STATE;
                progressBar.setVisibility(VISIBLE);
                // Integer.MIN_VALUE is 0x80000000, which as an ARGB colour is black at half
                // opacity, dimming the area while the page loads.
                setBackgroundColor(Integer.MIN_VALUE);
                // The bar climbs to 80 over 300 ms no matter how the real load progresses, because
                // the chrome client does not update it.
                ObjectAnimator.ofInt(progressBar, "progress", 0, 80).setDuration(300).start();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                state = PageState.ERROR_STATE;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every certificate error cancels the request, so such a page is never shown.
                handler.cancel();
            }

            // The request-based overload used from API 23 sets the same error state as the older
            // overload.
            @Override
            @RequiresApi(api = 23)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                state = PageState.ERROR_STATE;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    private void onCloseWebDialog(String data, CallBackFunction function) {
        // A BridgeEvent with code 10002 is posted first, then the view slides out.
        EventBus.getDefault().post(new BridgeEvent(10002));
        dismiss();
    }

    private void onCloseCurrentPage(String data, CallBackFunction function) {
        dismiss();
    }

    private void onBackToMainInterface(String data, CallBackFunction function) {
        // Opens the home screen and posts an H5CloseEvent carrying the activity, but does not
        // dismiss this view itself.
        Activity activity = (Activity) getContext();
        PageRouterUtil.getAppService().openHomeActivity(activity);
        EventBus.getDefault().post(new H5CloseEvent(activity));
    }

    private void onOpenPageByUrl(String data, CallBackFunction function) {
        H5Params params = new H5Params();
        // A null parse result ends the handler without opening anything; otherwise the url field
        // opens through the fixed /hybird/OpenH5 route.
        JSONObject jsonObject = JSON.parseObject(data);
        if (jsonObject == null)
            return;

        params.url = jsonObject.getString("url");
        params.routePath = "/hybird/OpenH5";
        PageRouterUtil.openWebPage(getContext(), params);
    }

    private void onGotoOnlineService(String data, CallBackFunction function) {
        PageRouterUtil.openOnlineService(getContext(), "在线客服");
    }

    private void onGotoBindingWeChatAccount(String data, CallBackFunction function) {
        PageRouterUtil.openBindingWeChatAccountActivity(getContext());
    }

    private void onGotoOpinion(String data, CallBackFunction function) {
        PageRouterUtil.openOpinion(getContext());
    }

    /**
     * The share-parameter rewrite happens before the load, so the rewritten URL is both stored
     * back in h5Params and requested; a null formData means GET, otherwise POST.
     */
    private void loadWebPage(H5Params h5Params) {
        if (h5Params.addShareParamOnEntry)
            h5Params.url = WebViewUtils.buildUrl(getContext(), h5Params.url);
        if (h5Params.formData == null)
            WebViewLoader.loadUrl(webView, h5Params.url);
        else
            WebViewLoader.postUrl(webView, h5Params.url, h5Params.formData);
    }

    public void open(H5Params h5Params) {
        // Dims the background to half-opaque black before loading, the same colour onPageStarted
        // uses.
        setBackgroundColor(Integer.MIN_VALUE);
        openUrl(h5Params);
    }

    public void pauseWebView() {
        if (webView != null && attached) {
            webView.onPause();
        }
    }

    public void resumeWebView() {
        if (webView != null && attached) {
            webView.onResume();
        }
    }

    /**
     * Blanks the page, then destroys the web view; after this call the web view must not be used.
     */
    public void destroyWebView() {
        webView.loadUrl("about:blank");
        webView.destroy();
    }

    public void setRoundedCorners() {
        int radiusPx = DensityUtils2.dp2px(12.0F);
        RoundCornerOutline.setRoundCorners(webView, radiusPx);
    }

    /**
     * Adds a full-size container to the decor view once, inset below the status bar and, when
     * AppState.showBottomBar is set, above the navigation bar, then moves this view into it and
     * slides it up.
     */
    public void showInDecorView() {
        Activity activity = (Activity) getContext();
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();

        if (container == null) {
            container = new FrameLayout(getContext());
            LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // 若显示的时候有底导时增加margin,这样可以保证WebView的高度正好
            if (AppState.showBottomBar) {
                // Reads the system navigation_bar_height dimension; a zero id means the resource
                // is absent, giving no margin.
                int navResId = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                int bhegit = navResId > 0 ? activity.getResources().getDimensionPixelSize(navResId) : 0;
                containerParams.bottomMargin = bhegit;
            }
            container.setLayoutParams(containerParams);
            // 设置paddingTop,保证WebView的内容不会被通知栏覆盖
            container.setPadding(0, ScreenHelper.getStatusBarHeight(activity), 0, 0);
            rootView.addView(container);
        }
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        container.addView(this, lp);
        // Starting one screen height below and animating to 0 over 200 ms makes the view slide up
        // from the bottom edge.
        setTranslationY(dm.heightPixels);
        // setListener(null) drops the removal listener left on the view's animator by an earlier
        // dismiss, which would otherwise remove the view as soon as this slide-in ends.
        animate().translationY(0).setDuration(200).setListener(null).start();
    }

    /**
     * Parameters come in height, width order; the container is sized with them only when it is
     * created here, and a later call reuses it in its old parent.
     */
    public void attachTo(ViewGroup viewGroup, int height, int width) {
        if (viewGroup == null) {
            return;
        }
        if (container == null) {
            container = new FrameLayout(getContext());
            container.setLayoutParams(new LinearLayout.LayoutParams(width, height));
            // Index 0 puts the container before the group's existing children.
            viewGroup.addView(container, 0);
        }
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        container.addView(this, lp);
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    /**
     * The listener is called at once, while the 200 ms slide-out is still running, and removal
     * from the parent happens only when the animation ends.
     */
    public void dismiss() {
        DisplayMetrics dm = ((Activity) getContext()).getResources().getDisplayMetrics();
        animate().translationY(dm.heightPixels).setDuration(200)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        removeFromParent();
                    }
                }).start();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public void goBack() {
        webView.goBack();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        // Loading a blank page on detach stops the current page while the web view itself stays
        // usable.
        webView.loadUrl("about:blank");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming every touch that reaches this layout keeps it from passing through to views
        // beneath the overlay.
        return true;
    }

    public boolean isAttached() {
        return attached;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        dismissListener = listener;
    }

}
