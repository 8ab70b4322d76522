/*
 * Holds a user's lesson contact handles and teaching preferences, all filled by one parseRes call
 * on a response object.
 */
package com.gardenor.basiclib.bean;

import org.json.JSONException;
import org.json.JSONObject;

import com.gardenor.basiclib.network.resp.BizResult;

public class LessionWayBean implements BizResult {

	public static final String NO_SELF_INTRODUCTION = "1"; // 不需自我介绍
	public static final String BRIEF_SELF_INTRODUCTION = "2"; // 简洁自我介绍
	public static final String DULY_CORRECTION = "1"; // 及时纠错
	public static final String RIGHTNOW_CORRECTION = "2"; // 下课纠错或反馈
	public String phone;
	public String default_teach_type;
	public String qq;
	public String skype_id;
	public String app;

	/**
	 * The constants above are strings while this field is an int, and 0, used when the key is
	 * missing, matches neither.
	 */
	public int introPreference; // 自我介绍偏好，取值如上
	public int correctPreference; // 纠错偏好，取值如上
	public int isAllowSubstitute = 1; //是否允许开启课程替换功能

	public int isAutomaticCourse;  //是否支持自动排课
	@Override
	public void parseRes(JSONObject resObj) throws JSONException {
		// resObj is read without a null check, so callers must pass a non-null object.
		qq = resObj.optString("qq");
		skype_id = resObj.optString("skype");
		default_teach_type = resObj.optString("default");
		phone = resObj.optString("phone");

		app = resObj.optString("app", "");

		introPreference = resObj.optInt("introPreference", 0);
		correctPreference = resObj.optInt("correctPreference", 0);
		// The fallback matches the field's initializer of 1, so a missing key keeps the value at
		// 1.
		isAllowSubstitute = resObj.optInt("isAllowSubstitute", 1);
		isAutomaticCourse = resObj.optInt("isAutomaticCourse", 0);
	}
}
