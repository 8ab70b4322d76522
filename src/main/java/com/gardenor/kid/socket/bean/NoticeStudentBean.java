package com.gardenor.kid.socket.bean;

/**
 * 老师给呼叫中的学生的通知 (0x130083)：actType 1 为进教室，3 为呼叫超时；other 为提示文字
 */
public class NoticeStudentBean {
	public long cID;
	public long teaID;
	public int actType;
	public String other;
}
