/*
 * Question-report options in three lists (voice, video and chat), each of id/text pairs, plus a
 * troubleTips text.
 */
package com.gardenor.baseclass.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 课堂问题反馈的选项（/ReportQuestion/getClassQuestionOptions）：声音、视频、聊天三组；
 * troubleTips 不为空时只显示提示，不能提交
 */
public class QuesOptionsRes implements Serializable {
    public List<OptionBean> voice;
    public List<OptionBean> video;
    public List<OptionBean> chat;
    public String troubleTips;

    public static class OptionBean implements Serializable {
        public int id;
        public String text;
    }
}
