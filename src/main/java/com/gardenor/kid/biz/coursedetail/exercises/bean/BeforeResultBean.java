/*
 * Result summary carrying a list of study entries, each with a type code, text items and a count.
 */
package com.gardenor.kid.biz.coursedetail.exercises.bean;

import java.util.ArrayList;

public class BeforeResultBean {
    public ArrayList<StudyInfo> studyInfo;
    public int beans;
    public String completedNum;
    public String shareUrl;
    public int isShare;

    public static class StudyInfo {
        public int type;
        public String[] info;
        public int num;
    }

}
