/*
 * Defines string constants that serve as event identifiers, grouped into four nested interfaces:
 * system toast messages, system-level app events, a large page and exposure group, and a click
 * group. Nothing here holds state or runs logic; callers read each value through a qualified name
 * such as PGEventAction.PVAction.PG_LOGIN. Each field is a compile-time constant, so the Java
 * compiler copies its literal into every class that references it, and a changed value only
 * reaches classes that are recompiled. The PG_ and CK_ prefixes both appear in the two larger
 * groups, so a value's prefix does not tell which interface declares it.
 */
package com.gardenor.basiclib.logsdk.userevent;

/**
 * 埋点事件名常量
 */
public class PGEventAction {

	/**
	 * Each value in this group starts with the same mixed-case text, Class_system_message_,
	 * followed by a mostly lowercase suffix (SDK stays uppercase). String.equals is
	 * case-sensitive, so that exact casing must be kept. Fields declared in an interface are
	 * implicitly public, static and final, so these are constants even though the declarations
	 * omit final.
	 */
	public interface ToastAction{
		public static String TOAST_LOGINNING = "Class_system_message_logging_in";// 登陆中
		public static String TOAST_TEACHER_NOT_IN = "Class_system_message_teacher_not_online";// 老师不在教室
		public static String TOAST_TEACHER_LOGINOUT = "Class_system_message_teacher_log_out";// 老师已下课
		public static String TOAST_TEACHER_LOGIN_IN = "Class_system_message_teacher_log_in";// 老师登陆
		public static String TOAST_ANSWER_END = "Class_system_message_answer_ended";// 答题结束
		public static String TOAST_CHANGE_TEXTBOOK = "Class_system_message_change_textbook";// 正在调整练习册，请稍后尝试发言
		/**
		 * The field name and the value are spelled independently here, so a text search for one
		 * will not find the other; the string literal is what any comparison sees.
		 */
		public static String TOAST_LOGIN_SUCESS = "Class_system_message_log_in_success";//登陆成功
		public static String TOAST_LOGIN_FAIL = "Class_system_message_log_in_failed";//登陆失败
		public static String TOAST_SDK_INIT_FAIL = "Class_system_message_initialization_SDK_failed";//初始化SDK失败
	}

	/**
	 * Holds three SYS_ values that all contain change_textbook, plus one CK_ value, so this group
	 * mixes prefixes too. As in the other groups, leaving out final changes nothing inside an
	 * interface.
	 */
	public interface APPAction {
		/**
		 * SYS_change_textbook_fail and SYS_change_textbook_success share the prefix
		 * SYS_change_textbook_, so a startsWith test on that prefix matches both; compare whole
		 * strings to tell them apart.
		 */
		public static String SYS_CHANGE_TEXTBOOK_FAIL = "SYS_change_textbook_fail";
		public static String SYS_CHANGE_TEXTBOOK_SUCCESS = "SYS_change_textbook_success";
		/**
		 * This value keeps the field's spelling of recived and does not start with
		 * SYS_change_textbook, so a prefix test built from the two values above misses it.
		 */
		public static String SYS_RECIVED_CHANGE_TEXTBOOK = "SYS_recived_change_textbook";
		/**
		 * The value mixes case as CK_Start_APP. Because equals is case-sensitive, a comparison
		 * against an all-uppercase CK_START_APP string would not match.
		 */
		public static String CK_START_APP = "CK_Start_APP";//启动APP

	}

	/**
	 * The largest group. Besides PG_ values it declares CK_ values and values with no prefix at
	 * all, such as POP_UP_HONGBAO and CLASS_1V1_KIDS. The declarations mix public static, public
	 * static final and public final static. Inside an interface all three forms produce the same
	 * public static final field, so the spread of modifiers carries no meaning.
	 */
	public interface PVAction {
		public static String PG_APP_MESSAGEPAG = "PG_APP_MESSAGEPAG";//消息推送页面
		/**
		 * PG_APP_MESSAGEPAG and PG_APP_MESSAGEPOPUP share PG_APP_MESSAGEP and then diverge, so
		 * neither is a prefix of the other. The click group holds CK_APP_MESSAGEPOPUP with the
		 * same stem.
		 */
		public static String PG_APP_MESSAGEPOPUP = "PG_APP_MESSAGEPOPUP";//消息推送弹窗
		public static String PG_APP_HOMEPAGE_STAYTIME = "PG_APP_HOMEPAGE_STAYTIME";//首页停留时长
		
		/**
		 * PG_buy_course is a prefix of PG_BUY_COURSE_LIST's value, PG_buy_course_list. A
		 * startsWith test on this value also matches the list page, so use equals when the two
		 * must be kept apart.
		 */
		public static String PG_BUY_COURSE = "PG_buy_course";//购买课程页面访问
		
		/**
		 * The three QXJ page values share PG_QXJ_ and sit beside CK_QXJ_ click values in OCAction
		 * that use the same uppercase style. The history page and its click differ after the stem:
		 * HISTORYPAGE versus HISTORY.
		 */
		public static final String PG_QXJ_HOMEPAGE = "PG_QXJ_HOMEPAGE";//轻巡检主页
		public static final String PG_QXJ_DETAILPAGE = "PG_QXJ_DETAILPAGE";//视频详情
		public static final String PG_QXJ_HISTORYPAGE = "PG_QXJ_HISTORYPAGE";//历史预约



		/**
		 * This value and the four guide and agreement values below, five in all, join PG to the
		 * rest with a hyphen rather than the underscore used by PG_login and most others. Code
		 * that splits these names on an underscore would not see PG as a separate part here.
		 */
		public static String PG_REGISTERED = "PG-registered";//注册页
		public static String PG_LOGIN = "PG_login";
		public static String PG_FIND_PASSWORD = "PG_find_password";//找回密码页	
		/**
		 * The three guide values differ only in their final digit, 1 to 3. Each is a separate
		 * literal, so a further page needs its own field rather than a computed name.
		 */
		public static String PG_GUIDE_PAGE1 = "PG-guide_page1";//新用户引导页1
		public static String PG_GUIDE_PAGE2 = "PG-guide_page2";//新用户引导页2
		public static String PG_GUIDE_PAGE3 = "PG-guide_page3";//新用户引导页3
		public static String PG_USER_AGREEMENT = "PG-User_Agreement";//用户协议页面

		/**
		 * PG_PAYHOME is a prefix of every PG_PAYHOME_ value that follows it. A
		 * startsWith("PG_PAYHOME") test therefore matches all eleven pay-home values, this one
		 * included, and only equals singles out the home page itself.
		 */
		public static final String PG_PAYHOME="PG_PAYHOME";//支付首页
		public static final String PG_PAYHOME_OPENALASS="PG_PAYHOME_OPENALASS";//支付首页-开通学习通弹框
		public static final String PG_PAYHOME_RECOMMENDCLASS = "PG_PAYHOME_RECOMMENDCLASS";//支付首页-推荐购课程表
		public static final String PG_PAYHOME_RECOMMENDIUR = "PG_PAYHOME_RECOMMENDIUR";//支付首页-推荐购商品
		/**
		 * PG_PAYHOME_UNITTEST is likewise a prefix of PG_PAYHOME_UNITTEST_POP, so the same prefix
		 * caution applies between the section and its popup.
		 */
		public static final String PG_PAYHOME_UNITTEST = "PG_PAYHOME_UNITTEST";//(支付首页）单元测
		public static final String PG_PAYHOME_CLASSREVIEW = "PG_PAYHOME_CLASSREVIEW";//（支付首页）电子课堂笔记
		public static final String PG_PAYHOME_TEACHER_EVALUATION_POP = "PG_PAYHOME_TEACHER_EVALUATION_POP";//（支付首页）老师评价弹窗
		/**
		 * Most pay-home page values have a click value in OCAction formed by swapping PG_ for CK_,
		 * for example PG_PAYHOME_CLASSREVIEW and CK_PAYHOME_CLASSREVIEW. This value and
		 * PG_PAYHOME_WEBCHATBINDING_POP use WEBCHAT, while their click values use WEBCHATS, so
		 * that swap does not map between them.
		 */
		public static final String PG_PAYHOME_WEBCHAT_POP = "PG_PAYHOME_WEBCHAT_POP";//（支付首页）微信公众测弹窗
		public static final String PG_PAYHOME_UNITTEST_POP = "PG_PAYHOME_UNITTEST_POP";//（支付首页）单元测评弹窗
		public static final String PG_PAYHOME_HEADTEACHER_EVALUATION_POP = "PG_PAYHOME_HEADTEACHER_EVALUATION_POP";//(支付首页）	班主任评价弹窗
		public static final String PG_PAYHOME_WEBCHATBINDING_POP = "PG_PAYHOME_WEBCHATBINDING_POP";//(支付首页）	微信公众号绑定


		/**
		 * PG_PUSH_POPUP is a prefix of PG_PUSH_POPUP_ERROR. OCAction's CK_PUSH_POPUP mirrors the
		 * first, but the close click there is the differently ordered CK_TOP_PUSH_POPUPCLOSE.
		 */
		public static final String PG_PUSH_POPUP = "PG_PUSH_POPUP";
		public static final String PG_PUSH_POPUP_ERROR = "PG_PUSH_POPUP_ERROR";
		/**
		 * UNITY_RECORD_ERROR has no PG_ or CK_ prefix, so a filter that keeps only PG_ or CK_
		 * names would drop it.
		 */
		public static final String UNITY_RECORD_ERROR = "UNITY_RECORD_ERROR";


		
		public static String PG_HOME_RECOMMEND_EXPO = "PG_HOME_RECOMMEND_EXPO";//首页推荐-曝光

		/**
		 * PG_FREEHOME is a prefix of PG_FREEHOME_MODEL_TYPE_A, PG_FREEHOME_A, PG_FREEHOME_SCHEDULE
		 * and PG_FREEHOME_HISTORY_SCHEDULE. A startsWith test on it matches all five values.
		 */
		public static String PG_FREEHOME = "PG_FREEHOME";//体验课家长学习有通
		public static String PG_FREEHOME_MODEL_TYPE_A = "PG_FREEHOME_MODEL_TYPE_A";//体验课家长学习有通丛A
			
