package com.gardenor.coursedetail.bean;

import java.io.Serializable;

/**
 * 通用操作结果（取消课程、提交反馈等）
 */
public class PublicBeanRep implements Serializable {

    /** 接口返回码，由请求方回填 */
    public int code;
    /** 提示文案 */
    public String remindMsg;

    /** code 为 1 表示成功（同 BizResponse） */
    public boolean isSuccessful() {
        return code == 1;
    }
}
