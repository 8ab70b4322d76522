package com.gardenor.youthclass.substitute.data;

import android.text.TextUtils;

import java.io.Serializable;

import app.classroom.AppState;

import org.json.JSONException;
import org.json.JSONObject;

import com.gardenor.basiclib.network.resp.BizResult;
import com.gardenor.ac.youth.substitute.data.SubstituteTeaInfoBean;

/**
 * Result of the substitute-teacher query. It is Serializable so the fragment can read it back from
 * its Bundle under EXTRA_DATA.
 */
public class SubstituteBean implements BizResult, Serializable {

    private static final String POINT_1V2 = "point1v2";
    private static final String POINT = "point";
    private static final String CLASS_TIME = "na_pri";

    public static final int STATUR_UNKNOW = 0; //不用显示弹窗
    public static final int STATUR_SUC = 1;    //已找到代课老师
    public static final int STATUR_CONFORM = 2;     //需确认是否允许代课
    public static final int STATUR_FAIL = 3;   //没有代课老师

    /**
     * Compared with costType. A monthly plan gets a one-day extension, while any other cost type
     * is refunded as costTypeText.
     */
    public static final String MONTH = "month";//包月

    public String appointId;    //	预约id号
    public int status;     //	弹窗状态
    private int costNum;
    public String costType;    //	费用类型
    public String costTypeText; //	费用类型对应文字
    public int lessonType;//课程类型
    public String substituteTips;//默认允许代课文案
    public SubstituteTeaInfoBean originalTeaInfo;    //	原老师信息
    public SubstituteTeaInfoBean nowTeaInfo;    //	现老师信息

    /**
     * 是否需要重启教室
     */
    public boolean needRestartClass() {

        String endTeaId = AppState.teacherId;
        // A missing nowTeaInfo counts as an empty id, so this returns true whenever AppState.teacherId
        // is not empty.
        String nowTeaId = nowTeaInfo == null ? "" : nowTeaInfo.teaId;
        return !TextUtils.equals(endTeaId, nowTeaId);
    }

    @Override
    public void parseRes(JSONObject jsonObject) throws JSONException {

        // optInt falls back to 0, so a reply without status is treated as STATUR_UNKNOW.
        status = jsonObject.optInt("status");
        costNum = jsonObject.optInt("costNum");
        costType = jsonObject.optString("costType");
        costTypeText = jsonObject.optString("costTypeText");

        JSONObject data = jsonObject.optJSONObject("substituteData");
        // Without substituteData both teacher infos stay null, and the fragment then falls back to
        // AppState.teacherName.
        if (data != null) {
            originalTeaInfo = SubstituteTeaInfoBean.parse(data.optJSONObject("originalTeaInfo"));
            nowTeaInfo = SubstituteTeaInfoBean.parse(data.optJSONObject("nowTeaInfo"));
        }
        // An absent value becomes empty, which hides the default-allow row in the dialog.
        substituteTips = jsonObject.optString("substituteTips", "");
    }

}
