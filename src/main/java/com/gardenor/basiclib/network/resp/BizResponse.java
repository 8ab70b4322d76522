/*
 * Builds a BizResponse from raw JSON text by hand. code, message and remindMsg are copied, and the
 * payload under "res" (or "data" when "res" is absent) becomes an instance of the given class.
 * parsesItself decides whether that class reads its own fields from an org.json object or is
 * mapped by fastjson key by key.
 */
package com.gardenor.basiclib.network.resp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * 业务响应：{"code":1,"message":"...","data":{...}}，code 为 1 表示成功
 */
public class BizResponse<T> extends ApiResponse<T> {

    /**
     * 旧接口格式：{"code":..,"message":..,"res":{...}}，"res" 解析成 clazz
     */
    public static <T> BizResponse<T> parse(String json, Class<T> clazz) {
        JSONObject o = JSON.parseObject(json);
        BizResponse<T> response = new BizResponse<>();
        // A missing code reads as 0, which isSuccess treats as failure.
        response.code = o.getIntValue("code");
        response.message = o.getString("message");
        response.remindMsg = o.getString("remindMsg");
        JSONObject res = o.getJSONObject("res");
        if (res == null) {
            // 同 ApiResponse.data："res" 之外也读 "data"
            res = o.getJSONObject("data");
        }
        if (res != null) {
            // With no payload object, data stays null; a self-parsing class gets a fresh instance
            // filled by parseRes, otherwise fastjson maps keys onto fields.
            response.data = parsesItself(clazz) ? parseRes(res, clazz) : res.toJavaObject(clazz);
        }
        return response;
    }

    /**
     * 实体自己读取字段：ResponseParser，或自己实现了 BizResult.parseRes
     */
    public static boolean parsesItself(Class<?> clazz) {
        if (ResponseParser.class.isAssignableFrom(clazz)) {
            return true;
        }
        if (!BizResult.class.isAssignableFrom(clazz)) {
            return false;
        }
        try {
            // A BizResult that keeps the empty default parseRes would fill nothing, so only a
            // class whose public parseRes is declared below BizResult counts.
            return clazz.getMethod("parseRes", org.json.JSONObject.class).getDeclaringClass() != BizResult.class;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    private static <T> T parseRes(JSONObject res, Class<T> clazz) {
        try {
            // Needs a no-argument constructor; any failure, including one thrown inside parseRes,
            // surfaces as IllegalStateException naming the class.
            T data = clazz.getDeclaredConstructor().newInstance();
            // The fastjson object is written back to text so the entity can receive an org.json
            // JSONObject.
            org.json.JSONObject json = new org.json.JSONObject(res.toJSONString());
            if (data instanceof ResponseParser) {
                ((ResponseParser) data).parseRes(json);
            } else {
                ((BizResult) data).parseRes(json);
            }
            return data;
        } catch (Exception e) {
            throw new IllegalStateException("cannot parse " + clazz.getName(), e);
        }
    }
}
