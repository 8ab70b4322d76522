/*
 * Posts the stored token and a user id to two achievement endpoints under the configured base url.
 * One method hands back the raw reply text. The other parses the reply and returns the first
 * achievement for that user, or null on a failure code or an empty list.
 */
package com.gardenor.course.dao;

import android.content.Context;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.ConfigHolder;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.TokenStore;
import com.gardenor.course.achievement.Achievement;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * api /Achieve/
 */
public class AchieveDao {
	public static final String TAG = "com.gardenor.course.dao.a";

	/**
	 * Returns the server reply unparsed, so the caller must handle the code/res envelope itself.
	 */
	public static String getUserAchieveJson(String userId, Context context) {
		String url = ApiConfig.baseUrl + "/Achieve/userAchieve";
		Map<String, String> map = new HashMap<String, String>();
		String token = TokenStore.getToken(context);
		map.put("talk_token", token);
		map.put("userId", userId);
		return ConfigHolder.config.post2(url, map);
	}
	public static Achievement getAchieve(String userId, Context context) throws JSONException {
		// URL 地址
		String url = ApiConfig.baseUrl + "/Achieve/showAchieve";
		Map<String, String> map = new HashMap<String, String>();
		String token = TokenStore.getToken(context);
		map.put("talk_token", token);
		map.put("userId", userId);
		// 获取数据
		String result = ConfigHolder.config.post2(url, map);
		JSONObject uploadResult = new JSONObject(result);
		int code;
		JSONObject res;
		code = uploadResult.optInt("code");
		// "res" is read before the code check because the error message comes from it, so a reply
		// without "res" throws JSONException even on failure.
		res = uploadResult.getJSONObject("res");
		// A missing "code" reads as 0 and counts as failure.
		if (code != 1) {
			LogUtil.error(TAG, res.optString("remindMsg"));
			return null;
		}
		JSONArray array = res.getJSONArray("userAchieve");
		List<Achievement> list = Achievement.parseList(array, userId);
		if (list==null || list.size() < 1) {
			return null;
		}
		// Only the first parsed entry is returned; any further entries are dropped.
		return list.get(0);
	}

}
