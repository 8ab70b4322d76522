/*
 * A cut-down form of the one-to-one classroom, built on YouthClassUIActivity. On creation it also
 * resets AppConfig.statusFlag and stores the application. It sets the video-guide flag without
 * showing a guide, and it prompts for the camera only when the user turns their video on. Teacher
 * arrival restarts recording and sends the note when mClassProperty is 0. Teacher departure only
 * clears mTeacherInClass. releaseAll saves no video state, and onExitClass also clears shapes. As
 * in the one-to-one screen, releaseAll runs from both onExitClass and onDestroy.
 */
package com.gardenor.ac.newclassrooms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.gardenor.ac.newclassrooms.msg.MsgNewActivity;
import com.gardenor.baseclass.socket.core.SocketManager;
import com.gardenor.baseclass.util.ClassReportLog;
import com.gardenor.baseclass.util.RecordUpdater;
import com.gardenor.baseclass.viewmodel.ClassRoomViewModel;
import com.gardenor.common.config.AppConfig;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.common.utils.PermissionUtils;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.main.app.HomeActivity;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.basiclib.downloader.DownloadManager;
import com.gardenor.basiclib.pdfcore.PdfFileUtils;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import app.classroom.AppState;

public class ClassStatusViewActivity extends YouthClassUIActivity {

