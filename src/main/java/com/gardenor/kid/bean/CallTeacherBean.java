package com.gardenor.kid.bean;

/**
 * 老师电话实体类
 */
public class CallTeacherBean {
	/**
	 * 学生id
	 */
	public long stuId;
	/**
	 * 课程id
	 */
	public long cID;
	/**
	 * 老师id
	 */
	public long teaID;
	/**
	 * 学生姓名
	 */
	public String stuName;
	/**
	 * 课程名称
	 */
	public String courseName;
	/**
	 * 其他需求
	 */
	public String other;
	/**
	 * 是否打过电话
	 */
	public int reserved;


}
