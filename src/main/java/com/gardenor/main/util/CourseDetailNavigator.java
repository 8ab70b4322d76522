/*
 * Static helpers that start the course detail and teacher evaluation screens, plus one that shows
 * a guide dialog. Each course detail helper builds an explicit Intent for CourseDetailActivity
 * with the appoint id and its own mix of extras: lesson type, vc, an evaluate flag, room id,
 * course id or course tag. Only some of them check for a null context or for network access.
 * showTmkWeChatGuide fills a bean from AppState statics and, when the dialog's content is clicked,
 * posts a sticky TorriRaEvent with 2021.
 */
package com.gardenor.main.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.gardenor.appstub.course.bean.TMKWeChatBean;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.TorriRaEvent;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.bespoke.ui.teacher.evaluate.EvaluateTeacherNewActivity;
import com.gardenor.kid.biz.teacher.evaluate.EvaluateTeacherResultActivity;
import com.gardenor.course.testcourse.dialog.TMKWeChatGuideDialog;
import com.gardenor.course.testcourse.dialog.TMKWeChatGuideDialogFactory;
import com.gardenor.coursedetail.ui.detail.CourseDetailActivity;
import com.umeng.analytics.MobclickAgent;

import app.classroom.AppState;

import org.greenrobot.eventbus.EventBus;

public class CourseDetailNavigator {

    // =================== start: 课程详情（VC页）===================

    public static void openCourseDetail(Context ctx, String appointId, int lessonType) {
        // Delegates with vc 0 and showEvaluate false, and skips the network check done by
        // openCourseDetailWithVc.
        openCourseDetailWithEvaluate(ctx, appointId, lessonType, 0, false);
    }

    public static void openCourseDetailWithVc(Context ctx, String appointId, int lessonType, int vc, int courseType) {
        // When offline, shows a toast and starts no screen.
        if (!NetworkUtils.isNetworkAvailable(ctx)) {
            PromptManager.showToast("网络连接异常,请检查网络设置");
            return;
        }

        Intent vcIntent = new Intent(ctx, CourseDetailActivity.class);
        vcIntent.putExtra("key_appoint_id", appointId);
        // A lesson type of 30 or more is replaced by courseType, e.g. lessonType 32 with
        // courseType 5 sends 5. Values below 30 are sent unchanged.
        if (lessonType >= 30) {
            lessonType = courseType;
        }
        vcIntent.putExtra("key_lesson_type", lessonType);
        vcIntent.putExtra("key_vc", vc);
        ctx.startActivity(vcIntent);
    }

    public static void openCourseDetailWithEvaluate(Context ctx, String appointId, int lessonType, int vc, boolean showEvaluate) {
        Intent cdIntent = new Intent(ctx, CourseDetailActivity.class);
        cdIntent.putExtra("key_appoint_id", appointId);
        cdIntent.putExtra("key_lesson_type", lessonType);
        cdIntent.putExtra("key_vc", vc);
        // The only helper that sets the show-evaluate flag.
        cdIntent.putExtra("key_show_evaluate", showEvaluate);
        ctx.startActivity(cdIntent);
    }

    // =================== start: 评价界面 ===================

    public static void openEvaluateOrResult(Activity ctx, Course1v1DetailBean mLookLessonBean) {
        // Compares with the literal first, so a null isGrading is handled and falls to the else
        // branch. Only the exact lowercase "y" opens the result screen.
        if ("y".equals(mLookLessonBean.isGrading)) {
            Intent mrIntent = new Intent(ctx, EvaluateTeacherResultActivity.class);
            mrIntent.putExtra("teaId", mLookLessonBean.teaId);
            mrIntent.putExtra("appointId", mLookLessonBean.appointId);
            mrIntent.putExtra("courseID", mLookLessonBean.courseId);
            mrIntent.putExtra("teaType", mLookLessonBean.teachType);
            ctx.startActivity(mrIntent);
        } else {
            // Records an analytics event for an ungraded lesson before opening the new evaluation
            // screen through its static opener.
            MobclickAgent.onEvent(ctx, "Toevaluationtype", "课程管理评价（未评价）");
            EvaluateTeacherNewActivity.openEvaluateTeacherNew(ctx, mLookLessonBean.teaId, mLookLessonBean.appointId, mLookLessonBean.courseId, 100);
        }
    }