		//补充的pv
		public static String PG_CLASS_FEEDBACK_PAGE = "PG_class_feedback_page";//课后反馈页面
		/**
		 * PG_class_feedback_page and this value share PG_class_feedback_. The four feedback clicks
		 * in OCAction share CK_class_feedback_ instead, so the page and click families never
		 * overlap under a prefix test.
		 */
		public static String PG_CLASS_FEEDBACK_RESULT = "PG_class_feedback_result";//课后反馈后的页面

		/**
		 * The field name and the value PG_cancel_collection are spelled differently.
		 * PG_COLLECTION's value, PG_collection, is not a prefix of this one because cancel comes
		 * first, so the two never collide under startsWith.
		 */
		public static String PG_CANCLE_COLECTION = "PG_cancel_collection";//取消课程
		public static String PG_BUY_RESULT = "PG_buy_result";//购买课程成功以后
		/**
		 * PG_COLLECTION and PG_CURRICULUM carry the same note but hold different strings, so they
		 * are not interchangeable.
		 */
		public static String PG_COLLECTION = "PG_collection";//课程
		public static String PG_CURRICULUM = "PG_curriculum"; //课程
		public static String PG_CONFIRM_BUY = "PG_confirm_buy";//购买课程
		public static String PG_BUY_COURSE_LIST = "PG_buy_course_list";//购买课程列表
		public static String PG_LEARNING_RESULT = "PG_learning_result";//学习成果
		
		public static final String PG_GDSD = "PG_GDSD";//广大畅读
		/**
		 * The three community list values differ only in their last digit, 1 to 3, and each is a
		 * separate literal.
		 */
		public static final String PG_COMMUNITY_LIST1 = "PG_community_list1";//口语社区
		public static final String PG_COMMUNITY_LIST2 = "PG_community_list2";//口语社区
		public static final String PG_COMMUNITY_LIST3 = "PG_community_list3";//口语社区
		/**
		 * Three of these four PG_PICTURE_ values have a click value in OCAction formed by swapping
		 * PG_ for CK_. PG_PICTURE_RECORDED_FAILURE has no CK_ partner among these constants.
		 */
		public static final String PG_PICTURE_FREE_COURSE_DETAILS = "PG_PICTURE_FREE_COURSE_DETAILS";//点击《不用排练再玩一次》免费课程报名
		public static final String PG_PICTURE_RECORDED_COURSE_DETAILS = "PG_PICTURE_RECORDED_COURSE_DETAILS";//点击录制不喜欢》付费购买报名
		public static final String PG_PICTURE_RECORDED_HOME = "PG_PICTURE_RECORDED_HOME";//以保存首页
		public static final String PG_PICTURE_RECORDED_FAILURE = "PG_PICTURE_RECORDED_FAILURE";//以保存报名失败页面

		/**公开课*/
		public static final String PG_YK_SUCCESS_LJGD_FAILURE_REASON="PG_YK_SUCCESS_LJGD_FAILURE_REASON";//预约公开课定失败原因

		/**新体验课*/
		public static final String PG_TEACHER_FILTER = "PG_teacher_filter";//老师筛选 
		public static final String PG_TEACHER_PAGE = "PG_teacher_page"; //老师主页
		/**
		 * PG_LT_ENTRANCE is a prefix of PG_LT_ENTRANCE_COURSE_DETAILS. OCAction's CK_LT_ENTRANCE
		 * and CK_LT_ENTRANCE_COURSE_DETAILS repeat that relation.
		 */
		public static final String PG_LT_ENTRANCE = "PG_LT_ENTRANCE"; //学习通入口(注意)
		public static final String PG_LT_ENTRANCE_COURSE_DETAILS = "PG_LT_ENTRANCE_COURSE_DETAILS"; //学习通入口（注意)
		public static final String PG_CLASS_WEAK_NET_HINT = "PG_CLASS_WEAK_NET_HINT"; //教室内网络信号弱
		public static final String PG_APPOINTMENT_IMMEDIATELY = "PG_appointment_immediately"; //立即预约
		public static final String PG_AFER_CLASS_TEACHER_SHARE = "PG_Afer_class_teacher_share";//课后老师分享
		public static final String PG_FREECLASS_BOOK_POP = "PG_FREECLASS_BOOK_POP";//体验课免费预约-弹窗
		/**
		 * These two schedule values pair with CK_FREEHOME_SCHEDULE and
		 * CK_FREEHOME_HISTORY_SCHEDULE in OCAction. They also pair with the CK_FREEHOME_SCHEDULE_A
		 * and CK_FREEHOME_HISTORY_SCHEDULE_A values later in this group. The plain and _A forms
		 * are distinct strings, so a caller must choose one explicitly.
		 */
		public static final String PG_FREEHOME_SCHEDULE = "PG_FREEHOME_SCHEDULE";//体验课-报班购排课表
		public static final String PG_FREEHOME_HISTORY_SCHEDULE = "PG_FREEHOME_HISTORY_SCHEDULE";//体验课-报班购历史课程


		/**
		 * The character after EXP is the digit zero in both the field name and the value, so
		 * matching has to use that exact character. The EVALUATIONG stem is shared with the
		 * CK_S_EVALUATIONG_ clicks in OCAction.
		 */
		public static final String PG_S_EVALUATIONG_EXP0SURE = "PG_S_EVALUATIONG_EXP0SURE";//老师主页-主页曝光
		/**积分变动 start*/
		public static final String PG_ACCOUNT_POINT = "PG_ACCOUNT_POINT";//我的积分页面
		/**
		 * PG_ACCOUNT_POINT is a prefix of PG_ACCOUNT_POINT_DETAIL. OCAction's
		 * CK_ACCOUNT_POINT_DETAIL has no plain CK_ACCOUNT_POINT partner here.
		 */
		public static final String PG_ACCOUNT_POINT_DETAIL = "PG_ACCOUNT_POINT_DETAIL";//积分详情
		public final static String PG_ACCOUNT_ORDER = "PG_ACCOUNT_ORDER";//(app模块）账户中的我的订单曝光
		/**
		 * This value has two click partners in OCAction, CK_ACCOUNT_SET_CANCEL and
		 * CK_ACCOUNT_SET_CANCEL_SERVICE, and the first is a prefix of the second.
		 */
		public final static String PG_ACCOUNT_SET_CANCEL = "PG_ACCOUNT_SET_CANCEL";//注意》设置-账号管理》曝光率

		/**积分变动 end*/
		public static final String PG_EXPERIENCE_EVALUATION = "PG_EXPERIENCE_EVALUATION";//体验课评价
		/**
		 * PG_EXPERIENCE_EVALUATION is a prefix of this results value. OCAction pairs
		 * CK_EXPERIENCE_EVALUATION with CK_EXPERIENCE_EVALUATION_SUBMIT in the same way.
		 */
		public static final String PG_EXPERIENCE_EVALUATION_RESULTS = "PG_EXPERIENCE_EVALUATION_RESULTS";//体验课评价结果

		/**
		 * PG_FREEHOME_A begins with PG_FREEHOME, so a startsWith test for the plain free-home
		 * value also matches it.
		 */
		public static final String PG_FREEHOME_A = "PG_FREEHOME_A";//首页

		/**
		 * This value is all lowercase with no prefix, while PG_hongbao_get_list below keeps PG_.
		 * The two share the hongbao word but not a prefix.
		 */
		public static final String POP_UP_HONGBAO = "pop_up_hongbao";//体验课结束给学生弹出红包
		public static final String PG_HONGBAO_GET_LIST = "PG_hongbao_get_list";//体验课结束给老师弹出红包

		//PV单独处理 start
		public static final String PG_AILETTERS_LIST = "PG_AILETTERS_LIST";//ai语音课
		/**
		 * PG_AICT_ENTRANCE and PG_AICT_EC_ENTRANCE are different strings. EC sits between AICT and
		 * ENTRANCE, so neither is a prefix of the other. The two LOADINGTIME values split the same
		 * way.
		 */
		public static final String PG_AICT_ENTRANCE = "PG_AICT_ENTRANCE";//ai语音课老师详情入口曝光
		public static final String PG_AICT_LOADINGTIME = "PG_AICT_LOADINGTIME";//ai语音课老师详情入口加载时间
		/**
		 * PG_SQUARE is a prefix of PG_SQUARE_ADVERTISING, so exact comparison is needed to count
		 * only the plain square value.
		 */
		public static final String PG_SQUARE = "PG_SQUARE";//广场总用户数
		public static final String PG_CLASS_START_CONTROL_CLASS = "PG_CLASS_START_CONTROL_CLASS";//上课的页面手动开始上课
		public static final String PG_CLASS_END_CONTROL_CLASS = "PG_CLASS_END_CONTROL_CLASS";//下课手动结束上课
		public static final String PG_SQUARE_ADVERTISING = "PG_SQUARE_ADVERTISING";//广场偶营销模块曝光
		/**
		 * The two click values for this popup, CK_CHANGE_MATERIAL_CANCEL and
		 * CK_CHANGE_MATERIAL_CONFIRM, are declared later in this same group rather than in
		 * OCAction.
		 */
		public static final String PG_CHANGE_MATERIAL = "PG_CHANGE_MATERIAL";//讲练测-人工干捂换课本弹框曝光
		public static final String PG_CLASS_SETTING_ACTIVITY = "PG_CLASS_SETTING_ACTIVITY";//讲练测-上课页-设置弹框曝光
		public static final String PG_AICT_EC_ENTRANCE = "PG_AICT_EC_ENTRANCE";//（ai语音课）老师详情入口曝光
		/**
		 * PG_FT_guide and PG_FT_report keep FT uppercase with lowercase suffixes. The PG_before_FT
		 * and PG_get_FT values below put FT at the end instead.
		 */
		public static final String PG_FT_GUIDE = "PG_FT_guide";//（下单成功页厨子版）视频试听首次点击学习指南
		public static final String PG_FT_REPORT = "PG_FT_report";//（下单成功页）视频试听首次点击水平诊断报告
		public static final String PG_AICT_EC_LOADINGTIME = "PG_AICT_EC_LOADINGTIME";//ai测评课加载时间
		public static final String PG_BEFORE_FT = "PG_before_FT";//首页-进入教程课点击数
		public static final String PG_BEFORE_GIVING_LV = "PG_before_giving_LV";//首页-给等级次数
		public static final String PG_CHOOSE_FT_TIME = "PG_choose_FT_time";//首页-选择试听时间次数
		public static final String PG_CHOOSE_FT_WAY = "PG_choose_FT_way";//首页-选择试听方式次数
		/**
		 * PG_get_FT is a prefix of PG_get_FT_success, so a startsWith test on it matches both.
		 */
		public static final String PG_GET_FT = "PG_get_FT";//首页-领取全科视频试听
		public static final String PG_GET_FT_SUCCESS = "PG_get_FT_success";//首页-领取全科视频试听成功
		/**
		 * The suffix FrontPage is camel case. The CK_GNAPPFT_ values in OCAction use the same
		 * GNAPPFT stem with camel-case suffixes as well.
		 */
		public static final String PG_GNAPPFT_FrontPage = "PG_GNAPPFT_FrontPage";
		//PV单独处理 end

