/*
 * Runs a one-on-one youth class screen made of an H5 course fragment, teacher and student video
 * panels, title and bottom bars, a chat view, a snack message bar and star animations. initView
 * binds the views with ButterKnife, sizes them through a ScreenAdaptHelper and wires the bar and
 * video callbacks. initParam reads course data from the saved-state bundle and from observers,
 * then calls handleEnterClass, which builds a ClassConf and enters the room. Media events arrive
 * over EventBus in onSdkEvent, which attaches or removes video surfaces and toggles the voice
 * indicators. The cc* methods change or restore the material held in mClassInfoBean and push it
 * into the H5 fragment.
 */
package com.gardenor.youthclass.ui;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardenor.appstub.openclass.bean.ClassConf;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.baseclass.dialog.UploadIssueDialog;
import com.gardenor.baseclass.dialog.UploadIssueH5Dialog;
import com.gardenor.baseclass.mgr.ClassCallback;
import com.gardenor.baseclass.mgr.ClassRoomController;
import com.gardenor.baseclass.mgr.RealClassMgr;
import com.gardenor.baseclass.mgr.SoundEffectPlayer;
import com.gardenor.baseclass.mgr.conf.ClassConfImpl;
import com.gardenor.baseclass.ui.base.BaseClassActivity;
import com.gardenor.baseclass.ui.h5.H5Fragment;
import com.gardenor.baseclass.view.OpenClassMsgView;
import com.gardenor.baseclass.view.SnackView;
import com.gardenor.baseclass.view.YouthClassVideoView;
import com.gardenor.baseclass.view.YouthTitleBarView;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.TorriRaEvent;
import com.gardenor.basiclib.beauty.BeautifyParamBean;
import com.gardenor.basiclib.common.utils.Logger;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.youthclass.presenter.ClassPresenter;
import com.gardenor.ac.youth.substitute.data.SubstituteTeaInfoBean;
import com.gardenor.youthclass.view.YouthBottomBarView;
import com.gardenor.youthclass.view.YouthStarAnimView;
import com.umeng.analytics.MobclickAgent;

import appconstants.LessonType;
import app.classroom.AppState;
import contract.YouthClassContract;
import app.h5.H5Hooks;
import app.h5.TitleBarCallback;
import res.R;
import res.R2;
import app.screen.ScreenAdaptHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements WeakHandler.MessageCallback so mUIHandler can deliver to handleMsg, which ignores
 * every message; the handler is used here only for delayed posts.
 */
