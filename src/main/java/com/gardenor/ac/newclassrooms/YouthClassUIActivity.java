/*
 * Runs the youth classroom screen, where the textbook is shown either as a paged PDF in a
 * ViewPager or as an H5 course attached to the flPdf container, with a right-hand panel for videos
 * and drawing tools. Socket and media events arrive through overridden base-class callbacks and
 * update the static page state in AppConfig. They also re-create either PdfPresenter or
 * H5CoursePresenter, and they feed window geometry to VideoController, whose callback places peer
 * video views inside flPdf. mCurMode, the PDF page size and the page count are shared by layout,
 * drawing-lock and video-placement code. onCreate must run init, then initViews, then initData,
 * because the later steps use the views found by initViews.
 */
package com.gardenor.ac.newclassrooms;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import androidx.collection.LongSparseArray;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.ac.abs.AbsOpenClassActivity;
import com.gardenor.ac.adapter.MuPdfPagerAdapter;
import com.gardenor.baseclass.controller.VideoController;
import com.gardenor.ac.bean.MsgBean;
import com.gardenor.baseclass.ui.h5.H5CoursePresenter;
import com.gardenor.baseclass.ui.pdf.PdfView;
import com.gardenor.baseclass.dialog.UploadIssueDialog;
import com.gardenor.baseclass.ui.pdf.PdfPresenter;
import com.gardenor.baseclass.view.PaletteView;
import com.gardenor.basiclib.pdfcore.PdfViewSlider;
import com.gardenor.baseclass.view.SnackView;
import com.gardenor.youthclass.view.YouthClassRightView;
import com.gardenor.ac.youth.msg.YouthMsgActivity;
import com.gardenor.common.config.AppConfig;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.baseclass.socket.deprecated.ValbeNiaBean;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;
import com.gardenor.baseclass.socket.material.SockMagicResponse;
import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.baseclass.socket.core.SocketManager;
import com.gardenor.baseclass.socket.material.SockUpdateMaterialResponse;
import com.gardenor.baseclass.socket.material.UpdateMaterInfoBean;
import com.gardenor.basiclib.downloader.real.db.DownloadTask;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.basiclib.pdfcore.PdfInfo;
import com.gardenor.basiclib.pdfcore.shape.ShapeManager;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.baseclass.view.CustomViewPager;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.basiclib.network.resp.ApiResponse;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;
import com.ycloud.live.video.YCVideoPreview;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.h5.H5View;
import app.webview.WebViewManager;

/**
 * 青少儿class ui
 * 
 */
public class YouthClassUIActivity extends AbsOpenClassActivity implements View.OnClickListener , PdfView, H5View, BaseAsyncTask.OnPostExecuteListener{

	/**
	 * Layout modes toggled by the iv_mode button: NORMAL anchors the PDF and bottom bar left of
	 * the right panel, FULL_SCREEN clears those anchors.
	 */
	protected static final int NORMAL= 0x000001;
	protected static final int FULL_SCREEN = 0x000002;
	private static final float PDF_SCALE = 16f / 9;
	
	private ImageView ivBack;
	private TextView tvTitle;
	private RelativeLayout rlTitleBar;
	// pdf
	private FrameLayout flPdf;
	private TextView mPageNumber;
	protected CustomViewPager mPdfPager;
	// 视频
	private YouthClassRightView mYouthClassRightView;
	private ImageView ivLeft;
	private ImageView ivRight;
	private ImageView ivMsg;
	private ImageView ivMode;
	private RelativeLayout rlBottomBar;
	private LinearLayout rlStar;
	private FrameLayout flRight;
	
	/**
	 * Read by setViewByMode, the PDF progress listener and the video wall callback, so change it
	 * only through the iv_mode click path, which relays out right after.
	 */
	protected int mCurMode = NORMAL;
	/**
	 * Milliseconds; initData posts the title-hiding runnable once with this delay.
	 */
	private long TIME_TITLE_DISAPPEAR = 5000;// 标题进入各位5S消失
	protected MuPdfPagerAdapter mPdfAdapter;
	
	// =============================================================
	// 错误重拉
	private int mCurrentErrorType = ERROR_TYPE_NULL;
	private static final int ERROR_TYPE_NULL = 0;
	private static final int ERROR_TYPE_H5 = 1;
	/**
	 * Inflated lazily by initDownloadViews; mDownloadViewRoot stays null until that happens.
	 */
	private ViewStub mDownloadStub;
	protected ViewGroup mDownloadViewRoot;
	protected ProgressBar mSeekbar;
	protected TextView mProgressText;
	private TextView mTvLoadingTxt;
	protected View mProgressLayout;
	/**
	 * Page count, width and height come from the PdfInfo in onOpenPdfSuc and must be set before
	 * initPdfViews builds the adapter.
	 */
	protected int mTotalPageNum;
	/**
	 * Pixels the progress bubble moves per percent, worked out in initDownloadViews.
	 */
	protected int mDistancePerStep;
	protected volatile int mPdfPageHeight;
	protected volatile int mPdfPageWidth;
	protected ProgressBar mProgressBar;
	// ===================H5请求
	private H5CoursePresenter mH5Presenter;
	// ===================Pdf请求
	private PdfPresenter mPdfPresenter;
	// ===================视频
	private VideoController mVideoController = new VideoController();
	/**
	 * Maps a peer id to the view added to flPdf, so a later wall update resizes the same view
	 * instead of adding another.
	 */
	private Map<String, View> mVideoMap = new HashMap<String, View>();
	private SnackView mSnackView;
	/**
	 * Set when the message screen is opened so onPause and onResume leave the self camera
	 * publishing; onResume clears it.
	 */
	private boolean mIsEnterChat;
	private View mLayoutPdfPageController;
	private ImageView mIvUploadIssue;
	private ImageView mIvMsg;

