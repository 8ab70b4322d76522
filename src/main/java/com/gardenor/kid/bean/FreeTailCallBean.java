/*
 * Holds the trial-lesson call result: teacher details, course names in three forms, the reply
 * video state, the scheduled start and end times, and the appointment id.
 */
package com.gardenor.kid.bean;

public class FreeTailCallBean {
	public String code;
	public String remindMsg;
	public String teaPic;
	public String teaName;
	public String teaId;
	public String courseName;
	public String courseNameCn;
	public String courseNameUs;
	public int teaReply;//试听课教师回复状态，1为老师回复，0为没有回复
	public String courseUrl;//试听课教师回复视频路径
	public String startTime;//试听课排课开始时间，当teaReply为0时，如果startTime为空，代表该客户未排试听课
	public String endTime;
	// 用于结束自由试听
	public String appointId;
	public String acJson;
	
}
