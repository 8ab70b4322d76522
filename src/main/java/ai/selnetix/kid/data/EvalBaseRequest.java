package ai.selnetix.kid.data;

/**
 * 测评请求的公共部分: the recording settings VadRecordHelper reads. Times are milliseconds; 0
 * means no limit.
 */
public class EvalBaseRequest {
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

    protected Integer evalMode;

    public Integer getEvalMode() {
        return evalMode;
    }
}
