/*
 * Holds one page of award entries, with header texts, an empty tip, the history button name, a
 * teacher card, a cycle description and totalPage for paging.
 */
package com.gardenor.course.bean.diligentaward;

import java.util.ArrayList;

/**
 * 勤学奖列表页（当期与往期）
 */
public class DiligentAwardListBean {

    public String title;
    public String backgroundTitle;
    public String backgroundHtmlTitle;
    public String backgroundDesc;
    public String historyButtonName;
    public String defaultEmptyTip;
    public int totalPage;
    public DiligentAwardAddTeacherBean addHeadTeacher;
    public DiligentAwardDescBean cycleDesc;
    public ArrayList<DiligentAwardBean> list;
}
