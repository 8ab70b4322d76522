package com.gardenor.appstub.course.interfaces;

/**
 * 首页课表子页面：由宿主页驱动的刷新
 */
public interface Refreshable {

    /** 开始刷新（显示刷新动画并请求数据） */
    void onStartRefresh();

    /** 结束刷新动画 */
    void onStopRefresh();

    /** 刷新页面数据 */
    void refresh();
}
