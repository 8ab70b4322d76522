package fenronia;

import android.content.Context;

import shanyancallback.PrefetchCallback;

/**
 * Stand-in for the one-key (carrier number) login SDK. No carrier network is reachable here, so every
 * call answers "unavailable" (code 1023 for prefetch/init, 1011 for the token), and callers fall back
 * to code/password login.
 */
public class OneKeyPrefetcher {
    public static final int CODE_UNAVAILABLE = 1023;
    public static final int CODE_TOKEN_FAILED = 1011;
    private static final String UNAVAILABLE = "{\"message\":\"one-key login unavailable\"}";
    private static final OneKeyPrefetcher INSTANCE = new OneKeyPrefetcher();

    public static OneKeyPrefetcher getInstance() {
        return INSTANCE;
    }

    public void prefetch(Context context, String appId, PrefetchCallback callback) {
        callback.onResult(CODE_UNAVAILABLE, UNAVAILABLE);
    }

    public void prefetch(PrefetchCallback callback) {
        callback.onResult(CODE_UNAVAILABLE, UNAVAILABLE);
    }

    public void requestToken(PrefetchCallback callback) {
        callback.onResult(CODE_TOKEN_FAILED, UNAVAILABLE);
    }
}
