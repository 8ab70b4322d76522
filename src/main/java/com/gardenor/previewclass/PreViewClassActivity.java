/*
 * Drives a preview classroom screen: lesson JSON from the launch bundle becomes a CourseBean,
 * which enters a room and then requests class info. That info supplies a script URL; the
 * downloaded script is loaded into the shared ClassReplayManager, which dispatches each message
 * back to this activity. View-model LiveData observers chain these steps, and each failure in the
 * chain hides the loading view and shows the same error dialog. EventBus handlers on the main
 * thread attach video views, update star counts and the online count, and close the class.
 * mPreviewClassInfoBean and mClassInfo are the shared state that most handlers read, and those
 * handlers return early while the fields are null.
 */
package com.gardenor.previewclass;

import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.appstub.openclass.bean.ClassConf;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.baseclass.bean.PreviewClassInfoBean;
import com.gardenor.baseclass.mgr.ClassRoomController;
import com.gardenor.baseclass.mgr.SoundEffectPlayer;
import com.gardenor.baseclass.mgr.conf.ClassConfImpl;
import com.gardenor.baseclass.socket.material.SockMagicResponse;
import com.gardenor.baseclass.ui.base.BaseClassActivity;
import com.gardenor.baseclass.ui.h5.H5Fragment;
import com.gardenor.baseclass.view.YouthClassVideoView;
import com.gardenor.baseclass.view.YouthTitleBarView;
import com.gardenor.basiclib.acmesdk.blitz.core.BlitzUidUtils;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.TorriRaEvent;
import com.gardenor.basiclib.common.utils.AppExitUtil;
import com.gardenor.basiclib.common.utils.Logger;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.basiclib.talkcore.bean.Student;
import com.gardenor.previewclass.dialog.PreviewClassDialogs;
import com.gardenor.previewclass.mgr.PreviewClassManager;
import com.gardenor.previewclass.script.ClassReplayManager;
import com.gardenor.previewclass.view.CnPreViewLoadingView;
import com.gardenor.previewclass.view.CnPreviewStarView;
import com.gardenor.previewclass.view.PreViewClassMemberView;
import com.gardenor.previewclass.view.PreviewClassTimer;
import com.gardenor.previewclass.view.PreviewVideoView;
import com.gardenor.previewclass.view.TalkVideoView;
import com.gardenor.previewclass.view.logprint.LogPrintView;
import com.gardenor.previewclass.viewmodel.PreviewClassViewModel;

import app.classroom.AppState;
import app.h5.H5Hooks;
import app.h5.TitleBarCallback;
import app.screen.ScreenAdaptHelper;
import app.torrira.TorriRaMessage;
import appconstants.LessonType;
import event.H5Event;
import reportissue.ReportIssueResult;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mCrvm and the toast, dialog and view-model helpers used below are not declared here, so they
 * come from BaseClassActivity.
 */
public final class PreViewClassActivity extends BaseClassActivity {
    private PreviewClassViewModel mPcViewModel;
    /**
     * Created with this activity and returned by getClassMgr; it holds the ClassConf that
     * handleEnterClass builds and onDestroy reads back.
     */
    private PreviewClassManager mCC = new PreviewClassManager(this);
    /**
     * Set only by the class-info observer, and null until that request succeeds, so event handlers
     * check it before use.
     */
    private PreviewClassInfoBean mPreviewClassInfoBean;
    /**
     * The student whose star animation is playing; mStarAnimListener reads it when the animation
     * ends.
     */
    private Student mLastStarStudent;
    /**
     * Built from the launch bundle in initParam; loadData requests nothing while it is null.
     */
    private CourseBean mClassInfo;
    /**
     * Taken from SDK event 10005; until then, service event 20050 can only set the video flag.
     */
    private TalkVideoView mTeaVideoView;
    private CnPreViewLoadingView mCnPreViewLoadingView;
    private ViewGroup mContentView;
    private ScreenAdaptHelper mUIHelper;
    @BindView(R2.id.clazzp_root) ViewGroup mRootView;
    @BindView(R2.id.clazzp_layout_class_members) PreViewClassMemberView mLayoutClassMembers;
    @BindView(R2.id.clazzp_tv_student_num) TextView mTvStudentNum;
    @BindView(R2.id.clazzp_progress_timer) PreviewClassTimer mProgressTimer;
    @BindView(R2.id.clazzp_title_bar) YouthTitleBarView mTitleBar;
    @BindView(R2.id.clazzp_video_stu) PreviewVideoView mVideoStuArea;
    @BindView(R2.id.clazzp_video_tea) YouthClassVideoView mVideoTeaArea;
    @BindView(3292) ViewGroup mH5Area;
    @BindView(3838) ViewGroup mVideoArea;
    /**
     * Offset added to the question machine's student count; 20060 and 20061 move it by one, and it
     * never drops below zero.
     */
    private int mFakeNum = 0;

