/*
 * Downloads a task's resource zip, unpacks it, checks that every file the answer data names is
 * present, and then hands off to the next page of the hosting CourseExercisesActivity. loadData
 * reads the arguments and picks the unzip folder. For task type 1 it first checks audio permission
 * and starts the speech engine; once that engine reports entry, getBeanHistory runs. Other task
 * types call getBeanHistory straight away. getBeanHistory loads the saved answers and calls
 * downResZip, which either jumps on at once or downloads; a finished download goes through
 * downSuccess before pageJump. mUnzipFile must be set before downResZip runs, and downSuccess
 * reuses the mTimestampCache that downResZip created.
 */
package com.gardenor.coursedetail.ui.exercises;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.gardenor.basiclib.acmesdk.asr.AsrController;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.Md5Utils;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.qualityconfig.IntelligentConfig;
import com.gardenor.basiclib.qualityconfig.VoiceScoreConfig;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.callback.FileCallback;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.basiclib.util.FilePaths;
import com.gardenor.basiclib.util.GlideImageLoader;
import com.gardenor.basiclib.util.PermissionUtil;
import com.gardenor.basiclib.util.ResourceUtils;
import com.gardenor.coursedetail.R;
import com.gardenor.kid.biz.coursedetail.exercises.bean.PreViewItemInfo;
import com.gardenor.kid.biz.coursedetail.exercises.bean.TaskAnswerBean;
import com.gardenor.kid.biz.coursedetail.exercises.bean.TaskAnswerList;
import com.gardenor.kid.bean.task.TaskTopicBean;
import com.gardenor.coursedetail.util.ConfigStore;
import com.gardenor.coursedetail.util.ZipUtils;
import com.gardenor.coursedetail.viewmodel.CourseTaskViewModel;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.classroom.AppState;

import okhttp3.Call;
import okhttp3.Response;

import okio.BufferedSource;
import okio.Okio;


/**
 * 单个任务的下载页面
 */
public class DownTaskResFragment extends AbsLifecycleFragment {

    public static final int FID = 20500;
    public static final String CACHE_TIMESTAMP = "timestampCache";

    /**
     * Its MD5 is the stamp stored beside the unpacked files, so a different URL for the same task
     * forces a new download.
     */
    private String mZipUrl = "";
    /**
     * Stays null unless loadData found both a task id and a zip URL; downResZip and checkIntegrity
     * read it without a null check.
     */
    private File mUnzipFile;
    /**
     * Temporary download target, deleted right after unzipping whether or not the unzip worked.
     */
    private File mZipFile;
    /**
     * Both stay null when the view model delivers null; pageJump serializes mBeanList and falls
     * back to an empty string for mTaskList.resString.
     */
    private TaskAnswerList mTaskList;
    private List<TaskAnswerBean> mBeanList;
    private View mRoot;
    private String mTaskId = "";
    private String mCourseId;
    private String mAppointId;
    private ImageView mGifView;
    private TextView mTvProgress;
    /**
     * -1 until loadData runs, and 0 when arguments exist without the key; 1 adds the answers.dic
     * check, speech recognition and the optional H5 preview.
     */
    private int mTaskType = -1;
    private int h5PreviewSwitch;//为1时加载H5预览页
    private String previewUrl;//H5预览地址

    /**
     * Created fresh on each downResZip call; downSuccess writes to this same instance.
     */
    private ConfigStore mTimestampCache;

