/*
 * Maps a download address to the file the downloader saves it under and checks that file:
 * isPdfFormat looks at the first four bytes, isPdfReadable also opens it with PdfRenderer and
 * needs at least one page, and getCachedPdf combines the path with the format check. The other
 * methods forward to the shared PdfDocument: openPdf opens it on a background task and passes the
 * PdfInfo to the callback, while clearCache and releasePage close the document or one page.
 */
package com.gardenor.basiclib.pdfcore;

import android.app.Activity;
import android.content.Context;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import com.gardenor.basiclib.core.download.DownloadListener;
import com.gardenor.basiclib.downloader.DownloadManager;
import com.gardenor.kid.util.BaseAsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * 教材 PDF 文件：本地位置（下载器放它的位置）与格式检查
 */
public class PdfFileUtils {

    /**
     * 地址对应的本地文件：下载器的保存目录下、按地址命名（同 DownloadManager.startDownload）；下载器未配置时为 null
     */
    public static File getPdfFile(String url) {
        if (DownloadManager.getInstance().getConfig() == null) {
            return null;
        }
        // The name is built the same way as when the downloader stores the file, so an existing
        // download is found under it.
        String name = DownloadListener.encodeName(DownloadListener.getNameFromUrl(url)) + DownloadListener.getSuffix(url);
        return new File(DownloadManager.getInstance().getConfig().saveDir, name);
    }

    /**
     * 地址对应的本地文件已下载好且是 PDF 时返回它，否则 null
     */
    public static File getCachedPdf(String url) {
        File file = getPdfFile(url);
        return isPdfFormat(file) ? file : null;
    }

    /**
     * 文件以 "%PDF" 开头
     */
    public static boolean isPdfFormat(File file) {
        if (file == null || !file.isFile()) {
            return false;
        }
        byte[] head = new byte[4];
        try (InputStream in = new FileInputStream(file)) {
            // A file shorter than four bytes, or a read returning fewer, counts as not PDF.
            if (in.read(head) != 4) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return head[0] == '%' && head[1] == 'P' && head[2] == 'D' && head[3] == 'F';
    }

    /**
     * 是 PDF 且能打开、至少有一页
     */
    public static boolean isPdfReadable(File file) {
        if (!isPdfFormat(file)) {
            return false;
        }
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            return renderer.getPageCount() > 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 后台打开 path 为当前教材（PdfDocument），结果 PdfInfo 以 requestCode 回给 callback
     */
    public static void openPdf(Activity activity, BaseAsyncTask.TaskCallback callback, int requestCode, final String path) {
        new BaseAsyncTask<Void, Void, PdfInfo>(activity, callback, requestCode) {
            @Override
            protected PdfInfo doInBackground(Void... voids) {
                // Runs off the main thread; PdfDocument's lock serialises this with any rendering
                // under way.
                return PdfDocument.getInstance().open(path);
            }
        }.execute();
    }

    /**
     * 关掉当前打开的教材
     */
    public static void clearCache(Context context) {
        PdfDocument.getInstance().close();
    }

    /**
     * 这一页不再显示：关掉开着的这页
     */
    public static void releasePage(Context context, int page) {
        PdfDocument.getInstance().releasePage(page);
    }
}