    // 动画播放回调
    private final CnPreviewStarView.StarAnimListener mStarAnimListener = new CnPreviewStarView.StarAnimListener() {
        @Override
        public void onEnd() {
            // The student is read at the end of the animation, so the last star event before the
            // end decides which view is refreshed.
            Student student = mLastStarStudent;
            if (student == null) return;
            // The current user's count goes to their own video tile; any other student is
            // refreshed in the member list.
            if (TextUtils.equals(student.userId, AppState.userId)) {
                mVideoStuArea.setStarCount(student.star);
            } else {
                mLayoutClassMembers.updateStudent(mLastStarStudent);
            }
        }
    };

    // 脚本加载器
    private final ClassReplayManager mScriptLoader = ClassReplayManager.getInstance();
    private final ClassReplayManager.EventListener mScriptCallback = new ClassReplayManager.EventListener() {
        @Override
        public void onEvent(TorriRaMessage talkMessage) {
            // Each message from the replay script dispatches itself against this activity; null
            // messages are dropped.
            if (talkMessage == null) return;
            talkMessage.dispatchMessage(PreViewClassActivity.this);
        }
    };

    /**
     * Created in initView; playStarAudio does nothing while it is still null.
     */
    private SoundEffectPlayer mSoundPoolMgr;

    @Override
    public ClassRoomController getClassMgr() {
        return mCC;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_class;
    }

    @Override
    public void handleEnterClass(int lessonType, Object bundle) {
        super.handleEnterClass(lessonType, bundle);

        // The cast assumes the caller passes a CourseBean, as initParam does.
        CourseBean courseBean = (CourseBean) bundle;

        // Teacher video follows the course's permission, while student video is always enabled in
        // the config.
        boolean canShowTeaVideo = courseBean.isAllowShowVideo();
        long appointId = courseBean.roomId;

        // 创建教室配置
        ClassConf classConf = new ClassConfImpl.ClassConfBuilder()
                .setAppointId(appointId)
                .setClassTypeId(lessonType)
                .setCanShowTeaVideo(canShowTeaVideo)
                .setCanShowStuVideo(true)
                .setTeacherId(String.valueOf(courseBean.teacherId))
                .setTeacherRole(courseBean.teaRole)
                .setCourseName(courseBean.courseName)
                .setTeacherAvatar(courseBean.teaAvatar)
                .setStuAvatar(courseBean.stuAvatar)
                .build();

        mCC.setClassConf(classConf);
        // The socket class id comes from the config and is sent as a string with "ain"; onDestroy
        // sends "aout" when the screen closes.
        long socketClassId = classConf.buildSocketClassId();

        mCrvm.enterRoom(String.valueOf(socketClassId), "ain", classConf.getClassTypeId());
    }

    @Override
    public void handleLogOutClass(int classTypeId, Object object) {
        mCC.showLoading();
    }

