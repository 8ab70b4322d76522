package com.gardenor.appstub.course.bean;

/**
 * 完善用户扩展信息的结果 (/FreeTrail/updateExtInfo)
 */
public class UpdateExtInfoBean {

    /** 用户类型，"NA" 进背美购买页 */
    public String userType;
    /** "1" 为 AB 测试用户 */
    public String abTestUser;
    /** "1" 为品牌专刊的 AB 测试用户 */
    public String abTestUserBrand;
    public String remindMsg;
}
