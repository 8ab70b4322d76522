/*
 * Base for data sources that issue HTTP calls through the shared HttpClient. Asynchronous GET and
 * POST tag each request with the repository's class and hand the result to a ResponseCallback, so
 * cancel can drop them by that tag. The synchronous variants block the caller and either parse the
 * body through parseResponseBody or, in the Old variants, pass the raw string to
 * BizResponse.parse, returning null instead of throwing on failure.
 */
package com.gardenor.basiclib.baseui.mvvm.lifecycle;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.request.FormRequest;
import com.gardenor.basiclib.network.request.RequestBuilder;

import java.util.Map;

import okhttp3.Response;
import okhttp3.ResponseBody;

import com.gardenor.basiclib.network.callback.ResponseCallback;

import com.gardenor.basiclib.network.resp.ApiBookResult;
import com.gardenor.basiclib.network.resp.BizResponse;
import com.gardenor.basiclib.network.resp.BizResult;

public abstract class AbsRepository {

    public void cancel() {
        // The tag is the class, not the instance, so this cancels pending requests from every
        // instance of the same repository subclass.
        HttpClient.getInstance().cancelByTag(this.getClass());
    }

    /**
     * 异步GET请求
     *
     * @param url      地址
     * @param params   参数
     * @param callBack 回调
     * @param <T>      数据类型
     */
    protected <T> void getRequest(String url, Map<String, String> params, final ResponseCallback<T> callBack) {
        FormRequest requestBuilder = HttpClient.get(url).params(params).tag(this.getClass());
        requestBuilder.enqueue(callBack);
    }

    /**
     * 解析响应结果
     */
    @Nullable
    protected <T> ApiBookResult<T> parseResponseBody(Response resp, Class<T> clazz) {
        if (resp == null || resp.body() == null) {
            return null;
        }
        try {
            // string() reads and consumes the body, so it can be read only once per response.
            String json = resp.body().string();
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            ApiBookResult<T> apiBookResult = new ApiBookResult<>();
            JSONObject o = JSON.parseObject(json);
            // getIntValue yields 0 when code is absent; for input like
            // {"code":200,"message":"ok","res":{...}} the result gets code 200, message ok and res
            // mapped onto clazz.
            apiBookResult.code = o.getIntValue("code");
            apiBookResult.message = o.getString("message");
            JSON res = o.getJSONObject("res");
            // A missing res leaves data null while code and message are still returned, so callers
            // must check data.
            if (res != null) {
                T data = JSON.parseObject(res.toString(), clazz);
                apiBookResult.data = data;
            }
            return apiBookResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 异步POST请求
     *
     * @param url      地址
     * @param params   参数
     * @param callBack 回调
     * @param <T>      数据类型
     */
    protected <T> void postRequest(String url, Map<String, String> params, final ResponseCallback<T> callBack) {
        RequestBuilder requestBuilder = HttpClient.post(url).params(params).tag(this.getClass());
        requestBuilder.enqueue(callBack);
    }

    /**
     * 同步 POST 请求
     *
     * @param url    接口地址
     * @param params 参数
     * @param entity 数据类型
     */
    @Nullable
    protected <T> ApiBookResult<T> postRequestSync(String url, Map<String, String> params, Class<T> entity) {
        try {
            // execute blocks until the response arrives, so this must run off the main thread.
            Response response = HttpClient.post(url).params(params).execute();

            return parseResponseBody(response, entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 保持原将JSON转换的逻辑
     */
    @Nullable
    protected <T extends BizResult> BizResponse<T> postRequestSyncOld(String url, Map<String, String> params, Class<T> entity) {
        try {
            Response response = HttpClient.post(url).params(params).execute();
            ResponseBody body = response.body();
            // A missing body is turned into an exception so it joins the same catch path and
            // yields null.
            if (body == null) {
                throw new IllegalStateException("response body is null");
            }
            BizResponse<T> bizResult = BizResponse.parse(body.string(), entity);
            // The response is closed only after the body string has been parsed.
            response.close();
            return bizResult;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Nullable
    protected <T> ApiBookResult<T> getRequestSync(String url, Map<String, String> params, Class<T> entity) {
        try {
            // Same blocking flow as postRequestSync, with a GET request.
            Response response = HttpClient.get(url).params(params).execute();

            return parseResponseBody(response, entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 保持原将JSON转换的逻辑
     */
    @Nullable
    protected <T extends BizResult> BizResponse<T> getRequestSyncOld(String url, Map<String, String> params, Class<T> entity) {
        try {
            Response response = HttpClient.get(url).params(params).execute();
            ResponseBody body = response.body();
            if (body == null) {
                throw new IllegalStateException("response body is null");
            }
            // Same parse-then-close order as postRequestSyncOld.
            BizResponse<T> bizResult = BizResponse.parse(body.string(), entity);
            response.close();
            return bizResult;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
