/*
 * Static entry points that open course-detail screens. Each one reads fields of a
 * Course1v1DetailBean or plain ids, packs them into Intent extras or an H5Params, and starts the
 * target; the extra keys have to match what the target screen reads. Several starts return results
 * under request codes, namely 10003, 0x2711 and REQUEST_CODE_YUXI, and the calling Activity has to
 * handle them. openRecordItem dispatches playback records to a toast, openDecodedWebPage or
 * openCourseRewind. openCourseSelect writes shared static AppState fields before it routes.
 */
package com.gardenor.coursedetail.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.kid.biz.coursedetail.bean.RecordItem;
import com.gardenor.kid.biz.coursedetail.bean.VideoShare;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.DateUtils2;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.common.utils.TokenStore;
import com.gardenor.coursedetail.ui.audio.ChatHistoryRecordActvity;
import com.gardenor.coursedetail.ui.detail.CourseReviewActivity;
import com.gardenor.coursedetail.ui.detail.MupdfUploadActivity;
import com.gardenor.coursedetail.ui.detail.SelectCourseMethodActivity;
import com.gardenor.coursedetail.ui.exercises.CourseExercisesActivity;
import com.gardenor.coursedetail.ui.prepare.YuXiActivity;
import com.gardenor.coursedetail.ui.video.CourseRewindActivity;
import com.gardenor.coursedetail.ui.video.WonderfulDetailActivity;
import com.gardenor.hybird.util.WebViewUtils;
import app.classroom.AppState;
import app.http.HttpClientUtil;

import java.net.URLDecoder;
import java.util.Map;
import java.util.TreeMap;

/**
 * 课程详情内部跳转编排助手。
 */
public class CourseNavigator {

    /**
     * The chat URL is passed through WebViewUtils.buildUrl, while the course URL, PDF list and
     * voice list go into extras unchanged.
     */
    public static void openChatHistory(Context context, Course1v1DetailBean data) {
        Intent intent = new Intent(context, ChatHistoryRecordActvity.class);
        String web_url = WebViewUtils.buildUrl(context, data.chatHistoryUrl);
        intent.putExtra("key_content_url", web_url);
        intent.putExtra("key_title", "上课录音和聊天记录");
        intent.putExtra("downUrl", data.courseUrl);
        intent.putStringArrayListExtra("pdf_urls", data.getPdfUrls());
        intent.putStringArrayListExtra("radio_list", data.voiceUrl);
        intent.putExtra("tea", data.teachPic);
        context.startActivity(intent);
    }

    /**
     * A null bean is ignored. The caller must handle request code 10003 in onActivityResult.
     */
    public static void openHomeworkUpload(Activity activity, Course1v1DetailBean data) {
        if (data == null) return;
        Intent intent = new Intent(activity, MupdfUploadActivity.class);
        intent.putExtra("key_savepath",
                DateUtils2.buildHomeworkImagePath(data.startTime, data.appointId));
        intent.putExtra("downUrl", data.homeWorkPdf);
        intent.putExtra("isCanUpHomeWork", data.isCanUpHomeWork);
        intent.putExtra("key_course_id", data.courseId);
        intent.putExtra("key_appoint_id", data.appointId);
        activity.startActivityForResult(intent, 10003);
    }

    /**
     * The result under 0x2711 comes back only when context is an Activity; any other context
     * starts the screen without a result.
     */
    public static void openCourseReview(Context context, Course1v1DetailBean data) {
        Intent intent = new Intent(context, CourseReviewActivity.class);
        intent.putExtra("Course1v1DetailBean", data);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 0x2711);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Share info is attached only for items of type "wonderful" that have a non-null videoShare.
     * Every item also goes through whole as record_item.
     */
    public static void openCourseRewind(Context context, Course1v1DetailBean data,
                                        RecordItem item) {
        if (data == null) return;
        Intent intent = new Intent(context, CourseRewindActivity.class);
        intent.putStringArrayListExtra("urls", item.multiVideoUrl);
        intent.putExtra("title", item.text);

        if (TextUtils.equals(item.type, "wonderful")) {
            VideoShare videoShare = data.videoShare;
            if (videoShare != null) {
                intent.putExtra("share_info", videoShare);
            }
        }
        intent.putExtra("record_item", item);

        context.startActivity(intent);
    }

