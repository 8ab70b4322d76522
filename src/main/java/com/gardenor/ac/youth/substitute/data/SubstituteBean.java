/*
 * Holds one substitute-teacher event for a lesson. parseRes fills the status, the cost fields and
 * the original and current teacher from a JSON response. isTeacherChanged compares the current
 * teacher with the classroom teacher id kept in AppState. Being Serializable lets the fragment
 * receive it through a Bundle.
 */
package com.gardenor.ac.youth.substitute.data;

import android.text.TextUtils;

import app.classroom.AppState;
import com.gardenor.basiclib.network.resp.JsonParsable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SubstituteBean implements JsonParsable, Serializable {

    public static final String MONTH_COST_TYPE = "month";

    public static final int TYPE_NONE = 0;
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;
    public static final int TYPE_THIRD = 3;

    public String appointId;
    public int lessonType;
    public int status;
    public String costType;
    public String costTypeText;
    private int costNum;
    public SubstituteTeaInfoBean originalTeaInfo;
    public SubstituteTeaInfoBean nowTeaInfo;

    private static final String POINT_KEY = "point";
    private static final String POINT_1V2_KEY = "point1v2";
    private static final String PRIORITY_KEY = "na_pri";

    @Override
    public void parseRes(JSONObject json) throws JSONException {
        // optInt and optString do not throw on a missing key: absent numbers become 0 and absent
        // strings become empty, so a bare {} parses to status 0. appointId and lessonType are not
        // read here.
        status = json.optInt("status");
        costNum = json.optInt("costNum");
        costType = json.optString("costType");
        costTypeText = json.optString("costTypeText");

        // Without substituteData, both teacher fields keep their prior values, which are null on a
        // fresh bean.
        JSONObject substituteJson = json.optJSONObject("substituteData");
        if (substituteJson != null) {
            originalTeaInfo = SubstituteTeaInfoBean.parse(substituteJson.optJSONObject("originalTeaInfo"));
            nowTeaInfo = SubstituteTeaInfoBean.parse(substituteJson.optJSONObject("nowTeaInfo"));
        }
    }

    /**
     * Returns true when AppState.teacherId differs from the current teacher's id, and a missing
     * nowTeaInfo counts as an empty id. With teacherId "42" and no nowTeaInfo the result is true.
     */
    public boolean isTeacherChanged() {
        String origTeaId = AppState.teacherId;
        String nowTeaId = nowTeaInfo == null ? "" : nowTeaInfo.teaId;
        return !TextUtils.equals(origTeaId, nowTeaId);
    }
}
