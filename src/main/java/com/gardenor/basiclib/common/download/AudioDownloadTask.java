/*
 * Audio download task that acts as its own download listener. startDownload names the task from
 * its URL and registers it with the DownloadManager as both task and listener, and each callback
 * then forwards to the listener in listenerRef if it can still be obtained. Failed or cancelled
 * downloads delete targetFile before forwarding. Static helpers map a URL to a file in a cache
 * subfolder, and clearExpiredAudio empties the "audio" folder at most once every seven days.
 */
package com.gardenor.basiclib.common.download;

import android.text.TextUtils;

import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.DateUtils;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.PrefsHelper;
import com.gardenor.basiclib.downloader.DownloadManager;
import com.gardenor.basiclib.downloader.real.db.DownloadTask;

import java.io.File;
import java.util.Date;

public class AudioDownloadTask extends DownloadTask implements DownloadListener {

    public AudioDownloadTask() {
        this.taskType = 1;
        this.mimeType = "audio/mpeg";
    }


    // region 获取音频文件
    public static File getDefaultAudioFile(String downUrl) {
        downUrl = downUrl.trim();
        downUrl = downUrl.replace(" ", "%20");
        String fileName = downUrl.substring(downUrl.lastIndexOf("/") + 1,
                downUrl.length());
        int pos = fileName.lastIndexOf(".");
        if (pos == -1) {
            LogUtil.e(TAG, "can not get task name for:" + downUrl);
            return null;
        }

        fileName = fileName.substring(0, pos);

        String path = AppInfoUtils.getAppContext().getCacheDir()
                .getAbsolutePath() + File.separator + "audio";

        File audioFolder = new File(path);
        // A plain file with the folder's name is deleted so mkdirs can create the directory in its
        // place.
        if (audioFolder.isFile()) {
            audioFolder.delete();
        }
        // mkdirs also returns false when the folder already exists, so only a result that is not a
        // directory counts as failure.
        if (!audioFolder.mkdirs()) {
            if (!audioFolder.isDirectory()) {
                LogUtil.e(TAG, "can not create audio folder");
                return null;
            }
        }
        return new File(audioFolder, fileName + ".mp3");
    }

    /**
     * CourseReview and LessonHistory use their own cache subfolders, which clearExpiredAudio does
     * not touch.
     */
    public static File getCourseReviewFile(String downUrl) {
        return getAudioFileInFolder(downUrl, "CourseReview");
    }

    public static File getLessonHistoryFile(String downUrl) {
        return getAudioFileInFolder(downUrl, "LessonHistory");
    }

    public static File getAudioFileInFolder(String downUrl, String folderName) {
        return createAudioFile(downUrl, folderName, ".mp3");
    }

    /**
     * Same steps as getDefaultAudioFile, but the caller picks the folder and the suffix. Calling
     * it with "audio" and ".mp3" gives the same file.
     */
    public static File createAudioFile(String downUrl, String folderName, String suffix) {
        downUrl = downUrl.trim();
        downUrl = downUrl.replace(" ", "%20");
        String fileName = downUrl.substring(downUrl.lastIndexOf("/") + 1,
                downUrl.length());
        int pos = fileName.lastIndexOf(".");
        if (pos == -1) {
            LogUtil.e(TAG, "can not get task name for:" + downUrl);
            return null;
        }

        fileName = fileName.substring(0, pos);

        String path = AppInfoUtils.getAppContext().getCacheDir()
                .getAbsolutePath() + File.separator + folderName;

        File audioFolder = new File(path);
        if (audioFolder.isFile()) {
            audioFolder.delete();
        }
        if (!audioFolder.mkdirs()) {
            if (!audioFolder.isDirectory()) {
                LogUtil.e(TAG, "can not create audio folder");
                return null;
            }
        }
        // 文件以传入的 suffix 结尾
        return new File(audioFolder, fileName + suffix);
    }
    // endregion

