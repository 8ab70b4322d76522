/*
 * Shows a course page in an embedded web view and connects it to classroom signalling, speech
 * recognition and audio playback. initParam builds an H5CoursePresenter and loads the course
 * stored by setH5ClassInfo, and h5Init attaches the web view to the fragment's root view. EventBus
 * delivers H5Event and TorriRaEvent on the main thread, and each command is either forwarded to
 * the presenter or handled here, for ASR, MediaPlayer playback of local files, or
 * AudioPlayerManager playback of cached or remote audio. Results go back to the page through the
 * presenter's sendEvent, sendEventDetail and dispatchCommand calls. Registration happens in
 * onAttach and is undone in onDetach.
 */
package com.gardenor.baseclass.ui.h5;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.baseclass.bean.H5AreaBean;
import com.gardenor.baseclass.socket.bigclass.bean.TransferDataResponseBean;
import com.gardenor.baseclass.socket.deprecated.ValbeNiaBean;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;
import com.gardenor.basiclib.acmesdk.asr.AsrController;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.TorriRaEvent;
import com.gardenor.basiclib.common.download.DownloadListener;
import com.gardenor.basiclib.downloader.DownloadManager;
import com.gardenor.basiclib.downloader.real.db.DownloadTask;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.Logger;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.basiclib.util.AudioPlayerManager;
import com.gardenor.basiclib.util.FilePaths;

import androidx.annotation.Nullable;

import java.io.File;

import app.classroom.AppState;
import event.H5Event;
import app.h5.H5View;
import app.webview.WebViewManager;
import baseconfig.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * H5课件fragment
 */
public class H5Fragment extends AbsLifecycleFragment implements H5View {
    public static final int TO_MATERIAL_H5 = 1;
    public static final int TO_QMACH_H5 = 501;
    public static final int APP_DEAL = 0;
    /**
     * Read from the restored state bundle in initParam; when it is true, the presenter's player is
     * set up again inside the root view group.
     */
    public static final String KEY_IS_USE_ACP_VIDEO = "KEY_IS_USE_ACP_VIDEO";
    /**
     * Set by setH5ClassInfo or refreshH5ClassInfo; loadCourse, initASR and the skin branch of
     * handConsistentNotify all read it.
     */
    private CourseBean mClassInfoBean;
    private H5CoursePresenter mH5Presenter;
    private ViewGroup mH5ViewGroup;
    /**
     * Set whenever a join event contains a teacher and stays at its default of 0 until then;
     * handleTransferData receives it for every 20080 event.
     */
    private long teacherId;

    /**
     * Taken from the page's 20030 start request and sent back unchanged with every ASR event.
     */
    private JSONObject mAsrOtherInfo;
    private AsrController mAsrController;
    /**
     * Recording path reported by onRecordStart; the result and error events reuse it, so they
     * carry the path of the latest recording.
     */
    private String mAsrWavFile;
    /**
     * Turns recogniser callbacks into page events: "statechanged" when recording starts, and
     * "speechresult" with the total score once recognition ends.
     */
    private final AsrController.ResultCallback mAsrCb = new AsrController.ResultCallback() {

        @Override
        public void onRecordStart(String audPath) {
            mAsrWavFile = audPath;
            mH5Presenter.sendEventDetail("statechanged", 0, "start success", mAsrWavFile, -1, mAsrOtherInfo);
        }

        @Override
        public void onVolume(double volume) {
            LogUtil.i("AsrController", "volume: = " + volume);
        }

        @Override
        public void onResult2(int result, int totalScore, String[] cutWord, int[] cutScore, String waveContent) {
            // Maps the engine code to the page's convention, where only 1 means success; for
            // example 1 is sent as 0, and 2 or 0 is sent as -1.
            if (result == 1){
                result = 0;
            } else {
                result = -1;
            }
            mH5Presenter.sendEventDetail("speechresult", result, "success", mAsrWavFile, totalScore, mAsrOtherInfo);
        }
    };


