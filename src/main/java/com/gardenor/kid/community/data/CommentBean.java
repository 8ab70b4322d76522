package com.gardenor.kid.community.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评论结果
 * 
 */
public class CommentBean {

	public String id;
	public String code;
	public String remindMsg;
	
	/**
	 * "code" and "res" are required and throw JSONException when absent. remindMsg and id default
	 * to empty strings.
	 */
	public static CommentBean parse(JSONObject object) throws JSONException{
		CommentBean bean = new CommentBean();
		bean.code = object.getString("code");
		JSONObject dataObject = object.getJSONObject("res");
		bean.remindMsg = dataObject.optString("remindMsg");
		bean.id = dataObject.optString("id");
		return bean;
	}
	
}
