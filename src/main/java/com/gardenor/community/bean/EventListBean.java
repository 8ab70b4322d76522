/*
 * Parses the event list response and keeps per-user read flags and the last update time in shared
 * preferences. parseRes builds EventItemBeans, each reading its read flag from preferences by
 * current user id and item id, and counts the unread ones into unReadTotal. EventListAdapter later
 * writes flags back through save. The preference names append AppState.userId at each call, so
 * values follow whichever user is current at that moment.
 */
package com.gardenor.community.bean;

import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.common.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

import app.classroom.AppState;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.gardenor.basiclib.network.resp.BizResult;

/**
 * 活动列表
 */
public class EventListBean implements BizResult {

    /**
     * Values stored per item id in preferences and held in isRead.
     */
    public static final int HAS_READ = 1;
    public static final int UN_READ = 0;

    public String remindMsg; // 提示信息
    public int totalPage;
    public String lastTime;
    public List<EventItemBean> list;
    public int code;

    /**
     * Count of items parsed as UN_READ; filled by parseRes and meant to seed
     * EventListAdapter.setTotalUnread.
     */
    public int unReadTotal = 0;

    /**
     * Both preference name prefixes get the current AppState.userId appended at each use.
     */
    private static final String SP_NAME_LIST = "EventListBean";
    private static final String SP_NAME = "EventItemBean";

    public static class EventItemBean {
        public String id; // 活动id
        public String title; // 活动标题
        public String link; // 活动链接
        public String pic; // 图片地址
        public String shareTitle; // 分享标题
        public String sharePic;//分享图片

        /**
         * Only a starting value; parse replaces it with the stored flag.
         */
        public int isRead = UN_READ;// 默认未读

        public void save(int read) {
            // The key is the item id, so items with the same id share one read flag.
            SpUtils.putInt(SP_NAME + AppState.userId, id, read);
        }

        public static EventItemBean parse(JSONObject json) {
            EventItemBean item = new EventItemBean();
            item.id = json.optString("id");
            item.title = json.optString("title");
            item.link = json.optString("link");
            item.pic = json.optString("pic");
            item.shareTitle = json.optString("shareTitle");
            item.sharePic = json.optString("sharePic");

            // Must run after id is set, since get looks up by id; an id with no stored flag reads
            // as UN_READ.
            item.isRead = item.get(UN_READ);

            return item;
        }

        private int get(int defaultVal) {
            return SpUtils.getInt(SP_NAME + AppState.userId, id, defaultVal);
        }
    }

    /**
     * 清除所有已读信息
     */
    public static void clear() {
        // Removes only the read flags for the current user; the last update time lives under
        // SP_NAME_LIST and is kept.
        SpUtils.clear(SP_NAME + AppState.userId);
    }

    /**
     * 获取最后更新的时间
     */
    public static long getLastTime() {
        // Falls back to the current time in epoch seconds when nothing is saved, e.g. on first run
        // for a user.
        return SpUtils.getLong(SP_NAME_LIST + AppState.userId, "last_time", (System.currentTimeMillis() / 1000));
    }

    /**
     * 保存最后更新的时间
     */
    public static void saveLastTime(long time) {
        SpUtils.putLong(SP_NAME_LIST + AppState.userId, "last_time", time);
    }

    @Override
    public void parseRes(JSONObject res) throws JSONException {
        remindMsg = res.optString("remindMsg", "");
        totalPage = res.optInt("totalPage");

        // 解析最后更新时间
        lastTime = res.optString("lastTime");
        // Saving is a side effect of parsing, with the current epoch seconds passed as the
        // fallback for a missing or unparsable lastTime.
        saveLastTime(ParseUtils.parseLongOr(lastTime, (System.currentTimeMillis() / 1000L)));

        JSONArray eventList = res.optJSONArray("list");
        int len = eventList == null ? 0 : eventList.length();
        for (int i = 0; i < len; i++) {
            // Created lazily inside the loop, so list stays null when "list" is missing or empty;
            // callers must handle null.
            if (list == null) {
                list = new ArrayList<EventItemBean>(len);
            }
            EventItemBean eventItem = EventItemBean.parse(eventList.getJSONObject(i));
            // Example: three items, one saved as HAS_READ, give unReadTotal 2.
            if (eventItem.isRead == UN_READ) {
                unReadTotal++;
            }
            list.add(eventItem);
        }
    }

}
