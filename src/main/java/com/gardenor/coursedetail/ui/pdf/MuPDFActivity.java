/*
 * Shows a course PDF, or an image when the download address does not end in ".pdf", and downloads
 * the PDF first when no local copy exists. initData builds an ordered list of candidate URLs and
 * either displays a cached file or starts downloading the first URL. Download callbacks with
 * taskType 1 go to the AudioActivity parent; all others drive the PDF flow. A failure moves on to
 * the next URL, and the activity finishes once every URL has failed. Progress updates pass through
 * a WeakHandler to handleMsg, which moves the progress bar and the percentage bubble.
 */
package com.gardenor.coursedetail.ui.pdf;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.shockwave.pdfium.pdfviewer.PDFView;
import com.shockwave.pdfium.pdfviewer.listener.OnPageChangeListener;
import com.gardenor.kid.biz.course.schedule.ui.AudioActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.AppConfigInfoBean;
import com.gardenor.basiclib.downloader.DownloadManager;
import com.gardenor.basiclib.downloader.real.db.DownloadTask;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.pdfcore.PdfFileUtils;
import com.gardenor.basiclib.ushare.ShareContent;
import com.gardenor.basiclib.ushare.ShareDialog;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.coursedetail.CourseDetailResources.DrawableRes;
import com.gardenor.coursedetail.CourseDetailResources.IdRes;
import com.gardenor.coursedetail.CourseDetailResources.LayoutRes;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * PDF显示页面
 */
@Route(path = "/coursedetail/OpenPdf")
public class MuPDFActivity extends AudioActivity implements WeakHandler.MessageCallback, OnPageChangeListener, ShareDialog.ShareCallback {

    private static final String TAG = MuPDFActivity.class.getSimpleName();

    protected String mCourseId; // 课程id
    protected String mAppointId; // 约课id
    protected String mBookId; // 教材id
    /**
     * Read from "key_type"; only the value 1 adds the top-right download icon and lets its click
     * open the share dialog.
     */
    private int mType;  // 类型

    private ShareDialog mShareDlg; // 转发到微信的dialog
    /**
     * Single address from the "downUrl" extra; it decides image-versus-PDF display and is the link
     * put into the share content.
     */
    private String mDownUrl; // 下载url
    /**
     * Candidate addresses tried in order, starting at mCurIndex; initData guarantees at least one
     * entry.
     */
    private List<String> mDownUrls; // 下载url
    private View mLayoutDownload;
    private ViewStub mViewDownload;
    private LinearLayout mLlPop;
    private ProgressBar mSeekBar; // 下载进度条
    private TextView mTvProgress;// 百分比进度
    private int mViewWidth; // 进度条的宽度
    /**
     * Pixels the percentage bubble moves per percent, recalculated on orientation change.
     */
    private int mCount; // 小球移动的距离
    private int mProgress; // 进度条进度
    /**
     * Total size of the running download, taken from the size argument of onDownloadUpdated and
     * used as the divisor in handleMsg.
     */
    private long mFinishSize; // 完成时总的进度
    private Bundle mBundle;
    private String mEventName = "";
    private final int marginWidth = DensityUtils2.dp2px(60.0f);
    /**
     * Set once a PDF download succeeds so late progress callbacks no longer post updates.
     */
    private boolean isFinish; // 是否进度完毕
    private TextView mTvPageNum;
    private int from;
    public static final int KEY_FROM_WRITING = 0; // 书写作业
    public static final int KEY_FROM_NORMAL = 1; // 一般来源

    public static final int KEY_DOWN_WORKBOOK = 1; // 下载书写作业
    /**
     * Index into mDownUrls of the download in progress; onDownloadFailed advances it to fall back
     * to the next address.
     */
    private int mCurIndex; // 当前下载地址的索引

    // 加载pdf控件
    private RelativeLayout mLayoutPdfRoot;
    private PDFView pdfView;
    private ImageView imgView;

    /**
     * 加载pdf
     *
     * @param file 要显示的pdf文件
     */
    private void displayPDF(File file) {
        // A new PDFView is created and added to mLayoutPdfRoot on each call; the activity
        // registers itself for page changes so onPageChanged can update the page counter.
        pdfView = new PDFView(this, null);
        pdfView.setBackgroundColor(Color.LTGRAY);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mLayoutPdfRoot.setVisibility(View.VISIBLE);
        mLayoutPdfRoot.addView(pdfView, params);
        pdfView.fromFile(file)
                .defaultPage(0)
                .onPageChange(this)
                .enableAnnotationRendering(false)
                .spacing(10)
                .load();
    }

