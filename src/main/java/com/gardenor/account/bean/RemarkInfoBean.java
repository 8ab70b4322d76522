/*
 * One item of a lesson remark: title, description and content text.
 */
package com.gardenor.account.bean;

/**
 * 课评中的一条（语法、单词或发音）
 */
public class RemarkInfoBean {

    public String title;
    public String desc;
    public String content;
}
