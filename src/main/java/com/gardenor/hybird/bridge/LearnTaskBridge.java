/*
 * Turns three web page requests into native screens for a live lesson: homework after class, an
 * exercise before class, and viewing lesson material. Each handler parses the page's JSON itself
 * and falls back to 0 or empty strings for missing or unreadable fields. The isOld flag then picks
 * an older or newer page, and for material the number of URLs picks a single-file or multi-file
 * viewer. None of the handlers replies to the page.
 */
package com.gardenor.hybird.bridge;

import android.content.Context;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.hybird.WebBridge;
import com.gardenor.hybird.WebBridgeHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 学习任务测试
 * 1-跳转直播课课后作业
 * 2-跳转直播课课前练习
 * 3 查看教材
 */
public class LearnTaskBridge implements WebBridge {

    @Override
    public void init(Context context, BridgeWebView webView) {
        // With a null context or view nothing is registered, and destroy has its own null check
        // for the same case.
        if (context == null || webView == null) return;
        webView.registerHandler("gotoAfterClassHomework", (s, callbackFunction) -> handleAfterClassHomework(context, s, callbackFunction));
        webView.registerHandler("gotoBeforeClassExercise", (s, callbackFunction) -> handleBeforeClassExercise(context, s, callbackFunction));
        webView.registerHandler("gotoPrepareMaterial", (s, callbackFunction) -> handlePrepareMaterial(context, s, callbackFunction));
    }

    @Override
    public void callHandler(BridgeWebView webView, String methodName, String data) {
        WebBridgeHelper.callBridge(this, webView, methodName, data);
    }

    @Override
    public void destroy(BridgeWebView webView) {
        if (webView == null) return;
        webView.unregisterHandler("gotoAfterClassHomework");
        webView.unregisterHandler("gotoBeforeClassExercise");
        webView.unregisterHandler("gotoPrepareMaterial");
    }

    /**
     * 跳转直播课课后作业
     */
    private static void handleAfterClassHomework(Context context, String data, CallBackFunction callbackFunction) {
        LogUtil.debug("LearnTaskBridge", "gotoAfterClassHomework  data === " + data);
        // Defaults are set before parsing, so invalid JSON still leads to a navigation call. With
        // isOld 0 and empty ids, that call opens the newer exercise page.
        int isOld = 0;
        String courseId = "";
        String appointId = "";
        String homeWorkId = "";
        String packageUrl = "";
        int exerciseCompleteStatus = 0;
        try {
            JSONObject object = new JSONObject(data);
            isOld = object.optInt("isOld", 0);
            exerciseCompleteStatus = object.optInt("exerciseCompleteStatus", 0);
            courseId = object.optString("courseId", "");
            appointId = object.optString("appointId", "");
            homeWorkId = object.optString("homeWorkId", "");
            packageUrl = object.optString("packageUrl", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Only an isOld value of 1 takes the older review page. That page receives just appointId,
        // courseId and exerciseCompleteStatus in a Course1v1DetailBean, so homeWorkId and
        // packageUrl matter only for the newer page.
        if (isOld == 1) {
            Course1v1DetailBean bean = new Course1v1DetailBean();
            bean.appointId = appointId;
            bean.courseId = courseId;
            bean.exerciseCompleteStatus = exerciseCompleteStatus;
            PageRouterUtil.getCourseService().openCourseReview(context, bean);
        } else {
            PageRouterUtil.getCourseService().openNewCourseExercisesAfterClass(context, appointId, courseId, homeWorkId, packageUrl);
        }
    }

    /**
     * 跳转直播课课前作业
     */
    private static void handleBeforeClassExercise(Context context, String data, CallBackFunction callbackFunction) {
        LogUtil.debug("LearnTaskBridge", "gotoBeforeClassExercise  data === " + data);
        String courseId = "", appointId = "", homeWorkId = "", packageUrl = "", previewUrl = "";
        int isOld = 0, isSocket = 0;
        try {
            JSONObject object = new JSONObject(data);
            isOld = object.optInt("isOld", 0);
            // The page's h5PreviewSwitch key is read into isSocket and passed, together with
            // previewUrl, to the newer exercise page.
            isSocket = object.optInt("h5PreviewSwitch", 0);
            courseId = object.optString("courseId", "");
            appointId = object.optString("appointId", "");
            homeWorkId = object.optString("homeWorkId", "");
            packageUrl = object.optString("packageUrl", "");
            previewUrl = object.optString("previewUrl", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (isOld == 1) {
            // The older page gets only courseId and appointId, with a fixed 0 as the last
            // argument.
            PageRouterUtil.openYuXiActivity(context, courseId, appointId, 0);
        } else {
            PageRouterUtil.getCourseService().openNewCourseExercisesBeforeClass(context, appointId, courseId, homeWorkId, packageUrl, isSocket, previewUrl);
        }



    }

    /**
     * 查看教材
     */
    private static void handlePrepareMaterial(Context context, String data, CallBackFunction callbackFunction) {
        LogUtil.debug("LearnTaskBridge", "gotoPrepareMaterial  data === " + data);
        try {
            JSONObject object = new JSONObject(data);
            JSONArray jsonArray = object.optJSONArray("courseUrlList");

            // A missing or empty courseUrlList opens nothing.
            if (jsonArray == null || jsonArray.length() == 0) return;

            // One entry opens the single-URL viewer. Two or more entries are collected in order,
            // so [{"url":"a"},{"url":"b"}] becomes ["a","b"], and an entry without a url adds an
            // empty string.
            if (jsonArray.length() == 1) {
                PageRouterUtil.goMupdfActivity(context, jsonArray.getJSONObject(0).optString("url", ""),
                        "查看教材", null, 0);
            } else {
                ArrayList<String> mDataList = new ArrayList<>();
                for (int index = 0; index < jsonArray.length(); index++) {
                    mDataList.add(jsonArray.optJSONObject(index).optString("url", ""));
                }
                PageRouterUtil.goMupdfActivity(context, mDataList, "查看教材", null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
