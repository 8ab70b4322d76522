package com.gardenor.basiclib.bean.config;

/**
 * 全局配置（/Conf/globalConfig）中的功能开关，1 为打开
 */
public class AppConfigBean {
    public int uploadNetworkLog;  // 上传网络日志
    public int isShowBuy;  // 显示购买
    public int isShowTeacherShare;  // 显示老师分享
}