    @Override
    public void initParam(@Nullable Bundle bundle) {
        // Observers are registered before the bundle is parsed, so results from the requests that
        // follow reach them.
        mPcViewModel = createStateful(PreviewClassViewModel.class);
        // 问题数据
        mPcViewModel.memberLiveData.observe(this, new Observer<ReportIssueResult>() {
            @Override
            public void onChanged(ReportIssueResult result) {
                // A null result means the request failed; a one-second toast is shown and no
                // dialog opens.
                if (result == null) {
                    showToastTips("问题信息接口请求失败", 1000L);
                    return;
                }
                // 显示问题反馈弹框
                PreviewClassDialogs.showReportIssueDialog(getActivity(),
                        R.layout.selfdialog_reportissue_header, R.layout.selfdialog_reportissue_footer,
                        mPreviewClassInfoBean.questionBeans, result.issueDescription);
            }
        });
        // 教室详情
        mPcViewModel.classInfoLiveData.observe(this, new Observer<PreviewClassInfoBean>() {
            @Override
            public void onChanged(PreviewClassInfoBean preViewClassInfoBean) {
                if (preViewClassInfoBean == null) {
                    showErrorDialog();
                    Logger.error("成员接口请求失败");
                    return;
                }
                // Stored before any view update, so event handlers can use it from here on.
                mPreviewClassInfoBean = preViewClassInfoBean;
                mLayoutClassMembers.setStudents(preViewClassInfoBean.students);
                // For example, a studentSize of 12 shows "12人正在上课"; setOnlineNum later overwrites
                // this text.
                mTvStudentNum.setText(String.format(Locale.CHINA, "%d人正在上课", preViewClassInfoBean.studentSize));
                Student selfStudent = preViewClassInfoBean.mSelf;
                if (selfStudent != null) {
                    mVideoStuArea.setName(selfStudent.name);
                    mVideoStuArea.setStarCount(selfStudent.star);
                }

                // mClassInfo is non-null here because loadData requests class info only after it
                // is set.
                CourseBean courseBean = mClassInfo;
                courseBean.convertPreviewUserInfo(preViewClassInfoBean);
                // Order matters: user info goes into the course, timestamps are built from the
                // course, then the server time is copied back.
                preViewClassInfoBean.buildTimeStamp(courseBean);
                courseBean.serverTimeStamp = preViewClassInfoBean.serverTimeStamp;

                // A null or empty URL ends setup here with the error dialog, and no download
                // starts.
                if (TextUtils.isEmpty(preViewClassInfoBean.scriptUrl)) {
                    showErrorDialog();
                    Logger.error("脚本地址为空");
                    return;
                }
                mPcViewModel.downloadScript(preViewClassInfoBean.scriptUrl);
            }
        });
        // 脚本文件下载完成
        mPcViewModel.fileLiveData.observe(this, new Observer<File>() {
            @Override
            public void onChanged(File file) {
                if (file == null) {
                    showErrorDialog();
                    Logger.error("下载脚本失败");
                    return;
                }
                // The class-info observer set this field before it asked for the download.
                PreviewClassInfoBean classInfo = mPreviewClassInfoBean;
                // The script is loaded against the class start time and offset; the listener is
                // added whatever the load result is.
                boolean success = mScriptLoader.load(classInfo.startTimestamp, classInfo.offsetDuration, file);
                mScriptLoader.addListener(mScriptCallback);

                if (success) {
                    hidePageLoading();
                    CourseBean courseBean = mClassInfo;
                    // Real time is updated from the loader's enter time before user, course and
                    // URL parameters are set and the H5 page is built.
                    classInfo.updateRealTime(mScriptLoader.getEnterTime());
                    Student student = classInfo.mSelf;
                    if (student != null) {
                        mScriptLoader.setUserParams(student);
                        mScriptLoader.setUserAllParams(student);
                    }
                    mScriptLoader.setCourseParams(courseBean.controller, courseBean.h5Source, courseBean.textbookId);
                    // NO_WRAP encodes h5Source as one line with no trailing newline; getBytes uses
                    // the platform default charset.
                    mScriptLoader.setUrlParams(courseBean.h5PageCount,
                            Base64.encodeToString(courseBean.h5Source.getBytes(), Base64.NO_WRAP));
                    initH5Fragment(courseBean);

                    mCC.hideRemoteVideo();
                    // The teacher id and role are packed into one long and passed as a string.
                    long lastWheatUid = BlitzUidUtils.packUserInfo(courseBean.teacherId, courseBean.teaRole);
                    mCC.showError(String.valueOf(lastWheatUid));
                } else {
                    // 脚本解析错误，删除脚本文件
                    boolean deleteResult = file.delete();
                    showErrorDialog();
                    Logger.error("脚本解析失败,删除脚本=" + deleteResult);
                    showToastTips("脚本解析失败,请重新进入教室", 2000L);
                }
            }
        });

        // Without a bundle, mClassInfo stays null and loadData does nothing.
        if (bundle == null) return;
        ClassInfoItem classInfoItem = JsonUtils.fromJson(bundle.getString("data"), ClassInfoItem.class);
        // A missing key defaults to 29, the only type allowed past the check below; the lesson
        // type is mapped before that check.
        int classTypeId = bundle.getInt("key_lesson_type", 29);
        int lessonType = LessonType.LessonTypeMapper.mapLessonType(classTypeId);
        if (classTypeId != 29) return;

        if (classInfoItem != null) {
            Course1v1DetailBean courseBean = JsonUtils.fromJson(classInfoItem.classAllInfo, Course1v1DetailBean.class);
            // classAllInfo holds the course JSON; if it does not parse, the screen stays without a
            // class.
            if (courseBean == null) return;
            CourseBean classInfo = CourseBean.parseData(courseBean);
            mClassInfo = classInfo;
            mTitleBar.setTitle(classInfo.courseName);
            // mClassInfo is set before entering, so loadData can use it afterwards.
            handleEnterClass(lessonType, classInfo);
        }
    }

