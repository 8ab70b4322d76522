/*
 * Opens app screens and looks up cross-module services through ARouter path strings, so callers
 * never touch the target classes directly. Every public method is static. The service getters
 * build a route and cast the navigation result to the service interface. The open and go methods
 * build a Postcard, attach extras under fixed keys that the target screen must read with the same
 * names, and then navigate. Web content goes through the H5Params overloads of openWebPage, which
 * turn page type 39 links into a landscape web-games route. A few entry points read class_time_url
 * from the UserInfo preferences, and openOnlineService reads the shared AppState.jumpInfo.
 */
package com.gardenor.appstub;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.appstub.agreement.IAgreementService;
import com.gardenor.appstub.app.IAppService;
import com.gardenor.appstub.bespoke.IBespokeService;
import com.gardenor.kid.biz.oc.data.OcAppointSucBean;
import com.gardenor.course.ac.service.IClassService;
import com.gardenor.appstub.course.ICourseService;
import com.gardenor.appstub.coursedetail.ICourseDetailService;
import com.gardenor.appstub.home.IHomeService;
import com.gardenor.appstub.hybird.IHybirdService;
import com.gardenor.appstub.login.ILoginService;
import com.gardenor.appstub.msgcenter.IMsgCenterService;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.appstub.purchase.IPurchaseService;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.AppLinkUrl;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;

import java.util.ArrayList;

import app.classroom.AppState;

/**
 * 页面路由跳转相关服务管理类
 */
public class PageRouterUtil {

    /**
     * Private and empty so the class cannot be instantiated; all access goes through the static
     * methods.
     */
    private PageRouterUtil() {
    }

    /**
     * For a provider route, ARouter's navigation() returns the registered service instance, which
     * is cast here to the interface. The route string must name a provider of that interface, or
     * the cast throws ClassCastException; the same holds for each getter below.
     */
    public static ICourseService getCourseService() {
        return (ICourseService) ARouter.getInstance().build("/course/CourseService").navigation();
    }

    public static ICourseDetailService getCourseDetailService() {
        return (ICourseDetailService) ARouter.getInstance().build("/coursedetail/CourseDetailService").navigation();
    }

    /**
     * @return 首页
     */
    public static IHomeService getHomeService() {
        return (IHomeService) ARouter.getInstance().build("/home/HomeService").navigation();
    }

    public static IAppService getAppService() {
        return (IAppService) ARouter.getInstance().build("/app/AppService").navigation();
    }

    /**
     * The agreement service lives under the /login group, so what has to match is the route
     * string, not the interface's package.
     */
    public static IAgreementService getAgreementService() {
        return (IAgreementService) ARouter.getInstance().build("/login/AgreementService").navigation();
    }

    public static ILoginService getLoginService() {
        return (ILoginService) ARouter.getInstance().build("/login/LoginService").navigation();
    }

    public static IBespokeService getBespokeService() {
        return (IBespokeService) ARouter.getInstance().build("/bespoke/BespokeService").navigation();
    }

    public static IPurchaseService getPurchaseService() {
        return (IPurchaseService) ARouter.getInstance().build("/purchase/PurchaseService").navigation();
    }

    /**
     * The message-center service is registered under the /community group rather than a group of
     * its own name.
     */
    public static IMsgCenterService getMsgCenterService() {
        return (IMsgCenterService) ARouter.getInstance().build("/community/MsgCenterService").navigation();
    }

    public static IHybirdService getHybirdService() {
        return (IHybirdService) ARouter.getInstance().build("/hybird/HybirdService").navigation();
    }

    public static IClassService getClassService() {
        return (IClassService) ARouter.getInstance().build("/class/ClassService").navigation();
    }

    /**
     * A null context returns without navigating, unlike openCourseList and openCourseListV2 below,
     * which hand the context to ARouter unchecked.
     */
    public static void openMoreLessonsActivity(Context context) {
        if (context == null) return;
        ARouter.getInstance().build("/schedule/MoreLessons").navigation(context);
    }

