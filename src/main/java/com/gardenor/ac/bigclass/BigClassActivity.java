/*
 * Runs the big-class classroom screen: it reads class details from the launch Bundle, builds
 * ClassParams, asks a RealClassMgr to enter the room, and loads the H5 area and the teacher and
 * student video tiles. Classroom, media and H5 events arrive over EventBus on the main thread.
 * They update video placeholders, voice indicators, chat snack text and the star counter.
 * mCurrentStarNum is shared by these paths: BigClassViewModel.starData seeds it, teacher and H5
 * star events raise it, and the title bar shows it after each star animation. Star requests and
 * uploads do nothing until handleEnterClass has set mClassInfoBean.
 */
package com.gardenor.ac.bigclass;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.ac.layout.LayoutSizeHelper;
import com.gardenor.ac.bigclass.viewmodel.BigClassViewModel;
import com.gardenor.ac.bigclass.msg.BigClassMsgView;
import com.gardenor.ac.bigclass.view.BigClassStarView;
import com.gardenor.ac.bigclass.view.BigClassTitleBarView;
import com.gardenor.ac.classlog.dialog.FeedbackDialog;
import com.gardenor.ac.classroom.event.ClassEvent;
import com.gardenor.ac.classroom.event.H5Event;
import com.gardenor.ac.classroom.fragment.H5Fragment;
import com.gardenor.ac.classroom.sound.SoundPoolManager;
import com.gardenor.ac.multiclass.bean.MultiClassInfo;
import com.gardenor.ac.openclass.callback.ClassLayerCallback;
import com.gardenor.ac.openclass.mgr.ClassManager;
import com.gardenor.ac.openclass.mgr.RealClassMgr;
import com.gardenor.ac.openclass.mgr.config.ClassParams;
import com.gardenor.ac.openclass.mgr.config.builder.ClassParamsBuilder;
import com.gardenor.ac.openclass.ui.BaseClassActivity;
import com.gardenor.ac.youth.view.SnackView;
import com.gardenor.ac.youth.view.YouthBottomBarView;
import com.gardenor.ac.youth.view.YouthClassVideoView;
import com.gardenor.basiclib.common.course.helper.ClassTypeHelper;
import app.classroom.AppState;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.util.NetUtil;
import com.gardenor.basiclib.common.util.ParseUtil;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.config.AppConfig;
import com.gardenor.basiclib.network.json.JsonUtil;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.kid.socket.chat.TextChatBean;
import com.gardenor.kid.socket.deprecated.ValbeNiaBean;
import com.gardenor.kid.socket.login.JoinClassResponseBean;
import com.gardenor.kid.socket.material.SockMagicResponse;
import com.gardenor.kid.socket.push.SockPushResponse;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class BigClassActivity extends BaseClassActivity implements View.OnClickListener {
    @BindView(R.id.root)
    ViewGroup           mRootView;
    @BindView(R.id.big_class_title_bar)
    BigClassTitleBarView mTitleBar;
    @BindView(R.id.h5_area)
    ViewGroup           mH5Area;
    @BindView(R.id.video_area)
    ViewGroup           mVideoArea;
    @BindView(R.id.tea_video_view)
    YouthClassVideoView mVideoTeaArea;
    @BindView(R.id.stu_video_view)
    YouthClassVideoView mVideoStuArea;

    @BindView(R.id.bottom_bar)
    YouthBottomBarView mBottomBar;
    @BindView(R.id.view_msg_snack)
    SnackView          mSnackView;

    /**
     * Built with this activity when the activity is constructed and used for every classroom
     * action. releaseClass is reached from forced exit, cancellation, onExitClass, logout and
     * onDestroy, so one session can call it more than once.
     */
    private final ClassManager mCC           = new RealClassMgr(this);
    /**
     * These flags hold the last indicator state per tile, so setVoiceActive is called only when a
     * tile switches between silent and speaking, not on every volume sample.
     */
    private       boolean      mTeaSpeaking  = false;
    private       boolean      mStuSpeaking  = false;
    private       MultiClassInfo    mClassInfoBean;
    private       BigClassMsgView   mOpenClassMsgView;
    private       LayoutSizeHelper  mUIHelper;
    private       SoundPoolManager  mSoundPoolMgr;
    /**
     * Running star total for this session: overwritten by the server total from starData, then
     * increased locally by teacher and H5 star events.
     */
    private       int               mCurrentStarNum;
    private       BigClassStarView  mBigClassStarView;
    private       BigClassViewModel mBigClassViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_big;
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public boolean needNetState() {
        return true;
    }

    /** 教室服务回调 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSvcEvent(ClassEvent b) {
        // Every ClassEvent also reaches onSdkEvent, since both methods subscribe to the same event
        // type, so each switch acts only on the types it lists. b.data must be the class each case
        // casts to, or the cast throws.
        switch (b.type) {
            case 20002:
                PromptManager.showToast(getApplicationContext(), "网络中断，正在重新连接...");
                break;
            case 20003:
                LogUtil.log("网络恢复，正在连接教室...");
                break;
            case 20004: // 发送了进入教室
                // The teacher tile shows loading only when TeacherIn passes the teacher check; the
                // student tile always does.
                if (JoinClassResponseBean.MemberCheck.isTeacher(((JoinClassResponseBean) b.data).TeacherIn)) {
                    mVideoTeaArea.setLoading("加载中...");
                }
                mVideoStuArea.setLoading("加载中...");
                break;
            case 20005: {
                // Same teacher check as above, but here the event data is a ValbeNiaBean and its
                // member field is checked.
                if (JoinClassResponseBean.MemberCheck.isTeacher(((ValbeNiaBean) b.data).member)) {
                    mVideoTeaArea.setLoading("加载中...");
                }
            }
            break;
            case 20006: {
                ValbeNiaBean bean = (ValbeNiaBean) b.data;
                if (JoinClassResponseBean.MemberCheck.isTeacher(bean.member)) {
                    // Clearing mTeaSpeaking lets the next loud sample in onSdkEvent light the
                    // teacher indicator again; the tile returns to the no-teacher placeholder with
                    // its surface cleared.
                    mTeaSpeaking = false;
                    mVideoTeaArea.setVoiceActive(0);
                    mVideoTeaArea.setLoading("老师还未进入教室");
                    mVideoTeaArea.clearSurfaceView(null);
                    mVideoTeaArea.setState(0);
                    mVideoTeaArea.setVoiceActive(0);
                }
            }
            break;
            case 20007: {
                TextChatBean bean = (TextChatBean) b.data;
                // Label precedence is teacher, then assistant, otherwise the sender's own name.
                // chatType 1 shows a fixed placeholder instead of the message content.
                if (bean.isTeacher) {
                    mSnackView.setFlag("老师");
                } else if (bean.isAssist) {
                    mSnackView.setFlag("助教老师");
                } else {
                    mSnackView.setFlag(bean.sender);
                }
                if (bean.chatType == 1) {
                    mSnackView.setText("#图片#");
                } else {
                    mSnackView.setText(bean.content);
                }
                mSnackView.show(5000);
            }
            break;
            // A default placed mid-switch does not stop the cases after it from matching, because
            // Java selects a case by its label, not by its position.
            default:
                break;
            case 20013:      //老师和助教操作通知
                SockMagicResponse.MagicResponseBean bean = (SockMagicResponse.MagicResponseBean) b.data;
                // Types 40 and 41 toggle the teacher tile: content "audio" sets audio state.
                // Anything else restores state 0, and the placeholder text then depends on whether
                // the class state reports the teacher as present.
                if (bean.type == 40 || bean.type == 41) {
                    if (TextUtils.equals(bean.content, "audio")) { // 音频模式
                        mVideoTeaArea.setState(1);
                        mVideoTeaArea.setLoading("当前为音频模式");
                    } else {
                        mVideoTeaArea.setState(0);
                        mVideoTeaArea.setLoading(mCC.getClassState().isTeacherIn() ? "加载中..." : "老师还未进入教室");
                    }
                } else if (bean.type == 4) { // 获取一个返回 ，播放动画
                    JSONObject jsonObject = JSON.parseObject(bean.content);
                    int        received_star     = jsonObject.getIntValue("num");// 老师发了多少星星
                    int        need_report = jsonObject.getIntValue("report_star");// 是否上报
                    int        add         = 0;// 新增星星
                    // Worked example: with mCurrentStarNum 3, num 5 gives add 2 and the total
                    // becomes 5. num 3 (or less) still grants one star, so add is 1 and the total
                    // becomes 4.
                    if (received_star <= mCurrentStarNum) {
                        add = 1;
                        mCurrentStarNum = mCurrentStarNum + 1;
                    } else {
                        add = received_star - mCurrentStarNum;
                        mCurrentStarNum = received_star;
                    }
                    // The total is updated before the animation starts, so the animation listener
                    // writes the new value to the title bar. The server upload happens only when
                    // report_star is 1.
                    showStarView(add);
                    if (need_report == 1) {
                        uploadStar(add);
                    }
                }
                break;
            case 20021:      //被迫下课
                String content = String.valueOf(b.data);
                // Returning when already finishing avoids a second toast, release and finish if
                // this event arrives again.
                if (isFinishing()) {
                    return;
                }
                PromptManager.showToast(content);
                mCC.releaseClass();
                finish();
                break;
            case 20018:      //取消通知
                SockPushResponse.PushInfoBean pushInfoBean = (SockPushResponse.PushInfoBean) b.data;
                // Only push Type 0 ends the class; any other type is ignored here.
                if (pushInfoBean.Type == 0) {
                    PromptManager.showToast("当前课程已取消，稍后退出教室");
                    mCC.releaseClass();
                    finish();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSdkEvent(ClassEvent b) {
        switch (b.type) {
            case 10004:        //声音检测回调
                // The raw level is scaled by 10 and compared with 5, so any level of 1 or more
                // counts as speaking: level 0 gives 0 (silent), level 1 gives 10 (active).
                int actNum = ((Integer) b.data).intValue() * 10;
                // A uid equal to the signed-in user drives the student tile; any other uid drives
                // the teacher tile.
                if (TextUtils.equals(AppState.userId, b.uid)) {
                    if (actNum < 5) {
                        if (mStuSpeaking) {
                            mStuSpeaking = false;
                            mVideoStuArea.setVoiceActive(0);
                        }
                    } else {
                        if (!mStuSpeaking) {
                            mStuSpeaking = true;
                            mVideoStuArea.setVoiceActive(actNum);
                        }
                    }
                } else {
                    if (actNum < 5) {
                        if (mTeaSpeaking) {
                            mTeaSpeaking = false;
                            mVideoTeaArea.setVoiceActive(0);
                        }
                    } else {
                        if (!mTeaSpeaking) {
                            mTeaSpeaking = true;
                            mVideoTeaArea.setVoiceActive(actNum);
                        }
                    }
                }
                break;
            case 10005:            //老师视频
                SurfaceView sv = (SurfaceView) b.data;
                mVideoTeaArea.setSurfaceView(sv);
                break;
            case 10006:           //老师关闭视频
                SurfaceView ssv = (SurfaceView) b.data;
                mVideoTeaArea.clearSurfaceView(ssv);
                break;
            case 1008: { //学生视频
                SurfaceView view = (SurfaceView) b.data;
                // Marking the student surface as a media overlay makes Android compose it above
                // non-overlay SurfaceViews in the window, such as the teacher video.
                view.setZOrderMediaOverlay(true);
                mVideoStuArea.setSurfaceView(view);
            }
            break;
            case 10009: {         //学生关闭视频
                SurfaceView view1 = (SurfaceView) b.data;
                mVideoStuArea.clearSurfaceView(view1);
            }
            break;
            case 20004:   // 进入教室
                // The star total requested here comes back through the starData observer set up in
                // initParam, which replaces mCurrentStarNum.
                getStar();
                break;
        }
    }

    /** h5回调 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onH5Event(H5Event h5Event) {
        // Only H5 event 20016 with key 1316 is handled; the value string carries the number of
        // stars just earned in the H5 content.
        if (h5Event.type == 20016) {
            Bundle bundle   = (Bundle) h5Event.data;
            int    key      = bundle.getInt("key");
            String valueStr = bundle.getString("value");
            if (key == 1316) {
                int currentPosition = ParseUtil.parseInt(valueStr, 0);
                LogUtil.log("收到h5发星星通知，本次获得的星星数= " + currentPosition);
                // A value that parses to 0 is ignored, so no upload or animation happens for it.
                if (currentPosition == 0) {
                    return;
                }
                // Example: total 4 and value "3" give total 7. Unlike teacher stars, H5 stars are
                // always uploaded, without a report flag.
                mCurrentStarNum += currentPosition;
                uploadStar(currentPosition);
                showStarView(currentPosition);
            }
        }
    }

    /** 获取星星数 */
    private void getStar() {
        // Before handleEnterClass sets mClassInfoBean, there is nothing to request with, so the
        // call is skipped.
        if (mClassInfoBean == null) return;
        mBigClassViewModel.requestStar(mClassInfoBean.classId, mClassInfoBean.appointId);
    }

    /** 上传星星数 */
    private void uploadStar(int starNum) {
        if (mClassInfoBean == null) return;
        // Uploads use the class info's userId and appointId, while getStar uses classId and
        // appointId.
        mBigClassViewModel.uploadStar(mClassInfoBean.userId, mClassInfoBean.appointId, starNum);
    }

    /** 展示动画 */
    private void showStarView(int num) {
        // The star view is created once and reused. Its listener reads mCurrentStarNum when each
        // animation finishes, not when the listener is created.
        if (mBigClassStarView == null) {
            mBigClassStarView = new BigClassStarView(this);
            mBigClassStarView.setStarAnimListener(() -> mTitleBar.setTotalStar(mCurrentStarNum));
        }
        mBigClassStarView.show(mRootView, mTitleBar);
        playStarAudio();
    }

    private void playStarAudio() {
        if (mSoundPoolMgr != null) {
            mSoundPoolMgr.playStar();
        }
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Binding must come first, because setViewSize and the callbacks below use the bound view
        // fields.
        ButterKnife.bind(this);

        mSoundPoolMgr = new SoundPoolManager();
        setViewSize();

        mTitleBar.setCallback(new ClassLayerCallback() {
            @Override
            public void call(int what) {
                // Title bar action 3 acts like the back key, so an open chat list closes first.
                // Action 9 opens feedback only while the network is connected.
                if (what == 3) {
                    onBackPressed();
                } else if (what == 9) {
                    if (!NetUtil.isConnected(getApplicationContext())) {
                        PromptManager.showToast(getApplicationContext(), R.string.error_net);
                        return;
                    }
                    new FeedbackDialog(BigClassActivity.this).show();
                }
            }
        });

        mVideoTeaArea.setLoadingText(R.drawable.icon_youth_no_teacher, "老师还未进入教室");
        mVideoStuArea.setLoading("加载中...");

        mBottomBar.setCallback(new ClassLayerCallback() {
            @Override
            public void call(int what) {
                if (what == 10) {
                    openChatView();
                }
            }
        });
        // Closing the student tile stops sending local video and shows a prompt to reopen it;
        // tapping the tile starts sending again.
        mVideoStuArea.setCallback(new YouthClassVideoView.YouthClassVideoCallback() {
            @Override
            public void onCloseClick() {
                super.onCloseClick();
                mVideoStuArea.setLoading("点击开启视频");
                mCC.stopVideoSend();// 释放视频
            }

            @Override
            public void onTeacherClick() {
                super.onTeacherClick();
                mCC.startVideoSend();//开启视频
            }
        });
    }

    /** 打开消息列表 */
    private void openChatView() {
        // The message view is created on first open and kept, so later opens reuse the same
        // instance.
        if (mOpenClassMsgView == null) {
            mOpenClassMsgView = new BigClassMsgView(this, true);
        }
        mOpenClassMsgView.show(mRootView);
    }

    /** 关闭消息列表 */
    private boolean dismissChatView() {
        // Returns true only when it actually closed a visible chat list; onBackPressed relies on
        // this to consume the key.
        if (mOpenClassMsgView != null && mOpenClassMsgView.isShowing()) {
            mOpenClassMsgView.dismiss();
            return true;
        }
        return false;
    }

    private void setViewSize() {
        // The helper is created once; when applySize runs is left to LayoutSizeHelper.
        if (this.mUIHelper == null) {
            this.mUIHelper = new LayoutSizeHelper(this) {
                @Override
                public void applySize() {
                    int p = getHorizontalPadding();
                    // Padding is applied only when positive, so a zero result leaves the layout's
                    // existing padding in place.
                    if (p > 0) {
                        mRootView.setPadding(p, 0, p, 0);
                    }

                    mH5Area.getLayoutParams().width = getH5Width();
                    mH5Area.getLayoutParams().height = getH5Height();

                    mVideoArea.getLayoutParams().width = getVideoWidth();

                    // This cast requires the teacher tile's parent to supply MarginLayoutParams,
                    // as the top margin is set on it.
                    ViewGroup.MarginLayoutParams vlp = (ViewGroup.MarginLayoutParams) mVideoTeaArea.getLayoutParams();
                    vlp.height = getVideoHeight();
                    vlp.topMargin = getVideoTopMargin();

                    mVideoStuArea.getLayoutParams().height = getVideoHeight();

                    mTitleBar.getLayoutParams().height = getTitleBarHeight();
                    mBottomBar.getLayoutParams().height = getBottomBarHeight();

                    // Editing LayoutParams fields in place does not trigger a layout pass, so one
                    // is requested explicitly.
                    mRootView.requestLayout();
                }
            };
        }
    }

    private void initH5Fragment() {
        FragmentManager fm                = getSupportFragmentManager();
        // A fragment already registered under this tag is reused instead of adding a second one,
        // and it gets the current class info.
        Fragment  h5Fragment = fm.findFragmentByTag("h5-fragment");
        H5Fragment    fragment;
        if (h5Fragment != null) {
            fragment = (H5Fragment) h5Fragment;
        } else {
            fragment = new H5Fragment();
        }
        fragment.setClassInfo(mClassInfoBean);
        fm.b().b(R.id.h5_area, fragment, "h5-fragment").h();
    }

    @Override
    public void initParam(Bundle b) {
        // The view model and its observer are set up before the Bundle check, so star results are
        // observed even when no arguments arrive.
        mBigClassViewModel = createStateful(BigClassViewModel.class);
        mBigClassViewModel.starData.observe(this, data -> {
            if (data == null) return;
            LogUtil.log("进入教室获取的星星数 ： " + data.toString());
            mCurrentStarNum = data.totalStar;
            mTitleBar.setTotalStar(data.totalStar);
        });
        if (b == null) return;
        String jsonData     = b.getString("data");
        ClassInfoItem classInfo    = JsonUtil.parseObject(jsonData, ClassInfoItem.class);
        // A missing lesson type defaults to 26. Only type 26 with a parsed ClassInfoItem enters
        // the class and loads the H5 area; anything else leaves the screen idle.
        int        lessonType    = b.getInt("key_lesson_type", 26);
        int        appointmentID = ClassTypeHelper.mapLessonType(lessonType);
        if (lessonType == 26 && classInfo!=null) {
            Course1v1DetailBean course1v1DetailBean = JsonUtil.parseObject(classInfo.classAllInfo, Course1v1DetailBean.class);
            handleEnterClass(appointmentID, course1v1DetailBean);
            mVideoStuArea.setVisibility(AppConfig.getInstance().isVideoEnabled() ? View.VISIBLE : View.GONE);
            // This runs after handleEnterClass so the fragment receives the mClassInfoBean built
            // there.
            initH5Fragment();
        }
    }

    @Override
    public void handleEnterClass(int flag, Object data) {
        super.handleEnterClass(flag, data);
        Course1v1DetailBean detailBean = (Course1v1DetailBean) data;
        // A null detail (for example, classAllInfo that failed to parse) skips entering the class
        // entirely.
        if (detailBean == null) {
            return;
        }
        // roomId is set to the appointment id before MultiClassInfo.from reads the detail.
        detailBean.roomId = detailBean.appointId;
        // bigClassInfo must be non-null here, since its classNum is read straight away.
        AppState.bigClassNum = detailBean.bigClassInfo.classNum;
        mClassInfoBean = MultiClassInfo.from(detailBean);
        boolean isTeacherPlay   = mClassInfoBean.isTeacherPlay();
        // A classId that does not parse as a number falls back to 0.
        long    claId           = ParseUtil.parseLong(mClassInfoBean.classId, 0L);
        ClassParams conf = new ClassParamsBuilder()
                .setClassId(claId)
                .setClassFlag(flag)
                .setTeacherPlay(isTeacherPlay)
                .setVideoEnabled(AppConfig.getInstance().isVideoEnabled())
                .setTeacherId(String.valueOf(mClassInfoBean.teacherId))
                .setCourseName(mClassInfoBean.courseName)
                .setTeacherAvatar(mClassInfoBean.teacherAvatar)
                .setStudentAvatar(mClassInfoBean.studentAvatar)
                .setBigClassInfo(detailBean.bigClassInfo)
                .setTeacherRole(detailBean.teaRole).build();

        mCC.setClassConf(conf);
        // The class state is marked active before enterClassroom starts the join.
        mCC.getClassState().setActive(true);
        mVideoTeaArea.setName(mClassInfoBean.teacherName);
        mVideoStuArea.setName(mClassInfoBean.studentName);

        // The entry is reported with tag "ain" and the config's stat id; onDestroy sends the
        // matching "aout".
        mCrvm.report(String.valueOf(conf.getStatId()), "ain", conf.getClassId());

        mCC.enterClassroom();
    }

    @Override
    public ClassManager getClassMgr() {
        return mCC;
    }

    @Override
    public void handleLogOutClass(int flag, Object data) {
        mCC.releaseClass();
    }

    @Override
    @OnClick({R.id.view_msg_snack})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.view_msg_snack) {
            openChatView();
        }
    }

    @Override
    protected void onExitClass() {
        super.onExitClass();
        mCC.releaseClass();
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open chat list; only when none is showing does the normal back
        // handling run.
        if (!dismissChatView()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The sound pool is released first; it may be null if initView never ran.
        if (mSoundPoolMgr != null) {
            mSoundPoolMgr.release();
        }
        mCC.releaseClass();
        // With no class config, for example when the class was never entered, the exit report uses
        // class id 1.
        long claid = mCC.getClassConf() == null ? 1L : mCC.getClassConf().getClassId();
        // 统计退出教室
        mCrvm.report(String.valueOf(AppState.getUserId()), "aout", claid);
    }

    @Override
    protected void onNetConnectBreak(long duration) {
        super.onNetConnectBreak(duration);
        // On a network break, both video surfaces are cleared and the teacher tile returns to its
        // no-teacher placeholder with the voice indicator off.
        mCC.onConnectionLost();
        mVideoTeaArea.clearSurfaceView(null);
        mVideoTeaArea.setLoading("老师还未进入教室");
        mVideoTeaArea.setVoiceActive(0);
        mVideoStuArea.clearSurfaceView(null);
    }
}
