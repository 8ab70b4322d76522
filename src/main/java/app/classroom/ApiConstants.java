/*
 * Collects the app's shared constant values as interface fields, so every member is implicitly
 * public, static and final, and each nested interface is implicitly static. The values are
 * URL-style request paths, string keys, small numeric codes, millisecond spans and a few complete
 * web addresses. No logic runs here. Other code reads a field by its qualified name, or implements
 * ApiConstants so the top-level names can be written unqualified. Each field set from a literal is
 * a compile-time constant, which Java copies into every class that reads it, so any class that
 * uses a changed value must be recompiled.
 */
package app.classroom;

import res.AppResources;

/**
 * An implementing class can use the top-level names unqualified. Nested groups still need their
 * group name, for example IntentKeys.teacherIdKey. A name declared both at top level and in a
 * group, such as typeKey, resolves to the group's field inside that group.
 */
public interface ApiConstants {

    /**
     * These keys are kept apart from the top-level names. IntentKeys.typeKey holds "type" while
     * the top-level typeKey holds "key_type", so the two are separate fields whose values never
     * match.
     */
    interface IntentKeys {
        String imgUrlKey = "img_url";
        String typeKey = "type";
        String orderDetailKey = "order_detail";
        String teacherIdKey = "teacher_id";
        String recTeaParamKey = "rec_tea_param";
        String isGoPurchaseKey = "is_go_purchase";
        String aeestIdKey = "aeest_id";
        String courseTypeKey = "course_type";
        String agreementDataKey = "agreement_data";
    }

    interface CdidHolder {
        String cdidKey = "cdid";
    }

    /**
     * Holds the consecutive values 0 through 4. As constant ints they can serve as switch case
     * labels. The top-level zeroIndex to fourIndex hold the same numbers but are independent
     * fields, so editing one set leaves the other unchanged.
     */
    interface IndexCodes {
        int indexZero = 0;
        int indexOne =  1;
        int indexTwo =  2;
        int indexThree =  3;
        int indexFour = 4;
    }

    interface DebugKeys {
        String debugSource = "h5DebugSource";
        String debugController = "h5DebugController";
        String debugKey = "debug_h5_key";
    }

    /**
     * Holds 0, 1 and 2, the same numbers found in StateCodes and CodePairs. An int compared
     * against constants from another group matches by number alone, so a result of 1 would also
     * equal StateCodes.stateOne.
     */
    interface ResultCodes {
        int resultZero = 0;
        int resultOne = 1;
        int resultTwo = 2;
    }

    /**
     * These event names are Strings, so compare them with equals. A switch on a String also works
     * because each value is a compile-time constant.
     */
    interface PageEvents {
        String releaseEvent = "release";
        String resumeEvent = "resume";
        String handAniDisEvent = "hand_ani_dis";
    }

    /**
     * Starts at 1 rather than 0, unlike IndexCodes and StateCodes. A loop counting from 0 would
     * produce a value that no step here names.
     */
    interface StepCodes {
        int stepOne = 1;
        int stepTwo = 2;
        int stepThree = 3;
    }

    /**
     * Eight consecutive values, 0 through 7, with no gaps. A check such as state >= stateZero &&
     * state <= stateSeven covers every one of them.
     */
    interface StateCodes {
        int stateZero = 0;
        int stateOne = 1;
        int stateTwo = 2;
        int stateThree = 3;
        int stateFour = 4;
        int stateFive = 5;
        int stateSix = 6;
        int stateSeven = 7;
    }

    interface CodePairs {
        int codeOne = 1;
        int codeTwo = 2;
    }

    /**
     * These are Strings, not ints, so "1".equals(x) is not the same test as x == 1.
     * Integer.parseInt(choiceTwo) gives 2, but that conversion throws NumberFormatException on any
     * text that is not a number.
     */
    interface ChoiceValues {
        String choiceOne = "1";
        String choiceTwo = "2";
        String choiceThree = "3";
    }



