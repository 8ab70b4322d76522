/*
 * Runs the student screen of a big class: it restores or enters a class, builds the class
 * configuration and room login, and lays out teacher video, student video, courseware H5, the
 * on-mic list and the question H5 page. Socket, SDK and H5 events arrive through three EventBus
 * subscribers on the main thread, and each one updates views or the shared ClassRoomController.
 * Mic state lives in the controller's question machine, and several handlers read or change it.
 * The star total in mCurrentStarNum is seeded by the view model, raised by socket and H5 events,
 * and shown in the title bar once the star animation ends.
 */
package com.gardenor.bigclass;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.appstub.openclass.bean.ClassConf;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.baseclass.dialog.UploadIssueDialog;
import com.gardenor.baseclass.dialog.UploadIssueH5Dialog;
import com.gardenor.baseclass.mgr.ClassRoomController;
import com.gardenor.baseclass.mgr.RealClassMgr;
import com.gardenor.baseclass.mgr.SoundEffectPlayer;
import com.gardenor.baseclass.mgr.conf.ClassConfImpl;
import com.gardenor.baseclass.questionmachine.QMachH5Manager;
import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.baseclass.socket.deprecated.ValbeNiaBean;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;
import com.gardenor.baseclass.socket.material.SockMagicResponse;
import com.gardenor.baseclass.socket.openclass.HandsBean;
import com.gardenor.baseclass.socket.push.SockPushResponse;
import com.gardenor.baseclass.ui.base.BaseClassActivity;
import com.gardenor.baseclass.ui.h5.H5Fragment;
import com.gardenor.baseclass.view.SnackView;
import com.gardenor.baseclass.view.YouthClassVideoView;
import com.gardenor.basiclib.acmesdk.blitz.core.BlitzUidUtils;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.TorriRaEvent;
import com.gardenor.basiclib.common.utils.Logger;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.common.utils.PermissionUtils;
import com.gardenor.basiclib.qualityconfig.IntelligentConfig;
import com.gardenor.basiclib.logsdk.newaliyun.AliyunLogReporter;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.bigclass.bean.BigClassStuMicBean;
import com.gardenor.bigclass.msg.BigClassMsgView;
import com.gardenor.bigclass.view.BigClassBottomBarView;
import com.gardenor.bigclass.view.BigClassStarView;
import com.gardenor.bigclass.view.BigClassTitleBarView;
import com.gardenor.bigclass.view.StuMicAdapter;
import com.gardenor.bigclass.viewmodel.BigClassViewModel;

import appconstants.LessonType;
import bridge.BridgeEvent;
import app.h5.H5Hooks;
import app.h5.TitleBarCallback;
import app.classroom.AppState;
import event.H5Event;
import dravavo.LineUser;
import app.screen.ScreenAdaptHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Raw command numbers from the title bar, bottom bar and events pick the branch everywhere in this
 * class, so changing a number means changing the sender of that command too.
 */
