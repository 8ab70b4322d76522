/*
 * Base activity that maps a list of audio URLs to local .mp3 paths and queues a download for each
 * file not yet on disk. Each download writes to a temporary .laji file and is renamed to .mp3 on
 * success, so a file appears under its final name only once its download succeeds. Queued jobs are
 * tracked in mPendingJobs. The download callbacks remove them, checkIfLast reports when all have
 * finished, and onDestroy detaches this listener from any still pending.
 */
package com.gardenor.kid.activity;

import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.fragment.course.AudioDownloadJob;
import com.gardenor.kid.util.net.download.DownloadListener;
import com.gardenor.kid.util.net.download.DownloadManager;
import com.gardenor.kid.util.net.download.DownloadTask;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

/**
 * Base activity that downloads missing audio files.
 */

public class DownLoadAudioActvity extends AbsBaseActivity implements
    DownloadListener {
    /**
     * Absolute .mp3 paths, indexed like the URL list. The array is resized when a longer list arrives,
     * and a slot is filled even while its file is still downloading.
     */
    protected String[] mAllFiles;
    /**
     * Jobs queued by buildAudioFile and not yet reported finished; stays null until the first
     * download is queued.
     */
    protected List<AudioDownloadJob> mPendingJobs;
    /**
     * Returns true only if every URL already has its file; a null list counts as empty and returns
     * true, and a null file from getAudioFile leaves its slot as it was.
     */
    protected boolean buildAudioFile(List<String> urls) {
        int count = urls == null ? 0 : urls.size();
        if (mAllFiles == null || mAllFiles.length < count) {
            mAllFiles = new String[count];
        }
        boolean allbuilded = true;
        for (int i = 0; i < count; i++) {
            //先获取文件，如果不存在则下载
            File file = AudioDownloadJob.getAudioFile(urls.get(i));
            if (file != null) {
                mAllFiles[i] = file.getAbsolutePath();
                if (!file.exists()) {
                    // For example a.mp3 downloads into a.laji; any leftover temp file is deleted
                    // first.
                    String temp = file.getAbsolutePath().replace(".mp3", ".laji");
                    File tempFile = new File(temp);
                    tempFile.delete();
                    AudioDownloadJob job = new AudioDownloadJob();
                    // Held weakly so a queued job does not keep this activity reachable.
                    job.listenerRef = new WeakReference<DownloadListener>(this);
                    job.url = urls.get(i);
                    job.priority = 1;
                    job.taskType = 10002;
                    // The tag carries the URL's position, the same index used in mAllFiles.
                    job.setTag(Integer.valueOf(i));
                    job.setTargetFile(tempFile);
                    AudioDownloadJob.enqueue(job);
                    if (mPendingJobs == null) {
                        mPendingJobs = new LinkedList<AudioDownloadJob>();
                    }
                    mPendingJobs.add(job);
                    allbuilded = false;
                }
            }
        }
        return allbuilded;
    }

    @Override
    public void onDownloadStart(DownloadTask task) {

    }

    @Override
    public void onDownloadUpdated(DownloadTask task, long currentSize, long totalSize, long increaseSize) {

    }

    @Override
    public void onDownloadCanceled(DownloadTask task) {

    }

    @Override
    public void onDownloadSuccessed(DownloadTask task) {
        // Only jobs of the type queued in buildAudioFile are renamed from .laji back to the .mp3
        // path.
        if (task.taskType == 10002) {
            if (mPendingJobs != null) {
                mPendingJobs.remove(task);
            }
            File old = ((AudioDownloadJob) task).getTargetFile();
            File newFile = new File(old.getAbsolutePath().replace(".laji", ".mp3"));
            old.renameTo(newFile);
        }
    }

    @Override
    public void onDownloadFailed(DownloadTask task) {
        if (mPendingJobs != null) {
            mPendingJobs.remove(task);
        }
    }

    @Override
    public void onDownloadExist(DownloadTask task) {
        if (mPendingJobs != null) {
            mPendingJobs.remove(task);
        }
    }

    /**
     * True only after at least one job was queued and all have since been removed; false when
     * nothing was ever queued.
     */
    protected boolean checkIfLast() {
        return mPendingJobs != null && mPendingJobs.size() == 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the listeners are removed, matched by each job's URL, so later callbacks do not
        // reach this destroyed activity.
        if (mPendingJobs != null && mPendingJobs.size() > 0) {
            DownloadManager mgr = DownloadManager.getInstance();
            for (AudioDownloadJob job : mPendingJobs) {
                mgr.removeListener(job.url, this);
            }
            mPendingJobs.clear();
        }
    }
}
