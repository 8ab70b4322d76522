/*
 * Holds the booking-success details parsed from a JSON response. It is Serializable so it can
 * travel in a Bundle to the success page.
 */
package com.gardenor.kid.biz.oc.data;

import com.gardenor.basiclib.network.resp.JsonParsable;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OcAppointSucBean implements JsonParsable, Serializable {
    // 老师头像	string
    public String teacher_avatar;
    // 老师名称	string
    public String teacher_name;
    // 上课时间	string
    public String lesson_time;
    // 课程主题	string
    public String lesson_title;
    // 课程单元	string
    public String lesson_sub_title;
    // 上课提示	array
    public String lesson_notice;

    @Override
    public void parseRes(JSONObject json) throws JSONException {
        // optString returns an empty string when a key is absent, so these fields are not null
        // after parsing.
        teacher_avatar = json.optString("teacher_avatar");
        teacher_name = json.optString("teacher_name");
        lesson_time = json.optString("lesson_time");
        lesson_title = json.optString("lesson_title");
        lesson_sub_title = json.optString("lesson_sub_title");
        JSONArray array = json.optJSONArray("lesson_notice");
        // A missing or non-array lesson_notice counts as empty, which leaves only the heading.
        int length = (array == null) ? 0 : array.length();
        StringBuilder notice = new StringBuilder("上课提示：");
        // Each notice goes on its own line under the heading: ["A","B"] gives "上课提示：\nA\nB".
        for (int i = 0; i < length; i++) {
            notice.append("\n");
            notice.append(array.getString(i));
        }
        lesson_notice = notice.toString();
    }
}
