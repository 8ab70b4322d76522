/*
 * Title and text of a teacher's preparatory-level qualification, with a display flag.
 */
package com.gardenor.bespoke.bean;

/**
 * 老师详情页：预备级教材资质，display 为 0 时不显示
 */
public class LevelKInfoBean {

    public int display;
    public String title;
    public String instruction;
}
