/*
 * Offers two kinds of JSON help. Static helpers serialise with Gson and parse with fastjson, using
 * a config whose boolean rule accepts only "1" or "true" as true, and return null instead of
 * throwing on empty or malformed text; every parse and list alias funnels into fromJson. An
 * instance wraps one fastjson object that put or parse fills and that at walks by key path, which
 * the typed getters turn into defaults ("", the given number, null or an empty list) when a key is
 * missing or of the wrong kind.
 */
package com.gardenor.basiclib.network.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.JSONToken;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * JSON 解析工具（Gson）。解析失败返回 null，不抛异常。
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    /** 布尔字段：服务端也以 "1"/"2" 表示是/否（如 bbsIsVideo 2：不显示），与实体手写解析一致，只有 1/true 为真 */
    private static final ParserConfig CONFIG = new ParserConfig();

    static {
        // Any parsed value other than the text 1 or true (any case) becomes false, so 2, 0 or
        // "yes" are false; a JSON null becomes false for primitive fields and null for Boolean
        // fields.
        ObjectDeserializer bool = new ObjectDeserializer() {
            @SuppressWarnings("unchecked")
            @Override
            public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
                Object v = parser.parse();
                if (v == null) {
                    return type == boolean.class ? (T) Boolean.FALSE : null;
                }
                return (T) Boolean.valueOf("1".equals(v.toString()) || "true".equalsIgnoreCase(v.toString()));
            }

            @Override
            public int getFastMatchToken() {
                return JSONToken.LITERAL_INT;
            }
        };
        // Registered for both primitive and boxed booleans, and only in CONFIG, so only fromJson
        // and its aliases apply this rule.
        CONFIG.putDeserializer(boolean.class, bool);
        CONFIG.putDeserializer(Boolean.class, bool);
    }

    public static Gson getGson() {
        return GSON;
    }

    public static String toJson(Object obj) {
        // A null object gives an empty string rather than the text null.
        return obj == null ? "" : GSON.toJson(obj);
    }

    public static String toJsonString(Object obj) {
        return toJson(obj);
    }

    public static JSONArray toJsonArray(List<?> list) {
        // A null list becomes an empty JSON array instead of failing.
        return (JSONArray) JSON.toJSON(list == null ? new ArrayList<>() : list);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return fromJson(json, (Type) cls);
    }

    public static <T> T fromJson(String json, Type type) {
        // Null or empty text returns null without parsing.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // fastjson: the beans name their JSON keys with fastjson's @JSONField
            return JSON.parseObject(json, type, CONFIG);
        } catch (Exception e) {
            // Any parse or mapping failure, including a type mismatch, yields null, the same
            // result as empty input.
            return null;
        }
    }

    public static <T> T parseJson(String json, Class<T> cls) {
        return fromJson(json, cls);
    }

    public static <T> T parseObject(String json, Class<T> cls) {
        return fromJson(json, cls);
    }

    public static <T> ArrayList<T> parseList(String json, Class<T> cls) {
        // Builds the runtime type ArrayList<cls> so elements become cls instances rather than
        // generic JSON objects.
        return fromJson(json, TypeToken.getParameterized(ArrayList.class, cls).getType());
    }

    public static <T> ArrayList<T> parseArray(String json, Class<T> cls) {
        return parseList(json, cls);
    }

    public static <T> ArrayList<T> parseArrayList(String json, Class<T> cls) {
        return parseList(json, cls);
    }

    public static <T> ArrayList<T> toList(String json, Class<T> cls) {
        return parseList(json, cls);
    }

    /**
     * 取顶层字段的文本（对象/数组给出其 JSON），取不到时返回 null
     */
    public static String getField(String json, String name) {
        try {
            // Text that is not an object throws here and the catch turns it into null; e.g.
            // {"a":{"b":1}} with name a gives the text {"b":1}, and {"a":5} gives "5".
            JsonObject obj = JsonParser.parseString(json).getAsJsonObject();
            JsonElement e = obj.get(name);
            if (e == null || e.isJsonNull()) {
                return null;
            }
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** 逐项拼装的 JSON 对象（fastjson），如 socket 消息转给 H5 的内容 */
    public final com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();

    public JsonUtils put(String key, int value) {
        object.put(key, value);
        return this;
    }

    public JsonUtils put(String key, long value) {
        object.put(key, value);
        return this;
    }

    public JsonUtils put(String key, String value) {
        object.put(key, value);
        return this;
    }

    public JsonUtils put(String key, Object value) {
        object.put(key, value);
        return this;
    }

    /** Replaces the object with the parsed text; text that is not a JSON object leaves it empty. */
    public JsonUtils parse(String text) {
        // Clearing first means earlier keys never survive, even when the new text fails to parse.
        object.clear();
        try {
            com.alibaba.fastjson.JSONObject o = JSON.parseObject(text);
            if (o != null) {
                object.putAll(o);
            }
        } catch (RuntimeException e) {
            // 非 JSON 对象：保持为空
        }
        return this;
    }

    /** The value at the path of keys; an object given as JSON text is entered as well. */
    private Object at(String... path) {
        // Walks one key per level; e.g. for {"a":"{\"b\":3}"} the path a, b first gets the string,
        // parses it as an object, then reads 3. An empty path returns the whole object.
        Object cur = object;
        for (String key : path) {
            if (cur instanceof String) {
                try {
                    cur = JSON.parseObject((String) cur);
                } catch (RuntimeException e) {
                    return null;
                }
            }
            // A missing key or a non-object value partway down ends the walk with null.
            if (!(cur instanceof com.alibaba.fastjson.JSONObject)) {
                return null;
            }
            cur = ((com.alibaba.fastjson.JSONObject) cur).get(key);
        }
        return cur;
    }

    public String getString(String... path) {
        Object v = at(path);
        if (v == null) {
            return "";
        }
        // Non-text values come back as JSON text, so the number 3 gives "3" and an object gives
        // its JSON; a missing value gives an empty string.
        return v instanceof String ? (String) v : JSON.toJSONString(v);
    }

    public int getInt(int def, String... path) {
        // Narrows the long with a plain cast, so values outside the int range wrap instead of
        // falling back to def.
        return (int) getLong(def, path);
    }

    public long getLong(long def, String... path) {
        Object v = at(path);
        if (v instanceof Number) {
            // A Number is truncated to long, so 2.9 gives 2.
            return ((Number) v).longValue();
        }
        try {
            // Text such as " 42 " is trimmed and parsed; text that is not a whole number, like
            // "4.5", gives def.
            return v == null ? def : Long.parseLong(v.toString().trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The array at the path of keys; null when there is none. */
    public JSONArray getArray(String... path) {
        Object v = at(path);
        // An array stored as JSON text is parsed; text that is not an array gives null.
        if (v instanceof String) {
            try {
                return JSON.parseArray((String) v);
            } catch (RuntimeException e) {
                return null;
            }
        }
        return v instanceof JSONArray ? (JSONArray) v : null;
    }

    public JSONArray getJSONArray(String... path) {
        return getArray(path);
    }

    public <T> ArrayList<T> getList(Class<T> cls, String... path) {
        Object v = at(path);
        ArrayList<T> list = new ArrayList<>();
        if (v instanceof JSONArray) {
            // Elements are converted with fastjson's default config, not CONFIG, so the 1/true
            // boolean rule does not apply; an array held as JSON text is not parsed and gives an
            // empty list.
            list.addAll(((JSONArray) v).toJavaList(cls));
        }
        return list;
    }

    @Override
    public String toString() {
        // An instance that was never filled gives {}.
        return object.toJSONString();
    }
}
