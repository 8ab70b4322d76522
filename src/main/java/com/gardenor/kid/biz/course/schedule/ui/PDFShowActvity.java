/*
 * Shows a courseware PDF as swipeable pages while downloading and playing related audio.
 * initPdfData builds a list of candidate PDF URLs, opens a cached copy if one exists, and
 * otherwise downloads the URLs in order, moving to the next one after each failure. The download
 * callbacks split on downloadInfo.type, with 1 marking audio as the branches' own comments say. A
 * PDF is opened through ActivityInitHelper with request id 1001, and onPostExecute builds the
 * pager from the PageInfo it receives. On a network reported as something other than wifi, one
 * confirmation dialog holds back both downloads.
 */
package com.gardenor.kid.biz.course.schedule.ui;

import android.content.Context;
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

import com.gardenor.ac.classroom.adapter.PdfAdapter;
import com.gardenor.ac.classroom.shape.ShapeManager;
import com.gardenor.basiclib.core.download.DownloadListener;
import com.gardenor.basiclib.downloader.DownloadManager;
import com.gardenor.basiclib.core.config.AppConstants;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.core.util.DensityUtil;
import com.gardenor.basiclib.core.util.DisplayConfig;
import com.gardenor.basiclib.core.util.LogUtil2;
import com.gardenor.basiclib.core.util.NetUtil;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.baseui.util.RectangleProgressBar;
import com.gardenor.basiclib.pdf.ActivityInitHelper;
import com.gardenor.basiclib.pdf.PageInfo;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.kid.R;
import com.gardenor.kid.view.AudioPalyView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Implements TaskCallback so that ActivityInitHelper.openPdf can hand its PageInfo result back
 * through onPostExecute.
 */
public class PDFShowActvity extends AudioActivity implements BaseAsyncTask.TaskCallback {

	private View mDownloadViewRoot;
	private TextView mTvLoadingTxt;
	protected ProgressBar mSeekbar;
	protected TextView mProgressText;
	protected View mProgressLayout;
	protected ProgressBar mProgressBar;
	private RelativeLayout mRlWhole;

	private boolean mControlBtnShowing = false;
	protected final ShapeManager mShapeManager = ShapeManager.getInstance();

	private AudioPalyView mAudioPalyView;
	/**
	 * Cleared when the first dialog button is pressed; after that, clicks on the retry area and
	 * the audio view return early.
	 */
	private boolean canDownload = true;// 点击的时候能否下载
	private ViewPager mPdfPager;
	private PdfAdapter mPdfAdapter;
	private TextView mPageNumber; // 显示页数
	private int audioSize;
	/**
	 * Maps each audio download key to its latest percent, from 0 to 100, and feeds the overall
	 * audio progress.
	 */
	private HashMap<String, Integer> sizeMap;
	private int curProgress;
	private ArrayList<String> mPdfs;
	/**
	 * Index into mPdfs of the URL being downloaded; startDownloadPdf resets it to 0 and each PDF
	 * failure advances it.
	 */
	private int mCurIndex;// 下载失败是  下载数组的备用下载链接的使用
	private boolean hasShowDialog = false;