    @Override
    public void initView(@Nullable View view) {
        super.initView(view);

        // The cast assumes the layout root is a ViewGroup; the loading view and log overlay are
        // added to it.
        mContentView = (ViewGroup) view;
        // Binding must come before setViewSize and the callbacks, because both use the bound
        // views.
        ButterKnife.bind(this);
        setViewSize();
        mSoundPoolMgr = new SoundEffectPlayer();
        mVideoStuArea.setLoading("点击开启视频");
        mVideoStuArea.setCallback(new H5Hooks() {
            @Override
            public void onPageFinish() {
                super.onPageFinish();
                // 已授权摄像头时开启视频
                if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                    mCC.startLocalVideo();
                } else {
                    AppExitUtil.requestCameraPermission(getActivity());
                }
            }
        });
        mTitleBar.setCallback(new TitleBarCallback() {
            @Override
            public void onAction(int key) {
                // Key 3 opens the exit dialog; key 9 loads teachers, but only with network access
                // and after class info has arrived.
                if (key == 3) {
                    onBackPressed();
                } else if (key == 9) {
                    if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                        PromptManager.showToast(getApplicationContext(), R.string.error_net);
                        return;
                    }
                    if (mPreviewClassInfoBean == null) return;
                    mPcViewModel.loadTeachers();
                }
            }
        });

        // Debug builds only: a log overlay 320dp wide and full height is added to the root view.
        if (Logger.DEBUG) {
            if (view == null) return;
            LogPrintView logPrintView = new LogPrintView(this);
            int w = DensityUtils2.dp2px(320.0F), h = ViewGroup.LayoutParams.MATCH_PARENT;
            ((ViewGroup) view).addView(logPrintView, new ViewGroup.LayoutParams(w, h));
        }
    }

    @Override
    public void loadData() {
        super.loadData();

        CourseBean bean = mClassInfo;
        if (bean == null) return;
        // The loading view is hidden again when the script loads successfully, or by
        // showErrorDialog.
        showPageLoading();
        mPcViewModel.loadClassInfo(bean.appointId, bean.textbookId, bean.teacherId, bean.teacherType);
    }

    @Override
    public boolean needEventBus() {
        // Returns true, so the @Subscribe handlers below receive events.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Only key 3 in the exit dialog leaves the class; any other key keeps the screen open.
        PreviewClassDialogs.showExitClassDialog(getActivity(),
                R.layout.selfdialog_exitclass_header, R.layout.selfdialog_exitclass_footer, new TitleBarCallback() {
            @Override
            public void onAction(int key) {
                if (key == 3) {
                    onExitClass();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mCC.showLoading();
        // The loader is a shared singleton, so this activity's callback must be removed, and the
        // loader reset, before the screen goes away.
        mScriptLoader.removeListener(mScriptCallback);
        mScriptLoader.reset();

        // Falls back to 1 when no config exists, which happens when handleEnterClass never ran.
        long classTypeId = mCC.getClassConf() == null ? 1L : mCC.getClassConf().getClassTypeId();
        mCrvm.enterRoom(String.valueOf(AppState.getUserIdentityKey()), "aout", classTypeId);
    }

    @Override
    protected void onExitClass() {
        super.onExitClass();
        // The activity finishes first; the exit event is then reported only if a course was
        // loaded.
        finish();

        CourseBean courseBean = mClassInfo;
        if (courseBean == null) return;
        // The learning time is clamped at zero; a timer value of -5 is reported as "0".
        long learningTime = mProgressTimer.getCurrentTimeStamp();
        DataCollect.onClickEvent(getApplicationContext(), "CK_CTP_CLASSOUT",
                Pair.create("appoint_id", courseBean.appointId),
                Pair.create("learning_time", String.valueOf(Math.max(0L, learningTime))));
    }

    // H5 事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onH5Event(H5Event event) {
        // Command 30003 sets the progress timer's range from the loaded class times.
        if (event.cmd == 30003) {
            PreviewClassInfoBean classInfo = mPreviewClassInfoBean;
            if (classInfo == null) return;
            mProgressTimer.setClassTime(classInfo.startTimestamp,
                    classInfo.endTimestamp, classInfo.serverTimeStamp);
        }
    }

    // 接收SDK事件消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSdkEvent(TorriRaEvent event) {
        int cmd = event.cmd;
        switch (cmd) {
            // Commands 1008 and 10009 both attach the given SurfaceView to the student tile.
            case 1008:
                mVideoStuArea.attachSurface((SurfaceView) event.data);
                break;
            case 10009:
                mVideoStuArea.attachSurface((SurfaceView) event.data);
                break;
            case 20021:
            // Commands 20021 and 20090 toast the event text and close the screen, unless it is
            // already finishing.
            case 20090:
                String msg = String.valueOf(event.data);
                if (isFinishing()) return;
                PromptManager.showToast(msg);
                mCC.showLoading();
                finish();
                break;
            case 10005:
                // The teacher view is attached but kept hidden until service event 20050; playback
                // is set now only if video is already enabled.
                TalkVideoView teaView = (TalkVideoView) event.data;
                teaView.setTimer(mProgressTimer);
                mVideoTeaArea.setSurfaceView(teaView);

                PreviewClassInfoBean classInfo = mPreviewClassInfoBean;
                CourseBean courseBean = mClassInfo;
                if (classInfo == null || courseBean == null) return;
                teaView.setData(classInfo);
                teaView.setVisibility(View.GONE);
                mTeaVideoView = teaView;
                boolean isValidator = mCC.getQuestionMachine().isVideoEnabled();
                if (isValidator) {
                    long startTimestamp = classInfo.realStartTimestamp;
                    // The position is clamped to the real start: with start 1000 and server time
                    // 900 it is 1000, and with server time 1500 it is 1500.
                    teaView.updatePlayback(startTimestamp, Math.max(classInfo.serverTimeStamp, startTimestamp), classInfo.endTimestamp);
                }
                break;
            case 10006:
                // Command 10006 removes the teacher view and shows the evaluation dialog; key 3 in
                // that dialog leaves the class.
                TalkVideoView teaView1 = (TalkVideoView) event.data;
                mVideoTeaArea.removeSurfaceView(teaView1);
                PreviewClassDialogs.showEvaluateDialog(getActivity(), R.layout.selfdialog_evaluation_header,
                        R.layout.selfdialog_evaluation_footer, mClassInfo, new TitleBarCallback() {
                    @Override
                    public void onAction(int key) {
                        if (key == 3) {
                            onExitClass();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    // 接收SVC事件消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSvcEvent(TorriRaEvent event) {
        int cmd = event.cmd;
        switch (cmd) {
            case 20050: {
                // The flag is set before the null check, so a teacher view that arrives later with
                // 10005 still starts playback.
                mCC.getQuestionMachine().setVideoEnabled(true);
                View mTeaCoverView = mTeaVideoView;
                if (mTeaCoverView == null) return;

                mTeaVideoView.setVisibility(View.VISIBLE);

                PreviewClassInfoBean classInfo = mPreviewClassInfoBean;
                if (classInfo == null) return;
                TalkVideoView teaView = mTeaVideoView;
                long startTimestamp = classInfo.realStartTimestamp;
                teaView.updatePlayback(startTimestamp, Math.max(classInfo.serverTimeStamp, startTimestamp), classInfo.endTimestamp);
                break;
            }
            case 20051:
                mCC.getQuestionMachine().setVideoEnabled(false);
                break;
            case 20013: {
                SockMagicResponse.MagicResponseBean responseBean = (SockMagicResponse.MagicResponseBean) event.data;
                int type = responseBean.type;
                // Magic types 4 and -125 both go to handleStar; other types are ignored.
                if (type == 4) {
                    handleStar(responseBean);
                } else if (type == -125) {
                    handleStar(responseBean);
                }
                break;
            }
            case 20060:
                // For example, a count of 10 with offset 0 becomes 1 and shows "11人正在上课"; 20061 at
                // offset 0 keeps it at 0.
                setOnlineNum(mCC.getQuestionMachine().getStudentCount(), mFakeNum = Math.max(0, mFakeNum + 1));
                break;
            case 20061:
                setOnlineNum(mCC.getQuestionMachine().getStudentCount(), mFakeNum = Math.max(0, mFakeNum - 1));
                break;
            case 20022:
                // Command 20022 redraws the count without changing the offset.
                setOnlineNum(mCC.getQuestionMachine().getStudentCount(), mFakeNum);
                break;
            default:
                break;
        }
    }

    // 显示加载中的动画
    private void showPageLoading() {
        // Created once and reused for every later show.
        if (mCnPreViewLoadingView == null) {
            mCnPreViewLoadingView = new CnPreViewLoadingView(this);
        }
        mCnPreViewLoadingView.showInCenter(mContentView);
    }

    // 隐藏加载中的动画
    private void hidePageLoading() {
        if (mCnPreViewLoadingView != null) {
            mCnPreViewLoadingView.removeFromParent();
        }
    }

    /**
     * 添加H5碎片
     */
    private void initH5Fragment(CourseBean courseBean) {
        FragmentManager fragmentManager = getSupportFragmentManager();

        // The tagged fragment is reused, so a repeat call updates the course instead of creating a
        // second fragment.
        Fragment fragment = fragmentManager.findFragmentByTag("h5-fragment");
        H5Fragment h5Fragment;
        if (fragment != null) {
            h5Fragment = (H5Fragment) fragment;
        } else {
            h5Fragment = new H5Fragment();
        }
        h5Fragment.setH5ClassInfo(courseBean);

        // The replace is committed without waiting, so the fragment is attached after this method
        // returns.
        fragmentManager.beginTransaction().replace(R.id.h5_area, h5Fragment, "h5-fragment").commit();
    }

    private void showErrorDialog() {
        // The loading view is removed before the option dialog with code 90002 appears.
        hidePageLoading();

        Logger.error("教室初始化失败,请退出教室重试 dialog");
        showOptionDialog("教室初始化失败,请退出教室重试", "确定", "",
                90002);
    }

    private void setOnlineNum(int baseWeight, int animWeight) {
        mTvStudentNum.setText(String.format(Locale.CHINA, "%d人正在上课", baseWeight + animWeight));
    }

    // 收到星星时的动画展示
    private void showStudentStarView(Student student, int num) {
        // Only the current user gets the floating animation and sound; other students are
        // refreshed in handleStar.
        if (!TextUtils.equals(student.userId, AppState.userId)) return;
        mLastStarStudent = student;
        // 增加漂浮动画
        CnPreviewStarView starView = new CnPreviewStarView(this);
        starView.setStarAnimListener(mStarAnimListener);
        starView.setCount(num);
        // The animation starts at the student tile's star position on screen.
        Point pos = mVideoStuArea.getStarLocationOnScreen();
        starView.showIn(mRootView, pos);
        // 播放收星星音效
        playStarAudio();
    }

    // 播放收到星星的音效
    private void playStarAudio() {
        if (mSoundPoolMgr == null) {
            return;
        }
        mSoundPoolMgr.playStarReceive();
    }

    //  处理星星事件
    private void handleStar(SockMagicResponse.MagicResponseBean responseBean) {
        // The content JSON holds num, the stars per receiver, and a report_star flag; getIntValue
        // reads a missing key as 0.
        JSONObject jsonObject = JSON.parseObject(responseBean.content);
        int num = jsonObject.getIntValue("num");
        int reportStar = jsonObject.getIntValue("report_star");
        // With null or empty receiverIds there is nothing to update.
        int userCount = responseBean.receiverIds == null ? 0 : responseBean.receiverIds.length;
        if (userCount <= 0) return;

        PreviewClassInfoBean classInfo = mPreviewClassInfoBean;
        // mPreviewClassInfoBean is not null-checked here, so it must have arrived before a star
        // event.
        HashMap<String, Student> students = classInfo.students;
        Student self = classInfo.mSelf;
        if (self == null) return;
        // starType 为 1 时不处理星星数据
        if (responseBean.starType == 1) {
            return;
        } else if (responseBean.starType == 2) {
            for (int i = 0; i < userCount; i++) {
                String userId = String.valueOf(responseBean.receiverIds[i]);
                Student student = students.get(userId);
                if (student == null) continue;
                student.star += num;
                // 更新该学生的星星显示
                mLayoutClassMembers.updateStudent(student);
            }
            return;
        } else if (responseBean.starType == 0) {
            // Example: with receivers [self, other] and num 2, both totals rise by 2; self gets
            // the animation and other is redrawn in the list.
            for (int i = 0; i < userCount; i++) {
                String userId = String.valueOf(responseBean.receiverIds[i]);
                Student student = students.get(userId);
                if (student == null) continue;

                if (TextUtils.equals(userId, self.userId)) {
                    student.star += num;
                    // 增加漂浮动画
                    showStudentStarView(student, num);
                    // Only the current user's share is reported, and only when report_star is 1;
                    // the controller then gets the same number.
                    if (reportStar == 1) {
                        // 如果需要上报记录星星
                        uploadStar(num);
                        mCC.switchView(num);
                    }
                } else {
                    student.star += num;
                    // 更新该学生的星星显示
                    mLayoutClassMembers.updateStudent(student);
                }
            }
        }
    }

    // 上报星星
    private void uploadStar(int starStar) {
        CourseBean courseBean = mClassInfo;
        if (courseBean == null) return;
        // The star count is sent with the course's lesson id and type; nothing is sent without a
        // course.
        mPcViewModel.loadMaterial(courseBean.lessonId, courseBean.lessonType, starStar);
    }

    // 设置UIHelper
    private void setViewSize() {
        // Created once; its onScreenChanged callback resizes the bound views.
        if (mUIHelper == null) {
            mUIHelper = new ScreenAdaptHelper(this) {
                @Override
                public void onScreenChanged() {
                    // A positive inset is used as left and right padding on the root view.
                    int topPadding = getPolicyTop();
                    if (topPadding > 0) {
                        mRootView.setPadding(topPadding, 0, topPadding, 0);
                    }

                    // The H5 area gets the content height as its width and the content width as
                    // its height.
                    mH5Area.getLayoutParams().width = getContentHeight();
                    mH5Area.getLayoutParams().height = getContentWidth();
                    mVideoArea.getLayoutParams().width = getVideoWidth();
                    mVideoArea.getLayoutParams().width = getVideoWidth();
                    mVideoTeaArea.getLayoutParams().height = getVideoHeight();
                    mTitleBar.getLayoutParams().height = DensityUtils2.dp2px(40.0F);
                    mProgressTimer.getLayoutParams().height = DensityUtils2.dp2px(40.0F);
                    // The layout is requested after all size changes, so they apply in one pass.
                    mRootView.requestLayout();
                }
            };
        }
    }
}