    public static void openCourseHistory(Context context) {
        if (context == null) return;
        ARouter.getInstance().build("/schedule/CourseHistory").navigation(context);
    }

    public static void openCourseHistoryV2(Context context) {
        if (context == null) return;
        ARouter.getInstance().build("/schedule/CourseHistoryV2").navigation(context);
    }

    /**
     * 跳转宝箱记录列表
     */
    public static void openTreasureRecordActivity(Context context) {
        if (context == null) return;
        ARouter.getInstance().build("/schedule/TreasureRecord").navigation(context);
    }

    public static void openMagicTaskActivity(Context context) {
        if (context == null) return;
        ARouter.getInstance().build("/schedule/MagicTask").navigation(context);
    }

    /**
     * No null check here; the context goes straight to ARouter's navigation.
     */
    public static void openCourseList(Context context) {
        ARouter.getInstance().build("/schedule/CourseList").navigation(context);
    }

    public static void openCourseListV2(Context context) {
        ARouter.getInstance().build("/schedule/CourseListV2").navigation(context);
    }

    /**
     * 打开精彩课堂
     */
    public static void openWonderDetail(Context context, String appointId) {
        // An empty or null appointId skips navigation entirely; the context itself is not checked.
        if (TextUtils.isEmpty(appointId)) return;
        ARouter.getInstance().build("/coursedetail/WonderfulDetail")
                .withString("key_appoint_id", appointId)
                .navigation(context);
    }

    /**
     * 课程详情
     */
    public static void openCourseDetail(Context context, String appointId, int lessonType) {
        // Delegates with vc 0 and showEvaluate false, so the detail screen receives all four
        // extras even from this shorter call.
        openCourseDetail(context, appointId, lessonType, 0, false);
    }

    /**
     * 课程详情
     */
    public static void openCourseDetail(Context context, String appointId, int lessonType, int vc, boolean showEvaluate) {
        if (context == null) return;
        ARouter.getInstance().build("/coursedetail/CourseDetail")
                .withString("key_appoint_id", appointId)
                .withInt("key_lesson_type", lessonType)
                .withInt("key_vc", vc)
                .withBoolean("key_show_evaluate", showEvaluate)
                .navigation(context);
    }

    /**
     * Reuses the /coursedetail/CourseDetail route, but the screen receives courseID and
     * key_course_tag extras instead of key_vc and key_show_evaluate.
     */
    public static void openSmallCourseDetail(Context context, String appointId, int lessonType, String courseID, int courseTag) {
        if (context == null) return;
        ARouter.getInstance().build("/coursedetail/CourseDetail")
                .withString("key_appoint_id", appointId)
                .withInt("key_lesson_type", lessonType)
                .withString("courseID", courseID)
                .withInt("key_course_tag", courseTag)
                .navigation(context);
    }

    public static void openOcActivity(Context context) {
        if (context == null) return;
        ARouter.getInstance().build("/coursedetail/OcDetail")
                .navigation(context);
    }

    /**
     * Both arguments are required, and a null in either returns silently. The bean travels under
     * the key data through withSerializable, which compiles only because OcAppointSucBean is
     * Serializable.
     */
    public static void openOcAppointSuccess(Context context, OcAppointSucBean bean) {
        if (context == null || bean == null) return;
        ARouter.getInstance().build("/bespoke/OcAppointSuccess")
                .withSerializable("data", bean)
                .navigation(context);
    }

    /**
     * 评价老师
     */
    public static void openEvaluateTeacherActivity(Activity activity, int courseType, String lessonId, @NonNull String appointId, @NonNull String courseId, @NonNull String teaId, String teaName, String teaPic, int requestCode, boolean change) {
        // Starts the screen for a result: navigation(activity, requestCode) sends the result back
        // to this activity under requestCode. Only the activity is null-checked; appointId,
        // courseId and teaId are annotated non-null but not checked here.
        if (activity == null) return;
        ARouter.getInstance().build("/bespoke/EvaluateTeacher")
                .withString("appointId", appointId)
                .withString("lessonId", lessonId)
                .withInt("courseType", courseType)
                .withString("courseId", courseId)
                .withString("teaId", teaId)
                .withString("teaName", teaName)
                .withString("teaPic", teaPic)
                .withBoolean("change", change)
                .navigation(activity, requestCode);
    }

