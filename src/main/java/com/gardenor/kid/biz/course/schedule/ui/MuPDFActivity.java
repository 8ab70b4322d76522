/*
 * Displays a PDF textbook, downloading it first when no local copy exists, and can play audio
 * through the inherited AudioActivity. initData builds the URL list from the intent (a list, else
 * a single downUrl, else a fixed default) and shows the first file already on disk. Otherwise it
 * downloads the URLs in order, moving to the next one on each failure and closing the screen when
 * none is left. Download callbacks with type 1 go to the superclass, and other types drive the PDF
 * progress bar. Progress updates pass through a WeakHandler to handleMsg on the UI thread.
 */
package com.gardenor.kid.biz.course.schedule.ui;

import android.app.Activity;
import android.content.Intent;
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
import com.gardenor.basiclib.common.download.DownloadListener;
import com.gardenor.basiclib.downloader.FileDownloader;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.util.NetworkUtil;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.helper.ActivityInitHelper;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.kid.R;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 查看PDF教材，需要时先下载
 */
public class MuPDFActivity extends AudioActivity implements OnPageChangeListener, WeakHandler.MessageCallback {

    private static final String TAG = MuPDFActivity.class.getSimpleName();
    protected String mCourseId;
    protected String mAppointId;
    public static final String KEY_COURSE_ID = "key_course_id";
    public static final String KEY_APPOINT_ID = "key_appoint_id";
    private TextView mTvPageNum;
    private RelativeLayout mLayoutPdfRoot;
    private PDFView pdfView;
    /**
     * Optional extra page-view event name from the intent, logged in onResume next to the fixed
     * event.
     */
    private String mEventName = "";// pv统计事件名称
    private View mLayoutDownload;
    private List<String> mDownUrls;
    /**
     * Set true once a downloaded PDF is shown, which stops further progress messages; reset when a
     * download starts.
     */
    private boolean isFinish;
    /**
     * Index into mDownUrls of the URL now being downloaded.
     */
    private int mCurIndex;
    private Bundle mBundle;
    private ViewStub mViewDownload;
    private ProgressBar mSeekBar;
    private TextView mTvProgress;
    private LinearLayout mLlPop;
    /**
     * Holds the total length from the latest progress update and serves as the divisor for the
     * percentage.
     */
    private long mFinishSize;// 文件的总字节数
    private int mProgress;
    /**
     * mCount is the number of pixels per percent, so the progress bubble moves in step with the
     * bar.
     */
    private int mViewWidth;// 下载进度容器的宽度
    private int mCount;
    // 这里要减去左右两边的边距
    private final int marginWidth = DensityUtil.dip2px(60f);

    private int MSG_ID = 100;

