/*
 * Both fields are plain strings, so ids are compared as text.
 */
package com.gardenor.kid.bean;

/**
 * 扩展资料的一项（英语水平、所属人群、学习目的）：id 和显示的文字
 */
public class ExtInfoBean {
	public String tagId;
	public String tagDesc;
}
