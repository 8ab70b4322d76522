/*
 * Holds the first course of an open-class list in a ScheduleCourBean, built from a RecommendCourse
 * by copyFrom or from a response by parse2Bean. Its time methods treat time and end_time as second
 * counts and turn them into minute offsets from now. Those offsets drive the labels chosen by
 * getSignUpText, getOnLineNumber and getTimerText.
 */
package com.gardenor.kid.bean;

import com.gardenor.common.utils.NumberUtils;
import com.gardenor.kid.bean.schedule.RecommendCourse;
import com.gardenor.kid.util.DateUtils;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
* @ClassName: OpenClassFirstItemBean
* @Package com.gardenor.kid.bean
 */
@SuppressWarnings("serial")
public class OpenClassFirstItemBean extends ScheduleCourListBean.ScheduleCourBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String title;
	public String pdf;
	public String time;
	// 课程结束时间
	public String end_time;
	// 课程id
	public String id;
	public String appointNum;
	public String origin_price;
	public String now_price;
	// 是否已预约 1:已预约
	public int appointFlag;
	public int is_charge = 1;
	public int classType = 0;
	/**
	 * teaName and pic are declared again here, so they hide the inherited fields of the same name.
	 * Code that reads through a ScheduleCourBean reference sees the other copies.
	 */
	public String teaName;
	public String pic;
	public int partakeNum;
	public int position;
	public int isRecommend;
	public int viewType = 0;
	// 是否显示“荐”标签
	public boolean showRecommendTag = false;

	// 课程提前进入直播间时间设置
	public static final int GOTO_CLASS_BEFORE = 60;

	/**
	 * 将 <code>com.gardenor.kid.bean.schedule.RecommendCourse</code>类型的数据转为
	 * <code>OpenClassFirstItemBean</code>类型的数据
	 * 
	 * @param rCourse
	 * @return
	 */
	public static OpenClassFirstItemBean copyFrom(RecommendCourse rCourse) {
		OpenClassFirstItemBean bean = new OpenClassFirstItemBean();
		bean.appointFlag = rCourse.appointFlag;
		bean.appointId = "";
		bean.classType = rCourse.classType;
		bean.classTypeId = rCourse.classTypeId;
		bean.is_charge = rCourse.is_charge;
		bean.now_price = rCourse.nowPrice;
		bean.origin_price = rCourse.originPrice;
		bean.isRecommend = rCourse.isRecommend;
		bean.pdf = rCourse.pdfUrl;
		bean.pic = rCourse.pic;
		bean.appointNum = rCourse.baomingNum;
		bean.end_time = rCourse.endTime;
		bean.id = rCourse.id;
		bean.teaName = rCourse.teaName;
		bean.title = rCourse.title;
		bean.time = rCourse.startTime;
		bean.itemUIType = 10;
		bean.bbsIsVideo = rCourse.bbsIsVideo;
		return bean;
	}

	/**
	 * Returns null unless code is 1 and res.list has at least one item, and only the first item is
	 * read. A missing code, res, appointFlag or is_charge throws JSONException through getInt or
	 * getJSONObject.
	 */
	public static OpenClassFirstItemBean parse2Bean(JSONObject response) throws JSONException {
		OpenClassFirstItemBean bean = null;
		if (response.getInt("code") == 1) {
			int len = 0;
			JSONObject res = response.getJSONObject("res");
			JSONArray array = res.optJSONArray("list");
			if (array == null) {
				len = 0;
			} else {
				len = array.length();
			}
			if (len > 0) {
				JSONObject item = (JSONObject) array.get(0);
				bean = new OpenClassFirstItemBean();
				bean.appointFlag = item.getInt("appointFlag");
				bean.appointId = item.optString("appoint_id");
				bean.classType = item.optInt("classType");
				bean.classTypeId = item.optInt("classTypeId", 1);
				bean.is_charge = item.getInt("is_charge");
				bean.now_price = item.optString("now_price");
				bean.origin_price = item.optString("origin_price");
				bean.pdf = item.optString("pdf");
				bean.pic = item.optString("pic");
				bean.appointNum = item.optString("appointNum");
				bean.end_time = item.optString("end_time");
				bean.id = item.optString("id");
				bean.partakeNum = item.optInt("partakeNum");
				bean.teaName = item.optString("teaName");
				bean.time = item.optString("time");
				bean.title = item.optString("title");
				bean.itemUIType = 1002;
				bean.bbsIsVideo = item.optInt("bbsIsVideo") == 1 ? true : false;
			}
		}
		return bean;
	}

	/**
	 * 获取距离课程开始时间的分钟数
	 * 
	 * @return
	 */
	public long getTimeBeforeClassBegin() {
		// Converts time from seconds to milliseconds, subtracts now, and divides to whole minutes,
		// truncating toward zero, then adds 1. For example, a start 90 s ahead gives 90000/60000 =
		// 1, plus 1 = 2. Unparseable time counts as 0, which gives a large negative value.
		return (NumberUtils.parseLong(time, 0) * 1000 - System.currentTimeMillis()) / (1000 * 60) + 1;
	}

	/**
	 * 课程的时长(分钟), end_time - time
	 */
	public long getLengthOfLesson() {
		// Both values are in seconds, so dividing by 60 gives minutes. For example, an end 3600 s
		// after the start gives 60.
		return (NumberUtils.parseLong(end_time, 0) - NumberUtils.parseLong(time, 0)) / 60;
	}

	public String getSignUpText() {
		// The enter-classroom text shows from less than 60 minutes before the start until the
		// lesson length has passed. For a 30-minute lesson, a value of -10 qualifies, but -30 does
		// not. Otherwise the formatted start time is shown.
		if (getTimeBeforeClassBegin() < GOTO_CLASS_BEFORE && getTimeBeforeClassBegin() > -getLengthOfLesson()) {
			return "进入教室";
		}
		return DateUtils.formatTime(time);
	}

	public String getOnLineNumber() {
		// The online count shows only from the start until 60 minutes after it. Outside that
		// window, an appointNum of 50 or more, or one that cannot be parsed (fallback 100), is
		// shown as the raw string.
		if (getTimeBeforeClassBegin() <= 0 && getTimeBeforeClassBegin() > -GOTO_CLASS_BEFORE) {
			return "在线:" + partakeNum + "人";
		} else {
			if (NumberUtils.parseInt(appointNum, 100) >= 50) {
				return "报名:" + appointNum + "人";
			}
			return "火热报名中";
		}
	}

	/**
	 * 获取课程状态描述文字
	 * 
	 * @return
	 */
	public String getTimerText() {
		String timeText = "";
		// Both branches choose the countdown and in-class texts the same way. They differ only in
		// the last case: already booked when appointFlag is 1, otherwise the booking prompt.
		if (1 == appointFlag) {
			if (getTimeBeforeClassBegin() > 0 && getTimeBeforeClassBegin() < GOTO_CLASS_BEFORE) {
				timeText = "距上课还有" + getTimeBeforeClassBegin() + "分钟";
			} else if (getTimeBeforeClassBegin() <= 0 && getTimeBeforeClassBegin() > -getLengthOfLesson()) {
				timeText = "正在上课";
			} else {
				timeText = "已预约";
			}
		} else {
			if (getTimeBeforeClassBegin() > 0 && getTimeBeforeClassBegin() < GOTO_CLASS_BEFORE) {
				timeText = "距上课还有" + getTimeBeforeClassBegin() + "分钟";
			} else if (getTimeBeforeClassBegin() <= 0 && getTimeBeforeClassBegin() > -getLengthOfLesson()) {
				timeText = "正在上课";
			} else {
				timeText = "预 约";
			}
		}
		return timeText;
	}
}
