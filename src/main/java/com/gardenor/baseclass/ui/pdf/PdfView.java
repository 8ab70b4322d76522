package com.gardenor.baseclass.ui.pdf;

import com.gardenor.basiclib.downloader.real.db.DownloadTask;
import com.gardenor.basiclib.pdfcore.PdfInfo;

/**
 * 显示教材 PDF 的页面（PdfPresenter 下载、打开教材后回调）
 */
public interface PdfView {

    /**
     * 下载进度层的状态：0 初始化，1、2 加载失败，3 隐藏，4 正在下载
     */
    void showPdfView(int state);

    void hiddenPdfView();

    void updatePdfView(DownloadTask task, long totalSize, long downloadedSize, long speed);

    /**
     * 教材打开的结果（打开失败时 pdfInfo 的页数为 0）
     */
    void onOpenPdfSuc(PdfInfo pdfInfo);
}
