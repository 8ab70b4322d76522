package com.gardenor.kid.util.download.core;

import com.gardenor.basiclib.downloader.real.db.DownloadTask;

/**
 * 旧版页面用的下载种类。
 */
public class DownloadConfig {
    /** 课后练习：练习是 PDF，和 PDF 同一种类下载 */
    public static final String TYPE_EXERCISE = DownloadTask.TYPE_PDF;
    /** 教材 PDF */
    public static final String PDF_DIR = DownloadTask.TYPE_PDF;
}
