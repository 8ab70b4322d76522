/*
 * Receives a choice evaluation's outcome; onError also gets a result.
 */
package ai.selnetix.kid.audio;

/**
 * 选择题结果回调.
 */
public interface ChoiceListener {
    void onSuccess(ChoiceResult result);

    void onError(Exception e, ChoiceResult result);
}
