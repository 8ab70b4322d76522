/*
 * Message passed over a JavaScript bridge: an int code, a payload, and an optional jsbridge
 * CallBackFunction for replying to the caller. Only the three-argument constructor stores a
 * callback.
 */
package bridge;

import com.github.lzyzsd.jsbridge.CallBackFunction;

public class BridgeMessage {
    /**
     * code
     */
    public static final int CODE_INIT = 10001;
    public static final int CODE_LOGIN = 10002;
    public static final int CODE_LOGOUT = 10003;
    public static final int CODE_PAY = 10005;
    public static final int CODE_SHARE = 10006;
    public static final int CODE_CAMERA = 10008;
    public static final int CODE_LOCATION = 10010;
    public static final int CODE_STORAGE = 10011;
    public static final int CODE_NETWORK = 10012;
    public static final int CODE_ERROR = 10013;
    public static final int CODE_UNKNOWN = 10014;

    /**
     * data
     */
    public Object data;
    /**
     * code
     */
    public int code;
    /**
     * callback
     */
    private CallBackFunction callback;

    /**
     * Returns null for messages built with the one- or two-argument constructor.
     */
    public CallBackFunction getCallback() {
        return callback;
    }

    /**
     * @param code code
     */
    public BridgeMessage(int code) {
        this.code = code;
    }

    /**
     * Forwards the reply string to the stored callback; with no callback the call silently does
     * nothing, so callers need not check getCallback first.
     */
    public void respond(String data) {
        if (callback != null) {
            callback.onCallBack(data);
        }
    }

    /**
     * @param code code
     * @param data data
     */
    public BridgeMessage(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    /**
     * @param code     code
     * @param function callback
     */
    public BridgeMessage(int code, Object data, CallBackFunction function) {
        this.code = code;
        this.data = data;
        this.callback = function;
    }
}
