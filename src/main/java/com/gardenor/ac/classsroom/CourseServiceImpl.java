/*
 * Fulfils the course service interface, registered under an ARouter path, mostly by passing
 * arguments unchanged to a navigator, launcher, dialog or helper. The guide methods share two
 * pieces of state: a current step number in GuideManager, and the guide flags plus the windows and
 * views to draw over, reached through GuideManager2.getInstance(). Steps are set on GuideManager
 * (3 by guideStepMark, 6 by appoitGuideDone). They are forced onto the screen through
 * GuideManager2 (2 or 4 by handleGuide, 5 by showPreviewAppointGuide, 7 by
 * handleAppointSuccessGuide).
 */
package com.gardenor.ac.classsroom;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;

import app.launcher.ClassLauncher;
import app.launcher2.MiniProgramLauncher;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.appstub.course.ICourseService;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.basiclib.bean.UserSampleRep;
import com.gardenor.course.dao.UserSampleDao;
import com.gardenor.course.guide.GuideApi;
import com.gardenor.course.guide.GuideManager;
import com.gardenor.course.guide.GuideManager2;
import com.gardenor.course.hongbao.HongBaoHelper;
import com.gardenor.course.view.PlanBookDialog;
import com.gardenor.coursedetail.util.CourseNavigator;
import com.gardenor.main.util.CourseDetailNavigator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

@Route(path = "/course/CourseService", name = "课程服务")
public class CourseServiceImpl implements ICourseService {

    @Override
    public void init(Context context) {

    }

    @Override
    public void appoitGuideDone() {
        // This acts only when the guide is on step 5, so repeated or out-of-order calls change
        // nothing. The step is set to 6 before the StepEvent is posted, so subscribers that read
        // the step see 6. The server guide flag is cleared before GuideApi.confirmGuide is called.
        if (GuideManager.getCurGuideStep() == 5) {
            GuideManager.setCurGuideStep(6);
            GuideManager2.getInstance().setServerGuideShow(false);
            EventBus.getDefault().post(new GuideManager.StepEvent());
            GuideApi.confirmGuide();
        }
    }

    @Override
    public void setCurGuideStep(int val) {
        GuideManager.setCurGuideStep(val);
    }

    /**
     * Reports the server-side guide flag held by GuideManager2, which appoitGuideDone clears.
     */
    @Override
    public boolean shouldGuide() {
        return GuideManager2.getInstance().isServerGuideShow();
    }

    @Override
    public UserSampleRep getUserInfoSample(String userId) throws JSONException {
        return UserSampleDao.getUserSample(userId);
    }

    @Override
    public int getCurGuideStep() {
        return GuideManager.getCurGuideStep();
    }

    @Override
    public void guideStepMark() {
        // Moves the step to 3 only while GuideManager2 reports the choose-guide-or-time state;
        // otherwise the step is left as it is.
        if (GuideManager2.getInstance().isChooseGuideOrTimeState()) {
            GuideManager.setCurGuideStep(3);
        }
    }

    @Override
    public void handleAppointSuccessGuide(Window window) {
        // A null window returns early, and outside the reward state nothing is shown either.
        if (window == null) {
            return;
        }
        if (GuideManager2.getInstance().isRewardState()) {
            GuideManager2.getInstance().setOpenBoxWindow(window)
                    .forceShowStep(7);
        }
    }

    @Override
    public void showPreviewAppointGuide(Window window, int paddingBottom, View showView) {
        if (window == null || showView == null) {
            return;
        }
        // forceShowStep is called last, after the window, padding and anchor view it may draw
        // against have been set on GuideManager2.
        GuideManager2.getInstance().setEnsureAppointWindow(window)
                .setPaddingBottom(paddingBottom)
                .setShowView(showView)
                .forceShowStep(5);
    }

    @Override
    public void handleGuide(Window window, View view) {
        if (window == null) {
            return;
        }
        // In the welcome-or-choose state, step 2 is shown over the given view, and a null view
        // skips it silently. In any other state, step 4 is shown and the view is not used.
        if (GuideManager2.getInstance().isWelcomeOrChooseState()) {
            if (view != null) {
                GuideManager2.getInstance().setChooseTimeWindow(window)
                        .setShowView(view)
                        .forceShowStep(2);
            }
        } else {
            GuideManager2.getInstance().setChooseGuideWindow(window)
                    .forceShowStep(4);
        }
    }

    @Override
    public void releaseEnsureGuide() {
        // Dismisses the confirm-appointment guide whose window showPreviewAppointGuide set.
        GuideManager2.getInstance().dismissEnsureAppoint();
    }

    @Override
    public void showPlanBookDialog(Context context, String title, String content, String goText, String backText, IPlanBookCallBack callBack) {
        PlanBookDialog.showDialog(context, title, content, goText, backText, callBack);
    }

    @Override
    public void startOpenClass(Context cxt, String classId) {
        ClassLauncher.startOpenClass(cxt, classId);
    }

    @Override
    public void startOpenClass(Context cxt, String classId, String from) {
        ClassLauncher.startOpenClassFrom(cxt, classId, from);
    }

    @Override
    public void openNewCourseExercisesBeforeClass(Context context, String appointId, String directory, String courseId,
                                                  String jsonData, int h5preSwitch, String preUrl) {
        CourseNavigator.openExercisesDetailed(context, appointId, directory, 1, courseId, jsonData, h5preSwitch, preUrl);
    }

    @Override
    public void openNewCourseExercisesAfterClass(Context context, String appointId, String directory, String courseId, String jsonData) {
        // This is the same navigator call as the before-class variant, but it passes 2 instead of
        // 1, fixes the preview switch at 0 and uses an empty preview URL.
        CourseNavigator.openExercisesDetailed(context, appointId, directory, 2, courseId, jsonData, 0, "");
    }

    @Override
    public void openSmallCourseDetail(Context context, String appointId, int courseType, String courseId, int courseStatus) {
        CourseDetailNavigator.openCourseDetailWithCourseTag(context, appointId, courseType, courseId, courseStatus);
    }

    @Override
    public void openBigCourseDetail(Context context, String appointId, int classTimes, int vc, int courseStatus) {
        CourseDetailNavigator.openCourseDetailWithVc(context, appointId, classTimes, vc, courseStatus);
    }

    @Override
    public void openUrCourseDetail(Context context, String appointId, int classTimes, String directoryName, int courseStatus) {
        CourseDetailNavigator.openCourseDetailWithState(context, appointId, classTimes, directoryName, courseStatus);
    }

    @Override
    public void openMultiCourseDetail(Context context, String appointId, int classTimes) {
        CourseDetailNavigator.openCourseDetailByLesson(context, appointId, classTimes);
    }

    @Override
    public void openFeatureCourseDetail(Context context, String appointId, String roomId) {
        CourseDetailNavigator.openCourseDetailByRoom(context, appointId, roomId);
    }

    @Override
    public void openBannerDetail(Context context, AdExtendBean adExtendBean) {
        MiniProgramLauncher.openAd(context, adExtendBean);
    }

    @Override
    public void getOpenClassRedPacket(Activity activity, String value, String appointId, String from) {
        if (activity == null) {
            return;
        }
        // A null activity returns early; otherwise a new HongBaoHelper is created for each call.
        new HongBaoHelper(activity).receiveHongBao(value, appointId, from);
    }

    @Override
    public void openCourseReview(Context context, Course1v1DetailBean classDetailBean) {
        CourseNavigator.openCourseReview(context, classDetailBean);
    }

    @Override
    public void openTMKWeChatGuideDialog(Activity activity) {
        CourseDetailNavigator.showTmkWeChatGuide(activity);
    }
}
