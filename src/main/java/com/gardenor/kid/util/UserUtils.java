package com.gardenor.kid.util;

import android.app.Activity;
import android.content.Context;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.coursedetail.util.CourseTimeUtil;

/**
 * 旧版页面用的课程工具：回放是否过期，进教室。
 */
public class UserUtils {

    /** 课程结束超过一周，回放已失效 */
    public static boolean isExpired(String courseTimeEnd) {
        return CourseTimeUtil.isOverOneWeek(courseTimeEnd);
    }

    /**
     * 进教室要的课程信息
     */
    public static class ClassEnterInfo {
        public int classTypeId;
        public String teaPic;
        public String appointId;
        public String courseId;
        public String roomId;
        public String teaName;
        public String courseName;
        /** 白板上是否带视频窗 */
        public boolean isVideo;
        public String courseTimeStart;
        public String courseTimeEnd;
        /** 课件 pdf */
        public String courseUrl;
        /** 课件 pdf 全部 */
        public java.util.ArrayList<String> pdfUrls;
        public String lessonType;
    }

    /** 登录页 */
    public static void openLogin(Context context) {
        PageRouterUtil.openLoginCodeOrAccountActivity(context, null);
    }

    /** 购买页（课程列表） */
    public static void openPurchase(Activity activity) {
        PageRouterUtil.openPurchaseWholeList();
    }

    /** 购买课程（同购买页） */
    public static void openBuyCourse(Activity activity) {
        openPurchase(activity);
    }

    /**
     * 进教室：交给上课服务
     */
    public static void enterClass(ClassEnterInfo info, Context context) {
        ClassInfoItem item = new ClassInfoItem();
        item.classTypeId = info.classTypeId;
        item.teaPic = info.teaPic;
        item.appointId = info.appointId;
        item.courseId = info.courseId;
        item.roomId = info.roomId;
        item.teaName = info.teaName;
        item.courseName = info.courseName;
        item.bbsIsVideo = info.isVideo;
        item.courseTimeStart = info.courseTimeStart;
        item.endTime = info.courseTimeEnd;
        item.pdfUrl = info.courseUrl;
        item.pdfs = info.pdfUrls;
        item.lessonType = ParseUtils.parseIntOr(info.lessonType, 0);
        PageRouterUtil.getClassService().enterClass(item, context);
    }
}
