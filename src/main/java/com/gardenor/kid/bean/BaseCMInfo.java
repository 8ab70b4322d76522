package com.gardenor.kid.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p> Title : 基础课程信息
 */

public class BaseCMInfo implements Serializable {

	/**
	 * 课程ID
	 */
	public String courseID;
	/**
	 * 课节ID
	 */
	public String lessonId;
	/**
	 * appointmentonId
	 */
	public String appointId;
	/**
	 * roomld(透传eventbus中)
	 */
	public String roomId;
	/**
	 * 课程名称
	 */
	public String courseName;
	/**
	 * 课程名称 courseName (课程NAME_课程顶部的)
	 */
	public String courseNameTop;
	/**
	 * 课程名称 courseName (课程NAME_课程底部的)
	 */
	public String courseNameLesson;
	/**
	 * 单元名称 unitName (课程NAME_课程中部的)
	 */
	public String courseNameUnit;
	/**
	 * 资料包url
	 */
	public String courseUrl;
	/**
	 * 课程图片url
	 */
	public String pic;
	/**
	 * 老师ID
	 */
	public String teaID;
	/**
	 * 老师头像
	 */
	public String teaPic;
	/**
	 * 老师姓名
	 */
	public String teaName;
	/**
	 * 老师类型
	 */
	public String teacherType;
	/**
	 * 上课开始时间
	 */
	public String courseTimeStart;
	/**
	 * 上课结束时间
	 */
	public String courseTimeEnd;
	/**
	 * 是否已经取消（如果取消显示补课券字样）
	 */
	public boolean canCancel;
	/**
	 * 消耗课时提示
	 */
	public String consumeText;
	/**
	 * 取消课程提示语
	 */
	public String cancelMsg;
	/**
	 * 是否试讲 Y 试讲 N 正式课
	 */
	public String isPreview;
	/**
	 * 课程的类型 input or output
	 */
	public String teachType;
	/**
	 * 判断结课标识
	 */
	public String teachValue;
	/**
	 * 课程类型 1:正式课 2:lesson pk 3:一车对 6:官试课；  7:测试课；10:常规答疑；
	 */
	public int lessonType;
	/**
	 * 课程类型文本值
	 */
	public String lessonTypeText;
	/**
	 * 试讲员标识
	 */
	public String tag;
	/**
	 * 是否可以评价老师
	 */
	public String isEvaluate;
	/**
	 * classTypeId 0:20分钟课; 1 25分钟课; 4 40分钟课; 10 外教20分钟; 13 常规答疑; 14 测评课;
	 */
	public int classTypeId;
	/**
	 * canUseAppInClass 是否可使用app上课
	 */
	public String canUserAppInClass;
	/**
	 * (订单的状态,完成，已取消，进行中，未消课的)
	 */
	public String absent;
	/**
	 * 习题文件
	 */
	public String exerciseUrl;
	/**
	 * 点音重复次数
	 */
	public String pointType;
	/**
	 * 是否使用课时过,'Y'，'N'
	 */
	public String usePoint;

	public String absentText;

	public String error;
	/**
	 * 课件列表
	 */
	public List<Course1v1DetailBean.CourseUrlBean> courseUrlList;

	/**
	 * 默认课时
	 *
	 * @param lessonType 订单课程课型
	 *                   new:0; new 15分钟 :4 ;old 25分钟 : 1;old 45分钟 :2;LessonPK:3;
	 *                   pk_new:16; 1v3:6;官试课:7;测试课:10;答疑 11;团体课 15;
	 *                   1v3新:17;VIP:8;VIP课型:9;ss一对一课程:1
	 */
	public static int makeClassTypeId(int lessonType) {
		//  * classTypeId 0:20分钟课; 1 25分钟课;
		// 4 40分钟课;
		// 10 外教20分钟;
		// 13 常规答疑; （1v3）
		// 14 测评课; （测试课）
		int classTypeId = -1;
		// Unlisted values, including 0 and 9, give -1. For example, lessonType 2 gives 4 and
		// lessonType 6 gives 1.
		switch (lessonType) {
			case 1: // old:25分钟 ; old:45分钟
			case 3: // LessonPK
			case 10: // 答疑
			case 11: // 团体课
				classTypeId = 0;
				break;

			case 2:// 1v1 45分钟
				classTypeId = 4;
				break;
			case 4:
				classTypeId = 10;
				break;
			case 5: // oldPK
			case 8: // 1v3VIP
				classTypeId = 13;
				break;
			case 7: // 测试课(需要统计重复数)
				classTypeId = 14;
				break;
			case 6: // 1对3
				classTypeId = 1;
				break;
			default:
				break;
		}
		return classTypeId;
	}

	/**
	 * Recomputes from the current lessonType, so call it again after lessonType changes.
	 */
	public void makeClassTypeId() {
		classTypeId = makeClassTypeId(lessonType);
	}

	/**
	 * 解析公共信息
	 *
	 * @param object
	 */
	public void parseBaseCmInfo(JSONObject object) {
		// Null input leaves every field as it was.
		if (null == object) {
			return;
		}
		courseID = object.optString("courseId", "");
		appointId = object.optString("appointId", "");
		roomId = object.optString("roomId", "");
		courseNameTop = object.optString("title", "");
		courseNameUnit = object.optString("getSkill", "");
		courseNameLesson = object.optString("description", "");
		pic = object.optString("coursePic", "");
		courseUrl = object.optString("pdfUrl", "");
		teaID = object.optString("teacherId", "");
		teaPic = object.optString("teacherPic", "");
		teaName = object.optString("teacherName", "");
		teacherType = object.optString("teacherType", "");
		canUserAppInClass = object.optString("canUserAppInClass", "0");
		courseTimeStart = object.optString("startTime", "");
		courseTimeEnd = object.optString("endTime", "");
		cancelMsg = object.optString("cancelMsg", "");
		tag = object.optString("tag", "");
		// A missing isCancel counts as 1, so the lesson is cancellable. Any other value gives
		// false.
		canCancel = object.optInt("isCancel", 1) == 1;
		// A missing lessonType defaults to 1, which maps to classTypeId 0.
		lessonType = object.optInt("lessonType", 1);
		consumeText = object.optString("costText", "");
		// Must come after lessonType is read, since the id is derived from it.
		classTypeId = makeClassTypeId(lessonType);

		JSONArray array = object.optJSONArray("courseUrlList");
		if (array != null) {
			// An existing list is reused, so parsing twice appends the new entries after the old
			// ones.
			if (courseUrlList == null) {
				courseUrlList = new ArrayList<>();
			}
			for (int i = 0, n = array.length(); i < n; i++) {
				JSONObject item = array.optJSONObject(i);
				Course1v1DetailBean.CourseUrlBean urlBean = new Course1v1DetailBean.CourseUrlBean();
				urlBean.name = item.optString("name");
				urlBean.url = item.optString("url");

				courseUrlList.add(urlBean);
			}
		}
	}

	/**
	 * Returns null when there is no list. Empty urls are skipped, so the result can be an empty
	 * list.
	 */
	public List<String> getPdfUrls() {
		List<String> pdfs = null;
		if (courseUrlList != null) {
			pdfs = new ArrayList<>();
			for (int i = 0, n = courseUrlList.size(); i < n; i++) {
				String url = courseUrlList.get(i).url;
				if (!TextUtils.isEmpty(url)) {
					pdfs.add(url);
				}
			}
		}
		return pdfs;
	}

}
