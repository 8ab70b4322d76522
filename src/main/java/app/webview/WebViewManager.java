/*
 * Owns one lazily created WebView that loads a target H5 page and carries messages both ways
 * between that page and the app. Page callbacks mark the page ready only when the target URL
 * finishes without error; they then inject window.AcJs_get and notify messageListener. Until then,
 * sendToH5 only caches the latest gSetData, wbData and pageData for resendPendingData. Outgoing
 * calls from other threads go through a main-looper Handler that batches calls closer together
 * than 200 ms. init must run first because it creates that Handler, and destroy tears everything
 * down.
 */
package app.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.h5.H5MessageListener;

import com.gardenor.basiclib.common.utils.Logger;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.basiclib.talkcore.x5.WebViewCore;
import com.gardenor.basiclib.util.WebViewLoader;
import com.tencent.smtt.sdk.WebView;

import jsbridge.JsMessageSender;

/**
 *
 *         h5消息管理+WebView
 */
public class WebViewManager implements H5MessageListener, WebViewCore.WebClientListener, Handler.Callback, WebViewCore.ChromeClientListener {

    /**
     * Page event codes passed to messageListener; they do not overlap the internal what values 1
     * to 4 used by handleMessage.
     */
    public static final int MSG_PAGE_FINISHED = 3001;
    public static final int MSG_PAGE_ERROR = 3002;
    public static final int MSG_PAGE_CANCELED = 3003;
    public static final int MSG_PAGE_CLOSE = 3004;

    /**
     * Receives dispatched page messages; its listener points at this manager while the target page
     * is loaded and is cleared on destroy.
     */
    public JsMessageSender callback;
    /**
     * For error, close and directly raised finished events, the Message is recycled right after
     * the call, so the listener must not keep it.
     */
    public Handler.Callback messageListener;
    private static final String ABOUT_BLANK = "about:blank"; //空页面
    private WebViewCore webCore;      //webView控制中心
    private WebView webView;          //webView
    private Context context;
    private ViewGroup container;      //webView所添加到的父容器
    private boolean pageReady = false;//h5页面是否加载完毕
    private JsBridge bridge;          //JS桥接对象
    private Handler handler;          //消息调度Handler
    private long lastSendTime;        //记录上次过滤消息的发送时间
    private StringBuilder pendingBuffer = new StringBuilder(); //待合并发送的JS缓冲
    private String targetUrl; //目标URL
    private String errorUrl; //上一次错误的URL
    /**
     * Volatile because it is written in page callbacks and read by sendToH5, which may run off the
     * main thread.
     */
    private volatile boolean foreignPage; //当前页面不是目标页面
    private View customView; //全屏自定义视图

    //记录需要重传的数据
    private String pendingGSetData;
    private String pendingWbData;
    private String pendingPageData;



