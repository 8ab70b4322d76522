/*
 * Holds only string constants for the JavaScript bridge and declares no methods. Each constant
 * names an action or a callback. A name matches only when it is spelled exactly like its value,
 * case included. Most values are camelCase, but a few, such as WE_CHAT_AUTH and CHILD_SONG_RECORD,
 * use snake case and must be kept exactly as written.
 */
package app.bridge;

/**
 * JavaScript通信接口
 */

public interface JsBridgeMethods {

    /**
     * Fields in an interface are implicitly public static final, so these compile-time constants
     * are inlined into every class that uses them, and changing a value needs all users
     * recompiled.
     */
    String TYPE = "type";
    /**
     * Lowercase snake-case value, unlike the camelCase action names further down.
     */
    String CHILD_SONG_RECORD = "child_song_record";

    /**
     * 绘本录音使用的 SharedPreferences 名称
     */
    String PICTURE_BOOK_RECORD_SP_NAME = "picture_book_record_sp_name";
    String EMPTY_STRING_1 = "";

    /**
     * 设置预览数据
     */
    String SET_PREVIEW_DATA = "setPreviewData";
    /**
     * Read counterpart of SET_PREVIEW_DATA; the two differ only in the get/set prefix, so a swap
     * of the two would go unnoticed by the compiler.
     */
    String GET_PREVIEW_DATA = "getPreviewData";
    //下载视频js方法和回调
    String DOWNLOAD_VIDEO = "downloadVideo";
    /**
     * SYNTHETIC_VIDEO_RESULTS, UPLOAD_VIDEO_RESULTS and DOWNLOAD_VIDEO_RESULTS each share their
     * stem with SYNTHETIC_VIDEO, UPLOAD_VIDEO and DOWNLOAD_VIDEO, pairing an action with its
     * result name.
     */
    String SYNTHETIC_VIDEO_RESULTS = "syntheticVideoResults";
    String UPLOAD_VIDEO_RESULTS = "uploadVideoResults";
    String DOWNLOAD_VIDEO_RESULTS = "downloadVideoResults";
    /**
     * Action paired with UPLOAD_VIDEO_RESULTS above.
     */
    String UPLOAD_VIDEO = "uploadVideo";
    //合成视频js方法和回调
    String SYNTHETIC_VIDEO = "syntheticVideo";

    String EMPTY_STRING_2 = "";
    /**
     * 获取存储设置的数据
     */
    String GET_NATIVE_DATA = "getNativeData";
    /**
     * Write counterpart of GET_NATIVE_DATA.
     */
    String SET_NATIVE_DATA = "setNativeData";
    /**
     * 获取 beans 数据
     */
    String GET_BEANS_DATA = "getBeansData";
    /**
     * 关闭当前页面
     */
    String CLOSE_CURRENT_PAGE = "closeCurrentPage";
    /**
     * 通知原生进入后台
     */
    String NATIVE_DID_ENTER_BACK_GROUND = "nativeDidEnterBackGround";
    //----------------------------------------------------------------
    String GOTO_BEFORE_CLASS_EXERCISE = "gotoBeforeClassExercise";
    //去在线客服
    String GOTO_ONLINE_SERVICE = "gotoOnlineService";
    //去问题详情
    String GOTO_QUESTION_DETAIL = "gotoQuestionDetail";
    /**
     * 跳转到原生页面
     */
    String JUMP_TO_NATIVE_PAGE = "jumpToNativePage";
    /**
     * 去主界面
     */
    String MAIN_INTERFACE = "mainInterface";
    /**
     * 去课表页
     */
    String COURSE_SCHEDULE = "courseSchedule";
    /**
     * 去约课
     */
    String COURSE_APPOINT = "courseAppoint";
    /**
     * 去课程详情
     */
    String COURSE_DETAIL = "courseDetail";
    /**
     * 去 webview 页
     */
    String WEB_VIEW_PAGE = "webViewPage";
    /**
     * 去旧版 unit 课件
     */
    String OLD_VERSION_UNIT_KNOWLEDGEMENT = "oldVersionUnitKnowledgement";
    /**
     * 去老师详情页面
     */
    String TEACHER_DETAIL_INFO_PAGE = "teacherDetailInfoPage";
    /**
     * 去注册上课目的页面
     */
    String REGISTER_PURPOSE = "registerPurpose";
    /**
     * 关闭 webview 的弹框
     */
    String CLOSE_WEB_DIALOG = "closeWebDialog";
    /**
     * 通过 URL 打开相应的页面
     */
    String OPEN_PAGE_BY_URL = "openPageByUrl";
    String GOTO_OPINION = "gotoOpinion";
    /**
     * 通知上一页刷新课程详情数据
     */
    String BACK_REFRESH_COURSE_DETAILS = "backRefreshCourseDetails";

