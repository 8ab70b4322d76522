/*
 * Keeps the app's shared runtime state in static fields of one class: the signed-in user, the
 * current class and room, the chosen teaching material, page and refresh flags, and switches and
 * strings set at runtime. Nothing creates an instance; code reads and writes the fields directly,
 * and each keeps its value for the life of the process until it is assigned again. The helper
 * methods turn string fields such as classId, userId, appointId and roomId into longs, pack
 * identityTag into the high bits of class ids, and test string flags against fixed texts. JumpInfo
 * bundles an open switch with a jump url and a type.
 */
package app.classroom;

import android.text.TextUtils;

import com.gardenor.basiclib.common.utils.ParseUtils;

import java.util.HashMap;

/**
 * Plain fields are read and written without locking, and only the fields marked volatile get
 * visibility across threads. No method here resets anything, so an old value stays until something
 * overwrites it.
 */
public class AppState {
    public static String stateO = "";
    /**
     * The STATE_ values are final compile-time constants, so code using them gets the number
     * copied in at compile time and must be rebuilt if one changes. The seven values 1 to 7 are
     * declared out of order but are all distinct.
     */
    public static final int STATE_FOUR = 4;
    public static final int STATE_SIX = 6;
    public static final int STATE_FIVE = 5;
    public static final int STATE_SEVEN = 7;
    public static final int STATE_THREE = 3;
    public static String textH = "";
    public static String textJ = "";
    public static String textJAlt = "";
    public static String textR2 = "";
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static boolean flagA;
    public static String codeB = "A";
    public static boolean flagC;
    public static String dataD = "";
    /**
     * The volatile fields here and below make each single read or write visible to other threads
     * at once. Two fields read one after the other can still come from different moments.
     */
    public static volatile String dataE = "";
    public static volatile String dataF = "";
    public static volatile String userIdText = "";
    /**
     * Being volatile, this long is also read and written as a whole, never half from one write and
     * half from another. getTimestampKey ORs it under identityTag, so it must stay between 0 and
     * 2^56 - 1 to leave the tag bits intact.
     */
    public static volatile long timestamp;
    /**
     * Only the low 8 bits of this tag survive the 56-bit shifts in getUserIdentityKey and
     * getTimestampKey: tag 256 shifts to 0, and tag -1 fills the top 8 bits with ones.
     */
    public static volatile int identityTag;
    public static volatile String dataI = "";
    public static int flagBits;
    public static String textNAlt = "";
    public static String textKAlt = "";
    public static String textLAlt = "";
    public static String textPAlt = "";
    public static String textT2Alt = "";
    public static String roleType = "teacher";
    public static boolean flagD;
    public static int limitY = 10;
    public static String textT2 = "";
    public static int countR;
    public static int countE;
    public static boolean flagZ2;
    public static int countI;
    public static String textX = "";
    public static boolean flagAAlt;
    public static volatile String tagG;
    public static String textM = "";
    public static volatile String tagH;
    public static int countM;
    public static String textIAlt = "";
    public static String textL = "";
    public static String textU = "";
    public static String textF = "";
    public static boolean flagU;
    public static boolean flagV2;
    public static boolean flagX2;
    public static String textOtherAlt = "";
    /**
     * isUFlagYes and canShowPurchaseDialog compare against their own "y" literal, not this field,
     * so changing yesValue does not change their results.
     */
    public static String yesValue = "y";
    public static boolean flagY;
    public static boolean flagB;
    public static volatile String roleName = "student";
    public static String textV = "";
    public static String codeXAlt;
    public static String tokenK;
    /**
     * 3,600,000 is 60 × 60 × 1000, which is one hour when read as milliseconds.
     */
    public static long windowMillis = 3600000;
    public static String textD = "";
    public static boolean flagW2;
    public static String textP0 = "";
    public static boolean enabledA;
    public static int indexF = -1;
    public static int countQ;
    public static String appSuffix = "zx";
    public static int limitZ = 3;
    public static volatile String textB = "";
    public static String textNAlt2 = "";
    public static String textKAlt2 = "";
    public static volatile String textC = "";
    public static boolean flagY2;
    public static String textP = "";
    public static String textW = "";
    public static int defaultQ = -1;
    public static boolean enabledB;
    public static String uFlag;
    public static boolean flagCAlt;
    public static int defaultH = -1;

    public static boolean flagL;
    public static volatile boolean readyFlag;
    public static int countN;
    public static boolean defaultOn = true;
    /**
     * volatile gives visibility only. An increment is a separate read and write, so two threads
     * incrementing at once can lose one update.
     */
    public static volatile int countQ2;
    public static int codeX;
    public static String juniorAppName = "junior_app";
    public static String textR = "";
    public static String textOther = "";
    public static int levelQ;
    public static volatile boolean loadedA;

