/*
 * Parses a response that lists open classes: remindMsg comes from the top level, then totalPage
 * and the entries of openClass.list, each filled through OpenClassBean.parseHistoryInfo.
 */
package com.gardenor.kid.biz.community.data;

import com.gardenor.basiclib.network.resp.ResponseParser;
import com.gardenor.course.bean.OpenClassBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OpenClassAppointRes implements ResponseParser {
	public String remindMsg;
	public int totalPage;
	public List<OpenClassBean> list;

	@Override
	public void parseRes(JSONObject object) throws JSONException {
		remindMsg = object.optString("remindMsg");
		// The list is reset before the early return, so after any call it is non-null, and it is
		// empty when openClass is absent; in that case totalPage keeps its previous value.
		list = new ArrayList<OpenClassBean>();

		JSONObject openClass = object.optJSONObject("openClass");
		if (openClass == null) {
			return;
		}
		totalPage = openClass.optInt("totalPage");
		JSONArray arr = openClass.optJSONArray("list");
		int size = 0;
		if (arr != null) {
			size = arr.length();
		}
		for (int i = 0; i < size; i++) {
			JSONObject obj = arr.optJSONObject(i);
			if (obj != null) {
				OpenClassBean bean = new OpenClassBean();
				bean.parseHistoryInfo(obj);
				list.add(bean);
			}
		}
	}
}