    // =================== end: 评价界面 ===================

    public static void openCourseDetailByLesson(Context ctx, String appointId, int lessonType) {
        // Sends only the id and lesson type; no vc or evaluate flag is set.
        Intent toCourse = new Intent(ctx, CourseDetailActivity.class);
        toCourse.putExtra("key_appoint_id", appointId);
        toCourse.putExtra("key_lesson_type", lessonType);
        ctx.startActivity(toCourse);
    }

    public static void openCourseDetailByRoom(Context ctx, String appointId, String roomId) {
        // A null context returns silently instead of starting anything.
        if (ctx == null) {
            return;
        }
        Intent toCourse = new Intent(ctx, CourseDetailActivity.class);
        toCourse.putExtra("key_appoint_id", appointId);
        // Passes a room id in place of a lesson type.
        toCourse.putExtra("roomId", roomId);
        ctx.startActivity(toCourse);
    }

    public static void openCourseDetailWithState(Context ctx, String appointId,
            int lessonType, String courseID, int cstate) {
        // Sends the same extras as openCourseDetailWithCourseTag but without its null-context
        // check.
        Intent mIntent = new Intent(ctx, CourseDetailActivity.class);
        mIntent.putExtra("key_appoint_id", appointId);
        mIntent.putExtra("key_lesson_type", lessonType);
        mIntent.putExtra("courseID", courseID);
        mIntent.putExtra("key_course_tag", cstate);
        ctx.startActivity(mIntent);
    }

    public static void openCourseDetailWithCourseTag(Context ctx, String appointId,
            int lessonType, String courseID, int courState) {
        if (ctx == null) {
            return;
        }
        Intent toCourse = new Intent(ctx, CourseDetailActivity.class);
        toCourse.putExtra("key_appoint_id", appointId);
        toCourse.putExtra("key_lesson_type", lessonType);
        toCourse.putExtra("courseID", courseID);
        toCourse.putExtra("key_course_tag", courState);
        ctx.startActivity(toCourse);
    }

    public static void showTmkWeChatGuide(Activity activity) {
        // The nested objects are created first because the AppState values below are assigned
        // through them.
        TMKWeChatBean tmkWeChatBean = new TMKWeChatBean();
        tmkWeChatBean.position = new TMKWeChatBean.Position();
        tmkWeChatBean.miniInfo = new TMKWeChatBean.MiniInfo();
        tmkWeChatBean.weChat = new TMKWeChatBean.WeChat();
        tmkWeChatBean.channel = AppState.CHANNEL;
        tmkWeChatBean.weChat.tmkWxName = AppState.TMK_WX_NAME;
        tmkWeChatBean.weChat.tips = AppState.TIPS;
        tmkWeChatBean.position.reserveUrl = AppState.RESERVE_URL;
        tmkWeChatBean.miniInfo.btnUrl = AppState.BTN_URL;
        tmkWeChatBean.miniInfo.wxMiniAppId = AppState.WX_MINI_APP_ID;
        tmkWeChatBean.position.reservePageId = AppState.RESERVE_PAGE_ID;
        TMKWeChatGuideDialogFactory factory = new TMKWeChatGuideDialogFactory(activity, tmkWeChatBean);
        // The factory may return null for this type, in which case nothing is shown.
        final TMKWeChatGuideDialog dialog = factory.createDialog(TMKWeChatGuideDialog.TMKWeChatGuideDialogType.TYPE_BESPOKE);
        if (dialog == null) {
            return;
        }
        dialog.setOnWebViewContentClickListener(new TMKWeChatGuideDialog.OnWebViewContentClickListener() {
            @Override
            public void onContentClick() {
                // Posted as sticky so that a subscriber registering after the click still receives
                // the event.
                TorriRaEvent event = new TorriRaEvent(2021);
                EventBus.getDefault().postSticky(event);
            }
        });
        dialog.show();
    }
}
