/*
 * Runs a live class screen by tying the shared socket session (SocketManager) to the audio/video
 * SDK wrapper (BlitzSdkWrapper). Entry goes enterClassWithPermission, then realEnterClass, which
 * starts the socket and registers this activity as its listener. The server then sends an ordered
 * SDK list to onQuaveFenListChanged, whose first entry is used to log in to Blitz.
 * onBlitzLoginResult joins the session, and onEnterSessionResult reports the outcome. On a login
 * or join failure the failed SDK type is dropped and the remaining list is sent back; an empty
 * list ends in showSdkErrorTip and a full teardown. Speaking, presence and material-change flags
 * are shared across these callbacks, UI changes are posted as numbered messages to mUIHandler, and
 * whiteboard shape events update the shared ShapeManager and redraw pages the pager currently
 * holds.
 */
package com.gardenor.baseclass.ui.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.baseclass.controller.ClassController;
import com.gardenor.baseclass.dialog.QuestionDialog;
import com.gardenor.baseclass.receiver.HeadsetPlugManager;
import com.gardenor.baseclass.socket.bigclass.bean.TransferDataResponseBean;
import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.baseclass.socket.core.SocketEventHandler;
import com.gardenor.baseclass.socket.core.SocketManager;
import com.gardenor.baseclass.socket.deprecated.ValbeNiaBean;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;
import com.gardenor.baseclass.socket.material.SockMagicResponse;
import com.gardenor.baseclass.socket.material.SockUpdateMaterialResponse;
import com.gardenor.baseclass.socket.material.UpdateMaterInfoBean;
import com.gardenor.baseclass.socket.openclass.HandsBean;
import com.gardenor.baseclass.socket.pencil.CursorPosResponseBean;
import com.gardenor.baseclass.socket.push.SockPushResponse;
import com.gardenor.baseclass.socket.sdk.bean.QuaveFenBean;
import com.gardenor.baseclass.upload.ClassStateUploader;
import com.gardenor.baseclass.util.ClassReportLog;
import com.gardenor.baseclass.util.DateUtil;
import com.gardenor.baseclass.view.PaletteView;
import com.gardenor.basiclib.acmesdk.blitz.core.BlitzEventListener;
import com.gardenor.basiclib.acmesdk.blitz.core.BlitzSdkWrapper;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.TorriRaEvent;
import com.gardenor.basiclib.beauty.BeautifyParamBean;
import com.gardenor.basiclib.common.utils.AppExitUtil;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.common.utils.Logger;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.userevent.bean.BaseBean;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.basiclib.pdfcore.shape.PageDrawable;
import com.gardenor.basiclib.pdfcore.shape.Shape;
import com.gardenor.basiclib.pdfcore.shape.ShapeManager;
import com.gardenor.basiclib.util.PermissionUtil;
import app.classroom.AppState;
import baseclass.R;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Abstract base that receives both socket and Blitz callbacks; subclasses fill in the empty hooks
 * (ccChangeBook, ccRestoreBook, onShapePagerAdapter and the no-op callbacks) and handle the
 * message codes this class posts to mUIHandler.
 */
