package ai.selnetix.kid.data;

/**
 * 发送验证码请求: only the phone number is sent.
 */
public class SmsReq {
    public String phoneNo;
}
