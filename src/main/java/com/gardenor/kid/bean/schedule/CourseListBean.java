/*
 * Parses the paged schedule home response. On page 1 it resets the lists and reads banners,
 * categories, the evaluation flag, events and isMore, and on every page it parses lessons.
 * Supported lessons accumulate in mOriginDatas across pages, and after each page mListDatas is
 * rebuilt with not-ended lessons first, a divider row, then ended ones, all stamped with the
 * server time. CourseItemBean.parse turns one lesson object into a bean and is also used by the
 * parent's parseRes. Only page 1 clears accumulated data, so pages should be parsed in order
 * starting at 1.
 */
package com.gardenor.kid.bean.schedule;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.gardenor.common.utils.CollectionUtils;
import com.gardenor.kid.bean.AdExtendBean;
import com.gardenor.kid.bean.OpenClassBean;
import com.gardenor.kid.bean.OperationImgBean;
import com.gardenor.kid.bean.ScheduleCourListBean;
import com.gardenor.kid.util.DateUtils;
import com.gardenor.kid.view.AutoScrollViewBanner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Function : JSON解析
 */

public class CourseListBean extends CourseHistoryListBean {

    /**
     * Null when page 1 has no banners, because parseBanner creates its list lazily.
     */
    public List<AutoScrollViewBanner.BannerItem> banners;
    /**
     * Cleared on page 1 and recreated lazily, so it is null until a page-1 response carries at
     * least one category.
     */
    public List<AdExtendBean> categorys;
    /**
     * Kept from the previous page-1 response when the events object is absent.
     */
    public OperationImgBean events;
    /**
     * 是否有未点评内容
     */
    public String Noevaluation;

    /**
     * Every supported lesson from all parsed pages, in response order; only page 1 clears it, and
     * mListDatas is rebuilt from it after each page.
     */
    private List<ScheduleCourListBean.ScheduleCourBean> mOriginDatas = new ArrayList<>();
    /**
     * 直接显示在列表中的数据
     */
    public List<ScheduleCourListBean.ScheduleCourBean> mListDatas = new ArrayList<>();

    private int isMore;

    /**
     * Adds only the static parse factory; the divider builders also instantiate it as a bare
     * marker row.
     */
    public static class CourseItemBean extends ScheduleCourListBean.ScheduleCourBean {