    /**
     * No top-level field here reads another field of this interface, so their order does not
     * affect any value. Each name may be declared only once across the whole interface.
     */
    String weixinLoginPath = "/Login/weixin";
    String appACKey = "SamplecoAC";
    String geTuiIdFile = "GeTuiCliendId.txt";
    String userInfoKey = "UserInfo";
    String teacherH5Key = "Teacher_H5";
    String imLoginRoomPath = "/Im/login_room";
    String talk51KidKey = "talk51_kid";
    String nowLevelKey = "now_level";
    String kidapiUrlKey = "kidapi_url";
    String igatewayUrlKey = "igateway_url";
    String appNameKey = "SamplecoApp";
    String iPadKey = "iPad";
    String andrKey = "andr";
    String vcKey = "key_vc";
    String phKey = "ph";
    String xxKey = "xx";
    String naKey = "na";
    String zxKey = "zx";
    String zyKey = "zy";
    String eaKey = "ea";
    String scKey = "sc";
    String currentLevelKey = "currentLevel";
    String qqKey = "QQ";
    String skypeKey = "Skype";
    String schoolKey = "school";
    String adSucessKey = "ad_sucess";
    String collectKey = "collect";
    String experienceKey = "experience";
    String buyKey = "buy";
    String lessionTimeKey = "lessionTime";
    String splashToGideKey = "splashtogide";
    String checkVerificationCodePath = "/UserCenter/checkVerificationCode";
    String sendVerificationCodePath = "/UserCenter/sendVerificationCode";
    String appointIdStorageKey = "key_appoint_id";
    String courseIdStorageKey = "key_course_id";
    String schoolLastTimeKey = "school_lastTime";
    String loginLastTimeKey = "login_last_time";
    String teaIdKey = "teaId";
    String teaNameKey = "teaName";
    String teaPicKey = "teaPic";
    String newuserGuideKey = "newuser_guide";
    String adSucessLinkKey = "key_ad_sucess_link";
    String adSucessTitleKey = "key_ad_sucess_title";
    String adSucessUrlKey = "key_ad_sucess_url";
    String isOpenClassAbTest = "isOpenClassAbTest";
    /**
     * Takes two %s placeholders, filled in argument order. String.format(teacherInfoFormat, "12",
     * "abc") gives "teacher_id=12&info=abc". String.format does not encode the arguments, so an
     * '&' or '=' inside one ends up in the result unchanged.
     */
    String teacherInfoFormat = "teacher_id=%s&info=%s";
    /**
     * Evaluates in int arithmetic to 3,600,000. int tops out at 2,147,483,647, so hourMs
     * multiplied by more than 596 overflows. Write a long factor such as 1000L * hourMs when
     * larger spans are needed.
     */
    int hourMs = 1000 * 60 * 60;
    String mobileNumKey = "mobile_num";
    String userPasswordKey = "user_password";
    String checkCodePath = "/User/getCheckCode";
    String userAutoLoginPath = "/User/userAutoLogin";
    String userAutoLoginShortPath = "/userAutoLogin";
    String attendCheckPath = "/Attend/check";
    String attendConfirmPath = "/Attend/confirm";
    String newuserGuideMoreKey = "newuser_guide_more";
    String newuserGuideBtnKey = "newuser_guide_btn";
    /**
     * Ends with a slash, as does userOftenTimePath, while most paths here do not. Text appended by
     * concatenation therefore lands as a new final path segment.
     */
    String recommenTeacherPath = "/Reserve/getRecommenTeacher/";
    String userOftenTimePath = "/Reserve/getUserOftenTime/";
    String recommenCoursePath = "/Reserve/getRecommenCourse"; //获取推荐课程
    String classesApplyPath = "/Classes/apply";
    String checkCancelReservedPath = "/User/checkRelationCancelReserved"; // 验证课程是否可以取消
    String courseDescListPath = "/User/courseDescList";
    String mergeReservePath = "/Reserve/mergeReserve";


    /**
     * A complete https address, not a relative path. Prefixing a host to it would produce a
     * malformed address.
     */
    String aboutImageUrl = "https://img.sampleco.example/client_img/app/about.png";
    /**
     * Spells out the whole /timetable/v2/student prefix. classTimetablePath, aiTimetablePath,
     * timetableV2Path and coachingTimetablePath repeat that prefix literally, so changing the
     * prefix means editing each of them.
     */
    String timetablePath = "/timetable/v2/student/harmony/front/query_timetable";
    String reservePath = "/Reserve";
    String messageNoticePath = "/FeedBack/getMessageNotice";
    String userIdKey = "user_id";
    String userIdCacheKey = "user_id_cache";
    String userNameKey = "user_name";
    /**
     * Holds the same text as userNameKey. Constant Strings are interned, so userNameKey2 ==
     * userNameKey is true, yet the two are separate declarations and equals remains the right
     * comparison.
     */
    String userNameKey2 = "user_name";
    /**
     * Same text as zeroValueKey, declared further down. Changing one does not change the other.
     */
    String zeroString = "0";
    String oneString = "1";
    String nextGuideStepKey = "next_guide_step";

