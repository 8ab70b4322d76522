/*
 * Parses the login response and stores it. parseRes fills the user fields, then save writes them
 * to the login, userstage and token preference stores and, when a token exists, into the global
 * AppConfig and AppState. username is not parsed, so it must be set before save.
 */
package com.gardenor.kid.bean;

import android.text.TextUtils;

import com.gardenor.common.config.AppConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.network.resp.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

import app.classroom.AppState;

/**
 * 登录接口获取返回信息
 * 
 */
public class LoginBean implements ResponseParser {

	public int code;

	public String userId;
	public String userIsBy;//1为正式会员0相反
	public String talk_token;
	public String userIsCheck;//0:表示未测试 1:表示该用户最后一课没有被逃课，可以测试 2:表示最该课被逃课，不能测试
	public String isTrail;//1为试听会员 0表示正式会员
	public String accountHintText = "";
	public String remindMsg;
	public String password;//手机号登录密码
	public String md5Password;//md5加密后的手机号登录密码
	public String username;//账号

	@Override
	public void parseRes(JSONObject json) throws JSONException {
		remindMsg = json.optString("remindMsg", "");
		userId = json.optString("userId", "");
		userIsBy = json.optString("isBuy", "");
		userIsCheck = json.optString("isCheck", "");
		// talkToken and isTrail are required, and getString throws JSONException when either is
		// missing. The optional fields above are already set by then.
		talk_token = json.getString("talkToken");
		isTrail = json.getString("isTrail");
		accountHintText = json.optString("loginTip", "");
	}

	/**
	 * 保存登录信息
	 */
	public void save() {
		// username is trimmed here, so a null username throws before anything is stored.
		SpUtils.put("login", "userNumber", username.trim());
		SpUtils.put("login", "isLogin", true);
		SpUtils.put("login", "user_id", userId);

		SpUtils.put("userstage", "userIsBuy", userIsBy);
		SpUtils.put("userstage", "userIsCheck", userIsCheck);
		SpUtils.put("userstage", "isTrail", isTrail);

		/* 记录token, 并且记下用户id */
		if (!TextUtils.isEmpty(talk_token)) {
			SpUtils.put("token", "talk_token", talk_token);
			AppConfig.userId = userId;
			AppState.userId = userId;
			AppConfig.isLogin = true;
			AppConfig.userIsBuy = userIsBy;
			AppConfig.userIsCheck = userIsCheck;
			AppConfig.loginChanged = true;
		}
	}

}
