/*
 * Shows a course agreement PDF whose address comes from the "downUrl" intent extra. A cached copy
 * is shown at once; otherwise a progress layout is inflated and a download is started with this
 * activity as its listener. Progress callbacks post a message to a WeakHandler, and handleMsg
 * turns it into a percentage that drives the progress bar and moves the bubble above it. When the
 * file exists and is readable it is loaded into a PDFView created in code, and a failed download
 * closes the page.
 */
package com.gardenor.account.user;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shockwave.pdfium.pdfviewer.PDFView;
import com.shockwave.pdfium.pdfviewer.listener.OnPageChangeListener;
import com.gardenor.account.R;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.download.DownloadListener;
import com.gardenor.basiclib.downloader.DownloadManager;
import com.gardenor.basiclib.downloader.real.db.DownloadTask;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.pdfcore.PdfFileUtils;

import java.io.File;

/**
 * 上课协议
 */
public class ProtocolActivity extends AbsBaseActivity implements WeakHandler.MessageCallback, OnPageChangeListener, DownloadListener {
    public static final String KEY_APPOINT_ID = "key_appoint_id";
    private static final String TAG = "ProtocolActivity";
    /**
     * 60 dp in pixels, worked out once when the activity is built and subtracted from the screen
     * width to give the track that the progress bubble moves along.
     */
    private final int marginWidth = DensityUtils2.dp2px(15 * 4);
    private TextView mTvPageNum;
    private PDFView pdfView;
    private RelativeLayout mLayoutPdfRoot;

    /**
     * Used as the cache key, the download key and the key for cancelling the download on back.
     */
    private String mDownUrl;

    /**
     * Set to true whenever a PDF is put on screen.
     */
    private boolean mIsPdfDownload;

    // down pdf
    private View mLayoutDownload;
    private ViewStub mViewDownload;
    private TextView tvLoadingText;
    private LinearLayout mLlPop;
    /**
     * 滑动进度条
     */
    private ProgressBar mSeekBar;
    /**
     * 滑动数据
     */
    private TextView mTvProgress;
    /**
     * Pixels per percent of progress: a 900 px track gives 9, so the bubble moves 9 px for each
     * percent.
     */
    private int mCount;        //拖动所需要改变的最小值
    private int mViewWidth;
    private int mProgress;