		public static final String PG_CKPG = "PG_CKPG";//(app模块）开始拍摄
		/**
		 * PG_CKPG, PG_SCZY and PG_CKZY reuse the exact stems of CK_CKPG, CK_SCZY and CK_CKZY in
		 * OCAction, so each pair differs only in its first two letters.
		 */
		public static final String PG_SCZY = "PG_SCZY";//(app模块）上传作业页
		public static final String PG_CKZY = "PG_CKZY";//(app模块）查看作业
		public static final String PG_CHOOSE_IDENTITY = "PG_CHOOSE_IDENTITY";//(app模块）选择身份学生
		public static final String PG_CHOOSE_GRADE = "PG_CHOOSE_GRADE";//(app模块）选择年级
		public static final String PG_CHOOSE_TARGET = "PG_CHOOSE_TARGET";//(app模块）选择目标
		public static final String PG_CHOOSE_ABILITY = "PG_CHOOSE_ABILITY";//(app模块）自评你的能力
		public static final String PG_CHOOSE_SCHOOL_AGE = "PG_CHOOSE_SCHOOL_AGE";//(app模块）学龄页曝光
		public static final String PG_MESSAGE_BANNER = "PG_message_banner";//(app模块）消息页banner
		public static final String PG_CHOOSE_TEACHING_MATERIALS = "PG_choose_Teaching_materials";//(app模块）选择教材页面加载展现
		public static final String PG_LEAVE_MSG_TO_TEACHER = "PG_leave_msg_to_teacher";//(app模块）给老师留言
		public static final String PG_WORK_SHEET = "PG_work_sheet";//(app模块）学习通-工作表
		public static final String PG_PERSONAL_INFORMATION = "PG_personal_information";//(app模块）个人信息
		public static final String PG_ENGLISH_NAME = "PG_English_name";//(app模块）英文名
		public static final String PG_VIEW_TEACHING_MATERIALS = "PG_view_Teaching_materials";//(app模块）查看教材
		public static final String PG_COURSE_MANAGEMENT = "PG_Course_Management";//(app模块）课程管理
		/**
		 * PG_GET_COURSE is uppercase while PG_get_FT above is lowercase, so each must be compared
		 * with its own casing.
		 */
		public static final String PG_GET_COURSE = "PG_GET_COURSE";//(app模块）兑换成功-去上课
		/**
		 * PG_Wordbook is a prefix of PG_Wordbook_remembered.
		 */
		public static final String PG_WORDBOOK = "PG_Wordbook";//(app模块）单词本打开次数
		public static final String PG_WORDBOOK_REMEMBERED = "PG_Wordbook_remembered";//(app模块）记住按钮被点击次数
		/**
		 * PG_Special_Class_Introduction has a capital C in Class, while
		 * PG_Special_class_Make_up_classes has a lowercase c. A case-sensitive
		 * startsWith("PG_Special_Class") therefore matches only the first.
		 */
		public static final String PG_SPECIAL_CLASS_INTRODUCTION = "PG_Special_Class_Introduction";//(app模块）专享课程-介绍
		public static final String PG_SPECIAL_CLASS_MAKE_UP_CLASSES = "PG_Special_class_Make_up_classes";//(app模块）专享课程-补课
		/**
		 * Both NEW values share PG_NEW_PREPARE_, and the OLD value shares PG_OLD_PREPARE_. No
		 * PG_OLD_PREPARE_COMPLETE exists here, while OCAction holds larger NEW and OLD click
		 * families.
		 */
		public static final String PG_NEW_PREPARE_IMMEDIATELY = "PG_NEW_PREPARE_IMMEDIATELY";//（app模块）统计新课前-立即加入次数
		public static final String PG_NEW_PREPARE_COMPLETE = "PG_NEW_PREPARE_COMPLETE";//（app模块）统计新课前-立即加入完成
		public static final String PG_OLD_PREPARE_IMMEDIATELY = "PG_OLD_PREPARE_IMMEDIATELY";//（app模块）统计老课前-立即加入次数
		/**
		 * These three schedule values use differing case (Customize, generate, schedule) and only
		 * share the word schedule, so no single prefix selects them.
		 */
		public static final String PG_CUSTOMIZE_SCHEDULE = "PG_Customize_schedule";//(app模块）购买课程首页-有通课程对应fragment-定制课程开启次数
		public static final String PG_GENERATE_SCHEDULE = "PG_generate_schedule";//(app模块）购买课程首页-有通课程对应fragment-生成课程表开启次数
		public static final String PG_SCHEDULE_RESULT = "PG_schedule_result";//(app模块）购买课程首页-定制课程_生成成功页-开启次数
		public static final String PG_MONTHLY_LEAVE = "PG_Monthly_leave";//(app模块）我的主页-请假申请
		/**
		 * The four list values each end in _list but mix capitalisation after PG_, so matching on
		 * the suffix is the only common pattern.
		 */
		public static final String PG_OUTSTANDING_CLASSMATES_LIST = "PG_Outstanding_classmates_list";//(app模块）学习通-工作表-优秀同学榜
		public static final String PG_SUPPER_NEW_STAR_LIST = "PG_supper_new_star_list";//(app模块）学习通-工作表-超竞新星榜
		public static final String PG_THE_FASTEST_UPGRADE_LIST = "PG_The_fastest_upgrade_list";//(app模块）学习通-工作表-最快升级榜
		public static final String PG_THE_PROGRESS_RAPIDLY_LIST = "PG_The_Progress_rapidly_list";//(app模块）学习通-工作表-进步飞快榜
		//作业通
		public static final String PG_UNIT_TEST_PDF = "PG_Unit_Test_PDF_";//(app模块）单元测试
		public static final String PG_CLASS_CHAT_RECORDING = "PG_class_chat_recording";//（硬体设备）上课页-聊天-语音录制次数
		/**
		 * The field name repeats WINDOWPG_, but the value is PG_WINDOW_PUSHOPEN. That value and
		 * the two below are the PG_ forms of OCAction's CK_WINDOW_PUSHOPEN, CK_SET_PUSHOPEN and
		 * CK_MAIL_PUSHOPEN.
		 */
		public static final String PG_WINDOWPG_WINDOW_PUSHOPEN = "PG_WINDOW_PUSHOPEN";//（app模块）浮窗弹框曝光
		public static final String PG_SET_PUSHOPEN = "PG_SET_PUSHOPEN";//（app模块）浮窗弹框曝光
		public static final String PG_MAIL_PUSHOPEN = "PG_MAIL_PUSHOPEN";//（app模块）窗口弹框曝光
	
	
        // 1V1分类
        public static final String CLASS_1V1_KIDS = "Class_1v1_kids";
        // 1V1分类
        public static final String CLASS_1V1_ADULT = "Class_1v1_adult";

		/**
		 * These three pair with CK_LIVE_PREVIEW, CK_LIVE_REPALY and CK_LIVE_HOMEWORK in OCAction.
		 * The stems match character for character, so swapping the prefix maps one to the other.
		 */
		public static final String PG_LIVE_PREVIEW = "PG_LIVE_PREVIEW";//（app模块）预习页面
		public static final String PG_LIVE_REPALY = "PG_LIVE_REPALY";//（app模块）回放页面
		public static final String PG_LIVE_HOMEWORK = "PG_LIVE_HOMEWORK";//（app模块）作业页面


		/**
		 * These three values carry no PG_ or CK_ prefix and are lowercase or mixed case, so prefix
		 * filters miss them.
		 */
		public static final String OPEN_CLASS_HALF_SCREEN = "open_class_half_screen";//（app模块）半屏模式曝光
		public static final String OPEN_CLASS_FULL_SCREEN = "open_class_full_screen";//（app模块）全屏模式曝光
		public static final String SPECIAL_CLASS_PLAYBACK = "Special_class_playback";//（app模块）专享课程-回放

        /**
         * The four reserve values share PG_reserve_ and keep their own casing afterwards.
         * PG_reserve_success below shares the prefix, so startsWith("PG_reserve_") matches all
         * five. It does not match PG_reservation_Undo, where reserv is followed by ation.
         */
        public static final String PG_RESERVE_SMALL_CLASS = "PG_reserve_Small_class";
        public static final String PG_RESERVE_PH_TEACHER = "PG_reserve_PH_Teacher";
        public static final String PG_RESERVE_NA_TEACHER = "PG_reserve_NA_Teacher";
        public static final String PG_RESERVE_EU_TEACHER = "PG_reserve_EU_Teacher";


        public static final String PG_RESERVE_SUCCESS = "PG_reserve_success";

        public static final String PG_SCORE_ME_ON_APPSTORE = "PG_score_me_on_appstore";

