/*
 * OkHttp interceptor that adds shared request parameters. Every URL except those to one fixed host
 * gets app and device query parameters; a form body is rebuilt with user, session and device
 * fields plus a tsign signature. The signature is built over the sorted form fields together with
 * the same query values, with a salt appended, then hashed and upper-cased. Bodies that are not
 * forms are left as they were.
 */
package com.gardenor.kid.network;

import android.os.Build;
import android.text.TextUtils;

import com.gardenor.basiclib.base.config.AppConstants;
import com.gardenor.basiclib.common.utils.HashUtil;
import com.gardenor.basiclib.base.util.UrlParser;
import com.gardenor.basiclib.common.utils.UrlBuilder;
import com.gardenor.basiclib.base.util.TokenUtil;
import com.gardenor.basiclib.base.util.DisplayConfig;
import com.gardenor.basiclib.network.body.WrappedRequestBody;
import com.gardenor.kid.core.MainApplication;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 添加公共参数
 * 1、URL中拼接公共参数（CC请求除外）
 * 2、表单POST BODY中添加公共参数及tsign
 */
public class ParamsInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Requests to the host matched by checkIfCCRequest keep their URL unchanged.
        String urlString = checkIfCCRequest(request) ? request.url().toString() : getPublicParamsUrl(request.url().toString());
        RequestBody body = request.body();
        // 增加公共参数
        Request.Builder builder = request.newBuilder().url(urlString);
        if (body != null) {
            // Unwrapped only for inspection; if the inner body is not a FormBody, the builder
            // still carries the original body copied from the request.
            if (body instanceof WrappedRequestBody)
                body = ((WrappedRequestBody) body).delegate;

            // 表单提交参数merge
            if (body instanceof FormBody) {
                FormBody oldForm = (FormBody) body;
                FormBody newForm;

                // TreeMap keeps keys sorted, so the signed string and the rebuilt form share one
                // key order; duplicate names keep the last value.
                TreeMap<String, String> newFormMap = new TreeMap<>();

                int len = oldForm.size();
                for (int i = 0; i < len; i++) {
                    String name = oldForm.name(i);
                    String value = oldForm.value(i);
                    // Fields with empty names are dropped.
                    if (!TextUtils.isEmpty(name)) {
                        newFormMap.put(name, value);
                    }
                }
                String userId = AppConstants.userId;
                // userId and talk_token already sent by the caller win over the stored ones.
                if (!TextUtils.isEmpty(userId) &&
                        !newFormMap.containsKey("userId")) {
                    newFormMap.put("userId", userId);
                }
                String token = TokenUtil.getToken(MainApplication.inst());
                if (!TextUtils.isEmpty(token) &&
                        !newFormMap.containsKey("talk_token")) {
                    newFormMap.put("talk_token", token);
                }
                if (!newFormMap.containsKey("appkey"))
                    newFormMap.put("appkey", "Android");
                // Seconds since epoch, e.g. 12345678 ms gives "12345"; added only if the caller
                // did not set it.
                if (!newFormMap.containsKey("timestamp"))
                    newFormMap.put("timestamp", (System.currentTimeMillis() / 1000) + "");
                // client_id, physics_size and the three device fields overwrite any caller values
                // of the same name.
                if (!TextUtils.isEmpty(AppConstants.clientId))
                    newFormMap.put("client_id", AppConstants.clientId);
                if (DisplayConfig.physicsSize > 0.0)
                    newFormMap.put("physics_size", String.valueOf(DisplayConfig.physicsSize));
                newFormMap.put("device_firm", DisplayConfig.deviceFirm);
                newFormMap.put("device_mod", DisplayConfig.deviceModel);
                newFormMap.put("resolution", DisplayConfig.resolution);

                // Computed after every field is in the map, so the signature covers all of them.
                newFormMap.put("tsign", generateTsignValue(newFormMap));

                FormBody.Builder formBody = new FormBody.Builder();

                Set<Map.Entry<String, String>> kvEntries = newFormMap.entrySet();
                for (Map.Entry<String, String> kv : kvEntries) {
                    String k = kv.getKey();
                    String v = kv.getValue();
                    // Empty values are skipped here just as in signing, so the sent fields match
                    // the signed ones.
                    if (!TextUtils.isEmpty(k) && !TextUtils.isEmpty(v)) {
                        formBody.add(k, v);
                    }
                }
                newForm = formBody.build();
                // post replaces the body and sets the method to POST.
                builder.post(newForm);
            }
        }

        Request r = builder.build();

        return chain.proceed(r);
    }

    /**
     * Appends six fixed app and device parameters through UrlBuilder.
     */
    private String getPublicParamsUrl(String oldUrl) {
        UrlBuilder urlBuilder = new UrlBuilder(oldUrl);
        // 公共参数添加
        urlBuilder.addParam("version", DisplayConfig.version);
        urlBuilder.addParam("channel", DisplayConfig.channel);
        urlBuilder.addParam("systemVer", String.valueOf(Build.VERSION.SDK_INT));
        urlBuilder.addParam("deviceId", DisplayConfig.deviceId);
        urlBuilder.addParam("deviceType", DisplayConfig.deviceType);
        urlBuilder.addParam("phoneType", "andrKid");

        return urlBuilder.build();
    }

    private String generateTsignValue(TreeMap<String, String> params) {
        // Works on a copy, so the query-side values enter the signature without being added to the
        // form; same-named form fields are overwritten in the copy.
        TreeMap<String, String> temp = new TreeMap<>(params);
        // tsign校验的参数
        temp.put("version", DisplayConfig.version);
        temp.put("channel", DisplayConfig.channel);
        temp.put("systemVer", String.valueOf(Build.VERSION.SDK_INT));
        temp.put("deviceId", DisplayConfig.deviceId);
        temp.put("deviceType", DisplayConfig.deviceType);
        temp.put("phoneType", "andrKid");

        // Joins non-empty pairs as k=v with '&' between them, e.g. {a=1, b=, c=3} gives "a=1&c=3"
        // before the salt.
        StringBuilder sb = new StringBuilder();
        int paramsCount = 0;
        Set<Map.Entry<String, String>> kvEntries = temp.entrySet();
        for (Map.Entry<String, String> kv : kvEntries) {
            String k = kv.getKey();
            String v = kv.getValue();
            if (!TextUtils.isEmpty(k) && !TextUtils.isEmpty(v)) {
                if (paramsCount != 0) {
                    sb.append('&');
                }
                paramsCount++;
                sb.append(k);
                sb.append('=');
                sb.append(v);
            }
        }
        // The salt is appended with no separator.
        sb.append(AppConstants.tsignSalt);
        return HashUtil.md5(sb.toString()).toUpperCase();
    }

    private boolean checkIfCCRequest(Request request) {
        String oldUrl = request.url().toString();
        UrlParser parser = new UrlParser(oldUrl);
        // Exact host comparison; any other host gets the shared query parameters.
        return TextUtils.equals(parser.getHost(), "union.bokecc.com");
    }

}
