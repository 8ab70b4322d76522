package com.gardenor.kid.bean.schedule;

import java.util.List;

/**
 * 预约选项信息，供预约过程中使用
 */
public class ScheduleOptionBean {

	/**
	 * Holds values the caller sets during booking. Nothing here is parsed, and dateId stays 0
	 * until set.
	 */
	public String dateShow;
	public String date; // 日期
	public String timeId; // 时间ID
	public String courseId; // 课程ID
	public String teachType; // 教师类别

	public String courseNameTop; // 课程名称
	public String courseNameUnit; // 课程名称 unit
	public String courseNameLesson; // 课程名称 lesson

	public String teacherType; // 教师类型
	public String teacherTitle;
	
	public String genderType; // 性别
	public String genderTitle;
	
	public List<String> weeks; 
	public String time; // 时间
	public int dateId = 0;
	
	public String remindMsg; // 提醒文字
}
