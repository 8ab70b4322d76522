/*
 * Result event of an OSS upload, posted on EventBus with a status code and a payload.
 */
package com.gardenor.basiclib.logsdk.aliyun.oss;

/**
 * 上传结果（EventBus 发出）：code 51001 成功，data 为文件地址；51002 失败
 */
public class AliyunEvent {
    public static final int CODE_SUCCESS = 51001;
    public static final int CODE_FAILURE = 51002;

    public int code;
    /**
     * On success this holds the uploaded file's address as a String; on failure it is null.
     */
    public Object data;

    public AliyunEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }
}
