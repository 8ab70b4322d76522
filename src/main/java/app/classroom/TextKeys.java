/*
 * Declares 1,685 String constants, each holding the lookup key of one localized text resource, so
 * callers name a resource through a checked Java identifier instead of retyping the key literal.
 * The interface has no methods or state. Every field is implicitly public, static and final, and
 * each is set from a string literal, so each is a compile-time constant that the compiler copies
 * into every class reading it. A class that implements TextKeys can use all of the names
 * unqualified. With the exceptions noted below, each field name is the camelCase form of its
 * snake_case value.
 */
package app.classroom;

// Lookup keys of the app's localized text resources.
public interface TextKeys {
    /**
     * The usual mapping drops each underscore and upper-cases the letter after it, so
     * "login_register" becomes loginRegister. The mapping only holds by convention: renaming a
     * field leaves its key unchanged, and editing a value does not rename the field. A changed
     * value reaches only classes compiled after the change, because every reader holds its own
     * inlined copy of the literal.
     */
    String loginRegister = "login_register";
    String loginCoveTag = "login_cove_tag";
    String loginPwdTag = "login_pwd_tag";
    String loginTel = "login_tel";
    String loginCove = "login_cove";
    String loginGetCove = "login_get_cove";
    String loginTelMail = "login_tel_mail";
    String loginPwd = "login_pwd";
    String loginForgetPwd = "login_forget_pwd";
    String loginBtn = "login_btn";
    String loginAgreement = "login_agreement";
    String loginCoveErr = "login_cove_err";
    String loginAccountPwdErr = "login_account_pwd_err";
    String loginRightTel = "login_right_tel";
    String loginRetrievePwd = "login_retrieve_pwd";
    String loginSendCove = "login_send_cove";
    String loginBindDesc = "login_bind_desc";
    String loginBind = "login_bind";
    String loginNewPwd = "login_new_pwd";
    String loginNewPwdAgain = "login_new_pwd_again";
    String loginSendCoveBtn = "login_send_cove_btn";
    String loginRightCountryCode = "login_right_country_code";
    String loginRightMail = "login_right_mail";
    String loginGetCoveAgain = "login_get_cove_again";
    String loginGetCoveTips = "login_get_cove_tips";
    String loginAgreementTips = "login_agreement_tips";
    String loginAgreementUser = "login_agreement_user";
    String loginAgreementPrivacy = "login_agreement_privacy";
    String loginAgreementProtect = "login_agreement_protect";
    /**
     * The fields are not grouped by prefix. Keys of one screen or feature are scattered through
     * the whole list, so search by prefix (here "tab_course") rather than reading the neighbouring
     * lines.
     */
    String tabCourse = "tab_course";
    String tabSubscribe = "tab_subscribe";
    String tabSquare = "tab_square";
    String tabAccount = "tab_account";
    String commonEmptyText = "common_empty_text";
    String tabCourseTestReport = "tab_course_test_report";
    String tabCourseTestReportLook = "tab_course_test_report_look";
    String tabCourseLast = "tab_course_last";
    String tabCourseLastAll = "tab_course_last_all";
    String tabCourseType = "tab_course_type";
    String tabCourseTypeSuyang = "tab_course_type_suyang";
    String tabCourseTypeOpenclass = "tab_course_type_openclass";
    /**
     * Digits stay in place during the camelCase conversion, so "tab_course_type_1v1" maps to
     * tabCourseType1v1 with no case change around the digit.
     */
    String tabCourseType1v1 = "tab_course_type_1v1";
    String tabCourseItemPreview = "tab_course_item_preview";
    String tabCourseItemReview = "tab_course_item_review";
    String tabCourseStuAbsent = "tab_course_stu_absent";
    String tabCourseTchAbsent = "tab_course_tch_absent";
    String tabCourseHistory = "tab_course_history";
    String tabCourseTask = "tab_course_task";
    String tabCourseTodoTask = "tab_course_todo_task";
    String tabCourseRecommendTch = "tab_course_recommend_tch";
    String tabCoursePictureBook = "tab_course_picture_book";
    String tabCoursePictureBookMore = "tab_course_picture_book_more";
    /**
     * This key's relatives are far apart in the file. tchDetailLikingDegree is 1629 lines below
     * and tchDetailLikingDegreeDialogTitle follows soon after it, so a change to this dialog's
     * texts means finding all three.
     */
    String tchDetailLikingDegreeDialogDesc = "tch_detail_liking_degree_dialog_desc";
    String courseDetail1v1DescTch = "course_detail_1v1_desc_tch";
    /**
     * This is the first of a zero-based, single-digit series: answer0 here, then answer1, answer2
     * and answer3 at intervals of 31 lines. The matching aiDetailQuestion0 to aiDetailQuestion3
     * keys sit near the end of the file.
     */
    String aiDetailAnswer0 = "ai_detail_answer0";
    String tabSelectPrice = "tab_select_price";
    String classTeachingMaterialLoading = "class_teaching_material_loading";
    String tabAccountClockIn = "tab_account_clock_in";
    /**
     * This value has a capital V inside one segment. camelCase hides whether a capital in the name
     * came from an underscore or from the value itself, so the name alone cannot be turned back
     * into this key. Java string equality is case-sensitive, so "tab_wealth_changevalid" would be
     * a different key.
     */
    String tabWealthChangeValid = "tab_wealth_changeValid";
    String tabAccountSettingChangePwdNew = "tab_account_setting_change_pwd_new";
    /**
     * This key and timeToday ("time_today", much further down) are distinct strings. They never
     * resolve to the same resource, whatever their texts say.
     */
    String commonTimeToday = "common_time_today";
    String classModeOtherTitle = "class_mode_other_title";
    String courseDetailClassBtn = "course_detail_class_btn";
    String classroomBtnExit = "classroom_btn_exit";
    String msgNotTurnedOnTips = "msg_not_turned_on_tips";
    String permissionUnopenedMic = "permission_unopened_mic";
    /**
     * This key is distinct from accountLoginOtherDevice ("account_login_other_device") further
     * down. Only the extra "classroom" segment separates the two.
     */
    String accountClassroomLoginOtherDevice = "account_classroom_login_other_device";
    String classroomClassStartsInMinutes = "classroom_class_starts_in_minutes";
    String classEnterCanSendMsg = "class_enter_can_send_msg";
    String courseDetailWritingStateCheck = "course_detail_writing_state_check";
    String studyPlanTargetHistoryWeek = "study_plan_target_history_week";
    String learningPlanNotReview = "learning_plan_not_review";
    String accountYear = "account_year";
    /**
     * The companion basiclibNotificationNormalPush is declared near the end of the file. The two
     * keys differ only in their fourth segment.
     */
    String basiclibNotificationSystemPush = "basiclib_notification_system_push";
    String bespokeEvaluateShareTips = "bespoke_evaluate_share_tips";
    String courseHongbaoGetSuccess = "course_hongbao_get_success";
    /**
     * Numbered keys are not declared in numeric order. Tips2 appears here, while
     * coursedetailCourseRewindTips1 is almost at the bottom of the file.
     */
    String coursedetailCourseRewindTips2 = "coursedetail_course_rewind_tips2";
    String multiclassUsernameStartAward = "multiclass_username_start_award";
    String youthclassContinueClass = "youthclass_continue_class";
    String baseclassXmlAppointmentTime = "baseclass_xml_appointment_time";
    String xmlSatisfactoryCourseTips = "xml_satisfactory_course_tips";
    String courseXmlNetworkReminder = "course_xml_network_reminder";
    String purchaseXmlAlipay = "purchase_xml_alipay";
    String commonDialogGoItBtn = "common_dialog_go_it_btn";
    String courseDetail1v1DescStu = "course_detail_1v1_desc_stu";
    String aiDetailAnswer1 = "ai_detail_answer1";
    String tabSelectPriceUnlimited = "tab_select_price_unlimited";
    String classTeachingMaterialErrorClick = "class_teaching_material_error_click";
    String tabAccountUnit = "tab_account_unit";
    String tabWealthBook = "tab_wealth_book";
    String tabAccountSettingChangePwdConfirm = "tab_account_setting_change_pwd_confirm";
    String tabAccountNameDesc = "tab_account_name_desc";
    String classModeSelectBtn = "class_mode_select_btn";
    String courseDetailRecordGenerat = "course_detail_record_generat";
    String classroomNotPermissionTips = "classroom_not_permission_tips";
    /**
     * The doubled "coursecourse" prefix is part of the value itself. Keys starting
     * "coursecourse_detail_" therefore never match the many "course_detail_" keys, even when the
     * rest of the key is identical.
     */
    String coursecourseDetailApplyForMakeUpClasses = "coursecourse_detail_apply_for_make_up_classes";
    String permissionUnopenedMicCamera = "permission_unopened_mic_camera";
    String accountClassroomKickout = "account_classroom_kickout";
    String loginReadAndConsentAgreement = "login_read_and_consent_agreement";
    String commonTranslate = "common_translate";
    String permissionMicCameraBluetooth = "permission_mic_camera_bluetooth";
    String studyPlanTargetHistoryMonth = "study_plan_target_history_month";
    String learningPlanTarget = "learning_plan_target";
    String accountMonth = "account_month";
    String basiclibAppInfoBadTips1 = "basiclib_app_info_bad_tips1";
    String bespokeEvaluateTeacherCourse = "bespoke_evaluate_teacher_course";
    String courseMagicTaskExplain = "course_magic_task_explain";
    String coursedetailCourseRewindErrorTips1 = "coursedetail_course_rewind_error_tips1";
    String multiclassUserStartAward = "multiclass_user_start_award";
    String youthclassCloseWindow = "youthclass_close_window";
    String baseclassXmlMyNumber = "baseclass_xml_my_number";
    String xmlCollectionPrivileges = "xml_collection_privileges";
    String courseXmlSwitchingMode = "course_xml_switching_mode";
    String purchaseXmlWechatPay = "purchase_xml_wechat_pay";
    String tchDetailTchFiles = "tch_detail_tch_files";
    String courseDetailReview = "course_detail_review";
    String aiDetailAnswer2 = "ai_detail_answer2";
    String tabSelectPriceFree = "tab_select_price_free";
    String classMsgEmpty = "class_msg_empty";
    String tabAccountAchievement = "tab_account_achievement";
    /**
     * The capital T in "operTime" is part of the key. Like the other tab_wealth_ keys with
     * embedded capitals, it must be matched with its case intact.
     */
    String tabWealthOperTime = "tab_wealth_operTime";
    String tabAccountSettingChangePwdCurrentDesc = "tab_account_setting_change_pwd_current_desc";
    String tabAccountDescNameRefreshBtn = "tab_account_desc_name_refresh_btn";
    String classRecommendation = "class_recommendation";
    String courseDetailRecordShare = "course_detail_record_share";
    String courseDetailVideoDown = "course_detail_video_down";
    String courseDetailMakeUpClass = "course_detail_make_up_class";
    String handsUpUpperLimited = "hands_up_upper_limited";
    String permissionAgreementExperienceText = "permission_agreement_experience_text";
    String tabHomeUpdateTitle = "tab_home_update_title";
    String courseClockedIn = "course_clocked_in";
    String classroomNotPermissionTips2 = "classroom_not_permission_tips2";
    String studyPlanAppointCourseTip = "study_plan_appoint_course_tip";
    String learningPlanUnlock = "learning_plan_unlock";
    String accountDay = "account_day";
    String basiclibAppInfoBadTips2 = "basiclib_app_info_bad_tips2";
    String bespokeEvaluateTeacherAll = "bespoke_evaluate_teacher_all";
    String courseMagicTaskMonth = "course_magic_task_month";
    String coursedetailCourseRewindPlaybackNotUploaded = "coursedetail_course_rewind_playback_not_uploaded";
    String multiclassOnTheMicrophonePleaseSpeak = "multiclass_on_the_microphone_please_speak";
    /**
     * This starts a four-key series, youthclassDelayTips1 to youthclassDelayTips4. The fourth is
     * declared well after the third, so the series is not contiguous.
     */
    String youthclassDelayTips1 = "youthclass_delay_tips1";
    String baseclassXmlEnterNumber = "baseclass_xml_enter_number";
    String xmlCollectMe = "xml_collect_me";
    String courseXmlMyStudyplan = "course_xml_my_studyplan";
    String purchaseXmlConfirmPay = "purchase_xml_confirm_pay";
    String tchDetailTchFilesName = "tch_detail_tch_files_name";
    String courseDetailReviewTips = "course_detail_review_tips";
    String aiDetailAnswer3 = "ai_detail_answer3";
    String tabSelectPricePay = "tab_select_price_pay";
    String openclassCourseSubscribeTips = "openclass_course_subscribe_tips";
    String tabAccountWork = "tab_account_work";
    String tabWordRemember = "tab_word_remember";
    String tabAccountSettingChangePwdConfirmDesc = "tab_account_setting_change_pwd_confirm_desc";
    String tabCourseTips = "tab_course_tips";
    String classAttendDevice = "class_attend_device";
    String courseDetailRecordGenerating = "course_detail_record_generating";
    String courseDetailVideoDownTime = "course_detail_video_down_time";
    String coursecourseDetailPleaseCheckTheCoursePlayback = "coursecourse_detail_please_check_the_course_playback";
    String networkTryagainDownload = "network_tryagain_download";
    String shareWechatTitle = "share_wechat_title";
    /**
     * This family uses the spelling "enalbe" in both the name and the value, and covers titles 02
     * and 03 and subtitles 01 to 03. The dlg_noti_enable_ keys further down use a different
     * spelling, so no key of one family ever equals a key of the other.
     */
    String dlgNotiEnalbeTitles02 = "dlg_noti_enalbe_titles02";
    String coursePunchTheClock = "course_punch_the_clock";
    String tabAccountSettingSystemPermissionBluetooth = "tab_account_setting_system_permission_bluetooth";
    String studyPlanDetailRewardTip = "study_plan_detail_reward_tip";
    String learningPlanWarningOpen = "learning_plan_warning_open";
    String accountVerificationCodeSendFail = "account_verification_code_send_fail";
    String basiclibUrlNotEmpty = "basiclib_url_not_empty";
    String bespokeEvaluateTeacherTanks = "bespoke_evaluate_teacher_tanks";
    String courseMagicTaskClass = "course_magic_task_class";
    String coursedetailCourseRewindConnectionFailed = "coursedetail_course_rewind_connection_failed";
    String multiclassTextbookRefreshed = "multiclass_textbook_refreshed";
    String youthclassDelayTips2 = "youthclass_delay_tips2";
    String baseclassXmlReportProblemFail = "baseclass_xml_report_problem_fail";
    String xmlCompleteTeaching = "xml_complete_teaching";
    String courseXmlStudyPlanSlogan = "course_xml_study_plan_slogan";
    String purchaseXmlPackageCika = "purchase_xml_package_cika";
    String tchDetailTchFilesSchool = "tch_detail_tch_files_school";
    String courseDetailReviewBtn = "course_detail_review_btn";
    String classLogining = "class_logining";
    String tabSelectLv = "tab_select_lv";
    String openclassCourseTchRecommend = "openclass_course_tch_recommend";
    String tabAccountWord = "tab_account_word";
    /**
     * The value keeps the capital W of "rememberedWord". A lookup must use
     * "tab_word_rememberedWord" exactly, not an all-lower-case form.
     */
    String tabWordRememberedWord = "tab_word_rememberedWord";
    String tabAccountSettingChangePwdEmpty = "tab_account_setting_change_pwd_empty";
    String tabCourseClaimAgainStu = "tab_course_claim_again_stu";
    String classFinishReserve = "class_finish_reserve";
    String courseDetailReRecord = "course_detail_re_record";
    String courseDetailVideoDowningTips = "course_detail_video_downing_tips";
    String coursecourseDetailSelectFile = "coursecourse_detail_select_file";
    String resourceUnableresourceUnavailable = "resource_unableresource_unavailable";
    String shareWechatMomentsTitle = "share_wechat_moments_title";
    String dlgNotiEnalbeTitles03 = "dlg_noti_enalbe_titles03";
    String courseMissedPunch = "course_missed_punch";
    String audioBluetoothPermissionExplainTitle = "audio_bluetooth_permission_explain_title";
    String studyPlanDetailInviteTip = "study_plan_detail_invite_tip";
    String learningPlanWarningClose = "learning_plan_warning_close";
    String accountCheckFail = "account_check_fail";
    String basiclibParameterNotEmpty = "basiclib_parameter_not_empty";
    String bespokeEvaluateTeacherRegret = "bespoke_evaluate_teacher_regret";
    String courseMagicTaskGetQuickChest = "course_magic_task_get_quick_chest";
    String coursedetailCourseRewindZipError = "coursedetail_course_rewind_zip_error";
    String multiclassNotStarted = "multiclass_not_started";
    String youthclassDelayTips3 = "youthclass_delay_tips3";
    String baseclassXmlCallCustomer = "baseclass_xml_call_customer";
    String xmlWriteCommentsBelow = "xml_write_comments_below";
    String courseXmlRightNowStart = "course_xml_right_now_start";
    String purchaseXmlPackageExplain = "purchase_xml_package_explain";
    String tchDetailTchFilesCourse = "tch_detail_tch_files_course";
    String courseDetailAlreadyCompleted = "course_detail_already_completed";
    String classReadyStart = "class_ready_start";
    String tabSelectType = "tab_select_type";
    String openclassCourseTchRecommendEmpty = "openclass_course_tch_recommend_empty";
    String tabAccountCollection = "tab_account_collection";
    /**
     * The tab_comment_ keys mix styles: "tab_comment_show" is all lower case, while the errorExp
     * and correctExp keys below carry a capital E inside their last segment.
     */
    String tabCommentShow = "tab_comment_show";
    String tabAccountSettingChangePwdDiff = "tab_account_setting_change_pwd_diff";
    String tabCourseClaimAgainTch = "tab_course_claim_again_tch";
    String tabCourseListEnter = "tab_course_list_enter";
    String courseDetailPreVideoNum = "course_detail_pre_video_num";
    String courseDetailVideoTimeoutTips = "course_detail_video_timeout_tips";
    String coursecourseDetailDownFailTryAgain = "coursecourse_detail_down_fail_try_again";
    String resourceDamageDownloadAgain = "resource_damage_download_again";
    String courseDetailPunchTheClock = "course_detail_punch_the_clock";
    String dlgNotiEnalbeSubtitles01 = "dlg_noti_enalbe_subtitles01";
    String timeYesterday = "time_yesterday";
    String audioBluetoothPermissionExplainMsg = "audio_bluetooth_permission_explain_msg";
    String studyPlanDetailInviteReward = "study_plan_detail_invite_reward";
    String learningPlanClosePlan = "learning_plan_close_plan";
    String accountVerificationCodeSendSuccess = "account_verification_code_send_success";
    String basiclibIntentUtilsNotAppstore = "basiclib_intent_utils_not_appstore";
    String bespokeEvaluateTeacherVeryDissatisfied = "bespoke_evaluate_teacher_very_dissatisfied";
    String courseMagicTaskShort = "course_magic_task_short";
    /**
     * This series runs from tip1 to tip13 with no zero padding. Compared as text,
     * "coursedetail_exp_evaluated_tip10" sorts before "coursedetail_exp_evaluated_tip2" because
     * '1' is less than '2'. Any ordering of these keys by string value will therefore not match
     * their numbers.
     */
    String coursedetailExpEvaluatedTip1 = "coursedetail_exp_evaluated_tip1";
    /**
     * The digit-led segment "1vn" stays joined to the preceding word in the name, giving
     * multiclass1vnClassrooms.
     */
    String multiclass1vnClassrooms = "multiclass_1vn_classrooms";
    String youthclassConsumedTips = "youthclass_consumed_tips";
    String baseclassXmlAppointmentCallBack = "baseclass_xml_appointment_call_back";
    String xmlCommentTeachingSkills = "xml_comment_teaching_skills";
    String courseXmlSppointSuccess = "course_xml_sppoint_success";
    String purchaseXmlPackageCikaNum = "purchase_xml_package_cika_num";
    String tchDetailTchFilesTranslate = "tch_detail_tch_files_translate";
    String courseDetailCompleted = "course_detail_completed";
    String classPreviewFirst = "class_preview_first";
    String tabSelectTypeParentClassroom = "tab_select_type_parent_classroom";
    String courseTimesNum = "course_times_num";
    String tabAccountCenter = "tab_account_center";
    /**
     * The capital E in "errorExp" belongs to the key. The field name cannot show whether it came
     * from an underscore or from the value.
     */
    String tabCommentErrorExp = "tab_comment_errorExp";
    String tabAccountSettingChangePwdLogin = "tab_account_setting_change_pwd_login";
    String tabCourseClaimAgainFor = "tab_course_claim_again_for";
    String courseTimeEnd = "course_time_end";
    String courseDetailGrayItemTips = "course_detail_gray_item_tips";
    String tabAccountSettingMsgTips = "tab_account_setting_msg_tips";
    String coursecourseDetailCourseCancleFailTryAgain = "coursecourse_detail_course_cancle_fail_try_again";
    String phoneStorageInsufficient = "phone_storage_insufficient";
    String shareWechatInstallTips = "share_wechat_install_tips";
    String dlgNotiEnalbeSubtitles02 = "dlg_noti_enalbe_subtitles02";
    String timeJust = "time_just";
    String cameraAudioStorageBluetoothPhonePermissionHintMsg = "camera_audio_storage_bluetooth_phone_permission_hint_msg";
    String studyPlanDetailPunchStudy = "study_plan_detail_punch_study";
    String learningPlanSetRemindTip = "learning_plan_set_remind_tip";
    String accountUserAskLeaver = "account_user_ask_leaver";
    String basiclibIntentUtilsJumpAppstoreFail = "basiclib_intent_utils_jump_appstore_fail";
    String bespokeEvaluateTeacherDissatisfied = "bespoke_evaluate_teacher_dissatisfied";
    String courseMagicTaskBigChest = "course_magic_task_big_chest";
    String coursedetailExpEvaluatedTip2 = "coursedetail_exp_evaluated_tip2";
    String multiclassTextbookRefresh = "multiclass_textbook_refresh";
    String youthclassUnableAttendClass = "youthclass_unable_attend_class";
    String baseclassXmlCallCustomerServic = "baseclass_xml_call_customer_servic";
    String xmlDidnotBringYouSatisfactoryCourse = "xml_didnot_bring_you_satisfactory_course";
    String courseXmlCongratulationGetBean = "course_xml_congratulation_get_bean";
    String purchaseXmlSelectIdentity = "purchase_xml_select_identity";
    String tchDetailTchFilesIntroduction = "tch_detail_tch_files_introduction";
    String courseDetailRecordVideoPart = "course_detail_record_video_part";
    String classLoginSuc = "class_login_suc";
    String tabSelectTypeWiki = "tab_select_type_wiki";
    String openclassCourseSubscribeMsgTips = "openclass_course_subscribe_msg_tips";
    String tabAccountMyTch = "tab_account_my_tch";
    String tabCommentCorrectExp = "tab_comment_correctExp";
    String tabAccountSettingCancelAccount = "tab_account_setting_cancel_account";
    String tabCourseClaimAgain = "tab_course_claim_again";
    String courseTimeTipsSuccess = "course_time_tips_success";
    String courseDetailPreviewClick = "course_detail_preview_click";
    String accountCollectTeacherTip = "account_collect_teacher_tip";
    String coursecourseDetailUnsupportedCourseType = "coursecourse_detail_unsupported_course_type";
    String courseDetailMakeUpMissedLessons = "course_detail_make_up_missed_lessons";
    String classroomOnThePodium = "classroom_on_the_podium";
    String dlgNotiEnalbeSubtitles03 = "dlg_noti_enalbe_subtitles03";
    String commonDialogOkBtn = "common_dialog_ok_btn";
    String audioBluetoothPermissionHintMsg = "audio_bluetooth_permission_hint_msg";
    String studyPlanDetailPunchReward = "study_plan_detail_punch_reward";
    String learningPlanClosePlanTitle = "learning_plan_close_plan_title";
    String accountLeave = "account_leave";
    String basiclibIntentUtilsNotSettingPermission = "basiclib_intent_utils_not_setting_permission";
    String bespokeEvaluateTeacherGeneral = "bespoke_evaluate_teacher_general";
    String courseMagicTaskNotMoreChest = "course_magic_task_not_more_chest";
    String coursedetailExpEvaluatedTip3 = "coursedetail_exp_evaluated_tip3";
    /**
     * "multiclassvideo" is one segment with no underscore, so these keys form their own prefix
     * family, separate from the "multiclass_" keys.
     */
    String multiclassvideoCanSpeak = "multiclassvideo_can_speak";
    String youthclassDelayTips4 = "youthclass_delay_tips4";
    String baseclassXmlReportProblemSuccess = "baseclass_xml_report_problem_success";
    String xmlProblemsLessonTips = "xml_problems_lesson_tips";
    String coursedetailXmlMobileClassTips = "coursedetail_xml_mobile_class_tips";
    String purchaseXmlMatchClassInfo = "purchase_xml_match_class_info";
    String tchDetailTchFilesComment = "tch_detail_tch_files_comment";
    String courseDetailRecordVideoPartShare = "course_detail_record_video_part_share";
    String classEnterSuc = "class_enter_suc";
    String tabSelectTypeOral = "tab_select_type_oral";
    String classMuteNotMsg = "class_mute_not_msg";
    String tabAccountService = "tab_account_service";
    String tabCommentStructure = "tab_comment_structure";
    String tabAccountSettingCancelAccountLogout = "tab_account_setting_cancel_account_logout";
    String tabCourseClaimAgainSelf = "tab_course_claim_again_self";
    /**
     * This is the first of fifteen zero-padded keys, title_01 to title_15. With padding, text
     * order equals numeric order: "course_task_title_09" sorts before "course_task_title_10".
     * Compare the unpadded coursedetailExpEvaluatedTip series.
     */
    String courseTaskTitle01 = "course_task_title_01";
    String courseDetailPictureClick = "course_detail_picture_click";
    String tabAccountWordRecovery = "tab_account_word_recovery";
    String coursecourseDetailUploadFailTryAgain = "coursecourse_detail_upload_fail_try_again";
    String courseDetailAbsentCourse = "course_detail_absent_course";
    String courseCollectOpenClass = "course_collect_open_class";
    /**
     * The suffix here is "bottom01" with no underscore, yet the name ends in Bottom01 exactly as
     * courseTaskTitle01 ends in Title01 from "title_01". Two value shapes give the same name
     * shape, which is one more reason to read the value instead of rebuilding it from the name.
     */
    String agreementUpdateFullBottom01 = "agreement_update_full_bottom01";
    String classroomReminderOpenMic = "classroom_reminder_open_mic";
    String cameraAudioBluetoothPermissionHintMsg = "camera_audio_bluetooth_permission_hint_msg";
    String studyPlanDetailLearningBoard = "study_plan_detail_learning_board";
    String learningPlanClosePlanConfirm = "learning_plan_close_plan_confirm";
    String accountReceiveRedTips = "account_receive_red_tips";
    String basiclibIntentUtilsCanotCall = "basiclib_intent_utils_canot_call";
    String bespokeEvaluateTeacherCommonly = "bespoke_evaluate_teacher_commonly";
    String courseMagicTaskGetBeans = "course_magic_task_get_beans";
    String coursedetailExpEvaluatedTip4 = "coursedetail_exp_evaluated_tip4";
    String multiclassvideoCannotSpeak = "multiclassvideo_cannot_speak";
    String youthclassTeaTalkingPageTips = "youthclass_tea_talking_page_tips";
    String baseclassXmlSelectCorrectAnswer = "baseclass_xml_select_correct_answer";
    String xmlForeignTeachersInviteYouCollect = "xml_foreign_teachers_invite_you_collect";
    String coursedetailXmlSmartParent = "coursedetail_xml_smart_parent";
    String purchaseXmlBelongTo = "purchase_xml_belong_to";
    String tchDetailOpen = "tch_detail_open";
    String courseDetailRecordVideoPartAll = "course_detail_record_video_part_all";
    String classLoginFail = "class_login_fail";
    String tabSelectTypeWriting = "tab_select_type_writing";
    String classNotMsg = "class_not_msg";
    String tabAccountHotline = "tab_account_hotline";
    String tabCommentParaphrase = "tab_comment_paraphrase";
    String tabAccountSettingCancelAccountDialogDesc = "tab_account_setting_cancel_account_dialog_desc";
    String tabCourseContactService = "tab_course_contact_service";
    String courseTaskTitle02 = "course_task_title_02";
    String courseDetailClassClick = "course_detail_class_click";
    String courseDetailAcTitle = "course_detail_ac_title";
    String coursecourseDetailAudioFocusFailTryAgain = "coursecourse_detail_audio_focus_fail_try_again";
    String courseDetailCoursePlayback = "course_detail_course_playback";
    String settingClearCacheFail = "setting_clear_cache_fail";
    String agreementUpdateFullBottom02 = "agreement_update_full_bottom02";
    String classChatTipPicture = "class_chat_tip_picture";
    String tabAccountSettingSystemPermissionPhoneState = "tab_account_setting_system_permission_phone_state";
    String studyPlanDetailInviteTitle = "study_plan_detail_invite_title";
    String learningPlanSetRemind = "learning_plan_set_remind";
    String accountInviteFriendTitle = "account_invite_friend_title";
    String basiclibTalkPlayerError = "basiclib_talk_player_error";
    String bespokeEvaluateTeacherVeryCommonly = "bespoke_evaluate_teacher_very_commonly";
    String courseMagicTaskGetBeansFail = "course_magic_task_get_beans_fail";
    String coursedetailExpEvaluatedTip5 = "coursedetail_exp_evaluated_tip5";
    String multiclassvideoNotTimeClass = "multiclassvideo_not_time_class";
    String youthclassSkip = "youthclass_skip";
    String baseclassXmlBeansTask = "baseclass_xml_beans_task";
    String xmlNotSupportedForeignTeachers = "xml_not_supported_foreign_teachers";
    String coursedetailXmlCouseIntroduction = "coursedetail_xml_couse_introduction";
    String purchaseXmlFeatureClass = "purchase_xml_feature_class";
    String tchDetailClose = "tch_detail_close";
    String courseDetailRecordVideoPartOther = "course_detail_record_video_part_other";
    String classFailRestart = "class_fail_restart";
    String tabSelectTypeThinking = "tab_select_type_thinking";
    String tabAccountSetPhoto = "tab_account_set_photo";
    String tabAccountRemaining = "tab_account_remaining";
    String tabCommentExample = "tab_comment_example";
    String tabAccountSettingCancelAccountLogoutBtn = "tab_account_setting_cancel_account_logout_btn";
    String tabCourseItemStartTime = "tab_course_item_start_time";
    String courseTaskTitle03 = "course_task_title_03";
    String courseDetailVideoClick = "course_detail_video_click";
    String classUploadResultSuc = "class_upload_result_suc";
    String coursecourseDetailTestFailTryAgain = "coursecourse_detail_test_fail_try_again";
    String courseDetailViewExercises = "course_detail_view_exercises";
    String courseMyTaskDetail = "course_my_task_detail";
    String appName = "app_name";
    String classroomReminderSilentMode = "classroom_reminder_silent_mode";
    String tabCourseLearningPlanningNotopenTitle = "tab_course_learning_planning_notopen_title";
    String studyPlanDetailLearningLearder = "study_plan_detail_learning_learder";
    String learningPlanSetAppointmentStyle = "learning_plan_set_appointment_style";
    String accountOrderUserData = "account_order_user_data";
    String basiclibDownloadTaskCannel = "basiclib_download_task_cannel";
    String bespokeEvaluateTeacherLabelTips = "bespoke_evaluate_teacher_label_tips";
    String courseMagicTaskTitle = "course_magic_task_title";
    String coursedetailExpEvaluatedTip6 = "coursedetail_exp_evaluated_tip6";
    String multiclassvideoTeaNotInClassroom = "multiclassvideo_tea_not_in_classroom";
    String youthclassTeacherNoVideo = "youthclass_teacher_no_video";
    String evaluateIntroduce = "evaluate_introduce";
    String xmlViewCertificate = "xml_view_certificate";
    String coursedetailXmlThanksEvaluate = "coursedetail_xml_thanks_evaluate";
    /**
     * The "youthclass_xml_" and "youthclass_" families differ only by the "xml" segment, so a key
     * looked up under the wrong family never matches.
     */
    String youthclassXmlRegretTips = "youthclass_xml_regret_tips";
    String tchDetailStuImpression = "tch_detail_stu_impression";
    String commonTitleShare = "common_title_share";
    String classTchEnter = "class_tch_enter";
    String tabSelectTypeRead = "tab_select_type_read";
    String tabAccountNotEvaluated = "tab_account_not_evaluated";
    String tabAccountTimesShop = "tab_account_times_shop";
    String tabCommentExpress = "tab_comment_express";
    String commonThinkAgain = "common_think_again";
    String experienceSubscribeSuccessTips0 = "experience_subscribe_success_tips0";
    String courseTaskTitle04 = "course_task_title_04";
    String courseDetailReadDialogDesc1 = "course_detail_read_dialog_desc1";
    String classUploadResultFail = "class_upload_result_fail";
    String coursecourseDetailAiTipsGuide = "coursecourse_detail_ai_tips_guide";
    String courseDetailDownloadExercise = "course_detail_download_exercise";
    String tabAccountBindingWechatFailure = "tab_account_binding_wechat_failure";
    String openclassMakeAnAppointmentBeforeOperation = "openclass_make_an_appointment_before_operation";
    String attendCardCourseTitle = "attend_card_course_title";
    String tabCourseLearningPlanningNotopenSubtitle = "tab_course_learning_planning_notopen_subtitle";
    String studyPlanDetailLearningLearderDis = "study_plan_detail_learning_learder_dis";
    String learningPlanCloseWriteAdvice = "learning_plan_close_write_advice";
    String accountQrcodeSave = "account_qrcode_save";
    String basiclibNetworkBaseBlzError = "basiclib_network_base_blz_error";
    String bespokeEvaluateTeacherComplain = "bespoke_evaluate_teacher_complain";
    String courseTreasureMyBeans = "course_treasure_my_beans";
    String coursedetailExpEvaluatedTip7 = "coursedetail_exp_evaluated_tip7";
    String multiclassvideoStudentsGetStarRewards = "multiclassvideo_students_get_star_rewards";
    String trunkXmlYouthServiceNumber = "trunk_xml_youth_service_number";
    String evaluateDes = "evaluate_des";
    String xmlForeignTeachersRecommendedBabies = "xml_foreign_teachers_recommended_babies";
    String coursedetailXmlEvaluateTeacher = "coursedetail_xml_evaluate_teacher";
    String youthclassXmlRestart = "youthclass_xml_restart";
    String tchDetailSubscribeBtn = "tch_detail_subscribe_btn";
    String courseDetailTeachingMaterial = "course_detail_teaching_material";
    String classTchLeave = "class_tch_leave";
    String tabSelectTypeGrammar = "tab_select_type_grammar";
    String tabAccountDescTitle = "tab_account_desc_title";
    String tabAccountUnitTag = "tab_account_unit_tag";
    String tabCommentPronounce = "tab_comment_pronounce";
    String tabAccountSettingCancelAccountLogouting = "tab_account_setting_cancel_account_logouting";
    String experienceSubscribeSuccessDevice = "experience_subscribe_success_device";
    String courseTaskTitle05 = "course_task_title_05";
    String courseDetailReadNow = "course_detail_read_now";
    String classUploadResultTips = "class_upload_result_tips";
    String courseDetailClassStartingTips = "course_detail_class_starting_tips";
    String courseDetailCoursePlaybackIsInvalid = "course_detail_course_playback_is_invalid";
    String tabAccountInputYourGoal = "tab_account_input_your_goal";
    String commonTitleDialogDesc = "common_title_dialog_desc";
    String attendCardWordSum = "attend_card_word_sum";
    String tabCourseLearningPlanningStart = "tab_course_learning_planning_start";
    String studyPlanDetailLearningAdvance = "study_plan_detail_learning_advance";
    String learningPlanDialogTitleExcellent = "learning_plan_dialog_title_excellent";
    String accountQrcodeCreateFail = "account_qrcode_create_fail";
    String basiclibLoginTimeout = "basiclib_login_timeout";
    String bespokeEvaluateTeacherContinueChoose = "bespoke_evaluate_teacher_continue_choose";
    String coursePicbookRemainingDays = "course_picbook_remaining_days";
    String coursedetailExpEvaluatedTip8 = "coursedetail_exp_evaluated_tip8";
    String multiclassvideoUnableOpen = "multiclassvideo_unable_open";
    String trunkXmlWilling = "trunk_xml_willing";
    String teacherInfoDetailViewerTesolCertificateTitle = "teacher_info_detail_viewer_tesol_certificate_title";
    String xmlPleaseComeBackLater = "xml_please_come_back_later";
    String coursedetailXmlEvaluateCourse = "coursedetail_xml_evaluate_course";
    String youthclassXmlPrepareForClass = "youthclass_xml_prepare_for_class";
    String tchDetailSubscribeNum = "tch_detail_subscribe_num";
    String courseDetailComment = "course_detail_comment";
    String classTeachingMaterialInfoError = "class_teaching_material_info_error";
    String tabSelectTypeVocabulary = "tab_select_type_vocabulary";
    String tabAccountDescPhoto = "tab_account_desc_photo";
    String tabAccountLeave = "tab_account_leave";
    String tabCollectionTeaTitle = "tab_collection_tea_title";
    String tabAccountSettingCancelAccountLogoutEnd = "tab_account_setting_cancel_account_logout_end";
    String tabCourseLv = "tab_course_lv";
    String courseTaskTitle06 = "course_task_title_06";
    String courseTaskPreTipsTitle = "course_task_pre_tips_title";
    String classUploadEtHint = "class_upload_et_hint";
    String materialItemTips = "material_item_tips";
    String courseDetailCoursePlaybackToBeUploaded = "course_detail_course_playback_to_be_uploaded";
    String tabAccountOpinionActivityTitle = "tab_account_opinion_activity_title";
    String courseClassModeTypeNotSelected = "course_class_mode_type_not_selected";
    String attendCardTalkSum = "attend_card_talk_sum";
    String tabCourseLearningPlanningTitle = "tab_course_learning_planning_title";
    String studyPlanDetailLearningAdvanceDis = "study_plan_detail_learning_advance_dis";
    String learningPlanDialogContentExcellent = "learning_plan_dialog_content_excellent";
    String accountQrcodeSaveFail = "account_qrcode_save_fail";
    String basiclibPdfRedown = "basiclib_pdf_redown";
    String bespokeEvaluateTeacherRequired = "bespoke_evaluate_teacher_required";
    String coursePicbookRedBook = "course_picbook_red_book";
    String coursedetailExpEvaluatedTip9 = "coursedetail_exp_evaluated_tip9";
    String openclassPayingEnterTips = "openclass_paying_enter_tips";
    String trunkXmlUnwilling = "trunk_xml_unwilling";
    String teacherInfoDetailViewerDiplomaTitle = "teacher_info_detail_viewer_diploma_title";
    /**
     * "beapoke_xml_" is a separate prefix from "bespoke_". Keys from the two families never
     * compare equal, even when their remaining segments are the same.
     */
    String beapokeXmlStudyPlanBonusUnclaimedCards = "beapoke_xml_study_plan_bonus_unclaimed_cards";
    String coursedetailXmlEvaluateMore = "coursedetail_xml_evaluate_more";
    String classroomCloseMyVideo = "classroom_close_my_video";
    String tchDetailTips = "tch_detail_tips";
    String courseDetailRecordVideo = "course_detail_record_video";
    String classClickOpenVideo = "class_click_open_video";
    String tabSelectTypeNurseryRhyme = "tab_select_type_nursery_rhyme";
    String tabAccountPhotograph = "tab_account_photograph";
    String tabAccountTelDesc = "tab_account_tel_desc";
    String tabCollectionTeaText = "tab_collection_tea_text";
    String commonCoveEmpty = "common_cove_empty";
    String tabCourseReportDetails = "tab_course_report_details";
    String courseTaskTitle07 = "course_task_title_07";
    String courseTaskPreTipsSubtitle = "course_task_pre_tips_subtitle";
    String classUploadQuestionBtn = "class_upload_question_btn";
    String materialDialogTitle = "material_dialog_title";
    String courseDetailCurriculumEvaluation = "course_detail_curriculum_evaluation";
    String tabCourseTchNoTime = "tab_course_tch_no_time";
    String courseForeignTeachersDoNotSupportTalkac = "course_foreign_teachers_do_not_support_talkac";
    String attendCardFail = "attend_card_fail";
    String tabCourseLearningPlanningWeek = "tab_course_learning_planning_week";
    String studyPlanDetailLearningTeacherHome = "study_plan_detail_learning_teacher_home";
    String learningPlanDialogTitleReceive = "learning_plan_dialog_title_receive";
    String accountQrcodeSaveSuccess = "account_qrcode_save_success";
    String basiclibMediaPlayError = "basiclib_media_play_error";
    String bespokeEvaluateTeacherResultServiceSatisfied = "bespoke_evaluate_teacher_result_service_satisfied";
    String coursePicbookTotalTime = "course_picbook_total_time";
    String coursedetailExpEvaluatedTip10 = "coursedetail_exp_evaluated_tip10";
    /**
     * The value holds a segment between "openclass" and "live" that the field name leaves out, so
     * the name-to-value mapping does not hold here. Search for this key by its value.
     * openclassShareLiveTips below differs in the same way.
     */
    String openclassLive = "openclass_51talk_live";
    String trunkXmlSuggestionTips = "trunk_xml_suggestion_tips";
    String shareClass = "share_class";
    String beapokeXmlClickClaim = "beapoke_xml_click_claim";
    String coursedetailXmlAfterClassEvaluate = "coursedetail_xml_after_class_evaluate";
    String studyplanHomeTaskStatusBtn1 = "studyplan_home_task_status_btn1";
    String tchDetailTchTag = "tch_detail_tch_tag";
    String courseDetailRecordMsg = "course_detail_record_msg";
    String classReplaceTeachingMaterial = "class_replace_teaching_material";
    String tabSelectTypeSpelling = "tab_select_type_spelling";
    String tabAccountAlbum = "tab_account_album";
    String tabAccountPayDesc = "tab_account_pay_desc";
    /**
     * The capital E of "downloadError" is part of the key.
     */
    String tabCollectionDownloadError = "tab_collection_downloadError";
    /**
     * Both this key and tabAccountSettingDeleteCodeErrorTip end in a segment with a capital T
     * ("riskTip", "errorTip"). They must be matched with that case.
     */
    String tabAccountSettingDeleteRiskTip = "tab_account_setting_delete_riskTip";
    String tabCourseRecentlyCompleted = "tab_course_recently_completed";
    String courseTaskTitle08 = "course_task_title_08";
    String courseTaskPreTipsShareTitle1 = "course_task_pre_tips_share_title1";
    String classUploadQuestionNotopen = "class_upload_question_notopen";
    String materialDialogConfirm = "material_dialog_confirm";
    String courseDetailTchClassroomEvaluati = "course_detail_tch_classroom_evaluati";
    String tabCourseMaterialUnmatch = "tab_course_material_unmatch";
    String courseForeignTeachersDoNotSupportPhonebag = "course_foreign_teachers_do_not_support_phonebag";
    String attendCardExplain = "attend_card_explain";
    String studyPlanStartupTitle = "study_plan_startup_title";
    String studyPlanDetailLearningTeacher = "study_plan_detail_learning_teacher";
    String learningPlanDialogReceiveContent = "learning_plan_dialog_receive_content";
    String accountTaskDetailBeansPunishment = "account_task_detail_beans_punishment";
    String basiclibHowLongBeforeClass = "basiclib_how_long_before_class";
    String bespokeEvaluateTeacherResultYes = "bespoke_evaluate_teacher_result_yes";
    String coursePlanningReceivedSuccessfully = "course_planning_received_successfully";
    String coursedetailExpEvaluatedTip11 = "coursedetail_exp_evaluated_tip11";
    /**
     * As with openclassLive, the value carries an extra segment the name omits. Reconstructing the
     * key from "openclassShareLiveTips" would give a string that does not equal this value.
     */
    String openclassShareLiveTips = "openclass_share_51talk_live_tips";
    String previewclassContinuePreviewClass2 = "previewclass_continue_preview_class2";
    String speakEnglishOutCondition = "speak_english_out_condition";
    String beapokeXmlBadEvaluate = "beapoke_xml_bad_evaluate_";
    String coursedetailXmlChildLikeCourse = "coursedetail_xml_child_like_course";
    String accountDialogTitleDelete = "account_dialog_title_delete";
    String tchDetailNotEvaluated = "tch_detail_not_evaluated";
    String courseDetailGrowthCard = "course_detail_growth_card";
    String classRestart = "class_restart";
    String tabSelectTypeActivityPark = "tab_select_type_activity_park";
    String tabAccountSuccess = "tab_account_success";
    String tabAccountTelAction = "tab_account_tel_action";
    String tabCollectionScore = "tab_collection_score";
    String tabAccountSettingDeleteCodeErrorTip = "tab_account_setting_delete_code_errorTip";
    String tabCourseClassHistory = "tab_course_class_history";
    String courseTaskTitle09 = "course_task_title_09";
    String courseTaskPreTipsShareTitle2 = "course_task_pre_tips_share_title2";
    String classUploadQuestionNormal = "class_upload_question_normal";
    String materialDialogCancel = "material_dialog_cancel";
    String classroomEnterAgain = "classroom_enter_again";
    /**
     * The value ends in a capital "H5". Other keys such as
     * "materia_modify_not_supported_new_h5_desc" use a lower-case "h5", so the two spellings are
     * not interchangeable.
     */
    String coursedetailTeacherSupportH5 = "coursedetail_teacher_support_H5";
    String commonDowning = "common_downing";
    String attendCardTips = "attend_card_tips";
    String studyPlanStartupHint = "study_plan_startup_hint";
    String studyPlanDetailLearningTeacherDis = "study_plan_detail_learning_teacher_dis";
    String learningPlanDialogRegretContent = "learning_plan_dialog_regret_content";
    String accountTaskDetailPunishmentRule = "account_task_detail_punishment_rule";
    String basiclibHowManyMinuteBeforeClass = "basiclib_how_many_minute_before_class";
    String bespokeEvaluateTeacherResultNo = "bespoke_evaluate_teacher_result_no";
    String coursePlanningReceived = "course_planning_received";
    String coursedetailExpEvaluatedTip12 = "coursedetail_exp_evaluated_tip12";
    String openclassCourseInfoError = "openclass_course_info_error";
    String trunkXmlNoMore = "trunk_xml_no_more";
    String speakEnglishOutShare = "speak_english_out_share";
    String beapokeXmlTeachingServices = "beapoke_xml_teaching_services";
    String coursedetailXmlSatisfactionTeacher = "coursedetail_xml_satisfaction_teacher";
    String accountDialogBtnDelete = "account_dialog_btn_delete";
    String tchDetailEvaluatedNum = "tch_detail_evaluated_num";
    String courseDetailReviseTeachingMaterials = "course_detail_revise_teaching_materials";
    String classMsgHint = "class_msg_hint";
    String tabSelectTypeOther = "tab_select_type_other";
    String tabAccountFail = "tab_account_fail";
    String tabAccountPay = "tab_account_pay";
    String tabCollectionFraction = "tab_collection_fraction";
    String tabAccountSettingDeleteCodeTip = "tab_account_setting_delete_code_tip";
    String commonClickReload = "common_click_reload";
    String courseTaskTitle10 = "course_task_title_10";
    String courseTaskPreTipsShareTitle3 = "course_task_pre_tips_share_title3";
    String userinfoDialogNameTitle = "userinfo_dialog_name_title";
    String tchDetailTypeCharacteristic = "tch_detail_type_characteristic";
    String classroomEnterAgainTips = "classroom_enter_again_tips";
    String commonBtnTextNext = "common_btn_text_next";
    String courseClassModeType = "course_class_mode_type";
    String attendCardMonthRecord = "attend_card_month_record";
    String studyPlanTargetLv = "study_plan_target_lv";
    String studyPlanDetailLearningTeacherConnect = "study_plan_detail_learning_teacher_connect";
    String courseTextbookCannotSwitch = "course_textbook_cannot_switch";
    String accountTaskDetailTaskComplete = "account_task_detail_task_complete";
    String basiclibPullReleaseRefresh = "basiclib_pull_release_refresh";
    String bespokeEvaluateTeacherResultModify = "bespoke_evaluate_teacher_result_modify";
    String courseTabCourseVipWelfare = "course_tab_course_vip_welfare";
    String coursedetailExpEvaluatedTip13 = "coursedetail_exp_evaluated_tip13";
    String openclassAppointmentAlready = "openclass_appointment_already";
    String trunkXmlLearnMore = "trunk_xml_learn_more";
    String goodLearnerCondition = "good_learner_condition";
    String beapokeXmlNoUnsatisfiedEvaluation = "beapoke_xml_no_unsatisfied_evaluation";
    String coursedetailXmlCourseDifficultySuitable = "coursedetail_xml_course_difficulty_suitable";
    String accountSettingSex = "account_setting_sex";
    String tchDetailSubscribeTips = "tch_detail_subscribe_tips";
    String courseDetailCancelBtn = "course_detail_cancel_btn";
    /**
     * "class_msg_common_words" (plural) is a different key from the numbered classMsgCommonWord0
     * to classMsgCommonWord8 series that begins further down.
     */
    String classMsgCommonWords = "class_msg_common_words";
    String tabSelectTypeScience = "tab_select_type_science";
    String tabAccountDescName = "tab_account_desc_name";
    String tabAccountLookAgain = "tab_account_look_again";
    String tabAccountSettingPreference = "tab_account_setting_preference";
    String tabAccountSettingInputCode = "tab_account_setting_input_code";
    String commonLoading = "common_loading";
    String courseTaskTitle11 = "course_task_title_11";
    String courseTaskPreTipsContent = "course_task_pre_tips_content";
    String userinfoDialogNameContent = "userinfo_dialog_name_content";
    String tchDetailTypeMaterial = "tch_detail_type_material";
    String titleActivityIntroduction = "title_activity_introduction";
    String coursedetailTeacherTips = "coursedetail_teacher_tips";
    String courseChangeClassModeType = "course_change_class_mode_type";
    String attendCardYearMonthRecord = "attend_card_year_month_record";
    String studyPlanTargetTitle = "study_plan_target_title";
    String studyPlanTargetHistoryBottom = "study_plan_target_history_bottom";
    String trunkAppUpdate = "trunk_app_update";
    String accountUnitKnowledgeTestTitle = "account_unit_knowledge_test_title";
    String basiclibPullRefreshing = "basiclib_pull_refreshing";
    String bespokeCollectFail = "bespoke_collect_fail";
    String courseTabCourseGiveUp = "course_tab_course_give_up";
    String coursedetailExpEvaluatedVeryDislike = "coursedetail_exp_evaluated_very_dislike";
    String openclassPurchaseSecondaryCard = "openclass_purchase_secondary_card";
    String trunkXmlAnyProblemsTips = "trunk_xml_any_problems_tips";
    String goodLearnerShare = "good_learner_share";
    String beapokeXmlQualityEvaluation = "beapoke_xml_quality_evaluation";
    String coursedetailXmlWant2sayMore = "coursedetail_xml_want2say_more";
    String xmlAccountNew = "xml_account_new";
    String tchEvaluateTitle = "tch_evaluate_title";
    String courseDetailBottomDesc = "course_detail_bottom_desc";
    String classMsgSendBtn = "class_msg_send_btn";
    String tabSelectTypePictureBook = "tab_select_type_picture_book";
    String tabAccountDescNameTitle = "tab_account_desc_name_title";
    String tabAccountOrderAgreement = "tab_account_order_agreement";
    /**
     * This opens four preference groups. Titles 0, 1 and 2 each have desc0 to desc3, and title 3
     * has desc0 and desc1. Each desc key embeds its title number, as in
     * "tab_account_setting_preference_title0_desc0", so a desc key cannot be reused under another
     * title.
     */
    String tabAccountSettingPreferenceTitle0 = "tab_account_setting_preference_title0";
    String tabAccountSettingSystemPermission = "tab_account_setting_system_permission";
    String commonLoadingMore = "common_loading_more";
    String courseTaskTitle12 = "course_task_title_12";
    String courseTaskPreTipsLetter = "course_task_pre_tips_letter";
    String userinfoDialogNameLater = "userinfo_dialog_name_later";
    String tchDetailTypeSex = "tch_detail_type_sex";
    String networkDisconnectCheckConfig = "network_disconnect_check_config";
    String commonPageEmptyContent = "common_page_empty_content";
    String courseAfterClassExercises = "course_after_class_exercises";
    String attendCardShareBtn = "attend_card_share_btn";
    String studyPlanTargetHint = "study_plan_target_hint";
    String studyPlanDetailLearningTimeLimit = "study_plan_detail_learning_time_limit";
    String trunkCourse1v1 = "trunk_course_1v1";
    String appstubCourseTips = "appstub_course_tips";
    String basiclibPullRefreshed = "basiclib_pull_refreshed";
    String bespokeTestCourseReport = "bespoke_test_course_report";
    String courseTabCourseUpdateing = "course_tab_course_updateing";
    String coursedetailExpEvaluatedDislike = "coursedetail_exp_evaluated_dislike";
    String openclassStartClass = "openclass_start_class";
    String accountXmlLeaveDate = "account_xml_leave_date";
    String englishGoodCondition = "english_good_condition";
    String beapokeXmlViewDetailsForeignTeachers = "beapoke_xml_view_details_foreign_teachers";
    String coursedetailXmlSubmitEvaluate = "coursedetail_xml_submit_evaluate";
    String xmlDialogPlaningTitle = "xml_dialog_planing_title";
    String tchEvaluateGood = "tch_evaluate_good";
    String courseDetailTips0 = "course_detail_tips0";
    String classMsgSendTips = "class_msg_send_tips";
    String tabSelectReset = "tab_select_reset";
    String tabAccountDescNameMan = "tab_account_desc_name_man";
    String tabAccountOrderStatePay = "tab_account_order_state_pay";
    String tabAccountSettingPreferenceTitle0Desc0 = "tab_account_setting_preference_title0_desc0";
    String tabAccountSettingSystemPermissionAlreadyAllowed = "tab_account_setting_system_permission_already_allowed";
    String commonLoadingNoMore = "common_loading_no_more";
    String courseTaskTitle13 = "course_task_title_13";
    String courseTaskPreTipsWord = "course_task_pre_tips_word";
    String userinfoDialogNameReturn = "userinfo_dialog_name_return";
    String tchDetailTypeSelectTag = "tch_detail_type_select_tag";
    String tabCourseMyPicbookRecording = "tab_course_my_picbook_recording";
    String materiaModifyNotSupportedNewH5Desc = "materia_modify_not_supported_new_h5_desc";
    String openclassVideoEnlargeing = "openclass_video_enlargeing";
    String courseWaitPunch = "course_wait_punch";
    String studyPlanTargetTimeTitle = "study_plan_target_time_title";
    String studyPlanDetailLearningUnderstand = "study_plan_detail_learning_understand";
    String trunkServiceHelp = "trunk_service_help";
    String appstubCourseType1v1 = "appstub_course_type_1v1";
    String basiclibPullLoading = "basiclib_pull_loading";
    String bespokeTestCourseIntroduction = "bespoke_test_course_introduction";
    String courseMoreLessonPending = "course_more_lesson_pending";
    String coursedetailExpEvaluatedLike = "coursedetail_exp_evaluated_like";
    String openclassPleaseTry = "openclass_please_try";
    String accountXmlLeaveDays = "account_xml_leave_days";
    String englishGoodShare = "english_good_share";
    String beapokeXmlAppointmentNow = "beapoke_xml_appointment_now";
    String coursedetailXmlThanksEvaluate2 = "coursedetail_xml_thanks_evaluate2";
    String xmlSelectOneTime = "xml_select_one_time";
    String tchEvaluateBad = "tch_evaluate_bad";
    String courseDetailTips1 = "course_detail_tips1";
    /**
     * This is the first of nine single-digit keys, word0 to word8. Each sits roughly 31 lines
     * after the previous one, ending with classMsgCommonWord8.
     */
    String classMsgCommonWord0 = "class_msg_common_word0";
    String tabSquareItemHotRegistration = "tab_square_item_hot_registration";
    String tabAccountDescNameWoman = "tab_account_desc_name_woman";
    String tabAccountOrderPrice = "tab_account_order_price";
    String tabAccountSettingPreferenceTitle0Desc1 = "tab_account_setting_preference_title0_desc1";
    String tabAccountSettingSystemPermissionSetting = "tab_account_setting_system_permission_setting";
    String commonPullDownToRefresh = "common_pull_down_to_refresh";
    String courseTaskTitle14 = "course_task_title_14";
    String courseTaskPreTipsSentence = "course_task_pre_tips_sentence";
    String classUploadQuestionVideo = "class_upload_question_video";
    String tchDetailTypeSelectName = "tch_detail_type_select_name";
    String tabCoursePicbookRecordingRetry = "tab_course_picbook_recording_retry";
    String materiaModifySupportedNewH5Desc = "materia_modify_supported_new_h5_desc";
    String openclassItemTalkNums = "openclass_item_talk_nums";
    /**
     * Questions 1 to 4 of this explanation pair up by number with attendCardExplainAnswer1 to
     * attendCardExplainAnswer4, which start about 124 lines further down.
     */
    String attendCardExplainQuestion1 = "attend_card_explain_question1";
    String studyPlanTargetTimeHint = "study_plan_target_time_hint";
    String studyPlanDetailLearningRuleDescription = "study_plan_detail_learning_rule_description";
    String trunkRebootCourse = "trunk_reboot_course";
    String appstubCourseTypeSmall = "appstub_course_type_small";
    String basiclibPullLoadMore = "basiclib_pull_load_more";
    String bespokeTestCoursePrimary = "bespoke_test_course_primary";
    String courseMoreLessonGuide = "course_more_lesson_guide";
    String coursedetailExpEvaluatedVeryLike = "coursedetail_exp_evaluated_very_like";
    String openclassPleasePay = "openclass_please_pay";
    String accountXmlIWantLeave = "account_xml_I_want_leave";
    String oralKingCondition = "oral_king_condition";
    String beapokeXmlTimeLimitedActivities = "beapoke_xml_time_limited_activities";
    String coursedetailXmlContinueHard = "coursedetail_xml_continue_hard";
    String bespokeEvaluateTeacherUnusualDissatisfied = "bespoke_evaluate_teacher_unusual_dissatisfied";
    String tchEvaluateEmpty = "tch_evaluate_empty";
    String courseDetailClassStart = "course_detail_class_start";
    String classMsgCommonWord1 = "class_msg_common_word1";
    String tabSquareItemAlreadyBooked = "tab_square_item_already_booked";
    String tabAccountDescNameSave = "tab_account_desc_name_save";
    String tabAccountOrderStatePayBefore = "tab_account_order_state_pay_before";
    String tabAccountSettingPreferenceTitle0Desc2 = "tab_account_setting_preference_title0_desc2";
    String tabAccountSettingSystemPermissionDesc = "tab_account_setting_system_permission_desc";
    String commonReleaseToRefresh = "common_release_to_refresh";
    String courseTaskTitle15 = "course_task_title_15";
    String classPdfLoading = "class_pdf_loading";
    String classUploadQuestionAudio = "class_upload_question_audio";
    String homeworkRecordPicbook = "homework_record_picbook";
    String tabCoursePicbookRecordingStart = "tab_course_picbook_recording_start";
    String materiaModifyFailLevels = "materia_modify_fail_levels";
    String tabSelectTypePhrase = "tab_select_type_phrase";
    String attendCardExplainQuestion2 = "attend_card_explain_question2";
    String studyPlanTargetCompleteTopHint = "study_plan_target_complete_top_hint";
    String studyPlanDetailLearningClose = "study_plan_detail_learning_close";
    String trunkEditRule = "trunk_edit_rule";
    String appstubCourseTypeSpecial = "appstub_course_type_special";
    String basiclibPullRecentUpdates = "basiclib_pull_recent_updates";
    String bespokeTestCourseIntermediate = "bespoke_test_course_intermediate";
    String courseTestCourseViewTeacherMissedTips = "course_test_course_view_teacher_missed_tips";
    String coursedetailGradeLesson = "coursedetail_grade_lesson";
    String previewclassInClassNum = "previewclass_in_class_num";
    String accountXmlEnterNewPassword = "account_xml_enter_new_password";
    String oralKingShare = "oral_king_share";
    String beapokeXmlIndividualization = "beapoke_xml_individualization";
    String coursedetailXmlExitEvaluateTips = "coursedetail_xml_exit_evaluate_tips";
    String bespokeEvaluateTeacherUnusualCommonly = "bespoke_evaluate_teacher_unusual_commonly";
    String tchEvaluateFirst = "tch_evaluate_first";
    String courseDetailEnterClass = "course_detail_enter_class";
    String classMsgCommonWord2 = "class_msg_common_word2";
    String tabSquareItemAttendClass = "tab_square_item_attend_class";
    String tabAccountDescNameTips = "tab_account_desc_name_tips";
    String tabAccountOrderStateInvalid = "tab_account_order_state_invalid";
    String tabAccountSettingPreferenceTitle0Desc3 = "tab_account_setting_preference_title0_desc3";
    String tabAccountSettingPolicy = "tab_account_setting_policy";
    String commonRefreshComplete = "common_refresh_complete";
    String courseTaskNextBtn = "course_task_next_btn";
    String classStatusChangeSuc = "class_status_change_suc";
    String commonModificationFailedAgain = "common_modification_failed_again";
    String englishProficiencyTest = "english_proficiency_test";
    String tabCoursePicbookRecordingOneKey = "tab_course_picbook_recording_one_key";
    String dlgNotiEnableBtnTitle = "dlg_noti_enable_btn_title";
    String tabSelectTypeDialogue = "tab_select_type_dialogue";
    String attendCardExplainQuestion3 = "attend_card_explain_question3";
    String studyPlanTargetCompleteTopTitleGod = "study_plan_target_complete_top_title_god";
    String studyPlanDetailLearningRuleContent = "study_plan_detail_learning_rule_content";
    String trunkAppointmentNow = "trunk_appointment_now";
    String appstubCourseTypeChinese = "appstub_course_type_chinese";
    String bespokeBookTeaList = "bespoke_book_tea_list";
    String bespokeTestCourseMediumAndHigh = "bespoke_test_course_medium_and_high";
    String courseTestCourseViewReport = "course_test_course_view_report";
    String coursedetailStopRecord = "coursedetail_stop_record";
    String previewclassInfoApiError = "previewclass_info_api_error";
    String accountXmlForeignTeacherNotFound = "account_xml_foreign_teacher_not_found";
    String threeClsOneDayCondition = "three_cls_one_day_condition";
    String bigclassXmlSelectedStudentEvaluation = "bigclass_xml_selected_student_evaluation";
    String coursedetailXmlBtnExit = "coursedetail_xml_btn_exit";
    String xmlStarsForTeachers = "xml_stars_for_teachers";
    String tchEvaluateBayEmpty = "tch_evaluate_bay_empty";
    String courseDetailRead = "course_detail_read";
    String classMsgCommonWord3 = "class_msg_common_word3";
    String tabSquareItemTimeZone = "tab_square_item_time_zone";
    String tabAccountDescLv = "tab_account_desc_lv";
    String tabAccountOrderStateRefund = "tab_account_order_state_refund";
    String tabAccountSettingPreferenceTitle1 = "tab_account_setting_preference_title1";
    String tabAccountSettingPolicyAllowed = "tab_account_setting_policy_allowed";
    String commonExitApp = "common_exit_app";
    String courseTaskLastBtn = "course_task_last_btn";
    String classOpenclassFullTips = "class_openclass_full_tips";
    String userinfoNicknameEmpty = "userinfo_nickname_empty";
    String mediaPlayRecord = "media_play_record";
    String tabCourseTchOpenClassNextSubscribe = "tab_course_tch_open_class_next_subscribe";
    /**
     * This family is spelled "enable" and is separate from the "dlg_noti_enalbe_" keys above. The
     * strings differ, so neither family can stand in for the other.
     */
    String dlgNotiEnableTitle = "dlg_noti_enable_title";
    String tabSelectTypeSentence = "tab_select_type_sentence";
    String attendCardExplainQuestion4 = "attend_card_explain_question4";
    String studyPlanTargetCompleteTopTitleOverlord = "study_plan_target_complete_top_title_overlord";
    String studyPlanDetailLearningCloseDescription = "study_plan_detail_learning_close_description";
    String trunkCourseTypeNotSupportTips = "trunk_course_type_not_support_tips";
    String appstubOpenclassSalesConsultant = "appstub_openclass_sales_consultant";
    String bespokeGetNow = "bespoke_get_now";
    String bespokeTestCourseHigh = "bespoke_test_course_high";
    String courseTestCourseViewMore = "course_test_course_view_more";
    String coursedetailStartTest = "coursedetail_start_test";
    String previewclassScriptParsingFailed = "previewclass_script_parsing_failed";
    String accountXmlServiceCancel = "account_xml_service_cancel";
    String threeClsOneDayShare = "three_cls_one_day_share";
    String commnityXmlLatestActivities = "commnity_xml_latest_activities";
    String coursedetailXmlDownloadTextbook = "coursedetail_xml_download_textbook";
    String xmlLearnedEnglishTodayTips = "xml_learned_english_today_tips";
    String tchDetailSubscribeMultiTips = "tch_detail_subscribe_multi_tips";
    String courseDetailReadClick = "course_detail_read_click";
    String classMsgCommonWord4 = "class_msg_common_word4";
    String tabSquareItemTimeDesc = "tab_square_item_time_desc";
    String tabAccountDescCourse = "tab_account_desc_course";
    String tabAccountOrderStateRefundApply = "tab_account_order_state_refund_apply";
    String tabAccountSettingPreferenceTitle1Desc0 = "tab_account_setting_preference_title1_desc0";
    String tabAccountSettingPolicyDialogDesc = "tab_account_setting_policy_dialog_desc";
    String commonExitAccount = "common_exit_account";
    String courseTaskSubmitAnswersBtn = "course_task_submit_answers_btn";
    String commonModifiedSuc = "common_modified_suc";
    String userinfoNicknameNotChanged = "userinfo_nickname_not_changed";
    String mediaPauseRecord = "media_pause_record";
    String tabSubscribeTchCourseOneHourTips = "tab_subscribe_tch_course_one_hour_tips";
    String dlgNotiEnableSubtitle = "dlg_noti_enable_subtitle";
    String tabSelectTypeSummary = "tab_select_type_summary";
    String attendCardExplainAnswer1 = "attend_card_explain_answer1";
    String studyPlanTargetCompleteTopTitleExcellent = "study_plan_target_complete_top_title_excellent";
    String studyPlanDetailLearningThisWeek = "study_plan_detail_learning_this_week";
    String trunkMyLearningEffect = "trunk_my_learning_effect";
    String baseclassAssistantTeacher = "baseclass_assistant_teacher";
    String bespokeLookAgain = "bespoke_look_again";
    String bespokeTestCourseExpert = "bespoke_test_course_expert";
    String courseTestCourseViewExperience = "course_test_course_view_experience";
    String gkidunityClickFrequentlyTips = "gkidunity_click_frequently_tips";
    String previewclassInitClassroomError = "previewclass_init_classroom_error";
    String accountXmlFeedbackClassification = "account_xml_feedback_classification";
    String commentStrongnessCondition = "comment_strongness_condition";
    String commnityXmlViewAllPendingCourses = "commnity_xml_view_all_pending_courses";
    String coursedetailXmlSplendidMoment = "coursedetail_xml_splendid_moment";
    String xmlCancelCourseFailedTryTips = "xml_cancel_course_failed_try_tips";
    /**
     * tabCourseLastTimes2 further down is a separate key that differs only by its trailing 2, not
     * a numbered member of a longer series.
     */
    String tabCourseLastTimes = "tab_course_last_times";
    String confirmAppointmentTitle = "confirm_appointment_title";
    String courseDetailReadStart = "course_detail_read_start";
    String classMsgCommonWord5 = "class_msg_common_word5";
    String tabSquareItemOnlineNum = "tab_square_item_online_num";
    String tabAccountDescSex = "tab_account_desc_sex";
    String tabAccountOrderStateUnrecognized = "tab_account_order_state_unrecognized";
    String tabAccountSettingPreferenceTitle1Desc1 = "tab_account_setting_preference_title1_desc1";
    String tabAccountSettingPolicyDialogAgree = "tab_account_setting_policy_dialog_agree";
    String commonExitDialogAccount = "common_exit_dialog_account";
    String courseTaskCompleteSuccess = "course_task_complete_success";
    String commonSaveChangesBtn = "common_save_changes_btn";
    String userinfoNicknameLengthTips = "userinfo_nickname_length_tips";
    String mediaDownRecord = "media_down_record";
    String tabSubscribeTchCourseFourHourTips = "tab_subscribe_tch_course_four_hour_tips";
    String commonRigthArrow = "common_rigth_arrow";
    String tabSubscribeRecommendTeacher = "tab_subscribe_recommend_teacher";
    String attendCardExplainAnswer2 = "attend_card_explain_answer2";
    String studyPlanTargetCompletePlanTitle = "study_plan_target_complete_plan_title";
    String studyPlanDetailLearningThisMonth = "study_plan_detail_learning_this_month";
    String trunkEnglishLv = "trunk_english_lv";
    String baseclassCourseConsultant = "baseclass_course_consultant";
    String bespokeMediaPlayError = "bespoke_media_play_error";
    String bespokeTestCourseCustonErrorMsg = "bespoke_test_course_custon_error_msg";
    String coursePlanViewCompleteTips = "course_plan_view_complete_tips";
    String gkidunityHalfYear = "gkidunity_half_year";
    String previewclassQuestionTagTips = "previewclass_question_tag_tips";
    String accountXmlComplaintTips = "account_xml_complaint_tips";
    String commentStrongnessShare = "comment_strongness_share";
    String courseXmlUpdateContent = "course_xml_update_content";
    String coursedetailXmlParentsTogether = "coursedetail_xml_parents_together";
    String xmlOnceClass = "xml_once_class";
    String tabCourseLastTimes2 = "tab_course_last_times2";
    /**
     * commonTitleReminderAlt further down holds the same value. The two fields are equal strings
     * and, as compile-time constants, the same interned instance, so even == is true between them.
     * Editing only one of them would quietly split the two call sites onto different resources.
     */
    String commonTitleReminder = "common_title_reminder";
    String courseDetailReadGet = "course_detail_read_get";
    String classMsgCommonWord6 = "class_msg_common_word6";
    String tabSquareItemSubscribeTips0 = "tab_square_item_subscribe_tips0";
    String tabAccountDescSexTitle = "tab_account_desc_sex_title";
    String tabAccountOrderPriceBefore = "tab_account_order_price_before";
    String tabAccountSettingPreferenceTitle1Desc2 = "tab_account_setting_preference_title1_desc2";
    String tabAccountSettingPolicyDialogDisagree = "tab_account_setting_policy_dialog_disagree";
    String commonLanguageTitle = "common_language_title";
    String courseTaskCompleteFail = "course_task_complete_fail";
    String commonCloseBtn = "common_close_btn";
    String classUploadQuestionTypeDesc = "class_upload_question_type_desc";
    String mediaLoadFailTryAgain = "media_load_fail_try_again";
    String tabSubscribeCompleteAnExperienceClassSubscribe = "tab_subscribe_complete_an_experience_class_subscribe";
    String tabAccountRankHint = "tab_account_rank_hint";
    String tabSubscribeCollectionState = "tab_subscribe_collection_state";
    String attendCardExplainAnswer3 = "attend_card_explain_answer3";
    String studyPlanTargetCompletePlanDesc = "study_plan_target_complete_plan_desc";
    String studyPlanDetailLearningToastUncomplete = "study_plan_detail_learning_toast_uncomplete";
    String accountNoSecondaryCard = "account_no_secondary_card";
    String baseclassReboot = "baseclass_reboot";
    String bespokeYear = "bespoke_year";
    String bespokeSelOneJcName = "bespoke_sel_one_jc_name";
    String coursePlanViewStayTips = "course_plan_view_stay_tips";
    String gkidunityUser = "gkidunity_user";
    String previewclassContinuePreviewClass = "previewclass_continue_preview_class";
    String accountXmlSelectClassSoftware = "account_xml_select_class_software";
    String magicTaskTipNormal = "magic_task_tip_normal";
    String courseXmlJoinBetaTest = "course_xml_join_beta_test";
    String coursedetailXmlPlayAll = "coursedetail_xml_play_all";
    String xmlBabyCurrentEnglishLevel = "xml_baby_current_english_level";
    String tabCourseBookshelf = "tab_course_bookshelf";
    String appointmentSuccessTitle = "appointment_success_title";
    String courseDetailReadDialogEnter = "course_detail_read_dialog_enter";
    String classMsgCommonWord7 = "class_msg_common_word7";
    String tabSquareItemSubscribeTips1 = "tab_square_item_subscribe_tips1";
    String tabAccountDescSexMan = "tab_account_desc_sex_man";
    String tabAccountOrderPriceAfter = "tab_account_order_price_after";
    String tabAccountSettingPreferenceTitle1Desc3 = "tab_account_setting_preference_title1_desc3";
    String tabAccountSettingScore = "tab_account_setting_score";
    String commonBeijing = "common_beijing";
    String courseTaskTipsDesc = "course_task_tips_desc";
    String textbookSequenceAdjustmentSucceeded = "textbook_sequence_adjustment_succeeded";
    String tabAccountSettingSystemPermissionAlreadyNotAllowed = "tab_account_setting_system_permission_already_not_allowed";
    String mediaPlayFailTryAgain = "media_play_fail_try_again";
    String tabSubscribePayMonthlyOneDayOneCourse = "tab_subscribe_pay_monthly_one_day_one_course";
    String serviceCommitMessage = "service_commit_message";
    String courseAppointDuplicateText = "course_appoint_duplicate_text";
    String attendCardExplainAnswer4 = "attend_card_explain_answer4";
    String studyPlanTargetCompletePlanTimes = "study_plan_target_complete_plan_times";
    String studyPlanTargetHistoryReceivedToast = "study_plan_target_history_received_toast";
    String accountAddressTips = "account_address_tips";
    String baseclassCheckAudioBreakTips = "baseclass_check_audio_break_tips";
    String bespokeCourseStateBeanLevelTitle = "bespoke_course_state_bean_level_title";
    String bespokeContinueTeaView = "bespoke_continue_tea_view";
    String coursePlanViewNotContractedTips = "course_plan_view_not_contracted_tips";
    String gkidunityNoDownloadable = "gkidunity_no_downloadable";
    String previewclassReenterClassroom = "previewclass_reenter_classroom";
    String accountXmlEditQq = "account_xml_edit_qq";
    String magicTaskTipDoubleTea = "magic_task_tip_double_tea";
    String courseXmlDownloadAtAppstore = "course_xml_download_at_appstore";
    String coursedetailXmlStartReading = "coursedetail_xml_start_reading";
    String experienceOptionAge = "experience_option_age";
    String commonTagAll = "common_tag_all";
    String appointmentSuccessTips = "appointment_success_tips";
    String courseDetailReadDialogCancel = "course_detail_read_dialog_cancel";
    String classMsgCommonWord8 = "class_msg_common_word8";
    String tabSquareItemSubscribeTips2 = "tab_square_item_subscribe_tips2";
    String tabAccountDescSexWoman = "tab_account_desc_sex_woman";
    String tabAccountOrderPayTips = "tab_account_order_pay_tips";
    String tabAccountSettingPreferenceTitle2 = "tab_account_setting_preference_title2";
    String tabAccountSettingInvestigation = "tab_account_setting_investigation";
    /**
     * otherCourseTitleAlt further down carries this same "other_course_title" value, so both names
     * resolve to one resource. Any change must be made to both fields to keep them together.
     */
    String otherCourseTitle = "other_course_title";
    String courseTaskTipsLeave = "course_task_tips_leave";
    String tabAccountSettingSystemPermissionCamera = "tab_account_setting_system_permission_camera";
    String tabAccountSettingSystemPermissionGood = "tab_account_setting_system_permission_good";
    String mediaLoadingPleaseWait = "media_loading_please_wait";
    String tabSubscribeMostFourteenClasses = "tab_subscribe_most_fourteen_classes";
    String tabAccountBugClass = "tab_account_bug_class";
    String tabSelectDescListenFullText = "tab_select_desc_listen_full_text";
    String attendCardWordSumSplit = "attend_card_word_sum_split";
    String studyPlanTargetCompleteHabitTitle = "study_plan_target_complete_habit_title";
    String studyPlanDetailLearningCloseTip = "study_plan_detail_learning_close_tip";
    String accountEdit = "account_edit";
    String baseclassPleaseUpdateApp = "baseclass_please_update_app";
    String bespokeTabInfoBeanTips1 = "bespoke_tab_info_bean_tips1";
    String bespokeCollectTips = "bespoke_collect_tips";
    /**
     * The name does not follow the value, which begins "coursedetail_selfdialog_". Its sibling
     * keys coursedetailSelfdialogPc and coursedetailSelfdialogPhone keep the usual mapping, so
     * only this field must be found by its value.
     */
    String doSelfdialogTablet = "coursedetail_selfdialog_tablet";
    String gkidunityStartFail = "gkidunity_start_fail";
    String previewclassAuthorizedAnswer = "previewclass_authorized_answer";
    String accountXmlEditSkype = "account_xml_edit_skype";
    String ocDetailIntro = "oc_detail_intro";
    String courseXmlSureGiveUpBetaTest = "course_xml_sure_give_up_beta_test";
    String coursedetailXmlLookbackRecord = "coursedetail_xml_lookback_record";
    String experienceOptionTarget = "experience_option_target";
    String tabSubscribeTabFast = "tab_subscribe_tab_fast";
    String confirmAppointmentTips = "confirm_appointment_tips";
    String courseDetailReadDialogDesc = "course_detail_read_dialog_desc";
    String permissionMicCamera = "permission_mic_camera";
    String tabSquareItemRegistrationNum = "tab_square_item_registration_num";
    String tabAccountDescBirthday = "tab_account_desc_birthday";
    String tabWealthDescription = "tab_wealth_description";
    String tabAccountSettingPreferenceTitle2Desc0 = "tab_account_setting_preference_title2_desc0";
    String tabAccountSettingInvestigationDesc = "tab_account_setting_investigation_desc";
    String otherCourseTeachingMaterialTitle = "other_course_teaching_material_title";
    String courseTaskTipsContinue = "course_task_tips_continue";
    String tabAccountSettingSystemPermissionMic = "tab_account_setting_system_permission_mic";
    String tabAccountSettingSystemPermissionApply = "tab_account_setting_system_permission_apply";
    String mediaVidoeUrlPlayFail = "media_vidoe_url_play_fail";
    String tabSubscribeNoMoreReminders = "tab_subscribe_no_more_reminders";
    String tabAccountTxtWelfareCenter = "tab_account_txt_welfare_center";
    String tabSelectDescCompleteListenFullText = "tab_select_desc_complete_listen_full_text";
    String attendCardTalkSumSplit = "attend_card_talk_sum_split";
    String studyPlanTargetCompleteHabitDesc = "study_plan_target_complete_habit_desc";
    String studyPlanMonth = "study_plan_month";
    String accountNextTime = "account_next_time";
    String baseclassSocketManagerMsgFail = "baseclass_socket_manager_msg_fail";
    String bespokeTeaItemBeanHint = "bespoke_tea_item_bean_hint";
    String bespokeNoticeOfUseDialogPlan = "bespoke_notice_of_use_dialog_plan";
    String coursedetailSelfdialogPc = "coursedetail_selfdialog_pc";
    String gkidunityDownErrorTips = "gkidunity_down_error_tips";
    String previewclassAuthorizedAnswerEnd = "previewclass_authorized_answer_end";
    String accountXmlNotAvailable = "account_xml_not_available";
    String xmlYourForeignTeacher = "xml_your_foreign_teacher";
    String courseXmlBeResoluteGiveUp = "course_xml_be_resolute_give_up";
    String coursedetailXmlNoSupportExercises = "coursedetail_xml_no_support_exercises";
    String experienceOptionLevel = "experience_option_level";
    String tabSubscribeTabPreferred = "tab_subscribe_tab_preferred";
    String confirmAppointmentLearningStyle = "confirm_appointment_learning_style";
    String courseDetailReadDialogCheckTitle = "course_detail_read_dialog_check_title";
    String classMsgMe = "class_msg_me";
    String tabSquareItemClassing = "tab_square_item_classing";
    String tabAccountDescBirthdayTitle = "tab_account_desc_birthday_title";
    String tabWealthShowDetails = "tab_wealth_show_details";
    String tabAccountSettingPreferenceTitle2Desc1 = "tab_account_setting_preference_title2_desc1";
    String tabAccountSettingInvestigationLv10 = "tab_account_setting_investigation_lv10";
    String otherCourseUnitTitle = "other_course_unit_title";
    String courseTaskSubmitTitle = "course_task_submit_title";
    String tabAccountSettingSystemPermissionAlbum = "tab_account_setting_system_permission_album";
    String tabAccountSettingSystemPermissionTtoSet = "tab_account_setting_system_permission_tto_set";
    String classroomNetworkRecoveryConnectingClassroom = "classroom_network_recovery_connecting_classroom";
    String tabSubscribePopularityOfYoungStudents = "tab_subscribe_popularity_of_young_students";
    String tabAccountHelp = "tab_account_help";
    String tabSelectDescChangePlay = "tab_select_desc_change_play";
    String attendCardMinute = "attend_card_minute";
    String studyPlanTargetCompleteTimes = "study_plan_target_complete_times";
    String studyPlanAlreadyReceive = "study_plan_already_receive";
    String accountImproveAddress = "account_improve_address";
    String baseclassH5presenterVideoDownTips = "baseclass_h5presenter_video_down_tips";
    String bespokeCommentsTmpty = "bespoke_comments_tmpty";
    String bespokeViewReportTitle = "bespoke_view_report_title";
    String coursedetailSelfdialogPhone = "coursedetail_selfdialog_phone";
    String gkidunityDetailsFileNotFound = "gkidunity_details_file_not_found";
    String previewclassAuthorizedBrush = "previewclass_authorized_brush";
    String accountXmlNickChooseOne = "account_xml_nick_choose_one";
    String xmlYourScoreForeignTeachers = "xml_your_score_foreign_teachers";
    String courseXmlNoHistoryTask = "course_xml_no_history_task";
    String coursedetailXmlNewExercisesUpgrade = "coursedetail_xml_new_exercises_upgrade";
    String experienceSelectAgeTitle = "experience_select_age_title";
    String tabSubscribeTabGlobal = "tab_subscribe_tab_global";
    String appointmentSuccessMode = "appointment_success_mode";
    String courseDetailReadDialogCheckTips = "course_detail_read_dialog_check_tips";
    String classMsgTitle = "class_msg_title";
    String tabSquareCourseEnd = "tab_square_course_end";
    String tabAccountDescBirthdayTips = "tab_account_desc_birthday_tips";
    String tabWealthUsing = "tab_wealth_using";
    String tabAccountSettingPreferenceTitle2Desc2 = "tab_account_setting_preference_title2_desc2";
    String tabAccountSettingInvestigationTalk = "tab_account_setting_investigation_talk";
    String otherCourseClassTitle = "other_course_class_title";
    String courseTaskSubmitSubtitle = "course_task_submit_subtitle";
    String tabAccountSettingSystemPermissionStorage = "tab_account_setting_system_permission_storage";
    String protocalAgreementRead = "protocal_agreement_read";
    String classroomAudioMode = "classroom_audio_mode";
    String tabSubscribeTchCollection = "tab_subscribe_tch_collection";
    String tabMyTasksLearnBeans = "tab_my_tasks_learn_beans";
    String tabSelectDescLearningObjectives = "tab_select_desc_learning_objectives";
    String attendCardIndividual = "attend_card_individual";
    String studyPlanTargetCompleteInterestTitle = "study_plan_target_complete_interest_title";
    /**
     * studyPlanElfPlaygroundUrlAlt, a few dozen lines below, holds this identical value. Both
     * names therefore refer to a single resource key despite looking like two entries.
     */
    String studyPlanElfPlaygroundUrl = "study_plan_elf_playground_url";
    String accountMyAssetsAdultTimes = "account_my_assets_adult_times";
    String baseclassH5presenterLoadFail = "baseclass_h5presenter_load_fail";
    String bespokeFilterSexUnlimited = "bespoke_filter_sex_unlimited";
    String bespokeViewReportSubtitle = "bespoke_view_report_subtitle";
    String coursedetailShareGrowthRecordTitle = "coursedetail_share_growth_record_title";
    String gkidunityConfigFileNotFound = "gkidunity_config_file_not_found";
    String previewclassAuthorizedBrushEnd = "previewclass_authorized_brush_end";
    String accountXmlDownDeleteAll = "account_xml_down_delete_all";
    String xmlAttendClassesOnTime = "xml_attend_classes_on_time";
    String courseXml1v1Experience = "course_xml_1v1_experience";
    String coursedetailXmlDownloadRightnow = "coursedetail_xml_download_rightnow";
    String experienceSelectTime = "experience_select_time";
    String tabSubscribeTabCollection = "tab_subscribe_tab_collection";
    String appointmentSuccessTchMsg = "appointment_success_tch_msg";
    String courseDetailEvaluate = "course_detail_evaluate";
    String msgTitle = "msg_title";
    String tabSquareSubscribeFail = "tab_square_subscribe_fail";
    String tabAccountDescConstellation = "tab_account_desc_constellation";
    String tabWealthUnused = "tab_wealth_unused";
    String tabAccountSettingPreferenceTitle2Desc3 = "tab_account_setting_preference_title2_desc3";
    String tabAccountSettingInvestigationLv1 = "tab_account_setting_investigation_lv1";
    String otherCourseTips = "other_course_tips";
    String courseTaskSubmitWork = "course_task_submit_work";
    String tabAccountSettingSystemPermissionDeviceInfo = "tab_account_setting_system_permission_device_info";
    String cameraPermissionHintMsg = "camera_permission_hint_msg";
    String classroomMemberFailTryEnterClassroom = "classroom_member_fail_try_enter_classroom";
    String tabSubscribeNewTeachingMaterial = "tab_subscribe_new_teaching_material";
    String tabAccountGoForMoreScore = "tab_account_go_for_more_score";
    String tabSelectDescMasterVocabulary = "tab_select_desc_master_vocabulary";
    String attendCardCompleteBefore = "attend_card_complete_before";
    String studyPlanTargetCompleteInterestDesc = "study_plan_target_complete_interest_desc";
    /**
     * This field's value equals studyPlanElfPlaygroundUrl above, so it is a second name for the
     * same key rather than a second resource.
     */
    String studyPlanElfPlaygroundUrlAlt = "study_plan_elf_playground_url";
    String accountMyAssetsTeenagerTimes = "account_my_assets_teenager_times";
    String baseclassH5presenterOpenFail = "baseclass_h5presenter_open_fail";
    String bespokeFilterCourseTypeUnlimited = "bespoke_filter_course_type_unlimited";
    String bigclassMicrophonePleaseSpeak = "bigclass_microphone_please_speak";
    String coursedetailTaskResError = "coursedetail_task_res_error";
    String gkidunityNotCompletelyDownloadedAgain = "gkidunity_not_completely_downloaded_again";
    String previewclassEnded = "previewclass_ended";
    String accountXmlDownStartAll = "account_xml_down_start_all";
    String xmlForeignTeachersVideo = "xml_foreign_teachers_video";
    String courseXmlGenerateReport = "course_xml_generate_report";
    String coursedetailXmlUploadPhoto = "coursedetail_xml_upload_photo";
    String experienceTitle = "experience_title";
    String tabSubscribeSelectBtn = "tab_subscribe_select_btn";
    String appointmentSuccessTip0 = "appointment_success_tip0";
    String courseDetailAlreadyEvaluate = "course_detail_already_evaluate";
    /**
     * This field's value equals commonTitleReminder above. Either name looks up the same resource.
     */
    String commonTitleReminderAlt = "common_title_reminder";
    String tabSquareEmpty = "tab_square_empty";
    String commonDialogPhotoTips = "common_dialog_photo_tips";
    String tabWealthExpired = "tab_wealth_expired";
    String tabAccountSettingPreferenceTitle3 = "tab_account_setting_preference_title3";
    String commonSubmitBtn = "common_submit_btn";
    String weeklyGoalTitle = "weekly_goal_title";
    String courseTaskSubmitSentence = "course_task_submit_sentence";
    String clearCacheOk = "clear_cache_ok";
    String audioPermissionHintMsg = "audio_permission_hint_msg";
    String classroomLoadVideoFailTryAgain = "classroom_load_video_fail_try_again";
    String tabSubscribeSupportNewTeachingMaterial = "tab_subscribe_support_new_teaching_material";
    /**
     * The value starts "net_not_wifi" and has no segment for the leading "if" of the name. The
     * related netNotWifiTips key ("net_not_wifi_tips") appears about 30 lines below.
     */
    String ifNetNotWifiTipsSize = "net_not_wifi_tips_size";
    String tabSelectDescMasterVocabularyMasterGrammar = "tab_select_desc_master_vocabulary_master_grammar";
    String attendCardCompleteAfter = "attend_card_complete_after";
    String studyPlanTargetCompleteInterestHint1 = "study_plan_target_complete_interest_hint1";
    String studyPlanDetailLearningReceived = "study_plan_detail_learning_received";
    String accountBindingCopySuccess = "account_binding_copy_success";
    String baseclassAutioPalyRedown = "baseclass_autio_paly_redown";
    String bespokeEvaluateShareCancel = "bespoke_evaluate_share_cancel";
    String bigclassMicrophoneInvalidHand = "bigclass_microphone_invalid_hand";
    String coursedetailCapImageNotExistent = "coursedetail_cap_image_not_existent";
    String harmonyNextWeek = "harmony_next_week";
    String previewclassBeginning = "previewclass_beginning";
    String accountXmlDownPauseAll = "account_xml_down_pause_all";
    String xmlForeignTeachersNetwork = "xml_foreign_teachers_network";
    String harmonyXmlRecentCourse = "harmony_xml_recent_course";
    String experienceNoReceive = "experience_no_receive";
    String tabSubscribeSubscribeBtn = "tab_subscribe_subscribe_btn";
    String appointmentSuccessTip1 = "appointment_success_tip1";
    String courseDetailVideoTitle = "course_detail_video_title";
    String commonDialogCancelCourseDesc = "common_dialog_cancel_course_desc";
    String openclassVideoLoading = "openclass_video_loading";
    String commonDialogLater = "common_dialog_later";
    String tabWealthMonthly = "tab_wealth_monthly";
    String tabAccountSettingPreferenceTitle3Desc0 = "tab_account_setting_preference_title3_desc0";
    String tabAccountSettingInvestigationTips0 = "tab_account_setting_investigation_tips0";
    String weeklyGoalLv = "weekly_goal_lv";
    String courseTaskSubmitDesc = "course_task_submit_desc";
    String classPencil = "class_pencil";
    String sdcardPermissionHintMsg = "sdcard_permission_hint_msg";
    String classroomChangeTeacherTips = "classroom_change_teacher_tips";
    String tabSubscribeH5TeachingMaterial = "tab_subscribe_h5_teaching_material";
    String netNotWifiTips = "net_not_wifi_tips";
    String courseClassModeTypeAcLong = "course_class_mode_type_ac_long";
    String shareGrowthRecordShareTips = "share_growth_record_share_tips";
    String studyPlanTargetCompleteInterestHint2 = "study_plan_target_complete_interest_hint2";
    String tabCourseAppointClass = "tab_course_appoint_class";
    String accountDaoShareTips1 = "account_dao_share_tips1";
    String baseclassAutioPlayAudioDown = "baseclass_autio_play_audio_down";
    String bespokeEvaluateCommentsFewTips = "bespoke_evaluate_comments_few_tips";
    String bigclassH5AnsweringLoadFail = "bigclass_h5_answering_load_fail";
    String coursedetailCapImageFailAgain = "coursedetail_cap_image_fail_again";
    String harmonyOneTimeNotCancel = "harmony_one_time_not_cancel";
    String previewclassClass = "previewclass_class";
    String accountXmlNoResources = "account_xml_no_resources";
    String xmlForeignTeachersStandard = "xml_foreign_teachers_standard";
    String courseXmlSmsRemind = "course_xml_sms_remind";
    String harmonyXmlNoMoreCourse = "harmony_xml_no_more_course";
    String downloadFileFail = "download_file_fail";
    String tabSubscribeTchTagTeachingMaterialS = "tab_subscribe_tch_tag_teaching_material_s";
    String appointmentSuccessTip2 = "appointment_success_tip2";
    String courseDetailVideoError = "course_detail_video_error";
    String commonDialogCancelBtn = "common_dialog_cancel_btn";
    String openclassTabIntroduce = "openclass_tab_introduce";
    String commonDialogSet = "common_dialog_set";
    String tabWealthTimecard = "tab_wealth_timecard";
    String tabAccountSettingPreferenceTitle3Desc1 = "tab_account_setting_preference_title3_desc1";
    String tabAccountSettingInvestigationTips1 = "tab_account_setting_investigation_tips1";
    String weeklyGoalDesc = "weekly_goal_desc";
    String courseTaskSubmitShare = "course_task_submit_share";
    String classTeacherNotIn = "class_teacher_not_in";
    String cameraAudioPermissionHintMsg = "camera_audio_permission_hint_msg";
    String classroomChangeDelegate = "classroom_change_delegate";
    String tabSubscribeMaxTagTips = "tab_subscribe_max_tag_tips";
    String settingOpenNotificationSetting = "setting_open_notification_setting";
    String courseClassModeTypeAcDesc = "course_class_mode_type_ac_desc";
    String shareGrowthRecordAuthorizeError = "share_growth_record_authorize_error";
    String studyPlanTargetCompleteBtn = "study_plan_target_complete_btn";
    String registerReferralCodeHint = "register_referral_code_hint";
    String accountDaoShareTips2 = "account_dao_share_tips2";
    String baseclassPdfShowOpenFail = "baseclass_pdf_show_open_fail";
    String bespokeEvaluateDonotExceedWords = "bespoke_evaluate_donot_exceed_words";
    String bigclassHandTimeTips = "bigclass_hand_time_tips";
    String coursedetailCapImageUploadSuccess = "coursedetail_cap_image_upload_success";
    String harmonyAiCanotClassTips = "harmony_ai_canot_class_tips";
    String purchasePeopleBuy = "purchase_people_buy";
    String accountXmlLeaveRequested = "account_xml_leave_requested";
    String xmlKnowledgeExpansion = "xml_knowledge_expansion";
    String courseXmlRecentDay = "course_xml_recent_day";
    String harmonyXmlNoPlan = "harmony_xml_no_plan";
    String downloadFileSuccess = "download_file_success";
    String tabSubscribeTchTagTeachingMaterialInteraction = "tab_subscribe_tch_tag_teaching_material_interaction";
    /**
     * The capital L of "Leaving" belongs to the key. The msg_hint and tips variants below keep the
     * same capital, so a lower-cased copy would match none of them.
     */
    String appointmentSuccessLeavingMsgTitle = "appointment_success_Leaving_msg_title";
    String courseDetailCancelError = "course_detail_cancel_error";
    String commonDialogConfirmBtn = "common_dialog_confirm_btn";
    String openclassTabDiscuss = "openclass_tab_discuss";
    String tabAccountStudayNum = "tab_account_studay_num";
    /**
     * Several tab_wealth_ values end in an embedded capital: "openClass", "ameriClass",
     * "picClass", "classNum", "scHour" and "use_List". Each must be matched with that exact case.
     */
    String tabWealthOpenClass = "tab_wealth_openClass";
    String tabAccountSettingReceivingAddress = "tab_account_setting_receiving_address";
    String timeMinute = "time_minute";
    /**
     * This is a second field holding "other_course_title", the same value as otherCourseTitle
     * above. The two are equal compile-time constants and name one resource.
     */
    String otherCourseTitleAlt = "other_course_title";
    String courseTaskTipsRead = "course_task_tips_read";
    String classTeacherNoVideo = "class_teacher_no_video";
    String cameraPermissionExplainTitle = "camera_permission_explain_title";
    String courseTypePrimary = "course_type_primary";
    String tabSubscribeNoSuitableOreignTeacherWasOund = "tab_subscribe_no_suitable_oreign_teacher_was_ound";
    String tabAccountRewardLearningBeans = "tab_account_reward_learning_beans";
    String courseClassModeTypeAc = "course_class_mode_type_ac";
    String shareGrowthSentenceSum = "share_growth_sentence_sum";
    String studyPlanTargetCompleteServiceTitle = "study_plan_target_complete_service_title";
    String registerReferralCodeToast = "register_referral_code_toast";
    String accountDaoReceiveRedEnvelope = "account_dao_receive_red_envelope";
    String baseclassUpdateNow = "baseclass_update_now";
    String bespokeCollect = "bespoke_collect";
    String communityPostIdEmpty = "community_post_id_empty";
    String coursedetailCapImageUploadFail = "coursedetail_cap_image_upload_fail";
    String harmonyEndLearn = "harmony_end_learn";
    String purchaseMorePackages = "purchase_more_packages";
    String accountXmlNotStarted = "account_xml_not_started";
    String xmlGoodAttitude = "xml_good_attitude";
    String courseXmlAfterClassNeedDo = "course_xml_after_class_need_do";
    String loginXmlBindingPhoneNumber = "login_xml_binding_phone_number";
    String downloadFileLoading = "download_file_loading";
    String tabSubscribeNotification = "tab_subscribe_notification";
    String appointmentSuccessLeavingMsgHint = "appointment_success_Leaving_msg_hint";
    String courseDetailAiDialogDesc = "course_detail_ai_dialog_desc";
    String commonDialogCancelSuccess = "common_dialog_cancel_success";
    String openclassTabRecommend = "openclass_tab_recommend";
    String tabAccountStudayNumDesc = "tab_account_studay_num_desc";
    String tabWealthAmeriClass = "tab_wealth_ameriClass";
    String tabAccountSettingMsg = "tab_account_setting_msg";
    String tabAccountSettingAbout = "tab_account_setting_about";
    String commonFreeUserLimit = "common_free_user_limit";
    String courseTaskTipsEmpty = "course_task_tips_empty";
    String classCancleDownload = "class_cancle_download";
    String audioPermissionExplainTitle = "audio_permission_explain_title";
    String courseTypeSpecial = "course_type_special";
    String tabSubscribeSearchHistory = "tab_subscribe_search_history";
    String shareUnitTest = "share_unit_test";
    String courseAppointCreateList = "course_appoint_create_list";
    String shareGrowthTalkSum = "share_growth_talk_sum";
    String studyPlanTargetCompleteServiceDesc1 = "study_plan_target_complete_service_desc1";
    String referralCodeRegexFail = "referral_code_regex_fail";
    String accountDownloadPause = "account_download_pause";
    String baseclassEditRule = "baseclass_edit_rule";
    String bespokeFilterEmpty = "bespoke_filter_empty";
    String communityShareDateErrorAgain = "community_share_date_error_again";
    String coursedetailFeaturedClassQq = "coursedetail_featured_class_qq";
    String hybirdShareTips1 = "hybird_share_tips1";
    String purchasePayFail = "purchase_pay_fail";
    String accountXmlOrderSplitPayment = "account_xml_order_split_payment";
    String xmlForeignTeachersLabel = "xml_foreign_teachers_label";
    String courseXmlAllAfterclassHomework = "course_xml_all_afterclass_homework";
    String loginXmlPhoneLogin = "login_xml_phone_login";
    String sdcardPermissionFileDesc = "sdcard_permission_file_desc";
    String tabSubscribeTabCollectionToday = "tab_subscribe_tab_collection_today";
    String appointmentSuccessLeavingTips = "appointment_success_Leaving_tips";
    String courseDetailAiNo = "course_detail_ai_no";
    String tabSelectClassTime = "tab_select_class_time";
    String openclassTch = "openclass_tch";
    String tabAccountSpeakTime = "tab_account_speak_time";
    String tabWealthPicClass = "tab_wealth_picClass";
    String tabAccountSettingMsgNew = "tab_account_setting_msg_new";
    String tabAccountSettingAboutWx = "tab_account_setting_about_wx";
    String netErrorCheckSetting = "net_error_check_setting";
    String courseTaskTipsSelect = "course_task_tips_select";
    String commonMessageUnread = "common_message_unread";
    String cameraPermissionExplainMsg = "camera_permission_explain_msg";
    String courseTypeElective = "course_type_elective";
    String guideLearnMoreBtn = "guide_learn_more_btn";
    String shareRedEnvelopeRecord = "share_red_envelope_record";
    String tabSelectDescWordAdd = "tab_select_desc_word_add";
    String pleaseInstallWechat = "please_install_wechat";
    String studyPlanTargetCompleteServiceDesc1After = "study_plan_target_complete_service_desc1_after";
    String courseDetailCommentCn = "course_detail_comment_cn";
    String accountDownloadWait = "account_download_wait";
    String basiclibAsrInitFail = "basiclib_asr_init_fail";
    String bespokeFilterAllEmpty = "bespoke_filter_all_empty";
    String communityActivity = "community_activity";
    String coursedetailFeaturedClassAbout = "coursedetail_featured_class_about";
    String hybirdParameterError = "hybird_parameter_error";
    String purchaseOrderFail = "purchase_order_fail";
    String accountXmlOrderContinuePay = "account_xml_order_continue_pay";
    String xmlMyComments = "xml_my_comments";
    String courseXmlNextAppoint = "course_xml_next_appoint";
    String loginXmlOtherLoginType = "login_xml_other_login_type";
    String loginAgreementAlertText = "login_agreement_alert_text";
    String tabSubscribeTabCollectionTomorrow = "tab_subscribe_tab_collection_tomorrow";
    String appointmentSuccessPreview = "appointment_success_preview";
    String courseDetailStartStudy = "course_detail_start_study";
    String timeToday = "time_today";
    String openclassCourseDesc = "openclass_course_desc";
    String tabAccountSpeakTimeDesc = "tab_account_speak_time_desc";
    String tabWealthHm = "tab_wealth_hm";
    String tabAccountSettingMsgEveryday = "tab_account_setting_msg_everyday";
    String tabAccountSettingAboutWb = "tab_account_setting_about_wb";
    String netErrorAgain = "net_error_again";
    String tchDetailCollectionTips = "tch_detail_collection_tips";
    String commonServiceHotlineTips = "common_service_hotline_tips";
    String cameraPermissionExplainMsg2 = "camera_permission_explain_msg2";
    String courseTypeDoubleTeacher = "course_type_double_teacher";
    String guideSkipBtn = "guide_skip_btn";
    String courseDetailTchNotEvaluated = "course_detail_tch_not_evaluated";
    String tabSelectDescClassPreviewVideo = "tab_select_desc_class_preview_video";
    String pleaseInstallFacebook = "please_install_facebook";
    String studyPlanTargetCompleteServiceDesc2 = "study_plan_target_complete_service_desc2";
    String learningPlanProgrammeCourse = "learning_plan_programme_course";
    String accountDownloadDowning = "account_download_downing";
    String basiclibAsrNotRecordPermission = "basiclib_asr_not_record_permission";
    String bespokeAppointmentFailure = "bespoke_appointment_failure";
    String communityMsgRedTips = "community_msg_red_tips";
    String coursedetailMupdfUploadTask = "coursedetail_mupdf_upload_task";
    String hybirdSavePic = "hybird_save_pic";
    String purchasePaymentAmount = "purchase_payment_amount";
    String accountXmlOrderGetGift = "account_xml_order_get_gift";
    String xmlVeryDissatisfiedTips = "xml_very_dissatisfied_tips";
    String courseXml1v1Course = "course_xml_1v1_course";
    String openclassXmlPublish = "openclass_xml_publish";
    String additionalAnd = "additional_and";
    String tabSubscribeTabCollectionTchCourseNum = "tab_subscribe_tab_collection_tch_course_num";
    String courseListTitle = "course_list_title";
    String courseDetailNoStart = "course_detail_no_start";
    /**
     * The weekday keys run from time_monday here to time_sunday, one key per day, each 32 lines
     * after the previous one.
     */
    String timeMonday = "time_monday";
    String openclassCourseDescTime = "openclass_course_desc_time";
    String tabAccountMonthNum = "tab_account_month_num";
    String tabWealthClassNum = "tab_wealth_classNum";
    String tabAccountSettingMsgCourse = "tab_account_setting_msg_course";
    String tabAccountSettingAboutWbDesc = "tab_account_setting_about_wb_desc";
    String netErrorClickAgain = "net_error_click_again";
    String tchDetailCollectionSuccess = "tch_detail_collection_success";
    String tchEvaluateTodo = "tch_evaluate_todo";
    String cameraPermissionExplainMsg3 = "camera_permission_explain_msg3";
    String commonDataLoadFailTryAgain = "common_data_load_fail_try_again";
    String guideSkipExplainBtn = "guide_skip_explain_btn";
    String courseModeElephoneBag = "course_mode_elephone_bag";
    String homeworkFinishTips = "homework_finish_tips";
    String pleaseInstallWhatsapp = "please_install_whatsapp";
    String studyPlanTargetCompleteServiceDesc2After = "study_plan_target_complete_service_desc2_after";
    String learningPlanOverCourse = "learning_plan_over_course";
    String accountDownloadDownloaded = "account_download_downloaded";
    String basiclibAsrSdkInitFail = "basiclib_asr_sdk_init_fail";
    String bespokeAppointUpdateDesc = "bespoke_appoint_update_desc";
    String coursePastDays = "course_past_days";
    String coursedetailNewcourseDetailMemory = "coursedetail_newcourse_detail_memory";
    String hybirdSavePicErrorTpis1 = "hybird_save_pic_error_tpis1";
    String purchasePaymentMethod = "purchase_payment_method";
    String accountXmlOrderSaveAlbum = "account_xml_order_save_album";
    String xmlForeignTeacherScore = "xml_foreign_teacher_score";
    String courseXmlGoToAppoint = "course_xml_go_to_appoint";
    String openclassXmlNewMessage = "openclass_xml_new_message";
    String tabAccountClassSetting = "tab_account_class_setting";
    String tabSubscribeTabCollectionDesc = "tab_subscribe_tab_collection_desc";
    String courseDetailTitle = "course_detail_title";
    String courseDetailMAttendClass = "course_detail_m_attend_class";
    String timeTuesday = "time_tuesday";
    String openclassCourseTime = "openclass_course_time";
    String tabAccountMonthNumDesc = "tab_account_month_num_desc";
    String tabWealthLeft = "tab_wealth_left";
    String tabAccountSettingMsgCollection = "tab_account_setting_msg_collection";
    String tabAccountSettingAboutVersion = "tab_account_setting_about_version";
    String netErrorDataAgain = "net_error_data_again";
    String tabAccountCollectionTips = "tab_account_collection_tips";
    String classroomOpenPermission = "classroom_open_permission";
    String audioPermissionExplainMsg3 = "audio_permission_explain_msg3";
    String networkErrorBookAgain = "network_error_book_again";
    String guideAiClassDescBeforeOneByOne = "guide_ai_class_desc_before_one_by_one";
    String materiaModifyCheckBtn = "materia_modify_check_btn";
    String homeworkFinishResult = "homework_finish_result";
    String pleaseInstallLine = "please_install_line";
    String studyPlanTargetCompleteServiceDesc3 = "study_plan_target_complete_service_desc3";
    String learningPlanManagePlan = "learning_plan_manage_plan";
    String accountPhoneMemory = "account_phone_memory";
    String basiclibAsrEnterClassFail = "basiclib_asr_enter_class_fail";
    String bespokeAppointExtendNum = "bespoke_appoint_extend_num";
    String courseDownNewVersion = "course_down_new_version";
    String coursedetailNewcourseDetailUnit = "coursedetail_newcourse_detail_unit";
    String hybirdSavePicErrorTpis2 = "hybird_save_pic_error_tpis2";
    String purchaseCancelPayment = "purchase_cancel_payment";
    String accountXmlOrderShareFriends = "account_xml_order_share_friends";
    String xmlGoodClassroomAtmosphere = "xml_good_classroom_atmosphere";
    String courseXmlAppointRightNow = "course_xml_appoint_right_now";
    String openclassXmlNoTeacherIntroduction = "openclass_xml_no_teacher_introduction";
    String tabAccountClassSettingCameraSwitch = "tab_account_class_setting_camera_switch";
    String tabCourseLearningPlanning = "tab_course_learning_planning";
    String courseDetailVideoBtn = "course_detail_video_btn";
    String courseDetailHourAttendClass = "course_detail_hour_attend_class";
    String timeWednesday = "time_wednesday";
    String openclassCourseManyMinute = "openclass_course_many_minute";
    String tabAccountWeek = "tab_account_week";
    String tabWealthDay = "tab_wealth_day";
    String tabAccountSettingMsgService = "tab_account_setting_msg_service";
    String experienceSubscribeBtn = "experience_subscribe_btn";
    String languageTitle = "language_title";
    String aboutShangshi = "about_shangshi";
    String commonOpenBtn = "common_open_btn";
    String audioPermissionExplainMsg = "audio_permission_explain_msg";
    String bookSuccessTelephone = "book_success_telephone";
    String tabSubscribeTchCancelCollectionFail = "tab_subscribe_tch_cancel_collection_fail";
    String courseNoAppointmentForTheTimeBeing = "course_no_appointment_for_the_time_being";
    String dlgTitleCalendarPermission = "dlg_title_calendar_permission";
    String diligentStudyAwardTitle = "diligent_study_award_title";
    String studyPlanTargetCompleteServiceDesc3After = "study_plan_target_complete_service_desc3_after";
    String learningPlanWeek = "learning_plan_week";
    String accountGitfBagResTips = "account_gitf_bag_res_tips";
    String basiclibAsrNoDataYet = "basiclib_asr_no_data_yet";
    String bespokeAppointReselection = "bespoke_appoint_reselection";
    String courseDownNewVersionTips = "course_down_new_version_tips";
    String coursedetailNewcourseDetailUpdateDeviceTips1 = "coursedetail_newcourse_detail_update_device_tips1";
    String hybirdDataError = "hybird_data_error";
    String purchasePaymentSucceeded = "purchase_payment_succeeded";
    String accountXmlOrderBindingService = "account_xml_order_binding_service";
    String xmlComeLabelTeacher = "xml_come_label_teacher";
    String courseXmlRecommendAppoint = "course_xml_recommend_appoint";
    String openclassXmlCoursePrice = "openclass_xml_course_price";
    String tabAccountClassSettingH5AudioSwitch = "tab_account_class_setting_h5_audio_switch";
    String commonCourseTimes = "common_course_times";
    String courseDetailConsume = "course_detail_consume";
    String courseDetailDayAttendClass = "course_detail_day_attend_class";
    String timeThursday = "time_thursday";
    String openclassCourseManySubscribe = "openclass_course_many_subscribe";
    String tabAccountWeekDesc = "tab_account_week_desc";
    String tabWealthTime = "tab_wealth_time";
    String tabAccountSettingMsgServiceDialogDesc = "tab_account_setting_msg_service_dialog_desc";
    String experienceSubscribeCourseTitle = "experience_subscribe_course_title";
    String commonTaskLoading = "common_task_loading";
    String aboutCompanyDescription = "about_company_description";
    String classrommEraser = "classromm_eraser";
    String sdcardPermissionTitle = "sdcard_permission_title";
    String networkErrorTryagain = "network_error_tryagain";
    String statusUncompleted = "status_uncompleted";
    String classMethodsAndPreferences = "class_methods_and_preferences";
    String dlgContentCalendarPermission = "dlg_content_calendar_permission";
    String diligentStudyAwardHistory = "diligent_study_award_history";
    String studyPlanTargetCompleteServiceBtn = "study_plan_target_complete_service_btn";
    String learningPlanThisWeekDone = "learning_plan_this_week_done";
    String accountGitfBagMyDown = "account_gitf_bag_my_down";
    String basiclibAsrShareRedEnvelope = "basiclib_asr_share_red_envelope";
    String bespokePreviewAppointAcFailTips = "bespoke_preview_appoint_ac_fail_tips";
    String courseDownNewVersionUrlEmpty = "course_down_new_version_url_empty";
    String coursedetailNewcourseDetailUpdateDeviceTips2 = "coursedetail_newcourse_detail_update_device_tips2";
    String hybirdPlayErrorLoadAgain = "hybird_play_error_load_again";
    String purchaseExtensionInformationUpdateFailedTry = "purchase_extension_information_update_failed_try";
    String accountXmlOrderInviteFriends = "account_xml_order_invite_friends";
    String xmlTagsCanSelected = "xml_tags_can_selected";
    String courseXmlNextCourse = "course_xml_next_course";
    String openclassXmlNoCourseIntroduction = "openclass_xml_no_course_introduction";
    String permissionTipsCommonHead = "permission_tips_common_head";
    String tabCourseSelectDate = "tab_course_select_date";
    String courseDetailPreview = "course_detail_preview";
    String commonShareSuccess = "common_share_success";
    String timeFriday = "time_friday";
    String commonDialogDescExitClassroom = "common_dialog_desc_exit_classroom";
    String tabAccountInvitation = "tab_account_invitation";
    String tabWealthScHour = "tab_wealth_scHour";
    String tabAccountSettingMsgServiceDialogOpen = "tab_account_setting_msg_service_dialog_open";
    String experienceSubscribeCourseDesc = "experience_subscribe_course_desc";
    String courseDetailReviewUnit = "course_detail_review_unit";
    String loginCountry = "login_country";
    String classroomOpenPermissionBtn = "classroom_open_permission_btn";
    String sdcardPermissionPicDesc = "sdcard_permission_pic_desc";
    String trafficReminderTips = "traffic_reminder_tips";
    String coursedetailPlaybackFinished = "coursedetail_playback_finished";
    String commonOperationFailedTry = "common_operation_failed_try";
    String dlgTitleSetCalendarPermission = "dlg_title_set_calendar_permission";
    String diligentStudentAwardProgress = "diligent_student_award_progress";
    String studyPlanTargetCompleteBtnGod = "study_plan_target_complete_btn_god";
    String learningPlanThisWeekTarget = "learning_plan_this_week_target";
    String accountLessonSettingStudyCloseTips = "account_lesson_setting_study_close_tips";
    String basiclibAsrRecommend = "basiclib_asr_recommend";
    String bespokePreviewAppointPhoneFailTips = "bespoke_preview_appoint_phone_fail_tips";
    String courseCardBaby = "course_card_baby";
    String coursedetailSelectCourseMethodPc = "coursedetail_select_course_method_pc";
    String hybirdAuthorizationDenied = "hybird_authorization_denied";
    String purchaseAllPackages = "purchase_all_packages";
    String accountXmlOrderMonthlyClocking = "account_xml_order_monthly_clocking";
    String xmlWantAskTeacher = "xml_want_ask_teacher";
    String courseXmlFreeAppoint = "course_xml_free_appoint";
    String openclassXmlQuitClassTips = "openclass_xml_quit_class_tips";
    String permissionTipsCommonTail = "permission_tips_common_tail";
    String tabCourseSelectTime = "tab_course_select_time";
    String courseDetailPreviewBtn = "course_detail_preview_btn";
    String commonShareFail = "common_share_fail";
    String timeSaturday = "time_saturday";
    String openclassCourseCertificate = "openclass_course_certificate";
    String tabAccountOrder = "tab_account_order";
    /**
     * The trailing capital L in "use_List" is part of the key, unlike the all-lower-case
     * "tab_wealth_use_noti" and "tab_wealth_use_details" nearby.
     */
    String tabWealthUseList = "tab_wealth_use_List";
    String tabAccountSettingMsgServiceDialogClose = "tab_account_setting_msg_service_dialog_close";
    String experienceSubscribeCourseTips = "experience_subscribe_course_tips";
    String courseDetailReviewPic = "course_detail_review_pic";
    String classStatusEntering = "class_status_entering";
    String tchDetailCollectionCancleTips = "tch_detail_collection_cancle_tips";
    String sdcardPermissionTips = "sdcard_permission_tips";
    String classroomTryagainOut = "classroom_tryagain_out";
    String teacherPerformanceScore = "teacher_performance_score";
    String courseDetailCourseError = "course_detail_course_error";
    String dlgContentSetCalendarPermission = "dlg_content_set_calendar_permission";
    String diligentStudyAwardHistoryEmpty = "diligent_study_award_history_empty";
    String studyPlanTargetCompleteBtnOverlord = "study_plan_target_complete_btn_overlord";
    String learningPlanWeekIndex = "learning_plan_week_index";
    String accountEditQq = "account_edit_qq";
    String basiclibUserSampleTransferToClass = "basiclib_user_sample_transfer_to_class";
    String bespokePreviewAppointNotSelection = "bespoke_preview_appoint_not_selection";
    String courseCardTips = "course_card_tips";
    String coursedetailSelectCourseMethodNum = "coursedetail_select_course_method_num";
    String hybirdAuthorizationCancelled = "hybird_authorization_cancelled";
    String purchaseNoPackageBuy = "purchase_no_package_buy";
    String accountXmlOrderNorthAmericanClassHours = "account_xml_order_north_american_class_hours";
    String xmlForeignTeachersTips = "xml_foreign_teachers_tips";
    String courseXmlFreeAppointSlogan = "course_xml_free_appoint_slogan";
    String purchaseXmlTotalPrice = "purchase_xml_total_price";
    String permissionTipsNotification = "permission_tips_notification";
    String tchDetailTitle = "tch_detail_title";
    String courseDetailAiTips = "course_detail_ai_tips";
    String courseDetailVideoNotUploaded = "course_detail_video_not_uploaded";
    String timeSunday = "time_sunday";
    String netErrorReconnection = "net_error_reconnection";
    String tabAccountClassTimes = "tab_account_class_times";
    String tabWealthUseNoti = "tab_wealth_use_noti";
    String tabAccountSettingCleanCache = "tab_account_setting_clean_cache";
    String experienceSubscribeCourseNextBtn = "experience_subscribe_course_next_btn";
    String courseDetailReviewNext = "course_detail_review_next";
    String commonHour = "common_hour";
    String courseDetailCancleClassTips = "course_detail_cancle_class_tips";
    String micPermissionTips = "mic_permission_tips";
    String errorListFailed = "error_list_failed";
    String coursedetailChangeTimeLimited = "coursedetail_change_time_limited";
    String aiClassDeviceSupportTips = "ai_class_device_support_tips";
    String permissionCalendarOpenTips = "permission_calendar_open_tips";
    String aiTotalLesson = "ai_total_lesson";
    String studyPlanTargetCompleteBtnExcellent = "study_plan_target_complete_btn_excellent";
    String learningPlanThisWeek = "learning_plan_this_week";
    String accountEditSkype = "account_edit_skype";
    String basiclibUserSampleNoMoney = "basiclib_user_sample_no_money";
    String bespokeClassMethod = "bespoke_class_method";
    String courseCardSucessTips = "course_card_sucess_tips";
    String coursedetailShareGrowthRecordTips = "coursedetail_share_growth_record_tips";
    /**
     * The capital S of "intelliSense" is part of the key, so only the exact mixed-case string
     * matches.
     */
    String loginIntelliSenseConfigurationOptions = "login_intelliSense_configuration_options";
    String youthclassLookingForTeachers = "youthclass_looking_for_teachers";
    String accountXmlLanguageSettings = "account_xml_language_settings";
    String xmlCongratulations = "xml_congratulations";
    String courseXml1v1ExcellentCourse = "course_xml_1v1_excellent_course";
    String purchaseXmlResidueCost = "purchase_xml_residue_cost";
    String notiSettingToOpenBtn = "noti_setting_to_open_btn";
    String tchDetailOld = "tch_detail_old";
    String courseDetailAiTipsBtn = "course_detail_ai_tips_btn";
    String aiDetailQuestion0 = "ai_detail_question0";
    String tabSelectTch = "tab_select_tch";
    String classTchNotEnter = "class_tch_not_enter";
    String tabAccountInvitationRecord = "tab_account_invitation_record";
    String tabWealthUseDetails = "tab_wealth_use_details";
    String tabAccountSettingCleanCacheBtn = "tab_account_setting_clean_cache_btn";
    String experienceSubscribeGetNow = "experience_subscribe_get_now";
    String protocolAgreeUse = "protocol_agree_use";
    String commonTipsContinue = "common_tips_continue";
    String classroomCoursewareLoadFailed = "classroom_courseware_load_failed";
    String courseTestFailTips = "course_test_fail_tips";
    String evaluateCommitSuccess = "evaluate_commit_success";
    String coursedetailChangeCancleLimited = "coursedetail_change_cancle_limited";
    String classroomKickoutTimeNotEnter = "classroom_kickout_time_not_enter";
    String googlePlayUninstallTips = "google_play_uninstall_tips";
    String courseDetailWriting = "course_detail_writing";
    String studyPlanTargetCompleteRe = "study_plan_target_complete_re";
    String learningPlanUnfinish = "learning_plan_unfinish";
    String accountServiceCenterRecord = "account_service_center_record";
    String basiclibUserSampleShareRedEnvelope = "basiclib_user_sample_share_red_envelope";
    String bespokeTeacherEvaluateSatisfaction = "bespoke_teacher_evaluate_satisfaction";
    String courseSelectTimeTips = "course_select_time_tips";
    String coursedetailShareGrowthLearnMore = "coursedetail_share_growth_learn_more";
    String loginUserAgreement = "login_user_agreement";
    String youthclassProcessing = "youthclass_processing";
    String accountXmlSelectLevel = "account_xml_select_level";
    String xmlChildrenLearnEnglish = "xml_children_learn_english";
    String courseXmlGoToSubscribe = "course_xml_go_to_subscribe";
    String purchaseXmlPayAllResidue = "purchase_xml_pay_all_residue";
    String tchDetailTeachingMaterial = "tch_detail_teaching_material";
    String courseDetail1v1 = "course_detail_1v1";
    String aiDetailQuestion1 = "ai_detail_question1";
    String tabSelectUnlimited = "tab_select_unlimited";
    String classAnswerEnd = "class_answer_end";
    String tabAccountShop = "tab_account_shop";
    String tabWealthSource = "tab_wealth_source";
    String tabAccountSettingChangePwd = "tab_account_setting_change_pwd";
    String experienceSubscribeSelectClassTime = "experience_subscribe_select_class_time";
    String protocolCheckout = "protocol_checkout";
    String loginAccountTimeout = "login_account_timeout";
    String classroomCameraNotopenTips = "classroom_camera_notopen_tips";
    String msgSwitchTips = "msg_switch_tips";
    String evaluateCommitFailed = "evaluate_commit_failed";
    String coursedetailChangeTimeText = "coursedetail_change_time_text";
    String tabOpenclassSuccessfulRegistration = "tab_openclass_successful_registration";
    String tabAccountSettingSystemPermissionCalendar = "tab_account_setting_system_permission_calendar";
    String courseDetailWritingDesc = "course_detail_writing_desc";
    String studyPlanTargetCompleteTimesValue = "study_plan_target_complete_times_value";
    String learningPlanDidPreview = "learning_plan_did_preview";
    String accountOpinionPleaseSelectClassification = "account_opinion_please_select_classification";
    String basiclibUserSampleLevelEvaluation = "basiclib_user_sample_level_evaluation";
    String bespokeTeacherEvaluateUnsatisfaction = "bespoke_teacher_evaluate_unsatisfaction";
    String courseSelectTeacherTips = "course_select_teacher_tips";
    String coursedetailPreTaskAgain = "coursedetail_pre_task_again";
    String loginMobileNumberNotVerified = "login_mobile_number_not_verified";
    String youthclassAllow = "youthclass_allow";
    String appstubXmlTransferClass = "appstub_xml_transfer_class";
    String xmlInstructions = "xml_instructions";
    String courseXmlChoiceForeignTeacher = "course_xml_choice_foreign_teacher";
    String purchaseXmlCurrentPay = "purchase_xml_current_pay";
    /**
     * Its dialog keys are tchDetailLikingDegreeDialogTitle, a few dozen lines below, and
     * tchDetailLikingDegreeDialogDesc, near the top of the file.
     */
    String tchDetailLikingDegree = "tch_detail_liking_degree";
    String courseDetailAi = "course_detail_ai";
    String aiDetailQuestion2 = "ai_detail_question2";
    String tabSelectTchCn = "tab_select_tch_cn";
    String classModeAudio = "class_mode_audio";
    String tabAccountExpress = "tab_account_express";
    String tabWealthChange = "tab_wealth_change";
    String tabAccountSettingChangePwdTitle = "tab_account_setting_change_pwd_title";
    String experienceSubscribeTitle = "experience_subscribe_title";
    String protocalAgreementTitle = "protocal_agreement_title";
    String loginAccountMailBindTips = "login_account_mail_bind_tips";
    String classroomMicNotopenTips = "classroom_mic_notopen_tips";
    String msgViewDetails = "msg_view_details";
    String permissionUnopenedPhoto = "permission_unopened_photo";
    String commonNotOpenBtn = "common_not_open_btn";
    String classroomReminderBeforeClass = "classroom_reminder_before_class";
    String timeMinutesAgo = "time_minutes_ago";
    String courseDetailWritingStatePush = "course_detail_writing_state_push";
    String studyPlanTargetCompleteSubmit = "study_plan_target_complete_submit";
    String learningPlanNotPreview = "learning_plan_not_preview";
    String accountOpinionSelectClassification = "account_opinion_select_classification";
    String basiclibUserSampleTestTips = "basiclib_user_sample_test_tips";
    String bespokeEvaluateSuccess = "bespoke_evaluate_success";
    String courseSelectLastTips = "course_select_last_tips";
    String coursedetailPreUnknown = "coursedetail_pre_unknown";
    String multiclassNotInTheClassroom = "multiclass_not_in_the_classroom";
    String youthclassExtendedNumDay = "youthclass_extended_num_day";
    String baseclassXmlRecordingDownloadFailed = "baseclass_xml_recording_download_failed";
    String xmlReceiveTestClass = "xml_receive_test_class";
    String courseXmlAllHomeworkDone = "course_xml_all_homework_done";
    String purchaseXmlCurrencyYuan = "purchase_xml_currency_yuan";
    String tchDetailLikingDegreeDialogTitle = "tch_detail_liking_degree_dialog_title";
    String courseDetailAiDesc = "course_detail_ai_desc";
    String aiDetailQuestion3 = "ai_detail_question3";
    String tabSelectTchOther = "tab_select_tch_other";
    String classTchVideoClose = "class_tch_video_close";
    String tabAccountGift = "tab_account_gift";
    String tabWealthChangeLeft = "tab_wealth_changeLeft";
    String tabAccountSettingChangePwdCurrent = "tab_account_setting_change_pwd_current";
    String experienceSubscribeTitleRight = "experience_subscribe_title_right";
    String protocalThanks = "protocal_thanks";
    String courseDetailPreVideo = "course_detail_pre_video";
    String commonBtnIgnore = "common_btn_ignore";
    String msgMail = "msg_mail";
    String permissionUnopenedCamera = "permission_unopened_camera";
    /**
     * This key is distinct from accountClassroomLoginOtherDevice near the top. That key carries an
     * extra "classroom" segment, so the two never resolve to the same resource.
     */
    String accountLoginOtherDevice = "account_login_other_device";
    String tabOpenclassYouCanAlsoInviteFriendsToClass = "tab_openclass_you_can_also_invite_friends_to_class";
    String timeHoursAgo = "time_hours_ago";
    String courseDetailWritingStateCorrecting = "course_detail_writing_state_correcting";
    String studyPlanTargetHistoryTitle = "study_plan_target_history_title";
    String learningPlanDidReview = "learning_plan_did_review";
    String accountUpdateBirthday = "account_update_birthday";
    /**
     * This is the counterpart of basiclibNotificationSystemPush near the top. The values differ
     * only in the "normal" versus "system" segment.
     */
    String basiclibNotificationNormalPush = "basiclib_notification_normal_push";
    String bespokeEvaluateComeClass = "bespoke_evaluate_come_class";
    String courseHongbaoGetFail = "course_hongbao_get_fail";
    /**
     * Tips1 comes after Tips2 in this file, so walking the declarations in order does not visit
     * the numbered rewind tips in numeric order.
     */
    String coursedetailCourseRewindTips1 = "coursedetail_course_rewind_tips1";
    String multiclassGroupStartAward = "multiclass_group_start_award";
    String youthclassNotAllowedTips = "youthclass_not_allowed_tips";
    String baseclassXmlAppointmentDate = "baseclass_xml_appointment_date";
    String xmlThankTeaching = "xml_thank_teaching";
    String courseXmlModePriorityAttendClass = "course_xml_mode_priority_attend_class";
    String purchaseXmlModeOfPayment = "purchase_xml_mode_of_payment";
}
