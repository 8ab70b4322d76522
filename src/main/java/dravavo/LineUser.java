package dravavo;

/**
 * 连麦排队中的一个学生, as DravaVoDecoder reads it from the hands-up message.
 */
public class LineUser {
    public long userId;
    public String nickname;
}
