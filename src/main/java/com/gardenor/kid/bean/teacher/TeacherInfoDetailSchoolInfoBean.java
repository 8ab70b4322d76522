/*
 * School info inside a teacher archive; isEnable is true only when is_open is 1, and url is read
 * from certficate_url.
 */
package com.gardenor.kid.bean.teacher;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 老师信息-详情页 -档案-学校信息 Bean
 */
public class TeacherInfoDetailSchoolInfoBean {
	@JSONField(name = "is_open")
	
	/** 1：展示 0：不展示 **/
	public int isOpen;
	
	public String name;
	
	@JSONField(name = "certficate_url")
	public String url;
	
	public boolean isEnable() {
		return isOpen == 1;
	}
}
