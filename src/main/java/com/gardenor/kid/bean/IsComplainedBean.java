/*
 * Holds a complaint flag string and the popup message.
 */
package com.gardenor.kid.bean;

public class IsComplainedBean {

	public String complant;
	public String remindMsg;//弹出框展示文字，当为空时不弹出
	
}
