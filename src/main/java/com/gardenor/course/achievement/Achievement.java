package com.gardenor.course.achievement;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 一项学习成就。index 0 到 5 对应 AchievementManager 各表中的同一位置（接口的 type 为 index + 1）。
 */
public class Achievement {
    public String title;
    public String shareText;
    public int iconRes;
    public String userId;
    public String shareUrl;
    public String condition;
    public int index;
    public String iconUrl;
    /** 获得次数，"0" 表示尚未获得 */
    public String number;
    public String key;

    public Achievement(String title, String shareText, int iconRes, String userId, String shareUrl,
                       String condition, int index, String iconUrl, int number) {
        this.title = title;
        this.shareText = shareText;
        this.iconRes = iconRes;
        this.userId = userId;
        this.shareUrl = shareUrl;
        this.condition = condition;
        this.index = index;
        this.iconUrl = iconUrl;
        this.number = String.valueOf(number);
    }

    /**
     * Reads items of the form {"type": 1..6, "name": "...", "num": n}. Items whose type is out of
     * range are skipped. Table fields are filled in later by AchievementManager.populateAchievement.
     */
    public static List<Achievement> parseList(JSONArray array, String userId) {
        if (array == null) {
            return null;
        }
        List<Achievement> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item == null) {
                continue;
            }
            int index = item.optInt("type") - 1;
            if (index < 0 || index >= 6) {
                continue;
            }
            list.add(new Achievement(item.optString("name"), null, 0, userId, null, null, index, null,
                    item.optInt("num")));
        }
        return list;
    }
}
