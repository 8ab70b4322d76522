/*
 * Runs a multi-student live class screen. It enters the room from the launch extras, then reacts
 * on the main thread to three event streams that drive the teacher tile, the user's own tile,
 * classmate tiles, star rewards, mic state and a member list. Service and SDK events both arrive
 * as TorriRaEvent, and onSvcEvent and onSdkEvent each handle their own set of cmd codes with no
 * overlap; onH5Event handles H5Event messages from the web courseware. Tiles can move from their
 * fixed slots onto a "wall" over the H5 area: VideoController supplies each uid's rectangle and
 * calls onWallUpdate, which places or moves a view through startWall, and onWallStart removes it
 * through endWall.
 */
package com.gardenor.multiclass;

import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.appstub.openclass.bean.ClassConf;
import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.baseclass.bean.MultiClassInfoBean;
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
import com.gardenor.ac.multiclass.view.MultiClassBottomBar;
import com.gardenor.ac.multiclass.view.MultiClassMemberView;
import com.gardenor.ac.multiclass.view.MultiClassStarView;
import com.gardenor.ac.multiclass.view.MultiClassTitleBar;
import com.gardenor.baseclass.view.MultiClassVideoView;
import com.gardenor.basiclib.acmesdk.blitz.core.BlitzUidUtils;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.TorriRaEvent;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.basiclib.talkcore.bean.Group;
import com.gardenor.basiclib.talkcore.bean.Student;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.multiclass.viewmodel.MultiClassViewModel;

import app.classroom.AppState;
import app.h5.TitleBarCallback;
import appconstants.LessonType;
import event.H5Event;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the click listener for the two fixed video views. Those views are bound by
 * ButterKnife when initView calls bind, and every bound field is null until then.
 */
public final class MultiClassActivity extends BaseClassActivity implements View.OnClickListener {

    @BindView(R.id.root)
    ViewGroup mRootView;
    @BindView(R.id.h5_area)
    ViewGroup mH5Area;
    @BindView(R.id.tea_video_view)
    MultiClassVideoView mVideoTeaArea;
    @BindView(R.id.stu_video_view)
    MultiClassVideoView mVideoStuArea;
    @BindView(R.id.multi_class_title_bar)
    MultiClassTitleBar mTitleBar;
    @BindView(R.id.video_area)
    ViewGroup mVideoArea;
    @BindView(R.id.bottom_bar)
    MultiClassBottomBar mBottomBar;
    @BindView(R.id.class_members)
    MultiClassMemberView mLayoutClassMembers;

    private MultiClassViewModel mMultiClassViewModel;

    /**
     * Built in a field initializer with this activity, so it exists before any lifecycle callback
     * runs; getClassMgr returns this same instance.
     */
    private final ClassRoomController mCC = new RealClassMgr(this);
    private final VideoController mVideoController = new VideoController();

    /**
     * Set by handleEnterClass from the launch extras. It stays null when the lesson type is not 10
     * or 11 or when nothing is parsed, and loadData and the name-colour branch of onH5Event return
     * early while it is null.
     */
    private CourseBean mClassInfoBean;

    private OpenClassMsgView mOpenClassMsgView;

    /**
     * Set only by the view-model observer. Star handling, wall tile labels and the mic flags in
     * the member list read it and skip their work while it is null.
     */
    private MultiClassInfoBean mMultiClassInfoBean;


    /**
     * Created in initView and released in onDestroy; playStarAudio checks it for null, so a
     * missing player only skips the sound.
     */
    private SoundEffectPlayer mSoundPoolMgr;
    /**
     * Shared with mStarAnimListener. The show methods set these before an animation starts, and
     * the listeners from starAnimListenerFor set them again when their own animation calls back,
     * because a later star event may have overwritten them in the meantime.
     */
    private Group mLastStarGroup;
    private Student mLastStarStudent;


    /**
     * Shared callback that does the actual updates. Per-group and per-student views reach it
     * through starAnimListenerFor, but showMultiStarView registers it directly, so a multi-student
     * animation acts on whatever group or student was stored last.
     */
    private final MultiClassStarView.StarAnimListener mStarAnimListener = new MultiClassStarView.StarAnimListener() {
        @Override
        public void onGroupStar() {
            // Rebinds mLastStarGroup, which the per-view listener sets to the group the animation
            // was created for, the same rule as onSelfStar.
            mLayoutClassMembers.bindGroup(mLastStarGroup);
        }

        @Override
        public void onSelfStar() {
            // This reads mLastStarStudent, which the per-view listener sets to the student the
            // animation was created for, so each callback sees its own student.
            final Student star = mLastStarStudent;
            if (star == null) {
                return;
            }
            if (TextUtils.equals(star.userId, AppState.userId)) {
                // The user's own count goes to both the fixed tile and the bottom bar so the two
                // stay equal; a classmate's count is shown only while that classmate has a wall
                // tile.
                mVideoStuArea.setStarCount(star.star);
                mBottomBar.setStarNum(star.star);
            } else {
                MultiClassVideoView videoView = (MultiClassVideoView) mVideoMap.get(star.userId);
                if (videoView != null) {
                    videoView.setStarCount(star.star);
                }
            }
            mLayoutClassMembers.bindMemberItem(mLastStarStudent);
        }
    };