    /**
     * Sends the same extras as openEvaluateTeacherActivity except change, and also starts for a
     * result on the given activity.
     */
    public static void openEvaluateTeacherResultActivity(Activity activity, int courseType, String lessonId, @NonNull String appointId
            , @NonNull String courseId, @NonNull String teaId, String teaName, String teaPic, int requestCode) {
        if (activity == null) return;
        ARouter.getInstance().build("/bespoke/EvaluateTeacherResult")
                .withInt("courseType", courseType)
                .withString("lessonId", lessonId)
                .withString("appointId", appointId)
                .withString("teaName", teaName)
                .withString("teaPic", teaPic)
                .withString("courseId", courseId)
                .withString("teaId", teaId)
                .navigation(activity, requestCode);
    }

    public static void openYuXiActivity(Context context, String courseId, String appointId, int requestCode) {
        // The Postcard is built once so that either navigation branch below sends the same
        // courseId and appointId extras.
        Postcard postcard = ARouter.getInstance().build("/coursedetail/YuXi")
                .withString("courseId", courseId)
                .withString("appointId", appointId);
        // Only an Activity can receive a result. Any other context, for example an Application,
        // falls back to navigation() with no context, which starts the screen without the
        // requestCode.
        if (context instanceof Activity) {
            postcard.navigation((Activity) context, requestCode);
        } else {
            postcard.navigation();
        }
    }

    public static void openCardCourseActivity(Context context, String appointId, int sourceType) {
        // These extra keys carry a leading underscore, _appoint_id and _from_source, unlike
        // key_appoint_id used by the other course-detail routes.
        ARouter.getInstance().build("/coursedetail/AttendCard")
                .withString("_appoint_id", appointId)
                .withInt("_from_source", sourceType)
                .navigation(context);
    }

    /**
     * Both lists go as string ArrayList extras, and the teacher value is stored under the short
     * key tea.
     */
    public static void openPDFShowActivity(Context context, ArrayList<String> pdfUrls, ArrayList<String> radioList, String teacher) {
        ARouter.getInstance().build("/baseclass/PDFShow")
                .withStringArrayList("pdf_urls", pdfUrls)
                .withStringArrayList("radio_list", radioList)
                .withString("tea", teacher)
                .navigation(context);
    }

    public static void openTestCourseCustom(Context context, boolean isFromSalute, String from) {
        // This reads class_time_url from the "UserInfo" preferences: the test course's time page, on the web when
        // the school gives one, else the app's own (BespokeUtils.openTestCourseSelectTime).
        String classTimeUrl = SpUtils.getString("UserInfo", "class_time_url");
        LogUtils.logWithTag("TAG", "openTestCourseCustom 打开注册目的的页面 class_time_url=" + classTimeUrl);

        // Unlike openTestCourseCustomForResult, the stored URL is not checked for emptiness before
        // being handed on.
        com.gardenor.bespoke.util.BespokeUtils.openTestCourseSelectTime(context, classTimeUrl);
    }

    /**
     * No request code is used despite the Activity parameter. When class_time_url is present it
     * opens as a plain web page; when it is empty or missing, nothing happens.
     */
    public static void openTestCourseCustomForResult(Activity context, boolean isFromSalute, String from, boolean noAiLesson) {
        String classTimeUrl = SpUtils.getString("UserInfo", "class_time_url");
        LogUtils.logWithTag("TAG", "openTestCourseCustomForResult 打开注册目的的页面 class_time_url=" + classTimeUrl);

        if (!TextUtils.isEmpty(classTimeUrl)) {
            // Passing an empty routePath keeps H5Params's own routePath, because the
            // three-argument openWebPage overrides it only for a non-empty value.
            PageRouterUtil.openWebPage(context, classTimeUrl, "");
        }
    }

