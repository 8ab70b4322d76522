/*
 * Static entry points that older pages use to open other screens through PageRouterUtil. Each
 * method passes its arguments straight to one router call. The one decision is in openPage: it
 * picks the pdf viewer or the web page by looking at the url's path. The others open the test
 * course, a home tab, pdf materials with or without audio, course detail and preview.
 */
package com.gardenor.kid.util;

import android.app.Activity;
import android.content.Context;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;

import java.util.ArrayList;

import java.util.Locale;

/**
 * 旧版页面打开链接的入口。
 */
public class AdNavigator {

    /**
     * 打开 url：pdf 用 pdf 页打开，其他在 webview 里打开，title 作标题
     */
    public static void openPage(Activity activity, String url, String title) {
        // Drops the query and lower-cases the path before the suffix test; for example "a.PDF?v=1"
        // becomes "a.pdf" and opens in the pdf page, while the full url, query included, is still
        // what gets passed on.
        String path = url.split("\\?")[0].toLowerCase(Locale.ROOT);
        if (path.endsWith(".pdf")) {
            PageRouterUtil.goMupdfActivity(activity, url, title, null, 0);
        } else {
            PageRouterUtil.openWebPage(activity, url, title, null);
        }
    }

    /** 英语测评（体验课定制） */
    public static void openBookPage(Context context, boolean isFromSalute, String from) {
        PageRouterUtil.openTestCourseCustom(context, isFromSalute, from);
    }

    /** 首页的第 tab 个页签 */
    public static void openActivityPage(Context context, int tab) {
        PageRouterUtil.openHomePage(context, tab);
    }

    /** 教材：一份或多份 pdf 在 pdf 页里看 */
    public static void openPdf(Activity activity, ArrayList<String> pdfUrls, String title) {
        // With no audio list, null is passed in the audio slot.
        PageRouterUtil.openPDFShowActivity(activity, pdfUrls, null, null);
    }

    /** 教材和课程录音一起在 pdf 页里看 */
    public static void openPdf(Activity activity, ArrayList<String> pdfUrls, String title, ArrayList<String> audioUrls) {
        PageRouterUtil.openPDFShowActivity(activity, pdfUrls, audioUrls, null);
    }

    /** 新样式的课程详情页（newStyle 为 1 的课） */
    public static void openCourseDetail(Activity activity, Course1v1DetailBean bean) {
        // Takes appointId, lessonType and isVC from the bean, so the bean must not be null.
        PageRouterUtil.openCourseDetail(activity, bean.appointId, bean.lessonType, bean.isVC, false);
    }

    /** 课程预习页 */
    public static void openPreview(Activity activity, ScheduleCourListBean.ScheduleCourBean course) {
        // Passes courseID and appointId from the schedule entry, with 0 as the last router
        // argument.
        PageRouterUtil.openYuXiActivity(activity, course.courseID, course.appointId, 0);
    }
}
