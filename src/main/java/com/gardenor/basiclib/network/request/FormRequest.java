/*
 * The concrete RequestBuilder that HttpClient's get and post helpers create. It adds only its
 * constructor.
 */
package com.gardenor.basiclib.network.request;

/**
 * 表单请求（GET 时参数拼在 URL 上）
 */
public class FormRequest extends RequestBuilder<FormRequest> {

    public FormRequest(String url, String method) {
        super(url, method);
    }
}
