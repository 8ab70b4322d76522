/*
 * Flattens a JSON object into a key:value;key:value string with URL-encoded values, and parses
 * such a string back into a JSONObject whose values are all strings.
 */
package com.gardenor.kid.biz.community.data;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Set;

/**
 * 把landing param转换成要处理的json
 */
public class LandingParamsConverter {
    // 把Map转换成字符串
    public static String toStr(JSONObject paramsMap) {
        // A null map yields an empty string, which toMap turns back into null.
        if (paramsMap == null) {
            return "";
        }
        StringBuffer str = new StringBuffer();
        Set<String> keySet = paramsMap.keySet();
        for (String key : keySet) {
            if (str.length() > 0) {
                str.append(";");
            }
            Object objectValue = paramsMap.get(key);
            String value = "";
            if (objectValue != null) {
                value = objectValue.toString();
            }
            try {
                // Encoding the value keeps ';' and ':' inside it from breaking the split in toMap;
                // for example, the value 'a b;c' becomes 'a+b%3Bc'.
                str.append(key).append(":").append(URLEncoder.encode(value, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return str.toString();
    }

    // 把字符串转换成map
    public static JSONObject toMap(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        String[] items = str.split(";");
        JSONObject pmap = new JSONObject();
        for (String itemStr : items) {
            String[] item = itemStr.split(":");
            // Items without a ':' are dropped, and only the text between the first and second ':'
            // is used as the value.
            if (item.length >= 2) {
                try {
                    pmap.put(item[0], URLDecoder.decode(item[1], "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        return pmap;
    }
}
