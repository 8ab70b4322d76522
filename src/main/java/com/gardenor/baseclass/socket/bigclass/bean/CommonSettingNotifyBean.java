/*
 * Socket notification bean holding a class id, the class type and the mute flag; its toString
 * leaves out cid.
 */
package com.gardenor.baseclass.socket.bigclass.bean;

import com.gardenor.baseclass.socket.core.BaseSocketBean;

/**
 * 大班课通用设置通知；classType 0 为子教室，1 为大教室；set 为全体禁言
 */
public class CommonSettingNotifyBean extends BaseSocketBean {
    public long cid;
    public int classType;
    public boolean set;

    @Override
    public String toString() {
        return "CommonSettingNotifyBean{classType=" + classType + ", set=" + set + '}';
    }
}
