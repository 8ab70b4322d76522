/*
 * Holds one remark record: an appointment's date, start, end and lesson, the course id and
 * description with its state, and the teacher's id, name and picture. All of it is exposed through
 * plain getters and setters with no checks.
 */
package com.gardenor.kid.bean;

public class RemarkBean {
	/**
	 * The appointment date, start and end are separate strings. Nothing here parses them or checks
	 * that they are in order.
	 */
	private String appointDate;
	private String appointEnd;
	private String appointId;
	private String appointLesson;
	private String appointStart;
	private String courseDesc;
	private String courseDescState;
	/**
	 * courseId and teaId are ints, while appointId is a String. Callers converting between them
	 * must parse or format the value themselves.
	 */
	private int courseId;
	private String isSal;
	private int teaId;
	private String teaName;
	/**
	 * The teacher's name and picture are stored as given. The class doesn't check that they are
	 * present.
	 */
	private String teaPic;

	public int getTeaId() {
		return teaId;
	}

	public void setTeaId(int teaId) {
		this.teaId = teaId;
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

	public String getCourseDescState() {
		return courseDescState;
	}

	public void setCourseDescState(String courseDescState) {
		this.courseDescState = courseDescState;
	}

	public String getCourseDesc() {
		return courseDesc;
	}

	public void setCourseDesc(String courseDesc) {
		this.courseDesc = courseDesc;
	}

	public int getCourseId() {
		return courseId;
	}

	public void setCourseId(int courseId) {
		this.courseId = courseId;
	}

	public String getAppointId() {
		return appointId;
	}

	public void setAppointId(String appointId) {
		this.appointId = appointId;
	}

	public String getAppointDate() {
		return appointDate;
	}

	public void setAppointDate(String appointDate) {
		this.appointDate = appointDate;
	}

	public String getAppointStart() {
		return appointStart;
	}

	public void setAppointStart(String appointStart) {
		this.appointStart = appointStart;
	}

	public String getAppointEnd() {
		return appointEnd;
	}

	public void setAppointEnd(String appointEnd) {
		this.appointEnd = appointEnd;
	}

	public String getAppointLesson() {
		return appointLesson;
	}

	public void setAppointLesson(String appointLesson) {
		this.appointLesson = appointLesson;
	}

	public String getIsSal() {
		return isSal;
	}

	public void setIsSal(String isSal) {
		this.isSal = isSal;
	}

}