    /**
     * 课后Homework页面
     */
    String GOTO_AFTER_CLASS_HOMEWORK = "gotoAfterClassHomework";
    /**
     * 课前准备材料页面
     */
    String GOTO_PREPARE_MATERIAL = "gotoPrepareMaterial";
    /**
     * 去绑定微信账号
     */
    String GOTO_BINDING_WE_CHAT_ACCOUNT = "gotoBindingWeChatAccount";

    /**
     * Activity 直接退出
     */
    String INVOKE_ACTIVITY_FINISHED = "invokeActivityFinished";

    /**
     * Values differ from COURSE_APPOINT and MAIN_INTERFACE, so these are separate names and a
     * lookup must use the exact string received.
     */
    String JUMP_TO_APPOINTMENT_PAGE = "jumpToAppointmentPage";
    String BACK_TO_MAIN_INTERFACE = "backToMainInterface";
    /**
     * 获取支持分享的列表
     */
    String GET_SUPPORT_SHARE_LIST = "getSupportShareList";

    /**
     * 调起绑定微信
     */
    String INVOKE_BINDING_WE_CHAT = "invokeBindingWeChat";
    /**
     * 下载视频资源
     */
    String DOWNLOAD_VIDEO_RESOURCE = "downloadVideoResource";
    /**
     * 调起绑定微信公众号
     */
    String INVOKE_BINDING_WE_CHAT_OFFICIAL_ACCOUNT = "invokeBindingWeChatOfficialAccount";
    /**
     * 跳转到微信小程序页面
     */
    String JUMP_TO_WECHAT_MINI_PROGRAM = "jumpToWechatMiniProgram";

    /**
     * 微信授权
     */
    String WE_CHAT_AUTH = "we_chat_auth";

    /**
     * 添加老师微信
     */
    String ADD_TEACHER_WE_CHAT = "addTeacherWeChat";

    /**
     * 保存图片到相册
     */
    String SAVE_IMAGE_TO_GALLERY = "saveImageToGallery";

    /**
     * 获取网络状态
     */
    String GET_NETWORK_STATUS = "getNetworkStatus";

    /**
     * 调用原生更新
     */
    String UPDATE_APP = "updateAPP";


    String VIEW_SCHEDULE = "viewSchedule";


    //----------------------------------------------------------------

    String START_RECORD = "startRecord";
    /**
     * START_RECORD with STOP_RECORD, and START_AUDIO with STOP_AUDIO and PAUSE_AUDIO, form
     * start-stop groups. Every value must stay unique, since two constants with the same value
     * could not be told apart by a string comparison.
     */
    String STOP_RECORD = "stopRecord";
    String START_AUDIO = "startAudio";
    String STOP_AUDIO = "stopAudio";
    String PAUSE_AUDIO = "pauseAudio";
    String INIT_SDK = "initSDK";
    /**
     * 上传文件
     */
    String UPLOAD_FILE = "uploadFile";

    String REGISTERED_GET_BACK = "registeredGetBack";
    /**
     * 获取录音音频文件的时长
     */
    String GET_DURATION_OF_AUDIO_FILE = "getDurationOfAudioFile";
}