        public static final String PG_XUEDOU_MALL = "PG_xuedou_mall";//PV:学豆商城
		/**
		 * This value pairs with CK_HOME_LEARNING_TASK in OCAction, which has the same stem.
		 */
		public static final String PG_HOME_LEARNING_TASK = "PG_HOME_LEARNING_TASK";//个人主页-学习任务-入口曝光
		/**
		 * PG_HOME_PROTOCOL_UPDATES is a prefix of PG_HOME_PROTOCOL_UPDATES_AGAIN. The four agree
		 * and refuse clicks in OCAction nest the same way, so only equals tells a first-popup
		 * click from a repeat-popup click.
		 */
		public static final String PG_HOME_PROTOCOL_UPDATES = "PG_HOME_PROTOCOL_UPDATES";//家长教室-隐私政策弹窗
		public static final String PG_HOME_PROTOCOL_UPDATES_AGAIN = "PG_HOME_PROTOCOL_UPDATES_AGAIN";//家长教室-隐私政策再次弹窗
		public static final String PG_CLASS_PREVIEW_VIDEO_END = "PG_CLASS_PREVIEW_VIDEO_END";//（app模块）预习页面视频结束


		/**
		 * The values in this block mix case inside the string, for example PG_Android_help, while
		 * the field names are uppercase. The field name is therefore no guide to the string's
		 * casing.
		 */
		public final static String PG_ANDROID_HELP = "PG_Android_help";//(android模块）发现-问题反馈
		/**
		 * The field name ends in DEVICEID, but the value ends in device_info; anything comparing
		 * the value sees device_info.
		 */
		public final static String PG_DMP_DEVICEID = "PG_dmp_device_info";//(app模块）获取deviceid
		/**
		 * PG_Course_ begins four values: Evaluation, Review, Management and Introduction. A prefix
		 * test on it matches all of them.
		 */
		public final static String PG_COURSE_EVALUATION = "PG_Course_Evaluation";//(android模块）老师评价页面
		public final static String PG_COURSE_REVIEW = "PG_Course_Review";//(android模块）电子课堂笔记页面
		public final static String PG_LEARNING_ACHIEVEMENT = "PG_Learning_achievement";//(android模块）历史课程详情页
		public final static String PG_UNIT_KNOWLEDGE_LIST = "PG_Unit_knowledge_list";//(android模块）单元知识点列表
		public final static String PG_POST_DETAILS = "PG_Post_details";//(android模块）口语社区--贴子详情页
		public final static String PG_SERVICE_CENTER = "PG_Service_Center";//(android模块）帮助用户进入服务中心的人数
		public final static String PG_VERIFY_PHONE_NUMBER = "PG_Verify_Phone_Number";//(android模块）验证手机号
		public final static String PG_AFTER_CLASS_EXERCISE_LIST = "PG_After_class_Exercise_list";//(android模块）课后练习列表
		public final static String PG_CLASS_WAY = "PG_Class_way";//(android模块）上课方式
		public final static String PG_TEACHERTIME_PAGE = "PG_teachertime_page";//(app模块）老师空余时间页点击次数

		/**
		 * Pairs with CK_APP_ASSISTANT_HOME in OCAction. The other assistant clicks there use
		 * CK_APP_ASSISTANT_WINDOW_.
		 */
		public static String PG_APP_ASSISTANT_HOME = "PG_APP_ASSISTANT_HOME"; //PV: 个人中心-小助手首页
		
		/**
		 * Pairs with CK_AP_AUTORESERVATION in OCAction, which has the identical stem.
		 */
		public final static String PG_AP_AUTORESERVATION = "PG_AP_AUTORESERVATION";

		//新用户引导页面
		public static final String PG_PRIVACY_POLICY = "PG_PRIVACY_POLICY";//新版首页隐私协议弹窗
		/**
		 * PG_PRIVACY_UPDATE is a prefix of PG_PRIVACY_UPDATE_SURE, and PG_PRIVACY_POLICY is a
		 * prefix of PG_PRIVACY_POLICY_DETAILS. OCAction's CK_PRIVACY_UPDATE and
		 * CK_PRIVACY_UPDATE_SURE repeat the first pair.
		 */
		public static final String PG_PRIVACY_UPDATE = "PG_PRIVACY_UPDATE";//隐私政策变更提示弹窗
		public static final String PG_PRIVACY_UPDATE_SURE = "PG_PRIVACY_UPDATE_SURE";//隐私政策变更提示弹窗-确认
		public static final String PG_PRIVACY_POLICY_DETAILS = "PG_PRIVACY_POLICY_DETAILS";//隐私政策详情弹窗
		/**
		 * PG_reservation_Undo and PG_reservation_End share PG_reservation_ with capitalised
		 * suffixes. They fall outside the PG_reserve_ family under a prefix test.
		 */
		public static final String PG_RESERVATION_UNDO = "PG_reservation_Undo";//已预约-即将上课
		public static final String PG_RESERVATION_END = "PG_reservation_End";//已预约-已结束
		/**
		 * PG_Set differs from the start of PG_set_notice only in the case of the S. A
		 * case-sensitive startsWith("PG_Set") does not match PG_set_notice, while a
		 * case-insensitive test would.
		 */
		public static final String PG_SET = "PG_Set";//设置
		public static final String PG_REAL_NAME = "PG_real_name";//实名信息
		public static final String PG_ABOUT = "PG_about";//关于
		/**
		 * PG_school is a prefix of PG_school_notice.
		 */
		public static final String PG_SCHOOL_NOTICE = "PG_school_notice";//校园头条
		public static final String PG_SET_NOTICE = "PG_set_notice";//开启通知
		public static final String PG_SCHOOL = "PG_school";//指定学校
		/**
		 * PG_lesson_memo is a prefix of PG_lesson_memo_list.
		 */
		public static final String PG_LESSON_MEMO = "PG_lesson_memo";//讲义详情
		public static final String PG_LESSON_MEMO_LIST = "PG_lesson_memo_list";//讲义列表
		public static final String PG_CLASS_APPOINT_FINISH = "PG_CLASS_APPOINT_FINISH";//课前-预约成功弹窗-关闭按钮
		public static final String PG_CLASS_ENTER = "PG_CLASS_ENTER";//课前-进入教室按钮
		public static final String PG_COURSE_INTRODUCTION = "PG_Course_Introduction";//课程-课程介绍
		/**
		 * PG_change_Password, PG_change_birthday, PG_change_gender and PG_change_leave share the
		 * lowercase PG_change_. PG_CHANGE_MATERIAL is uppercase, so startsWith("PG_change_")
		 * misses it.
		 */
		public static final String PG_CHANGE_PASSWORD = "PG_change_Password";//注册-修改密码
		public static final String PG_TODAY_LEARN_TYRANTS_LIST = "PG_today_Learn_tyrants_list";

		public static final String PG_CHANGE_BIRTHDAY = "PG_change_birthday";//设置-个人资料-编辑个人信息-生日(app模块）
		public static final String PG_CHANGE_GENDER = "PG_change_gender";//设置-个人资料-编辑个人信息-性别(app模块）
		public static  final String PG_AICOURESE_LIST = "PG_AICOURESE_LIST";//口语广场-主页-1v1推荐的课程列表页面

		/**
		 * Each value in this block starts with PG_STUDYPLAN_. AFTREUSE in the next value differs
		 * in letter order from CK_STUDYPLAN_ENTRANCE_AFTERUSE in OCAction, so swapping the prefix
		 * does not map between them.
		 */
		public final static String PG_STUDYPLAN_ENTRANCE_BEFOREUSE = "PG_STUDYPLAN_ENTRANCE_BEFOREUSE";//启明星首页-学习通-未使用进入
		public final static String PG_STUDYPLAN_ENTRANCE_AFTREUSE = "PG_STUDYPLAN_ENTRANCE_AFTREUSE";//启明星首页-学习通-开始学习进入
		/**
		 * PG_STUDYPLAN_HOMEPAGE is a prefix of PG_STUDYPLAN_HOMEPAGE_STAYTIME.
		 */
		public final static String PG_STUDYPLAN_HOMEPAGE= "PG_STUDYPLAN_HOMEPAGE";//有通首页加载
		/**
		 * PG_STUDYPLAN_CTP and PG_STUDYPLAN_IUR pair with CK_STUDYPLAN_CTP and CK_STUDYPLAN_IUR in
		 * OCAction.
		 */
		public final static String PG_STUDYPLAN_CTP = "PG_STUDYPLAN_CTP";//有通CTP首页加载
		public final static String PG_STUDYPLAN_IUR = "PG_STUDYPLAN_IUR";//有通IUR首页加载
		public final static String PG_STUDYPLAN_ACHIEVED = "PG_STUDYPLAN_ACHIEVED";//目标达成页面
		public final static String PG_STUDYPLAN_WEEKDONE = "PG_STUDYPLAN_WEEKDONE";//一周任务完成弹窗曝光
		public final static String PG_STUDYPLAN_HOMEPAGE_STAYTIME = "PG_STUDYPLAN_HOMEPAGE_STAYTIME";//有通APP首页，停留时长

		/**
		 * These CK_ values live in the page group and each ends in _A. OCAction holds the same
		 * stems without _A, such as CK_FREEHOME_BOOKING, and those are different strings.
		 * CK_FREEHOME_GUIDE_A has no plain partner.
		 */
		public final static String CK_FREEHOME_BOOKING_A = "CK_FREEHOME_BOOKING_A";//去预约
		public final static String CK_FREEHOME_APPOINTMENT_A = "CK_FREEHOME_APPOINTMENT_A";//去报名
		public final static String CK_FREEHOME_GUIDE_A = "CK_FREEHOME_GUIDE_A";
		public final static String CK_FREEHOME_GRADING_REPORT_A = "CK_FREEHOME_GRADING_REPORT_A";//去等级报告
		public final static String CK_FREEHOME_HISTORY_SCHEDULE_A = "CK_FREEHOME_HISTORY_SCHEDULE_A";//去历史排课
		public final static String CK_FREEHOME_SELLING_A = "CK_FREEHOME_SELLING_A";//热销试听课
		public final static String CK_FREEHOME_SCHEDULE_A = "CK_FREEHOME_SCHEDULE_A";//去排课表
		public final static String CK_FREEHOME_LEARNING_A = "CK_FREEHOME_LEARNING_A";//去学习
		/**
		 * This value and OCAction's CK_PUSH_PICTURE_BOOK_POP carry the same note but are separate
		 * strings with different prefixes.
		 */
		public final static String PG_PUSH_PICTURE_BOOK_POP = "PG_PUSH_PICTURE_BOOK_POP";//大家都在看推荐好课以外的关闭数
		public final static String PG_NPS = "PG_NPS";
		/**
		 * This CK_ value sits among page values. PG_LEVELEDREADERS_CD below is its PG_ partner,
		 * and PG_LEVELEDREADERS_FT_CD is a prefix of PG_LEVELEDREADERS_FT_CD_GOT.
		 */
		public final static String CK_LEVELEDREADERS_CD = "CK_LEVELEDREADERS_CD";

