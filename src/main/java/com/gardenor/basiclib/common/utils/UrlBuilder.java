/*
 * Collects name/value pairs in insertion order and appends them to a base URL when build or
 * toString is called. The static parseParams does the reverse, splitting a URL's query into a map,
 * and shares no state with instances.
 */
package com.gardenor.basiclib.common.utils;

import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 用于构建url
 */
public class UrlBuilder {

    private static final String TAG = "UrlBuilder";
    private String baseUrl;
    private final List<String[]> params;

    /**
     * 初始化
     * @param baseUrl 基础的url
     */
    public UrlBuilder(String baseUrl) {
        this.params = new ArrayList<>();
        this.baseUrl = baseUrl;
    }

    /**
     * The map always holds the whole input under "url", but a query parameter named url overwrites
     * it. Only the text between the first and second '?' is read. A pair needs a non-empty value
     * and exactly one '='; duplicates keep the last value, and nothing is decoded.
     */
    public static HashMap<String,String> parseParams(String url){
        HashMap<String, String> params = new HashMap<>();
        int index = url.indexOf('?');
        if(index == -1){
            LogUtil.log(TAG,"there is no params in url");
            params.put("url",  url);
            return params;
        }
        String[] tmp = url.split("\\?");
        params.put("url", url);
        if(tmp.length < 2){
            LogUtil.log(TAG,"there is no params in url");
            return params;
        }
        tmp = tmp[1].split("&");
        for(String s:tmp){
            String[] kv = s.split("=");
            if(kv.length==2){
                params.put(kv[0],kv[1]);
            }
        }
        return params;
    }

    /**
     * 追加一个url的参数
     *
     * @param name  key
     * @param value value
     */
    public void addParam(String name, String value) {
        this.params.add(new String[]{name, value});
    }

    /**
     * 生成url
     */
    public String build() {
        if (this.params.isEmpty()) {
            return this.baseUrl;
        }
        String name;
        String value;
        String joinParam;
        StringBuilder paramsStr = new StringBuilder();
        try {
            // 遍历所有的参数
            for (String[] param : this.params) {
                name = param[0];
                value = param[1];
                // 丢弃没有key或者value的参数
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
                    // Names go in as given; values are UTF-8 percent-encoded, so "a b" becomes
                    // a+b.
                    paramsStr.append(param[0]).append("=").append(URLEncoder.encode(param[1], "UTF-8")).append("&");
                }

            }
            // Every pair was dropped, so the base URL comes back unchanged.
            if (paramsStr.length() == 0) {
                return this.baseUrl;
            }
            joinParam = paramsStr.substring(0, paramsStr.length() - 1);
            if (TextUtils.isEmpty(this.baseUrl)) {
                return joinParam;
            } else if (this.baseUrl.indexOf('?') < 0) {
                return this.baseUrl + "?" + joinParam;
            } else {
                return this.baseUrl + "&" + joinParam;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

       // Reached only after an exception in the loop.
       return "";
    }

    public String getBaseUrl(){
        return this.baseUrl;
    }

    /**
     * Unlike setBaseUrl, also discards the collected pairs.
     */
    public void reset(String newBaseUrl){
        this.baseUrl = newBaseUrl;
        this.params.clear();
    }

    public void setBaseUrl(String newBaseUrl){
        this.baseUrl = newBaseUrl;
    }

    /**
     * 生成url
     */
    @Override
    public String toString() {
        return build();
    }

}
