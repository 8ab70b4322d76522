/*
 * Models the common reply envelope: an integer code where 1 means success, text that may arrive as
 * message or msg, a reminder text, and a payload that both fastjson and Gson read from "res" or
 * "data".
 */
package com.gardenor.basiclib.network.resp;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

/**
 * 通用响应：{"code":1,"message":"...","res":{...}}，code 为 1 表示成功
 */
public class ApiResponse<T> {

    public static final int CODE_SUCCESS = 1;

    public int code;
    public String message;
    public String msg;
    public String remindMsg;
    @JSONField(name = "res", alternateNames = {"data"})
    @SerializedName(value = "res", alternate = {"data"})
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
        // Prefers message and falls back to msg, so a reply carrying only msg still yields text;
        // null when neither key was present.
        return message != null ? message : msg;
    }
}
