/*
 * Extends RemarkInfoBean with a type tag, TYPE_SECTION or TYPE_NORMAL, set by the caller, plus
 * optional section text and styled text.
 */
package com.gardenor.kid.bean;

import android.text.SpannableString;

import com.gardenor.account.bean.RemarkInfoBean;

/**
 * 带类型标签的RemarkInfo实体
 * 
 * 
 */
public class NewRemarkInfoBean extends RemarkInfoBean {

	/**
	 * 需要标记的类型 在使用这个类之前你可以把type设置为相应的值
	 */
	public static final int TYPE_SECTION = 0; // 分节
	public static final int TYPE_NORMAL = 1; // 普通

	public int type;
	public String indexString = null; // 分节符
	public SpannableString spannableString = null;
}
