/*
 * Plain socket bean with no logic; member reuses JoinClassResponseBean.Member, so it also carries
 * the join-reply identity and device fields.
 */
package com.gardenor.baseclass.socket.deprecated;

import com.gardenor.baseclass.socket.core.BaseSocketBean;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;

/**
 * 成员进出教室通知
 */
public class ValbeNiaBean extends BaseSocketBean {
    public long sid;
    public long cid;
    public long courseId;
    public long time;
    public JoinClassResponseBean.Member member;
    public String userCusData;
}
