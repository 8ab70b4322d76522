/*
 * Holds the result of a successful booking: teacher, three levels of teaching material names,
 * contact ids, lesson date and time, and continuous-lesson details. All fields are public, so the
 * getters and setters give the same access as reading or writing the fields directly. code and
 * remindMsg have no accessors. Continuation data is kept as raw strings and never parsed here.
 */
package com.gardenor.kid.bean;

import java.io.Serializable;

public class SuccessReserveBean implements Serializable {
	public int code;
	public String appointID;// 预约ID
	public String teaName; // 预约教师名字
	public String teaPic; // 预约教师头像
	public String teachType;// 教学类型
	public String oneJcName;// 一级教材名
	public String secJcName;// 二级教材名
	public String thirJcName;// 三级教材名
	public String strQQ;// QQ号
	public String strSkype; // skype号
	public String lessonDate;// 日期
	public String lessonTime; // 时间
	/**
	 * Stored as received; this class does not interpret its values.
	 */
	public String isContinue; // 是否是连续课
	public String continueTimes; // 连续课次数
	public String remindMsg; // 返回码提示
	public String teaID; // 老师ID

	public String getTeaID() {
		return teaID;
	}

	public void setTeaID(String teaID) {
		this.teaID = teaID;
	}

	public String getAppointID() {
		return appointID;
	}

	public void setAppointID(String appointID) {
		this.appointID = appointID;
	}

	public String getTeaName() {
		return teaName;
	}

	public void setTeaName(String teaName) {
		this.teaName = teaName;
	}

	public String getTeaPic() {
		return teaPic;
	}

	public void setTeaPic(String teaPic) {
		this.teaPic = teaPic;
	}

	public String getOneJcName() {
		return oneJcName;
	}

	public void setOneJcName(String oneJcName) {
		this.oneJcName = oneJcName;
	}

	public String getSecJcName() {
		return secJcName;
	}

	public void setSecJcName(String secJcName) {
		this.secJcName = secJcName;
	}

	public String getThirJcName() {
		return thirJcName;
	}

	public void setThirJcName(String thirJcName) {
		this.thirJcName = thirJcName;
	}

	public String getTeachType() {
		return teachType;
	}

	public void setTeachType(String teachType) {
		this.teachType = teachType;
	}

	public String getStrQQ() {
		return strQQ;
	}

	public void setStrQQ(String strQQ) {
		this.strQQ = strQQ;
	}

	public String getStrSkype() {
		return strSkype;
	}

	public void setStrSkype(String strSkype) {
		this.strSkype = strSkype;
	}

	public String getLessonDate() {
		return lessonDate;
	}

	public void setLessonDate(String lessonDate) {
		this.lessonDate = lessonDate;
	}

	public String getLessonTime() {
		return lessonTime;
	}

	public void setLessonTime(String lessonTime) {
		this.lessonTime = lessonTime;
	}

	public String getIsContinue() {
		return isContinue;
	}

	public void setIsContinue(String isContinue) {
		this.isContinue = isContinue;
	}

	public String getContinueTimes() {
		return continueTimes;
	}

	public void setContinueTimes(String continueTimes) {
		this.continueTimes = continueTimes;
	}

	/**
	 * Lists every field except code and remindMsg, so those two never appear in log output.
	 */
	@Override
	public String toString() {
		return "SuccessReserveBean [appointID=" + appointID + ", teaName="
				+ teaName + ", teaPic=" + teaPic + ", teachType=" + teachType
				+ ", oneJcName=" + oneJcName + ", secJcName=" + secJcName
				+ ", thirJcName=" + thirJcName + ", strQQ=" + strQQ
				+ ", strSkype=" + strSkype + ", lessonDate=" + lessonDate
				+ ", lessonTime=" + lessonTime + ", isContinue=" + isContinue
				+ ", continueTimes=" + continueTimes + ", teaID=" + teaID + "]";
	}

}
