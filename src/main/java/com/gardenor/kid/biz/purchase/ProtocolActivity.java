/*
 * Shows a course service agreement PDF whose URL comes from the "downUrl" intent extra. initData
 * first looks for a cached copy and shows it at once. Otherwise it inflates a progress view from a
 * ViewStub and starts a download through DownloadManager, with this activity as the listener.
 * Progress callbacks pass through a WeakHandler to handleMsg, which sets the progress bar, the
 * percent text and a sliding indicator. When the file downloads or already exists and passes
 * ClassExitHelper.isValidPdf, displayPDF adds a PDFView to the root layout. Back and the top-left
 * button cancel the download for this URL and close the page; a failed download shows a toast and
 * closes it too.
 */
package com.gardenor.kid.biz.purchase;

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
import com.gardenor.ac.helper.ClassExitHelper;
import com.gardenor.common.utils.DensityUtils;
import com.gardenor.common.utils.NetworkUtils;
import com.gardenor.common.utils.ScreenUtils;
import com.gardenor.common.utils.WeakHandler;
import com.gardenor.kid.R;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.kid.util.download.core.DownloadConfig;
import com.gardenor.kid.util.download.core.DownloadListener;
import com.gardenor.kid.util.download.core.DownloadManager;

import java.io.File;

/**
 * 
 * 功能说明：课程服务协议
 */
