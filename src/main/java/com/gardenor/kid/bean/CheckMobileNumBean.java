package com.gardenor.kid.bean;

/**
 * Plain response holder; nothing here parses or checks the values.
 */
public class CheckMobileNumBean {
	/**
	 * 返回编码
	 */
	public int code;
	/**
	 * 手机好，可为空
	 */
	public String remindMsg;
	/**
	 * userId 绑绑定码的
	 */
	public String userId;

}
