/*
 * Parses a course history response into a list of schedule course beans. parseRes reads the
 * reminder message and page count, then hands each list entry whose lessonType passes
 * checkIfLessonTypeSupport to CourseListBean.CourseItemBean.parse and drops the rest.
 * CourseListBean extends this class and reuses the list field and the lesson type check.
 */
package com.gardenor.kid.bean.schedule;

import com.gardenor.kid.bean.ScheduleCourListBean;
import com.gardenor.network.parse.JsonParseable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程列表实体类,JSON解析，返回值处理
 *
 */

public class CourseHistoryListBean implements JsonParseable {

	public static final int COURSE_STATE_ZERO = 0;
	public static final int COURSE_STATE_ONE = 1;

	public int code;
	public String remindMsg; // 提示语，如果不为空，需要提示

	public int totalPage; // 当前总页数

	public List<ScheduleCourListBean.ScheduleCourBean> list;

	@Override
	public void parseRes(JSONObject res) throws JSONException {
		// {"code":1,"totalPage':2,"pageSize":1,"pageIndex":1,"list":[]}
		remindMsg = res.optString("remindMsg", "");
		totalPage = res.optInt("totalPage");
		JSONArray arrList = res.optJSONArray("list");

		int courseNum = (arrList == null) ? 0 : arrList.length();
		for (int i = 0; i < courseNum; i++) {
			// Created lazily, so it stays null when the response has no entries; repeated calls
			// append to an existing list.
			if (null == list) {
				list = new ArrayList<>(courseNum);
			}
			JSONObject obj = arrList.optJSONObject(i);
            // A missing lessonType becomes -1, which the check rejects.
            int lessonType = obj.optInt("lessonType", -1);
            if(checkIfLessonTypeSupport(lessonType)) {
                ScheduleCourListBean.ScheduleCourBean item = CourseListBean.CourseItemBean.parse(obj);
                list.add(item);
            }
		}
	}

	public boolean enableCountDown() {
		return true;
	}

    public static boolean checkIfLessonTypeSupport(int lessonType) {
        return lessonType == 1 || lessonType == 2 || lessonType == 3 || lessonType == 5 || lessonType == 6
                || lessonType == 7 || lessonType == 8 || lessonType == 10 || lessonType == 11;
    }

}
