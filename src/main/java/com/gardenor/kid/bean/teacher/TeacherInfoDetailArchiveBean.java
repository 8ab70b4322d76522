/*
 * Archive section of a teacher detail page; isEnable is true only when is_open equals 1.
 */
package com.gardenor.kid.bean.teacher;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 老师信息-详情页 -档案 Bean
 */
public class TeacherInfoDetailArchiveBean {
	@JSONField(name = "is_open")
	
	/** 1：展示 0：不展示 **/
	public int isOpen;
	
	public String name;
	
	@JSONField(name = "school_info")
	public TeacherInfoDetailSchoolInfoBean schoolInfo;
	
	public boolean isEnable() {
		return isOpen == 1;
	}
}
