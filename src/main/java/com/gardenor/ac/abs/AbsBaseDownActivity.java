/*
 * Adds courseware PDF download handling to the dialog activity. checkIfPdfExist scans the given
 * URLs for a cached PDF; it opens and reports the first one found, or else starts downloading the
 * URL at the current index and moves the index on. DownloadManager reports back to this activity's
 * DownloadListener methods. A successful download that is not a valid PDF is deleted and treated
 * as a failure, and each failure tries the next URL until the list runs out, then shows a toast
 * and calls onDownloadTaskFail. Subclasses hook in through downloadingPdf and initDownloadViews
 * and read isDownloadFinish and isProgressDownload.
 */
package com.gardenor.ac.abs;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.gardenor.basiclib.common.download.DownloadListener;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.downloader.DownloadManager;
import com.gardenor.basiclib.downloader.real.db.DownloadTask;
import com.gardenor.basiclib.pdfcore.PdfFileUtils;
import com.gardenor.common.config.AppConfig;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.DownloadStatUtils;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.userevent.HuiTaiLogCollect;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 类描述：添加课件下载处理逻辑
 */
public class AbsBaseDownActivity extends AbsBaseDialogActivity implements DownloadListener, BaseAsyncTask.TaskCallback {

    /**
     * This is the URL list from the latest checkIfPdfExist call; onDownloadFailed uses it to
     * retry.
     */
    protected List<String> mDownUrls;//下载列表
    protected boolean mPdfOk = false;// pdf已下载

    /**
     * mDownloadIndex is the index of the next URL to download; mMaxIndex is the last valid index,
     * which is -1 for an empty list.
     */
    private int mDownloadIndex;//下载的索引
    private int mMaxIndex;//最大下载索引
    protected boolean isDownloadFinish = false;
    protected boolean isProgressDownload = false;

    /**
     * 返回课件状态，true：课件已存在
     * false：课件不存在或者正在下载
     *
     * @param downUrl
     * @return 下载状态
     */
    protected boolean checkIfPdfExist(final String downUrl, ProgressBar bar) {
        // The single URL is wrapped in a list, so the index restarts at 0 and only that URL is
        // tried.
        List<String> urls = new ArrayList<String>();
        urls.add(downUrl);
        return checkIfPdfExist(urls, bar);
    }

    /**
     * 返回课件状态，true：课件已存在
     * false：课件不存在或者正在下载
     *
     * @param downUrls
     * @param bar
     * @return
     */
    protected boolean checkIfPdfExist(final List<String> downUrls, ProgressBar bar) {
        // Passing true resets the index, so each public call starts from the first URL, unlike the
        // retries from onDownloadFailed.
        return checkIfPdfExist(downUrls, bar, true);
    }

    /**
     * 返回课件状态，true：课件已存在
     * false：课件不存在或者正在下载
     *
     * @param downUrls
     * @param bar
     * @param superCall true:从第一个地址开始下载
     * @return
     */
    private boolean checkIfPdfExist(final List<String> downUrls, ProgressBar bar, boolean superCall) {
        String departStr = null;
        // The result is reset on every call; a null list returns false without touching the index,
        // the views or the callbacks.
        mPdfOk = false;
        if (downUrls == null) {
            return mPdfOk;
        }

        File pdf = null;
        if (superCall) {
            mDownloadIndex = 0;
        }
        mDownUrls = downUrls;

        // For an empty list, mMaxIndex becomes -1, nothing is found and nothing is downloaded, and
        // downloadingPdf receives null.
        int siz = downUrls.size();
        mMaxIndex = siz - 1;
        String downUrl;
        // The scan stops at the first URL whose file exists, so earlier URLs take precedence even
        // during a retry.
        for (int i = 0; i < siz; i++) {
            downUrl = downUrls.get(i);
            pdf = PdfFileUtils.getPdfFile(downUrl);//课件下载路径
            if (pdf != null && pdf.exists()) {
                mPdfOk = true;
                departStr = downUrl;
                break;
            }
        }

        if (mPdfOk) {
            isDownloadFinish = true;
            if (bar != null)
                bar.setVisibility(View.VISIBLE);
            if (pdf != null && pdf.exists() && !TextUtils.isEmpty(departStr)) {
                // The cached file is opened directly and reported with zero elapsed time, since
                // nothing was downloaded.
                PdfFileUtils.openPdf(AbsBaseDownActivity.this, this, 1001, pdf.getAbsolutePath());
                HuiTaiLogCollect.sendPDFDownload(0L, 1, departStr, pdf.length());
            }
        } else {

            isDownloadFinish = false;
            //= 课件没下载, 则开始下载
            initDownloadViews();
            // Example: urls [a, b]. The first call downloads a and sets the index to 1. If a
            // fails, the index 1 is not above mMaxIndex 1, so b is downloaded and the index
            // becomes 2. If b also fails, 2 is above 1, so the failure path runs.
            if (mDownloadIndex >= 0 && mDownloadIndex < siz) {
                departStr = downUrls.get(mDownloadIndex);
                DownloadManager.getInstance().startDownload(departStr, this);
                mDownloadIndex++;
            }
        }

        // This is called in both branches, with the URL opened, the URL just queued, or null when
        // neither applies.
        downloadingPdf(departStr);
        return mPdfOk;
    }

