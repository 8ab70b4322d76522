/*
 * Describes a preview page: its URL, ids, task type and raw form bytes.
 */
package com.gardenor.kid.biz.coursedetail.exercises.bean;

public class PreViewItemInfo {

    public String previewUrl;
    public String taskId;
    public String appointId;
    public String beans;
    public int taskType;
    public byte[] formData;
    public boolean addShareParamOnEntry;    // 进入时是否在url上添加分享参数
}