	private boolean mIsPdfDownload;
	private boolean isAning = false;
	private Handler mHandler = new Handler();
	/**
	 * Time of the latest page change, read by the delayed check in hidePageNum.
	 */
	private long lastPageNumTextShowTime;
	private WebImageView mTeaAvatar;
	private TextView mTvTip;
	private ImageView mIvBack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Called before super.onCreate, which presumably reads this orientation setting during its
		// own setup.
		setForceVertical(false);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pdf_show);
		initView();
		// initPdfData runs before initAudioData, so when both want the non-wifi dialog, the
		// hasShowDialog flag lets only the first call show it.
		initPdfData();
		initAudioData();
	}

	@Override
	public void initData() {
		super.initData();
	}

	private void initPdfData() {
		File openFile = null;

		String downUrl = getIntent().getStringExtra("downUrl");
		mPdfs = getIntent().getStringArrayListExtra("pdf_urls");

		// A missing extra becomes an empty list, so the size checks below never see null.
		if (null == mPdfs) {
			mPdfs = new ArrayList<String>();
		}

		// downUrl is used only when no URL list was passed in; after this step the list holds at
		// least one entry.
		if (0 == mPdfs.size() && !TextUtils.isEmpty(downUrl)) {
			mPdfs.add(downUrl);
		}

		if (0 == mPdfs.size()) {
			mPdfs.add("http://courseware.example/text/sample.pdf");
		}


		int dis = DensityUtil.dip2px(60.0F);
		// Pixels the progress label moves per percent: the screen width minus 60 dp, divided by
		// 100. If the 60 dp comes to 180 px on a 1080 px screen, each step is 9 px.
		mDistancePerStep = (((int) DisplayConfig.screenWidth) - dis) / 100;

		// 判断文件是否存在
		boolean hasCacheFile = false;
		// Stops at the first URL with an existing cache file, so openFile still holds that file
		// when it is opened below.
		for (int i = 0, size = mPdfs.size(); i < size; i++) {
			openFile = ActivityInitHelper.getCacheFile(mPdfs.get(i));
			if (null != openFile && openFile.exists()) {
				hasCacheFile = true;
				break;
			}
		}

		// 缓存文件存在, 直接加载
		if (hasCacheFile) {
			mIsPdfDownload = true;
			if (null != mProgressBar) {
				mProgressBar.setVisibility(View.VISIBLE);
			}
			mDownloadViewRoot.setVisibility(View.GONE);
			ActivityInitHelper.openPdf(this, this, 1001, openFile.getAbsolutePath());

		} else {
			// 缓存文件不存在, 开始下载, 按url顺序依次下载

			mIsPdfDownload = false;
			String netWorkType = NetUtil.getNetworkType(this);
			// A blank network type or wifi starts downloading the first URL at once; any other
			// reported type asks first.
			if (!TextUtils.isEmpty(netWorkType) && !netWorkType.equalsIgnoreCase("wifi")) {
				showDialog();
			} else {
				DownloadManager.getInstance().addDownload(mPdfs.get(0), this);
			}

		}

		String avatarappurl = getIntent().getStringExtra("tea");
		mTeaAvatar.setBorderWidth(1);
		mTeaAvatar.setBorderColor(R.color.color_4fcf37);
		mTeaAvatar.loadImage(avatarappurl, R.drawable.tea);
	}

	private void initAudioData() {
		if (!checkAudio()) {
			mAudioPalyView.setVisibility(View.INVISIBLE);
		} else {
			mAudioPalyView.setVisibility(View.VISIBLE);
		}

		if (isAudioReady()) {
			handlePalyAudio(1);
		} else {
			String netWorkType = NetUtil.getNetworkType(this);
			if (!TextUtils.isEmpty(netWorkType) && !netWorkType.equalsIgnoreCase("wifi")) {
				showDialog();
			} else {
				handlePalyAudio(1);
			}
		}

		if (null != mLayoutAudio) {
			mLayoutAudio.setVisibility(View.GONE);
		}

		// The listener does nothing. sizeMap is created only at the end of this method.
		mSbDownAudio.setProgressListener(new RectangleProgressBar.ProgressListener() {
			@Override
			public void progress(int progress) {
			}
		});
		sizeMap = new HashMap<String, Integer>();
	}

	private void initView() {
		mTvLoadingTxt = (TextView) findViewById(R.id.tv_loading_txt);
		mSeekbar = (ProgressBar) findViewById(R.id.sb_downacpdf_custom);
		mProgressText = (TextView) findViewById(R.id.tv_downacpdf_Pop);
		mProgressLayout = findViewById(R.id.ll_downacpdf_pop);
		mProgressBar = (ProgressBar) findViewById(R.id.progressbar_pdf);
		mRlWhole = (RelativeLayout) findViewById(R.id.rl_whole);
		mDownloadViewRoot = findViewById(R.id.download_views);

		// Retry area: when downloads are allowed and the network is up, it restarts the PDF
		// download from the first URL.
		mDownloadViewRoot.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!canDownload) {
					return;
				}
				Context ctx = getApplicationContext();
				if (!NetUtil.isNetworkAvailable(ctx)) {
					PromptManager.showToast(ctx, "网络状况不好，请检查后再点击重新加载");
					return;
				}
				mIsPdfDownload = false;
				startDownloadPdf();
			}
		});

		mPdfPager = (ViewPager)findViewById( R.id.pdfPager );
		mPageNumber = (TextView) findViewById(R.id.tv_pageNumber);

		mAudioPalyView = (AudioPalyView) findViewById(R.id.v_audio_play);
		mAudioPalyView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!canDownload) {
					return;
				}
				if (!NetUtil.isNetworkAvailable(getApplicationContext())) {
					PromptManager.showToast(getApplicationContext(), "请检查网络");
					return;
				}
				// Only these three player statuses react to a click; any other status is ignored.
				if (4 == mAudioPalyView.getCurStatus()
						|| 2 == mAudioPalyView.getCurStatus()
						|| 5 == mAudioPalyView.getCurStatus()) {

					handlePalyAudio(1);
				}
			}
		});

		mTvTip = (TextView) findViewById(R.id.tv_tip);

		mTeaAvatar = (WebImageView) findViewById(R.id.iv_tea_avatar);
		mIvBack = (ImageView) findViewById(R.id.iv_back);
		mIvBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void onDownloadUpdated(DownloadListener downloadInfo, final long count, final long current, long speed) {
		if (downloadInfo.type == 1) {               // 录音
			mAudioPalyView.setCurStatus(3);
			// Runs only once at least one audio download has been registered through
			// audioDownloadAdd, which also rules out dividing by zero.
			if (count > 0 && audioSize > 0) {
				int progress = (int) (((current * 1.0f) / count) * 100);
				sizeMap.put(downloadInfo.key, progress);
				Iterator<Map.Entry<String, Integer>> iterator = sizeMap.entrySet().iterator();
				float scale = 1.f / audioSize;
				int allP = 0;
				int sumP = 0;
				LogUtil2.debug("ww", "进度更新-----开始");
				LogUtil2.debug("ww", "当前更新的任务：" + downloadInfo.key + " 下载的百分比："+progress );
				LogUtil2.debug("ww", "任务数量：" + audioSize + " scale：" + scale );
				while (iterator.hasNext()) {
					int key = iterator.next().getValue();
					// Overall audio progress is the sum of the task percents divided by audioSize,
					// truncated once. With two tasks at 50 and 100 this gives 150 / 2 = 75.
					// audioSize counts every task added, so tasks that have not reported
					// yet hold the total down.
					sumP += key;
					allP = sumP / audioSize;
					LogUtil2.debug("ww", "cache中 任务：" + downloadInfo.key + " 下载的百分比：" + key + " 总的百分比：" + allP );
				}
				LogUtil2.debug("wt", "显示的百分比："+allP );
				LogUtil2.debug("ww", "进度更新-----结束");
				curProgress = allP;
				// The view moves only forward, so a task that reports a lower percent cannot make
				// the shown progress go back.
				if(allP > mAudioPalyView.getCurPro()) {
					mAudioPalyView.setProgress(allP);
				}
			}
		} else {         // pdf
			if (count > 0) {
				int progress = (int) (((current * 1.0f) / count) * 100);
				// PDF progress also moves only forward. scrollTo with a negative x shifts the
				// label right, so at 40% with 9 px per step it scrolls to -360.
				if (progress > mSeekbar.getProgress()) {
					mProgressLayout.scrollTo(-mDistancePerStep * progress, 0);
					mProgressText.setText(progress + "%");
					mSeekbar.setProgress(progress);
				}
			}
		}
	}

	@Override
	public void onDownloadStart(DownloadListener downloadInfo) {
		if (downloadInfo.type == 1) {      // 录音
			super.onDownloadStart(downloadInfo);
			mAudioPalyView.setCurStatus(3);
			mAudioPalyView.setProgress(0);
		} else { // pdf
			mTvLoadingTxt.setText("教材加载中...");
		}
	}

	@Override
	public void onDownloadExist(DownloadListener downloadInfo) {
		if (downloadInfo.type == 1) {          // 录音
			super.onDownloadExist(downloadInfo);
			mAudioPalyView.setCurStatus(4);
		}
	}

	@Override
	public void onDownloadSuccessed(DownloadListener downloadInfo) {
		if (downloadInfo.type == 1) { // 录音
			super.onDownloadSuccessed(downloadInfo);
			// The view shows the finished status only once the combined progress has passed 99,
			// not for each task that finishes.
			if (curProgress > 99) {
				mAudioPalyView.setCurStatus(4);
			}
			if (sizeMap != null) {
				sizeMap.put(downloadInfo.key, 100);
			}
		} else {
			// Resets the progress display before the file check, so a failure that falls through
			// to the next URL starts again from 0%.
			mDownloadViewRoot.setVisibility(View.GONE);
			mSeekbar.setProgress(0);
			mProgressText.setText("0%");
			mProgressLayout.scrollTo(0 * -mDistancePerStep, 0);
			File fDownloadedFile = downloadInfo.file;
			if (fDownloadedFile.exists()) {
				// 检查pdf tag是否存在
				if (ActivityInitHelper.isPdfFile(fDownloadedFile)) {                    // pdf
					ActivityInitHelper.openPdf(this, this, 1001, downloadInfo.file.getAbsolutePath());
				} else {
					mIsPdfDownload = false;
					onDownloadFailed(downloadInfo);
				}
			} else {
				onDownloadFailed(downloadInfo);
			}
		}
	}

	@Override
	public void onDownloadFailed(DownloadListener downloadInfo) {
		if (downloadInfo.type == 1) { // 录音
			super.onDownloadFailed(downloadInfo);
			mAudioPalyView.setCurStatus(2);
			showTip();
		} else {
			// Each PDF failure tries the next URL. With three URLs, the third failure makes the
			// index 3, which is out of range, so the error layout and a toast are shown.
			mCurIndex++;
			if (mCurIndex >= 0 && mCurIndex < mPdfs.size()) {
				DownloadManager.getInstance().addDownload(mPdfs.get(mCurIndex), PDFShowActvity.this);
			} else {
				if (null != mDownloadViewRoot) {
					mDownloadViewRoot.setVisibility(View.VISIBLE);
				}
				showChangePdfErrorLayout();
				// The toast reports a lost connection or a plain download failure, depending on
				// whether the network is available now.
				if (!NetUtil.isNetworkAvailable(getApplicationContext())) {
					PromptManager.showToast(getApplicationContext(), "网络连接失败");
				} else {
					PromptManager.showToast(getApplicationContext(), "下载失败");
				}
			}
		}
	}

	private void showTip() {
	}

	@Override
	public void onDownloadCanceled(DownloadListener downloadInfo) {
		if (downloadInfo.type == 1) {         // 录音
			super.onDownloadCanceled(downloadInfo);
			mAudioPalyView.setCurStatus(4);
		} else {
			// Both branches pass the cancel to the parent; the PDF branch also hides the download
			// area.
			super.onDownloadCanceled(downloadInfo);
			mDownloadViewRoot.setVisibility(View.GONE);
		}
	}



	@Override
	public void onPostExecute(Object result, int requestId) {
		// Results that arrive after the activity has begun finishing are dropped, so views being
		// torn down are left alone.
		if (isFinishing()) {
			return;
		}

		if (requestId == 1001) {  // pdf打开完成
			mProgressBar.setVisibility(View.GONE);
			if (null == result) {
				showChangePdfErrorLayout();
				return;
			}
			PageInfo pageInfo = (PageInfo) result;
			String filePath = pageInfo.filePath;
			mPdfPageHeight = pageInfo.pageHeight;
			mPdfPageWidth = pageInfo.pageWidth;

			mTotalPageNum = pageInfo.pageCount;
			// An unusable file is deleted before the error layout appears, so the next attempt
			// does not reopen the same file.
			if (!pageInfo.isValid()) {
				PromptManager.showToast(PDFShowActvity.this, "打开pdf文件失败，请重试");
				new File(filePath).delete();
				showChangePdfErrorLayout();
			} else {
				initPdf();
			}
		}
	}

	protected void showChangePdfErrorLayout() {
		if (null != mDownloadViewRoot) {
			mDownloadViewRoot.setVisibility(View.VISIBLE);
			mProgressLayout.setVisibility(View.VISIBLE);
			mSeekbar.setVisibility(View.VISIBLE);
			mSeekbar.setProgress(0);
			mProgressText.setText("0%");
			mProgressLayout.scrollTo(-mDistancePerStep * 0, 0);
			if (null != mTvLoadingTxt) {
				mTvLoadingTxt.setText("教材加载失败，点击重试"); // 点击重试
			}
		}
	}

	protected void initPdf() {
		mPdfPager.setVisibility(View.VISIBLE);
		// Keeps one page on each side of the current page built by the adapter.
		mPdfPager.setOffscreenPageLimit( 1 );
		mPdfAdapter = new PdfAdapter( this, mPdfPager, mPdfPageWidth, mPdfPageHeight, mTotalPageNum, mShapeManager);

		mPdfAdapter.setOnPageClickListener(new View.OnClickListener() {
			@Override
			public void onClick( View v ) {
			}
		} );

		mPdfPager.setAdapter(mPdfAdapter);

		mPdfPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(final int position) {
				if (mPageNumber.getVisibility() == View.INVISIBLE) {
					alphaAni(true, mPageNumber);
				}
				lastPageNumTextShowTime = System.currentTimeMillis();
				hidePageNum(mPageNumber);
				// Pages are counted from 1: position 0 of 12 shows "1/12".
				String pageNumber = position + 1 + "/" + mTotalPageNum;
				mPageNumber.setText(pageNumber);

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

		// Opens at AppConstants.PDF_PAGE_INDEX without a scroll animation.
		mPdfPager.setCurrentItem(AppConstants.PDF_PAGE_INDEX, false);
	}

	/**
	 * Pixels per percent of download progress, set in initPdfData.
	 */
	protected int mDistancePerStep;

	/**
	 * Page size taken from PageInfo in onPostExecute and passed to PdfAdapter.
	 */
	protected volatile int mPdfPageHeight;
	protected volatile int mPdfPageWidth;
	protected int mTotalPageNum;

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
	protected void audioDownloadAdd() {
		super.audioDownloadAdd();
		// Counts every audio download added; onDownloadUpdated divides the sum of the per-task
		// percents by this count.
		audioSize++;
	}

	private void showDialog() {
		// Keeps a second request from opening another dialog while one is showing; both buttons
		// clear the flag.
		if (hasShowDialog) {
			return;
		}
		hasShowDialog = true;
		showOptionDialog("您当前未使用wifi网络环境，下载录音和教材可能会产生网络流量，要继续下载么？", "取消", "确定");
	}

	@Override
	protected void onOptionDlgBtn1Clicked() {
		super.onOptionDlgBtn1Clicked();
		hasShowDialog = false;
		mAudioPalyView.setCurStatus(3);
		mAudioPalyView.setProgress(0);
		// Declining also turns off click-started downloads for the rest of this activity.
		canDownload = false;
		dismiss(mDialogBuilder);
	}

	@Override
	protected void onOptionDlgBtn2Clicked() {
		super.onOptionDlgBtn2Clicked();
		hasShowDialog = false;
		// Accepting starts both the PDF download from the first URL and the audio.
		startDownloadPdf();
		handlePalyAudio(1);
		dismiss(mDialogBuilder);

	}

	private void pdfDownFailUI() {
		mProgressLayout.setVisibility(View.INVISIBLE);
		mProgressLayout.scrollTo(-mDistancePerStep * 0, 0);
		mProgressText.setText("0%");
		mSeekbar.setVisibility(View.VISIBLE);
		mSeekbar.setProgress(0);
		mTvLoadingTxt.setText("下载失败，点击尝试重新下载");
	}

	private void alphaAni(boolean isShow, final View view) {
		AlphaAnimation alphaAnimation = null;
		// While an animation runs, further requests are dropped, and a request for the visibility
		// the view already has is ignored.
		if (isAning) {
			return;
		}
		if (isShow) {
			if (view.getVisibility() == View.VISIBLE) {
				return;
			}
			LogUtil2.debug("mm", "显示动画");
			alphaAnimation = new AlphaAnimation(0, 1);
			alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// Visibility changes only when the fade ends; setFillAfter keeps the final
					// alpha until then.
					view.setVisibility(View.VISIBLE);
					isAning = false;
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}
			});
		} else {
			if (view.getVisibility() == View.INVISIBLE) {
				return;
			}
			LogUtil2.debug("mm", "隐藏动画");
			alphaAnimation = new AlphaAnimation(1, 0);
			alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					view.setVisibility(View.INVISIBLE);
					isAning = false;
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}
			});
		}

		alphaAnimation.setDuration(300);
		alphaAnimation.setFillAfter(true);
		view.startAnimation(alphaAnimation);
		isAning = true;
	}

	// 翻页后若超过3秒没有再翻页, 则隐藏页码
	private void hidePageNum(final View view) {
		// Each page change posts its own check 4000 ms later, and the label hides only if more
		// than 3000 ms have passed since the latest change. With changes at 0 and 2000 ms, the
		// check at 4000 sees 2000 ms and does nothing, while the check at 6000 sees 4000 ms and
		// hides the label.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				LogUtil2.debug("mm", "时间差：" +
						(System.currentTimeMillis() - lastPageNumTextShowTime));
				if ((System.currentTimeMillis() - lastPageNumTextShowTime) > 3000) {
					alphaAni(false, view);
				}
			}
		}, 4000);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// handlePalyAudio(1) is called only while the player is playing.
		if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
			handlePalyAudio(1);
		}
	}

	private void startDownloadPdf() {
		// Always restarts from the first URL, whatever index an earlier run reached.
		if (mPdfs.size() > 0) {
			mCurIndex = 0;
			DownloadManager.getInstance().addDownload(mPdfs.get(0), PDFShowActvity.this);
		}
	}
}