    String versionKey = "version";
    String tokenKey = "token";
    String deviceIdKey = "device_id";
    String phoneTypeKey = "phoneType";
    String userRoleKey = "UserRoleInClass";
    String appointPath = "/User/getAppoint";
    String checkCodeByUidPath = "/UserCenter/checkCodeByUid"; //修改绑定手机验证手机号码
    String sendCodePath = "/User/sendCode";
    String sendCodePath2 = "/UserCenter/sendCode";
    String setCheckCodePath = "/User/setCheckCode";
    String doReservePath = "/Reserve/doReserve";
    String upCourseExecutePath = "/User/upCourseExecute";
    /**
     * Identical to doReservePath. Callers using either name reach the same string only while both
     * literals stay equal.
     */
    String doReservePath2 = "/Reserve/doReserve";
    String confirmReserveBatchPath = "/Reserve/confirmReserveBatch";
    String doReserveBatchPath = "/Reserve/doReserveBatch";
    String calendarSchedulePath = "/Index/calendarSchedule";
    String privacyAgreedKey = "privacy_agreed";
    String isPrivacyAgreedKey = "is_privacy_agreed";
    String goHomeTmkKey = "should_go_home_to_show_tmk";
    /**
     * Same value as userInfoKey. A stored entry written under one name can be read back under the
     * other only while the two literals match.
     */
    String userInfoKey2 = "UserInfo";
    String isSalKey = "isSal";
    String channelKey = "channel";
    String userAvatarKey = "user_avatar";
    String appointListPath = "/OpenClass/getAppointList";
    String reserveMessagePath = "/Reserve/reserveMessage";
    String serviceTypePath = "/User/serviceType";
    String userKey = "User";
    String urClassAppointPath = "/UrClass/getAppoint";
    String classTimetablePath = "/timetable/v2/student/harmony/front/query_class_timetable";
    String urCancelClassPath = "/Ur/cancelClass";
    String urClassInfoPath = "/Ur/getUrClassInfo";
    String hongbaoDropPath = "/Hongbao/drop";
    /**
     * Identical to classesAssessPath, declared further down, so the two must be kept in step if
     * either changes.
     */
    String assessPath = "/Classes/assess";
    String courserTopPath = "/User/getCourserTop";
    String cnCancelClassPath = "/CnPreviewCourse/cancelClass";
    String classRoomDetailPath = "/ClassRoom/detail";
    String cancelClassRoomPath = "/ClassRoom/cancelClass";
    String beansPath = "/CourseRelationsHomework/getBeans";
    String activityTypeListPath = "/Teacher/activityTypeList";
    String addStuBestListPath = "/Teacher/addStuBestList";

    String delStuBestListPath = "/Teacher/delStuBestList";
    String guideCheckPath = "/Guide/check";
    String guideConfirmPath = "/Guide/confirm";
    String guideRewardPath = "/Guide/reward";
    String courseIdKey = "courseID";
    /**
     * Duplicates courseIdKey. Both hold "courseID" with that exact letter case.
     */
    String courseIdKey2 = "courseID";
    String newVsClassPointPath = "/Classes/getNewVsClassPoint";

    String zeroValueKey = "0";
    String bookIdKey = "bookId";
    String fromKey = "from";
    String classHistoryListPath = "/FeedBack/getClassHistoryList";
    String tmkWeChatBeSpokeKey = "tmkWeChatBeSpoke";
    /**
     * qqKey2 and qqKey differ only in letter case, and so do skypeKey2 and skypeKey. String.equals
     * is case-sensitive, so each pair names different entries. equalsIgnoreCase would treat the
     * two in each pair as the same key.
     */
    String qqKey2 = "qq";
    String skypeKey2 = "skype";
    String proposalPath = "/User/addOpinion";
    String agreementUpdateTimeKey = "agreement_update_time";
    String notiInfoKey = "notiInfo"; //通知消息
    String pullMsgPath = "/MessageBox/pullMsg"; //消息盒子
    String classHistoryDetailPath = "/Schedule/getLessonsRecords"; //课程历史详情
    String updateNewWordTimePath = "/User/updateMyNewWordTime"; //更新生词时间
    String getUserInfoPath = "/UserCenter/getUserInfo"; //获取用户个人信息
    String carouselRecommendTeacherPath = "/HomeCarousel/RecommendTeacher"; //首页推荐老师
    String levelDesNewKey = "levelDesNew";
    String levelDesKey = "levelDes";
    String newAppointPath = "/Classes/getNewAppoint";
    String appointIdKey = "appointId";
    String setAppointTeachTypePath = "/User/setAppointTeachType";
    String teaTypeKey = "teaType";
    String teacherListByStuTypePath = "/BeiMeiTeacher/showTeacherListByStuType";
    String booksPath = "/User/getCourser"; //拉取课程
    String updateMobilePath = "/Settings/updateMobile"; //修改绑定手机号
    String topPath = "/Top";
    String addAdvicePath = "/User/addAdvice"; //意见反馈
    String topNavigationPath = "/OpenClass/TopNavigation";
    String miniClassListPath = "/MiniClass/getMiniClassList";
    String miniClassAppointPath = "/MiniClass/getAppoint";
    String openClassInfoPath = "/OpenClass/classInfo";
    String miniClassReservePath = "/MiniClass/reserve";
    String miniClassCancelPath = "/MiniClass/cancelReserved";
    String openClassPickPath = "/Hongbao/openClassPick";
    String classesAppointPath = "/Classes/getAppoint";
    String checkDevicePath = "/Tool/checkDevice"; //检查设备配置
    String visitConfigPath = "/Tool/visitConfig";
    String h5SupportKey = "h5_support";
    String continueClassPath = "/User/continueClass";
    String userLoginPath = "/userLogin";
    String checkData = "data";
    String isWechatKey = "isWechat";
    String isQQKey = "isQQ";
    String postIdKey = "post_id";

