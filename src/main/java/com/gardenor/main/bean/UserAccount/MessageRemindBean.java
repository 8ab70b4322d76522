/*
 * Parses a response's "list" array into Notice entries, each holding a message type and its latest
 * time, and defines type constants for callers.
 */
package com.gardenor.main.bean.UserAccount;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.gardenor.basiclib.network.resp.BizResult;

public class MessageRemindBean implements BizResult {
    public static final String MY_CONSULTANT = "online_adviser";//我的顾问
    public static final String MSG_RED_DOT = "msg_red_dot";//消息
    public static final String ONLINE_SERVICE_HISTORY = "online_service";//在线客服

    /**
     * Stays null when json is null or the list is missing or empty, because it is created inside
     * the loop; repeated parseRes calls append to it rather than replace it.
     */
    public List<Notice> mList;

    @Override
    public void parseRes(JSONObject json) throws JSONException {
        if (json == null) return;
        JSONArray array = json.optJSONArray("list");
        int len = array == null ? 0 : array.length();
        for (int i = 0; i < len; i++) {
            if(mList == null){
                mList = new ArrayList<>(len);
            }
            // Throws a JSONException if an element is not an object, which leaves mList partly
            // filled.
            JSONObject object = array.getJSONObject(i);
            Notice notice = new Notice();
            notice.type = object.optString("type");
            // A missing last_time gives 0.
            notice.timeStamp = object.optLong("last_time", 0);
            mList.add(notice);
        }
    }

    public static class Notice {
        public String type;//消息类型
        public long timeStamp;//最新消息时间
    }
}
