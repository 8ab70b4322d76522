/*
 * Lists the event name strings used for tracking across the login, home, account, teacher, class,
 * recording, reading and task screens. Interface fields are implicitly public, static and final,
 * and these literals are compile-time constants, so code using them gets the text copied in and
 * must be rebuilt after a value changes. Each value is the event's name as a string, so any edit
 * to it, even to case or spacing, turns it into a different name.
 */
package app.classroom;

// 点击 CK, 曝光 PG
public interface TrackingKeys {

    // 登录启动页
    String pgLoginStart = "PG_LOGIN_START";
    /**
     * A click key shares its suffix with the matching page key, as CK_LOGIN_START does with
     * PG_LOGIN_START.
     */
    String clickLoginStart = "CK_LOGIN_START";

    // ijk 错误回调
    String videoIjkError = "VIDEO_IJK_ERROR";
    // 登录主页
    String pgLoginIn = "PG_LOGIN_IN";

    // 账号相关
    // 密钥登录主页
    String pgKeyLogIn = "PG_KEY_LOG_IN";
    // 选择手机验证码登录曝光
    String pgLoginPhone = "PG_LOGIN_PHONE";
    // 忘记密码
    String pgLoginForgotPassword = "PG_LOGIN_FORGOT_PASSWORD";
    // 忘记密码 设置新密码
    String pgLoginNewPassword = "PG_LOGIN_NEW PASSWORD";
    // 微信绑定手机号
    String pgLoginWechatBinding = "PG_LOGIN_WECHAT_BINDING";

    // 首页课程推荐
    String clickHomepageCourseRecommend = "CK_HOMEPAGE_COURSE_RECOMMEND";
    String clickApNext = "CK_AP_NEXT";
    // 成人确认
    String clickAdultConfirmation = "CK_ADULTCONFIRMATION";
    // 成人确认提醒
    String clickAdultConfirmationReminder = "CK_ADULTCONFIRMATION_REMINDER";
    // 切换教材
    String clickChangeTextbook = "CK_CHANGETEXTBOOK";
    // 选择教材点击
    String clickChooseMaterial = "CK_CHOOSE_MATERIAL";
    // 身份确认点击
    String clickIdentification = "CK_IDENTIFICATION";
    // 选择教材页面曝光
    String pgChooseMaterial = "PG_CHOOSE_MATERIAL";
    String clickApConfirm = "CK_AP_CONFIRM";
    String pgApConfirm = "PG_AP_CONFIRM";
    // 身份确认页曝光
    String pgIdentification = "PG_IDENTIFICATION";
    String pgApSuccess = "PG_AP_SUCCESS";
    /**
     * The value keeps lowercase words after CK_, unlike most keys. The training camp and reserve
     * teacher keys below also mix case.
     */
    String clickRegisterBackOut = "CK_register_back_out";

    String clickAccountActivityIcon = "CK_ACCOUNT_ACTIVITY_ICON";
    // (曝光)banner
    String pgBanner = "PG_BANNER";
    // (点击)banner 活动跳转
    String clickBannerActivity = "CK_BANNER_ACTIVITY";
    // (曝光)邮件
    String pgMail = "PG_MAIL";
    // (点击)邮件活动
    String clickMailActivity = "CK_MAIL_ACTIVITY";
    String pgAccountGift = "PG_ACCOUNT_GIFT";
    // 礼品详情点击
    String clickAccountGiftDetail = "CK_ACCOUNT_GIFT_DETAIL";
    // 绘本
    String clickAccountPictureBook = "CK_ACCOUNT_PICTURE_BOOK";
    String clickAccountFinishListPictureBook = "CK_ACCOUNT_FINISH_LIST_PICTURE_BOOK";
    // (点击)绘本下载
    String clickAccountPictureBookDownload = "CK_ACCOUNT_PICTURE_BOOK_DOWNLOAD";
    // (点击)绘本下载完成
    String clickAccountPictureBookDownloadFinish = "CK_ACCOUNT_PICTURE_BOOK_DOWNLOAD_FINISH";
    // (点击)绘本播放
    String clickAccountPictureBookPlay = "CK_ACCOUNT_PICTURE_BOOK_PLAY";
    String clickYuekeSucBanner = "CK_YUEKE_SUC_BANNER";
    String clickHomeOc = "CK_HOME_OC";
    //训练营
    String clickTrainingCamp = "CK_training_camp";
    String pgTrainingCamp = "PG_training_camp";
    String clickReserveEuTeacher = "CK_reserve_EU_Teacher";
    String pgReserveEuTeacher = "PG_reserve_EU_Teacher";
    String clickReservePhTeacher = "CK_reserve_PH_Teacher";
    String pgReservePhTeacher = "PG_reserve_PH_Teacher";