        /**
         * Maps one lesson JSON object to a bean: a few name fields come from keys that depend on
         * lessonType, the rest from shared keys. Type 6 instead returns an OpenClassBean with only
         * a few extra fields set here.
         */
        public static ScheduleCourListBean.ScheduleCourBean parse(JSONObject item) {
            // A missing lessonType becomes -2, which matches no case below, so only the shared
            // fields are filled.
            int lessonType = item.optInt("lessonType", -2);
            ScheduleCourListBean.ScheduleCourBean item2 = new ScheduleCourListBean.ScheduleCourBean();
            // 课程ID
            item2.courseID = item.optString("courseID", "");
            // 统一 课程顶部名称
            item2.courseNameTop = item.optString("courseNameTop", "");

            item2.isVC = item.optInt("is_vc");

            // Cases may overwrite courseNameTop or courseID read above when a type stores them
            // under other keys; unlisted types get no name fields beyond courseNameTop.
            switch (lessonType) {
                case 1: {// 一起玩
                    item2.courseNameLesson = item.optString("courseNameLesson", "");
                    break;
                }
                case 3: {// 一起秀
                    item2.courseNameLesson = item.optString("courseNameLesson", "");
                    break;
                }
                case 8: {// 读书记
                    item2.clickTip = item.optString("clickTip");
                    item2.courseNameLesson = item.optString("lessonName");
                    item2.courseNameTop = item.optString("courseLevel");
                    break;
                }
                case 5: {// 爆米花课
                    item2.courseNameLesson = item.optString("lessonName");
                    item2.courseName = item.optString("courseName");
                    break;
                }
                case 2: {// 我来当老师
                    item2.courseName = item.optString("courseName");
                    break;
                }
                case 9: {
                    item2.courseName = item.optString("courseName", "");
                    item2.courseNameTop = item.optString("courseNameTop", "");
                    break;
                }
                // Returns early, so none of the shared fields below, such as room, times, teacher
                // or timestamps, are set by this method for type 6.
                case 6: {
                    // 公开课由 OpenClassBean 自行解析，只补充以下字段
                    OpenClassBean ssfkItem = new OpenClassBean();
                    ssfkItem.parseHistoryInfo(item);
                    ssfkItem.lessonType = lessonType;
                    ssfkItem.isHaveExercise = item.optString("isHaveExercise");
                    ssfkItem.isHaveLookBack = item.optString("isHaveLookBack");
                    ssfkItem.isEnd = item.optInt("isEnd", 0);
                    ssfkItem.blitz = item.optInt("blitz", 1);
                    ssfkItem.upgradeInfo = item.optString("upgradeInfo", "");
                    return ssfkItem;
                }
                case 7: {// mapp课程
                    item2.courseID = item.optString("id");
                    item2.courseName = item.optString("lessonName");
                    break;
                }
                case 10: {// 魔力制动
                    item2.courseNameTop = item.optString("courseLevel");
                    item2.courseName = item.optString("lessonName");
                    item2.courseNameLesson = item.optString("courseNameLesson", "");
                    break;
                }
                // Prefers lessonName and falls back to courseNameLesson when it is missing or
                // empty.
                case 11: {
                    item2.courseName = item.optString("lessonName", "");
                    if (TextUtils.isEmpty(item2.courseName)) {
                        item2.courseName = item.optString("courseNameLesson", "");
                    }
                    break;
                }
            }

            // When makeClassTypeId returns -1, the response's classTypeId is used instead, and
            // that reads 0 if the key is absent.
            int classTypeId = ScheduleCourListBean.ScheduleCourBean.makeClassTypeId(lessonType);
            item2.classTypeId = classTypeId == -1 ? item.optInt("classTypeId") : classTypeId;

            // 房间ID
            item2.roomId = item.optString("roomId", "");
            // 预约ID
            item2.appointId = item.optString("appointId", "");

            // 结束时间
            item2.courseTimeEnd = item.optString("endTime", "");
            // 开始时间
            item2.courseTimeStart = item.optString("startTime", "");

            // 教材名称
            item2.courseNameUnit = item.optString("courseNameUnit", "");
            // 课程封面
            item2.courseCover = item.optString("courseCover", "");

            item2.costText = item.optString("costText", "");
            item2.costType = item.optString("costType", "");
            item2.teachType = item.optString("teachType", "");
            item2.teachTypeText = item.optString("teachTypeText", "");

            // 老师ID
            item2.teaID = item.optString("teacherID", "");
            // 老师名字
            item2.teaName = item.optString("teacherName", "");
            // 老师照片
            item2.teaPic = item.optString("teacherPic", "");
            // 是否试听课
            item2.isPreview = item.optString("isPreview", "");

            item2.absent = item.optString("absent", "");
            item2.absentText = item.optString("absentText", "");
            item2.bbsIsVideo = item.optInt("bbsIsVideo") == 1;
            item2.canUserAppInClass = item.optString("canUseAppInClass", "");
            item2.commentEntry = item.optString("commentEntry", "n");
            item2.isGrading = item.optString("isGrading", "");

            item2.lessonType = lessonType;
            item2.lessonTypeText = item.optString("lessonTypeText", "");
            item2.isHaveExercise = item.optString("isHaveExercise");
            item2.isHaveLookBack = item.optString("isHaveLookBack");
            // isEnd defaults to 0, which parseCourseList treats as not ended; blitz defaults to 1
            // and teaType to "2".
            item2.isEnd = item.optInt("isEnd", 0);
            item2.blitz = item.optInt("blitz", 1);
            item2.upgradeInfo = item.optString("upgradeInfo", "");
            item2.teaType = item.optString("teaType", "2");

            // The server sends seconds, so they are scaled to milliseconds: 90 becomes 90000. A
            // missing or zero value falls back to parsing startTime with DateUtils; if that is
            // empty or unparsable the timestamp stays 0.
            item2.startTimestamp = item.optLong("startTimestamp", 0) * 1000;
            if (item2.startTimestamp == 0) {
                if (!TextUtils.isEmpty(item2.courseTimeStart)) {
                    Date date = DateUtils.parseDate(item2.courseTimeStart);
                    if (date != null) {
                        item2.startTimestamp = date.getTime();
                    }
                }
            }

            // Same seconds-to-milliseconds rule and text fallback as the start timestamp, using
            // endTime.
            item2.endTimestamp = item.optLong("endTimestamp", 0) * 1000;
            if (item2.endTimestamp == 0) {
                if (!TextUtils.isEmpty(item2.courseTimeEnd)) {
                    Date date = DateUtils.parseDate(item2.courseTimeEnd);
                    if (date != null) {
                        item2.endTimestamp = date.getTime();
                    }
                }
            }


            // 是否购课（free免费体验）
            item2.isBuy = item.optString("isBuy", "free");
            item2.courseDateTime = item2.getDateTime();

            return item2;
        }

    }

