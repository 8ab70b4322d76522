/*
 * Reply bean for leaving a sub-classroom, holding the result code, the class id and the sub-class
 * id.
 */
package com.gardenor.baseclass.socket.bigclass.bean;

import com.gardenor.baseclass.socket.core.BaseSocketBean;

/**
 * 大班课离开子教室应答
 */
public class SubClassLeaveResponseBean extends BaseSocketBean {
    public int rspCode;
    public long cid;
    public long subCID;
}
