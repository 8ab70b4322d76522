/*
 * Shows a textbook PDF in a swipeable pager, downloading it first when no local copy exists, and
 * plays lesson audio through the parent audio activity. onCreate binds the views, then initPdfData
 * either parses a local file or starts or asks about a download, then initAudioData plays the
 * audio or asks before fetching it. Both kinds of download report to the same callbacks, which
 * branch on the task's fileType: type 1 drives the audio button's status and an averaged progress,
 * and any other type drives the textbook progress strip and retry layout. A downloaded textbook is
 * checked and parsed in the background under task id 1001, and onPostExecute then builds the
 * pager. One confirmation dialog guards downloads off wifi, and choosing cancel in it stops later
 * retries and audio taps.
 */
package com.gardenor.kid.activity.course;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.ac.adapter.MuPdfPagerAdapter;
import com.gardenor.ac.bean.PDFInfo;
import com.gardenor.ac.shape.ShapeManager;
import com.gardenor.ac.pdf.PdfFileHelper;
import com.gardenor.afast.utils.NetUtil;
import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.kid.R;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.CommonUtil;
import com.gardenor.kid.util.LogUtil;
import com.gardenor.kid.util.ToastUtil;
import com.gardenor.kid.util.net.download.DownloadManager;
import com.gardenor.kid.util.net.download.DownloadTask;
import com.gardenor.kid.view.AudioPalyView;
import com.gardenor.basiclib.baseui.util.RectangleProgressBar;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 类名：PDFShowActvity<br>
 * 功能：pdf教材显示页面<br>
 */
