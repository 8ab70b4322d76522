/*
 * Downloads an APK on a worker thread into the app's private files directory, shows progress in a
 * notification and announces the finished file on EventBus. The constructor builds the
 * notification builder and a Handler. run() streams the bytes and sends that Handler message 10002
 * for progress and 10001 for completion. The Handler updates notification 102, or cancels it and
 * posts ApkDownloadedEvent. The Handler is created without an explicit Looper, so the constructor
 * needs a thread that has one. The shared AtomicBoolean is set to false at the end of run.
 */
package com.gardenor.main.tasks;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.main.app.AppInitializer;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

import res.R;

public class ApkDownloadRunnable implements Runnable {

    private String apkUrl;
    /**
     * Flag shared with the caller; run sets it to false after a completed download or a caught
     * IOException.
     */
    private AtomicBoolean downloading;
    private NotificationCompat.Builder notificationBuilder;
    /**
     * Receives the progress and completion messages from run, so notification updates and the
     * event happen on the Looper thread that built it.
     */
    private Handler handler;

    /**
     * Carries the downloaded APK file to EventBus subscribers once the download completes.
     */
    public static class ApkDownloadedEvent {
        public File apk;

        ApkDownloadedEvent(File apk) {
            this.apk = apk;
        }
    }

    // 下载App最新版本，通过Notification显示下载进度
    public ApkDownloadRunnable(String url, Context context, AtomicBoolean atomicBoolean) {
        if (context == null) {
            return;
        }

        apkUrl = url;
        downloading = atomicBoolean;

        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = createNotificationBuilder(context, notificationManager);
        // The Handler takes the current thread's Looper, so messages from run are handled on this
        // thread rather than on the download thread.
        handler = new UpdateHandler(notificationBuilder, notificationManager);
    }

    private static NotificationCompat.Builder createNotificationBuilder(Context appContext, NotificationManager notificationManager) {
        if (appContext == null || notificationManager == null) {
            return null;
        }

        // From Android 8.0 a notification must use a channel, so the low-importance update channel
        // is registered before the builder refers to its id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 兼容8.0+
            NotificationChannel channel = new NotificationChannel("talk51-appupdate",
                    "应用升级",
                    NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, "talk51-appupdate");
        // setDefaults(0) turns off default sound, vibration and lights, and autoCancel false keeps
        // the notification when it is tapped.
        builder.setWhen(System.currentTimeMillis())
                .setDefaults(0)
                .setAutoCancel(false)
                .setSmallIcon(R.drawable.icon);
        return builder;
    }

    /**
     * Static nested class, so it holds only the builder and manager and no reference to the
     * runnable.
     */
    private static class UpdateHandler extends Handler {
        private NotificationCompat.Builder builder;
        private NotificationManager notificationManager;

        public UpdateHandler(NotificationCompat.Builder notificationBuilder, NotificationManager manager) {
            builder = notificationBuilder;
            notificationManager = manager;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Completion: removes progress notification 102 and posts the event with the File
                // carried in msg.obj.
                case 10001:
                    notificationManager.cancel(102);
                    ApkDownloadedEvent event = new ApkDownloadedEvent((File) msg.obj);
                    EventBus.getDefault().post(event);
                    break;
                // Progress: arg1 is a percentage against a maximum of 100, redrawn into
                // notification 102 as a determinate bar.
                case 10002:
                    builder.setProgress(100, msg.arg1, false);
                    notificationManager.notify(102, builder.build());
                    break;
                default:
                    break;
            }
        }
    }

    // 下载APK
    @RequiresApi(api = Build.VERSION_CODES.FROYO)
    @Override
    public void run() {
        HttpURLConnection urlConnection = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            urlConnection = (HttpURLConnection) new URL(apkUrl).openConnection();
            // Requests an uncompressed body so that the content length matches the bytes actually
            // read, which the percentage calculation depends on.
            urlConnection.setRequestProperty("Accept-Encoding", "identity");
            urlConnection.connect();
            int contentLen = urlConnection.getContentLength();
            is = urlConnection.getInputStream();
            // Writes to the app-private files directory and creates it with mkdir if it does not
            // exist.
            File rootFile = AppInitializer.getApplication().getFilesDir();
            if (rootFile == null) {
                LogUtil.e("DownloadApkRunnable", "storage error");
                return;
            }
            if (!rootFile.exists()) {
                if (!rootFile.mkdir()) {
                    LogUtil.e("DownloadApkRunnable", "storage error");
                    return;
                }
            }
            String title = AppInfoUtils.getAppContext().getString(R.string.download_apk_notification_title);
            notificationBuilder.setContentTitle(title);

            // The timestamp in the name keeps each download from overwriting an earlier file.
            String fileName = "demoapp-" + System.currentTimeMillis() + ".apk";

            File file = new File(rootFile, fileName);
            fos = new FileOutputStream(file);
            int downloaded = 0;
            int progress = 0;
            byte[] buf = new byte[8096];
            int numRead;
            while ((numRead = is.read(buf)) >= 0) {
                fos.write(buf, 0, numRead);
                downloaded += numRead;
                // Percentage of total bytes read so far, e.g. 4,000,000 of 8,000,000 gives (0.5 ×
                // 100) = 50.
                progress = (int) ((downloaded / (float) contentLen) * 100);
                // Throttles updates: a new progress message is queued only when none is pending,
                // so intermediate values are dropped rather than flooding the Handler.
                if (!handler.hasMessages(10002)) {
                    Message progressMsg = Message.obtain();
                    progressMsg.what = 10002;
                    progressMsg.arg1 = progress;
                    handler.sendMessage(progressMsg);
                }
            }

            // Drops any pending progress message so it cannot redraw notification 102 after the
            // completion message has cancelled it.
            handler.removeMessages(10002);
            Message msg = Message.obtain();
            msg.what = 10001;
            msg.obj = file;
            handler.sendMessage(msg);
            fos.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Also covers exceptions and the early returns. On the success path the streams were
            // already closed above, and closing them again here does nothing further.
            closeQuietly(fos);
            closeQuietly(is);
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        downloading.set(false);
    }

    /**
     * Ignores null and prints, rather than rethrows, any failure to close.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
