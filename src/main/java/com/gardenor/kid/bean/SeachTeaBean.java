/*
 * UserApi.getTeacherFilter fills this through fastjson, which matches reply keys to these public
 * field names.
 */
package com.gardenor.kid.bean;

import java.util.List;

/**
 * 筛选老师的条件：性别、擅长、活动各一组选项，另有一条附加条件
 */
public class SeachTeaBean {
	public List<ItemBean> sexList;
	public List<ItemBean> goodAtList;
	public List<ItemBean> activityList;
	public List<ActivitiesBean> otherActivityList;
	/** 附加条件勾上时带回的条件号 */
	public int currentType;

	/** 一个选项：key 是提交的值（"all"/"0" 为不限），name 是显示的字 */
	public static class ItemBean {
		public String key;
		public String name;
	}

	/** 附加条件：key 是条件号 */
	public static class ActivitiesBean {
		public int key;
		public String name;
	}
}
