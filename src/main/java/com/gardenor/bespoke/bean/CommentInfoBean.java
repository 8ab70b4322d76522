/*
 * Holds one page of student reviews with its page count. The constructor sets four fields and
 * leaves otherCommentTip null until it is assigned directly.
 */
package com.gardenor.bespoke.bean;

import java.util.List;

/**
 * 一页学生评价
 */
public class CommentInfoBean {

    public int code;
    public int totalPageNum;
    public List<TeacherPinJiaBean> list;
    public String remindMsg;
    public String otherCommentTip;

    public CommentInfoBean(int code, int totalPageNum, List<TeacherPinJiaBean> list, String remindMsg) {
        this.code = code;
        this.totalPageNum = totalPageNum;
        this.list = list;
        this.remindMsg = remindMsg;
    }
}