		/**
		 * From here to the end of the group the fields are in alphabetical order by name, with CK_
		 * and PG_ mixed. The compiler does not depend on this order.
		 */
		public static final String CK_BANNER_ACTIVITY_A = "CK_BANNER_ACTIVITY_A";
		public static final String CK_CHANGE_MATERIAL_CANCEL = "CK_CHANGE_MATERIAL_CANCEL";
		public static final String CK_CHANGE_MATERIAL_CONFIRM = "CK_CHANGE_MATERIAL_CONFIRM";
		/**
		 * The value CK_CLOSENOTIFICATION has no underscore between CLOSE and NOTIFICATION, unlike
		 * the field name.
		 */
		public static final String CK_CLOSE_NOTIFICATION = "CK_CLOSENOTIFICATION";
		/**
		 * CK_learning_center_download is a prefix of the three values after it. The two
		 * PG_learning_center_download_guide_return_ values below extend the guide_return stem with
		 * _join and _sure.
		 */
		public static final String CK_LEARNING_CENTER_DOWNLOAD = "CK_learning_center_download";
		public static final String CK_LEARNING_CENTER_DOWNLOAD_BEFORE_CLASS = "CK_learning_center_download_before_class";
		public static final String CK_LEARNING_CENTER_DOWNLOAD_CLOSE = "CK_learning_center_download_close";
		public static final String CK_LEARNING_CENTER_DOWNLOAD_GUIDE_RETURN = "CK_learning_center_download_guide_return";
		public static final String CK_LEARNING_CENTER_JOIN_CLOSED_BETA_DOWNLOAD = "CK_learning_center_join_closed_beta_download";
		public static final String CK_LEARNING_CENTER_QUESTIONNAIRE = "CK_learning_center_questionnaire";
		public static final String CK_ONLINE_SERVICE = "CK_ONLINE_SERVICE";//PV:客服-在线客服点击次数
		public static final String CK_TEACHERLIST_BANBANWEIXIN = "CK_TEACHERLIST_BANBANWEIXIN";
		public static final String CK_TEACHERLIST_BANBANWEIXIN_CLOSE = "CK_TEACHERLIST_BANBANWEIXIN_CLOSE";
		/**
		 * CK_youhuiquan and PG_youhuiquan share the lowercase stem and differ only in the prefix.
		 */
		public static final String CK_YOUHUIQUAN = "CK_youhuiquan";
		public static final String PG_ACCOUNT_SET_IMPOWER = "PG_ACCOUNT_SET_IMPOWER";
		public static final String PG_CHANGE_LEAVE = "PG_change_leave";
		public static final String PG_CONFIRM_RESERVE = "PG_confirm_reserve";
		/**
		 * The three PG_CTP_ values pair with CK_CTP_ values in OCAction that use identical stems.
		 * CK_CTP_REVIEWED and CK_CTP_CLASSOUT there have no PG_ partner.
		 */
		public static final String PG_CTP_1ON1APPOINTED = "PG_CTP_1ON1APPOINTED";
		public static final String PG_CTP_HOMEPAGE = "PG_CTP_HOMEPAGE";
		public static final String PG_CTP_INAPPMESSAGE = "PG_CTP_INAPPMESSAGE";
		/**
		 * After their prefix, these two values repeat CK_learning_center_download_guide_return's
		 * text and add _join or _sure.
		 */
		public static final String PG_LEARNING_CENTER_DOWNLOAD_GUIDE_RETURN_JOIN = "PG_learning_center_download_guide_return_join";
		public static final String PG_LEARNING_CENTER_DOWNLOAD_GUIDE_RETURN_SURE = "PG_learning_center_download_guide_return_sure";
		public static final String PG_LEVELEDREADERS_CD = "PG_LEVELEDREADERS_CD";
		public static final String PG_LEVELEDREADERS_FT_CD = "PG_LEVELEDREADERS_FT_CD";
		public static final String PG_LEVELEDREADERS_FT_CD_GOT = "PG_LEVELEDREADERS_FT_CD_GOT";
		public static final String PG_LIKE_TEACHER = "PG_like_teacher";
		public static final String PG_MORE_RECOMMENDED = "PG_More_recommended";
		public static final String PG_MY_LEVEL = "PG_my_level";
		/**
		 * PG_Teacher_open_slot has a capital T, while PG_teacher_page and PG_teacher_filter use a
		 * lowercase t, so no single case-sensitive prefix covers all three.
		 */
		public static final String PG_TEACHER_OPEN_SLOT = "PG_Teacher_open_slot";
		public static final String PG_YOUHUIQUAN = "PG_youhuiquan";
	}

	/**
	 * The click group, which also holds two PG_ values, PG_APP_BEGIN and PG_APP_POPUP_HOME, and
	 * several values that are Chinese phrases rather than underscore names. Every declaration here
	 * states final, which the interface already enforces.
	 */
	public interface OCAction{
		/**
		 * Square is title case in CK_Square_Course and CK_Square_booking, but uppercase in
		 * CK_SQUARE_ICON and CK_SQUARE_ADVERTISING. A case-sensitive test for CK_SQUARE_ finds
		 * only the latter two.
		 */
		public final static String CK_SQUARE_COURSE = "CK_Square_Course";

		public final static String CK_SQUARE_BOOKING = "CK_Square_booking";

		public final static String CK_SQUARE_ICON = "CK_SQUARE_ICON";//PV:顶部课程icon曝光次数
		public final static String CK_ZFDWX = "CK_ZFDWX";//PV:点击支付到微信的场景和次数

		/**
		 * CK_APP_POPUP_HOME and CK_APP_POPUP_CLOSE share CK_APP_POPUP_, which CK_APP_MESSAGEPOPUP
		 * does not start with. PG_APP_POPUP_HOME at the end of this group is the PG_ form of the
		 * home click.
		 */
		public final static String CK_APP_MESSAGEPOPUP = "CK_APP_MESSAGEPOPUP";//PV:消息推送弹框曝光
		public final static String CK_APP_POPUP_HOME = "CK_APP_POPUP_HOME";//PV:点击消息弹窗去的首页
		public final static String CK_APP_POPUP_CLOSE = "CK_APP_POPUP_CLOSE";//PV:点击消息弹窗关闭
		public final static String CK_APP_ASSISTANT_HOME = "CK_APP_ASSISTANT_HOME";//PV:消息页-小助手

		/**
		 * The field name ends in GET, but the value ends in WINDOW_ADD. The value shares
		 * CK_APP_ASSISTANT_WINDOW_ with the close value, so a prefix test on that text matches
		 * both.
		 */
		public final static String CK_APP_ASSISTANT_GET = "CK_APP_ASSISTANT_WINDOW_ADD";//PV: 小助手-加为好友
		public final static String CK_APP_ASSISTANT_WINDOW_CLOSE = "CK_APP_ASSISTANT_WINDOW_CLOSE";//PV: 小助手-关闭窗
		/**
		 * The five calendar fields are named CK_CALENDAR_, but their values use CK_calendarsy_.
		 * The field named CTCONCEL holds ctcancel, so searching for value text will not find the
		 * field names.
		 */
		public final static String CK_CALENDAR_CTOPEN = "CK_calendarsy_ctopen";//PV:点击CTP更换老师开关
		public final static String CK_CALENDAR_SYNC = "CK_calendarsy_sync";//PV:点击立即同步按钮
		public final static String CK_CALENDAR_CTCONCEL = "CK_calendarsy_ctcancel";//PV:点击更换老师弹框取消
		public final static String CK_CALENDAR_AGREEGET = "CK_calendarsy_agreeget";//PV:点击日历授权同意权限
		public final static String CK_CALENDAR_DISAGREEGET = "CK_calendarsy_disagreeget";//PV:点击日历授权不同意权限

		// NewBanner首页点击
		public static final String CK_GNAPPFT_ENGLISH_LEVEL = "CK_GNAPPFT_EnglishLevel";// 英语等级

		/**
		 * The GNAPPFT values use camel-case suffixes such as NextChosetime, and each must be
		 * matched with that exact casing.
		 */
		public static final String CK_GNAPPFT_NEXT_CHOSETIME = "CK_GNAPPFT_NextChosetime";// 返回下一步

		public static final String CK_GNAPPFT_SKIP = "CK_GNAPPFT_Skip";// 跳过

		/**
		 * CK_GNAPP_ChangePN is not a prefix of ChangeNewPNFB or ChangeNewPNCB, because New follows
		 * Change before PN. Each of the three needs an exact comparison.
		 */
		public static final String CK_GNAPP_CHANGEPN = "CK_GNAPP_ChangePN";//课程表-更换电话
		public static final String CK_GNAPP_ChangeNewPNFB = "CK_GNAPP_ChangeNewPNFB";//课程表-更换电话失败
		public static final String CK_GNAPP_ChangeNewPNCB = "CK_GNAPP_ChangeNewPNCB";//课程表-更换电话成功

		public final static String CK_HOME_RECOMMANDSETTING = "CK_HOME_RECOMMANDSETTING"; //PV:桌面推荐开启次数
		/**
		 * The value has no CK_ prefix, unlike the field name; MOVE_HOME_RECOMMAND_TOTHEEND is the
		 * exact string.
		 */
		public final static String CK_MOVE_HOME_RECOMMAND_TOTHEEND = "MOVE_HOME_RECOMMAND_TOTHEEND"; //PV:桌面推荐去左滑
		/**
		 * CK_HOME_RECOMMAND is a prefix of CK_HOME_RECOMMANDSETTING, so startsWith on it matches
		 * both.
		 */
		public final static String CK_HOME_RECOMMAND = "CK_HOME_RECOMMAND"; //PV:桌面推荐使用次数

