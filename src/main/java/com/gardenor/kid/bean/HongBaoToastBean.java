package com.gardenor.kid.bean;

/**
 * type decides where the toast leads; see the codes on type.
 */
public class HongBaoToastBean {

	public int code;
	public String toastContent;
	/** 与服务器约定该字段 0表示需要提现， 1表示不需要提现 ,跳转到提现界面；-1 跳转到教学反馈界面*/
	public int type;
	public String url;
}