    /**
     * Receives "ain" in onCreate and "aout" in onDestroy.
     */
    private final ClassRoomViewModel mAcRoomStateManger = new ClassRoomViewModel();
    /**
     * Started or restarted in onTeacherIn. Stopped only in releaseAll.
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
        // The application is stored before the base onCreate runs.
        mApplication = getApplication();

        AppConfig.shapeMode = 0;
        // statusFlag is reset alongside shapeMode, before the base class is created.
        AppConfig.statusFlag = 0;

        super.onCreate(savedInstanceState);

        // This entry report is paired with the "aout" report in onDestroy.
        mAcRoomStateManger.enterRoom(String.valueOf(AppState.getUserIdentityKey()), "ain", mClassProperty);
        // 视频引导标记只写一次
        if (SpUtils.getInt("video_guide_sp_name", "video_guide_sp_key" + AppConfig.userId, 0) == 0 && isAllowShowVideo()
                && mClassProperty == 0) {
            // The flag is written under the same condition as in the one-to-one room, but no guide
            // is shown. A screen that checks this key afterwards finds 1.
            SpUtils.putInt("video_guide_sp_name", "video_guide_sp_key" + AppConfig.userId, 1);
        }
        // 提示打开权限
        PermissionUtils.checkMicPermission(this, new PermissionUtils.PermissionCallback() {

            @Override
            public void onResult(boolean hasPermission) {
                // Only a denial is handled here, with request code 0. Unlike the one-to-one room,
                // a granted microphone does not lead on to a camera check.
                if (!hasPermission) {
                    showOptionDialog("麦克风权限未开启，\n上课时老师会听不到您说话", "忽略", "去开启", 0);
                    MobclickAgent.onEvent(ClassStatusViewActivity.this, "micpop", "弹窗展示量");
                }
            }
        });
    }

    private void showCameraDialog() {
        if (!PermissionUtils.hasCameraPermission(this)) {
            showOptionDialog("相机权限未开启，\n上课时老师会看不到您", "忽略", "去开启", 1);
            MobclickAgent.onEvent(this, "campop", "弹窗展示量");
        }
    }

    protected void openMyVideoClick(boolean showVideo) {
        // This is the only place the camera dialog (request code 1) can open.
        if (showVideo) {
            showCameraDialog();
        }
    }

    @Override
    protected void onOptionDlgBtn1Clicked(int requestCode) {
        super.onOptionDlgBtn1Clicked(requestCode);
        // Either ignore button only logs. Ignoring the microphone prompt does not lead on to the
        // camera check.
        if (requestCode == 0) {
            MobclickAgent.onEvent(this, "micpop", "忽略");
        } else if (requestCode == 1) {
            MobclickAgent.onEvent(this, "campop", "忽略");
        }

    }

    @Override
    protected void onOptionDlgBtn2Clicked(int requestCode) {
        super.onOptionDlgBtn2Clicked(requestCode);
        // Both dialogs' second buttons leave through onExitClass, which finishes the activity, and
        // then start HomeActivity with flag "kill_proc".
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
        // Runs the base teardown, reports "aout", then calls releaseAll, which may already have
        // run from onExitClass.
        super.onDestroy();
        mAcRoomStateManger.enterRoom(String.valueOf(AppState.getUserIdentityKey()), "aout", mClassProperty);
        LogUtils.log(TAG, "activity onDestroy");
        MobclickAgent.onEvent(this, "ExitClass");
        releaseAll();
    }

    @Override
    public void onBackPressed() {
        showExitClass();
    }

    @Override
    public void initData() {
        super.initData();
        mEnterClassMsg = "Hi teacher! Your student is using a mobile application, and the highlighting function is not available on their end. \nHowever, it will display normally on the student's screen when you use the highlighting and writing function. Thanks.";
        handleEnterClass(); // 入教室处理
    }

    @Override
    protected void onExitClass() {
        super.onExitClass();
        {
            MobclickAgent.onEvent(MainApplication.inst(), "Onetooneclassroom", "返回");
            setResult(Activity.RESULT_OK);
            LogUtils.log(TAG, "学生点击退出教室");

            // The shapes are cleared rather than restored from AppConfig.shapeMode.
            mShapeManager.clearShapes();
            PdfFileUtils.clearCache(this);// 处理退出
            releaseAll();
            finish();
        }
    }

    @Override
    protected boolean isAllowShowHandup() {
        return false;
    }

    protected void onMicBtnClicked() {
    }

    protected void enterChatRoot() {

        // With chatType 1 an extra Openclassroom event is logged. The Onetooneclassroom event is
        // logged every time.
        if (AppConfig.chatType == 1) {
            MobclickAgent.onEvent(ClassStatusViewActivity.this, "Openclassroom", "进入聊天");
        }

        MobclickAgent.onEvent(MainApplication.inst(), "Onetooneclassroom", "进入聊天");

        Intent intent = new Intent(this, MsgNewActivity.class);
        startActivity(intent);
    }

    @Override
    protected void releaseAll() {
        // The base release runs first. Unlike the one-to-one room, text chat parts are not
        // released and no video state is saved.
        super.releaseAll();

        // Downloads are cancelled and recording is stopped.
        DownloadManager.getInstance().cancelDownloads(mDownUrls, this);
        mRecordManager.stop();
        SocketManager.getInstance().clearChatMessages(); // 释放资源
        if (mPdfAdapter != null) {
            mPdfAdapter.recycleBitmaps();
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
        // Only the base handling runs. There is no toast, no view change and no recording stop.
        super.onConnectionBreak();
    }

    @Override
    public void onTeacherIn() {
        super.onTeacherIn();
        // mTeacherInClass lets only the first arrival through. Recording is stopped and then
        // started again, and the note goes out only when mClassProperty is 0.
        if (!mTeacherInClass) {
            mTeacherInClass = true;
            if (mClassProperty != 0) {
            }
            mRecordManager.stop();
            mRecordManager.start();

            if (mClassProperty == 0) {
                SocketManager.getInstance().sendTextMessage(mEnterClassMsg);
            }
        }
    }

    @Override
    public void onTeacherOut() {
        super.onTeacherOut();
        // Clearing the flag lets the next onTeacherIn run its steps again. Recording keeps running
        // until releaseAll.
        mTeacherInClass = false;
        if (mClassProperty != 0) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Compares the exact class, so subclasses do not send this page view.
        if (getClass() == ClassStatusViewActivity.class) {
            DataCollect
                .onPvEvent(this, "Class_1v1_adult_" + AppConfig.classType);// 成人课1V1页面PV
        }
    }

    @Override
    public void onAudioVolume(String uid, boolean isSpeaking, int volume) {
        super.onAudioVolume(uid, isSpeaking, volume);
        // Audio logging follows the speaking state, and only while ClassReportLog.enabled is set.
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
