package ai.selnetix.kid.data;

/**
 * 语音上传: streams one recording to the evaluation service and reports its answers.
 */
public interface VoiceUploadInterface {

    enum EvalType {
        eval,        // 句子评测
        evalPhoneme, // 音素评测
        bias         // 选择题（从几个词里识别读的是哪一个）
    }

    void chunkUpload(EvalBaseRequest evalRequest, VoiceUploadListener listener);

    void stopUpload(boolean release);

    void write(byte[] buffer, int size);
}
