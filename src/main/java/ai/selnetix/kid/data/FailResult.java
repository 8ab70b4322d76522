package ai.selnetix.kid.data;

/**
 * 失败结果: the service's error code and message.
 */
public class FailResult {
    private int err_code;
    private String msg;

    public int getErr_code() {
        return err_code;
    }

    public String getMsg() {
        return msg;
    }
}
