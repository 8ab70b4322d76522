/*
 * Socket bean naming the class, the sub-class and the user (id and name) in an enter or leave
 * notice.
 */
package com.gardenor.baseclass.socket.bigclass.bean;

import com.gardenor.baseclass.socket.core.BaseSocketBean;

/**
 * 大班课其他人进入/离开子教室通知
 */
public class SubClassEnterNotifyBean extends BaseSocketBean {
    public long cid;
    public long subCID;
    public long uid;
    public String userName;
}
