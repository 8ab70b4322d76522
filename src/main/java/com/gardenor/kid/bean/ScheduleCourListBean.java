/*
 * Turns a schedule response JSON into a list of lesson items and rolls two per-item flags up to
 * the list. The outer parse rejects a non-success code, reads the message, then walks the "list"
 * array and calls ScheduleCourBean.parse on each element. That method hands lessonType 6 entries
 * to OpenClassBean and fills every other entry field by field. The item class also turns its start
 * and end timestamps into display strings through DateUtils.
 */
package com.gardenor.kid.bean;

import android.text.TextUtils;

import com.gardenor.common.utils.DateUtils;
import com.gardenor.common.utils.NumberUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleCourListBean implements Serializable{
	private static final long serialVersionUID = 747535371337548910L;

	public ScheduleCourListBean() {
	}

	/**
	 * Left null, not empty, when the response has no "list" array or the array is empty, so
	 * callers must null-check it.
	 */
	public List<ScheduleCourBean> mScheduleCourBeanList;
	/**
	 * parse never writes this field, code, evaluateCount, hasOpenCourse or isContinuousFree, so
	 * they keep their defaults unless set elsewhere.
	 */
	public int totalPageNum;
	public int code;
	public String remindMsg;
	public String evaluateCount;
	// 是否展示制定课表布局
	public int showCreateSchedulLayout;
	public boolean hasOpenCourse = false;
	public boolean isContinuousFree;
	public boolean hasYiYue; // 解析数据的时候保存下列表是否有已约课程

	/**
	 * Returns true whatever the bean holds.
	 */
	public boolean enableCountDown() {
		return true;
	}

	/**
	 * Returns null for any code other than 1 without touching jobj, so jobj may be null in that
	 * case; otherwise the result is never null.
	 */
	public static ScheduleCourListBean parse(JSONObject jobj, int code) throws JSONException {
		if (code != 1) {
			return null;
		}

		ScheduleCourListBean result = new ScheduleCourListBean();
		result.remindMsg = jobj.optString("remindMsg", "");
		List<ScheduleCourBean> scheduleCourList = null;
		JSONArray jar = jobj.optJSONArray("list");
		// This early return leaves showCreateSchedulLayout at 0 and hasYiYue false.
		if (jar == null || jar.length() == 0) {
			result.mScheduleCourBeanList = null;
			return result;
		}
		int len = jar.length();
		scheduleCourList = new ArrayList<ScheduleCourBean>(len);
		// 默认课程列表中无需要显示制定课表布局
		int showCreateScheduleLayout = 0;
		boolean hasYiYue = false;
		// Each flag becomes set as soon as one item has it: with three items where only the second
		// had tip_type 2, the list gets showCreateSchedulLayout 1.
		for (int j = 0; j < len; j++) {
			// Every element must be a JSON object, or the cast throws; since the argument is then
			// non-null, the item parse returns a bean and its fields are read without a null
			// check.
			ScheduleCourBean bean = ScheduleCourBean.parse((JSONObject) jar
					.get(j));
			if (bean.showCreateSchedul == 1) {
				showCreateScheduleLayout = 1;
			}
			if (bean.hasYY) {
				hasYiYue = true;
			}
			scheduleCourList.add(bean);
		}
		result.showCreateSchedulLayout = showCreateScheduleLayout;
		result.hasYiYue = hasYiYue;
		result.mScheduleCourBeanList = scheduleCourList;
		return result;
	}

	/**
	 * One lesson row; many of the fields parse assigns, such as appointId and lessonType, are
	 * inherited from BaseCMInfo.
	 */
	public static class ScheduleCourBean extends BaseCMInfo implements Serializable{
		/** serialVersionUID */
		private static final long serialVersionUID = 2273399959337018567L;
		public int month;
		public int day;
		public String roomId;
		public String isHaveReview;
		public String link;
		public String isSale;
		public String costText;
		public String absentText;
		public String tipText;
		public String tipTextDesc;
		public String tipType;
		public String costType;
		public int isVC;
		public String courseName;
		public String courseDateTime;
		public String evaluateCount;
		public String isBuy;
		public int showCreateSchedul;
		public boolean bbsIsVideo = false;
		public boolean hasYY = false;

		/** 是否连续免费 */
		public boolean isContinuousFree;

		/**
		 * parse does not fill this or endTimestamp; getDateTime reads both.
		 */
		public long startTimestamp; // 预约课程（今天之后）的课程开始时间戳

		public long endTimestamp; // 预约课程（今天之后）的课程结束时间戳

		public long serviceTime; // 下课可以评价的服务时间，为秒

		/**
		 * 0：未开始上课 1：已结束 2：已开始(未结束)
		 */
		public int isEnd;
		/**
		 * 立即上课按钮互动类型：1礼物雨 2闪屏 3无
		 */
		public int blitz;

		public String isGrading; // 是否可以追加评分
		public String isNewGrading;
		public String getSkill;
		public String teaType;
		public String isHaveLookBack;
		public String num;// 追加评分做的题数

		public int courState; // 预约状态

		public String isHaveExercise;
		public String commentEntry;

		public int itemUIType; // item的UI类型
		public String upgradeInfo;
		public String teachTypeText;
		public String courseCover;
		public String clickTip;
		public String teaScore;

		/**
		 * Reads characters 5–6 as the month and 8–9 as the day, as in a yyyy-MM-dd prefix, with 1
		 * passed to NumberUtils.toInt as the fallback; a null or shorter string throws.
		 */
		public void buildDaytime(String val) {
			month = NumberUtils.toInt(val.substring(5, 7), 1);
			day = NumberUtils.toInt(val.substring(8, 10), 1);
		}

		/**
		 * True only for lessonType 10 with teaType exactly "1"; TextUtils.equals accepts a null
		 * teaType.
		 */
		public boolean isChineseKid() {
			return lessonType == 10
					&& TextUtils.equals("1", teaType);
		}

		public boolean isForeignKid() {
			return lessonType == 10 && TextUtils.equals("2", teaType);
		}

		/**
		 * Appends piece by piece, so if the end-time format throws, the text built so far is
		 * returned, e.g. the start time and a dash; the parameters shadow the fields.
		 */
		public String getTimeForFutureClass(long startTimestamp,
				long endTimestamp) {
			String result = "";

			try {
				result += DateUtils.format(startTimestamp, "HH:mm");
				result += "-";
				result += DateUtils.format(endTimestamp, "HH:mm");
			} catch (Exception e) {
				// do nothing
			}

			return result;
		}

		/**
		 * Only the month/day format is guarded; if it fails the result starts with "(", and the
		 * single-argument format call runs outside the try, so its exceptions reach the caller.
		 */
		public String getTextForFutureClass(long timestamp) {
			String result = "";

			try {
				result = DateUtils.format(timestamp, "MM月dd日");
			} catch (Exception e) {
				// do nothing
			}

			return String.format(Locale.getDefault(), "%s(%s)", result,
					DateUtils.format(timestamp));
		}

		/**
		 * Joins the date text and the time range with one space, giving a shape like
		 * "<MM月dd日>(<date>) HH:mm-HH:mm".
		 */
		public String getDateTime() {
			return String.format("%s %s",
					getTextForFutureClass(startTimestamp),
					getTimeForFutureClass(startTimestamp, endTimestamp));
		}

		public static ScheduleCourBean parse(JSONObject jmap) {
			ScheduleCourBean bean = null;

			if (jmap == null) {
				return bean;
			}

			// Defaults to -1 when the key is missing.
			int lessonType = jmap.optInt("lessonType", -1);
			// Open classes return straight away, so none of the fields below are read for them;
			// the four values set after parseOtherInfo override whatever it put there.
			if (lessonType == 6) // 公开课单独解析
			{
				OpenClassBean openClassBean = new OpenClassBean();
				bean = openClassBean;
				openClassBean.parseOtherInfo(jmap);
				openClassBean.lessonType = 6;
				openClassBean.itemUIType = 1002;
				openClassBean.isRecommend = 0;
				openClassBean.appointFlag = 1;
				return bean;
			} else {
				bean = new ScheduleCourBean();
			}

			bean.appointId = jmap.optString("appointId", "");
			bean.roomId = jmap.optString("roomId", "");
			bean.courseID = jmap.optString("courseID", "");
			bean.teaID = jmap.optString("teaID", "");
			bean.teaName = jmap.optString("teaName", "");
			bean.teaPic= jmap.optString("teaPic", "");
			bean.courseUrl = jmap.optString("courseUrl", "");
			bean.exerciseUrl = jmap.optString("exerciseUrl", "");
			bean.lessonId = jmap.optString("lessonId", "");
			bean.courseTimeEnd = jmap.optString("endTime", "");
			bean.courseTimeStart = jmap.optString("startTime", "");
			bean.isHaveReview = jmap.optString("isHaveReview", "");
			bean.isEvaluate = jmap.optString("isEvaluate", "");
			bean.isGrading = jmap.optString("isGrading", "");
			bean.isNewGrading = jmap.optString("isNewGrading", "");
			bean.courseNameTop = jmap.optString("courseNameTop", "");
			bean.courseNameUnit = jmap.optString("courseNameUnit", "");
			bean.courseNameLesson = jmap.optString("courseNameLesson", "");
			bean.usePoint = jmap.optString("usePoint", "");
			bean.isSale = jmap.optString("isSale", "");
			bean.isPreview = jmap.optString("isPreview", "");
			bean.tag = jmap.optString("tag", "");
			bean.teaScore = jmap.optString("teaScore", "");

			// 关于课程状态的新建
			if ("已约".equals(bean.tag)) {
				bean.courState = 0;
				bean.hasYY = true;
			} else {
				bean.courState = 1;
			}

			bean.canUserAppInClass = jmap.optString("canUseAppInClass", "");
			// True only for the exact string "y"; "Y" or "1" give false.
			bean.isContinuousFree = "y".equals(jmap.optString("isContinuousFree", ""));
			bean.pointType = jmap.optString("pointType", "");
			bean.absent = jmap.optString("absent", "");
			bean.lessonType = lessonType;
			bean.lessonTypeText = jmap.optString("lessonTypeText", "");
			bean.commentEntry = jmap.optString("commentEntry", "");
			bean.getSkill = jmap.optString("getSkill", "");
			bean.teachType = jmap.optString("teachType", "");
			bean.teachValue = jmap.optString("teachValue", "");
			bean.tipText = jmap.optString("tip_text", "");
			bean.tipTextDesc = jmap.optString("tip_text_desc", "");
			bean.link = jmap.optString("link", "");
			// The UI type is taken from the "tip_type" key and defaults to 0.
			bean.itemUIType = jmap.optInt("tip_type", 0);

			// lessonType为6时itemUIType固定为1002
			if (bean.lessonType == 6) {
				bean.itemUIType = 1002;
			}

			// tip_type 2 is the only value that asks for the create-schedule layout.
			if (bean.itemUIType == 2) {
				bean.showCreateSchedul = 1;
			}

			// optInt with no default yields 0 for a missing key, so the flag is false.
			bean.bbsIsVideo = jmap.optInt("bbsIsVideo") == 1 ? true : false; // 视频回放帖子判断：1为视频回放
			bean.makeClassTypeId();

			return bean;
		}
	}
}
