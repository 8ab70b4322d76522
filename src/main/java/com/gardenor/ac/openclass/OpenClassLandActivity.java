/*
 * Landscape view of an open class that restores its state from ClassState when created, so that
 * the hand-up stage, teacher presence, media channel and teacher video match the screen it came
 * from. It listens to socket events and push notices and drives the mic button through UI-handler
 * messages 2001 to 2004. For classes not marked free, it checks the reservation with
 * OpenClassRepository when the teacher enters and leaves the class if the returned code is not
 * "1". Teacher enter and leave changes are written back to ClassState, and leaving releases SDK
 * callbacks, video, downloads, chat parts and PDF bitmaps.
 */
package com.gardenor.ac.openclass;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.gardenor.ac.abs.AbsClassViewActivity;
import com.gardenor.ac.newclassrooms.msg.OpenClassMsgNewActivity;
import com.gardenor.ac.state.ClassState;
import com.gardenor.ac.yy.YYSdkWrapper;
import com.gardenor.appstub.openclass.bean.OpenClassFollowBean;
import com.gardenor.baseclass.socket.core.SocketManager;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.downloader.DownloadManager;
import com.gardenor.basiclib.pdfcore.PdfFileUtils;
import com.gardenor.common.config.AppConfig;
import com.gardenor.kid.R;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.core.manager.ObserverManager;
import com.gardenor.openclass.repo.OpenClassRepository;
import com.gardenor.kid.util.TimeUtils;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

/**
 * 公开课横屏界面
 */
public class OpenClassLandActivity extends AbsClassViewActivity implements ObserverManager.PushOpenClassCallBack {
    /**
     * initData replaces this default from the "is_charge" extra. That extra is null when absent,
     * and onTeacherIn then treats null as not free.
     */
    private String isMoney = "1"; // 是否免费, 1-免费 0-收费