    String serviceHotline = "4000-00-00-00";
    String showEvaluateKey = "key_show_evaluate";
    String commentListPath = "/Teacher/getCommentList";
    String criticalCommentListPath = "/Teacher/getCriticalCommentList";
    String unsatisfiedCommentPath = "/Teacher/getUnsatisfiedComment";
    String otherCommentListPath = "/Teacher/getOtherCommentList";
    String goodClassPath = "/Teacher/getTeacherGoodClass";
    String teacherScheduleInfoPath = "/Teacher/getTeacherScheduleInfo";
    String teacherPath = "/Teacher";
    String stuStarNumPath = "/ClassRoom/getStuStarNum";
    String paymentSchedulePath = "/PayHomepage/schedule";
    String lessonTypeKey = "key_lesson_type";
    String aiStageTopicPath = "/talkplatform_ai_stage/conversation/front/topic";
    /**
     * Begins with /platform_gateway, whereas timetablePath begins directly at /timetable. The two
     * families share no prefix constant.
     */
    String scheduleCompletedPath = "/platform_gateway/timetable/v2/student/aikid/front/schedule/update_completed";
    String unlockPicbookListPath = "/platform_gateway/userprofile/user_picbook/v1/query_unlock_picbook_list";
    String uploadFilePath = "/Common/uploadFile";
    int oneCode = 1;
    int zeroCode = 0;
    String recommendListPath = "/platform_gateway/userprofile/user_picbook/v1/query_recommend_list";
    String receiveAwardPath = "/platform_gateway/userprofile/v1/student/learning_plan/receive_award";
    String userPicbookDetailPath = "/platform_gateway/userprofile/user_picbook/v1/query_user_picbook_detail";
    String entryToastInfoPath = "/Index/getEntryToastInfo";
    String collTeaIdKey = "coll_tea_id";
    /**
     * The only negative constant in the interface.
     */
    int minusOne = -1;
    int code10001 = 10001;
    int code10002 = 10002;
    int code1001 = 1001;
    int code1002 = 1002;
    String updateWeekTipsPath = "/platform_gateway/userprofile/v1/student/learning_plan/update_week_tips_status";
    String aiTimetablePath = "/timetable/v2/student/harmony/front/query_ai_timetable";
    String gkidLoginKey = "gkid_login";
    String queryPlanPath = "/platform_gateway/userprofile/v1/student/learning_plan/query_plan";
    String updateOnceTipsPath = "/platform_gateway/userprofile/v1/student/front/tips/update_once_tips_by_type";
    String closePlanPath = "/platform_gateway/userprofile/v1/student/learning_plan/close_plan";
    String homeCardInfoPath = "/platform_gateway/userprofile/v1/student/learning_plan/query_home_card_info";
    String openClassListPath = "/OpenClass/getList";
    String urUnfollowPath = "/UrClass/unfollow";
    String gkidHomeTipKey = "gkid_home_tip";
    String collectedTeacherListPath = "/Teacher/getCollectedTeacher";
    String setWeekGoalPath = "/UserCenter/setWeekGoal";
    String reviewVideoStatusPath = "/User/reportReviewVideoStatus"; // 上报复习视频状态
    String showAchievePath = "/Achieve/showAchieve";
    String courseInfoPath = "/Schedule/getCourseInfo"; // 获取课程信息
    String urEnterClassRoomPath = "/Ur/getEnterClassRoomInfo";
    String enterClassRoomInfoPath = "/classes/getEnterClassRoomInfo";
    String classRoomPopUpPath = "/ClassRoom/classRoomPopUp";
    String myAssetsPath = "/Assets/getMyAssetsDetail";
    String wxAuthUserPath = "/User/getWxAuthUser";
    String cCateId2Key = "cCateId2";
    String productsListPath = "/Product/getProductsList";
    String useCouponPath = "/UserCenter/useCoupon";
    /**
     * The top-level "key_type", distinct from IntentKeys.typeKey, which holds "type".
     */
    String typeKey = "key_type";
    String englishNamesPath = "/User/getEnglishNames";
    String homeworkMaterialPath = "/userprofile/v1/writing/front/get_homework_material";
    String assetsInfoPath = "/Assets/getAssetsInfo"; //获取资产信息
    String creditDetailPath = "/Credit/getCreditDetail";
    String exerciseListPath = "/Efl/getExerciseList"; //习题的课程列表
    String classTypePath = "/User/getClassType";
    String uploadWxAvatarPath = "/Experience/uploadWxAvatar";
    String identityListPath = "/Experience/identityList";
    String signAppointFlagPath = "/User/signAppointFlag"; // 标记已经预约
    String hongbaoPickPath = "/Hongbao/pick";
    String pdfUrlsKey = "pdf_urls";
    String classesAssessPath = "/Classes/assess"; // 评价页
    String evaluationInfoPath = "/Evaluation/getEvaluationInfo";
    String evaluationOptionsPath = "/Evaluation/getEvaluationOptions";
    String addEvaluationPath = "/Evaluation/addEvaluation";
    String trialSwitchPath = "/Experience/trialCourseSwitch"; // 体验课的切换
    String schedulePath = "/Experience/schedule";
    String getTmkWxConfPath = "/Experience/getTmkWxConf";
    String checkAppointPath = "/OpenClass/checkAppoint"; // OpenClass 检查是否可以预约
    String bokeccDomain = "union.bokecc.com";
    String userIsCheckKey = "userIsCheck";
    String userIsBuyKey = "userIsBuy";
    String myRecordPath = "/Attend/myRecord";
    String isTrailKey = "isTrail"; // 是否是体验用户
    String teacherGradingLabelPath = "/platform_gateway/evaluate/v2/teacher_grading_label/query_teacher_grading_label_list";
    String addCommentPath = "/platform_gateway/evaluate/v1/1vn/student/add_comment";
    String loginOutPath = "/User/userLoginOut";
    String tmkWeChatHomeKey = "tmkWeChatHome";
    String setPushSetPath = "/UserCenter/setPushSet";
    String getPushSetPath = "/UserCenter/getPushSet";
    String isSkipKey = "is_skip";
    /**
     * Starts at /userprofile without the /platform_gateway segment, as does
     * teacherBindQueryTimePath. Many other userprofile paths here include that segment, so the two
     * spellings are not interchangeable.
     */
    String teacherBindAddPath = "/userprofile/v1/teacher_bind/front/add_bind";
    String teacherBindQueryTimePath = "/userprofile/v1/teacher_bind/front/query_teacher_time";
    int threeInt = 3;
    int twoInt = 2;
    int oneInt = 1;
    String myLessonsPath = "/Schedule/getMyLessons";
    String moreMyLessonsPath = "/Schedule/getMoreMyLessons";
    String reviewVideoPath = "/CourseRelationsHomework/getCourseHomework";
    /**
     * A complete address ending in '?'. Query parameters are appended straight after it as
     * key=value pairs joined by '&', with no extra '?'.
     */
    String appraiseUrl = "https://www.sampleco.example/app/appraise.php?";
    String getSubstituteDataPath = "/ClassRoom/getSubstituteData";
    String setSubstitutePath = "/ClassRoom/setSubstitute";
    String saveSubstituteDataPath = "/ClassRoom/saveSubstituteData";
    String sendStarsPath = "/ClassRoom/sendStarsToPerson";
    String reportQuestion = "/ReportQuestion/reportQuestions";
    String classQuestionOptions = "/ReportQuestion/getClassQuestionOptions";
    String dateAndTime = "/ReportQuestion/getDateAndTime"; // 获取时间
    String troubleTips = "/ReportQuestion/troubleTips"; // 故障提示
    String serviceCallback = "/ReportQuestion/serviceCallBack";// 故障回告
    /**
     * Ends with "://", so any host and path appended to it form the rest of a URI. No slash should
     * be added between the scheme and what follows.
     */
    String deepLinkScheme = "sampleco://";
    String ptKey = "pt";
    String ocSlotListsPath = "/OcSlot/lists";
    String giftResourceListsPath = "/resources/Api/Gift_Resource/lists";
    String dynamicDomainKey = "dynamic_domain";
    String flushDomainPath = "/Conf/flushDomain";
    String forceClassesKey = "force_classes";
    String countryCodesPath = "/Conf/countryCodes";
    String setUserAvatarPath = "/UserCenter/setUserAvatar";
    String firstTipsReadedPath = "/platform_gateway/userprofile/v1/student/front/aikid/update_first_tips_readed";
    String gkidCoursePath = "/platform_gateway/textbook/gkid_book/query_gkid_course";
    String homeCarouselListsPath = "/HomeCarousel/lists";
    String giftPackageListsPath = "/resources/Api/Gift_Package/lists";
    String indexSchedulePath = "/Index/schedule";
    String agreeUserAgreementPath = "/UserCenter/setAgreeUserAgreement";
    String trialLevelPath = "/FreeTrail/getFreeTrailLevel";
    String lessonListPath = "/Index/lessonList";
    String prevInfoPath = "/FreeTrail/getFreeTrailPrevInfo";
    String offStatusPath = "/User/getOffStatus";
    String scrollIndexKey = "scroll_index";
    String freeKey = "free";
    String vacationPath = "/UserCenter/askVaca";  // 请假接口
    String freeTailTeachers = "/Teacher/freeTailTeachers";
    String freeTailTeacherInfo = "/Teacher/freeTailTeacherInfo";
    String lessonDetailReservedPath = "/User/getLessonDetailReserved";
    String whichFragKey = "whichFrag";
    String currentLevelPrefKey = "current_level";
    String learningCenterTopBannerPath = "/Index/getTopBannerData";
    String topBannerPath2 = "/PayHomepage/getTopBannerData";
    String isLogin = "isLogin";

