/*
 * Describes one textbook, with name fields behind getters and public flags used when booking.
 * checkNeedShowDialog compares the interactive-material support with the lesson's, and
 * canShowLevelKDialog compares Level K status with the teacher's.
 */
package com.gardenor.bespoke.bean;

/**
 * 教材（/User/getCourser 的 top_course 一项）
 */
public class JiaocaiBean {
    public String jcID = "";
    private String jcName = "";
    private String jcNameCn = "";
    public String isNext = ""; // "y" 有下级教材
    private String courseNameEn = "";

    public String displayName;
    public boolean topNew; // 新教材
    public boolean appoint; // 已约过
    public boolean finish; // 已学完
    public int supportH5; // 1 支持H5互动教材
    public String updateTips; // 改为不支持H5的教材时的提示
    public String updatePdfTips; // 改为支持H5的教材时的提示
    public int isLevelK; // 1 Level K 教材
    public String levelKTips;
    /** checkNeedShowDialog 选出的提示 */
    public String dialogMessage;

    /**
     * 课程原来的上课方式（是否H5互动教材）和这本教材不同时要先确认，提示按改后的方式选
     */
    public boolean checkNeedShowDialog(int originSupportH5) {
        // Same support type needs no prompt, and dialogMessage keeps whatever it held before.
        if (originSupportH5 == supportH5) {
            return false;
        }
        // Original 0 and this book 1 selects updatePdfTips; original 1 and this book 0 selects
        // updateTips. Any value other than 1 here also selects updateTips.
        dialogMessage = supportH5 == 1 ? updatePdfTips : updateTips;
        return true;
    }

    /**
     * Level K 老师不能上非 Level K 教材
     */
    public boolean canShowLevelKDialog(int isLevelKTeacher) {
        // For example, teacher 1 with isLevelK 0 gives true; teacher 0 gives false whatever the
        // book is.
        return isLevelKTeacher == 1 && isLevelK != 1;
    }

    /**
     * The name fields start as empty strings, so these getters return null only after a setter is
     * given null.
     */
    public String getJcID() {
        return jcID;
    }

    public void setJcID(String jcID) {
        this.jcID = jcID;
    }

    public String getJcName() {
        return jcName;
    }

    public void setJcName(String jcName) {
        this.jcName = jcName;
    }

    public String getJcNameCn() {
        return jcNameCn;
    }

    public void setJcNameCn(String jcNameCn) {
        this.jcNameCn = jcNameCn;
    }

    public String getIsNext() {
        return isNext;
    }

    public void setIsNext(String isNext) {
        this.isNext = isNext;
    }

    public String getCourseNameEn() {
        return courseNameEn;
    }

    public void setCourseNameEn(String courseNameEn) {
        this.courseNameEn = courseNameEn;
    }
}