public class PDFShowActvity extends AudioActivity implements
    BaseAsyncTask.TaskCallback {
  /**
   * Number of audio downloads registered through audioDownloadAdd; onDownloadUpdated divides the
   * summed percents by it, so nothing is shown until it is above zero.
   */
  private int audioSize;//声音集合大小
  private boolean mControlBtnShowing = false;
  private ViewPager mPdfPager; // pdf view
  protected ProgressBar mProgressBar;
  protected ProgressBar mSeekbar;// 下载进度条
  protected TextView mProgressText; // 下载百分比文本
  protected View mProgressLayout;   // 进度条、百分比
  /**
   * Obtained once from ShapeManager.getInstance() and passed to the pager adapter in initPdf.
   */
  protected final ShapeManager mShapeManager = ShapeManager.getInstance();

  /**
   * Pixels the progress label moves per percent; on a 1080-pixel-wide screen with 60dp equal to
   * 180 pixels, (1080 - 180) / 100 gives 9, so 50% shifts the label 450 pixels.
   */
  protected int mDistancePerStep;  // 进度在X轴的距离

  // 页码变化currentPageTextView
  private TextView mPageNumber, mTvLoadingTxt;

  private AudioPalyView mAudioPalyView;// 声音播放按钮
  private TextView mTvTip; // 提示信息

  protected volatile int mPdfPageHeight; 
  protected volatile int mPdfPageWidth ; 
  protected int mTotalPageNum;
  private MuPdfPagerAdapter mPdfAdapter;
  /**
   * Latest whole percent of each audio download, keyed by task name; a repeated name overwrites
   * its earlier entry instead of adding another.
   */
  private HashMap<String, Integer> sizeMap;
  private String mDownUrl; // pdf下载地址
  private View mDownloadViewRoot;
  /**
   * True once a local PDF is handed to the parser, false while a download is pending or after a
   * downloaded file fails validation.
   */
  private boolean mIsPdfDownload; 
  /**
   * Last averaged audio percent; onDownloadSuccessed sets the finished status only when this is
   * above 99.
   */
  private int curProgress;
  private TalkImageView mTeaAvatar; // 老师头像
  private RelativeLayout mRlWhole; // 整个页面的layout
  private ImageView mIvBack;
  /**
   * Cleared when the user cancels the non-wifi dialog; after that, taps on the retry area and the
   * audio button do nothing.
   */
  private boolean canDownload = true;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    setForceVertical(false);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pdf_show);
    // Views are bound first because initPdfData and initAudioData write to the download area, the
    // avatar and the audio button straight away.
    initView();
    initPdfData();
    initAudioData();
  }

  @Override
  public void initData() {
    super.initData();
  }
  // 处理pdf下载事件
  private void initPdfData() {

      // The download address comes from the "downUrl" extra, with a fixed default when that extra
      // is missing or empty.
      mDownUrl = getIntent().getStringExtra("downUrl");
    if(TextUtils.isEmpty(mDownUrl)){
        mDownUrl = "http://ac.lessons.example/text/sample.pdf";
    }
      // The travel is the screen width less 60dp, cut into 100 integer steps; the division
      // truncates, so 905 pixels gives 9 per step and 100% stops 5 pixels short.
      int mprogressMin = CommonUtil.dip2px(60.0F);
      int mprogressMax = (int)AppConfig.screenWidth - mprogressMin;
      mDistancePerStep = mprogressMax / 100;

      File pdfFile = PdfFileHelper.getPdfFile(mDownUrl);
        if(pdfFile == null){//pdf不存在
          mIsPdfDownload = false;
          // With no local copy, the dialog appears only when a network type is reported and it is
          // not wifi; an empty type or wifi starts the download at once.
          String netType = NetUtil.getNetworkType(PDFShowActvity.this);
          //检查网络
          if(!TextUtils.isEmpty(netType)
                  &&(TextUtils.isEmpty(netType) || !netType.equalsIgnoreCase("wifi"))){
            showDialog();
          }else{// wifi或未知网络时直接下载
            // 开始下载
            DownloadManager.getInstance().startDownload(mDownUrl, this);
          }
        }else{// 有就直接加载-wife|2G/3G下都会走到这里
          // A local copy exists, so the download views are hidden and the spinner stays up until
          // onPostExecute hides it.
          mIsPdfDownload = true;
          if(null != mProgressBar){
            mProgressBar.setVisibility(View.VISIBLE);
          }
          mDownloadViewRoot.setVisibility(View.GONE);
          // Parsing reports back to this activity under id 1001, the only task id that
          // onPostExecute acts on.
          PdfFileHelper.parsePdf(this, this, 1001, pdfFile.getAbsolutePath());
        }

      // 解析老师头像
      String url = getIntent().getStringExtra("tea");
      mTeaAvatar.setBorderWidth(1);
      mTeaAvatar.setBorderColor(R.color.color_4fcf37);
      mTeaAvatar.setCircleImageUri(url, R.drawable.tea);
  }
  private void initAudioData(){
      // The button is made invisible rather than removed when checkAudio fails, so the layout
      // keeps its space.
      if (!checkAudio()) {
          mAudioPalyView.setVisibility(View.INVISIBLE);
      } else {
          mAudioPalyView.setVisibility(View.VISIBLE);
      }
      // Audio that is ready plays at once; otherwise the same wifi rule as for the PDF applies,
      // and because showDialog opens only once, a prompt already raised for the PDF also covers
      // the audio.
      if(isAudioReady()){ //存在立马播放
          handlePalyAudio(1);
      }else{
          // 网络判断，决定是否下载加载
          String netType = NetUtil.getNetworkType(PDFShowActvity.this);
          //检查网络
          if(!TextUtils.isEmpty(netType)
                  && (TextUtils.isEmpty(netType) || !netType.equalsIgnoreCase("wifi"))){
              showDialog();
          }else{// wifi可以下载
              handlePalyAudio(1);
          }
      } // end

      // 暂不显示
      if(null != mLayoutAudio){
          mLayoutAudio.setVisibility(View.GONE);
      }
      // 设置声音下载监听
      mSbDownAudio.setProgressListener(new RectangleProgressBar.ProgressListener() {
          @Override
          public void onProgress(int progress) {
          }
      });

      sizeMap = new HashMap<>();

  }

  private void initView() {
    mTvLoadingTxt = (TextView) findViewById(R.id.tv_loading_txt);
    mSeekbar = (ProgressBar) findViewById(R.id.sb_downacpdf_custom); // 下载进度圆点
    mProgressText = (TextView) findViewById(R.id.tv_downacpdf_Pop); // 下载百分比文本
    mProgressLayout = findViewById(R.id.ll_downacpdf_pop);// 进度条、百分比
    mProgressBar = (ProgressBar)findViewById(R.id.progressbar_pdf); //下载遮罩
    mRlWhole = (RelativeLayout) findViewById(R.id.rl_whole);

    mDownloadViewRoot = findViewById(R.id.download_views);
    // Tapping the download area restarts the textbook download unless downloads were declined, and
    // needs a working connection first; it also clears the loaded flag.
    mDownloadViewRoot.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
          if (canDownload) {
              if (!NetUtil.checkNet(getApplicationContext())) {
                  ToastUtil.showToast(getApplicationContext(), "网络状况不好，请检查后再点击重新加载");
                  return;
              }
              mIsPdfDownload = false;
              DownloadManager.getInstance().startDownload(mDownUrl, PDFShowActvity.this);
          }
      }
    });

    mPdfPager = (ViewPager) findViewById(R.id.pdfPager);
    mPageNumber = (TextView) findViewById(R.id.tv_pageNumber);
    // 声音播放暂停
    mAudioPalyView = (AudioPalyView) findViewById(R.id.v_audio_play);
    mAudioPalyView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
          if (canDownload) {
              if (!NetUtil.checkNet(getApplicationContext())) {
                  ToastUtil.showToast(getApplicationContext(), "请检查网络");
                  return;
              }
              // Only statuses 4, 2 and 5 react to a tap; any other status, such as the 3 set while
              // downloading, ignores it.
              if (4 == mAudioPalyView.getCurStatus()
                      || 2 == mAudioPalyView.getCurStatus()
                      || 5 == mAudioPalyView.getCurStatus()) {
                  handlePalyAudio(1);
              }
          }
      }
    });
    // 录音下载失败提示
    mTvTip = (TextView) findViewById(R.id.tv_tip);
    // 老师头像
    mTeaAvatar = (TalkImageView) findViewById(R.id.iv_tea_avatar);
    mIvBack = (ImageView) findViewById(R.id.iv_back);
    mIvBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        PDFShowActvity.this.finish();
      }
    });
  }

  @Override
  public void onDownloadUpdated(DownloadTask downloadTask, long totalSize, long downSize, long percent) {
    // fileType 1 takes the audio path; every other type updates the textbook strip.
    if(downloadTask.fileType == 1) {// 声音的
      mAudioPalyView.setCurStatus(3);
      // 累加计算进度
      if(totalSize > 0 && audioSize > 0){
        // Percent for this file, truncated: 300 of 1024 bytes gives 29.
        int size = (int) (1.0f * downSize / totalSize * 100);
        sizeMap.put(downloadTask.name, size); // name，大小

        Iterator iter = sizeMap.entrySet().iterator();
        int count = 0;
        float f = 1.0f / (float)audioSize;
        LogUtil.d("ww", "进度更新-----开始");
        LogUtil.d("ww", "当前更新的任务："+downloadTask.name+ " 下载的百分比："+size);
        LogUtil.d("ww", "任务数量："+audioSize + " scale："+f);
        while (iter.hasNext()) {
          Map.Entry entry = (Map.Entry)iter.next();
          int val = (int)entry.getValue();
          // Whole percents are summed here and divided by audioSize after the loop. With two files
          // at 50 and 100, the sum is 150, so count ends at 75.
          count += val;
          LogUtil.d("ww", "cache中 任务："+downloadTask.name+ " 下载的百分比："+val+" 总的百分比："+count);
        }
        // Integer division over all registered files; files with no map entry yet count as zero,
        // so with two registered files and only one at 100 the result is 50.
        count = count / audioSize;
        LogUtil.d("wt", "显示的百分比："+count);
        LogUtil.d("ww", "进度更新-----结束");
        curProgress = count;
        // The button only moves forward, so a late update from a slower file cannot lower it.
        if(count > mAudioPalyView.getCurPro()){
          mAudioPalyView.setProgress(count);
        }
      }

    }else {// 老师教材的
      // Example: 512 of 1024 bytes gives 50; with 9 pixels per step the label scrolls to -450,
      // shifting its content 450 pixels right, and the text and bar read 50%. Updates not above
      // the bar's current value are dropped.
      if(totalSize > 0){
        int size = (int) (1.0f * downSize / totalSize * 100);
        if (size > mSeekbar.getProgress()) {
          mProgressLayout.scrollTo(-mDistancePerStep * size, 0);
          mProgressText.setText(size + "%");
          mSeekbar.setProgress(size);
        }
      }
    }


  }

  @Override
  public void onDownloadStart(DownloadTask downloadTask) {
      // An audio start resets the button to 0 with status 3; a textbook start only changes the
      // loading text.
      if (downloadTask.fileType == 1) {// 声音的
          // 文本提示 + 声音下载设置启动状态
          super.onDownloadStart(downloadTask);
          mAudioPalyView.setCurStatus(3);
          mAudioPalyView.setProgress(0);
      } else{ // 教材的
          mTvLoadingTxt.setText("教材加载中...");
      }

    
  }

  @Override
  public void onDownloadExist(DownloadTask downloadTask) {
      // Audio already on disk gets status 4; an existing textbook file changes nothing here.
      if (downloadTask.fileType == 1) {// 声音的
          // 文本提示 + 声音下载设置启动状态
          super.onDownloadExist(downloadTask);

          mAudioPalyView.setCurStatus(4);
      }

  }

  @Override
  public void onDownloadSuccessed(DownloadTask downloadTask) {
	  if(downloadTask.fileType == 1) {// 声音的
          // 文本提示 + 声音下载设置启动状态
          super.onDownloadSuccessed(downloadTask);
          // The finished status depends on the last averaged progress, so with several files one
          // finishing early leaves the status unchanged; its map entry is then pinned to 100.
          if(curProgress > 99){
           mAudioPalyView.setCurStatus(4);
            }
          if(sizeMap != null){
            sizeMap.put(downloadTask.name, 100);
          }
      }else{ // 教材的
          // The strip is reset before the file check, so any retry that follows starts from 0%.
          mDownloadViewRoot.setVisibility(View.GONE);
          mSeekbar.setProgress(0);
          mProgressText.setText("0%");
          mProgressLayout.scrollTo(0, 0);

          File file = downloadTask.saveFile;
            // A missing save file shows the retry layout below.
            if(file.exists()){
                // 校验文件是否有效
                boolean isFileValid = PdfFileHelper.isPdfValid(file);
                if(isFileValid){ // 可解析
                    // 开始异步解析
                    PdfFileHelper.parsePdf(this, this, 1001, downloadTask.saveFile.getAbsolutePath());
                }else{
                    // An invalid file is flagged and the retry layout is shown.
                    mIsPdfDownload = false;
                    mDownloadViewRoot.setVisibility(View.VISIBLE);
                    showChangePdfErrorLayout();
                }

            } else {
                mDownloadViewRoot.setVisibility(View.VISIBLE);
                showChangePdfErrorLayout();
            } // end if
      }

  }

  @Override
  public void onDownloadFailed(DownloadTask downloadTask) {
      if(downloadTask.fileType == 1) {// 声音的
          // 文本提示 + 声音下载设置启动状态
          super.onDownloadFailed(downloadTask);
          mAudioPalyView.setCurStatus(2);
          // 提示语-对老师加载失败的
          showTip();
      }else{// 教材的
          if(mDownloadViewRoot != null){
              mDownloadViewRoot.setVisibility(View.VISIBLE);
          }
          // After the retry layout is shown, the toast wording depends on whether any connection
          // is up at the moment of failure.
          showChangePdfErrorLayout();
          // 其它网络错误
          if (!NetUtil.checkNet(getApplicationContext())) {
              ToastUtil.showToast(getApplicationContext(), "网络连接失败");
          } else {
              ToastUtil.showToast(getApplicationContext(), "下载失败");
            
          } 

      }

  }

  @Override
  public void onDownloadCanceled(DownloadTask downloadTask) {
      // Both branches let the parent handle the cancel; audio returns to status 4 and the textbook
      // hides its download area.
      if(downloadTask.fileType == 1) {// 声音的
          super.onDownloadCanceled(downloadTask);
          mAudioPalyView.setCurStatus(4);
      }else{
          super.onDownloadCanceled(downloadTask);
          mDownloadViewRoot.setVisibility(View.GONE);
      }

  }

  @Override
  public void onPostExecute(Object result, int loadTaskId) {
        // Results that arrive while the activity is finishing are dropped, so no views are
        // touched.
        if(!isFinishing()){
            switch (loadTaskId) {
            case 1001:
                // 首先隐藏加载进度
                mProgressBar.setVisibility(View.GONE);
                // A null result only hides the spinner and leaves the pager and download views as
                // they were.
                if (result != null) {
                    PDFInfo info = (PDFInfo)result;
                    String pdfPath = info.mPdfPath;
                    mPdfPageHeight = info.mPdfPageHeight;
                    mPdfPageWidth = info.mPdfPageWidth;
                    mTotalPageNum = info.mTotalPageNum;
                    // PDF文件错误，无法打开
                    if (!info.isPdfValid()) {
                        ToastUtil.showToast(PDFShowActvity.this, "打开pdf文件失败，请重试");
                        // Page size and count are stored before the validity check, and a file
                        // that cannot be opened is removed from disk before the retry layout
                        // appears.
                        new File(pdfPath).delete();
                        mDownloadViewRoot.setVisibility(View.VISIBLE);
                        showChangePdfErrorLayout();
                        return;
                    }else{// 可以解析
                        initPdf();
                    }
                }
                break;
            default:
                break;
            }
        }

    }

    /*
     * 下载出错时界面显示
     */
    protected void showChangePdfErrorLayout() {

        // Only the download root is null-checked; the progress views it resets are the ones bound
        // in initView.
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

  protected void initPdf() {
      // 显示页
      mPdfPager.setVisibility(View.VISIBLE);
      // One page on each side of the current one is kept alive, which limits how many rendered
      // pages exist at once.
      mPdfPager.setOffscreenPageLimit(1);

      mPdfAdapter = new MuPdfPagerAdapter(this, mPdfPager, mPdfPageWidth,
              mPdfPageHeight,mTotalPageNum, this.mShapeManager);
      mPdfAdapter.setOnPageClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
          }
      });
      mPdfPager.setAdapter(mPdfAdapter);
      mPdfPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
          @Override
          public void onPageSelected(int position) {
              // Each selection fades the label in if it is hidden, records the time and queues a
              // hide check; position is zero-based, so the first of 12 pages reads "1/12".
              if(mPageNumber.getVisibility() == View.INVISIBLE){
                  alphaAni(true, mPageNumber);
              }
              lastPageNumTextShowTime = System.currentTimeMillis();

              hidePageNum(mPageNumber);
              String txt = position+1+"/"+mTotalPageNum;
              mPageNumber.setText(txt);
          }
          @Override
          public void onPageScrolled(int i, float v, int i1) {
          }

          @Override
          public void onPageScrollStateChanged(int i) {
          }
      });
      // The pager opens at AppConfig.defaultPage without a scroll animation.
      mPdfPager.setCurrentItem(AppConfig.defaultPage, false);
  }

  //------------------操作声音的地方---------------------------//
  @Override
  protected void audioPlay() {
      super.audioPlay();
      // Playing sets status 5; stop and play failure set status 4, which the tap handler accepts
      // to start playback again.
      mAudioPalyView.setCurStatus(5);
  }

  @Override
  protected void audioPlayFail() {
      super.audioPlayFail();
      mAudioPalyView.setCurStatus(4);
  }

  // 声音停止
  @Override
  protected void audioStop() {
      super.audioStop();
      // 更改界面状态
      mAudioPalyView.setCurStatus(4);
  }