    /**
     * Reports recogniser errors as a "statechanged" event with code -1 and score -1, appending the
     * engine message.
     */
    private AsrController.StateCallback mAsrStateCb = new AsrController.StateCallback() {
        @Override
        public void onError(String err) {
            mH5Presenter.sendEventDetail("statechanged", -1, "asr error: "+err, mAsrWavFile, -1, mAsrOtherInfo);
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.fragment_h5_layout;
    }

    @Override
    public void initParam(@Nullable Bundle savedInstanceState) {
        // Order matters: loadCourse uses mClassInfoBean, so setH5ClassInfo must already have run,
        // and initASR needs the controller assigned on the line before it.
        showPageLoading();
        mH5Presenter = new H5CoursePresenter(getContext());
        mH5Presenter.attachView(this);
        // 刷新课件
        mH5Presenter.loadCourse(mClassInfoBean);
        mAsrController = AsrController.INSTANCE;
        initASR();
        if (savedInstanceState != null) {
            if (savedInstanceState.getBoolean(KEY_IS_USE_ACP_VIDEO)) {
                // Receives mH5ViewGroup, which is non-null only after initView has stored the root
                // view.
                mH5Presenter.initPlayer(mClassInfoBean, mH5ViewGroup);
            }
        }
    }

    @Override
    public void initView(@Nullable View view) {
        // The layout root must be a ViewGroup, because the web view and player are attached to it.
        mH5ViewGroup = (ViewGroup) view;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with the unregister call in onDetach; EventBus rejects a second registration of
        // the same subscriber, so this must not be repeated without detaching first.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // 重新加载课堂
        showPageLoading();
        // Reuses the existing presenter if there is one and only builds a new one when it is null,
        // then reloads the same course data.
        createH5Presenter();
        mH5Presenter.loadCourse(mClassInfoBean);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Teardown stops remote audio, destroys the presenter, stops event delivery, releases the
        // ASR session, and finally passes true so the MediaPlayer is released and dropped.
        stopPlayFile();
        if (mH5Presenter != null) {
            mH5Presenter.onDestroy();
        }
        EventBus.getDefault().unregister(this);
        mAsrController.release();
        stopPlayAudio(true);
    }

    /**
     * Lazily creates and attaches the presenter so that later calls can assume it exists.
     */
    public void createH5Presenter() {
        if (mH5Presenter == null) {
            mH5Presenter = new H5CoursePresenter(getContext());
            mH5Presenter.attachView(this);
        }
    }

    @Override
    public void h5Init(WebViewManager webViewManager) {
        webViewManager.attachToContainer(mH5ViewGroup);
        // Hands the web view manager to other subscribers through the bus once it is in the view
        // tree.
        EventBus.getDefault().post(new H5Event(30001,webViewManager));
    }

    @Override
    public void h5LoadError(String url) {
        LogUtil.i("shangke","h5LoadError "+url);
        showPageErrorDefault();
        EventBus.getDefault().post(new H5Event(30002,url));
    }

    @Override
    public void h5LoadFinished() {
        hidePageLoading();
        LogUtil.i("shangke","h5LoadFinished ");
        EventBus.getDefault().post(new H5Event(30003));
    }

    /**
     * H5事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onH5Event(H5Event event) {
        switch (event.cmd) {
            case 20016: {
                handConsistentNotify((Bundle) event.data);
            }
            break;
            case 20015: {
                // A "transferData" command reaches the presenter only when the SourceType at index
                // 0 equals 1; for example SourceType 2 is dropped, while any other command name is
                // always forwarded.
                if ("transferData".equalsIgnoreCase(event.name)) {
                    if (((JsonUtils) event.data).getInt(0, "SourceType") == 1) {
                        mH5Presenter.dispatchCommand(event.name,(JsonUtils) event.data);
                    }
                } else {
                    mH5Presenter.dispatchCommand(event.name,(JsonUtils) event.data);
                }

            }
            break;

            case 20032:
                JSONObject json = (JSONObject) event.data;
                // Plays a local wav file with MediaPlayer, and otherInfor is echoed back in the
                // start event.
                startPlayAudio(json.getString("wavfile"), json.getJSONObject("otherInfor"));
                break;

            case 20033:
                json = (JSONObject) event.data;
                String wav = json.getString("wavfile");
                JSONObject otherInfor = json.getJSONObject("otherInfor");
                // Passes false so the player is only reset and can be reused by the next play
                // request; "stop" is reported with code 0 even if nothing was playing.
                stopPlayAudio(false);
                mH5Presenter.sendEvent("stop",0,"success",wav,otherInfor);
                break;

            case 20030:
                json = (JSONObject) event.data;
                mAsrOtherInfo = json.getJSONObject("otherInfor");
                // fastjson's getIntValue returns 0 for a missing key, so a request without mode or
                // timeout starts ASR with 0 for those values.
                int mode = json.getIntValue("mode");
                String keyword = json.getString("text");
                int n = json.getIntValue("timeout");
                mAsrController.startAsr(mode, keyword, null, mAsrCb, n);
                break;

            case 20031:
                // Cancels the running recognition and stops the recorder; 20034 does the same and
                // also stops local audio.
                mAsrController.cancelAsr();
                mAsrController.stopAsr();
                break;

            case 20034:
                mAsrController.cancelAsr();
                mAsrController.stopAsr();
                stopPlayAudio(false);
                break;

            case 30007:
                json = (JSONObject) event.data;
                String videoState = json.getString("video_status");
                if (TextUtils.equals(videoState, "open")) {
                    JSONObject videoObj = json.getJSONObject("video_msg");
                    // An "open" without video_msg or an md5 array is ignored, and only the first
                    // md5 entry is used together with the given position and size.
                    if (videoObj == null) return;
                    JSONArray array = videoObj.getJSONArray("md5");
                    if (array == null) return;
                    String md5 = (String) array.get(0);
                    mH5Presenter.showVideo(md5, videoObj.getInteger("left"), videoObj.getInteger("top"), videoObj.getInteger("width"), videoObj.getInteger("height"));
                } else if (TextUtils.equals(videoState, "close")) {
                    mH5Presenter.closeVideo();
                }
                break;

            case 30008:
                startPlayFile(event);
                break;

            case 30009:
                stopPlayFile();
                break;

        }
    }

    /**
     * SVC信令成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSvcEvent(TorriRaEvent event) {
        int cmd = event.cmd;
        switch (cmd) {
            case 20004:

                JoinClassResponseBean bean = (JoinClassResponseBean) event.data;
                // An empty or missing member list is ignored, which leaves the current control
                // state unchanged.
                if (bean.StudentID == null || bean.StudentID.size() <= 0) {
                    return;
                }
                boolean isHasTeacher = false;
                // Every member is forwarded as joined, and if several teachers appear, teacherId
                // ends up holding the last one in the list.
                for (int i = 0; i < bean.StudentID.size(); i++) {
                    if (mH5Presenter != null) {
                        mH5Presenter.onJoinClass(bean.StudentID.valueAt(i), true);
                    }

                    if (JoinClassResponseBean.JoinInfo.isTeacher(bean.StudentID.valueAt(i))) {
                        teacherId = bean.StudentID.valueAt(i).userId;
                        isHasTeacher = true;
                    }
                }
                //控制学生端是否可操作H5课堂
                setStudentControl(!isHasTeacher);
                break;

            case 20005://同步加入课堂信息到课件
                ValbeNiaBean mValbeNiaBean = (ValbeNiaBean) event.data;
                JoinClassResponseBean.JoinInfo studentInfo = mValbeNiaBean.member;
                if (JoinClassResponseBean.JoinInfo.isTeacher(studentInfo)) {
                    teacherId = mValbeNiaBean.member.userId;
                    setStudentControl(false);
                    // 关闭视频
                    mH5Presenter.closeVideo();
                    // userCusData含有support_new_acp时，是已经支持了acp插件，这时不需要关闭老视频了
                    if (!TextUtils.isEmpty(mValbeNiaBean.userCusData) && !mValbeNiaBean.userCusData.contains("support_new_acp")) {
                        mH5Presenter.stopVideo();
                    }
                }
                if (mH5Presenter != null)
                    mH5Presenter.onJoinClass(mValbeNiaBean.member, true);
                break;

            case 20006:
                mValbeNiaBean = (ValbeNiaBean) event.data;
                // 同步离开课堂信息到课件
                if (mH5Presenter != null)
                    mH5Presenter.onJoinClass(mValbeNiaBean.member, false);
                // When the teacher leaves, students regain control; teacherId keeps its last
                // value.
                if (JoinClassResponseBean.JoinInfo.isTeacher(mValbeNiaBean.member)) {
                    setStudentControl(true);
                }
                break;

            case 20080:
                TransferDataResponseBean responseBean = (TransferDataResponseBean) event.data;
                mH5Presenter.handleTransferData(responseBean, teacherId);
                break;

        }

    }

    /**
     * Reads the key, uid and value fields from the bundle and acts on them by key; keys with no
     * matching case are ignored.
     */
    private void handConsistentNotify(Bundle bundle) {
        int arg = bundle.getInt("key");
        long uid = bundle.getLong("uid");
        String data = bundle.getString("value");
        bundle.getInt("operate");
        switch (arg) {
            case 1303:

                break;
            case 1304:
                ParseUtils.parseIntOr(data, 0);
                break;
            case 1308:
                // 接收老师通知改变皮肤
                if (!TextUtils.equals(String.valueOf(uid), mClassInfoBean.stuId)) {
                    return;
                }
                String color = data;
                // For lessonType 1 the colour is always "0078FF", whatever value was sent.
                if(mClassInfoBean.lessonType==1){
                    color="0078FF";
                }
                if (mH5Presenter != null)
                    mH5Presenter.setThemeColor(color);
                break;
            case 1305:
                ParseUtils.parseIntOr(data, 0);
                break;
            case 1314:
                // The value must be JSON that maps onto H5AreaBean, and the presenter receives the
                // parsed area.
                H5AreaBean areaBean = JSON.parseObject(data, H5AreaBean.class);
                mH5Presenter.setArea(areaBean);
                break;
            case 3002:
                // Shows the error page with a retry prompt; tapping it leads to onRetry, which
                // reloads the course.
                showPageError(R.drawable.icon_no_internet, "教材加载失败，点击重试");
                break;
        }

    }

    /**
     * 控制标签   老师离开，学生可以进行拖动标签等操作
     */
    private void setStudentControl(boolean control) {
        mH5Presenter.setControlEnabled(control);
    }

    /**
     * asr事件
     */
    private void initASR() {
        // ASR is set up only when course data exists and courseStyle is 26; the scene type is set
        // on the shared controller before the session starts so the session is created with it.
        if (mClassInfoBean == null) {
            return;
        }
        if (mClassInfoBean.courseStyle == 26) {
            AsrController.INSTANCE.sceneType = 21;
            long uid = AppState.getUserIdentityKey();
            mAsrController.initInSession(String.valueOf(uid), mClassInfoBean.courseId,
                    true, mAsrStateCb);
        }
    }

    /**
     * Created on first use and reused across plays; it is released and nulled only by
     * stopPlayAudio(true).
     */
    private MediaPlayer mPlayer;

    private void startPlayAudio(String path, JSONObject otherInfo) {
        try {
            // A MediaPlayer accepts setDataSource only in the idle state, so any previous playback
            // is stopped and reset first.
            stopPlayAudio(false);
            if (mPlayer == null) {
                mPlayer = new MediaPlayer();
            }
            mPlayer.setDataSource(getActivity(), Uri.fromFile(new File(path)));
            // 通过音频流类型
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // prepareAsync returns at once, and the start event is sent only after preparation
            // finishes and playback begins.
            mPlayer.setOnPreparedListener(mp -> {
                mp.start();
                mH5Presenter.sendEvent("start", 0, "success", path, otherInfo);
            });

            mPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // Failures of setDataSource or prepareAsync are reported to the page as a start event
            // with code -1 and the exception message.
            mH5Presenter.sendEvent("start", -1, "play audio fail : " + e.getMessage(), path, otherInfo);
        }
    }

    private void stopPlayAudio(boolean isReleasePlayer) {
        if (mPlayer != null) {
            try {
                // stop throws IllegalStateException when the player was never prepared; catching
                // it lets reset still bring the player back to idle.
                mPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mPlayer.reset();

            if (isReleasePlayer) {
                mPlayer.release();
                mPlayer = null;
            }
        }
    }

    /**
     * 播放接口文件地址 playFile
     */
    private void startPlayFile(H5Event event) {
        // Requests without a JSONObject payload or without a URL show a tip toast and play
        // nothing.
        if (event == null || event.data == null || !(event.data instanceof JSONObject)) {
            PromptManager.showToast(R.string.h5_play_file_tips);

            return;
        }
        JSONObject data = (JSONObject) event.data;
        String audioUrl = data.getString("URL");
        boolean isLoop = data.getBooleanValue("loop");
        if (TextUtils.isEmpty(audioUrl)) {
            PromptManager.showToast(R.string.h5_play_file_tips);

            return;
        }

        // Compares the serialized current player data with the serialized request, and an
        // identical request, loop flag included, is ignored so repeated taps do not restart the
        // same audio.
        if (TextUtils.equals(JsonUtils.toJson(AudioPlayerManager.getInstance().getCurrentData()), JsonUtils.toJson(data))) {
            // 如果连续2次播放同一个资源，连续触发，那么直接return操作
            return;
        }
        // Tells the page that its previous audio is pausing before the shared player is stopped.
        toH5AudioPause(AudioPlayerManager.getInstance().getCurrentData());
        // 先停止其他的音频播放
        AudioPlayerManager.getInstance().stop(true);

        File file = FilePaths.h5AudioDir();
        boolean isFileExist = true;
        // A cached copy in the audio directory is played from its local path; otherwise a download
        // is queued and playback streams from the remote URL at the same time, so the first play
        // does not wait for the download.
        File downloadedFile = DownloadManager.getDownloadedFile(audioUrl, file.getAbsolutePath());
        if (downloadedFile == null || !downloadedFile.exists()) {
            isFileExist = false;
            DownloadManager.getInstance()
                           .enqueue(audioUrl, new AudioDownloadCallback(), file.getAbsolutePath());
        } else {
            audioUrl = downloadedFile.getAbsolutePath();
        }

        // The request is stored as a JSON string, which is the form toH5AudioPause later accepts
        // when this audio is stopped or replaced.
        AudioPlayerManager.play(AppInfoUtils.getAppContext(), audioUrl, new AudioPlayCallback(), JsonUtils.toJson(data), isLoop);
        Logger.i("H5ClassEvent 播放音频数据 url=" + audioUrl + ", isLoop=" + isLoop + ", dir=" + file.getAbsolutePath()
                + ", isFileExist=" + isFileExist);
    }

    /**
     * 停止播放音频接口 stopAudio
     */
    private void stopPlayFile() {
        AudioPlayerManager.getInstance().stop(true);
    }

    private void toH5AudioPause(Object data) {
        Logger.d("H5ClassEvent toH5AudioPause data=" + data);
        // Only String data, which is how startPlayFile stores requests, is parsed and sent to the
        // page as "audioPauseMessage"; anything else is dropped.
        if (data == null || !(data instanceof String)) {

            return;
        }
        JsonUtils jsonUtils = new JsonUtils();
        jsonUtils.parse((String) data);
        mH5Presenter.dispatchCommand("audioPauseMessage", jsonUtils);
    }

    /**
     * 音频播放回调
     */
    public class AudioPlayCallback implements AudioPlayerManager.AudioStopCallback {
        @Override
        public void onStart(MediaPlayer player, Object o) {
        }

        @Override
        public void onStopped(Object o, int errorCode) {
            Logger.d("H5ClassEvent 音频停止后的回调 data=" + o + ", err=" + errorCode);
            // A stop with error code 0 sends nothing, and any nonzero code tells the page the
            // audio paused.
            if (errorCode != 0) {
                toH5AudioPause(o);
            }

        }
    }

    /**
     * 音频下载回调
     */
    public class AudioDownloadCallback implements DownloadListener {

        @Override
        public void onDownloadStart(DownloadTask task) {
        }

        @Override
        public void onDownloadUpdated(DownloadTask task, long complete, long total, long speed) {
        }

        @Override
        public void onDownloadCanceled(DownloadTask task) {
        }

        @Override
        public void onDownloadSuccessed(DownloadTask task) {
            Logger.i("H5ClassEvent 音频下载成功=" + task.filePath);
        }

        @Override
        public void onDownloadFailed(DownloadTask task) {
            Logger.i("H5ClassEvent 音频下载失败=" + task.filePath);
        }

        @Override
        public void onDownloadExist(DownloadTask task) {
            Logger.i("H5ClassEvent 音频已存在=" + task.filePath);
        }
    }

    /**
     * 刷新H5方法
     */
    public void refreshH5ClassInfo(CourseBean bean) {
        // Ignored until a presenter exists, and in that case the stored course data is not
        // replaced either.
        if (mH5Presenter == null) {
            return;
        }
        mClassInfoBean = bean;
        mH5Presenter.loadCourse(bean);
    }

    /**
     * 设置课堂信息
     */
    public void setH5ClassInfo(CourseBean classBean) {
        // Only stores the data; it must be called before initParam for the first load and for
        // initASR to find a course.
        mClassInfoBean = classBean;
    }

}
