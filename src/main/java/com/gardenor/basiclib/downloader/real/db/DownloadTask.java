/*
 * Holds one download task: the fields kept in the task record plus transient runtime state such as
 * speed, target file and listener. It also defines the listener types that receive status changes.
 * Tasks are identified by id alone through equals and hashCode. getDownloadUrl asks the shared
 * DownloadManager for a task and then chooses between a finished local file and the network
 * address.
 */
package com.gardenor.basiclib.downloader.real.db;

import com.gardenor.basiclib.common.download.DownloadListener;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 一条下载任务（保存在任务记录文件里）。
 * status：0 等待，1 完成，2 开始，3 下载中，4 出错，5 暂停
 */
public class DownloadTask {

    public static final int STATUS_WAITING = 0;
    public static final int STATUS_COMPLETED = 1;
    public static final int STATUS_STARTED = 2;
    public static final int STATUS_DOWNLOADING = 3;
    public static final int STATUS_ERROR = 4;
    public static final int STATUS_PAUSED = 5;

    /** 任务种类 type：课件/练习 PDF */
    public static final String TYPE_PDF = "pdf";

    /**
     * Sole key for equality and hashing; two task objects with the same id count as one task in
     * sets and maps.
     */
    public String id;
    public String url;
    public String name;
    public String type;
    public String extra;
    public String filePath;
    public int status;
    public int progress;
    public long downloadedSize;
    public long totalSize;
    public long totalBytes;
    public String error;
    /** 保存目录，空时用下载器配置的目录 */
    public String saveDir;
    /** 调用方自己记的状态 */
    public int state;
    /** 每秒字节数（下载中更新） */
    public transient long speed;
    private transient Object tag;
    protected static final String TAG = "DownloadTask";
    /** 任务种类（1 音频） */
    public int taskType;
    public String mimeType;
    /** 由地址得出的任务名 */
    public String taskName;
    /** 保存到的文件，空时由下载器按名字和目录决定 */
    public transient File targetFile;
    /** 任务外面的回调，弱引用 */
    public transient WeakReference<DownloadListener> listenerRef;
    /** 调用方给任务的请求码，回调里据此区分任务 */
    public transient int requestCode;

    public void setTargetFile(File targetFile) {
        this.targetFile = targetFile;
    }

    /**
     * 地址里的文件名（去掉参数）
     */
    public static String buildTaskName(String url) {
        // Delegates to getNameFromUrl of the core download listener class, not the common one
        // imported above.
        return com.gardenor.basiclib.core.download.DownloadListener.getNameFromUrl(url);
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public String getTaskId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        // A task whose id is null is never equal to any task, itself included, and ids are
        // compared case-sensitively.
        return o instanceof DownloadTask && id != null && id.equals(((DownloadTask) o).id);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which keeps hashCode usable before an id is assigned.
        return id == null ? 0 : id.hashCode();
    }

    /**
     * 已下载完成的文件路径；没下载完时为原网址
     */
    public static String getDownloadUrl(String url) {
        // Looks the address up through the shared DownloadManager, so it reflects whatever task
        // record that manager holds.
        DownloadTask task = com.gardenor.basiclib.downloader.DownloadManager.getInstance().findTask(url);
        // All four checks must pass. A task marked completed whose file was deleted from disk
        // falls back to the network address, and so does a task still at status 3 (downloading).
        if (task != null && task.status == STATUS_COMPLETED && task.filePath != null && new File(task.filePath).exists()) {
            return task.filePath;
        }
        return url;
    }

    /**
     * 任务状态回调（主线程）
     */
    public interface Listener {
        void onWaiting(DownloadTask task);

        void onStarted(DownloadTask task);

        void onProgress(DownloadTask task);

        void onPaused(DownloadTask task);

        void onError(DownloadTask task);

        void onRemoved(DownloadTask task);

        void onCompleted(DownloadTask task, File file);
    }

    /**
     * Empty bodies for every callback, so a subclass overrides only the events it needs.
     */
    public static class SimpleListener implements Listener {
        @Override
        public void onWaiting(DownloadTask task) {
        }

        @Override
        public void onStarted(DownloadTask task) {
        }

        @Override
        public void onProgress(DownloadTask task) {
        }

        @Override
        public void onPaused(DownloadTask task) {
        }

        @Override
        public void onError(DownloadTask task) {
        }

        @Override
        public void onRemoved(DownloadTask task) {
        }

        @Override
        public void onCompleted(DownloadTask task, File file) {
        }
    }

    /**
     * 开始/进度/出错/完成 四个回调
     */
    public abstract static class DownloadCallback extends SimpleListener {
        public void onStart(DownloadTask task) {
        }

        public void onFinish(DownloadTask task, File file) {
        }

        /**
         * Final so that subclasses hook in through onStart and cannot override onStarted itself.
         */
        @Override
        public final void onStarted(DownloadTask task) {
            onStart(task);
        }

        @Override
        public final void onCompleted(DownloadTask task, File file) {
            onFinish(task, file);
        }
    }

    /**
     * 只关心下载成功
     */
    public abstract static class DownloadTaskListener extends SimpleListener {
        public abstract void onDownloadSuccess(DownloadTask task, File file);

        @Override
        public final void onCompleted(DownloadTask task, File file) {
            onDownloadSuccess(task, file);
        }
    }
}