    /**
     * Combines by concatenation with the short paths. userPath + userAutoLoginShortPath gives
     * "/User/userAutoLogin", equal to userAutoLoginPath, and userPath + userLoginPath gives
     * "/User/userLogin".
     */
    String userPath = "/User";
    String followPath = "/OpenClass/follow";
    String unfollowPath = "/OpenClass/unfollow";
    String classDetailPath = "/OpenClass/classDetail";
    String classRecommendPath = "/OpenClass/classRecommend";
    String classTeacherPath = "/OpenClass/classTeacher";
    String recommendTeacherPath = "/Teacher/getRecommendTeacher";
    String orderRequestPath = "/Api/Pay/confirmOrder";
    /**
     * Each codeNNNN field holds a different number, so a switch can list any of them together
     * without a duplicate-label error. oneCode and twoCode reuse 1 and 2, which other groups also
     * hold.
     */
    int code100100 = 100100;
    int code3018 = 3018;
    int code60001 = 60001;
    int code60002 = 60002;
    String agreementConfigPath = "/Agreement/config";
    String talkTokenKey = "talk_token";
    String downReportPath = "/resources/Api/Gift_Resource/downReport";
    String receiveTrailPath = "/platform_gateway/userprofile/user_picbook/v1/receive_trail";
    String userRegisterPath = "/User/userRegister";

