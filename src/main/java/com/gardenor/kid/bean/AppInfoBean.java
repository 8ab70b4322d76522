/*
 * Carries app upgrade and launch-image settings: the version code, the forced-upgrade flag, the
 * APK address, the dialog texts and the launch image size. They are read and written through plain
 * getters and setters or through public fields.
 */
package com.gardenor.kid.bean;

import android.text.TextUtils;

//app的数据 版本code，title，url，
public class AppInfoBean {
	private String strUpDate;
	private String versionCode;
	private String isForcedUp;// 是否强制升级
	private String apkUrl;// 地址

	public String imgUrl = "";// 启动图地址
	public String title = "";// 升级的Title
	public String dialogTitle;// 升级弹框的标题
	public String cancelText;// 取消按钮显示文字
	public String upgradeText;// 确认更新按钮显示文字
	public String contentUrl = "";// 详情地址

	public int imgHeight;// 启动图高度
	public int imgWidth;// 启动图宽度
	private String free_course;// 领取新手礼包
	public String isUpAndr;// 是否显示

	public int europeCount = 4;// 定义欧美页面fragment数量
	public String newStyle;// 是否新样式
	public String updateImg;// 新样式的升级图片

	public String getStrUpDate() {
		return strUpDate;
	}

	public void setStrUpDate(String strUpDate) {
		this.strUpDate = strUpDate;
	}

	public String getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}

	public String getIsForcedUp() {
		return isForcedUp;
	}

	public void setIsForcedUp(String isForcedUp) {
		this.isForcedUp = isForcedUp;
	}

	public String getApkUrl() {
		return apkUrl;
	}

	public void setApkUrl(String apkUrl) {
		this.apkUrl = apkUrl;
	}

	public String getFree_course() {
		return free_course;
	}

	public void setFree_course(String free_course) {
		this.free_course = free_course;
	}

	/**
	 * True only when newStyle is exactly "y". A null value, or any other value including "Y",
	 * gives false, because TextUtils.equals is case-sensitive and handles null.
	 */
	public boolean isNewUpdateStyle() {
		return TextUtils.equals(newStyle, "y");
	}

	/**
	 * Only the four private upgrade fields appear in the string; the public fields are left out.
	 */
	@Override
	public String toString() {
		return "AppInfoBean [strUpDate=" + strUpDate + ", versionCode="
				+ versionCode + ", isForcedUp=" + isForcedUp + ", apkUrl="
				+ apkUrl + "]";
	}

}
