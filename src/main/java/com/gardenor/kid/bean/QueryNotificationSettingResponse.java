/*
 * Reads a "list" array into a list of NotificationSettingItem, each with a status, a text and a
 * type, after the BaseBean parsing.
 */
package com.gardenor.kid.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueryNotificationSettingResponse extends BaseBean {
	public List<NotificationSettingItem> items;

	@Override
	public void parseJson(JSONObject jsonObj) {
		super.parseJson(jsonObj);
		if (jsonObj != null) {
			try {
				// getJSONArray throws when "list" is missing or not an array, and the catch below
				// then leaves items null.
				JSONArray list = jsonObj.getJSONArray("list");
				if (list != null) {
					items = new ArrayList<NotificationSettingItem>();
					for (int i = 0; i < list.length(); i++) {
						JSONObject object = list.getJSONObject(i);
						if (object != null) {
							NotificationSettingItem item = new NotificationSettingItem();
							// A missing or non-integer status throws here, which stops the loop.
							// Items added before that point stay in the list.
							item.status = object.getInt("status");
							item.text = object.optString("text", "");
							item.type = object.optString("type", "");
							items.add(item);
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	public static class NotificationSettingItem {
		/**
		 * 开关状态
		 */
		public int status;
		/**
		 * 显示的文字描述
		 */
		public String text;
		/**
		 * 设置类型
		 */
		public String type;
	}
}
