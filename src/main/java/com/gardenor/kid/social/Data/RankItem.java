/*
 * One ranking row parsed from a JSON object, with a default for each absent key.
 */
package com.gardenor.kid.social.Data;

import org.json.JSONObject;

/**
 * 班级排名的一行
 */
public class RankItem {

    public long userId;
    public String userName;
    public String headerPic;
    /** 本周排名 */
    public long rank;

    public static RankItem parse(JSONObject obj) {
        RankItem item = new RankItem();
        // An absent userId becomes -1 rather than 0.
        item.userId = obj.optLong("userId", -1);
        item.userName = obj.optString("userName", "");
        item.headerPic = obj.optString("headerPic", "");
        // The rank is read from the userRank key.
        item.rank = obj.optLong("userRank", 0);
        return item;
    }
}