    private CourseTaskViewModel mViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task_down;
    }

    @Override
    public void initParam(@Nullable Bundle savedInstanceState) {
        // The view model supplies the saved answer list that getBeanHistory observes.
        mViewModel = createStateful(CourseTaskViewModel.class);
    }

    @Override
    public void initView(@Nullable View rootView) {
        // Without a root view the widgets stay null, and the later calls to mGifView, mTvProgress
        // and mRoot depend on them.
        if (rootView == null) {
            return;
        }
        mRoot = rootView;
        mGifView = rootView.findViewById(R.id.gif_view_loading);
        mTvProgress = rootView.findViewById(R.id.tv_progress);
    }

    @Override
    public void loadData() {
        Bundle args = getArguments();
        if (args != null) {
            mTaskId = args.getString("taskId", "");
            mZipUrl = args.getString("zipUrl", "");
            mTaskType = args.getInt("taskType", 0);
            mCourseId = args.getString("courseId");
            mAppointId = args.getString("appointId");
            if (mTaskType == 1) { //读取H5预览配置
                h5PreviewSwitch = args.getInt("h5PreviewSwitch");
                previewUrl = args.getString("previewUrl");
            }
        }

        // Both values are needed to name the unzip folder and the download; otherwise the page
        // only shows a failure toast.
        if (!TextUtils.isEmpty(mTaskId) && !TextUtils.isEmpty(mZipUrl)) {
            GlideImageLoader.loadResImage(getContext(), R.drawable.gif_down_task, mGifView);
            if (mTaskType == 1) {
                // The "0_" and "1_" prefixes keep the folders of the two task kinds apart when
                // they share a task id.
                mUnzipFile = FilePaths.taskSubDir("0_" + mTaskId);
            } else {
                mUnzipFile = FilePaths.taskSubDir("1_" + mTaskId);
            }

            // For type 1 the answer loading waits until permission is granted and the speech
            // engine has entered.
            if (mTaskType == 1) { //该类型需要语音识别,先检查录音权限
                if (PermissionUtil.hasAudioBluetoothPermissions(getActivity())) {
                    initASR();
                } else {
                    PermissionUtil.requestAudioPermissions(getActivity(), new PermissionUtil.PermissionCancelCallback() {
                        @Override
                        public void onCancel() {
                            // The cancel callback can arrive after the fragment has detached, so
                            // it does nothing then.
                            if (getActivity() == null) return;
                            showOpeninSettingDialog();
                        }
                    });
                }
            } else {
                getBeanHistory(); //获取Bean列表
            }
        } else {
            PromptManager.showToast("数据加载失败，请重试");
        }
    }

    //当点击重试时回调
    @Override
    public void onRetry() {
        // Retry starts again from the stamp check, not from the permission or speech engine steps.
        downResZip();
    }

    private void getBeanHistory() { // 获取已保存的作答记录,之后校验或下载任务资源
        // Each emission triggers downResZip, so downloading only starts once the answer list has
        // arrived; a null list keeps any earlier values.
        mViewModel.taskAnswerListLiveData.observe(this, list -> {
            if (list != null) {
                mTaskList = list;
                mBeanList = mTaskList.list;
            }

            downResZip();
        });
        // The fetch runs after the observer is registered, so its result reaches this observer.
        mViewModel.fetchTaskAnswers(mTaskId);
    }

    private void initASR() {

        // Bluetooth permission is checked again here because this method is also reached from the
        // settings dialog and the permission result.
        if (!PermissionUtil.hasBluetoothPermissions()) {
            getActivity().finish();
            return; //没有权限,关闭页面
        }
        // Without course and appointment ids the engine is not started and the answers are never
        // fetched, so the page stays on its loading view.
        if (TextUtils.isEmpty(mCourseId) || TextUtils.isEmpty(mAppointId)) {
            return;
        }

        // appointId is set only around getAppointId() and cleared right after, so the shared AppState
        // holds it just while rid is read. Keep the set, read, clear order.
        AppState.appointId = mAppointId;
        long rid = AppState.getAppointId();
        AppState.appointId = null;

        // Starts as 2 and becomes 4 only when a voice score config exists whose own sdkType is 2.
        int sdkType = 2;

        final VoiceScoreConfig config = IntelligentConfig.getInstance().getVoiceScoreConfig();
        if (config != null && config.sdkType == 2) {
            sdkType = 4;
        }
        AsrController asr = AsrController.INSTANCE;
        // The scene type is set on the shared singleton before initWithEngine is called.
        asr.sceneType = 10;
        asr.initWithEngine("" + rid,
                mCourseId, sdkType, new AsrController.StateCallback() {

                    @Override
                    public void onInitialized(int state) {
                        LogUtil.log("CourseExercisesActivity", "state : onInit thread:" + Thread.currentThread());
                        // A state of 0 shows the ASR error only while the activity is still alive;
                        // any other state does nothing here.
                        if (state == 0) {
                            Activity act = getActivity();
                            if (act != null && !act.isFinishing()) {
                                CourseExercisesActivity.showAsrError(getActivity());
                            }
                        }
                    }

                    @Override
                    public void onEntered(int state) {
                        LogUtil.log("CourseExercisesActivity", "state : onEnter ");
                        if (state == 0) {
                            final Activity act = getActivity();
                            if (act != null && !act.isFinishing()) {
                                CourseExercisesActivity.showAsrError(getActivity());
                            }
                        } else {
                            // After a successful entry the answer fetch waits 1000 ms; posting
                            // through the view runs it on the main thread.
                            mTvProgress.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getBeanHistory();
                                }
                            }, 1000L);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // Engine errors are only logged, so the page stays as it is.
                        LogUtil.log("CourseExercisesActivity", "error :" + message);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // The back button closes the whole host activity.
        if (v.getId() == R.id.iv_back) {
            Activity act = getActivity();
            if (act != null) {
                act.finish();
            }
        } else {
            super.onClick(v);
        }
    }

    private void download() {
        // Shows the progress bar that downloadProgress fills.
        ViewUtils.findAndSetVisibility(mRoot, R.id.rl_down_pb, View.VISIBLE);

        // The zip is named after the task id, so repeat downloads of one task reuse the same path.
        mZipFile = FilePaths.downloadFile(mTaskId + ".zip");
        final FileCallback callback = new FileCallback(mZipFile.getParent(), mZipFile.getName()) {
            @Override
            public void downloadProgress(long currentSize, long totalSize) {
                // Multiplies before dividing so integer math keeps precision: 512 of 2048 bytes
                // gives 51200 / 2048 = 25%. Progress arrives on the network thread.
                mTvProgress.post(() -> mTvProgress.setText(100 * currentSize / totalSize + "%"));
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The error page's retry action comes back through onRetry.
                showPageError(R.drawable.icon_no_internet, "资源下载失败,点击重试");
            }

            @Override
            public void onSuccess(File file, Call call, Response response) {
                // When no file arrives, neither an error page nor a jump follows.
                if ((file != null) && file.exists()) {
                    try {
                        // An unzip failure is only printed; downSuccess still runs, and its
                        // integrity check rejects incomplete output.
                        ZipUtils.unzip(mZipFile.getAbsolutePath(), mUnzipFile.getAbsolutePath());
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            mZipFile.delete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    downSuccess();
                }
            }
        };
        HttpClient.get(mZipUrl).execute(callback);
    }


    private void downResZip() {
        //校验本地文件完整性
        mTimestampCache = new ConfigStore(mUnzipFile.getAbsolutePath(), "timestampCache" + AppState.cacheSuffix, true);
        mTimestampCache.reload();
        String timestamp_old = mTimestampCache.getString("timestamp", "");
        String timestamp_new = (Md5Utils.md5(mZipUrl));
        // On a first run the stored stamp is "" and differs from the MD5, so the zip is
        // downloaded; with the same URL and complete files the page jumps without any network
        // call.
        if (!TextUtils.equals(timestamp_new, timestamp_old)) {
            download();
        } else if (!checkIntegrity()) {
            download();
        } else {
            //开始页面跳转
            pageJump();
        }
    }

    private void downSuccess() {
        // Checks the freshly unpacked files the same way downResZip checks a cached copy.
        if (!checkIntegrity()) {
            showPageErrorDefault();
        } else {
            mTimestampCache.reload();
            // The stamp is written only after the check passes, so a failed or broken unpack
            // leaves an old or missing stamp and the next visit downloads again.
            mTimestampCache.put("timestamp", (Md5Utils.md5(mZipUrl)));
            mTimestampCache.save();
            //开始页面跳转
            pageJump();
        }
    }

    private void pageJump() {

        Bundle bundle = new Bundle();
        bundle.putString("taskId", mTaskId);
        bundle.putString("appointId", mAppointId);
        // The saved answer beans go along as JSON in every branch.
        bundle.putString("data", JSON.toJSONString(mBeanList));
        // The H5 preview page is used only when the task is type 1 and the preview switch is 1;
        // every other case goes to fragment 20300.
        if (mTaskType == 1 && h5PreviewSwitch == 1) {//加载H5网页
            bundle.putString("previewUrl", previewUrl);
            bundle.putInt("taskType", mTaskType);
            bundle.putBoolean("needImmersive", true);

            PreViewItemInfo info = new PreViewItemInfo();
            info.previewUrl = previewUrl;
            info.taskId = mTaskId;
            info.taskType = mTaskType;
            info.appointId = mAppointId;
            // The preview carries the answer list's raw resString, or an empty string when no list
            // was loaded.
            info.beans = (mTaskList == null ? "" : mTaskList.resString);

            bundle.putString("preview_info", JSON.toJSONString(info));
            // The cast assumes the host is CourseExercisesActivity; a null activity skips the
            // jump.
            CourseExercisesActivity act = (CourseExercisesActivity) getActivity();
            if (act != null) {
                act.onJumpFragment(20700, bundle);
            }
        } else {
            CourseExercisesActivity act = (CourseExercisesActivity) getActivity();
            if (act != null) {
                act.onJumpFragment(20300, bundle);
            }
        }
    }

    /**
     * Returns true only when the folder and answers.json exist, answers.dic exists for type 1, and
     * the JSON is non-empty and parses. Every picture and audio path named by a topic's content or
     * its examples must also exist relative to the folder. Any exception while reading or parsing
     * counts as false.
     */
    private boolean checkIntegrity() {
        File file = mUnzipFile;

        if (!file.exists())
            return false;

        File answerFile = new File(file, "answers.json");
        if (!answerFile.exists()) {
            return false;
        }

        File dicFile = new File(file, "answers.dic");
        if (mTaskType == 1 && !dicFile.exists()) {
            return false;
        }

        String answerStr = null;
        try (BufferedSource source = Okio.buffer(Okio.source(answerFile))) {

            answerStr = source.readUtf8();
            if (!TextUtils.isEmpty(answerStr)) {
                final ArrayList<TaskTopicBean> topicList = JsonUtils.parseArray(answerStr, TaskTopicBean.class);
                if (topicList == null) {
                    return false;
                }

                for (final TaskTopicBean topic : topicList) {
                    // A null topic fails the whole check, while a topic with null content is
                    // skipped.
                    if (topic == null) {
                        return false;
                    }

                    final TaskTopicBean.ContentBean content = topic.content;
                    if (content == null) {
                        continue;
                    }

                    // 检查题目image/audio
                    if (!TextUtils.isEmpty(content.picture)) {
                        if (!(new File(file, content.picture).exists())) {
                            return false;
                        }
                    }

                    if (!TextUtils.isEmpty(content.audio)) {
                        if (!(new File(file, content.audio).exists())) {
                            return false;
                        }
                    }

                    final ArrayList<TaskTopicBean.EgsBean> egList = topic.content.egs;
                    int egCount = egList == null ? 0 : egList.size();
                    for (int j = 0; j < egCount; j++) {
                        final TaskTopicBean.EgsBean eg = egList.get(j);
                        // A null example entry throws here, and the catch below turns that into
                        // false.
                        if (!TextUtils.isEmpty(eg.audio)) {
                            if (!(new File(file, eg.audio).exists())) {
                                return false;
                            }
                        }
                        if (!TextUtils.isEmpty(eg.picture)) {
                            if (!(new File(file, eg.picture).exists())) {
                                return false;
                            }
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // An empty answers.json fails here, because the parsing block above was skipped.
        return !TextUtils.isEmpty(answerStr);
    }

    public void showOpeninSettingDialog() {
        String promptCode = "audio_permission_hint_msg";
        // On Android S and later the hint also mentions the Bluetooth permission.
        if (PermissionUtil.isAndroidS()) {
            promptCode = "audio_bluetooth_permission_hint_msg";
        }
        String msg = ResourceUtils.getString(promptCode);
        // The first button closes the page; the second starts the speech engine again if Bluetooth
        // permission is now granted, or else closes the page.
        PermissionUtil.showSystemPermissionDialog(new WeakReference<>(getActivity()), msg, false, new PermissionUtil.TwoButtonCallback() {
            @Override
            public void btn1Onclick() {
                getActivity().finish();
            }

            @Override
            public void btn2Onclick() {
                if (PermissionUtil.hasBluetoothPermissions()) {
                    initASR();
                } else {
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Results for request code 10092 start the speech engine when every permission is
            // granted and show the settings dialog otherwise.
            case 10092:
                if (PermissionUtil.isAllGranted(grantResults)) {
                    initASR();
                } else {
                    showOpeninSettingDialog();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