    /**
     * Classes that are not NA classes go to the native remark list. Otherwise the courseDesc page
     * opens in a web view, with the parameters sent as a form body.
     */
    public static void openCourseRemark(Context context, Course1v1DetailBean data) {
        if (!data.isNaClass()) {
            PageRouterUtil.openRemarkListActivity(context, data.appointId, data.teaId, data.courseId, data.isSale);
            return;
        }

        String token = TokenStore.getToken(context);
        // TreeMap keeps its keys sorted, so the body lists them in key order, for example
        // appointId=…&isSale=n&talk_token=…&userId=….
        Map<String, String> params = new TreeMap<String, String>();
        params.put("talk_token", token);
        params.put("userId", AppState.userId);
        params.put("appointId", data.appointId);
        // An empty isSale is sent as "n".
        params.put("isSale", TextUtils.isEmpty(data.isSale) ? "n" : data.isSale);

        String url = WebViewUtils.buildUrl(context, HttpClientUtil.resolveUrl(ApiConfig.BASE_URL + "/User/courseDesc"));
        // The body is built after sign, so it reflects the map as left by signing.
        HttpClientUtil.sign(params);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> item : params.entrySet()) {
            sb.append(item.getKey());
            sb.append('=');
            sb.append(item.getValue());
            sb.append('&');
        }
        String paramsStr = sb.toString();
        // Removes the trailing '&' that the loop leaves after the last pair.
        paramsStr = paramsStr.substring(0, paramsStr.length() - 1);
        // getBytes uses the platform default charset.
        byte[] data1 = paramsStr.getBytes();
        H5Params h5Params = new H5Params();
        h5Params.url = url;
        h5Params.formData = data1;
        PageRouterUtil.openWebPage(context, h5Params);
    }

    /**
     * 解码地址后启动webView
     */
    public static void openDecodedWebPage(Context context, String urlStr) {
        // The encoded string is validated before decoding, and a decoding failure aborts without
        // opening anything.
        if (!URLUtil.isValidUrl(urlStr)) {
            return;
        }

        String url = null;
        try {
            url = URLDecoder.decode(urlStr, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        H5Params params = new H5Params();
        params.url = url;
        // Media may autoplay without a tap, and the page opens through the WebGames route with
        // orientation 0.
        params.mediaPlayRequiresUserGesture = false;
        params.routePath = "/coursedetail/WebGames";
        params.orientation = 0;
        PageRouterUtil.openWebPage(context, params);
    }

    /**
     * Request code under which the preview screen returns its result to the calling Activity.
     */
    public static final int REQUEST_CODE_YUXI = 20161;

    public static void openYuXi(Activity activity, Course1v1DetailBean data) {
        YuXiActivity.startActivity(activity, data.courseId, data.appointId, REQUEST_CODE_YUXI);
    }

    /**
     * Same as openExercisesDetailed, with preview switched off (0) and an empty previewUrl.
     */
    public static void openExercises(Context context, String appointId, String courseId, int taskType, String taskId, String zipUrl) {
        openExercisesDetailed(context, appointId, courseId, taskType, taskId, zipUrl, 0, "");
    }

    public static void openExercisesDetailed(Context context, String appointId, String courseId, int taskType, String taskId, String zipUrl, int h5PreviewSwitch, String previewUrl) {
        if (context == null) return;

        Intent i = new Intent(context, CourseExercisesActivity.class);
        i.putExtra("appointId", appointId);
        i.putExtra("courseId", courseId);
        i.putExtra("taskType", taskType);
        i.putExtra("taskId", taskId);
        i.putExtra("zipUrl", zipUrl);
        i.putExtra("h5PreviewSwitch", h5PreviewSwitch);
        i.putExtra("previewUrl", previewUrl);
        context.startActivity(i);
    }

    public static void openTeacherDetail(Activity activity, Course1v1DetailBean data) {
        // Lessons with lessonType 10 and teaType 1 never open a teacher page.
        if (data.lessonType == 10 && data.teaType == 1) return;

        String teaId = data.teaId;
        // An offline teacher shows the offline text as a toast, but only when that text is
        // non-empty; with empty text the method goes on to the id check.
        if (TextUtils.equals("off", data.mTeaStatus) && !TextUtils.isEmpty(data.mTeaOfflineText)) {
            PromptManager.showToast(data.mTeaOfflineText);
            return;
        }

        // The page opens only when teaId is non-empty and ParseUtils.parseIntOr(teaId, 0) is not
        // 0.
        if (!TextUtils.isEmpty(teaId) && ParseUtils.parseIntOr(teaId, 0) != 0) {
            PageRouterUtil.openTeacherDetail(teaId, 0, "LESSON_DETAIL");
        }
    }

    public static void openSelectCourseMethod(Context context, Course1v1DetailBean data) {
        Intent intent = new Intent(context, SelectCourseMethodActivity.class);
        // tag is 1 only for usePoint "buy", and isAcTea is true only when isAc is "y".
        intent.putExtra("tag", TextUtils.equals(data.usePoint, "buy") ? 1 : 0);
        intent.putExtra("appointId", data.appointId);
        intent.putExtra("isAcTea", TextUtils.equals("y", data.isAc));
        intent.putExtra("teachType", data.teachType);
        intent.putExtra("isSupportPhone", data.isPhone);
        intent.putExtra("appointType", data.usePoint);
        context.startActivity(intent);
    }

    public static void openCourseSelect(Context context, Course1v1DetailBean selectCourseBean) {
        if (context == null || selectCourseBean == null) return;

        // These globals are set before either route, so both routes see the current appointment.
        AppState.entrance = "courmanager";
        AppState.appointId = selectCourseBean.appointId;

        if (TextUtils.equals(selectCourseBean.usePoint, "free")) {
            // The free path sets no materialTopId, so any value from an earlier selection remains.
            AppState.materialType = "ty";
            AppState.materialSubId = selectCourseBean.courseSubId;
            AppState.materialCourseId = selectCourseBean.courseId;

            PageRouterUtil.openSelSecCActivity(context, "freeCourse", AppState.materialCourseId, selectCourseBean.material, selectCourseBean.teaId);
            return;
        }

        AppState.materialType = selectCourseBean.courseJcType;
        AppState.materialTopId = selectCourseBean.courseTopId;
        AppState.materialSubId = selectCourseBean.courseSubId;
        AppState.materialCourseId = selectCourseBean.courseId;
        // An appointType of 1 is passed as 1, and every other value as 0.
        PageRouterUtil.openSelJCTypeActivity(context,
                selectCourseBean.appointType == 1 ? 1 : 0,
                selectCourseBean.material,
                selectCourseBean.teaId,
                selectCourseBean.isLevelKTeacher, true);
    }

    public static void openWonderfulDetail(Context context, String appointId) {
        // An empty appointId opens nothing.
        if (TextUtils.isEmpty(appointId)) {
            return;
        }
        Intent intent = new Intent(context, WonderfulDetailActivity.class);
        intent.putExtra("key_appoint_id", appointId);
        context.startActivity(intent);
    }

    public static void openRecordItem(Context context, Course1v1DetailBean data, RecordItem item) {
        if (item == null || context == null) {
            return;
        }

        int status = item.status;
        // Status is checked first, so an item with status 0 or 3 shows its clickTip even when it
        // has an H5 URL or videos.
        if (status == 0 || status == 3) {
            PromptManager.showToast(item.clickTip);
            return;
        }

        // H5 playback skips the video-list check below.
        if (item.isUseH5Url) {
            openDecodedWebPage(context, item.h5CoursePlayback);
            return;
        }

        // Reached only for native playback, which needs at least one video URL.
        if (ListUtils.isNullOrEmpty(item.multiVideoUrl)) {
            PromptManager.showToast("网络数据异常");
            return;
        }

        openCourseRewind(context, data, item);
    }
}
