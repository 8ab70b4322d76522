/*
 * Grading and scheduling target for a notification tap: a grading course id, a teacher id and an
 * appointment id, each a private string with a getter and setter.
 */
package com.gardenor.kid.bean;

/**
 * 点击看评分和排课界面实体类
 * 
 */
public class NotiTeaGradeInfo {
	/** 评分ID */
	private String courseID;
	/** 教师ID */
	private String teaID;
	/** 排课ID */
	private String appointID;

	public String getAppointID() {
		return appointID;
	}

	public void setAppointID(String appointID) {
		this.appointID = appointID;
	}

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

}
