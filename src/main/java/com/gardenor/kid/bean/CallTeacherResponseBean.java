package com.gardenor.kid.bean;

/**
 * 呼叫老师的应答 (0x130080)：rspCode 0 为呼叫已送到老师，-1 为失败
 */
public class CallTeacherResponseBean {
	public int rspCode;
}
