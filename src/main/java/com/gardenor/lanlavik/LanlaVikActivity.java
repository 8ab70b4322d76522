/*
 * Runs a multi-student video classroom screen: it enters the room from course details, shows the
 * teacher video, a member list with a video tile per student, an H5 courseware area and a chat
 * window. Three EventBus handlers drive most of the screen. onH5Event takes commands from the web
 * courseware, onSdkEvent receives video surfaces and volume from the media layer, and onSvcEvent
 * reacts to joins, leaves, chat, pushes and reward messages. The member list arrives
 * asynchronously through MultiClassViewModel and is stored in mMultiClassInfoBean, which
 * findStudentInfo reads, so events handled before it arrives pass null students to the member
 * view. Video windows laid over the H5 area are tracked by tag in mVideoMap and driven by
 * VideoController callbacks.
 */
package com.gardenor.lanlavik;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.annotation.Nullable;

import com.gardenor.baseclass.bean.MultiClassInfoBean;

import app.h5.TitleBarCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.appstub.openclass.bean.ClassConf;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.baseclass.controller.VideoController;
import com.gardenor.baseclass.mgr.ClassRoomController;
import com.gardenor.baseclass.mgr.RealClassMgr;
import com.gardenor.baseclass.mgr.SoundEffectPlayer;
import com.gardenor.baseclass.mgr.conf.ClassConfImpl;
import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.baseclass.socket.deprecated.ValbeNiaBean;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;
import com.gardenor.baseclass.socket.material.SockMagicResponse;
import com.gardenor.baseclass.socket.push.SockPushResponse;
import com.gardenor.baseclass.ui.base.BaseClassActivity;
import com.gardenor.baseclass.ui.h5.H5Fragment;
import com.gardenor.baseclass.view.OpenClassMsgView;
import com.gardenor.basiclib.acmesdk.blitz.core.BlitzUidUtils;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.TorriRaEvent;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.Logger;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.common.utils.PrefsHelper;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.basiclib.talkcore.bean.Student;
import com.gardenor.lanlavik.util.DelayAction;
import com.gardenor.lanlavik.util.VideoWindowUtils;
import com.gardenor.lanlavik.view.LanlaVikBottomBar;
import com.gardenor.lanlavik.view.LanlaVikMemberView;
import com.gardenor.lanlavik.view.LanlaVikTitleBar;
import com.gardenor.lanlavik.view.LanlaVikVideoView;
import com.gardenor.lanlavik.view.StarAnimUtils;
import com.gardenor.lanlavik.view.StarRewardView;
import com.gardenor.lanlavik.viewmodel.MultiClassViewModel;

import event.H5Event;

import java.util.HashMap;
import java.util.Map;

import appconstants.LessonType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.classroom.AppState;

import app.webview.WebViewManager;

public final class LanlaVikActivity extends BaseClassActivity {

    /**
     * Six dp in pixels, computed once when the class loads; used as the corner radius for the H5
     * web view and the student video surfaces.
     */
    private static final int DP_6 = DensityUtils2.dp2px(6f);
    /**
     * Passed as both the first and second argument to PrefsHelper in initGuide.
     */
    public static final String KEY_MULTI_VIDEO_CLASS_GUIDE = "MULTI_VIDEO_CLASS_GUIDE";

    /**
     * Gates the bottom-bar callback: any action is dropped while isDelayed() returns true.
     */
    private DelayAction mDelayAction = new DelayAction();
    // 课堂主控
    private final ClassRoomController mCC = new RealClassMgr(this);
    /**
     * Computes layouts for tagged video windows; mVideoCallBack turns them into views, and it is
     * reset when the teacher leaves or the network drops.
     */
    private final VideoController mVideoController = new VideoController();
    // video tag -> uidView
    private Map<String, View> mVideoMap = new HashMap<>();
    // 音效管理
    private SoundEffectPlayer mSoundPoolMgr;
    /**
     * Set only by handleEnterClass; loadData, setTeacherStateDesc and the 1308 name colour handler
     * return early while it is null.
     */
    private CourseBean mCourseBean;
    // 成员列表
    private MultiClassInfoBean mMultiClassInfoBean;
    /**
     * Created in initParam; its courseLiveData delivers the member list after loadData calls
     * loadCourse.
     */
    private MultiClassViewModel mMultiClassViewModel;
    // 聊天窗口
    private OpenClassMsgView mOpenClassMsgView;
    /**
     * Web view manager handed over by H5 command 30001; reLoad does nothing until it has arrived.
     */
    private WebViewManager mH5Doc;

