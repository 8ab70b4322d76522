/*
 * Socket bean for forwarded data: where it came from, how it was broadcast, the command string and
 * its JSON payload.
 */
package com.gardenor.baseclass.socket.bigclass.bean;

import com.gardenor.baseclass.socket.core.BaseSocketBean;

/**
 * 转发数据通知
 */
public class TransferDataResponseBean extends BaseSocketBean {
    public long cid;
    public int sourceType;
    public int broadcastType;
    public long sourceUID;
    public String strData;
    /** strData 命令的 JSON 数据 */
    public String extStrData;

    /**
     * Shows the routing fields and strData only; cid and extStrData do not appear in the string.
     */
    @Override
    public String toString() {
        return "TransferDataResponseBean{sourceType=" + sourceType + ", broadcastType=" + broadcastType
                + ", sourceUID=" + sourceUID + ", strData='" + strData + "'}";
    }
}