public abstract class BaseClassSdkActivity extends BaseRoomUIActivity
        implements WeakHandler.MessageCallback, SocketManager.SocketListener, BlitzEventListener {
    /**
     * Silence threshold applied after onAudioVolume multiplies the raw volume by 10, so raw 0
     * gives 0 (silent) and raw 1 already gives 10 (speaking).
     */
    private static final int THRESHOLD = 5;
    /**
     * Messages posted here from any callback thread are delivered back to this activity through
     * its WeakHandler.MessageCallback implementation.
     */
    protected final WeakHandler mUIHandler = new WeakHandler(this);

    /**
     * Process-wide singletons, so the socket, SDK and shape state are shared with any other code
     * that calls the same getInstance methods.
     */
    protected final ShapeManager mShapeManager = ShapeManager.getInstance();
    private final BlitzSdkWrapper mBlitzSdk = BlitzSdkWrapper.getInstance();
    private final SocketManager mSm = SocketManager.getInstance();

    private static final int REQ_CODE = 10086 + 3358;

    /**
     * Ordered candidate SDK types from the last accepted server notice; null until the first one
     * arrives, and entries are removed in place as SDKs fail.
     */
    private List<Byte> mSdkList = null;
    /**
     * SDK type currently logged in, or -1 after logout or failure. Example: list [8, 12] logs in
     * with 8; if that fails, 8 is removed, [12] is sent, and the next notice starting with 12
     * differs from -1, so 12 is tried.
     */
    private byte mLastUseSdk;

    /**
     * Runs the teardown task queued by showSdkErrorTip.
     */
    private final ClassController mDc = new ClassController(this);

    /**
     * Created on the first showQuestion call and reused for every later question.
     */
    private QuestionDialog mQuestionDlg;

    protected BeautifyParamBean mBeautifyParamBean;

    /**
     * Set true in onConnectionSetup and cleared in onConnectionBreak.
     */
    protected boolean mNetAvailable = false;
    /**
     * Read by onAudioVolume to decide whether speaking animations run; onConnectionBreak resets
     * it.
     */
    protected boolean mTeacherInClass = false;
    /**
     * Last reported speaking state for each side, kept so handleAudioAnim posts a UI message only
     * when the state flips.
     */
    protected boolean mStuSpeaking = false;
    protected boolean mTeaSpeaking = false;

    /**
     * Started each time a media SDK is brought up and stopped in onDestroy.
     */
    private final ClassStateUploader mUpLoadClassStateHelper = new ClassStateUploader();
    private AudioManager mAudioManger = null;

    /**
     * Created on the first SDK start and unregistered in onDestroy.
     */
    private HeadsetPlugManager mHeadSetHelper = null;

    private final HeadsetPlugManager.HeadsetPlugListener mHeadSetListener = new HeadsetPlugManager.HeadsetPlugListener() {

        @Override
        public void onStateChanged(int aState) {
            if (mBlitzSdk != null) {
                // 根据耳机状态切换远端语音和扬声器
                mBlitzSdk.setRemoteAudioMuted(aState == 0);
                // The audio service is looked up once and cached for later headset events.
                if (mAudioManger == null) {
                    mAudioManger = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                }
                // The speakerphone follows every headset event: on when unplugged, off when plugged
                // in.
                if (mAudioManger != null) {
                    mAudioManger.setSpeakerphoneOn(aState == 0);
                }
            }
        }
    };

    /** 老师方是否确认更换了pdf */
    private boolean mIsTeaChangePdfSuccess = false;
    /** 学生方是否确认更换了pdf */
    private boolean mIsStuChangePdfSuccess = false;
    /** 是否正在和CC连麦互动 */
    protected boolean mIsCCControllingRoom = false;
    /** 是否正处于课中更换教材 */
    protected boolean mIsPdfChange = false;

    /**
     * Lets other classes read whether a CC interaction is in progress.
     */
    public boolean isCCControllingRoom() {
        return mIsCCControllingRoom;
    }

    @Override
    public void initParam(Bundle savedInstanceState) {
        Logger.log("appInfo=" + BaseBean.getBaseBeanStr(this));
        // Only a restored activity (non-null saved state) turns class report logging on; a fresh
        // start leaves ClassReportLog.enabled as it was.
        if (savedInstanceState == null) {
            return;
        }
        setRecordClassPro(true);
    }

    /**
     * Writes a static flag, so it affects every ClassReportLog.enabled check in the process, not
     * just this activity.
     */
    private void setRecordClassPro(boolean aEnabled) {
        if (aEnabled) {
            ClassReportLog.enabled = true;
        } else {
            ClassReportLog.enabled = false;
        }
    }

    /**
     * Restarts the shared socket, registers this activity as its listener and then calls close;
     * later progress arrives through the socket callbacks below.
     */
    private void realEnterClass() {
        SocketManager.getInstance().restart();
        mSm.addListener(this);
        mSm.close();
        Logger.log("上课开始时间:" + AppState.courseTimeStart);
        if (NetworkUtils.isNetworkAvailable(this)) { // 有网络
            Logger.log("进入教室开始登陆");
            showToastTips("登录中", 10 * 1000, 1);
            DataCollect.onAppEvent(getApplicationContext(), "Class_system_message_logging_in");
        } else { // 无网络,增加一条信息栏的信息
            Logger.log("进入教室无网络");
            // Without network the same failure path as a server-reported login error is taken, so
            // the user sees the login-failed toast.
            onSvcLoginResult(1);
        }

        MobclickAgent.onEvent(this, "EnterClass");
        Logger.log("appointId:" + AppState.getShiftedKey());
    }

    /**
     * With logoutSvcSocket true the class is also marked as left and the socket is shut down and
     * unsubscribed; with false only Blitz is logged out, which is how an SDK switch keeps the
     * socket session alive.
     */
    private void handleLogoutClass(boolean logoutSvcSocket) {
        if (mBlitzSdk == null) {
            return;
        }
        if (logoutSvcSocket) {
            AppState.inClass = false;
            AppState.leaveRequested = true;
            mSm.shutdown();
            mSm.removeListener(this);
        }

        Logger.log("logout blitz");
        mBlitzSdk.logout();
        // Removing the listener here lets the next handleEnterBlitz register it afresh.
        mBlitzSdk.removeListener(this);
    }

    /**
     * Routes volume keys to the voice-call stream, applies beauty settings before login (they may
     * be null if a subclass never set them), then logs in with the chosen SDK type; the outcome
     * comes back in onBlitzLoginResult.
     */
    private void handleEnterBlitz(byte whichMediaUse) {
        Logger.log("handleEnterBlitz=" + whichMediaUse);
        setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        mBlitzSdk.addListener(this);
        mBlitzSdk.setBeautifyParams(mBeautifyParamBean);
        mBlitzSdk.login(this, false, whichMediaUse);
        ClassReportLog.setSdkVersion(BlitzSdkWrapper.getVersion());
        Logger.log("handleEnterBlitz -- login....");
    }

    /**
     * Skipped while the activity is finishing; otherwise starts the SDK and then headset
     * monitoring and state uploading, which run again on every SDK switch.
     */
    private void handleWhichMediaUse(byte whichMediaUse) {
        if (isFinishing()) {
            return;
        }
        handleEnterBlitz(whichMediaUse);
        if (mHeadSetHelper == null) {
            mHeadSetHelper = new HeadsetPlugManager();
        }
        mHeadSetHelper.register(this, mHeadSetListener);
        mUpLoadClassStateHelper.start();
    }

    /**
     * Shows a failure toast and queues a teardown on mDc that logs out Blitz and the socket,
     * releases the socket manager and posts message 106 one second later.
     */
    private void showSdkErrorTip() {
        showToastTips("启动教室失败，请重新进入教室···", 2000, 5);
        DataCollect.onAppEvent(getApplicationContext(),
                "Class_system_message_initialization_SDK_failed");
        mDc.setTask(() -> {
            releaseAll();
            SocketManager.getInstance().release();
            mUIHandler.sendEmptyMessageDelayed(106, 1000);
        });
        mDc.start();
    }

    /**
     * 从sdk列表中移除初始化失败的sdk，并发送剩余的sdk列表
     *
     * @param newSdkType 初始化失败的sdk
     */
    private void sendChangeQuaveFenList(byte newSdkType) {
        // Without a received list there is nothing to fall back to, so nothing is sent.
        if (mSdkList == null) {
            return;
        }
        // The string is captured before the removal below, so these log lines show the list as it
        // was before the failed entry was dropped.
        String tmpStr = Arrays.toString(mSdkList.toArray());
        // Only types 8 and 12 can be dropped and retried; any other value, including -1 after a
        // reset, goes straight to the error tip. Byte.valueOf selects List.remove(Object), which
        // removes the first matching element rather than treating the value as an index.
        if (newSdkType == 8) {
            mSdkList.remove(Byte.valueOf((byte) 8));
            Logger.log("blitz8初始化失败 移除后sdkList ：" + tmpStr);
        } else if (newSdkType == 12) {
            mSdkList.remove(Byte.valueOf((byte) 12));
            Logger.log("声网初始化失败 移除后sdkList ：" + tmpStr);
        } else {
            showSdkErrorTip();
            return;
        }

        Logger.log("sendChangeQuaveFenList ：" + tmpStr);
        // Example: [8, 12] with 8 failing leaves [12], which is sent; if 12 then fails the list is
        // empty and the error tip is shown instead.
        int listSize = mSdkList == null ? 0 : mSdkList.size();
        if (listSize <= 0) {
            showSdkErrorTip();
        } else {
            SocketManager.getInstance().sendBinaryData(mSdkList);
        }
    }

    @Override
    public void onConnectionSetup() {
        Logger.log("svc onConnectionSetup");
        mNetAvailable = true;
    }

    @Override
    public void onSelfEnter(JoinClassResponseBean aData, boolean teacherInClass,
            int teacherInSessionId) {
        String infomation = "";

        if (teacherInClass) {
            onTeacherIn();
        } else {
            onTeacherOut();
            boolean notInClassLongTime = true;
            if (!TextUtils.isEmpty(AppState.courseTimeStart)) {
                notInClassLongTime = DateUtil.isWithinHalfHourPast(AppState.courseTimeStart);
            }
            if (notInClassLongTime) {
                infomation = "老师还未进入教室";
            } else {
                infomation = "老师还没进入教室，先预习下教材吧";
            }
            if (!TextUtils.isEmpty(infomation)) {
                showToastTips(infomation, 2000);
                DataCollect.onAppEvent(getApplicationContext(),
                        "Class_system_message_teacher_not_online");
            }
        }
    }

    @Override
    public void onUserEnter(ValbeNiaBean aData, boolean teacherInClass) {
        if (teacherInClass) {
            onTeacherIn();
        }
    }

    @Override
    public void onUserLeave(ValbeNiaBean aData, boolean aTeacherInClass) {
        // A teacher leaving ends the class presence; any other user leaving while CC controls the
        // room ends the interaction with isTeacherOut false.
        if (aTeacherInClass) {
            onTeacherOut();
        } else if (mIsCCControllingRoom) {
            // 结束连麦
            ccStopControlRoom(false);
        }

    }

    @Override
    public void onTorriRaNotify() {
        SocketEventHandler.onRefresh(this);
    }

    /**
     * CC开始连麦互动
     */
    protected void ccStartControlRoom() {
        // The flag is set before ccRestoreBook so a subclass override already sees the new state.
        mIsCCControllingRoom = true;
        // 重置画板
        ccRestoreBook();
    }

    /**
     * CC结束连麦互动
     */
    protected void ccStopControlRoom(boolean isTeacherOut) {
        // Cleared before the board reset so overrides see the interaction as ended.
        mIsCCControllingRoom = false;
        // 重置画板
        ccRestoreBook();
    }

    /**
     * 更换的是CC的教材
     *
     * @param pdfUrl     pdf地址
     * @param courseSize 教材页数
     */
    protected void ccChangeBook(String pdfUrl, int courseSize) {
    }

    /**
     * 重置画板
     */
    protected void ccRestoreBook() {
    }

    /**
     * Returns true here; subclasses can override it.
     */
    protected boolean allowSelfVideo() {
        return true;
    }

    /**
     * Showing starts the local camera view and hiding disables the camera; preview start is
     * reported back through onCameraPreviewStart.
     */
    protected void publishSelfVideo(boolean visible) {
        if (mBlitzSdk == null) {
            Logger.log("publishSelfVideo but mBlitzSdk == null,  openCamera=" + visible);
            return;
        }
        Logger.log("publish blitz stu video");
        if (visible) {
            mBlitzSdk.startCameraView(this, true);
        } else {
            mBlitzSdk.setCameraEnabled(false, true);
        }
    }

    /**
     * Works on the users linked at call time, so users who join afterwards are not affected by
     * this call.
     */
    protected void registerVideo(boolean visible) {
        Logger.log("register blitz tea video. openVideo=" + visible);
        if (mBlitzSdk == null) {
            return;
        }
        List<String> list = mBlitzSdk.getLinkedUsers();
        if (visible) {
            for (int i = 0; i < list.size(); i++) {
                String uid = list.get(i);
                mBlitzSdk.startRender(uid, null);
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                String uid = list.get(i);
                mBlitzSdk.stopRender(uid, true);
            }
        }
    }

    /**
     * Full logout of socket and Blitz; resetting mLastUseSdk to -1 makes the next SDK notice log
     * in again even if it names the same SDK.
     */
    protected void releaseAll() {
        handleLogoutClass(true);
        mLastUseSdk = -1;
    }

    /**
     * Resets the Blitz engine; nothing is done if the wrapper is absent.
     */
    protected void setVideoRotation() {
        if (mBlitzSdk == null) {
            return;
        }
        mBlitzSdk.resetEngine();
    }

    /**
     * Tears down only the socket session; Blitz is left as it is.
     */
    protected void levelClass() {
        mSm.shutdown();
        mSm.removeListener(this);
        mSm.release();
    }

    /**
     * Called after every shape event with the page touched; it does nothing here, and subclasses
     * can forward to drawShapeAdapter.
     */
    public void onShapePagerAdapter(ShapeManager shapeManager, int page, boolean isShapeEvent) {

    }

    /**
     * A ViewPager only holds children for pages within the offscreen limit of the current item.
     * Example: current item 5 with limit 1 covers pages 4 to 6, so an event for page 8 is skipped.
     * Each child's tag must be its Integer page number.
     */
    protected void drawShapeAdapter(ViewPager mPager, ShapeManager shapeManager, int page,
            boolean isShapeEvent) {
        if (mPager == null) {
            return;
        }
        if (isShapeEvent) {
            int offPage = mPager.getOffscreenPageLimit();
            int currentItem = mPager.getCurrentItem();
            if (currentItem - offPage <= page && page <= currentItem + offPage) {
                int totalSize = mPager.getChildCount();
                for (int i = 0; i < totalSize; i++) {
                    View view = mPager.getChildAt(i);

                    int p = (Integer) view.getTag();
                    if (p == page) {
                        PaletteView paletteView = (PaletteView) view.findViewById(R.id.page);
                        Drawable drawable = paletteView.getBackground();
                        // Only a PageDrawable background can take shapes; any other background is
                        // left untouched.
                        if (drawable instanceof PageDrawable) {
                            PageDrawable pageDrawable = (PageDrawable) drawable;
                            pageDrawable.setShapes(shapeManager.getPageShapes(page));
                            pageDrawable.invalidateShapes();
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the same offscreen-window check as drawShapeAdapter and returns null when the page is
     * outside the window or no child carries its tag.
     */
    protected PaletteView getPaletteView(ViewPager aPager, int page) {
        if (aPager == null) {
            return null;
        }
        int offPage = aPager.getOffscreenPageLimit();
        int currentItem = aPager.getCurrentItem();
        if (currentItem - offPage <= page && page <= currentItem + offPage) {
            int totalSize = aPager.getChildCount();
            for (int i = 0; i < totalSize; i++) {
                View view = aPager.getChildAt(i);
                int p = (Integer) view.getTag();
                if (p == page) {
                    return (PaletteView) view.findViewById(R.id.page);
                }
            }
        }
        return null;
    }

    protected void closeQuestionDlg() {
        if (mQuestionDlg == null) {
            return;
        }
        // Any exception from dismiss is printed and swallowed, so closing never fails the caller.
        try {
            mQuestionDlg.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With both permissions granted the class is entered at once; otherwise a request is made and
     * its fallback opens the settings prompt.
     */
    protected void enterClassWithPermission() {
        if (PermissionUtil.hasCameraAudioPermissions(this)) {
            realEnterClass();
        } else {
            PermissionUtil.requestMicCameraPermissions(this,
                    PermissionUtil.getCameraAudioPermissions(), () -> showOpeninSettingDialog());
        }
    }

    /**
     * The first button finishes and exits the whole app. The second button checks the permissions
     * again before entering.
     */
    public void showOpeninSettingDialog() {
        PermissionUtil.showSystemPermissionDialog(new WeakReference<>(this),
                PermissionUtil.getCameraAudioHintMessage(), false,
                new PermissionUtil.TwoButtonCallback() {

                    @Override
                    public void btn1Onclick() {
                        // 退出
                        finish();
                        AppExitUtil.exitApp(AppInfoUtils.getAppContext());
                    }

                    @Override
                    public void btn2Onclick() {
                        // 进入教室
                        if (PermissionUtil.hasCameraAudioPermissions(BaseClassSdkActivity.this)) {
                            // The class is entered only if hasCameraAudioPermissions is true.
                            // Otherwise the activity just finishes.
                            realEnterClass();
                        } else {
                            finish();
                        }
                    }
                });
    }

    protected boolean isQuestionShowing() {
        return mQuestionDlg != null && mQuestionDlg.isShowing();
    }

    /**
     * The dialog and its answer callback are built once; later calls only replace the question and
     * show it again. The callback ignores a zero peer id, treats a negative choice as abandoned
     * and sends nothing, and otherwise sends the answer with the question first and the peer id
     * second.
     */
    protected void showQuestion(long peerId, long question) {
        if (isFinishing()) {
            return;
        }
        MobclickAgent.onEvent(getApplicationContext(), "Answer", "答题弹框弹出");
        if (mQuestionDlg == null) {
            mQuestionDlg = new QuestionDialog(this, (answerPeerId, answerQuestion, choice) -> {
                if (answerPeerId == 0) {
                    return;
                }
                Log.e("dev_user", "you choose:" + choice);
                if (choice < 0) {
                    MobclickAgent.onEvent(getApplicationContext(), "Answer", "放弃选择");
                    return;
                }
                MobclickAgent.onEvent(getApplicationContext(), "Answer", "选择某个答案");
                SocketManager.getInstance().sendClassAnswer(answerQuestion, answerPeerId, choice);
            });
        }
        mQuestionDlg.setQuestion(peerId, question);
        mQuestionDlg.show();
    }

    /**
     * 处理说话声音动画
     */
    protected void handleAudioAnim(boolean isStuSpeaking, int volume) {

        // Volume logging is throttled per side to one line every VOICE_RECORD_DURATION. Example:
        // student callbacks at 0 s, 1 s and 4 s log at 0 s and 4 s only.
        long currentTime = System.currentTimeMillis();
        if (isStuSpeaking) {
            if (currentTime - mLastLogStuTime >= VOICE_RECORD_DURATION) {
                mLastLogStuTime = currentTime;
                Logger.log("stu say" + volume);
            }
        } else {
            if (currentTime - mLastLogTeaTime >= VOICE_RECORD_DURATION) {
                mLastLogTeaTime = currentTime;
                Logger.log("tea say" + volume);
            }
        }
        // A message is posted only on a state change. Example: scaled volumes 30, 40, 0 for the
        // student post 8 once on the first call and 7 once on the last.
        if (volume < THRESHOLD) {
            if (isStuSpeaking) {

                if (mStuSpeaking) {
                    mStuSpeaking = false;
                    mUIHandler.sendEmptyMessage(7);
                }
            } else {
                if (mTeaSpeaking) {
                    mTeaSpeaking = false;
                    mUIHandler.sendEmptyMessage(4);
                }
            }
        } else {
            if (isStuSpeaking) {
                if (!mStuSpeaking) {
                    mStuSpeaking = true;
                    mUIHandler.sendEmptyMessage(8);
                }
            } else {
                if (!mTeaSpeaking) {
                    mTeaSpeaking = true;
                    mUIHandler.sendEmptyMessage(5);
                }
            }
        }
    }

    /**
     * Records the student-side confirmation. The success toast needs both sides confirmed; before
     * the teacher confirms, a "teacher is changing" toast is shown, and a teacher confirmation
     * without the student's shows nothing.
     */
    protected void handCheckPdfChangeSuc(boolean isStuComp) {
        mIsStuChangePdfSuccess = isStuComp;
        if (mIsTeaChangePdfSuccess) {// 老师方
            if (mIsStuChangePdfSuccess) {
                showToastTips("更换教材成功", 2000, 2);
            }
        } else {
            showToastTips("老师正在更换教材", 2000, 1);
        }

    }

    /**
     * Pages outside 0 to count-1 are ignored. Example: with 10 pages, 10 or -1 leaves the pager
     * where it is.
     */
    protected void moveTo(final ViewPager pager, int curPage, boolean anim) {
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        if (curPage <= pager.getAdapter().getCount() - 1 && curPage >= 0) {
            pager.setCurrentItem(curPage, anim);
        }
    }

    @Override
    protected void onDestroy() {
        // Headset monitoring, state uploading, the socket manager and the logger are released
        // here.
        super.onDestroy();
        if (mHeadSetHelper != null) {
            mHeadSetHelper.unregister(this, mHeadSetListener);
        }
        // 释放资源
        mUpLoadClassStateHelper.stop();
        SocketManager.getInstance().release();
        Logger.release();
    }

    /**
     * 发送确认更换学生方教材
     */
    protected void sendConfirmStuPdfChange() {
        // Confirms the student-side material change with an empty UpdateMaterInfoBean.
        mSm.updateMaterial(new UpdateMaterInfoBean());
    }

    // --------------------------- socket callback
    @Override
    public void onConnectionBreak() {
        // Clears network, presence and speaking state so no stale indicator survives the break,
        // and resets mLastUseSdk so a later SDK notice logs in again.
        Logger.log("svc onConnectionBreak");
        mNetAvailable = false;
        mTeacherInClass = false;
        mTeaSpeaking = false;
        mStuSpeaking = false;
        mUIHandler.sendEmptyMessage(10);

        if (mBlitzSdk != null) {
            mBlitzSdk.logout();
        }
        mLastUseSdk = -1;
    }

    @Override
    public void onSvcLoginResult(int errno) {
        if (errno == 1) {
            Logger.log("svc 登录失败");
            showToastTips("登录失败", 2000, 3);
        }
    }

    @Override
    public void onClassStateNotify(int state) {
        SocketEventHandler.onClassState(this, state);
    }

    @Override
    public void onAudioVolume(String aUid, boolean aHost, int aVolume) {
        // The speaking animation is driven while the teacher is in class or CC is
        // controlling the room. Otherwise each volume callback posts message 10.
        if (mTeacherInClass || mIsCCControllingRoom) {
            // aHost selects the student branch of handleAudioAnim, and scaling by 10 means any
            // non-zero raw volume clears THRESHOLD.
            handleAudioAnim(aHost, aVolume * 10);
        } else {
            mUIHandler.sendEmptyMessage(10);
        }
    }

    @Override
    public void onChatMsg(TextChatBean aData) {
        SocketEventHandler.onChat(this, aData);
    }

    /**
     * 老师进入教室
     */
    public void onTeacherIn() {
        // Only shows a toast and logs an event; mTeacherInClass is not changed here.
        LogUtils.debug("blitz", "老师进入教室");
        showToastTips("老师进入教室", 2000);
        DataCollect.onAppEvent(getApplicationContext(),
                "Class_system_message_teacher_log_in");
    }

    /**
     * 老师离开教室
     */
    public void onTeacherOut() {
        // Like onTeacherIn, this leaves mTeacherInClass unchanged.
        showToastTips("老师离开教室", 2000);
        DataCollect.onAppEvent(getApplicationContext(),
                "Class_system_message_teacher_log_out");
    }

    @Override
    public void onSubstitute(SockPushResponse.PushInfoBean aBean) {
        SocketEventHandler.onSubstitute(this, aBean);
    }

    @Override
    public void onUserRightNotify(int aRight) {

    }

    @Override
    public void onNetWeak(Message aInfo) {
        SocketEventHandler.onNetWeak(this, aInfo);
    }

    @Override
    public void onH5MsgArrival(String msg, JsonUtils parser) {

    }

    @Override
    public void onAssignmentTea(int result, String msg) {
        SocketEventHandler.onAssignment(this, result, msg);
    }

    @Override
    public void onForceLeave(String aMessage) {
        // Finishes immediately after the toast.
        PromptManager.showToast(getApplicationContext(), aMessage);
        finish();
    }

    @Override
    public void onOtherDeviceForceLeave(String aMessage) {
        PromptManager.showToast(AppInfoUtils.getAppContext(), aMessage);
        // new Handler() binds to the calling thread's looper, so this callback must arrive on a
        // looper thread; the activity finishes 500 ms after the toast.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                finish();
            }
        }, 500);
    }

    @Override
    public void onClassNumOverFlow() {
    }

    @Override
    public void onQuaveFenListChanged(QuaveFenBean quaveFenBean) {
        // Notices for any other class id are ignored.
        if (quaveFenBean.classId != AppState.getUserIdentityKey()) {
            return;// 只处理本教室的通知
        }
        LogUtils.info("socketmanager", "上课sdk切换通知");
        mSdkList = quaveFenBean.getSdkList();
        // A missing or empty list cannot be tried, so the class is torn down through the error
        // tip.
        if ((mSdkList == null ? 0 : mSdkList.size()) <= 0) {
            showSdkErrorTip();
            return;
        }
        // Only the first entry is used. The entries after it are fallbacks, reached when
        // sendChangeQuaveFenList drops a failed SDK and sends the rest back.
        final byte whichMediaUse = mSdkList.get(0);
        // A repeated notice naming the SDK already in use causes no re-login.
        if (mLastUseSdk == whichMediaUse) {
            return;
        }
        // Only Blitz is logged out here; the socket session stays up for the switch.
        handleLogoutClass(false);
        // Set before the login starts so the failure callbacks can tell sendChangeQuaveFenList
        // which SDK failed.
        mLastUseSdk = whichMediaUse;
        // 启动音视频
        handleWhichMediaUse(whichMediaUse);
        if (ClassReportLog.enabled) {
            ClassReportLog.setSdkType(whichMediaUse);
        }
    }

    // ---------------------------- Blitz callback
    @Override
    public void onEnterSessionResult(boolean success, int reason) {
        // Reason 0 retries joinSession with the same key, and each further reason-0 failure
        // retries again; any other reason logs out and falls back to the next SDK.
        if (success) {
            Logger.log("blitz onEnterSessionResult success");
            showToastTips("进入教室成功", 2000, 2);
            if (ClassReportLog.enabled) {
                ClassReportLog.addBlitzEnterFlag();
            }
        } else {
            Logger.log(String.format(Locale.ENGLISH, "blitz onEnterSessionResult fail, current sdk=%d, reason=%d", mLastUseSdk, reason));
            if (reason == 0) {
                mBlitzSdk.joinSession(String.valueOf(AppState.getShiftedKey()));
            } else {
                showToastTips("进入教室失败，请检查网络状态", 2000, 3);
                if (mBlitzSdk != null) {
                    mBlitzSdk.logout();
                }
                // sendChangeQuaveFenList must read mLastUseSdk before it is reset on the next line,
                // or it would get -1 and fall into the error branch.
                sendChangeQuaveFenList(mLastUseSdk);
                mLastUseSdk = -1;
            }
        }
    }

    @Override
    public void onBlitzLoginResult(boolean success) {
        // 是否登录上课服务器
        if (success) {
            Logger.log("blitz onBlitzLoginResult success");
            showToastTips("登录成功", 2000, 2);
            DataCollect.onAppEvent(getApplicationContext(),
                    "Class_system_message_log_in_success");
            if (mBlitzSdk == null) {
                return;
            }
            long appointId = AppState.getShiftedKey();
            mBlitzSdk.joinSession(String.valueOf(appointId));
            if (ClassReportLog.enabled) {
                ClassReportLog.addSdkInitFlag();
            }
        } else {
            if (mBlitzSdk != null) {
                mBlitzSdk.logout();
            }
            showToastTips("登录失败", 2000, 3);
            DataCollect.onAppEvent(getApplicationContext(),
                    "Class_system_message_log_in_failed");
            Logger.log("blitz onBlitzLoginResult fail");
            sendChangeQuaveFenList(mLastUseSdk);
            mLastUseSdk = -1;
        }
    }

    @Override
    public void onChannelVideoLink(String channelId, boolean master, boolean slave) {

    }

    @Override
    public void onChannelVideoStart(String channelId, SurfaceView videoView) {
        // Report flags are recorded only while ClassReportLog.enabled is set.
        if (ClassReportLog.enabled) {
            ClassReportLog.addFlag4000();
        }
    }

    @Override
    public void onChannelVideoStop(String channelId, SurfaceView videoView) {

    }

    @Override
    public void onCameraPreviewStart(SurfaceView videoView) {
        if (ClassReportLog.enabled) {
            ClassReportLog.addFlag200();
        }
    }

    @Override
    public void onCameraPreviewStop(SurfaceView videoView) {

    }

    @Override
    public void onBlitzLogout() {
        Logger.log("blitz logout");
    }

    /**
     * Timestamps of the last volume log per side, used by the throttle in handleAudioAnim.
     */
    private long mLastLogTeaTime = 0;
    private long mLastLogStuTime = 0;

    /**
     * Four seconds between volume log lines for each side.
     */
    private static final int VOICE_RECORD_DURATION = 4 * 1000;

    @Override
    public void onPdfChanged(SockUpdateMaterialResponse.ReplaceTeachBean bean) {
        DataCollect.onAppEvent(getApplicationContext(), "SYS_recived_change_textbook");
        MobclickAgent.onEvent(getApplicationContext(), "ChangeTextBook", "课中更换教材");
        DataCollect.onAppEvent(getApplicationContext(),
                "Class_system_message_change_textbook");
        if (bean == null) {
            return;
        }
        mIsStuChangePdfSuccess = false;
        mIsTeaChangePdfSuccess = false;
        SockUpdateMaterialResponse.PdfBean pdfBean = bean.pdfBean;
        Logger.log("svc更换教材通知 教材地址=" + (pdfBean == null ? "空" : pdfBean.stuUrl));
    }

    @Override
    public void onQuestionRequest(long peerId, long question) {
        // A zero peer id means answering has ended, so the open dialog is closed instead of
        // showing a question.
        if (peerId == 0) {
            PromptManager.showToast(getApplicationContext(), "答题已结束");
            DataCollect.onAppEvent(getApplicationContext(),
                    "Class_system_message_answer_ended");
            closeQuestionDlg();
        } else {
            showQuestion(peerId, question);
        }
    }

    protected void sendH5Star(int picNo) {
        // Sends picNo as a socket command.
        mSm.sendCommand( picNo);
    }

    @Override
    public void onMagicMsgArrived(SockMagicResponse.MagicResponseBean bean) {
        int type = bean.type;
        // Masking keeps only the low 8 bits as an unsigned value, e.g. -112 becomes 144, so these
        // cases match whatever the sign of the incoming value.
        type = type & 0xff;
        if (type == 81) { // 切换教材成功的消息
            Log.d("SocketManager", "收到老师更换成功的通知");
            // The teacher flag is set first so the check sees both confirmations.
            mIsTeaChangePdfSuccess = true;
            handCheckPdfChangeSuc(mIsStuChangePdfSuccess);
        } else if (type == 144) {
            // 进入连麦互动 需要清空画板
            mSm.resetRoom();
            ccStartControlRoom();
        } else if (type == 145) {
            // 结束连麦 退出时照样恢复画图数据
            ccStopControlRoom(true);
        } else if (type == 147) {
            // 更换教材
            JSONObject jsonObj = JSON.parseObject(bean.content);
            if (jsonObj != null) {
                JSONObject mChange_Material = jsonObj.getJSONObject("pdf_book_info");
                if (mChange_Material != null) {
                    String stuUrl = mChange_Material.getString("stu_pdf_url");
                    int course_size = mChange_Material.getInteger("course_size");
                    // Only a non-empty stu_pdf_url leads to a material change; otherwise the
                    // message is dropped.
                    if (!TextUtils.isEmpty(stuUrl)) {
                        ccChangeBook(stuUrl, course_size);
                    }
                }
            }
        } else if (type == 148) {
            // 教材还原
            ccRestoreBook();
        }
    }

    @Override
    public void onReceiveFirstPictre(String url) {

    }

    @Override
    public void onCursorPosition(CursorPosResponseBean bean) {

    }

    @Override
    public void onPdfPageChange(long[] params) {
        // Expects at least two elements; the second is stored as the current page, truncated to
        // int.
        AppState.currentPage = (int) params[1];
    }

    @Override
    public void onShapeEvent(ShapeManager.DecodedShape decodedShape) {
        // A shape marked isCurrentPage is applied to AppState.alternatePage, otherwise to
        // AppState.currentPage.
        int page = decodedShape.isCurrentPage ? AppState.alternatePage : AppState.currentPage;
        boolean isShapeEvent = true;

        // Action 5 clears the page and re-adds the sent shapes, replacing its content; an unknown
        // action changes nothing and reports false.
        switch (decodedShape.actionType) {
            case 1://增加shape
                for (Shape shape : decodedShape.shapes) {
                    mShapeManager.addShape(shape, page);
                }
                break;
            case 2://删除shape
                for (Shape shape : decodedShape.shapes) {
                    mShapeManager.removeShape(shape, page);
                }
                break;
            case 3:
                // 只重新绘制
                break;
            case 4://清空所有Shape
                mShapeManager.clearPage(page);
                break;
            case 5:
                mShapeManager.clearPage(page);
                for (Shape shape : decodedShape.shapes) {
                    mShapeManager.addShape(shape, page);
                }
                break;
            default:
                isShapeEvent = false;// 啥也没做
                break;
        }
        // The hook runs for every event, with isShapeEvent telling it whether the page needs
        // redrawing.
        onShapePagerAdapter(mShapeManager, page, isShapeEvent);
    }

    @Override
    public void onHands(HandsBean handsBean) {
        SocketEventHandler.onHandsUpdate(this, handsBean);
    }

    @Override
    public void onTransferData(TransferDataResponseBean aBean) {
        SocketEventHandler.onTransfer(this, aBean);
    }

    @Override
    public void onConsistentStorageNotify(Bundle aBundle) {

    }

    @Override
    public void classCommonSettingNotify(int aType) {

    }

    @Override
    public void onTorriRaEvent(TorriRaEvent event) {
    }

    @Override
    public void onRequestPermissionsResult(int aReqCode, @NonNull String[] aPermissions,
            @NonNull int[] grantResults) {
        // Only request code 10086 is handled: all granted enters the class, otherwise the settings
        // prompt is shown; the superclass is called in every case.
        if (aReqCode == 10086) {
            if (PermissionUtil.isAllGranted(grantResults)) {
                realEnterClass();
            } else {
                showOpeninSettingDialog();
            }
        }
        super.onRequestPermissionsResult(aReqCode, aPermissions, grantResults);
    }
}
