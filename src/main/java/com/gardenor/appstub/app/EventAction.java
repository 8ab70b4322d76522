/*
 * Defines int action codes from 2009 to 2019 as interface constants, which are implicitly public
 * static final. All values differ, so receivers can switch on them. Source order does not follow
 * numeric order: 2019 is declared before 2016.
 */
package com.gardenor.appstub.app;

public interface EventAction {

    int ACTION_REFRESH_TIYAN = 2009;
    // 确定信息 点击登录后，上课方式，定价 设置点击确定，区分点击按钮的修改
    int ACTION_SURE_CLICK = 2010;
    // 上课方式，定价 无需设置点击确定，区分点击按钮的修改
    int ACTION_NO_SURE_CLICK = 2011;
    // 退出青少年英语直播课页面
    int ACTION_EXIT_YOUTH_CLASS = 2012;
    // 老师不能上课时，退出当前课程
    int ACTION_SERVER_BROKEN = 2013;
    // 接收在线客服信息
    int ACTION_ONLINE_MSG = 2015;
    // 退出预备课堂页面
    int ACTION_EXIT_CNPRE_CLASS = 2019;
    // 接收课程设置信息
    int ACTION_LESSON_SETTING_MSG = 2016;
    // 刷新指定老师当前课程的消费次数和老师信息
    int ACTION_REFRESH_ASSIGN_TEA_COURSE_INFO = 2017;
    // 退出青少年英语直播课页面
    int ACTION_EXIT_YOUTH_CLASS_V2 = 2018;
}