    String schoolIndexPath = "/Bbs/schoolIndex";
    String radioListKey = "radio_list";
    /**
     * A relative path beginning with '/', like the other path fields, not a complete address.
     */
    String sendUrl = "/Conf/globalConfig";
    String postsInfoPath = "/Bbs/getPostsInfo";
    /**
     * Repeats the numbers of IndexCodes as independent top-level fields. fourIndex is declared
     * further down, after queryPackagePath.
     */
    int zeroIndex = 0;
    int oneIndex = 1;
    int twoIndex = 2;
    int threeIndex = 3;
    String queryPackagePath = "/platform_gateway/userprofile/v1/ai_package/front/query_package";
    int fourIndex = 4;
    String coursePrevInfoPath = "/User/getCoursePrevInfo";
    int two = 2;
    String newEditPasswordPath = "/UserCenter/newEditPassword";
    String cdnImageUrl1 = "https://cdn.sampleco.example/apollo/images/9eed4495694655347f1910d0dcdbdf8a.jpeg";
    String cdnImageUrl2 = "https://cdn.sampleco.example/apollo/images/97b4c95cf04d3df7a85226139c351689.jpeg";

    /**
     * Unlike every other field, this one takes its value from another class rather than from a
     * literal. It is also the only field here that needs the AppResources import.
     */
    int shareDialogId = AppResources.DialogLayouts.share_dialog;
    String extraH5ParamsKey = "extra_h5_params";
    /**
     * Duplicates updateNewWordTimePath character for character.
     */
    String updateNewWordTimePath2 = "/User/updateMyNewWordTime";
    String gptConversationIdKey = "gpt_conversation_id";
    /**
     * Ends with "/users/", so a user identifier appended by concatenation becomes the final
     * segment. Appending "42" gives a path ending in "/users/42".
     */
    String abtestAssignmentsPath = "/platform_gateway/abtest/api/v1/assignments/appi_app_oauth_login/users/";
    String commentDetailPath = "/platform_gateway/evaluate/stu_experience_comment/query_comment_detail";
    String tempTokenPath = "/platform_gateway/user/image/get_temp_token";
    String taskIndexPath = "/Task/index";
    String receiveRewardPath = "/Task/receiveReward";
    String addSharePath = "/CourseRelationsHomework/addShare";

    String modifyPwdPath = "/UserCenter/editPassword";

    String wxPayPath = "/Pay/confirmOrderPort";

    String trialCoursePath = "/FreeTrail/getFreeTrailLesson";

    /**
     * Numerically 7,200,000, exactly twice hourMs, although it is written as a plain literal
     * rather than derived from hourMs.
     */
    int timeout = 7200000;

    String recommendClassInfoPath = "/ClassRecommend/getClass";

    /**
     * 1000 * 60 * 60 * 24 * 7 gives 604,800,000, which fits in int. Multiplying it by 4 in int
     * would give 2,419,200,000, past the int limit, and wrap to a negative number. Such arithmetic
     * needs long.
     */
    int oneWeekMs = 1000 * 60 * 60 * 24 * 7;
    String experDataInfoPath = "/FreeTrail/getExperDataInfo";

    /**
     * Works out to 600,000; the same int arithmetic gives 180,000 for threeMinutesMs.
     */
    int tenMinutesMs = 1000 * 60 * 10;

    String weakNetKey = "weak_net";
    String netWeakTimesKey = "net_weak_times";

    int threeMinutesMs = 1000 * 60 * 3;

    String curVersionCode = "version_code";

    int code102Int = 102;

    String entranceSuccessPath = "/EntranceStrategy/success";

    String childrenSongsPath = "/User/getChildrenSongs";

    String getWeekGoalPath = "/UserCenter/getWeekGoal";

    String login = "login";

    /**
     * Holds the same 0 and 1 as zeroIndex and oneIndex, declared separately.
     */
    int zeroIndex2 = 0;
    int oneIndex2 = 1;
    String courseDescPath = "/User/courseDesc";

    /**
     * Identical to aiStageConversationPath. aiStageStsPath is that path plus "/sts", and
     * aiStageTopicPath is that path plus "/topic", though both are written out in full.
     */
    String aiStageConversationPath2 = "/talkplatform_ai_stage/conversation/front";

    String aiStageStsPath = "/talkplatform_ai_stage/conversation/front/sts";
    String aiStageConversationPath = "/talkplatform_ai_stage/conversation/front";

    String classIdKey = "classId";

    String queryUserTypeInfoPath = "/platform_gateway/userprofile/v1/student/learning_plan/query_user_type_info";

