/*
 * Plain data holder for the pre-class task result: beans earned, completion count, share settings
 * and per-type study entries.
 */
package com.telnevia.kid.bean.task;

import java.util.ArrayList;

/**
 * 课前作业完成后的返回数据
 */
public class BeforeResultBean {
    public int beans;
    public String completedNum;
    public int isShare;
    public String shareUrl;
    public ArrayList<StudyInfo> studyInfo;

    public static class StudyInfo {
        public String[] info;
        public int num;
        public int type;
    }

}
