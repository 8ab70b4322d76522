/*
 * Holds a relation check result; both fields default to the empty string.
 */
package com.gardenor.kid.bean;

public class CheckRelatiionInfoBean {
	/**
	 * 返回编码：1有关联，0无关联
	 */
	public String status = "";
	/**
	 * 提示信息
	 */
	public String remindMsg = "";
	
}
