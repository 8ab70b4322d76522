/*
 * Plain data for a schedule popup. COMPEL_YES and COMPEL_NO give the two compel values as strings,
 * not ints.
 */
package com.gardenor.kid.bean.schedule;

/**
 * 弹出框数据
 */
public class ScheduleToastBean {
	/** 提示类型 **/
	public String tipType;
	/** 头部描述内容 **/
	public String tipText;
	/** 按钮状态 **/
	public String compel;

	public static final String COMPEL_YES = "1";
	public static final String COMPEL_NO = "0";
	
	/**弹窗提示**/
	public String remindMsg;
	
	public String code;
}
