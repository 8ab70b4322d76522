/*
 * Holds the result of a sign-up, and save() copies the user's login state into static AppConfig
 * and AppState fields and into SpUtils preference groups.
 */
package com.gardenor.kid.bean;

import android.text.TextUtils;

import com.gardenor.common.config.AppConfig;
import com.gardenor.basiclib.common.utils.SpUtils;

import java.io.Serializable;

import app.classroom.AppState;

@SuppressWarnings("serial")
public class RegistBean implements Serializable {
	public int code;
	public String isBuy; // 免费体验课后是否可以点击继续购买
	public String isCheck; // 是否通过了入学评估
	public String isTrail; // 是否领取了体验课
	public String md5Password; // md5加密密码
	public String password; // 原始密码
	public String registerFrom; // 注册来源
	public String remindMsg;
	public String talkToken;
	public String userId; // 用户ID
	public String username; // 用户名

	/**
	 * 保存登录信息
	 */
	public void save() {
		// The static fields are set first, so the in-memory state changes even if persisting
		// fails. isLogin is stored as true regardless of code.
		AppConfig.userId = userId;
		AppState.userId = userId;
		AppConfig.isLogin = true;
		AppConfig.isBuy = isBuy;
		AppConfig.isCheck = isCheck;

		SpUtils.put("login", "userNumber", username);
		SpUtils.put("login", "isLogin", Boolean.valueOf(true));
		SpUtils.put("login", "user_id", userId);
		SpUtils.put("userstage", "userIsBuy", isBuy);
		SpUtils.put("userstage", "userIsCheck", isCheck);
		SpUtils.put("userstage", "isTrail", isTrail);
		// The talk token is written only when present, so an empty token keeps any stored value.
		if (!TextUtils.isEmpty(talkToken)) {
			SpUtils.put("token", "talk_token", talkToken);
		}
	}
}
