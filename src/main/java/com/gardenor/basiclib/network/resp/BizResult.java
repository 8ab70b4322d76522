package com.gardenor.basiclib.network.resp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 旧接口结果实体（BizResponse.parse 解析的 "res" 部分），由实体自己从 "res" 读取字段
 */
public interface BizResult {

    void parseRes(JSONObject res) throws JSONException;
}
