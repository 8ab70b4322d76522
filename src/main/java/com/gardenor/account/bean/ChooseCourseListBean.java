/*
 * Parses one page of a lesson list: the page count, the reminder text, and each object in "list"
 * turned into a ChooseCourseBean by that bean's own parseRes.
 */
package com.gardenor.account.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.gardenor.basiclib.network.resp.BizResult;

public class ChooseCourseListBean implements BizResult {
    public int totalPage;
    public String remindMsg; // 提示文案
    public List<ChooseCourseBean> list;

    @Override
    public void parseRes(JSONObject jso) throws JSONException {
        totalPage = jso.optInt("totalPage");
        remindMsg = jso.optString("remindMsg", "");
        JSONArray jrt = jso.optJSONArray("list");
        // A missing or empty array returns early and leaves list null rather than empty, so
        // callers must check for null.
        if (jrt == null || jrt.length() == 0) {
            return;
        }
        list = new ArrayList<ChooseCourseBean>();
        for (int i = 0; i < jrt.length(); i++) {
            JSONObject jsobj = jrt.optJSONObject(i);
            // Elements that are not JSON objects are skipped, so list can be shorter than the
            // array.
            if (jsobj == null) {
                continue;
            }
            ChooseCourseBean item = new ChooseCourseBean();
            item.parseRes(jsobj);
            list.add(item);
        }
    }

}
