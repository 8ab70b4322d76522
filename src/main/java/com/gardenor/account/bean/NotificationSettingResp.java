/*
 * Parses two lists of notification settings, "list" and "noticeModList", into items of one shared
 * type using the same loop for each. The JSONField annotations give fastjson the same key names
 * that parseRes reads by hand.
 */
package com.gardenor.account.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.alibaba.fastjson.annotation.JSONField;
import com.gardenor.basiclib.network.resp.BizResult;

public class NotificationSettingResp implements BizResult {
    @JSONField(name = "list")
    public List<NotificationSettingItem> items;
    @JSONField(name = "noticeModList")
    public List<NotificationSettingItem> noticeItemList;

    @Override
    public void parseRes(JSONObject jso) throws JSONException {
        // A missing key leaves items null. getJSONArray throws JSONException if the key exists but
        // does not hold an array, which ends the whole parse.
        if (jso.has("list")) {
            JSONArray array = jso.getJSONArray("list");
            items = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                // getJSONObject throws for an element that is not an object, so one bad element
                // aborts parsing instead of being skipped.
                JSONObject obj = array.getJSONObject(i);
                if (obj != null) {
                    NotificationSettingItem item = new NotificationSettingItem();
                    // status is required: a missing or non-integer value throws. text and type
                    // fall back to "".
                    item.status = obj.getInt("status");
                    item.text = obj.optString("text", "");
                    item.type = obj.optString("type", "");
                    items.add(item);
                }
            }
        }
        if (jso.has("noticeModList")) {
            // Same rules as the loop above: a missing key leaves noticeItemList null, and a
            // malformed array or element throws.
            JSONArray array = jso.getJSONArray("noticeModList");
            noticeItemList = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                if (obj != null) {
                    NotificationSettingItem item = new NotificationSettingItem();
                    item.status = obj.getInt("status");
                    item.text = obj.optString("text", "");
                    item.type = obj.optString("type", "");
                    noticeItemList.add(item);
                }
            }
        }
    }

    /**
     * One setting row: the status read with getInt, plus type and text strings.
     */
    public static class NotificationSettingItem {
        public int status;
        public String type;
        public String text;
    }

}