    /**
     * Reads the inherited list filled by parseRes, not mListDatas. Returns false when it is null
     * or empty or when any entry has lessonType 9, otherwise true.
     */
    public boolean isHasNotStartCourse() {
        if (CollectionUtils.isEmpty(list)) {
            return false;
        }
        for (ScheduleCourListBean.ScheduleCourBean bean : list) {
            if (bean.lessonType == 9) {
                return false;
            }
        }
        return true;
    }

    /**
     * Parses one page of the response wrapped under "res". currentPage 1 clears both lists and
     * rereads the page-level fields; other pages only add lessons.
     */
    public void parse(JSONObject res, int currentPage) throws JSONException {
        JSONObject resObj = res.optJSONObject("res");
        remindMsg = resObj.optString("remindMsg", "");
        // serviceTime is in seconds; when it is missing or 0 the device clock in milliseconds is
        // used instead.
        long serverTime = resObj.optLong("serviceTime", 0) * 1000;// 服务端时间戳
        if (serverTime == 0) {
            serverTime = System.currentTimeMillis();
        }

        //第一页设置banner
        if (currentPage == 1) {
            // Clearing here is the only reset of accumulated lessons, so a refresh must parse page
            // 1 again.
            mOriginDatas.clear();
            mListDatas.clear();
            banners = parseBanner(resObj);

            JSONArray ads = resObj.optJSONArray("categorys");
            int adNum = ((ads == null) ? 0 : ads.length());
            // Cleared rather than replaced, so a non-null list from an earlier page 1 is reused.
            if (categorys != null)
                categorys.clear();
            for (int i = 0; i < adNum; i++) {
                if (null == categorys)
                    categorys = new ArrayList<>();
                JSONObject obj = ads.optJSONObject(i);
                AdExtendBean adObj = new AdExtendBean();
                adObj.title = obj.optString("name");
                adObj.pic = obj.optString("image");
                adObj.link = obj.optString("url");
                categorys.add(adObj);
            }

            Noevaluation = resObj.optString("Noevaluation");

            JSONObject eventsOb = resObj.optJSONObject("events");
            if (eventsOb != null) {
                String eventsOstring = eventsOb.toString();
                events = JSON.parseObject(eventsOstring, OperationImgBean.class);
            }
            isMore = resObj.optInt("isMore");
        }

        // {"code":1,"res":{"totalPage":1,"pageSize":2,"lessons":[]}}
        JSONObject lessons = resObj.optJSONObject("lessons");
        // Without lessons, totalPage keeps the previous page's value, and the list does too except on page 1.
        if (lessons != null) {
            // totalPage comes from the lessons object, not from the top level as in parseRes.
            totalPage = lessons.optInt("totalPage");
            parseCourseList(lessons.optJSONArray("list"));
        }

        // 设置前端服务器时间
        for (ScheduleCourListBean.ScheduleCourBean scBean : mListDatas) {
            // Every row, including a divider, gets the same server time, and rows from earlier
            // pages are restamped on each call.
            scBean.serviceTime = serverTime;
        }
    }