//声音下载
  @Override
  protected void audioDownloadAdd() {
      super.audioDownloadAdd();
      // Each added audio download raises the divisor used for the averaged progress.
      audioSize ++;
  }

  private void showTip(){
  }

  private boolean hasShowDialog = false;
  private void showDialog(){
      // 没有弹出过
      if(!hasShowDialog){
          // The flag stops a second dialog when both the PDF and the audio setup find no wifi;
          // either button clears it.
          hasShowDialog = true; // 改变状态
          showOptionDialog("您当前未使用wifi网络环境，下载录音和教材可能会产生网络流量，要继续下载么？", "取消", "确定");
      }

  }

    @Override
    protected void onOptionDlgBtn1Clicked() {
        super.onOptionDlgBtn1Clicked();
        hasShowDialog = false;
        // Cancel leaves the audio button at status 3 and 0%, and blocks later taps on both the
        // retry area and the audio button.
        mAudioPalyView.setCurStatus(3);
        mAudioPalyView.setProgress(0);
        // 标记不能在继续下载
        canDownload = false;
        // 关闭弹窗
        dismiss(mDialogBuilder);
    }
    @Override
    protected void onOptionDlgBtn2Clicked() {
        // Confirm starts the textbook download and the audio together, whichever setup step raised
        // the dialog.
        super.onOptionDlgBtn2Clicked();
        hasShowDialog = false;
        // 下载教材
        DownloadManager.getInstance().startDownload(mDownUrl, PDFShowActvity.this);
        // 播放声音
        handlePalyAudio(1);
        // 关闭弹窗
        dismiss(mDialogBuilder);
    }

    private long lastPageNumTextShowTime;
    private Handler mHandler = new Handler();
    /**
     * Unlike showChangePdfErrorLayout, this hides the progress strip while resetting it, and it
     * uses its own failure text.
     */
    private void pdfDownFailUI() {
        mProgressLayout.setVisibility(View.INVISIBLE);
        mProgressLayout.scrollTo(-mDistancePerStep * 0, 0);
        mProgressText.setText("0%");
        mSeekbar.setVisibility(View.VISIBLE);
        mSeekbar.setProgress(0);
        mTvLoadingTxt.setText("下载失败，点击尝试重新下载");
    }
    private boolean isAning = false;
    private void alphaAni(boolean isShow, final View view){
        // A call made while an animation runs is dropped, not queued, so a show request during a
        // fade-out has no effect.
        if(isAning){ //如果动画过程中
            return;
        }
        AlphaAnimation animation = null;
        if(isShow){// 改为显示
            if(view.getVisibility() == View.VISIBLE){
                return;
            }
            LogUtil.d("mm","显示动画");
            animation = new AlphaAnimation(0, 1);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.VISIBLE);
                    isAning = false;
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

        }else{// 隐藏
            if(view.getVisibility() == View.INVISIBLE){
                return;
            }
            LogUtil.d("mm","隐藏动画");
            animation = new AlphaAnimation(1, 0);
            animation.setAnimationListener(new Animation.AnimationListener() {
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
        } // end
        animation.setDuration(300);
        // Fill-after keeps the final alpha on screen; the real visibility is set only when the
        // animation ends.
        animation.setFillAfter(true);
        view.startAnimation(animation);
        isAning = true;
    }

    private void hidePageNum(final View view){
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtil.d("mm","时间差："+ (System.currentTimeMillis() - lastPageNumTextShowTime));
                // Each page change posts its own check; the label fades only if no newer change
                // came in the last 3 seconds, so flipping every 2 seconds keeps it visible.
                if((System.currentTimeMillis() - lastPageNumTextShowTime) > 3000){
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
      // This acts only while the player reports that it is playing; a player that is missing or
      // idle is left alone.
      if (null != mMediaPlayer && mMediaPlayer.isPlaying()) {
          handlePalyAudio(1);
      }
  }

}