    /**
     * 初始化进度条
     */
    private void initDownloadView() {
        // The ViewStub can only be inflated once, so the null check makes repeated calls reuse the
        // inflated layout.
        if (mLayoutDownload == null) {
            mViewDownload = findViewById(IdRes.activity_course_downpdf);
            mLayoutDownload = mViewDownload.inflate();
            mViewWidth = DensityUtils2.getScreenWidth(this) - marginWidth;
            // With a 1080 px screen and a 60 dp margin of 180 px (density 3), the width is 900 and
            // the bubble moves 9 px per percent.
            mCount = mViewWidth / 100; // 可移动格数
            mProgress = 0;
            mLlPop = mLayoutDownload.findViewById(IdRes.ll_downacpdf_pop);
            mSeekBar = mLayoutDownload.findViewById(IdRes.sb_downacpdf_custom);
            mTvProgress = mLayoutDownload.findViewById(IdRes.tv_downacpdf_Pop);
        }
    }

    /**
     * 判断本地是否已经存在PDF
     *
     * @param urls 下载路径
     * @return 第一个已存在的文件，都不存在时返回null
     */
    private File isPdfExist(List<String> urls) {
        if (urls == null) {
            return null;
        }
        int size = urls.size();
        // Checks the URLs in list order and returns the first whose mapped local file exists, so
        // an earlier URL's cached copy wins over a later one.
        for (int i = 0; i < size; i++) {
            File downFile = PdfFileUtils.getPdfFile(urls.get(i));
            if (downFile != null && (downFile.exists())) {
                return downFile;
            }
        }
        return null;
    }

