/*
 * Parses a response whose "list" array holds answer objects into beans, keeping the whole source
 * JSON as text too.
 */
package com.gardenor.kid.biz.coursedetail.exercises.bean;

import com.alibaba.fastjson.JSON;
import com.gardenor.basiclib.network.resp.JsonParsable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskAnswerList implements JsonParsable {

    /** 解析的源数据 */
    public String resString;
    public List<TaskAnswerBean> list;

    @Override
    public void parseRes(JSONObject json) throws JSONException {
        if (json == null) {
            // A null input leaves both fields untouched.
            return;
        }
        resString = json.toString();
        JSONArray array = json.optJSONArray("list");
        int len = array == null ? 0 : array.length();
        for (int i = 0;i < len;i++) {
            // The list is created lazily with room for len entries, so it stays null when the
            // array is absent or empty; callers must check for null, not only for empty.
            if (list == null) {
                list = new ArrayList<>(len);
            }
            JSONObject item = array.optJSONObject(i);
            // Entries that are not objects are skipped, so the list can be shorter than the array;
            // each kept item is re-serialized and mapped to TaskAnswerBean by field name.
            if (item != null) {
                list.add(JSON.parseObject(item.toString(), TaskAnswerBean.class));
            }
        }
    }
}
