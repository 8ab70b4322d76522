/*
 * Holds the result of a trial-lesson booking as one lazily created instance shared by every
 * caller, so writes by one are seen by all; code is kept private behind getCode and setCode.
 */
package com.gardenor.bespoke.bean;

import java.util.List;

/**
 * 预约体验课的结果（单例，TestCourseDao.doReserve 填写）
 */
public class DoReserveRep {

    private static DoReserveRep instance;

    private String code;
    public String remindMsg;
    public String appointID;
    public String courseId;
    public List<DoReserveResList> list;
    public String sucTitle;
    public String sucContent;
    public String btnName;
    public String jumpUrl;

    /**
     * synchronized so two threads cannot each create their own instance on first use.
     */
    public static synchronized DoReserveRep getInstance() {
        if (instance == null) {
            instance = new DoReserveRep();
        }
        return instance;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
