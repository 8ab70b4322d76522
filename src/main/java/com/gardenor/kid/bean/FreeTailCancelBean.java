/*
 * Holds the trial cancel result: a code string and a message.
 */
package com.gardenor.kid.bean;

public class FreeTailCancelBean {
	// 0成功，-1课程正在进行中 ，-2 已经取消了的课程不能再取消
	public String code;
	public String remindMsg;
}