    public void init(Context context) {
        if (null != this.context) return;
        this.context = context.getApplicationContext();
        handler = new Handler(Looper.getMainLooper(), this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1: // 发送消息到H5，200ms内的消息合并发送
                if (pendingBuffer.length() == 0) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Example: with lastSendTime 1000, a call at 1150 fails 1000 < 950 and is
                    // buffered for a flush at 1350. The same call at 1250 would pass 1000 < 1050
                    // and be sent at once.
                    if (lastSendTime < (uptimeMillis - 200)) {
                        lastSendTime = uptimeMillis;
                        // 单条消息，直接发送
                        if (null != webView)
                            loadUrlSafely(webView, (String)msg.obj);
                    } else {
                        pendingBuffer.append((String)msg.obj);
                        // 200ms内再次发送：先缓冲，200ms后全部发送
                        handler.sendMessageDelayed(
                            Message.obtain(handler, 3),
                            200
                        );
                    }
                } else {
                    // 已有缓冲：追加，并重置2秒的发送计时
                    pendingBuffer.append((String)msg.obj);
                    // Each further append pushes the 2 s flush back, while the 200 ms what 3 from
                    // the first buffered call still fires.
                    handler.removeMessages(4);
                    handler.sendMessageDelayed(
                        Message.obtain(handler, 4),
                        2000
                    );
                }
                break;
            case 2:// 直接发送消息到H5
                if (webView != null)
                    loadUrlSafely(webView, (String)msg.obj);
                break;
            case 3://避免消息积压，发送时间到，全部发送
            case 4:
                if (null != webView && pendingBuffer.length() > 0) {
                    loadUrlSafely(webView, pendingBuffer.toString());
                    pendingBuffer.setLength(0);
                    // Cancels the other pending flush, so a stale timer cannot later flush a newer
                    // batch early.
                    handler.removeMessages(msg.what == 3 ? 4 : 3);
                }
                break;
            case MSG_PAGE_FINISHED://页面加载完毕
                pageReady = true;
                // Marks the page ready before forwarding; handleMessage returns true for every
                // what, so no message falls through.
                messageListener.handleMessage(msg);
                break;
        }
        return true;
    }

    public void loadH5Page(String _url) {
        if (!ensureWebView(true)) return;
        // Reset so that sendToH5 only caches until onPageFinished sees this URL finish.
        pageReady = false;
        // Stored in formatted form because the page callbacks compare the reported URL to it
        // exactly.
        targetUrl = WebViewLoader.formatUrl(_url);
        loadUrlSafely(webView, targetUrl);
    }

    /**
     * 确保WebView已创建；create为false时不创建
     */
    private boolean ensureWebView(boolean create) {
        if (null == webView) {
            if (create) {
                // Uses the container's context when one is attached, otherwise the application
                // context saved by init.
                webView = new WebView(null != container ? container.getContext() : context);
                webCore = new WebViewCore();
                webCore.setWebView(webView);
                webCore.setWebClientListener(this);
                webCore.setChromeClientListener(this);
                bridge = new JsBridge(this);
                // The name android matches window.android in the script injected by
                // onPageFinished.
                webView.addJavascriptInterface(bridge, "android");
            } else {
                return false;
            }
        }
        return true;
    }

    private void cacheData(String type, String params) {
        // Only the latest params per type are kept; other types are not cached.
        if (TextUtils.equals("gSetData", type)) {
            pendingGSetData = params;
        }
        if (TextUtils.equals("wbData", type)) {
            pendingWbData = params;
        }
        if (TextUtils.equals("pageData", type)) {
            pendingPageData = params;
        }
    }

    @Override
    public void onHideCustomView() {
        // A null parent only detaches customView from wherever it was added.
        attachView(customView, null, null, 0);
        customView = null;
    }

    @Override
    public void onShowCustomView(View view) {
        customView = view;
        container.addView(view);
    }

    public void attachToContainer(ViewGroup container) {
        this.container = container;
        // A null container never creates a WebView; if one already exists it is still passed to
        // attachView, which then only detaches it.
        if (!ensureWebView(null != container))
            return;
        if (null == webView.getLayoutParams()) {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            webView.setLayoutParams(layoutParams);
        }
        attachView(webView, container, null, 0);
    }

    public static void attachView(View view, ViewGroup parent, ViewGroup.LayoutParams lp, int index) {
        if (null != view) {
            ViewGroup vp = (ViewGroup) view.getParent();
            if (vp == parent) return;
            try {
                if (null != vp) vp.removeView(view);
                if (null != parent) {
                    if (null != lp) {
                        // index -1 appends at the end; any other value is passed to addView as the
                        // position.
                        if (-1 == index) {
                            parent.addView(view, lp);
                        } else {
                            parent.addView(view, index, lp);
                        }
                    } else {
                        if (-1 == index) {
                            parent.addView(view);
                        } else {
                            parent.addView(view, index);
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public WebView getWebView() {
        return webView;
    }

    public void destroy() {
        if (null == webView) return;
        // The finally block clears all references, the bridge and pending handler messages even
        // when WebView.destroy throws.
        try {
            webView.destroy();
            Logger.info("destroy webView success");
        } catch (Error e) {
            Logger.info("destroy webView Error：" + e.toString());
        } catch (Throwable e1) {
            Logger.info("destroy webView Throwable：" + e1.toString());
        } finally {
            callback.listener = null;
            if (null != container) container.removeView(webView);
            bridge.detach();
            bridge = null;
            webView = null;
            webCore = null;
            pageReady = false;
            container = null;
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Logger.debug("onPageStarted:" + url);
        // Cleared on every new load, so an earlier failure does not block onPageFinished when the
        // same URL is retried.
        errorUrl = "";//进入新界面
        // A page other than targetUrl neither reaches the bridge nor gets the app's messages.
        foreignPage = !TextUtils.equals(url, targetUrl);
    }

    @Override
    public void onConsoleMessage(String consoleMessage) {
        Logger.debug(consoleMessage);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Logger.debug("onReceivedError:" + errorCode + "." + description + "," + failingUrl);
        // onPageFinished skips this URL, so a failed target load never sets pageReady.
        errorUrl = failingUrl;//记录错误的URL
        if (null != messageListener) {
            Message msg = Message.obtain(handler, MSG_PAGE_ERROR, this);
            messageListener.handleMessage(msg);
            msg.recycle();
        }
    }

    @Override
    public void sendToH5(String type, final String params) {
        // Caching happens before the readiness check, so data sent while the page loads or while a
        // foreign page shows is kept for resendPendingData.
        cacheData(type, params);

        if (!pageReady || foreignPage)
            return;

        // params is spliced in raw and must be a JavaScript expression; type wbData with {"a":1}
        // gives javascript:window.comm_type_get('wbData',{"a":1});
        final String str = "javascript:window.comm_type_get('" + type + "'," + params + ");";
        Logger.debug("toH5:" + str);

        // Main-thread callers load the script at once; other threads go through what 1 and its 200
        // ms batching.
        if (null != webView)
            if (Looper.getMainLooper() != Looper.myLooper())
                handler.obtainMessage(1, str).sendToTarget();
            else
                loadUrlSafely(webView, str);
    }

    @Override
    public void onMessageFromH5(String type, String par) {
        Logger.debug("fromH5:" + type + "," + par);
        if (foreignPage)
            return;
        // runjs is echoed back to the page through what 2, which skips batching; any other type is
        // parsed and dispatched to callback.
        if (type.equals("runjs")) {
            if (null != webView) {
                String str = "javascript:window.comm_type_get('" + type+"'," + par + ");";
                handler.obtainMessage(2, str).sendToTarget();
            }
        } else {
            callback.dispatch(type, new JsonUtils().parse(par));
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        Logger.debug("onReceivedTitle:" + title);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Logger.debug("onPageFinished:" + url);
        // All three conditions must hold: a non-empty URL other than about:blank, not the last
        // failed URL, and equal to targetUrl.
        if (!TextUtils.isEmpty(url) && !url.equals(ABOUT_BLANK) //跳过空页面
                && !TextUtils.equals(url, errorUrl) //跳过加载失败的页面
                && TextUtils.equals(url, targetUrl))
        {
            callback.listener = this;
            //注入供H5调用的AcJs_get
            view.loadUrl("javascript:window.AcJs_get = function(type,JsonStr){if(window.android!=undefined){window.android.AcJs_get(type,JsonStr);}}");
            // pageReady is set here only when messageListener exists, so without one sendToH5
            // keeps caching.
            if (null != messageListener) {
                pageReady = true;
                Message msg = Message.obtain(handler, MSG_PAGE_FINISHED, this);
                messageListener.handleMessage(msg);
                msg.recycle();
            }
        }
    }

    private void loadUrlSafely(WebView view, String url) {
        if (null == view || TextUtils.isEmpty(url))
            return;
        // Every script and page URL goes through WebViewLoader.formatUrl, including each batched
        // buffer.
        view.loadUrl(WebViewLoader.formatUrl(url));
    }

    //重传缓存数据
    public void resendPendingData() {
        // Each resend passes through sendToH5, so it re-caches the same value and is still dropped
        // if the page is not ready.
        if(!TextUtils.isEmpty(pendingGSetData)){
            sendToH5("gSetData", pendingGSetData);
        }
        if(!TextUtils.isEmpty(pendingWbData)){
            sendToH5("wbData", pendingWbData);
        }
        if(!TextUtils.isEmpty(pendingPageData)){
            sendToH5("pageData", pendingPageData);
        }
    }

    //通知页面需要关闭
    public void notifyClose() {
        if(null != messageListener){
            // Delivered synchronously on the calling thread; the Handler is only the Message's
            // target here, not its dispatcher.
            Message msg = Message.obtain(handler, MSG_PAGE_CLOSE, this);
            messageListener.handleMessage(msg);
            msg.recycle();
        }
    }
}