		public final static String CK_HYK_SHOUYE_RUKOU = "CK_HYK_shouye_rukou";//PV:好友课入口点击
		public final static String CK_REARRANGE_TEXTBOOK_OPEN = "CK_REARRANGE_TEXTBOOK_OPEN";
		public final static String CK_REARRANGE_TEXTBOOK_CLOSE = "CK_REARRANGE_TEXTBOOK_CLOSE";

		public final static String CK_HOMEPAGE_BROADCAST = "CK_HOMEPAGE_BROADCAST";//PV:首页-点击播报
		
		/**
		 * EventId:CK_GUANGCHANG_BANNER
		 * PV:点击广场顶部轮播图数量
		 */
		public final static String CK_GUANGCHANG_BANNER = "CK_GUANGCHANG_BANNER";

		public final static String CK_USE_LOOP_PLAY = "CK_use_loop_play"; //循环播放



		/**
		 * CK_SET_PRIVACY_POLICY and the later CK_PRIVACY_POLICY are distinct, and neither is a
		 * prefix of the other.
		 */
		public final static String CK_SET_PRIVACY_POLICY="CK_SET_PRIVACY_POLICY";//关于-隐私政策

		/**
		 * These four share CK_S_EVALUATIONG_. CK_S_EVALUATIONG_HISTORY and
		 * CK_S_EVALUATIONG_HOME_HISTORY both end in HISTORY, so a suffix test cannot separate
		 * them.
		 */
		public final static String CK_S_EVALUATIONG_DETAILS = "CK_S_EVALUATIONG_DETAILS";//老师主页--问文化页面提交成功点击确定的
		public final static String CK_S_EVALUATIONG_HISTORY = "CK_S_EVALUATIONG_HISTORY";//个人中心--历史问文化点击次数
		public final static String CK_S_EVALUATIONG_HOME_HISTORY = "CK_S_EVALUATIONG_HOME_HISTORY";//老师主页--历史问文化点击次数
		public final static String CK_S_EVALUATIONG_HOME_MESSAGE = "CK_S_EVALUATIONG_HOME_MESSAGE";//老师主页--给老师留言点击次数
		public final static String CK_EXPERIENCE_EVALUATION = "CK_EXPERIENCE_EVALUATION";
		public final static String CK_EXPERIENCE_EVALUATION_SUBMIT ="CK_EXPERIENCE_EVALUATION_SUBMIT";
		/**
		 * CK_Oneclick_reservation is a prefix of CK_Oneclick_reservation_Fail and
		 * CK_Oneclick_reservation_Successful. The field names ONECLICK_FAIL and ONECLICK_SUCCESS
		 * omit the reservation part that the values contain.
		 */
		public final static String CK_ONECLICK_FAIL ="CK_Oneclick_reservation_Fail";
		public final static String CK_ONECLICK_RESERVATION ="CK_Oneclick_reservation";
		public final static String CK_ONECLICK_SUCCESS   = "CK_Oneclick_reservation_Successful";


		//       广告
		public final static String CK_SQUARE_ADVERTISING = "CK_SQUARE_ADVERTISING";

		/**
		 * These stems are identical to PG_CKPG, PG_SCZY and PG_CKZY in PVAction.
		 */
		public final static String CK_CKPG = "CK_CKPG";//(app模块）开始拍摄
		public final static String CK_SCZY = "CK_SCZY";//(app模块）上传作业页
		public final static String CK_CKZY = "CK_CKZY";//(app模块）查看作业

		public static final String CK_QXJ_VIEWDETAIL = "CK_QXJ_VIEWDETAIL";//观看详情
		public static final String CK_QXJ_ADDSS = "CK_QXJ_ADDSS";//点击关注
		public static final String CK_QXJ_HISTORY = "CK_QXJ_HISTORY";//历史预约
		public static final String CK_QXJ_QUESTION = "CK_QXJ_QUESTION";//问问题
		public static final String CK_QXJ_MAKEAPPOINT = "CK_QXJ_MAKEAPPOINT";//预约
		public static final String CK_QXJ_OTHER  = "CK_QXJ_OTHER";//更多关注人
		public static final String CK_QXJ_VIEWRELEASE = "CK_QXJ_VIEWRELEASE";//查看发布全部
		public static final String CK_TRIALHOME_MAIN = "CK_TRIALHOME_MAIN";//体验课首页
		/**
		 * CK_PICTURE_RECORDED_COURSE_DETAILS, declared later in this group, is a prefix of this
		 * _AGAIN value.
		 */
		public static final String CK_PICTURE_RECORDED_COURSE_DETAILS_AGAIN = "CK_PICTURE_RECORDED_COURSE_DETAILS_AGAIN";//点击录制喜欢再次发表课程

		/**
		 * These CK_CTP_ values pair with PG_CTP_ values in PVAction where a page form exists;
		 * REVIEWED and CLASSOUT have none.
		 */
		public final static String CK_CTP_HOMEPAGE = "CK_CTP_HOMEPAGE"; // PV:直播预习入口点击次数
		public final static String CK_CTP_1ON1APPOINTED = "CK_CTP_1ON1APPOINTED"; // PV: 一对一预约体验课按钮点击次数
		public final static String CK_CTP_REVIEWED = "CK_CTP_REVIEWED"; // PV: 直播入口跳H5看回放
		public final static String CK_CTP_CLASSOUT = "CK_CTP_CLASSOUT"; // PV: 直播中点击下课并关闭按钮次数
		public final static String CK_CTP_INAPPMESSAGE = "CK_CTP_INAPPMESSAGE"; // PV: 课程中切入app内消息查看通知按钮次数

		public final static String CK_AP_AUTORESERVATION = "CK_AP_AUTORESERVATION";// PV: 系统自动预约

		/**
		 * The three SYOC values mix case and each ends in _BCancel, so a suffix test on _BCancel
		 * matches all three.
		 */
		public final static String CK_SYOCONECLICK_BCANCEL = "CK_SYOCOneclick_BCancel";//续费课时引导页-点击返回按钮
		public final static String CK_SYOCFRONTP_BCANCEL = "CK_SYOCFrontP_BCancel";//续费课时成功弹窗-点击X
		public final static String CK_SYOCDETAILS_BCANCEL = "CK_SYOCDetails_BCancel";//抽奖页-点击返回按钮

		//KWK
		public final static String CK_PLACEMENT_LESSON_HOMEPIC = "CK_placementlesson_homePic";//KWK-首页-进kwk-曝光
		/**
		 * Both reserve values share CK_placementlesson_reserve_, and the home value shares only
		 * CK_placementlesson_.
		 */
		public final static String CK_PLACEMENT_LESSON_RESERVE_COMPLETE = "CK_placementlesson_reserve_complete";//KWK预约-约课弹窗-完成预约
		public final static String CK_PLACEMENT_LESSON_RESERVE_NEXTSTEP = "CK_placementlesson_reserve_nextstep";//KWK预约-约课弹窗-下一步

		public final static String CK_STUDYPLAN_QUIT = "CK_STUDYPLAN_QUIT";//退出学习通点击
		public final static String CK_STUDYPLAN_ONEONONE_ENTRANCE = "CK_STUDYPLAN_ONEONONE_ENTRANCE";//您将成为一名1v1达人页面点击-一对一开课
		public final static String CK_STUDYPLAN_ENTRANCE_BEFOREUSE = "CK_STUDYPLAN_ENTRANCE_BEFOREUSE";//启明星首页-学习通-未使用进入入口点击
		/**
		 * Spelled AFTERUSE, whereas PVAction's page form reads AFTREUSE, so the two do not map by
		 * swapping the prefix.
		 */
		public final static String CK_STUDYPLAN_ENTRANCE_AFTERUSE = "CK_STUDYPLAN_ENTRANCE_AFTERUSE";//启明星首页-学习通-使用过进入入口点击
		public final static String CK_STUDYPLAN_ENTRANCE_CLOSED = "CK_STUDYPLAN_ENTRANCE_CLOSED";//启明星首页-学习通-使用过-关闭
		public final static String CK_STUDYPLAN_IUR = "CK_STUDYPLAN_IUR";//IUR-首次进入点击数量

		public static final String CK_SHOUYE_FASTENTRANCE = "CK_SHOUYE_FASTENTRANCE";
		//个人主页-学习任务-点击
		public final static String CK_HOME_LEARNING_TASK = "CK_HOME_LEARNING_TASK";
		//隐私政策
		public static final String CK_PRIVACY_POLICY = "CK_PRIVACY_POLICY";
		//家长教室-隐私政策弹窗
		public static final String CK_HOME_PROTOCOL_UPDATES_AGREE = "CK_HOME_PROTOCOL_UPDATES_AGREE";
		public static final String CK_HOME_PROTOCOL_UPDATES_REFUSED = "CK_HOME_PROTOCOL_UPDATES_REFUSED";
		//家长教室-隐私政策再次弹窗
		public static final String CK_HOME_PROTOCOL_UPDATES_AGAIN_AGREE = "CK_HOME_PROTOCOL_UPDATES_AGAIN_AGREE";
		public static final String CK_HOME_PROTOCOL_UPDATES_AGAIN_REFUSED = "CK_HOME_PROTOCOL_UPDATES_AGAIN_REFUSED";

		/**
		 * Shares the AICOURESE stem with PG_AICOURESE_LIST in PVAction.
		 */
		public final static String CK_AICOURESE_EXCHENGE_BANNER = "CK_AICOURESE_EXCHENGE_BANNER";//口语广场-主页-活动banner

		/**公开课*/
		public static final String CK_YK_SUCCESS_LJGD="CK_YK_SUCCESS_LJGD";//预约公开课
		/**
		 * CK_YK_SUCCESS_LJGD is a prefix of this value and of CK_YK_SUCCESS_LJGD_QR near the end
		 * of the group.
		 */
		public static final String CK_YK_SUCCESS_LJGD_QX ="CK_YK_SUCCESS_LJGD_QX";//预约公开课-取消

