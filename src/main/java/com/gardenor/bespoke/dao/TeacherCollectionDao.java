/*
 * Manages a user's favourite teachers through three requests, each posting the session token
 * through the class's shared HttpClientUtil. addFavoriteTeacher returns an ApiResult for any code.
 * removeFavoriteTeacher returns null unless the code is 1. isTeacherCollected routes by form
 * fields on the bare base URL and returns the raw code string. Missing required JSON keys raise
 * JSONException to the caller.
 */
package com.gardenor.bespoke.dao;

import android.content.Context;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.TokenStore;

import result.ApiResult;
import app.http.HttpClientUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收藏老师接口相关
 */
public class TeacherCollectionDao {
	private static final String TAG = "JsonTeacCollected";
	static HttpClientUtil httpClient = new HttpClientUtil();

	/**
	 * 添加喜欢的老师
	 * 
	 * @throws JSONException
	 */
	public static ApiResult addFavoriteTeacher(String userId, String teacherId, Context mContext) throws JSONException {
		String token = TokenStore.getToken(mContext);
		Map<String, String> postMap = new HashMap<String, String>();
		postMap.put("talk_token", token);
		postMap.put("userId", userId);
		postMap.put("tid", teacherId);

		HttpClientUtil hcu = httpClient;

		String strResult = hcu.post2(ApiConfig.baseUrl + "/Teacher/addStuBestList", postMap);
		LogUtil.d(TAG, strResult);
		JSONObject jo = new JSONObject(strResult);
		// getInt, getJSONObject and getString all throw JSONException when their key is absent, so
		// the reply needs code, res and res.remindMsg.
		int code = jo.getInt("code");
		String msg = "";
		JSONObject jora = jo.getJSONObject("res");
		msg = jora.getString("remindMsg");

		ApiResult result = new ApiResult();
		result.code = code;
		result.remindMsg = msg;
		// The same text goes into both remindMsg and message.
		result.message = msg;

		return result;
	}

	/**
	 * 移除喜欢的老师
	 * 
	 * @return code 不为 1 时返回 null
	 * @throws JSONException
	 */
	public static ApiResult removeFavoriteTeacher(String userId, String teacherId, Context mContext) throws JSONException {
		String token = TokenStore.getToken(mContext);
		Map<String, String> postMap = new HashMap<String, String>();
		postMap.put("talk_token", token);
		postMap.put("userId", userId);
		postMap.put("tid", teacherId);

		HttpClientUtil hcu = httpClient;

		String strResult = hcu.post2(ApiConfig.baseUrl + "/Teacher/delStuBestList", postMap);
		JSONObject jo = new JSONObject(strResult);
		int code = jo.getInt("code");
		ApiResult result = null;
		// For any code other than 1, res is not read and null is returned.
		if (1 == code) {
			JSONObject jora = jo.getJSONObject("res");
			String msg = jora.getString("remindMsg");

			result = new ApiResult();
			result.code = code;
			result.remindMsg = msg;
			result.message = msg;
		}
		return result;
	}

	/**
	 * 判断某位老师是否被收藏
	 * 
	 * @throws JSONException
	 */
	public static String isTeacherCollected(String userId, String teacherId, Context mContext) throws JSONException {
		String token = TokenStore.getToken(mContext);
		Map<String, String> postMap = new HashMap<String, String>();
		postMap.put("talk_token", token);
		// This request targets ApiConfig.baseUrl itself and selects the operation with the "m" and
		// "f" fields. The ids go under "teaID" and "stuID" rather than userId and tid.
		postMap.put("m", "User");
		postMap.put("f", "is_collected");
		postMap.put("app_key", "YOUR_APP_KEY");
		postMap.put("teaID", teacherId);
		postMap.put("stuID", userId);
		HttpClientUtil hcu = httpClient;
		String strResult = hcu.post2(ApiConfig.baseUrl, postMap);
		JSONObject jo = new JSONObject(strResult);
		// getString turns a numeric code into its text, so a reply code of 1 comes back as "1".
		return jo.getString("code");
	}
}
