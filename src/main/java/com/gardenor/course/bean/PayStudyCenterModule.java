/*
 * Home module of type 9, with a subtype and two URLs.
 */
package com.gardenor.course.bean;

/**
 * 首页学习看板下载入口 (type 9)
 */
public class PayStudyCenterModule extends ModuleBase {

    /** 1: 以网页打开学习看板，其他: 打开应用下载 */
    public int subType;
    public String url;
    public String subUrl;
}
