/*
 * Plain holder for a date, its weekday label and a today flag, with no logic.
 */
package com.gardenor.kid.bean.bespoke;

public class BespokeTimeBean {
	
	public static final int TRUE=1;
	public static final int FALSE=0;
	/** 日期 ***/
	public String date;
	/** 周 ***/
	public String week;
	/** 1 今日  0  其它 ***/
	public int isToday;
}
