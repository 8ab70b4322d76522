/*
 * Runs the open-class screen: it loads a class's details, enters the classroom, and reacts to
 * EventBus events that drive the teacher video window, the question dialog and the class state.
 * initParam registers an app-state callback and places the first fragment. handleEnterClass then
 * stores the class settings in classMgr, reports "ain" and, for a class that has not ended, shows
 * the video and enters the room. fullScreen switches between the two fragments and moves the video
 * window. Every exit path (the AppStateManager callback, onExitClass, onDestroy) releases
 * classMgr, ShapeManager and ActivityHelper, and onDestroy also reports "aout".
 */
package com.gardenor.ac.openclass.ui;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.gardenor.ac.classmsg.ui.OpenClassMsgView;
import com.gardenor.ac.classroom.event.ClassEvent;
import com.gardenor.ac.classroom.launch.ClassroomLauncher;
import com.gardenor.ac.classroom.shape.QuestionDialog;
import com.gardenor.ac.classroom.shape.ShapeManager;
import com.gardenor.ac.openclass.bean.OpenClassDetailBean;
import com.gardenor.ac.openclass.event.ClassStateEvent;
import com.gardenor.ac.openclass.dialog.OpenClassOverDialog;
import com.gardenor.ac.openclass.frag.ClassRoomFragmet;
import com.gardenor.ac.openclass.frag.OpenClassFragment;
import com.gardenor.ac.openclass.mgr.ClassManager;
import com.gardenor.ac.openclass.mgr.RealClassMgr;
import com.gardenor.ac.openclass.mgr.config.ClassParams;
import com.gardenor.ac.openclass.mgr.config.builder.ClassParamsBuilder;
import com.gardenor.ac.openclass.ui.view.OpenClassVideoView;
import app.classroom.AppState;
import com.gardenor.basiclib.common.util.AppStateManager;
import com.gardenor.basiclib.common.util.DisplayConfig;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.util.ParseUtil;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.page.ActivityInitHelper;
import com.gardenor.basiclib.page.PageInfo;
import com.gardenor.basiclib.helper.ActivityHelper;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.kid.R;
import com.gardenor.kid.socket.deprecated.ValbeNiaBean;
import com.gardenor.kid.socket.login.JoinClassResponseBean;
import com.gardenor.kid.socket.material.SockMagicResponse;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class OpenClassActivity extends BaseClassActivity {

    /**
     * Index 0 is the portrait OpenClassFragment and index 1 the landscape ClassRoomFragmet. Both
     * instances live as long as the activity and are reused on every fullScreen switch, so their
     * isAdded state decides which transaction call is used.
     */
    private final Fragment[] fragments = {new OpenClassFragment(), new ClassRoomFragmet()};

    private final ClassManager classMgr = new RealClassMgr(this);

    private OpenClassVideoView mLayoutVideoView;

    /**
     * Tracks whether the last voice sample counted as speech, so the icon is updated only when
     * that changes.
     */
    private boolean mTeaSpeaking = false;
    ArrayList<String> pdfUrls = null;

    /**
     * Margins of the video window saved when entering full screen and put back when leaving it.
     */
    private int mLastTop = 0, mLastLeft = 0;

    private boolean isFull = false;

    private ViewGroup mContentView;

    // 答题对话框
    private QuestionDialog mQuestionDlg;
    private OpenClassMsgView mOpenClassMsgView;
    /**
     * Runs the same releases as onExitClass, but finishes the activity only when the code is 0.
     * For any other code the class is torn down while the activity stays open.
     */
    private final AppStateManager.Callback mCallback = code -> {
        classMgr.releaseClass();
        ShapeManager.getInstance().release();
        ActivityHelper.release(OpenClassActivity.this);
        ActivityInitHelper.reset(OpenClassActivity.this);
        if (code == 0)
            finish();
    };

    /**
     * onSvcEvent and onSdkEvent both subscribe to ClassEvent, so EventBus delivers every
     * ClassEvent to both. Their case values do not overlap, so each event is handled by at most
     * one switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSvcEvent(ClassEvent event) {
        switch (event.type) {
            case 20021:
                // The isFinishing check keeps a second 20021 event, arriving while the activity is
                // closing, from running exit and toast twice.
                if (isFinishing())
                    return;
                ActivityInitHelper.reset(OpenClassActivity.this);
                // The payload must be a String, because it is cast and shown as the toast text.
                ClassroomLauncher.exitClass(String.valueOf(classMgr.getClassConf().getClassTypeId()));
                PromptManager.showToast((String) event.data);
                finish();
                break;

            case 20002:
                PromptManager.showToast(getApplicationContext(), "网络中断，正在重新连接...");
                break;

            case 20017:
                if (isFinishing())
                    return;
                OpenClassOverDialog dialog = new OpenClassOverDialog();
                // Choosing exit in the dialog runs the full onExitClass teardown.
                dialog.exitListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onExitClass();
                    }
                };
                dialog.a(getSupportFragmentManager(), "openclass_overflow");
                break;
            case 20004:
                // The payload class depends on the type: JoinClassResponseBean for 20004 and
                // ValbeNiaBean for 20005 and 20006. Any other payload throws
                // ClassCastException.
                if (JoinClassResponseBean.MemberCheck.isTeacher(((JoinClassResponseBean) event.data).TeacherIn)) {
                    if (mLayoutVideoView != null) {
                        mLayoutVideoView.setLoading("加载中");
                    }
                } else
                    if (mLayoutVideoView != null) mLayoutVideoView.setLoading("老师还未进入教室");
                break;
            case 20005:
                if (JoinClassResponseBean.MemberCheck.isTeacher(((ValbeNiaBean) event.data).member)) {
                    if (mLayoutVideoView != null) mLayoutVideoView.setLoading("加载中");
                }
                break;
            case 20006:
                // Only a teacher member resets the view: waiting text, voice level 0, all surfaces
                // removed via null, and display mode 0.
                if (JoinClassResponseBean.MemberCheck.isTeacher(((ValbeNiaBean) event.data).member)) {
                    if (mLayoutVideoView != null) {
                        mLayoutVideoView.setLoading("老师还未进入教室");
                        mLayoutVideoView.setVoiceLevel(0);
                        mLayoutVideoView.removeSurfaceView(null);
                        mLayoutVideoView.setDisplayMode(0);
                    }
                }
                break;
            case 20019:
                // The payload must be a boxed Integer, or the unboxing cast throws
                // ClassCastException.
                classMgr.getClassState().updateState((int) event.data);
                break;

            case 20008:
                // The payload must be a boxed Long. A nonzero value is the question id, with
                // event.extra parsed as the answer time (0 if unparseable). Zero means answering
                // has ended, so the dialog is closed.
                long result = (long) event.data;
                if (result != 0)
                    showQuestion(result, ParseUtil.parseLong(event.extra, 0L));
                else {
                    PromptManager.showToast(getApplicationContext(), "答题已结束");
                    DataCollect.onAppEvent(getApplicationContext(), "Class_system_message_answer_ended");
                    closeQuestionDlg();
                }
                break;

            case 20013:
                SockMagicResponse.MagicResponseBean bean = (SockMagicResponse.MagicResponseBean) event.data;
                // Only bean types 40 and 41 change the display. "audio" content selects mode 1;
                // anything else selects mode 0, with the loading text chosen by whether the
                // teacher is in the room.
                if ((bean.type == 40 || bean.type == 41) && mLayoutVideoView != null) {
                    if (TextUtils.equals(bean.content, "audio")) {
                        mLayoutVideoView.setDisplayMode(1);
                        mLayoutVideoView.setLoading("当前为音频模式");
                    } else {
                        mLayoutVideoView.setDisplayMode(0);
                        mLayoutVideoView.setLoading(classMgr.getClassState().isTeacherIn() ? "加载中..." : "老师还未进入教室");
                    }
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSdkEvent(ClassEvent event) {
        switch (event.type) {

            case 10005:
                // Types 10005 and 10006 attach or remove the SurfaceView carried in the payload.
                mLayoutVideoView.attachSurfaceView(((SurfaceView) event.data));
                break;

            case 10006:
                mLayoutVideoView.removeSurfaceView(((SurfaceView) event.data));
                break;

            case 10004:
                // The level is scaled by 10, so data 0 gives 0 (silence) and data 1 gives 10
                // (speech). Any level of 1 or more counts as speaking. Only the first sample of a
                // speaking run is shown, because later samples find mTeaSpeaking already true.
                int voice = (int) event.data * 10;
                if (voice < 5) { // 如果是静音，并且视频模式说话中标志为false，则跳过，这样可以避免多一次更新图标
                    // The icon is reset only once per speaking run, when silence follows speaking.
                    if (mTeaSpeaking) {
                        mTeaSpeaking = false;
                        if (mLayoutVideoView != null) mLayoutVideoView.setVoiceLevel(0);
                    }
                    return;
                }
                if (!mTeaSpeaking) {
                    mTeaSpeaking = true;
                    if (mLayoutVideoView != null) mLayoutVideoView.setVoiceLevel(voice);
                }
                break;

        }
    }

    private void closeQuestionDlg() {
        if (mQuestionDlg == null) {
            return;
        }

        // Errors from dismiss are caught so the event handler carries on after closing.
        try {
            mQuestionDlg.dismiss();
        } catch (Exception e) {

        }
    }

    /**
     * 弹出答题窗口
     */
    private void showQuestion(final long questionId, final long answerTime) {
        MobclickAgent.onEvent(getApplicationContext(), "Answer", "答题弹框弹出");
        // The dialog and its listener are built once and reused; later questions only replace the
        // id and answer time.
        if (null == mQuestionDlg) {
            mQuestionDlg = new QuestionDialog(OpenClassActivity.this, new QuestionDialog.AnswerListener() {

                @Override
                public void onAnswerEvent(long qid, long to, int option) {
                    // A question id of 0 or a negative option sends nothing. A negative option
                    // only logs the cancel event.
                    if (qid == 0)
                        return;
                    if (option < 0) { // 答题取消
                        MobclickAgent.onEvent(getApplicationContext(), "Answer", "放弃选择");
                        return;
                    }

                    MobclickAgent.onEvent(getApplicationContext(), "Answer", "选择某个答案");
                    // The answer time comes first, followed by the question id and the chosen
                    // option.
                    classMgr.joinSocketRoom(to, qid, option);
                }
            });
        }
        mQuestionDlg.setQuestion(questionId, answerTime);
        mQuestionDlg.show();
    }

    private boolean isQuestionShowing() {
        // True only while a dialog exists and is on screen.
        return mQuestionDlg != null && mQuestionDlg.isShowing();
    }


    /**
     * Returns the root set in initView, or null before initView runs. enterChat shows the message
     * view inside it.
     */
    public ViewGroup getContentView() {
        return mContentView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_openclass;
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mContentView = (ViewGroup) rootView;
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    public void initParam(Bundle args) {
        // The callback added here is removed in onDestroy.
        AppStateManager.getInstance().addCallback(mCallback);
        FragmentTransaction mgr = getSupportFragmentManager().b();

        Fragment fragment = fragments[0];
        mgr.a(R.id.root_openclass, fragment, OpenClassFragment.class.getSimpleName());
        mgr.h();
        // The id from the intent extra "key_appointId" is passed on under the same key. It is null
        // when the extra is missing.
        String appointId = getIntent().getStringExtra("key_appointId");
        Bundle bundle = new Bundle();
        bundle.putString("key_appointId", appointId);
        fragment.setArguments(bundle);
    }

    private void initVideoView() {
        // The stub is inflated only on the first call. Later calls just show the existing view and
        // reopen the video.
        if (mLayoutVideoView == null) {
            ViewStub stub = (ViewStub) findViewById(R.id.yy_tea_video);
            if (stub == null)
                return;
            mLayoutVideoView = (OpenClassVideoView) stub.inflate();
            int width = ClassParams.WIDTH;
            int height = ClassParams.HEIGHT;
            // The top margin puts the window below a 16:9 area the full screen width tall, plus 50
            // dp and 3 dp. A 1080-pixel-wide screen gives 607 (1080 × 9 / 16 = 607.5, truncated)
            // plus those dp values in pixels.
            int top = (int) (DisplayConfig.screenWidth * 9.0f / 16)
                    + DensityUtil.dip2px(50.0f) + DensityUtil.dip2px(3.0f);

            ViewGroup.MarginLayoutParams lparams = (ViewGroup.MarginLayoutParams) mLayoutVideoView.getLayoutParams();
            lparams.topMargin = top;
            lparams.width = width;
            lparams.height = height;
            mLayoutVideoView.setLayoutParams(lparams);
            // The view's callback posts ClassStateEvent type 2 with the room id. onOpenEvent
            // handles it by calling openVideo(false), which hides the window.
            mLayoutVideoView.setCallback(() -> {
                String id = classMgr.getClassConf().getRoomId();
                EventBus.getDefault().post(new ClassStateEvent(2, id));
            });
        }
        mLayoutVideoView.setVisibility(View.VISIBLE);
        openVideo(classMgr.getClassConf().getRoomId(), true);
    }

    @Override
    public void handleEnterClass(int action, Object resul) {
        // Only action 1 carries an OpenClassDetailBean; any other action is ignored.
        if (action != 1)
            return;
        OpenClassDetailBean bean = (OpenClassDetailBean) resul;
        pdfUrls = bean.mDownUrls;
        boolean isBbsVideo = bean.isBbsVideo();
        // An id that cannot be parsed becomes class id 0.
        long classId = ParseUtil.parseLong(bean.id, 0L);
        ClassParams classParams = new ClassParamsBuilder().setClassId(classId).setClassTypeId(bean.classTypeId)
                .setHasVideo(isBbsVideo).setPlayback(false).setTeacherId(bean.teaId).setTitle(bean.title).setTeacherPic(bean.teaPic)
                .setUserId(AppState.userId).build();
        classMgr.setClassConf(classParams);
        mCrvm.report(String.valueOf(classParams.getClassId()), "ain", classParams.getUserId());

        // For an ended class the settings are still stored and "ain" is still reported, but no
        // video is shown and the classroom is not entered.
        if (bean.isEnded())
            return;
        if (isBbsVideo)
            initVideoView();
        classMgr.enterClassroom();
    }

    @Override
    public void handleLogOutClass(int action, Object resul) {
        if (action != 1)
            return;
        if (mLayoutVideoView != null) {
            mLayoutVideoView.setVisibility(View.GONE);
        }
        // The video window is hidden before the class is released.
        classMgr.releaseClass();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The fullscreen flag follows the orientation. Orientations other than landscape and
        // portrait leave the window flags as they are.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
        }
    }

    @Override
    public void fullScreen(boolean fullScreen) {
        // Entering full screen forces landscape and shows ClassRoomFragmet. Leaving forces
        // portrait and shows OpenClassFragment again.
        isFull = fullScreen;
        OpenClassFragment openClassFragment = (OpenClassFragment) fragments[0];
        ClassRoomFragmet classRoomFragmet = (ClassRoomFragmet) fragments[1];
        FragmentTransaction mgr = getSupportFragmentManager().b();
        if (fullScreen) { // 全屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            if (classMgr.getClassConf().hasVideo()) {
                if (mLayoutVideoView != null) {
                    // 挪动视频窗口
                    RelativeLayout.LayoutParams rlps = (RelativeLayout.LayoutParams) mLayoutVideoView.getLayoutParams();
                    // Current margins are saved, then the window is aligned to the right edge at
                    // top 0. The portrait branch restores them.
                    mLastLeft = rlps.leftMargin;
                    mLastTop = rlps.topMargin;
                    rlps.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    rlps.topMargin = 0;
                    mLayoutVideoView.setLayoutParams(rlps);
                }
            }
            mgr.b(openClassFragment);
            // pdfUrls is null until handleEnterClass has run, so the fragment may get a null list.
            // An added fragment is told to reload, since it already exists.
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("downloadUrls", pdfUrls);
            classRoomFragmet.setArguments(bundle);
            if (classRoomFragmet.isAdded()) {
                classRoomFragmet.loadData();
                mgr.c(classRoomFragmet);
            } else
                mgr.a(R.id.root_openclass, classRoomFragmet, ClassRoomFragmet.class.getSimpleName());

            mgr.h();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mgr.b(classRoomFragmet);
            if (openClassFragment.isAdded())
                mgr.c(openClassFragment);
            else
                mgr.a(R.id.root_openclass, openClassFragment, OpenClassFragment.class.getSimpleName());
            mgr.h();

            if (classMgr.getClassConf().hasVideo()) {
                if (mLayoutVideoView != null) {
                    RelativeLayout.LayoutParams rlps = (RelativeLayout.LayoutParams) mLayoutVideoView.getLayoutParams();
                    rlps.leftMargin = mLastLeft;
                    rlps.topMargin = mLastTop;
                    // addRule with 0 removes the right-edge alignment added when entering full
                    // screen.
                    rlps.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                    mLayoutVideoView.setLayoutParams(rlps);
                }
            }
            // The chat view opened by enterChat is closed on leaving full screen.
            if (mOpenClassMsgView != null && mOpenClassMsgView.isShowing())
                mOpenClassMsgView.dismiss();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenEvent(ClassStateEvent event) {
        switch (event.type) {
            // Types 1 and 2 show or hide the video through openVideo.
            case 2: // 关闭视频
                openVideo(event.roomId, false);
                break;
            case 1: // 打开视频
                openVideo(event.roomId, true);
                break;
            case 3: // 视频窗口移动
                if (isFull)
                    return;
                // The payload must be a PageInfo. It is cast before the follow-mode check, so the
                // cast also runs when follow mode is off.
                PageInfo pageInfo = (PageInfo) event.data;
                if (AppState.PAGE_FOLLOW_MODE != 1)
                    return;
                int width = pageInfo.width;
                int height = pageInfo.height;
                int top = pageInfo.top;
                if (mLayoutVideoView == null)
                    return;

                // Example: a 1000×750 page on a 1080-pixel-wide screen gives scal 0.75 and
                // realHeight 810. If 810 plus ClassParams.HEIGHT exceeds the screen height, the
                // window is pinned HEIGHT above the bottom; otherwise it sits at 810 plus 50 dp
                // and 3 dp.
                float scal = height * 1.0f / width;
                int realHeight = (int) (scal * DisplayConfig.screenWidth);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mLayoutVideoView.getLayoutParams();
                int totalHeight = realHeight + ClassParams.HEIGHT;
                if (totalHeight > DisplayConfig.screenHeight)
                    totalHeight = (int) DisplayConfig.screenHeight - ClassParams.HEIGHT;
                else
                    totalHeight = realHeight + DensityUtil.dip2px(50.0f) + DensityUtil.dip2px(3.0f);
                layoutParams.topMargin = totalHeight;
                mLayoutVideoView.setLayoutParams(layoutParams);
                break;
        }
    }

    /**
     * 停止或者启动视频
     */
    private void openVideo(String roomId, boolean open) {
        // Without video only the toast is shown; the open state is not changed.
        if (!classMgr.getClassConf().hasVideo()) {
            PromptManager.showToast(getApplicationContext(), "本节课老师暂未开启视频");
            return;
        }
        // The state is recorded even when the video view has not been inflated yet.
        classMgr.getClassState().setVideoOpen(open);
        if (mLayoutVideoView == null)
            return;
        mLayoutVideoView.setVisibility(open ? View.VISIBLE : View.GONE);
    }

    @Override
    public ClassManager getClassMgr() {
        return classMgr;
    }

    @Override
    public void enterChat() {
        MobclickAgent.onEvent(this, "Openclassroom", "进入聊天");
        // The message view is built on first use and reused afterwards.
        if (mOpenClassMsgView == null)
            mOpenClassMsgView = new OpenClassMsgView(this, false);
        mOpenClassMsgView.show(mContentView);
    }

    @Override
    public void onBackPressed() {
        // A positive value from g() leads to e() and consumes the press.
        if (getSupportFragmentManager().g() > 0) {
            getSupportFragmentManager().e();
            return;
        }
        // 假如全屏了，就先退出全屏
        if (isFull) {
            // In full screen, the first back press closes an open chat view. A later press leaves
            // full screen, and only in portrait does back reach the superclass.
            if (mOpenClassMsgView != null && mOpenClassMsgView.isShowing())
                mOpenClassMsgView.dismiss();
            else
                fullScreen(false);
        } else
            super.onBackPressed();
    }

    @Override
    protected void onExitClass() {
        super.onExitClass();
        // Repeats the mCallback releases, then always finishes.
        classMgr.releaseClass();
        ActivityInitHelper.reset(this);
        ShapeManager.getInstance().release();
        ActivityHelper.release(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ClassParams classParams = classMgr.getClassConf();
        // "aout" is reported only when class settings exist, so an activity closed before
        // handleEnterClass reports nothing.
        if (classParams != null) {
            mCrvm.report(String.valueOf(classParams.getClassId()), "aout", classParams.getUserId());
        }
        classMgr.releaseClass();

        ShapeManager.getInstance().release();
        ActivityHelper.release(OpenClassActivity.this);
        // Removing the callback means later app-state changes no longer touch this destroyed
        // activity.
        AppStateManager.getInstance().removeCallback(mCallback);
    }
}
