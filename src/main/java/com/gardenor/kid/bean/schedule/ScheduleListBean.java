/*
 * Parses a schedule-list JSON response into a course header, a list of slot entries and a count of
 * bookable ones. The outer parse reads code and res. Only when code is "1" does it build
 * CourseInfo and walk res.list, letting each TeaInfo parse its own object before the entry is
 * kept, counted or dropped by tip_type. When res.list has at least one element, an optional
 * res.tipInfo entry is parsed the same way and placed at the front.
 */
package com.gardenor.kid.bean.schedule;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 预约时间列表返回数据处理
public class ScheduleListBean {

	public static final int TYPE_OK = 0; // 预约成功
	public static final int TYPE_FAIL = 1; // 预约失败
	public static final int TYPE_TIME_PASSED = 2; // 无法预约过去的时间点
	public static final int TYPE_ALL_FAIL = 3; // 全部预约失败

	public String code;

	public String remindMsg;

	public CourseInfo courseInfo;
	/**
	 * Stays null when no entry is kept, so readers get null rather than an empty list.
	 */
	public List<TeaInfo> teaInfoList;
	
	/**
	 * Counts only kept list entries whose tip_type is 0; the tipInfo entry is never counted.
	 */
	public int numAvailable;

	public static class CourseInfo {
		public String courseId; // 课程ID
		public String courseNameTop; // 课程名
		public String courseNameUnit; // 课程名 unit
		public String courseNameLesson; // 课程名 lesson

		/**
		 * Each key is read with getString, so a missing key throws JSONException, which the outer
		 * parse lets propagate.
		 */
		public void parse(JSONObject obj) throws JSONException {
			courseId = obj.getString("courseId");
			courseNameTop = obj.getString("courseNameTop");
			courseNameUnit = obj.getString("courseNameUnit");
			courseNameLesson = obj.getString("courseNameLesson");
		}
	}

	public static class TeaInfo {

		public String teaTypeTag = "0";
		public static final String NORMAL = "0";
		public static final String RECOMMEND = "1";
		public static final String OTHER = "2";

		// 日期+星期+拥挤
		public String dateShow;
		// 教师姓名
		public String teachName;
		// 教师ID
		public String teachId;
		// 时间ID
		public String timeId;
		// 日期
		public String date;
		// lesson课程名
		public String courseNameLesson;
		// unit课程名
		public String courseNameUnit;
		// 课程ID
		public String courseId;
		// 教师类别
		public String teachType;
		// 音频播放地址
		public String teachMp3;
		// 结束时间点
		public String endTime;
		// 开始时间点
		public String startTime;
		// 结束时间显示点
		public String endTimeDisplay;
		// 课程适合的年级
		public String forLevel;
		// 开始时间显示点
		public String startTimeDisplay;
		// 教师分数
		public String teachScore;
		// 教师头像URL
		public String teachPic;
		// 教师标签列表
		public String tags_list[];
		// 提示类别，0 为可预约，小于 0 时不加入列表
		public int tip_type;

		public String tip_text; // 提示文字
		public String tip_text_des; // 提示文字说明
		public String conflictLessonType; // 冲突课程类型，tip_type为1时设置

		public void parse(JSONObject obj) throws JSONException {
			dateShow = obj.optString("dateShow", "");
			teachName = obj.optString("teachName", "");
			teachId = obj.optString("teachId", "");
			timeId = obj.optString("timeId", "");
			date = obj.optString("date", "");
			courseNameLesson = obj.optString("courseNameLesson", "");
			courseNameUnit = obj.optString("courseNameUnit", "");
			courseId = obj.optString("courseId", "");
			teachType = obj.optString("teachType", "");
			teachMp3 = obj.optString("teachMp3", "");
			endTime = obj.optString("endTime", "");
			startTime = obj.optString("startTime", "");
			// Takes characters 11 to 15, so a value shaped like "yyyy-MM-dd HH:mm:ss" gives
			// "HH:mm".
			endTimeDisplay = TextUtils.isEmpty(endTime) ? "" : endTime.substring(11, 16);
			startTimeDisplay = TextUtils.isEmpty(startTime) ? "" : startTime.substring(11, 16);
			teachScore = obj.optString("teachScore", "");
			teachPic = obj.optString("teachPic", "");
			forLevel = obj.optString("forLevel", "");
			// An absent or empty tags_list still yields a one-element array holding an empty
			// string, since splitting "" returns [""].
			tags_list = obj.optString("tags_list", "").split(",");
			// Defaults to -1 when absent, which makes the outer parse drop the entry.
			tip_type = obj.optInt("tip_type", -1);
			tip_text = obj.optString("tip_text", "");
			tip_text_des = obj.optString("tip_text_des", "");
			if(tip_type == 1){
				// A missing lessonType counts as 1, and any value other than 1, 2 or 3 falls to
				// the last label.
				int lessonType = obj.optInt("lessonType", 1);
				if(lessonType == 1){
					conflictLessonType = "1v1优选外教课";
				}else if(lessonType == 2){
					conflictLessonType = "小班课";
				}else if(lessonType == 3){
					conflictLessonType = "专项课";
				}else{
					conflictLessonType = "中教课";
				}
			}
		}
	}
	public void parse(JSONObject obj) throws JSONException {
		code = obj.getString("code");

		JSONObject resObj = obj.getJSONObject("res");

		remindMsg = resObj.optString("remindMsg", "");

		// For any other code only code and remindMsg are filled; courseInfo, the list and the
		// count keep their previous values.
		if (TextUtils.equals(code, "1")) {
			JSONObject courseObj = resObj.getJSONObject("courseInfo");
			courseInfo = new CourseInfo();
			courseInfo.parse(courseObj);

			JSONArray array = resObj.optJSONArray("list");

			int size = array != null ? array.length() : 0;
			numAvailable = 0;
			if (size > 0) {
				for (int i = 0; i < size; i++) {
					JSONObject infoObj = array.optJSONObject(i);
					if (infoObj != null) {
						TeaInfo info = new TeaInfo();
						try {
							info.parse(infoObj);
						} catch (JSONException e) {
							// An entry that fails to parse is skipped without stopping the loop.
							continue;
						}

						if (info.tip_type < 0) {
							continue;
						}

						if (teaInfoList == null) {
							teaInfoList = new ArrayList<TeaInfo>(size);
						}
						
						if(info.tip_type == 0){
							numAvailable += 1;
						}

						teaInfoList.add(info);
					}
				}
				
				// Read only inside the size check, so tipInfo is ignored when res.list is absent
				// or empty, and it is kept whatever its tip_type.
				JSONObject tipObj = resObj.optJSONObject("tipInfo");
				if(tipObj != null){
					TeaInfo info = new TeaInfo();
					try {
						info.parse(tipObj);
					} catch (JSONException e) {
						info = null;
						
					}
					
					if(info != null){
						if (teaInfoList == null) {
							teaInfoList = new ArrayList<TeaInfo>(size);
						}
						teaInfoList.add(0, info);
					}
				}
				
			}
		}
	}
}
