/*
 * Downloads a file from a URL and copies it into a public media folder. Each stage is reported to
 * the page as `BridgeMessage` 10014 (type, progress, url) and to an optional `UploadCallback` on
 * the UI thread. `download` throttles taps and asks for storage permission when storage is not
 * scoped, then `downloadAndSave` checks the URL and continues on a lazily started worker thread.
 * That worker reuses a finished file already on disk, or else enqueues the URL with the shared
 * `DownloadManager`, whose events arrive in the inner `DownloadListener`. `onDestroy` removes the
 * listener and stops the worker.
 */
package com.gardenor.hybird.savefile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.baseui.mvp.BaseLifecycle;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.BitmapUtils;
import com.gardenor.basiclib.common.utils.PermissionUtils;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.downloader.DownloadConfig;
import com.gardenor.basiclib.downloader.DownloadManager;
import com.gardenor.basiclib.downloader.real.db.DownloadTask;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.basiclib.util.ClickThrottle;
import com.gardenor.basiclib.util.FilePaths;
import com.gardenor.basiclib.util.PermissionUtil;
import com.gardenor.basiclib.util.ResourceUtils;
import com.gardenor.hybird.R;

import app.callbacks.UploadCallback;
import app.classroom.AppState;
import app.classroom.DebugOpenConfig;
import app.permission.PermissionHelper;

import bridge.BridgeMessage;

