/*
 * Parses a teacher's class list. Teacher fields come from teaInfo and the page count goes into the
 * inherited totalPageNum. Each classList entry goes into the inherited schedule list: entries of
 * type 0 become OpenClassBean copies, and the rest stay RecommendCourse objects.
 */
package com.gardenor.openclass.bean;

import com.gardenor.basiclib.bean.OpenClassBean;
import com.gardenor.basiclib.bean.RecommendCourse;
import com.gardenor.basiclib.bean.ScheduleCourListBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.gardenor.basiclib.network.resp.BizResult;

public class OpenClassListBean extends ScheduleCourListBean implements BizResult {

    public String code;
    public String desc;
    public String teaId;
    public String teaName;
    public String teaPic;
    public String remindMsg;


    @Override
    public void parseRes(JSONObject json) throws JSONException {
        // getString throws JSONException when remindMsg is missing, which aborts the whole parse;
        // the other keys fall back to opt* defaults.
        remindMsg = json.getString("remindMsg");
        totalPageNum = json.optInt("totalPage");
        JSONObject teaInfo = json.optJSONObject("teaInfo");
        if (teaInfo != null) {
            teaId = teaInfo.optString("teaId");
            teaName = teaInfo.optString("teaName");
            teaPic = teaInfo.optString("teaPic");
            desc = teaInfo.optString("desc");
        }
        JSONArray classList = json.optJSONArray("classList");
        int num = classList == null ? 0 : classList.length();
        ScheduleCourBean bean;
        JSONObject jsonObject ;
        RecommendCourse recommendCour;
        for (int i = 0; i < num; i++) {
            // The list is created only once there is at least one entry, and it is never cleared,
            // so repeated parses append to it.
            if (mScheduleCourBeanList == null) {
                mScheduleCourBeanList = new ArrayList<>();
            }
            jsonObject = classList.getJSONObject(i);
            recommendCour = new RecommendCourse();
            bean = recommendCour;
            recommendCour.parseCourse(jsonObject);
            // Set after parseCourse, so every entry from this response ends up 0 whatever the
            // parse left there.
            recommendCour.isRecommend = 0;
            mScheduleCourBeanList.add(recommendCour.type == 0 ? OpenClassBean.copyFrom(recommendCour) : bean);
        }
    }

}
