/*
 * Fills a schedule course list from an open-class JSON response. It reads the teacher info and
 * turns each classList entry into a RecommendCourse, or into an OpenClassBean when the entry's
 * type is 0.
 */
package com.gardenor.ac.bean;

import com.gardenor.kid.bean.OpenClassBean;
import com.gardenor.kid.bean.ScheduleCourListBean;
import com.gardenor.kid.bean.schedule.RecommendCourse;
import com.gardenor.network.parse.JsonParseable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OpenClassListBean extends ScheduleCourListBean implements JsonParseable {

	public String code;
	public String remindMsg;
	public String teaId;
	public String teaName;
	public String teaPic;
	public String desc;

	@Override public void parseRes(JSONObject json) throws JSONException {
		// getString throws JSONException when remindMsg is missing. The other fields use opt and
		// stay empty or 0 instead.
		remindMsg = json.getString("remindMsg");
		totalPageNum = json.optInt("totalPage");
		JSONObject teaInfo = json.optJSONObject("teaInfo");
		if (teaInfo != null) {
			teaId = teaInfo.optString("teaId");
			teaName = teaInfo.optString("teaName");
			teaPic = teaInfo.optString("teaPic");
			desc = teaInfo.optString("desc");
		}

		JSONArray classListArray = json.optJSONArray("classList");
		int classCount = classListArray == null ? 0 : classListArray.length();
		for (int i = 0; i < classCount; i++) {
			// The list is created only when classList has at least one entry. A missing or empty
			// array leaves mScheduleCourBeanList as it was.
			if (mScheduleCourBeanList == null) {
				mScheduleCourBeanList = new ArrayList<ScheduleCourBean>();
			}
			RecommendCourse recCourBean = new RecommendCourse();
			ScheduleCourBean copy = recCourBean;
			recCourBean.parseCourse(classListArray.getJSONObject(i));

			// Clears the recommend flag on every parsed entry before it is added.
			recCourBean.isRecommend = 0;
			// type为0时转为OpenClassBean
			mScheduleCourBeanList.add(recCourBean.type == 0 ? OpenClassBean.copyFrom(recCourBean) : copy);
		}
	}
}