    /**
     * Unlike the STATE_ constants these are not final, so they are not compile-time constants and
     * cannot be used as switch case labels. An assignment anywhere changes the value for every
     * reader.
     */
    public static int typeOne = 1;
    public static int typeTwo = 2;
    public static int typeThree = 3;
    public static int typeFour = 4;
    public static int typeFive = 5;
    public static int typeSix = 6;

    public static volatile boolean readyW;
    public static boolean flagZ = true;
    /**
     * Both start null and stay null until assigned, so check for null before calling isJumpEnabled
     * on them.
     */
    public static JumpInfo jumpInfoC, jumpInfoD;
    /**
     * isTypeEnabled reads this map and counts a key as on only when its value is exactly 1.
     * HashMap has no locking of its own, so writes and reads from different threads need outside
     * coordination.
     */
    public static HashMap<String, Integer> sdkCodes = new HashMap<>();
    public static String textT = "";
    public static String mode = "";

    /**
     * The OR does not mask the id, so a classId of 2^56 or more, or a negative one, spills into
     * the tag bits. getSocketClassId returns the same number whenever the tag's low byte is 0.
     */
    public static long getUserIdentityKey() {
        // Tag goes in the top 8 bits, the class id (the lesson's, as ClassLauncher sets it) in the low 56.
        // The long cast is required, since an int shift uses the count mod 32, turning 56 into 24.
        // Example: tag 2, id 100 gives 0x0200000000000064; an unparsable id falls back to 0.
        return  ((long) identityTag << 56) | ParseUtils.parseLongOr(classId, 0);
    }

    /**
     * Packs the same way as getUserIdentityKey but puts timestamp in the low 56 bits; for example,
     * tag 1 with timestamp 1000 gives 0x01000000000003E8. identityTag and timestamp are read
     * separately, so a change between the two reads can pair values from different moments.
     */
    public static long getTimestampKey() {
        return ((long) identityTag << 56) | timestamp;
    }

    // 此处为 int 位移，结果再扩展为 long
    public static long getShiftedKey() {
        // Tag 2 shifts to 0x10000000, so with class id 100 the key is 268435556. Tag 16 lands on
        // bit 31 and becomes -2147483648, and widening that sets every bit above 31 in the result.
        // Ids of 2^27 or more share bits with the tag.
        return (identityTag << 27) | ParseUtils.parseLongOr(classId, 0);
    }

    /**
     * Holds an open switch, a url, a type number and a tag for one jump target. Neither
     * constructor sets jumpTag, so it stays null until assigned.
     */
    public static class JumpInfo {
        public String jumpUrl;
        public boolean isOpen;
        public int jumpType;
        public String jumpTag;
        public JumpInfo(boolean isOpen, String jumpUrl, int jumpType) {
            this.jumpUrl = jumpUrl;
            this.jumpType = jumpType;
            this.isOpen = isOpen;
        }

        /**
         * Leaves every field at its default, with a null url and isOpen false, so isJumpEnabled
         * returns false until both are set.
         */
        public JumpInfo() {

        }

        /**
         * TextUtils.isEmpty counts both null and "" as empty, so isOpen true with url "" still
         * returns false, while a url of a single space passes.
         */
        public boolean isJumpEnabled() {
            return isOpen && !TextUtils.isEmpty(jumpUrl);
        }
    }

    /**
     * TextUtils.equals is null-safe and case-sensitive. uFlag starts null, which gives false, and
     * "Y" also gives false.
     */
    public static boolean isUFlagYes() {
        return TextUtils.equals(uFlag, "y");
    }

    /**
     * 允许购买课程（canBuyCourse 为 "y"）时才弹购买提示
     */
    public static boolean canShowPurchaseDialog() {
        // AppConfig.canBuyCourse is read fresh on each call, so a later change to it shows on the
        // next call; a null value gives false.
        return TextUtils.equals(com.gardenor.common.config.AppConfig.canBuyCourse, "y");
    }

    /**
     * Runs the same test as isFormalUser, so the two return the same result for every userIsBuy
     * value. userIsBuy starts empty, which gives false.
     */
    public static boolean isBuyMode() {
        return TextUtils.equals(userIsBuy, "buy");
    }

    /**
     * A null map or an absent key gives false. The null check on code comes before the == 1
     * comparison, which unboxes and would otherwise throw. For example, with {"8"=1, "12"=2}, "8"
     * is on while "12" and "5" are off.
     */
    public static boolean isTypeEnabled(String sdkType) {
        if (sdkCodes == null) {
            return false;
        }
        Integer code = sdkCodes.get(sdkType);
        return code != null && code == 1;
    }

    /**
     * Tests only the lowest bit: flagBits 5 (binary 101) gives true, and 4 (binary 100) gives
     * false.
     */
    public static boolean hasFlagBitOne(){
        return (flagBits & 1) != 0;
    }

