/*
 * Downloads and unpacks the resource zip for one homework task, then hands off to the task manager
 * screen. Start-up reads the task id, zip URL and type from the arguments, fetches the task's
 * answer list, and then checks a per-user stamp stored in the task's cache folder. If the stamp
 * equals the MD5 of the zip URL and the unpacked files pass a completeness check, the download is
 * skipped. Otherwise the zip is downloaded and unzipped into that folder, the stamp is rewritten,
 * and the task screen opens. A failed download or check shows a dialog where the user can retry or
 * leave.
 */
package com.telnevia.kid.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnevia.kid.bean.task.TaskAnswerBean;
import com.telnevia.kid.core.FragmentCallback;
import com.telnevia.kid.core.TitleFrag;
import com.telnevia.kid.net.HttpCallback;
import com.telnevia.kid.net.HttpRequest;
import com.telnevia.kid.net.HttpResponse;
import com.gardenor.common.config.AppConfig;
import com.gardenor.basiclib.common.utils.Md5Utils;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.basiclib.util.FilePaths;
import com.gardenor.coursedetail.ui.exercises.TaskManageFragment;
import com.gardenor.coursedetail.util.ConfigStore;
import com.gardenor.coursedetail.util.ZipUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.task.TaskTopicBean;
import com.gardenor.basiclib.common.utils.ApiConfig;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.velmevan.asr.Util;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import z.frame.BaseFragment;
import z.frame.Frame.ViewUtils;

