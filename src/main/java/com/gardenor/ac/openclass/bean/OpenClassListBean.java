/*
 * Parses one page of a teacher's public-class list. It reads the prompt text and total page count,
 * then the optional teacher info. Each classList entry is turned into a RecommendCourse and
 * appended to the inherited mScheduleCourBeanList.
 */
package com.gardenor.ac.openclass.bean;

import com.gardenor.basiclib.network.resp.ParsableResponse;
import com.gardenor.course.bean.OpenClassBean;
import com.gardenor.course.bean.RecommendCourse;
import com.gardenor.course.bean.ScheduleCourListBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OpenClassListBean extends ScheduleCourListBean implements ParsableResponse {
    public String code;
    public String remindMsg;
    public String desc;
    public String teaId;
    public String teaName;
    public String teaPic;

    @Override
    public void parseRes(JSONObject data) throws JSONException {
        // getString throws when remindMsg is missing, aborting before any list parsing.
        remindMsg = data.getString("remindMsg");
        totalPageNum = data.optInt("totalPage");
        JSONObject teaInfo = data.optJSONObject("teaInfo");
        if (teaInfo != null) {
            teaId = teaInfo.optString("teaId");
            teaName = teaInfo.optString("teaName");
            teaPic = teaInfo.optString("teaPic");
            desc = teaInfo.optString("desc");
        }
        JSONArray jsonArray = data.optJSONArray("classList");
        int jsonLen = jsonArray == null ? 0 : jsonArray.length();
        for (int i = 0; i < jsonLen; i++) {
            // The list is created only when classList has entries. Otherwise the inherited value
            // is left untouched, and existing entries are appended to rather than replaced.
            if (mScheduleCourBeanList == null) {
                mScheduleCourBeanList = new ArrayList<>();
            }
            RecommendCourse course = new RecommendCourse();
            course.parseCourse(jsonArray.getJSONObject(i));
            // isRecommend is cleared before the copy is made. Type 0 entries are stored as
            // OpenClassBean copies, and any other type is stored as the RecommendCourse itself.
            course.isRecommend = 0;
            mScheduleCourBeanList.add(course.type == 0 ? OpenClassBean.copyFrom(course) : course);
        }
    }
}
