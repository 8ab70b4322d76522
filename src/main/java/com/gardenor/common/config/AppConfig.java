/*
 * Holds process-wide login, user, course and classroom state as mutable public static fields that
 * any code can read or write directly, with no synchronisation or persistence. String fields start
 * as empty strings, booleans as false, numbers as zero and the two object fields as null. Their
 * values reflect only what has been assigned since the process started. The static methods derive
 * values from these fields: getClassId parses classId and isPaidUser checks userType, while
 * getSubjectId asks UserInfoHelper instead. Fields with similar names, such as isLogin and
 * isLoggedIn or micEnabled and micDisabled, are separate variables, and writing one leaves the
 * other unchanged.
 */
package com.gardenor.common.config;

import android.content.Context;

import com.gardenor.basiclib.common.utils.UserInfoHelper;

/**
 * 登录用户与当前课堂的全局状态（旧版页面共用）
 */
public class AppConfig {

    /**
     * This string and the others below start as empty strings, not null, so reading one before any
     * assignment does not return null.
     */
    public static String BASE_URL = "";
    public static String URL_REMARK_LIST = "";
    public static String accountType = "";
    /**
     * Null until some code assigns it; it has no initialiser.
     */
    public static Context appContext;
    public static String appId = "";
    public static String appUser = "";
    public static String appVersion = "";
    /**
     * getAppointId returns this field unchanged.
     */
    public static String appointId = "";
    public static boolean audioPaused;
    public static String avatarSet = "";
    public static String avatarUrl = "";
    public static String baseUrl = "";
    public static String bbsIsVideo = "";
    public static boolean bespokeResumePending;
    public static String bespokeTime = "";
    public static int bookPageFlag;
    public static boolean bookingRestricted;
    public static String buyCardEnabled = "";
    public static String buyDialogEnabled = "";
    public static String callIconKey = "";
    public static boolean callTeacherClosed;
    public static String callTime = "";
    public static String canBuy = "";
    public static String canBuyCourse = "";
    public static boolean canShowTeaVideo;
    public static boolean canSpeak;
    public static String changedCourseDate = "";
    public static String channel = "";
    public static boolean chatEnabled;
    public static int chatType;
    public static boolean classDestroyed;
    public static String classEndTime = "";
    public static boolean classEntered;
    public static boolean classExited;
    public static float classFrameHeight;
    /**
     * Kept as text. getClassId turns it into a long and yields 0 when it is not a number.
     */
    public static String classId = "";
    public static boolean classPaused;
    public static int classProperty;
    public static boolean classReleased;
    public static boolean classRoomClosed;
    public static boolean classSettingFlag;
    public static String classStartTime = "";
    public static String classTitle = "";
    public static int classType;
    public static String clientType = "";
    public static boolean courseCancelled;
    public static boolean courseChanged;
    public static String courseId = "";
    public static String courseName = "";
    public static String courseSubId = "";
    public static String courseTimeStart = "";
    public static String courseTopId = "";
    public static String courseType = "";
    public static String currentAppointId = "";
    /**
     * Typed as Object, so readers must cast it to whatever type was stored.
     */
    public static Object currentClassInfo;
    public static int currentClassType;
    public static String currentCourseName = "";
    public static int currentPage;
    public static String currentTeaAvatar = "";
    public static String currentUserId = "";
    public static String defaultAvatar = "";
    public static String defaultName = "";
    public static String defaultPhoto = "";
    public static String deviceType = "";
    public static boolean enterFromButton;
    public static int europeCount;
    public static String evaluateCount = "";
    public static boolean evaluationSubmitted;
    public static boolean exchangeSuccess;
    public static String followParam = "";
    public static boolean forceLogout;
    public static boolean handupDisabled;
    public static String hasAvatar = "";
    public static boolean hasBought;
    public static boolean hasHongbao;
    public static String hasPersonalInfo = "";
    public static String hasSetPersonalData = "";
    public static String hasTestClass = "";
    public static int historyPage;
    public static boolean hongbaoShown;
    public static boolean inClass;
    public static String isAllowBuy = "";
    public static String isBuy = "";
    public static String isCheck = "";
    public static boolean isClassEntered;
    /**
     * Separate from isLogin. isLogin() returns only that other field.
     */
    public static boolean isLoggedIn;
    public static boolean isLogin;
    public static boolean isPaying;
    public static boolean isPushEnterOpenClass;
    public static String isSetAvatar = "";
    public static String lessonName = "";
    public static String loginAccount = "";
    public static boolean loginChanged;
    public static boolean mediaReleased;
    public static boolean micDisabled;
    /**
     * Independent of micDisabled; both can be true or false together.
     */
    public static boolean micEnabled;
    public static String mobileVerified = "";
    public static boolean msgPageHidden;
    public static boolean needReLogin;
    public static boolean needRefresh;
    public static boolean needRefreshBespoke;
    public static boolean needRefreshSchool;
    public static boolean needRefreshTask;
    public static boolean needRelease;
    public static String nickName = "";
    public static boolean notSilent;
    public static boolean openClassAppointed;
    public static boolean openClassChanged;
    public static boolean openClassEnabled;
    public static boolean openClassEntered;
    public static boolean openClassExited;
    public static int openClassFlag;
    public static String openClassId = "";
    public static int openClassPage;
    public static boolean openClassReserved;
    public static float pageViewHeight;
    public static String paletteKey = "";
    public static boolean paySuccess;
    public static boolean pdfOpenedInClass;
    public static int playingPosition;
    public static float popupHeight;
    public static boolean reEnterClass;
    public static boolean refreshFlag;
    public static String roomId = "";
    public static boolean sCanChat;
    public static boolean sCanSpeak;
    public static boolean sClassClosed;
    public static int sClassProperty;
    public static boolean sInMsgPage;
    public static String sTeacherId = "";
    public static boolean scheduleChanged;
    /**
     * Zero until assigned, so any size computed from these before then is zero.
     */
    public static float screenHeight;
    public static float screenWidth;
    public static String serverUrl = "";
    public static int shapeIndex;
    public static int shapeMode;
    public static String showBuyDialogFlag = "";
    public static boolean showMicBtn;
    public static String startTime = "";
    public static int statusFlag;
    public static String stuName = "";
    public static int studentPage;
    public static String teaName = "";
    public static String teaPic = "";
    public static String teachMethodFlag = "";
    public static String teacherAvatar = "";
    public static String teacherAvatarUrl = "";
    public static String teacherId = "";
    public static String teacherName = "";
    public static int teacherPage;
    public static String testAppointId = "";
    public static String testClassTypeId = "";
    public static String testCourseName = "";
    public static String testCourseTimeStart = "";
    public static String testTeaName = "";
    public static String testTeaPic = "";
    public static String textbookAppointId = "";
    public static boolean textbookChanged;
    public static String textbookFrom = "";
    public static String textbookType = "";
    /**
     * ParamUtils does not use this field; it reads the token it sends from TokenStore.
     */
    public static String token = "";
    public static String userAvatar = "";
    public static String userBuyType = "";
    /**
     * ParamUtils adds this as the userId parameter only when it is non-empty.
     */
    public static String userId = "";
    public static boolean userInfoChanged;
    public static String userIsBuy = "";
    public static String userIsCheck = "";
    public static String userName = "";
    public static String userNickName = "";
    /**
     * isPaidUser compares this with "free". Any other value, including the empty default, counts
     * as paid.
     */
    public static String userType = "";
    /** 体验课约过 / 上课方式改过（旧版体验课页设，回到列表时刷新） */
    public static boolean hasReserved;
    public static boolean hasModified;
    /** 旧版体验课页：打开约体验课页前设的体验课类型（0 首次体验），进教室前清的上课标记 */
    public static int testCourseType;
    public static boolean attendClassFlag;
    public static String youthExitDlgConfig = "";

    public static String getAppointId() {
        // Plain read of the static field, with no parsing or default.
        return appointId;
    }

    public static long getClassId() {
        try {
            // Example: "12345" gives 12345L, while "", "abc" or null make parseLong throw, and the
            // catch turns that into 0.
            return Long.parseLong(classId);
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isPaidUser() {
        // Calling equals on the literal means a null userType counts as paid instead of throwing.
        return !"free".equals(userType);
    }

    public static boolean isLogin() {
        // Reads isLogin only; isLoggedIn is not consulted.
        return isLogin;
    }

    /** 旧版页面的新样式（级别徽章、介绍视频）：本版的页面都是新样式 */
    public static boolean useNewStyle() {
        // Returns true whatever the fields hold.
        return true;
    }

    /** 学员所属的课程：100 美小（欧美外教）、200 菲小（少儿）、300 成人，和客服电话的分法一样 */
    public static int getSubjectId() {
        // Order matters: a user for whom both isNaUser and isJunior hold gets 100, because the
        // first check wins. A user matching neither gets 300.
        if (UserInfoHelper.isNaUser()) {
            return 100;
        } else if (UserInfoHelper.isJunior()) {
            return 200;
        }
        return 300;
    }
}
