package com.gardenor.basiclib.network.resp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 由 bean 自己从 JSON 读取字段
 */
public interface ResponseParser {

    void parseRes(JSONObject resp) throws JSONException;
}
