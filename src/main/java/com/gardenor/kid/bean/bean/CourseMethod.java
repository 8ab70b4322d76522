/*
 * Serializable holder for one teaching tool entry; isRecommend turns the integer recommend flag
 * into a boolean, true only when it equals 1.
 */
package com.gardenor.kid.bean.bean;

import java.io.Serializable;

/**
 * 授课工具
 */
public class CourseMethod implements Serializable {
	private static final long serialVersionUID = 4117251956057845067L;

	/** 授课方式 */
	public String tool;
	/** 授课工具 */
	public String toolName;
	/** 说明 */
	public String toolContent;
	/** 简介 */
	public String toolDesc;
	/** 是否为推荐，1推荐 */
	public int recommend;

	public boolean isRecommend() {
		return recommend == 1;
	}
}