    /**
     * Maps a uid to the view currently on the video wall. For the user's own uid and for teacher
     * uids the value is the content view taken out of a fixed tile; for a classmate it is a newly
     * inflated MultiClassVideoView, which is why classmate lookups cast the value or test it with
     * instanceof.
     */
    private Map<String, View> mVideoMap = new HashMap<>();
    private final VideoController.VideoCallBack mVideoCallBack = new VideoController.VideoCallBack() {

        @Override
        public void onWallUpdate(String uid) {
            // If the controller has no layout for the uid there is nothing to place, so the update
            // is ignored.
            VideoController.VideoLayout p = mVideoController.getLayout(uid);
            if (p == null) {
                return;
            }
            // A known uid is already in mH5Area, so only its rectangle changes. The cast assumes
            // every wall view was given FrameLayout params when first placed. Example: a layout
            // with width 320, height 240, x 40 and y 16 yields those sizes with a left margin of
            // 40 and a top margin of 16.
            if (mVideoMap.containsKey(uid)) {
                View videoView = mVideoMap.get(uid);
                if (videoView == null) {
                    return;
                }
                ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
                params.width = p.width;
                params.height = p.height;
                params.leftMargin = p.x;
                params.topMargin = p.y;

                videoView.setLayoutParams(params);

            } else {
                // First placement. startWall records the view in mVideoMap before it returns, so
                // the next update for this uid takes the branch above.
                View multiClassVideoView = startWall(uid);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(p.width, p.height);
                layoutParams.leftMargin = p.x;
                layoutParams.topMargin = p.y;

                multiClassVideoView.setLayoutParams(layoutParams);

                mH5Area.addView(multiClassVideoView);
            }
        }

        @Override
        public void onWallStart(String uid) {
            // Hands the uid to endWall, which returns own and teacher content to their fixed tiles
            // and removes a classmate tile.
            endWall(uid);
        }
    };


