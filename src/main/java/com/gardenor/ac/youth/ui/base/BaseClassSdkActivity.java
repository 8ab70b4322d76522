/*
 * Base activity for a live classroom screen. It joins the class over a shared socket client, picks
 * a media SDK from the list the server sends, and logs that SDK's engine into a session named by
 * the appointment id. Entry starts at enterClassWithPermission, which leads to realEnterClass and
 * the socket login. onQuaveFenListChanged then takes the first SDK byte, logs out any earlier
 * engine login and calls handleWhichMediaUse. If engine login or session entry fails,
 * sendChangeQuaveFenList drops the failed type and sends the rest back, or tears everything down
 * when none remain. Socket and engine callbacks update shared flags, strokes in the singleton
 * ShapeManager and the question dialog, and post numbered messages to mUIHandler.
 */
package com.gardenor.ac.youth.ui.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.gardenor.ac.classlog.ClassLog;
import com.gardenor.ac.classroom.event.ClassEvent;
import com.gardenor.ac.classroom.helper.DelayedRunner;
import com.gardenor.ac.classroom.shape.PaletteDrawable;
import com.gardenor.ac.classroom.shape.PaletteView;
import com.gardenor.ac.classroom.shape.QuestionDialog;
import com.gardenor.ac.classroom.shape.ShapeManager;
import com.gardenor.ac.classroom.shape.StrokeRecord;
import com.gardenor.ac.report.ClassTracker;
import app.classroom.AppState;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.util.NetUtil;
import com.gardenor.basiclib.common.util.TaggedLog;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.media.blitz.core.BlitzEngine;
import com.gardenor.basiclib.media.blitz.core.BlitzListener;
import com.gardenor.basiclib.network.json.JsonUtil;
import com.gardenor.kid.R;
import com.gardenor.kid.core.receiver.HeadsetAudioHelper;
import com.gardenor.kid.socket.core.SocketClient;
import com.gardenor.kid.socket.deprecated.ValbeNiaBean;
import com.gardenor.kid.socket.login.JoinClassResponseBean;
import com.gardenor.kid.socket.material.SockMagicResponse;
import com.gardenor.kid.socket.material.SockUpdateMaterialResponse;
import com.gardenor.kid.socket.material.UpdateMaterInfoBean;
import com.gardenor.kid.socket.pencil.CursorPosResponseBean;
import com.gardenor.kid.socket.sdk.bean.QuaveFenBean;
import com.gardenor.kid.util.CancelTimeUtil;
import com.gardenor.kid.util.CourseTimeUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public abstract class BaseClassSdkActivity extends BaseRoomUIActivity implements BlitzListener, WeakHandler.HandlerCallback, SocketClient.SocketListener {
    /**
     * Minimum gap in milliseconds between two volume log lines for the same side in
     * handleAudioAnim; for example, calls at 0, 1500 and 4200 ms log only the first and the last.
     */
    private static final int VOICE_RECORD_DURATION = 4000;
    /**
     * Every speaking-state change and teardown step posts its numbered message (4, 5, 7, 8, 10 or
     * 106) through this handler, with this activity as the callback.
     */
    protected final WeakHandler mUIHandler = new WeakHandler(this);
    protected final ShapeManager mShapeManager = ShapeManager.getInstance();
    /**
     * Matched in onRequestPermissionsResult to pick out the combined audio and camera request.
     */
    private static final int REQ_CODE = 13444;
    private final BlitzEngine mBlitzSdk = BlitzEngine.getInstance();
    private final SocketClient mSocketManager = SocketClient.getInstance();
    /**
     * Ordered SDK types from the latest server notice; element 0 is the type in use, and failed
     * types are removed from this same list before it is sent back. It stays null until the first
     * notice arrives.
     */
    private List<Byte> mSdkList = null;
    /**
     * Type of the engine currently logged in, compared with the first list entry to skip repeated
     * notices. It starts at 0 and is set to -1 after a logout or failure, so a later notice naming
     * any type other than -1 counts as a change.
     */
    private byte mLastUseSdk;
    /**
     * Runs the delayed teardown task that showSdkErrorTip sets.
     */
    private final DelayedRunner mDelayedRunner = new DelayedRunner(this);
    protected boolean mNetAvailable = false;
    private QuestionDialog mQuestionDlg;
    protected boolean mTeacherInClass = false;
    protected boolean mStuSpeaking = false;
    protected boolean mTeaSpeaking = false;

    /**
     * A scaled volume at or above this counts as speaking; onAudioVolume multiplies by 10, so a
     * raw 1 becomes 10 and counts as speaking, while a raw 0 stays 0 and counts as silent.
     */
    private static final int THRESHOLD = 5;


    /**
     * Started each time an SDK is chosen and stopped in onDestroy.
     */
    private final ClassTracker mUpLoadClassStateHelper = new ClassTracker();

    /**
     * Looked up on the first headset change and kept for later ones.
     */
    private AudioManager mAudioManger = null;

    private HeadsetAudioHelper mHeadSetHelper = null;
    /**
     * On each plug change the engine is told a headset is plugged when change is 0. The
     * speakerphone is only touched while it is off: it is switched on when change is 0 and left
     * off otherwise.
     */
    private final HeadsetAudioHelper.HeadsetPlugChangeListener mHeadSetListener = new HeadsetAudioHelper.HeadsetPlugChangeListener() {
        @Override
        public void onHeadsetPlugChange(int change) {
            if (mBlitzSdk != null) {
                mBlitzSdk.setHeadsetPlugged(change == 0);

                if (mAudioManger == null) {
                    mAudioManger = (AudioManager) getSystemService(AUDIO_SERVICE);
                }

                if (mAudioManger != null) {
                    if (!mAudioManger.isSpeakerphoneOn()) {
                        boolean speakerOn = true;
                        if (change != 0) {
                            speakerOn = false;
                        }
                        mAudioManger.setSpeakerphoneOn(speakerOn);
                    }
                }
            }
        }
    };

    /**
     * Together with the student flag below, these must both be true before handCheckPdfChangeSuc
     * reports a successful material change; onPdfChanged clears both at the start of each change.
     */
    private boolean mIsTeaChangePdfSuccess = false;
    private boolean mIsStuChangePdfSuccess = false;

    protected boolean mIsPdfChange = false;
    /**
     * Times of the last logged student and teacher volumes, used to throttle logging in
     * handleAudioAnim.
     */
    private long mLastLogTeaTime = 0L;
    private long mLastLogStuTime = 0L;

    protected void sendH5Star(int remark) {
        mSocketManager.sendStar(remark);
    }

    /**
     * Sets the shared ClassLog flag that gates the record calls in the SDK, login, session, video
     * and camera callbacks.
     */
    private void setRecordClassPro(boolean record) {
        if (record) {
            ClassLog.isRecording = true;
        } else {
            ClassLog.isRecording = false;
        }
    }

    @Override
    public void initParam(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        setRecordClassPro(true);
    }

    /**
     * Both permissions are requested together when either one is missing, and the answer comes
     * back through onRequestPermissionsResult under REQ_CODE. When both are already granted the
     * class is entered at once.
     */
    protected void enterClassWithPermission() {
        String[] perm = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};

        boolean lacksOfAudioPermission = (ContextCompat.checkSelfPermission(this, perm[0]) != PackageManager.PERMISSION_GRANTED);

        boolean lacksOfVideoPermission = (ContextCompat.checkSelfPermission(this, perm[1]) != PackageManager.PERMISSION_GRANTED);


        if (lacksOfAudioPermission || lacksOfVideoPermission) {
            ActivityCompat.requestPermissions(this, perm, REQ_CODE);
        } else {
            realEnterClass();
        }
    }

    /**
     * The shared socket client is reset first, and this activity is added as listener before login
     * so the login replies reach the callbacks here.
     */
    private void realEnterClass() {
        SocketClient.getInstance().reset();
        mSocketManager.addListener(this);
        mSocketManager.login();
        LogUtil.log("上课开始时间:" + AppState.classStartTime);
        // Offline, the failure path runs at once with result 1, the value onSvcLoginResult treats
        // as a login failure. The user then sees that toast instead of the ten-second logging-in
        // toast.
        if (NetUtil.isNetworkAvailable(this)) {
            LogUtil.log("进入教室开始登陆");
            showToastTips("登录中", 10000L, 1);
            DataCollect.onAppEvent(getApplicationContext(), "Class_system_message_logging_in");
        } else {
            LogUtil.log("进入教室无网络");
            onSvcLoginResult(1);
        }
        MobclickAgent.onEvent(this, "EnterClass");
        LogUtil.log("appointId:" + AppState.getAppointId());
    }

    /**
     * Logs out of the socket, stops listening and releases the client; the media engine is not
     * logged out here, which releaseAll handles through handleLogoutClass.
     */
    protected void levelClass() {
        mSocketManager.logout();
        mSocketManager.removeListener(this);
        mSocketManager.release();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQ_CODE) {
            // This needs exactly two results, both granted. An empty array, as Android returns for
            // an interrupted request, falls to the dialog. Confirming the dialog still enters the
            // class without the permissions; cancelling it finishes the activity.
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                realEnterClass();
            } else {
                CourseTimeUtil.showDialog(this, "为保证您能正常上课，请打开相机和录音权限", new CourseTimeUtil.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        realEnterClass();
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }
                });
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Called with the type that just failed. A null list returns without any action. For 8 or 12
     * that type is removed and the shorter list goes out through changeSdkList; for example, [8,
     * 12] with 8 failing sends [12]. A failing 12 in [12] leaves the list empty and shows the
     * error instead. Any other type, including -1, goes straight to the error and teardown.
     */
    private void sendChangeQuaveFenList(byte currentUseSdk) {
        if (mSdkList == null) {
            return;
        }

        String listStr = Arrays.toString(mSdkList.toArray());
        // 8: blitz, 12: Agora (声网)
        if (currentUseSdk == 8) {
            // Byte.valueOf matters: remove(Object) drops the element equal to 8, while an int
            // argument would call remove(int) and drop the element at index 8.
            mSdkList.remove(Byte.valueOf((byte) 8));
            LogUtil.log("blitz8初始化失败 移除后sdkList ：" + listStr);
        } else if (currentUseSdk == 12) {
            mSdkList.remove(Byte.valueOf((byte) 12));
            LogUtil.log("声网初始化失败 移除后sdkList ：" + listStr);
        } else {
            showSdkErrorTip();
            return;
        }

        LogUtil.log("sendChangeQuaveFenList ：" + listStr);

        if ((mSdkList == null ? 0 : mSdkList.size()) <= 0) {
            showSdkErrorTip();
            return;
        }

        SocketClient.getInstance().changeSdkList(mSdkList);
    }

    /**
     * Shows a failure toast and reports the event. Through DelayedRunner it then logs out of both
     * socket and engine, releases the socket, and posts message 106 one second later.
     */
    private void showSdkErrorTip() {
        showToastTips("启动教室失败，请重新进入教室···", 2000L, 5);
        DataCollect.onAppEvent(getApplicationContext(), "Class_system_message_initialization_SDK_failed");
        mDelayedRunner.setTask(new Runnable() {
            @Override
            public void run() {
                releaseAll();
                SocketClient.getInstance().release();
                mUIHandler.sendEmptyMessageDelayed(106, 1000);
            }
        });
        mDelayedRunner.start();
    }

    /**
     * Strokes are repainted only when paint is true and pos lies within the pager's offscreen
     * limit of the current item, since only those pages have child views. For example, with
     * current item 3 and limit 1, pos 2 to 4 are looked up and pos 6 is skipped.
     */
    protected void drawShapeAdapter(final ViewPager pager, ShapeManager manager, int pos, boolean paint) {
        if (pager == null) {
            return;
        }
        if (paint) {
            final int pageLimit = pager.getOffscreenPageLimit();
            final int itemStart = pager.getCurrentItem() - pageLimit;
            final int itemEnd = pager.getCurrentItem() + pageLimit;
            if (itemStart <= pos && pos <= itemEnd) {
                int pageCount = pager.getChildCount();
                for (int i = 0; i < pageCount; i++) {
                    View child = pager.getChildAt(i);
                    // Each child must carry its page index as an Integer tag; a child without one
                    // throws when the tag is unboxed here.
                    int index = (Integer) child.getTag();
                    if (index == pos) {
                        PaletteView pv = (PaletteView) child.findViewById(R.id.page);
                        Drawable d = pv.getBackground();
                        // Only a PaletteDrawable background gets the stored strokes and a redraw;
                        // any other background is left alone.
                        if (d instanceof PaletteDrawable) {
                            PaletteDrawable td = (PaletteDrawable) d;
                            td.setStrokes(manager.getStrokes(pos));
                            td.redraw();
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the same window and tag lookup as drawShapeAdapter. It returns null for a null pager,
     * for a pos outside the window, or when no child has that tag.
     */
    protected PaletteView getPaletteView(final ViewPager pager, int pos) {
        if (pager == null) {
            return null;
        }
        PaletteView pv = null;
        final int pageLimit = pager.getOffscreenPageLimit();
        final int itemStart = pager.getCurrentItem() - pageLimit;
        final int itemEnd = pager.getCurrentItem() + pageLimit;
        if (itemStart <= pos && pos <= itemEnd) {
            int count = pager.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = pager.getChildAt(i);
                int index = (Integer) child.getTag();
                if (index == pos) {
                    pv = (PaletteView) child.findViewById(R.id.page);
                    break;
                }
            }
        }
        return pv;
    }


    /**
     * A failing dismiss is caught and printed so it does not propagate; the dialog object is kept
     * so showQuestion can reuse it.
     */
    protected void closeQuestionDlg() {
        if (mQuestionDlg == null) {
            return;
        }
        try {
            mQuestionDlg.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog is built once and reused; each call only updates the time and sequence before
     * showing it. Its answer callback ignores sequence 0 and records a negative choice as giving
     * up. Otherwise it sends room id, sequence and choice through the socket.
     */
    protected void showQuestion(long questionLastTime, long questionSeq) {
        if (isFinishing()) {
            return;
        }
        MobclickAgent.onEvent(getApplicationContext(), "Answer", "答题弹框弹出");
        if (mQuestionDlg == null) {
            mQuestionDlg = new QuestionDialog(this, (qseq, roomId, courseWareNum) -> {
                if (qseq == 0) {
                    return;
                }
                Log.e("quiz_dev", "you choose:" + courseWareNum);
                if (courseWareNum < 0) {
                    MobclickAgent.onEvent(getApplicationContext(), "Answer", "放弃选择");
                    return;
                }
                MobclickAgent.onEvent(getApplicationContext(), "Answer", "选择某个答案");
                SocketClient.getInstance().answerQuestion(roomId, qseq, courseWareNum);
            });
        }
        mQuestionDlg.setQuestionInfo(questionLastTime, questionSeq);
        mQuestionDlg.show();
    }

    protected boolean isQuestionShowing() {
        if (mQuestionDlg != null && mQuestionDlg.isShowing()) {
            return true;
        }
        return false;
    }

    /**
     * True only for a user scroll that ended on the page last stored in AppState.currentPage; a
     * call with userScrollPage false always returns false.
     */
    protected boolean onTimeFit(final ViewPager pager, boolean userScrollPage) {
        if (!userScrollPage) {
            return false;
        }
        return pager.getCurrentItem() == AppState.currentPage;
    }

    @Override
    public void onSvcLoginResult(int result) {
        switch (result) {
            case 1:
                LogUtil.log("svc 登录失败");
                showToastTips("登录失败", 2000L, 3);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSelfEnter(JoinClassResponseBean responseBean, boolean teacherIn, int errorCode) {
        if (teacherIn) {
            onTeacherIn();
        } else {
            onTeacherOut();

            boolean overTime = false;
            if (!TextUtils.isEmpty(AppState.classStartTime)) {
                overTime = CancelTimeUtil.isCancelled(AppState.classStartTime);
            }

            // An empty start time counts as over time, so isCancelled is only ever given a
            // non-empty value.
            overTime = TextUtils.isEmpty(AppState.classStartTime) || overTime;
            String cont = overTime ? "老师还未进入教室" : "老师还没进入教室，先预习下教材吧";
            if (!TextUtils.isEmpty(cont)) {
                showToastTips(cont, 2000L);
                DataCollect.onAppEvent(getApplicationContext(), "Class_system_message_teacher_not_online");
            }
        }
    }

    /**
     * Does nothing once the activity is finishing. Otherwise it logs the engine in with sdkType,
     * registers the headset receiver with the shared listener and starts the tracker. It runs on
     * every SDK change from onQuaveFenListChanged.
     */
    private void handleWhichMediaUse(byte sdkType) {
        if (isFinishing()) {
            return;
        }
        handleEnterBlitz(sdkType);
        if (mHeadSetHelper == null) {
            mHeadSetHelper = new HeadsetAudioHelper();
        }
        mHeadSetHelper.registerHeadsetPlugReceiver(this, mHeadSetListener);
        mUpLoadClassStateHelper.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHeadSetHelper != null) {
            mHeadSetHelper.unRegisterHeadsetPlugReceiver(this, mHeadSetListener);
        }
        mUpLoadClassStateHelper.stop();
        SocketClient.getInstance().release();
        LogUtil.close();
    }

    /**
     * Routes volume keys to the voice-call stream and adds this listener before login, so the
     * result reaches onBlitzLoginResult. It then records the engine's SDK info.
     */
    private void handleEnterBlitz(byte sdkType) {
        LogUtil.log("handleEnterBlitz=" + sdkType);
        setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        mBlitzSdk.addListener(this);
        mBlitzSdk.login(this, false, sdkType);
        ClassLog.recordSdkInfo(BlitzEngine.getSdkInfo());
        LogUtil.log("handleEnterBlitz -- login....");
    }

    /**
     * Goes over the users returned by getVideoUsers at the time of the call. With registerTea each
     * one gets setVideoEnabled(userId, null); otherwise each gets true.
     */
    protected void registerVideo(boolean registerTea) {
        LogUtil.log("register blitz tea video. openVideo=" + registerTea);

        if (mBlitzSdk == null) {
            return;
        }

        final List<String> remoteUsers = mBlitzSdk.getVideoUsers();

        if (registerTea) {
            for (int i = 0; i < remoteUsers.size(); i++) {
                String userId = remoteUsers.get(i);
                mBlitzSdk.setVideoEnabled(userId, null);
            }
        } else {
            for (int i = 0; i < remoteUsers.size(); i++) {
                String userId = remoteUsers.get(i);
                mBlitzSdk.setVideoEnabled(userId, true);
            }
        }
    }

    /**
     * Hook for subclasses; the base version allows the user's own video.
     */
    protected boolean allowSelfVideo() {
        return true;
    }

    /**
     * Opening goes through openCamera with this activity, while closing only disables the camera
     * through the engine.
     */
    protected void publishSelfVideo(boolean open) {
        if (mBlitzSdk == null) {
            LogUtil.log("publishSelfVideo but mBlitzSdk == null,  openCamera=" + open);
            return;
        }
        LogUtil.log("publish blitz stu video");
        if (open) {
            mBlitzSdk.openCamera(this);
        } else {
            mBlitzSdk.setCameraEnabled(false);
        }


    }



    @Override
    public void onQuestionRequest(final long qntTime, final long qntSeq) {
        if (qntTime == 0) {
            PromptManager.showToast(getApplicationContext(), "答题已结束");
            DataCollect.onAppEvent(getApplicationContext(), "Class_system_message_answer_ended");
            closeQuestionDlg();
        } else {
            showQuestion(qntTime, qntSeq);
        }
    }

    @Override
    public void onConnectionBreak() {
        LogUtil.log("svc onConnectionBreak");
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
    public void onPdfPageChange(long[] msg) {
        AppState.currentPage = (int) msg[1];
    }



    @Override
    public void onShapeEvent(ShapeManager.ShapeEvent evt) {
        int pager = evt.isPrimary ? AppState.alternatePage : AppState.currentPage;
        boolean renew = true;
        switch (evt.type) {
            case 1:
                for (StrokeRecord sr : evt.strokes) {
                    mShapeManager.addStroke(sr, pager);
                }
                break;
            case 2:
                for (StrokeRecord stroke : evt.strokes) {
                    mShapeManager.removeStroke(stroke, pager);
                }
                break;
            case 4:
                mShapeManager.clearPage(pager);
                break;
            case 5:
                mShapeManager.clearPage(pager);
                for (StrokeRecord stroke : evt.strokes) {
                    mShapeManager.addStroke(stroke, pager);
                }
                break;
            case 3:
                break;
            default:
                renew = false;
                break;
        }
        onShapePagerAdapter(mShapeManager, pager, renew);
    }

    /**
     * Empty hook called after each shape event with the manager, the target page and whether
     * strokes changed; drawShapeAdapter takes the same manager, page and flag.
     */
    public void onShapePagerAdapter(ShapeManager mgr, int pager, boolean renew) {
    }

    @Override
    public void onConnectionSetup() {
        LogUtil.log("svc onConnectionSetup");
        mNetAvailable = true;
    }

    @Override
    public void onForceLeave(String hint) {
        PromptManager.showToast(getApplicationContext(), hint);
        finish();
    }

    @Override
    public void onClassNumOverFlow() {

    }

    @Override
    public void onUserEnter(ValbeNiaBean bean, boolean action) {
        if (action) {
            onTeacherIn();
        }
    }


    /**
     * Shows a toast and reports an event only; mTeacherInClass is not changed here.
     */
    public void onTeacherIn() {
        TaggedLog.info("blitz", "老师进入教室");
        showToastTips("老师进入教室", 2000L);
        DataCollect.onAppEvent(getApplicationContext(), "Class_system_message_teacher_log_in");
    }

    public void onTeacherOut() {
        showToastTips("老师离开教室", 2000L);
        DataCollect.onAppEvent(getApplicationContext(), "Class_system_message_teacher_log_out");
    }

    @Override
    public void onUserLeave(ValbeNiaBean bean, boolean action) {
        if (action) {
            onTeacherOut();
        }
    }


    @Override
    public void onMagicMsgArrived(SockMagicResponse.MagicResponseBean bean) {
        if (bean.type == 81) {
            Log.d("SocketManager", "收到老师更换成功的通知");
            mIsTeaChangePdfSuccess = true;
            handCheckPdfChangeSuc(mIsStuChangePdfSuccess);
        }
    }

    @Override
    public void onQuaveFenListChanged(QuaveFenBean bean) {
        if (bean.classId != AppState.getSocketClassId()) {
            return;
        }
        TaggedLog.error("socketmanager", "上课sdk切换通知");
        mSdkList = bean.getSdkList();
        if ((mSdkList == null ? 0 : mSdkList.size()) <= 0) {
            showSdkErrorTip();
            return;
        }

        byte nowSdkType = mSdkList.get(0);

        if (mLastUseSdk == nowSdkType) {
            return;
        }

        // Passing false logs out only the engine and keeps the socket connection and this
        // listener.
        handleLogoutClass(false);

        mLastUseSdk = nowSdkType;

        handleWhichMediaUse(nowSdkType);

        if (ClassLog.isRecording) {
            ClassLog.recordSdk(nowSdkType);
        }
    }

    @Override
    public void onPdfChanged(SockUpdateMaterialResponse.ReplaceTeachBean replaceTeachBean) {
        DataCollect.onAppEvent(getApplicationContext(), "SYS_recived_change_textbook");
        MobclickAgent.onEvent(getApplicationContext(), "ChangeTextBook", "课中更换教材");
        DataCollect.onAppEvent(getApplicationContext(), "Class_system_message_change_textbook");
        if (replaceTeachBean == null) {
            return;
        }
        mIsStuChangePdfSuccess = false;
        mIsTeaChangePdfSuccess = false;
        SockUpdateMaterialResponse.PdfBean pdfBean = replaceTeachBean.pdfBean;
        LogUtil.log("svc更换教材通知 教材地址=" + (pdfBean == null ? "空" : pdfBean.stuUrl));
    }

    /**
     * Stores the student's result. While the teacher flag is false, a "teacher is changing the
     * material" toast is shown. Once it is true, success is shown only if the student also
     * succeeded; otherwise nothing is shown.
     */
    protected void handCheckPdfChangeSuc(boolean stuChangePdfSuc) {
        this.mIsStuChangePdfSuccess = stuChangePdfSuc;
        if (mIsTeaChangePdfSuccess) {
            if (mIsStuChangePdfSuccess) {
                showToastTips("更换教材成功", 2000L, 2);
            }
        } else {
            showToastTips("老师正在更换教材", 2000L, 1);
        }
    }


    /**
     * Sends an empty UpdateMaterInfoBean as the student's confirmation.
     */
    protected void sendConfirmStuPdfChange() {
        mSocketManager.confirmMaterial(new UpdateMaterInfoBean());
    }

    /**
     * A message is posted only when the speaking state flips: student stop 7 and start 8, teacher
     * stop 4 and start 5. For example, teacher volumes 0, 30, 40, 2 post 5 at 30 and 4 at 2, and
     * nothing for the others.
     */
    protected void handleAudioAnim(boolean isStu, int volume) {
        long time = System.currentTimeMillis();
        if (isStu) {
            if (time - mLastLogStuTime >= VOICE_RECORD_DURATION) {
                mLastLogStuTime = time;
                LogUtil.log("stu say" + volume);
            }
        } else {
            if (time - mLastLogTeaTime >= VOICE_RECORD_DURATION) {
                mLastLogTeaTime = time;
                LogUtil.log("tea say" + volume);
            }
        }
        if (volume < THRESHOLD) {
            if (isStu) {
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
            if (isStu) {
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
     * Full teardown of socket and engine with the leave flags set in AppState; mLastUseSdk becomes
     * -1 so a later SDK notice logs in again.
     */
    protected void releaseAll() {
        handleLogoutClass(true);
        mLastUseSdk = -1;
    }

    /**
     * With isClassLevel true, AppState is marked as out of class with leave requested, and the
     * socket is logged out and detached; with false only the engine is touched. The engine
     * listener is removed in both cases, so handleEnterBlitz must add it again before the next
     * login.
     */
    private void handleLogoutClass(boolean isClassLevel) {
        if (mBlitzSdk == null) {
            return;
        }
        if (isClassLevel) {
            AppState.inClass = false;
            AppState.leaveRequested = true;
            mSocketManager.logout();
            mSocketManager.removeListener(this);
        }
        LogUtil.log("logout blitz");
        mBlitzSdk.logout();
        mBlitzSdk.removeListener(this);
    }

    @Override
    public void onBlitzLogout() {
        LogUtil.log("blitz logout");
    }

    @Override
    public void onBlitzLoginResult(boolean result) {
        if (result) {
            LogUtil.log("blitz onBlitzLoginResult success");
            showToastTips("登录成功", 2000L, 2);
            DataCollect.onAppEvent(getApplicationContext(), "Class_system_message_log_in_success");

            if (mBlitzSdk == null) {
                return;
            }
            long appointId = AppState.getAppointId();

            mBlitzSdk.enterSession("" + appointId);
            if (ClassLog.isRecording) {
                ClassLog.recordLoginSuccess();
            }
        } else {
            if (mBlitzSdk != null) {
                mBlitzSdk.logout();
            }

            showToastTips("登录失败", 2000L, 3);
            DataCollect.onAppEvent(getApplicationContext(), "Class_system_message_log_in_failed");
            LogUtil.log("blitz onBlitzLoginResult fail");
            // This must run before mLastUseSdk is reset. Passed -1, sendChangeQuaveFenList would take
            // its error branch and tear the classroom down instead of falling back.
            sendChangeQuaveFenList(mLastUseSdk);
            mLastUseSdk = -1;
        }
    }

    @Override
    public void onEnterSessionResult(boolean result, int errorcode) {
        if (result) {
            LogUtil.log("blitz onEnterSessionResult success");
            showToastTips("进入教室成功", 2000L, 2);
            if (ClassLog.isRecording) {
                ClassLog.recordEnterSuccess();
            }
        } else {
            LogUtil.log(String.format(Locale.ENGLISH, "blitz onEnterSessionResult fail, current sdk=%d, reason=%d", mLastUseSdk, errorcode));
            if (errorcode == 0) {
                mBlitzSdk.enterSession(String.valueOf(AppState.getAppointId()));
            } else {
                showToastTips("进入教室失败，请检查网络状态", 2000L, 3);
                if (mBlitzSdk != null) {
                    mBlitzSdk.logout();
                }
                sendChangeQuaveFenList(mLastUseSdk);
                mLastUseSdk = -1;
            }
        }
    }

    @Override
    public void onAudioVolume(String streamId, boolean stu, int volume) {
        if (!mTeacherInClass) {
            mUIHandler.sendEmptyMessage(10);
            return;
        }
        handleAudioAnim(stu, volume * 10);
    }

    @Override
    public void onChannelVideoLink(String streamId, boolean linkMode, boolean matchResolution) {
    }

    @Override
    public void onChannelVideoStart(String streamId, SurfaceView view) {
        if (ClassLog.isRecording) {
            ClassLog.recordVideoStart();
        }
    }

    @Override
    public void onChannelVideoStop(String streamId, SurfaceView view) {
    }

    @Override
    public void onCameraPreviewStart(SurfaceView view) {
        if (ClassLog.isRecording) {
            ClassLog.recordCameraStart();
        }
    }

    @Override
    public void onCameraPreviewStop(SurfaceView view) {
    }

    protected void moveTo(ViewPager pager, int page, boolean smoothScroll) {
        // The page must lie from 0 to count minus 1, and a pager or adapter that is null is
        // ignored. For example, with 5 pages, pages 0 to 4 move and page 5 is dropped.
        if (pager != null && pager.getAdapter() != null && page <= pager.getAdapter().getCount() - 1 && page >= 0) {
            pager.setCurrentItem(page, smoothScroll);
        }
    }

    /**
     * This and the socket callbacks that follow have empty bodies; subclasses override the ones
     * they need.
     */
    @Override
    public void onCursorPosition(CursorPosResponseBean shapeInfo) {
    }

    @Override
    public void onMicQueueNotify(int action) {
    }

    @Override
    public void classCommonSettingNotify(int status) {
    }

    @Override
    public void onUserRightNotify(int rights) {
    }

    @Override
    public void onTorriRaEvent(ClassEvent event) {
    }

    @Override
    public void onConsistentStorageNotify(Bundle storageId) {
    }

    @Override
    public void onH5MsgArrival(String type, JsonUtil json) {
    }

    @Override
    public void onReceiveFirstPictre(String pictureUrl) {

    }

}
