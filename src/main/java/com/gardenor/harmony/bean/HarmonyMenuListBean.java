/*
 * Holds one menu entry's title, which fastjson reads from the JSON field title; the field starts
 * non-null.
 */
package com.gardenor.harmony.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 课程的一项菜单（CourseDetail.menu_list）
 */
public class HarmonyMenuListBean implements Serializable {

    @JSONField(name = "title")
    public String title = "";
}
