/*
 * A course management record. It extends the basic course info with lesson, exercise, chat,
 * recording and video fields. It overrides parseBaseCmInfo so that a single JSON object fills both
 * its own fields and the inherited ones. The hasVideo and hasAudio flags are turned into booleans
 * from "y" strings during parsing.
 */
package com.gardenor.kid.bean;

import android.text.TextUtils;

import com.gardenor.basiclib.bean.BaseCMInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

//课程管理
public class ClassMgrBean extends BaseCMInfo {
	public String qq;// QQ字段透传，供老师使用
	public String lessonId;
	public String exerciseUrl;
	public String chatUrl;
	public String isApply;
	public String status;
	/**
	 * 订单状态
	 */
	public String absent;
	/**
	 * 是否可使用app上课
	 */
	public String canUseAppInClass;
	
	/**
	 * 是否评价
	 */
	public String isGrading;

	/**
	 * 已评价的老师评价页的Url
	 */
	public String commentEntry;

	/**
	 * 供老师查询的上课录音地址
	 */
	public ArrayList<String> voiceUrl;
	public String videoId;
	/**
	 * 保利威视视频 点播标示id
	 */
	public String plvideouid;
	/**
	 * 保利威视视频 点播hashId
	 */
	public String plvideohash;
	/*
	 是否有讲座视频
	*/
	public boolean hasVideo = false;
	/**
	 * 是否有录音
	 */
	public boolean hasAudio = false;
	/**
	 * courseService 类型的讲座是否是视频模块
	 */
	public int bbsIsVideo = 0;

	/**
	 * Does not call the superclass version; it reads every key itself. Inherited fields not
	 * assigned below keep their previous values, and a null object leaves everything unchanged.
	 */
	@Override
	public void parseBaseCmInfo(JSONObject object) {
		if (null == object) {
			return;
		}
		
		courseID = object.optString("courseId", "");
		lessonId = object.optString("lessonId", "");
		appointId = object.optString("appointId", "");
		roomId = object.optString("roomId", "");
		courseNameTop = object.optString("courseName", "");
		courseNameLesson = object.optString("lessonName", "");
		exerciseUrl = object.optString("pdfUrl", "");
		chatUrl = object.optString("chatUrl", "");
		isGrading = object.optString("isGrading", "");
		canUseAppInClass = object.optString("canUseAppInClass", "");
		commentEntry = object.optString("commentEntry", "");
		// voiceUrl is created lazily, with the array length as its capacity, and then appended to.
		// A missing array resets it to null. A present array extends any earlier list, so parsing
		// twice accumulates entries, and an empty array leaves voiceUrl as it was.
		JSONArray array = object.optJSONArray("audioUrl");
		if (array != null) {
			int size = array.length();
			for (int i = 0; i < size; i++) {
				if (voiceUrl == null) {
					voiceUrl = new ArrayList<>(size);
				}
				voiceUrl.add(array.optString(i));
			}
		} else {
			voiceUrl = null;
		}
		isApply = object.optString("isApply", "");
		status = object.optString("status", "");
		videoId = object.optString("videoId", "");
		plvideouid = object.optString("plvideouid", "");
		plvideohash = object.optString("plvideohash", "");

		// A missing key defaults to "n", so the flag is true only for an exact lowercase "y";
		// hasAudio below follows the same rule.
		hasVideo = TextUtils.equals(object.optString("hasVideo", "n"), "y");
		courseUrl = object.optString("lessonPdfUrl", "");
		absent = object.optString("absent", "");
		teaID = object.optString("teacherId", "");
		hasAudio = object.optString("hasAudio", "n").equals("y");
		teaPic = object.optString("teacherPic", "");
		teaName = object.optString("teacherName", "");
		teacherType = object.optString("teacherType", "");
		qq = object.optString("qq", "");
		canUserAppInClass = object.optString("canUserAppInClass", "0");
		//用户能否上课 1 能，0, 不能, 需要点击按钮显示弹窗
		courseTimeStart = object.optString("startTime", "");
		courseTimeEnd = object.optString("endTime", "");
		tag = object.optString("tag", "");
		// Falls back to 13 when classTypeId is absent; the value is not derived from any lesson
		// type here.
		classTypeId = object.optInt("classTypeId", 13);
		bbsIsVideo = object.optInt("bbsIsVideo");
		consumeText = object.optString("costText", "");

	}
}
