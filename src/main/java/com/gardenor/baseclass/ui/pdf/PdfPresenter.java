package com.gardenor.baseclass.ui.pdf;

import android.content.Context;
import android.text.TextUtils;

import com.gardenor.basiclib.downloader.DownloadManager;
import com.gardenor.basiclib.downloader.real.db.DownloadTask;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 课件PDF：进教室前先缓存到下载器
 */
public class PdfPresenter {

    private final Context mContext;

    public PdfPresenter(Context context) {
        mContext = context;
    }

    /**
     * 老师预习PDF和课程PDF中还没下载完成的，按 PDF 种类加入下载（同一地址只下一次）
     */
    public void cacheFiles(Context context, String courseUrl, List<String> pdfUrls) {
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
            if (!manager.isDownloaded(url, DownloadTask.TYPE_PDF)) {
                manager.addTask(url, DownloadTask.buildTaskName(url), DownloadTask.TYPE_PDF, null);
            }
        }
    }
}
