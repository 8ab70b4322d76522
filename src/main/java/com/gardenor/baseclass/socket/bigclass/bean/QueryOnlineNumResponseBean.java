/*
 * Holds the reply to an online-user count query: a result code, the class id and the count.
 */
package com.gardenor.baseclass.socket.bigclass.bean;

import com.gardenor.baseclass.socket.core.BaseSocketBean;

/**
 * 在线人数查询应答
 */
public class QueryOnlineNumResponseBean extends BaseSocketBean {
    public int rspCode;
    public long cid;
    public int clsOnlineUserCount;
}
