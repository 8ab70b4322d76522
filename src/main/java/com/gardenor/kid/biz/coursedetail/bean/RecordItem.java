/*
 * Describes one entry of the course detail menus, parsed by hand from JSON in parseRes.
 * Course1v1DetailBean also maps the same array with fastjson and uses type to pick out the
 * lookBack and wonderful entries.
 */
package com.gardenor.kid.biz.coursedetail.bean;

import com.gardenor.basiclib.network.resp.ResponseParser;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecordItem implements ResponseParser, Serializable {
    private static final long serialVersionUID = -994733310975029550L;

    public int status; // 课节状态的信息  0 准备中  1 开课中 3 点评中
    public String statusText; // 课节状态文字
    public String type; // 类型
    public int isShow; // 是否显示 0 不显示 1 显示
    public String text; // 文案
    public String clickTip; // h5或apk点击的url

    public ArrayList<String> multiVideoUrl; // 回放的多个地址
    public boolean isUseH5Url; // 是否用h5页面播放
    public String h5CoursePlayback; // h5回放地址
    public String h5CourseWonderful; // h5精彩镜头地址

    @Override
    public void parseRes(JSONObject response) throws JSONException {
        // optString and optInt without a fallback give an empty string and 0 for a missing key.
        type = response.optString("type");
        isShow = response.optInt("isShow");
        clickTip = response.optString("clickTip");
        text = response.optString("text");
        status = response.optInt("status");
        statusText =response.optString("statusText");
        // True only when isUseH5Url is exactly 1.
        isUseH5Url = response.optInt("isUseH5Url") == 1;
        h5CoursePlayback = response.optString("h5CoursePlayback");
        h5CourseWonderful = response.optString("h5CourseWonderful");

        // multiVideoUrl stays null when the array is missing or empty; otherwise it is created on
        // the first entry and entries are appended in order.
        JSONArray array = response.optJSONArray("multiVideoUrl");
        int size = array == null ? 0 : array.length();
        for (int i = 0; i < size; i++) {
            if (multiVideoUrl == null)
                multiVideoUrl = new ArrayList<>();
            multiVideoUrl.add(array.optString(i));
        }
    }
}
