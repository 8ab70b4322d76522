/*
 * Downloads one URL at a time per instance into a local file through a shared OkHttp client, and
 * reports progress, success or failure to a DownloadListener. download() clears the target path,
 * enqueues the request and records a DownloadInfo, and the enqueued callback streams the body to
 * disk for as long as its call is still the current one. cancel() and any error end the job
 * through cancelDownload, which cancels the call, removes the partial file and reports failure.
 * The fields call, isDownloading and downloadInfo are shared between the caller and OkHttp's
 * callback thread, and callbacks compare their own Call with the field to ignore stale jobs.
 */
package ai.selnetix.kid.utils;

import android.util.Log;

import com.gardenor.basiclib.common.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载工具类
 *
 * 调用示例：
 *     DownloadUtil downloadUtil = new DownloadUtil();
 *     downloadUtil.download(url, destFileDir, destFileName, new DownloadUtil.DownloadListener() {
 *         @Override
 *         public void onDownloading(String url, int progress) {}
 *         @Override
 *         public void onDownloadSuccess(String url, File file) {}
 *         @Override
 *         public void onDownloadFailed(String url, Exception e) {}
 *     });
 */
public class DownloadUtil {
    private static final String TAG = "DownloadUtil";
    /**
     * Static, so every instance shares one client together with its connection pool and dispatcher
     * threads.
     */
    private static OkHttpClient okHttpClient = new OkHttpClient();
    private static DownloadUtil instance = null;
    private DownloadInfo downloadInfo = null;
    /**
     * Holds the request in flight and is set to null when the job ends, so a callback holding an
     * older Call knows it is stale.
     */
    private volatile Call call = null;
    /**
     * Keeps a second download() from starting while one runs. It is volatile because the read loop
     * in onResponse checks it without holding the lock.
     */
    private volatile boolean isDownloading = false;

    private static class DownloadInfo {
        String url;
        String destFileDir;
        String destFileName;
        DownloadListener listener;

        /**
         * Passes the target path to FileUtils.deleteDirectory to remove the partly written file,
         * then reports the given exception to the listener if there is one.
         */
        void cancel(Exception e) {
            FileUtils.deleteDirectory(destFileDir + "/" + destFileName);
            if (listener != null) {
                listener.onDownloadFailed(url, e);
            }
        }
    }

    public DownloadUtil() {
        downloadInfo = null;
        isDownloading = false;
    }

    /**
     * 取消已有的下载任务
     */
    public synchronized void cancel() {
        cancelDownload(new RuntimeException("Download cancelled"));
    }
    /**
     * Callers hold the instance lock. The OkHttp call is cancelled first so that no later callback
     * treats itself as current, and then failure is reported once through downloadInfo. Each step
     * logs its own exception instead of throwing, so the other step still runs. Nulling both
     * fields makes the job inert to later callbacks.
     */
    private void cancelDownload(Exception e) {
        Log.i(TAG, "cancelDownload: downloadInfo = " + downloadInfo);
        this.isDownloading = false;
        if (call != null) {
            try {
                call.cancel();
            } catch (Exception ex) {
                LogUtil.logException(TAG, ex);
            }
            call = null;
        }
        if (downloadInfo != null) {
            try {
                downloadInfo.cancel(e);
            } catch (Exception ex) {
                LogUtil.logException(TAG, ex);
            }
            downloadInfo = null;
        }
    }

