/*
 * Course target for a notification tap: course id, teacher id, appointment id and preview flag,
 * all private strings with getters and setters.
 */
package com.gardenor.kid.bean;

/**
 * 点击去上课实体类
 * 
 */
public class NotiCourseInfo {
	/** 课程ID */
	private String courseID;
	/** 教师ID */
	private String teaID;
	
	/** 创建大课（原来的预约ID） */
	private String appointId;
	/**是否可预览*/
	private String isPreview;
	
	public String getCourseID() {
		return courseID;
	}

	public void setCourseID(String courseID) {
		this.courseID = courseID;
	}

	public String getTeaID() {
		return teaID;
	}

	public void setTeaID(String teaID) {
		this.teaID = teaID;
	}

	public String getAppointId() {
		return appointId;
	}

	public void setAppointId(String appointId) {
		this.appointId = appointId;
	}

	/**
	 * The preview flag is text rather than a boolean, so callers compare its string value.
	 */
	public String getIsPreview() {
		return isPreview;
	}

	public void setIsPreview(String isPreview) {
		this.isPreview = isPreview;
	}

}
