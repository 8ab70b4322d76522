/*
 * A serializable holder for one bookable teacher slot. It keeps the teacher's id, name, picture,
 * rating, the collect, recommend and available flags, the tags, the introduction, and the slot's
 * date and time. All eleven values are strings, supplied through the constructor and each exposed
 * by a plain getter and setter.
 */
package com.gardenor.kid.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialized version id is computed from the class
 * structure and changes when fields are added or removed.
 */
public class BookClasNeTeaInfo implements Serializable{
	/**
	 * The fields are package-private, so classes in this package can read them directly as well as
	 * through the accessors.
	 */
	String teaID;//老师id
	String teaName;//老师姓名
	String teacherPic;//老师头像
	String startLevel;//老师评价
	String isCollect;//是否收藏该老师
	String isRecommen;//是否推荐
	String isAc;//是否可约
	String teaPoint;//老师标签
	String markInfo;//老师介绍
	String date;//日期
	String time;//时间
	
	public String getTeaID() {
		return teaID;
	}

	public void setTeaID(String teaID) {
		this.teaID = teaID;
	}

	public String getTeaName() {
		return teaName;
	}

	public void setTeaName(String teaName) {
		this.teaName = teaName;
	}

	public String getTeacherPic() {
		return teacherPic;
	}

	public void setTeacherPic(String teacherPic) {
		this.teacherPic = teacherPic;
	}

	public String getStartLevel() {
		return startLevel;
	}

	public void setStartLevel(String startLevel) {
		this.startLevel = startLevel;
	}

	public String getIsCollect() {
		return isCollect;
	}

	public void setIsCollect(String isCollect) {
		this.isCollect = isCollect;
	}

	public String getIsRecommen() {
		return isRecommen;
	}

	public void setIsRecommen(String isRecommen) {
		this.isRecommen = isRecommen;
	}

	public String getIsAc() {
		return isAc;
	}

	public void setIsAc(String isAc) {
		this.isAc = isAc;
	}

	public String getTeaPoint() {
		return teaPoint;
	}

	public void setTeaPoint(String teaPoint) {
		this.teaPoint = teaPoint;
	}

	public String getMarkInfo() {
		return markInfo;
	}

	public void setMarkInfo(String markInfo) {
		this.markInfo = markInfo;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	/**
	 * There is no no-argument constructor, so callers must pass all eleven strings in this exact
	 * order. Swapping two arguments still compiles. Values are stored as given, with no null
	 * checks.
	 */
	public BookClasNeTeaInfo(String teaID, String teaName, String teacherPic,
			String startLevel, String isCollect, String isRecommen,
			String isAc, String teaPoint, String markInfo, String date,
			String time) {
		this.teaID = teaID;
		this.teaName = teaName;
		this.teacherPic = teacherPic;
		this.startLevel = startLevel;
		this.isCollect = isCollect;
		this.isRecommen = isRecommen;
		this.isAc = isAc;
		this.teaPoint = teaPoint;
		this.markInfo = markInfo;
		this.date = date;
		this.time = time;
	}

}
