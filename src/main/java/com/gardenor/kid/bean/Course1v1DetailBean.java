/*
 * Parses a lesson-detail JSON response into the fields of this bean and of its parent,
 * LookLessonInfoBean. parseRes runs top to bottom. It copies scalar fields and fills lists only
 * when their arrays have entries. It also builds nested beans for preview video, preview/work
 * tasks, course files and H5 CDNs, and picks the lookBack and wonderful menu items. Timestamps
 * arrive in seconds and are stored in milliseconds, with a fallback to parsing the date strings.
 * The lessonType "11" override runs last so that it replaces values set earlier. getPdfUrls then
 * reads courseUrlList to produce the non-empty file URLs.
 */
package com.gardenor.kid.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.gardenor.common.utils.NumberUtils;
import com.gardenor.kid.util.DateUtils;
import com.gardenor.network.parser.JsonParseable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上课详情
 */
public class Course1v1DetailBean extends LookLessonInfoBean implements JsonParseable, Serializable {
    public static final int NOT_DISPLAY = 0;// 不显示
    public static final int DISPLAY = 1;    // 显示
    public static final int NOT_FINISHED = 2;  // 未完成
    public static final int FINISHED = 1;  // 已完成
    public List<CourseUrlBean> courseUrlList; // 课件url
    /**
     * Starts at NOT_DISPLAY; parseRes overwrites it from "isFinish", and optInt's fallback of 0
     * equals NOT_DISPLAY, so a missing key keeps that meaning.
     */
    public int isFinish = NOT_DISPLAY;
    public PreviewVideoBean previewVideo;
    public PreviewWorkBean preview;
    public PreviewWorkBean work;
    public int accompanyStatus;
    public int timeout;
    public int attendDetailStatus;
    public RecordItem recordItemLookback;
    public RecordItem recordItemWonderful;

