package ai.selnetix.kid.data;

/**
 * 评测结果回调: each result of the service, or the error with a stand-in result.
 */
public interface EvalListener {
    void onSuccess(EvalResult result);

    void onError(Exception e, EvalResult result);
}
