/*
 * Plain holder for a raise-hand or mic-link update. Only the class id is private and fixed at
 * construction; the other fields are public and can also be set directly.
 */
package com.gardenor.baseclass.socket.openclass;

import java.util.List;

import dravavo.LineUser;

/**
 * 举手/连麦通知
 */
public class HandsBean {
    private long clsId;
    public byte opType;
    public long targetUID;
    public int allowSpeakNum;
    public int lineUserNum;
    /**
     * May be null, and nothing here keeps its size in step with lineUserNum.
     */
    public List<LineUser> lineUsers;
    /** 0: 未排队 1: 排队中 2: 可以发言 */
    public int micState;

    /**
     * Leaves every other field at its default: opType and the counts at 0, lineUsers null.
     */
    public HandsBean(long clsId) {
        this.clsId = clsId;
    }

    public HandsBean(long clsId, byte opType, long targetUID, int allowSpeakNum, int lineUserNum,
                     List<LineUser> lineUsers, int micState) {
        this.clsId = clsId;
        this.opType = opType;
        this.targetUID = targetUID;
        this.allowSpeakNum = allowSpeakNum;
        this.lineUserNum = lineUserNum;
        this.lineUsers = lineUsers;
        this.micState = micState;
    }

    public long getClsId() {
        return clsId;
    }

    public byte getOpType() {
        return opType;
    }

    public void setOpType(byte opType) {
        this.opType = opType;
    }

    public int getLineUserNum() {
        return lineUserNum;
    }

    public void setLineUserNum(int lineUserNum) {
        this.lineUserNum = lineUserNum;
    }
}
