/*
 * Shared recording settings of an evaluation request, which ChoiceRequest and EvalRequest extend
 * with their own text and callback. The no-argument constructor keeps the defaults of VAD on and a
 * 1000 ms minimum. The full constructor overwrites every setting, so passing 0 there replaces that
 * minimum.
 */
package ai.selnetix.kid.data;

/**
 * 测评请求的公共部分: the recording settings VadRecordHelper reads. Times are milliseconds; 0
 * means no limit.
 */
public class EvalBaseRequest {
    // 评测类型：决定上传到哪个评测地址
    public VoiceUploadInterface.EvalType evalType;
    // 录音会话id，随评测请求上传
    public String sessionType;
    public String uuid;
    // 是否打开VAD静音检测
    public boolean enableVad = true;
    // 开始后多久没有声音就结束
    public long silenceTimeout;
    // 有声音时最少录多久
    public long voiceMinMills = 1000;
    // 有声音时最多录多久
    public long voiceMaxMills;
    // 录音开始多久以后才可以结束VAD录音
    public long vadStopLimit;

    /**
     * evalMode is never set in this class, so getEvalMode returns null unless a subclass assigns
     * it.
     */
    protected Integer evalMode;

    public EvalBaseRequest() {
    }

    public EvalBaseRequest(VoiceUploadInterface.EvalType evalType, String sessionType, long silenceTimeout, long voiceMinMills,
                           long voiceMaxMills, boolean enableVad, long vadStopLimit, String uuid) {
        this.evalType = evalType;
        this.sessionType = sessionType;
        this.silenceTimeout = silenceTimeout;
        this.voiceMinMills = voiceMinMills;
        this.voiceMaxMills = voiceMaxMills;
        this.enableVad = enableVad;
        this.vadStopLimit = vadStopLimit;
        this.uuid = uuid;
    }

    public Integer getEvalMode() {
        return evalMode;
    }
}
