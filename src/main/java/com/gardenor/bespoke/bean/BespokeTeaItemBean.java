/*
 * Serializable row of the booking page's teacher list, where viewType picks between a normal
 * teacher row and a prompt row showing oumeiHintText. Fields are public and also exposed through
 * getters; getType and getTeaType both return the same type field.
 */
package com.gardenor.bespoke.bean;

import com.gardenor.kid.bean.BookTeaBean.TeacherLabel;

import java.io.Serializable;
import java.util.List;

/**
 * 约课页老师列表的一项：某个时间可约的老师
 */
public class BespokeTeaItemBean implements Serializable {
    /** 0 普通老师 1 欧美外教提示 */
    public int viewType;
    /**
     * Has a built-in default so a prompt row shows text even when no value is supplied.
     */
    public String oumeiHintText = "没有找到喜欢的外教？快来预约欧美外教吧！";
    public String teaId;
    public String realName;
    public String pic;
    public String teaAge;
    public String star;
    /** 老师类型 ph, ea, na */
    public String type;
    /** "1" 已收藏 */
    public String isCollected;
    public boolean isRecommended;
    /** "1" 支持AC教室 */
    public String isAc;
    /** 可约时间 yyyy-MM-dd HH:mm */
    public String appointTime;
    public String reqsig;
    public List<TeacherLabel> labels;
    public List<ActivityItemBean> activity;

    public int getViewType() {
        return viewType;
    }

    public String getOumeiHintText() {
        return oumeiHintText;
    }

    public String getTeaId() {
        return teaId;
    }

    public String getRealName() {
        return realName;
    }

    public String getPic() {
        return pic;
    }

    public String getTeaAge() {
        return teaAge;
    }

    public String getStar() {
        return star;
    }

    public String getType() {
        return type;
    }

    public String getTeaType() {
        return type;
    }

    public String getAppointTime() {
        return appointTime;
    }

    public String getReqsig() {
        return reqsig;
    }
}
