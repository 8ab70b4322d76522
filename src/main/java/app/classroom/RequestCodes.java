package app.classroom;

/**
 * 请求码
 */
public class RequestCodes {
    /**
     * 消息：未同意
     */
    public static final int MSG_NOT_AGREED = 8;
    /**
     * 消息：需要登录
     */
    public static final int MSG_NEED_LOGIN = 9;
    /**
     * 消息：同意按钮
     */
    public static final int MSG_AGREE_BUTTON = 10;
}
