/*
 * Declares an ARouter provider through which other modules reach course features. It covers a
 * guide flow whose current step can be read, set and marked, guide overlays drawn on a Window, and
 * a plan-book dialog that reports its outcome through IPlanBookCallBack. It also opens open
 * classes, exercises before and after class, the several kinds of course detail page, banners, red
 * packets, reviews and a WeChat guide dialog.
 */
package com.gardenor.appstub.course;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.basiclib.bean.UserSampleRep;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;

import org.json.JSONException;

/**
 * Service reached through ARouter by PageRouterUtil.getCourseService().
 */
public interface ICourseService extends IProvider {
    void appoitGuideDone();

    void setCurGuideStep(int val);

    boolean shouldGuide();

    /**
     * Fetches a sample of a user's info by id, and any JSONException from parsing reaches the
     * caller.
     */
    UserSampleRep getUserInfoSample(String userId) throws JSONException;

    int getCurGuideStep();

    void guideStepMark();

    void handleAppointSuccessGuide(Window window);

    void showPreviewAppointGuide(Window window, int paddingBottom, View showView);

    void handleGuide(Window window, View view);

    void releaseEnsureGuide();

    void showPlanBookDialog(Context context, String title, String content, String goText, String backText, IPlanBookCallBack callBack);

    void startOpenClass(Context cxt, String classId);

    /**
     * Overload of the two-argument form that also passes where the open class was started from.
     */
    void startOpenClass(Context cxt, String classId, String from);

    /**
     * Unlike the after-class form, the before-class opener also takes an H5 switch and a preview
     * URL.
     */
    void openNewCourseExercisesBeforeClass(Context context, String appointId, String directory, String courseId,
                                           String jsonData, int h5preSwitch, String preUrl);

    void openNewCourseExercisesAfterClass(Context context, String appointId, String directory, String courseId, String jsonData);

    void openSmallCourseDetail(Context context, String appointId, int courseType, String courseId, int courseStatus);

    void openBigCourseDetail(Context context, String appointId, int classTimes, int vc, int courseStatus);

    void openUrCourseDetail(Context context, String appointId, int classTimes, String directoryName, int courseStatus);

    void openMultiCourseDetail(Context context, String appointId, int classTimes);

    void openFeatureCourseDetail(Context context, String appointId, String roomId);

    void openBannerDetail(Context context, AdExtendBean adExtendBean);

    void getOpenClassRedPacket(Activity activity, String value, String appointId, String from);

    void openCourseReview(Context context, Course1v1DetailBean classDetailBean);

    void openTMKWeChatGuideDialog(Activity activity);

    /**
     * Receives the outcome of the dialog shown by showPlanBookDialog through confirm or cancel.
     */
    interface IPlanBookCallBack {
        void confirm();

        void cancel();
    }
}