    /**
     * Handles service cmd codes only; SDK codes on the same event type reach default here and are
     * handled in onSdkEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSvcEvent(TorriRaEvent event) {
        switch (event.cmd) {
            case 20002:
                // Only shows a reconnecting toast; the recovery code below only logs.
                PromptManager.showToast(this.getApplicationContext(), "网络中断，正在重新连接...");
                break;
            case 20003:
                LogUtil.log("网络恢复，正在连接教室...");
                break;
            case 20021: {
                // String.valueOf turns a null payload into the text "null". The isFinishing check
                // keeps a repeated event from showing a second toast and calling finish again.
                String msg = String.valueOf(event.data);
                if (isFinishing()) {
                    return;
                }
                PromptManager.showToast(msg);
                mCC.showLoading();
                finish();
                break;
            }
            case 20004: {
                JoinClassResponseBean joinBean = (JoinClassResponseBean) event.data;
                // The teacher tile shows loading only when the join response reports the teacher
                // present; the user's own tile always shows it.
                if (JoinClassResponseBean.JoinInfo.isTeacherIn(joinBean.TeacherIn)) {
                    mVideoTeaArea.setLoading("加载中...");
                }
                mVideoStuArea.setLoading("加载中...");
                break;
            }
            case 20005: {
                ValbeNiaBean valbeNiaBean = (ValbeNiaBean) event.data;
                // A teacher entering updates only the teacher tile. For a student, only a tile
                // already on the wall is updated, and a student without one is ignored.
                if (JoinClassResponseBean.JoinInfo.isTeacher(valbeNiaBean.member)) {  //老师进入
                    mVideoTeaArea.setLoading("加载中...");
                    break;
                }
                MultiClassVideoView view = (MultiClassVideoView) mVideoMap.get(event.userId);
                if (view == null) {
                    return;
                }
                view.setLoading("加载中...");  //学生进入
                view.setMode(0);
                break;
            }
            case 20006: {
                ValbeNiaBean valbeNiaBean = (ValbeNiaBean) event.data;
                // When the teacher leaves, the video controller is reset, the manager is resumed
                // and mic state returns to 0. State 0 re-enables the bottom-bar mic actions that
                // state 2 blocks.
                if (JoinClassResponseBean.JoinInfo.isTeacher(valbeNiaBean.member)) {  //老师离开
                    mVideoTeaArea.setLoading("老师还未进入教室");
                    mVideoTeaArea.detachSurface(null);
                    mVideoTeaArea.setMode(0);
                    mVideoController.reset();
                    mCC.onResume();
                    mCC.getQuestionMachine().setMicState(0);
                    break;
                }
                MultiClassVideoView view = (MultiClassVideoView) mVideoMap.get(event.userId);
                if (view == null) {
                    return;
                }
                view.detachSurface(null);
                view.setMode(0);
                view.setLoading("不在教室");
                break;
            }
            case 20013: {
                SockMagicResponse.MagicResponseBean responseBean = (SockMagicResponse.MagicResponseBean) event.data;
                // Types 40 and 41 switch the teacher tile. Content "audio" selects mode 1 with an
                // audio label; anything else selects mode 0 and picks its label from whether the
                // teacher is in class.
                if (responseBean.type == 40 || responseBean.type == 41) {
                    if (TextUtils.equals(responseBean.content, "audio")) {
                        mVideoTeaArea.setMode(1);
                        mVideoTeaArea.setLoading("当前为音频模式");
                    } else {
                        mVideoTeaArea.setMode(0);
                        boolean isInClass = mCC.getQuestionMachine().isTeacherInClass();
                        mVideoTeaArea.setLoading(isInClass ? "加载中..." : "老师还未进入教室");
                    }
                } else if (responseBean.type == 4) {  //星星
                    handleStar(responseBean);
                } else if (responseBean.type == 90) {  //视频信息post回调
                    // The content is a JSON array of objects with uid, width, height, x and y, and
                    // each entry is passed to updateWindow. getIntValue reads a missing key as 0.
                    JSONArray array = JSON.parseArray(responseBean.content);
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        String uid = jsonObject.getString("uid");
                        int width = jsonObject.getIntValue("width");
                        int height = jsonObject.getIntValue("height");
                        int pX = jsonObject.getIntValue("x");
                        int pY = jsonObject.getIntValue("y");
                        mVideoController.updateWindow(uid, width, height, pX, pY);
                    }
                } else if (responseBean.type == 91) {  //视频remove回调
                    JSONArray array = JSON.parseArray(responseBean.content);
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        String uid = jsonObject.getString("uid");
                        String currentUid = AppState.userId;
                        // If the user's own uid is removed while the own tile is in audio mode
                        // (1), the tile is switched back to video mode before its window is
                        // removed.
                        if (TextUtils.equals(uid, currentUid) && mVideoStuArea.getCurrentMode() == 1) {   //当前视频模式为音频
                            mVideoStuArea.setMode(0);
                            mVideoStuArea.setLoading("加载中...");
                            mCC.hideLoading();       //收到离开回调，需要重新打开视频
                        }
                        mVideoController.removeWindow(uid);

                    }
                }
                break;
            }
            case 20018: {
                SockPushResponse.PushInfoBean pushInfoBean = (SockPushResponse.PushInfoBean) event.data;
                // Only push Type 0 ends the class; every other push type is ignored.
                if (pushInfoBean.Type == 0) {
                    PromptManager.showToast("当前课程已取消，稍后退出教室");
                    mCC.showLoading();
                    finish();
                }
                break;
            }
            case 20007: {
                TextChatBean chatBean = (TextChatBean) event.data;
                // The user's own messages are not echoed back. Image messages (chatType 1) show a
                // fixed placeholder instead of their content.
                if (chatBean.isMySelf) {
                    return;
                }
                if (chatBean.chatType == 1) {
                    mBottomBar.showTips("#图片#", chatBean.isTeacher);
                } else {
                    mBottomBar.showTips(chatBean.content, chatBean.isTeacher);
                }
                break;
            }
            default:
                break;
        }
    }

    //处理星星
    private void handleStar(SockMagicResponse.MagicResponseBean responseBean) {

        // "num" is added to each matched receiver, and receiverIds holds group ids or user ids
        // depending on starType. The method returns early when there are no receivers, when member
        // info has not loaded, or when the user is not in it, even if the stars go to others.
        JSONObject content = JSON.parseObject(responseBean.content);
        int num = content.getIntValue("num");
        long[] receiverIds = responseBean.receiverIds;

        int receivers = receiverIds == null ? 0 : receiverIds.length;
        if (receivers <= 0) {
            return;
        }

        MultiClassInfoBean multiClassInfoBean = mMultiClassInfoBean;
        if (multiClassInfoBean == null) {
            return;
        }
        HashMap<String, Student> studentMap = multiClassInfoBean.students;
        Student selfItem = studentMap.get(AppState.userId);
        if (selfItem == null) {
            return;
        }


        // Group stars play one animation per matched group, anchored on that group in the member
        // list, and the message is empty for the user's own group. Example: receiverIds [12, 15],
        // num 2, own groupId "12": both groups gain 2, group 12 animates with no text and group 15
        // with a message naming it.
        if (responseBean.starType == 1) {   //组

            for (int i = 0; i < receivers; i++) {

                String groupId = String.valueOf(receiverIds[i]);
                Group memberGroup = multiClassInfoBean.groups.get(groupId);
                if (memberGroup == null) {
                    continue;
                }
                memberGroup.star += num;
                String msg = "";

                if (!TextUtils.equals(groupId, selfItem.groupId)) {
                    msg = String.format("恭喜%s组获得星星奖励", memberGroup.groupName);
                }
                showGroupStarView(responseBean.starType, memberGroup, msg);

            }


        } else if (responseBean.starType == 0) {    //个

            // Each matched student gains num and gets a separate animation; ids missing from the
            // map are skipped.
            for (int i = 0; i < receivers; i++) {
                Student star = studentMap.get(String.valueOf(receiverIds[i]));
                if (star == null) {
                    continue;
                }
                star.star += num;
                showStudentStarView(responseBean.starType, star);

            }
        } else if (responseBean.starType == 2) {    //多人
            // Every matched student is updated at once, and only the first three matched names go
            // into the single message. Example: five matched students A to E give "A、B、C";
            // realCount keeps counting past three but adds no more names.
            StringBuilder sb = new StringBuilder();
            for (int i = 0, realCount = 0; i < receivers; i++) {

                String id = String.valueOf(receiverIds[i]);
                Student star = studentMap.get(id);
                if (star == null) {
                    continue;
                }
                star.star += num;
                mLayoutClassMembers.bindMemberItem(star);

                if (TextUtils.equals(star.userId, AppState.userId)) {
                    mVideoStuArea.setStarCount(star.star);
                    mBottomBar.setStarNum(star.star);
                }
                View videoView = mVideoMap.get(id);
                if (videoView instanceof MultiClassVideoView) {
                    ((MultiClassVideoView) videoView).setStarCount(star.star);
                }

                if (realCount >= 3) {
                    realCount += 1;
                    continue;
                }
                realCount += 1;
                if (sb.length() > 0) {
                    sb.append("、");
                }
                sb.append(star.name);

            }

            showMultiStarView(responseBean.starType, String.format("恭喜%s等同学获得星星奖励", sb));
        }
    }

    /**
     * Placed with show(mRootView) rather than showAt, so this animation has no anchor point. Each
     * star view, whatever its kind, also plays the star sound.
     */
    private void showMultiStarView(int starType, String msg) {
        MultiClassStarView multiClassStarView = new MultiClassStarView(this);
        multiClassStarView.setStarAnimListener(mStarAnimListener);
        multiClassStarView.updateStar(starType, msg);
        multiClassStarView.show(mRootView);
        playStarAudio();
    }

