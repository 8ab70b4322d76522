package com.gardenor.kid.community.data;

import com.alibaba.fastjson.annotation.JSONField;
import com.gardenor.kid.network.FastBaseResp;

import java.util.List;

public class OpenClassOptions extends FastBaseResp {

	@JSONField(name = "res")
	public OptionsRes res;

	public static class OptionsRes extends BaseRes {
		@JSONField(name = "options")
		public OptionsModel options;
	}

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
	
	/**
	 * Holds a param and title with a list of show_name/value items.
	 */
	public static class ParamsModel {
		@JSONField(name = "list")
		public List<ParamItemModel> list;

		@JSONField(name = "param")
		public String param;

		@JSONField(name = "title")
		public String title;

	}

	public static class ParamItemModel {
		@JSONField(name = "show_name")
		public String show_name;

		@JSONField(name = "value")
		public String value;
	}
}
