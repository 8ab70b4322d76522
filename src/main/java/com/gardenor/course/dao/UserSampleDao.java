/*
 * Fetches a user's sample info by posting the stored token, the user id, the school's last update
 * time and the current track id, then wraps the reply in a UserSampleRep. The rep is always
 * returned, but its fields are filled only when the server reports code 1.
 */
package com.gardenor.course.dao;

import android.content.Context;

import com.gardenor.basiclib.bean.UserSampleRep;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.ConfigHolder;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.TokenStore;
import com.gardenor.basiclib.common.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

import app.classroom.AppState;

import org.json.JSONException;
import org.json.JSONObject;

public class UserSampleDao {
	public static UserSampleRep getUserSample(String userId) throws JSONException {
		// Uses the application context, so callers need not pass one.
		Context context = AppInfoUtils.getAppContext();
		String token = TokenStore.getToken(context);
		String url = ApiConfig.baseUrl + "/User/getUserInfoSample";
		Map<String, String> map = new HashMap<String, String>();
		map.put("talk_token", token);
		map.put("userId", userId);
		// The key is built with AppState.prefix, and the value is "0" when nothing has been saved
		// yet.
		map.put("lastTime", SpUtils.getString("school", AppState.prefix + "school_lastTime", "0"));// 获取校区最后更新时间
		map.put("trackId", AppState.trackId);
		// 获取数据
		String result = ConfigHolder.config.post2(url, map);
		JSONObject userSampleRet = new JSONObject(result);
		// 解析数据
		UserSampleRep userSampleData = new UserSampleRep();
		userSampleData.code = userSampleRet.optInt("code", 0);
		// Callers must check code: for any other value, res is not parsed and the rep keeps its
		// defaults.
		if (userSampleData.code == 1) {
			userSampleData.parseRes(userSampleRet.optJSONObject("res"));
		}
		return userSampleData;
	}
}
