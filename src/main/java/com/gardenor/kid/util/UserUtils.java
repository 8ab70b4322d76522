/*
 * Static helpers that older course pages use. They open login, purchase, an H5 guide page and
 * classrooms through PageRouterUtil or an Intent, and convert a ClassEnterInfo into the
 * ClassInfoItem the class service takes. They also provide chat phrases and keyboard control, save
 * an A/B flag in SpUtils, and include small checks for config switches, ids and image sample size.
 */
package com.gardenor.kid.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.EditText;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.coursedetail.util.CourseTimeUtil;
import com.gardenor.kid.bean.CommonSentenceBean;
import com.gardenor.kid.biz.webview.GuideACACtivity;
import com.gardenor.main.util.AppExitHelper;

import java.util.ArrayList;
import java.util.List;

import app.classroom.ApiConstants;

/**
 * 旧版页面用的课程工具：回放是否过期，进教室；课堂聊天的常用语和软键盘。
 */
public class UserUtils {

    /** 课程结束超过一周，回放已失效 */
    public static boolean isExpired(String courseTimeEnd) {
        // Delegates to CourseTimeUtil and passes the end-time string on without changes.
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
        /**
         * Kept as text here and parsed to an int only when entering class.
         */
        public String lessonType;
        public String teacherId;
        /** 新版教室（UI 新样式） */
        public int newClassRoom;
        public int isVC;
        /** 是否进 H5 教室 */
        public int isSupportH5;
        /** 整节课的信息（JSON） */
        public String lessonData;
    }

    /** 一元约课季的实验分组（用户信息的 isOpenClassAbTest） */
    public static void setOpenClassAbTest(int isOpenClassAbTest) {
        // Written under the ApiConstants key so that other modules can read the same value.
        SpUtils.putInt(ApiConstants.isOpenClassAbTest, isOpenClassAbTest);
    }

    /** 登录页 */
    public static void openLogin(Context context) {
        PageRouterUtil.openLoginCodeOrAccountActivity(context, null);
    }

    /**
     * Another name for openLogin; it adds nothing.
     */
    public static void login(Context context) {
        openLogin(context);
    }

    /** 退出登录：清掉本地登录，打开登录页 */
    public static void logout(Activity activity) {
        // Clears first and then opens login, so the login page starts with no stored session.
        AppExitHelper.logoutAndClear(activity);
        openLogin(activity);
    }

    /** 在 H5 页（GuideACACtivity）打开 params.url */
    public static void openGuidePage(Context context, GuideACACtivity.Params params) {
        Intent intent = new Intent(context, GuideACACtivity.class);
        intent.putExtra(GuideACACtivity.KEY_PARAMS, params);
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
        // an Activity, such as the application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** 进公开课教室 */
    public static void enterClassRoom(Context context, String classId) {
        PageRouterUtil.getAppService().startOpenClass(context, classId);
    }

    /** 购买页（课程列表） */
    public static void openPurchase(Activity activity) {
        // The activity argument is not passed on; the router opens the list by itself.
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
        // A fresh item is built on each call, so nothing is shared between entries.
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
        // Uses 0 as the fallback argument; for example "2" gives 2, and text that can't be parsed
        // gives the fallback.
        item.lessonType = ParseUtils.parseIntOr(info.lessonType, 0);
        item.teacherId = info.teacherId;
        item.newClassRoom = info.newClassRoom;
        item.isVcRoom = info.isVC;
        item.material = info.isSupportH5;
        item.classAllInfo = info.lessonData;
        PageRouterUtil.getClassService().enterClass(item, context);
    }

    /**
     * 课堂聊天的常用语；第 4 行的第二项不是一句话，点它打开键盘自己输入
     */
    public static List<CommonSentenceBean> getCommonSentences() {
        // Builds five rows with ids 0 to 4, each holding two phrases.
        List<CommonSentenceBean> list = new ArrayList<>();
        list.add(new CommonSentenceBean(0, "Hello!", "Goodbye!"));
        list.add(new CommonSentenceBean(1, "Yes.", "No."));
        list.add(new CommonSentenceBean(2, "I can't hear you.", "I can't see you."));
        list.add(new CommonSentenceBean(3, "Thank you!", "Sorry."));
        // The "..." on row id 4 is the entry that opens the keyboard instead of sending a phrase.
        list.add(new CommonSentenceBean(4, "OK!", "..."));
        return list;
    }

    public static void hideKeyboard(Activity activity) {
        DensityUtils2.hideSoftInput(activity);
    }

    public static void showKeyboard(Activity activity, EditText editText) {
        DensityUtils2.showSoftKeyboard(activity, editText);
    }

    /** 后台下发的开关配置："1" 为打开 */
    public static boolean isConfigEnabled(String config) {
        // Only the exact string "1" counts; "true", " 1" and null are all off.
        return "1".equals(config);
    }

    /** 班课/老师 ID 是正整数才有效 */
    public static boolean isValidClassId(String id) {
        // For example "12" is valid, while "0" and "-5" are not; text that can't be parsed gives
        // the 0L fallback and is therefore invalid.
        return ParseUtils.parseLongOr(id, 0L) > 0;
    }

    /**
     * 读出图片文件的尺寸（options 置为只读边界），算出 2 的幂采样率：缩小后宽高仍不小于 maxWidth x maxHeight
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, String path, int maxWidth, int maxHeight) {
        // Leaves inJustDecodeBounds set to true, so the caller must set it back to false before
        // decoding the pixels with these options.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        // Doubles only while both halved dimensions still reach the limits. For example 4000x3000
        // with limits 1000x750 goes from 1 to 2 to 4, and stops before 8 because 4000/8 = 500 <
        // 1000. A non-positive limit returns 1.
        while (maxWidth > 0 && maxHeight > 0
                && options.outWidth / (inSampleSize * 2) >= maxWidth && options.outHeight / (inSampleSize * 2) >= maxHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
