/*
 * parse builds the bean from a res object, reading each field with optString so missing keys
 * become "", and appends one RankBean for each entry of list.
 */
package com.gardenor.kid.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个排行榜：我是否在榜上（isOn 为 "1"）、我的名次、榜单说明、不在榜上时的提示，和榜上的每一行
 */
public class RankListBean {

    public String isOn;
    public String rank;
    public String desc;
    public String notOnMsg;
    /**
     * Starts empty, so it is never null, even when the reply has no list.
     */
    public List<RankBean> RankBeanList = new ArrayList<>();

    /** 榜上的一行：名次、昵称、头像、成绩（单位见榜单） */
    public static class RankBean {
        public String rank;
        public String nickName;
        public String avatar;
        public String num;
    }

    /**
     * res must not be null; a null res throws NullPointerException on the first read.
     */
    public static RankListBean parse(JSONObject res) {
        RankListBean bean = new RankListBean();
        bean.isOn = res.optString("isOn");
        bean.rank = res.optString("rank");
        bean.desc = res.optString("desc");
        bean.notOnMsg = res.optString("notOnMsg");
        JSONArray list = res.optJSONArray("list");
        // The null test sits in the loop condition, so a missing list leaves RankBeanList empty.
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject obj = list.optJSONObject(i);
            RankBean item = new RankBean();
            item.rank = obj.optString("rank");
            item.nickName = obj.optString("nickName");
            item.avatar = obj.optString("avatar");
            item.num = obj.optString("num");
            bean.RankBeanList.add(item);
        }
        return bean;
    }
}