		/**新体验课*/
		public static final String CK_TEACHERINFOR_BANNER = "CK_TEACHERINFOR_BANNER";//老师主页banner
		public static final String CK_DETAIL_CANCEL_CLASS = "CK_DETAIL_CANCEL_CLASS";//学生点击取消预约
		/**
		 * The field name CK_PUSH_OPEN_CLASS reverses the order in its value, CK_OPEN_CLASS_PUSH,
		 * which therefore does not start with CK_PUSH.
		 */
		public static final String CK_CANCEL_GONGKAIKE = "CK_CANCEL_GONGKAIKE";//系统自动取消
		public static final String CK_PUSH_OPEN_CLASS = "CK_OPEN_CLASS_PUSH";//系统消息
		/**
		 * The four feedback values share CK_class_feedback_ and all end in call. An
		 * endsWith("call") test matches all four, so only whole-string comparison separates them.
		 */
		public static final String CK_CLASS_FEEDBACK_RECALL = "CK_class_feedback_recall";/**事前挽回*/
		public static final String CK_CLASS_FEEDBACK_NOWCALL = "CK_class_feedback_nowcall";/**事中及时挽回*/
		public static final String CK_CLASS_FEEDBACK_TIMECALL = "CK_class_feedback_timecall";/**24小时事后挽回*/
		public static final String CK_CLASS_FEEDBACK_CALL = "CK_class_feedback_call";/**7天事后挽回*/

		/**国内订单体验课*/
		public final static String CK_PUSH_PICTURE_BOOK = "CK_PUSH_PICTURE_BOOK";//大家都在看推荐好课展现数
		/**
		 * CK_PUSH_PICTURE_BOOK is a prefix of CK_PUSH_PICTURE_BOOK_POP, and the short CK_PUSH
		 * value is a prefix of both.
		 */
		public final static String CK_PUSH_PICTURE_BOOK_POP = "CK_PUSH_PICTURE_BOOK_POP";//大家都在看推荐好课以外的关闭数
		public final static String CK_FREECLASS_BOOK = "CK_FREECLASS_BOOK";
		public final static String CK_CLASS_PREVIEW_VIDEO = "CK_CLASS_PREVIEW_VIDEO";//上课前-预览视频 点击次数

		/**
		 * CK_NEW_PREPARE_RETURN, below, is a prefix of CK_NEW_PREPARE_RETURN_LEAVE near the end of
		 * the group. The OLD family mirrors several NEW suffixes with CK_OLD_PREPARE_.
		 */
		public static final String CK_NEW_PREPARE_RECORDING = "CK_NEW_PREPARE_RECORDING";//新课程-录音点击次数
		public static final String CK_NEW_PREPARE_DEMONSTRATION = "CK_NEW_PREPARE_DEMONSTRATION";//新课程-示范板点击次数
		public static final String CK_NEW_PREPARE_CONTINUE = "CK_NEW_PREPARE_CONTINUE";//新课程-继续加入点击次数
		public static final String CK_NEW_PREPARE_RETURN = "CK_NEW_PREPARE_RETURN";//新课程-返回点击次数
		public static final String CK_OLD_PREPARE_RECORDING = "CK_OLD_PREPARE_RECORDING";//老课程-录音点击次数
		public static final String CK_OLD_PREPARE_DEMONSTRATION = "CK_OLD_PREPARE_DEMONSTRATION";//老课程-示范板点击次数
		public static final String CK_OLD_PREPARE_PLAY = "CK_OLD_PREPARE_PLAY";//老课程-播放声音
		public static final String CK_OLD_PREPARE_COLLECTION = "CK_OLD_PREPARE_COLLECTION";//老课程-收藏点击次数
		public static final String CK_OLD_PREPARE_RETURN = "CK_OLD_PREPARE_RETURN";//老课程-返回点击次数
		public static final String CK_OLD_PREPARE_PLAYBACK = "CK_OLD_PREPARE_PLAYBACK";//老课程-回放点击次数
		public static final String CK_SYLXC_PRINT="CK_SYLXC_PRINT";//点击学习报告单界面的打印按钮
		public static final String CK_SYLXC_DOWNLOAD="CK_SYLXC_DOWNLOAD";//点击学习报告单界面的下载到本地按钮



		public static final String CK_COURSE_EXPEND="CK_COURSE_EXPEND";

		/**补充pv和新需求统一添加——start*/
		public final static String PG_APP_BEGIN = "PG_APP_BEGIN";
		/**
		 * CK_APP_MESSAGE_ differs from CK_APP_MESSAGE only by its trailing underscore.
		 * startsWith("CK_APP_MESSAGE") matches both as well as CK_APP_MESSAGEPOPUP, and equals
		 * keeps the three apart.
		 */
		public final static String CK_APP_MESSAGE_ = "CK_APP_MESSAGE_";
		public final static String CK_APP_MESSAGE = "CK_APP_MESSAGE";
		/**
		 * The field says PUSH_MESSAGE, but the value is just CK_PUSH. That makes it a prefix of
		 * CK_PUSH_PICTURE_BOOK, CK_PUSH_PICTURE_BOOK_POP and CK_PUSH_POPUP, though not of
		 * CK_OPEN_CLASS_PUSH.
		 */
		public final static String CK_PUSH_MESSAGE = "CK_PUSH";
		public final static String CK_POPUP_CLICK = "CK_POPUP_CLICK";

		/**
		 * The four share values share CK_ShareOPenClass_ and each ends in an underscore. The
		 * casing OPen is part of the string, and the trailing underscore must stay as written.
		 */
		public final static String CK_SHARE_OPEN_CLASS_QQ = "CK_ShareOPenClass_QQ_";//PV:点击分享公开课海报到QQ
		public final static String CK_SHARE_OPEN_CLASS_WXHY = "CK_ShareOPenClass_WXHY_";//PV:点击分享到微信好友
		public final static String CK_SHARE_OPEN_CLASS_WXPYQ = "CK_ShareOPenClass_WXPYQ_";//PV:点击分享到微信朋友圈
		public final static String CK_SHARE_OPEN_CLASS_WEIBO = "CK_ShareOPenClass_Weibo_";//PV:点击分享公开课海报到微博

		//移动端语音课:
		public final static String CK_TEACHER_PAGE_SOUND = "CK_teacher_page_sound";//老师主页语音课按钮
		/**
		 * The value contains _list_ between teacher and sound, which the field name omits.
		 */
		public final static String CK_RESERVE_TEACHER_SOUND = "CK_reserve_teacher_list_sound";//选老师列表页语音课按钮
		/**
		 * CK_YUEKE_ also begins CK_YUEKE_SELECTTIME_BANNER near the end of the group, so a prefix
		 * test on it matches three values.
		 */
		public final static String CK_YUEKE_BANNER = "CK_YUEKE_BANNER";//约课页面banner
		public final static String CK_YUEKE_FUBIAO = "CK_YUEKE_FUBIAO";//约课页面浮标

		/**
		 * 	点读机
		 */
		public final static String CK_PICTURE_IUR_SHARE = "CK_PICTURE_IUR_SHARE";//点击分享
		public final static String CK_PICTURE_RECORDED_PUSH = "CK_PICTURE_RECORDED_PUSH";//推送点击

		/**点击录制不喜欢》点击保存（取消）*/
		public final static String CK_PICTURE_RECORDED_SAVE_CANCEL = "CK_PICTURE_RECORDED_SAVE_CANCEL";

