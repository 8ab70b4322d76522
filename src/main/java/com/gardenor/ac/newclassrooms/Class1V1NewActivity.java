/*
 * Runs the one-to-one classroom screen on top of AbsClassViewNewActivity. On creation it clears
 * the tokens, reports entry as "ain" to a ClassRoomViewModel, can show a video guide once per
 * user, and checks permissions, microphone first and then camera. When the teacher arrives or
 * leaves, it starts or stops a RecordUpdater and shows or hides the teacher placeholder view; on
 * arrival with mClassProperty 0 it also sends a fixed English note over SocketManager. Leaving
 * goes through onExitClass, which calls releaseAll and then finish, and onDestroy calls releaseAll
 * again, so one exit can release twice.
 */
package com.gardenor.ac.newclassrooms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gardenor.ac.newclassrooms.abs.AbsClassViewNewActivity;
import com.gardenor.ac.newclassrooms.msg.MsgNewActivity;
import com.gardenor.common.config.AppConfig;
import com.gardenor.baseclass.socket.core.SocketManager;
import com.gardenor.baseclass.util.ClassReportLog;
import com.gardenor.baseclass.util.RecordUpdater;
import com.gardenor.baseclass.viewmodel.ClassRoomViewModel;
import com.gardenor.basiclib.common.utils.PermissionUtils;
import com.gardenor.basiclib.downloader.DownloadManager;
import com.gardenor.basiclib.pdfcore.PdfFileUtils;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.main.app.HomeActivity;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.util.TimeUtils;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import app.classroom.AppState;

public class Class1V1NewActivity extends AbsClassViewNewActivity {

    /**
     * onCreate reports entry with "ain" and onDestroy reports exit with "aout", both with the same
     * identity key and mClassProperty.
     */
    private final ClassRoomViewModel mAcRoomStateManger = new ClassRoomViewModel();
    /**
     * Started when the teacher arrives. Stopped when the teacher leaves, when the connection
     * breaks, and in releaseAll.
     */
    private final RecordUpdater mRecordManager = new RecordUpdater();
    // 入教室提示
    private String mEnterClassMsg = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 清空口令
        mToken = null;
        mLoginToken = null;
        mSessionToken = null;
        // 上课显示布局置为0
        AppConfig.shapeMode = 0;
        // The three tokens and AppConfig.shapeMode are reset before the base onCreate runs, and
        // everything below runs only after it returns.
        super.onCreate(savedInstanceState);