    /**
     * 子类覆盖，正在下载课件
     *
     * @param downUrl 课件地址
     */
    protected void downloadingPdf(String downUrl) {
    }

    protected void initDownloadViews() {
    }

    @Override
    public void onDownloadStart(DownloadTask config) {
        isProgressDownload = true;
        // This timestamp is the base for every duration logged or reported by the later callbacks.
        mStartDownTime = System.currentTimeMillis();
        LogUtils.log("wyl_base", "开始下载：" + config.url);
        LogUtils.log("onDownloadStart = " + config.url + "--开始下载时间" + mStartDownTime);
    }

    @Override
    public void onDownloadUpdated(DownloadTask config, long total, long current, long speed) {
        isProgressDownload = true;
        LogUtils.log("wyl_base", "下载进度：" + config.url);
    }

    @Override
    public void onDownloadCanceled(DownloadTask config) {
        isProgressDownload = false;
        if (config != null) {
            // A cancelled download's partial file is deleted so it is not later mistaken for a
            // cached PDF.
            if (config.filePath != null) {
                new File(config.filePath).delete();
            }
        }
        LogUtils.log("onDownloadCanceled = " + config.url);
    }

    /**
     * 课件下载文件成功回调
     *
     * @param config
     */
    @Override
    public void onDownloadSuccessed(DownloadTask config) {
        // The file content is checked, not just its presence; a bad file is deleted before
        // onDownloadFailed, so the retry scan cannot find it.
        if (!PdfFileUtils.isPdfFormat(new File(config.filePath))) {
            new File(config.filePath).delete();
            onDownloadFailed(config);
            LogUtils.log("onDownloadSuccessed = " + config.url + "--下载时长" + (System.currentTimeMillis() - mStartDownTime) + "-- 下载成功 pdf损坏 --");
        } else {
            LogUtils.log("wyl_base", "下载成功：" + config.url);
            isProgressDownload = false;
            isDownloadFinish = true;
            // The duration is measured from onDownloadStart; this callback only records success
            // and does not open the file.
            HuiTaiLogCollect.sendPDFDownload(System.currentTimeMillis() - mStartDownTime, 0, config.name, new File(config.filePath).length());
            DownloadStatUtils.recordDownloadTime(System.currentTimeMillis() - mStartDownTime);//下载记录
            LogUtils.log("onDownloadSuccessed = " + config.url + "--下载时长" + (System.currentTimeMillis() - mStartDownTime));
        }
    }

    @Override
    public void onDownloadFailed(DownloadTask config) {
        LogUtils.log("onDownloadFailed = " + config.url + "--下载时长" + (System.currentTimeMillis() - mStartDownTime));
        if (mDownUrls != null) {
            // An index still within the list means another URL remains, so the scan is rerun
            // without resetting the index.
            if (mDownloadIndex >= 0 && mDownloadIndex <= mMaxIndex) {
                checkIfPdfExist(mDownUrls, null, false);
            } else {
                // Every URL has been tried, so the download is reported as failed.
                isProgressDownload = false;
                ToastUtils.showToast(getApplicationContext(), "教材下载失败，请检查网络设置");
                onDownloadTaskFail(config);
            }
        } else {
            // No list was ever recorded, so there is nothing to retry.
            isProgressDownload = false;
            ToastUtils.showToast(getApplicationContext(), "教材下载失败，请检查网络设置");
            onDownloadTaskFail(config);
        }
    }

    @Override
    public void onDownloadExist(DownloadTask config) {
        LogUtils.log("onDownloadExist = " + config.url);
    }

    @Override
    public void onPostExecute(Object result, int type) {

    }

    protected void onDownloadTaskFail(DownloadTask config) {
        LogUtils.log("wyl_base", "下载错误：" + config.url);
        // An empty string is recorded when config is null.
        DownloadStatUtils.recordDownloadError(config != null ? config.url : "");//下载记录
        if (config != null && config.filePath != null) {//文件下载失败则删除
            new File(config.filePath).delete();
        }
        // The failure event carries the PDF URL when known and the current appointment id.
        Map<String, String> map = new TreeMap<String, String>();
        if (config != null)
            map.put("pdfUrl", config.url);
        map.put("appointId", AppConfig.appointId);
        HuiTaiLogCollect.sendRecordData(2016, map);
    }

    /**
     * 课件下载开始时刻
     */
    private long mStartDownTime;

    protected int getCurIndex() {
        // This returns the index of the next URL to try, one past the URL most recently queued.
        return mDownloadIndex;
    }
}