    /**
     * 显示分享对话框
     */
    private void showShareDialog() {
        // 显示对话框
        if (mShareDlg == null) {
            // Built only once; the share title, description and link are fixed on the first call,
            // and later calls only reset the platform visibility and show it again.
            mShareDlg = new ShareDialog(this, 0.8f);
            mShareDlg.setShareCallback(this);
            mShareDlg.setShareListener(new ShareHelper.ShareListener() {
                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    super.onError(share_media, throwable);
                    PromptManager.showToast("分享失败");
                }

                @Override
                public void onSuccess(SHARE_MEDIA share_media) {
                    super.onSuccess(share_media);
                    PromptManager.showToast("分享成功");
                    mShareDlg.dismiss();
                }
            });
            ShareContent content = new ShareContent();
            content.url = mDownUrl;
            // The title and description depend on the launch source: the normal source gets the
            // workbook wording, and any other value gets the writing-homework wording.
            if (from == KEY_FROM_NORMAL) {
                content.title = "SampleEdu下载练习册";
                content.description = "SampleEdu下载练习册地址：" + mDownUrl;
            } else {
                content.title = "【SampleEdu】书写作业";
                content.description = "【SampleEdu】书写作业下载地址：" + mDownUrl;
            }
            content.type = 8;
            mShareDlg.setShareContent(content);
        }
        mShareDlg.setTipText("转发下载链接到微信");
        mShareDlg.setWeiboVisibility(View.GONE);
        mShareDlg.setQqVisibility(View.GONE);
        mShareDlg.setMomentsVisibility(View.GONE);
        mShareDlg.setWechatVisibility(View.VISIBLE);
        mShareDlg.show();
    }

    /**
     * 开始下载pdf
     *
     * @param fromStart 是否从第一个地址开始下载
     */
    private void startDownloadPdf(boolean fromStart) {
        // Passing true restarts from the first address; false keeps mCurIndex as advanced by
        // onDownloadFailed.
        if (fromStart) {
            mCurIndex = 0;
        }
        // An out-of-range index does nothing, so the caller must check the range itself before
        // treating the list as exhausted.
        if (mCurIndex >= 0 && mCurIndex < mDownUrls.size()) {
            String down = mDownUrls.get(mCurIndex);
            DownloadManager.getInstance().startDownload(down, this);
            // The progress layout exists only after initDownloadView has run; before that the
            // download proceeds without a visible bar.
            if (mLayoutDownload != null) {
                mLayoutDownload.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 上报约课标识
     */
    private void uploadSignAppointFlag() {
        // Reports the course and appointment ids with type "4"; the final null argument passes no
        // response handler.
        Map<String, String> map = new HashMap<String, String>();
        map.put("courseId", mCourseId);
        map.put("appointId", mAppointId);
        map.put("type", "4");
        // 网络请求
        postRequest(ApiConfig.baseUrl + "/User/signAppointFlag", map, null);
    }


    @Override
    public void handleMsg(Message msg) {
        long size = msg.getData().getLong("size");
        // Only messages posted by onDownloadUpdated (what 0) with a positive byte count update the
        // UI.
        if (msg.what == 0 && size > 0) {
            // 更新UI
            mProgress = (int) ((size / (double) mFinishSize) * 100);
            mSeekBar.setProgress(mProgress);
            // A negative scroll shifts the bubble's content right by mCount pixels per percent, so
            // at 9 px per percent and 25% it moves 225 px.
            mLlPop.scrollTo(-mCount * mProgress, 0);
            mTvProgress.setText(String.valueOf(mProgress) + "%");
            mHandler.removeMessages(msg.what);
        }
    }

    private WeakHandler mHandler = new WeakHandler(this);
    private int MSG_ID = 100;

    @Override
    public void init() {
        // 加载pdf
        mLayoutPdfRoot = findViewById(IdRes.pdf_root);
        mTvPageNum = findViewById(IdRes.pageNumber);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mCourseId = intent.getStringExtra("key_course_id");
            mAppointId = intent.getStringExtra("key_appoint_id");
            mType = intent.getIntExtra("key_type", 0);
            // A missing "key_from" extra counts as the normal source, which selects the workbook
            // share wording.
            from = intent.getIntExtra("key_from", KEY_FROM_NORMAL);
            mBookId = intent.getStringExtra("key_book_id");
        }

        String title = getIntent().getStringExtra("key_title");
        if (mType == 1) {
            initTitle(getResources().getDrawable(DrawableRes.ic_back_black),
                    TextUtils.isEmpty(title) ? "查看教材" : title,
                    getResources().getDrawable(DrawableRes.icon_work_book_down));
        } else {
            initTitle(getResources().getDrawable(DrawableRes.ic_back_black), TextUtils.isEmpty(title) ? "查看教材" : title);
        }
        // When checkAudio passes, audio playback starts right away; otherwise the page counter is
        // aligned to the bottom of the PDF area.
        if (checkAudio()) {
            handlePalyAudio(1);
        } else {
            MobclickAgent.onEvent(getApplicationContext(), "Auidobookplay", "显示按钮");
            RelativeLayout.LayoutParams pdf_root = (RelativeLayout.LayoutParams) mTvPageNum.getLayoutParams();
            pdf_root.addRule(RelativeLayout.ALIGN_BOTTOM, IdRes.pdf_root);
            mTvPageNum.setLayoutParams(pdf_root);
        }
        // 获取pdf下载地址
        mDownUrl = getIntent().getStringExtra("downUrl");
        mDownUrls = getIntent().getStringArrayListExtra("downUrls");
        // The URL list falls back in steps: the "downUrls" extra, then the single "downUrl", then
        // the configured free-talk PDF, so it is never empty.
        if (mDownUrls == null) {
            mDownUrls = new ArrayList<>();
        }
        if (mDownUrls.size() == 0 && !TextUtils.isEmpty(mDownUrl)) {
            mDownUrls.add(mDownUrl);
        }
        if (mDownUrls.size() == 0) {
            mDownUrls.add(AppConfigInfoBean.getInstance().urlFreeTalkPdf);
        }
        // 非pdf地址按图片显示
        if (!TextUtils.isEmpty(mDownUrl) && !mDownUrl.toLowerCase().endsWith(".pdf")) {
            imgView = new ImageView(this, null);
            imgView.setBackgroundColor(Color.LTGRAY);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mLayoutPdfRoot.setVisibility(View.VISIBLE);
            mLayoutPdfRoot.addView(imgView, params);
            Glide.with(this).load(mDownUrl).into(imgView);
        } else {
            File downFile = isPdfExist(mDownUrls);
            // With no cached copy of any candidate, the progress view is prepared before the
            // download starts so startDownloadPdf can show it.
            if (downFile == null) {
                // 进度条
                initDownloadView();
                mCurIndex = 0;
                startDownloadPdf(true);
            } else {
                mIsPdfDownload = true;
                displayPDF(downFile);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Cancels downloads for every candidate URL, not just the current one, so no fallback
        // address keeps downloading after the activity closes.
        DownloadManager.getInstance().cancelDownloads(mDownUrls, this);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == IdRes.play) {
            handlePalyAudio(1);
        } else if (v.getId() == IdRes.right) {
            // The top-right button shares only for type 1; for other types the click is ignored.
            if (mType != 1) {
                return;
            }
            showShareDialog();
            DataCollect.onClickEvent(getContext(), "CK_SYLXC_PRINT");
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d(TAG, "onConfigurationChanged=" + newConfig.orientation);
        // Both orientations use the same formula; what changes is the screen width reported after
        // rotation.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mViewWidth = DensityUtils2.getScreenWidth(this) - marginWidth;
        } else {
            mViewWidth = DensityUtils2.getScreenWidth(this) - marginWidth;
        }
        Log.d(TAG, "mViewWidth=" + mViewWidth);
        mCount = mViewWidth / 100;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base activity's setup already sees the orientation
        // setting.
        setForceVertical(false);
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            mEventName = getIntent().getStringExtra("eventName");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The inherited download flags are set and the player is stopped after the base teardown.
        mIsPdfDownload = true;
        mIsAudioDownload = true;
        stopMediaPlayer();
    }

    @Override
    public void onDownloadCanceled(DownloadTask task) {
        // 类型为1时交给父类处理
        if (task.taskType == 1) {
            super.onDownloadCanceled(task);
        } else {
            PromptManager.showToast(this, "取消下载");
        }
    }

    @Override
    public void onDownloadExist(DownloadTask task) {
        if (task.taskType == 1) {
            super.onDownloadExist(task);
        } else {
            File file = new File(task.filePath);
            // A file that exists but fails the readability check is not shown, and no other
            // message is given.
            if (file.exists() && PdfFileUtils.isPdfReadable(file)) {
                displayPDF(file);
                mIsPdfDownload = true;
            }
        }
    }

    @Override
    public void onDownloadFailed(DownloadTask task) {
        if (task != null && task.taskType == 1) {
            super.onDownloadFailed(task);
        } else {
            // 尝试下一个下载地址
            mCurIndex += 1;
            if (mCurIndex >= 0 && mCurIndex < mDownUrls.size()) {
                startDownloadPdf(false);
            } else {
                // 继续失败，判断网络加提示
                // 判断是否有网络，若无提示网络，若有提交下载失败
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    PromptManager.showToast(this, "网络断开,下载失败");
                } else {
                    PromptManager.showToast(this, "下载失败");
                }
                finish();
            }
        }
    }

    @Override
    public void onDownloadStart(DownloadTask task) {
        if (task.taskType == 1) {
            super.onDownloadStart(task);
        } else {
            isFinish = false;
        }
    }

    @Override
    public void onDownloadSuccessed(DownloadTask task) {
        if (task.taskType == 1) {
            super.onDownloadSuccessed(task);
        } else {
            //判断downFile是否是pdf格式
            if (!PdfFileUtils.isPdfFormat(new File(task.filePath))) {
                onDownloadFailed(task);
                return;
            }

            if (mLayoutDownload != null) {
                mLayoutDownload.setVisibility(View.GONE);
            }

            File file = new File(task.filePath);
            if (file.exists() && PdfFileUtils.isPdfReadable(file)) {
                displayPDF(file);
                mIsPdfDownload = true;
                isFinish = true;

                // RESULT_OK is returned to the caller only after the downloaded PDF has been
                // confirmed readable and shown.
                setResult(Activity.RESULT_OK);

                if (mLayoutDownload != null) {
                    mLayoutDownload.setVisibility(View.GONE);
                }
            }
        }

        // 下载成功后上报标识
        uploadSignAppointFlag();
    }

    @Override
    public void onDownloadUpdated(DownloadTask task, long size, long finishSize, long speed) {
        if (task.taskType == 1) {
            super.onDownloadUpdated(task, size, finishSize, speed);
        } else {
            Message msg = mHandler.obtainMessage();
            msg.what = MSG_ID;
            // A progress message is posted only when none is pending, the download is unfinished
            // and some bytes have arrived; the bundle carries the finished bytes while mFinishSize
            // keeps the total.
            if (!mHandler.hasMessages(MSG_ID)) {
                if (!isFinish) { // 进度没有完成
                    if (finishSize > 0) {
                        mFinishSize = size;
                        mBundle = new Bundle();
                        mBundle.putLong("size", finishSize);
                        msg.setData(mBundle);
                        msg.what = 0;
                        mHandler.sendMessage(msg);
                    }
                }
            }
        }
    }

    @Override
    protected void onTopLeftClicked() {
        // The top-left button behaves like the back key, including cancelling every pending
        // download.
        onBackPressed();
    }

    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(LayoutRes.activity_mupdf));
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        mTvPageNum.setVisibility(View.VISIBLE);
        // page is zero-based, so the first of five pages shows as "1/5".
        mTvPageNum.setText((page + 1) + "/" + pageCount);
    }

    @Override
    public void onResume() {
        super.onResume();
        DataCollect.onPvEvent(this, "PG_view_Teaching_materials");
        // The fixed page-view event is always sent; the extra event named by the "eventName" extra
        // is sent only when it was supplied.
        if (!TextUtils.isEmpty(mEventName)) {
            DataCollect.onPvEvent(this, mEventName);
        }
    }

    @Override
    public void onShareClick(int position) {
        // Records the forward click with the book id only for position 1 and only when opened from
        // writing homework.
        if (position == 1 && from == KEY_FROM_WRITING) {
            HashMap<String, String> data = new HashMap<>();
            data.put("textbook_id", mBookId);
            // 转发点击统计
            DataCollect.onClickEvent(getContext(), "CK_ZFDWX", data);
        }
    }
}
