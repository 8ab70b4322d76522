/*
 * Keeps the course details typed on the consult activation page in one shared instance. The clear
 * methods reset groups of fields.
 */
package com.gardenor.kid.bean;

/**
 * 咨询激活页面-课程信息
 *
 */
public class TestCourseBean {

	public String grade = "";//成绩
	public boolean needGrade = false;//是否显示成绩
	
	public String classType;//课程类型
	public String timeStr;//课程时间字符串
	public String qq;//qq
	public String skypeId;//skypeId
	public String enLevel;//英语程度
	public String occup;//爸爸工作
	public String purpose;//学习目的
	
	private static TestCourseBean mTestCourse = null;
	/**
	 * Creates the instance on the first call and returns that same object afterwards, so every
	 * caller reads and writes the same fields; the implicit public constructor still allows
	 * separate instances.
	 */
	public static TestCourseBean getInstance(){
		
		if(mTestCourse == null)
		{
			mTestCourse = new TestCourseBean();
		}
		
		return mTestCourse;
	}
	
	
	public String getClassType() {
		return classType;
	}


	public void setClassType(String classType) {
		this.classType = classType;
	}


	public String getTimeStr() {
		return timeStr;
	}


	public void setTimeStr(String timeStr) {
		this.timeStr = timeStr;
	}


	public String getQq() {
		return qq;
	}


	public void setQq(String qq) {
		this.qq = qq;
	}


	public String getSkypeId() {
		return skypeId;
	}


	public void setSkypeId(String skypeId) {
		this.skypeId = skypeId;
	}

	
	/**
	 * 将英语程度，爸爸的工作和学习目的置为空
	 */
	public void setExInfoNull(){
		this.enLevel = null;
		this.occup = null;
		this.purpose = null;
	}
	
	/**
	 * 将时间置为空
	 */
	public void setTimeNull(){
		setTimeStr(null);
	}
	
	/**
	 * 把qq，skype置为空
	 */
	public void setClassTypeNull(){
		setQq(null);
		setSkypeId(null);
	}
}
