package com.gardenor.basiclib.network.resp;

import com.google.gson.annotations.SerializedName;

/**
 * 业务响应：{"code":1,"message":"...","res":{...}}，code 为 1 表示成功
 */
public class BizResponse<T> {

    public static final int CODE_SUCCESS = 1;

    public int code;
    public String message;
    public String msg;
    public String remindMsg;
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
        return message != null ? message : msg;
    }

    /**
     * 按 entity 解析响应文本，文本不是 JSON 时返回 null
     */
    public static <T> BizResponse<T> parse(String json, Class<T> entity) {
        return com.gardenor.basiclib.network.utils.JsonUtils.fromJson(json,
                com.google.gson.reflect.TypeToken.getParameterized(BizResponse.class, entity).getType());
    }
}
