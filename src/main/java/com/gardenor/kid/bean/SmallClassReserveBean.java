/*
 * Holds a small-class reservation reply: a string code, whose known values are the RESERVE_*
 * constants, plus a prompt message.
 */
package com.gardenor.kid.bean;

public class SmallClassReserveBean {
	
	public static final String RESERVE_SUCCESS = "1"; // 预约成功
	public static final String RESERVE_FAIL = "2"; // 预约失败
	public static final String RESERVE_FULL = "3"; // 预约人数已满
	public static final String RESERVE_PAY = "4"; // 需要充值
	public static final String RESERVE_NO_GRADING = "5"; // 需要先评测
	public static final String RESERVE_NO_COUNT = "101"; // 小班课商品未购买

	public String code;
	public String remindMsg; // 提示语

}