public final class YouthClassV2Activity extends BaseClassActivity
        implements WeakHandler.MessageCallback, YouthClassContract, View.OnClickListener {
    @BindView(R2.id.root)
    ViewGroup mRootView;
    @BindView(R2.id.h5_area)
    ViewGroup mH5Area;
    @BindView(R2.id.video_area)
    ViewGroup mVideoArea;
    @BindView(R2.id.tea_video_view)
    YouthClassVideoView mVideoTeaArea;
    @BindView(R2.id.stu_video_view)
    YouthClassVideoView mVideoStuArea;
    @BindView(R2.id.youth_class_title_bar)
    YouthTitleBarView mTitleBar;
    @BindView(R2.id.bottom_bar)
    YouthBottomBarView mBottomBar;
    @BindView(R2.id.view_msg_snack)
    SnackView mSnackView;

    /**
     * The one controller this activity uses for video, chat, loading and onTransferData calls, and
     * the object getClassMgr returns.
     */
    private final ClassRoomController mCC = new RealClassMgr(this);
    /**
     * Used in initParam to delay fragment creation and class entry by 1000 ms after course data
     * arrives.
     */
    private final WeakHandler mUIHandler = new WeakHandler(this);
    private ClassPresenter mClassPresenter;
    // 课程信息
    private CourseBean mClassInfoBean;
    // cc 控屏课管理信息
    private Course1v1DetailBean.CCControlRoom mCCControlRoomInfo;
    // 聊天view
    private OpenClassMsgView mOpenClassMsgView;
    // 音效播放
    private SoundEffectPlayer mSoundPoolMgr;
    /**
     * Created lazily on the first playStarAnim and attached once to the root view.
     */
    private YouthStarAnimView mYouthStarAnimView;
    /**
     * Created once in setViewSize; its onScreenChanged override applies every layout size on this
     * screen.
     */
    private ScreenAdaptHelper mUIHelper;
    /**
     * The speaking flags make setVoiceActive run only when the state flips, not on every volume
     * report.
     */
    private boolean mTeaSpeaking = false;
    private boolean mStuSpeaking = false;
    // 美颜参数
    private BeautifyParamBean mBeautifyParamBean;

    /**
     * Returns true only when the chat view existed, was showing and got hidden, so onBackPressed
     * can consume the press instead of leaving the class.
     */
    private boolean dismissChatView() {
        if (mOpenClassMsgView != null && mOpenClassMsgView.isShowing()) {
            mOpenClassMsgView.hide();
            return true;
        }
        return false;
    }

    /**
     * Reuses the fragment tagged "h5-fragment" if the FragmentManager still holds one, otherwise
     * creates a new one.
     */
    private void initH5Fragment() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag("h5-fragment");
        H5Fragment h5Fragment;
        if (fragment != null) {
            h5Fragment = (H5Fragment) fragment;
        } else {
            h5Fragment = new H5Fragment();
        }
        // Setting arguments or committing after the state is saved throws IllegalStateException,
        // so the method does nothing in that case.
        if (h5Fragment.isStateSaved()) {
            return;
        }
        h5Fragment.setH5ClassInfo(mClassInfoBean);
        final Bundle args = new Bundle();
        args.putBoolean("KEY_IS_USE_ACP_VIDEO", true);
        // setArguments replaces any earlier Bundle on a reused fragment with this single flag.
        h5Fragment.setArguments(args);
        // Using the same tag lets refreshH5Fragment and a later initH5Fragment find this fragment
        // again.
        fm.beginTransaction().replace(R.id.h5_area, h5Fragment, "h5-fragment").commit();
    }

    private void initStarAnimView() {
        if (mYouthStarAnimView == null) {
            mYouthStarAnimView = new YouthStarAnimView(this);
            // When the animation calls back, the title bar progress is refreshed from the
            // presenter's current star progress.
            mYouthStarAnimView.setStarAnimListener(
                    () -> mTitleBar.setProgress(mClassPresenter.getStarProgress())
            );
            mYouthStarAnimView.attachTo(mRootView);
        }
    }

    /**
     * The chat view is built on first open with mClassInfoBean as it is at that moment; later
     * opens reuse it. Each open is reported through onTransferData with code 6.
     */
    private void openChatView() {
        if (mOpenClassMsgView == null) {
            mOpenClassMsgView = new OpenClassMsgView(this, true, mClassInfoBean);
        }
        mOpenClassMsgView.show(mRootView);
        mCC.onTransferData(6, 0, "");
    }

    private void refreshH5Fragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("h5-fragment");
        // The instanceof check also rejects null, so nothing happens before initH5Fragment has
        // committed a fragment.
        if (!(fragment instanceof H5Fragment)) {
            return;
        }
        ((H5Fragment) fragment).refreshH5ClassInfo(mClassInfoBean);
    }

    private void setViewSize() {
        if (mUIHelper == null) {
            mUIHelper = new ScreenAdaptHelper(this) {
                @Override
                public void onScreenChanged() {
                    int paddingValue = getPolicyTop();
                    // Padding is applied only for a positive policy value; zero or less leaves any
                    // earlier padding in place.
                    if (paddingValue > 0) {
                        mRootView.setPadding(paddingValue, 0, paddingValue, 0);
                    }

                    // The H5 area takes the content height as its width and the content width as
                    // its height.
                    mH5Area.getLayoutParams().width = getContentHeight();
                    mH5Area.getLayoutParams().height = getContentWidth();

                    mVideoArea.getLayoutParams().width = getVideoWidth();

                    ViewGroup.MarginLayoutParams teaLayoutParams = (ViewGroup.MarginLayoutParams) mVideoTeaArea.getLayoutParams();
                    teaLayoutParams.height = getVideoHeight();
                    teaLayoutParams.topMargin = getPolicyWidth();

                    mVideoStuArea.getLayoutParams().height = getVideoHeight();

                    mTitleBar.getLayoutParams().height = getTitleHeight();

                    mBottomBar.getLayoutParams().height = getBottomHeight();

                    // Changing layout-param fields in place does not schedule a layout pass, so
                    // one requestLayout on the root applies all the sizes above.
                    mRootView.requestLayout();
                    Logger.log("h5 width " + mH5Area.getLayoutParams().width);
                    Logger.log("h5 height " + mH5Area.getLayoutParams().height);
                }
            };
        }
    }

    //******************************** 控屏课变更教材 *****************************/
    @Override
    public void ccChangeBook(String controller, String courseUrl, int role) {
        // Expects mClassInfoBean to be set already; it swaps the course source inside the bean,
        // and refreshH5Fragment then pushes the changed bean to the fragment.
        Logger.log("ccChangeBook: courseurl " + courseUrl + " controller " + controller + " count " + role);
        mClassInfoBean.changeCCSource(controller, courseUrl, role);
        refreshH5Fragment();
    }

    @Override
    public void ccRestoreBook() {
        // Reverts the bean to its own course and reloads the fragment; both control-room start and
        // stop end here.
        mClassInfoBean.revertCourse();
        refreshH5Fragment();
    }

    @Override
    public void ccStartControlRoom() {
        // Without control-room info the teacher panel shows a fixed label. The start event is
        // recorded only when both the course bean and the control-room info exist.
        mVideoTeaArea.setLoading("");
        mVideoTeaArea.setName(mCCControlRoomInfo == null ? "销售顾问" : mCCControlRoomInfo.controllerName);

        if (mClassInfoBean != null && mCCControlRoomInfo != null) {
            DataCollect.onPvEvent(getApplicationContext(), "PG_CLASS_START_CONTROL_CLASS",
                    new Pair<>("appoint_id", mClassInfoBean.appointId),
                    new Pair<>("admin_id", mCCControlRoomInfo.controllerId),
                    new Pair<>("admin_type", mCCControlRoomInfo.controllerRole + ""));
        }
        // 课程重新加载一次
        ccRestoreBook();
    }

    @Override
    public void ccStopControlRoom(boolean restoreDefaultHead) {
        mVideoTeaArea.setLoadingText(R.drawable.icon_youth_no_teacher, "老师还未进入教室");
        // The fallback name is used when there is no course bean or its teacher name is empty.
        String teaName = "51Talk teacher";
        if (mClassInfoBean != null) {
            if (!TextUtils.isEmpty(mClassInfoBean.teaName)) {
                teaName = mClassInfoBean.teaName;
            }
            mVideoTeaArea.setName(teaName);
        } else {
            mVideoTeaArea.setName(teaName);
        }
        // Uses the same event name as onExitClass, so a control class ended either way is recorded
        // alike.
        if (mClassInfoBean != null && mCCControlRoomInfo != null) {
            // 老师结束控屏课
            DataCollect.onPvEvent(getApplicationContext(), "PG_CLASS_END_CONTROL_CLASS",
                    new Pair<>("appoint_id", mClassInfoBean.appointId),
                    new Pair<>("admin_id", mCCControlRoomInfo.controllerId),
                    new Pair<>("admin_type", "" + mCCControlRoomInfo.controllerRole));
        }

        // 重新回复课程
        ccRestoreBook();
    }

    @Override
    public void endLargeVideo(String type) {
        // 停止放大
        mCC.onTransferData(10, 2, "");
        // Pairs with startLargeVideo, which detached the teacher container; this puts it back in
        // place.
        mVideoTeaArea.restoreContainer();
    }

    @Override
    public void endWall(String userId) {
        // An id equal to the local user restores the student's own panel and reports code 9; any
        // other id restores the teacher panel.
        if (TextUtils.equals(userId, AppState.userId)) {
            // stop wall
            mCC.onTransferData(9, 0, "");
            mVideoStuArea.restoreContainer();
        } else {
            mVideoTeaArea.restoreContainer();
        }
    }

    @Override
    public void exitClass() {
        onExitClass();
    }

    @Override
    public ClassRoomController getClassMgr() {
        return mCC;
    }

    @Override
    public ClassCallback getClassRoom() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_youth_class_v2;
    }

    @Override
    public ViewGroup getMaterialView() {
        return mH5Area;
    }

    @Override
    public void handleEnterClass(int lesson, Object data) {
        super.handleEnterClass(lesson, data);
        // Beyond the base-class handling, only lesson type 0 is set up here. The teacher video
        // follows isAllowShowVideo, while the student video is always allowed.
        if (lesson == 0) {
            final CourseBean courseBean = (CourseBean) data;
            boolean canShowVideo = courseBean.isAllowShowVideo();
            // A missing or non-numeric appointId falls back to 0L.
            final long appointId = ParseUtils.parseLongOr(courseBean.appointId, 0L);
            ClassConf classConf = new ClassConfImpl.ClassConfBuilder()
                    .setAppointId(appointId)
                    .setClassTypeId(0L)
                    .setCanShowTeaVideo(canShowVideo)
                    .setCanShowStuVideo(true)
                    .setTeacherId(String.valueOf(courseBean.teacherId))
                    .setCourseName(courseBean.courseName)
                    .setTeacherAvatar(courseBean.teaAvatar)
                    .setStuAvatar(courseBean.stuAvatar)
                    .setBeautyParam(mBeautifyParamBean)
                    .build();
            mCC.setClassConf(classConf);
            mCC.getQuestionMachine().setVideoProfile(2);
            mCC.getQuestionMachine().setVolumeIndication(true);
            mVideoTeaArea.setName(courseBean.teaName);
            mVideoStuArea.setName(courseBean.stuName);
            // Enters with "ain" and the socket class id from this ClassConf; onDestroy later calls
            // enterRoom with "aout".
            mCrvm.enterRoom(String.valueOf(classConf.buildSocketClassId()), "ain", classConf.getClassTypeId());
            // Null emissions are skipped, so mSupportUrl keeps its last value. An empty URL makes
            // feedback action 9 open UploadIssueDialog instead of the H5 dialog.
            mCrvm.loginRoomData.observe(this, loginRoomBean -> {
                if (loginRoomBean == null) {
                    return;
                }
                mSupportUrl = loginRoomBean.supportUrl;
            });
            mCC.hideRemoteVideo();
        }
    }

    @Override
    public void handleLogOutClass(int lesson, Object data) {
        mCC.showLoading();
    }

    @Override
    public void handleMsg(Message msg) {

    }

    @Override
    public void initParam(@Nullable Bundle savedInstanceState) {
        Logger.log("进入 YouthClassV2Activity");
        // With no saved bundle the method returns before registering observers, so no course data,
        // stars or class entry come through here.
        if (savedInstanceState == null) {
            return;
        }
        // A null result only shows a toast. Otherwise roomId is copied from appointId before
        // parsing. This path does not set mCCControlRoomInfo.
        mCrvm.course1v1Data.observe(this, course1v1DetailBean -> {
            if (course1v1DetailBean == null) {
                PromptManager.showToast("获取教材信息失败,请稍后再试");
                Logger.log("获取教材失败");
                return;
            }
            course1v1DetailBean.roomId = course1v1DetailBean.appointId;
            mClassInfoBean = CourseBean.parseData(course1v1DetailBean);
            mBeautifyParamBean = course1v1DetailBean.mBeautifyBean;
            // After 1000 ms the fragment is created, AppState.inClass is set and the class is
            // entered with the mapped lesson type.
            mUIHandler.postDelayed(() -> {
                initH5Fragment();
                AppState.inClass = true;
                handleEnterClass(LessonType.LessonTypeMapper.mapLessonType(mClassInfoBean.lessonType), mClassInfoBean);
            }, 1000L);
        });

        // Null star data is ignored. currentNum goes to both the presenter and the title bar, and
        // maxNum becomes the total.
        mCrvm.starData.observe(this, starBean -> {
            if (starBean == null) {
                return;
            }
            Logger.log("进入教室获取的星星数 ： " + starBean.toString());
            final int currentNum = starBean.currentNum;
            mClassPresenter.setCurrentStar(currentNum);
            mTitleBar.setTotalStar(starBean.maxNum);
            mTitleBar.setCurrentStar(currentNum);
        });

        final ClassInfoItem item = JsonUtils.fromJson(savedInstanceState.getString("data"), ClassInfoItem.class);
        // AppState ids are overwritten only when no appointId is held yet, so ids already in
        // memory win over the bundle.
        if (item != null && TextUtils.isEmpty(AppState.appointId)) {
            AppState.classTypeId = item.classTypeId;
            AppState.appointId = item.appointId;
            AppState.courseId = item.courseId;
            Logger.debug(String.valueOf(AppState.getShiftedKey()));
        }
        // The lesson defaults to 1 when the key is missing. Only raw lesson 1 with a parsed item
        // enters the class directly, passing the mapped value to handleEnterClass.
        int lesson = savedInstanceState.getInt("key_lesson_type", 1);
        int newLesson = LessonType.LessonTypeMapper.mapLessonType(lesson);
        if (lesson == 1 && item != null) {
            final Course1v1DetailBean course1v1DetailBean = JsonUtils.fromJson(item.classAllInfo, Course1v1DetailBean.class);
            if (course1v1DetailBean == null) {
                return;
            }
            mCCControlRoomInfo = course1v1DetailBean.ccControlRoom;
            // 保存美颜参数
            mBeautifyParamBean = course1v1DetailBean.mBeautifyBean;
            course1v1DetailBean.roomId = course1v1DetailBean.appointId;
            // The assignment inside the argument sets mClassInfoBean before handleEnterClass runs.
            // On this path the fragment is created after entry; in the observer path it comes
            // before.
            handleEnterClass(newLesson, mClassInfoBean = CourseBean.parseData(course1v1DetailBean));
            initH5Fragment();
        }
    }

    @Override
    public void initView(@Nullable View contentView) {
        super.initView(contentView);
        // Fills the @BindView fields that setViewSize's callback and the lines below rely on.
        ButterKnife.bind(this);
        setViewSize();
        mSoundPoolMgr = new SoundEffectPlayer();
        // 老师
        mVideoTeaArea.setLoadingText(R.drawable.icon_youth_no_teacher, "老师还未进入教室");
        // 学生
        mVideoStuArea.setLoading("加载中...");
        // The presenter created here is also used by the star observer, the star animation
        // listener and onExitClass.
        mClassPresenter = new ClassPresenter(this);
        mClassPresenter.attachView(this);
        mTitleBar.setCallback(new TitleBarCallback() {
            @Override
            public void onAction(int action) {
                // Action 3 goes through onBackPressed, so an open chat closes first. Action 9
                // needs a network connection, picks the dialog by mSupportUrl, logs an analytics
                // event and reports code 2.
                if (action == 3) {
                    onBackPressed();
                } else if (action == 9) {
                    if (!NetworkUtils.isConnected(getApplicationContext())) {
                        PromptManager.showToast(getApplicationContext(), R.string.error_net);
                        return;
                    }
                    if (TextUtils.isEmpty(mSupportUrl)) {
                        new UploadIssueDialog(YouthClassV2Activity.this).show();
                    } else {
                        new UploadIssueH5Dialog(YouthClassV2Activity.this, mSupportUrl).show();
                    }

                    // 埋点统计
                    MobclickAgent.onEvent(getApplicationContext(), "classfeedback", "入口点击量");
                    mCC.onTransferData(2, 0, "");
                }
            }
        });
        mBottomBar.setCallback(new TitleBarCallback() {

            @Override
            public void onAction(int action) {
                // Action 10 is the only bottom-bar action handled; it opens the chat.
                if (action == 10) {
                    openChatView();
                }
            }
        });
        // Page start clears the chat. Page resume prompts the user and closes the student video.
        // Page finish hides loading. Resume and finish report code 3 with 1 as the second argument
        // for finish and 0 for resume.
        mVideoStuArea.setCallback(new H5Hooks() {
            @Override
            public void onPageStart() {
                super.onPageStart();
                mCC.clearChat();
            }

            @Override
            public void onPageResume() {
                super.onPageResume();
                mVideoStuArea.setLoading("点击开启视频");
                mCC.closeStudentVideo();
                mCC.onTransferData(3, 0, "");
            }

            @Override
            public void onPageFinish() {
                super.onPageFinish();
                mCC.hideLoading();
                mCC.onTransferData(3, 1, "");
            }
        });
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public boolean needNetState() {
        return true;
    }

    //******************************** 接收信息代码区 *****************************/
    @Override
    public void newChatArrived(String msg) {
        // Empty or null messages are dropped; otherwise the snack shows for 5 * 1000 = 5000 ms.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        mSnackView.setText(msg);
        mSnackView.show(5 * 1000);
    }

    @Override
    public void onBackPressed() {
        if (dismissChatView()) {
            return;
        }
        super.onBackPressed();
    }

    @OnClick(R2.id.view_msg_snack)
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.view_msg_snack) {
            openChatView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on initView having created mSoundPoolMgr. The "aout" call mirrors the "ain"
        // entry, using AppState's socket class id.
        mCC.showLoading();
        mSoundPoolMgr.release();
        ShareHelper.release(YouthClassV2Activity.this);
        mCrvm.enterRoom(String.valueOf(AppState.getSocketClassId()), "aout", 0L);
        EventBus.getDefault().post(new TorriRaEvent(2018));
    }

    @Override
    protected void onExitClass() {
        super.onExitClass();
        // The end event is recorded only if the presenter reports a control room and both the
        // course bean and the control-room info exist; finish runs in every case.
        if (mClassPresenter.isControlRoom()) {
            if (mClassInfoBean != null && mCCControlRoomInfo != null) {
                DataCollect.onPvEvent(getApplicationContext(), "PG_CLASS_END_CONTROL_CLASS",
                        new Pair<>("appoint_id", mClassInfoBean.appointId),
                        new Pair<>("admin_id", mCCControlRoomInfo.controllerId),
                        new Pair<>("admin_type", "" + mCCControlRoomInfo.controllerRole));
            }
        }

        finish();
    }

    @Override
    protected void onNetConnectBreak(long sleepTime) {
        super.onNetConnectBreak(sleepTime);
        // The teacher's speaking flag and indicator are reset so the next loud report lights them
        // again. The student surface is removed, but mStuSpeaking is left as it was.
        mCC.onPause();
        // 隐藏视频
        mVideoTeaArea.removeSurfaceView(null);
        mVideoTeaArea.setLoading("老师还未进入教室");
        mTeaSpeaking = false;
        mVideoTeaArea.setVoiceActive(0);
        mVideoStuArea.removeSurfaceView(null);
    }

    /**
     * Delivered on the main thread, so the view calls here run on the UI thread. event.data is
     * cast to the type each cmd carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSdkEvent(TorriRaEvent event) {
        switch (event.cmd) {
            case 10005:
                SurfaceView teaSurface = (SurfaceView) event.data;
                mVideoTeaArea.setSurfaceView(teaSurface);
                break;
            case 10006:
                SurfaceView surfaceView = (SurfaceView) event.data;
                mVideoTeaArea.removeSurfaceView(surfaceView);
                break;
            case 1008:
                SurfaceView stuSurface = (SurfaceView) event.data;
                // setZOrderMediaOverlay(true) layers the student surface above other SurfaceViews
                // in the window.
                stuSurface.setZOrderMediaOverlay(true);
                mVideoStuArea.setSurfaceView(stuSurface);
                break;
            case 10009:
                SurfaceView stuSurface1 = (SurfaceView) event.data;
                mVideoStuArea.removeSurfaceView(stuSurface1);
                break;
            case 10004:
                // Example: data 0 gives 0, below 5, so speaking stops; data 1 gives 10, so
                // speaking starts with level 10. Any non-negative data of 1 or more counts as
                // speaking.
                int total = (int) event.data;
                total *= 10;
                final String remoteUserId = event.userId;
                if (TextUtils.equals(AppState.userId, remoteUserId)) {
                    if (total < 5) {
                        if (mStuSpeaking) {
                            mStuSpeaking = false;
                            mVideoStuArea.setVoiceActive(0);
                        }
                    } else {
                        if (!mStuSpeaking) {
                            mStuSpeaking = true;
                            mVideoStuArea.setVoiceActive(total);
                        }
                    }
                } else {
                    if (total < 5) {
                        // The teacher indicator is not cleared while the question machine reports
                        // the teacher voice as held.
                        if (mTeaSpeaking && !mCC.getQuestionMachine().isTeaVoiceHeld()) {
                            mTeaSpeaking = false;
                            mVideoTeaArea.setVoiceActive(0);
                        }
                    } else {
                        if (!mTeaSpeaking) {
                            mTeaSpeaking = true;
                            mVideoTeaArea.setVoiceActive(total);
                        }
                    }
                }
                break;
            case 20004:
                // A null course bean means no class data yet, so the event is dropped.
                CourseBean bean = mClassInfoBean;
                if (bean == null) {
                    return;
                }
                mCrvm.loadStarInfo(bean.appointId, AppState.userId);
                break;
            default:
                break;
        }
    }

    @Override
    public void onTeacherIn(boolean isIn) {
        // When the teacher leaves, the flag and indicator are reset so a later voice report
        // restarts them.
        if (isIn) {
            mVideoTeaArea.setLoading("加载中...");
        } else {
            mTeaSpeaking = false;
            mVideoTeaArea.setLoading("老师还未进入教室");
            mVideoTeaArea.setVoiceActive(0);
        }
    }

    @Override
    public void playDing() {
        mSoundPoolMgr.playDing();
    }

    @Override
    public void playStarAnim(int num) {
        // Creates the animation view if needed, then animates num stars toward the title bar's
        // progress view, plays the sound and calls loadToast.
        initStarAnimView();
        mYouthStarAnimView.showStars(mTitleBar.getStarProgressView(), num, false);
        mSoundPoolMgr.playStar();
        mCrvm.loadToast(AppState.appointId, num);
    }

    @Override
    public void refreshCourseInfo() {
        // The tip lasts 10 * 1000 = 10000 ms. mCrvm is null-checked, but mClassInfoBean must
        // already be set.
        showToastTips("正在更换教材", 10 * 1000L, 1);
        if (mCrvm != null) {
            mCrvm.loadCourseDetail(AppState.appointId, mClassInfoBean.isVcClass);
        }
    }

    @Override
    public void restartClass(boolean bJustExit) {
        // A plain exit posts event 2017 with the current video-enabled flag before leaving.
        // Otherwise the tip, the loading state and a course reload follow.
        if (bJustExit) {
            EventBus.getDefault().post(new TorriRaEvent(2017, mCC.getQuestionMachine().isVideoEnabled()));
            onExitClass();
            return;
        }
        showToastTips("正在重启教室", 10 * 1000L, 1);
        mCC.showLoading();
        mCrvm.loadCourseDetail(AppState.appointId, mClassInfoBean.isVcClass);
    }

    @Override
    public View startLargeVideo(String type) {
        // 开始放大
        mCC.onTransferData(10, 1, "");
        // The detached teacher container is returned for the caller to place; endLargeVideo puts
        // it back.
        return mVideoTeaArea.detachContainer();
    }

    @Override
    public View startWall(String userId) {
        // Uses the same user split as endWall; only the local user's case reports code 9.
        if (TextUtils.equals(userId, AppState.userId)) {
            // start wall
            mCC.onTransferData(9, 1, "");
            return mVideoStuArea.detachContainer();
        } else {
            return mVideoTeaArea.detachContainer();
        }
    }

    @Override
    public void updateTeaInfo(SubstituteTeaInfoBean teaInfo) {
        // A null info leaves the current teacher name unchanged.
        if (teaInfo != null) {
            mVideoTeaArea.setName(teaInfo.teaNickName);
        }
    }
}
