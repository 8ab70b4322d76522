/*
 * Plain holder for a teacher's schedule display settings and texts; no parsing or logic lives in
 * this class.
 */
package com.gardenor.kid.bean.teacher;

import java.util.List;

/**
 * 老师信息列表 时间显示Bean
 */
public class TeacherScheduleInfoBean {
	public List<String[]> list;
	public List<String> regularSlots;
	public int showLineSlot;
	public int layerSwitch;
	public String showLineText;
	public String layerText;
	public int isShowLine;
	public String tip;
}
