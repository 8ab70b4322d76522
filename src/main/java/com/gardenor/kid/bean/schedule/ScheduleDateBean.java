/*
 * Wheel picker item with a title and a name; the three TYPE constants are the type keys declared
 * for date, teacher type and gender.
 */
package com.gardenor.kid.bean.schedule;

import com.gardenor.kid.view.wheel.WheelItem;

public class ScheduleDateBean extends WheelItem {

	public String title;// 标题
	public String name;
	public static final  String TYPE_DATE = "date";
	public static final  String TYPE_TEA = "teacherType";
	public static final  String TYPE_GENDER = "gender";
	public String type;// 类型:日期，性别关键字

}
