/*
 * Opens a course PDF from a list of candidate URLs, trying them one at a time. openPdfs resets a
 * cursor, and openNext skips empty entries, then either opens a valid local copy or starts a
 * download. Download callbacks are matched against the single URL in flight: a good file is
 * opened, while a bad file or failed download moves on to the next URL. Running out of URLs shows
 * state 1, and once onDestroy runs, no further view calls are made.
 */
package com.gardenor.baseclass.ui.pdf;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.gardenor.basiclib.common.download.DownloadListener;
import com.gardenor.basiclib.downloader.DownloadManager;
import com.gardenor.basiclib.downloader.real.db.DownloadTask;
import com.gardenor.basiclib.pdfcore.PdfFileUtils;
import com.gardenor.basiclib.pdfcore.PdfInfo;
import com.gardenor.kid.util.BaseAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 课件PDF：进教室前先缓存到下载器；教室里按地址顺序下载（已下载的直接用）并打开教材，
 * 一个地址下载失败就换下一个，都失败时显示加载失败
 */
public class PdfPresenter implements DownloadListener, BaseAsyncTask.TaskCallback {

    /**
     * Request code passed to PdfFileUtils.openPdf; onPostExecute does not check the task id it
     * gets back.
     */
    private static final int OPEN_REQUEST = 1001;

    private final Context mContext;

    private PdfView mView;

    /**
     * Starts empty, so an openNext call before any openPdfs goes straight to the failure state.
     */
    private List<String> mUrls = Collections.emptyList();

    /**
     * Index of the next URL to try; only openPdfs resets it to 0.
     */
    private int mNext;

    /**
     * URL whose download is in flight, or null when idle or once a file is being opened; isLoading
     * and isCurrent depend on it.
     */
    private String mCurrentUrl;

    public PdfPresenter(Context context) {
        mContext = context;
    }

    public void attachView(PdfView view) {
        mView = view;
    }

    /**
     * 不再回调页面，停掉正在下的教材
     */
    public void onDestroy() {
        mView = null;
        if (mCurrentUrl != null) {
            DownloadManager.getInstance().cancelDownloads(Collections.singletonList(mCurrentUrl), this);
            mCurrentUrl = null;
        }
    }

    /**
     * 正在下载教材
     */
    public boolean isLoading() {
        return mCurrentUrl != null;
    }

    public void openPdf(String url) {
        openPdfs(Collections.singletonList(url));
    }

    public void openPdfs(List<String> urls) {
        // Copies the list, so later changes by the caller have no effect; a null list becomes
        // empty and shows failure at once.
        mUrls = urls == null ? Collections.<String>emptyList() : new ArrayList<>(urls);
        mNext = 0;
        openNext();
    }

    private void openNext() {
        if (mView == null) {
            return;
        }
        // For ["", null, "b.pdf"] the cursor moves from 0 to 2, so b.pdf is the first URL tried.
        while (mNext < mUrls.size() && TextUtils.isEmpty(mUrls.get(mNext))) {
            mNext++;
        }
        if (mNext >= mUrls.size()) {
            mCurrentUrl = null;
            mView.showPdfView(1);
            return;
        }
        // Post-increment, so the next openNext call moves on to the following URL.
        mCurrentUrl = mUrls.get(mNext++);
        File file = PdfFileUtils.getPdfFile(mCurrentUrl);
        if (PdfFileUtils.isPdfFormat(file)) {
            open(file);
            return;
        }
        mView.showPdfView(0);
        DownloadManager.getInstance().startDownload(mCurrentUrl, this);
    }

    private void open(File file) {
        // Cleared first so that isLoading turns false and late callbacks for this URL are ignored.
        mCurrentUrl = null;
        PdfFileUtils.openPdf(mContext instanceof Activity ? (Activity) mContext : null, this, OPEN_REQUEST, file.getAbsolutePath());
    }

    private boolean isCurrent(DownloadTask task) {
        // Filters out tasks for other URLs, and every task once onDestroy has cleared the view.
        return mView != null && task != null && TextUtils.equals(task.url, mCurrentUrl);
    }

    @Override
    public void onPostExecute(Object result, int taskId) {
        if (mView != null && result instanceof PdfInfo) {
            mView.onOpenPdfSuc((PdfInfo) result);
        }
    }

    @Override
    public void onDownloadStart(DownloadTask task) {
    }

    @Override
    public void onDownloadUpdated(DownloadTask task, long fileSize, long downloadedSize, long speed) {
        if (isCurrent(task)) {
            mView.updatePdfView(task, fileSize, downloadedSize, speed);
        }
    }

    @Override
    public void onDownloadSuccessed(DownloadTask task) {
        if (!isCurrent(task)) {
            return;
        }
        File file = new File(task.filePath);
        if (PdfFileUtils.isPdfFormat(file)) {
            open(file);
        } else {
            // 下到的不是 PDF（如错误页）：删掉，换下一个地址
            file.delete();
            // Re-enters openNext from the callback, which either replaces mCurrentUrl or shows
            // state 1 if no URLs remain.
            openNext();
        }
    }

    @Override
    public void onDownloadFailed(DownloadTask task) {
        if (isCurrent(task)) {
            openNext();
        }
    }

    @Override
    public void onDownloadExist(DownloadTask task) {
        // A file the manager already has goes through the same PDF check as a fresh download.
        onDownloadSuccessed(task);
    }

    @Override
    public void onDownloadCanceled(DownloadTask task) {
    }

    /**
     * 老师预习PDF和课程PDF中还没下载完成的，按 PDF 种类加入下载（同一地址只下一次）
     */
    public void cacheFiles(Context context, String courseUrl, List<String> pdfUrls) {
        // LinkedHashSet keeps the course URL first and drops repeats: course "a" with ["a", "b",
        // ""] queues a, then b.
        Set<String> urls = new LinkedHashSet<>();
        if (!TextUtils.isEmpty(courseUrl)) {
            urls.add(courseUrl);
        }
        if (pdfUrls != null) {
            for (String url : pdfUrls) {
                if (!TextUtils.isEmpty(url)) {
                    urls.add(url);
                }
            }
        }
        DownloadManager manager = DownloadManager.getInstance();
        for (String url : urls) {
            // Only URLs not yet downloaded as TYPE_PDF are queued, and no listener is passed.
            if (!manager.isDownloaded(url, DownloadTask.TYPE_PDF)) {
                manager.addTask(url, DownloadTask.buildTaskName(url), DownloadTask.TYPE_PDF, null);
            }
        }
    }
}
