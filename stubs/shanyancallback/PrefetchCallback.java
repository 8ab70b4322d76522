package shanyancallback;

/**
 * Stand-in for the one-key (carrier number) login SDK's result callback: code and a JSON result.
 */
public interface PrefetchCallback {
    void onResult(int code, String result);
}
