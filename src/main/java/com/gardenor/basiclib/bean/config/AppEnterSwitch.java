/*
 * Three int switches read by fastjson from the keys tea_share, score and go_buy. An absent key
 * leaves its switch at 0.
 */
package com.gardenor.basiclib.bean.config;

import com.alibaba.fastjson.annotation.JSONField;

public class AppEnterSwitch {
    @JSONField(name = "tea_share")
    public int teaShare;  // 老师分享
    @JSONField(name = "score")
    public int settingScore;  // 评分
    @JSONField(name = "go_buy")
    public int goBuy;
}
