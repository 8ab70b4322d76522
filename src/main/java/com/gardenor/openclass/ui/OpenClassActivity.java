/*
 * Runs the open-class classroom screen and switches it between a portrait layout
 * (OpenClassFragment) and a landscape full-screen layout (ClassRoomFragmet). Classroom, SDK and H5
 * messages arrive as EventBus events on the main thread and drive three things: the teacher video
 * window, the student "wall" video windows laid out through VideoController callbacks, and the
 * large video or teacher screen share laid out through LargeVideoController callbacks.
 * handleEnterClass stores a ClassConf in the controller, and later handlers read it back through
 * mCC.getClassConf(). The static fields of SharedClassState keep the current wall event,
 * large-video H5 event and screen-share event. Those fields are re-posted after an orientation
 * switch or a teacher rejoin, and cleared on network loss and in onDestroy.
 */
package com.gardenor.openclass.ui;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.appstub.openclass.bean.ClassConf;
import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.ac.openclass.bean.OpenClassDetailBean;
import com.gardenor.baseclass.bean.TeacherScreenSharing;
import com.gardenor.baseclass.controller.LargeVideoController;
import com.gardenor.baseclass.controller.VideoController;
import com.gardenor.baseclass.dialog.QuestionDialog;
import com.gardenor.baseclass.mgr.ClassRoomController;
import com.gardenor.baseclass.mgr.RealClassMgr;
import com.gardenor.baseclass.mgr.conf.ClassConfImpl;
import com.gardenor.baseclass.questionmachine.QMachH5Manager;
import com.gardenor.baseclass.socket.deprecated.ValbeNiaBean;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;
import com.gardenor.baseclass.socket.material.SockMagicResponse;
import com.gardenor.baseclass.ui.base.BaseClassActivity;
import com.gardenor.baseclass.util.CameraRotationUtil;
import com.gardenor.baseclass.view.MultiClassVideoView;
import com.gardenor.baseclass.view.OpenClassMsgView;
import com.gardenor.basiclib.acmesdk.blitz.core.BlitzSdkProxy;
import com.gardenor.basiclib.acmesdk.blitz.core.BlitzUidUtils;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.AppConfig;
import com.gardenor.basiclib.bean.TorriRaEvent;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.common.utils.PrefsHelper;
import com.gardenor.basiclib.common.utils.StateNotifier;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.basiclib.pdfcore.PdfFileUtils;
import com.gardenor.basiclib.pdfcore.PdfInfo;
import com.gardenor.basiclib.pdfcore.shape.ShapeManager;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.openclass.dialog.OpenClassOverDialog;
import com.gardenor.openclass.frag.ClassRoomFragmet;
import com.gardenor.openclass.frag.OpenClassFragment;
import com.gardenor.openclass.ui.view.OpenClassVideoView;
import com.gardenor.openclass.util.SharedClassState;
import com.umeng.analytics.MobclickAgent;

import app.classroom.AppState;

import event.H5Event;
import event.OpenClassEvent;

import app.buildconfig.R2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 公开课教室页面
 * <p/>
 * 竖屏时显示 OpenClassFragment，全屏时显示 ClassRoomFragmet
 */

public final class OpenClassActivity extends BaseClassActivity {
    private final String TAG = OpenClassActivity.class.getName();
    /** 竖屏与全屏两个fragment */
    private final Fragment[] fragments = {new OpenClassFragment(), new ClassRoomFragmet()};
    /**
     * Root view handed to initView. The chat view is shown inside it, and getContentView exposes
     * it to other code.
     */
    private ViewGroup mContentView;
    /**
     * Classroom controller bound to this activity. getClassMgr returns it, and it holds the
     * ClassConf built in handleEnterClass that openVideo, fullScreen and onDestroy read back.
     */
    private final ClassRoomController mCC = new RealClassMgr(this);
    /**
     * Set only when handleEnterClass succeeds. fullScreen(true) reads its preview fields and the
     * H5 answer-machine branch parses it, so both paths expect a successful enter first.
     */
    OpenClassDetailBean openClassDetailBean;
    /** 老师视频窗口 */
    private OpenClassVideoView mLayoutVideoView;
    /** 答题器 */
    private QuestionDialog mQuestionDlg;
    /** 上墙视频信息控制器 */
    private final VideoController mVideoController = new VideoController();
    /** 屏幕大视频的信息控制器 */
    private final LargeVideoController mLargeVideoController = new LargeVideoController();
    /** 标识大视频是否显示 */
    private boolean mIsLargeVideoShow = false;
    /** pdf的通知事件，记录下，切换全屏时需要重新发送 */
    private OpenClassEvent mPdfEvent;
    /** 视频x轴的范围 */
    private int mVideoWidthRangeMax = 0;
    /** 视频y轴的范围 */
    private int mVideoHeightRangeMax = 0;
    /**
     * Becomes true when the user closes their own camera from a wall video view, so findVideoView
     * keeps a re-created view closed. It is cleared when the user reopens the camera or when a
     * type-91 message takes their wall window down.
     */
    private boolean isCloseSelf = false;
    /**
     * Set by cmd 1322. While it is set, the next "stop" for a screen share (cmd 1320) or large
     * video (H5 key 1319) only clears shared state and resets this flag, leaving the views in
     * place.
     */
    private boolean isNewOpen = false;
    /** 大屏视频的用户id */
    private String mLargeUserid = "";
    /** 老师是否在说话 默认为false */
    private boolean mTeaSpeaking = false;
    /** 用户id到视频view的映射 */
    private final Map<String, View> mVideoMap = new HashMap<>();
    /** 答题器H5 */
    private QMachH5Manager mQMachH5Controller;
    /** 记录中国象棋H5是否显示 */
    private boolean isChineseChessH5Show;
    /** 大视频容器 */
    private FrameLayout mLargeGroup;
    /** 作为大屏共享的容器view */
    private ViewGroup mLayoutLargeVideo;
    /** 缓存的H5事件 */
    private H5Event mCachedEvent;
    /** 聊天view */
    private OpenClassMsgView mOpenClassMsgView;

