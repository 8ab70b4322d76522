/*
 * A mutable pair of a student's numeric id and nickname, both set together by the constructor.
 */
package com.gardenor.bigclass.bean;

/**
 * 大班课连麦中的学生（举手上麦列表的一项）
 */
public class BigClassStuMicBean {
    public long stuLongUID;
    public String stuNickName;

    public BigClassStuMicBean(long stuLongUID, String stuNickName) {
        this.stuLongUID = stuLongUID;
        this.stuNickName = stuNickName;
    }
}