    // 分享点击
    String classSplendidShare = "CK_CLASS_SPLENDID_SHARE";
    // 分享点击类型
    String classSplendidShareType = "CK_CLASS_SPLENDID_SHARE_TYPE";

    /**
     * These field names omit the click prefix, but both values above start with CK_.
     */
    String clickClassPreviewWord = "CK_CLASS_PREVIEW_WORD";
    String clickClassPreviewGrammer = "CK_CLASS_PREVIEW_GRAMMER";
    String clickClassPreviewsSentence = "CK_CLASS_PREVIEWS_SENTENCE";
    String clickClassPreviewJunior = "CK_CLASS_PREVIEW_JUNIOR";
    String clickClassSituationalExercise = "CK_CLASS_SITUATIONAL_EXERCISE";
    String clickClassWork = "CK_CLASS_WORK";
    String pgClassWork = "PG_CLASS_WORK";
    String clickClassVideoReplay = "CK_CLASS_VIDEO_REPLAY";
    // 升级页面
    String pgUpgrade = "PG_UPGRADE";
    String clickTesolCertification = "CK_TESOL_CERTIFICATION";
    String clickTesolExplanation = "CK_TESOL_EXPLANATION";
    String clickEducationCertification = "CK_EDUCATION_CERTIFICATION";
    // 我不同意
    String pgUpgradeNo = "PG_UPGRADE_NO";
    // 我同意
    String pgUpgradeAgreed = "PG_UPGRADE_AGREED";

    /**
     * These four values mix upper and lower case, and the deselect one has two underscores before
     * substitute.
     */
    String clickAllowSubstituteInClassroom = "CK_Allow_substitute_in_classroom";
    String clickDisallowedSubstituteInClassroom = "CK_disallowed_substitute_in_classroom";
    String clickCheckedSubstituteInClassroom = "CK_checked_substitute_in_classroom";
    String clickDeselectSubstituteInClassroom = "CK_deselect__substitute_in_classroom";

    String clickAccountUkr = "CK_ACCOUNT_UKR";

    // 老师详情
    String pgTeacherDetail = "PG_TEACHER_DETAIL";
    String pgTeacherDetailComment = "PG_TEACHER_DETAIL_COMMENT";
    String clickTeacherDetailCommentGood = "CK_TEACHER_DETAIL_COMMENT_GOOD";
    String clickTeacherDetailCommentBad = "CK_TEACHER_DETAIL_COMMENT_BAD";
    String clickTeacherDetailStuComment = "CK_TEACHER_DETAIL_STU_COMMENT";

    // 老师收藏,取消收藏
    String clickTeacherAddFavor = "CK_TEACHER_ADD_FAVOR";
    String clickTeacherCancelFavor = "CK_TEACHER_CANCEL_FAVOR";
    // 老师详情音频播放点击
    String clickTeacherDetailAudioPlay = "CK_TEACHER_DETAIL_AUDIO_PLAY";
    String clickTeacherDetailMaster = "CK_TEACHER_DETAIL_MASTER";
    // 推荐老师音频播放点击
    String clickRecTeacherAudioPlay = "CK_REC_TEACHER_AUDIO_PLAY";

    // 我的评论
    String pgAccountComment = "PG_ACCOUNT_COMMENT";
    String pgAccountCommentDetail = "PG_ACCOUNT_COMMENT_DETAIL";

    //我的收藏
    String pgFavorTeacher = "PG_FAVOR_TEACHER";
    String pgClassHistory = "PG_CLASS_HISTORY";
    String pgClassDetail = "PG_CLASS_DETAIL";
    String pgClassPreview = "PG_CLASS_PREVIEW";
    String pgClassSplendid = "PG_CLASS_SPLENDID";

    String pgClassComment = "PG_CLASS_COMMENT";
    String pgClassRecordAudio = "PG_CLASS_RECORD_AUDIO";
    String pgBabyGrowthCard = "PG_BABY_GROWTH_CARD";
    String pgBabyGrowthCardShare = "PG_BABY_GROWTH_CARD_SHARE";

    // 音频录制模块
    // 开始录制
    String unitAudioRecordBegin = "UNIT_AUDIO_RECORD_BEGIN";
    /**
     * Like the other recording keys, this value uses a UNIT_ prefix rather than CK_ or PG_. The
     * file-uploaded key's value also contains AUDIO_, which its field name lacks.
     */
    String unitAudioRecordEvaluateEnd = "UNIT_AUDIO_RECORD_EVALUATE_END";
    // 录制结束
    String unitAudioRecordEnd = "UNIT_AUDIO_RECORD_END";
    // 音频文件上传成功
    String unitAudioRecordFileUploaded = "UNIT_AUDIO_RECORD_AUDIO_FILE_UPLOADED";