    @Override
    public void parseRes(JSONObject obj) throws JSONException {
        appointId = obj.optString("appointId", "");
        courseTopName = obj.optString("courseTopName", "");
        courseSubName = obj.optString("courseSubName", "");
        courseName = obj.optString("courseName", "");
        appointType = obj.optInt("appointType", 0);
        courseUrl = obj.optString("courseUrl", "");
        homeWorkPdf = obj.optString("homeWorkPdf", "");
        startTime = obj.optString("starTime", "");
        endTime = obj.optString("endTime", "");
        teachType = obj.optString("teachType", "");
        // The text is kept as received. The number is parsed with -1F passed as the fallback, and
        // "1" is the text used when the key is missing.
        cancelTimeTxt = obj.optString("cancelLessonTime", "1");
        cancelTime = NumberUtils.parseFloat(cancelTimeTxt, -1F);
        teaId = obj.optString("teaId", "");
        teachTypeId = obj.optString("teachTypeId", "");
        teachName = obj.optString("teachName", "");
        teachPic = obj.optString("teachPic", "");
        isPreview = obj.optString("isPreview", "");
        isAc = obj.optString("isAc", "");
        isGrading = obj.optString("isGrading", "");
        isEvaluate = obj.optString("isEvaluate", "");
        usePoint = obj.optString("usePoint", "");
        isSale = obj.optString("isSale", "");
        absent = obj.optString("absent", "");
        isEvAailable = obj.optString("commentEntry", "n");
        isCancelClass = obj.optString("cancelMsg", "");
        isNewGrading = obj.optString("isNewGrading", "");
        isRelation = obj.optString("isRelation", "");
        courseJcType = obj.optString("courseTopType", "zx");
        courseTopId = obj.optString("courseTopId", "");
        courseSubId = obj.optString("courseSubId", "");
        courseId = obj.optString("courseId", "");
        teaQQ = obj.optString("teaQQ", "");
        teaSkype = obj.optString("teaSkype", "");
        isCanModfiyTextBook = obj.optString("isEditCourse", "");
        isCanModfiyClassType = obj.optString("isEditTeachType", "");
        isPhone = obj.optString("isPhone", "");
        canUserAppInClass = obj.optString("canUserAppInClass", "");
        chatHistoryUrl = obj.optString("chatUrl", ""); // 解析聊天记录的url
        cancelCourseNotify = obj.optString("cancelCourseNotify", "");

        // voiceUrl is filled only when hasVoice is exactly "y". The list is created on the first
        // element, so it stays null for "n", for a missing array or for an empty array.
        String hasVoiceTmp = obj.optString("hasVoice", "n");
        if (TextUtils.equals(hasVoiceTmp, "y")) {
            JSONArray jsonVoiceArr = obj.optJSONArray("voiceUrl");
            if (jsonVoiceArr != null) {
                int len = jsonVoiceArr.length();
                for (int i = 0; i < len; i++) {
                    if (voiceUrl == null) {
                        voiceUrl = new ArrayList<String>(len);
                    }
                    voiceUrl.add(jsonVoiceArr.getString(i));
                }
            }
        }
        hasVoice = hasVoiceTmp;
        bbsIsVideo = obj.optInt("bbsIsVideo");
        consumeText = obj.optString("costText", "");

        // 录课区
        int mp3size = 0;
        // mp3s becomes audioUrl. As with voiceUrl, the list is created lazily and stays null when
        // the array is missing or empty.
        JSONArray jsonMp3 = obj.optJSONArray("mp3s");
        if (jsonMp3 == null) {
            mp3size = 0;
        } else {
            mp3size = jsonMp3.length();
        }
        for (int j = 0; j < mp3size; j++) {
            if (audioUrl == null) {
                audioUrl = new ArrayList<String>(mp3size);
            }
            audioUrl.add(jsonMp3.optString(j));
        }

        // 主预习任务完成状态
        previewCompleteStatus = obj.optInt("previewCompleteStatus", 0);
        // 是否有随堂练习
        isHaveExercise = obj.optInt("isHaveExercise", 0);
        // 随堂练习完成状态
        if (isHaveExercise == 0) {
            // With no in-class exercise the status is forced to 1, so the exercise reads as
            // completed whatever the response says. For example, isHaveExercise 0 with
            // exerciseCompleteStatus 0 in the JSON still yields 1.
            exerciseCompleteStatus = 1;
        } else {
            exerciseCompleteStatus = obj.optInt("exerciseCompleteStatus", 0);
        }
        isHaveWork = obj.optInt("isHaveWork", 0);
        // Same rule as the exercise: no homework (isHaveWork 0) means workCompleteStatus is set to
        // 1 without reading the response.
        if (isHaveWork == 0) {
            workCompleteStatus = 1;
        } else {
            workCompleteStatus = obj.optInt("workCompleteStatus", 0);
        }
        // 评价阅读状态
        evaReadStatus = obj.optInt("isReadEvaluate", 0);
        // 是否可以上传作业
        isCanUpHomeWork = obj.optInt("isCanUpHomeWork", 0);
        // The whole menus array is bound to RecordItem objects by fastjson's JSON.parseArray. An
        // empty or missing array leaves menus untouched.
        JSONArray menuCanShowArr = obj.optJSONArray("menus");
        if (menuCanShowArr != null && menuCanShowArr.length() > 0) {
            menus = JSON.parseArray(menuCanShowArr.toString(), RecordItem.class);
        }

        // A second pass over the same array builds RecordItem objects by hand, but keeps only
        // those with type lookBack or wonderful. If a type repeats, the later entry wins; other
        // types are dropped in this pass.
        JSONArray menusArr = obj.optJSONArray("menus");
        int count = menusArr == null ? 0 : menusArr.length();
        for (int i = 0; i < count; i++) {
            JSONObject menusObj = menusArr.optJSONObject(i);
            RecordItem info = new RecordItem();
            info.type = menusObj.optString("type");
            info.isShow = menusObj.optInt("isShow");
            info.clickTip = menusObj.optString("clickTip");
            info.text = menusObj.optString("text");
            info.status = menusObj.optInt("status");
            info.statusText = menusObj.optString("statusText");

            // multiVideoUrl stays null unless the menu entry has at least one URL.
            JSONArray multiVideoUrlArr = menusObj.optJSONArray("multiVideoUrl");
            int vuCount = (multiVideoUrlArr == null ? 0 : multiVideoUrlArr.length());
            for (int j = 0; j < vuCount; j++) {
                if (info.multiVideoUrl == null) {
                    info.multiVideoUrl = new ArrayList<String>();
                }
                info.multiVideoUrl.add(multiVideoUrlArr.optString(j));
            }
            if (TextUtils.equals(info.type, "lookBack")) {
                recordItemLookback = info;
            } else if (TextUtils.equals(info.type, "wonderful")) {
                recordItemWonderful = info;
            }
        }

        // 视频分享
        lessonType = obj.optString("lessonType");
        // videoShare is created only when the response has a videoShare object; otherwise it keeps
        // its previous value.
        JSONObject shareObj = obj.optJSONObject("videoShare");
        if (shareObj != null) {
            videoShare = new VideoShare();
            videoShare.content = shareObj.optString("content", "");
            videoShare.title = shareObj.optString("title", "");
            videoShare.url = shareObj.optString("url", "");
            videoShare.pic = shareObj.optString("pic", "");
        }
        babyShare = obj.optInt("babyShare", 0);
        isFinish = obj.optInt("isFinish");
        newStyle = obj.optInt("newStyle", 0);


        JSONObject previewVideoJO = obj.optJSONObject("previewVideo");
        if (previewVideoJO != null) {
            previewVideo = new PreviewVideoBean();
            previewVideo.cover = previewVideoJO.optString("cover");
            previewVideo.ccid = previewVideoJO.optString("ccid");
            previewVideo.url = previewVideoJO.optString("url");
        }

        // PreviewWorkBean.parse always returns an object, so preview and work are non-null after
        // parsing, holding defaults when the key is absent.
        preview = PreviewWorkBean.parse(obj.optJSONObject("preview"));
        work = PreviewWorkBean.parse(obj.optJSONObject("work"));

        // courseUrlList here is read directly as an array of {name, url} objects. It stays null
        // when the array is missing or empty, which makes getPdfUrls return null.
        JSONArray ja = obj.optJSONArray("courseUrlList");
        int len3 = ja == null ? 0 : ja.length();
        for (int i = 0; i < len3; i++) {
            if (courseUrlList == null) {
                courseUrlList = new ArrayList<CourseUrlBean>();
            }
            JSONObject jo = ja.optJSONObject(i);
            CourseUrlBean courseUrl = new CourseUrlBean();
            courseUrl.name = jo.optString("name");
            courseUrl.url = jo.optString("url");
            courseUrlList.add(courseUrl);
        }
        accompanyStatus = obj.optInt("accompanyStatus", 0);

        /**
         * 新课堂的数据
         */
        newClassRoom = obj.optInt("newClassRoom", 0);
        // These fields fall back to non-zero values when missing: blitz 1, teaType 2, sdkType 8
        // and textType 2.
        blitz = obj.optInt("blitz", 1);
        upgradeInfo = obj.optString("upgradeInfo", "");
        apkDownLoadUrl = obj.optString("apkDownLoadUrl", "");
        isVC = obj.optInt("is_vc", 0);
        teaType = obj.optInt("teaType", 2);
        lessonId = obj.optString("lessonId", "");
        bookId = obj.optString("bookId", "");
        classId = obj.optString("classId", "");
        roomId = obj.optString("roomId", "");
        title = obj.optString("title", "");
        courseH5Source = obj.optString("courseH5Source", "");
        objCourseAllInfo = obj.optString("objCourseAllInfo", "");
        courseStyle = obj.optInt("courseStyle", 0);
        courseType = obj.optInt("courseType", 0);
        h5PageCount = obj.optInt("h5PageCount", 0);
        controller = obj.optString("controller", "");
        sdkType = obj.optInt("sdkType", 8);
        textType = obj.optInt("textType", 2);
        JSONArray h5CdnArr = obj.optJSONArray("h5Cdn");
        int h5CdnLen = h5CdnArr == null ? 0 : h5CdnArr.length();
        for (int i = 0; i < h5CdnLen; i++) {
            if (H5Cdn == null) {
                H5Cdn = new ArrayList<Cdn>();
            }
            JSONObject jo = h5CdnArr.optJSONObject(i);
            Cdn cdn = new Cdn();
            cdn.controller = jo.optString("controller");
            cdn.courseH5Source = jo.optString("courseH5Source");
            cdn.name = jo.optString("name");
            cdn.host = jo.optString("host");
            H5Cdn.add(cdn);
        }
        upgradeInfo = obj.optString("upgradeInfo", "");
        apkDownLoadUrl = obj.optString("apkDownLoadUrl", "");
        attendDetailStatus = obj.optInt("attendDetailStatus", 0);
        // The server sends seconds and the value is stored in milliseconds, e.g. 1000 becomes
        // 1000000. A missing or zero value falls back to the device clock.
        serviceTime = obj.optLong("serviceTime", 0) * 1000;
        if (serviceTime == 0) {
            serviceTime = System.currentTimeMillis();
        }
        // A missing or zero startTimestamp is rebuilt from the startTime string (read from key
        // "starTime"). If DateUtils.parseDate returns null it stays 0.
        startTimestamp = obj.optLong("startTimestamp", 0) * 1000;
        if (startTimestamp == 0) {
            Date date = DateUtils.parseDate(startTime);
            if (date != null) {
                startTimestamp = date.getTime();
            }
        }
        // Same fallback as startTimestamp, using endTime; it stays 0 when the string cannot be
        // parsed.
        endTimestamp = obj.optLong("endTimestamp", 0) * 1000;
        if (endTimestamp == 0) {
            Date date = DateUtils.parseDate(endTime);
            if (date != null) {
                endTimestamp = date.getTime();
            }
        }
        isSupportH5 = obj.optInt("is_h5", 0);
        star = obj.optInt("star", 0);
        timeout = obj.optInt("timeout", 0);

        // This check comes after the menus loop and the courseTopName assignment, so clearing
        // recordItemWonderful and replacing the name override what was parsed above.
        if (TextUtils.equals(lessonType, "11")) {
            // lessonType为11时用lessonName作为课程名，并去掉wonderful条目
            courseTopName = obj.optString("lessonName");
            recordItemWonderful = null;
        }
    }

