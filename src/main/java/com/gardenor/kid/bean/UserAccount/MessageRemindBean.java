/*
 * Parses a response's "list" array into Notice entries, each pairing a type string with a
 * last_time timestamp, and keeps them in mList.
 */
package com.gardenor.kid.bean.UserAccount;

import com.gardenor.basiclib.network.resp.JsonParsable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageRemindBean implements JsonParsable {

	public static final String MY_CONSULTANT = "online_adviser";

	/** 在线服务历史 **/
	public static final String ONLINE_SERVICE_HISTORY = "online_service";

	/** 未读消息红点 **/
	public static final String MSG_RED_DOT = "msg_red_dot";

	public List<Notice> mList;

	public static class Notice {
		public String type;
		public long timeStamp;
	}

	@Override
	public void parseRes(JSONObject resp) throws JSONException {
		if (resp == null) {
			return;
		}

		JSONArray list = resp.optJSONArray("list");
		// A missing list counts as size zero, so mList stays null instead of becoming empty, and
		// callers must null-check it.
		int size = list == null ? 0 : list.length();
		for (int i = 0; i < size; i++) {
			if (mList == null) {
				// Created lazily on the first element and sized to the array length; mList is
				// never reset, so a second parseRes call appends to the same list.
				mList = new ArrayList<Notice>(size);
			}
			JSONObject object = list.getJSONObject(i);
			Notice item = new Notice();
			item.type = object.optString("type");
			// An absent last_time becomes 0.
			item.timeStamp = object.optLong("last_time", 0);
			mList.add(item);
		}
	}

}
