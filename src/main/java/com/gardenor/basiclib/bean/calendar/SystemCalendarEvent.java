package com.gardenor.basiclib.bean.calendar;

/**
 * 系统日历相关的 EventBus 消息：cmd 是命令（10002 设置日历状态，data 为 1 已授权 / 0 拒绝；10003 读取日程；
 * 10004 拒绝权限），data 是附带的数据
 */
public class SystemCalendarEvent {
    public int cmd;
    public Object data;

    public SystemCalendarEvent(int cmd, Object data) {
        this.cmd = cmd;
        this.data = data;
    }
}
