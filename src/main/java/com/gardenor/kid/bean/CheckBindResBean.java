package com.gardenor.kid.bean;

/**
 * @ClassName: CheckBindResBean
 * @Description: (检查绑定返回结果)
 */
public class CheckBindResBean {
	/**
	 * 1. 已帮定， 0.没有
	 */
	public int type;
	/**
	 * 消息内容
	 */
	public String remindMsg;

}
