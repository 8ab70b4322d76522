/*
 * Holds a code, a reminder message and customer-service contact fields.
 */
package com.gardenor.kid.bean;

public class ResBean {
	public int code;
	public String remindMsg;
	public String wQqOrSkype; // 客服信息
	public String wQqOrSkypeValue; // 需要显示的客服信息
}
