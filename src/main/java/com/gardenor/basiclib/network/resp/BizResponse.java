package com.gardenor.basiclib.network.resp;

/**
 * 业务响应：{"code":1,"message":"...","data":{...}}，code 为 1 表示成功
 */
public class BizResponse<T> {

    public static final int CODE_SUCCESS = 1;

    public int code;
    public String message;
    public String msg;
    public String remindMsg;
    public T data;

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message != null ? message : msg;
    }
}