    /**
     * Teacher uid learned from media events 10005 and 10006; muteAllUser affects the teacher only
     * once it is set.
     */
    private String mTeacherID;
    /**
     * Last applied mute-all state, starting false, so muteAllUser ignores a repeated request for
     * the same state.
     */
    private boolean isAllUserMute;
    //------------------------------UI------------------------------------
    @BindView(R2.id.title_bar)
    LanlaVikTitleBar mTitleBar;
    @BindView(R2.id.bottom_bar)
    LanlaVikBottomBar mBottomBar;
    @BindView(R2.id.root_view)
    ViewGroup mRootView;
    @BindView(R2.id.video_area)
    ViewGroup mVideoArea;
    @BindView(R2.id.video_tea_area)
    LanlaVikVideoView mVideoTeaArea;
    @BindView(R2.id.h5_area)
    ViewGroup mH5Area;
    @BindView(R2.id.layout_class_members)
    LanlaVikMemberView mLayoutClassMembers;
    @BindView(R2.id.iv_guide)
    ImageView mIvGuide;
    // star animation
    @BindView(R2.id.tv_other_star_msg)
    TextView mTvOtherStarMsg;
    @BindView(R2.id.lottie_self_star)
    LottieAnimationView mLottieSelfStarView;
    /**
     * Rebuilt on each member-list update in initParam; handleStar queues rewarded students into
     * it.
     */
    private StarRewardView mOtherStarView;
    /**
     * Start and end of the reward display are forwarded to StarAnimUtils, and a rewarded student
     * is put on stage.
     */
    private final StarRewardView.StarRewardListener mStarAnimListener = new StarRewardView.StarRewardListener() {
        @Override
        public void onRewardShow() {
            StarAnimUtils.start(this);
        }

        @Override
        public void onRewardHide() {
            StarAnimUtils.end(this);
        }

        @Override
        public void onStudentReward(Student student) {
            if (student == null) {
                return;
            }
            // The local user is set on stage with false and others with true;
            // showSelfStarAnimation sets the local user with true separately, after its animation
            // starts.
            if (TextUtils.equals(student.userId, AppState.userId)) {
                mLayoutClassMembers.setOnStage(student, false);
            } else {
                mLayoutClassMembers.setOnStage(student, true);
            }
        }
    };
    /**
     * Mirrors VideoController layout changes into real views laid over the H5 area, keyed by
     * window tag in mVideoMap.
     */
    private final VideoController.VideoCallBack mVideoCallBack = new VideoController.VideoCallBack() {

        @Override
        public void onWallStart(String tag) {
            // A starting window first drops any view already held for the tag, so the next
            // onWallUpdate builds a fresh one through startWall.
            endWall(tag);
        }

        @Override
        public void onWallUpdate(String tag) {
            // With no layout for the tag there is nothing to place yet, so the update is ignored.
            VideoController.VideoLayout layout = mVideoController.getLayout(tag);
            if (layout == null) {
                return;
            }

            // Known tag: the existing view is resized and moved in place, reusing the FrameLayout
            // params attached when this callback first added it.
            if (mVideoMap.containsKey(tag)) {
                View uidView = mVideoMap.get(tag);
                // A tag mapped to null is skipped rather than rebuilt.
                if (uidView == null) {
                    return;
                }
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) uidView.getLayoutParams();
                lp.width = layout.width;
                lp.height = layout.height;
                lp.leftMargin = layout.x;
                lp.topMargin = layout.y;
                uidView.setLayoutParams(lp);
            } else {
                // Unknown tag: startWall prepares the teacher or student view and records it in
                // mVideoMap; it is then sized, offset through its margins and added to the H5
                // area.
                View uidView = startWall(tag);

                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(layout.width, layout.height);
                lp.leftMargin = layout.x;
                lp.topMargin = layout.y;
                uidView.setLayoutParams(lp);
                mH5Area.addView(uidView);
            }
        }
    };

    /**
     * Message code that makes mHandler re-run setTeacherStateDesc; that method posts it with a
     * delay to refresh the text at class start or end.
     */
    private static final int AC_TEACHER_STATE_DESC = 0;
    /**
     * Only AC_TEACHER_STATE_DESC is acted on; any other code falls through to the default branch.
     */
    private Handler mHandler = new WeakHandler(new WeakHandler.MessageCallback() {
        @Override
        public void handleMsg(Message msg) {
            switch (msg.what) {
                case AC_TEACHER_STATE_DESC:
                    setTeacherStateDesc();
                    break;
                default:
                    break;
            }
        }
    });

    @Override
    public void initParam(@Nullable Bundle savedInstanceState) {
        // The observer is registered before the early return below, so the member list is received
        // on both a fresh start and a restore.
        mMultiClassViewModel = createStateful(MultiClassViewModel.class);
        mMultiClassViewModel.courseLiveData.observe(this, new Observer<MultiClassInfoBean>() {
            @Override
            public void onChanged(MultiClassInfoBean multiClassInfoBean) {
                // A null value counts as a failed member load: a toast is shown and any previous
                // list stays in place.
                if (multiClassInfoBean == null) {
                    // 获取成员列表失败
                    PromptManager.showToast("获取成员列表失败");
                    return;
                }

                mMultiClassInfoBean = multiClassInfoBean;
                // Each non-null value replaces the stored bean, refills the member view, copies
                // user info into the course and creates a new StarRewardView with the listener
                // attached.
                mLayoutClassMembers.setEventCallback(mCC).addMembers(multiClassInfoBean.students);

                // 更新课程信息
                if (mCourseBean != null) {
                    mCourseBean.convert1vNUserInfo(multiClassInfoBean);
                }

                mOtherStarView = new StarRewardView(mTvOtherStarMsg, mMultiClassInfoBean);
                mOtherStarView.setListener(mStarAnimListener);
            }
        });

        // The rest runs only on recreation, rebuilding the class from the ClassInfoItem JSON saved
        // under "data".
        if (savedInstanceState == null) return;
        ClassInfoItem classInfoItem = JsonUtils.fromJson(savedInstanceState.getString("data"), ClassInfoItem.class);
        // A missing lesson type defaults to 23, and only type 23 with a parsed item re-enters the
        // class, using its classAllInfo JSON parsed as a Course1v1DetailBean.
        int lessonType = savedInstanceState.getInt("key_lesson_type", 23);
        final int classTypeId = LessonType.LessonTypeMapper.mapLessonType(lessonType);
        if (lessonType == 23 && classInfoItem != null) {
            handleEnterClass(classTypeId, JsonUtils.fromJson(classInfoItem.classAllInfo, Course1v1DetailBean.class));

            mTitleBar.setTitle(classInfoItem.courseName);
            // Called after handleEnterClass, so the fragment receives the rebuilt mCourseBean.
            initH5Fragment();
        }
    }

    @Override
    public void initView(@Nullable View contentView) {
        super.initView(contentView);
        // Registered here and removed again in onDestroy.
        mVideoController.addCallback(mVideoCallBack);
        // The screen size is one less than the ClassConf window size in each dimension, passed
        // through DensityUtils2.toPixelSize.
        mVideoController.setScreenSize(
                DensityUtils2.toPixelSize(ClassConf.MULTI_VIDEO_WINDOW_WIDTH - 1),
                DensityUtils2.toPixelSize(ClassConf.MULTI_VIDEO_WINDOW_HEIGHT - 1)
        );

        // Views are bound only from here on; the video controller setup above touches no views.
        ButterKnife.bind(this);
        mSoundPoolMgr = new SoundEffectPlayer();

        // title bar
        mTitleBar.setCallback(new TitleBarCallback() {
            @Override
            public void onAction(int action) {
                // Action 3 goes through onBackPressed, so an open chat window is closed before the
                // activity leaves.
                if (action == 3) {
                    onBackPressed();
                }
            }
        });

        mTitleBar.showTitle();

        // 底部栏
        mBottomBar.setCallback(new TitleBarCallback() {
            @Override
            public void onAction(int action) {
                if (mDelayAction.isDelayed()) return;

                if (action == 10) {
                    // 打开聊天
                    openChatView();
                } else if (action == 8) {
                    // Action 8 enables the mic only when the state is 0, then sets state 1 either
                    // way and stops the mic animation; from state 2, for example, the mic is
                    // disabled and the state becomes 1.
                    int mode = mCC.getQuestionMachine().getMicState();
                    mCC.setMicEnabled(mode == 0);
                    mCC.getQuestionMachine().setMicState(1);

                    mBottomBar.stopMicAnimation();
                } else if (action == 13) {
                    // Action 13 is ignored in state 2; otherwise it enables the mic only when the
                    // state was 0 and resets it to 0, so from state 1 the mic is disabled.
                    int mode = mCC.getQuestionMachine().getMicState();
                    if (mode == 2) {
                        return;
                    }
                    mCC.setMicEnabled(mode == 0);
                    mCC.getQuestionMachine().setMicState(0);
                } else if (action == 11) {
                    // Action 11 needs a network; reLoad does nothing before mH5Doc is set, yet the
                    // refresh toast is still shown.
                    if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                        return;
                    }
                    reLoad();

                    PromptManager.showToast("教材已刷新");
                } else if (action == 7) {
                    // Actions 7 and 12 switch between the full-screen and normal layouts.
                    fullScreen();
                } else if (action == 12) {
                    modeNormal();
                }
            }
        });

        // The video column width and teacher tile height are assigned straight from the ClassConf
        // constants.
        mVideoArea.getLayoutParams().width = ClassConf.MULTI_VIDEO_WINDOW_WIDTH;
        // The placeholder stays until a teacher surface is attached.
        mVideoTeaArea.showPlaceholder(R.drawable.icon_youth_no_teacher, "不在教室");
        mVideoTeaArea.getLayoutParams().height = ClassConf.MULTI_VIDEO_WINDOW_HEIGHT;
        // Runs after binding because initGuide needs mIvGuide.
        initGuide();
    }

    @Override
    public void handleEnterClass(int classTypeId, Object data) {
        // The base class runs first; data must be a Course1v1DetailBean, and null stops here
        // before any room is entered.
        super.handleEnterClass(classTypeId, data);
        Course1v1DetailBean detailBean = (Course1v1DetailBean) data;
        if (detailBean == null) {
            return;
        }
        CourseBean courseBean = CourseBean.parseData(detailBean);
        mCourseBean = courseBean;
        boolean allowShowVideo = courseBean.isAllowShowVideo();
        long roomId = courseBean.roomId;
        // Room id, class type, teacher id, names and avatars come from the parsed course; teacher
        // video follows the course's allowShowVideo flag, while student video is always allowed.
        ClassConf conf = new ClassConfImpl.ClassConfBuilder().setAppointId(roomId).setClassTypeId(classTypeId)
                .setCanShowTeaVideo(allowShowVideo).setCanShowStuVideo(true)
                .setTeacherId(String.valueOf(courseBean.teacherId)).setCourseName(courseBean.courseName)
                .setTeacherAvatar(courseBean.teaAvatar).setStuAvatar(courseBean.stuAvatar)
                .setTeacherRole(detailBean.teaRole).build();
        mCC.setClassConf(conf);
        mCC.getQuestionMachine().setVideoEnabled(true);
        mVideoTeaArea.setName(courseBean.teaName);
        // The room is entered with the socket class id from the config and the string "ain";
        // onDestroy sends "aout" with the user identity key.
        mCrvm.enterRoom(String.valueOf(conf.buildSocketClassId()), "ain", conf.getClassTypeId());
        mCC.hideRemoteVideo();
    }

    @Override
    public void handleLogOutClass(int classTypeId, Object data) {
        // Logging out only switches the controller to loading; the activity stays open.
        mCC.showLoading();
    }

    @Override
    public boolean needNetState() {
        return true;
    }

    /**
     * Looks up a member by user id in the current list; returns null for an empty id, before the
     * list arrives, or for an unknown id.
     */
    private Student findStudentInfo(String userId) {
        Student student = null;
        if (!TextUtils.isEmpty(userId)
                && mMultiClassInfoBean != null
                && mMultiClassInfoBean.students != null) {
            student = mMultiClassInfoBean.students.get(userId);
        }

        return student;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_multivideo;
    }

    @Override
    protected void onExitClass() {
        // Base exit runs first, then loading is shown and the activity finishes.
        super.onExitClass();
        mCC.showLoading();
        finish();
    }

    @Override
    public void loadData() {
        super.loadData();
        // The member list can only be requested once handleEnterClass has set mCourseBean; the
        // result comes back through the observer in initParam.
        if (mCourseBean == null) return;

        mMultiClassViewModel.loadCourse(mCourseBean);
    }

    /**
     * Applies one play state to the teacher and each listed student. Calling it with true twice
     * sends setPlayState only on the first call; the flag is stored before the later checks, so a
     * call made before the list arrives records the state but affects only the teacher, if known.
     */
    private void muteAllUser(boolean isAllUserMute) {
        if (this.isAllUserMute == isAllUserMute) {
            return;
        }
        this.isAllUserMute = isAllUserMute;

        if (!TextUtils.isEmpty(mTeacherID)) {
            mCC.setPlayState(mTeacherID, isAllUserMute);
        }
        if (mMultiClassInfoBean == null) {
            return;
        }
        HashMap<String, Student> students = mMultiClassInfoBean.students;
        // A missing or empty map ends here; null entries inside it are skipped below.
        if ((students == null ? 0 : students.size()) == 0) {
            return;
        }
        for (Map.Entry<String, Student> entry : students.entrySet()) {
            Student student = entry.getValue();
            if (student == null) {
                continue;
            }
            mCC.setPlayState(student.userId, isAllUserMute);
        }

    }

    /**
     * 关闭聊天窗口
     *
     * @return 聊天窗口是否已关闭
     */
    private boolean dismissChatView() {
        if (mOpenClassMsgView != null && mOpenClassMsgView.isShowing()) {
            mOpenClassMsgView.hide();
            return true;
        }
        return false;
    }

    /**
     * 打开聊天窗口
     */
    private void openChatView() {
        // The chat view is created once and keeps the course bean present at its first opening.
        if (mOpenClassMsgView == null) {
            mOpenClassMsgView = new OpenClassMsgView(this, false, mCourseBean);
        }
        mOpenClassMsgView.show(mRootView);
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    /**
     * Refreshing is delegated to mH5Doc.notifyClose(); before command 30001 supplies the manager
     * nothing happens.
     */
    private void reLoad() {
        if (mH5Doc == null) {
            return;
        }

        mH5Doc.notifyClose();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVideoController.removeCallback(mVideoCallBack);
        if (mSoundPoolMgr != null) {
            mSoundPoolMgr.release();
        }
        mCC.showLoading();

        // The class type falls back to 9 when no config was ever set, as when handleEnterClass
        // never ran.
        final long classTypeId = mCC.getClassConf() == null ? 9L : mCC.getClassConf().getClassTypeId();
        mCrvm.enterRoom(String.valueOf(AppState.getUserIdentityKey()), "aout", classTypeId);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open chat window; only when none is showing does the base handling
        // run.
        if (dismissChatView()) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onNetConnectBreak(long diff) {
        // On a dropped connection video state is cleared: layouts reset, the controller paused,
        // the teacher surface removed with a waiting text, then each listed student's render view
        // set to null.
        super.onNetConnectBreak(diff);

        mVideoController.reset();

        mCC.onPause();
        mVideoTeaArea.setTeacherSurface(null);

        mVideoTeaArea.setLoading("老师还未进入教室");

        // 清除整个成员列表的 surface view
        int size = (mMultiClassInfoBean == null || mMultiClassInfoBean.students == null)
                ? 0 : mMultiClassInfoBean.students.size();
        if (size == 0) {
            return;
        }
        // Each key is looked up again through findStudentInfo, which returns the same student as
        // the entry value.
        for (Map.Entry<String, Student> entry : mMultiClassInfoBean.students.entrySet()) {
            String userId = entry.getKey();
            Student student = findStudentInfo(userId);

            mLayoutClassMembers.setRenderView(student, null, false);
        }
    }

    @Override
    public ClassRoomController getClassMgr() {
        return mCC;
    }

    /**
     * Debug log of the current member count, or that the list is still null.
     */
    private void printStudentSize(String info) {
        if (mMultiClassInfoBean == null) {
            LogUtils.debug(">>>" + info + "mMultiClassInfoBean == null");
            return;
        }

        LogUtils.debug(">>>" + info + " size="
                + (mMultiClassInfoBean.students == null ? 0 : mMultiClassInfoBean.students.size()));
    }

    /**
     * H5 事件接收
     *
     * @param event H5 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onH5Event(H5Event event) {
        // Logged for every H5 event, including commands not handled below.
        printStudentSize("onH5Event >>> event.cmd=" + event.cmd);
        switch (event.cmd) {
            case 30001:
                LogUtils.debug("onH5Event >>> ");
                // Stored before the check, so reLoad can use the manager even without a web view;
                // rounding happens only when a web view exists.
                mH5Doc = (WebViewManager) event.data;
                if (mH5Doc == null || mH5Doc.getWebView() == null) {
                    return;
                }

                VideoWindowUtils.setRoundCorner(mH5Doc.getWebView(), DP_6);
                return;

            case 20016:
                // Command 20016 carries a Bundle whose key selects the action; value, uid and
                // operate are read up front, though each key uses only some of them.
                Bundle data = (Bundle) event.data;
                int key = data.getInt("key");
                String value = data.getString("value");
                long uid = data.getLong("uid");
                int operate = data.getInt("operate");

                // Key 1314 moves the shared video layout: width, height, pX and pY each go through
                // dp2px before updateLayout, and a null parse result is ignored.
                if (key == 1314) {
                    JSONObject json = JSON.parseObject(value);
                    if (json == null) {
                        return;
                    }

                    int width = DensityUtils2.dp2px(json.getIntValue("width"));
                    int height = DensityUtils2.dp2px(json.getIntValue("height"));
                    int x = DensityUtils2.dp2px(json.getIntValue("pX"));
                    int y = DensityUtils2.dp2px(json.getIntValue("pY"));
                    mVideoController.updateLayout(width, height, x, y);
                } else if (key == 1304) {
                    // Key 1304 sets one student's mic, with an unparsable value counting as 0. For
                    // the local user, 0 shows the enabled toast, resets the mic view, sets mic
                    // state 2 and clears chat; any other value shows the closed toast, starts the
                    // mic animation, sets state 0 and calls onResume.
                    String studentId = String.valueOf(uid);
                    int audio = ParseUtils.parseIntOr(value, 0);

                    if (TextUtils.equals(studentId, AppState.userId)) {
                        if (audio == 0) {
                            PromptManager.showToast("老师已开启你的声音，可以发言了！");
                            mBottomBar.resetMicView();
                            mCC.getQuestionMachine().setMicState(2);
                            mCC.clearChat();
                        } else {
                            PromptManager.showToast("老师已关闭你的声音");
                            mBottomBar.startMicAnimation();
                            mCC.getQuestionMachine().setMicState(0);
                            mCC.onResume();
                        }
                    }

                    // 进行麦克风设置
                    Student student = findStudentInfo(studentId);
                    // The tile's mic flag is updated for any uid, local or not, enabled only when
                    // audio is 0.
                    mLayoutClassMembers.setMicEnabled(student, audio == 0);
                } else if (key == 1305) {
                    // Key 1305 switches a member between mode 0 and mode 1, the audio mode. An
                    // unparsable local id becomes 0 and then matches only uid 0. Mode 0 hides
                    // loading for the local user and calls showError for others; mode 1 calls
                    // release or sendChatMessage instead.
                    long userId = ParseUtils.parseLongOr(AppState.userId, 0L);
                    final int audioMode = ParseUtils.parseIntOr(value, 0);
                    if (audioMode == 0) {
                        if (userId == uid) {
                            mCC.hideLoading();
                        } else {
                            mCC.showError(String.valueOf(uid));
                        }

                        Student student = findStudentInfo(String.valueOf(uid));
                        mLayoutClassMembers.setLoadingText(student, "加载中...");
                        mLayoutClassMembers.setMode(student, 0);
                    } else {
                        // 音频模式
                        if (userId == uid) {
                            mCC.release();
                        } else {
                            mCC.sendChatMessage(String.valueOf(uid));
                        }

                        Student student = findStudentInfo(String.valueOf(uid));
                        mLayoutClassMembers.setLoadingText(student, "音频模式");
                        mLayoutClassMembers.setMode(student, 1);
                        mLayoutClassMembers.setCameraEnabled(student, true);
                    }
                } else if (key == 1303) {
                    // Key 1303 ignores uids -1 and 0 and affects only the local user: operate 1
                    // sets mic state 1 and stops the animation, any other value sets 0 and starts
                    // it.
                    if (uid == -1 || uid == 0) {
                        return;
                    }

                    if (TextUtils.equals(String.valueOf(uid), AppState.userId)) {
                        if (operate == 1) {
                            mCC.getQuestionMachine().setMicState(1);
                            mBottomBar.stopMicAnimation();
                        } else {
                            mCC.getQuestionMachine().setMicState(0);
                            mBottomBar.startMicAnimation();
                        }
                    }
                } else if (key == 1308) {
                    // 设置name的颜色
                    if (mCourseBean == null) return;
                    // Key 1308 recolours a name from mCourseBean.students rather than the member
                    // list bean; a value without a leading hash gets one, so "FF0000" becomes
                    // "#FF0000" while "#00FF00" stays as is.
                    Student student = mCourseBean.students.get(String.valueOf(uid));
                    if (student == null) return;
                    if (value == null) return;
                    student.nameColor = value.startsWith("#") ? value : "#" + value;
                    mLayoutClassMembers.resetMember(student);
                }
                break;
            case 30006:
                // Command 30006 carries an Integer where 1 mutes everyone and any other value
                // unmutes; 20070 always unmutes. Both go through muteAllUser, so repeating the
                // current state does nothing.
                int muteState = (Integer) event.data;
                if (muteState == 1) {
                    muteAllUser(true);
                } else {
                    muteAllUser(false);
                }

                break;
            case 20070:
                muteAllUser(false);
                break;

            default:
                break;
        }
    }

    /**
     * 根据上课时间设置老师区域的状态提示
     */
    private void setTeacherStateDesc() {
        // Without the member list, course or teacher view it returns silently, and no refresh is
        // scheduled either.
        if (mMultiClassInfoBean == null || mCourseBean == null || mVideoTeaArea == null) {
            return;
        }
        // 课程未开始，要根据上课时间来设定定时器
        int currentSecond = getCurrentSecond();
        // startTime and endTime are compared with getCurrentSecond, so they are epoch seconds.
        // With start 600 s and end 3600 s away, the not-started text shows and a refresh is posted
        // after 600000 ms; that one shows the teacher-absent text and posts the next refresh for
        // the end, when the ended text shows and nothing more is scheduled.
        int endRemainingSecond = (int) (mCourseBean.endTime - currentSecond);
        int startRemainingSecond = (int) (mCourseBean.startTime - currentSecond);
        final String desc;
        if (endRemainingSecond > 0) {
            if (currentSecond < mCourseBean.startTime) {
                desc = "未到上课时间";
                mHandler.sendEmptyMessageDelayed(AC_TEACHER_STATE_DESC, startRemainingSecond * 1000);
            } else {
                desc = "老师不在教室";
                mHandler.sendEmptyMessageDelayed(AC_TEACHER_STATE_DESC, endRemainingSecond * 1000);
            }
        } else {
            desc = "课程已结束";
        }

        mVideoTeaArea.setLoading(desc);
    }

    /**
     * 音视频 SDK 事件
     *
     * @param event 课堂事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSdkEvent(TorriRaEvent event) {
        // Both this method and onSvcEvent subscribe to TorriRaEvent, so EventBus delivers every
        // such event to both; each acts only on its own command codes.
        printStudentSize("onSdkEvent >>> event.cmd=" + event.cmd + ", event.userId=" + event.userId);
        switch (event.cmd) {
            // Commands 1008 and 10009 round a student surface and attach it, differing only in the
            // boolean given to setRenderView.
            case 1008: {
                SurfaceView surfaceView = (SurfaceView) event.data;
                VideoWindowUtils.setSurfaceRoundCorner(surfaceView, DP_6, ClassConf.MULTI_VIDEO_WINDOW_WIDTH,
                        ClassConf.MULTI_VIDEO_WINDOW_HEIGHT);
                mLayoutClassMembers.setRenderView(findStudentInfo(event.userId), surfaceView, true);
                break;
            }
            case 10009: {
                SurfaceView surfaceView = (SurfaceView) event.data;
                VideoWindowUtils.setSurfaceRoundCorner(surfaceView, DP_6, ClassConf.MULTI_VIDEO_WINDOW_WIDTH,
                        ClassConf.MULTI_VIDEO_WINDOW_HEIGHT);
                mLayoutClassMembers.setRenderView(findStudentInfo(event.userId), surfaceView, false);
                break;
            }
            case 10004: {
                int volume = (Integer) event.data;
                // Volume goes to the teacher tile for a teacher uid, otherwise to the matching
                // member tile.
                if (BlitzUidUtils.isTeacherUid(event.userId)) {
                    mVideoTeaArea.setMicVolume(volume);
                    break;
                }
                mLayoutClassMembers.setMicVolume(findStudentInfo(event.userId), volume);
                break;
            }
            case 10005: {
                SurfaceView surfaceView = (SurfaceView) event.data;
                // A new teacher surface is remembered through mTeacherID and made a media overlay
                // so it draws above other surfaces in the window, without rounding; a student
                // surface is rounded, attached and its camera marked enabled.
                if (BlitzUidUtils.isTeacherUid(event.userId)) {
                    mTeacherID = event.userId;
                    surfaceView.setZOrderMediaOverlay(true);
                    mVideoTeaArea.addTeacherSurface(surfaceView);
                    break;
                }
                Student student = findStudentInfo(event.userId);
                VideoWindowUtils.setSurfaceRoundCorner(surfaceView, DP_6, ClassConf.MULTI_VIDEO_WINDOW_WIDTH,
                        ClassConf.MULTI_VIDEO_WINDOW_HEIGHT);
                mLayoutClassMembers.setRenderView(student, surfaceView, true);
                mLayoutClassMembers.setCameraEnabled(student, true);
                break;
            }
            case 10006: {
                SurfaceView surfaceView = (SurfaceView) event.data;
                // Command 10006 replaces a surface: setTeacherSurface for the teacher, otherwise
                // setRenderView with false.
                if (BlitzUidUtils.isTeacherUid(event.userId)) {
                    mTeacherID = event.userId;
                    mVideoTeaArea.setTeacherSurface(surfaceView);
                    break;
                }
                mLayoutClassMembers.setRenderView(findStudentInfo(event.userId), surfaceView, false);
                break;
            }
            default:
                break;
        }
    }

    /**
     * 课堂服务事件
     *
     * @param event 课堂事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSvcEvent(TorriRaEvent event) {
        printStudentSize("onSvcEvent >>> event.cmd=" + event.cmd + ", event.userId=" + event.userId);
        switch (event.cmd) {
            case 20005: {
                ValbeNiaBean valbeNiaBean = (ValbeNiaBean) event.data;
                // Command 20005 is a member joining: the teacher or member tile shows loading, and
                // a student tile is also set to mode 0 with the camera enabled.
                if (JoinClassResponseBean.JoinInfo.isTeacher(valbeNiaBean.member)) {
                    mVideoTeaArea.setLoading("加载中...");
                } else {
                    Student student = findStudentInfo(event.userId);
                    mLayoutClassMembers.setLoadingText(student, "加载中...");
                    mLayoutClassMembers.setMode(student, 0);
                    mLayoutClassMembers.setCameraEnabled(student, true);
                }
                break;
            }

            case 20006: {
                ValbeNiaBean valbeNiaBean2 = (ValbeNiaBean) event.data;
                // Command 20006 is a member leaving. For the teacher the status text is
                // recomputed, surface and audio mode cleared, layouts reset and mic state set to
                // 0; a student tile is emptied and marked absent with the camera off.
                if (JoinClassResponseBean.JoinInfo.isTeacher(valbeNiaBean2.member)) {
                    setTeacherStateDesc();
                    mVideoTeaArea.setTeacherSurface(null);
                    mVideoTeaArea.setAudioMode(0);
                    mVideoTeaArea.setTeacherOnline(false);

                    mVideoController.reset();

                    mCC.getQuestionMachine().setMicState(0);
                } else {
                    Student student = findStudentInfo(event.userId);
                    mLayoutClassMembers.setRenderView(student, null, false);
                    mLayoutClassMembers.setMode(student, 0);
                    mLayoutClassMembers.setLoadingText(student, "不在教室");
                    mLayoutClassMembers.setCameraEnabled(student, false);
                }
                break;
            }

            case 20002:
                PromptManager.showToast(getApplicationContext(), "网络中断，正在重新连接...");
                break;

            case 20003:
                Logger.info("网络恢复，正在连接教室...");
                break;

            case 20004: {
                JoinClassResponseBean joinClassResponseBean = (JoinClassResponseBean) event.data;

                // 表示老师当前已经在教室中
                if (JoinClassResponseBean.JoinInfo.isTeacherIn(joinClassResponseBean.TeacherIn)) {
                    mVideoTeaArea.setTeacherOnline(true);
                }

                mCC.getQuestionMachine().setMicState(2);
                mCC.clearChat();

                setTeacherStateDesc();

                // 设置用户自己为加载状态
                Student student = findStudentInfo(AppState.userId);
                mLayoutClassMembers.setCameraEnabled(student, true);
                mLayoutClassMembers.setLoadingText(student, "加载中...");
                break;
            }
            case 20007: {
                TextChatBean textChatBean = (TextChatBean) event.data;
                // Own messages show no tip; chatType 1 shows the image placeholder instead of the
                // content.
                if (textChatBean.isMySelf) {
                    return;
                }
                if (textChatBean.chatType == 1) {
                    mBottomBar.showChatTip("#图片#", textChatBean.isTeacher);
                } else {
                    mBottomBar.showChatTip(textChatBean.content, textChatBean.isTeacher);
                }
                break;
            }
            case 20018:
                // Only push Type 0 closes the class; other types are ignored.
                if (((SockPushResponse.PushInfoBean) event.data).Type == 0) {
                    PromptManager.showToast("当前课程已取消，稍后退出教室");
                    mCC.showLoading();
                    finish();
                }
                break;
            case 20021: {
                String message = String.valueOf(event.data);
                // Skipped once finishing, so a repeated message neither toasts nor finishes again.
                if (isFinishing()) {
                    return;
                }
                PromptManager.showToast(message);
                mCC.showLoading();
                finish();
                break;
            }
            case 20013: {
                SockMagicResponse.MagicResponseBean bean = (SockMagicResponse.MagicResponseBean) event.data;
                // In command 20013, types 40 and 41 switch the teacher tile between audio and
                // video text, 4 is a star reward, 90 places video windows and 91 removes them.
                int rewardType = bean.type;
                if (rewardType == 40 || rewardType == 41) {
                    if (TextUtils.equals(bean.content, "audio")) {
                        mVideoTeaArea.setAudioMode(1);
                        mVideoTeaArea.setLoading("当前为音频模式");
                    } else {
                        mVideoTeaArea.setAudioMode(0);
                        // Back in video mode, the waiting text shows when the question machine
                        // reports the teacher out of class, otherwise loading.
                        boolean isTeacherDoorOpen = !mCC.getQuestionMachine().isTeacherInClass();
                        mVideoTeaArea.setLoading(isTeacherDoorOpen ? "老师还未进入教室" : "加载中...");
                    }
                } else if (rewardType == 4) {
                    handleStar(bean);
                } else if (rewardType == 90) {
                    // Type 90 content is a JSON array of objects with uid, width, height, x and y,
                    // passed to updateWindow without the dp2px step used for H5 key 1314.
                    JSONArray jsonArray = JSON.parseArray(bean.content);
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject json = jsonArray.getJSONObject(i);
                        String uid = json.getString("uid");
                        int width = json.getIntValue("width");
                        int height = json.getIntValue("height");
                        int x = json.getIntValue("x");
                        int y = json.getIntValue("y");
                        mVideoController.updateWindow(uid, width, height, x, y);
                    }
                } else if (rewardType == 91) {
                    JSONArray jsonArray1 = JSON.parseArray(bean.content);
                    for (int i = 0; i < jsonArray1.size(); i++) {
                        String uid = jsonArray1.getJSONObject(i).getString("uid");

                        Student student = findStudentInfo(uid);
                        // If a removed window is the local user's and its tile is in mode 1, the
                        // tile returns to loading in mode 0 and loading is hidden; each listed
                        // window is then removed from the controller.
                        if (TextUtils.equals(uid, AppState.userId) && mLayoutClassMembers.getVideoMode(student) == 1) {
                            mLayoutClassMembers.setLoadingText(student, "加载中...");
                            mLayoutClassMembers.setMode(student, 0);

                            mCC.hideLoading();
                        }

                        mVideoController.removeWindow(uid);
                    }
                }
                break;
            }

            default:
                break;
        }
    }

    public static int getCurrentSecond() {
        // Epoch seconds narrowed to int, compared against the course start and end times.
        return (int) (System.currentTimeMillis() / 1000);
    }

    /**
     * 处理收到的星星
     *
     * @param bean 星星消息
     */
    private void handleStar(SockMagicResponse.MagicResponseBean bean) {
        // Adds num stars to each receiver found in the member list; nothing happens without
        // receivers or when the local user is not listed. With num 2, starType 0 and receivers
        // local and B, both gain 2, the local user gets the star view and sound, B's tile is
        // reset, and both ids are queued in mOtherStarView. starType 2 plays only the self
        // animation, without sound; other star types change nothing.
        JSONObject star = JSON.parseObject(bean.content);
        int num = star.getIntValue("num");
        long[] userIds = bean.receiverIds;
        int userIdSize = userIds == null ? 0 : userIds.length;
        if (userIdSize <= 0) return;

        Student student = findStudentInfo(AppState.userId);
        if (student == null) {
            return;
        }
        HashMap<String, Student> students = mMultiClassInfoBean.students;

        if (bean.starType == 0) {
            for (int i = 0; i < userIdSize; i++) {
                Student bShouldStar = students.get(String.valueOf(userIds[i]));
                if (bShouldStar != null) {
                    bShouldStar.star += num;
                    if (TextUtils.equals(bShouldStar.userId, AppState.userId)) {
                        showStudentStarView(bean.starType, bShouldStar);
                    } else {
                        // 如果不是自己需要重置用户信息
                        mLayoutClassMembers.resetMember(bShouldStar);
                    }
                }
            }

            mOtherStarView.enqueueStudents(userIds);
        } else if (bean.starType == 2) {
            for (int i = 0; i < userIdSize; i++) {
                Student bShouldStar = students.get(String.valueOf(userIds[i]));
                if (bShouldStar != null) {
                    bShouldStar.star += num;
                    if (Long.parseLong(AppState.userId) == userIds[i]) {
                        showSelfStarAnimation(bShouldStar);
                    }
                }
            }

            mOtherStarView.enqueueStudents(userIds);
        }
    }

    /**
     * 显示收到新的星星
     *
     * @param starType 星星类型
     * @param student  收到星星的学员
     */
    private void showStudentStarView(int starType, Student student) {
        // 判断点赞的对象是否是自己
        if (TextUtils.equals(student.userId, AppState.userId)) {
            // The local user gets the Lottie animation and anyone else is queued in
            // mOtherStarView; the star sound plays in both cases.
            showSelfStarAnimation(student);
        } else {
            long[] userIds = new long[]{Long.parseLong(student.userId)};
            mOtherStarView.enqueueStudents(userIds);
        }

        playStarAudio();
    }

    /**
     * 显示自己获得的星星动画
     *
     * @param student 自己
     */
    private void showSelfStarAnimation(final Student student) {
        // The Lottie view is made visible if gone and replayed; 200 ms later the student is put on
        // stage, unless the member view is null.
        if (mLottieSelfStarView.getVisibility() == View.GONE) {
            mLottieSelfStarView.setVisibility(View.VISIBLE);
        }

        mLottieSelfStarView.playAnimation();
        mLottieSelfStarView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mLayoutClassMembers == null) return;
                mLayoutClassMembers.setOnStage(student, true);
            }
        }, 200);
    }

    /**
     * 播放星星收到时的音频
     */
    private void playStarAudio() {
        if (mSoundPoolMgr != null) {
            mSoundPoolMgr.playStarReceive();
        }
    }

    private void initH5Fragment() {
        // A fragment already registered as "h5-fragment", as after recreation, is reused,
        // otherwise a new one is made; it receives the current course bean and is placed into
        // h5_area by replace.
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag("h5-fragment");
        if (fragment != null) {
            fragment = (H5Fragment) fragment;
        } else {
            fragment = new H5Fragment();
        }
        ((H5Fragment) fragment).setH5ClassInfo(mCourseBean);

        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.h5_area, fragment, "h5-fragment").commit();
    }

    /**
     * 切换到全屏模式，隐藏成员列表
     */
    private void fullScreen() {
        RelativeLayout.LayoutParams h5AreaLP = (RelativeLayout.LayoutParams) mH5Area.getLayoutParams();
        // An anchor of 0 clears the LEFT_OF rule, so the H5 area is no longer bounded by the video
        // column; the member list is then hidden.
        h5AreaLP.addRule(RelativeLayout.LEFT_OF, 0);

        // 底部栏发生变化
        mBottomBar.restoreLayout();
        mLayoutClassMembers.setVisibility(View.GONE);
    }

    /**
     * 切换回普通模式，显示成员列表
     */
    private void modeNormal() {
        RelativeLayout.LayoutParams h5AreaLP = (RelativeLayout.LayoutParams) mH5Area.getLayoutParams();
        // Anchoring the H5 area left of video_area again and showing the members restores the
        // split layout.
        h5AreaLP.addRule(RelativeLayout.LEFT_OF, R.id.video_area);

        mBottomBar.expandLayout();
        mLayoutClassMembers.setVisibility(View.VISIBLE);
    }

    private void initGuide() {
        if (mIvGuide == null) {
            return;
        }

        // The flag is written before the guide is shown, so it appears on the first entry only,
        // even if the user leaves without tapping; a tap hides it.
        boolean hasShow = PrefsHelper.getBoolean(KEY_MULTI_VIDEO_CLASS_GUIDE, KEY_MULTI_VIDEO_CLASS_GUIDE, Boolean.FALSE);
        if (!hasShow) {
            PrefsHelper.putBoolean(KEY_MULTI_VIDEO_CLASS_GUIDE, KEY_MULTI_VIDEO_CLASS_GUIDE, Boolean.TRUE);
            mIvGuide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIvGuide.setVisibility(View.GONE);
                }
            });

            mIvGuide.setVisibility(View.VISIBLE);
            mIvGuide.setImageResource(R.drawable.bg_multivideo_class_guide);
        }
    }

    /**
     * 创建视频窗口
     */
    public View startWall(String tag) {
        View uidView;
        // Returns the view that will host a tag's video and records it in mVideoMap. For a teacher
        // uid the teacher area creates a view; for a student, loading is hidden for the local user
        // or showError called for others, and the member tile, reset to loading in mode 0, is
        // reused as the view.
        if (BlitzUidUtils.isTeacherUid(tag)) {
            uidView = mVideoTeaArea.createView();
            mVideoMap.put(tag, uidView);
        } else {
            Student student = findStudentInfo(tag);

            if (TextUtils.equals(AppState.userId, tag)) {
                mCC.hideLoading();
            } else {
                mCC.showError(String.valueOf(tag));
            }
            // 设置用户显示loading
            mLayoutClassMembers.setLoadingText(student, "加载中...");
            mLayoutClassMembers.setMode(student, 0);
            uidView = mLayoutClassMembers.getItemView(student);

            mVideoMap.put(tag, uidView);
        }

        return uidView;
    }

    /**
     * 移除视频框
     *
     * @param tag 窗口对应的用户 id
     */
    public void endWall(String tag) {
        // Undoes startWall for a tag: the teacher video or the student tile's video is closed and
        // the tag dropped from mVideoMap, so onWallUpdate builds a new view next time.
        if (BlitzUidUtils.isTeacherUid(tag)) {
            mVideoTeaArea.removeTeacherVideo();
            mVideoMap.remove(tag);
        } else {
            mLayoutClassMembers.closeVideo(findStudentInfo(tag));

            mVideoMap.remove(tag);
        }
    }
}
