/*
 * Converts landing parameters between a fastjson JSONObject and a flat string of key:value pairs
 * joined by semicolons. Each value is URL-encoded as UTF-8, so colons or semicolons inside a value
 * cannot split the pairs.
 */
package com.gardenor.community.data;

import android.text.TextUtils;

import androidx.room.TypeConverter;

import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class LandingParamsConverter {

    /**
     * Returns null for null or empty input. A pair with no text after its colon is dropped. Every
     * value comes back as a String, so a stored b:1 becomes {"b":"1"}.
     */
    @TypeConverter
    public static JSONObject toMap(String fromDatabaseValue)
    {
        if (TextUtils.isEmpty(fromDatabaseValue)) {
            return null;
        }
        String[] items = fromDatabaseValue.split(";");
        JSONObject obj = new JSONObject();
        for (String item : items)
        {
            String[] kv = item.split(":");
            if (kv.length < 2)
            {
                continue;
            }
            try {
                obj.put(kv[0], URLDecoder.decode(kv[1], "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return obj;
    }

    /**
     * {"a":"x y"} becomes "a:x+y". A null value becomes "b:", which toMap later drops. A null map
     * becomes the empty string.
     */
    @TypeConverter
    public static String toStr(JSONObject map)
    {
        if (map == null)
        {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (String key : map.keySet())
        {
            if (sb.length() > 0)
            {
                sb.append(";");
            }
            Object objVal = map.get(key);
            String val = objVal == null ? "" : objVal.toString();
            try {
                sb.append(key).append(":").append(URLEncoder.encode(val, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
}