    /**
     * Returns null when courseUrlList is null. Otherwise it returns a list of the non-empty url
     * values in order: entries "a.pdf" and "" give ["a.pdf"], and an all-empty list gives [].
     */
    public List<String> getPdfUrls() {
        List<String> urls = null;
        if (courseUrlList != null) {
            if (urls == null) {
                urls = new ArrayList<String>();
            }
            int size = courseUrlList.size();
            for (int i = 0; i < size; i++) {
                CourseUrlBean bean = courseUrlList.get(i);
                String item = bean.url;
                if (!TextUtils.isEmpty(item)) {
                    urls.add(item);
                }
            }
        }
        return urls;
    }

    /**
     * Filled only when the response has a previewVideo object; otherwise the field holding it
     * stays null.
     */
    public static class PreviewVideoBean implements Serializable {
        public String cover;
        public String ccid;
        public String url;
    }

    public static class PreviewWorkBean implements Serializable {
        public int show = 0;
        public int status = 0;
        public String credit;
        public String desc;
        /**
         * 作业Id
         */
        public String homeWorkId;
        /**
         * url地址
         */
        public String packageUrl;
        /**
         * 是否可点击
         */
        public int click = 0;
        /**
         * The initializer 1 survives only when parse receives null. A present object without
         * "isOld" sets it to 0 through optInt's explicit fallback.
         */
        public int isOld = 1;

