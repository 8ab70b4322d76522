/*
 * Game entrance target. JSONField maps jumpType and jumpUrl from JSON onto the m-prefixed fields.
 */
package com.gardenor.course.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 首页魔法/游戏入口
 */
public class MagicEntrance {

    @JSONField(name = "jumpType")
    public int mJumptype;
    @JSONField(name = "jumpUrl")
    public String mJumpurl;
}
