/*
 * Reply bean for entering a sub-classroom: a result code, the session, class and course ids, and a
 * list of sub-class ids.
 */
package com.gardenor.baseclass.socket.bigclass.bean;

import com.gardenor.baseclass.socket.core.BaseSocketBean;

import java.util.List;

/**
 * 大班课进入子教室应答
 */
public class SubClassEnterResponseBean extends BaseSocketBean {
    public int rspCode;
    public long sid;
    public long cid;
    public long courseID;
    public List<Long> subCIDs;
}