    /**
     * The first teacher-in comes from handleClassState during onCreate and skips the base-class
     * handling; later ones run it.
     */
    private boolean mIsFirstLoad = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLiveMode(true);
        super.onCreate(savedInstanceState);
        ObserverManager.getInstance().addPushObserver(this);
        mIsVideoLinked = true;
        // Uses the handler and views the base class sets up, so it runs after super.onCreate.
        handleClassState();
    }

    @Override
    public void onBackPressed() {
        // Back restores portrait, cancels PDF downloads, and detaches the SDK and socket
        // listeners. It then stops the active channel: media 2 closes YY video, and media 8
        // unregisters and detaches the teacher video view.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        DownloadManager.getInstance().cancelDownloads(mDownUrls, this);
        removeSdkCallBacks(mCurrentMedia);
        mSocketManager.removeListener(this);
        switch (mCurrentMedia) {
            case 2://yy video
                if (isAllowShowVideo()) {
                    YYSdkWrapper.getInstance().closeVideo();
                }
                break;
            case 8:
                if (isAllowShowVideo()) {
                    registerVideo(false);
                    onChannelVideoStop(null, mTeaVideoView);
                }
                break;
        }
        releaseAll();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.log(TAG, "activity onDestroy");
        releaseAll();
        // Balances the push observer added in onCreate.
        ObserverManager.getInstance().removePushObserver(this);
    }

    @Override
    protected void checkIfDownPdf(boolean isFromWeb) {
        super.checkIfDownPdf(isFromWeb);
        // Only web-triggered checks look for already downloaded PDFs, and only when there are URLs
        // to check.
        if (isFromWeb) {
            if (mDownUrls != null && !mDownUrls.isEmpty()) {
                checkIfPdfExist(mDownUrls, mProgressBar);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(getApplicationContext());
        MobclickAgent.onEvent(getApplicationContext(), "openclassvideostate", "横屏展示次数");
        //打点
        if (getClass() != OpenClassLandActivity.class) {
            return;
        }
        DataCollect.onPvEvent(this, "open_class_full_screen");
    }

    @Override
    public void onPushEnterOpenClass(int roomType) {
        AppConfig.openClassEntered = true;
        PdfFileUtils.clearCache(this);
        releaseAll();
        switch (roomType) {
            case 0:
                finish();
                break;
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        mBtn_commm.setVisibility(View.GONE);
        mFirstLine.setVisibility(View.GONE);
        mMyVoice.setVisibility(View.GONE);
        // The mic button and hand-up line appear only when the config enables the mic.
        if (AppConfig.micEnabled) {
            mMicBtn.setVisibility(View.VISIBLE);
            mHandupLine.setVisibility(View.VISIBLE);
            mMicBtn.setOnClickListener(this);
        }
        mBottomBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        isMoney = intent == null ? "1" : intent.getStringExtra("is_charge");
        mSocketManager.addListener(this);
    }

    private void handleClassState() {
        // Copies state kept in ClassState so this screen continues where the previous one left
        // off.
        mTeacherInClass = ClassState.teacherInClass;
        if (mTeacherInClass) {
            onTeacherIn();
        }
        mState = ClassState.state;
        // Maps the hand-up stage to a UI message that handleMsg applies: 0 sends 2004 (hand-up
        // icon), 1 sends 2003 (queueing icon) and 2 sends 2001 (speaking animation).
        switch (mState) {
            case 0://没举手
                mUIHandler.sendEmptyMessage(2004);
                break;
            case 1: //排队
                mUIHandler.sendEmptyMessage(2003);
                break;
            case 2: //麦上说话
                mUIHandler.sendEmptyMessage(2001);
                break;
        }
        mCurrentMedia = ClassState.currentMedia;
        addSdkCallBacks(mCurrentMedia);
        // Media 8 releases the YY video view, while other media bind the channel video to the
        // remote view; the teacher video reopens only if it was showing before.
        if (isAllowShowVideo()) {
            isVideoShowing = ClassState.videoShowing;
            if (mCurrentMedia == 8) {
                releaseYyVideoView();
            } else {
                setChannelVideoView(mCurrentMedia, mRemoteVideoView);
            }
            if (isVideoShowing) {
                handleOpenTeaVideoForOpenClassLand(true);
            }
        }
    }

    @Override
    protected void initPdfViews() {
        super.initPdfViews();
        // Posted to the handler so the pointer overlay is applied after initPdfViews has returned
        // and the pager is set up.
        mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ClassState.pointVisible) {
                    mPointView.setVisibility(View.VISIBLE);
                    if (ClassState.pointData != null) {
                        drawWhite(ClassState.pointData, mPdfPager, mPdfAdapter, mPointView);
                    }
                } else {
                    mPointView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void handleMsg(Message msg) {
        super.handleMsg(msg);
        // Messages arriving after finishing are ignored because the views may already be released.
        if (msg == null || isFinishing()) {
            return;
        }
        switch (msg.what) {
            case 2001:
                startMicVoiceAnim(mMicBtn);
                break;
            case 2002:
                stopMicVoiceAnim(mMicBtn);
                break;
            case 2003:
                mMicBtn.setImageResource(R.drawable.public_mic_queueing);
                break;
            case 2004:
                if (mMicBtn != null)
                    mMicBtn.setImageResource(R.drawable.public_mic_hands_up);
                break;
        }
    }

    /**
     * 退出课程时候调用的
     */
    @Override
    public void releaseAll() {
        // Releases only chat parts and PDF bitmaps; media and socket listeners are detached in
        // onBackPressed.
        releaseTextChatComponents();
        if (mPdfAdapter != null) {
            mPdfAdapter.recycleBitmaps();
        }
    }

    @Override
    protected boolean isAllowShowHandup() {
        return true;
    }

    @Override
    protected void onMicBtnClicked() {
        super.onMicBtnClicked();
        // The second argument is true only at stage 0, so one button both raises and lowers the
        // hand.
        SocketManager.getInstance().setHandUp(1L, mState == 0);
    }

    @Override
    protected void enterChatRoot() {
        MobclickAgent.onEvent(OpenClassLandActivity.this, "PublicClassChat");
        MobclickAgent.onEvent(MainApplication.inst(), "Openclassroom", "进入聊天");
        startActivity(new Intent(this, OpenClassMsgNewActivity.class));
    }

    /**
     * 各业务请求返回处理
     *
     * @param data        接口返回的数据
     * @param requestCode 接口对于code
     */
    @Override
    public void onPostExecute(Object data, int requestCode) {
        // Code 1005 is the reservation check from onTeacherIn. Any code other than "1" clears the
        // PDF cache, tells the user to reserve first, and leaves the class.
        switch (requestCode) {
            case 1005:
                if (data == null) {
                    return;
                }
                OpenClassFollowBean bean = (OpenClassFollowBean) data;
                if (!TextUtils.equals(bean.code, "1")) {
                    PdfFileUtils.clearCache(this);
                    releaseAll();
                    ToastUtils.showToast(getApplicationContext(), "你还未预约，请预约后上课");
                    finish();
                }
                break;
            default:
                super.onPostExecute(data, requestCode);
                break;
        }
    }

    @Override
    protected void showTipToast(String msg) {
        // Tips are not shown while mClassProperty is 1.
        if (mClassProperty == 1) {
            return;
        }

        ToastUtils.showToast(getApplicationContext(), msg);
    }

    /**
     * 老师进入教室
     */
    @Override
    public void onTeacherIn() {
        if (mTvTeaLoading != null) {
            mTvTeaLoading.setText("加载中");
        }
        if (!mIsFirstLoad) {
            super.onTeacherIn();
        }
        mIsFirstLoad = false;
        mTeacherInClass = true;
        // Saved to ClassState, which handleClassState reads, so presence carries over between
        // screens.
        ClassState.teacherInClass = mTeacherInClass;

        showCallIcon(false);
        mTeaPicDisabled.setVisibility(View.GONE);
        // Only classes not marked free check the reservation. The error callback does nothing, so
        // the user stays in the class.
        if (!TextUtils.equals(isMoney, "1")) {
            new OpenClassRepository().checkAppoint(AppConfig.followParam, new DataCallBack<OpenClassFollowBean>() {
                @Override
                public void onSuc(OpenClassFollowBean bean) {
                    onPostExecute(bean, 1005);
                }

                @Override
                public void onError(String msg) {
                }
            });
        }

    }

    /**
     * 老师退出了课堂
     */
    @Override
    public void onTeacherOut() {
        mTeacherInClass = false;
        ClassState.teacherInClass = mTeacherInClass;
        // The call icon appears only if it is not already visible and the time check for the
        // configured key passes.
        if (mCallBtn.getVisibility() != View.VISIBLE) {
            if (TimeUtils.isWithinTime(AppConfig.callIconKey)) {
                showCallIcon(true);
            }
        }
        if (mTvTeaLoading != null) {
            mTvTeaLoading.setText("老师还未进入教室");
        }
        // The speaking flags reset and message 10 is sent only when the disabled overlay is not
        // already showing, so this runs once per departure.
        if (mTeaPicDisabled.getVisibility() != View.VISIBLE) {
            mTeaSpeaking = false;
            mStuSpeaking = false;
            mUIHandler.sendEmptyMessage(10);
            mTeaPicDisabled.setVisibility(View.VISIBLE);
        }
        mMyToastView.show((ViewGroup) findViewById(android.R.id.content), 2, 2000L, "老师离开教室");
    }

    /**
     * 网络断开
     */
    @Override
    public void onConnectionBreak() {
        super.onConnectionBreak();
        mUIHandler.removeMessages(8);
        // The reconnect toast and overlay appear only while the bottom bar is visible.
        if (mBottomBar.getVisibility() == View.VISIBLE) {
            showResumeToast("连接断开啦，努力重新连接中...");
            mTeaPicDisabled.setVisibility(View.VISIBLE);
        }
        if (mState == 2) {
            // 如果当时正在麦上说话,网络切换的时候,关闭麦
            closeMic();
            stopMicVoiceAnim();
            LogUtils.log("onConnectionBreakCallback in public，closeMic");
        }
        // Whatever the stage, the icon returns to hand-up and the stage resets to 0, so the user
        // must raise a hand again after reconnecting.
        mMicBtn.setImageResource(R.drawable.public_mic_hands_up);
        mState = 0;
    }

    @Override
    public void onForceLeave(String msg) {
        // Clears the cache and releases resources before the base class handles the forced leave.
        PdfFileUtils.clearCache(this);
        releaseAll();
        super.onForceLeave(msg);
    }

    @Override
    public void onMeSpeak(int micIndex) {
        LogUtils.log("onMeSpeak:" + mState);
        // If this event arrives while the local stage is not 2 (on the mic), the mic is closed.
        if (mState != 2) {
            closeMic();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(getApplicationContext());
    }

    @Override
    public void onChannelVideoStart(String uid, SurfaceView surfaceView) {
        // Ignores null and the view already shown. The old teacher view is removed first, and a
        // view can have only one parent, so the new one is detached from its current parent before
        // being added.
        if (surfaceView == null || mTeaVideoView == surfaceView) {
            return;
        }
        surfaceView.setVisibility(View.VISIBLE);
        if (mTeaVideoView != null) {
            if (mLayoutTeaVideo != null) {
                mLayoutTeaVideo.removeView(mTeaVideoView);
            }
        }
        mTeaVideoView = surfaceView;
        ViewGroup parent = (ViewGroup) surfaceView.getParent();
        if (parent != null)
            parent.removeView(surfaceView);
        if (mLayoutTeaVideo != null) {
            mLayoutTeaVideo.addView(mTeaVideoView);
        }
    }

    @Override
    public void onChannelVideoStop(String uid, SurfaceView surfaceView) {
        // The reference is cleared even when the layout is null, so a later start adds the view
        // again.
        if (mTeaVideoView != null && mLayoutTeaVideo != null) {
            mLayoutTeaVideo.removeView(mTeaVideoView);
        }
        mTeaVideoView = null;
        if (surfaceView != null) {
            surfaceView.setVisibility(View.GONE);
        }
    }
}
