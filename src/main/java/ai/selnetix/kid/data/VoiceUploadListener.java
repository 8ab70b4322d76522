package ai.selnetix.kid.data;

/**
 * Answers of one upload: each text message of the service (message_id 1 when it is the last one
 * received before the connection ended), or the error that ended it.
 */
public interface VoiceUploadListener {
    void onMessage(String text, int message_id);

    void onError(Exception e);

    void onError(FailResult failResult);
}
