package com.gardenor.basiclib.network.resp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 旧接口结果实体（BizResponse.parse 解析的 "res" 部分）：自己读取字段的实体实现 parseRes，
 * 没有实现的按字段名解析
 */
public interface BizResult {

    default void parseRes(JSONObject res) throws JSONException {
    }
}
