/*
 * Posts a form to a url through the shared OkHttp client and returns the body text, blocking until
 * it arrives. Any failure at all comes back as an empty string, so callers cannot tell a network
 * error from a reply whose body is empty.
 */
package com.gardenor.kid.util;

import com.gardenor.basiclib.network.HttpClient;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 同步的表单请求（在后台线程调用）：参数以表单 POST 给 url，返回响应正文。
 * 连不上、响应不是 2xx 或读不出正文时返回空串。
 */
public class UrlUtils {

	public String request(String url, Map<String, String> params) {
		FormBody.Builder body = new FormBody.Builder();
		// With null params an empty form is still sent by POST.
		if (params != null) {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				body.add(entry.getKey(), entry.getValue());
			}
		}
		Request request = new Request.Builder().url(url).post(body.build()).build();
		// try-with-resources closes the response on every path, which releases the connection back
		// to the pool.
		try (Response response = HttpClient.getInstance().getOkHttpClient().newCall(request).execute()) {
			if (!response.isSuccessful() || response.body() == null) {
				return "";
			}
			return response.body().string();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
