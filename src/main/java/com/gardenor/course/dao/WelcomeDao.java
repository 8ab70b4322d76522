/*
 * Requests the welcome configuration and turns it into an AppInfoBean holding update prompt
 * fields, the free course, a price count and an optional ad banner. Hotline numbers are not
 * returned; they are written to the "hotline" preferences as a side effect. A reply whose code is
 * not 1 yields null.
 */
package com.gardenor.course.dao;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.kid.bean.AppInfoBean;

import java.util.HashMap;
import java.util.Map;

import app.classroom.AppState;
import app.http.HttpClientUtil;

import org.json.JSONObject;

/**
 * 欢迎页请求数据
 */
public class WelcomeDao {
	private static final String TAG = "WelcomeDao";
	/**
	 * One HttpClientUtil instance is shared by every call of this class.
	 */
	static HttpClientUtil httpClient = new HttpClientUtil();

	/**
	 * 获取welcome数据
	 */
	public static AppInfoBean getWelcomeInfo() throws Exception {
		AppInfoBean data = new AppInfoBean();
		String url = ApiConfig.baseUrl + "/WelService/welcome";
		Map<String, String> map = new HashMap<String, String>();
		map.put("token", "");
		map.put("cdid", AppState.cdid);
		String result = httpClient.post2(url, map);
		JSONObject resultJo = new JSONObject(result);
		int code = resultJo.optInt("code", 0);
		if (code == 1) {
			JSONObject resJo = resultJo.optJSONObject("res");
			// 版本更新
			JSONObject updateConfigJo = resJo.optJSONObject("update_config");
			// A missing update_config becomes an empty object, so every field below falls back to
			// its default instead of failing.
			if (updateConfigJo == null) {
				updateConfigJo = new JSONObject();
			}
			String apkDownLoadUrl = updateConfigJo.optString("apkDownLoadUrl", "");
			String version = updateConfigJo.optString("version", "");
			String isForcedUpdate = updateConfigJo.optString("forcedUpdate", "");
			String updateInfo = updateConfigJo.optString("updateInfo", "");
			String isUpAndr = updateConfigJo.optString("isUpAndr", "");
			String updateImg = updateConfigJo.optString("updateImg", "");

			data.updateImg = updateImg;
			data.newStyle = updateConfigJo.optString("newStyle", "");
			// The dialog texts fall back to 取消, 下载新版 and 温馨提醒 when the server sends none.
			data.cancelText = updateConfigJo.optString("cancelText", "取消");
			data.upgradeText = updateConfigJo.optString("upgradeText", "下载新版");
			data.dialogTitle = updateConfigJo.optString("title", "温馨提醒");

			// Unlike the other sections, "config" is mandatory: if it is absent, JSONException
			// propagates out of this method.
			JSONObject configJo = resJo.getJSONObject("config");
			String freeCourse = configJo.optString("free_course", "");
			int appoint_price_ea = configJo.optInt("appoint_price_ea", 4);

			JSONObject adJo = resJo.optJSONObject("ad");
			if (adJo != null) {
				data.title = adJo.optString("title", "");
				data.contentUrl = adJo.optString("link", "");
				data.imgUrl = adJo.optString("pic", "");
				// The banner size is fixed at 1080 by 170 rather than taken from the reply.
				data.imgWidth = 1080;
				data.imgHeight = 170;
			}

			// A missing hotLine section leaves the saved hotline preferences unchanged.
			JSONObject hotLineJo = resJo.optJSONObject("hotLine");
			if (hotLineJo != null) {
				String oumei = hotLineJo.optString("oumei");
				String adults = hotLineJo.optString("adults");
				String kids = hotLineJo.optString("kids");

				SpUtils.putString("hotline", "oumei", oumei);
				SpUtils.putString("hotline", "adults", adults);
				SpUtils.putString("hotline", "kids", kids);
			}

			// europeCount takes appoint_price_ea, which is 4 when the server omits it.
			data.europeCount = appoint_price_ea;

			data.isUpAndr = isUpAndr;
			data.setApkUrl(apkDownLoadUrl);
			data.setIsForcedUp(isForcedUpdate);
			data.setStrUpDate(updateInfo);
			data.setVersionCode(version);
			data.setFree_course(freeCourse);
		} else {
			data = null;
		}
		return data;
	}
}