	/**
	 * The video callback is registered before init so layout changes coming from VideoController
	 * always reach mVideoCallBack.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_youth);
		mVideoController.addCallback(mVideoCallBack);

		init();
		initViews();
		initData();
	}

	/**
	 * Lays out the current mode, wires the right panel's events, and shows the title bar, then
	 * fades it after a delay.
	 */
	@Override
	public void initData() {
		super.initData();
		setViewByMode(mCurMode);
		onModeChange(mCurMode);

		// 初始化右侧视频
		if (isAllowShowVideo()) {
			// Only a flag here; the camera is actually opened by onEnterSessionResult once the
			// session is entered.
			isVideoShowing = true;
		}
		mYouthClassRightView.setRightEventListener(new YouthClassRightView.RightEventListener() {

			@Override
			public void onOpenVideo() {
				openMyVideo();
			}

			@Override
			public boolean onPaletteModeChange(PaletteView.Mode mode, boolean isSelect) {
				// 画笔锁定到老师所讲的页面
				boolean result = false;
				// A drawing tool cannot be selected while the student is off the teacher's page
				// and the teacher is in class; dialog type 2 offers a jump back, handled in
				// onOptionDlgBtn1Clicked.
				if (isSelect && !onTimeFit(mPdfPager, mPdfOk) && mTeacherInClass) {
					showOptionDialog("老师正在讲第" + (AppConfig.teacherPage + 1) + "页，请返回到老师所讲的页面再图画", "跳转", "取消", 2);
				} else {
					// Applies the mode to the palette on the student's page; returns false when no
					// palette view exists yet for that page, so the right panel knows the
					// selection did not take effect.
					PaletteView paletteView = getPaletteView(mPdfPager, AppConfig.studentPage);
					if (paletteView != null) {
						paletteView.setMode(mode);
						result = true;
					}
				}
				return result;
			}

			@Override
			public void onCloseVideo() {
				closeMyVideo();
			}

			@Override
			public void onRotateVideo() {
			}
		});
		if (!TextUtils.isEmpty(AppConfig.classTitle)) {
			tvTitle.setText(AppConfig.classTitle);
		}
		changeTitleView(true);
		// Swaps the title bar to its transparent look; changeTitleView(true) is not called again
		// in this class, so the full title shows only at start.
		mUIHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				changeTitleView(false);
			}
		}, TIME_TITLE_DISAPPEAR);
	}

	/**
	 * 初始化视图
	 */
	protected void initViews() {
		
		mPdfPager = (CustomViewPager) findViewById(R.id.pdfPager);
		mDownloadStub = (ViewStub) findViewById(R.id.download_views_stub);
		rlTitleBar = (RelativeLayout) findViewById(R.id.rl_topbar);
		ivBack = (ImageView) findViewById(R.id.iv_back);
		tvTitle = (TextView) findViewById(R.id.tv_class_title);
		mYouthClassRightView = (YouthClassRightView) findViewById(R.id.v_youth_class_right);
		flRight = (FrameLayout) findViewById(R.id.fl_right);
		flPdf = (FrameLayout) findViewById(R.id.fl_pdf);
		mPageNumber = (TextView) findViewById(R.id.tv_pageNumber);
		// Swiping is off; pages change only through the arrow buttons, teacher page events or the
		// jump dialog.
		mPdfPager.setPagingEnabled(false);
		ivLeft = (ImageView) findViewById(R.id.iv_left);
		ivRight = (ImageView) findViewById(R.id.iv_right);
		ivMsg = (ImageView) findViewById(R.id.iv_msg);
		ivMode = (ImageView) findViewById(R.id.iv_mode);
		rlBottomBar = (RelativeLayout) findViewById(R.id.rl_bottom_bar);

		ivBack.setOnClickListener(this);
		ivLeft.setOnClickListener(this);
		ivRight.setOnClickListener(this);
		ivMode.setOnClickListener(this);
		ivMsg.setOnClickListener(this);
		mSnackView = (SnackView) findViewById(R.id.view_msg_snack);
		rlStar = (LinearLayout) findViewById(R.id.rl_star);
		mLayoutPdfPageController = rlBottomBar.findViewById(R.id.ll_pdf_page_controller);
		mIvUploadIssue = (ImageView) findViewById(R.id.iv_upload_issue);
		// Same id as ivMsg; ivMsg receives clicks while mIvMsg is toggled by showPdfController.
		mIvMsg = (ImageView) findViewById(R.id.iv_msg);
	}

	// =============================初始化pdf视图callback=start==================================
	@Override
	protected void initDownloadViews() {
		if (mDownloadViewRoot == null) {
			mDownloadViewRoot = (ViewGroup) mDownloadStub.inflate();
			mTvLoadingTxt = (TextView) mDownloadViewRoot.findViewById(R.id.tv_loading_txt);
			mSeekbar = (ProgressBar) mDownloadViewRoot.findViewById(R.id.sb_downacpdf_custom);
			mProgressText = (TextView) mDownloadViewRoot.findViewById(R.id.tv_downacpdf_Pop);
			mProgressLayout = mDownloadViewRoot.findViewById(R.id.ll_downacpdf_pop);
			mDownloadViewRoot.setOnClickListener(this);
		} else {
			mDownloadViewRoot.setVisibility(View.VISIBLE);
		}
		int margin = DensityUtil.dp2px(60.0F);
		// With a 1080 px wide screen and a margin that converts to 180 px, the step is (1080 -
		// 180) / 100 = 9 px per percent.
		mDistancePerStep = ((int) AppConfig.screenWidth - margin ) / 100;
		// A negative x scroll shifts the content to the right; multiplying by 0 puts the bubble
		// back at the start.
		mProgressLayout.scrollTo(-mDistancePerStep * 0, 0);
		mSeekbar.setProgress(0);
		mProgressText.setText("0%");
	}

	/**
	 * Builds a fresh adapter from mPdfPageWidth, mPdfPageHeight and mTotalPageNum, so it must run
	 * after onOpenPdfSuc has stored them; one offscreen page is kept on each side.
	 */
	protected void initPdfViews() {
		mPdfPager.setVisibility(View.VISIBLE);
		mPdfPager.setOffscreenPageLimit(1);
		mPdfAdapter = new MuPdfPagerAdapter(this, mPdfPager, mPdfPageWidth, mPdfPageHeight, mTotalPageNum, mShapeManager);
		mPdfAdapter.setProgressListener(new PdfViewSlider.OnProgressListener() {

			@Override
			public void onProgress(int width, int height) {
				// In NORMAL mode the star bar's height is subtracted, because the PDF sits below
				// it.
				int screenHeight = mCurMode == NORMAL ? DensityUtil.getScreenHeight(getApplicationContext()) - rlStar.getHeight() :  DensityUtil.getScreenHeight(getApplicationContext());
				mVideoController.updateScreenSize(width, height, screenHeight);
			}
		});
		mPdfAdapter.setScrollEnabled(false);
		mPdfPager.setAdapter(mPdfAdapter);
		mPdfPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Records the student's page, refreshes the label and locks the tools to NONE
				// while the student is off the teacher's page with the teacher in class, otherwise
				// allows DRAW.
				AppConfig.studentPage = position;
				// Position 0 of 12 pages shows "1/12".
				String pageNum = (position + 1) + "/" + mTotalPageNum;
				mPageNumber.setText(pageNum);
				if (!onTimeFit(mPdfPager, mPdfOk) && mTeacherInClass) {
					mYouthClassRightView.setToolsMode(PaletteView.Mode.NONE);
				} else {
					mYouthClassRightView.setToolsMode(PaletteView.Mode.DRAW);
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		// mClassProperty 1 restores the student's own page; any other value follows the teacher's
		// page.
		if (mClassProperty == 1) {
			mPdfPager.setCurrentItem(AppConfig.studentPage, false);
			mPageNumber.setText((AppConfig.studentPage + 1) + "/" + mTotalPageNum);
		} else {
			mPdfPager.setCurrentItem(AppConfig.teacherPage, false);
			mPageNumber.setText((AppConfig.teacherPage + 1) + "/" + mTotalPageNum);
		}
		// Re-applies the mode layout so the new adapter receives the current view size.
		changePdfView(mCurMode);
	}
	// =============================初始化pdf视图callback=end==================================
	@Override
	public void showPdfView(int status) {
		changePdfViewSatus(status);
	}

	@Override
	public void updatePdfView(DownloadTask config, long contentLength, long curLength, long speed) {
		// Skips unknown or zero lengths to avoid dividing by zero; 3,000,000 of 12,000,000 bytes
		// gives 25, moving the bubble 25 steps.
		if (contentLength > 0) {
			int percent = (int) (curLength * 1.0f / contentLength * 100f);
			mProgressLayout.scrollTo(-mDistancePerStep * percent, 0);
			mProgressText.setText(percent + "%");
			mSeekbar.setProgress(percent);
		}
	}

	@Override
	public void hiddenPdfView() {
		// Status 3 hides the download overlay.
		changePdfViewSatus(3);
	}

	@Override
	public void onOpenPdfSuc(PdfInfo pdfInfo) {
		if (pdfInfo != null) {
			String pdfPath = pdfInfo.path;
			// Taken before the validity check, so it is set even when the file fails to open.
			mTotalPageNum = pdfInfo.pageCount;
			if (!pdfInfo.isValid()) {
				if (mIsPdfChange) {
					DataCollect.onAppEvent(getApplicationContext(),
							"SYS_change_textbook_fail");
				}
				ToastUtils.showToast(YouthClassUIActivity.this,
						"打开pdf文件失败，请重试");
				new File(pdfPath).delete();
				showChangePdfErrorLayout();
			} else {
				if (mIsPdfChange) {
					MobclickAgent.onEvent(getApplicationContext(),
							"ChangeTextBookSuccess", "课中换教材成功");
					DataCollect
					.onAppEvent(getApplicationContext(),
							"SYS_change_textbook_success");
					// Only a textbook changed mid-class is confirmed to the server and counted as
					// a success event.
					sendConfirmStuPdfChange();
					handCheckPdfChangeSuc(true);
				}
				mIsPdfChange = false;
				// The page size is kept only from a valid file, so an invalid one keeps the size
				// of the PDF the adapter still shows.
				mPdfPageHeight = pdfInfo.pageHeight;
				mPdfPageWidth = pdfInfo.pageWidth;
				initPdfViews();
				// Set after the adapter exists; the page-lock checks pass mPdfOk to onTimeFit.
				mPdfOk = true;
				resetToolsMode();
			}
		}
	}

	/**
	 * 切换PDF视图状态，以显示对于的进度
	 * 
	 * @param status
	 *            切换PDF视图状态
	 */
	private void changePdfViewSatus(int status) {
		if (mDownloadViewRoot == null) {
			initDownloadViews();
		}
		switch (status) {
		case 0:
			mDownloadViewRoot.setVisibility(View.VISIBLE);
			mProgressLayout.setVisibility(View.VISIBLE);
			mSeekbar.setVisibility(View.VISIBLE);
			mSeekbar.setProgress(0);
			mProgressText.setText("0%");
			mProgressLayout.scrollTo(0, 0);
			break;
		case 1:
		case 2:
			mDownloadViewRoot.setVisibility(View.VISIBLE);
			mProgressLayout.setVisibility(View.INVISIBLE);
			mProgressLayout.scrollTo(-mDistancePerStep * 0, 0);
			mProgressText.setText("0%");
			mSeekbar.setVisibility(View.VISIBLE);
			mSeekbar.setProgress(0);
			mTvLoadingTxt.setText("教材加载失败，点击重试");
			break;
		case 3:
			mDownloadViewRoot.setVisibility(View.GONE);
			break;
		case 4:
			// Leaves the root's visibility as it is, and guards mTvLoadingTxt, which is null until
			// the overlay has been inflated.
			mProgressLayout.setVisibility(View.VISIBLE);
			mSeekbar.setVisibility(View.VISIBLE);
			if (mTvLoadingTxt != null) {
				mTvLoadingTxt.setText("教材加载中...");
			}
			break;
		}
	}
	
	@Override
	protected void showChangePdfErrorLayout() {
		super.showChangePdfErrorLayout();
		changePdfViewSatus(1);
	}
	
	/**
	 * Retries only with a network connection and a non-empty URL list; otherwise it shows the
	 * failure state and a toast.
	 */
	private void reDownloadPdfTask() {
		if (NetworkUtils.isNetworkConnected(getApplicationContext()) && !ListUtils.isNullOrEmpty(mDownUrls)) {
			mPdfPresenter.openPdfs(mDownUrls);
			changePdfViewSatus(4);
		} else {
			changePdfViewSatus(2);
			ToastUtils.showToast(getApplicationContext(), "网络连接异常，请检查网络设置");
		}
	}

	@Override
	public void onPostExecute(Object result, int what) {
		if (isFinishing()) {
			return;
		}
		switch (what) {
		case 2003:
			List urls = (List) result;
			// A non-empty URL list replaces mDownUrls; an empty or null one keeps the earlier
			// list, and a single default textbook is used only when nothing is known.
			if (!ListUtils.isNullOrEmpty(urls)) {
				mDownUrls = urls;
			}
			if (mDownUrls == null) {
				mDownUrls = new ArrayList<>();
			}
			// 没有教材地址时使用默认教材
			if (ListUtils.isNullOrEmpty(mDownUrls)) {
				mDownUrls.add("http://ac.classroom.example/text/FreeTalk.pdf");
			}
			mPdfPresenter.openPdfs(mDownUrls);
			break;
		default:
			super.onPostExecute(result, what);
			break;
		}
	}

	@Override
	protected void onOptionDlgBtn1Clicked(int type) {
		super.onOptionDlgBtn1Clicked(type);
		// 跳转到老师所讲的页面
		if (type == 2) {
			moveTo(mPdfPager, AppConfig.teacherPage, false);
		}
	}

	protected void showControlButtons(boolean init) {
	}

	/**
	 * When hidden, the bar stays visible with a transparent background and the back icon swapped,
	 * so the back button stays usable.
	 */
	private void changeTitleView(boolean isShowTitle) {
		if (rlTitleBar != null) {
			if (isShowTitle) {
				ivBack.setImageResource(R.drawable.icon_back_white);
				rlTitleBar.setBackgroundColor(Color.parseColor("#B0000000"));
				tvTitle.setVisibility(View.VISIBLE);
				rlTitleBar.setVisibility(View.VISIBLE);
			} else {
				ivBack.setImageResource(R.drawable.icon_youth_class_back);
				tvTitle.setVisibility(View.GONE);
				rlTitleBar.setBackgroundColor(Color.parseColor("#00000000"));
				rlTitleBar.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * The right panel is laid out first, so its width is known when changePdfPageSize measures it;
	 * the tools mode is re-applied last.
	 */
	private void setViewByMode(int mode) {
		mYouthClassRightView.updateLayout(mode != NORMAL, getCurrentMaterias());
		changePdfView(mode);
		changeBottomBar(mode);
		resetToolsMode();
	}

	/**
	 * addRule with subject 0 clears that anchor in RelativeLayout, which is how full screen
	 * detaches the PDF frame from the right panel and star bar.
	 */
	private void changePdfView(int mode) {
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) flPdf.getLayoutParams();
		if (mode == NORMAL) {
			lp.addRule(RelativeLayout.LEFT_OF, R.id.fl_right);
			lp.addRule(RelativeLayout.BELOW, R.id.rl_star);
			setStarParams(R.id.fl_right);
		} else if (mode == FULL_SCREEN){
			lp.addRule(RelativeLayout.LEFT_OF, 0);
			lp.addRule(RelativeLayout.BELOW, 0);
		}
		flPdf.setLayoutParams(lp);
		changePdfPageSize(mode);
	}

	private void changeBottomBar(int mode) {
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rlBottomBar.getLayoutParams();
		if (mode == NORMAL) {
			lp.addRule(RelativeLayout.LEFT_OF, R.id.fl_right);
			ivMode.setImageResource(R.drawable.icon_normal_mode);
		} else if (mode == FULL_SCREEN) {
			lp.addRule(RelativeLayout.LEFT_OF, 0);
			ivMode.setImageResource(R.drawable.icon_full_screen_mode);
		}
		rlBottomBar.setLayoutParams(lp);
	}
	
	/**
	 * Before the first layout pass the measured sizes are 0, so it defers to a layout listener and
	 * returns early, because width and height stay 0. With a 1920x1080 screen, a 100 px star bar
	 * and a 480 px panel, NORMAL gives 1440x980.
	 */
	private void changePdfPageSize(int mode) {
		int width = 0;
		int height = 0;
		int star = rlStar.getHeight();
		int rightWidth = mYouthClassRightView.getWidth();
		
		if (mode == NORMAL) {
			if (star <=0 || rightWidth <= 0) {
				getViewSzie(mode);
			} else {
				height = DensityUtil.getScreenHeight(this) - star;
				width = DensityUtil.getScreenWidth(this) - rightWidth;
			}
			
		} else if (mode == FULL_SCREEN) {
			if (rightWidth <= 0) {
				getViewSzie(mode);
			} else {
				height = DensityUtil.getScreenHeight(this);
				width = DensityUtil.getScreenWidth(this);
			}
		}

		if (height <= 0 || width <= 0) {
			return;
		} 
		ViewGroup.LayoutParams params = mPdfPager.getLayoutParams();
		params.width = width;
		params.height = height;
		mPdfPager.setLayoutParams(params);
		// The adapter and the video layout are updated only once a PDF has been opened.
		if (mPdfAdapter != null) {
			mPdfAdapter.setViewSize(width, height);
			notifyTextBookLoaded(width, height);
		}
	}

	/**
	 * Fits the PDF page into the given area and hands the fitted rectangle to VideoController;
	 * this applies only to material type 0. The page size is non-zero here, because the adapter,
	 * needed to reach this call, is built only from a valid PdfInfo.
	 */
	private void notifyTextBookLoaded(int screenWidth,int screenHeight) {
		if (getCurrentMaterias() != 0) {
			return;
		}
		int pdfPageWidth = mPdfPageWidth;
		int pdfPageHeight = mPdfPageHeight;

		int rectWidth;
		int rectHeight = 0;
		int leftX = 0;
		int topY = 0;

		// 判断是以宽为基准，还是以长为基准
		float ratio = 1.0f * pdfPageWidth / pdfPageHeight;
		rectWidth = (int) (ratio * screenWidth);
		boolean bigHeight = screenWidth - rectWidth <= 200;

		// Any positive height forces the width-fit branch below.
		if (screenHeight > 0) {
			bigHeight = false;
		}

		//宽度大
		if (!bigHeight) {
			// Page 800x600 in 1440x980 gives a height of 1080 and a top of -50, clamped to 0; in
			// 1440x1200 the top would be 60.
			rectHeight = pdfPageHeight * screenWidth / pdfPageWidth;
				//居中对齐
			topY = (screenHeight - rectHeight) / 2;
			if (topY < 0) {
				topY = 0;
				// 挂到顶
			}
			mVideoController.updateLayout(screenWidth, rectHeight, 0, topY);
		} else {
			// Used only when the height is not positive; a rectangle wider than the area is capped
			// at the full width and its height is scaled to match.
			rectWidth = pdfPageWidth * screenHeight / pdfPageHeight;
			if (rectWidth >= screenWidth) {
				rectHeight = (int) (pdfPageHeight * 1.0f / pdfPageWidth * screenWidth);
				rectWidth = screenWidth;
			} else {
				rectHeight = screenHeight;
			}

			//居中对齐
			leftX = (screenWidth - rectWidth) / 2;
			if (leftX < 0) {
				leftX = 0;
			}
			mVideoController.updateLayout(screenWidth, rectHeight, leftX, 0);
		}
	}
	
	/**
	 * 動態設置工具欄鎖定狀態
	 */
	protected void resetToolsMode() {
		final PaletteView.Mode mode = mYouthClassRightView.getToolsMode();
		mPdfPager.post(new Runnable() {
			
			@Override
			public void run() {
				PaletteView paletteView = getPaletteView(mPdfPager, AppConfig.teacherPage);
				if (paletteView != null) {
					paletteView.setMode(mode);
				}
			}
		});
	}

	/**
	 * 获取view高度
	 * 
	 * @param mode
	 */
	private void getViewSzie(final int mode) {
		flPdf.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            
            @Override
            public void onGlobalLayout() {
            	int titleHeight = rlTitleBar.getHeight();
            	int right = mYouthClassRightView.getWidth();
            	if (mode == NORMAL && titleHeight > 0 && right > 0) {
            	
            		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
						flPdf.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					} else {
						flPdf.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					}
            		changePdfPageSize(mode);
            	} else if (mode == FULL_SCREEN && right > 0) {
            		
            		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            			flPdf.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            		} else {
            			flPdf.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            		}
            		changePdfPageSize(mode);
            	}
            }
        });
    	
	};

	// ============================以下是观摩事件=============================

	@Override
	public void onPreviewCreated(YCVideoPreview preview) {
		super.onPreviewCreated(preview);
		// The preview goes straight into the right panel.
		mYouthClassRightView.setCameraView(preview);
	}
	
	@Override
	public void onPreviewStoped() {
		super.onPreviewStoped();
		mYouthClassRightView.clearBlitzStu();
	}

	@Override
	protected void handleEnterYY() {
		super.handleEnterYY();
		// Teacher video opens as soon as the base class finishes entering.
		openTeaVideo();
	}

	@Override
	protected void handleEnterBlitz() {
		super.handleEnterBlitz();
	}

	/** 设置观摩view, 青少儿直接添加到右侧视频，不做多一层区分 */
	@Override
	public void onCameraPreviewStart(SurfaceView view) {
		super.onCameraPreviewStart(view);
		mYouthClassRightView.setCameraView(view);
	}
	
	@Override
	public void onCameraPreviewStop(SurfaceView view) {
		super.onCameraPreviewStop(view);
		mYouthClassRightView.removeCameraView(view);
	}

	@Override
	public void onChannelVideoStart(String uid, SurfaceView view) {
		// When video is not allowed, the event is dropped completely, including the base-class
		// handling.
		if (isAllowShowVideo()) {
			super.onChannelVideoStart(uid, view);
			mYouthClassRightView.setBlitzChannelStart(view);
		}
	}

	@Override
	public void onChannelVideoStop(String uid, SurfaceView view) {
		if (isAllowShowVideo()) {
			super.onChannelVideoStop(uid, view);
			mYouthClassRightView.setBlitzChannelStop(view);
		}
	}

	/** 进入教室结果 */
	@Override
	public void onEnterSessionResult(boolean success, int waitingTime) {
		super.onEnterSessionResult(success, waitingTime);
		// Opens the self camera only if initData set isVideoShowing and entry succeeded.
		if (isVideoShowing && success) {
			openMyVideo();
		}
	}

	@Override
	public void onChannelVideoLink(String peerId, boolean linkable, boolean isActv) {
		super.onChannelVideoLink(peerId, linkable, isActv);
		if (linkable) {
			// Only a linkable event acts; handleVideo shows a toast instead when the lesson does
			// not allow video.
			handleVideo(true);
		}
	}

	/** 已成功连麦 */
	@Override
	public void onAudioLinked(boolean linkAble) {
		super.onAudioLinked(linkAble);
		// All three conditions must hold before teacher video is registered.
		if (isVideoShowing && linkAble && isAllowShowVideo()) {
			openTeaVideo();
		}
	}

	/** 已成功连视频 */
	@Override
	public void onVideoLinked(boolean linkAble) {
		super.onVideoLinked(linkAble);
		if (isVideoShowing && isAllowShowVideo() && linkAble && allowSelfVideo()) {
			openMyVideo();
		}
	}
	
	@Override
	protected void onResume() {
		// Teacher video is registered again on every resume. Media 8 is published again unless the
		// right panel shows the student camera as closed or the return is from the chat screen.
		super.onResume();
		if (isInSession()) {
			LogUtils.debug("onResume:register");
			registerMedia();
		} else {
			LogUtils.debug("onResume:not in session");
		}
		openTeaVideo();
		// 处理视频
		if (mCurrentMedia == 8 && !mYouthClassRightView.isCloseStuShown() && !mIsEnterChat) {
			publishSelfVideo(true, 8);
		}
		mIsEnterChat = false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The self camera keeps publishing while the chat screen is open, which pairs with the
		// mIsEnterChat check in onResume.
		AppConfig.classPaused = true;
		if (isVideoShowing) {
			registerVideo(false);
		}
		if (mCurrentMedia == 8 && !mIsEnterChat) {
			publishSelfVideo(false, 8);
		}
	}

	/** 处理视频 */
	protected void handleVideo(boolean isSHowVideo) {
		if (!isAllowShowVideo()) {
			ToastUtils.showToast(getApplicationContext(), "本节课老师暂未开启视频");
		} else {
			if (isSHowVideo) {
				openTeaVideo();
			} else {
				closeTeaVideo();
			}
		}
	}
	
	/** 打开自己的摄像头 */
	private void openMyVideo() {
		// Gated by allowSelfVideo; closeMyVideo below has no such check.
		if (allowSelfVideo()) {
			publishSelfVideo(true, mCurrentMedia);
		}
	}

	/** 关闭自己的摄像头 */
	private void closeMyVideo() {
		publishSelfVideo(false, mCurrentMedia);
	}

	/** 打开老师视频 */
	private void openTeaVideo() {
		// The flag is set before registering, so onPause knows to unregister.
		isVideoShowing = true;
		registerVideo(true);
	}

	private void closeTeaVideo() {
		isVideoShowing = false;
		registerVideo(false);
	}

	@Override
	public void onTeacherIn() {
		// The tools are locked if the student is off the teacher's page when the teacher arrives.
		super.onTeacherIn();
		mYouthClassRightView.setVideoAllowed(isAllowShowVideo());
		if (!onTimeFit(mPdfPager, mPdfOk)) {
			mYouthClassRightView.setToolsMode(PaletteView.Mode.NONE);
		}
	}

	@Override
	public void onTeacherOut() {
		super.onTeacherOut();
		// Clears speaking state, unlocks drawing and drops all video layouts.
		mTeaSpeaking = false;
		mYouthClassRightView.resetTeacherState();
		mYouthClassRightView.setToolsMode(PaletteView.Mode.DRAW);
		mVideoController.reset();
	}

	@Override
	public void onShapePagerAdapter(final ShapeManager source, final int pageNum, final boolean isTeacher) {
		drawShapeAdapter(mPdfPager, source, pageNum, isTeacher);
	}
	
	@Override
	public void onPdfPageChange(long[] data) {
		super.onPdfPageChange(data);
		int pageNum = (int) data[1];
		AppConfig.teacherPage = pageNum;
		AppConfig.studentPage = pageNum;
		if (mPdfPager != null) {
			int currentItem = mPdfPager.getCurrentItem();
			if (currentItem == pageNum + 1 || currentItem == pageNum - 1) {
				moveTo(mPdfPager, pageNum, true);
			} else if (currentItem != pageNum) {
				mPdfPager.setCurrentItem(pageNum, false);
			}
		}
	}

	/**
	 * Messages after finishing are dropped. Codes 4 to 10 set hand state, 105 re-checks the page
	 * lock, and 106 re-enters the class with material type 1. queryData and doRefush post 106
	 * after one second.
	 */
	@Override
	public void handleMsg(Message msg) {
		if (msg == null || isFinishing()) {
			return;
		}

		switch (msg.what) {
		case 4:
			mYouthClassRightView.setHandVisible(true, false);
			break;
		case 5:
			mYouthClassRightView.setHandVisible(true, true);
			break;
		case 7:
			mYouthClassRightView.setHandVisible(false, false);
			break;
		case 8:
			mYouthClassRightView.setHandVisible(false, true);
			break;
		case 10:
			mYouthClassRightView.setHandVisible(true, false);
			mYouthClassRightView.setHandVisible(false, false);
			break;
		// 跨页跳转
		case 105:
			if (!onTimeFit(mPdfPager, mPdfOk) && mTeacherInClass) {
				showOptionDialog("老师正在讲第" + (AppConfig.teacherPage + 1) + "页，请返回到老师所讲的页面再图画", "跳转", "取消", 2);
			}
			break;
		// Switches to material 1, re-creates presenters, releases the socket singleton and flags
		// AppConfig.reEnterClass before handleEnterClass.
		case 106:
			setCurrentMaterias(1);
			checkShowMaterias(getCurrentMaterias(), mClassInfoBean);
			SocketManager.getInstance().release();
			AppConfig.reEnterClass = true;
			handleEnterClass();
			break;
		default:
			super.handleMsg(msg);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.iv_back:
			onBackPressed();
			break;
		case R.id.tv_help:
		case R.id.iv_upload_issue:
			if (!NetworkUtils.isNetworkAvailable(this)) {
				ToastUtils.showToast(this, R.string.error_net);
			} else {
				new UploadIssueDialog(this).show();
				MobclickAgent.onEvent(this, "classfeedback", "入口点击量");
			}
			break;
		case R.id.download_views_stub:
			// A retry starts only when the PDF presenter is not already loading.
			if (!mPdfPresenter.isLoading()) {
				reDownloadPdfTask();
			}
			break;
		case R.id.iv_left:
			prePdf();
			break;
		case R.id.iv_right:
			nextPdf();
			break;
		case R.id.iv_msg:
		case R.id.view_msg_snack:
		case R.id.tv_information:
			// Marks the chat trip before starting the message screen, so onPause leaves the self
			// camera running.
			mIsEnterChat = true;
			openMsg();
			break;
		case R.id.iv_mode:
			// Toggles between the two modes and relays out immediately.
			if (mCurMode == NORMAL) {
				mCurMode = FULL_SCREEN;
			} else if (mCurMode == FULL_SCREEN) {
				mCurMode = NORMAL;
			}
			setViewByMode(mCurMode);
			onModeChange(mCurMode);
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	private void openMsg() {
		Intent msgIntent = new Intent(this, YouthMsgActivity.class);
		startActivity(msgIntent);
	}

	/**
	 * 下一页
	 * 
	 */
	private void nextPdf() {
		if (mPdfPager != null && mPdfAdapter != null) {
			int currentPage = mPdfPager.getCurrentItem();
			if (currentPage < mPdfAdapter.getCount() - 1) {
				mPdfPager.setCurrentItem(currentPage + 1);
			}
		}
	}

	/**
	 * 上一页
	 * 
	 */
	private void prePdf() {
		if (mPdfPager != null && mPdfAdapter != null) {
			int currentPage = mPdfPager.getCurrentItem();
			if (currentPage > 0) {
				mPdfPager.setCurrentItem(currentPage - 1);
			}
		}
	}

	/**
	 * mode changed
	 */
	protected void onModeChange(int mode) {
		
	}

	@Override
	public void onChatMsg(TextChatBean chatMsg) {
		super.onChatMsg(chatMsg);
		TextChatBean bean = chatMsg;
		long fromId = bean.source;
		// uid is AppConfig.userId parsed as a long, or 1 when it does not parse.
		long uid = 0l == 0 ? ParseUtils.parseLongOr(AppConfig.userId, 1) : 0;
		// 接收自己的消息
		if (fromId == uid && mClassProperty == 0) {
			return;
		}
		// 页面不可见时，不显示。当前页面不是聊天页面，则显示SnackView
		MsgBean parse2MsgBean = MsgBean.parse2MsgBean(bean);
		if (parse2MsgBean == null || parse2MsgBean.message == null) {
			return;
		}
		String msg = "";
		// Type 1 messages are shown as an image placeholder, prefixed with the sender when
		// mClassProperty is non-zero, and the parsed content is overwritten with it.
		if (parse2MsgBean.message.type == 1) {
			// 多人模式
			msg = mClassProperty != 0 ? (bean.sender + ":  #图片#") : "#图片#";
			parse2MsgBean.message.content = msg;
		} else {
			msg = parse2MsgBean.message.content;
		}
		// Only teacher messages appear, and only while resumed, shown for 5000 ms.
		if (bean.isTeacher && mResumed) {
			mSnackView.setText(msg);
			mSnackView.show(5000);
		}
	}

	@Override
	public void onPdfChanged(SockUpdateMaterialResponse.ReplaceTeachBean bean) {
		super.onPdfChanged(bean);
		if (handleChangePdfs(bean.pdfBean)) {
			mVideoController.reset();
			setCurrentMaterias(0);
			if (mH5Presenter != null) {
				mH5Presenter.onDestroy();
				mH5Presenter = null;
			}
			showPdfController(true);
			if (mPdfPresenter == null) {
				mPdfPresenter = new PdfPresenter(this);
				mPdfPresenter.attachView(this);
			}
			if (mClassProperty != 1) {
				mPdfPresenter.openPdfs(mDownUrls);
			}
		} 
	}

	// 云端消息赶到，处理云端的视频，教材等事件
	@Override
	public void onMagicMsgArrived(SockMagicResponse.MagicResponseBean bean) {
		super.onMagicMsgArrived(bean);
		switch (bean.type) {
		case -128:
			//改教材;;
			mVideoController.reset();
			// A new textbook starts the teacher at page 0 and reloads PDF materials.
			AppConfig.teacherPage = 0;
			setCurrentMaterias(0);
			checkShowMaterias(getCurrentMaterias(), mClassInfoBean);
			break;
		case 124:
			// 教材热更新
			mMyToastView.show((ViewGroup) findViewById(android.R.id.content), 1, 10000L, "正在更换教材");
			SocketManager.getInstance().updateMaterial(new UpdateMaterInfoBean(125));
			break;
		case 126:
			mMyToastView.show((ViewGroup) findViewById(android.R.id.content), 1, 10000L, "正在更换教材");
			SocketManager.getInstance().updateMaterial(new UpdateMaterInfoBean(127));
			break;
		case 90://视频布局
			try {
				// The content is a JSON array of window objects; missing keys read as an empty uid
				// or 0 through the opt methods.
				JSONArray array = new JSONArray(bean.content);
				int length = 0;
				if (array != null ) {
					length = array.length();
				}
				for (int i = 0; i < length; i++) {
					JSONObject object = array.optJSONObject(i);
					String peer = object.optString("uid");
					int width = object.optInt("width");
					int height = object.optInt("height");
					int x = object.optInt("x");
					int y = object.optInt("y");
					mVideoController.updateWindow(peer, width, height, x, y);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		
			break;
		case 91://移除视频
			try {
				JSONArray array = new JSONArray(bean.content);
				int length = 0;
				if (array != null ) {
					length = array.length();
				}
				for (int i = 0; i < length; i++) {
					JSONObject object = array.optJSONObject(i);
					String peer = object.optString("uid");
					mVideoController.removeWindow(peer);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		}
	}
	
	@Override
	protected void checkShowMaterias(int currentMaterias, Course1v1DetailBean bean) {
		if (mH5Presenter != null) {
			mH5Presenter.onDestroy();
			mH5Presenter = null;
		}
		if (mPdfPresenter != null) {
			mPdfPresenter.onDestroy();
			mPdfPresenter = null;
		}
		switch (currentMaterias) {
		case 0:
			showPdfController(true);
			mPdfPresenter = new PdfPresenter(this);
			mPdfPresenter.attachView(this);
			super.checkShowMaterias(currentMaterias, bean);
			break;
		case 1:
			startLoadingAnim();
			showPdfController(false);
			mH5Presenter = new H5CoursePresenter(this);
			mH5Presenter.attachView(this);
			mH5Presenter.loadCourse(CourseBean.parseData(bean));
			break;
		default:
			showErrorHint();
			break;
		}
	}

	/**
	 * Shows or hides the pager and the PDF-only controls; on show it re-applies the current mode
	 * layout.
	 */
	private void showPdfController(boolean isShowPdf) {
		mPdfPager.setVisibility(isShowPdf ? View.VISIBLE : View.GONE);
		mLayoutPdfPageController.setVisibility(isShowPdf ? View.VISIBLE : View.GONE);
		mIvMsg.setVisibility(isShowPdf ? View.VISIBLE : View.GONE);
		mIvUploadIssue.setVisibility(isShowPdf ? View.VISIBLE : View.GONE);
		
		if (isShowPdf) {
			setViewByMode(mCurMode);
			onModeChange(mCurMode);
		}
	}

	@Override
	public void onUserEnter(ValbeNiaBean joinClassResponseBeans, boolean isSelf) {
		super.onUserEnter(joinClassResponseBeans, isSelf);
		// Membership changes are forwarded only in H5 mode.
		if (mH5Presenter != null) {
			mH5Presenter.onJoinClass(joinClassResponseBeans.member, true);
		}
	}

	@Override
	public void onUserLeave(ValbeNiaBean joinClassResponseBeans, boolean isSelf) {
		super.onUserLeave(joinClassResponseBeans, isSelf);
		if (mH5Presenter != null) {
			mH5Presenter.onJoinClass(joinClassResponseBeans.member, false);
		}
	}

	@Override
	public void onSelfEnter(JoinClassResponseBean enterClassResponseBean, boolean isSelf, int costTime) {
		super.onSelfEnter(enterClassResponseBean, isSelf, costTime);
		// 增加所与学生入教室回调
		LongSparseArray<JoinClassResponseBean.StudentInfo> studentIDs = enterClassResponseBean.StudentID;
		if (studentIDs != null && studentIDs.size() > 0) {
			for (int i = 0; i < studentIDs.size(); i++) {
				if (mH5Presenter != null) {
					mH5Presenter.onJoinClass(studentIDs.valueAt(i), true);
				}
			}
		}
	}

	@Override
	public void onH5MsgArrival(String type, JsonUtils payload) {
		// Commands are dispatched only while an H5 presenter is alive.
		Log.e(TAG, "type=" + type);
		if (mH5Presenter != null) {
			mH5Presenter.dispatchCommand(type, payload);
		}
	}

	@Override
	public void onConsistentStorageNotify(Bundle bundle) {
		super.onConsistentStorageNotify(bundle);

		// The bundle carries an integer key plus a string value; only the handled keys below act.
		int key = bundle.getInt("key");
		long resUid = bundle.getLong("uid");
		String resValue = bundle.getString("value");
		int operate = bundle.getInt("operate");
		switch (key) {
		case 1314:
			try {
				// Fits a video of width x height into flPdf and scales the pX, pY offset with it;
				// the values are read with optInt, so fractions are truncated.
				JSONObject object = new JSONObject(resValue);
				float pX = object.optInt("pX");
				float pY = object.optInt("pY");
				float width = object.optInt("width");
				float height = object.optInt("height");
				float videoWidth = flPdf.getMeasuredWidth();// 视频view
				float videoHeight = videoWidth * height / width;
				float scale ;
				// flPdf 1440x900 with a 1280x720 video gives a fitted height of 810, which fits,
				// so scale = 1.125 and pX 100 becomes x 112. If flPdf were 700 high, scale =
				// 700/720 and the width becomes 1244.
				if (flPdf.getMeasuredHeight() > videoHeight) {
					//视频view高度大于视频实际高度，视频view宽度;
					scale = videoWidth / width;
				} else {
					//视频view高度小于视频实际高度，视频实际高度;
					videoHeight = flPdf.getMeasuredHeight();
					scale = videoHeight / height;
					videoWidth = (int) (width * scale);
				}
				float x = pX * scale;
				float y = scale * pY;
				mVideoController.updateLayout((int) videoWidth, (int)videoHeight, (int)x, Math.round(y));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 1304:
			if (ParseUtils.parseIntOr(resValue, 0) == 0) {
			} else {
			}
			break;
		case 1305:
			if (ParseUtils.parseIntOr(resValue, 0) == 1) {
			} else {
			}
			break;
		case 1307:
			// The flag is always set; when not in PDF mode, the course is queried again from
			// teacher page 0.
			AppConfig.textbookChanged = true;
			if (getCurrentMaterias() != 0) {
				//改教材;;
				mVideoController.reset();
				AppConfig.teacherPage = 0;
				startLoadingAnim();
				queryData(AppConfig.appointId, AppConfig.userId);
			}
			break;
		case 1308:
			String theme = resValue;
			// mClassProperty 0 always uses a fixed theme color instead of the received value.
			if (mClassProperty == 0) {
				theme = "0078FF";
			}
			if (mH5Presenter != null) {
				mH5Presenter.setThemeColor(theme);
			}
			break;
		case 3002:
			// Error type NULL makes a retry take the re-enter path.
			mCurrentErrorType = ERROR_TYPE_NULL;
			showErrorHint("教材加载失败，点击重试");
			break;
		}
	}
	
	/** 查询课程 */
	private void queryData(String lessonUuid, String stuId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("appointId", lessonUuid);
		params.put("userId", stuId);
		HttpClient.request(ApiConfig.baseUrl + "/User/getAppoint").params(params).execute(new BizCallback<ApiResponse<Course1v1DetailBean>>() {

			@Override
			public void onSuccessBiz(ApiResponse<Course1v1DetailBean> response) {
				handleQuerySuccess(response);
			}
			
			void handleQuerySuccess(ApiResponse<Course1v1DetailBean> response) {
				stopLoadingAnim();
				// Stops the loading animation before the finishing check, so it is cleared even
				// after the screen closes.
				if (isFinishing()) {
					//页面销毁;;;
					return;
				}
				if (response == null || !response.isSuccess()) {
					showErrorHint();
					mCurrentErrorType = ERROR_TYPE_H5;
					return;
				} 
				Course1v1DetailBean vo = response.data;
				// roomId is copied from appointId before the bean replaces mClassInfoBean.
				vo.roomId = vo.appointId;
				mClassInfoBean = vo;
				mMyToastView.show((ViewGroup) findViewById(android.R.id.content), 1, 10000L, "正在更换教材");
				mSocketManager.shutdown();
				mSocketManager.removeListener(YouthClassUIActivity.this);
				SocketManager.getInstance().release();
				mUIHandler.sendEmptyMessageDelayed(106, 1 * 1000);
			}
			
			@Override
			public void onErrorBiz(int errorCode, String errorMessage) {
				stopLoadingAnim();
				mCurrentErrorType = ERROR_TYPE_H5;
				showErrorHint("教材请求失败");
			}
		});
	}
	
	@Override
	protected void doRefush() {
		// Only H5 materials are handled here; PDF retries go to the base class.
		if (getCurrentMaterias() == 1) {
			if (mCurrentErrorType == ERROR_TYPE_NULL) {
				releaseAll();
				SocketManager.getInstance().release();
				mUIHandler.sendEmptyMessageDelayed(106, 1 * 1000);
			} else {
				queryData(AppConfig.appointId, AppConfig.userId);
			}
		} else {
			super.doRefush();
		}
	}

	@Override
	public void h5Init(WebViewManager webViewManager) {
		// The web view shares flPdf with the PDF pager and the peer video windows.
		webViewManager.attachToContainer(flPdf);
	}

	@Override
	public void h5LoadError(String errorMessage) {
		if (mH5Presenter != null) {
			mH5Presenter.onDestroy();
			mH5Presenter = null;
		}
		stopLoadingAnim();
		mCurrentErrorType = ERROR_TYPE_NULL;
		showErrorHint("教材加载失败，点击重试");
	}

	@Override
	public void h5LoadFinished() {
		stopLoadingAnim();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mH5Presenter != null) {
			mH5Presenter.onDestroy();
		}
		if (mPdfPresenter != null) {
			mPdfPresenter.onDestroy();
		}
		// Removing the callback stops VideoController from laying out views in a destroyed
		// activity.
		mVideoController.removeCallback(mVideoCallBack);
	}

	// 视频布局
	private final VideoController.VideoCallBack mVideoCallBack = new VideoController.VideoCallBack() {
		
		@Override
		public void onWallUpdate(String peerID) {
			VideoController.VideoLayout layout = mVideoController.getLayout(peerID);
			if (layout != null) {
				// An existing view only gets new size and margins; a new peer gets a view from the
				// right panel, added to flPdf at the given position.
				if (mVideoMap.containsKey(peerID)) {
					View video = mVideoMap.get(peerID);
					FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) video.getLayoutParams();
					lp.width = layout.width;
					lp.height = layout.height;
					lp.leftMargin = layout.x;
					lp.topMargin = layout.y;
					video.setLayoutParams(lp);
				} else {
					View video = mYouthClassRightView.createVideoView(peerID);
					mVideoMap.put(peerID, video);
					FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(layout.width, layout.height);
					lp.leftMargin = layout.x;
					lp.topMargin = layout.y;
					video.setLayoutParams(lp);
					flPdf.addView(video);
				}
				
				// In full screen, the star bar stops being anchored left of the right panel while
				// the teacher video plays as wallpaper. onWallStart restores the anchor.
				if (mCurMode == FULL_SCREEN) {
					mYouthClassRightView.updateLayout(true, getCurrentMaterias());
					if (mYouthClassRightView.getTeaWall()) {//墙纸播放
						setStarParams(0);
					}
				}
			}
		}
		
		@Override
		public void onWallStart(String peerID) {
			mVideoMap.remove(peerID);
			mYouthClassRightView.removeVideo(peerID);
			setStarParams(R.id.fl_right);
		}
	};

	/**
	 * Passing 0 clears the star bar's left anchor.
	 */
	private void setStarParams(int rightId) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlStar.getLayoutParams();
		params.addRule(RelativeLayout.LEFT_OF, rightId);
		rlStar.setLayoutParams(params);
	}
}