    /**
     * @param url 下载地址
     * @param destFileDir 本地文件存储的文件夹
     * @param destFileName 本地文件名
     */
    public synchronized void download(final String url, final String destFileDir, final String destFileName, final DownloadListener listener) {
        // Each instance runs one job at a time. A second call while busy is logged and dropped,
        // and its listener is never called.
        if (isDownloading) {
            Log.e(TAG, "download: isDownloading");
            return;
        }
        isDownloading = true;

        // 删除文件
        FileUtils.deleteDirectory(destFileDir + "/" + destFileName);
        final Request request = new Request.Builder().url(url).build();
        call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                synchronized (DownloadUtil.this) {
                    // A callback from a call that was cancelled or replaced must not touch the
                    // state of the newer job.
                    if (call != DownloadUtil.this.call) {
                        return;
                    }
                    DownloadUtil.this.call = null;
                    isDownloading = false;
                    try {
                        if (downloadInfo != null && downloadInfo.listener != null) {
                            downloadInfo.listener.onDownloadFailed(downloadInfo.url, e);
                        }
                    } catch (Exception ex) {
                        LogUtil.logException(TAG, ex);
                    }
                    downloadInfo = null;
                }
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream downloadStream = null;
                FileOutputStream saveStream = null;
                byte[] bytes = new byte[2048];
                int len;
                File dir = new File(destFileDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, destFileName);
                try {
                    // A non-success status closes the body and throws into the catch below, so it
                    // is reported like any other error through cancelDownload.
                    if (!response.isSuccessful()) {
                        response.body().close();
                        throw new IOException("Unexpected response code " + response.code());
                    }
                    downloadStream = response.body().byteStream();
                    long fileLength = response.body().contentLength();
                    saveStream = new FileOutputStream(file);

                    long sum = 0;
                    // Reading stops early once cancel() clears the flag or the field no longer
                    // holds this call. The success check after the loop then fails, so a cut-off
                    // file is not reported as complete.
                    while (isDownloading && call == DownloadUtil.this.call) {
                        len = downloadStream.read(bytes);
                        if (len == -1) {
                            break;
                        }
                        saveStream.write(bytes, 0, len);
                        sum += len;
                        if (fileLength > 0) {
                            // Computed in float and truncated: 1024 of 4096 bytes gives 0.25 * 100
                            // = 25. When the length is unknown OkHttp reports -1, so no progress
                            // is sent.
                            int progress = (int)(sum * 1.0f / fileLength * 100);
                            listener.onDownloading(url, progress);
                        }
                    }
                    saveStream.flush();
                    synchronized (DownloadUtil.this) {
                        // Success is reported only if the job was neither cancelled nor replaced.
                        // Clearing downloadInfo first means a later cancelDownload will not delete
                        // the finished file.
                        if (isDownloading && call == DownloadUtil.this.call) {
                            downloadInfo = null;
                            listener.onDownloadSuccess(url, file);
                        }
                    }
                } catch (Exception e) {
                    LogUtil.logException(TAG, e);
                    synchronized (DownloadUtil.this) {
                        // Only the current job is torn down, which deletes the partial file and
                        // calls onDownloadFailed.
                        if (call == DownloadUtil.this.call) {
                            cancelDownload(e);
                        }
                    }
                } finally {
                    if (downloadStream != null) {
                        try { downloadStream.close(); } catch (IOException ioException) { }
                    }
                    if (saveStream != null) {
                        try { saveStream.close(); } catch (IOException ioException) { }
                    }
                    // Cleared on exit from onResponse while this call is still the current one,
                    // so a new download can be started afterwards.
                    synchronized (DownloadUtil.this) {
                        if (call == DownloadUtil.this.call) {
                            isDownloading = false;
                            DownloadUtil.this.call = null;
                            downloadInfo = null;
                        }
                    }
                }
            }
        });

        // This is set after enqueue but while the lock is still held, so callbacks that
        // synchronize on the instance see it.
        downloadInfo = new DownloadInfo();
        downloadInfo.url = url;
        downloadInfo.destFileDir = destFileDir;
        downloadInfo.destFileName = destFileName;
        downloadInfo.listener = listener;
    }

    /**
     * Reads the volatile flag without the lock. It turns false on cancel, on failure, or when
     * onResponse finishes for the current call.
     */
    public boolean isDownloading(){
        return isDownloading;
    }
    public interface DownloadListener {
        void onDownloading(String url, int progress);
        void onDownloadSuccess(String url, File file);
        void onDownloadFailed(String url, Exception e);
    }
}
