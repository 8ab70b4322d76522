/*
 * Plain data holder for a teacher's schedule, bound by fastjson. Its JSONField names map response
 * keys such as activity_slots and activity_code onto fields. It carries both the newer listNew of
 * dated slots, each with its activity entries, and the older list of string arrays, plus display
 * switches and texts.
 */
package com.gardenor.bespoke.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 合并的老师排课时间信息实体类
 * 
 */
public class TeacherScheduleInfoBean {
	/** 活动数据 */
	public List<DatePickerViewBean> listNew;

	/** 是否显示美国线 */
	public int isShowLine;
	/** 文本描述 */
	public String tips;
	public String tip;
	/** 服务器告诉客户端需要展示的时间段 */
	public List<String> regularSlots;

	/**
	 * One date's entry; the JSON key time fills slotTime.
	 */
	public static class DatePickerViewBean {
		/** 日期 */
		@JSONField(name = "date")
		public String date;

		/** 时间 */
		@JSONField(name = "time")
		public String slotTime;

		/** slot详细信息 */
		@JSONField(name = "activity_slots")
		public List<ActivityCodeBean> activities;
	}

	public static class ActivityCodeBean {
		/** slot种类 */
		@JSONField(name = "activity_code")
		public String activityCode;

		@JSONField(name = "activity_time")
		public String activityTime;

		@JSONField(name = "activity_reward_unit")
		public String activityReturnUnit;

		@JSONField(name = "activity_slot_tag_name")
		public String activityTagName;

		@JSONField(name = "activity_slot_short_tag_name")
		public String activityShortTagName;
	}

	/**
	 * 旧数据结构
	 */
	public List<String[]> list;

	/**
	 * 美国线开关
	 */
	public int layerSwitch;
	/**
	 * 美国线显示文字
	 */
	public String layerText;

	/**
	 * 美国线slots开关
	 */
	public int showLineSlot;
	/**
	 * 美国线slots文字
	 */
	public String showLineText;

}