    private void showGroupStarView(int starType, Group memberGroup, String msg) {

        mLastStarGroup = memberGroup;
        MultiClassStarView multiClassStarView = new MultiClassStarView(this);
        multiClassStarView.setStarAnimListener(starAnimListenerFor(memberGroup, null));
        multiClassStarView.updateStar(starType, msg);
        // The anchor point is the group's position in the member list.
        multiClassStarView.showAt(mRootView, mLayoutClassMembers.groupLocationOnScreen(mLastStarGroup));
        playStarAudio();
    }

    private void showStudentStarView(int starType, Student star) {
        mLastStarStudent = star;
        MultiClassStarView multiClassStarView = new MultiClassStarView(this);
        multiClassStarView.setStarAnimListener(starAnimListenerFor(null, star));

        Point point;
        // The user's own animation uses setStarInfo instead of a message and flies to the own
        // tile, or to the bottom bar when fullScreen has hidden that tile. A classmate's animation
        // targets the classmate's wall tile if there is one, otherwise the classmate's row in the
        // member list.
        if (TextUtils.equals(star.userId, AppState.userId)) {
            multiClassStarView.setStarInfo(starType);
            if (mVideoStuArea.getVisibility() == View.VISIBLE) {
                point = mVideoStuArea.getStarLocationOnScreen();
            } else {
                point = mBottomBar.getStarLocationOnScreen();
            }

        } else {
            MultiClassVideoView videoView = (MultiClassVideoView) mVideoMap.get(star.userId);
            if (videoView == null) {
                point = mLayoutClassMembers.memberLocationOnScreen(star);
            } else {
                point = videoView.getStarLocationOnScreen();
            }
            multiClassStarView.updateStar(starType, String.format("恭喜%s获得星星奖励", star.name));
        }
        multiClassStarView.showAt(mRootView, point);
        playStarAudio();
    }


