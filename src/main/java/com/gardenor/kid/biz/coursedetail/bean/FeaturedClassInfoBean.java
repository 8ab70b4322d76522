/*
 * Fills a BaseCMInfo-based lesson record from server JSON. parseRes runs parseBaseCmInfo and then
 * sets lessonType, defaulting to 5. parseBaseCmInfo writes both this class's fields and inherited
 * ones such as courseID, appointId and teaID. It maps server keys onto differently named fields,
 * for example courseName into courseNameTop, lessonName into courseNameLesson, pdfUrl into
 * exerciseUrl and lessonPdfUrl into courseUrl.
 */
package com.gardenor.kid.biz.coursedetail.bean;

import android.text.TextUtils;

import com.gardenor.basiclib.network.resp.ResponseParser;
import com.gardenor.basiclib.bean.BaseCMInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeaturedClassInfoBean extends BaseCMInfo implements ResponseParser {

    public boolean hasVideo = false;//是否有课中视频
    public String lessonId;// 课节ID
    public String qq;//老师QQ
    public String status; // 课程状态 1预约成功 2 上课中 3已评价 4已取消 -1 过期未评价 0未支付
    public ArrayList<String> voiceUrl;// 录音
    public String videoId;//课视频id
    public String plvideouid; // 保利威视
    public String plvideohash; // 保利威视
    public String isGrading; // 是否需要评测
    public String commentEntry; //查看课程评价 >/置灰  y可以点击 n不可以只显示
    public String chatUrl; // 聊天记录
    public String exerciseUrl; // 课后练习卷
    public String canUseAppInClass; // 是否可以用APP上课
    public String isApply; // 是否可添加关系 y 可以 n 不可以
    public boolean hasAudio = false; //老师是否有语音
    public String absent; // 是否旷课
    public int bbsIsVideo = 0; // 视频手册用户

    @Override
    public void parseBaseCmInfo(JSONObject response) {
        // A null response leaves every field as it was.
        if (response == null)
            return;
        // 课程id相关
        courseID = response.optString("courseId", "");
        lessonId = response.optString("lessonId", "");
        appointId = response.optString("appointId", "");
        roomId = response.optString("roomId", "");

        courseNameTop = response.optString("courseName", "");

        courseNameLesson = response.optString("lessonName", "");

        exerciseUrl = response.optString("pdfUrl", "");
        chatUrl = response.optString("chatUrl", "");
        isGrading = response.optString("isGrading", "");
        canUseAppInClass = response.optString("canUseAppInClass", "");
        commentEntry = response.optString("commentEntry", "");
        // 评测课录音
        String vKey = "audioUrl";
        JSONArray voiceUrlArr = response.optJSONArray(vKey);
        if (voiceUrlArr != null) {
            int vSize = voiceUrlArr.length();
            for (int i = 0; i < vSize; i++) {
                if (voiceUrl == null)
                    voiceUrl = new ArrayList<>(vSize);
                voiceUrl.add(voiceUrlArr.optString(i));
            }
        } else {
            voiceUrl = null;
        }
        // 视频 录音
        isApply = response.optString("isApply", "");
        status = response.optString("status", "");
        videoId = response.optString("videoId", "");
        plvideouid = response.optString("plvideouid", "");
        plvideohash = response.optString("plvideohash", "");
        // True only for the exact text "y"; a missing key reads as "n".
        hasVideo = TextUtils.equals(response.optString("hasVideo", "n"), "y");
        courseUrl = response.optString("lessonPdfUrl", "");
        absent = response.optString("absent", "");
        teaID = response.optString("teacherId", "");
        // Same rule as hasVideo: only "y" gives true.
        hasAudio = response.optString("hasAudio", "n").equals("y") ? true : false;
        teaPic = response.optString("teacherPic", "");
        teaName = response.optString("teacherName", "");
        teacherType = response.optString("teacherType", "");
        qq = response.optString("qq", "");
        // Inherited field read from canUserAppInClass with "0" as default. It is separate from
        // canUseAppInClass, which reads a different key.
        canUserAppInClass = response.optString("canUserAppInClass", "0"); //外教客户端是否可以用APP上课

        courseTimeStart = response.optString("startTime", "");
        courseTimeEnd = response.optString("endTime", "");

        tag = response.optString("tag", "");
        // classTypeId defaults to 13 when missing.
        classTypeId = response.optInt("classTypeId",13);
        //视频手册的用户
        bbsIsVideo = response.optInt("bbsIsVideo");
        consumeText = response.optString("costText", "");
    }

    @Override
    public void parseRes(JSONObject response) throws JSONException {
        parseBaseCmInfo(response);
        // lessonType is inherited and defaults to 5 here.
        lessonType = response.optInt("lessonType", 5);

    }

}
