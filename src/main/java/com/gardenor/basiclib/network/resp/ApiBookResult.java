package com.gardenor.basiclib.network.resp;

/**
 * 接口结果：{"code":1,"message":"...","res":{...}}，code 为 1 表示成功
 */
public class ApiBookResult<T> extends ApiResponse<T> {
    /** 服务器时间（秒） */
    public long serviceTime;
    /** 服务器时间戳（毫秒），未返回时为0 */
    public long timestamp;
}
