/*
 * Connects a BridgeWebView to this helper's page and chrome callbacks and routes every URL it is
 * asked to open. App-scheme links are sent to native pages, share actions or other apps by their
 * page type. Play Store links go to the market app, and apk links go to an external viewer; all
 * other links load in the WebView. resolveUrl rewrites auto-login links into either a
 * cookie-backed target or a signed userAutoLogin request. The instance field currentUrl is updated
 * by routing and read by reload and by the share-success callback. The expected order is create,
 * bindWebView, then prepareParams before loading.
 */
package com.gardenor.hybird.webview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.hutool.core.text.StrSplitter;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.AppLinkUrl;
import com.gardenor.basiclib.common.utils.UrlBuilder;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.TokenStore;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.basiclib.ushare.ShareContent;
import com.gardenor.basiclib.ushare.ShareDialog;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.util.WebViewConfigurer;
import com.gardenor.basiclib.util.WebViewLoader;
import com.gardenor.basiclib.util.PushAdvertHelper;
import com.gardenor.hybird.TalkWebView;
import com.gardenor.hybird.AppResources;
import com.gardenor.hybird.util.WebViewUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xingin.xhssharesdk.model.sharedata.XhsImageInfo;
import com.xingin.xhssharesdk.model.sharedata.XhsImageResourceBean;
import com.xingin.xhssharesdk.model.sharedata.XhsNote;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.classroom.AppState;
import app.http.HttpClientUtil;

/**
 * WebView配置工具类
 *
 */
public class WebViewHelper {
    /**
     * Log tag used by the LogUtils calls in this class.
     */
    public static final String TAG = "WebViewSetting";
    private Activity activity;
    private BridgeWebView webView;
    /**
     * Last URL this helper treats as the page. prepareParams, the Play Store fallback in
     * openMarketLink and the non-app branch of handleHostUrl all set it; reload and the share
     * callback read it.
     */
    private String currentUrl;
    /**
     * Page-level listener set by bindWebView; every BridgeWebClient callback checks it for null
     * before forwarding.
     */
    private WebViewListener pageListener;
    /**
     * Chrome-level listener set by bindWebView; WebChromeHandler forwards to it only when it is
     * non-null.
     */
    private WebChromeListener chromeListener;
    /**
     * Notified after loadUrlInternal has issued a GET or POST to the WebView, but not when the URL
     * was handled by routing.
     */
    private UrlInterceptor loadListener;

    /**
     * Created lazily on the first shareFromParams call, with shareCallback attached, so later
     * shares reuse the same instance.
     */
    private ShareHelper shareHelper;
    /**
     * Built by prepareParams; it holds the share flag and the URL that resolveUrl rewrote.
     */
    private H5Params currentParams;
    private ShareDialog shareConfig;

    /**
     * After a successful share, maps the platform to a short code and reloads currentUrl with an
     * APPshared parameter. For example, SHARE_MEDIA.WEIXIN gives "WXHY". Any platform not listed
     * returns early, so no reload happens.
     */
    private final ShareHelper.ShareListener shareCallback = new ShareHelper.ShareListener() {

        @Override
        public void onSuccess(SHARE_MEDIA media) {
            super.onSuccess(media);
            String plat = "";
            if (media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                plat = "PYQ";

            } else if (media == SHARE_MEDIA.WEIXIN) {
                plat = "WXHY";

            } else if (media == SHARE_MEDIA.SINA) {
                plat = "WB";

            } else if (media == SHARE_MEDIA.QQ) {
                plat = "QQHY";

            } else if (media == SHARE_MEDIA.QZONE) {
                plat = "QQKJ";
            } else
                return;
            UrlBuilder builder=new UrlBuilder(currentUrl);
            builder.addParam("APPshared", plat);
            String urlWithParam = builder.build();
            // Goes through loadUrlInternal, so the tagged URL is routed by handleUrl before it can
            // reach the WebView.
            loadUrlInternal(urlWithParam, null);
        }
    };

    /**
     * Private so that instances come from create; listeners are attached separately by
     * bindWebView.
     */
    private WebViewHelper(Activity activity, BridgeWebView webView, String url) {
        this.activity = activity;
        this.webView = webView;
        this.currentUrl = url;
    }