    /**
     * Handles SDK surface cmd codes only; service codes reach default here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSdkEvent(TorriRaEvent event) {
        switch (event.cmd) {
            case 1008: {
                SurfaceView surfaceView = (SurfaceView) event.data;
                // setZOrderMediaOverlay(true) puts the user's own preview surface above other
                // SurfaceViews in the window, such as the teacher video, while keeping it below
                // the window's normal content.
                surfaceView.setZOrderMediaOverlay(true);
                mVideoStuArea.attachSurface(surfaceView);
                break;
            }
            case 10009: {
                SurfaceView surfaceView = (SurfaceView) event.data;
                mVideoStuArea.detachSurface(surfaceView);
                break;
            }
            case 10005: {
                SurfaceView surfaceView = (SurfaceView) event.data;
                // Teacher uids go to the teacher tile. For any other uid a null lookup fails
                // instanceof, so surfaces for students with no wall tile are dropped.
                if (BlitzUidUtils.isTeacherUid(event.userId)) {
                    mVideoTeaArea.attachSurface(surfaceView);
                } else {
                    View videoView = mVideoMap.get(event.userId);
                    if (videoView instanceof MultiClassVideoView) {
                        ((MultiClassVideoView) videoView).attachSurface(surfaceView);
                    }
                }

                break;
            }
            case 10006: {
                SurfaceView surfaceView = (SurfaceView) event.data;
                if (BlitzUidUtils.isTeacherUid(event.userId)) {
                    mVideoTeaArea.detachSurface(surfaceView);
                } else {
                    View videoView = mVideoMap.get(event.userId);
                    if (videoView instanceof MultiClassVideoView) {
                        ((MultiClassVideoView) videoView).detachSurface(surfaceView);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void initView(View view) {
        // The controller callback is registered before ButterKnife.bind, and onWallUpdate uses
        // mH5Area, so a callback delivered before bind finishes would find the bound views null.
        super.initView(view);
        mVideoController.addCallback(mVideoCallBack);
        mVideoController.setScreenSize(130, 97);
        ButterKnife.bind(this);

        mSoundPoolMgr = new SoundEffectPlayer();

        mTitleBar.setCallback(new TitleBarCallback() {
            @Override
            public void onAction(int action) {
                // Title bar action 3 goes through onBackPressed, so an open chat panel is closed
                // first. Action 11 shows a toast only when the network is available.
                if (action == 3) {
                    MultiClassActivity.this.onBackPressed();
                } else if (action == 11) {
                    if (!NetworkUtils.isNetworkAvailable(MultiClassActivity.this.getActivity())) {
                        return;
                    }
                    PromptManager.showToast("教材已刷新");
                }
            }
        });
        mTitleBar.showBar();

        mBottomBar.setCallback(new TitleBarCallback() {
            @Override
            public void onAction(int action) {
                if (action == 10) {
                    MultiClassActivity.this.openChatView();
                } else if (action == 8) {
                    // Mic state 2 blocks both mic actions. Example: from state 0, action 8 calls
                    // setMicEnabled(true) and sets state 1; a later action 13 sees state 1, calls
                    // setMicEnabled(false) and sets state 0.
                    int micStatus = MultiClassActivity.this.mCC.getQuestionMachine().getMicState();
                    if (micStatus == 2) {
                        return;
                    }
                    MultiClassActivity.this.mCC.setMicEnabled(micStatus == 0);
                    mCC.getQuestionMachine().setMicState(1);
                    mBottomBar.startMic();

                } else if (action == 13) {
                    int micStatus = MultiClassActivity.this.mCC.getQuestionMachine().getMicState();
                    if (micStatus == 2) {
                        return;
                    }
                    MultiClassActivity.this.mCC.setMicEnabled(micStatus == 0);
                    mCC.getQuestionMachine().setMicState(0);

                } else if (action == 7) {
                    fullScreen();

                } else if (action == 12) {
                    modeNormal();

                }
            }
        });

        // The column width and tile heights come from ClassConf constants, and the teacher tile
        // shows the no-teacher icon until its media arrives.
        mVideoArea.getLayoutParams().width = ClassConf.MULTI_VIDEO_WINDOW_WIDTH;
        mVideoTeaArea.setLoadingText(R.drawable.icon_youth_no_teacher, "不在教室");
        mVideoTeaArea.getLayoutParams().height = ClassConf.MULTI_VIDEO_WINDOW_HEIGHT;

        mVideoStuArea.setLoading("加载中...");
        mVideoStuArea.getLayoutParams().height = ClassConf.MULTI_VIDEO_WINDOW_HEIGHT;
        // Closing the user's own video leaves a tap-to-open label on the tile; a click on the
        // absent state only calls hideLoading.
        mVideoStuArea.setCallback(new MultiClassVideoView.ClickCallback() {
            @Override
            public void onCloseClick() {
                super.onCloseClick();
                mVideoStuArea.setLoading("点击开启视频");
                mCC.closeStudentVideo();

            }

            @Override
            public void onAbsentClick() {
                super.onAbsentClick();
                mCC.hideLoading();
            }
        });

    }

    private void fullScreen() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mH5Area.getLayoutParams();
        // addRule with 0 as the anchor clears LEFT_OF, so the H5 area and bottom bar stretch to
        // the right edge once the own tile and member list are hidden.
        params.addRule(RelativeLayout.LEFT_OF, 0);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBottomBar.getLayoutParams();
        layoutParams.addRule(RelativeLayout.LEFT_OF, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mVideoStuArea.setVisibility(View.GONE);
        mLayoutClassMembers.setVisibility(View.GONE);
    }

    private void modeNormal() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mH5Area.getLayoutParams();
        // Reverses fullScreen: the anchor returns to video_area, and passing 0 clears
        // ALIGN_PARENT_RIGHT.
        params.addRule(RelativeLayout.LEFT_OF, R.id.video_area);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBottomBar.getLayoutParams();
        layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.video_area);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);

        mVideoStuArea.setVisibility(View.VISIBLE);
        mLayoutClassMembers.setVisibility(View.VISIBLE);
    }

    private void openChatView() {
        // Created on first open; the same instance is shown on every later open.
        if (mOpenClassMsgView == null) {
            mOpenClassMsgView = new OpenClassMsgView(this, false);
        }
        mOpenClassMsgView.show(mRootView);
    }

    private boolean dismissChatView() {
        // Returns true only when a visible panel was hidden, which lets onBackPressed consume the
        // press.
        if (mOpenClassMsgView != null) {
            if (mOpenClassMsgView.isShowing()) {
                mOpenClassMsgView.hide();
                return true;
            }
        }
        return false;
    }

    /**
     * Inflated with no parent, so the view has no layout params until onWallUpdate assigns
     * FrameLayout params. The tag holds the uid.
     */
    private View findVideoView(String uid) {
        View videoView = LayoutInflater.from(this).inflate(R.layout.view_video_multi_class, null);
        videoView.setTag(uid);
        return videoView;
    }


