/*
 * Data for the level bar of an assessment report. The four lists are read by the same index, so
 * their lengths must match.
 */
package com.gardenor.bespoke.bean;

import java.util.List;

/**
 * 评测报告的级别栏：levelArr、levelName、levelNameE、colors 按下标一一对应
 */
public class LevelBean {

    /** 显示的栏数 */
    public int toalLevel;
    public List<String> levelArr;
    public List<String> levelName;
    public List<String> levelNameE;
    public List<Integer> colors;
    /** 是否有课评 */
    public String hasReport;
    public String currentLevel;
    /** 当前级别所在的栏 */
    public int currentItem;
}
