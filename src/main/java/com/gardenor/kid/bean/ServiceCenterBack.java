/*
 * Holds a response code and a nested object with a reminder message.
 */
package com.gardenor.kid.bean;

public class ServiceCenterBack {
	public int code;
	public ServiceCenterBackRess res;
	
	public class ServiceCenterBackRess{
		public String remindMsg;
	}
}
