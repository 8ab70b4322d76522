/*
 * Holds the course detail for one appointment and fills itself from a server JSON object in
 * parseRes, mostly through org.json opt reads that fall back to a default when a key is missing.
 * Nested values are built in one of three ways: by their own parseRes (VideoShare, RecordItem,
 * CourseUrlBean, H5Cdn), by PreviewWorkBean.fromJson, or by turning the JSON object back into text
 * so fastjson can bind it to a plain bean such as PreviewVideoBean or IURUnitTestBean. Some fields
 * are derived after the raw reads. Completion flags are forced to 1 when there is nothing to do,
 * second-based times become milliseconds, and names are swapped for certain lessonType values. The
 * small getters only read fields that parseRes has set.
 */
package com.gardenor.kid.biz.coursedetail.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.gardenor.ac.bigclass.bean.BigClassInfo;
import com.gardenor.basiclib.bean.AiExtraBean;
import com.gardenor.basiclib.beauty.BeautifyParamBean;
import com.gardenor.basiclib.common.utils.DateUtils2;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.network.resp.ResponseParser;
import com.gardenor.course.bean.CourseUrlBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Course1v1DetailBean implements ResponseParser, Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable as long as the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = -994733310975029520L;
    /**
     * TYPE_NORMAL is the initial appointType and matches the 0 that parseRes uses when appointType
     * is missing.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_LESSON = 1;
    public static final int TYPE_CLASS = 2;

    public static final int STATUS_DONE = 1;
    public static final int STATUS_PENDING = 0;
    public static final int STATUS_ACTIVE = 1;

    public static final int MODE_DEFAULT = 0;
    public static final int MODE_ALT = 1;
    public static final int MODE_EXTRA = 2;

    public String appointId;
    /**
     * isNaClass and isAppointOneToOne both report true only when this is 1.
     */
    public int appointType = TYPE_NORMAL; // 课程类型 1:线上课一对一, 2:班课, 3:自习课, 4:课程评测

    public String courseTopName; // 教材
    public String courseSubName; // 单元
    public String courseName; //对应的英文名
    public String courseUrl; // 老师预习PDF
    public String coursePicture; // 课程图片
    public String title; // 标题

    public String startTime; // 开课时间
    public String endTime; // 结束时间
    public String teachType; // 课程风格
    /**
     * Raw cancelLessonTime text, "1" when the key is missing; cancelTime is parsed from it.
     */
    private String cancelTimeTxt; // 取消课程的小时数（原始文本）
    /**
     * Parsed from cancelTimeTxt, with -1 passed to ParseUtils.parseFloatOr as the fallback. For
     * example, "2.5" gives 2.5, and a missing key gives 1 through the "1" text.
     */
    public float cancelTime; // 取消课程的小时数
    public String teaId; // 教师id
    private String teachTypeId;
    public String teachName;
    public String teachPic;
    public String isPreview; //是否需要阅读预习材料：数字，0 或 101 不需要（无预习入口），其他需要
    public String isAc; //是否需要开具多技能评价 y 是 n 否 小专属学员使用，日语专属判断是否需要老师提交进度码
    // 预留新增参数，用来区分二级菜单
    public String isGrading; // y 评测课
    // 预留新增参数，用来关联录音的录课类型
    public String isEvaluate;
    // 预留-外教课判断新增参数
    public String usePoint; //y 是 否 则不是 小专属学员使用，直接使用全外教课
    // 预留-外教课判断新增参数
    public String isSale; //y 是 否 则不是小专属学员使用，申请了小专属显示外教课，自动解除置为否

    public String absent; // 是否旷课 y 旷课 n 未旷
    /**
     * Read from commentEntry, "n" when missing; getEvaluationStatus returns 1 for "y" only if
     * isGrading is not "y".
     */
    public String isEvAailable; // y 可以查看课程评价
    /**
     * parseRes overwrites this with the cancelMsg value, so it is empty after parsing when that
     * key is missing.
     */
    public String isCancelClass = ""; //是否可以主动约课y 可以 n 不可以，提示 cancelMsg 小专属学员使用
    public String chatHistoryUrl = ""; // 聊天记录URL
    private String isModfiyClassType = "n"; //是否体验课结束后可修改的二级分类y可以 n不可以  小专属学员使用
    private String isNewGrading; // y 新版本用户
    public String isRelation; // y 需要展示添加关系图标
    /**
     * Read from courseTopType and defaults to "zx" when missing.
     */
    public String courseJcType; //当前的课程是编程还是中学(bc,zx)  小专属学员使用
    public int bbsIsVideo = 0; //是否是视频手册的用户标示
    /**
     * Read from costText.
     */
    public String consumeText = "";

    public String canUserAppInClass; //外教(English)在线课堂内是否支持APPy 支持n不支持。没返回默认n不支持.（只要在默认列表返回就是y，目的是区分不是课程列表进入的场景，有可能是在福利类培生课程进入,因为那类无线上课安排）
    public String cancelCourseNotify; //0无取消课节限制，1有  用来处理 纯中文课程 的 课后10分钟之前取消限制

    // 课程id相关
    public String courseTopId;
    public String courseSubId;
    public String courseId;


    public String lessonId;//当前课程的课节id
    /**
     * Stored exactly as read, "n" when missing; the voiceUrl array is only read when this is "y".
     */
    public String hasVoice;// y有录音，n无录音  如果为y显示 voiceUrls 如果获取不到 voiceUrls 则无录音菜单
    /**
     * Null unless hasVoice is "y" and voiceUrl is a non-empty array; the list is created on the
     * first entry.
     */
    public ArrayList<String> voiceUrl;// m4a的课程录音链接（用于互动制）
    public String teaQQ;//老师qq
    public String teaSkype;//老师skype
    public String isCanModfiyTextBook; //是否体验课结束后可修改的课本 y 可以  n不可以   小专属学员使用
    public String isCanModfiyClassType; //是否体验课结束后可修改的二级分类y可以 n不可以  小专属学员使用
    public String isPhone; //key值1显示手机此处是y其余是n 小专属学员使用
    /**
     * Holds one url per object entry of courseUrlList, in order, and is null when the list is
     * missing or empty. getPdfUrls and getCourseUrlArr both return this same list.
     */
    private ArrayList<String> courseUrlArr;//课程地址
    /**
     * Filled from mp3s whatever hasVoice says; null when that array is missing or empty.
     */
    public ArrayList<String> audioUrl;//mp3的课程录音链接（用于中文课程评测课）
    /**
     * The whole menus array mapped by fastjson; left null when the array is missing or empty.
     */
    public List<RecordItem> menus; // 菜单
    public VideoShare videoShare; // 邀约分享
    public int isFinish; // 是否是完结课
    public int isMath = 0;

    //预习卷相关
    public PreviewVideoBean previewVideo;
    public PreviewWorkBean preview;
    public PreviewWorkBean work;

    public IURUnitTestBean unitTest; // 单元测试
    public IURPictureBookBean pictureBook;// 课外阅读
    // 评价是否已读
    public int evaReadStatus;
    /**
     * A separately parsed copy of the last menus entry whose type is lookBack, not the instance
     * held in menus.
     */
    public RecordItem recordItemLookback; // 回放
    /**
     * The last menus entry of type wonderful; reset to null when lessonType is 11.
     */
    public RecordItem recordItemWonderful; // 精彩镜头
    public int newStyle = 0; // 新风格的课节页 新练习页的课节+单测

    public int previewCompleteStatus = 0; //preview相关，预习卷是否做装
    /**
     * Forced to 1 when isHaveWork is 0, so a lesson with no work counts as done;
     * previewCompleteStatus has no such override.
     */
    public int workCompleteStatus = 0; //work相关，课后练习卷是否做装

    public int isHaveExercise;
    public int isHaveWork;
    /**
     * Forced to 1 when isHaveExercise is 0, otherwise read from exerciseCompleteStatus with 0 as
     * default. For example, isHaveExercise 0 with exerciseCompleteStatus 0 still gives 1.
     */
    public int exerciseCompleteStatus;
    public int showEvaluationCount;
    public int isCanUpHomeWork;// 是否可以上传作品
    public String homeWorkPdf;

    private int accompanyStatus; //开启或关闭课中佳佳
    public int lessonType;
    public String mTeaStatus; // 老师状态
    public String mTeaOfflineText; // 老师下线提示文案

    public int newClassRoom; // 是否灰度新教室（取新教室那个值）
    /**
     * True only when the isNewClassRoom value is exactly 1.
     */
    public boolean isNewClassRoom; // 是否可以访问新教室或重新进教室（取消息中心那个值）
    /**
     * parseRes defaults this to 1 when blitz is missing.
     */
    public int blitz; // 0为突击课程，1为非突击课程，默认为1

    public int star; // 星级
    public int timeout;
    public String objCourseAllInfo;
    public int courseStyle; //课节色彩风格
    public int h5PageCount;
    /**
     * Null when h5Cdn is missing or empty; entries keep the array order.
     */
    public ArrayList<H5Cdn> H5Cdn;
    public int isVC;
    public int isSupportH5; // 是否支持H5
    public int courseType;
    public int teaType; //老师类型
    /**
     * 1 only when shouldJoinH5Room is exactly 1; any other value, such as 2, gives 0.
     */
    public int material;// 是否进入H5房间
    public String courseH5Source; //课节相关的H5数据的id
    public int sdkType;
    public int textType; // 文本渲染方式：1 HTML 2 压缩方式
    // 升级信息
    public String upgradeInfo;
    public String apkDownLoadUrl;

    /**
     * Defaults to 4 when teaRole is missing.
     */
    public long teaRole;// 课堂具有的功能角色

    /**
     * In milliseconds: the server value is in seconds and is multiplied by 1000, and a missing or
     * 0 value falls back to the device clock.
     */
    public long serviceTime;
    /**
     * In milliseconds, from startTimestamp seconds. When that gives 0, the startTime text is
     * parsed instead, and the value stays 0 if parsing returns null.
     */
    public long startTimestamp;
    public long endTimestamp;
    public int babyShare; // 成就分享的开关
    public int isAIRoom; // 是否是AI教室
    public String roomId; // 端侧课程ID
    public int attendDetailStatus; // 出勤展示状态(0不展示和1展示)
    public String bookId; // 课本ID
    public String classId; // 班课ID
    public String controller;

    /**
     * Read from h5_update_course_time.
     */
    public String h5ChangeTimeUrl;// 修改课时H5
    public int isLevelKTeacher; // 是否是等级老师
    public int canEvaluate; // 评价状态，0不可评价，1为可评价（包括未评价），2为已评价
    public AiExtraBean aiExtraBean; // AI课信息（排课id等）
    public SituationalExeBean situationalExeBean; // 情景练习
    public GradingTestBean gradingTestBean; // 定级测试
    public int isAbTest; // 修改课时是否走H5
    public String jumpUrl; // 修改课时H5地址
    /**
     * Uses a null fallback, so unlike most strings here it is null, not empty, when cancelCourseH5
     * is missing.
     */
    public String cancelCourseH5; // 取消课程H5地址
    public String classType; // 班型
    public String originalId; // 原始约课id
    public String javaAppointId; // 新系统约课id
    public String classFeedbackUrl; // 课堂反馈
    public String reviewBookUrl; // 练习册
    public String qualificationsUrl; // 老师资质
    public int isExperience; // 是否体验课 1是
    public int isVideoClass; // 是否视频课 1是
    public CCControlRoom ccControlRoom; // 控屏课管理信息
    public BeautifyParamBean mBeautifyBean; // 美颜参数

    /** 控屏课：控屏人（销售顾问等）的 id、名字、角色 */
    public static class CCControlRoom implements Serializable {
        /**
         * Filled by fastjson from the ccControlRoom object by matching these field names to its
         * keys.
         */
        public String controllerId;
        public String controllerName;
        public int controllerRole;
    }

    /** 情景练习：isFinished 0 未完课不可点击 1 待完成 2 已完成；isVisible 1显示 0不显示 */
    public static class SituationalExeBean implements Serializable {
        /**
         * Filled by fastjson from situationalExercise by field name.
         */
        public int isFinished;
        public int isVisible;
    }

    /** 定级测试：status 1 可进入 */
    public static class GradingTestBean implements Serializable {
        /**
         * Filled by fastjson from gradingTest by field name.
         */
        public int status;
        public String url;
    }

    /** 评价状态，0不可评价，1为可评价（包括未评价），2为已评价 */
    public int canEvaluate() {
        return canEvaluate;
    }

    /** 是否为北美课程（appointType为1） */
    public boolean isNaClass() {
        return appointType == 1;
    }

    /** 课件pdf地址，与getCourseUrlArr相同 */
    public ArrayList<String> getPdfUrls() {
        // Returns the field itself, so callers share the list and may get null.
        return courseUrlArr;
    }

    // 2：评测课 1：可查看课程评价 0：其他
    public int getEvaluationStatus() {
        // isGrading is tested first, so a grading lesson returns 2 even when comments are
        // viewable. TextUtils.equals treats a null field as unequal, which gives 0 before parseRes
        // runs.
        if (TextUtils.equals(isGrading, "y")) {
            return 2;
        } else if (TextUtils.equals(isEvAailable, "y")) {
            return 1;
        }
        return 0;
    }

    public boolean isAppointOneToOne() {
        // Same test as isNaClass.
        return appointType == 1;
    }

    public ArrayList<String> getCourseUrlArr() {
        return courseUrlArr;
    }

    @Override
    public void parseRes(JSONObject response) throws JSONException {
        // Most string reads pass an empty-string fallback, so a missing key leaves an empty string
        // rather than null.
        appointId = response.optString("appointId", "");
        courseTopName = response.optString("courseTopName", "");
        courseSubName = response.optString("courseSubName", "");
        courseName = response.optString("courseName", "");
        appointType = response.optInt("appointType", 0);
        courseUrl = response.optString("courseUrl", "");
        homeWorkPdf = response.optString("homeWorkPdf", "");
        // Read from the key starTime; the millisecond fallback for startTimestamp parses this
        // text.
        startTime = response.optString("starTime", "");
        endTime = response.optString("endTime", "");
        teachType = response.optString("teachType", "");
        cancelTimeTxt = response.optString("cancelLessonTime", "1");
        cancelTime = ParseUtils.parseFloatOr(cancelTimeTxt, -1.0F);
        teaId = response.optString("teaId", "");
        teachTypeId = response.optString("teachTypeId", "");
        teachName = response.optString("teachName", "");
        teachPic = response.optString("teachPic", "");

        isPreview = response.optString("isPreview", "");
        isAc = response.optString("isAc", "");
        isGrading = response.optString("isGrading", ""); // y为评测课
        isEvaluate = response.optString("isEvaluate", ""); //默认列表接口
        usePoint = response.optString("usePoint", "");
        isSale = response.optString("isSale", "");
        absent = response.optString("absent", "");
        isEvAailable = response.optString("commentEntry", "n"); //默认为不可以查看课程评价
        isCancelClass = response.optString("cancelMsg", ""); // 点击取消课程为n的时候toast提示
        isNewGrading = response.optString("isNewGrading", "");
        isRelation = response.optString("isRelation", "");
        courseJcType = response.optString("courseTopType", "zx"); // 当前的课程是编程还是中学
        // 课程id相关
        courseTopId = response.optString("courseTopId", "");
        courseSubId = response.optString("courseSubId", "");
        courseId = response.optString("courseId", "");
        teaQQ = response.optString("teaQQ", "");
        teaSkype = response.optString("teaSkype", "");
        isCanModfiyTextBook = response.optString("isEditCourse", "");
        isCanModfiyClassType = response.optString("isEditTeachType", "");
        isPhone = response.optString("isPhone", "");
        canUserAppInClass = response.optString("canUserAppInClass", ""); //外教课是否可以用APP上课(外教课件线上分发老教室额外使用字段)
        chatHistoryUrl = response.optString("chatUrl", "");
        cancelCourseNotify = response.optString("cancelCourseNotify", "");
        // 是否有录音
        String voice = response.optString("hasVoice", "n");
        // Only the exact text "y" reads the array. Unlike the optString reads elsewhere, getString
        // may throw JSONException, which parseRes passes on.
        if (TextUtils.equals(voice, "y")) {
            JSONArray voiceUrlArr = response.optJSONArray("voiceUrl");
            int size = voiceUrlArr == null ? 0 : voiceUrlArr.length();
            for (int i = 0; i < size; i++) {
                if (voiceUrl == null)
                    voiceUrl = new ArrayList<>(size);
                voiceUrl.add(voiceUrlArr.getString(i));
            }
        }
        // Assigned after the loop and keeps the raw value, whether "y", "n" or anything else.
        hasVoice = voice;

        bbsIsVideo = response.optInt("bbsIsVideo");
        consumeText = response.optString("costText", "");

        // 评测课录音mp3
        JSONArray voiceArr = response.optJSONArray("mp3s");
        int vsize = voiceArr == null ? 0 : voiceArr.length();
        for (int i = 0; i < vsize; i++) {
            if (audioUrl == null)
                audioUrl = new ArrayList<>(vsize);
            audioUrl.add(voiceArr.optString(i));
        }

        previewCompleteStatus = response.optInt("previewCompleteStatus", 0);
        isHaveExercise = response.optInt("isHaveExercise", 0);
        exerciseCompleteStatus = isHaveExercise == 0 ? 1 : response.optInt("exerciseCompleteStatus", 0);
        isHaveWork = response.optInt("isHaveWork", 0);
        workCompleteStatus = isHaveWork == 0 ? 1 : response.optInt("workCompleteStatus", 0);
        evaReadStatus = response.optInt("isReadEvaluate", 0);
        isCanUpHomeWork = response.optInt("isCanUpHomeWork", 0);

        // 所有菜单
        JSONArray array = response.optJSONArray("menus");
        // fastjson builds menus from the array text. The loop below parses the same entries again
        // with RecordItem.parseRes only to pick out the lookBack and wonderful items.
        if (array != null && array.length() > 0) {
            menus = JSON.parseArray(array.toString(), RecordItem.class);
        }
        int size = array == null ? 0 : array.length();
        for (int i = 0; i < size; i++) {
            JSONObject menuItem = array.optJSONObject(i);
            RecordItem recordItem = new RecordItem();
            recordItem.parseRes(menuItem);
            // When several entries share a type, the later one replaces the earlier; two lookBack
            // entries leave the second.
            if (TextUtils.equals(recordItem.type, "lookBack"))
                recordItemLookback = recordItem;
            else if (TextUtils.equals(recordItem.type, "wonderful"))
                recordItemWonderful = recordItem;
        }
        // Defaults to 1. The lessonType 11, 26 and 29 overrides further down depend on this value,
        // and at most one of them can apply.
        lessonType = response.optInt("lessonType", 1);
        JSONObject videoShareJson = response.optJSONObject("videoShare");
        if (videoShareJson != null) {
            videoShare = new VideoShare();
            videoShare.parseRes(videoShareJson);
        }
        babyShare = response.optInt("babyShare", 0);
        isFinish = response.optInt("isFinish");
        newStyle = response.optInt("newStyle", 0); // 0：老的课节页 1：两个新风格的课节页 2：新风格的课节页 新练习页的课节+单测
        JSONObject pvJson = response.optJSONObject("previewVideo");
        if (pvJson != null) {
            // The JSON object is turned back into text so fastjson can bind it through the
            // JSONField names of PreviewVideoBean.
            previewVideo = JSON.parseObject(pvJson.toString(), PreviewVideoBean.class);
        }
        // h5预习开关及预习地址，写入preview
        int h5PreviewSwitch = response.optInt("h5PreviewSwitch", 0);
        // optString without a fallback returns an empty string when previewUrl is missing.
        String previewUrl = response.optString("previewUrl");

        // fromJson returns a new bean even for a missing object, so preview and work are never
        // null after parseRes and the two assignments below always have a target.
        preview = PreviewWorkBean.fromJson(response.optJSONObject("preview"));
        preview.h5PreviewSwitch = h5PreviewSwitch;
        preview.previewUrl = previewUrl;
        work = PreviewWorkBean.fromJson(response.optJSONObject("work"));
        //单元测试数据
        JSONObject unitObj = response.optJSONObject("unitTest");
        if (unitObj != null) {
            unitTest = JSON.parseObject(unitObj.toString(), IURUnitTestBean.class);
        }
        // 课外阅读数据解析
        JSONObject bookObj = response.optJSONObject("pictureBook");
        if (bookObj != null) {
            pictureBook = JSON.parseObject(bookObj.toString(), IURPictureBookBean.class);
        }
        JSONArray courseUrlArray = response.optJSONArray("courseUrlList");
        int urlSize = courseUrlArray == null ? 0 : courseUrlArray.length();
        // The list is created at the first index even if that entry is not an object, so a
        // courseUrlList of only non-objects yields an empty list. Two objects with a number
        // between them yield their two urls in order.
        for (int i = 0; i < urlSize; i++) {
            if (courseUrlArr == null)
                courseUrlArr = new ArrayList<>(urlSize);
            JSONObject jsonObj = courseUrlArray.optJSONObject(i);
            if (jsonObj == null) {
                continue;
            }
            CourseUrlBean courseUrlBean = new CourseUrlBean();
            courseUrlBean.parseRes(jsonObj);
            courseUrlArr.add(courseUrlBean.url);
        }
        accompanyStatus = response.optInt("accompanyStatus", 0);
        newClassRoom = response.optInt("newClassRoom", 0);
        blitz = response.optInt("blitz", 1);

        upgradeInfo = response.optString("upgradeInfo", "");
        apkDownLoadUrl = response.optString("apkDownLoadUrl", "");
        // The keys is_vc and is_h5 are snake_case, unlike most keys here; both default to 0.
        isVC = response.optInt("is_vc", 0);
        isSupportH5 = response.optInt("is_h5", 0);
        // teaType defaults to 2 when missing.
        teaType = response.optInt("teaType", 2);
        lessonId = response.optString("lessonId", "");
        bookId = response.optString("bookId", "");
        classId = response.optString("classId", "");
        roomId = response.optString("roomId", "");
        title = response.optString("title", "");
        courseH5Source = response.optString("courseH5Source", "");
        objCourseAllInfo = response.optString("objCourseAllInfo", "");
        courseStyle = response.optInt("courseStyle", 0);
        courseType = response.optInt("courseType", 0);
        h5PageCount = response.optInt("h5PageCount", 0);
        controller = response.optString("controller", "");
        JSONObject ccObj = response.optJSONObject("ccControlRoom");
        if (ccObj != null) {
            ccControlRoom = JSON.parseObject(ccObj.toString(), CCControlRoom.class);
        }
        // Defaults are 8 for sdkType and 2 for textType.
        sdkType = response.optInt("sdkType", 8);
        textType = response.optInt("textType", 2);

        JSONArray h5Cdns = response.optJSONArray("h5Cdn");
        int h5CdnsSize = h5Cdns == null ? 0 : h5Cdns.length();
        for (int i = 0; i < h5CdnsSize; i++) {
            if (H5Cdn == null) {
                H5Cdn = new ArrayList<>();
            }
            JSONObject h5Cdn = h5Cdns.optJSONObject(i);
            // The type is written with its full package name because the field H5Cdn hides the
            // class name inside this class.
            com.gardenor.kid.biz.coursedetail.bean.H5Cdn h5CdnDao = new com.gardenor.kid.biz.coursedetail.bean.H5Cdn();
            h5CdnDao.parseRes(h5Cdn);
            H5Cdn.add(h5CdnDao);
        }
        upgradeInfo = response.optString("upgradeInfo", "");
        apkDownLoadUrl = response.optString("apkDownLoadUrl", "");
        //出勤展示状态(0不展示和1展示)
        attendDetailStatus = response.optInt("attendDetailStatus", 0);
        // 时间字段，服务端返回秒，缺省时用本地时间或按时间文本解析
        serviceTime = response.optLong("serviceTime", 0) * 1000;
        // For example, a serviceTime of 1500 becomes 1500000; the 0 check also catches a server
        // value of 0.
        if (serviceTime == 0) {
            serviceTime = System.currentTimeMillis();
        }
        startTimestamp = response.optLong("startTimestamp", 0) * 1000;
        // startTime is parsed by DateUtils2.parseDateTimeGmt8 only when startTimestamp is missing
        // or 0; a null Date leaves 0.
        if (startTimestamp == 0) {
            Date dateStart = DateUtils2.parseDateTimeGmt8(startTime);
            if (dateStart != null) {
                startTimestamp = dateStart.getTime();
            }
        }
        endTimestamp = response.optLong("endTimestamp", 0) * 1000;
        // Same fallback as startTimestamp, parsing endTime instead.
        if (endTimestamp == 0) {
            Date dateStart = DateUtils2.parseDateTimeGmt8(endTime);
            if (dateStart != null) {
                endTimestamp = dateStart.getTime();
            }
        }
        material = response.optInt("shouldJoinH5Room", 0) == 1 ? 1 : 0;
        //学员课程评星
        star = response.optInt("star", 0);
        timeout = response.optInt("timeout", 0);
        // Runs after the menu loop, so clearing recordItemWonderful here sticks for lessonType 11.
        // courseTopName takes lessonName, which is empty when that key is missing.
        if (lessonType == 11) {
            courseTopName = response.optString("lessonName");
            recordItemWonderful = null;
        }
        isAIRoom = response.optInt("is_ai_room");
        // Defaults to "on" when tea_status is missing.
        mTeaStatus = response.optString("tea_status", "on");
        mTeaOfflineText = response.optString("tea_offline_text");
        isMath = response.optInt("isMath", 0);
        showEvaluationCount = response.optInt("show_evaluation_count");
        evaluationUrl = response.optString("evaluation_url");
        // Parsed by fastjson into bigClassInfo, which stays null when the 1VMLC object is missing.
        JSONObject oneVObj = response.optJSONObject("1VMLC");
        if (oneVObj != null) {
            bigClassInfo = JSON.parseObject(oneVObj.toString(), BigClassInfo.class);
        }
        isNewClassRoom = response.optInt("isNewClassRoom", 0) == 1;
        teaRole = response.optLong("teaRole", 4);
        // lessonType 26 replaces both course names with courseNameTop and courseNameUnit, each
        // empty when missing.
        if (lessonType == 26) {
            courseTopName = response.optString("courseNameTop");
            courseSubName = response.optString("courseNameUnit");
        }
        if (lessonType == 29) {
            // For lessonType 29, lessonName fills courseName only when courseName came back empty.
            if (TextUtils.isEmpty(courseName))
                courseName = response.optString("lessonName");
        }
        h5ChangeTimeUrl = response.optString("h5_update_course_time");
        isLevelKTeacher = response.optInt("isLevelKTeacher", 0);
        canEvaluate = response.optInt("canEvaluate", 0);
        JSONObject aiObj = response.optJSONObject("aiExtra");
        if (aiObj != null) {
            aiExtraBean = JSON.parseObject(aiObj.toString(), AiExtraBean.class);
        }
        JSONObject situationalObj = response.optJSONObject("situationalExercise");
        if (situationalObj != null) {
            situationalExeBean = JSON.parseObject(situationalObj.toString(), SituationalExeBean.class);
        }
        JSONObject gradingObj = response.optJSONObject("gradingTest");
        if (gradingObj != null) {
            gradingTestBean = JSON.parseObject(gradingObj.toString(), GradingTestBean.class);
        }
        isAbTest = response.optInt("isAbTest", 0);
        jumpUrl = response.optString("jumpUrl");
        cancelCourseH5 = response.optString("cancelCourseH5", null);
        classType = response.optString("classType");
        originalId = response.optString("originalId");
        javaAppointId = response.optString("javaAppointId");
        classFeedbackUrl = response.optString("classFeedbackUrl");
        reviewBookUrl = response.optString("reviewBookUrl");
        qualificationsUrl = response.optString("qualificationsUrl");
        isExperience = response.optInt("isExperience", 0);
        isVideoClass = response.optInt("isVideoClass", 0);
    }

    public BigClassInfo bigClassInfo;
    /**
     * Read from evaluation_url; empty when missing.
     */
    public String evaluationUrl;
}
