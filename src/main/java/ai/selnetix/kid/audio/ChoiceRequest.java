package ai.selnetix.kid.audio;

import ai.selnetix.kid.data.EvalBaseRequest;
import ai.selnetix.kid.data.VoiceUploadInterface;

import java.util.List;

/**
 * 选择题请求: the words to choose from, the index of the expected one, where the recording is kept
 * and who hears the result.
 */
public class ChoiceRequest extends EvalBaseRequest {
    public List<String> words;
    public int target;
    public String dstPath;
    public ChoiceListener listener;

    public ChoiceRequest(VoiceUploadInterface.EvalType evalType, List<String> words, int target, String dstPath,
                         String sessionType, long silenceTimeout, long voiceMinMills, long voiceMaxMills,
                         boolean enableVad, long vadStopLimit, String uuid, ChoiceListener listener) {
        super(evalType, sessionType, silenceTimeout, voiceMinMills, voiceMaxMills, enableVad, vadStopLimit, uuid);
        this.words = words;
        this.target = target;
        this.dstPath = dstPath;
        this.listener = listener;
    }
}
