// Stand-in for lzyzsd JsBridge's com.github.lzyzsd.jsbridge.BridgeWebView (not served by the registry here):
// a WebView that keeps native handlers in a map by name and exchanges JSON messages with the page
// (handlerName, data, callbackId / responseId, responseData) over the bridge's yy:// url scheme.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {

    static final String YY_OVERRIDE_SCHEMA = "yy://";
    static final String YY_RETURN_DATA = YY_OVERRIDE_SCHEMA + "return/";
    static final String FETCH_QUEUE = "_fetchQueue";
    private static final String JS_HANDLE_MESSAGE_FROM_JAVA = "javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');";
    private static final String JS_FETCH_QUEUE_FROM_JAVA = "javascript:WebViewJavascriptBridge._fetchQueue();";

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private BridgeHandler defaultHandler;
    private List<JSONObject> startupMessage = new ArrayList<>();
    private long uniqueId = 0;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(generateBridgeWebViewClient());
    }

    protected BridgeWebViewClient generateBridgeWebViewClient() {
        return new BridgeWebViewClient(this);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    public void unregisterHandler(String handlerName) {
        if (handlerName != null) {
            messageHandlers.remove(handlerName);
        }
    }

    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        doSend(handlerName, data, callBack);
    }

    public void send(String data) {
        send(data, null);
    }

    public void send(String data, CallBackFunction responseCallback) {
        doSend(null, data, responseCallback);
    }

    private void doSend(String handlerName, String data, CallBackFunction responseCallback) {
        JSONObject m = new JSONObject();
        try {
            if (data != null) {
                m.put("data", data);
            }
            if (responseCallback != null) {
                String callbackId = "JAVA_CB_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(callbackId, responseCallback);
                m.put("callbackId", callbackId);
            }
            if (handlerName != null) {
                m.put("handlerName", handlerName);
            }
        } catch (JSONException ignored) {
        }
        queueMessage(m);
    }

    private void queueMessage(JSONObject m) {
        if (startupMessage != null) {
            startupMessage.add(m);
        } else {
            dispatchMessage(m);
        }
    }

    /**
     * Runs loadUrl on whatever thread calls it, with no check, in this stub. The JsBridge
     * library's dispatchMessage loads the javascript: url only on the main thread and does nothing
     * otherwise.
     */
    void dispatchMessage(JSONObject m) {
        String json = m.toString().replace("\\", "\\\\").replace("'", "\\'");
        loadUrl(String.format(JS_HANDLE_MESSAGE_FROM_JAVA, json));
    }

    List<JSONObject> getStartupMessage() {
        return startupMessage;
    }

    void setStartupMessage(List<JSONObject> startupMessage) {
        this.startupMessage = startupMessage;
    }

    /** The page has messages queued: ask for them; they come back as yy://return/_fetchQueue/[...] */
    void flushMessageQueue() {
        // Fetches the page's queue from any thread, with no check, in this stub. The JsBridge
        // library asks for the queue only when called on the main thread.
        responseCallbacks.put(FETCH_QUEUE, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                handleMessages(data);
            }
        });
        loadUrl(JS_FETCH_QUEUE_FROM_JAVA);
    }

    /** yy://return/{function}/{data}: the answer of a javascript: call made by this view. */
    void handlerReturnData(String url) {
        String rest = url.substring(YY_RETURN_DATA.length());
        int slash = rest.indexOf('/');
        String functionName = slash < 0 ? rest : rest.substring(0, slash);
        String data = slash < 0 ? null : rest.substring(slash + 1);
        CallBackFunction f = responseCallbacks.remove(functionName);
        if (f != null) {
            f.onCallBack(data);
        }
    }

    private void handleMessages(String data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        try {
            JSONArray list = new JSONArray(data);
            for (int i = 0; i < list.length(); i++) {
                JSONObject m = list.getJSONObject(i);
                String responseId = m.optString("responseId", null);
                if (responseId != null && !responseId.isEmpty()) {
                    CallBackFunction function = responseCallbacks.remove(responseId);
                    if (function != null) {
                        function.onCallBack(m.optString("responseData", null));
                    }
                    continue;
                }
                final String callbackId = m.optString("callbackId", null);
                CallBackFunction responseFunction = new CallBackFunction() {
                    @Override
                    public void onCallBack(String responseData) {
                        if (callbackId == null || callbackId.isEmpty()) {
                            return;
                        }
                        JSONObject response = new JSONObject();
                        try {
                            response.put("responseId", callbackId);
                            response.put("responseData", responseData);
                        } catch (JSONException ignored) {
                        }
                        queueMessage(response);
                    }
                };
                String handlerName = m.optString("handlerName", null);
                // In this stub, an empty handlerName string still looks up the map, which usually
                // finds no handler. The JsBridge library treats an empty name like a missing one
                // and uses defaultHandler.
                BridgeHandler handler = handlerName != null ? messageHandlers.get(handlerName) : defaultHandler;
                if (handler != null) {
                    handler.handler(m.optString("data", null), responseFunction);
                }
            }
        } catch (JSONException ignored) {
        }
    }
}