    String updatePlanPath = "/platform_gateway/userprofile/v1/student/learning_plan/update_plan";
    String querySchedulePath = "/platform_gateway/userprofile/v1/student/learning_plan/query_schedule";
    /**
     * A single segment. teacherPath + getTeacherDetailInfoPath gives
     * "/Teacher/getTeacherDetailInfo", which equals teacherDetailInfoPath.
     */
    String getTeacherDetailInfoPath = "/getTeacherDetailInfo";
    String queryAppointShowStylePath = "/platform_gateway/userprofile/v1/student/learning_plan/query_appoint_show_style";
    String titleKey = "key_title";

    String welcomePath = "/welcome";
    /**
     * topPath + getTopPath gives "/Top/getTop".
     */
    String getTopPath = "/getTop";
    String userCouponInfoPath = "/UserCenter/getUserCouponInfo";
    String teacherDetailInfoPath = "/Teacher/getTeacherDetailInfo";
    String recommendCourseListPath = "/OpenClass/recommendCourseList";
    String courseAppointmentPath = "/OpenClass/courseAppointment";
    String searchOptionsPath = "/OpenClass/getSearchOptions";
    String lessonIntroducePath = "/User/getLessonIntroduce";
    String userAchievePath = "/Achieve/userAchieve";
    String creditAddSharePath = "/Credit/addShare";
    String creditListPath = "/Credit/getCreditList";
    String creditInfoPath = "/Credit/getCreditInfo";
    String grabHongbaoPath = "/Hongbao/grabHongbao";
    String hongbaoPickListPath = "/Hongbao/pickList";
    /**
     * A plain file name with no directory part, like geTuiIdFile.
     */
    String userNameFile = "UserName.txt";
    String welServicePath = "/WelService";
    String freeTrailPath = "/FreeTrail";

    String setNewPasswordPath = "/UserCenter/setNewPassword";
    /**
     * Same string as collectedTeacherListPath.
     */
    String collectedTeacherPath = "/Teacher/getCollectedTeacher";
    String searchTeacherCourseListPath = "/Teacher/searchTeacherCourseList";
    String commentInfoPath = "/Teacher/getCommentInfo";
    String userComplaintTypePath = "/User/getUserComplaintType";
    String setUserInfoPath = "/UserCenter/setUserInfo";
    /**
     * Uses a lowercase "userCenter", as does setUserAddressPath, where other paths use
     * "UserCenter". String comparison is case-sensitive, so the two spellings never match each
     * other.
     */
    String userAddressPath = "/userCenter/getUserAddress";
    String setUserAddressPath = "/userCenter/setUserAddress";
    String rememberWordPath = "/User/getRemeberWord";
    String positionAdsPath = "/Ads/getPositionAds";
    String classConfigPath = "/Teacher/getClassConfig";
    String indexModuleListPath = "/Index/getModuleList";
    String vacationNotePath = "/UserCenter/getVacationNote";
    String classToolsPath = "/Reserve/getClassTools";
    String setTeachTypePath = "/User/setTeachType";
    String addUserTeacherGradingPath = "/User/addUserTeacherGrading";
    String userTeacherGradingPath = "/User/getUserTeacherGrading";
    String addUserComplaintPath = "/User/addUserComplaint";
    String userInfoSamplePath = "/User/getUserInfoSample";

    String extInfoFakePath = "/FreeTrail/getExtInfofake";
    String extInfoPath = "/FreeTrail/getExtInfo";
    String updateExtInfoPath = "/FreeTrail/updateExtInfo";
    String classTimePath = "/FreeTrail/getClassTime";
    String cancelReservedPath = "/User/cancelReserved";
    String trailEvaluatePath = "/User/getTrailEvaluate";
    String myOrdePath = "/Pay/myOrde";
    String userAssetsPath = "/User/getMyAssets";
    String activitiesPath = "/User/getActivities";
    String experienceCourseListPath = "/Experience/getCourseList";
    String searchTeacherPath = "/Teacher/searchTeacher";
    String searchTeacherByNamePath = "/Teacher/searchTeacherByName";
    String teachTypePath = "/Reserve/getTeachType";
    String readWordsPath = "/User/readWords";
    String addNewWordPath = "/User/addNewWord";
    String delNewWordPath = "/User/delNewWord";

    String aiFirstLoadingKey = "ai_first_loading";
    String userIdKey2 = "user_id";
    String acOriginKey = "AC_ORIGIN";
    /**
     * "tea_id" differs from teaIdKey's "teaId", so values stored under one are not found under the
     * other.
     */
    String teaIdPrefKey = "tea_id";
    String teaTimesKey = "tea_times";
    String lessonIdKey = "lessonId";
    String isOneKeyLoginFailKey = "isOneKeyLoginFail";
    String userStageKey = "userstage";
    /**
     * Repeats userAvatarKey. userIdKey2 and teaIdKey2 likewise repeat userIdKey and teaIdKey.
     */
    String userAvatarKey2 = "user_avatar";
    String classTimeUrlKey = "class_time_url";
    String appInfoKey = "appInfo";

