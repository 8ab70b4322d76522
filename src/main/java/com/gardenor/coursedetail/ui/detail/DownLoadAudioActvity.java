/*
 * Base activity that makes sure a list of course audio files is on disk, starting a download for
 * each missing file and tracking the unfinished ones. buildAudioFile fills mAllFiles with local
 * paths by list position and starts AudioDownloadTask jobs. The DownloadListener callbacks drop
 * jobs from mPendingJobs as they end, and a success renames the temporary file to its final name.
 * Subclasses call checkIfLast to learn whether every started job has ended, and onDestroy pauses
 * any job still running.
 */
package com.gardenor.coursedetail.ui.detail;

import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.common.download.AudioDownloadTask;
import com.gardenor.basiclib.common.download.DownloadListener;
import com.gardenor.basiclib.downloader.DownloadManager;
import com.gardenor.basiclib.downloader.real.db.DownloadTask;
import java.io.File;
import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

public class DownLoadAudioActvity extends AbsBaseActivity implements DownloadListener {
    // 尚未下载完成的任务
    protected List<AudioDownloadTask> mPendingJobs;

    // 所有的文件
    protected String[] mAllFiles;

    /**
     * Returns true only when no download had to be started. A null or empty list returns true.
     * mAllFiles is allocated again when a longer list arrives.
     */
    protected boolean buildAudioFile(List<String> urls) {

        boolean complete = true;

        int length = urls == null ? 0 : urls.size();

        // 新建数组
        if (mAllFiles == null || mAllFiles.length < length) {
            mAllFiles = new String[length];
        }

        // Example: with three URLs where only the second file is missing, one task tagged 1 is
        // started, mPendingJobs holds one entry and the method returns false.
        for (int i = 0; i < length; i++) {
            // A null file leaves this slot unset and starts no download.
            File file = AudioDownloadTask.getCourseReviewFile(urls.get(i));
            if (file == null) continue;

            mAllFiles[i] = file.getAbsolutePath();

            // 如果当前文件不存在
            if (!file.exists()) {

                // 删除残留的临时文件后重新下载
                String key = file.getAbsolutePath().replace(".mp3", ".laji");
                // Any leftover partial file with the .laji suffix is deleted so the download
                // writes into a fresh temporary file; the .mp3 path only appears once
                // onDownloadSuccessed renames it.
                File tmp = new File(key);
                tmp.delete();

                AudioDownloadTask task = new AudioDownloadTask();
                // A weak reference keeps the running download from holding on to the activity; the
                // tag carries the list index i.
                task.listenerRef = new WeakReference<DownloadListener>(this);
                task.url = urls.get(i);
                task.taskType = 1;
                // 10002 is the request code onDownloadSuccessed checks before it renames the file.
                task.requestCode = 10002;
                task.setTag(i);
                task.setTargetFile(tmp);
                AudioDownloadTask.startDownload(task);

                if (mPendingJobs == null) {
                    mPendingJobs = new LinkedList<>();
                }
                mPendingJobs.add(task);
                complete = false;
            }
        }

        return complete;
    }

    @Override
    public void onDownloadStart(DownloadTask task) {

    }

    @Override
    public void onDownloadUpdated(DownloadTask task, long current, long total, long userData) {

    }

    @Override
    public void onDownloadSuccessed(DownloadTask task) {

        // Only tasks with request code 10002 are renamed, turning name.laji into name.mp3 at the
        // path buildAudioFile stored.
        if (task.requestCode == 10002) {
            if (mPendingJobs != null) {
                mPendingJobs.remove(task);
            }

            File file = task.targetFile;
            file.renameTo(new File(file.getAbsolutePath().replace(".laji", ".mp3")));
        }
    }

    @Override
    public void onDownloadFailed(DownloadTask task) {

        // Failed tasks also leave the pending list, so checkIfLast counts them as ended; no rename
        // happens for them.
        if (mPendingJobs != null) {
            mPendingJobs.remove(task);
        }
    }

    @Override
    public void onDownloadExist(DownloadTask task) {
        // An already existing file ends the job the same way, without a rename.
        if (mPendingJobs != null) {
            mPendingJobs.remove(task);
        }
    }

    @Override
    public void onDownloadCanceled(DownloadTask task) {

    }


    protected boolean checkIfLast() {
        // Returns false while mPendingJobs is null, that is before any download was started, and
        // true once every started job has left the list.
        return mPendingJobs != null && mPendingJobs.size() == 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mPendingJobs != null && mPendingJobs.size() > 0) {

            DownloadManager downloadManager = DownloadManager.getInstance();
            // Each unfinished download is paused by its URL, and then the list is emptied.
            for (AudioDownloadTask task : mPendingJobs) {
                downloadManager.pause(task.url);
            }
            mPendingJobs.clear();
        }
    }
}
