/*
 * Shows a textbook PDF page by page in a ViewPager while downloading and playing audio through the
 * AudioActivity parent. onCreate runs initView, then initPdfData, then initAudioData. The PDF
 * opens straight from a cached file when one exists; otherwise it is downloaded, and on a non-wifi
 * connection one shared dialog asks before either download starts. Download callbacks are routed
 * by task.taskType: type 1 is audio and updates the play view, and any other type is the PDF,
 * which drives the progress bar, the fallback to the next URL and the retry layout. A parsed PDF
 * comes back through onPostExecute with request code 1001, which fills the page size and count and
 * builds the pager.
 */
package com.gardenor.baseclass.ui.pdf;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.kid.biz.course.schedule.ui.AudioActivity;
import com.gardenor.baseclass.adapter.PdfPagerAdapter;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.baseui.util.RectangleProgressBar;
import com.gardenor.basiclib.bean.AppConfigInfoBean;
import com.gardenor.basiclib.downloader.DownloadManager;
import com.gardenor.basiclib.downloader.real.db.DownloadTask;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.pdfcore.PdfFileUtils;
import com.gardenor.basiclib.pdfcore.PdfInfo;
import com.gardenor.basiclib.pdfcore.shape.ShapeManager;
import com.gardenor.basiclib.widget.image.WebImageView;

import app.classroom.AppState;
import baseconfig.R2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Description:pdf展示以及音频播放
 */
@Route(path = "/baseclass/PDFShow")
public class PDFShowActvity extends AudioActivity implements BaseAsyncTask.Callback2 {
    /**
     * 显示页码的延迟
     */
    private static final int SHOW_PAGE_NUM_DELAY = 4000;
    /**
     * 显示页码的时间间隔
     */
    private static final int SHOW_PAGE_NUM_SPAN = 3000;
    /**
     * 动画的时间
     */
    private static final long ANIM_TIME_SPAN = 300;
    /**
     * pdf页的宽高
     */
    protected volatile int mPdfPageWidth, mPdfPageHeight;
    /**
     * 显示当前pdf的总页数
     */
    protected int mTotalPageNum;
    /**
     * Candidate URLs for the same textbook, tried in order. They come from the pdf_urls extra,
     * else the downUrl extra, else the configured free-talk PDF, so the list never has size zero
     * after initPdfData.
     */
    private ArrayList<String> mPdfs = null;// pdf集合
    private PdfPagerAdapter mPdfAdapter;
    // 动画进度条
    protected ProgressBar mProgressBar;
    // 展示当前图片的页码
    private TextView mPageNumber;// 当前页码
    private AudioPalyView mAudioPalyView;
    private TextView mTvTip;
    private boolean mControlBtnShowing = false;// 播放控制按钮是否正在显示
    protected final ShapeManager mShapeManager = ShapeManager.getInstance();// 图形管理类
    private ImageView mIvBack;
    private WebImageView mTeaAvatar;
    private ViewPager mPdfPager;
    /**
     * 当前的index
     */
    private int mCurIndex;
    /**
     * Set false when the user cancels the non-wifi dialog. Nothing in this class sets it back, so
     * after that, taps on the retry area and on the audio view do nothing.
     */
    private boolean canDownload = true;// 是否可以点击下载
    /**
     * Keeps the PDF and audio paths in onCreate from opening two dialogs; either dialog button
     * resets it.
     */
    private boolean hasShowDialog = false;// 弹框是否正在显示
    /**
     * Time of the latest page change. A delayed check fades the page number only if more than
     * SHOW_PAGE_NUM_SPAN has passed since this time.
     */
    private long lastPageNumTextShowTime;// 最后一次设置的当前页面的时间

    /**
     * True while a fade runs; alphaAni ignores new requests until onAnimationEnd clears it.
     */
    private boolean isAning = false;
    private RelativeLayout mRlWhole;
    private Handler mHandler;

