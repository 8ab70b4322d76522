package ai.selnetix.kid.data;

/**
 * 评测请求: the text to be read (and for phoneme evaluation its phonemes), where the recording is
 * kept, and who hears the result.
 */
public class EvalRequest extends EvalBaseRequest {
    public String refText;
    public String dstPath;
    public boolean isCorrection;
    public String keywords;
    public String phonemes;
    public EvalListener listener;

    public EvalRequest(VoiceUploadInterface.EvalType evalType, String refText, String dstPath, String sessionType,
                       long silenceTimeout, long voiceMinMills, long voiceMaxMills, boolean enableVad, long vadStopLimit,
                       String uuid, boolean isCorrection, String keywords, String phonemes, EvalListener listener) {
        super(evalType, sessionType, silenceTimeout, voiceMinMills, voiceMaxMills, enableVad, vadStopLimit, uuid);
        this.refText = refText;
        this.dstPath = dstPath;
        this.isCorrection = isCorrection;
        this.keywords = keywords;
        this.phonemes = phonemes;
        this.listener = listener;
    }
}
