/*
 * Parses a home recommendation response whose list holds typed sections. It keeps the teacher
 * section, the template item list and the course section for the getters. A section that never
 * appears leaves its field null.
 */
package com.gardenor.course.bean;

import com.alibaba.fastjson.JSON;
import com.gardenor.basiclib.network.resp.ResponseParser;
import com.gardenor.course.teacher.TeacherInfoRecommendedBean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeRecommendedBean implements ResponseParser {
    private TeacherInfoRecommendedBean teacherBean;
    private CourseRecommendedBean courseBean;
    private List<HomeTemplateItemBean> list;

    public TeacherInfoRecommendedBean getTeacherBean() {
        return teacherBean;
    }

    public CourseRecommendedBean getCourseBean() {
        return courseBean;
    }

    /**
     * Counts template items only: 0 before parsing or when no type 5 section arrived.
     */
    public int size() {
        return list == null ? 0 : list.size();
    }

    public List<HomeTemplateItemBean> getTemplateList() {
        return list;
    }

    @Override
    public void parseRes(JSONObject jobj) throws JSONException {
        if (jobj == null) return;
        JSONArray jsonArr = jobj.optJSONArray("list");
        if (jsonArr == null) return;
        JSONObject jo;
        int size = jsonArr.length();
        // Type 4 fills the teacher bean and type 6 the course bean from the whole element, while
        // type 5 reads its nested list string as template items. Other types are ignored, and a
        // repeated type overwrites the earlier value.
        for (int i = 0; i < size; i++) {
            jo = jsonArr.optJSONObject(i);
            int type = jo.optInt("type", 0);
            if (type == 4) {
                teacherBean = JSON.parseObject(jo.toString(), TeacherInfoRecommendedBean.class);
            } else if (type == 5) {
                list = JSON.parseArray(jo.optString("list"), HomeTemplateItemBean.class);
            } else if (type == 6) {
                courseBean = JSON.parseObject(jo.toString(), CourseRecommendedBean.class);
            }
        }
    }
}