    private void initH5Fragment() {
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        // Looks up the tag so that an instance the FragmentManager already holds is reused. The
        // class info is set again in either case before the replace, so this must run after
        // handleEnterClass has set mClassInfoBean.
        Fragment fragment = supportFragmentManager.findFragmentByTag("h5-fragment");
        H5Fragment h5Fragment;
        if (fragment != null) {
            h5Fragment = (H5Fragment) fragment;
        } else {
            h5Fragment = new H5Fragment();

        }
        h5Fragment.setH5ClassInfo(mClassInfoBean);
        supportFragmentManager.beginTransaction().replace(R.id.h5_area, h5Fragment,
                "h5-fragment").commit();

    }


    @Override
    public void initParam(Bundle bundle) {

        // A null value means the member list failed to load; the toast is shown and the previously
        // stored member info is kept.
        mMultiClassViewModel = createStateful(MultiClassViewModel.class);
        mMultiClassViewModel.classInfo.observe(this, multiClassInfoBean -> {
            if (multiClassInfoBean == null) {
                PromptManager.showToast("获取成员列表失败");
                return;
            }
            MultiClassActivity.this.mMultiClassInfoBean = multiClassInfoBean;
            Student selfItem = multiClassInfoBean.students.get(AppState.userId);
            // The user's own star count falls back to 0 when the user is not in the member list.
            int starCount = selfItem == null ? 0 : selfItem.star;
            mVideoStuArea.setStarCount(starCount);
            mBottomBar.setStarNum(starCount);

            mLayoutClassMembers.setGroup(multiClassInfoBean.joinGroups().groups);

            if (null != MultiClassActivity.this.mClassInfoBean) {
                // Member info is copied into the course bean only if the class has already been
                // entered.
                MultiClassActivity.this.mClassInfoBean.convert1vNUserInfo(multiClassInfoBean);
            }

        });
        Bundle extras = bundle;
        if (extras == null) {
            return;
        }
        // Lesson type defaults to 26 when the extra is absent. Only types 10 and 11 enter the
        // class, and they also need a parsed ClassInfoItem; handleEnterClass runs before
        // initH5Fragment because the fragment is given mClassInfoBean.
        String data = extras.getString("data");
        ClassInfoItem classInfoItem = JsonUtils.fromJson(data, ClassInfoItem.class);
        int lessonType = extras.getInt("key_lesson_type", 26);
        int classType = LessonType.LessonTypeMapper.mapLessonType(lessonType);
        if (lessonType == 10 || lessonType == 11) {
            if (classInfoItem == null) {
                return;
            }
            String classAllInfo = classInfoItem.classAllInfo;
            handleEnterClass(classType, JsonUtils.fromJson(classAllInfo, Course1v1DetailBean.class));
            mTitleBar.setTitle(classInfoItem.courseName);
            initH5Fragment();
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // Nothing is requested until handleEnterClass has produced a course.
        CourseBean classInfoBean = mClassInfoBean;
        if (classInfoBean == null) {
            return;
        }
        mMultiClassViewModel.loadClassInfo(mClassInfoBean);
    }

    @Override
    public void handleEnterClass(int classType, Object dataObj) {
        super.handleEnterClass(classType, dataObj);
        Course1v1DetailBean data = (Course1v1DetailBean) dataObj;

        if (data == null) {
            return;
        }
        mClassInfoBean = CourseBean.parseData(data);
        CourseBean classInfoBean = mClassInfoBean;
        // Whether teacher video is shown follows the course's allow flag; the user's own video is
        // always allowed.
        boolean isTick = classInfoBean.isAllowShowVideo();

        long classId = classInfoBean.roomId;
        ClassConf params = new ClassConfImpl.ClassConfBuilder().setAppointId(classId).setClassTypeId(classType)
                .setCanShowTeaVideo(isTick).setCanShowStuVideo(true).setTeacherId(String.valueOf(classInfoBean.teacherId))
                .setCourseName(classInfoBean.courseName)
                .setTeacherAvatar(classInfoBean.teaAvatar).setStuAvatar(classInfoBean.stuAvatar)
                .setTeacherRole(data.teaRole).build();

        // The configuration and the video flag are set on the manager before hideRemoteVideo starts
        // the connection.
        mCC.setClassConf(params);
        mCC.getQuestionMachine().setVideoEnabled(true);

        mVideoTeaArea.setName(classInfoBean.teaName);
        mVideoStuArea.setName(classInfoBean.stuName);
        mBottomBar.setAvatar(classInfoBean.stuAvatar);

        mTitleBar.updateProgress(data.startTimestamp, data.endTimestamp, System.currentTimeMillis());

        // Joins with "ain" and the class type id; onDestroy later calls enterRoom with "aout".
        mCrvm.enterRoom(String.valueOf(params.buildSocketClassId()), "ain", params.getClassTypeId());
        mCC.hideRemoteVideo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_multi;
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
    public ClassRoomController getClassMgr() {
        return mCC;
    }

    /**
     * Only shows the loading state; the activity does not finish here.
     */
    @Override
    public void handleLogOutClass(int classType, Object dataObj) {
        mCC.showLoading();
    }

    @Override
    @OnClick({R.id.tea_video_view, R.id.stu_video_view})
    public void onClick(View v) {
        // Tapping either fixed tile brings back the title bar.
        if (v.getId() == R.id.tea_video_view || v.getId() == R.id.stu_video_view) {
            mTitleBar.showBar();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onH5Event(H5Event event) {
        // Only cmd 20016 is handled. Its Bundle carries key, value, uid and operate, and key
        // selects the branch.
        if (event.cmd == 20016) {
            Bundle bundle = (Bundle) event.data;
            int key = bundle.getInt("key");
            String value = bundle.getString("value");
            long uid = bundle.getLong("uid");
            int opType = bundle.getInt("operate");
            if (key == 1314) {
                JSONObject json = JSON.parseObject(value);
                if (json == null) {
                    return;
                }
                // Sizes arrive in dp under width, height, pX and pY and are converted to pixels
                // before reaching the controller; a null parse result is ignored.
                int width = json.getIntValue("width");
                int height = json.getIntValue("height");
                int pX = json.getIntValue("pX");
                int pY = json.getIntValue("pY");

                mVideoController.updateLayout(
                        DensityUtil.dip2px(width), DensityUtil.dip2px(height),
                        DensityUtil.dip2px(pX), DensityUtil.dip2px(pY));

            } else if (key == 1304) {   //上麦
                String userId = String.valueOf(uid);
                // Status 0 marks the user as on mic. For the user's own uid, state 2 locks the
                // bottom-bar mic buttons until a non-zero status, the teacher leaving, or key 1303
                // changes it. The member row is then updated for any uid found in member info, the
                // user's own included.
                int status = ParseUtils.parseIntOr(value, 0);
                if (TextUtils.equals(userId, AppState.userId)) {
                    if (status == 0) {
                        PromptManager.showToast("你已上麦，请发言");
                        mBottomBar.stopMic();

                        mCC.getQuestionMachine().setMicState(2);
                        mCC.clearChat();
                    } else {
                        mBottomBar.resetMic();

                        mCC.getQuestionMachine().setMicState(0);
                        mCC.onResume();

                    }

                }

                Student member = mMultiClassInfoBean == null ? null : mMultiClassInfoBean.students.get(userId);
                if (member == null) {
                    return;
                }

                member.onMic = status == 0;
                mLayoutClassMembers.bindMemberItem(member);

            } else if (key == 1305) {   //音视频
                // Value 0 selects video (mode 0) and any other value selects audio (mode 1). The
                // user's own uid is compared as a long parsed from AppState.userId, and classmates
                // without a wall tile are ignored.
                long currentUid = ParseUtils.parseLongOr(AppState.userId, 0L);
                if (ParseUtils.parseIntOr(value, 0) == 0) {
                    if (currentUid == uid) {
                        mVideoStuArea.setLoading("加载中...");
                        mVideoStuArea.setMode(0);
                        mCC.hideLoading();

                    } else {
                        MultiClassVideoView videoView = (MultiClassVideoView) mVideoMap.get(String.valueOf(uid));
                        if (videoView == null) {
                            return;
                        }
                        videoView.setLoading("加载中...");
                        videoView.setMode(0);
                        mCC.showError(String.valueOf(uid));
                    }
                } else {
                    if (currentUid == uid) {
                        mCC.closeStudentVideo();

                        mVideoStuArea.setLoading("音频模式");
                        mVideoStuArea.setMode(1);

                    } else {
                        MultiClassVideoView videoView = (MultiClassVideoView) mVideoMap.get(String.valueOf(uid));
                        if (videoView == null) {
                            return;
                        }
                        videoView.setLoading("音频模式");
                        videoView.setMode(1);
                        mCC.sendChatMessage(String.valueOf(uid));

                    }

                }

            } else if (key == 1303) {   //发言
                // uid -1 and 0 are ignored, and so are other users. For the user's own uid,
                // operate 1 sets mic state 1 and any other value sets state 0.
                if (uid == -1 || uid == 0) {
                    return;
                }
                if (TextUtils.equals(String.valueOf(uid), AppState.userId)) {
                    if (opType == 1) {  //开麦
                        mCC.getQuestionMachine().setMicState(1);
                        mBottomBar.startMic();
                    } else {
                        mCC.getQuestionMachine().setMicState(0);
                        mBottomBar.resetMic();
                    }

                }
            } else if (key == 1308) {
                CourseBean classInfoBean = mClassInfoBean;
                if (classInfoBean == null) {
                    return;
                }
                // Name colours are stored on the course bean's students, not on
                // mMultiClassInfoBean. A missing hash is added, so "ff8800" becomes "#ff8800".
                Student student = classInfoBean.students.get(String.valueOf(uid));
                if (student == null) {
                    return;
                }
                if (value == null) {
                    return;
                }
                student.nameColor = value.startsWith("#") ? value : "#" + value;
                mLayoutClassMembers.bindMemberItem(student);
            }
        }
    }


    /**
     * Captures the group or student this view was made for and writes it back into the shared
     * fields just before delegating, so an animation that ends after a newer star event still
     * updates its own target. A null argument leaves the matching field unchanged.
     */
    private MultiClassStarView.StarAnimListener starAnimListenerFor(final Group group, final Student student) {
        return new MultiClassStarView.StarAnimListener() {
            @Override
            public void onGroupStar() {
                if (group != null) {
                    mLastStarGroup = group;
                }
                mStarAnimListener.onGroupStar();
            }

            @Override
            public void onSelfStar() {
                if (student != null) {
                    mLastStarStudent = student;
                }
                mStarAnimListener.onSelfStar();
            }
        };
    }

    private void playStarAudio() {
        if (mSoundPoolMgr == null) {
            return;
        }
        mSoundPoolMgr.playStarReceive();
    }

    @Override
    protected void onExitClass() {
        super.onExitClass();
        // Shows loading and finishes; the remaining cleanup runs in onDestroy.
        mCC.showLoading();
        finish();
    }

    @Override
    public void onBackPressed() {
        if (dismissChatView()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the callback stops the controller from calling onWallUpdate on a destroyed
        // activity. The "aout" call passes the class type id as its last argument, or 9 when no
        // configuration was set.
        mVideoController.removeCallback(mVideoCallBack);
        if (null != mSoundPoolMgr) {
            mSoundPoolMgr.release();
        }
        mCC.showLoading();
        long duration = 9;
        if (null != mCC.getClassConf()) {
            duration = mCC.getClassConf().getClassTypeId();
        }
        mCrvm.enterRoom(String.valueOf(AppState.getUserIdentityKey()), "aout", duration);
    }

    @Override
    protected void onNetConnectBreak(long second) {
        super.onNetConnectBreak(second);
        // On a connection break the video controller is reset, the manager is paused, both fixed
        // surfaces are detached, and the teacher tile returns to its waiting label.
        mVideoController.reset();
        mCC.onPause();
        mVideoTeaArea.detachSurface(null);
        mVideoTeaArea.setLoading("老师还未进入教室");

        mVideoStuArea.detachSurface(null);

    }

    /**
     * Called from onWallUpdate, which sizes the returned view and adds it to mH5Area. For the
     * user's own uid and teacher uids the content is moved out of the fixed tile, leaving that
     * tile empty until endWall reattaches it. A classmate gets a new tile labelled from member
     * info once that has loaded, and mCC.showError(uid) is called for it.
     */
    public View startWall(String uid) {
        View videoView;
        if (TextUtils.equals(uid, AppState.userId)) {
            videoView = mVideoStuArea.detachContentView();
            mVideoMap.put(uid, videoView);

        } else if (BlitzUidUtils.isTeacherUid(uid)) {
            videoView = mVideoTeaArea.detachContentView();
            mVideoMap.put(uid, videoView);
        } else {
            videoView = findVideoView(uid);
            MultiClassVideoView multiClassVideoView = (MultiClassVideoView) videoView;
            MultiClassInfoBean memberInfoBean = mMultiClassInfoBean;
            Student memberStudent = memberInfoBean == null ? null : memberInfoBean.students.get(uid);
            if (memberStudent != null) {
                multiClassVideoView.setName(memberStudent.name);
                multiClassVideoView.setStarCount(memberStudent.star);
            }
            mVideoMap.put(uid, videoView);
            mCC.showError(uid);
        }
        return videoView;
    }

    /**
     * Own and teacher content goes back into its fixed tile. A classmate tile loses its surface,
     * is removed from its parent and triggers mCC.sendChatMessage(uid). The map entry is removed
     * in every branch, so a later onWallUpdate for the uid starts a fresh placement.
     */
    public void endWall(String uid) {
        if (TextUtils.equals(uid, AppState.userId)) {
            mVideoStuArea.reattachContentView();
            mVideoMap.remove(uid);
        } else if (BlitzUidUtils.isTeacherUid(uid)) {
            mVideoTeaArea.reattachContentView();
            mVideoMap.remove(uid);

        } else {
            View videoView = mVideoMap.get(uid);
            if (videoView instanceof MultiClassVideoView) {
                MultiClassVideoView view = (MultiClassVideoView) videoView;
                view.detachSurface(null);
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeView(view);
                }
                mCC.sendChatMessage(uid);
            }
            mVideoMap.remove(uid);

        }

    }

}