    /**
     * Number of audio downloads added, used as the divisor for the combined audio progress.
     */
    private int audioSize;
    /**
     * Last combined audio percent; onDownloadSuccessed marks the audio finished only once this
     * passes 99.
     */
    private int curProgress;
    /**
     * Pixels the progress bubble moves per percent. Example: a long side of 1920 px and 60 dp of
     * 180 px give (1920-180)/100 = 17, so 50% scrolls the layout by -850 px.
     */
    protected int mDistancePerStep;
    private View mDownloadViewRoot;
    private boolean mIsPdfDownload;
    protected View mProgressLayout;
    protected TextView mProgressText;
    protected ProgressBar mSeekbar;
    private TextView mTvLoadingTxt;
    /**
     * Latest percent per audio URL. It is created at the end of initAudioData and filled by
     * onDownloadUpdated and onDownloadSuccessed.
     */
    private HashMap<String, Integer> sizeMap;

    public PDFShowActvity() {
        super();
        mHandler = new Handler();
    }

    /**
     * Fades view in or out over ANIM_TIME_SPAN, skipping any request that matches the current
     * visibility. The visibility flips only in onAnimationEnd, so during a fade-in the view still
     * reports INVISIBLE.
     */
    private void alphaAni(final boolean isShow, final View view) {
        if (isAning) {
            return;
        }
        Animation alphaAnimation = null;
        if (isShow) {
            if (view.getVisibility() == View.VISIBLE) {
                return;
            }
            LogUtils.debug("mm", "显示动画");
            alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.VISIBLE);
                    isAning = false;
                }
            });
        } else {
            if (view.getVisibility() == View.INVISIBLE) {
                return;
            }
            LogUtils.debug("mm", "隐藏动画");
            alphaAnimation = new AlphaAnimation(1, 0);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.INVISIBLE);
                    isAning = false;
                }
            });
        }
        alphaAnimation.setDuration(ANIM_TIME_SPAN);
        // Keeps the end alpha after the animation so a faded-out view does not flash back before
        // its visibility changes.
        alphaAnimation.setFillAfter(true);
        view.startAnimation(alphaAnimation);
        isAning = true;
    }

    /**
     * Each page change posts its own check, and the view hides only if no newer change came within
     * the span. Example: with changes at 0 ms and 2000 ms, the check at 4000 ms sees 2000 ms and
     * keeps the number, while the check at 6000 ms sees 4000 ms, above 3000, and fades it out.
     */
    private void hidePageNum(final View view) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtils.debug("mm", "时间差：" + (System.currentTimeMillis() - lastPageNumTextShowTime));
                if (System.currentTimeMillis() - lastPageNumTextShowTime > SHOW_PAGE_NUM_SPAN) {
                    alphaAni(false, view);
                }
            }
        }, SHOW_PAGE_NUM_DELAY);
    }

    /**
     * The play view is shown only when checkAudio passes. Ready audio starts at once; otherwise
     * the same wifi rule as the PDF chooses between the dialog and starting.
     */
    private void initAudioData() {
        if (!checkAudio()) {
            mAudioPalyView.setVisibility(View.INVISIBLE);
        } else {
            mAudioPalyView.setVisibility(View.VISIBLE);
        }

        if (isAudioReady()) {
            handlePalyAudio(1);
        } else {
            // The condition below reduces to a non-empty type that is not "wifi" in any letter
            // case; an empty type goes straight to playback.
            String netType = NetworkUtils.getNetworkType(this);
            // 和pdf分别进行判断
            if (!TextUtils.isEmpty(netType) && !(!TextUtils.isEmpty(netType) && netType.equalsIgnoreCase("wifi"))) {
                // 显示弹框
                showDialog();
            } else {
                handlePalyAudio(1);
            }
        }
        if (mLayoutAudio != null)
            mLayoutAudio.setVisibility(View.GONE);
        // 设置进度条
        if (this.mSbDownAudio != null) {
            mSbDownAudio.setProgressListener(new RectangleProgressBar.ProgressListener() {

                @Override
                public void onProgressChanged(int progress) {
                }
            });
        }
        sizeMap = new HashMap<String, Integer>();
    }

    /**
     * Needs initView to have run first, since it uses mDownloadViewRoot, mTeaAvatar and
     * mProgressBar.
     */
    private void initPdfData() {
        String downUrl = getIntent().getStringExtra("downUrl");
        mPdfs = getIntent().getStringArrayListExtra("pdf_urls");
        if (mPdfs == null) {
            mPdfs = new ArrayList<>();
        }
        if (mPdfs.size() == 0 && !TextUtils.isEmpty(downUrl)) {
            mPdfs.add(downUrl);
        }
        if (mPdfs.size() == 0) {
            mPdfs.add(AppConfigInfoBean.getInstance().urlFreeTalkPdf);
        }
        /* 为了滚动的效果为100来进行除 */
        mDistancePerStep = ((int) AppInfoUtils.screenLongSide - DensityUtils2.dp2px(60)) / 100;
        // 下载PDF
        File file = null;
        boolean hasCache = false;
        // Looks for any URL whose local PDF file exists. The loop breaks on the first hit, so file
        // then points at the cached file that is opened below.
        for (int i = 0, len = mPdfs.size(); i < len; i++) {
            file = PdfFileUtils.getPdfFile(mPdfs.get(i));
            if (file != null && file.exists()) {
                hasCache = true;
                break;
            }
        }
        // 选从本地读是否存在pdf文件
        if (hasCache) {
            mIsPdfDownload = true;
            if (mProgressBar != null)
                mProgressBar.setVisibility(View.VISIBLE);
            mDownloadViewRoot.setVisibility(View.GONE);
            // The parsing result comes back in onPostExecute with request code 1001, which also
            // hides the spinner shown above.
            PdfFileUtils.openPdf(this, this, 1001, file.getAbsolutePath());
        } else {
            mIsPdfDownload = false;
            String netType = NetworkUtils.getNetworkType(this);
            // Same rule as for audio: a known non-wifi network asks first through showDialog. Wifi
            // or an empty type downloads the first URL at once, leaving mCurIndex at 0 for the
            // fallback in onDownloadFailed.
            if (!TextUtils.isEmpty(netType) && !(!TextUtils.isEmpty(netType) && netType.equalsIgnoreCase("wifi"))) {
                // 显示弹框
                showDialog();
            } else {
                DownloadManager.getInstance().startDownload(mPdfs.get(0), this);
            }
        }
        String tea = getIntent().getStringExtra("tea");
        mTeaAvatar.setBorderWidth(1);
        mTeaAvatar.setBorderColor(R2.color.color_4fcf37);
        mTeaAvatar.setImageUrl(tea, R2.drawable.tea);
    }

    /**
     * 加载控件
     */
    private void initView() {
        mTvLoadingTxt = findViewById(R2.id.tv_loading_txt);
        mSeekbar = findViewById(R2.id.sb_downacpdf_custom);
        mProgressText = findViewById(R2.id.tv_downacpdf_Pop);
        mProgressLayout = findViewById(R2.id.ll_downacpdf_pop);
        mProgressBar = findViewById(R2.id.progressbar_pdf);
        mRlWhole = findViewById(R2.id.rl_whole);
        mDownloadViewRoot = findViewById(R2.id.download_views);
        // Retry area: it is ignored after the dialog was cancelled and shows a toast when offline;
        // otherwise it restarts the PDF download from the first URL.
        mDownloadViewRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!canDownload) {
                    return;
                }
                // 无网络时提示
                if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    PromptManager.showToast(getApplicationContext(), "网络状况不好，请检查后再点击重新加载");
                    return;
                }
                mIsPdfDownload = false;
                startDownloadPdf();
            }
        });
        mPdfPager = findViewById(R2.id.pdfPager);
        mPageNumber = findViewById(R2.id.tv_pageNumber);
        mAudioPalyView = findViewById(R2.id.v_audio_play);
        mAudioPalyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!canDownload) {
                    return;
                }
                if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    PromptManager.showToast(getApplicationContext(), "请检查网络");
                    return;
                } else {
                    // Replays only in status 4 (set for example by audioStop), 2 (set by
                    // onDownloadFailed) or 5 (set by audioPlay). Taps during status 3, which is
                    // set while downloading, are ignored.
                    if (4 == mAudioPalyView.getCurStatus() || 2 == mAudioPalyView.getCurStatus()
                            || 5 == mAudioPalyView.getCurStatus()) {
                        handlePalyAudio(1);
                    }
                }
            }
        });
        mTvTip = findViewById(R2.id.tv_tip);
        mTeaAvatar = findViewById(R2.id.iv_tea_avatar);
        mIvBack = findViewById(R2.id.iv_back);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void pdfDownFailUI() {
        mProgressLayout.setVisibility(View.INVISIBLE);
        mProgressLayout.scrollTo(-mDistancePerStep * 0, 0);
        mProgressText.setText("0%");
        mSeekbar.setVisibility(View.VISIBLE);
        mSeekbar.setProgress(0);
        mTvLoadingTxt.setText("下载失败，点击尝试重新下载");
    }

    /**
     * 显示弹框
     */
    private void showDialog() {
        // Only one dialog at a time; onOptionDlgBtn1Clicked and onOptionDlgBtn2Clicked then act
        // for both the PDF and the audio.
        if (hasShowDialog) {
            return;
        }
        hasShowDialog = true;
        showOptionDialog("您当前未使用wifi网络环境，下载录音和教材可能会产生网络流量，要继续下载么？", "取消", "确定");
    }

    private void showTip() {
    }

    /**
     * 开始下载PDF
     */
    private void startDownloadPdf() {
        // Always restarts at the first URL and resets mCurIndex, so a retry walks the whole list
        // again.
        if (mPdfs.size() > 0) {
            mCurIndex = 0;
            DownloadManager.getInstance().startDownload(mPdfs.get(0), this);
        }
    }

    @Override
    protected void audioDownloadAdd() {
        super.audioDownloadAdd();
        // Counts each added audio download so the combined progress divides by the number of
        // tasks.
        audioSize++;
    }

    @Override
    protected void audioPlay() {
        super.audioPlay();
        mAudioPalyView.setCurStatus(5);
    }

    @Override
    protected void audioPlayFail() {
        super.audioPlayFail();
        mAudioPalyView.setCurStatus(4);
    }

    @Override
    protected void audioStop() {
        super.audioStop();
        mAudioPalyView.setCurStatus(4);
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * 初始化PDF展示
     */
    protected void initPdf() {
        mPdfPager.setVisibility(View.VISIBLE);
        // The ViewPager keeps one page alive on each side of the current one.
        mPdfPager.setOffscreenPageLimit(1);
        // The adapter takes the page size and count that onPostExecute sets, so initPdf must run
        // only after those fields are filled.
        mPdfAdapter = new PdfPagerAdapter(this, mPdfPager, mPdfPageWidth, mPdfPageHeight, mTotalPageNum, mShapeManager);
        mPdfAdapter.setOnPageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        mPdfPager.setAdapter(mPdfAdapter);
        mPdfPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Shows the page number on each selection, stamps the time, then schedules a
                // fade-out. The text is one-based, so position 0 of 12 pages reads "1/12".
                if (mPageNumber.getVisibility() == View.INVISIBLE) {
                    alphaAni(true, mPageNumber);
                }
                lastPageNumTextShowTime = System.currentTimeMillis();
                hidePageNum(mPageNumber);
                String pageNumText = (position + 1) + "/" + mTotalPageNum;
                mPageNumber.setText(pageNumText);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Jumps to AppState.startPage without a scroll animation.
        mPdfPager.setCurrentItem(AppState.startPage, false);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 此Activity不要下横屏处理
        setForceVertical(false);
        // setForceVertical is called first so its value is in place when the parent's onCreate
        // runs.
        super.onCreate(savedInstanceState);
        setContentView(R2.layout.activity_pdf_show);
        // Order matters: the views must exist before initPdfData and initAudioData use them.
        initView();
        initPdfData();
        initAudioData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending page-number fades so none run after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDownloadCanceled(DownloadTask task) {
        // For audio (taskType 1) the play view gets status 4; a cancelled PDF download hides the
        // retry area.
        if (task.taskType == 1) {
            super.onDownloadCanceled(task);
            mAudioPalyView.setCurStatus(4);
        } else {
            super.onDownloadCanceled(task);
            // 下载取消
            mDownloadViewRoot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDownloadExist(DownloadTask task) {
        // Only audio reacts to an existing download; for the PDF this callback does nothing here.
        if (task.taskType == 1) {
            super.onDownloadExist(task);
            mAudioPalyView.setCurStatus(4);
        }
    }

    @Override
    public void onDownloadFailed(DownloadTask task) {
        if (task.taskType == 1) {
            super.onDownloadFailed(task);
            mAudioPalyView.setCurStatus(2);
            showTip();
        } else {
            // PDF fallback tries the next URL. Example: with three URLs, failures at index 0 and 1
            // start index 1 and 2. A failure at 2 moves to 3, past the list, so the retry layout
            // and a toast appear, and the toast tells being offline apart from other failures.
            mCurIndex++;
            if (mCurIndex >= 0 && mCurIndex < mPdfs.size()) {
                DownloadManager.getInstance().startDownload(mPdfs.get(mCurIndex), this);
            } else {
                if (mDownloadViewRoot != null)
                    mDownloadViewRoot.setVisibility(View.VISIBLE);
                showChangePdfErrorLayout();
                if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    PromptManager.showToast(getApplicationContext(), "网络连接失败");
                } else {
                    PromptManager.showToast(getApplicationContext(), "下载失败");
                }
            }
        }
    }

    @Override
    public void onDownloadStart(DownloadTask task) {
        if (task.taskType == 1) {
            super.onDownloadStart(task);
            mAudioPalyView.setCurStatus(3);
            mAudioPalyView.setProgress(0);
        } else {
            // Only the label changes when the PDF download starts; the bar moves in
            // onDownloadUpdated.
            mTvLoadingTxt.setText("教材加载中...");
        }
    }

    @Override
    public void onDownloadSuccessed(DownloadTask task) {
        if (task.taskType == 1) {
            super.onDownloadSuccessed(task);
            // Marks the play view finished only when the combined percent of all audio tasks is
            // above 99. Example: with two tasks, the first success at a combined 50 leaves the
            // status unchanged.
            if (this.curProgress > 99) {
                mAudioPalyView.setCurStatus(4);
            }
            if (null != sizeMap) {
                sizeMap.put(task.url, 100);
            }
        } else {
            // PDF文件下载完成
            mDownloadViewRoot.setVisibility(View.GONE);
            // Resets the PDF bar so a later retry starts from 0%.
            mSeekbar.setProgress(0);
            mProgressText.setText("0%");
            mProgressLayout.scrollTo(0, 0);
            File file = new File(task.filePath);
            // A missing file shows the retry layout. An invalid one clears mIsPdfDownload and shows
            // the retry layout; it is deleted when it is not a PDF at all.
            if (file.exists()) {
                // 以本地存的文件为主，验证pdf文件的合法性
                boolean isLegal = PdfFileUtils.isPdfReadable(file);
                if (isLegal) {
                    PdfFileUtils.openPdf(this, this, 1001, file.getAbsolutePath());
                } else {// 下载的文件不合法
                    mIsPdfDownload = false;
                    if (!PdfFileUtils.isPdfFormat(file)) {
                        file.delete();
                    }
                    mDownloadViewRoot.setVisibility(View.VISIBLE);
                    showChangePdfErrorLayout();
                }
            } else {
                mDownloadViewRoot.setVisibility(View.VISIBLE);
                showChangePdfErrorLayout();
            }
        }
    }

    @Override
    public void onDownloadUpdated(DownloadTask task, long totalSize, long downloadSize, long speed) {
        if (task.taskType == 1) {
            mAudioPalyView.setCurStatus(3);
            // Status 3 is set first. A missing total size or a zero task count then stops here,
            // which also keeps the divisions below from dividing by zero.
            if (totalSize <= 0 || audioSize <= 0) {
                return;
            }
            // 当前任务下载的百分比
            int percent = (int) (1.0f * downloadSize / totalSize * 100);
            // Stores the percent for this URL. Example: with 2 audio tasks, one at 100 and one at
            // 50 percent, the sum is 150 and the result 75.
            this.sizeMap.put(task.url, percent);
            // 每个任务的下载比例
            float scale = 1.0f / audioSize;
            Iterator<Map.Entry<String, Integer>> iterator = sizeMap.entrySet().iterator();
            int totalPercent = 0;

            LogUtils.debug("ww", "进度更新-----开始");
            LogUtils.debug("ww", "当前更新的任务：" + task.url + " 下载的百分比：" + percent);
            LogUtils.debug("ww", "任务数量：" + audioSize + " scale：" + scale);

            while (iterator.hasNext()) {
                int value = iterator.next().getValue();
                // The percents are summed first and divided by audioSize once after the loop, so
                // all tasks finished gives exactly 100.
                totalPercent += value;
                LogUtils.debug("ww", "cache中 任务：" + task.url + " 下载的百分比：" + value + " 总的百分比：" + totalPercent);
            }
            totalPercent /= audioSize;
            LogUtils.debug("wt", "显示的百分比：" + totalPercent);
            LogUtils.debug("ww", "进度更新-----结束");
            this.curProgress = totalPercent;
            // Progress only moves forward, so a late update with a lower sum does not pull the bar
            // back.
            if (totalPercent > mAudioPalyView.getCurPro()) {
                mAudioPalyView.setProgress(totalPercent);
            }
        } else {
            if (totalSize > 0) {
                int percent = (int) (1.0f * downloadSize / totalSize * 100);
                // The same forward-only rule applies to the PDF: bar, label and bubble move
                // together only when the percent rises. An unknown total size shows no progress.
                if (percent > mSeekbar.getProgress()) {
                    mProgressLayout.scrollTo(-mDistancePerStep * percent, 0);
                    mProgressText.setText(percent + "%");
                    mSeekbar.setProgress(percent);
                }
            }
        }

    }

    @Override
    protected void onOptionDlgBtn1Clicked() {
        super.onOptionDlgBtn1Clicked();
        // 取消
        hasShowDialog = false;
        mAudioPalyView.setCurStatus(3);
        mAudioPalyView.setProgress(0);
        // Cancelling blocks later taps on the retry area and on the audio view, and the audio view
        // is left in status 3 at 0 percent.
        this.canDownload = false;
        dismiss(mDialogBuilder);
    }

    @Override
    protected void onOptionDlgBtn2Clicked() {
        super.onOptionDlgBtn2Clicked();
        // 确定
        hasShowDialog = false;
        // Confirming starts both downloads that the single dialog held back.
        startDownloadPdf();
        handlePalyAudio(1);
        dismiss(mDialogBuilder);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Calls the play handler only while mMediaPlayer is playing.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            handlePalyAudio(1);
        }
    }

    @Override
    public void onPostExecute(Object result, int requestCode) {

        // Parsing can finish after the user leaves; results are dropped in that case.
        if (isFinishing()) {
            return;
        }

        // 1001 is the request code given to every openPdf call here; a null result just hides the
        // spinner.
        if (requestCode == 1001) {// pdf解析
            mProgressBar.setVisibility(View.GONE);
            if (result == null) {
                return;
            }
            PdfInfo pdfInfo = (PdfInfo) result;
            String downPath = pdfInfo.path;
            mPdfPageHeight = pdfInfo.pageHeight;
            mPdfPageWidth = pdfInfo.pageWidth;
            mTotalPageNum = pdfInfo.pageCount;

            if (pdfInfo.isValid()) {
                initPdf();
            } else {
                PromptManager.showToast(this, "打开pdf文件失败，请重试");
                // Deletes the bad file so initPdfData does not find it as a cache hit next time,
                // then shows the retry layout.
                new File(downPath).delete();
                mDownloadViewRoot.setVisibility(View.VISIBLE);
                showChangePdfErrorLayout();
            }
        }
    }

    /**
     * 显示加载失败的ui
     */
    protected void showChangePdfErrorLayout() {
        // Resets the bar, label and bubble to 0% and shows the retry text. Nothing happens when
        // the download view was not found.
        if (mDownloadViewRoot != null) {
            mProgressLayout.setVisibility(View.VISIBLE);
            mSeekbar.setVisibility(View.VISIBLE);
            mSeekbar.setProgress(0);
            mProgressText.setText("0%");
            mProgressLayout.scrollTo(-mDistancePerStep * 0, 0);
            if (mTvLoadingTxt != null) {
                mTvLoadingTxt.setText("教材加载失败，点击重试");
            }
        }
    }
}
