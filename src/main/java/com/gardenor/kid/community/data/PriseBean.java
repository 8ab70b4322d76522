package com.gardenor.kid.community.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点赞和取消点赞
 *
 *
 */
public class PriseBean {

	public String isSupport; // 1 表示已经赞过，0为已经取消赞
	public int count; // 点赞数
	public String code;
	public String remindMsg;
	
	/**
	 * "code" and "res" are required. count defaults to 0 and isSupport to "" when missing.
	 */
	public static PriseBean parse(JSONObject object) throws JSONException{
		PriseBean bean = new PriseBean();
		bean.code = object.getString("code");
		JSONObject dataObject = object.getJSONObject("res");
		bean.remindMsg = dataObject.optString("remindMsg");
		bean.count = dataObject.optInt("count");
		bean.isSupport = dataObject.optString("isSupport");
		return bean;
	}
}