import java.io.File;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class FileDownloader extends BaseLifecycle {
    /**
     * Keys of the JSON progress payload; `postProgress` writes the same literals.
     */
    public static final String KEY_TYPE = "type";
    public static final String KEY_PROGRESS = "progress";
    public static final String KEY_URL = "url";
    /**
     * Values of the `type` key: start, progress, success and failure.
     */
    public static final int TYPE_START = 1;
    public static final int TYPE_PROGRESS = 2;
    public static final int TYPE_SUCCESS = 3;
    public static final int TYPE_FAIL = 4;
    /**
     * Progress is reported as an integer percentage in this range.
     */
    public static final int PROGRESS_MIN = 0;
    public static final int PROGRESS_MAX = 100;
    /**
     * Created on the first `runOnWorker` call and reused afterwards; its looper is quit in
     * `stopWorker`.
     */
    private HandlerThread workerThread;   //IO 线程
    private Handler workerHandler;      //IO 线程
    /**
     * Created once in `startDownload`, added to the `DownloadManager` on each download, and
     * removed in `onDestroy`.
     */
    public DownloadListener listener;
    private ClickThrottle clickThrottle = new ClickThrottle();
    private FragmentActivity context;
    private UploadCallback callback;

    public FileDownloader(FragmentActivity context,@Nullable UploadCallback callback) {
        super(context);
        // With a null activity the field stays null, so `download` reports failure at once and
        // success or failure paths stop the worker.
        if (context == null) {
            return;
        }
        this.context = context;
        this.callback = callback;
    }

    private void deleteFile(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    private void postProgress(int type, int progress, String url) {
        try {
            JSONObject data = new JSONObject();
            data.put("type", type);
            data.put("progress", progress);
            data.put("url", url);
            // The JSON object itself, not a string, goes into the message, with no callback.
            EventBus.getDefault().post(new BridgeMessage(10014, data, null));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void startDownload(File file, String fileName, final String url) {
        DownloadConfig config = DownloadManager.getInstance().getConfig();
        // Any task the manager holds for this URL is removed before it is enqueued again.
        DownloadManager.getInstance().remove(url);

        File d = FilePaths.downloadDir();
        if (!d.exists()) {
            d.mkdirs();
        }
        // A stale or partial local copy is deleted before downloading afresh.
        deleteFile(file);
        DownloadConfig downloadConfig = config != null ? config : DownloadManager.getInstance().getDefaultConfig();
        // The save directory is written onto the manager's config object; `stopWorker` later sets
        // it to a path under the app files directory.
        downloadConfig.saveDir = d.toString();
        if (null == listener) {
            listener = new DownloadListener();
        }
        DownloadManager.getInstance().addListener(listener);
        boolean success = DownloadManager.getInstance().enqueue(url, fileName, "");
        // A rejected enqueue counts as a failure with no task, so the failure payload carries an
        // empty url.
        if (!success) {
            onDownloadFailed(null);
        }
    }

    private void runOnWorker(Runnable runnable) {
        // The thread is started only once per instance, and later runnables queue on its looper in
        // posting order.
        if (workerThread == null) {
            workerThread = new HandlerThread("js-thread");
            workerThread.start();
            workerHandler = new Handler(workerThread.getLooper());
        }
        workerHandler.post(runnable);
    }

    private void requestStoragePermission(final String url) {
        String permission = PermissionUtil.getWriteStoragePermission("android.permission.READ_MEDIA_IMAGES");
        PermissionUtil.showPermissionDialog(new WeakReference<>(context),
                ResourceUtils.getString(R.string.sdcard_permission_title),
                ResourceUtils.getString(R.string.sdcard_permission_file_desc), false,
                new PermissionUtil.TwoButtonCallback() {
                    private void onPermissionResult(String url, String[] permissions, boolean[] grantResults) {
                        // Only the first result is checked, since a single permission is
                        // requested.
                        if (grantResults[0]) {
                            downloadAndSave(url);
                        } else {
                            // A denial leads to the second dialog, whose second button reports
                            // failure.
                            FileDownloader.this.showPermissionDialog();
                        }
                    }

                    @Override
                    public void btn1Onclick() {
                        PermissionHelper.request(context, (permissions, result) -> {
                            onPermissionResult(url, permissions, result);
                        }, permission);
                    }

                    @Override
                    public void btn2Onclick() {
                        // Declining the explanation dialog counts as a failed download.
                        FileDownloader.this.showError(ResourceUtils.getString(R.string.download_file_fail));
                    }
                });
    }

    /**
     * Each failure path has already shown the error toast and told the callback, so callers only
     * act on the boolean.
     */
    private boolean copyFile(File sourceFile, File destFile) {
        if (sourceFile == null) {
            showError(ResourceUtils.getString(R.string.download_file_fail));
            return false;
        }

        if (destFile == null) {
            showError(ResourceUtils.getString(R.string.download_file_fail));
            return false;
        }

        if (!BitmapUtils.copyFile(sourceFile, destFile)) {
            showError(ResourceUtils.getString(R.string.download_file_fail));
            return false;
        }

        return true;
    }

    private void downloadAndSave(final String url) {
        try {
            if (TextUtils.isEmpty(url)) {
                showError(ResourceUtils.getString(R.string.download_file_fail));
                return;
            }

            Uri uri = Uri.parse(url);
            if (uri == null) {
                showError(ResourceUtils.getString(R.string.download_file_fail));
                return;
            }

            // A URL without a path is rejected before any work is queued on the worker.
            String path = uri.getPath();
            if (TextUtils.isEmpty(path)) {
                showError(ResourceUtils.getString(R.string.download_file_fail));
                return;
            }

            runOnWorker(new Runnable() {
                @Override
                public void run() {
                    String fileName = com.gardenor.basiclib.core.download.DownloadListener.getNameFromUrl(url);
                    if (TextUtils.isEmpty(fileName)) {
                        showError(ResourceUtils.getString(R.string.download_file_fail));
                        return;
                    }
                    DownloadTask task = DownloadManager.getInstance().findTask(url);
                    File file = FilePaths.downloadFile(fileName);
                    // The file on disk is reused only when debug mode is off, the manager's task
                    // for the URL has status 1, and the file exists with more than 10 bytes. Any
                    // failed check re-downloads; for example, a 5-byte leftover forces a new
                    // download.
                    if (DebugOpenConfig.isDebugOpen
                            || task == null
                            || task.status != 1
                            || file == null
                            || !file.exists()
                            || file.length() <= 10) {
                        // 不存在则下载
                        startDownload(file, fileName, url);
                    } else {
                        // 存在则直接把文件复制到相册
                        onDownloadStart(null);
                        // The start event above carries an empty url because no task is passed;
                        // the copy goes into a public folder under a timestamped name.
                        File targetFile = createTargetFile(file.getName());
                        // If the copy fails, the error toast has already been shown and a fresh
                        // download follows.
                        if (copyFile(file, targetFile)) {
                            onDownloadSuccess(url, targetFile);
                        } else {
                            // 复制不成功时，则执行文件下载
                            startDownload(file, fileName, url);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions here are only printed; neither the page nor the callback hears of them.
            e.printStackTrace();
        }
    }

    private void releaseWhenNoActivity() {
        // The context is only set in the constructor, so the worker is stopped here only when the
        // constructor received null.
        if (context != null) {
            return;
        }
        stopWorker();
    }

    private File createTargetFile(String fileName) {
        // DCIM, then Movies, then Pictures are tried, taking the first that exists. If none exists
        // but Pictures is non-null, Pictures is still used and `mkdirs` creates it.
        File d = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        if (d == null || !d.exists()) {
            d = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        }
        if (d == null || !d.exists()) {
            d = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        }
        if (d == null) {
            return null;
        }
        // The uptime prefix keeps repeated saves of the same name apart, e.g. `123456_video.mp4`
        // and `130000_video.mp4`.
        File file = new File(d, SystemClock.uptimeMillis() + "_" + fileName);
        d.mkdirs();
        return file;
    }

    private String getUrl(DownloadTask task) {
        return task != null ? task.url : "";
    }

    private void onDownloadFailed(DownloadTask task) {
        if (task != null && !TextUtils.isEmpty(task.filePath)) {
            // `task.filePath` is resolved through `FilePaths.downloadFile`, the same resolver
            // `downloadAndSave` uses for file names.
            File file = FilePaths.downloadFile(task.filePath);
            if (file.exists()) {
                file.delete();
            }
        }
        showError(ResourceUtils.getString(R.string.download_file_fail));
        postProgress(TYPE_FAIL, PROGRESS_MIN, getUrl(task));
        releaseWhenNoActivity();
    }

    private void onDownloadSuccess(final String url, final File file) {
        postProgress(TYPE_SUCCESS, PROGRESS_MAX, url);
        // `createTargetFile` can return null, but `copyFile` rejects a null target before this
        // point is reached.
        Uri uri = Uri.fromFile(file);
        if (context != null) {
            // The media-scanner broadcast makes the copied file visible to gallery apps.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        }
        showSuccessToast();
        releaseWhenNoActivity();
    }

    private void onDownloadStart(DownloadTask task) {
        postProgress(TYPE_START, PROGRESS_MIN, getUrl(task));
    }

    private void showError(final String message) {
        // The toast always shows; the callback runs on the UI thread only while the activity is
        // not finishing, with error code 0.
        PromptManager.showToast(message);
        if (context != null && !context.isFinishing()) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onError(0, message);
                    }
                }
            });
        }
    }

    private void showSuccessToast() {
        PromptManager.showToast(R.string.download_file_success);
        if (context != null && !context.isFinishing()) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        // Success is reported through `onFileUploaded` with an empty string and
                        // null.
                        callback.onFileUploaded("", null);
                    }
                }
            });
        }
    }

    private void notifyEmpty() {
        if (context != null && !context.isFinishing()) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onTextReceived("");
                    }
                }
            });
        }
    }

    private void stopWorker() {
        try {
            if (workerHandler != null) {
                // Pending runnables are dropped before the looper quits, so queued
                // `downloadAndSave` work never runs.
                workerHandler.removeCallbacksAndMessages(null);
                workerHandler.getLooper().quit();
            }
            // A null config or app context throws here and ends in the catch.
            DownloadManager.getInstance().getConfig().saveDir =
                    AppInfoUtils.getAppContext().getFilesDir().getAbsolutePath() + File.separator + AppState.TIMESTAMP_KEY;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void download(final String url) {
        if (context == null) {
            showError(ResourceUtils.getString(R.string.download_file_fail));
            return;
        }
        // Taps blocked by the throttle return without any message.
        if (clickThrottle.isBlocked()) {
            return;
        }
        // With scoped storage no runtime permission is requested; otherwise an explanation dialog
        // comes first.
        if (PermissionUtils.isScopedStorage()) {
            downloadAndSave(url);
        } else {
            requestStoragePermission(url);
        }
    }

    public void showPermissionDialog() {
        if (context == null) {
            return;
        }
        String text = ResourceUtils.getString(R.string.sdcard_permission_hint_msg);
        PermissionUtil.showSystemPermissionDialog(new WeakReference<>(context), text, false,
                new PermissionUtil.TwoButtonCallback() {
                    @Override
                    public void btn1Onclick() {
                    }

                    @Override
                    public void btn2Onclick() {
                        showError(ResourceUtils.getString(R.string.download_file_fail));
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Removing the listener stops further download events from reaching this instance once its
        // owner is destroyed.
        DownloadManager.getInstance().removeListener(listener);
        stopWorker();
    }


    /**
     * An inner class, so its events can call the outer instance's failure, start and success
     * handlers.
     */
    public class DownloadListener extends DownloadTask.DownloadCallback {
        /**
         * 下载错误
         *
         * @param model
         */
        @Override
        public void onError(DownloadTask model) {
            LogUtils.info("RealDownloader onError" + JsonUtils.toJsonString(model));
            onDownloadFailed(model);
        }

        @Override
        public void onStart(DownloadTask model) {
            LogUtils.info("PushBottomView RealDownloader onStart");
            onDownloadStart(model);
        }

        @Override
        public void onProgress(DownloadTask model) {
            // A null model is treated as a failed download.
            if (model == null) {
                onDownloadFailed(model);
                return;
            }

            float finished = model.downloadedSize;
            float total = model.totalSize;
            // Example: 3,000,000 of 12,000,000 bytes gives 25.0, sent as 25; a total of 0 sends 0.
            float percent = total > 0 ? finished / total * 100 : PROGRESS_MIN;
            postProgress(TYPE_PROGRESS, (int) percent, model.url);
        }

        @Override
        public void onFinish(DownloadTask model, File file) {
            LogUtils.info("RealDownloader onFinish" +JsonUtils.toJsonString(model));
            // A finished download is copied to the public folder just like the reused file.
            if (file == null) {
                onDownloadFailed(model);
                return;
            }

            File targetFile = createTargetFile(file.getName());
            boolean copyFileSuccess = copyFile(file, targetFile);
            if (!copyFileSuccess) {
                // Deleting the download means the next attempt cannot reuse the file and downloads
                // it again.
                deleteFile(file);   // 复制失败，直接删除掉
                onDownloadFailed(model);
                return;
            }

            onDownloadSuccess(getUrl(model), targetFile);
        }

    }
}
