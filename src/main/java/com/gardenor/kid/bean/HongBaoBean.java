/*
 * Serializable red-packet entry. toString prints only title, time, money and type, leaving out id,
 * both URLs and shareContent.
 */
package com.gardenor.kid.bean;

import java.io.Serializable;

/** 红包内容bean **/
public class HongBaoBean implements Serializable {

	public String title;// 红包名称
	public String time;// 时间
	public String money;// 金额
	public int id;
	public String type;// 红包类别
	public String targetUrl = "";
	public String imgUrl = "";

	@Override
	public String toString() {
		return "HongBaoBean [title=" + title + ", time=" + time + ", money=" + money + ", type="
				+ type + "]";
	}
	public String shareContent = "";

}