    /**
     * Checked in onDownloadUpdated; messages that are posted carry what 0, not this value.
     */
    private int MSG_ID = 100;
    private WeakHandler mHandler = new WeakHandler(this);
    /**
     * Denominator for the percentage, taken from the most recent update that was accepted.
     */
    private long mFinishSize;
    /**
     * Cleared when a download starts and set once it succeeds; while it is set, progress updates
     * are ignored.
     */
    private boolean isFinish;
    private Bundle mBundle;

    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R.layout.activity_mupdf));
    }

    @Override
    public void init() {
        super.init();
        mLayoutPdfRoot = findViewById(R.id.pdf_root);
        mTvPageNum = findViewById(R.id.pageNumber);
        mTvPageNum.setVisibility(android.view.View.GONE);
    }

    @Override
    public void initData() {
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), "课程服务协议");

        mDownUrl = getIntent().getStringExtra("downUrl");

        // An empty URL closes the page without a cache lookup or download.
        if (TextUtils.isEmpty(mDownUrl)) {
            // With no URL there is nothing to show, so the page closes before any cache lookup or
            // download.
            finish();
            return;
        }

        // A non-null cached file skips both the progress layout and the download.
        File file = PdfFileUtils.getCachedPdf(mDownUrl);
        if (file == null) {
            initDownloadView();
            DownloadManager.getInstance().startDownload(mDownUrl, this);
        } else {
            mIsPdfDownload = true;
            displayPDF(file);
        }
    }

    @Override
    public void onBackPressed() {
        // Cancels only this URL's download, passing itself as the listener, before the page
        // closes.
        DownloadManager.getInstance().cancelDownloads(java.util.Collections.singletonList(mDownUrl), this);
        finish();
    }

    @Override
    public void onClick(View v) {
        v.getId();
        super.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setForceVertical(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d(TAG, "onConfigurationChanged=" + newConfig.orientation);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mViewWidth = DensityUtils2.getScreenWidth(this) - marginWidth;
        } else {
            mViewWidth = DensityUtils2.getScreenWidth(this) - marginWidth;
        }
        Log.d(TAG, "mViewWidth=" + mViewWidth);
        // The track width and mCount are worked out again for the new screen width, so the bubble
        // offset still fits after rotation.
        mCount = mViewWidth / 100;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mIsPdfDownload = true;
    }

    @Override
    public void onPageChanged(int currentPage, int pageCount) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onTopLeftClicked() {
        onBackPressed();
    }

    private void displayPDF(File file) {
        // Each call builds another PDFView and adds it to pdf_root, filling it in both directions.
        pdfView = new PDFView(this, null);
        pdfView.setBackgroundColor(Color.LTGRAY);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mLayoutPdfRoot.setVisibility(View.VISIBLE);
        mLayoutPdfRoot.addView(pdfView, params);
        // Opens on the first page, sends page changes to onPageChanged (which does nothing), skips
        // annotations and puts 10 dp between pages.
        pdfView.fromFile(file)
                .defaultPage(0)
                .onPageChange(this)
                .enableAnnotationRendering(false)
                .spacing(10) // in dp
                .load();
    }

    @Override
    public void onDownloadStart(DownloadTask task) {
        isFinish = false;
    }

    @Override
    public void onDownloadExist(DownloadTask task) {
        // Hides the progress layout first. If the file is missing or unreadable, nothing is shown
        // and the page stays empty.
        if (mLayoutDownload != null) {
            mLayoutDownload.setVisibility(View.GONE);
        }
        File file = new File(task.filePath);
        if (file.exists() && PdfFileUtils.isPdfReadable(file)) {
            displayPDF(file);
            mIsPdfDownload = true;
        }
    }

    @Override
    public void onDownloadUpdated(DownloadTask task, long finishSize, long downloadfinishSize, long realFinishSize) {
        Message message = mHandler.obtainMessage();
        message.what = MSG_ID;
        // An update is posted only before success and only once some bytes have arrived.
        if (!mHandler.hasMessages(MSG_ID) && !isFinish && downloadfinishSize > 0) {
            this.mFinishSize = finishSize;
            mBundle = new Bundle();
            // The downloaded byte count goes in the bundle under "size", the key that handleMsg
            // reads.
            mBundle.putLong("size", downloadfinishSize);
            message.setData(mBundle);
            // Overrides MSG_ID, because handleMsg acts only on what 0.
            message.what = 0;
            mHandler.sendMessage(message);
        }
    }

    @Override
    public void onDownloadSuccessed(DownloadTask task) {
        if (mLayoutDownload != null) {
            mLayoutDownload.setVisibility(View.GONE);
        }
        File file = new File(task.filePath);
        // isFinish is set only on this path, so later progress updates no longer redraw the bar.
        if (file.exists() && PdfFileUtils.isPdfReadable(file)) {
            displayPDF(file);
            mIsPdfDownload = true;
            isFinish = true;
        }
    }

    @Override
    public void onDownloadCanceled(DownloadTask task) {
        PromptManager.showToast(this, "取消下载");
    }

    @Override
    public void onDownloadFailed(DownloadTask task) {
        // The message depends on connectivity, and the page closes in either case.
        if (!NetworkUtils.isNetworkConnected(this)) {
            PromptManager.showToast(this, "网络断开,下载失败");
        } else {
            PromptManager.showToast(this, "下载失败");
        }
        finish();
    }

    /**
     * 加载下载布局
     */
    private void initDownloadView() {
        // A ViewStub can be inflated only once, so this guard stops a second inflate, which would
        // fail.
        if (mLayoutDownload == null) {
            mViewDownload = findViewById(R.id.activity_course_downpdf);
            mLayoutDownload = mViewDownload.inflate();
            mViewWidth = DensityUtils2.getScreenWidth(this) - marginWidth;
            mCount = mViewWidth / 100;
            mProgress = 0;
            mLlPop = mLayoutDownload.findViewById(R.id.ll_downacpdf_pop);
            mSeekBar = mLayoutDownload.findViewById(R.id.sb_downacpdf_custom);
            mTvProgress = mLayoutDownload.findViewById(R.id.tv_downacpdf_Pop);
            tvLoadingText = mLayoutDownload.findViewById(R.id.tv_loading_txt);
            tvLoadingText.setText("PDF加载中...");
        }
    }

    @Override
    public void handleMsg(Message message) {
        long downloadsize = message.getData().getLong("size");
        if (message.what == 0 && downloadsize > 0) {
            // Example: 512 bytes of 2048 gives 0.25 × 100, so 25.
            mProgress = (int) ((double) downloadsize / (double) mFinishSize * 100);
            mSeekBar.setProgress(mProgress);
            // A negative scroll x shifts the bubble's content right: with mCount 9 and 25 %, it
            // moves 225 px.
            mLlPop.scrollTo(-mCount * mProgress, 0);
            mTvProgress.setText(String.valueOf(mProgress) + "%");
            // Clears any what-0 messages still queued, so older sizes do not redraw after this
            // one.
            mHandler.removeMessages(message.what);
        }
    }
}
