/*
 * Records user actions as click, page-view or app events. Each overload first brings its extra
 * fields into a string map: pairs, a map, a JSONObject or JSON text. record then logs it when
 * debug mode is on and encodes the map as one JSON string. That string goes as the event value to
 * com.gardenor.userevent.DataCollect. App events carry no extra fields and are sent without a
 * value.
 */
package com.gardenor.basiclib.logsdk.userevent;

import android.content.Context;
import android.util.Pair;

import com.gardenor.basiclib.common.utils.LogUtil;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 用户行为打点：点击、页面访问、应用事件；交给 com.gardenor.userevent.DataCollect 上报，附加参数转成 JSON 作为事件值
 */
public class DataCollect {
    private static final String TAG = "DataCollect";
    /**
     * Mirrors the flag passed to the underlying collector. It only controls the local LogUtil.d
     * trace in record.
     */
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
        com.gardenor.userevent.DataCollect.setDebugMode(debug);
    }

    @SafeVarargs
    public static void onClickEvent(Context context, String action, Pair<String, String>... ext) {
        // toMap never returns null, so an empty vararg sends an empty value.
        record(context, "click", action, toMap(ext));
    }

    public static void onClickEvent(Context context, String action, Map<String, String> ext) {
        record(context, "click", action, ext);
    }

    /**
     * 扩展字段为 JSON 对象时，取它的各个键值
     */
    public static void onClickEvent(Context context, String action, org.json.JSONObject ext) {
        // optString turns each value into text, so nested objects and numbers reach the event as
        // strings.
        Map<String, String> map = new LinkedHashMap<>();
        if (ext != null) {
            java.util.Iterator<String> keys = ext.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, ext.optString(key));
            }
        }
        record(context, "click", action, map);
    }

    /**
     * 扩展字段为 JSON 文本时，取它的各个键值
     */
    public static void onClickEvent(Context context, String action, String extJson) {
        // Invalid or empty text gives a null object and so an event with an empty value, not an
        // exception.
        onClickEvent(context, action, parseJson(extJson));
    }

    @SafeVarargs
    public static void onPvEvent(Context context, String action, Pair<String, String>... ext) {
        record(context, "pv", action, toMap(ext));
    }

    public static void onPvEvent(Context context, String action, Map<String, String> ext) {
        record(context, "pv", action, ext);
    }

    public static void onPvEvent(Context context, String action, org.json.JSONObject ext) {
        Map<String, String> map = new LinkedHashMap<>();
        if (ext != null) {
            java.util.Iterator<String> keys = ext.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, ext.optString(key));
            }
        }
        record(context, "pv", action, map);
    }

    public static void onPvEvent(Context context, String action, String extJson) {
        onPvEvent(context, action, parseJson(extJson));
    }

    private static JSONObject parseJson(String json) {
        try {
            // null, an empty string and JSON that does not parse all give null.
            return json == null || json.isEmpty() ? null : new JSONObject(json);
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    public static void onAppEvent(Context context, String action) {
        record(context, "app", action, null);
    }

    /**
     * Null pairs are skipped. A repeated key keeps its first position but takes the last value.
     */
    private static Map<String, String> toMap(Pair<String, String>[] ext) {
        Map<String, String> map = new LinkedHashMap<>();
        if (ext != null) {
            for (Pair<String, String> p : ext) {
                if (p != null) {
                    map.put(p.first, p.second);
                }
            }
        }
        return map;
    }

    private static void record(Context context, String type, String action, Map<String, String> ext) {
        if (debugMode) {
            LogUtil.d(TAG, type + " " + action + " " + (ext == null ? "" : ext.toString()));
        }
        // Null or empty extras give an empty value. Otherwise a pair ("id","7") gives {"id":"7"}.
        String value = ext == null || ext.isEmpty() ? "" : new JSONObject(ext).toString();
        if ("click".equals(type)) {
            com.gardenor.userevent.DataCollect.onClickEvent(context, action, value);
        } else if ("pv".equals(type)) {
            com.gardenor.userevent.DataCollect.onPvEvent(context, action, value);
        } else {
            com.gardenor.userevent.DataCollect.onAppEvent(context, action);
        }
    }
}