        mAcRoomStateManger.enterRoom(String.valueOf(AppState.getUserIdentityKey()), "ain", mClassProperty);
        // 视频引导只展示一次
        if (SpUtils.getInt("video_guide_sp_name", "video_guide_sp_key" + AppConfig.userId, 0) == 0 && isAllowShowVideo()
                && mClassProperty == 0) {
            // The key carries AppConfig.userId, and the flag is set to 1 before initVideoGuide
            // runs. The guide therefore shows at most once per user while the stored value lasts,
            // and only when isAllowShowVideo holds and mClassProperty is 0.
            SpUtils.putInt("video_guide_sp_name", "video_guide_sp_key" + AppConfig.userId, 1);
            initVideoGuide();
        }
        // 提示打开权限
        PermissionUtils.checkMicPermission(this, new PermissionUtils.PermissionCallback() {

            @Override
            public void onResult(boolean hasPermission) {
                // With the microphone granted, it moves on to the camera check only when
                // queryVideoState is 1 or 0. Otherwise it opens the microphone dialog with request
                // code 0, and that dialog's first button continues to the same camera check.
                if (hasPermission) {
                    if (queryVideoState() == 1 || (queryVideoState() == 0)) {
                        showCameraDialog();
                    }
                } else {
                    showOptionDialog("麦克风权限未开启，\n上课时老师会听不到您说话", "忽略", "去开启", 0);
                    MobclickAgent.onEvent(Class1V1NewActivity.this, "micpop", "弹窗展示量");
                }
            }
        });
    }

    /**
     * Shows the dialog with request code 1 only when camera permission is missing. With permission
     * granted it does nothing.
     */
    private void showCameraDialog() {
        if (!PermissionUtils.hasCameraPermission(this)) {
            showOptionDialog("相机权限未开启，\n上课时老师会看不到您", "忽略", "去开启", 1);
            MobclickAgent.onEvent(this, "campop", "弹窗展示量");
        }
    }

    @Override
    protected void openMyVideoClick(boolean showVideo) {
        // The camera prompt appears only when the user turns their own video on, not when turning
        // it off.
        if (showVideo) {
            showCameraDialog();
        }
    }

    @Override
    protected void onOptionDlgBtn1Clicked(int requestCode) {
        super.onOptionDlgBtn1Clicked(requestCode);
        // Request code 0 is the microphone dialog and 1 is the camera dialog, as passed to
        // showOptionDialog. Ignoring the microphone prompt leads to the camera check under the
        // same video-state condition as onCreate. Ignoring the camera prompt only logs the event.
        if (requestCode == 0) {
            MobclickAgent.onEvent(this, "micpop", "忽略");
            if (queryVideoState() == 1 || (queryVideoState() == 0)) {
                showCameraDialog();
            }
        } else if (requestCode == 1) {
            MobclickAgent.onEvent(this, "campop", "忽略");
        }

    }

    @Override
    protected void onOptionDlgBtn2Clicked(int requestCode) {
        super.onOptionDlgBtn2Clicked(requestCode);
        // For either dialog the second button logs, leaves the class through onExitClass (release
        // and finish), then starts HomeActivity with flag "kill_proc". Any other request code gets
        // only the base handling.
        if (requestCode == 0) {
            MobclickAgent.onEvent(this, "micpop", "去设置");
            onExitClass();
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("flag", "kill_proc");
            startActivity(intent);
        } else if (requestCode == 1) {
            MobclickAgent.onEvent(this, "campop", "去设置");
            onExitClass();
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("flag", "kill_proc");
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the "aout" exit report, then releaseAll, even if
        // onExitClass already released.
        super.onDestroy();
        mAcRoomStateManger.enterRoom(String.valueOf(AppState.getUserIdentityKey()), "aout", mClassProperty);
        LogUtils.log(TAG, "activity onDestroy");
        MobclickAgent.onEvent(this, "ExitClass");
        releaseAll();
    }

    @Override
    public void onBackPressed() {
        // Back shows the exit confirmation instead of finishing straight away.
        showExitClass();
    }

    @Override
    public void initData() {
        super.initData();
        // The message is set after the base initData and before handleEnterClass. Until then it is
        // null.
        mEnterClassMsg = "Hi teacher! Your student is using a mobile application, and the highlighting function is not available on their end. \nHowever, it will display normally on the student's screen when you use the highlighting and writing function. Thanks.";
        handleEnterClass(); // 入教室处理
    }

    @Override
    protected void onExitClass() {
        // The braces only scope the steps. RESULT_OK is set for the caller before the PDF cache is
        // cleared, resources are released and the activity finishes.
        super.onExitClass();
        {
            MobclickAgent.onEvent(MainApplication.inst(), "Onetooneclassroom", "返回");
            setResult(Activity.RESULT_OK);
            LogUtils.log(TAG, "学生点击退出教室");
            PdfFileUtils.clearCache(this);// 处理退出
            releaseAll();
            finish();
        }
    }

    @Override
    protected boolean isAllowShowHandup() {
        // The hand-up control is turned off in this room.
        return false;
    }

    @Override
    protected void onMicBtnClicked() {
    }

    @Override
    protected void enterChatRoot() {

        // With chatType 1 an extra Openclassroom event is logged. The Onetooneclassroom chat event
        // is logged every time.
        if (AppConfig.chatType == 1) {
            MobclickAgent.onEvent(this, "Openclassroom", "进入聊天");
        }

        MobclickAgent.onEvent(MainApplication.inst(), "Onetooneclassroom", "进入聊天");

        Intent intent = new Intent(this, MsgNewActivity.class);
        startActivity(intent);
    }

    @Override
    protected void releaseAll() {
        // The base release runs first. The text chat parts are then released, the socket chat
        // messages cleared, and the PDF bitmaps recycled if the adapter exists. The current video
        // state is saved only when mClassProperty is 0.
        super.releaseAll();
        // Downloads are cancelled and recording is stopped.
        DownloadManager.getInstance().cancelDownloads(mDownUrls, this);
        mRecordManager.stop();
        releaseTextChatComponents();
        SocketManager.getInstance().clearChatMessages(); // 释放资源
        if (mPdfAdapter != null) {
            mPdfAdapter.recycleBitmaps();
        }
        if (mClassProperty == 0) {
            saveVideoState(getCurrentVideoState());
        }

    }

    @Override
    protected void onMeSpeak(int status) {
    }

    @Override
    public void onMicQueueNotify(int queuePosition) {
    }

    @Override
    public void onConnectionBreak() {
        super.onConnectionBreak();
        // It acts only while the bottom bar is visible. Hiding the bar makes later breaks do
        // nothing until something shows it again.
        if (mBottomBar.getVisibility() == View.VISIBLE) {
            showResumeToast("连接断开啦，努力重新连接中...");
            mTeaPicDisabled.setVisibility(View.VISIBLE);
            mRecordManager.stop();
            mBottomBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTeacherIn() {
        super.onTeacherIn();
        // mTeacherInClass makes repeated arrivals do nothing until onTeacherOut clears it.
        // Recording is stopped before it starts again, so any earlier run ends before a new one
        // begins.
        if (!mTeacherInClass) {
            mTeacherInClass = true;
            if (mClassProperty != 0) {
                showCallIcon(false);
            }
            mRecordManager.stop();
            mTeaPicDisabled.setVisibility(View.GONE);
            mRecordManager.start();

            if (mClassProperty == 0) {
                SocketManager.getInstance().sendTextMessage(mEnterClassMsg);
            }
        }
    }

    @Override
    public void onTeacherOut() {
        super.onTeacherOut();
        mTeacherInClass = false;
        // The call icon returns only when mClassProperty is not 0, the icon is hidden and
        // AppConfig.callTime falls on today.
        if (mClassProperty != 0 && mCallBtn.getVisibility() != View.VISIBLE && TimeUtils.isSameDay(AppConfig.callTime)) {
            showCallIcon(true);
        }
        // A visible placeholder means the teardown has already run, for example after a connection
        // break. This stops repeat departures from stopping recording and posting message 10
        // again.
        if (mTeaPicDisabled.getVisibility() != View.VISIBLE) {
            mRecordManager.stop(); // 老师退出教室，录音停止
            mTeaSpeaking = false;
            mStuSpeaking = false;
            mUIHandler.sendEmptyMessage(10);
            mTeaPicDisabled.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check is on the exact class, so subclasses do not report this page view.
        if (getClass() == Class1V1NewActivity.class) {
            DataCollect
                .onPvEvent(this, "Class_1v1_adult_" + AppConfig.classType);// 成人课1V1页面PV
        }
    }

    @Override
    public void onAudioVolume(String uid, boolean isSpeaking, int volume) {
        super.onAudioVolume(uid, isSpeaking, volume);
        // Speaking adds flag 100 and silence adds flag 2000, each only while
        // ClassReportLog.enabled is true.
        if (isSpeaking) {
            if (ClassReportLog.enabled) {
                ClassReportLog.addFlag100();
            }
        } else {
            if (ClassReportLog.enabled) {
                ClassReportLog.addFlag2000();
            }
        }
    }
}