		/**
		 * From here to the end, fields are sorted by name with uppercase letters ordering before
		 * lowercase ones, as CK_PUSH_POPUP_CLOSE precedes CK_Personal_QRcode_Share_QQ. The
		 * compiler does not rely on this order.
		 */
		public final static String CK_ACCOUNT_ADVISER = "CK_ACCOUNT_ADVISER";
		public final static String CK_ACCOUNT_MY_BOOKS = "CK_ACCOUNT_MY_BOOKS";
		public final static String CK_ACCOUNT_POINT_DETAIL = "CK_ACCOUNT_POINT_DETAIL";
		/**
		 * CK_ACCOUNT_SET_CANCEL is a prefix of CK_ACCOUNT_SET_CANCEL_SERVICE, and
		 * CK_ACCOUNT_SET_IMPOWER is a prefix of CK_ACCOUNT_SET_IMPOWER_SETTING.
		 */
		public final static String CK_ACCOUNT_SET_CANCEL = "CK_ACCOUNT_SET_CANCEL";
		public final static String CK_ACCOUNT_SET_CANCEL_SERVICE = "CK_ACCOUNT_SET_CANCEL_SERVICE";
		public final static String CK_ACCOUNT_SET_IMPOWER = "CK_ACCOUNT_SET_IMPOWER";
		public final static String CK_ACCOUNT_SET_IMPOWER_SETTING = "CK_ACCOUNT_SET_IMPOWER_SETTING";
		public final static String CK_ACCOUNT_TEST_CENTER = "CK_ACCOUNT_TEST_CENTER";
		public final static String CK_AICT_DONE_BEFORE = "CK_AICT_DONE_BEFORE";
		public final static String CK_AICT_EC_DONE_BEFORE = "CK_AICT_EC_DONE_BEFORE";
		public final static String CK_AICT_EC_ENTRANCE_AFTER = "CK_AICT_EC_ENTRANCE_AFTER";
		public final static String CK_AICT_EC_ENTRANCE_BEFORE = "CK_AICT_EC_ENTRANCE_BEFORE";
		public final static String CK_AICT_EC_QUIT_BEFORE = "CK_AICT_EC_QUIT_BEFORE";
		public final static String CK_AICT_ENTRANCE_AFTER = "CK_AICT_ENTRANCE_AFTER";
		public final static String CK_AICT_ENTRANCE_BEFORE = "CK_AICT_ENTRANCE_BEFORE";
		public final static String CK_AICT_QUIT_BEFORE = "CK_AICT_QUIT_BEFORE";
		public final static String CK_AILETTERS_LIST = "CK_AILETTERS_LIST";
		public final static String CK_AILETTERS_MP_ENTRANCE = "CK_AILETTERS_MP_ENTRANCE";
		/**
		 * CK_APP_BEGIN pairs with PG_APP_BEGIN, which is declared in this same group.
		 */
		public final static String CK_APP_BEGIN = "CK_APP_BEGIN";
		public final static String CK_CLASS_CANCELTHEBOOKING_YES = "CK_CLASS_CANCELTHEBOOKING_YES";
		/**
		 * CTPPREVIEW has no underscore after CTP, so startsWith("CK_CTP_") misses both preview
		 * values.
		 */
		public final static String CK_CTPPREVIEW_ATTENDED = "CK_CTPPREVIEW_ATTENDED";
		public final static String CK_CTPPREVIEW_CANCELED = "CK_CTPPREVIEW_CANCELED";
		public final static String CK_DETAIL_CANCEL_CLASS_POPUP = "CK_DETAIL_CANCEL_CLASS_POPUP";
		public final static String CK_DOWNLOAD_TEXTBOOK = "CK_DOWNLOAD_TEXTBOOK";
		public final static String CK_FLOATING_CLICK = "CK_Floating_CLICK";
		public final static String CK_FREEHOME_AFTER_CLASS = "CK_FREEHOME_AFTER_CLASS";
		public final static String CK_FREEHOME_APPOINTMENT = "CK_FREEHOME_APPOINTMENT";
		public final static String CK_FREEHOME_BOOKING = "CK_FREEHOME_BOOKING";
		public final static String CK_FREEHOME_CONFIGURATION = "CK_FREEHOME_CONFIGURATION";
		public final static String CK_FREEHOME_DOWNLOAD = "CK_FREEHOME_DOWNLOAD";
		public final static String CK_FREEHOME_GRADING_REPORT = "CK_FREEHOME_GRADING_REPORT";
		public final static String CK_FREEHOME_HISTORY_SCHEDULE = "CK_FREEHOME_HISTORY_SCHEDULE";
		public final static String CK_FREEHOME_INSTRUCTION = "CK_FREEHOME_INSTRUCTION";
		public final static String CK_FREEHOME_LEARNING = "CK_FREEHOME_LEARNING";
		public final static String CK_FREEHOME_MAGIC = "CK_FREEHOME_MAGIC";
		public final static String CK_FREEHOME_PREPARE = "CK_FREEHOME_PREPARE";
		public final static String CK_FREEHOME_SCHEDULE = "CK_FREEHOME_SCHEDULE";
		public final static String CK_FREEHOME_SELLING = "CK_FREEHOME_SELLING";
		public final static String CK_FREEHOME_SRVICE_ON = "CK_FREEHOME_SRVICE_ON";
		public final static String CK_LIVE_HOMEWORK = "CK_LIVE_HOMEWORK";
		public final static String CK_LIVE_PREVIEW = "CK_LIVE_PREVIEW";
		public final static String CK_LIVE_REPALY = "CK_LIVE_REPALY";
		public final static String CK_LT_ENTRANCE = "CK_LT_ENTRANCE";
		public final static String CK_LT_ENTRANCE_COURSE_DETAILS = "CK_LT_ENTRANCE_COURSE_DETAILS";
		public final static String CK_MAIL_PUSHOPEN = "CK_MAIL_PUSHOPEN";
		/**
		 * The value puts CK_ before the Class_system_message_ text that starts every ToastAction
		 * value. A startsWith test for that text misses it, while a contains test finds it.
		 */
		public final static String CK_MESSAGE_BACK = "CK_Class_system_message_back";
		public final static String CK_NEW_PREPARE_COMPLETE = "CK_NEW_PREPARE_COMPLETE";
		public final static String CK_NEW_PREPARE_NEXT_QUESTION = "CK_NEW_PREPARE_NEXT_QUESTION";
		public final static String CK_NEW_PREPARE_ON_A_TOPIC = "CK_NEW_PREPARE_ON_A_TOPIC";
		public final static String CK_NEW_PREPARE_PLAYBACK = "CK_NEW_PREPARE_PLAYBACK";
		public final static String CK_NEW_PREPARE_RETURN_LEAVE = "CK_NEW_PREPARE_RETURN_LEAVE";
		public final static String CK_NEW_PREPARE_SHARE = "CK_NEW_PREPARE_SHARE";
		public final static String CK_PAYHOME_CLASSREVIEW = "CK_PAYHOME_CLASSREVIEW";
		public final static String CK_PAYHOME_HEADTEACHER_EVALUATION_POP = "CK_PAYHOME_HEADTEACHER_EVALUATION_POP";
		public final static String CK_PAYHOME_HISTORY_SCHEDULE = "CK_PAYHOME_HISTORY_SCHEDULE";
		public final static String CK_PAYHOME_HISTORY_TIMATABLE = "CK_PAYHOME_HISTORY_TIMATABLE";
		public final static String CK_PAYHOME_LEARNING = "CK_PAYHOME_LEARNING";
		public final static String CK_PAYHOME_MAGIC = "CK_PAYHOME_MAGIC";
		public final static String CK_PAYHOME_MESSAGE = "CK_PAYHOME_MESSAGE";
		public final static String CK_PAYHOME_OPENALASS = "CK_PAYHOME_OPENALASS";
		public final static String CK_PAYHOME_RECOMMENDCLASS = "CK_PAYHOME_RECOMMENDCLASS";
		public final static String CK_PAYHOME_RECOMMENDIUR = "CK_PAYHOME_RECOMMENDIUR";
		public final static String CK_PAYHOME_TEACHER_EVALUATION_POP = "CK_PAYHOME_TEACHER_EVALUATION_POP";
		public final static String CK_PAYHOME_TIMATABLE = "CK_PAYHOME_TIMATABLE";
		public final static String CK_PAYHOME_UNITTEST = "CK_PAYHOME_UNITTEST";
		public final static String CK_PAYHOME_UNITTEST_POP = "CK_PAYHOME_UNITTEST_POP";
		public final static String CK_PAYHOME_WEBCHATSBINDING_POP = "CK_PAYHOME_WEBCHATSBINDING_POP";
		public final static String CK_PAYHOME_WEBCHATS_POP = "CK_PAYHOME_WEBCHATS_POP";
		public final static String CK_PETGAME_ENTER = "CK_PETGAME_ENTER";
		public final static String CK_PICTURE_FREE_COURSE_DETAILS = "CK_PICTURE_FREE_COURSE_DETAILS";
		public final static String CK_PICTURE_RECORDED_COURSE_DETAILS = "CK_PICTURE_RECORDED_COURSE_DETAILS";
		public final static String CK_PICTURE_RECORDED_HOME = "CK_PICTURE_RECORDED_HOME";
		/**
		 * The value ends in an underscore and shares Unit_knowledge with PG_Unit_knowledge_list in
		 * PVAction; keep the trailing character as written.
		 */
		public final static String CK_PLAY_UNIT_KNOWLEDGE = "CK_play_Unit_knowledge_";
		public final static String CK_PRIVACY_UPDATE = "CK_PRIVACY_UPDATE";
		public final static String CK_PRIVACY_UPDATE_SURE = "CK_PRIVACY_UPDATE_SURE";
		public final static String CK_PUBLIC_CLASS = "CK_PUBLIC_CLASS";
		public final static String CK_PUBLIC_CLASS_APPOINT = "CK_PUBLIC_CLASS_APPOINT";
		public final static String CK_PUBLIC_CLASS_APPOINT_CONFIRM = "CK_PUBLIC_CLASS_APPOINT_CONFIRM";
		public final static String CK_PUBLIC_CLASS_APPOINT_CONFIRM_CANCEL = "CK_PUBLIC_CLASS_APPOINT_CONFIRM_CANCEL";
		public final static String CK_PUBLIC_CLASS_SHARE = "CK_PUBLIC_CLASS_SHARE";
		public final static String CK_PUBLIC_CLASS_SHARE_CHANNEL = "CK_PUBLIC_CLASS_SHARE_CHANNEL";
		public final static String CK_PUBLIC_CLASS_TEACHER = "CK_PUBLIC_CLASS_TEACHER";
		public final static String CK_PUSH_POPUP = "CK_PUSH_POPUP";
		/**
		 * The value CK_TOP_PUSH_POPUPCLOSE does not start with CK_PUSH_POPUP, so a prefix test on
		 * the popup click misses its close click.
		 */
		public final static String CK_PUSH_POPUP_CLOSE = "CK_TOP_PUSH_POPUPCLOSE";
		/**
		 * These five values are Chinese phrases rather than underscore identifiers, and the field
		 * names mix case. They still compare by exact characters, so any change to the wording
		 * changes the identifier.
		 */
		public final static String CK_Personal_QRcode_Share_QQ = "点击分享二维码给QQ好友";
		public final static String CK_Personal_QRcode_Share_WXHY = "点击分享二维码给微信好友";
		public final static String CK_Personal_QRcode_Share_WXPYQ = "点击分享二维码到微信朋友圈";
		public final static String CK_Personal_QRcode_Share_Weibo = "点击分享二维码给微博好友";
		public final static String CK_Personal_QRcode_save_photo = "点击保存二维码到相册";
		public final static String CK_SEARCH_H5TEACHER = "CK_SEARCH_H5TEACHER";
		public final static String CK_SET_ABOUT = "CK_SET_ABOUT";
		public final static String CK_SET_PUSHOPEN = "CK_SET_PUSHOPEN";
		public final static String CK_STUDYPLAN_CTP = "CK_STUDYPLAN_CTP";
		public final static String CK_TEACHER_SHARE_TEACHER = "CK_TEACHER_SHARE_TEACHER";
		/**
		 * This value is likewise a Chinese phrase and follows the same exact-match rule.
		 */
		public final static String CK_Teacher_Page_Share = "老师主页分享";
		/**
		 * The trailing underscore belongs to the value, as in the other values here that end in an
		 * underscore.
		 */
		public final static String CK_UNIT_REPORT = "CK_Unit_report_";
		public final static String CK_WINDOW_PUSHOPEN = "CK_WINDOW_PUSHOPEN";
		public final static String CK_YK_SUCCESS_LJGD_QR = "CK_YK_SUCCESS_LJGD_QR";
		public final static String CK_YUEKE_SELECTTIME_BANNER = "CK_YUEKE_SELECTTIME_BANNER";
		/**
		 * The PG_ partner of CK_APP_POPUP_HOME. It sorts last because P follows C.
		 */
		public final static String PG_APP_POPUP_HOME = "PG_APP_POPUP_HOME";
    }

}
