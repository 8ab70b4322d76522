/*
 * Switch and jump URL of the home learning-situation entry.
 */
package com.gardenor.course.bean;

/**
 * 首页学情入口
 */
public class LearningSituation {

    /** 1: 显示 */
    public int switcher;
    public String jumpUrl;
}
