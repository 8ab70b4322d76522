/*
 * Plain holder for a highlight's appointment id and picture URL.
 */
package com.gardenor.course.bean;

public class WonderfulMoment {

	/** 关联的appointId **/
	public String appointId;
	/** 地址图片url **/
	public String picUrl;
}
