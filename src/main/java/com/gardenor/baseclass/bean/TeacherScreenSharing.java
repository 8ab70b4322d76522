/*
 * A single status field that says whether the teacher's screen share is on.
 */
package com.gardenor.baseclass.bean;

import java.io.Serializable;

/**
 * 老师共享桌面通知（1320 的内容）：status 1 开启共享，其它为关闭
 */
public class TeacherScreenSharing implements Serializable {
    public int status;
}
