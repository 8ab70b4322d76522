/*
 * TESOL section of a teacher detail, mapped from JSON by fastjson field names. hasTesol checks for
 * a non-empty tag and hasCertificate for a non-empty certificate URL, so null and "" both count as
 * absent.
 */
package com.gardenor.kid.bean.teacher;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 老师信息-详情-tesol bean
 */
public class TeacherInfoDetailTesolBean {
	
	@JSONField(name = "example_img_url")
	public String certificateExampleUrl;
	
	@JSONField(name = "certficate_url")
	public String certificateUrl;
	
	public String description;
	
	public String instruction;
	
	public String tag;
	
	public String title;
	
	public boolean hasTesol() {
		return !TextUtils.isEmpty(tag);
	}
	
	public boolean hasCertificate() {
		return !TextUtils.isEmpty(certificateUrl);
	}
}