    int code1003 = 1003;
    int twoCode = 2;
    String classMemberInfoPath = "/ClassChat/getClassMemberInfo";
    String appointStarPath = "/User/getAppointStar";
    String sendStarPath = "/User/sendStar";
    String myOrderPath = "/Pay/myOrder";
    String notifyFromVenderKey = "notify_from_vender";
    String smallClassBookIdKey = "ct_small_class_book_id";
    String studiousAwardPath = "/StudiousAward/index";
    String studiousAwardHistoryPath = "/StudiousAward/historyList";
    String phoneKey = "phone";

    String openPicbookPath = "/platform_gateway/userprofile/user_picbook/v1/open_picbook";
    String picbookUpdateCompletedPath = "/platform_gateway/userprofile/user_picbook/v1/update_completed";
    /**
     * The trailing numeric segment is fixed in the literal rather than supplied by a caller.
     */
    String pageRouterConfigsPath = "/talkplatform_page_router/v1/router/configs/356059233571045376";
    String shareCourseInfoPath = "/Experience/getShareCourseInfo";
    String acpVideoPath = "/classRoom/getAcpVideo";
    String homeworkBeforeResultPath = "/CourseRelationsHomework/beforeResult";
    String homeworkAfterResultPath = "/CourseRelationsHomework/afterResult";
    String uploadQuesPath = "/CourseRelationsHomework/uploadQues";
    String doAssessPath = "/Classes/doAssess";
    String doApplyPath = "/Classes/doApply";
    String classLogPath = "/Log/setClassLog";
    String inviteInfoPath = "/Friends/getInviteInfo";
    String unitLevelsPath = "/UnitKnowledge/getLevels";
    String levelUnitPath = "/UnitKnowledge/getLevelUnit";

    String openClassOrderPath = "/Pay/openClassOrder";
    String closeKey = "close";
    String purposeListPath = "/Experience/getPurposeList";
    String occupListPath = "/Experience/getOccupList";
    String confirmPurposeInfoPath = "/Experience/confirmPurposeInfo";
    String payModuleListPath = "/PayHomepage/getModuleList";
    String wonderfulMomentPath = "/Appoint/getWonderfulMoment";
    String babyShareExtraKey = "baby_share_extra";
    String courseTagKey = "key_course_tag";
    String lessonSubTypeKey = "key_lesson_sub_type";
    String teaIdKey2 = "teaId";

    String yKey = "y";
    int zeroInt = 0;
    int twoIndex2 = 2;
    String successBannerPath = "/successPage/banner";
    String canaryDownloadUrlPath = "/CanaryRelease/getDownLoadUrl";
    /**
     * A complete address ending in '/', so a file name appended by concatenation forms its last
     * segment.
     */
    String talkPicUrl = "https://www.sampleco.example/upload/talk_pic/";
    String spGuideKey = "sp_guide";
    String isFilterReadyKey = "is_filter_ready";

    String timetableV2Path = "/timetable/v2/student/harmony/front/query_timetable_v2";
    String cnClassroomInfoPath = "/CnPreviewCourse/getClassroomInfo";
    String petIndexPath = "/Pet/index";
    String closeHomeRecommendPath = "/platform_gateway/userprofile/v1/student/learning_plan/close_home_recommend";
    /**
     * Already carries a query string, as does secondRouterConfigPath. Further parameters must be
     * joined with '&', since a second '?' would become part of the existing value.
     */
    String firstRouterConfigPath = "/platform_gateway/pagerouter/v1/router/config?id=340024976046292992";
    String secondRouterConfigPath = "/platform_gateway/pagerouter/v1/router/config?id=340027524035641344";
    String commentModePath = "/platform_gateway/evaluate/stu_experience_comment/query_comment_mode";
    String loginBindPath = "/Login/bind";
    String loginRegisterPath = "/Login/register";
    String mobileRegisterPath = "/Login/mobileRegister";
    String loginSendCodePath = "/Login/sendCode";
    String usernameLoginPath = "/Login/usernameLogin";
    String uploadVersionPath = "/platform_gateway/userprofile/v1/student/front/app/upload_version";
    String weixinBindDealPath = "/WeixinBind/deal";
    String applyOffPath = "/User/applyOff";
    String cnCourseDetailPath = "/CnPreviewCourse/getCourseDetail";

    String experienceAddCommentPath = "/platform_gateway/evaluate/stu_experience_comment/add_comment";
    String sensitiveWordFilterPath = "/platform_gateway/text/sensiword/v2/filter";
    String coachingTimetablePath = "/timetable/v2/student/harmony/front/query_coaching_timetable";
    /**
     * Includes /platform_gateway, whereas aiPackageUpdateCompletedPath in the same ai_package
     * group starts at /userprofile. The two share no common prefix constant.
     */
    String aiPackageTimetablePath = "/platform_gateway/userprofile/v1/ai_package/front/query_timetable";
    String aiPackageUpdateCompletedPath = "/userprofile/v1/ai_package/front/update_completed";
    String calendarStatusPath = "/Log/setCalendarStatus";
    /**
     * Belongs with identityListPath under /Experience, declared far above. Paths of one group are
     * not kept together in this file.
     */
    String setIdentityPath = "/Experience/setIdentity";

}
