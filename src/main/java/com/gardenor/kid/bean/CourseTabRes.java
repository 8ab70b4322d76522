/*
 * Parses the course tab response into a reminder message, banner and quick-category ad lists, one
 * operation image and a list of course cards. Banners, categories and cards are built only when
 * their arrays have entries, so each list stays null otherwise. Each card goes through
 * CourseTabItemBean.parse, which reads "type" and fills only the field group for that type. Video
 * entries are tagged with their parent type and position, and lesson cards turn second-based
 * timestamps into milliseconds.
 */
package com.gardenor.kid.bean;

import android.text.TextUtils;

import com.gardenor.kid.util.DateUtils;
import com.gardenor.network.parser.JsonParseable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseTabRes implements JsonParseable {
    public String remindMsg;
    /**
     * 课程管家banner
     */
    public List<AdExtendBean> banners;
    /**
     * 快捷分类
     */
    public List<AdExtendBean> categorys;
    /**
     * 运营位
     */
    public OperationImgBean events;
    /**
     * 课程信息列表
     */
    public List<CourseTabItemBean> courseInfoList;

    @Override
    public void parseRes(JSONObject obj) throws JSONException {
        remindMsg = obj.optString("remindMsg");
        // Banner keys map onto AdExtendBean: newPic becomes pic, snsTitle becomes shareTitle and
        // snsPic becomes sharePic.
        JSONArray ja = obj.optJSONArray("banners");
        int len = ja == null ? 0 : ja.length();
        for (int i = 0; i < len; i++) {
            if (banners == null) {
                banners = new ArrayList<AdExtendBean>();
            }
            JSONObject jo = ja.optJSONObject(i);
            AdExtendBean ad = new AdExtendBean();
            ad.id = jo.optString("id");
            ad.title = jo.optString("title");
            ad.link = jo.optString("link");
            ad.pic = jo.optString("newPic");
            ad.shareTitle = jo.optString("snsTitle");
            ad.sharePic = jo.optString("snsPic");
            banners.add(ad);
        }

        // Categories reuse AdExtendBean with other keys: name becomes title, image becomes pic and
        // url becomes link. id is not set.
        ja = obj.optJSONArray("categorys");
        len = ja == null ? 0 : ja.length();
        for (int i = 0; i < len; i++) {
            if (categorys == null) {
                categorys = new ArrayList<AdExtendBean>();
            }
            JSONObject jo = ja.optJSONObject(i);
            AdExtendBean ad = new AdExtendBean();
            ad.title = jo.optString("name");
            ad.pic = jo.optString("image");
            ad.link = jo.optString("url");
            categorys.add(ad);
        }

        // events is created only when the response has an events object and stays null otherwise.
        JSONObject jo = obj.optJSONObject("events");
        if (jo != null) {
            events = new OperationImgBean();
            events.id = jo.optString("id");
            events.title = jo.optString("title");
            events.link = jo.optString("link");
            events.pic = jo.optString("pic");
            events.shareTitle = jo.optString("shareTitle");
            events.sharePic = jo.optString("sharePic");
        }

        // Cards come from the "list" key. CourseTabItemBean.parse calls methods on its argument,
        // so each element is expected to be a JSON object.
        ja = obj.optJSONArray("list");
        len = ja == null ? 0 : ja.length();
        for (int i = 0; i < len; i++) {
            if (courseInfoList == null) {
                courseInfoList = new ArrayList<CourseTabItemBean>();
            }
            JSONObject joo = ja.optJSONObject(i);
            CourseTabItemBean courseInfo = CourseTabItemBean.parse(joo);
            courseInfoList.add(courseInfo);
        }
    }

    /**
     * One bean serves every card type. Only the fields of the card's type are filled, and the rest
     * keep Java defaults or their initializers.
     */
    public static class CourseTabItemBean implements Serializable {
        /**
         * Kept for all types except 6, 7 and 8. For those it is overwritten by optString, which
         * yields "" when the key is missing.
         */
        public String clientType = "51talkac";
        public long appointId;
        public String startTime;
        public String endTime;
        public int teaId;
        public String teaName;
        public String teaPic;
        public int canUseAppInClass;
        public String isBuy;
        public String classTool;
        public String classStatus;
        public String courseNameUnit;
        public String courseNameTop;
        public String courseName;
        public int bbsIsVideo;
        public String courseId;
        public int lessonType;
        public String lessonText;
        public String classStatusText;
        public int tag;

        public String courseUrl;
        public List<Course1v1DetailBean.CourseUrlBean> courseUrlList; // 课件url
        public int newStyle;
        public String courseCover;

        public String tea_type;
        public List<ButtonBean> newButtons;

        public long serviceTime;
        public int type;
        public long startTimestamp;
        public long endTimestamp;
        public String saleUrl;

        public String title;
        public String desc;
        public int evaluateCount;
        public List<ClassVideoBean> classVideo;

        public String name;

        public String level, levelText, url;

        public String text;

        /**
         * Dispatches on "type". An unlisted type returns a bean with only type set.
         */
        public static CourseTabItemBean parse(JSONObject jo) {
            CourseTabItemBean cb = new CourseTabItemBean();
            cb.type = jo.optInt("type");
            switch (cb.type) {
                case 1:
                    cb.title = jo.optString("title");
                    cb.desc = jo.optString("desc");
                    cb.evaluateCount = jo.optInt("evaluateCount");
                    cb.classVideo = parseClassVideo(jo);
                    break;
                // Types 2 and 10 share the lesson fields: appointment, teacher, course names,
                // buttons and timestamps.
                case 2:
                case 10:
                    cb.appointId = jo.optLong("appointId");
                    cb.startTime = jo.optString("startTime");
                    cb.endTime = jo.optString("endTime");
                    cb.teaId = jo.optInt("teaId");
                    cb.teaName = jo.optString("teaName");
                    cb.teaPic = jo.optString("teaPic");
                    cb.canUseAppInClass = jo.optInt("canUseAppInClass");
                    cb.isBuy = jo.optString("isBuy");
                    cb.classTool = jo.optString("classTool");
                    cb.classStatus = jo.optString("classStauts");
                    cb.courseNameUnit = jo.optString("courseNameUnit");
                    cb.courseNameTop = jo.optString("courseNameTop");
                    cb.courseName = jo.optString("courseName");
                    cb.bbsIsVideo = jo.optInt("bbsIsVideo");
                    cb.courseId = jo.optString("courseId");
                    cb.lessonType = jo.optInt("lessonType");
                    cb.lessonText = jo.optString("lessonText");
                    cb.classStatusText = jo.optString("classStautsText");
                    cb.tag = jo.optInt("tag");
                    cb.courseUrl = jo.optString("courseUrl");
                    // parsePdfUrls looks for a courseUrlList array inside the object stored under
                    // this same key. If the value is missing or is not an object, optJSONObject
                    // gives null and the list is null.
                    cb.courseUrlList = Course1v1DetailBean.CourseUrlBean.parsePdfUrls(jo.optJSONObject("courseUrlList"));
                    cb.newStyle = jo.optInt("newStyle");
                    cb.courseCover = jo.optString("courseCover");
                    cb.tea_type = jo.optString("tea_type");
                    // newButtons stays null when the array is missing or empty.
                    JSONArray array = jo.optJSONArray("newButtons");
                    int len = array == null ? 0 : array.length();
                    for (int i = 0; i < len; i++) {
                        if (cb.newButtons == null) {
                            cb.newButtons = new ArrayList<ButtonBean>();
                        }
                        JSONObject joo = array.optJSONObject(i);
                        ButtonBean bb = ButtonBean.parse(joo);
                        if (bb != null) {
                            cb.newButtons.add(bb);
                        }
                    }
                    // Seconds become milliseconds. Unlike the start and end times, serviceTime has
                    // no fallback and stays 0 when missing.
                    cb.serviceTime = jo.optLong("serviceTime", 0) * 1000;
                    cb.startTimestamp = jo.optLong("startTimestamp", 0) * 1000;
                    // The string fallback runs only when startTime is non-empty. A failed parse
                    // leaves 0.
                    if (cb.startTimestamp == 0 && !TextUtils.isEmpty(cb.startTime)) {
                        Date date = DateUtils.parseDate(cb.startTime);
                        if (date != null) {
                            cb.startTimestamp = date.getTime();
                        }
                    }
                    cb.endTimestamp = jo.optLong("endTimestamp", 0) * 1000;
                    if (cb.endTimestamp == 0 && !TextUtils.isEmpty(cb.endTime)) {
                        Date date = DateUtils.parseDate(cb.endTime);
                        if (date != null) {
                            cb.endTimestamp = date.getTime();
                        }
                    }
                    break;
                // Types 3, 11 and 12 carry a name and a video list.
                case 3:
                case 11:
                case 12:
                    cb.name = jo.optString("name");
                    cb.classVideo = parseClassVideo(jo);
                    break;
                case 4:
                    cb.level = jo.optString("level");
                    cb.levelText = jo.optString("levelText");
                    cb.url = jo.optString("url");
                    break;
                case 5:
                    cb.name = jo.optString("name");
                    break;
                // Types 6, 7 and 8 are the only ones that replace clientType.
                case 6:
                case 7:
                case 8:
                    cb.name = jo.optString("name");
                    cb.text = jo.optString("text");
                    cb.clientType = jo.optString("clientType");
                    cb.url = jo.optString("url");
                    break;
            }
            return cb;
        }

        /**
         * Null array elements are skipped. Each kept video gets the card's type as parentType and
         * its position in the JSON array as index, so [obj, null, obj] gives indices 0 and 2. The
         * result is null when no video is kept.
         */
        private static List<ClassVideoBean> parseClassVideo(JSONObject jo) {
            List<ClassVideoBean> classVideo = null;
            JSONArray array = jo.optJSONArray("classVideo");
            int len = array == null ? 0 : array.length();
            for (int i = 0; i < len; i++) {
                if (classVideo == null) {
                    classVideo = new ArrayList<ClassVideoBean>();
                }
                JSONObject joo = array.optJSONObject(i);
                ClassVideoBean cb = ClassVideoBean.parse(joo);
                if (cb != null) {
                    cb.parentType = jo.optInt("type");
                    cb.index = i;
                    classVideo.add(cb);
                }
            }
            return classVideo;
        }

        /**
         * Returns null when courseUrlList is null or empty. Otherwise it returns the non-empty url
         * values, which may be an empty list if every url is empty.
         */
        public List<String> getPdfUrls() {
            List<String> urls = null;
            int len = courseUrlList == null ? 0 : courseUrlList.size();
            for (int i = 0; i < len; i++) {
                if (urls == null) {
                    urls = new ArrayList<>();
                }
                String item = courseUrlList.get(i).url;
                if (!TextUtils.isEmpty(item)) {
                    urls.add(item);
                }
            }
            return urls;
        }

        /**
         * parentType and index are not in the JSON; parseClassVideo sets them after parsing.
         */
        public static class ClassVideoBean implements Serializable {
            public String ccId;
            public int type;
            public String videoUrl;
            public String videoHeadPic;
            public String h5Url;
            public String imgUrl;
            public String videoName;

            public int parentType;
            public int index;

            /**
             * A null object returns null, which parseClassVideo uses to skip the entry.
             */
            public static ClassVideoBean parse(JSONObject jo) {
                if (jo == null) {
                    return null;
                }
                ClassVideoBean cb = new ClassVideoBean();
                cb.ccId = jo.optString("ccId");
                cb.type = jo.optInt("type");
                cb.videoHeadPic = jo.optString("videoHeadPic");
                cb.h5Url = jo.optString("h5Url");
                cb.imgUrl = jo.optString("imgUrl");
                cb.videoName = jo.optString("videoName");
                cb.videoUrl = jo.optString("videoUrl");
                return cb;
            }
        }

        public static class ButtonBean implements Serializable {
            public String buttonName;
            public String buttonUrl;
            public String buttonType;
            public String playBackText;
            public String buttonDesc;
            public String homeWorkId;
            public String packageUrl;
            public int newClassRoom;

            /**
             * joo must be non-null, since every field is read from it directly. Missing keys give
             * "" or 0.
             */
            public static ButtonBean parse(JSONObject joo) {
                ButtonBean bb = new ButtonBean();
                bb.buttonName = joo.optString("buttonName");
                bb.buttonUrl = joo.optString("buttonUrl");
                bb.buttonType = joo.optString("buttonType");
                bb.playBackText = joo.optString("playBackText");
                bb.buttonDesc = joo.optString("buttonDesc");
                bb.homeWorkId = joo.optString("homeWorkId");
                bb.packageUrl = joo.optString("packageUrl");
                bb.newClassRoom = joo.optInt("newClassRoom");
                return bb;
            }
        }
    }
}