    /**
     * 打开网址，特有协议先交给handleHostUrl处理，否则打开网页
     */
    public static void openUrl(Context context, String link, String title, WebViewHelper helper) {
        // A null or empty link is ignored, and no page is opened.
        if (TextUtils.isEmpty(link))
            return;
        // 首先识别出特有协议
        if (handleHostUrl(context, helper, link)) {
            return;
        }
        // Links not handled natively open in a new web page with share parameters to be added on
        // entry. The helper passed in is not used for this.
        H5Params params = new H5Params();
        params.url = link;
        params.addShareParamOnEntry = true;// 分享参数
        params.title = title;
        PageRouterUtil.openWebPage(context, params);
    }

    /** 替换基地址 */
    private static String replaceBaseUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        AppLinkUrl linkUrl = new AppLinkUrl(url);
        String host = linkUrl.getOrigin();
        if (TextUtils.isEmpty(host)) {
            return "";
        }
        url = url.replaceFirst(host, ApiConfig.BASE_URL);
        return url;
    }

    public static WebViewHelper create(Activity activity, BridgeWebView webView, String url) {
        return new WebViewHelper(activity, webView, url);
    }

    /**
     * Reports, as a JSON list, which of seven share platforms are installed, keeping the array
     * order. If a platform check throws, that platform is logged and left out. For example, with
     * only WeChat and QQ installed, the list holds "wx" then "qq".
     */
    public static String getShareChannels(Activity activity) {
        // The two arrays are paired by index. Adding or reordering an entry in one without the
        // other would report the wrong channel names.
        SHARE_MEDIA[] stores = {SHARE_MEDIA.FACEBOOK, SHARE_MEDIA.WHATSAPP, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.LINE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA};
        String[] android_stores = {"facebook", "whatsapp", "wx", "wxf", "line", "qq", "sina"};
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < stores.length; i++) {
            try {
                boolean can = ShareHelper.isPlatformInstalled(activity, stores[i]);
                if (can) {
                    list.add(android_stores[i]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return JsonUtils.toJson(list);
    }

    /**
     * Maps a tab type string to a tab index; any other value, including null, gives -1. The type
     * 38 route in handleHostUrl stores the result in AppState.bespokeTabIndex.
     */
    public static int getTabIndex(String type) {
        if (TextUtils.equals("ph", type)) {
            return 1;
        }
        if (TextUtils.equals("ea", type)) {
            return 2;
        }
        if (TextUtils.equals("auto", type)) {
            return 6;
        }
        if (TextUtils.equals("collect", type)) {
            return 5;
        }
        if (TextUtils.equals("na", type)) {
            return 4;
        }
        if (TextUtils.equals("studyPlan", type)) {
            return 7;
        }
        return -1;
    }

    /**
     * 处理Google Play市场网址，本地没有Google Play时在webview中打开
     *
     * @param url
     * @return 返回true表示已处理
     */
    private boolean openMarketLink(String url) {
        // Returns true for every Play Store link, whether it opened the market app or fell back to
        // the WebView. Returns false for all other URLs, so the caller keeps routing.
        AppLinkUrl linkUrl = new AppLinkUrl(url);
        if (linkUrl.isPlayStoreInternational()) {
            Intent intent = new Intent(Intent.ACTION_VIEW, linkUrl.getUri());
            intent.setPackage("com.android.vending");
            // A null result means no activity in the Google Play package can handle the link, so
            // launching it would fail.
            if (intent.resolveActivity(activity.getPackageManager()) == null) {
                // 没找到market，在webview中打开
                currentUrl = url;
                WebViewLoader.loadUrl(webView, url);
            } else {
                activity.startActivity(intent);
            }
            return true;
        }
        return false;
    }

    /**
     * App-scheme routing runs first. The market check here is reached only when handleHostUrl
     * returned false, which includes its early return on an empty URL or a null activity.
     */
    private boolean handleUrl(String url) {
        if (handleHostUrl(activity, this, url)) {
            return true;
        }
        // 跳转谷歌市场
        if (openMarketLink(url)) {
            return true;
        }
        return false;
    }

    /**
     * Rewrites params.url in place and returns it. Returns "" without touching params when params,
     * its url or context is missing. Auto-login URIs are unwrapped to their link target. Other
     * URLs get share parameters only when addShareParamOnEntry is set.
     */
    public static String resolveUrl(H5Params params, Context context) {
        if (params == null || TextUtils.isEmpty(params.url) || context == null) {
            return "";
        }
        Uri uri = Uri.parse(params.url);
        if (TalkWebView.isAutoLoginUri(uri)) {
            // ref=xxx&link=xxxx&userId=xxx...
            // link=xxxx&ref=xxx&...
            Set<String> queryParamsKey = uri.getQueryParameterNames();
            UrlBuilder newBuilder = null;
            String linkValue = uri.getQueryParameter("link");
            if (!TextUtils.isEmpty(linkValue)) {
                newBuilder = new UrlBuilder(linkValue);
            }
            for (String key : queryParamsKey) {
                String value = uri.getQueryParameter(key);
                if (newBuilder != null && !TextUtils.equals(key, "link")) {
                    newBuilder.addParam(key, value);
                }
            }
            // 如果没有参数，则取uri里边的link
            String link;
            // newBuilder is null only when link was empty. In that case link stays empty, and the
            // check below returns the original URL unchanged.
            if (newBuilder == null) {
                link = uri.getQueryParameter("link");
            } else {
                link = newBuilder.build();
            }
            if (TextUtils.isEmpty(link)) {
                return params.url;
            }
            // Cleared before the rewrite, so even the error returns below leave the flag false
            // while keeping the original URL.
            params.addShareParamOnEntry = false;
            String targetUrl = null;
            try {
                // Decodes the rebuilt link once more with URLDecoder. A failure returns the
                // untouched original URL.
                targetUrl = URLDecoder.decode(link, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                return params.url;
            }
            // 先找自动登陆cookie，如果cookie没用了就用userAutoLogin
            String oldCookie = CookieManager.getInstance().getCookie(targetUrl);
            if (!TextUtils.isEmpty(oldCookie) && WebViewUtils.hasWapCookies(oldCookie)) {
                params.url = WebViewUtils.buildUrlWithOptions(context, targetUrl, true);
            } else {
                String url = WebViewUtils.buildUrlWithOptions(context, targetUrl, true);
                try {
                    // The target is URL-encoded so that it travels as a single link parameter of
                    // the login request.
                    targetUrl = URLEncoder.encode(url, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                    return params.url;
                }
                String loginUrl = HttpClientUtil.resolveUrl(ApiConfig.BASE_URL + "/User/userAutoLogin");
                HashMap<String, String> map = new HashMap<>();
                map.put("link", targetUrl);
                map.put("userId", AppState.userId);
                map.put("talk_token", TokenStore.getToken(context));
                // Signing is applied to the map before its entries are copied into the URL, so any
                // entries it adds are included. The order of parameters follows HashMap iteration
                // and is not fixed.
                HttpClientUtil.sign(map);
                UrlBuilder builder = new UrlBuilder(loginUrl);
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    builder.addParam(entry.getKey(), entry.getValue());
                }
                params.url = builder.build();
            }
        } else if (params.addShareParamOnEntry) {
            params.url = WebViewUtils.buildUrl(context, params.url);
        }
        return params.url;
    }

    /**
     * Builds a ShareContent from the link's query parameters and sends it to the platform chosen
     * by the page type. Channels 10, 11, 12 and 13 map to QQ, WeChat, WeChat Moments and Sina.
     * Channel 41 is a WeChat share with content type 10, and channel 42 is a Xiaohongshu note. Any
     * other type shares nothing. Does nothing when activity is null.
     */
    private void shareFromParams(AppLinkUrl linkUrl) {

        if (activity == null) {
            return;
        }
        if (shareHelper == null) {
            shareHelper = new ShareHelper(activity);
            shareHelper.setShareListener(shareCallback);
        }
        ShareContent shareContent = new ShareContent();
        shareContent.type = 0;
        String title = "";
        shareContent.title = title = linkUrl.getQueryParam("title");
        String descrption = "";
        // The query key is read exactly as spelled, "descrption". The page has to send that key
        // for the description to be filled.
        shareContent.description = descrption = linkUrl.getQueryParam("descrption");
        shareContent.url = linkUrl.getQueryParam("url");
        shareContent.imageUrl = linkUrl.getQueryParam("imgUrl");
        shareContent.thumb = BitmapFactory.decodeResource(activity.getResources(), AppResources.drawable.icon_for_share);
        shareContent.miniProgramId = linkUrl.getQueryParam("wxMinID");
        shareContent.miniProgramPath = linkUrl.getQueryParam("path");

        String sharetype = linkUrl.getQueryParam("sharetype");
        String arrayParam = linkUrl.getQueryParam("arrayParam");
        // The value set from imgUrl above is replaced here in both branches: sharetype "2" selects
        // bigImageUrl with content type 2, and any other value selects imgUrl with content type 0.
        if (TextUtils.equals(sharetype, "2")) {
            shareContent.imageUrl = linkUrl.getQueryParam("bigImageUrl");
            shareContent.type = 2;
        } else {
            shareContent.imageUrl = linkUrl.getQueryParam("imgUrl");
            shareContent.type = 0;
        }
        int channel = linkUrl.getPageType();
        LogUtils.info(TAG, "分享平台 >>>>> " + sharetype);
        if (channel == 10) {
            shareHelper.share(SHARE_MEDIA.QQ, shareContent);
        } else if (channel == 11) {
            shareHelper.share(SHARE_MEDIA.WEIXIN, shareContent);
        } else if (channel == 12) {
            shareHelper.share(SHARE_MEDIA.WEIXIN_CIRCLE, shareContent);
        } else if (channel == 13) {
            shareHelper.share(SHARE_MEDIA.SINA, shareContent);
        } else if (channel == 41) {
            shareContent.type = 10;
            shareHelper.share(SHARE_MEDIA.WEIXIN, shareContent);
        } else if (channel == 42) {
            // 小红书
            XhsNote xhsNote = new XhsNote();
            xhsNote.setTitle(title);
            xhsNote.setContent(descrption);
            if (!TextUtils.isEmpty(arrayParam)) {
                // The arrayParam is split on commas, each part is trimmed and empty parts are
                // dropped. For example, "a.jpg, ,b.jpg" gives [a.jpg, b.jpg], each added as a URL
                // image.
                List<String> ids = StrSplitter.splitTrim(arrayParam, ",", true);
                List<XhsImageResourceBean> xhsImageResourceBean = new ArrayList<>();
                for (String id : ids) {
                    xhsImageResourceBean.add(XhsImageResourceBean.fromUrl(id));
                }
                XhsImageInfo imageInfo = new XhsImageInfo(xhsImageResourceBean);
                xhsNote.setImageInfo(imageInfo);
            }
            shareHelper.shareToXhs(xhsNote);
        }

    }

    /**
     * 特有网址处理
     *
     * @param url
     * @return 返回true表示已处理
     */
    public static boolean handleHostUrl(Context context, WebViewHelper helper, String url) {
        if (TextUtils.isEmpty(url) || context == null) {
            return false;
        }

        // 分享微信小程序不需要转义
        if (!url.contains(AppLinkUrl.MINI_PROGRAM_SCHEME) && !url.contains(AppLinkUrl.SHARE_WX_MIN_SCHEME)
            && !url.contains(AppLinkUrl.SHARE_XHS_SCHEME)) {
            // Links containing these schemes keep their percent-encoding, because decoding would
            // alter parameters they pass through.
            url = Uri.decode(url);
        }
        AppLinkUrl linkUrl = new AppLinkUrl(url);
        if (linkUrl.isAppScheme()) {
            int type = linkUrl.getPageType();
            LogUtils.info(TAG, "host type >>>>> " + type);
            if (type == 0) { // 老师详情页
                MobclickAgent.onEvent(context, "BannerToTeacher");
                String teacherId = linkUrl.getQueryParam("id");
                PageRouterUtil.openTeacherDetail(teacherId);
                return true;
            } else if (type == 1) { // 关注的老师
                MobclickAgent.onEvent(context, "BannerToCollection");
                PageRouterUtil.openCollectTeacher();
                return true;
            } else if (type == 2) { // 英语测评
                PageRouterUtil.openTestCourseCustom(context, false, "");
                return true;
            } else if (type == 8) {
                PageRouterUtil.openPurchaseWholeList();
                return true;
            } else if (type == 9) {
                PageRouterUtil.openPurchaseBeimei();
                return true;
            } else if (type == 3) { // 社区内容详情
                linkUrl.parseQueryParams();
                String messageId = linkUrl.getQueryParamIgnoreCase("postId");
                PageRouterUtil.openPostDetail(messageId);
                return true;
            } else if (type == 6) {
                linkUrl.parseQueryParams();
                String classId = linkUrl.getQueryParamIgnoreCase("classId");
                PageRouterUtil.getAppService().startOpenClass(context, classId);
                return true;
            } else if (type == 14) { // 主页
                PageRouterUtil.openHomePage(context, 0);
                return true;
            } else if (type == 15) {
                PageRouterUtil.openHomePage(context, 1);
                return true;
            } else if (type == 38) {
                // Only an Activity context opens the home screen and switches to child tab 1 at
                // the mapped index. Even so, the link counts as handled and returns true for any
                // context.
                String typeStr = linkUrl.getQueryParam("type");
                linkUrl.getQueryParam("classic");
                if (context instanceof Activity) {
                    PageRouterUtil.getAppService().openHomeActivity((Activity) context);
                    AppState.bespokeTabIndex = getTabIndex(typeStr);
                    PageRouterUtil.getHomeService().switch2BespokeChildTab(1, true, AppState.bespokeTabIndex);
                }
                return true;
            } else if (type == 16) { // 订单列表
                PageRouterUtil.openOrderList();
                return true;
            } else if (type == 21) { // 课程列表
                PageRouterUtil.openCourseList(context);
                return true;
            } else if (type == 30) {
                PageRouterUtil.openDiligentStudyAwardListActivity(context);
                return true;
            } else if (type == 29) { // 资产中心
                PageRouterUtil.openMyAssetsActivity(context);
                return true;
            } else if (type == 36) { // 打开应用
                // Its result is returned directly, so a failed launch with no helper lets the
                // caller keep routing the URL.
                return openProtocolApp(context, linkUrl, helper);
            } else if (type == 37) {
                openMiniProgram(linkUrl.getQueryParam("appId"), linkUrl.getQueryParam("path"));
                return true;
            } else if (type == 40) {
                // 启动push广告页
                PushAdvertHelper advertHelper = new PushAdvertHelper();
                // Returns true even when the context is not an Activity and no advert is shown.
                if (context instanceof Activity) {
                    advertHelper.showAdvert((Activity) context);
                }
                return true;
            } else if (type == 7) {
                // Re-enters openUrl without a helper, so a nested app link in the url parameter is
                // still routed natively.
                openWebUrl(context, linkUrl.getQueryParam("url"));
                return true;
            } else if (linkUrl.isShareTarget()) {
                LogUtils.info(TAG, "H5 分享 >>>>> ");
                if (helper != null) {
                    helper.shareFromParams(linkUrl);
                    return true;
                }
            } else if (type == 43) {
                LogUtils.info(TAG, "在线客服 >>>>> ");
                // The shared AppState JumpInfo objects are created once and then only have their
                // jumpUrl replaced. The online service page reads the service and record URLs from
                // them.
                AppState.JumpInfo info = AppState.serviceJumpInfo;
                if (info == null) {
                    info = new AppState.JumpInfo(true, linkUrl.getQueryParam("url"), 0);
                    AppState.serviceJumpInfo = info;
                } else {
                    info.jumpUrl = linkUrl.getQueryParam("url");
                }
                AppState.JumpInfo recordInfo = AppState.recordJumpInfo;
                if (recordInfo == null) {
                    recordInfo = new AppState.JumpInfo(true, linkUrl.getQueryParam("recordUrl"), 0);
                    AppState.recordJumpInfo = recordInfo;
                } else {
                    recordInfo.jumpUrl = linkUrl.getQueryParam("recordUrl");
                }
                PageRouterUtil.openOnlineService(context, "在线客服");
                return true;
            }
            // 其他地址
        } else {
            if (helper != null) {
                boolean overrideuea = helper.openMarketLink(url);
                if (overrideuea) {
                    return true;
                }
                // Records the decoded URL as the current page, so a later reload or share tag uses
                // it.
                helper.currentUrl = url;
            }
        }
        return false;
    }

    private static boolean openFacebookPage(Activity context, AppLinkUrl linkUrl, WebViewHelper helper) {
        if (context == null || linkUrl == null) {
            return false;
        }
        String id = linkUrl.getQueryParam("id");
        String url = linkUrl.getQueryParam("url");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            Uri uri = Uri.parse("fb://page/" + id);
            intent.setData(uri);
            context.startActivity(intent);
            return false;
        } catch (Exception e) {
            if (helper != null) {
                helper.loadUrl(url);
            }
        }
        return true;
    }

    /**
     * Same flow as openFacebookPage, but builds a line.me profile link from the id parameter.
     */
    private static boolean openLinePage(Activity context, AppLinkUrl linkUrl, WebViewHelper helper) {
        if (context == null || linkUrl == null) {
            return false;
        }
        String id = linkUrl.getQueryParam("id");
        String url = linkUrl.getQueryParam("url");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            Uri uri = Uri.parse("https://line.me/R/ti/p/" + id);
            intent.setData(uri);
            context.startActivity(intent);
            return false;
        } catch (Exception e) {
            if (helper != null) {
                helper.loadUrl(url);
            }
        }
        return true;
    }

    /**
     * 用地址中的url打开相关页面
     *
     * @return 返回false代表未处理
     */
    public static boolean openAppLink(Context context, AppLinkUrl appUrl, WebViewHelper webViewHelper) {
        if (context == null || appUrl == null) {
            return false;
        }
        appUrl.getQueryParam("id");
        String url = appUrl.getQueryParam("url");
        return startViewIntent(context, webViewHelper, url, url);
    }

    /**
     * 跳转小程序
     */
    public static void openMiniProgram(String appId, String path) {
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        if (!ShareHelper.wxApi.isWXAppInstalled()) {
            PromptManager.showToast("未安装微信");
            return;
        }
        if (TextUtils.isEmpty(path)) {
            path = "";
        }
        try {
            if (!TextUtils.isEmpty(path)) {
                path = path.replace("pid=%d", "pid=" + AppState.userId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = appId;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        ShareHelper.wxApi.sendReq(req);
    }

    /**
     * 打开指定第三方APP ex: app://open_other_app?protocol=aaa://&url=http...
     */
    private static boolean openProtocolApp(Context context, AppLinkUrl appUrl, WebViewHelper webViewHelper) {
        if (context == null || appUrl == null) {
            return false;
        }
        String scheme = appUrl.getQueryParam("protocol");
        String url = appUrl.getQueryParam("url");
        return startViewIntent(context, webViewHelper, scheme, url);
    }

    /**
     * 优先用url打开应用，url为空时用协议打开；打开失败时在webview中加载url
     */
    private static boolean startViewIntent(Context context, WebViewHelper webViewHelper, String scheme, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(TextUtils.isEmpty(url) ? scheme : url);
            LogUtils.debug(TAG, "openOtherApp=" + uri.toString());
            intent.setData(uri);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            if (webViewHelper != null) {
                webViewHelper.loadUrl(url);
                return true;
            }
        }
        return false;
    }

    /**
     * 拦截打开网页
     */
    public static void openWebUrl(Context context, String url) {
        openUrl(context, url, "", null);
    }

    public static void openWebUrlWithTitle(Context context, String url, String title) {
        openUrl(context, url, title, null);
    }

    /**
     * Forwards WebView chrome events to chromeListener after the default handling runs. Every
     * event except the file chooser is dropped silently when no listener is set.
     */
    private final class WebChromeHandler extends WebChromeClient {

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            if (chromeListener != null) {
                chromeListener.onHideCustomView();
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (chromeListener != null) {
                chromeListener.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (chromeListener != null) {
                chromeListener.onReceivedTitle(view, title);
            }
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            if (chromeListener != null) {
                chromeListener.onShowCustomView(view, callback);
            }
        }

        @TargetApi(21)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            if (chromeListener != null) {
                chromeListener.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }
            // Returning true tells WebView that the app will answer filePathCallback. Only
            // chromeListener can do that; with no listener the callback is never answered.
            return true;
        }

    }

    /**
     * Forwards page lifecycle events to pageListener and decides, through routing, whether each
     * navigation stays in the WebView.
     */
    private class BridgeWebClient extends BridgeWebViewClient {

        public BridgeWebClient(BridgeWebView webView) {
            super(webView);
        }

        // 页面加载完成
        @Override
        protected void onCustomPageFinishd(WebView view, String url) {
            if (pageListener != null) {
                pageListener.onPageFinished(view, url);
            }
        }

        // 是否拦截url加载
        @Override
        protected boolean onCustomShouldOverrideUrlLoading(String url) {
            // The page listener gets the first chance to claim the URL. Only when it is absent or
            // declines does this helper's own routing run. The navigation is overridden if either
            // of them handles it.
            if (pageListener == null || !pageListener.shouldOverrideUrlLoading(url)) {
                if (!shouldOverrideUrl(webView, url)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (pageListener != null) {
                pageListener.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (pageListener != null) {
                pageListener.onReceivedError(view, errorCode, description, failingUrl);
            }
            // Only DNS, connection and timeout failures call onLoadError. All other errors reach
            // pageListener alone.
            if (errorCode == ERROR_HOST_LOOKUP || errorCode == ERROR_CONNECT
                || errorCode == ERROR_TIMEOUT) {
                // 处理网络错误
                onLoadError();
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (pageListener != null) {
                pageListener.onReceivedSslError(view, handler, error);
            }
            // 证书错误时不继续加载
            handler.cancel();
        }

    }

    /**
     * 设置链接拦截
     *
     * @param listener
     * @return
     */
    public WebViewHelper setLoadListener(UrlInterceptor listener) {
        this.loadListener = listener;
        return this;
    }

    /**
     * 配置webview
     */
    public WebViewHelper bindWebView(boolean enableJS, WebViewListener pageListener,
                                     WebChromeListener chromeListener) {
        if (webView == null) {
            return this;
        }
        this.pageListener = pageListener;
        this.chromeListener = chromeListener;
        this.webView.setLongClickable(true);
        this.webView.setScrollbarFadingEnabled(true);
        this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        this.webView.setDrawingCacheEnabled(true);
        WebViewConfigurer.configureSettings(webView, true, true);

        this.webView.setWebViewClient(new BridgeWebClient(webView));
        this.webView.setWebChromeClient(new WebChromeHandler());
        return this;
    }

    /**
     * Empty hook that BridgeWebClient calls for network errors; a subclass can override it to show
     * an error state.
     */
    protected void onLoadError() {
    }

    /**
     * Rewrites currentUrl through resolveUrl with share parameters enabled. If activity is null,
     * resolveUrl leaves the params untouched, so currentUrl stays as it was.
     */
    public WebViewHelper prepareParams() {
        currentParams = new H5Params();
        currentParams.addShareParamOnEntry = true;
        currentParams.url = currentUrl;
        resolveUrl(currentParams, activity);
        currentUrl = currentParams.url;
        return this;
    }

    /**
     * Issues a fresh routed load of currentUrl rather than calling WebView.reload. App-scheme or
     * market links are therefore handled natively again.
     */
    public WebViewHelper reload() {
        loadUrlInternal(currentUrl, null);
        return this;
    }

    public WebViewHelper loadUrl(String url) {
        loadUrlInternal(url, null);
        return this;
    }

    /**
     * Routing runs first, and a handled URL is neither loaded nor reported to loadListener. A null
     * body loads with GET, and any other body is posted.
     */
    public WebViewHelper loadUrlInternal(String url, byte[] body) {
        if (handleUrl(url)) {
            return this;
        }
        if (body == null) {
            WebViewLoader.loadUrl(webView, url);
        } else {
            WebViewLoader.postUrl(webView, url, body);
        }
        if (loadListener != null) {
            loadListener.shouldInterceptUrl(url, body);
        }
        return this;
    }

    /**
     * Decides whether a navigation leaves the WebView. APK links go to an external viewer. Other
     * URLs are handled by handleHostUrl, which for a non-app URL also records it as currentUrl
     * before returning false.
     */
    public boolean shouldOverrideUrl(WebView mWebView, String url) {
        LogUtil.debug("setLangcode", url);
        // 下载apk方式的新建窗口打开
        if (url.endsWith(".apk") || url.contains(".apk?")) {
            try {
                // 当点开的地址是apk下载链接时那么启动默认外部浏览器下载
                Intent getIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(getIntent);
                return true;
            } catch (Exception e) { // 防止crash (如果手机上没有下载程序)
                e.printStackTrace();
            } catch (Throwable e) {
            }
            // Returns true even when no app can open the link, so the WebView never navigates to
            // the apk itself.
            return true;
        } else {
            if (handleHostUrl(activity, this, url)) {
                return true;
            }

        }
        return false;
    }

}
