/*
 * Mirrors a JSON tree for fastjson: options holds dates, each with date_time and week, and params,
 * each a named parameter with a title and a list of selectable items that pair a value with its
 * show_name.
 */
package com.gardenor.kid.biz.community.data;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class OpenClassOptions {

	@JSONField(name = "options")
	public OptionsModel options;

	public static class OptionsModel {
		@JSONField(name = "dates")
		public List<DateModel> dates;

		@JSONField(name = "params")
		public List<ParamsModel> params;
	}

	public static class DateModel {
		@JSONField(name = "date_time")
		public String date_time;
		@JSONField(name = "week")
		public String week;
	}

	public static class ParamsModel {
		@JSONField(name = "param")
		public String param;
		@JSONField(name = "title")
		public String title;
		@JSONField(name = "list")
		public List<ParamItemModel> list;
	}

	public static class ParamItemModel {
		@JSONField(name = "value")
		public String value;
		@JSONField(name = "show_name")
		public String show_name;
	}
}
