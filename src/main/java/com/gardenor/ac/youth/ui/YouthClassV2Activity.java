/*
 * Hosts a youth live class screen made of a title bar, a courseware area, teacher and student
 * video tiles, a bottom bar and a chat snack. The course comes from the launching bundle or from
 * the course view model. The resulting MultiClassInfo goes to handleEnterClass, which builds
 * ClassParams and has the class manager join the room. While in class, ClassEvents delivered on
 * the main thread attach or clear video surfaces and drive the speaking indicators, and the
 * presenter calls back through the YouthClassView methods to show stars, chat, teacher changes or
 * restarts. Most callbacks read mClassInfoBean, and mCC is released on logout, exit and destroy.
 */
package com.gardenor.ac.youth.ui;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardenor.ac.classlog.dialog.FeedbackDialog;
import com.gardenor.ac.classroom.event.ClassEvent;
import com.gardenor.ac.classroom.fragment.H5Fragment;
import com.gardenor.ac.classroom.sound.SoundPoolManager;
import com.gardenor.ac.helper.LayoutSizeHelper;
import com.gardenor.ac.multiclass.bean.MultiClassInfo;
import com.gardenor.ac.openclass.callback.ClassLayerCallback;
import com.gardenor.ac.openclass.mgr.ClassManager;
import com.gardenor.ac.openclass.mgr.ClassView;
import com.gardenor.ac.openclass.mgr.RealClassMgr;
import com.gardenor.ac.openclass.mgr.config.ClassParams;
import com.gardenor.ac.openclass.mgr.config.builder.ClassParamsBuilder;
import com.gardenor.ac.openclass.ui.BaseClassActivity;
import com.gardenor.ac.youth.contract.YouthClassView;
import com.gardenor.ac.youth.msg.YouthClassMsgView;
import com.gardenor.ac.youth.presenter.YouthClassPresenter;
import com.gardenor.ac.youth.substitute.data.SubstituteTeaInfoBean;
import com.gardenor.ac.youth.view.SnackView;
import com.gardenor.ac.youth.view.YouthBottomBarView;
import com.gardenor.ac.youth.view.YouthClassVideoView;
import com.gardenor.ac.youth.view.YouthStarAnimView;
import com.gardenor.ac.youth.view.YouthTitleBarView;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.core.classtype.ClassTypeHelper;
import app.classroom.AppState;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.core.util.NetUtil;
import com.gardenor.basiclib.core.util.ParseUtil;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.manager.ActivityHelper;
import com.gardenor.basiclib.network.json.JsonUtil;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.kid.biz.coursedetail.ui.CourseDetailActivity;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class YouthClassV2Activity extends BaseClassActivity implements View.OnClickListener,
        YouthClassView, WeakHandler.HandlerCallback {
    @BindView(R.id.root)
    ViewGroup mRootView;

    @BindView(R.id.youth_class_title_bar)
    YouthTitleBarView mTitleBar;
    @BindView(R.id.h5_area)
    ViewGroup mH5Area;
    @BindView(R.id.video_area)
    ViewGroup mVideoArea;
    @BindView(R.id.tea_video_view)
    YouthClassVideoView mVideoTeaArea;
    @BindView(R.id.stu_video_view)
    YouthClassVideoView mVideoStuArea;
    @BindView(R.id.bottom_bar)
    YouthBottomBarView mBottomBar;
    @BindView(R.id.view_msg_snack)
    SnackView mSnackView;

    private YouthClassMsgView mOpenClassMsgView;

    /**
     * Class manager bound to this activity; every join, video send and release goes through it,
     * and getClassMgr hands out this same instance.
     */
    private final ClassManager mCC = new RealClassMgr(this);

    /**
     * Handler with this activity as its callback; here it only delays re-entry after a course
     * reload, and handleMsg ignores any message it receives.
     */
    private final WeakHandler mUIHandler = new WeakHandler(this);

    /**
     * Speaking state of each tile; onSdkEvent calls setVoiceActive only when a flag flips, so
     * repeated volume events on the same side of the threshold do not redraw.
     */
    private boolean mTeaSpeaking = false;
    private boolean mStuSpeaking = false;

    private LayoutSizeHelper mUIHelper;

    private SoundPoolManager mSoundPoolMgr;
    private YouthStarAnimView mYouthStarAnimView;
    /**
     * Room and participant details of the current lesson; null until a course bean is parsed, and
     * refreshCourseInfo, restartClass and the remote-join event skip their work while it is null.
     */
    private MultiClassInfo mClassInfoBean;
    private YouthClassPresenter mClassPresenter;


    @Override
    public void initParam(Bundle bundle) {
        // Without a bundle no observers are registered and nothing is loaded.
        if (bundle == null) {
            return;
        }
        // Fires when the view model delivers course detail, such as after refreshCourseInfo or
        // restartClass call loadCourseInfo; a null bean shows a failure toast and keeps the
        // previous class info.
        mCrvm.courseDetailData.observe(this, course1v1DetailBean -> {
            if (course1v1DetailBean == null) {
                PromptManager.showToast("获取教材信息失败,请稍后再试");
                LogUtil.log("获取教材失败");
                return;
            }
            // appointId is copied into roomId before conversion because handleEnterClass parses
            // roomId as the room to join.
            course1v1DetailBean.roomId = course1v1DetailBean.appointId;
            mClassInfoBean = MultiClassInfo.from(course1v1DetailBean);
            // Re-entry waits one second, then rebuilds the courseware fragment and joins again
            // with the new info.
            mUIHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initH5Fragment();

                    AppState.inClass = true;
                    handleEnterClass(ClassTypeHelper.ClassTypeMapper.toRoomType(mClassInfoBean.lessonType), mClassInfoBean);
                }
            }, 1000L);
        });
        // Initial star counts: the presenter keeps the current count so star progress can be
        // computed later, and the title bar shows both the total and the current count.
        mCrvm.starData.observe(this, courseReportData -> {
            if (courseReportData == null) {
                return;
            }
            LogUtil.log("进入教室获取的星星数 ： " + courseReportData.toString());
            int currentStar = courseReportData.currentStar;
            mClassPresenter.setCurrentStar(currentStar);
            mTitleBar.setTotalStar(courseReportData.totalStar);
            mTitleBar.setCurrentStar(currentStar);
        });

        // The bundle carries the lesson as JSON under "data" and its type under "key_lesson_type",
        // which defaults to 1 when absent.
        ClassInfoItem classInfoItem = JsonUtil.fromJson(bundle.getString("data"), ClassInfoItem.class);
        int classType = bundle.getInt("key_lesson_type", 1);
        int roomType = ClassTypeHelper.ClassTypeMapper.toRoomType(classType);

        Course1v1DetailBean bean;
        // Only type 1 with a parsed item enters directly here; classAllInfo holds a nested JSON
        // course bean, and if it fails to parse the method returns without entering.
        if (classType == 1 && classInfoItem != null) {
            // 添加room id
            bean = JsonUtil.fromJson(classInfoItem.classAllInfo, Course1v1DetailBean.class);
            if (bean == null) {
                return;
            }
            bean.roomId = bean.appointId;
            mClassInfoBean = MultiClassInfo.from(bean);
            // Unlike the delayed path in the observer, this path joins the room before the
            // courseware fragment is attached.
            handleEnterClass(roomType, mClassInfoBean);

            initH5Fragment();
        }


    }

    @Override
    public void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this);

        // Creates the size helper, whose onSizeReady applies exact sizes to the layout.
        setViewSize();

        mSoundPoolMgr = new SoundPoolManager();

        mVideoTeaArea.setLoadingText(R.drawable.icon_youth_no_teacher, "老师还未进入教室");
        mVideoStuArea.setLoading("加载中...");

        // The presenter takes this activity as its view; the star observer and the star animation
        // listener read from it.
        mClassPresenter = new YouthClassPresenter(this);
        mClassPresenter.attachView(this);

        // Action 3 goes through onBackPressed, so an open chat panel is closed instead of leaving;
        // action 9 opens feedback only when a network is connected and logs the click to
        // analytics.
        mTitleBar.setCallback(new ClassLayerCallback() {
            @Override
            public void call(int ac) {
                // 3: exit, 9: feedback
                if (ac == 3) {
                    onBackPressed();
                } else if (ac == 9) {
                    if (!NetUtil.isConnected(getApplicationContext())) {
                        PromptManager.showToast(getApplicationContext(), R.string.error_net);
                        return;
                    }
                    FeedbackDialog dialog = new FeedbackDialog(YouthClassV2Activity.this);
                    dialog.show();

                    MobclickAgent.onEvent(getApplicationContext(), "classfeedback",
                            "入口点击量");
                }
            }
        });

        mBottomBar.setCallback(new ClassLayerCallback() {
            @Override
            public void call(int ac) {
                // 10: open chat
                if (ac == 10) {
                    openChatView();
                }
            }
        });

        // Closing the student tile shows a tap prompt and stops sending local video; the
        // teacher-click callback starts sending again.
        mVideoStuArea.setCallback(new YouthClassVideoView.YouthClassVideoCallback() {
            @Override
            public void onCloseClick() {
                super.onCloseClick();
                mVideoStuArea.setLoading("点击开启视频");

                mCC.stopVideoSend();
            }

            @Override
            public void onTeacherClick() {
                super.onTeacherClick();
                mCC.startVideoSend();
            }
        });
    }

    /**
     * The chat panel is created once and reused on later opens.
     */
    private void openChatView() {
        if (mOpenClassMsgView == null) {
            mOpenClassMsgView = new YouthClassMsgView(this, true);
        }
        mOpenClassMsgView.show(mRootView);
    }

    /**
     * Returns true only when it closed a visible chat panel, which lets onBackPressed consume the
     * press.
     */
    private boolean dismissChatView() {
        if (mOpenClassMsgView != null && mOpenClassMsgView.isShowing()) {
            mOpenClassMsgView.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        if (dismissChatView()) {
            return;
        }
        super.onBackPressed();
    }

    private void setViewSize() {
        if (mUIHelper == null) {
            // onSizeReady sets side padding only when it is positive, gives exact sizes to the
            // courseware area, video column, both tiles and both bars, then requests one layout
            // pass so the new sizes take effect.
            mUIHelper = new LayoutSizeHelper(this) {
                @Override
                public void onSizeReady() {
                    int padding = getHorizontalPadding();
                    if (padding > 0) {
                        mRootView.setPadding(padding, 0, padding, 0);
                    }

                    // H5 video 容器高宽有精确调整
                    mH5Area.getLayoutParams().width = getH5Width();
                    mH5Area.getLayoutParams().height = getH5Height();

                    // 视频流容器高宽有精确调整
                    mVideoArea.getLayoutParams().width = getVideoAreaWidth();
                    // The teacher tile also gets a top margin, so its params are cast to
                    // MarginLayoutParams, which its parent must supply.
                    ViewGroup.MarginLayoutParams params =
                            (ViewGroup.MarginLayoutParams) mVideoTeaArea.getLayoutParams();
                    params.height = getVideoHeight();
                    params.topMargin = getVideoTopMargin();

                    mVideoStuArea.getLayoutParams().height = getVideoHeight();

                    // 容器
                    mTitleBar.getLayoutParams().height = getTitleBarHeight();
                    mBottomBar.getLayoutParams().height = getBottomBarHeight();

                    mRootView.requestLayout();
                }
            };
        }
    }

    private void initH5Fragment() {
        // Reuses a surviving fragment tagged "h5-fragment" or creates one, always pushes the
        // current class info, and replaces the h5 area's content, so repeated calls leave a single
        // fragment.
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag("h5-fragment");
        H5Fragment h5Fragment;
        if (fragment != null) {
            h5Fragment = (H5Fragment) fragment;
        } else {
            h5Fragment = new H5Fragment();
        }
        h5Fragment.setClassInfo(mClassInfoBean);
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.h5_area, h5Fragment, "h5-fragment").commit();
    }

    private void initStarAnimView() {
        // The star overlay is created and attached to the root once; each finished animation
        // refreshes the title bar progress from the presenter.
        if (mYouthStarAnimView == null) {
            mYouthStarAnimView = new YouthStarAnimView(this);
            mYouthStarAnimView.setStarAnimListener(new YouthStarAnimView.StarAnimListener() {
                @Override
                public void onAnimComplete() {
                    mTitleBar.setProgress(mClassPresenter.getStarProgress());
                }
            });
            mYouthStarAnimView.attachTo(mRootView);
        }
    }

    @Override
    public void handleEnterClass(int type, Object data) {
        super.handleEnterClass(type, data);
        // Only room type 0 builds parameters and joins; other types get just the base handling.
        if (type == 0) {
            MultiClassInfo bean = (MultiClassInfo) data;

            boolean isOnline = bean.isOnline();
            // A roomId that cannot be parsed falls back to 0.
            long roomId = ParseUtil.parseLong(bean.roomId, 0L);

            ClassParams classParams = new ClassParamsBuilder()
                    .setRoomId(roomId)
                    .setSubRoomId(0L)
                    .setOnline(isOnline)
                    .setVideoEnabled(true)
                    .setUserId(String.valueOf(bean.userId))
                    .setTeacherId(bean.teacherId)
                    .setChannelName(bean.channelName)
                    .setToken(bean.token)
                    .build();

            // init params.
            mCC.setClassConf(classParams);
            // Class type and youth mode are stored on the shared class state before entering;
            // restartClass reads the youth flag back from it.
            mCC.getClassState().setClassType(2);
            mCC.getClassState().setYouthMode(true);

            mVideoTeaArea.setName(bean.teacherName);
            mVideoStuArea.setName(bean.studentName);

            // Reports the "ain" action with room id and start time before joining; onDestroy
            // reports "aout" for the id held in AppState.
            mCrvm.reportClassAction(String.valueOf(classParams.getRoomId()), "ain", classParams.getStartTime());
            // join the classroom.
            mCC.enterClassroom();
        }
    }

    @Override
    public ClassManager getClassMgr() {
        return mCC;
    }

    @Override
    public void handleLogOutClass(int type, Object data) {
        // Logout only releases the class manager and keeps the activity open, while onExitClass
        // also finishes it.
        mCC.releaseClass();
    }

    @Override
    protected void onExitClass() {
        super.onExitClass();
        mCC.releaseClass();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Tear-down releases the class manager, sound pool and activity tracking, reports leaving,
        // and posts a ClassEvent for other subscribers.
        super.onDestroy();
        mCC.releaseClass();
        mSoundPoolMgr.release();
        ActivityHelper.release(this);

        mCrvm.reportClassAction(String.valueOf(AppState.getRid()), "aout", 0L);
        EventBus.getDefault().post(new ClassEvent(2018));
    }

    @Override
    public void refreshCourseInfo() {
        // The toast lasts ten seconds; the reload result arrives through the courseDetailData
        // observer, which re-enters the class.
        showToastTips("正在更换教材", 10000, 1);
        if (mCrvm != null && mClassInfoBean != null) {
            // Needs mClassInfoBean to be set already, so the reload is skipped without it.
            mCrvm.loadCourseInfo(AppState.appointId, mClassInfoBean.courseId);
        }
    }

    @Override
    public void updateTeaInfo(SubstituteTeaInfoBean bean) {
        if (bean != null) {
            mVideoTeaArea.setName(bean.teaNickName);
        }
    }

    @Override
    public void restartClass(boolean isForceExitOfflineClass) {
        // A forced exit posts a ClassEvent carrying the youth flag for the course detail screen
        // and then leaves; otherwise the class is released and the course reloaded, and the
        // observer rejoins one second after the data arrives.
        if (isForceExitOfflineClass) {
            CourseDetailActivity.postCourseDetail(
                    new ClassEvent(2017,
                            mCC.getClassState().isYouthMode()));
            onExitClass();
        } else {
            showToastTips("正在重启教室", 10000, 1);
            mCC.releaseClass();
            if (mClassInfoBean != null) {
                mCrvm.loadCourseInfo(AppState.appointId, mClassInfoBean.courseId);
            }
        }
    }

    @Override
    public void exitClass() {
        onExitClass();
    }

    @Override
    public void onTeacherIn(boolean isTry) {
        // A try join shows loading on the teacher tile; otherwise the teacher is treated as absent
        // and both the speaking flag and the indicator are reset.
        if (isTry) {
            mVideoTeaArea.setLoading("加载中...");
        } else {
            mTeaSpeaking = false;
            mVideoTeaArea.setLoading("老师还未进入教室");
            mVideoTeaArea.setVoiceActive(0);
        }
    }

    @Override
    public ViewGroup getMaterialView() {
        return mH5Area;
    }

    /**
     * A role equal to the local user id selects the student tile, and any other role selects the
     * teacher tile; the detached loading layout is returned, and endWall reattaches it on the same
     * tile.
     */
    @Override
    public View startWall(final String role) {
        if (TextUtils.equals(role, AppState.userId)) {
            return mVideoStuArea.detachLoadingLayout();
        } else {
            return mVideoTeaArea.detachLoadingLayout();
        }
    }

    @Override
    public void endWall(String role) {
        if (TextUtils.equals(role, AppState.userId)) {
            mVideoStuArea.attachLoadingLayout();
        } else {
            mVideoTeaArea.attachLoadingLayout();
        }
    }

    /**
     * Large video always uses the teacher tile, whatever role is passed.
     */
    @Override
    public View startLargeVideo(String role) {
        return mVideoTeaArea.detachLoadingLayout();
    }

    @Override
    public void endLargeVideo(String role) {
        mVideoTeaArea.attachLoadingLayout();
    }

    /**
     * Flies count stars to the title bar progress view, plays the star sound, and reports the
     * count for this appointment.
     */
    @Override
    public void playStarAnim(final int count) {
        initStarAnimView();
        mYouthStarAnimView.showStars(mTitleBar.getStarProgressView(), count, false);

        mSoundPoolMgr.playStar();

        mCrvm.reportStar(AppState.appointId, count);
    }

    @Override
    public void playDing() {
        mSoundPoolMgr.playDing();
    }

    @Override
    public void newChatArrived(String content) {
        // Empty or null text is ignored; otherwise it shows in the snack for 5000 ms, and tapping
        // the snack opens the chat.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        mSnackView.setText(content);
        mSnackView.show(5000);
    }

    @Override
    protected void onNetConnectBreak(long seconds) {
        // After a network break the manager is told the connection dropped, both surfaces are
        // cleared, and the teacher tile returns to the absent state with its indicator off.
        super.onNetConnectBreak(seconds);
        mCC.onConnectionLost();
        mVideoTeaArea.clearSurfaceView(null);
        mVideoTeaArea.setLoading("老师还未进入教室");
        mTeaSpeaking = false;
        mVideoTeaArea.setVoiceActive(0);
        mVideoStuArea.clearSurfaceView(null);
    }


    /*
        Event handler
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSdkEvent(ClassEvent event) {
        Log.e("YouthClassV2Activity", "onSdkEvent, cmd" + event.cmd);
        // Event data is cast according to the command: surface events carry a SurfaceView and
        // volume events an Integer.
        switch (event.cmd) {
            // remote surface view added
            case 10005:
                SurfaceView svView = (SurfaceView) event.data;
                mVideoTeaArea.setSurfaceView(svView);
                break;
            // remote surface view removed
            case 10006:
                SurfaceView svViewRemove = (SurfaceView) event.data;
                mVideoTeaArea.clearSurfaceView(svViewRemove);
                break;
            // voice volume
            case 10004:
                int voice = (Integer) event.data;
                int scaleVoice;
                // Volume is scaled by ten and compared with 5, so any raw value of 1 or more
                // counts as speaking; raw 0 gives 0 and turns the indicator off, while raw 3 gives
                // 30 and turns it on.
                scaleVoice = voice * 10;

                // A uid that matches the local user drives the student tile; any other uid drives
                // the teacher tile.
                boolean isStudent = TextUtils.equals(AppState.userId, event.uid);
                if (isStudent) {
                    if (scaleVoice < 5) {
                        if (mStuSpeaking) {
                            mStuSpeaking = false;
                            mVideoStuArea.setVoiceActive(0);
                        }
                    } else {
                        if (!mStuSpeaking) {
                            mStuSpeaking = true;
                            mVideoStuArea.setVoiceActive(scaleVoice);
                        }
                    }
                } else {
                    if (scaleVoice < 5) {
                        // 如果收到的是老师，并且录音不在播放过程中，才能关闭声音图标
                        if (mTeaSpeaking && !mCC.getClassState().isRecordPlaying()) {
                            mTeaSpeaking = false;
                            mVideoTeaArea.setVoiceActive(0);
                        }
                    } else {
                        if (!mTeaSpeaking) {
                            mTeaSpeaking = true;
                            mVideoTeaArea.setVoiceActive(scaleVoice);
                        }
                    }
                }
                break;
            // remote user joined
            case 20004:
                // Without class info there is no room id, so the join is not reported.
                if (mClassInfoBean == null) {
                    return;
                }
                mCrvm.reportTeacherJoin(mClassInfoBean.roomId, AppState.userName);
                break;
            // local surface view added
            case 1008:
                SurfaceView svStuView = (SurfaceView) event.data;
                // The local preview is drawn as a media overlay so it sits above the other video
                // surface.
                svStuView.setZOrderMediaOverlay(true);
                mVideoStuArea.setSurfaceView(svStuView);
                break;
            // local surface view removed
            case 10009:
                SurfaceView svStuViewRemove = (SurfaceView) event.data;
                mVideoStuArea.clearSurfaceView(svStuViewRemove);
                break;
            default:
                break;
        }
    }

    @Override
    @OnClick(R.id.view_msg_snack)
    public void onClick(View v) {
        // Only the snack view routes clicks to this listener.
        if (v.getId() == R.id.view_msg_snack) {
            openChatView();
        }
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public boolean needNetState() {
        return true;
    }

    @Override
    public void handleMsg(Message msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_youth_class_v2;
    }

    @Override
    public ClassView getClassRoom() {
        return this;
    }
}