    // 登录用户、当前课堂与各页面共享的状态
    public static String userId = "";
    public static boolean isPad;
    public static String appointId = "";
    /**
     * Starts as "Android". APP_KEY is a separate field that starts empty, and nothing here copies
     * one into the other.
     */
    public static String appKey = "Android";
    /**
     * getUserIdentityKey, getShiftedKey and getSocketClassId all parse this string with 0 as the
     * fallback, so it must hold a plain number for them to give a real id.
     */
    public static String classId = "";
    public static String courseId = "";
    public static int currentPdfPage;
    public static int classTypeId;
    public static String userType = "";
    public static boolean studyCenterCounted;
    public static boolean studyCenterClosed;
    public static String jcType = "";
    public static String testGroup = "";
    public static String oneJcId = "";
    public static int currentTab;
    public static int viewedPdfPage;
    public static String oldCourseId = "";
    public static int currentPage;
    public static String classType = "";
    public static String avatarUrl = "";
    public static boolean privacyAgreed;
    public static String nickName = "";
    public static boolean needReload;
    public static String materialType = "";
    public static String materialTopId = "";
    public static JumpInfo jumpInfo;
    public static String cdid = "";
    public static String userName = "";
    /**
     * isBuyMode and isFormalUser match this exactly against "buy", so "BUY" or " buy" counts as
     * not bought.
     */
    public static String userIsBuy = "";
    public static String trackId = "";
    public static int supportH5;
    public static String selfId = "";
    public static String materialSubId = "";
    public static String materialSelectLevel = "";
    public static boolean isPlacementLesson;
    public static boolean isLogin;
    public static boolean inClass;
    public static String teacherId = "";
    public static boolean studyCenterShown;
    public static int stage;
    public static boolean needRefresh;
    public static String materialTopName = "";
    public static int materialLearnt;
    public static String materialCourseId = "";
    public static String jcLevel = "";
    public static String identity = "";
    public static int foregroundState;
    public static String courseName = "";
    public static String classStartTime = "";
    public static String userIsCheck = "";
    public static String userAvatar = "";
    public static String trailCoursePageId = "";
    public static String timestampPrefix = "";
    /**
     * This string has no link to getTimestampKey, which builds its long from identityTag and
     * timestamp. TIMESTAMP_KEY is yet another separate field.
     */
    public static String timestampKey = "";
    public static int startPage;
    public static String splashFlag = "";
    public static String source = "";
    public static boolean showFreeCourse;
    public static JumpInfo serviceJumpInfo;
    public static JumpInfo serviceHistory;
    public static String secJcName = "";
    public static String secJcId = "";
    public static JumpInfo recordJumpInfo;
    public static boolean profileChanged;
    public static String privilegeUrl = "";
    public static String pendingAppointId = "";
    public static String pageFrom = "";
    public static String oneJcName = "";
    public static String nowLevel = "";
    public static boolean needRefreshUserInfo;
    public static boolean needRefreshHome;
    public static boolean needRefreshCourse;
    public static String materialSubName = "";
    public static String manageRole = "";
    public static String loginToken = "";
    public static boolean loggingIn;
    public static String lessonKey = "";
    public static boolean isLoggedOut;
    public static int inviteType;
    public static int finishFlag;
    public static boolean fenroNiaSupported;
    public static boolean exitRequested;
    public static boolean enabled;
    public static String currentLevel = "";
    public static String courseSubId = "";
    public static String courseJcType = "";
    public static int classMode;
    public static int bespokeTabIndex;
    public static boolean bbsIsVideo;
    public static int backToMainFlag;
    public static boolean autoLoadEnabled;
    public static int alternatePage;
    public static String acSupport = "";
    public static String DOWNLOAD_DIR = "";
    public static boolean youthClassEntered;
    public static String wxMiniAppId = "";
    /**
     * user_id, userId and userIdText are three separate fields. getUserId parses only userId, so
     * writing user_id alone does not change what getUserId returns.
     */
    public static String user_id = "";
    public static String userRole = "";
    public static String userCheckFlag = "";
    public static int userBuyType;
    public static String userAvatarUrl = "";
    public static String tmkWxName = "";
    public static String tmkTips = "";
    public static String thirdJcName = "";
    public static String thirdJcId = "";
    public static String teacherName = "";
    public static int substituteState;
    public static long subClassId;
    public static String studyPlanH5Url = "";
    public static boolean showCourseList;
    public static boolean showBottomBar;
    public static JumpInfo serviceRecordInfo;
    public static JumpInfo serviceInfo;
    public static String selectedMaterialTypeName = "";
    public static String selectedMaterialName = "";
    public static boolean schoolTabReselected;
    public static String roomId = "";
    public static String resumeTag = "";
    public static String reserveUrl = "";
    public static String reservePageId = "";
    public static String pushSn = "";
    public static String prefix = "";
    public static boolean openClassPay;
    public static String occupation = "";
    public static boolean needSetLessonWay;
    public static boolean needRefreshUser;
    public static boolean needRefreshCourseInfo;
    public static boolean needRefreshAppointList;
    public static int materialSupportH5;
    public static String materialLessonName = "";
    public static boolean materialChanged;
    public static boolean loginChanged;
    public static boolean levelAssessed;
    public static boolean leaving;
    public static boolean leaveRequested;
    public static String landingPage = "";
    public static int jcFinish;
    public static boolean isTrail;
    public static boolean isTiyanAlphaUser;
    public static String isNewMobile = "";
    public static String isEmploy = "";
    public static boolean isCourseCanceled;
    public static boolean isCheck;
    public static String isBuy = "";
    public static boolean isAppointed;
    public static String isAllowBuy = "";
    public static boolean isAbTestUser;
    public static boolean isAbTestUserBrand;
    public static boolean homeTabReselected;
    public static int guideTargetViewId;
    public static int gradingTestSource;
    public static boolean evaluated;
    public static String entrance = "";
    public static String enterRoomId = "";
    public static String deviceInfo = "";
    public static int currentPageIndex;
    public static int curPage;
    public static String courseTopId = "";
    public static String courseTimeStart = "";
    public static String courseNameEn = "";
    public static String courseExtra = "";
    public static boolean courseChanged;
    public static boolean courseCancelled;
    public static String clientId = "";
    public static String classTimeUrl = "";
    public static boolean classStarted;
    public static String channel = "";
    public static boolean changed;
    public static boolean changeSucceeded;
    public static boolean changeDone;
    public static String cacheSuffix = "";
    public static String btnUrl = "";
    public static boolean bindFlag;
    public static boolean bespokeTabClicked;
    public static boolean autoRefresh;
    public static String assignment = "";
    public static boolean appointSucceeded;
    public static boolean aiSupported;
    public static String adPosition = "";
    public static boolean accountTabClicked;
    public static String WX_MINI_APP_ID = "";
    public static String USER_ID_KEY = "";
    public static String TMK_WX_NAME = "";
    public static HashMap<String, Integer> TIPS_MAP = new HashMap<>();
    public static String TIPS = "";
    public static String TIMESTAMP_KEY = "";
    public static String STU_AVATAR = "";
    public static String RESERVE_URL = "";
    public static String RESERVE_PAGE_ID = "";
    public static String REPORT_SOURCE = "";
    public static int PDF_SHOW_FLAG;
    public static String JUNIOR_APP = "";
    public static boolean HLL_UNSUPPORTED;
    public static String GUIDE_CONTENT = "";
    public static int CURRENT_PAGE;
    public static int CHANNEL;
    public static String BTN_URL = "";
    public static String APP_KEY = "";
    public static int PAGE_FOLLOW_MODE;
    public static String adPayPic = "";
    public static int bigClassNum;
    public static int point1v2;
    public static int roomType;
    public static String sessionId = "";
    public static boolean usePoint;
    // 验证码类型
    public static final int MSG_TYPE_DEFAULT = 0;
    /**
     * The values 0 to 6 are distinct and do not overlap the 8 to 10 used in RequestCodes.
     */
    public static final int MSG_TYPE_LOGIN_CODE = 1;
    public static final int MSG_TYPE_REGISTER = 2;
    public static final int MSG_TYPE_VERIFY = 3;
    public static final int MSG_TYPE_BIND = 4;
    public static final int MSG_TYPE_FIXED = 5;
    public static final int MSG_TYPE_FIXED_NO_CODE = 6;

    public static long getUserId() {
        return ParseUtils.parseLongOr(userId, 0);
    }

    public static long getAppointId() {
        return ParseUtils.parseLongOr(appointId, 0);
    }

    public static boolean isUsePoint() {
        return usePoint;
    }

    /**
     * Parses the same classId that getUserIdentityKey puts in its low 56 bits, but without the
     * tag.
     */
    public static long getSocketClassId() {
        return ParseUtils.parseLongOr(classId, 0);
    }

    /**
     * Parses roomId only and never reads enterRoomId, which is a separate field.
     */
    public static long getRid() {
        return ParseUtils.parseLongOr(roomId, 0);
    }

    public static boolean isPlacementLesson() {
        return isPlacementLesson;
    }

    public static boolean isFormalUser() {
        return "buy".equals(userIsBuy);
    }

    /** 本机没有装 QQ 时，体验课不提供 QQ 上课方式 */
    public static boolean shouldHideQq() {
        return !com.gardenor.basiclib.ushare.ShareUtils.isQqInstalled(com.gardenor.basiclib.common.utils.AppInfoUtils.getAppContext());
    }
}
