/*
 * Hosts an X5 WebView that runs an H5 page, reports load success or failure to a Handler.Callback,
 * and passes strings both ways between native code and the page. makesureWebView creates the
 * WebView, its WebViewCore client and a JS bridge on first need. attachContext must run before
 * anything that uses the main-looper handler. loadUrl records pendingUrl, and when that URL
 * finishes onPageFinished marks the controller ready, links controller.listener to it and reports
 * MSG_LOAD_FINISHED; only then does sendToH5 call window.comm_type_get. Sends from other threads
 * go through the handler, which throttles and batches scripts in pendingJs.
 */
package com.gardenor.baseclass.questionmachine;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import com.gardenor.basiclib.common.utils.Logger;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.basiclib.talkcore.x5.WebViewCore;
import com.gardenor.basiclib.util.WebViewLoader;
import com.tencent.smtt.sdk.WebView;

import app.h5.H5MessageListener;

public class H5WebController implements
        H5MessageListener,
        WebViewCore.WebClientListener,
        WebViewCore.ChromeClientListener, Handler.Callback {
    /**
     * Page finishes for this URL are ignored in onPageFinished.
     */
    private static final String BLANK_URL = "about:blank";

    /**
     * Codes passed to the constructor's callback: finished from onPageFinished, error from
     * onReceivedError.
     */
    public static final int MSG_LOAD_FINISHED = 3001;
    public static final int MSG_LOAD_ERROR = 3002;
    public static final int MSG_RESERVED = 3003;

    private Context appContext;
    private WebView webView;
    private WebViewCore x5Client;
    private QMachJsBridge jsBridge;
    public QMachMessageHandler controller;
    /**
     * Concatenated javascript: URLs waiting for a flush, filled and drained only inside
     * handleMessage.
     */
    private StringBuilder pendingJs = new StringBuilder();
    /**
     * Uptime of the last immediate send in MSG_SEND_JS; flushes do not update it.
     */
    private long lastSendTime;
    private Handler.Callback callback;
    /**
     * Set true only when pendingUrl finishes while a callback is present; sendToH5 drops
     * everything until then, and destroyWebView resets it.
     */
    private boolean ready = false;
    private ViewGroup container;
    /**
     * errorUrl holds the failing URL so a later finish event for it is not taken as success;
     * pendingUrl is the last URL given to loadUrl, the only one whose finish counts.
     */
    private String errorUrl, pendingUrl;
    private Handler handler;

    public H5WebController(Handler.Callback callback) {
        this.callback = callback;
    }

    /**
     * Returns true if a WebView exists; with create false it returns false rather than building
     * one; otherwise it builds one with the container's context if set, else the application
     * context.
     */
    private boolean makesureWebView(boolean create) {
        if (webView != null) {
            return true;
        }
        if (!create) {
            return false;
        }

        View view = this.container;
        Context context = view != null ? view.getContext() : this.appContext;
        webView = new WebView(context);
        x5Client = new WebViewCore();
        x5Client.setWebView(webView);
        x5Client.setWebClientListener(this);
        x5Client.setChromeClientListener(this);
        jsBridge = new QMachJsBridge(this);
        // The bridge is built with this controller and exposed to page scripts under the name
        // android.
        webView.addJavascriptInterface(jsBridge, "android");
        return true;
    }

    /**
     * Moves view into viewGroup: no-op for a null view or one already in that group; a null
     * viewGroup only detaches it; index -1 appends. Exceptions are printed and swallowed.
     */
    public static void attachView(View view, ViewGroup viewGroup, LayoutParams layoutParams, int index) {
        if (view == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent == viewGroup) {
            return;
        }
        try {
            if (parent != null) {
                parent.removeView(view);
            }
            if (viewGroup != null) {
                if (layoutParams != null) {
                    if (index == -1) {
                        viewGroup.addView(view, layoutParams);
                    } else {
                        viewGroup.addView(view, index, layoutParams);
                    }
                } else {
                    if (index != -1) {
                        viewGroup.addView(view, index);
                    } else {
                        viewGroup.addView(view);
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Both page URLs and javascript: strings pass through formatUrl here; a missing WebView or
     * empty string is skipped.
     */
    private void loadScriptUrl(WebView webView, String url) {
        if (webView != null && !TextUtils.isEmpty(url)) {
            webView.loadUrl(WebViewLoader.formatUrl(url));
        }
    }

    /**
     * The finally block runs even if destroy throws, and it dereferences controller, jsBridge and
     * handler, so setting controller and calling attachContext must come first.
     */
    public void destroyWebView() {
        if (webView == null) {
            return;
        }
        try {
            webView.destroy();
            Logger.info("destroy webView success");
        } catch (Error error) {
            Logger.info("destroy webView Error：" + error.toString());
        } catch (Throwable throwable) {
            Logger.info("destroy webView Throwable：" + throwable.toString());
        } finally {
            controller.listener = null;
            if (container != null) {
                container.removeView(webView);
            }

            jsBridge.detach();
            jsBridge = null;
            webView = null;
            x5Client = null;
            ready = false;
            container = null;
            callback = null;
            // Drops queued sends and flushes so none fire after teardown.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Only the first call counts; the handler on the main looper routes to this class's
     * handleMessage.
     */
    public void attachContext(Context context) {
        if (appContext != null) {
            return;
        }

        appContext = context.getApplicationContext();
        handler = new Handler(Looper.getMainLooper(), this);
    }

    public void loadUrl(String url) {
        makesureWebView(true);
        // Recorded before loading so onPageFinished can match the finished URL against it.
        pendingUrl = url;
        loadScriptUrl(webView, url);
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
        // A null container never creates a WebView; with an existing one, attachView then just
        // removes it from its parent.
        if (!makesureWebView(container != null)) {
            return;
        }

        if (webView.getLayoutParams() == null) {
            LayoutParams lp = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            webView.setLayoutParams(lp);
        }
        // Null params and index 0 insert the WebView as the container's first child.
        attachView(webView, container, null, 0);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        Logger.debug("QMachH5 onPageStarted:" + url);
        // A new load clears the old failure so its finish can count.
        errorUrl = "";
    }

    @Override
    public void onConsoleMessage(String title) {
        Logger.debug(title);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        Logger.debug("QMachH5 onReceivedError:" + errorCode + "." + description + "," + failingUrl);
        errorUrl = failingUrl;
        Message msg = Message.obtain();
        msg.what = MSG_LOAD_ERROR;
        // The pooled message is recycled right after the synchronous call, so the callback must
        // not keep it.
        callback.handleMessage(msg);
        msg.recycle();
    }

    @Override
    public void onShowCustomView(View view) {
        // Needs a container set beforehand.
        container.addView(view);
    }

    @Override
    public void onHideCustomView() {

    }

    /**
     * Throttles scripts to the page: with an empty queue, a script is sent at once if over 200 ms
     * passed since the last immediate send, else it is queued and a short flush is set for 200 ms
     * later.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_SEND_JS:
                final int initsize = pendingJs.length();
                if (initsize == 0) {
                    long now = SystemClock.uptimeMillis();
                    long dur = now - this.lastSendTime;
                    // Example: a script at t=0 is sent, one at t=50 is queued with a short flush
                    // at 250, one at t=100 is appended and a long flush set for 2100; at 250 both
                    // go out as one string and the long flush is cancelled.
                    if (dur > SEND_MIN_DURATION) {
                        this.lastSendTime = now;
                        if (webView != null) {
                            loadScriptUrl(webView, (String) msg.obj);
                        }
                    } else {
                        pendingJs.append((String) msg.obj);
                        handler.sendMessageDelayed(Message.obtain(handler, MSG_FLUSH_SHORT), SEND_MIN_DURATION);
                    }
                } else {
                    // Each append to a non-empty queue pushes the long flush back to 2000 ms after
                    // the latest script; whichever flush runs first sends the batch.
                    pendingJs.append((String) msg.obj);
                    handler.removeMessages(MSG_FLUSH_LONG);
                    handler.sendMessageDelayed(Message.obtain(handler, MSG_FLUSH_LONG), MAX_FLUSH_TIMEOUT);
                }
                break;
            case MSG_FLUSH_SHORT:
                if (webView != null && pendingJs.length() > 0) {
                    loadScriptUrl(webView, pendingJs.toString());
                    pendingJs.setLength(0);
                    handler.removeMessages(MSG_FLUSH_LONG);
                }
                break;

            case MSG_FLUSH_LONG:
                if (webView != null && pendingJs.length() > 0) {
                    loadScriptUrl(webView, pendingJs.toString());
                    pendingJs.setLength(0);
                    handler.removeMessages(MSG_FLUSH_SHORT);
                }
                break;
            default:
                break;
        }
        // Every code, known or not, is reported handled.
        return true;
    }

    @Override
    public void sendToH5(String op, String ip) {
        if (!ready) {
            return;
        }
        final String js;

        js = "javascript:window.comm_type_get('" + op + "'," + ip + ");";
        Logger.debug("toQMachH5:" + js);
        if (webView == null) {
            return;
        }
        // 非主线程时交给主线程的handler执行
        if (Looper.getMainLooper() != Looper.myLooper()) {
            // Only this path is throttled and batched; main-thread calls below send immediately
            // and leave lastSendTime untouched.
            handler.obtainMessage(MSG_SEND_JS, js).sendToTarget();
        } else {
            loadScriptUrl(webView, js);
        }
    }

    /**
     * ip is parsed with JsonUtils and dispatched with op, so controller must be set before the
     * page sends anything.
     */
    @Override
    public void onMessageFromH5(String op, String ip) {
        Logger.debug("fromQMachH5:" + op + "," + ip);
        // 接收h5消息
        controller.dispatch(op, new JsonUtils().parse(ip));
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        Logger.debug("onReceivedTitle:" + title);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        Logger.debug("QMachH5 onPageFinished:" + url);
        if (!TextUtils.isEmpty(url) && !url.equals(BLANK_URL) && !TextUtils.equals(url, errorUrl)) {
            // Exact string match, so a load that finishes under a different URL is not treated as
            // loaded.
            if (TextUtils.equals(url, pendingUrl)) {
                // The listener is linked even with no callback, but ready stays false then, so
                // sendToH5 still drops messages.
                controller.listener = this;
                if (callback != null) {
                    ready = true;
                    Message msg = Message.obtain();
                    msg.what = MSG_LOAD_FINISHED;
                    callback.handleMessage(msg);
                    msg.recycle();
                }
            }
        }
    }


    /**
     * Handler codes for handleMessage; SEND_MIN_DURATION and MAX_FLUSH_TIMEOUT are milliseconds
     * for the short and long flushes.
     */
    public static final int MSG_SEND_JS = 1;
    public static final int MSG_FLUSH_SHORT = 2;
    public static final int MSG_FLUSH_LONG = 3;
    private static final int SEND_MIN_DURATION = 200;
    private static final int MAX_FLUSH_TIMEOUT = 2000;
}