    // region 清除过期音频
    public static void clearExpiredAudio() {
        // On the first call this only records the current time and returns without deleting
        // anything.
        String lastDateStr = PrefsHelper.getString("Audio", "lastDate", "");
        Date nowDate = new Date();
        if (TextUtils.isEmpty(lastDateStr)) {
            PrefsHelper.putString("Audio", "lastDate", DateUtils.formatDate(nowDate, "yyyy-MM-dd HH:mm:ss"));
            return;
        }

        try {
            Date lastDate = DateUtils.parseDate(lastDateStr, "yyyy-MM-dd HH:mm:ss");
            // If the stored stamp is 10:00 on some day, files are deleted only on calls made after
            // 10:00 seven days later.
            if (nowDate.after(DateUtils.addDays(lastDate, 7))) {
                File audioFolder = new File(getAudioDir());
                if (audioFolder.isDirectory()) {
                    File[] audioFileList = audioFolder.listFiles();

                    for (File f : audioFileList) {
                        if (f != null) {
                            // A failed delete stops the loop, but the stamp is still refreshed, so
                            // the remaining files wait for the next seven-day window.
                            if (!f.delete()) {
                                LogUtil.e(TAG, "can not delete audio file");
                                break;
                            }
                        }
                    }
                }
                PrefsHelper.putString("Audio", "lastDate", DateUtils.formatDate(nowDate, "yyyy-MM-dd HH:mm:ss"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // endregion

    private static String getAudioDir() {
        // This is the same folder getDefaultAudioFile writes into.
        return AppInfoUtils.getAppContext().getCacheDir().getAbsolutePath() + File.separator + "audio";
    }

    // region 启动下载任务
    public static void startDownload(AudioDownloadTask task) {
        // The task name comes from url, so url must be set before this call. Passing the task
        // twice registers it as its own listener.
        task.taskName = DownloadTask.buildTaskName(task.url);
        DownloadManager.getInstance().addTask(task, task);
    }
    // endregion

    @Override
    public void onDownloadCanceled(DownloadTask task) {
        // Deletes whatever was written to the target path so no partial file remains where a later
        // lookup of the same URL would find it.
        if (this.targetFile != null) {
            this.targetFile.delete();
        }

        if (this.listenerRef != null) {
            DownloadListener listener = (DownloadListener) this.listenerRef.get();
            if (listener != null) {
                listener.onDownloadCanceled(task);
            }
        }
    }

    /**
     * Does nothing and does not notify the forwarded listener.
     */
    @Override
    public void onDownloadExist(DownloadTask task) {
    }

    @Override
    public void onDownloadFailed(DownloadTask task) {
        if (this.targetFile != null) {
            this.targetFile.delete();
        }

        if (this.listenerRef != null) {
            DownloadListener listener = (DownloadListener) this.listenerRef.get();
            if (listener != null) {
                listener.onDownloadFailed(task);
            }
        }
    }

    @Override
    public void onDownloadStart(DownloadTask task) {
        if (this.listenerRef != null) {
            DownloadListener listener = (DownloadListener) this.listenerRef.get();
            if (listener != null) {
                listener.onDownloadStart(task);
            }
        }
    }

    @Override
    public void onDownloadSuccessed(DownloadTask task) {
        if (this.listenerRef != null) {
            DownloadListener listener = (DownloadListener) this.listenerRef.get();
            if (listener != null) {
                listener.onDownloadSuccessed(task);
            }
        }
    }

    @Override
    public void onDownloadUpdated(DownloadTask task, long fileSize,
                                  long downloadedSize, long speed) {
        if (this.listenerRef != null) {
            DownloadListener listener = (DownloadListener) this.listenerRef.get();
            if (listener != null) {
                listener.onDownloadUpdated(task, fileSize, downloadedSize,
                        speed);
            }
        }
    }

    /**
     * targetFile can be null when the URL has no extension or the folder cannot be made, yet this
     * still returns true.
     */
    public boolean prepareTargetFile(String url) {
        this.targetFile = getDefaultAudioFile(url);
        return true;
    }
}
