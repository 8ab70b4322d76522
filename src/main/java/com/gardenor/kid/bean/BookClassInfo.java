package com.gardenor.kid.bean;

import java.util.List;

/**
 * 预约老师章节实体类
 */
public class BookClassInfo {
	/**
	 * 老师列表
	 */
	public List<BookTeaBean> TeacherList;
	/**
	 * 小班课列表
	 */
	public List<SmallClassBean> smallClassList;
	/**
	 * 返回编码
	 */
	public String code;
	/**
	 * 返回提示信息
	 */
	public String remindMsg;
	/**
	 * 页数
	 */
	public String count;
	/**
	 * 该课程是否为老师预留课程
	 */
	public String type;
	/**
	 * 课程不足提示
	 */
	public String courseTooLittleTips;
	/**
	 * 课程为0提示
	 */
	public String courseZeroTips;
	/**
	 * 0课时应约提示
	 */
	public String courseZeroJoinTips;
	/**
	 * 用户"已预约课程为0 VS 总课程为0"两个变量
	 */
	public boolean isCourseZero;
	/**
	 * 用户"已预约课程 < 总课程"两个变量
	 */
	public boolean isCourseTooLittle;
	/**
	 * 学员可用课程数提示
	 */
	public String stuPoint;
	/**
	 * 总页数
	 */
	public int totalPageNum;
	/**
	 * 默认预约课时
	 */
	public String defaultTime;

}
