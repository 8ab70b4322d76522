package com.gardenor.basiclib.network.resp;

/**
 * 数据响应：{"code":1,"message":"...","res":{...}}，code 为 1 表示成功
 */
public class DataResponse<T> extends ApiResponse<T> {
}
