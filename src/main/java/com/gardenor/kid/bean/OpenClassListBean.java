/*
 * Wraps a response code and its single OpenClassListItemBean payload.
 */
package com.gardenor.kid.bean;

public class OpenClassListBean {
	public String code;
	public OpenClassListItemBean res;
}
