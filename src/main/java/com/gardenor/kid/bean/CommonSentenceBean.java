/*
 * Plain holder filled through the constructor; its fields stay public and can be changed later.
 */
package com.gardenor.kid.bean;

/**
 * 课堂聊天的常用语：一行两句英文，position 是行号
 */
public class CommonSentenceBean {
    public int position;
    public String firstEN;
    public String secondEN;

    public CommonSentenceBean(int position, String firstEN, String secondEN) {
        this.position = position;
        this.firstEN = firstEN;
        this.secondEN = secondEN;
    }
}