public final class BigClassActivity extends BaseClassActivity implements
        View.OnClickListener {

    @BindView(R2.id.top_bar)
    BigClassTitleBarView mTitleBar;
    @BindView(R2.id.bottom_bar)
    BigClassBottomBarView mBottomBar;
    @BindView(R2.id.material_h5_area)
    ViewGroup mMaterialH5Area;
    @BindView(R2.id.tea_video_view)
    YouthClassVideoView mVideoTeaArea;
    @BindView(R2.id.video_area)
    ViewGroup mVideoArea;
    @BindView(R2.id.view_container)
    FrameLayout mViewContainer;
    @BindView(R2.id.view_msg_snack)
    SnackView mSnackView;

    @BindView(R2.id.activity_class_big_root)
    ViewGroup mRootView;

    /**
     * Not bound by ButterKnife; it is looked up inside the inflated student-video layout in
     * initViewContainer, so it is null until initView has run.
     */
    YouthClassVideoView mVideoStuArea;
    /**
     * Each of these three containers is inflated by hand and stacked in mViewContainer rather than
     * taken from the main layout.
     */
    FrameLayout mStuVideoViewParent;
    // 学生视频控件
    FrameLayout mStuMicLVParent;
    // 学生麦上列表控件
    FrameLayout mQMachH5Fragment;
    // 大课做题页面 H5控件
    ListView mStuMicListview;
    /**
     * Created lazily on the first list refresh, and it holds a reference to mStuMicListData rather
     * than a copy.
     */
    StuMicAdapter mStuMicLvadapter;

    /**
     * Fragment tag that lets initH5Fragment find and reuse the courseware fragment after the
     * activity is recreated.
     */
    final String mMaterialH5Tag = "material-h5-fragment";

    private CourseBean mClassInfoBean;

    private ScreenAdaptHelper mUIHelper;

    /**
     * Built together with the activity and passed this activity, so it exists before any lifecycle
     * callback and getClassMgr can hand it out at any time.
     */
    private final ClassRoomController mCC = new RealClassMgr(this);

    private QMachH5Manager mQMachH5Controller;

    // 聊天view
    private BigClassMsgView mOpenClassMsgView;
    //音效播放管理
    private SoundEffectPlayer mSoundPoolMgr;

    private BigClassViewModel mBigClassViewModel;

    // 星星view
    private BigClassStarView mBigClassStarView;

    /**
     * Running star total for the title bar; the view model's star data sets it, and socket or H5
     * star events add to it.
     */
    private int mCurrentStarNum = 0;

    /**
     * The same list object is handed to StuMicAdapter, so its contents are replaced in place and
     * never reassigned.
     */
    private List<BigClassStuMicBean> mStuMicListData = new ArrayList<>();

    /**
     * Last voice state pushed to each video view; the volume handler compares against these so it
     * only calls setVoiceActive when speaking starts or stops.
     */
    private boolean mTeaSpeaking = false;
    private boolean mStuSpeaking = false;

    /**
     * Registers the star observer first, so it is in place whether the activity starts fresh or is
     * restored from saved state.
     */
    @Override
    public void initParam(@Nullable Bundle savedInstanceState) {

        // Each starBean that arrives overwrites the running total instead of adding to it, so a
        // later fetch resets any stars counted locally.
        mBigClassViewModel = createStateful(BigClassViewModel.class);
        mBigClassViewModel.starData.observe(this, starBean -> {
            if (starBean == null) {
                return;
            }
            Logger.info("进入教室获取的星星数 ： " + starBean.toString());
            mCurrentStarNum = starBean.starNum;
            mTitleBar.setTotalStar(mCurrentStarNum);
        });

        // On a fresh start nothing is restored here, and class entry has to come in through
        // handleEnterClass from elsewhere.
        if (savedInstanceState == null) {
            return;
        }

        // The saved "data" string is JSON for a ClassInfoItem; the class detail itself is nested
        // as JSON again in its classAllInfo field.
        final String data = savedInstanceState.getString("data");
        ClassInfoItem classInfo = JsonUtils.fromJson(data,
                ClassInfoItem.class);

        // A missing lesson type falls back to 26, which is also the only type the restore branch
        // below accepts.
        int lessonType = savedInstanceState.getInt("key_lesson_type", 26);

        int classTypeId = LessonType.LessonTypeMapper.mapLessonType(lessonType);

        // The restore path only runs for lesson type 26 with parsed class info: it re-enters the
        // class, shows the student video container as allowed by the intelligent config, and then
        // attaches the courseware fragment, which needs mClassInfoBean that handleEnterClass has
        // just set.
        if (lessonType == 26 && classInfo != null) {
            Course1v1DetailBean bean = JsonUtils.fromJson(
                    classInfo.classAllInfo, Course1v1DetailBean.class);
            handleEnterClass(classTypeId, bean);
            mStuVideoViewParent.setVisibility(View.VISIBLE);
            mVideoStuArea.setVisibility(View.VISIBLE);
            mVideoStuArea.setVisibility(IntelligentConfig.getInstance()
                    .isShowStuVideo() ? View.VISIBLE : View.GONE);
            initH5Fragment();
        }
    }

    /**
     * Turns the class detail into a CourseBean and ClassConf, gives that conf to the controller,
     * labels both video views, and logs in to the socket room; a null detail leaves the activity
     * unconfigured, and getStar and uploadStar then do nothing.
     */
    @Override
    public void handleEnterClass(int classTypeId, Object obj) {
        super.handleEnterClass(classTypeId, obj);
        Course1v1DetailBean detailBean = (Course1v1DetailBean) obj;
        if (detailBean == null) {
            return;
        }
        // roomId is copied from appointId before CourseBean.parseData reads the detail bean.
        detailBean.roomId = detailBean.appointId;
        AppState.subClassId = detailBean.bigClassInfo.subClassId;

        CourseBean classInfoBean = CourseBean.parseData(detailBean);
        mClassInfoBean = classInfoBean;
        boolean isShowTeaVideo = classInfoBean.isAllowShowVideo();
        // An appointId that does not parse becomes 0 rather than throwing.
        long appointId = ParseUtils.parseLongOr(classInfoBean.appointId, 0L);
        ClassConf classConf = new ClassConfImpl.ClassConfBuilder()
                .setAppointId(appointId)
                .setClassTypeId(classTypeId)
                .setCanShowTeaVideo(isShowTeaVideo)
                .setCanShowStuVideo(IntelligentConfig.getInstance().isShowStuVideo())
                .setTeacherId(String.valueOf(classInfoBean.teacherId))
                .setCourseName(classInfoBean.courseName)
                .setTeacherAvatar(classInfoBean.teaAvatar)
                .setStuAvatar(classInfoBean.stuAvatar)
                .setSubClassInfo(detailBean.bigClassInfo)
                .setTeacherRole(detailBean.teaRole)
                .build();
        // The conf has to be on the controller before the question machine is marked as entered
        // and before buildSocketClassId is used for the room login.
        mCC.setClassConf(classConf);
        mCC.getQuestionMachine().setSubClassEntered(true);

        mVideoTeaArea.setName(classInfoBean.teaName);
        mVideoStuArea.setName(classInfoBean.stuName);

        // Logs in with the "ain" action; onDestroy sends the matching "aout" with the class type.
        mCrvm.enterRoom(String.valueOf(classConf.buildSocketClassId()), "ain", classConf.getClassTypeId());
        // Keeps the support URL from the login result; the title bar's command 9 picks the H5
        // issue dialog when this URL is non-empty.
        mCrvm.loginRoomData.observe(this, data -> {
            if (data == null) {
                return;
            }
            mSupportUrl = data.supportUrl;
        });
        mCC.hideRemoteVideo();
    }

    @Override
    public void handleLogOutClass(int classTypeId, Object obj) {
        mCC.showLoading();
    }

    @Override
    public ClassRoomController getClassMgr() {
        return mCC;
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_big;
    }

    /**
     * Reuses a fragment already registered under the tag, so a recreated activity does not stack a
     * second courseware fragment, and passes it the current class info before replacing the area's
     * contents.
     */
    private void initH5Fragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager
                .findFragmentByTag(mMaterialH5Tag);
        H5Fragment fragmentH5;
        if (fragment == null) {
            fragmentH5 = new H5Fragment();
        } else {
            fragmentH5 = (H5Fragment) fragment;
        }
        fragmentH5.setH5ClassInfo(mClassInfoBean);
        fragmentManager.beginTransaction()
                .replace(R.id.material_h5_area, fragmentH5, mMaterialH5Tag)
                .commit();
    }

    /**
     * The three containers are added in this order, so the question H5 container draws on top of
     * the mic list, which draws on top of the student video.
     */
    public void initViewContainer() {
        // Inflated with no parent, so each root's own XML layout attributes are dropped and the
        // container supplies default parameters when the view is added.
        mStuVideoViewParent = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.activity_class_big_stu_video, null, false);
        mStuMicLVParent = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.activity_class_big_stu_mic, null, false);
        mQMachH5Fragment = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.activity_class_big_qmach, null, false);

        mVideoStuArea = mStuVideoViewParent.findViewById(R.id.stu_video_view);
        mStuMicListview = mStuMicLVParent.findViewById(R.id.stu_mic_listview);

        // All three start INVISIBLE, so they keep their space in the layout while hidden; the mic
        // handlers and the restore path make them visible later.
        mStuVideoViewParent.setVisibility(View.INVISIBLE);
        mStuMicLVParent.setVisibility(View.INVISIBLE);
        mQMachH5Fragment.setVisibility(View.INVISIBLE);

        // mViewContainer comes from ButterKnife, which is why initView binds before calling this
        // method.
        mViewContainer.addView(mStuVideoViewParent);
        mViewContainer.addView(mStuMicLVParent);
        mViewContainer.addView(mQMachH5Fragment);

    }

    /**
     * Binding has to come first, since initViewContainer and setViewSize use the bound views and
     * mVideoStuArea is only set once the container has been inflated.
     */
    @Override
    public void initView(@Nullable View rootView) {
        super.initView(rootView);
        ButterKnife.bind(this);
        initViewContainer();
        // 音效播放器
        mSoundPoolMgr = new SoundEffectPlayer();
        setViewSize();

        // Title bar command 3 behaves like the back key, and command 9 opens issue reporting.
        mTitleBar.setCallback(new TitleBarCallback() {

            @Override
            public void onAction(int cmd) {
                // Command 9 stops with a toast when there is no network, opens the native issue
                // dialog when no support URL has arrived from the room login, and otherwise opens
                // the H5 dialog with that URL.
                if (cmd == 3) {
                    onBackPressed();
                } else if (cmd == 9) {
                    if (!NetworkUtils.isNetworkAvailable(
                            getApplicationContext())) {
                        PromptManager.showToast(
                                getApplicationContext(),
                                R.string.error_net);
                        return;
                    }
                    // mSupportUrl stays empty until loginRoomData delivers a value.
                    if (TextUtils.isEmpty(mSupportUrl)) {
                        UploadIssueDialog dialog = new UploadIssueDialog(
                                BigClassActivity.this
                        );
                        dialog.show();
                    } else {
                        try {
                            UploadIssueH5Dialog h5Dialog = new UploadIssueH5Dialog(BigClassActivity.this, mSupportUrl);
                            h5Dialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        mVideoTeaArea.setLoadingText(R.drawable.icon_youth_no_teacher,
                "老师还未进入教室");
        mVideoStuArea.setLoading("加载中...");
        // Bottom bar command 10 opens chat, 8 raises a hand, and 13 withdraws a hand that has not
        // yet led to being on mic.
        mBottomBar.setCallback(new TitleBarCallback() {

            @Override
            public void onAction(int cmd) {
                if (cmd == 10) {
                    openChatView();
                } else if (cmd == 8) {
                    openMicRequest();
                } else if (cmd == 13) {
                    autoMicDown();
                }
            }
        });
        // When the student video's page resumes, the placeholder asks for a tap to start video and
        // the controller is released; when the page finishes, the controller's loading view is
        // hidden.
        mVideoStuArea.setCallback(new H5Hooks() {

            @Override
            public void onPageResume() {
                super.onPageResume();
                mVideoStuArea.setLoading("点击开启视频");
                mCC.release();
            }

            @Override
            public void onPageFinish() {
                super.onPageFinish();
                mCC.hideLoading();
            }
        });
    }

    /**
     * Maps each line user to a mic bean, parsing userId as a long; a null or empty input gives an
     * empty list, and a userId that is not a number throws NumberFormatException.
     */
    public List<BigClassStuMicBean> handBeanToMicBean(List<LineUser> handsBeanList) {
        List<BigClassStuMicBean> micList = new ArrayList<>();

        if (handsBeanList != null && !handsBeanList.isEmpty()) {
            for (int i = 0; i < handsBeanList.size(); i++) {
                micList.add(new BigClassStuMicBean(Long.valueOf(handsBeanList.get(i).userId), handsBeanList.get(i).nickname));
            }
        }
        return micList;
    }

    /**
     * A user id that does not parse becomes 0, so the mic state is only applied when the push
     * targets this student's own id.
     */
    public void dealMicStateAndList(HandsBean data) {
        int micState = data.micState;
        long myStuUid = ParseUtils.parseLongOr(AppState.userId, 0);
        long targetUid = data.targetUID;
        List<BigClassStuMicBean> list = handBeanToMicBean(data.lineUsers);

        // For this student, the list stays visible even when it is empty while the state is 2 (on
        // mic); for example state 2 with no line users still shows the list area.
        if (myStuUid == targetUid) {
            dealMicState(micState);
            if (!list.isEmpty() || 2 == micState) {
                mStuMicLVParent.setVisibility(View.VISIBLE);
                createOrRefreshStuMicView(list);
            } else {
                createOrRefreshStuMicView(list);
                mStuMicLVParent.setVisibility(View.INVISIBLE);
            }
        } else {
            // For pushes aimed at other users, visibility depends only on whether anyone is on the
            // line, and this student's mic state is left alone.
            if (!list.isEmpty()) {
                mStuMicLVParent.setVisibility(View.VISIBLE);
                createOrRefreshStuMicView(list);
            } else {
                mStuMicLVParent.setVisibility(View.INVISIBLE);
                createOrRefreshStuMicView(list);
            }
        }
    }

    /**
     * Replaces the shared list's contents in place; the first call creates the adapter over that
     * list, and later calls just notify it of the change.
     */
    public void createOrRefreshStuMicView(List<BigClassStuMicBean> list) {
        mStuMicListData.clear();
        mStuMicListData.addAll(list);
        if (mStuMicLvadapter == null) {
            mStuMicLvadapter = new StuMicAdapter(getActivity(), mStuMicListData);
            mStuMicListview.setAdapter(mStuMicLvadapter);
        } else {
            mStuMicLvadapter.notifyDataSetChanged();
        }
    }

    /**
     * Moves the question machine's mic state to 0, 1 or 2; other values are ignored.
     */
    private void dealMicState(int state) {

        switch (state) {
            // 0 resumes the controller and turns the camera back on, only when leaving another
            // state, but the hand-up popup is dismissed on every push, even a repeated one.
            case 0:
                // 下麦
                if (mCC.getQuestionMachine().getMicState() != 0) {
                    mCC.onResume();
                    mCC.getQuestionMachine().setMicState(0);
                    mCC.setCameraEnabled(true);
                }
                mBottomBar.dismissHandsUp();
                break;
            // 1 records the new state, resumes the controller and enables the camera, and a
            // repeated 1 does nothing.
            case 1:
                // 允许上麦
                if (mCC.getQuestionMachine().getMicState() != 1) {
                    mCC.getQuestionMachine().setMicState(1);
                    mCC.onResume();
                    mCC.setCameraEnabled(true);
                }
                break;
            // 2 clears the chat and turns the camera off the first time only; the toast and the
            // hand-up timer cancel run on every state-2 push.
            case 2:
                // 上麦

                if (mCC.getQuestionMachine().getMicState() != 2) {
                    mCC.getQuestionMachine().setMicState(2);
                    mCC.clearChat();
                    mCC.setCameraEnabled(false);
                }
                PromptManager.showToast(
                        getApplicationContext(),
                        "你已上麦，积极发言吧~", 2000);
                mBottomBar.cancelHandsUpTimer();
                break;
        }
    }

    @Override
    @OnClick(R2.id.view_msg_snack)
    public void onClick(View v) {
        if (v.getId() == R.id.view_msg_snack) {
            openChatView();
        }
    }

    /**
     * A visible chat view takes the back press first, so the activity only closes when no chat
     * view is showing.
     */
    @Override
    public void onBackPressed() {
        if (!dismissChatView()) {
            super.onBackPressed();
        }
    }

    /**
     * Returns true only when a chat view existed and was showing, and it has now been dismissed.
     */
    private boolean dismissChatView() {
        if (mOpenClassMsgView != null && mOpenClassMsgView.isShowing()) {
            mOpenClassMsgView.dismiss();
            return true;
        }
        return false;
    }

    /**
     * Releases sound effects, shows the controller's loading view, leaves the socket room with
     * "aout", and posts a bridge event with command 10008.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSoundPoolMgr != null) {
            mSoundPoolMgr.release();
        }
        mCC.showLoading();
        // Class type 1 is used when the activity is destroyed before any class conf was set.
        long classType = 1L;
        if (mCC.getClassConf() != null) {
            classType = mCC.getClassConf().getClassTypeId();
        }
        // The leave request is keyed by the user identity key, not by the class id that was used
        // to enter.
        mCrvm.enterRoom(String.valueOf(AppState.getUserIdentityKey()), "aout", classType);
        EventBus.getDefault().post(new BridgeEvent(
                10008));
    }

    /**
     * The hand-up popup is cleared before the activity finishes.
     */
    @Override
    protected void onExitClass() {
        super.onExitClass();
        dismissPopUpWindow();
        mCC.showLoading();
        finish();
    }

    /**
     * Raising a hand is refused once on mic (state 2) and needs record-audio permission.
     */
    private void openMicRequest() {
        int micState = mCC.getQuestionMachine().getMicState();
        if (micState == 2) {
            PromptManager.showToast(getApplicationContext(), "你已上麦，举手无效", 3000);
            return;
        }
        if (PermissionUtils.hasRecordAudioPermission(getActivity())) {
            // The mic is enabled only from state 0; from state 1, a second request turns it off
            // while the hand-up view is still shown.
            mCC.setMicEnabled(micState == 0);
            mBottomBar.showHandsUp();
        } else {
            PromptManager.showToast(getApplicationContext(), "请先打开麦克风权限", 3000);
        }
    }

    /**
     * Only a pending hand-up (state 1) with its popup visible is rolled back to state 0.
     */
    private void dismissPopUpWindow() {
        if (mCC.getQuestionMachine().getMicState() == 1 && mBottomBar.isPopupShowing()) {
            mCC.getQuestionMachine().setMicState(0);
            mBottomBar.dismissHandsUp();
        }
    }

    /**
     * The hand-up view is dismissed in every case, but state 2 keeps the mic and its state, while
     * states 0 and 1 turn the mic off and reset to 0.
     */
    private void autoMicDown() {
        int micState = mCC.getQuestionMachine().getMicState();
        mBottomBar.dismissHandsUp();
        if (micState == 2) {
            // 上麦 不处理
            return;
        }
        mCC.setMicEnabled(false);
        mCC.getQuestionMachine().setMicState(0);

    }

    /**
     * The chat view is created once and reused, but its callback is set again on every open,
     * replacing the earlier one.
     */
    private void openChatView() {
        if (mOpenClassMsgView == null) {
            mOpenClassMsgView = new BigClassMsgView(this, true, mClassInfoBean);
        }
        mOpenClassMsgView.show(mRootView);
        // Command 15 from the chat view calls showPopupView only when the bottom bar reports its
        // popup as showing.
        mOpenClassMsgView
                .setCallback(new TitleBarCallback() {
                    @Override
                    public void onAction(int cmd) {
                        if (cmd == 15
                                && mBottomBar.isPopupShowing()) {
                            mBottomBar.showPopupView();
                        }
                    }
                });
        // An open bottom-bar popup is hidden while chat is shown.
        if (mBottomBar.isPopupShowing()) {
            mBottomBar.hidePopupView();
        }
    }

    /**
     * Socket-side events; each case casts event.data to the payload type for its command, so a
     * mismatched payload throws ClassCastException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSvcEvent(TorriRaEvent event) {
        switch (event.cmd) {
            case 20012:
                // A null mic push is dropped before any view or mic state is touched.
                HandsBean data = (HandsBean) event.data;
                if (data == null) {
                    return;
                }
                dealMicStateAndList(data);
                break;
            case 20013: {

                // Courseware message types 40 and 41 switch the teacher view between audio and
                // video display, type 4 carries stars, and every other type is ignored.
                SockMagicResponse.MagicResponseBean magicResponse = (SockMagicResponse.MagicResponseBean) event.data;
                int type = magicResponse.type;
                // Content "audio" selects display mode 1 with an audio-mode text; anything else
                // selects mode 0, and the placeholder text depends on whether the question machine
                // sees the teacher in class.
                if (type == 40 || type == 41) {
                    if (TextUtils.equals(magicResponse.content, "audio")) {
                        //课件为音频
                        mVideoTeaArea.setDisplayMode(1);
                        mVideoTeaArea.setLoading("当前为音频模式");
                    } else {
                        mVideoTeaArea.setDisplayMode(0);
                        String s = mCC.getQuestionMachine().isTeacherInClass() ? "加载中..." : "老师还未进入教室";
                        mVideoTeaArea.setLoading(s);
                    }
                    break;
                } else if (type != 4) {
                    break;
                }
                // Missing JSON keys read as 0 or false with fastjson's value getters, so a bare
                // payload awards no stars and uploads nothing.
                JSONObject obj = JSON.parseObject(magicResponse.content);
                int star = obj.getIntValue("num");
                int reportStar = obj.getIntValue("report_star");
                boolean isFromQmachH5 = obj.getBooleanValue("is_from_qmach_h5");
                // Question-H5 stars are added to the total; other star messages carry a running
                // count, and only the part above the local total is awarded.
                int realStar = 0;
                if (isFromQmachH5) {
                    mCurrentStarNum += star;
                    realStar = star;
                    showStarView(realStar);
                } else {
                    // If the pushed count does not exceed the local total, one star is awarded:
                    // total 5 with num 4 becomes 6 with 1 awarded; total 5 with num 8 becomes 8
                    // with 3 awarded.
                    if (star <= mCurrentStarNum) {
                        mCurrentStarNum++;
                        realStar = 1;
                    } else {
                        realStar = star - mCurrentStarNum;
                        mCurrentStarNum = star;
                    }
                    showStarView(realStar);
                }

                // Only messages with report_star set to 1 send the awarded amount to the server.
                if (reportStar == 1) {
                    uploadStar(realStar);
                }
                break;
            }

            case 20018:
                SockPushResponse.PushInfoBean bean = (SockPushResponse.PushInfoBean) event.data;
                // Push type 0 shows a cancellation toast and closes the classroom; other push
                // types are ignored.
                if (bean.Type == 0) {
                    // 课程已取消
                    PromptManager.showToast("当前课程已取消，稍后退出教室");
                    mCC.showLoading();
                    finish();
                }
                break;
            case 20004: {
                // The teacher placeholder only changes when the join response reports the teacher
                // as present, while the student placeholder is reset on every join response.
                if (JoinClassResponseBean.JoinInfo.isTeacherIn(((JoinClassResponseBean) event.data).TeacherIn)) {
                    mVideoTeaArea.setLoading("加载中...");
                }
                mVideoStuArea.setLoading("加载中...");
                break;
            }

            case 20005:
                if (JoinClassResponseBean.JoinInfo.isTeacher(((ValbeNiaBean) event.data).member)) {
                    mVideoTeaArea.setLoading("加载中...");
                }
                break;
            case 20006:
                // When the teacher leaves, the speaking flag and voice indicator are cleared so
                // the next volume report above the threshold lights the indicator again, and the
                // teacher's surface is removed.
                if (JoinClassResponseBean.JoinInfo.isTeacher(((ValbeNiaBean) event.data).member)) {
                    mTeaSpeaking = false;
                    mVideoTeaArea.setVoiceActive(0);
                    mVideoTeaArea
                            .setLoading("老师还未进入教室");
                    mVideoTeaArea.removeSurfaceView(null);
                    mVideoTeaArea.setDisplayMode(0);
                    mVideoTeaArea.setVoiceActive(0);
                }
                break;
            case 20007:
                // The snack label is the sender's role for teachers and assistants and the
                // sender's name otherwise, and chat type 1 shows an image placeholder instead of
                // the content.
                TextChatBean chatBean = (TextChatBean) event.data;
                if (chatBean.isTeacher) {
                    mSnackView.setFlag("老师");
                } else if (chatBean.isAssist) {
                    mSnackView.setFlag("助教老师");
                } else {
                    mSnackView.setFlag(chatBean.sender);
                }
                if (chatBean.chatType == 1) {
                    mSnackView.setText("#图片#");
                } else {
                    mSnackView.setText(chatBean.content);
                }
                mSnackView.show(5000);
                break;
            case 20003:
                // 网络恢复
                Logger.info("网络恢复，正在连接教室...");
                break;
            case 20002:
                PromptManager.showToast(getApplicationContext(),
                        "网络中断，正在重新连接...");
                break;

            // Both commands show the text in event.data and close the classroom.
            case 20021:
            case 20090:
                String content = String.valueOf(event.data);
                // Skipped while already finishing, so a repeated command does not toast and finish
                // a second time.
                if (isFinishing()) {
                    return;
                }

                PromptManager.showToast(content);
                mCC.showLoading();
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Media SDK events: surfaces for the local and remote video are attached to or removed from
     * the student and teacher views, and volume reports drive the speaking indicators.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSdkEvent(TorriRaEvent event) {
        switch (event.cmd) {
            case 1008:
                SurfaceView localView = (SurfaceView) event.data;
                // Setting media overlay Z order puts the local preview surface above other
                // non-overlay surface views in the window.
                localView.setZOrderMediaOverlay(true);
                mVideoStuArea.setSurfaceView(localView);
                break;
            case 10009:
                SurfaceView removedLocalView = (SurfaceView) event.data;
                mVideoStuArea.removeSurfaceView(removedLocalView);
                break;
            case 10005:
                SurfaceView remoteView = (SurfaceView) event.data;
                mVideoTeaArea.setSurfaceView(remoteView);
                break;
            case 10006:
                SurfaceView removedView = (SurfaceView) event.data;
                mVideoTeaArea.removeSurfaceView(removedView);
                break;
            // Every TorriRaEvent reaches both onSvcEvent and onSdkEvent, so a 20004 event both
            // resets the video loading texts there and fetches the star count here.
            case 20004:
                // 接收星星的指令
                getStar();
                break;
            case 10004:
                // The reported volume is scaled by 10, so a value of 0 gives level 0 and counts as
                // silent, while 1 gives 10 and counts as speaking.
                int level = (((Integer) event.data) * 10);
                if (TextUtils
                        .equals(AppState.userId, event.userId)) {
                    // The indicator only changes on a transition: while a speaker stays loud,
                    // later levels are not passed on, so the view keeps the level from the moment
                    // speaking started.
                    if (level < 5) {
                        if (mStuSpeaking) {
                            mStuSpeaking = false;
                            mVideoStuArea.setVoiceActive(0);
                        }
                    } else {
                        if (!mStuSpeaking) {
                            mStuSpeaking = true;
                            mVideoStuArea.setVoiceActive(level);
                        }
                    }
                } else if (BlitzUidUtils
                        .isTeacherUid(event.userId)) {
                    if (level < 5) {
                        if (mTeaSpeaking) {
                            mTeaSpeaking = false;
                            mVideoTeaArea.setVoiceActive(0);
                        }
                    } else {
                        if (!mTeaSpeaking) {
                            mTeaSpeaking = true;
                            mVideoTeaArea.setVoiceActive(level);
                        }
                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * H5 events: command 20016 carries a key and value in a Bundle, and 30005 hides the question
     * H5 fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onH5Event(H5Event event) {

        switch (event.cmd) {

            case 20016:
                Bundle bundle = (Bundle) event.data;
                int key = bundle.getInt("key", 0);
                String value = bundle.getString("value");
                // Key 1316 awards the parsed star count, and key 1317 restores the question H5
                // controller from the same bundle.
                if (key == 1316) {
                    // h5发送的星星数消息
                    int star = ParseUtils.parseIntOr(value, 0);
                    Logger.info("收到h5发星星通知，本次获得的星星数= " + star);
                    // A value that is missing, zero or not a number parses to 0 and is skipped, so
                    // nothing is uploaded or animated.
                    if (star == 0) {
                        break;
                    }
                    mCurrentStarNum += star;
                    uploadStar(star);
                    showStarView(star);
                } else if (key == 1317) {
                    // The controller is made on demand and given the current class info before it
                    // restores its state.
                    createQMachH5Controller();
                    mQMachH5Controller.setClassInfo(mClassInfoBean);
                    mQMachH5Controller.restoreState(bundle);
                }
                break;
            // Creating the controller here means hiding works even if no question page was ever
            // shown.
            case 30005: {
                createQMachH5Controller();
                mQMachH5Controller.hideFragment();
            }
            break;
            default:
                break;
        }
    }

    /**
     * Needs the class info from handleEnterClass, so a star request that arrives before class
     * entry is dropped.
     */
    private void getStar() {
        if (mClassInfoBean == null) {
            return;
        }
        mBigClassViewModel.getStar(mClassInfoBean.appointId, mClassInfoBean.lessonType);
    }

    /**
     * Uploads use lessonId, while getStar fetches by appointId.
     */
    private void uploadStar(int star) {
        if (mClassInfoBean == null) {
            return;
        }
        mBigClassViewModel.uploadStar(mClassInfoBean.lessonId, mClassInfoBean.lessonType, star);

    }

    private void playStarAudio() {
        if (mSoundPoolMgr != null) {
            mSoundPoolMgr.playStarReceive();
        }
    }

    /**
     * Callers raise mCurrentStarNum before calling this, so the animation listener and the log
     * report use the new total.
     */
    private void showStarView(int starNum) {
        if (mBigClassStarView == null) {
            mBigClassStarView = new BigClassStarView(this);
            // The listener reads the field when the animation ends, so the title bar shows the
            // total as it stands then, not as it was when the animation started.
            mBigClassStarView.setStarAnimListener(() -> {
                // 飞星星结束
                mTitleBar.setTotalStar(mCurrentStarNum);
            });
        }
        mBigClassStarView.show(mRootView, mTitleBar);
        playStarAudio();
        AliyunLogReporter.logStarCount(mCurrentStarNum);
    }

    private void createQMachH5Controller() {
        if (mQMachH5Controller == null) {
            mQMachH5Controller = new QMachH5Manager(this);
            mQMachH5Controller.setContainerId(R.id.qmach_h5_area);
            mQMachH5Controller.setContainer(mQMachH5Fragment);
        }
    }

    /**
     * Only one helper is created; the layout sizes are set in onScreenChanged, not directly in
     * this method.
     */
    private void setViewSize() {
        if (mUIHelper == null) {
            mUIHelper = new ScreenAdaptHelper(this) {
                @Override
                public void onScreenChanged() {
                    int policyTop = getPolicyTop();
                    // A positive policy inset becomes equal left and right padding on the root; a
                    // zero or negative value leaves the padding as it is.
                    if (policyTop > 0) {
                        mRootView.setPadding(policyTop, 0, policyTop, 0);
                    }
                    mMaterialH5Area.getLayoutParams().width = getContentHeight();
                    mMaterialH5Area.getLayoutParams().height = getContentWidth();
                    mVideoArea.getLayoutParams().width = getVideoWidth();

                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mVideoTeaArea
                            .getLayoutParams();
                    params.height = getVideoHeight();
                    params.topMargin = getPolicyWidth();

                    mVideoStuArea.getLayoutParams().height = getVideoHeight();
                    mTitleBar.getLayoutParams().height = getTitleHeight();
                    mBottomBar.getLayoutParams().height = getBottomHeight();

                    mRootView.requestLayout();
                }
            };
        }

    }
}
