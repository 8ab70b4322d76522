/*
 * Serializable result of following an open class. code is compared as a string, so a null code
 * never asks for a retry.
 */
package com.gardenor.appstub.openclass.bean;

import java.io.Serializable;

/**
 * 公开课预约（关注）结果；code 为接口返回码（"1" 成功，"101" 次卡用尽等）
 */
public class OpenClassFollowBean implements Serializable {
    public String code;
    public String remindMsg;
    public String classId;

    /**
     * 102：所选时间已不可约，需重新拉取时间
     */
    public boolean checkIfNeedRetry() {
        return "102".equals(code);
    }
}