    /**
     * Registered in initParam and removed in onDestroy. For any state it shows loading and
     * releases shape, share and PDF caches, but it finishes the activity only when the state is 0.
     */
    private final StateNotifier.StateListener mCallback = state -> {
        mCC.showLoading();
        ShapeManager.getInstance().clear();
        ShareHelper.release(this);
        PdfFileUtils.clearCache(this);
        if (state == 0) {
            finish();
        }
    };
    /**
     * =================================视频view 拖拽位置回调处理=================================
     */
    private final VideoController.VideoCallBack mVideoCallBack = new VideoController.VideoCallBack() {
        // Takes a user's wall video down. endWall stops or detaches the video, then the view is
        // removed from whichever fragment is showing, and the map entry is dropped last so endWall
        // can still find the view.
        @Override
        public void onWallStart(String userId) {
            endWall(userId);
            View mLayoutVideoView = mVideoMap.get(userId);
            if (mLayoutVideoView != null) {
                removeVideoView(mLayoutVideoView);
            }
            mVideoMap.remove(userId);
            LogUtil.debug(TAG, "onVideoDown " + userId);
        }

        // Applies the controller's latest layout for a user. An existing view is resized and moved
        // in place; otherwise startWall creates one and it is added to the visible fragment's
        // container.
        @Override
        public void onWallUpdate(String userId) {
            VideoController.VideoLayout info = mVideoController.getLayout(userId);
            LogUtil.debug(TAG, " onVideoUp userId=" + userId + ", info=" + JsonUtils.toJsonString(info));
            if (info == null) {
                return;
            }
            if (mVideoMap.containsKey(userId)) {
                // 是否可以直接获取到view
                View view = mVideoMap.get(userId);
                if (view == null) {
                    return;
                }
                // 防止位置超范围显示问题
                if (info.width + info.x > mVideoWidthRangeMax) {
                    info.x = mVideoWidthRangeMax - info.width;
                }
                if (info.y + info.height > mVideoHeightRangeMax) {
                    info.y = mVideoHeightRangeMax - info.height;
                }
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
                lp.width = info.width;
                lp.height = info.height;
                lp.topMargin = info.y;
                lp.setMarginStart(info.x);
                view.setLayoutParams(lp);
                LogUtil.debug(TAG, "get old view for onVideoUp ");
            } else {
                // The new view gets the layout size and its start/top margins straight from the
                // controller, with no range clamping, unlike the reuse branch above.
                View view = startWall(userId);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(info.width, info.height);
                lp.setMarginStart(info.x);
                lp.topMargin = info.y;
                view.setLayoutParams(lp);
                addVideoView(view);
                LogUtil.debug(TAG, "create new view for onVideoUp ");
            }
        }
    };

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public boolean needNetState() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R2.layout.activity_openclass;
    }

    /**
     * Runs during setup. It registers the state listener before anything else, so a state change
     * during setup already triggers cleanup.
     */
    @Override
    public void initParam(@Nullable Bundle savedInstanceState) {
        // 添加状态监听回调
        StateNotifier.getInstance().addListener(mCallback);

        // 添加非全屏页面
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // fragments[0] is always the portrait fragment and fragments[1] the full-screen one. Every
        // cast in this class depends on that order.
        Fragment openClassFragment = fragments[0];
        transaction.add(R2.id.root_openclass, openClassFragment, OpenClassFragment.class
                .getSimpleName());
        // commit() only schedules the transaction, so the arguments set below are in place before
        // the fragment is attached.
        transaction.commit();
        // Both intent extras are forwarded unchanged. A missing extra is passed on as a null value
        // under the same key.
        String appointId = getIntent().getStringExtra("key_appointId");
        String from = getIntent().getStringExtra("key_from");
        Bundle bundle = new Bundle();
        bundle.putString("key_appointId", appointId);
        bundle.putString("key_from", from);
        openClassFragment.setArguments(bundle);
    }

    /**
     * 退出教室
     */
    @Override
    protected void onExitClass() {
        // Used by the back path in the base class and by the class-over dialog. It clears caches
        // and shapes before finish() so nothing from this class stays in memory for the next room.
        super.onExitClass();
        mCC.showLoading();
        // 清除pdf缓存
        PdfFileUtils.clearCache(this);
        ShapeManager.getInstance().clear();
        ShareHelper.release(this);
        finish();
    }

    /**
     * =================================教室服务事件处理=================================
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSvcEvent(TorriRaEvent event) {
        // onSvcEvent, onSdkEvent and onCCControlClassRoom all subscribe to TorriRaEvent, so
        // every posted event reaches all three, and each acts only on its own cmd values. cmd
        // 10004 carries the volume level and is left out of the log.
        if (event.cmd != 10004) {
            Log.i(TAG, "onSvcEvent: " + event.cmd);
        }
        // Only the cmd values listed here are handled. Any other cmd falls through to default and
        // is ignored by this subscriber.
        switch (event.cmd) {
            case 20002:
                // Only a toast is shown here; no classroom state is changed by this handler for a
                // network drop.
                PromptManager.showToast(getApplicationContext(), "网络中断，正在重新连接...");
                break;
            case 20008:
                // For this cmd the data must be a Long, because the cast and unboxing throw on
                // null or another type. A question id of 0 closes the dialog instead of opening
                // one.
                long questionId = (Long) event.data;
                if (questionId == 0) {
                    PromptManager.showToast(getApplicationContext(), "答题已结束");
                    DataCollect.onAppEvent(getApplicationContext(), "Class_system_message_answer_ended");
                    closeQuestionDlg(); // 关闭正在答题的dialog
                    break;
                }

                // event.userId is parsed as the timeout, with 0 as the fallback. Example: "30"
                // gives a timeout of 30, while a non-numeric string gives 0.
                showQuestion(questionId, ParseUtils.parseLongOr(event.userId, 0));
                break;
            case 20021:
                // Each of the leave-type commands is skipped once the activity is finishing, so a
                // repeated notice does not toast or call finish() again.
                if (isFinishing()) {
                    return;
                }
                forceLeave(event.data);
                break;
            case 20090:
                if (isFinishing()) {
                    return;
                }
                // Differs from 20021 only by first clearing the stored appointment record, keyed
                // by the appoint id as a string.
                PrefsHelper.clearAppoint(String.valueOf(mCC.getClassConf().getAppointId()));
                forceLeave(event.data);
                break;
            case 20017:
                if (isFinishing()) {
                    return;
                }
                // The dialog's button routes into onExitClass, so closing the finished class runs
                // the same cleanup as a normal exit.
                OpenClassOverDialog dialog = new OpenClassOverDialog();
                dialog.clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onExitClass();
                    }
                };
                dialog.show(getSupportFragmentManager(), "openclass_overflow");
                break;
            case 20004:
                // The loading text shown depends on whether the teacher is already in the room
                // when the join reply arrives.
                JoinClassResponseBean joinBean = (JoinClassResponseBean) event.data;
                if (JoinClassResponseBean.JoinInfo.isTeacherIn(joinBean.TeacherIn)) {
                    if (mLayoutVideoView != null) {
                        mLayoutVideoView.setLoading("加载中");
                    }
                } else if (mLayoutVideoView != null) {
                    mLayoutVideoView.setLoading("老师还未进入教室");
                }
                break;
            case 20005:
                // Handles a member joining; only a teacher joining is acted on. Before the default
                // registration runs, it restores whatever was on screen: a recorded large-video
                // user, the user's own wall window and a large-video H5 event.
                ValbeNiaBean notifyBean = (ValbeNiaBean) event.data;
                if (!JoinClassResponseBean.JoinInfo.isTeacher(notifyBean.member)) {
                    break;
                }
                if (mLayoutVideoView != null) {
                    mLayoutVideoView.setLoading("加载中");
                }
                // 注册视频
                boolean needRegisterVideo = true;
                // When a large-video user is recorded, mCC.showError is called with that id
                // instead of the joining user's id. If a screen-share event is also stored, both
                // records are dropped here.
                if (!TextUtils.isEmpty(mLargeUserid)) {
                    mCC.showError(mLargeUserid);
                    Log.d(TAG, "User_Enter registerVideo mLargeUserid -> " + mLargeUserid);
                    if (SharedClassState.lastEvent != null) {
                        SharedClassState.lastEvent = null;
                        mLargeUserid = "";
                    }
                    needRegisterVideo = false;
                }
                // 恢复上墙视频
                if (SharedClassState.currentEvent != null) {
                    // If the stored wall event is the user's own, interaction state 2 is both
                    // posted and set before the saved 20013 event is re-posted. That re-post makes
                    // onSvcEvent run its type-90 branch again and rebuild the window.
                    if (TextUtils.equals(SharedClassState.currentEvent.userId, AppState.userId)) {
                        EventBus.getDefault().post(new TorriRaEvent(20012, Integer.valueOf(2)));
                        mCC.getQuestionMachine().setInteractionState(2);
                    }
                    Log.d(TAG, "User_Enter mWallEvent -> " + SharedClassState.currentEvent.userId);
                    EventBus.getDefault().post(SharedClassState.currentEvent);
                    needRegisterVideo = false;
                }
                // mLargeUserid is cleared first. Otherwise the re-posted H5 event for the same uid
                // would hit the "ignore large video" branch in onH5Event.
                if (SharedClassState.classInfo != null) {
                    mLargeUserid = "";
                    EventBus.getDefault().post(SharedClassState.classInfo);
                    needRegisterVideo = false;
                }

                // Reached only when none of the three restorations above applied.
                if (needRegisterVideo) {
                    Log.d(TAG, "User_Enter needRegisterVideo -> " + event.userId);
                    mCC.showError(event.userId);
                }

                break;
            case 20006:
                // Handles a member leaving; only a teacher leaving with a teacher window present
                // is acted on. The teacher window is reset to its waiting state with volume 0 and
                // surface state 0.
                ValbeNiaBean notifyBean2 = (ValbeNiaBean) event.data;
                if (!JoinClassResponseBean.JoinInfo.isTeacher(notifyBean2.member)
                        || mLayoutVideoView == null) {
                    break;
                }
                Log.d(TAG, "User_Out");
                // 显示loading
                mLayoutVideoView.showLoadingWithIcon(R2.drawable.video_loading_bg, "老师还未进入教室");
                // 重置音量
                mLayoutVideoView.onVolumeChanged(0);
                mLayoutVideoView.removeSurfaceView(null);
                // 音频状态
                mLayoutVideoView.setSurfaceState(0);
                // 如果有上墙的记录，则取消上墙
                if (SharedClassState.currentEvent != null) {
                    // When a wall record exists, the break skips the large-video cleanup below, so
                    // the large video stays until another event removes it.
                    Log.d(TAG, "User_Out onVideoDown ");
                    mVideoController.removeWindow(SharedClassState.currentEvent.userId);
                    EventBus.getDefault().post(new TorriRaEvent(20012, Integer.valueOf(0)));
                    mCC.getQuestionMachine().setInteractionState(0);
                    break;
                }
                // 移除大屏窗口
                if (mLayoutLargeVideo != null && mShareBGView != null) {
                    // The share background view is removed only when both it and its container
                    // exist, and the reference is nulled so onLargeVideoUp builds a new one next
                    // time.
                    mLayoutLargeVideo.removeView(mShareBGView);
                    mShareBGView = null;
                }
                mLargeVideoController.removeVideo(event.userId);
                break;
            case 20013:
                // The data is a MagicResponseBean. Types 40 and 41 switch the teacher window
                // between audio and video display, type 90 puts wall windows up and type 91 takes
                // them down.
                SockMagicResponse.MagicResponseBean bean21 = (SockMagicResponse.MagicResponseBean) event.data;
                if (bean21.type == 40 || bean21.type == 41) {
                    if (mLayoutVideoView == null) {
                        break;
                    }
                    if (TextUtils.equals(bean21.content, "audio")) {
                        mLayoutVideoView.setSurfaceState(1);
                        mLayoutVideoView.setLoading("当前为音频模式");
                    } else {
                        mLayoutVideoView.setSurfaceState(0);
                        mLayoutVideoView.setLoading(mCC.getQuestionMachine().isTeacherInClass() ? "加载中..." : "老师还未进入教室");
                    }
                } else if (bean21.type == 90) {
                    LogUtil.debug(TAG, "TYPE_VIDEO_UP " + JsonUtils.toJsonString(bean21.content));
                    // The content is a JSON array of objects with uid, width, height, x and y, and
                    // only the entry whose uid equals AppState.userId is applied. Example:
                    // [{"uid":"42","width":200,"height":150,"x":10,"y":20}] with user "42" calls
                    // updateWindow("42",200,150,10,20).
                    JSONArray array = JSON.parseArray(bean21.content);
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        String uid = obj.getString("uid");
                        int width = obj.getIntValue("width");
                        int height = obj.getIntValue("height");
                        int x = obj.getIntValue("x");
                        int y = obj.getIntValue("y");
                        // The event is stored as currentEvent and its userId is set to the uid.
                        // Later checks read currentEvent.userId: the teacher-rejoin restore and
                        // the teacher-leave removal.
                        if (TextUtils.equals(uid, AppState.userId)) {
                            mVideoController.updateWindow(uid, width, height, x, y);
                            SharedClassState.currentEvent = event;
                            event.userId = uid;
                        }
                    }
                } else if (bean21.type == 91) {
                    LogUtil.debug(TAG, "TYPE_VIDEO_DOWN " + JsonUtils.toJsonString(bean21.content));
                    JSONArray array = JSON.parseArray(bean21.content);
                    for (int i = 0; i < array.size(); i++) {
                        String uid = array.getJSONObject(i).getString("uid");
                        if (TextUtils.equals(uid, AppState.userId)) {
                            mVideoController.removeWindow(uid);
                            // Taking the user's own window down also drops the stored wall event
                            // and resets the closed-camera flag, so the next wall window opens
                            // with the camera on.
                            SharedClassState.currentEvent = null;
                            isCloseSelf = false;
                        }
                    }
                }
                break;
            case 20019:
                // The data must be an Integer page number. It is passed to the question machine
                // unchanged.
                mCC.getQuestionMachine().setCurrentPage((Integer) event.data);
                break;
            default:
                break;
        }
    }

    /**
     * 强制离开教室
     */
    private void forceLeave(Object data) {
        // The PDF cache is always cleared. The toast appears only when the data is a String; any
        // other data leaves silently.
        PdfFileUtils.clearCache(this);
        if (data instanceof String) {
            PromptManager.showToast((String) data);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The camera orientation is reset to -1 in onDestroy; it is otherwise assigned only in
        // onConfigurationChanged.
        BlitzSdkProxy.cameraDisplayOrientation = -1;

        // 清除共享状态
        SharedClassState.currentEvent = null;
        // SharedClassState fields are static, so without this reset they would survive into the
        // next classroom opened in the same process.
        SharedClassState.classInfo = null;
        SharedClassState.startTime = 0;
        SharedClassState.lastEvent = null;

        // 解绑视频view的拖拽位置回调
        mVideoController.removeCallback(mVideoCallBack);

        // This mirrors the "ain" room call in handleEnterClass with the same socket class id. It
        // is skipped when no ClassConf was ever set, that is, when entering never succeeded.
        ClassConf classConf = mCC.getClassConf();
        if (classConf != null) {
            mCrvm.enterRoom(String.valueOf(classConf.buildSocketClassId()), "aout",
                    classConf.getClassTypeId());
        }

        // Cleanup order: the loading view is shown, the large-video callback is unbound, shapes
        // and share data are released, the state listener is removed, and the large-video id is
        // nulled last.
        mCC.showLoading();
        // 解绑大视频回调
        mLargeVideoController.removeCallBack(mLargeCallback);
        ShapeManager.getInstance().clear();
        ShareHelper.release(this);
        StateNotifier.getInstance().removeListener(mCallback);
        mLargeUserid = null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts with portrait ranges: the short side as the width and the long side as the
        // height. fullScreen recomputes both on every switch.
        mVideoWidthRangeMax = DensityUtils2.getScreenShortSide(this);
        mVideoHeightRangeMax = DensityUtils2.getScreenLongSide(this);
        // 绑定大视频回调
        mLargeVideoController.addCallBack(mLargeCallback);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // The camera orientation is recomputed before super runs, so the new value is already in
        // place for the rest of the configuration handling.
        BlitzSdkProxy.cameraDisplayOrientation = CameraRotationUtil.getCameraDisplayOrientation(this);
        super.onConfigurationChanged(configuration);
        int orientation = configuration.orientation;
        // Adds the fullscreen window flag in landscape and removes it in portrait. Other
        // orientations leave the flags untouched.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏时隐藏状态栏
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attributes);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attributes);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSdkEvent(TorriRaEvent event) {
        if (event.cmd != 10004) {
            Log.d(TAG, "onSdkEvent event.cmd = " + event.cmd);
        }
        switch (event.cmd) {
            case 10004:
                // The level is scaled by 10, so the threshold of 5 is met by any raw level of 1 or
                // more. Example: 0 gives 0 (silent), while 1 gives 10 (speaking).
                int progress = ((Integer) event.data) * 10;
                if (progress >= 5) { // 说话 >=5
                    // The window is updated only when the speaking state changes. While speaking
                    // continues, the first level passed stays shown until the level drops below
                    // the threshold.
                    if (!mTeaSpeaking) {
                        mTeaSpeaking = true;
                        if (mLayoutVideoView != null) {
                            mLayoutVideoView.onVolumeChanged(progress);
                        }
                    }
                } else {
                    // 老师不再说话
                    if (mTeaSpeaking) {
                        mTeaSpeaking = false;
                        if (mLayoutVideoView != null) {
                            mLayoutVideoView.onVolumeChanged(0);
                        }
                    }
                }
                break;
            case 10005:
                // 添加视频
                mLayoutVideoView.setSurfaceView((SurfaceView) event.data);
                Log.d(TAG, "onVideoStart");
                break;
            case 10006:
                mLayoutVideoView.removeSurfaceView((SurfaceView) event.data);
                Log.d(TAG, "onVideoStop");
                break;
            case 1008:
                SurfaceView vSf = (SurfaceView) event.data;
                // Media-overlay Z order places this camera preview above other SurfaceViews in the
                // window. It is then attached only if the user's own wall view exists and is a
                // MultiClassVideoView.
                vSf.setZOrderMediaOverlay(true);
                View view = mVideoMap.get(AppState.userId);
                if (view instanceof MultiClassVideoView) {
                    ((MultiClassVideoView) view).attachSurface(vSf);
                }
                LogUtil.debug("onSdkEvent", "Camera_Preview_Start v= " + view + ", surfaceView = " + vSf);
                break;
            case 10009:
                SurfaceView sf = (SurfaceView) event.data;
                View v = mVideoMap.get(AppState.userId);
                if (v instanceof MultiClassVideoView) {
                    ((MultiClassVideoView) v).detachSurface(sf);
                }
                LogUtil.debug("onSdkEvent", "Camera_Preview_Stop v= " + v + ", surfaceView = " + sf);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCCControlClassRoom(TorriRaEvent event) {
        // Shares the TorriRaEvent stream with onSvcEvent and onSdkEvent. Only cmds 1322 and 1320
        // are acted on here.
        if (event == null) {
            return;
        }
        if (event.cmd != 10004) {
            Log.d(TAG, "onCCControlClassRoom event.cmd = " + event.cmd);
        }
        if (event.cmd == 1322) {
            isNewOpen = true;
        } else if (event.cmd == 1320) {
            // The event is stored before its data is checked, so an empty or unparsable payload
            // still leaves lastEvent set.
            SharedClassState.lastEvent = event;
            String result = (String) event.data;
            if (TextUtils.isEmpty(result)) {
                return;
            }
            TeacherScreenSharing share = JsonUtils.parseObject(result, TeacherScreenSharing.class);
            if (share == null) {
                return;
            }
            // status 1 switches the large-video controller to mode 1 and records the sending user
            // as the large-video user. videoLarge then finds the container and reports its size.
            if (share.status == 1) {
                Log.d(TAG, "start share teacher screen");
                mLargeVideoController.setMode(1);
                mLargeUserid = event.userId;
                videoLarge(mLargeUserid);
            } else {
                Log.d(TAG, "close share teacher screen");
                // With isNewOpen set, a close only drops the stored event. The share view and
                // controller state are left for the next event to replace.
                if (isNewOpen) {
                    SharedClassState.lastEvent = null;
                    isNewOpen = false;
                } else {
                    mLargeUserid = null;
                    SharedClassState.lastEvent = null;
                    if (mLayoutLargeVideo != null) {
                        mLayoutLargeVideo.removeView(mShareBGView);
                        mLargeVideoController.removeVideo(event.userId);
                        mLargeVideoController.clearAll();
                        mShareBGView = null;
                    }
                }
            }
        }
    }

    /**
     * 大视频显示与隐藏回调
     */
    private final LargeVideoController.LargeVideoCallBack mLargeCallback = new LargeVideoController
            .LargeVideoCallBack() {
        // Puts the teacher window back in its original parent, drops the map entry for this uid
        // and notifies the visible fragment. It returns early when there is no layout or no large
        // container.
        @Override
        public void onLargeVideoDown(String uid, LargeVideoController.LargeVideoLayout info) {
            if (info == null || mLayoutLargeVideo == null) {
                return;
            }
            Log.d(TAG, "onLargeVideoDown ");
            mIsLargeVideoShow = false;
            mLayoutVideoView.restoreToParent();
            mLayoutLargeVideo.removeView(mVideoMap.get(uid));
            mVideoMap.remove(uid);
            hideLargeVideo();
        }

        // Moves the teacher window into the large container. A uid already in the map reuses its
        // view; otherwise the window is detached from its parent and stored under the uid.
        @Override
        public void onLargeVideoUp(String uid, LargeVideoController.LargeVideoLayout info) {
            if (info == null) {
                return;
            }
            Log.d(TAG, "onLargeVideoUp  " + uid);
            mIsLargeVideoShow = true;
            if (mVideoMap.containsKey(uid)) {
                // 是否可以直接获取到view
                OpenClassVideoView view = (OpenClassVideoView) mVideoMap.get(uid);
                if (view == null) {
                    return;
                }
                // 从父view中移除
                ViewGroup group = (ViewGroup) view.getParent();
                // The view must leave its current parent first, because a View can have only one
                // parent and addView would throw otherwise.
                if (group != null) {
                    group.removeView(view);
                }
                // 更新大小
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
                // While a screen-share event is stored, the width follows the height at 4:3 and
                // the margins are left as they were. Example: height 600 gives width 800.
                if (SharedClassState.lastEvent != null) {
                    int height = info.height;
                    lp.width = height * 4 / 3;
                    lp.height = height;
                    Log.d(TAG, "get old large video view for share " + uid);
                } else {
                    lp.width = info.width;
                    lp.height = info.height;
                    lp.leftMargin = info.leftMargin;
                    lp.topMargin = info.topMargin;
                    Log.d(TAG, "get old large video view for big " + uid);
                }
                view.setLayoutParams(lp);
                // 重新添加大视频
                mLayoutLargeVideo.addView(view);
            } else {
                // The map entry for the large-video uid is the teacher window itself. This is why
                // the reuse branch above can cast it to OpenClassVideoView.
                View view = mLayoutVideoView.detachFromParent();
                mVideoMap.put(uid, view);
                RelativeLayout.LayoutParams lp;
                // For a share, the video is centred at 4:3 and a full-size background view is
                // added before it, so the background lies behind the video. Any older background
                // view is first removed from its parent.
                if (SharedClassState.lastEvent != null) {
                    int height = info.height;
                    lp = new RelativeLayout.LayoutParams(height * 4 / 3, height);
                    lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                    if (mShareBGView != null) {
                        ViewGroup group = (ViewGroup) mShareBGView.getParent();
                        if (group != null) {
                            group.removeView(mShareBGView);
                        }
                    }
                    mShareBGView = new View(OpenClassActivity.this);
                    RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                            .MATCH_PARENT);
                    mShareBGView.setBackgroundColor(getResources().getColor(R2.color.black_80000000));
                    mShareBGView.setLayoutParams(lp2); // 设置背景底色
                    mLayoutLargeVideo.addView(mShareBGView);
                    Log.d(TAG, "add new large video view for share video " + uid);
                } else {
                    lp = new RelativeLayout.LayoutParams(info.width, info.height);
                    lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                    lp.leftMargin = info.leftMargin;
                    lp.topMargin = info.topMargin;
                    Log.d(TAG, "add new large video view for big video " + uid);
                }
                view.setLayoutParams(lp);
                mLayoutLargeVideo.addView(view);
            }
            // Runs on both branches, so the visible fragment is told after every large-video
            // update, not only the first.
            showLargeVideo();
        }

        /**
         * 显示
         */
        private void showLargeVideo() {
            // Notifies whichever fragment matches the current isFull value, so the notice reaches
            // the layout on screen at that moment.
            if (!isFull) {
                ((OpenClassFragment) fragments[0]).whenLargeVideoShow();
            } else {
                ((ClassRoomFragmet) fragments[1]).whenLargeVideoShow();
            }
        }

        /**
         * 隐藏
         */
        private void hideLargeVideo() {
            // The teacher window is made visible again before the fragment is notified, since
            // openVideo or the layout may have hidden it.
            mLayoutVideoView.setVisibility(View.VISIBLE);
            if (!isFull) {
                ((OpenClassFragment) fragments[0]).whenLargeVideoHide();
            } else {
                ((ClassRoomFragmet) fragments[1]).whenLargeVideoHide();
            }
        }
    };

    /**
     * 移除上墙视频
     */
    public void endWall(String userId) {
        // What happens depends on the id. The user's own id calls mCC.onClassEnd. Another student
        // has the surface detached, the view removed and mCC.sendChatMessage called. A teacher uid
        // does nothing here.
        LogUtil.debug(TAG, "endWall  " + userId);
        if (TextUtils.equals(userId, AppState.userId)) {
            mCC.onClassEnd();
        } else if (!BlitzUidUtils.isTeacherUid(userId)) {
            // The map entry is removed even when the stored view is not a MultiClassVideoView.
            View v = mVideoMap.get(userId);
            if (v instanceof MultiClassVideoView) {
                MultiClassVideoView video = (MultiClassVideoView) v;
                video.detachSurface(null);
                ViewGroup parent = (ViewGroup) video.getParent();
                if (parent != null) {
                    parent.removeView(video);
                }
                mCC.sendChatMessage(userId);
            }
            mVideoMap.remove(userId);
        }
    }

    /**
     * 开始上墙视频
     */
    public View startWall(String userId) {
        // Returns a new wall view for the user's own id or for a student id. A teacher uid matches
        // neither branch and null is returned.
        LogUtil.debug(TAG, "startWall  " + userId);
        View view = null;
        // For the user's own id the player is resumed and the camera-angle switch button follows
        // the auto-rotation setting. The new view replaces any earlier map entry.
        if (TextUtils.equals(userId, AppState.userId)) {
            mCC.resumePlayer();
            MultiClassVideoView tv = findVideoView(userId);
            tv.setSwitchCameraAngleVisible(AppConfig.getAutoRotationCameraSwitch());
            mVideoMap.put(userId, tv);

            view = tv;
        } else if (!BlitzUidUtils.isTeacherUid(userId)) {
            // For another student, mCC.showError is called with their id after the view is mapped.
            MultiClassVideoView tv = findVideoView(userId);
            mVideoMap.put(userId, tv);
            mCC.showError(userId);

            view = tv;
        }
        return view;
    }

    private MultiClassVideoView findVideoView(String userId) {
        // Inflates a new view on every call. With a null parent no layout params come from the
        // XML, so callers must set their own.
        final MultiClassVideoView view = (MultiClassVideoView) LayoutInflater.from(this).inflate
                (R2.layout.view_video_multi_class, null);
        view.setStarVisible(false);
        view.setCloseVisible(true);
        view.setCanOpenCamera(true);
        view.setTag(userId);
        // The view's callbacks feed the shared isCloseSelf flag. Closing sets it and calls
        // mCC.onClassEnd, opening clears it and resumes the player, and switching camera angle
        // calls mCC.onReconnect.
        view.setCallback(new MultiClassVideoView.ViewCallback() {

            @Override
            public void onSwitchCameraAngle() {
                super.onSwitchCameraAngle();
                mCC.onReconnect();
            }

            @Override
            public void onCloseCamera() {
                super.onCloseCamera();
                isCloseSelf = true;
                view.setLoading("点击开启视频");
                // 停止预览
                mCC.onClassEnd();
            }

            @Override
            public void onOpenCamera() {
                super.onOpenCamera();
                isCloseSelf = false;
                mCC.resumePlayer();
            }
        });
        // Applies the current closed-camera state to the new view, so a user who closed the camera
        // sees the tap-to-open text instead of a preview.
        if (isCloseSelf) {
            view.setLoading("点击开启视频");
            // 停止预览
            mCC.onClassEnd();
        } else {
            mCC.resumePlayer();
        }
        return view;
    }

    @Override
    public void onBackPressed() {
        // Order of handling: the fragment back stack is popped first. In full screen, a visible
        // chat view is hidden before leaving full screen. Only the portrait screen with an empty
        // stack runs the default back action.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            if (isFull) {
                if (mOpenClassMsgView != null && mOpenClassMsgView.isShowing()) {
                    mOpenClassMsgView.hide();
                } else {
                    fullScreen(false);
                }
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public ClassRoomController getClassMgr() {
        return mCC;
    }

    public ViewGroup getContentView() {
        return mContentView;
    }

    protected boolean isLargeVideoShowing() {
        return mIsLargeVideoShow;
    }

    /**
     * 课件下载地址
     */
    ArrayList<String> pdfUrls = null;

    @Override
    public void initView(@Nullable View contentView) {
        super.initView(contentView);
        // The content view must be a ViewGroup; the chat view is attached to it later in
        // enterChat.
        mContentView = (ViewGroup) contentView;
        // 绑定视频view的拖拽位置回调
        mVideoController.addCallback(mVideoCallBack);
        // 设置坐标系大小
        mVideoController.setScreenSize(130, 97);
        getWindow().setFormat(android.graphics.PixelFormat.TRANSLUCENT);

        // Container for the large video. The H5 key-1319 handler and the portrait switch in
        // fullScreen show and hide it.
        mLargeGroup = findViewById(R2.id.fl_video_large);
        mLargeVideoController.addCallBack(mLargeCallback);
    }

    /** 非全屏时老师视频的位置 */
    private int mLastTop = 0;
    /**
     * Teacher-window margins from the portrait layout. They are saved on entering full screen and
     * restored on leaving.
     */
    private int mLastLeft = 0;

    /**
     * 切换全屏与竖屏
     *
     * @param isFull 是否切换为全屏
     */
    @Override
    public void fullScreen(boolean isFull) {
        // Wall windows and large video are cleared before the switch. They are rebuilt by
        // re-posting the saved events once the target fragment exists.
        if (SharedClassState.currentEvent != null) {
            mVideoController.reset();
        }
        if (SharedClassState.classInfo != null || SharedClassState.lastEvent != null) {
            mLargeVideoController.clearAll();
        }
        // Clearing the large-video id keeps the re-posted H5 event for the same uid from being
        // ignored as a duplicate.
        mLargeUserid = "";
        this.isFull = isFull;
        OpenClassFragment fragment = (OpenClassFragment) fragments[0];
        ClassRoomFragmet room = (ClassRoomFragmet) fragments[1];
        // Full screen uses the long side as the width and the short side as the height. Portrait
        // uses the short side as the width and the portrait PDF container's current height.
        // Example: on a 1080x2340 screen, full screen gives 2340 by 1080.
        mVideoHeightRangeMax = isFull ? DensityUtils2.getScreenShortSide(this) : fragment
                .getLayoutPdfContainer().getHeight();
        mVideoWidthRangeMax = isFull ? DensityUtils2.getScreenLongSide(this) :
                DensityUtils2.getScreenShortSide(this);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Runs after this.isFull is updated, so removeQMachH5 clears the answer container from the
        // fragment being left.
        removeQMachH5();
        if (isFull) {
            room.isHide = false;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // Only when teacher video is allowed: the current margins are saved, then the window
            // is aligned to the right edge with top margin 0.
            if (mCC.getClassConf().isCanShowTeaVideo() && mLayoutVideoView != null) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mLayoutVideoView
                        .getLayoutParams();
                mLastLeft = lp.leftMargin;
                mLastTop = lp.topMargin;
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lp.topMargin = 0;
                mLayoutVideoView.setLayoutParams(lp);
            }
            // The full-screen fragment is added fresh on each entry, because leaving removes it.
            // Its arguments are set before the add.
            transaction.hide(fragment);
            Bundle args = new Bundle();
            args.putStringArrayList("downloadUrls", pdfUrls);
            args.putInt("previewPage", openClassDetailBean.previewPage);
            args.putLong("previewTime", openClassDetailBean.previewTime);
            args.putString("previewToast", openClassDetailBean.previewToast);
            args.putString("classStartTime", openClassDetailBean.startTime);
            room.setArguments(args);
            // isFirstInit is true only on the first full-screen entry of this activity, because
            // isFirst becomes false right after.
            room.isFirstInit = isFirst;
            transaction.add(R2.id.root_openclass, room, ClassRoomFragmet
                    .class.getSimpleName());
            // commitNow attaches the fragment synchronously, so the chess message and the later
            // re-posts can reach its handler and views.
            transaction.commitNow();
            isFirst = false;
            if (mCachedEvent != null) {
                onH5Event(mCachedEvent);
            }
            sendChineseChessH5Msg(room, isChineseChessH5Show);
            if (SharedClassState.classInfo != null || SharedClassState.lastEvent != null) {
                // The saved large-video and share events are re-posted after 500 ms, and only if
                // the screen is still full by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (OpenClassActivity.this.isFull) {
                            if (SharedClassState.classInfo != null) {
                                mLargeUserid = "";
                                EventBus.getDefault().post(SharedClassState.classInfo);
                            }
                            if (SharedClassState.lastEvent != null) {
                                EventBus.getDefault().post(SharedClassState.lastEvent);
                            }
                        }
                    }
                }, 500);
            }
        } else {
            if (mCachedEvent != null) {
                openVideo("", true);
            }
            // The large video is cleared and its container hidden before the orientation returns
            // to portrait.
            mLargeVideoController.clearAll();
            mLargeGroup.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            room.isHide = true;
            // The full-screen fragment is removed rather than only hidden, which is why entering
            // full screen adds it again. The portrait fragment is shown if still added, or added
            // back otherwise.
            transaction.hide(room);
            transaction.remove(room);
            if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                transaction.add(R2.id.root_openclass, fragment, OpenClassFragment.class.getSimpleName());
            }
            transaction.commit();
            if (mCC.getClassConf().isCanShowTeaVideo() && mLayoutVideoView != null) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mLayoutVideoView
                        .getLayoutParams();
                lp.leftMargin = mLastLeft;
                lp.topMargin = mLastTop;
                // A subject of 0 removes the right-align rule, so the saved margins place the
                // window again.
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                mLayoutVideoView.setLayoutParams(lp);
            }
            if (mOpenClassMsgView != null && mOpenClassMsgView.isShowing()) {
                mOpenClassMsgView.hide();
            }
            // In portrait the saved events are re-posted at once, without the delay used for full
            // screen.
            if (SharedClassState.classInfo != null) {
                EventBus.getDefault().post(SharedClassState.classInfo);
            }
            if (SharedClassState.lastEvent != null) {
                EventBus.getDefault().post(SharedClassState.lastEvent);
            }
        }
        // Re-posting the last page-size event as sticky lets the newly shown layout receive the
        // courseware size again.
        if (mPdfEvent != null) { // 重新设置宽高
            EventBus.getDefault().postSticky(mPdfEvent);
        }
    }

    /**
     * 网络断开
     */
    @Override
    protected void onNetConnectBreak(long CCCmd) {
        // On a network break the wall windows are reset and interaction state 0 is posted and set.
        // The player is paused and the wall record dropped before the large-video records are
        // cleared.
        super.onNetConnectBreak(CCCmd);
        mVideoController.reset();
        EventBus.getDefault().post(new TorriRaEvent(20012, Integer.valueOf(0)));
        mCC.onPause();
        mCC.getQuestionMachine().setInteractionState(0);
        SharedClassState.currentEvent = null;
        onNetException();
    }

    /**
     * Clears the large-video and share records and removes their videos. Each removal is keyed by
     * the id saved with that record.
     */
    private void onNetException() {
        Log.e("OpenClassActivity", "onNetException");
        if (null != SharedClassState.classInfo) {
            if (mLargeVideoController != null) {
                // startTime holds the uid from the key-1319 H5 event, so this removes that user's
                // large video. Example: uid 1234 gives removeVideo("1234").
                mLargeVideoController.removeVideo(String.valueOf(SharedClassState.startTime));
            }
        }
        SharedClassState.classInfo = null;
        SharedClassState.startTime = 0;

        TorriRaEvent shareEvent = SharedClassState.lastEvent;
        if (null != shareEvent) {
            if (mLargeVideoController != null) {
                mLargeVideoController.removeVideo(String.valueOf(shareEvent.userId));
            }
        }
        SharedClassState.lastEvent = null;

    }

    /**
     * =================================Q答题区域=================================
     */
    private void showQuestion(long qid, long timeout) {
        // The dialog is created once and reused; each call only sets the new question id and
        // timeout before showing it.
        MobclickAgent.onEvent(getApplicationContext(), "Answer", "答题弹框弹出");

        if (mQuestionDlg == null) {
            mQuestionDlg = new QuestionDialog(this, new QuestionDialog.AnswerListener() {

                @Override
                public void onAnswer(long qid, long timeout, int sel) {
                    // A question id of 0 is ignored. A negative selection is only counted as
                    // giving up and is not sent. Any other selection is sent through
                    // mCC.updateClassTime with timeout, id and selection.
                    if (qid == 0) {
                        return;
                    }

                    if (sel < 0) {
                        MobclickAgent.onEvent(getApplicationContext(), "Answer", "放弃选择");
                    } else {
                        MobclickAgent.onEvent(getApplicationContext(), "Answer", "选择某个答案");
                        mCC.updateClassTime(timeout, qid, sel);
                    }
                }
            });
        }
        mQuestionDlg.setQuestion(qid, timeout);
        mQuestionDlg.show();
    }

    private void closeQuestionDlg() {
        if (mQuestionDlg == null) {
            return;
        }

        // Exceptions from dismiss() are swallowed, so closing a dialog whose window is already
        // gone does not crash the handler.
        try {
            mQuestionDlg.dismiss();
        } catch (Exception e) {
        }
    }

    private boolean isQuestionShowing() {
        return mQuestionDlg != null && mQuestionDlg.isShowing();
    }

    /** 是否首次进入全屏 */
    boolean isFirst = true;
    /** 是否全屏显示 */
    private boolean isFull = false;

    @Override
    public void handleEnterClass(int retCode, Object errInfo) {
        // Only retCode 1 is handled, and errInfo must then be an OpenClassDetailBean.
        if (retCode == 1) {// 成功
            OpenClassDetailBean openClassDetailBean = (OpenClassDetailBean) errInfo;
            this.openClassDetailBean = openClassDetailBean;
            pdfUrls = openClassDetailBean.mDownUrls;
            boolean canTea = openClassDetailBean.isBbsVideo();
            // A non-numeric id becomes appoint id 0. Student video is always off in this
            // configuration.
            long appointId = ParseUtils.parseLongOr(openClassDetailBean.id, 0L);
            ClassConf classConf = new ClassConfImpl.ClassConfBuilder()
                    .setAppointId(appointId)
                    .setClassTypeId(openClassDetailBean.classTypeId)
                    .setCanShowTeaVideo(canTea)
                    .setCanShowStuVideo(false)
                    .setTeacherId(openClassDetailBean.teaId)
                    .setCourseName(openClassDetailBean.title)
                    .setTeacherAvatar(openClassDetailBean.teaPic)
                    .setStuAvatar(AppState.STU_AVATAR)
                    .build();
            mCC.setClassConf(classConf);
            // The room is joined even for a class that has already ended. Teacher video setup and
            // hideRemoteVideo are skipped for an ended class.
            mCrvm.enterRoom(String.valueOf(classConf.buildSocketClassId()), "ain",
                    classConf.getClassTypeId());
            if (openClassDetailBean.isEnded()) {
                return;
            }
            if (canTea) {
                initVideoView();
            }
            mCC.hideRemoteVideo();
        }
    }

    /**
     * 初始化老师视频窗口
     */
    private void initVideoView() {
        if (mLayoutVideoView == null) {
            // After inflation the stub is gone, so findViewById would return null. The null check
            // on mLayoutVideoView keeps inflation to once.
            ViewStub stub = (ViewStub) findViewById(R2.id.yy_tea_video);
            if (stub == null) {
                return;
            }
            mLayoutVideoView = (OpenClassVideoView) stub.inflate();

            // The top margin is 9/16 of the short screen side plus 50 dp and 3 dp. Example: a
            // short side of 1080 gives 607 px plus the two dp values in pixels.
            int top = (int) (AppInfoUtils.screenShortSide * 0.5625F) +
                    DensityUtils2.dp2px(50) + DensityUtils2.dp2px(3);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mLayoutVideoView.getLayoutParams();
            lp.topMargin = top;
            lp.width = ClassConf.VIDEO_WINDOW_WIDTH;
            lp.height = ClassConf.VIDEO_WINDOW_HEIGHT;
            mLayoutVideoView.setLayoutParams(lp);
            // Tapping the window posts a type-2 OpenClassEvent with the teacher id. onOpenEvent
            // maps type 2 to openVideo(..., false), which hides the window.
            mLayoutVideoView.setCallback(() -> {
                    String teaId = mCC.getClassConf().getTeacherId();
                    EventBus.getDefault().post(new OpenClassEvent(2, teaId));
            });
        }
        mLayoutVideoView.setVisibility(View.VISIBLE);

        // Shows the window through openVideo, which also records the open state on the question
        // machine.
        String teaId = mCC.getClassConf().getTeacherId();
        openVideo(teaId, true);
    }

    @Override
    public void handleLogOutClass(int retCode, Object errInfo) {
        // Only retCode 1 hides the teacher window and shows loading.
        if (retCode == 1) {// 注销状态
            if (mLayoutVideoView != null) {
                mLayoutVideoView.setVisibility(View.GONE);
            }
            mCC.showLoading();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenEvent(OpenClassEvent event) {
        // Type 1 shows the teacher video and type 2 hides it. Type 3 carries the courseware page
        // size as PdfInfo and is stored so fullScreen can re-post it.
        switch (event.type) {
            case 1:
                openVideo(event.userId, true);
                break;
            case 2:
                openVideo(event.userId, false);
                break;
            case 3: // 课件宽高
                mPdfEvent = event;
                PdfInfo pdf = (PdfInfo) event.data;
                // The size is applied only when AppState.PDF_SHOW_FLAG is 1. The wall range is
                // updated in both orientations; the teacher window is moved only in portrait.
                if (AppState.PDF_SHOW_FLAG == 1) {
                    int w = pdf.pageWidth;
                    int h = pdf.pageHeight;
                    onTextBookLoaded(w, h);
                    if (isFull) { // 全屏不需要设置
                        return;
                    }
                    if (mLayoutVideoView == null) {
                        return;
                    }
                    // top is the courseware height scaled to the screen width. Example: page
                    // 1000x750 and short side 1080 give top 810.
                    int top = (int) (h * 1.0f / w * AppInfoUtils.screenShortSide);
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mLayoutVideoView.getLayoutParams();
                    // If the window would run past the long side, it is pinned to the bottom.
                    // Otherwise it sits below the courseware, offset by 50 dp plus 3 dp.
                    if (top + ClassConf.VIDEO_WINDOW_HEIGHT > AppInfoUtils.screenLongSide) {
                        // 超出屏幕时贴底显示
                        lp.topMargin = (int) AppInfoUtils.screenLongSide -
                                ClassConf.VIDEO_WINDOW_HEIGHT;
                    } else {
                        lp.topMargin = top + DensityUtils2.dp2px(50) + DensityUtils2.dp2px(3);
                    }
                    mLayoutVideoView.setLayoutParams(lp);
                }
                break;
        }
    }

    /**
     * 课件加载完成后，按课件容器宽高设置上墙视频范围
     *
     * @param w 课件宽
     * @param h 课件高
     */
    private void onTextBookLoaded(int w, int h) {
        // Uses the visible fragment's PDF container size as the wall range, with offset 0,0. The w
        // and h arguments do not enter the result.
        int width;
        int height;
        if (isFull) {
            ClassRoomFragmet room = (ClassRoomFragmet) fragments[1];
            width = room.getPDFContainerWidth();
            height = room.getPDFContainerHeight();
        } else {
            OpenClassFragment fragment = (OpenClassFragment) fragments[0];
            width = fragment.getPDFContainerWidth();
            height = fragment.getPDFContainerHeight();
        }
        mVideoController.updateLayout(width, height, 0, 0);
    }

    /**
     * 进入聊天房间
     */
    @Override
    public void enterChat() {
        // Without a ClassConf there is no appoint id to build the chat data from, so nothing
        // happens.
        if (mCC.getClassConf() == null) {
            return;
        }

        MobclickAgent.onEvent(this, "Openclass" + "room", "进入聊天");

        // The chat view is built once, from course data filtered by the appoint id, and reused on
        // every later call.
        if (mOpenClassMsgView == null) {
            mOpenClassMsgView = new OpenClassMsgView(this, false, CourseBean.parseDataByKeyFilter(String
                    .valueOf(mCC.getClassConf().getAppointId()), 6));
        }
        mOpenClassMsgView.show(mContentView);
    }

    /**
     * =================================H5事件回调处理=================================
     *
     * @param event H5事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onH5Event(H5Event event) {
        Log.d(TAG, "onH5Event event.cmd = " + event.cmd);
        switch (event.cmd) {
            case 20016:
                // For cmd 20016 the data is a Bundle holding uid, key and value. The key selects
                // the H5 feature and value carries that feature's setting or payload.
                Bundle bundle = (Bundle) event.data;
                long uid = bundle.getLong("uid");
                int key = bundle.getInt("key");
                String value = bundle.getString("value");

                if (key == 1317) { // 答题器
                    createQMachH5Controller();
                    mQMachH5Controller.setClassInfo(CourseBean.parseData(openClassDetailBean));
                    mQMachH5Controller.restoreState(bundle);
                } else if (key == 1319) { // 大屏通知
                    // The event and uid are stored before value is checked. Any value other than
                    // "1" or "0" leaves them stored without changing the view.
                    SharedClassState.classInfo = event;
                    SharedClassState.startTime = uid;
                    if (TextUtils.equals("1", value)) {
                        // value "1" starts the large video only for a uid different from the
                        // current one. Example: a second "1" for uid 55 while 55 is large is
                        // ignored.
                        if (!TextUtils.equals(mLargeUserid, String.valueOf(uid))) {
                            Log.d(TAG, "start large video " + uid);
                            mLargeUserid = String.valueOf(uid);
                            openVideo(String.valueOf(uid), true);
                            videoLarge(String.valueOf(uid));
                            mLargeGroup.setVisibility(View.VISIBLE);
                        } else {
                            Log.d(TAG, "ignore large video " + uid);
                        }
                    } else if (TextUtils.equals("0", value)) {
                        // value "0" with isNewOpen set only drops the stored record. Otherwise the
                        // large video is removed and its container hidden.
                        Log.d(TAG, "stop large video " + uid);
                        if (isNewOpen) {
                            SharedClassState.classInfo = null;
                            SharedClassState.startTime = 0;
                            isNewOpen = false;
                        } else {
                            mLargeUserid = null;
                            SharedClassState.classInfo = null;
                            SharedClassState.startTime = 0;
                            mLargeVideoController.removeVideo(String.valueOf(uid));
                            mLargeGroup.setVisibility(View.GONE);
                        }
                    }
                } else if (key == 1320) { // 中国象棋
                    LogUtil.debug("onH5Event", "value=" + value + ", isFull=" + isFull);
                    ClassRoomFragmet classRoomFragment = (ClassRoomFragmet) fragments[1];
                    // Any value other than "0" counts as shown, including null. In full screen the
                    // chess H5 is put in place; in portrait only a tip may appear.
                    isChineseChessH5Show = !"0".equals(value);
                    if (null != classRoomFragment && isFull) {
                        LogUtil.debug("onH5Event", "showChineseChess");
                        showChineseChess(classRoomFragment);
                    } else {
                        showChineseChessTips();
                    }
                } else if (key == 1314) { // 设置上墙视频范围
                    LogUtil.debug("onH5Event", "MSG_H5_COURSE_AREA");
                    // The area arrives as JSON in dp with width, height, pX and pY, and is
                    // converted to pixels for the wall range. Example: width 300 becomes
                    // dp2px(300). A null parse result returns early.
                    JSONObject area = JSON.parseObject(value);
                    if (area == null) {
                        return;
                    }
                    int areaWidth = area.getIntValue("width");
                    int areaHeight = area.getIntValue("height");
                    int offsetX = area.getIntValue("pX");
                    int offsetY = area.getIntValue("pY");
                    mVideoController.updateLayout(DensityUtils2.dp2px(areaWidth), DensityUtils2.dp2px
                            (areaHeight), DensityUtils2.dp2px(offsetX), DensityUtils2.dp2px(offsetY));
                }
                break;
            // Hides the H5 answer machine, but only if one was created by key 1317.
            case 30005:
                if (mQMachH5Controller == null) {
                    return;
                }
                mQMachH5Controller.hideFragment();
                break;
            default:
        }
    }

    /**
     * 延迟通知全屏页面中国象棋H5的显示状态
     *
     * @param classRoomFragmet 全屏页面
     * @param isChineseChess   中国象棋是否打开
     */
    private void sendChineseChessH5Msg(final ClassRoomFragmet classRoomFragmet, final boolean isChineseChess) {
        // The message's what is 10011 and its obj is the chess flag. It goes through the
        // full-screen fragment's handler with an 800 ms delay, giving the freshly added fragment
        // time to set up.
        if (null == classRoomFragmet) {
            return;
        }
        Message message = classRoomFragmet.mHandler.obtainMessage();
        if (message == null) {
            message = new Message();
        }
        message.what = 10011;
        message.obj = isChineseChess;
        classRoomFragmet.mHandler.sendMessageDelayed(message, 800L);

    }

    /**
     * 显示中国象棋
     *
     * @param classRoomFragmet 全屏页面
     */
    private void showChineseChess(ClassRoomFragmet classRoomFragmet) {
        // Passes the stored flag, not a new value, so the fragment mirrors the latest state
        // received.
        classRoomFragmet.putH5Fragment(isChineseChessH5Show);
    }

    /**
     * 显示提示
     */
    private void showChineseChessTips() {
        // The tip shows only when chess is on and the screen is portrait.
        if (isChineseChessH5Show && !isFull) {
            PromptManager.showToast(getApplicationContext(), "当前老师正在进行棋盘演示，请切换至横屏观看");
        }
    }

    private void videoLarge(String userId) {
        Log.d(TAG, "videoLarge " + userId);
        // The large container is the PDF layout of whichever fragment matches isFull when this
        // runs.
        if (isFull) {
            ClassRoomFragmet room = (ClassRoomFragmet) fragments[1];
            mLayoutLargeVideo = room.getLayoutPdf();
        } else {
            OpenClassFragment fragment = (OpenClassFragment) fragments[0];
            mLayoutLargeVideo = fragment.getLayoutPdf();
        }
        mLargeVideoController.setLargeVideo(String.valueOf(userId));
        // The container size is reported after the next layout pass, when measured sizes are
        // valid. The listener removes itself, so it reports only once.
        mLayoutLargeVideo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                .OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                mLayoutLargeVideo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mLargeVideoController.updateSize(mLayoutLargeVideo.getMeasuredWidth(),
                        mLayoutLargeVideo.getMeasuredHeight());
            }
        });
    }

    private View mShareBGView;

    /** 视频显示和移除 */
    private void openVideo(String userId, boolean isOpen) {
        // When the class config disallows teacher video, only a toast appears and nothing else
        // changes. The userId argument is used only in the log.
        if (!mCC.getClassConf().isCanShowTeaVideo()) {
            PromptManager.showToast(getApplicationContext(), "本节课老师暂未开启视频");
            return;
        }
        Log.d(TAG, "openVideo " + userId + " , isOpen ->" + isOpen);
        // The open state is recorded on the question machine even when the teacher window does not
        // exist yet.
        mCC.getQuestionMachine().setVideoOpen(isOpen);
        if (mLayoutVideoView == null) {
            return;
        }
        mLayoutVideoView.setVisibility(isOpen ? View.VISIBLE : View.GONE);
    }

    /**
     * 视频view动态添加和移除
     */
    private void addVideoView(View v) {
        // Wall views go into the container of whichever fragment matches isFull at call time.
        // removeVideoView below routes the same way.
        if (isFull) {
            ClassRoomFragmet room = (ClassRoomFragmet) fragments[1];
            room.addVideoView(v);
        } else {
            OpenClassFragment fragment = (OpenClassFragment) fragments[0];
            fragment.addVideoView(v);
        }
        LogUtil.debug(TAG, "addVideoView ");
    }

    private void removeVideoView(View v) {
        if (isFull) {
            ClassRoomFragmet room = (ClassRoomFragmet) fragments[1];
            room.removeVideoView(v);
        } else {
            OpenClassFragment fragemnt = (OpenClassFragment) fragments[0];
            fragemnt.removeVideoView(v);
        }
        LogUtil.debug(TAG, "removeVideoView ");
    }

    private void createQMachH5Controller() {
        // The manager is created once, but addQMachH5 runs on every call, so the container always
        // belongs to the fragment on screen.
        if (mQMachH5Controller == null) {
            mQMachH5Controller = new QMachH5Manager(this);
        }
        addQMachH5();
    }

    /**
     * H5答题器处理
     */
    private void addQMachH5() {
        // The container id and container are chosen to match the current orientation.
        mQMachH5Controller.setFullScreen(isFull);
        if (isFull) {
            mQMachH5Controller.setContainerId(R2.id.qmach_h5_full_area);
            ViewGroup container = ((ClassRoomFragmet) fragments[1]).addQMachView();
            mQMachH5Controller.setContainer(container);
        } else {
            mQMachH5Controller.setContainerId(R2.id.qmach_h5_area);
            ViewGroup container = ((OpenClassFragment) fragments[0]).addQMachView();
            mQMachH5Controller.setContainer(container);
        }
    }

    private void removeQMachH5() {
        // Removes the container from the fragment opposite to isFull. fullScreen calls this after
        // updating isFull, so that is the fragment being left.
        if (isFull) {
            ((OpenClassFragment) fragments[0]).removeQMachView();
        } else {
            ((ClassRoomFragmet) fragments[1]).removeQMachView();
        }
    }
}
