package app.result;

/**
 * 旧接口的处理结果：code 为服务器返回的状态码（1 成功），message 为要提示给用户的文字
 */
public class ApiResult {

    public int code;
    public String message;
}