    /**
     * Appends supported lessons to mOriginDatas, then rebuilds mListDatas from all of them:
     * not-ended first, a divider only when both groups are non-empty, then ended ones, each group
     * in original order. Example: A(isEnd 0), B(1), C(0) gives A, C, divider, B. A null or empty
     * array returns early, leaving mListDatas as it was.
     */
    private void parseCourseList(JSONArray lessons) {
        if (lessons == null) {
            return;
        }
        int lessonNum = lessons.length();
        if (lessonNum == 0) {
            return;
        }
        //过期课程
        List<ScheduleCourListBean.ScheduleCourBean> expireList = new ArrayList<>();
        //待上的课程
        List<ScheduleCourListBean.ScheduleCourBean> unExpireList = new ArrayList<>();
        // Alias of the field, so added beans persist for later pages.
        List<ScheduleCourListBean.ScheduleCourBean> originList = this.mOriginDatas;
        for (int i = 0; i < lessonNum; i++) {
            JSONObject item = lessons.optJSONObject(i);
            int lessonType = item.optInt("lessonType", -1);
            if (checkIfLessonTypeSupport(lessonType)) {
                ScheduleCourListBean.ScheduleCourBean bean = CourseItemBean.parse(item);
                originList.add(bean);
            }
        }
        for (ScheduleCourListBean.ScheduleCourBean original : originList) {
            if (original.isEnd == 0) {
                unExpireList.add(original);
            } else {
                expireList.add(original);
            }
        }
        // Rebuilt from scratch, so a new page can move earlier ended lessons below newly added
        // not-ended ones.
        mListDatas.clear();
        mListDatas.addAll(unExpireList);
        if (!unExpireList.isEmpty() && !expireList.isEmpty()) {
            mListDatas.add(buildDivider());
        }
        mListDatas.addAll(expireList);
    }

    /**
     * Reads "banners" from the given object (parse passes the res object) and overrides each
     * banner's pic with newPic. Returns null when there are none; getJSONObject throws if an entry
     * is not an object.
     */
    public List<AutoScrollViewBanner.BannerItem> parseBanner(JSONObject lessons)
            throws JSONException {
        JSONArray banners = lessons.optJSONArray("banners");
        int bannerNum = ((banners == null) ? 0 : banners.length());
        List<AutoScrollViewBanner.BannerItem> bannerList = null;
        for (int i = 0; i < bannerNum; i++) {
            if (null == bannerList) {
                bannerList = new ArrayList<>(bannerNum);
            }
            JSONObject obj = banners.getJSONObject(i);
            AdExtendBean bannerObj = AdExtendBean.parse(obj);
            bannerObj.pic = obj.optString("newPic");
            if (obj != null) {
                bannerList.add(bannerObj);
            }
        }
        return bannerList;
    }

    /**
     * Builds a non-lesson marker row with lessonType 52 and a tip text.
     */
    public static CourseListBean.CourseItemBean buildMoreDivider() {
        CourseListBean.CourseItemBean bean = new CourseListBean.CourseItemBean();
        bean.lessonType = 52;
        bean.tipText = "查看所有待上课程";
        return bean;
    }

    /**
     * Builds the marker row with lessonType 51 that parseCourseList places between not-ended and
     * ended lessons.
     */
    public static CourseListBean.CourseItemBean buildDivider() {
        CourseListBean.CourseItemBean bean = new CourseListBean.CourseItemBean();
        bean.lessonType = 51;
        bean.tipText = "过去3天的课程";
        return bean;
    }

    //上课中的类型
    public static boolean checkIfLessonTypeSupport(int lessonType) {
        // Hides the parent's static check and also accepts 9. The parent's parseRes calls its own
        // version, so type 9 is kept only by parseCourseList.
        return CourseHistoryListBean.checkIfLessonTypeSupport(lessonType) ||
                //待开课  不在父类中列出
                lessonType == 9;
    }

}
