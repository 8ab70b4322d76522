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
        response.code = o.getIntValue("code");
        response.message = o.getString("message");
        response.remindMsg = o.getString("remindMsg");
        JSONObject res = o.getJSONObject("res");
        if (res != null && BizResult.class.isAssignableFrom(clazz)) {
            // 旧实体自己读取 "res"
            try {
                T entity = clazz.getDeclaredConstructor().newInstance();
                ((BizResult) entity).parseRes(new org.json.JSONObject(res.toJSONString()));
                response.data = entity;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        } else if (res != null) {
            response.data = res.toJavaObject(clazz);
        }
        return response;
    }
}