    /**
     * 在webview中打开页面，页面类型为39时改为横屏打开网页游戏页
     */
    public static void openWebPage(Context context, H5Params params) {
        // params must be non-null here, since its url is read at once to parse the page type.
        AppLinkUrl appLinkUrl = new AppLinkUrl(params.url);

        // For page type 39, the real target is the url query parameter. That inner address
        // replaces params.url, the orientation is set to landscape, and the route becomes
        // /coursedetail/WebGames. The caller's params object is changed in place, so the caller
        // sees these new values afterwards.
        if (appLinkUrl.getPageType() == 39) {
            String url = appLinkUrl.getQueryParam("url");
            LogUtils.logMessage("openWebPage url>>>" + url);
            params.url = url;
            params.orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            params.routePath = "/coursedetail/WebGames";
            openWebGamesPage(context, params);
        } else {
            // Every other page type keeps its routePath and is sent with the portrait orientation.
            openWebPage(context, params, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public static void openWebPage(Context context, String url, @Nullable String routePath) {
        // Builds fresh params from the bare URL. TextUtils.isEmpty treats null and empty alike, so
        // either value leaves H5Params's own routePath in place.
        H5Params params = new H5Params();
        params.url = url;
        if (!TextUtils.isEmpty(routePath)) {
            params.routePath = routePath;
        }
        openWebPage(context, params);
    }

    public static void openWebPage(Context context, String url, String title, @Nullable String routePath) {
        // Same as the overload above, but also sets the page title before handing off.
        H5Params params = new H5Params();
        params.url = url;
        if (!TextUtils.isEmpty(routePath)) {
            params.routePath = routePath;
        }
        params.title = title;
        openWebPage(context, params);
    }

    /**
     * Navigates to whatever params.routePath holds. The orientation int is autoboxed to an Integer
     * and sent as a Serializable under key_screen_orientation, next to the whole params object
     * under key_params.
     */
    public static void openWebPage(Context context, H5Params params, int screenOrientation) {
        ARouter.getInstance().build(params.routePath)
                .withSerializable("key_params", params)
                .withSerializable("key_screen_orientation", screenOrientation)
                .navigation(context);
    }

    /**
     * Always uses the web-games route with addShareParamOnEntry set. Unlike the type 39 path in
     * openWebPage, it leaves orientation at H5Params's own value.
     */
    public static void openWebGamesPage(Context context, String title, String url) {
        H5Params params = new H5Params();
        params.url = url;
        params.title = title;
        params.addShareParamOnEntry = true;
        params.routePath = "/coursedetail/WebGames";

        openWebGamesPage(context, params);
    }

    /**
     * A null params is ignored. No separate orientation extra is sent here, so any orientation
     * must already be inside params, as openWebPage sets for type 39 links.
     */
    public static void openWebGamesPage(Context context, H5Params params) {
        if (params == null) return;
        ARouter.getInstance().build(params.routePath)
                .withSerializable("key_params", params)
                .navigation(context);
    }

    /**
     * Goes through the standard web path on the /purchase/UnitReview route, so a type 39 link
     * would still be redirected to web games by openWebPage.
     */
    public static void openUnitReview(Context context, String url) {
        openWebPage(context, url, "/purchase/UnitReview");
    }

    /**
     * 打开登录页
     */
    public static void openLoginCodeOrAccountActivity(Context context, String notiInfo) {
        ARouter.getInstance().build("/login/LoginIn")
                .withString("notiInfo", notiInfo)
                .navigation(context);
    }


    /**
     * 打开一键登录失败后的登录页
     */
    public static void openLoginCodeOrAccountActivity(Context context, String notiInfo, boolean isOneKeyLoginFail) {
        // Same route as the two-argument overload plus an isOneKeyLoginFail flag; the shorter
        // overload sends no such extra at all.
        ARouter.getInstance().build("/login/LoginIn")
                .withString("notiInfo", notiInfo)
                .withBoolean("isOneKeyLoginFail", isOneKeyLoginFail)
                .navigation(context);
    }

    public static void openStrategyConfig(Context context) {
        if (context == null) return;
        ARouter.getInstance().build("/login/StrategyConfig").navigation(context);
    }

    /**
     * 打开启动页
     */
    public static void openSplashActivity(Context context, String notiInfo) {
        ARouter.getInstance().build("/app/Splash")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setUri(Uri.parse("custom://" + System.currentTimeMillis()))
                .withString("notiInfo", notiInfo)
                .navigation(context);
    }

    /**
     * 打开首页
     *
     * @param whichFrag 首页标签下标，取值0~3
     */
    public static void openHomePage(Context context, int whichFrag) {
        if (context == null) {
            return;
        }
        // An index outside 0 to 3 is dropped with no navigation and no error: whichFrag 4 or -1
        // opens nothing.
        if (whichFrag >= 0 && whichFrag <= 3) {
            ARouter.getInstance().build("/app/Home")
                    .withInt("whichFrag", whichFrag)
                    .navigation(context);
        }
    }

    /**
     * 打开首页
     */
    public static void openHomePage(Context context, String notiInfo) {
        if (context == null) {
            return;
        }
        // Sends only notiInfo, with no whichFrag extra, so the home screen picks its own tab.
        ARouter.getInstance().build("/app/Home")
                .withString("notiInfo", notiInfo)
                .navigation(context);
    }

    /**
     * 打开首页
     */
    public static void openHomePage(Context context) {
        if (context == null) {
            return;
        }
        ARouter.getInstance().build("/app/Home")
                .navigation(context);
    }

    /**
     * 打开注册目的页面
     */
    public static void openRegisterPurposeActivity(Context context) {
        // Same lookup as openTestCourseCustomForResult. class_time_url is opened through
        // openWebPage with an empty route only when it is present.
        String classTimeUrl = SpUtils.getString("UserInfo", "class_time_url");
        LogUtils.logWithTag("TAG", "openRegisterPurposeActivity 打开注册目的的页面 class_time_url=" + classTimeUrl);

        if (!TextUtils.isEmpty(classTimeUrl)) {
            PageRouterUtil.openWebPage(context, classTimeUrl, "");
        }
    }

    /**
     * 打开修改/忘记密码页面
     */
    public static void openChangePWDActivity(Context context, int changeType) {
        // Shares the LookforPasswordActivity route with openForgetPWDActivity; this one adds the
        // KEY_CHANGE int, while the other sends no extra.
        ARouter.getInstance().build("/login/LookforPasswordActivity")
                .withInt("KEY_CHANGE", changeType)
                .navigation(context);
    }


    /**
     * 打开修改密码页面
     */
    public static void openNewChangePWDActivity(Context context, String code) {
        // The change-password screen is in the /account group, not /login like the lookup and
        // setting pages.
        ARouter.getInstance().build("/account/ChangePsdActivity")
                .withString("code", code)
                .navigation(context);
    }

    /**
     * 打开"忘记密码"页面
     */
    public static void openForgetPWDActivity(Context context) {
        ARouter.getInstance().build("/login/LookforPasswordActivity")
                .navigation(context);
    }

    /**
     * 打开"设置密码"页面
     */
    public static void openSettingPWDActivity(Context context) {
        ARouter.getInstance().build("/login/SettingPasswordActivity")
                .navigation(context);
    }

    public static void openInnerMsg(Context context) {
        if (context == null) {
            return;
        }
        ARouter.getInstance().build("/community/InnerMsg")
                .navigation(context);
    }

    /**
     * Navigates with no context, so ARouter starts the page from its own application context
     * rather than the caller's activity.
     */
    public static void openPostDetail(String postId) {
        ARouter.getInstance().build("/community/PostDetail")
                .withString("post_id", postId)
                .navigation();
    }

    /**
     * Same as the one-argument overload, plus the enterHomeOnExit flag for the post screen to
     * read.
     */
    public static void openPostDetail(String postId, boolean enterHomeOnExit) {
        ARouter.getInstance().build("/community/PostDetail")
                .withString("post_id", postId)
                .withBoolean("enterHomeOnExit", enterHomeOnExit)
                .navigation();
    }

    /**
     * 设备权限检测
     */
    public static void openPermissionsActivity(Context context) {
        ARouter.getInstance().build("/account/Permissions").navigation(context);
    }

    /**
     * 注销 申请注销
     */
    public static void openLogOffActivity(Context context) {
        ARouter.getInstance().build("/account/LogOff").navigation(context);
    }

    /**
     * 设备权限检测结果
     */
    public static void openPermissionDetailActivity(Context context, int type) {
        // The type int is the only extra and picks which permission result the detail screen
        // shows.
        ARouter.getInstance().build("/account/PermissionDetail").withInt("type", type).navigation(context);
    }

    public static void openPrivacyActivity(Context context) {
        ARouter.getInstance().build("/account/Privacy").navigation(context);
    }

    /**
     * 投诉建议
     */
    public static void openOpinion(Context context) {
        // The context argument is not passed on; navigation() runs on ARouter's own context.
        ARouter.getInstance().build("/account/Opinion").navigation();
    }

    /**
     * 投诉建议
     */
    public static void openFeedBack(Context context) {
        ARouter.getInstance().build("/account/FeedBack").navigation(context);
    }

    /**
     * 投诉建议
     */
    public static void openOpinionForResult(Activity context, int requestCode, String appointId, String teacherId, String courseId) {
        // Same /account/Opinion route as openOpinion, but started for a result on the activity and
        // carrying appointment, teacher and course ids.
        ARouter.getInstance().build("/account/Opinion")
                .withString("appointId", appointId)
                .withString("teacherId", teacherId)
                .withString("courseId", courseId)
                .navigation(context, requestCode);
    }

    /**
     * 我的订单
     */
    public static void openOrderList() {
        // Takes no context and navigates with ARouter's application context.
        ARouter.getInstance().build("/account/MyOrder").navigation();
    }

    /**
     * 订单说明
     */
    public static void openOrderExplain(Context context, String aeest_id) {
        // An empty or null aeest_id skips navigation. The same name serves as both the parameter
        // and the extra key.
        if (TextUtils.isEmpty(aeest_id)) return;
        ARouter.getInstance().build("/account/OrderExplain").withString("aeest_id", aeest_id).navigation(context);
    }

    /**
     * 我的资产
     */
    public static void openMyAssetsActivity(Context context) {
        if (context == null) {
            return;
        }
        ARouter.getInstance().build("/account/MyAssetsActivity").navigation(context);
    }

    /**
     * 班级设置
     */
    public static void openClassSettingActivity(Context context) {
        ARouter.getInstance().build("/account/ClassSettingActivity").navigation(context);
    }

    /**
     * 客服中心-服务中心
     *
     * @param content 客服中心显示的内容
     */
    public static void openOnlineService(Context context, String content) {
        // Nothing opens unless AppState.jumpInfo exists and reports jumping as enabled, so a null
        // jumpInfo or a disabled flag makes this a no-op.
        if (AppState.jumpInfo != null && AppState.jumpInfo.isJumpEnabled()) {
            // A non-empty jumpTag wins as the page title; otherwise the caller's content is used.
            // For example, a null jumpTag with content "Help" gives the title "Help".
            String tag = !TextUtils.isEmpty(AppState.jumpInfo.jumpTag) ? AppState.jumpInfo.jumpTag : content;
            openWebPage(context, AppState.jumpInfo.jumpUrl, tag, "/account/ServiceCenter");
        }
    }

    public static void openDiligentStudyAwardListActivity(Context context) {
        if (context == null) return;
        ARouter.getInstance().build("/diligentaward/DiligentStudyAwardListActivity").navigation(context);
    }

    /**
     * 成长记录分享页面
     */
    public static void openBabyShareActivity(Context context, String toString) {
        if (context == null) return;
        // The slide-in-from-bottom and slide-out-to-top animations come from this module's R.anim
        // resources and are attached to the Postcard.
        ARouter.getInstance().build("/coursedetail/ShareGrowthRecord")
                .withString("baby_share_extra", toString)
                .withTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_top)
                .navigation(context);
    }

    public static void openRemarkListActivity(Context context, String appointID, String teaID, String courseID, String isSal) {
        // The "" + teaID and "" + courseID concatenations turn a null into the four-letter string
        // "null"; for example, a null teaID arrives at the screen as "null", not as a missing
        // extra.
        ARouter.getInstance().build("/teacher/LessonRemark")
                .withString("appointID", appointID)
                .withString("teaID", "" + teaID)
                .withString("courseID", "" + courseID)
                .withString("isSal", isSal)
                .navigation(context);
    }

    /**
     * mUpdf打开PDF
     */
    public static void goMupdfActivity(Context context, String filePath, String title, ArrayList<String> radioList, int type, int from, String bookId) {
        // The fullest PDF overload. radioList goes through withSerializable rather than a
        // string-array extra, and it adds from and key_book_id to the single-file extras.
        ARouter.getInstance().build("/coursedetail/OpenPdf")
                .withString("downUrl", filePath)
                .withString("key_title", title)
                .withSerializable("radio_list", radioList)
                .withString("key_title", title)
                .withInt("key_type", type)
                .withInt("from", from)
                .withString("key_book_id", bookId)
                .navigation(context);
    }

    /**
     * mUpdf打开PDF
     */
    public static void goMupdfActivity(Context context, String filePath, String title, ArrayList<String> radioList, int type) {
        // Same as the overload above without the from and key_book_id extras.
        ARouter.getInstance().build("/coursedetail/OpenPdf")
                .withString("downUrl", filePath)
                .withString("key_title", title)
                .withSerializable("radio_list", radioList)
                .withString("key_title", title)
                .withInt("key_type", type)
                .navigation(context);
    }

    /**
     * mUpdf打开多个PDF
     */
    public static void goMupdfActivity(Context context, ArrayList<String> downUrls, String title, ArrayList<String> radioList) {
        // Multi-file form: the list goes under downUrls instead of the single downUrl string, with
        // no key_type.
        ARouter.getInstance().build("/coursedetail/OpenPdf")
                .withSerializable("downUrls", downUrls)
                .withString("key_title", title)
                .withSerializable("radio_list", radioList)
                .navigation(context);
    }

    /**
     * mUpdf打开多个PDF，并带上约课和课程id
     */
    public static void goMupdfActivityWithID(Context context, ArrayList<String> downUrls, String title, Course1v1DetailBean bean) {
        // bean must be non-null. Its audioUrl fills radio_list, and its appointment and course ids
        // go under key_appoint_id and key_course_id.
        ARouter.getInstance().build("/coursedetail/OpenPdf")
                .withSerializable("downUrls", downUrls)
                .withString("key_title", title)
                .withSerializable("radio_list", bean.audioUrl)
                .withString("key_appoint_id", bean.appointId)
                .withString("key_course_id", bean.courseId)
                .navigation(context);
    }

    /**
     * 播放视频，地址为空时提示失败
     */
    public static void openVideoActivity(Context context, String url, String title) {
        // An empty or null url shows a toast and returns before any route is built.
        if (TextUtils.isEmpty(url)) {
            PromptManager.showToast("视频地址为空，播放失败");
            return;
        }
        // The plain player route is taken only when ExoPlayer is neither preferred nor required.
        // If either flag is true, the same url and title go to the ExoPlayer route instead.
        if (!AppInfoUtils.isExoPlayerPreferred() && !AppInfoUtils.isExoPlayerRequired()) {
            ARouter.getInstance().build("/coursedetail/PlayVideo")
                    .withString("url", url)
                    .withString("title", title)
                    .navigation(context);
        } else {
            ARouter.getInstance().build("/coursedetail/ExoPlayerVideo")
                    .withString("url", url)
                    .withString("title", title)
                    .navigation(context);
        }
    }

    /**
     * 打开收藏的老师列表
     */
    public static void openCollectTeacher() {
        ARouter.getInstance().build("/teacher/CollectTeacher").navigation();
    }

    /**
     * 老师详情页
     */
    public static void openTeacherDetail(String teacherId) {
        // Navigates without a context, like openCollectTeacher, so ARouter uses its application
        // context.
        ARouter.getInstance().build("/teacher/TeacherDetail")
                .withString("coll_tea_id", teacherId)
                .navigation();
    }

    /**
     * 老师详情页
     */
    public static void openTeacherDetail(String teacherId, int scrollIndex, String from) {
        // Adds scroll_index and from to the teacher id so the detail page receives a scroll
        // position and an entry source.
        ARouter.getInstance().build("/teacher/TeacherDetail")
                .withString("coll_tea_id", teacherId)
                .withInt("scroll_index", scrollIndex)
                .withString("from", from)
                .navigation();
    }

    public static void openSelJCTypeActivity(Context context, int requestCode, int originSupportH5, String teacher_id, int isLevelKTeacher, boolean isFromModify) {
        // The requestCode argument is sent as the key_appoint_type int extra. Navigation itself
        // uses the plain context with no request code.
        ARouter.getInstance().build("/bespoke/SelJCType")
                .withInt("key_appoint_type", requestCode)
                .withInt("originSupportH5", originSupportH5)
                .withInt("isLevelKTeacher", isLevelKTeacher)
                .withBoolean("isFromModify", isFromModify)
                .withString("teacher_id", teacher_id)
                .navigation(context);
    }

    public static void openSelSecCActivity(Context context, String strJcType, String courseId, int originSupportH5, String teacher_id) {
        // Passes the chosen type string and course id on to the next selection step, keeping
        // originSupportH5 and teacher_id.
        ARouter.getInstance().build("/bespoke/SelSecC")
                .withString("strJcType", strJcType)
                .withString("courseId", courseId)
                .withInt("originSupportH5", originSupportH5)
                .withString("teacher_id", teacher_id)
                .navigation(context);
    }


    /**
     * 推荐老师列表
     */
    public static void openTeacherRecList(Context context) {
        ARouter.getInstance().build("/bespoke/TeacherRecList").navigation(context);
    }

    /**
     * 打开配置调试页面
     */
    public static void openConfigDebug() {
        // Opens the config debug page with no context argument, relying on ARouter's application
        // context.
        ARouter.getInstance().build("/baseclass/ConfigDebug").navigation();
    }


    /**
     * 场景对话页面
     */
    public static void openSituationalDialogueActivity(Context context) {
        ARouter.getInstance().build("/chatgpt/AiConversationActivity").navigation(context);
    }

    /**
     * 绑定微信账号
     */
    public static void openBindingWeChatAccountActivity(Context context) {
        // Records the CK_ACCOUNT_WECHAT page-view event before the bind page opens.
        DataCollect.onPvEvent(context, "CK_ACCOUNT_WECHAT");

        // Builds the auto-login path whose link query names the bind page, then prefixes it with
        // ApiConfig.baseUrl. The result opens through openWebPage on the /account/AccountBindng
        // route.
        String suffix = "/User/userAutoLogin?link=";
        String jumpStr = suffix + "http://app.example/Mobile/WXService/appBind";
        openWebPage(context, ApiConfig.baseUrl + jumpStr, "/account/AccountBindng");
    }

    /**
     * A null context returns early; otherwise this opens the list under the /harmony group.
     */
    public static void openChinaSmallClassList(Context context) {
        if (context == null) return;

        ARouter.getInstance().build("/harmony/ChinaSmallClassList").navigation(context);
    }

    /**
     * Same pattern as openChinaSmallClassList: null-checked, then the /harmony/AiList route.
     */
    public static void openAICoursePackageActivity(Context context) {
        if (context == null) return;
        ARouter.getInstance().build("/harmony/AiList").navigation(context);
    }

    /**
     * Both purchase pages take no context and navigate with ARouter's application context.
     */
    public static void openPurchaseBeimei() {
        ARouter.getInstance().build("/purchase/PurchaseBeimei").navigation();
    }

    public static void openPurchaseWholeList() {
        ARouter.getInstance().build("/purchase/PurchaseWholeList").navigation();
    }
}
