/*
 * Runs the one-to-one classroom screen on top of the shared classroom base. It reports room entry
 * and exit to the room state model. When the teacher joins or leaves, or the connection drops, it
 * switches the teacher-avatar cover, the call button and the recorder. When the teacher joins in
 * class property 0, it also sends the teacher a text notice. Leaving through onExitClass calls
 * releaseAll and then finish, and onDestroy calls releaseAll again, so the release steps must cope
 * with running twice.
 */
package com.gardenor.ac;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gardenor.ac.abs.AbsClassViewActivity;
import com.gardenor.ac.newclassrooms.msg.MsgNewActivity;
import com.gardenor.baseclass.socket.core.SocketManager;
import com.gardenor.baseclass.util.RecordUpdater;
import com.gardenor.baseclass.viewmodel.ClassRoomViewModel;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.downloader.DownloadManager;
import com.gardenor.basiclib.pdfcore.PdfFileUtils;
import com.gardenor.common.config.AppConfig;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.util.TimeUtils;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

public class Class1V1Activity extends AbsClassViewActivity {
    private final ClassRoomViewModel mAcRoomStateManger;
    private final RecordUpdater     mRecordManager;
    private String                  mEnterClassMsg = null;

    {
        // The instance initializer runs before any constructor body, so both final helpers exist
        // before onCreate.
        mAcRoomStateManger = new ClassRoomViewModel();
        mRecordManager = new RecordUpdater();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tokens and the shape index are reset before super.onCreate runs, so the base setup
        // starts from null tokens.
        mToken = null;
        mLoginToken = null;
        mSessionToken = null;
        AppConfig.shapeIndex = 0;

        super.onCreate(savedInstanceState);
        // Reports entry with "ain"; onDestroy sends "aout" with the same appoint id and class
        // property.
        mAcRoomStateManger.enterRoom(AppConfig.getAppointId(), "ain", mClassProperty);

        // The guide flag is stored per user id, and the default 0 means the guide was never shown.
        int show = SpUtils.getInt("video_guide_sp_name",
                "video_guide_sp_key" + AppConfig.userId, 0);
        // Class property 0 is the case that gets this guide, the teacher notice in onTeacherIn and
        // the video-state save in releaseAll.
        if (show == 0 && isAllowShowVideo() && mClassProperty == 0) {
            // 视频模式下，引导页显示只显示一次
            SpUtils.putInt("video_guide_sp_name",
                    "video_guide_sp_key" + AppConfig.userId, 1);
            initVideoGuide();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports leaving the room after the base teardown has run.
        mAcRoomStateManger.enterRoom(AppConfig.getAppointId(), "aout", mClassProperty);

        LogUtils.log(TAG, "activity onDestroy");
        MobclickAgent.onEvent(this, "ExitClass");
        // On the exit-button path onExitClass has already called releaseAll, so this call is the
        // second one.
        releaseAll();
    }

    @Override
    public void onBackPressed() {
        // The back key does not finish directly; it opens the exit confirmation instead.
        showExitClass();
    }

    @Override
    public void initData() {
        super.initData();
        // The text is stored here and sent later, in onTeacherIn, when the teacher arrives.
        mEnterClassMsg = "Hi teacher! Your student is using a mobile application, and the highlighting function is not available on their end. \n"
                + "However, it will display normally on the student's screen when you use the highlighting and writing function. Thanks.";
        // 进入教室
        handleEnterClass();
    }

    @Override
    protected void onExitClass() {
        super.onExitClass();
        MobclickAgent.onEvent(MainApplication.inst(), "Onetooneclassroom", "返回");

        // RESULT_OK is set before finish so the calling screen receives it.
        setResult(RESULT_OK);

        LogUtils.log(TAG, "学生点击退出教室");
        PdfFileUtils.clearCache(this);
        releaseAll();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The exact-class check stops subclasses from logging the adult page view;
        // YouthClassActivity logs its own view in its onResume.
        if (getClass() == Class1V1Activity.class) {
            DataCollect.onPvEvent(this, "Class_1v1_adult_" + AppConfig.appointId);
        }
    }

    @Override
    public void onConnectionBreak() {
        super.onConnectionBreak();
        // The visible bottom bar serves as the "not yet handled" flag. Hiding it below means a
        // repeated break event shows no second toast and leaves the recorder alone.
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
        // mTeacherInClass drops repeated teacher-in events until onTeacherOut clears it.
        if (!mTeacherInClass) {
            mTeacherInClass = true;
            // 老师回来课上后，隐藏呼叫按钮
            showCallIcon(false);
            // Stopping before starting makes the recorder begin afresh even if it was still
            // running.
            mRecordManager.stop();
            // 隐藏老师头像上的壳
            mTeaPicDisabled.setVisibility(View.GONE);
            mRecordManager.start();
            if (mClassProperty == 0) {
                // 发个消息让老师知道是通过app来上课的
                SocketManager.getInstance().sendTextMessage(mEnterClassMsg);
            }
        }
    }

    @Override
    public void onTeacherOut() {

        super.onTeacherOut();
        mTeacherInClass = false;
        // The call button is shown only if it is not already visible and TimeUtils allows calls
        // for this course type.
        if (mCallBtn.getVisibility() != View.VISIBLE && TimeUtils.canCall(AppConfig.courseType)) {
            // 老师离开教室后，显示呼叫按钮
            showCallIcon(true);
        }

        // 老师离开教室后，在老师头像上增加壳
        if (mTeaPicDisabled.getVisibility() != View.VISIBLE) {
            // The cover's visibility guards this block, so the recorder stop, the speaking-flag
            // reset and handler message 10 happen once per absence.
            mRecordManager.stop();
            mTeaSpeaking = false;
            mStuSpeaking = false;
            mUIHandler.sendEmptyMessage(10);
            mTeaPicDisabled.setVisibility(View.VISIBLE);
        }
    }

    /**
     * These three overrides are empty, so microphone queue, speak-state and mic-button events
     * cause nothing in this class.
     */
    @Override
    public void onMicQueueNotify(int position) {
    }

    @Override
    protected void onMeSpeak(int state) {
    }

    @Override
    protected void onMicBtnClicked() {
    }

    @Override
    protected boolean isAllowShowHandup() {
        // 1v1不显示“举手”按钮
        return false;
    }

    @Override
    protected void enterChatRoot() {
        // Open classes log one extra event; every class also logs the one-to-one chat event.
        if (AppConfig.openClassFlag == 1) {
            MobclickAgent.onEvent(this, "Openclassroom", "进入聊天");
        }
        MobclickAgent.onEvent(MainApplication.inst(), "Onetooneclassroom", "进入聊天");
        Intent intent = new Intent(this, MsgNewActivity.class);
        startActivity(intent);
    }

    @Override
    protected void releaseAll() {
        super.releaseAll();
        // Pending downloads for the URLs in mDownUrls are cancelled, with this activity passed
        // along.
        DownloadManager.getInstance().cancelDownloads(mDownUrls, this);
        mRecordManager.stop();
        releaseTextChatComponents();
        SocketManager.getInstance().clearChatMessages();
        // The adapter can be null if no PDF was set up, so bitmaps are recycled only when it
        // exists.
        if (mPdfAdapter != null) {
            mPdfAdapter.recycleBitmaps();
        }
        if (mClassProperty == 0) {
            // The current video state is saved only for class property 0.
            saveVideoState(getCurrentVideoState());
        }
    }

    @Override
    public void onAudioVolume(String uid, boolean micOff, int volume) {
        super.onAudioVolume(uid, micOff, volume);

    }
}
