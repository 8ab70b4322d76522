/*
 * Fetches the textbook list for a parent course and maps each "top_course" entry to a JiaocaiBean.
 * String fields default to "" and "0"/"1" strings become booleans. Prompt texts use the server's
 * value when present, otherwise a built-in Chinese message. The list keeps the server order.
 */
package com.gardenor.bespoke.dao;

import android.content.Context;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.TokenStore;
import com.gardenor.bespoke.bean.JiaocaiBean;

import app.http.HttpClientUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 选择教材相关的网络请求
 */

public class SelectCourseDao {
	private static final String TAG = "SelJCDao";
	static HttpClientUtil httpClient = new HttpClientUtil();

	/**
	 * 获取教材接口
	 */
	public static List<JiaocaiBean> getCourseList(String userId, String cid, String version, String teacherID,
			Context mContext) throws Exception {
		List<JiaocaiBean> jiaocaiList = new ArrayList<JiaocaiBean>();
		Map<String, String> postMap = new HashMap<String, String>();
		postMap.put("talk_token", TokenStore.getToken(mContext));
		// The cid argument is sent as "parentId" and the version as "type".
		postMap.put("parentId", cid);
		postMap.put("userId", userId);
		postMap.put("type", version);
		postMap.put("teacherId", teacherID);
		String strResult = httpClient.post2(ApiConfig.baseUrl +"/User/getCourser", postMap);
		LogUtil.d(TAG, "获取教材的数据...  " + strResult);
		JSONObject object = new JSONObject(strResult);
		// 获取错误码
		object.optString("code", "");
		JSONObject res = object.optJSONObject("res");
		JSONArray top_courseArray = res.optJSONArray("top_course");
		for (int i = 0; i < top_courseArray.length(); i++) {
			JiaocaiBean jiaocaiBean = new JiaocaiBean();
			JSONObject top_course = top_courseArray.getJSONObject(i);
			// 初步解析数据
			String id = top_course.optString("id", "");
			String course_name = top_course.optString("course_name", "");
			String course_name_cn = top_course.optString("course_name_cn", "");
			String isNextRank = top_course.optString("isNextRank", "");
			String course_name_en = top_course.optString("course_name_en", "");
			String topNewStr = top_course.optString("isNew","0");
			String appointStr = top_course.optString("isReserve","0");
			String finishStr = top_course.optString("isComplete","0");
			// Only the string "1" counts as true. A missing key defaults to "0", giving false, and
			// a numeric 1 also reads as "1" through optString.
			jiaocaiBean.topNew = topNewStr.equals("1") ? true : false;
			jiaocaiBean.appoint = appointStr.equals("1") ? true : false;
			jiaocaiBean.finish = finishStr.equals("1") ? true : false;
			jiaocaiBean.setJcID(id);
			jiaocaiBean.setJcName(course_name);
			jiaocaiBean.setJcNameCn(course_name_cn);
			jiaocaiBean.setIsNext(isNextRank);
			jiaocaiBean.setCourseNameEn(course_name_en);

			// optInt gives 0 when "is_h5" is missing or not numeric.
			jiaocaiBean.supportH5 = top_course.optInt("is_h5");
			// The built-in prompt is used only when the server omits "updateTips". A
			// server-supplied value, even an empty one, replaces it.
			jiaocaiBean.updateTips = top_course
					.optString(
							"updateTips",
							"您重新选择的教材不支持新一代H5互动教材。修改教材后，这节课将不再使用新一代H5互动教材方式上课。是否确认修改？");// 如果选择的教材不支持H5互动教材，弹窗提示内容
			jiaocaiBean.updatePdfTips = top_course
					.optString(
							"updatePdfTips",
							"您重新选择的教材支持新一代H5互动课。修改教材后，这节课将使用新一代H5互动教材方式上课。是否确认修改？");// 如果选择的教材支持H5互动课，弹窗提示内容

			// Level K
			jiaocaiBean.isLevelK = top_course.optInt("is_levelk", 0);
			jiaocaiBean.levelKTips = top_course.optString("levelKTips", "修改教材失败\n当前教材只支持Level S老师上课");

			jiaocaiList.add(jiaocaiBean);
		}
		return jiaocaiList;
	}
	
 
}