    // 我的
    String pgAccount = "PG_ACCOUNT";
    String pgAccountBuy = "PG_ACCOUNT_BUY";
    String pgAccountTimer = "PG_ACCOUNT_TIMER";
    String pgAccountTimerShare = "PG_ACCOUNT_TIMER_SHARE";
    String pgAccountServiceSubmit = "PG_ACCOUNT_SERVICE_SUBMIT";
    String clickAccountShutDown = "CK_ACCOUNT_SHUT_DOWN";
    String clickAccountAgreedTest = "CK_ACCOUNT_AGREED_TEST";
    String pgAccountUnit = "PG_ACCOUNT_UNIT";
    // 单词本
    String pgAccountWordbook = "PG_ACCOUNT_WORDBOOK";
    String clickAccountWord = "CK_ACCOUNT_WORD";
    String pgAccountWordResume = "PG_ACCOUNT_WORD_RESUME";

    // 分级阅读
    String pgLeveledReadersHp = "PG_LEVELEDREADERS_HP";
    /**
     * LEVELEDREADERS is one word in these values, while the field names split it in two.
     */
    String clickLeveledReadersHp = "CK_LEVELEDREADERS_HP";
    String pgLeveledReadersFtHp = "PG_LEVELEDREADERS_FT_HP";
    String clickLeveledReadersFtHp = "CK_LEVELEDREADERS_FT_HP";

    // 账号相关
    String clickAccountTelephone = "CK_ACCOUNT_TELEPHONE";
    String clickAccountWechat = "CK_ACCOUNT_WECHAT";
    String clickAccountService = "CK_ACCOUNT_SERVICE";
    // 密码登录  - 点击「登录」
    String clickKeyLogIn = "CK_KEY_LOG_IN";
    String clickKeyLogInPhone = "CK_KEY_LOG_IN_PHONE";
    String clickKeyLogInWechat = "CK_KEY_LOG_IN_WECHAT";
    // 手机验证码登录 - 点击「获取短信验证码」
    String clickLoginVerificationCode = "CK_LOGIN_VERIFICATION_CODE";
    String clickLoginPhone = "CK_LOGIN_PHONE";
    String clickLoginLogin = "CK_LOGIN_LOGIN";
    String clickLoginWechat = "CK_LOGIN_WECHAT";
    String clickLoginAccount = "CK_LOGIN_ACCOUNT";
    String clickLoginForgotPassword = "CK_LOGIN_FORGOT_PASSWORD";
    String clickLoginForgotPasswordConfirm = "CK_LOGIN_FORGOT_PASSWORD_CONFIRM";
    String clickLoginNewPasswordConfirm = "CK_LOGIN_NEW_PASSWORD_CONFIRM";
    String clickLoginWechatBinding = "CK_LOGIN_WECHAT_BINDING";
    String pgLoginNotSuccess = "PG_LOGIN_NOT_SUCCESS";
    // 未安装微信提示页面-曝光
    String pgLoginInstallWechat = "PG_LOGIN_INSTALL_WECHAT";
    String pgLoginPhoneLogin = "PG_LOGIN_PHONE_LOGIN";
    String clickAccountUnit = "CK_ACCOUNT_UNIT";

    /**
     * The value runs MYSHARE together, in the same style as the MYPAGE_ keys below such as
     * MYPAGE_WELFARECENTER.
     */
    String clickMypageMyShare = "CK_MYPAGE_MYSHARE";

    String clickMagicTask = "CK_MAGIC_TASK";
    String clickMagicWeekTask = "CK_MAGIC_WEEK_TASK";
    String clickMagicMonthTask = "CK_MAGIC_MONTH_TASK";
    String pgPublicClassDetail = "PG_PUBLIC_CLASS_DETAIL";
    String pgStart = "PG_START";
    String clickMypageExpress = "CK_MYPAGE_EXPRESS";
    // 我的页面 福利中心
    String clickMypageWelfareCenter = "CK_MYPAGE_WELFARECENTER";
    String clickMypageMyPa = "CK_MYPAGE_MYPA";
    String clickMypageCertificate = "CK_MYPAGE_CERTIFICATE";
    String pgMypageCertificate = "PG_MYPAGE_CERTIFICATE";

    String clickPictureBook = "CK_PICTURE_BOOK";
}