public class ProtocolActivity extends AbsBaseActivity implements OnPageChangeListener, 
										WeakHandler.HandlerCallback, DownloadListener{
	
	public static final String 	KEY_APPOINT_ID 	= "key_appoint_id";//课程id
    private RelativeLayout mLayoutPdfRoot;//pagerview-ppt(pdf)显示
    private TextView mTvPageNum;//ppt(pdf)页码
    private PDFView pdfView;// PDF
    private Bundle mBundle;
    private LinearLayout mLlPop;//加载进度提示块
    /**PPT加载相关*/
    private ViewStub mViewDownload;//ppt加载部分
    private View	 mLayoutDownload;//ppt加载部分
    private ProgressBar mSeekBar;//ppt加载进度
    private TextView mTvProgress;//ppt加载进度-百分比
    private TextView tvLoadingText; //ppt加载中...
    private int mViewWidth;
    /**
     * Pixels the indicator moves per percent of progress, set to mViewWidth / 100.
     */
    private int mCount;//就一个圆点在宽度中滑动的跨度
    private int mProgress;//进度
    /**
     * Latest finished byte count; the total travels separately in the message bundle under "size".
     */
    private long mFinishSize;
    /**
     * Set once a valid file has been shown after a download; progress messages stop while it is
     * true.
     */
    private boolean isFinish;//下载是否完成
    private String 	mDownUrl;//下载地址
    private boolean	mIsPdfDownload;//是否pdf文件已经下载
    private static final String TAG = ProtocolActivity.class.getSimpleName();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	setForceVertical(false);
    	super.onCreate(savedInstanceState);
    }
    
    @Override
    public void setLayout() {
    	super.setLayout();
    	this.setContentView(initLayout(R.layout.activity_mupdf));
    }
    @Override
    public void init() {
    	super.init();
    	mLayoutPdfRoot=(RelativeLayout)findViewById(R.id.pdf_root);
    	mTvPageNum=(TextView)findViewById(R.id.pageNumber);
    	mTvPageNum.setVisibility(View.GONE);   	
    }
    
    @Override
    public void initData() {
    	initTitle(this.getResources().getDrawable(R.drawable.ic_back_black), "课程服务协议");
    	mDownUrl = getIntent().getStringExtra("downUrl");
    	if (TextUtils.isEmpty(mDownUrl)) {
    		this.finish();
    	}
		// A null result means no cached copy, so the download path is taken.
		File cachedFile = ClassExitHelper.getCachedFile(mDownUrl);
		if (cachedFile == null) {
			initDownloadView();
	        DownloadManager.getInstance().start(mDownUrl, this);
		} else {
			mIsPdfDownload = true;
			this.displayPDF(cachedFile);
		}
    }
    
    private void displayPDF(File pdfFile) {
    	// Each call builds a new PDFView in code and adds it to the root, filling its full width
    	// and height.
    	pdfView = new PDFView(this, null);
    	pdfView.setBackgroundColor(Color.LTGRAY);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
 	    mLayoutPdfRoot.setVisibility(View.VISIBLE);
 	    mLayoutPdfRoot.addView(pdfView, lp);
 	    
        // Opens on the first page with 10 units between pages and annotations not drawn; page
        // changes go to onPageChanged, which ignores them.
        pdfView.fromFile(pdfFile)
                .defaultPage(0)
                .onPageChange(this)
                .enableAnnotationRendering(false)
                .spacing(10)
                .load();
	}
    
	@Override
	public void onPageChanged(int page, int pageCount) {
	}

    @Override
    public void onResume() {
        super.onResume();
    }
    
    @Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
		super.onClick(v);
	}
    
    private void initDownloadView() {
		// Inflating only once matters because a ViewStub is removed from its parent on its first
		// inflate and cannot be inflated again.
		if (null == mLayoutDownload) {
			mViewDownload = (ViewStub) findViewById(R.id.activity_course_downpdf);
			mLayoutDownload = mViewDownload.inflate();
	        // Example: with a view width of 900 px, mCount is 9, so at 100% the indicator has
	        // moved 900 px.
	        mViewWidth = ScreenUtils.getScreenWidth(this) - marginWidth;
	        mCount = mViewWidth / 100 ;//就一个圆点在宽度中滑动的跨度
	        mProgress = 0;
			mLlPop = (LinearLayout) mLayoutDownload.findViewById(R.id.ll_downacpdf_pop);
			mSeekBar = (ProgressBar) mLayoutDownload.findViewById(R.id.sb_downacpdf_custom);
			mTvProgress = (TextView) mLayoutDownload.findViewById(R.id.tv_downacpdf_Pop);
			tvLoadingText = (TextView) mLayoutDownload.findViewById(R.id.tv_loading_txt);
			tvLoadingText.setText("PDF加载中...");
		}
	}
    
    /**
     * 60 dp in pixels, left out of the screen width; as an instance field initializer it is set
     * before any lifecycle method runs.
     */
    private final int marginWidth = DensityUtils.dp2px(60.0F);
    
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		Log.d(TAG, "onConfigurationChanged="+newConfig.orientation);
        // The width is recomputed on rotation because the screen width changes; both branches use
        // the same formula.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
        	mViewWidth = ScreenUtils.getScreenWidth(this) - marginWidth;
        } else {
        	mViewWidth = ScreenUtils.getScreenWidth(this) - marginWidth;
        }
        Log.d(TAG, "mViewWidth="+mViewWidth);
        mCount = mViewWidth / 100 ;//就一个圆点在宽度中滑动的跨度
    }
	
	private int MSG_ID = 100;
    private WeakHandler mHandler = new WeakHandler(this);

	@Override
	public void onDownloadStart(DownloadConfig config) {
		isFinish = false;
	}
	
	/**
	 * ppt下载的进度条更新
	 */
	@Override
	public void handleMsg(Message msg) {
		// "size" holds the total byte count placed in the bundle by onDownloadUpdated.
		long updateFinish = msg.getData().getLong("size");
		switch (msg.what) {
		case 0:
			if (updateFinish > 0) {
				// Example: 512 of 2048 bytes gives (512 / 2048.0) * 100 = 25 percent; the cast to
				// double avoids integer division, which would give 0.
				mProgress = (int) ((mFinishSize / (double) updateFinish) * 100);
				mSeekBar.setProgress(mProgress);
				// A negative x moves the content right; with mCount 9 at 25% the indicator moves
				// 225 px.
				mLlPop.scrollTo(-mCount * mProgress, 0);
				mTvProgress.setText(String.valueOf(mProgress) + "%");
				mHandler.removeMessages(msg.what);
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onDownloadUpdated(DownloadConfig config, long finished, long total, long speed) {
		Message msg = mHandler.obtainMessage();
		msg.what = MSG_ID;
		// No message is sent once the download has finished, or while the total size is unknown (0
		// or less), which also keeps handleMsg from dividing by zero.
		if (!mHandler.hasMessages(msg.what) && !isFinish && total > 0) {
			mFinishSize = finished;
			mBundle = new Bundle();
			mBundle.putLong("size", total);
			msg.setData(mBundle);
			// what is set to 0 so that handleMsg's case 0 handles the message.
			msg.what = 0;
			mHandler.sendMessage(msg);
		}
	}

	@Override
	public void onDownloadSuccessed(DownloadConfig config) {			
		if (mLayoutDownload != null) {
	        mLayoutDownload.setVisibility(View.GONE);
		}
		File downFile = config.file;
		// The progress view is hidden first; the PDF is shown only if the file exists and passes
		// the PDF check, and otherwise the page stays empty.
		if (downFile.exists() && ClassExitHelper.isValidPdf(downFile)) {
			displayPDF(downFile);
			mIsPdfDownload = true;
			isFinish = true;
		}
	}

	@Override
	public void onDownloadExist(DownloadConfig config) {
		File downFile = config.file;
		if (downFile.exists() && ClassExitHelper.isValidPdf(downFile)) {
			displayPDF(downFile);
			mIsPdfDownload = true;
		} 
	}

	@Override
	public void onDownloadCanceled(DownloadConfig config) {
		ToastUtils.show(this, "取消下载");	
	}

	@Override
	public void onDownloadFailed(DownloadConfig config) {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtils.show(this, "网络断开,下载失败");	
		} else {
			ToastUtils.show(this, "下载失败");	
		}
		// Any failure closes the page after the toast, which says whether the network was down.
		this.finish();
	}

	@Override
	protected void onTopLeftClicked() {
		this.onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// Cancels the download for this URL with this listener and then closes; onTopLeftClicked
		// takes the same path.
		DownloadManager.getInstance().cancel(mDownUrl, this);
		this.finish();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		mIsPdfDownload = true;
	}

}
