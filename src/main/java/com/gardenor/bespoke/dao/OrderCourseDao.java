/*
 * Sends two booking-related requests, each posting a token-bearing form through one shared
 * HttpClientUtil and reading code and res with optional getters. sendReserveMessage reduces the
 * reply to an ApiResult. searchTeacherByName copies the top-level fields into a ColTeaInfoBean and
 * hands "res" to its parseRes.
 */
package com.gardenor.bespoke.dao;

import android.content.Context;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.TokenStore;
import com.gardenor.bespoke.bean.ColTeaInfoBean;

import result.ApiResult;
import app.http.HttpClientUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 预约课程相关数据请求
 */
public class OrderCourseDao {
	private static final String TAG = "OrderCourDao";

	static HttpClientUtil httpClient = new HttpClientUtil();

	/**
	 * 给老师发送信息
	 */
	public static ApiResult sendReserveMessage(String userId, String appointIds, String content, Context mContext) throws Exception {
		Map<String, String> postMap = new HashMap<String, String>();
		postMap.put("talk_token", TokenStore.getToken(mContext));
		postMap.put("userId", userId);
		postMap.put("appointIds", appointIds);
		postMap.put("content", content);
		String strResult = httpClient.post2(ApiConfig.baseUrl + "/Reserve/reserveMessage", postMap);
		JSONObject jo = new JSONObject(strResult);
		// A missing code becomes 0. A missing res gives the network-failure text, but a res
		// without remindMsg gives an empty message.
		int code = jo.optInt("code",0);
		JSONObject res = jo.optJSONObject("res");
		String remindMsg = res != null ? res.optString("remindMsg", "") : "网络请求失败，请稍后再试!";
		ApiResult result = new ApiResult();
		result.code = code;
		result.remindMsg = remindMsg;
		return result;
	}

	/**
	 * 按名字查老师
	 */
	public static ColTeaInfoBean searchTeacherByName(String userId, String name, int page, String bestTeacher, Context mContext) throws Exception {
		Map<String, String> postMap = new HashMap<String, String>();
		postMap.put("talk_token", TokenStore.getToken(mContext));
		postMap.put("userId", userId);
		postMap.put("name", name);
		postMap.put("page", String.valueOf(page));
		// The bestTeacher argument travels under the key "type".
		postMap.put("type", bestTeacher);
		String strResult = httpClient.post2(ApiConfig.baseUrl + "/Teacher/searchTeacherByName", postMap);
		LogUtil.d(TAG, "按照姓名搜索老师...  " + strResult);
		JSONObject jo = new JSONObject(strResult);
		JSONObject res = jo.optJSONObject("res");
		ColTeaInfoBean colTeaInfo = new ColTeaInfoBean();
		// code and reqSig are read from the top level of the reply. Everything else is filled by
		// ColTeaInfoBean.parseRes from res, which is null when the reply has no "res" object.
		colTeaInfo.code = jo.optInt("code", 0);
		colTeaInfo.reqSig = jo.optString("reqSig", "");
		colTeaInfo.parseRes(res);
		return colTeaInfo;
	}

}
