/*
 * Runs the user-info update as a background task: doInBackground calls updateUserInfo with
 * AppState.userId and the type and value given to the constructor, and returns its string as the
 * task result. updateUserInfo posts token, userId, type and value to the setUserInfo endpoint. It
 * returns res.remindMsg only when the code is 1, and the static method can also be called directly
 * without the task.
 */
package com.gardenor.bespoke.dao;

import android.app.Activity;
import android.content.Context;

import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.ConfigHolder;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.TokenStore;
import com.gardenor.basiclib.common.utils.ApiConfig;

import app.classroom.AppState;
import app.http.HttpClientUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更新用户信息任务
 */
public class UpdateUserInfoTask extends BaseAsyncTask<Void, Void, String> {

	public static final String TAG = "com.gardenor.bespoke.dao.a";

	public static final String TYPE_ONE = "1", TYPE_TWO = "2", TYPE_THREE = "3";
	String type, value;

	/**
	 * @param availableCallback 数据回调接口
	 * @param reqCode 请求码
	 */
	public UpdateUserInfoTask(Activity activity, BaseAsyncTask.Callback2 availableCallback, int reqCode, String type, String value) {
		super(activity, availableCallback, reqCode);
		this.type = type;
		this.value = value;
	}

	@Override
	protected String doInBackground(Void... params) {
		 // On JSONException the error activity is opened and null is returned. Other exceptions
		 // are not caught here.
		 String userinfo = null;
		try {
			userinfo = updateUserInfo(mAppContext, AppState.userId, type, value);
		} catch (JSONException e) {
			e.printStackTrace();
			PromptManager.toPostErrorActivity(mAppContext);
		}
		return userinfo;
	}

	public static String updateUserInfo(Context mContext, String userId, String type, String value) throws JSONException {
		String token = TokenStore.getToken(mContext);
		Map<String, String> postMap = new HashMap<String, String>();
		postMap.put("talk_token", token);
		postMap.put("userId", userId);
		postMap.put("type", type);
		postMap.put("value", value);
		// This uses the client held in ConfigHolder.config, not a per-class static instance like
		// the other calls.
		HttpClientUtil hcu = ConfigHolder.config;

		String strResult = hcu.post2(ApiConfig.baseUrl + "/UserCenter/setUserInfo", postMap);
		LogUtil.d(TAG, "NewUserInfo：" + strResult);
		JSONObject jo = new JSONObject(strResult);
		int code = jo.getInt("code");
		String msg = "";
		// Any code other than 1 yields "". Code 1 with no remindMsg also yields "", so an empty
		// result alone does not show which case happened.
		if (code == 1) {
			JSONObject jores = jo.getJSONObject("res");
			msg = jores.optString("remindMsg", "");
		}
		return msg;
	}

}