        /**
         * Null input yields a bean with show 0, status 0, click 0, isOld 1 and null strings. A
         * present object makes credit default to "0/0" and the other strings default to "".
         */
        public static PreviewWorkBean parse(JSONObject ja) {
            PreviewWorkBean previewWorkBean = new PreviewWorkBean();
            if (ja != null) {
                previewWorkBean.show = ja.optInt("show");
                previewWorkBean.status = ja.optInt("status");
                previewWorkBean.credit = ja.optString("credit", "0/0");
                previewWorkBean.desc = ja.optString("desc", "");
                previewWorkBean.homeWorkId = ja.optString("homeWorkId", "");
                previewWorkBean.packageUrl = ja.optString("packageUrl", "");
                previewWorkBean.click = ja.optInt("click", 0);
                previewWorkBean.isOld = ja.optInt("isOld", 0);
            }
            return previewWorkBean;
        }
    }

    public static class CourseUrlBean implements Serializable {
        public String name;
        public String url;

        /**
         * Expects an object that holds a "courseUrlList" array. Returns null when obj or the array
         * is missing, but an empty list when the array has no entries.
         */
        public static List<CourseUrlBean> parsePdfUrls(JSONObject obj) {
            List<CourseUrlBean> courseUrlList = null;
            if (obj != null) {
                JSONArray ja = obj.optJSONArray("courseUrlList");
                if (ja != null) {
                    if (courseUrlList == null) {
                        courseUrlList = new ArrayList<CourseUrlBean>();
                    }
                    int len = ja.length();
                    for (int i = 0; i < len; i++) {
                        JSONObject jo = ja.optJSONObject(i);
                        CourseUrlBean courseUrl = new CourseUrlBean();
                        courseUrl.name = jo.optString("name");
                        courseUrl.url = jo.optString("url");
                        courseUrlList.add(courseUrl);
                    }
                }
            }
            return courseUrlList;
        }

        /**
         * Same filtering as the instance getPdfUrls, but over a list passed in: null gives null,
         * and otherwise only non-empty url values are kept.
         */
        public static List<String> getPdfUrls(List<CourseUrlBean> courseUrlList) {
            List<String> urls = null;
            if (courseUrlList != null) {
                if (urls == null) {
                    urls = new ArrayList<String>();
                }
                int size = courseUrlList.size();
                for (int i = 0; i < size; i++) {
                    CourseUrlBean bean = courseUrlList.get(i);
                    String item = bean.url;
                    if (!TextUtils.isEmpty(item)) {
                        urls.add(item);
                    }
                }
            }
            return urls;
        }
    }
}
