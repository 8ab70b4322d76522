/*
 * Monthly goal holder with private fields and plain getters and setters: reminder text, goal
 * count, scheduled course count and course time. Every value is kept as text, so callers must
 * convert the counts themselves.
 */
package com.gardenor.kid.bean;

/**
 * @description ：本月目标
 * 
 */
public class MyGoalInfo {
	/** 提醒文字 */
	private String remindMsg;

	/** 目标次数 */
	private String goal;

	/** 当月排课次 */
	private String totalCourse;

	/** 当月排课时间 */
	private String totalCourseTime;

	public String getRemindMsg() {
		return remindMsg;
	}

	public void setRemindMsg(String remindMsg) {
		this.remindMsg = remindMsg;
	}

	public String getGoal() {
		return goal;
	}

	public void setGoal(String goal) {
		this.goal = goal;
	}

	public String getTotalCourse() {
		return totalCourse;
	}

	public void setTotalCourse(String totalCourse) {
		this.totalCourse = totalCourse;
	}

	public String getTotalCourseTime() {
		return totalCourseTime;
	}

	public void setTotalCourseTime(String totalCourseTime) {
		this.totalCourseTime = totalCourseTime;
	}
	
	
}
