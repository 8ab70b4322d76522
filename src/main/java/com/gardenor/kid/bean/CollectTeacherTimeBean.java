/*
 * Pairs a date string with a count string, both set once by the constructor.
 */
package com.gardenor.kid.bean;

public class CollectTeacherTimeBean {
	public String date;
	public String num;
	
	public CollectTeacherTimeBean(String date, String num) {
		super();
		this.date = date;
		this.num = num;
	}
	 
	
}