public class DownTaskResFrag extends TitleFrag implements FragmentCallback, HttpRequest.ResponseListener,
        HttpRequest.ProgressListener, HttpCallback {

    private GifImageView loadingGifView;
    private GifDrawable loadingDrawable;
    private TextView progressText;

    /**
     * Task folder the zip is unpacked into and where the stamp store lives; it is set only when
     * both required arguments are present.
     */
    private File cacheDir;

    /**
     * Stays null if the answer-list request fails, in which case openTaskManage serialises null as
     * the "data" argument.
     */
    private ArrayList<TaskAnswerBean> taskTopics;

    private String taskId = "";
    /**
     * Starts at -1, but initArguments replaces it with 0 whenever there are arguments and the
     * "taskType" key is missing.
     */
    private int taskType = -1;
    private String zipUrl = "";

    public static final int ACTION_CANCEL_DIALOG = 20500;
    public static final int ACTION_STAY_DIALOG = 20501;
    public static final int ACTION_DOWNLOAD_ZIP = 20502;
    public static final int ACTION_FETCH_BEANS = 20503;

    private ConfigStore dataCache;
    public static final String CACHE_NAME_PREFIX = "timestampCache";

    private File zipFile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view and its setup are built only once and reused when the fragment's view is
        // recreated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_task_down, null);
            initViews();
            initArguments();
        }
        return rootView;
    }

    private void initViews() {
        loadingGifView = (GifImageView) findView(R.id.gif_view_loading);
        progressText = (TextView) findView(R.id.tv_progress);
    }

    private void initArguments() {
        Bundle b = getArguments();
        if (b != null) {
            taskId = b.getString("taskId", "");
            zipUrl = b.getString("zipUrl", "");
            taskType = b.getInt("taskType", 0);
        }
        // Without an id or URL there is no cache folder or request, so the screen only shows the
        // toast and stays on the loading view.
        if (TextUtils.isEmpty(taskId) || TextUtils.isEmpty(zipUrl)) {
            showToast("数据加载失败，请重试");
            return;
        }
        try {
            loadingDrawable = new GifDrawable(getResources(), R.drawable.gif_down_task);
            loadingDrawable.setLoopCount(0);
            loadingGifView.setImageDrawable(loadingDrawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Type 1 gets folder "0_<id>" and every other type gets "1_<id>", so the two kinds of task
        // never share unpacked files.
        if (taskType == 1) {
            cacheDir = FilePaths.taskSubDir("0_" + taskId);
        } else {
            cacheDir = FilePaths.taskSubDir("1_" + taskId);
        }
        requestTaskBeans();
    }

    private void requestTaskBeans() {
        showLoading(true);
        HttpRequest request = new HttpRequest().setListener(this);
        request.setUrl(ApiConfig.baseUrl + "/CourseRelationsHomework/getBeans");
        request.setId(ACTION_FETCH_BEANS);
        request.addParam("homeworkId", taskId);
        request.addParam("userId", AppConfig.userId);
        request.send(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.tv_leave:
                closeFragment(true);
                break;
            case R.id.tv_stay:
                hideDialog(ACTION_STAY_DIALOG);
                downloadZip();
                break;

            default:
                super.onClick(v);
                break;
        }
    }

    // Reuses the unpacked resources when they belong to the same zip and are complete.
    private void checkCachedResources() {
        // The store name includes the user id, so each user on the device has a separate stamp for
        // the same task folder.
        dataCache = new ConfigStore(cacheDir.getAbsolutePath(), CACHE_NAME_PREFIX + AppConfig.userId, true);
        dataCache.reload();
        String timestamp = dataCache.getString("timestamp", "");
        // The stamp is the MD5 of the zip URL; a new URL for the same task makes it differ and
        // forces a fresh download.
        if (!TextUtils.equals(Md5Utils.md5(zipUrl), timestamp)) {
            downloadZip();
        } else {
            if (isCacheValid()) {
                openTaskManage();
            } else {
                downloadZip();
            }
        }
    }

    private void downloadZip() {
        ViewUtils.setVisibility(rootView, R.id.rl_down_pb, View.VISIBLE);
        // The zip is named after the task id; it is removed once unpacking finishes or fails.
        zipFile = FilePaths.downloadFile(taskId + ".zip");
        HttpRequest request = new HttpRequest();
        request.setId(ACTION_DOWNLOAD_ZIP);
        request.setDownloadUrl(zipUrl);
        request.setListener(this);
        request.download(this, zipFile);
    }

    @Override
    public boolean onResponse(String s, HttpResponse hr) {
        switch (hr.id) {
            case ACTION_DOWNLOAD_ZIP: {
                try {
                    // An unzip failure is only logged; verifyAndProceed then decides from the
                    // files on disk whether to retry.
                    ZipUtils.unzip(zipFile.getAbsolutePath(), cacheDir.getAbsolutePath());
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        zipFile.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                verifyAndProceed();
                break;
            }
            case ACTION_FETCH_BEANS: {
                hideLoading();
                taskTopics = hr.parseList(TaskAnswerBean.class, "data", "list");
                checkCachedResources();
                break;
            }
        }
        return false;
    }

    @Override
    public void onError(int my, int action, String message, Throwable e) {
        hideLoading();
        // The first argument is matched against request ids. A failed answer-list fetch still goes
        // on to the cache check, so a complete cache can open the task without that list.
        if (my == ACTION_FETCH_BEANS) {
            checkCachedResources();
        } else if (my == ACTION_DOWNLOAD_ZIP) {
            showRetryDialog();
        }
    }

    @Override
    public void onProgress(int action, long downloadSize, long totalSize) {
        // Whole-percent progress from bytes, e.g. 512 of 2048 bytes gives 51200 / 2048 = 25, shown
        // as "25%".
        progressText.setText(downloadSize * 100 / totalSize + "%");
    }

    private void verifyAndProceed() {
        if (!isCacheValid()) {
            showRetryDialog();
            return;
        }
        // dataCache was created in checkCachedResources, which always runs before the first
        // download. Writing the stamp only after a passing check means a partial unpack is never
        // treated as cached.
        dataCache.reload();
        dataCache.put("timestamp", Md5Utils.md5(zipUrl));
        dataCache.save();
        openTaskManage();
    }

    private void openTaskManage() {
        // This screen is closed before the task manager fragment is pushed, so going back does not
        // land on the download page.
        closeFragment(false);
        new BaseFragment.Builder(this, new TaskManageFragment())
                .put("taskId", taskId)
                .put("taskType", taskType)
                .put("data", JsonUtils.toJson(taskTopics))
                .commit();
    }

    private void showRetryDialog() {
        if (rootView != null) {
            View dialogContent = View.inflate(rootView.getContext(), R.layout.dialog_exit_task, null);
            ViewUtils.setText(dialogContent, R.id.tv_title, "网络连接失败，点击页面重试。");
            ViewUtils.setText(dialogContent, R.id.tv_leave, "退出");
            ViewUtils.setText(dialogContent, R.id.tv_stay, "点击重试");
            // The dialog's "stay" button starts a new download through onClick, and its "leave"
            // button closes the fragment.
            showDialog(DownTaskResFrag.ACTION_STAY_DIALOG, dialogContent, false, R.style.NormalDialog);
        }
    }

    // Checks that answers.json (and answers.dic for task type 1) and every picture and audio file it names exist.
    private boolean isCacheValid() {
        // Stays false unless answers.json is read and is non-empty; a readable but empty file
        // counts as incomplete.
        boolean valid = false;
        File file = cacheDir;
        if (file.exists()) {
            File answerFile = new File(file, "answers.json");
            if (answerFile.exists()) {
                File dictFile = new File(file, "answers.dic");
                // answers.dic is required only for type 1 tasks.
                if (taskType != 1 || dictFile.exists()) {
                    String answerContent = Util.readText(answerFile.getAbsolutePath(), (int) answerFile.length());

                    ArrayList<TaskTopicBean> beans;
                    try {
                        if (!TextUtils.isEmpty(answerContent)) {
                            beans = JsonUtils.parseArray(answerContent, TaskTopicBean.class);
                            if (beans == null) {
                                return false;
                            }

                            for (TaskTopicBean topicBean : beans) {
                                // A null entry in the parsed list, or any exception while parsing
                                // or walking it, such as a null example entry, makes the cache
                                // count as incomplete.
                                if (topicBean == null) {
                                    return false;
                                }
                                TaskTopicBean.ContentBean content = topicBean.content;
                                if (content != null) {
                                    if (!TextUtils.isEmpty(content.picture)
                                            && !new File(file, content.picture).exists()) {
                                        return false;
                                    }

                                    // Paths in the answer data are taken relative to the task
                                    // folder; an empty path is treated as no file needed.
                                    if (!TextUtils.isEmpty(content.audio) && !new File(file, content.audio).exists()) {
                                        return false;
                                    }

                                    ArrayList<TaskTopicBean.EgsBean> egses = topicBean.content.egs;
                                    int size = egses == null ? 0 : egses.size();
                                    for (int i = 0; i < size; i++) {
                                        TaskTopicBean.EgsBean egsesBean = egses.get(i);
                                        if ((!TextUtils.isEmpty(egsesBean.audio) && !new File(file, egsesBean.audio)
                                                .exists())
                                                || (!TextUtils.isEmpty(egsesBean.picture) && !new File(file,
                                                egsesBean.picture).exists())) {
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
                    if (!TextUtils.isEmpty(answerContent)) {
                        valid = true;
                    }
                }
            }
        }

        return valid;
    }

    @Override
    public void onDestroy() {
        // The GIF's native buffer is freed here; it stays null if decoding failed in
        // initArguments.
        if (loadingDrawable != null) {
            loadingDrawable.recycle();
            loadingDrawable = null;
        }
        super.onDestroy();
    }
}
