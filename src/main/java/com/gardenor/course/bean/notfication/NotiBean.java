/*
 * Holds a notification payload. The constructor takes the type string and two typed detail
 * objects; afterwards getters read all three, and only type has a setter. info is attached later
 * through setInfo and may hold any NotificationInfo subclass. The remaining public fields are
 * assigned directly by whoever builds the bean. AT_EVENT_PUSH and BBS_POSTS are the named type
 * values.
 */
package com.gardenor.course.bean.notfication;

import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.course.bean.NotifyInfoItem;

public class NotiBean {
    private String type;
    public  String appointId;

    private NotiTeaGradeInfo notiTeaGradeInfo;
    private NotiCourseInfo notiCourseInfo;
    private NotificationInfo info;

    public static final String AT_EVENT_PUSH = "classAtMsg";//新增的推送类型，用于区别赛课的推送与约课的推送。
    /**
     * Starts at 0 until a class id is assigned.
     */
    public long atEventClassId=0;  //classId

    public String title;
    public String roomId;
    public String classId;
    public String postId;// bbsPosts  推送id

    public int lessonType;

    public String isSale;
    public String isPreview;

    /**四种新的推送**/
    public NotifyInfoItem notifyInfoItem;//学单课节点（0），学单课赛课（1）、双师课编辑点评（2）、赛课公开课（3） 推送
    public  String dataPoint;//数游，首页广告，lesson点评：1，体验点评：2
    public String arg1;//跳转目标页ID 活动：activityID； lesson播课页：appointId
    public  String usePoint;//活动中心点数
    public String endTime;//课程时间

    public AdExtendBean noticeAdBean;//首页广告

    public String messageId;//推送消息ID
    public String jumpUrl;//点击跳转链接
    public String wxMiniAppId;//拉起的小程序
    public String wxMiniPagePath;//小程序页面路径
    public int showTime;//弹窗显示秒数

    public static final String BBS_POSTS = "bbsPosts";

    public NotiBean(String type, NotiTeaGradeInfo notiTeaGradeInfo, NotiCourseInfo notiCourseInfo) {
        this.type = type;
        this.notiTeaGradeInfo = notiTeaGradeInfo;
        this.notiCourseInfo = notiCourseInfo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public NotiTeaGradeInfo getNotiTeaGradeInfo() {
        return notiTeaGradeInfo;
    }

    public NotiCourseInfo getNotiCourseInfo() {
        return notiCourseInfo;
    }

    /**
     * Returns null until setInfo has been called.
     */
    public NotificationInfo getInfo() {
        return info;
    }

    public void setInfo(NotificationInfo info) {
        this.info = info;
    }
}
