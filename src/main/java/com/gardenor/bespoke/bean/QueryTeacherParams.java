/*
 * Holds the teacher-search query for the booking page and is Serializable. The defaults mean no
 * filter: type ph, page 1, empty date and time, and sex and goodClass set to "all".
 * setTimeFromIntent takes a chosen time, copyFrom carries over another query's time and filters,
 * and reset clears them. All three keep qtp and, when given non-null input, send page back to 1.
 * needDiffColor changes only through its setter, checkNeedDiffColor, reset or copyFrom, so
 * hasFilter is stale until one of these runs after a filter change.
 */
package com.gardenor.bespoke.bean;

import android.content.Intent;

import java.io.Serializable;

/**
 * 约课页查询老师的条件：老师类型(ph 优选外教, ea 欧美外教, na 北美外教)、页码、时间和筛选项
 */
public class QueryTeacherParams implements Serializable {
    private String qtp = "ph";
    private int page = 1;
    private String date = "";
    private String time = "";
    private String sex = "all";
    private String goodClass = "all";
    private String labels = "";
    private String personalizationActs = "";
    /**
     * Has no setter; only reset and copyFrom change it.
     */
    private int activity;
    private int supportH5Teacher;
    private int levelK;
    /** 用户自己选过时间或筛选 */
    private boolean fromUser;
    /** 有筛选项时筛选按钮换色 */
    private boolean needDiffColor;

    public String getQtp() {
        return qtp;
    }

    public void setQtp(String qtp) {
        this.qtp = qtp;
    }

    /**
     * getTeacherType and getType both return qtp, the same value as getQtp.
     */
    public String getTeacherType() {
        return qtp;
    }

    public String getType() {
        return qtp;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getGoodClass() {
        return goodClass;
    }

    public void setGoodClass(String goodClass) {
        this.goodClass = goodClass;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public String getPersonalizationActs() {
        return personalizationActs;
    }

    public void setPersonalizationActs(String personalizationActs) {
        this.personalizationActs = personalizationActs;
    }

    public int getActivity() {
        return activity;
    }

    public int getSupportH5Teacher() {
        return supportH5Teacher;
    }

    public void setSupportH5Teacher(int supportH5Teacher) {
        this.supportH5Teacher = supportH5Teacher;
    }

    /** H5开关：只看支持H5上课的老师 */
    public void setUseH5(int useH5) {
        // Writes the same field as setSupportH5Teacher.
        this.supportH5Teacher = useH5;
    }

    /**
     * Returns an int rather than a boolean; checkNeedDiffColor treats 1 as filter on.
     */
    public int isLevelK() {
        return levelK;
    }

    public void setLevelK(int levelK) {
        this.levelK = levelK;
    }

    public boolean isFromUser() {
        return fromUser;
    }

    public boolean isNeedDiffColor() {
        return needDiffColor;
    }

    public void setNeedDiffColor(boolean needDiffColor) {
        this.needDiffColor = needDiffColor;
    }

    public boolean hasFilter() {
        // Returns the stored needDiffColor, so call checkNeedDiffColor first after changing
        // filters.
        return needDiffColor;
    }

    /**
     * 选过性别、擅长、标签、个性需求或教材时筛选按钮换色
     */
    public void checkNeedDiffColor() {
        // labels and personalizationActs must not be null here, since isEmpty is called on them.
        // Date and time do not count. Example: everything at defaults except levelK 1 gives true.
        needDiffColor = !"all".equals(sex) || !"all".equals(goodClass) || !labels.isEmpty()
                || !personalizationActs.isEmpty() || supportH5Teacher == 1 || levelK == 1;
    }

    /**
     * 选择时间页的结果（BespokeTimeActivity: date, time）
     */
    public void setTimeFromIntent(Intent data) {
        // Null data leaves every field unchanged, including page and fromUser.
        if (data == null) {
            return;
        }
        // A missing extra becomes an empty string, keeping date and time non-null.
        date = data.getStringExtra("date") == null ? "" : data.getStringExtra("date");
        time = data.getStringExtra("time") == null ? "" : data.getStringExtra("time");
        // Marked as the user's choice even when both extras were missing.
        fromUser = true;
        // A new time restarts the results from page 1.
        page = 1;
    }

    /**
     * 清除时间和筛选，老师类型不变，回到第一页
     */
    public void reset() {
        page = 1;
        date = "";
        time = "";
        sex = "all";
        goodClass = "all";
        labels = "";
        personalizationActs = "";
        // activity has no setter, so this and copyFrom are the only places it changes.
        activity = 0;
        supportH5Teacher = 0;
        levelK = 0;
        fromUser = false;
        // Cleared directly, since every filter it reflects was just cleared.
        needDiffColor = false;
    }

    /**
     * 带入用户在别处选的时间和筛选，老师类型不变
     */
    public void copyFrom(QueryTeacherParams other) {
        // Null leaves every field unchanged, including page.
        if (other == null) {
            return;
        }
        // page is not copied from other; the results restart from page 1.
        page = 1;
        date = other.date;
        time = other.time;
        sex = other.sex;
        goodClass = other.goodClass;
        labels = other.labels;
        personalizationActs = other.personalizationActs;
        activity = other.activity;
        supportH5Teacher = other.supportH5Teacher;
        levelK = other.levelK;
        // Set to true whatever the other query's flag was.
        fromUser = true;
        // Copied as is, not recomputed from the copied filters.
        needDiffColor = other.needDiffColor;
    }
}
