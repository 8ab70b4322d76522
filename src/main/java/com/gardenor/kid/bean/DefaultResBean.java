/*
 * Both hooks read the same remindMsg key, so msg is set whether the whole reply or its res object
 * is passed in.
 */
package com.gardenor.kid.bean;

import org.json.JSONObject;

/**
 * 只带提示文字的接口结果（如加入单词本）：msg 为服务端的提示 remindMsg
 */
public class DefaultResBean extends BaseBean {

	public String msg;

	@Override
	public void parseJson(JSONObject obj) {
		msg = obj.optString("remindMsg");
	}

	@Override
	public void parseResponse(JSONObject response) {
		msg = response.optString("remindMsg");
	}
}
