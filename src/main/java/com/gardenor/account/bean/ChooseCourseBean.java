/*
 * Parses one scheduled lesson from a JSON object into public fields and builds its display date
 * text. parseRes reads the fields and converts the three timestamps from seconds to milliseconds.
 * It then calls getDateTime, which joins the date-and-weekday text from getTextForFutureClass with
 * the start-end range from getTimeForFutureClass. getDateTime reads startTimestamp and
 * endTimestamp, so it has to run after they are set.
 */
package com.gardenor.account.bean;

import com.gardenor.basiclib.common.utils.DateUtils;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import com.gardenor.basiclib.network.resp.BizResult;

public class ChooseCourseBean implements BizResult {
    public String appointId; // 预约id
    public int lessonType; // 课程类型
    public String courseNameLesson; // 课程名称
    public String lessonTypeText; // 课程类型文案
    public String courseNameTop;
    public String courseNameUnit;
    public String teaName; // 老师名字
    public String teaPic; // 老师头像
    public String h5Tag;
    public int supportH5;
    public String absentText; // 缺课状态文本
    public int isEnd;
    public long serviceTime; // 服务器时间
    public long startTimestamp; // 上课时间戳
    public long endTimestamp; // 下课时间戳
    public String courseDateTime; // 课程日期时间，例：04月05日(周三) 16:00-17:00


    public String getDateTime() {
        return String.format("%s %s", getTextForFutureClass(startTimestamp), getTimeForFutureClass(startTimestamp,
                endTimestamp));
    }

    public String getTextForFutureClass(long startTimestamp) {
        String dateTimeStr = "";
        try {
            // If formatting throws, the date part stays empty and the result is just "(weekday)".
            // formatWeekday is called outside the try, so an exception from it reaches the caller.
            dateTimeStr = DateUtils.formatMillis(startTimestamp, "MM月dd日");
        } catch (Exception ex) {
        }
        return String.format(Locale.getDefault(), "%s(%s)", dateTimeStr, DateUtils.formatWeekday(startTimestamp));
    }


    public String getTimeForFutureClass(long startTime, long endTime) {
        String stringBuilder = "";
        try {
            // Built piece by piece, so an exception keeps whatever was already appended: "16:00-"
            // if only the end time fails, or "" if the start fails.
            stringBuilder = stringBuilder + DateUtils.formatMillis(startTime, "HH:mm");
            stringBuilder = stringBuilder + "-";
            stringBuilder = stringBuilder + DateUtils.formatMillis(endTime, "HH:mm");
        } catch (Exception ex) {
        }
        return stringBuilder;
    }

    @Override
    public void parseRes(JSONObject jso) throws JSONException {
        appointId = jso.optString("appointId");
        // lessonType and isEnd fall back to 1 when the key is absent.
        lessonType = jso.optInt("lessonType", 1);
        courseNameLesson = jso.optString("courseNameLesson", "");
        lessonTypeText = jso.optString("lessonTypeText", "");
        courseNameTop = jso.optString("courseNameTop", "");
        courseNameUnit = jso.optString("courseNameUnit", "");
        teaName = jso.optString("teacherName", "");
        teaPic = jso.optString("teacherPic", "");
        // When supportH5Info is missing, h5Tag stays null and supportH5 stays 0.
        JSONObject h5Info = jso.optJSONObject("supportH5Info");
        if (h5Info != null) {
            h5Tag = h5Info.optString("h5Tag", "");
            supportH5 = h5Info.optInt("supportH5");
        }
        absentText = jso.optString("absentText", "");
        isEnd = jso.optInt("isEnd", 1);
        // The server values are multiplied by 1000 to get milliseconds, e.g. 1680681600 becomes
        // 1680681600000. A missing key gives 0, which stays 0.
        serviceTime = jso.optLong("serviceTime") * 1000;
        startTimestamp = jso.optLong("startTimestamp") * 1000;
        endTimestamp = jso.optLong("endTimestamp") * 1000;
        // Must stay after the timestamp lines, because getDateTime formats startTimestamp and
        // endTimestamp.
        courseDateTime = getDateTime();
    }
}