    /**
     * Delivers progress messages to handleMsg.
     */
    private WeakHandler mHandler = new WeakHandler(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setForceVertical(false);
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            mEventName = getIntent().getStringExtra("eventName");
        }
    }

    @Override
    public void setLayout() {
        super.setLayout();
        View root = initLayout(R.layout.activity_mupdf);
        setContentView(root);
    }

    @Override
    public void init() {
        mLayoutPdfRoot = (RelativeLayout) findViewById(R.id.pdf_root);
        mTvPageNum = (TextView) findViewById(R.id.pageNumber);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mCourseId = intent.getStringExtra(KEY_COURSE_ID);
            mAppointId = intent.getStringExtra(KEY_APPOINT_ID);
        }
        String title = getIntent().getStringExtra("key_title");
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), TextUtils.isEmpty(title) ? "查看教材" : title);
        // Without audio, the page number is aligned to the bottom of the PDF area; with audio,
        // playback starts right away.
        if (!checkAudio()) {
            MobclickAgent.onEvent(getApplicationContext(), "Auidobookplay", "显示按钮");
            RelativeLayout.LayoutParams nPageParams = (RelativeLayout.LayoutParams) mTvPageNum
                    .getLayoutParams();
            nPageParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.pdf_root);
            mTvPageNum.setLayoutParams(nPageParams);
        } else {
            handlePalyAudio(1);
        }
        String downUrl = getIntent().getStringExtra("downUrl");
        mDownUrls = getIntent().getStringArrayListExtra("downUrls");
        if (mDownUrls == null) {
            mDownUrls = new ArrayList<String>();
        }
        // The fallback order is the URL list, then the single downUrl, then the default textbook
        // below.
        if (mDownUrls.size() == 0 && !TextUtils.isEmpty(downUrl)) {
            mDownUrls.add(downUrl);
        }
        // 没有地址时使用默认教材
        if (mDownUrls.size() == 0) {
            mDownUrls.add("http://ac.kidschool.example/text/FreeTalk.pdf");
        }
        // Checks every URL for a local file; the first one that exists is shown, and nothing is
        // downloaded.
        File file = isPdfExist(mDownUrls);
        if (file == null) {
            initDownloadView();
            mCurIndex = 0;
            startDownloadPdf(true);
        } else {
            mIsPdfDownload = true;
            displayPDF(file);
        }
    }

    private void displayPDF(File file) {
        // A new PDFView is created and added on each call, and page changes are reported to
        // onPageChanged.
        pdfView = new PDFView(this, null);
        pdfView.setBackgroundColor(Color.LTGRAY);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mLayoutPdfRoot.setVisibility(View.VISIBLE);
        mLayoutPdfRoot.addView(pdfView, layoutParams);
        pdfView.fromFile(file)
                .defaultPage(0)
                .onPageChange(this)
                .enableAnnotationRendering(false)
                .spacing(10)
                .load();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        mTvPageNum.setVisibility(View.VISIBLE);
        // Pages arrive zero-based; page 0 of 12 shows "1/12".
        mTvPageNum.setText(page + 1 + "/" + pageCount);
    }

    @Override
    public void onResume() {
        super.onResume();
        DataCollect.onPvEvent(this, "PG_view_Teaching_materials");
        if (!TextUtils.isEmpty(mEventName)) {
            DataCollect.onPvEvent(this, mEventName);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.play) {
            handlePalyAudio(1);
            return;
        }
        super.onClick(v);
    }


    private void initDownloadView() {
        if (mLayoutDownload == null) {
            mViewDownload = (ViewStub) findViewById(R.id.activity_course_downpdf);
            mLayoutDownload = mViewDownload.inflate();
            mViewWidth = DensityUtil.getScreenWidth(this) - marginWidth;
            // For example, an available width of 1000 px gives 10 px per percent.
            mCount = mViewWidth / 100;
            mProgress = 0;
            mLlPop = (LinearLayout) mLayoutDownload.findViewById(R.id.ll_downacpdf_pop);
            mSeekBar = (ProgressBar) mLayoutDownload.findViewById(R.id.sb_downacpdf_custom);
            mTvProgress = (TextView) mLayoutDownload.findViewById(R.id.tv_downacpdf_Pop);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d(TAG, "onConfigurationChanged=" + newConfig.orientation);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mViewWidth = DensityUtil.getScreenWidth(this) - marginWidth;
        } else {
            mViewWidth = DensityUtil.getScreenWidth(this) - marginWidth;
        }
        Log.d(TAG, "mViewWidth=" + mViewWidth);
        // The width is recomputed for the new screen width, so bubble spacing follows the
        // rotation.
        mCount = mViewWidth / 100;
    }

    @Override
    public void onDownloadStart(DownloadListener dl) {
        // Type 1 downloads are audio and are handled by the superclass.
        if (dl.type == 1) {
            super.onDownloadStart(dl);
        } else {
            // Clearing isFinish lets progress updates reach the handler for this download.
            isFinish = false;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        long currentLength = msg.getData().getLong("size");
        if (msg.what == 0 && currentLength > 0) {
            // The percentage is current over total; 512000 of 1024000 bytes gives 50, and
            // scrolling to -mCount*50 shifts the bubble right by 50 steps.
            mProgress = (int) (((double) currentLength / (double) (mFinishSize)) * 100);
            mSeekBar.setProgress(mProgress);
            mLlPop.scrollTo(-mCount * mProgress, 0);
            mTvProgress.setText(String.valueOf(mProgress) + "%");
            // Clears any queued message with the same what after the view is updated.
            mHandler.removeMessages(msg.what);// 重置标识
        }
    }

    @Override
    public void onDownloadUpdated(DownloadListener dl, long totalLength, long current,
                                  long percentage) {
        if (dl.type == 1) {
            super.onDownloadUpdated(dl, totalLength, current, percentage);
        } else {
            Message msg = mHandler.obtainMessage();
            msg.what = MSG_ID;
            // 避免handler消息堆积
            if (!mHandler.hasMessages(msg.what) && !isFinish && current > 0L) {
                // Cached so handleMsg can compute the percentage later.
                mFinishSize = totalLength;
                mBundle = new Bundle();
                mBundle.putLong("size", current);
                msg.setData(mBundle);
                msg.what = 0;
                mHandler.sendMessage(msg);
            }
        }
    }

    @Override
    public void onDownloadSuccessed(DownloadListener dl) {
        if (dl.type == 1) {
            super.onDownloadSuccessed(dl);
        } else {
            // An incomplete file counts as a failure, which moves on to the next URL.
            if (!ActivityInitHelper.isComplete(dl.file)) {
                onDownloadFailed(dl);
                return;
            }
            if (mLayoutDownload != null) {
                mLayoutDownload.setVisibility(View.GONE);
            }

            File pdf = dl.file;
            // The file must also be a valid PDF before it is shown and RESULT_OK is set.
            if (pdf.exists() && ActivityInitHelper.isValidPdf(pdf)) {
                displayPDF(pdf);
                mIsPdfDownload = true;
                isFinish = true;
                setResult(Activity.RESULT_OK);
                if (mLayoutDownload != null) {
                    mLayoutDownload.setVisibility(View.GONE);
                }
            } else {
                onDownloadFailed(dl);
            }
        }
    }

    @Override
    public void onDownloadExist(DownloadListener dl) {
        if (dl.type == 1) {
            super.onDownloadExist(dl);
        } else {
            File pdf = dl.file;
            // A file that already exists is shown only if it is a valid PDF; otherwise nothing
            // happens.
            if (pdf.exists() && ActivityInitHelper.isValidPdf(pdf)) {
                displayPDF(pdf);
                mIsPdfDownload = true;
            }
        }
    }

    @Override
    public void onDownloadCanceled(DownloadListener dl) {
        if (dl.type == 1) {
            super.onDownloadCanceled(dl);
        } else {
            // Cancelling only shows a toast, without trying the next URL.
            PromptManager.showToast(this, "取消下载");
        }
    }

    @Override
    public void onDownloadFailed(DownloadListener dl) {
        if (dl.type == 1) {
            super.onDownloadFailed(dl);
        } else {
            // With two URLs, a first failure moves to index 1 and retries; a second failure
            // reaches index 2, outside the list, so a toast is shown and the screen closes.
            mCurIndex++;
            if (mCurIndex >= 0 && mCurIndex < mDownUrls.size()) {
                startDownloadPdf(false);
            } else {
                // The toast tells a lost connection apart from other failures.
                if(!NetworkUtil.isConnected(this)) {
                    PromptManager.showToast(this, "网络断开,下载失败");
                }else {
                    PromptManager.showToast(this, "下载失败");
                }
                finish();
            }
        }
    }

    /**
     * 点击左上角与按返回键的处理相同
     */
    @Override
    protected void onTopLeftClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Stops this listener's downloads for every URL before closing, for both back paths.
        FileDownloader.getInstance().stop(mDownUrls, this);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mIsPdfDownload = true;
        mIsAudioDownload = true;
        stopMediaPlayer();
    }

    /**
     * 返回第一个已存在于本地的pdf文件，没有则返回null
     */
    private File isPdfExist(List<String> downUrls) {
        // A null list gives null, and URLs with no local file are skipped.
        if (downUrls == null) {
            return null;
        } else {
            int count = downUrls.size();
            for (int i = 0; i < count; i++) {
                File file = ActivityInitHelper.getLocalFile(downUrls.get(i));
                if (file != null && file.exists()) {
                    return file;
                }
            }
        }
        return null;
    }

    /**
     * 开始下载pdf文件
     *
     * @param reset 设置下载的mCurIndex位置true表示需要重置
     */
    private void startDownloadPdf(boolean reset) {
        // With reset, downloading starts again from the first URL.
        if (reset) {
            mCurIndex = 0;
        }
        // An index outside the list starts nothing.
        if (mCurIndex >= 0 && mCurIndex < mDownUrls.size()) {
            String url = mDownUrls.get(mCurIndex);
            FileDownloader.getInstance().download(url, this);
            // The download panel exists only once initDownloadView has inflated it.
            if (mLayoutDownload != null) {
                mLayoutDownload.setVisibility(View.VISIBLE);
            }
        }
    }
}
