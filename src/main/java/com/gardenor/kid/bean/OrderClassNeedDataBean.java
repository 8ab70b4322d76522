/*
 * Plain serializable holder with only string fields, ids included; nothing here parses or
 * validates them.
 */
package com.gardenor.kid.bean;

import java.io.Serializable;

/**
 * 定制课表里选中要约的一节课：课程、日期、时间段和外教
 */
public class OrderClassNeedDataBean implements Serializable {
	public String mCourseId;
	public String mDate;
	public String mTimeId;
	public String mTeaId;
	public String mTeaName;
	public String mTeaPic;
	public String mTeaType;
	public String mTeaTypeValue;
}
