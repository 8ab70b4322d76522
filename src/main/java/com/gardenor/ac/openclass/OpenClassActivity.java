/*
 * Runs the portrait screen of a live open class. Class details are fetched in the background
 * (request 1002), the textbook PDF is downloaded through the inherited download flow, and its page
 * info is loaded (request 1001) into a pager that follows the teacher's page, cursor and scroll
 * events from the class socket. Every background result comes back through onPostExecute by
 * request code, and those results switch between the bought, unbought and ended states and show or
 * hide the overlays and the teacher video. State is shared through fields and through static
 * AppConfig and ClassState values that other screens read, which the release and destroy paths
 * reset. Below the PDF, a tabbed pager holds description, chat and recommendation fragments, and a
 * delayed handler fetches an after-class recommendation just before the class ends.
 */
package com.gardenor.ac.openclass;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.gardenor.ac.abs.AbsOpenClassActivity;
import com.gardenor.ac.adapter.MuPdfPagerAdapter;
import com.gardenor.ac.bean.OpenClassDetailBean;
import com.gardenor.ac.bean.OpenClassListBean;
import com.gardenor.ac.bean.PDFInfo;
import com.gardenor.ac.dialog.OpenClassOverDialog;
import com.gardenor.ac.helper.ClassExitHelper;
import com.gardenor.ac.manager.AcRoomStateManager;
import com.gardenor.ac.manager.ClassMessageHelper;
import com.gardenor.ac.manager.ClassState;
import com.gardenor.ac.manager.RecordManager;
import com.gardenor.ac.manager.ReserveChecker;
import com.gardenor.ac.shape.PaletteSource;
import com.gardenor.ac.view.RedPointView;
import com.gardenor.afast.imageloader.ImageLoader;
import com.gardenor.common.config.AppConfig;
import com.gardenor.common.utils.CollectionUtils;
import com.gardenor.common.utils.DateUtils;
import com.gardenor.common.utils.DensityUtils;
import com.gardenor.common.utils.LogUtils;
import com.gardenor.common.utils.LogUtils2;
import com.gardenor.common.utils.NetworkUtils;
import com.gardenor.common.utils.NumberUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.Course1v1DetailBean;
import com.gardenor.kid.bean.OpenClassBean;
import com.gardenor.kid.bean.OpenClassFollowBean;
import com.gardenor.kid.bean.ScheduleCourListBean;
import com.gardenor.kid.bean.ScheduleCourListBean.ScheduleCourBean;
import com.gardenor.kid.biz.community.api.CommunityApi;
import com.gardenor.kid.biz.community.utils.AnimationEndListener;
import com.gardenor.kid.biz.community.utils.CommunityImageOptions;
import com.gardenor.kid.biz.community.utils.CommunityTask;
import com.gardenor.kid.biz.community.utils.SoftKeyboardHelper;
import com.gardenor.kid.biz.course.schedule.ui.RunningAppointListFragment;
import com.gardenor.kid.core.manager.ObserverManager;
import com.gardenor.kid.core.manager.WxHongBaoManager;
import com.gardenor.kid.dialog.CommonDialogBuilder;
import com.gardenor.kid.dialog.Effectstype;
import com.gardenor.kid.socket.ValbeNiaBean;
import com.gardenor.kid.socket.CursorPosResponseBean;
import com.gardenor.kid.socket.JoinClassResponseBean;
import com.gardenor.kid.socket.MicManager;
import com.gardenor.kid.socket.changepdf.SockReplaceTeachResponse;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.ClassTimeUtils;
import com.gardenor.kid.util.TimeUtils;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.kid.util.UpgradeHelper;
import com.gardenor.kid.util.UserUtils;
import com.gardenor.kid.util.download.core.DownloadConfig;
import com.gardenor.kid.util.download.core.DownloadManager;
import com.gardenor.share.ShareBean;
import com.gardenor.share.ShareDialog;
import com.gardenor.share.ShareManager;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.ycloud.live.YCConstant;
import com.ycloud.live.video.YCVideoPreview;
import com.ycloud.live.video.YCVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公开课上课
 */
public class OpenClassActivity extends AbsOpenClassActivity implements OpenClassDescFragment.DescActionListener,
        SoftKeyboardHelper.SoftKeyboardListener, ObserverManager.PushOpenClassCallBack {
    public static final String IS_CHARGE = "is_charge";
    /**
     * Tab titles in the same order as the fragments built in initVpFragments. The tab listener
     * uses the selected index as an analytics label, and handleSetText overwrites the title at
     * index 1 with the online count.
     */
    static final String[] TITLES = new String[]{"介绍", "讨论", "推荐"};
    /**
     * Durations in milliseconds. MINUTE sets both the after-class popup window in
     * shouldShowReservePop and the one-minute lead in timerGetReserveClass.
     */
    private static final int HOUR = 60 * 60 * 1000;
    private static final int DAY = HOUR * 24;
    private static final int MINUTE = 60 * 1000;
    /**
     * 分享公开课
     */
    private final static int SHARE_OPENCLASS = 80001;
    /**
     * 预约公开课
     */
    private final static int FLLOW_OPENCLASS = 80002;
    /**
     * 取消预约公开课
     */
    private final static int UNFLLOW_OPENCLASS = 80003;
    /**
     * 返回公开课
     */
    private final static int BACK_OPENCLASS = 80004;
    /**
     * Reports "ain" with the class property once data init starts and "aout" in onDestroy.
     */
    private final AcRoomStateManager mAcRoomStateManger = new AcRoomStateManager();
    /**
     * Initialised in onCreate and started in onTeacherIn. It is stopped on teacher leave or a
     * connection break, and releaseAll stops and releases it.
     */
    private final RecordManager mRecordManager = new RecordManager();
    /**
     * True while the buy overlay is visible. Clicks on the no-scroll layer and on the overlay
     * toggle it through initPdfBuyLayout, and handleClass clears it.
     */
    private boolean mPdfBuyLayoutShowing = false;
    /**
     * 在线人数
     */
    private int mOnlineNum = 0;
    /**
     * 课程ID
     */
    private String mClassId = "";
    /**
     * Filled from PDFInfo in the 1001 result and zero before that. Their height/width ratio sizes
     * the PDF area, the default video position and the keyboard offset. initVideoView substitutes
     * 1440x810 while they are still zero.
     */
    private volatile int mPdfPageWidth = 0;
    private volatile int mPdfPageHeight = 0;
    /**
     * 控制按钮是否显示
     */
    private boolean mControlBtnShowing = false;
    /**
     * Starts as AppConfig.classProperty in initData, then fillData overwrites it with the server's
     * classTypeId. The value 0 makes onTeacherIn send the greeting chat message.
     */
    protected int mClassProperty;
    private ViewPager mVpOpenClass;
    private SlidingTabLayout mTabLayout;
    /**
     * Always rebuilt in the order description, chat, recommendation. checkRecFragmentBottom and
     * the 2000 reservation result assume index 0 is the description fragment.
     */
    private List<Fragment> mVpFragments = null;
    /**
     * Kept so that reservation results can push the new reserved flag and course info into the
     * chat tab.
     */
    private OpenClassChatFragment mChatFragment;
    /**
     * Built once in showFollowMenu. Its three buttons get integer tags in handleFollowMenuText,
     * and handlePopClick switches on those tags.
     */
    private PopupWindow mPopupWindow = null;
    private Button mBtnShareClass = null;
    private Button mBtnCancleClass = null;
    private Button mBtnBackClass = null;
    /**
     * 是否是课后一键预约后去付费
     */
    private boolean isPayingAfterClass;
    /**
     * Set by the video link callbacks. When teacher video is allowed, the full-screen button
     * enters the landscape classroom only if this is true or the class has ended.
     */
    private boolean mIsVideoLinked = false;
    private boolean mFirstLoad = true;
    private OpenClassDetailBean mOpenClassDetailBean;
    /**
     * Set as soon as a recommendation request starts, not only on success, so
     * showReserveViewAfterClass sends at most one on-demand request.
     */
    private boolean isHaveLoad;// 是否已经加载过课后预约信息
    /**
     * Created once by timerGetReserveClass. A non-null value blocks rescheduling, and onDestroy
     * removes the pending runnable.
     */
    private Handler mReserveHandler;
    private Runnable mReserveRun;
    /**
     * Holds at most one confirmation dialog. Each builder method dismisses the previous dialog
     * before making a new one.
     */
    private CommonDialogBuilder mDialogBuilder;
    /**
     * Built on first share with the share bean from that moment's details. Later shares reuse the
     * same dialog and bean.
     */
    private ShareDialog mShareDialog;
    /**
     * 老师视频布局
     */
    private View mLayoutVideoView;
    private ViewGroup mRoot;
    private ViewGroup mLayoutPdfRoot;
    private View mBottomBar;
    private ImageView mIvFullScreen;
    private View mLayoutAvatar;
    /**
     * Two rings around the teacher avatar. Message 5 animates them while the teacher speaks, and
     * messages 4 and 10 hide them.
     */
    private View mIvAvatarInnerAnim, mIvAvatarOutterAnim;
    private View mTeaPicDisabled;
    private ImageView mTeaVoice;
    private ImageView mIvTeaPic, mIvGuideMore;
    private View mViewGuide, mViewReserve;
    private ViewStub mViewStubGuide, mViewStubReserve;
    /**
     * mAnimation is the shared fade-out for the control buttons and is created lazily in
     * showControlButtonsAnim.
     */
    private Animation mInnerAnimation, mOutterAnimation, mAnimation;
    private View mLayoutPdfNoScroll;
    private View mIvPdfNoScrollOther;
    /**
     * Stub for the buy overlay. It is inflated the first time initPdfBuyLayout runs.
     */
    private ViewStub mViewPdfBuy;
    private View mLayoutPdfBuy;
    private TextView mTvPdfBuy;
    private ImageView mIvShareOpenClass;
    private ImageView mIvOpenVideo;
    private ImageView mIvCloseVideo;
    private ImageView mIvGotoPage;
    private TextView mLessonName;
    private View mBackBtn;
    private View mCallBtn;
    private View mTopDarkBar;
    private TextView mPageNumber;
    private ProgressBar mProgressBar;
    private RedPointView mPointView;
    private ScrollView mCurrentPage;
    // 预约推荐
    private ScheduleCourListBean.ScheduleCourBean mScheduleCourBean;
    /**
     * The video surface currently attached to mLayoutTeaVideo. It is removed when a new surface
     * arrives or the channel video stops.
     */
    private SurfaceView mTeaVideoView;//老师视频
    /**
     * True from handleUnLinkVideo, just before the landscape classroom opens, until
     * handleReLinkVideo on the next resume. While true, the video callbacks, question requests and
     * in-place PDF downloads are skipped.
     */
    private boolean mIsEnterLand = false;//是否进入横屏
    private View mNextPage, mPreviousPage;
    //===================下载loading界面
    protected ViewStub mDownloadStub;
    protected ViewGroup mDownloadViewRoot;
    protected ProgressBar mSeekbar;
    protected TextView mProgressText;
    protected View mProgressLayout;
    /**
     * Pixels per percent of download progress. For example, with a 1080 px screen and 180 px of
     * padding, (1080 - 180) / 100 = 9, so 50% moves the progress label by 450 px.
     */
    protected int mDistancePerStep;
    private TextView mTvLoadingTxt;
    // 老师视频
    private ViewStub mVideoViewStub;
    /**
     * Video view inside the inflated video layout. releaseYyVideoView releases it and sets it to
     * null, after which re-binding passes null to setChannelVideoView.
     */
    private YCVideoView mRemoteVideoView;
    // pdf
    private ViewPager mPdfPager;// ac 中显示pdf
    /**
     * Null until the first valid PDF is loaded. moveTo and message 6 depend on it, and releaseAll
     * recycles its bitmaps.
     */
    private MuPdfPagerAdapter mPdfAdapter;
    /**
     * Page count from PDFInfo. It feeds the "current/total" label and hides the flip arrows when
     * it is one or less.
     */
    private int mTotalPageNum;
    private boolean isVideoAutoZoomed;// 视频是否自动缩小
    /**
     * Zero means no margin is saved. onSoftKeyboardClosed restores the margin only when this is
     * positive.
     */
    private int videoTop = 0;// 记录键盘打开视频原始topMargin
    /**
     * Container that the teacher's SurfaceView is added to and removed from.
     */
    private ViewGroup mLayoutTeaVideo;
    private TextView mTvTeaLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tokens, page indexes and live mode are set before super.onCreate, so the base class
        // starts from a clean session instead of the previous class's tokens and pages.
        mToken = null;
        mLoginToken = null;
        mSessionToken = null;
        AppConfig.teacherPage = 0;
        AppConfig.currentPage = 0;
        setLiveMode(true);
        super.onCreate(savedInstanceState);
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.activity_pdf_mupdf_portrait);
        mApplication = getApplication();
        // init comes before init() and initData so that the start in onTeacherIn has a ready
        // recorder.
        mRecordManager.init();
        init();
        initData();
        // Registers for push events such as onPushEnterOpenClass. onDestroy unregisters it.
        ObserverManager.getInstance().addPushObserver(this);
    }

    @Override
    public void init() {
        super.init();
        mRoot = (ViewGroup) findViewById(R.id.root);
        mLayoutPdfRoot = (ViewGroup) findViewById(R.id.rl_pdf_root);
        // The PDF area starts at 9/16 of the screen width, for example 1080 -> 607 px, until
        // initPdfViews resizes it to the real page ratio.
        final int maxVideoHeight = (int) (0.5625f * AppConfig.screenWidth);
        ViewGroup.LayoutParams params = mLayoutPdfRoot.getLayoutParams();
        params.height = maxVideoHeight;
        mLayoutPdfRoot.setLayoutParams(params);
        mLayoutPdfNoScroll = findViewById(R.id.ll_pdf_no_scroll);
        mLayoutPdfNoScroll.setOnClickListener(this);
        // Hidden at first. handleUnBuy shows this layer over the PDF for classes that are not
        // reserved, and handleClass hides it again.
        mLayoutPdfNoScroll.setVisibility(View.GONE);
        mIvPdfNoScrollOther = mLayoutPdfNoScroll.findViewById(R.id.iv_pdf_no_scroll_other);
        mIvPdfNoScrollOther.setOnClickListener(this);
        mViewPdfBuy = (ViewStub) findViewById(R.id.view_pdf_buy);
        mProgressBar = (ProgressBar) findViewById(R.id.progressbar_pdf);
        mDownloadStub = (ViewStub) findViewById(R.id.download_views_stub);
        mPointView = (RedPointView) findViewById(R.id.red_point);
        mViewStubReserve = (ViewStub) findViewById(R.id.reverse_after_class);
        mPdfPager = (ViewPager) findViewById(R.id.pdfPager);
        initMaskedView();
        mVpOpenClass = (ViewPager) findViewById(R.id.vp_open_course);
        mTabLayout = (SlidingTabLayout) findViewById(R.id.ll_tab);
        // Logs each tab switch with its title. Switching to the third tab (recommendations) also
        // hides the soft keyboard, which may still be open from the chat tab.
        mVpOpenClass.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                MobclickAgent.onEvent(getApplicationContext(), "Openclassmainpage", TITLES[position]);
                if (position == 2) {
                    UserUtils.hideSoftInput(OpenClassActivity.this);
                }
            }
        });
    }

    /**
     * 顶部控制
     */
    private void initMaskedView() {
        mTopDarkBar = findViewById(R.id.top_dark_bg);
        mTopDarkBar.setOnClickListener(this);
        ViewGroup topLayout = (ViewGroup) findViewById(R.id.top_bar_root);
        mBackBtn = topLayout.findViewById(R.id.iv_call_pdf_back);
        mBackBtn.setOnClickListener(this);
        mLessonName = (TextView) topLayout.findViewById(R.id.tv_call_pdfname);// 课程名称
        mLessonName.setOnClickListener(this);
        mIvShareOpenClass = (ImageView) topLayout.findViewById(R.id.iv_open_class_top_share);
        mIvShareOpenClass.setOnClickListener(this);
        mLayoutAvatar = findViewById(R.id.layout_avatar);
        mIvAvatarInnerAnim = mLayoutAvatar.findViewById(R.id.iv_avatar_inner_anim);
        mIvAvatarOutterAnim = mLayoutAvatar.findViewById(R.id.iv_avatar_outer_anim);
        // Both ring animations clear mTeaSpeaking when they end, so the teacher counts as speaking
        // only while a ring animation is running.
        mInnerAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.open_class_tea_fade_out_inner);
        mInnerAnimation.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                mTeaSpeaking = false;
                mIvAvatarInnerAnim.setVisibility(View.INVISIBLE);
            }
        });
        mOutterAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.open_class_tea_fade_outter);
        mOutterAnimation.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                mTeaSpeaking = false;
                mIvAvatarOutterAnim.setVisibility(View.INVISIBLE);
            }
        });
        mTeaVoice = (ImageView) topLayout.findViewById(R.id.call_ac_voice);
        mTeaPicDisabled = mLayoutAvatar.findViewById(R.id.call_tea_pic_disabled);
        mTeaPicDisabled.setBackgroundResource(R.drawable.push_round);
        mIvTeaPic = (ImageView) mLayoutAvatar.findViewById(R.id.call_tea_pic);
        mIvTeaPic.setVisibility(View.INVISIBLE);
        mPreviousPage = findViewById(R.id.last_pdf);
        mNextPage = findViewById(R.id.next_pdf);
        mPreviousPage.setOnClickListener(this);
        mNextPage.setOnClickListener(this);
        mCallBtn = findViewById(R.id.btn_ac_call);
        mCallBtn.setOnClickListener(this);
        // 底部菜单，翻页布局
        mBottomBar = findViewById(R.id.rl_pdf_bottom);
        mIvFullScreen = (ImageView) mBottomBar.findViewById(R.id.iv_full_screen);
        mIvFullScreen.setOnClickListener(this);
        mIvGotoPage = (ImageView) mBottomBar.findViewById(R.id.iv_goto_page);
        mIvGotoPage.setOnClickListener(this);
        mIvOpenVideo = (ImageView) mBottomBar.findViewById(R.id.iv_open_video);
        mIvOpenVideo.setOnClickListener(this);
        mPageNumber = (TextView) findViewById(R.id.tv_pageNumber);
    }

    // 功能键区
    private void showOpenVideoBtn(boolean isAllowShowVideo) {
        // Shows or hides the video button and re-anchors the goto-page icon to its left or to the
        // left of the full-screen icon. addRule on the same verb replaces the earlier anchor, so
        // repeated calls do not pile up rules.
        LayoutParams fullParams;
        if (isAllowShowVideo) {
            mIvOpenVideo.setVisibility(View.VISIBLE);
            fullParams = (LayoutParams) mIvGotoPage.getLayoutParams();
            fullParams.addRule(RelativeLayout.LEFT_OF, R.id.iv_open_video);
            mIvGotoPage.setLayoutParams(fullParams);
        } else {
            mIvOpenVideo.setVisibility(View.GONE);
            fullParams = (LayoutParams) mIvGotoPage.getLayoutParams();
            fullParams.addRule(RelativeLayout.LEFT_OF, R.id.iv_full_screen);
            mIvGotoPage.setLayoutParams(fullParams);
        }
    }

    /**
     * Inflates the overlay stub on first use and wires both its root and its buy text to onClick.
     * The top bar is shown exactly while the overlay is, and the bottom controls are always
     * hidden.
     */
    private void initPdfBuyLayout(boolean isPdfBuyShowing) {
        mPdfBuyLayoutShowing = isPdfBuyShowing;
        if (mLayoutPdfBuy == null) {
            mLayoutPdfBuy = mViewPdfBuy.inflate();
            mLayoutPdfBuy.setOnClickListener(this);
            mTvPdfBuy = (TextView) mLayoutPdfBuy.findViewById(R.id.tv_pdf_buy);
            mTvPdfBuy.setOnClickListener(this);
        }
        mLayoutPdfBuy.setVisibility(isPdfBuyShowing ? View.VISIBLE : View.GONE);
        showTopControlButtons(isPdfBuyShowing);
        showBottomControlButtons(false);
    }

    @Override
    protected void initDownloadViews() {
        // The first call inflates the download views and caches their children. Later calls only
        // make the root visible again. Both paths then reset the progress to 0%.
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
        int paddingWidth = DensityUtils.dip2px(60.0F);// padding
        mDistancePerStep = (((int) AppConfig.screenWidth - paddingWidth) / 100);
        // A scroll offset of -step*0 puts the percentage label back at the start of the track.
        mProgressLayout.scrollTo(-mDistancePerStep * 0, 0);
        mProgressText.setText("0%");
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        // The intent's classId is replaced by AppConfig.classId a few lines below, so the detail
        // request uses the global value.
        mClassId = intent == null ? "" : intent.getStringExtra("classId");
        String mPdfPath = intent == null ? "" : intent.getStringExtra("course_pdf_url");
        // The intent's PDF path is queued as a provisional URL list. fillData replaces the whole
        // list once the details arrive.
        if (mDownUrls == null) {
            mDownUrls = new ArrayList<String>();
        }
        mDownUrls.add(mPdfPath);
        mClassProperty = AppConfig.classProperty;
        mClassId = AppConfig.classId;
        // 加载进度条
        startLoadingAnim();
        getClassDetailTask(mClassId);// 请求公开课详情
        mAcRoomStateManger.report(this, "ain", mClassProperty);
        // After an earlier class was released, the static mic queue is cleared so the old queue is
        // not carried into this room.
        if (AppConfig.classReleased) {
            ClassMessageHelper.queueUsers.clear();// 清空排队人数
        }
    }

    private void getClassDetailTask(String mClassId) {
        // Request code 1002 routes the result to the detail branch of onPostExecute. userId and
        // classId are set as fields before execute.
        OpenClassDetailTask mTask = new OpenClassDetailTask(this, this, 1002);
        mTask.userId = AppConfig.userId;
        mTask.classId = mClassId;
        mTask.execute(new Void[0]);
    }

    @Override
    public void onPostExecute(Object result, int request) {
        // Results that arrive after the activity started finishing are dropped, so late tasks do
        // not touch views that are being torn down.
        if (isFinishing()) {
            return;
        }
        switch (request) {
            // pdf获取结果
            case 1001:
                // Request 1001 is the PDF info loaded after a download. The spinner is hidden
                // whether or not info came back.
                mProgressBar.setVisibility(View.GONE);
                if (result != null) {
                    PDFInfo pdfInfo = (PDFInfo) result;
                    String path = pdfInfo.mPdfPath;
                    mPdfPageHeight = pdfInfo.mPdfPageHeight;
                    mPdfPageWidth = pdfInfo.mPdfPageWidth;
                    mTotalPageNum = pdfInfo.mTotalPageNum;
                    // If the file cannot be opened, it is deleted so the next attempt downloads it
                    // again. The error layout is shown and the branch exits without setting
                    // mPdfOk.
                    if (!pdfInfo.isPdfValid()) {
                        if (mIsPdfChange) {
                            DataCollect.onAppEvent(getApplicationContext(), "SYS_change_textbook_fail");
                        }
                        ToastUtils.showToast(this, "打开pdf文件失败，请重试");
                        File file = new File(path);
                        file.delete();
                        showChangePdfErrorLayout();
                        break;
                    } else {
                        // After a textbook change pushed during class, a valid file is confirmed
                        // to the server and marked as a successful change before the change flag
                        // is cleared.
                        if (mIsPdfChange) {
                            MobclickAgent.onEvent(getApplicationContext(), "ChangeTextBookSuccess", "课中换教材成功");
                            DataCollect.onAppEvent(getApplicationContext(), "SYS_change_textbook_success");
                            sendConfirmStuPdfChange();
                            handCheckPdfChangeSuc(true);
                        }
                        mIsPdfChange = false;
                    }
                    mPdfOk = true;
                    // With no details, the class counts as free and ended but not reserved. The
                    // condition below reduces to "free or reserved" and schedules auto-hide
                    // message 12 after 3 s.
                    boolean isFreeClass = mOpenClassDetailBean == null ? true : TextUtils.equals(mOpenClassDetailBean.isMoney, "1");
                    boolean isEndClass = mOpenClassDetailBean == null ? true : UserUtils.isTimeExpired(mOpenClassDetailBean.endTime);
                    boolean isReserved = TextUtils.equals(mOpenClassDetailBean == null ? "0" : mOpenClassDetailBean.isReserved, "1");
                    if (!isFreeClass && isReserved || isFreeClass) {
                        mUIHandler.sendEmptyMessageDelayed(12, 3000);
                    }
                    // The pager is sized from the new page dimensions first, and then the video is
                    // repositioned with the same dimensions so it sits under the PDF.
                    initPdfViews();
                    setVideoDefPosition(mPdfPageWidth, mPdfPageHeight);
                    // An ended class shows its controls straight away, because reviewing the PDF
                    // is all that is left to do.
                    if (isEndClass) {
                        showControlButtons(true);
                    }
                }
                break;

            case 1002:// -------------取得课程详情
                // Request 1002 returns class details. A null result or a code other than "1" shows
                // the error hint and leaves mOpenClassDetailBean unset.
                stopLoadingAnim();
                final OpenClassDetailBean detailBean = (OpenClassDetailBean) result;
                if (result == null || !TextUtils.equals(detailBean.code, "1")) {
                    showErrorHint();
                } else {
                    // The bean is stored before fillData, because handleUnBuy, called from
                    // fillData, reads mOpenClassDetailBean.isReserved.
                    mOpenClassDetailBean = detailBean;
                    fillData(detailBean);
                    // The after-class recommendation timer can only be scheduled once an end time
                    // is known.
                    timerGetReserveClass();
                    UpgradeHelper.checkUpgrade(this, detailBean.blitz == 1, detailBean.upgradeInfo, detailBean.apkDownLoadUrl);
                }
                break;

            case 1004:
                // Request 1004 is a cancellation. openClassChanged is raised for any outcome so
                // that list screens reload.
                AppConfig.openClassChanged = true;
                if (result == null) {
                    ToastUtils.showToast(getApplicationContext(), "取消失败,请稍后再试");
                } else {
                    OpenClassFollowBean followBean = (OpenClassFollowBean) result;
                    if (followBean == null) {
                        ToastUtils.showToast(getApplicationContext(), "课程取消失败");
                    } else {
                        String message = followBean.remindMsg;
                        // On success the class is marked unreserved. A voucher class ("3") leaves
                        // the room entirely. A zero-charge class stays, but its tokens are
                        // cleared, the avatar animation stops (message 10), the unbought UI is
                        // shown and the base media is released.
                        if (TextUtils.equals(followBean.code, "1")) {
                            mOpenClassDetailBean.isReserved = "0";
                            if (mChatFragment != null) {
                                mChatFragment.setReserved(mOpenClassDetailBean.isReserved);
                            }
                            ToastUtils.showToast(getApplicationContext(), message);

                            if (TextUtils.equals(mOpenClassDetailBean.isMoney, "3")) {
                                ClassExitHelper.stopClass(this);
                                onExitClass();
                                AppConfig.openClassChanged = true;
                            } else if (OpenClassDetailBean.checkIfZeroCharge(mOpenClassDetailBean)) {
                                mLoginToken = null;
                                mSessionToken = null;
                                mToken = null;
                                mUIHandler.sendEmptyMessage(10);
                                showControlButtons(true);
                                handleUnBuy(mOpenClassDetailBean);
                                super.releaseAll();
                            }
                        } else if (TextUtils.equals(followBean.code, "102")) {
                            ToastUtils.showToast(getApplicationContext(), message);
                        } else if (TextUtils.equals(followBean.code, "101")) {
                            ToastUtils.showToast(getApplicationContext(), message);
                        } else {
                            ToastUtils.showToast(getApplicationContext(), TextUtils.isEmpty(message) ? "课程取消失败" : message);
                        }
                        // Rebinds the description fragment to the updated bean so its reserve or
                        // cancel state matches.
                        checkRecFragmentBottom();
                    }
                }
                break;
            case 1005:
                // Request 1005 comes from onTeacherIn's reservation check. Any code other than "1"
                // stops the class, releases media, shows a toast and finishes. A null result
                // changes nothing.
                if (result != null) {
                    OpenClassFollowBean followBean = (OpenClassFollowBean) result;
                    if (!TextUtils.equals(followBean.code, "1")) {
                        ClassExitHelper.stopClass(this);
                        releaseAll();
                        ToastUtils.showToast(getApplicationContext(), "你还未预约，请预约后上课");
                        finish();
                    }
                }
                break;
            case 1006:
            case 1007:// 取得课后预约推荐公开课程
                // Requests 1006 and 1007 both come from getReserveClass. isHaveLoad is set whether
                // or not a class comes back.
                isHaveLoad = true;
                if (result != null && result instanceof OpenClassListBean) {
                    OpenClassListBean openClassBean = (OpenClassListBean) result;
                    if (openClassBean.mScheduleCourBeanList != null && openClassBean.mScheduleCourBeanList.size() > 0) {
                        // Only the first recommended course is considered, and it is stored only
                        // if it is an OpenClassBean whose appointFlag is not 1.
                        ScheduleCourBean bean = openClassBean.mScheduleCourBeanList.get(0);
                        if (bean instanceof OpenClassBean && ((OpenClassBean) bean).appointFlag != 1) {
                            this.mScheduleCourBean = bean;
                        }
                        // 1006 is the on-demand fetch from showReserveViewAfterClass and shows the
                        // popup now. 1007 is the timer fetch and only caches the course.
                        if (request == 1006) {
                            showReserveViewAfterClass();
                        }
                    }
                }
                break;
            case 1008:
            case 2000:
                // Requests 2000 (this class) and 1008 (the after-class recommendation) are
                // reservations. Codes "1" and "105" both count as success.
                AppConfig.openClassChanged = true;
                if (result == null) {
                    ToastUtils.showToast(getApplicationContext(), "预约失败");
                } else {
                    OpenClassFollowBean followBean = (OpenClassFollowBean) result;
                    String message = followBean == null ? "预约失败" : followBean.remindMsg;
                    if (TextUtils.equals(followBean.code, "1") || TextUtils.equals(followBean.code, "105")) {
                        ToastUtils.showToast(getApplicationContext(), TextUtils.isEmpty(message) ? "预约成功" : message);
                        // For this class, the reserved flag is pushed to the chat tab. Voucher
                        // ("3") and zero-charge classes need no payment, so they enter class now:
                        // chat info is updated, the global reserved flag is set, onTeacherIn runs
                        // if the current time is inside the class window, and then handleClass
                        // runs.
                        if (request == 2000) {
                            mOpenClassDetailBean.isReserved = "1";
                            if (mChatFragment != null) {
                                mChatFragment.setReserved(mOpenClassDetailBean.isReserved);
                            }
                            String isMoney = mOpenClassDetailBean.isMoney;
                            if (TextUtils.equals(isMoney, "3") || OpenClassDetailBean.checkIfZeroCharge(mOpenClassDetailBean)) {
                                // 经验券和零元课程走这里
                                if (mChatFragment != null) {
                                    mChatFragment.updateCourseInfo(isMoney, mOpenClassDetailBean.isReserved, mOpenClassDetailBean.endTime);
                                }
                                AppConfig.openClassReserved = true;
                                if (UserUtils.isInTimeRange(mOpenClassDetailBean.startTime, mOpenClassDetailBean.endTime)) {
                                    onTeacherIn();
                                }

                                handleClass();
                            }
                            // Restarts the description tab's countdown from the start time,
                            // because the reserved state changes what that tab shows.
                            if (mVpFragments.size() > 0) {
                                Fragment fragment = mVpFragments.get(0);
                                if (fragment instanceof OpenClassDescFragment) {
                                    ((OpenClassDescFragment) fragment).startCountDown(mOpenClassDetailBean.startTime);
                                }
                            }
                        } else if (request == 1008) {
                            // A successful reservation of the recommended class closes the
                            // after-class popup.
                            mViewReserve.setVisibility(View.GONE);
                        }
                    } else if (TextUtils.equals(followBean.code, "101")) {
                        // Code 101 offers the card-purchase dialog. Its first button arrives in
                        // onOptionDlgBtn1Clicked with request 1.
                        showOptionDialog(message, "购买次卡", "暂不预约", 1);
                    } else {
                        ToastUtils.showToast(getApplicationContext(), message);
                    }
                    checkRecFragmentBottom();
                }
                break;
            // Request 2003 is deliberately ignored here so it does not fall through to the base
            // handler.
            case 2003:
                break;
            default:
                super.onPostExecute(result, request);
                break;
        }
    }

    @Override
    protected void onOptionDlgBtn1Clicked(int requset) {
        super.onOptionDlgBtn1Clicked(requset);
        // Request 1 is the card-purchase dialog from a 101 reservation reply. Its first button
        // opens the card purchase page.
        switch (requset) {
            case 1:
                UserUtils.toBuyCardPage(this);
                break;
        }
    }

    /**
     * Applies fresh details: title, PDF URLs, fragments, globals and start time, then picks the
     * ended, unbought or in-class state.
     */
    private void fillData(final OpenClassDetailBean detailBean) {
        String mFollowState = detailBean.isMoney;
        String mFollowType = detailBean.isReserved;
        // Judging by the code's own comments, isMoney uses "1" for free, "2" for paid and "3" for
        // voucher. Here only "2" is logged, as a paid-class detail view.
        if (TextUtils.equals(mFollowState, "2")) {
            MobclickAgent.onEvent(getApplicationContext(), "Openclass", "付钱公开课进入课程详情页");
        }
        mLessonName.setText(detailBean.title);// 课程名称
        // 获取pdf下载路径
        List<String> urls = Course1v1DetailBean.CourseUrlBean.getPdfUrls(detailBean.courseUrlList);
        // URLs come from courseUrlList first, then from the single pdfUrl, then from a fixed
        // default address. This guarantees mDownUrls is never empty.
        List<String> urlArrayList = urls == null ? new ArrayList<String>() : urls;
        if (urlArrayList.size() == 0) {
            if (TextUtils.isEmpty(detailBean.pdfUrl)) {
                urlArrayList.add("http://ac.classroom.example/text/default.pdf");
            } else {
                urlArrayList.add(detailBean.pdfUrl);
            }
        }
        mDownUrls = (ArrayList<String>) urlArrayList;
        LogUtils2.print("pdf_log", "下载的教材地址：" + urlArrayList);
        // 更新PDF信息
        boolean isAvaliable = checkIfPdfExist(urlArrayList, mProgressBar);
        // checkIfPdfExist starts the download or finds the local file. When it reports the PDF as
        // unavailable, the bottom bar stays hidden until the download finishes.
        if (!isAvaliable) {// PDF不可用
            showBottomControlButtons(false);
        }
        initVpFragments(detailBean);
        // The server's class type and id overwrite both the fields and the AppConfig globals that
        // other screens and the base class read.
        mClassProperty = detailBean.classTypeId;
        mClassId = detailBean.id;
        AppConfig.classProperty = mClassProperty;
        AppConfig.classId = mClassId;
        // 课程开始时间
        long currtime = System.currentTimeMillis() / 1000;
        // startTime is in seconds. An unparsable value falls back to now. If formatting throws,
        // AppConfig.classStartTime stays null.
        long starttime = NumberUtils.parseLong(detailBean.startTime, currtime);
        String time = null;
        try {
            time = DateUtils.format(starttime * 1000, "yyyy-MM-dd HH:mm:ss");
        } catch (Exception e) {
        }
        AppConfig.classStartTime = time;
        // Order of checks: ended first (PDF review only), then whether teacher video is allowed
        // (bbsIsVideo "1"), then "not reserved and not free" selects the unbought UI. Everything
        // else enters class.
        if (UserUtils.isTimeExpired(detailBean.endTime)) {
            // 已结束，只允许查看pdf
            if (isAvaliable) {
                showControlButtons(true);
            }
        } else {
            mCanShowTeaVideo = TextUtils.equals(detailBean.bbsIsVideo, "1");
            // 判断是否购买
            if (TextUtils.equals(mFollowType, "0") && !TextUtils.equals(mFollowState, "1")) {// 未购买
                // For example, isReserved "0" with isMoney "2" selects handleUnBuy, while
                // isReserved "0" with isMoney "1" enters class.
                handleUnBuy(detailBean);// 不可以视频
            } else {// 付费后马上上课
                handleClass();
            }
        }
    }

    private void handleUnBuy(OpenClassDetailBean detailBean) {
        // Does nothing when given null. Otherwise the video is hidden and its icon reset, the chat
        // tab gets the course state, and the no-scroll layer covers the PDF with the bottom bar
        // hidden.
        if (detailBean != null) {
            // 未预约或者付费，隐藏视频窗口，并更改图标
            if (mLayoutVideoView != null) {
                mLayoutVideoView.setVisibility(View.GONE);
                mIvOpenVideo.setImageResource(R.drawable.openclass_camera_default);
            }
            // 付钱，未预约，在聊天界面显示
            if (mChatFragment != null) {
                mChatFragment.updateCourseInfo(detailBean.isMoney, mOpenClassDetailBean.isReserved, detailBean.endTime);
            }
            // ScrollView
            mLayoutPdfNoScroll.setVisibility(View.VISIBLE);
            // Keeps the page controls away while the PDF is locked behind the no-scroll layer.
            showBottomControlButtons(false);
        }
    }

    private void handleClass() {
        // The video layout is inflated only when teacher video is allowed, and the camera icon is
        // set to match.
        if (isAllowShowVideo()) {
            initVideoView();
            mIvOpenVideo.setImageResource(R.drawable.openclass_camera_close_default);
        } else {
            mIvOpenVideo.setImageResource(R.drawable.openclass_camera_default);
        }
        // Any buy overlay or no-scroll lock from the unbought state is removed before the class
        // starts.
        if (mLayoutPdfBuy != null) {
            mLayoutPdfBuy.setVisibility(View.GONE);
            mPdfBuyLayoutShowing = false;
        }
        // ScrollView
        if (mLayoutPdfNoScroll != null) {
            mLayoutPdfNoScroll.setVisibility(View.GONE);
        }
        // pdf
        if (isDownloadFinish) {
            // Controls show only once the download has finished. Otherwise the bottom bar stays
            // hidden until onDownloadSuccessed shows it.
            showControlButtons(true);
        } else {
            showBottomControlButtons(false);
        }
        // The rest of entering the class is handed to the base class's handleEnterClass.
        handleEnterClass();
    }

    private void initPdfViews() {
        // The PDF area height is pageHeight / pageWidth * screenWidth. For example, a 1440x1080
        // page on a 1080 px screen gives 810 px.
        int maxPdfHeight = (int) ((float) mPdfPageHeight / (float) mPdfPageWidth * AppConfig.screenWidth);
        ViewGroup.LayoutParams lp = mLayoutPdfRoot.getLayoutParams();
        lp.height = maxPdfHeight;
        mLayoutPdfRoot.setLayoutParams(lp);
        mPdfPager.setVisibility(View.VISIBLE);
        // One page is kept on each side of the current page. The adapter also receives the shape
        // manager so teacher drawings can be painted onto pages.
        mPdfPager.setOffscreenPageLimit(1);
        mPdfAdapter = new MuPdfPagerAdapter(this, mPdfPager, mPdfPageWidth, mPdfPageHeight, mTotalPageNum, mShapeManager, (int) AppConfig.screenWidth, maxPdfHeight);
        // A tap on a page toggles both control bars.
        mPdfAdapter.setPageClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // 单击，显示/隐藏控制条
                showControlButtons(!mControlBtnShowing);
            }
        });
        // The adapter must be set before the listener and setCurrentItem below can act on pages.
        mPdfPager.setAdapter(mPdfAdapter);
        // 上下页滑动事件
        mPdfPager.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
                if (mControlBtnShowing) {
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Each selected page updates the global current page and the "n/total" label. For
                // example, index 2 of 10 shows 3/10.
                AppConfig.currentPage = position;
                String value = (position + 1) + "/" + mTotalPageNum;
                mPageNumber.setText(value);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Reopens the last page viewed without animation, which matters when coming back from
        // landscape or after a textbook reload.
        mPdfPager.setCurrentItem(AppConfig.currentPage, false);
        mPageNumber.setText((AppConfig.currentPage + 1) + "/" + mTotalPageNum);
    }

    private void showPdfFlipBtns(boolean mControlBtnShowing, int mTotalPageNum) {
        // With one page or none, the arrows never show. Otherwise they follow the control-bar
        // state.
        if (mTotalPageNum <= 1) {// 不显示
            mPreviousPage.setVisibility(View.GONE);
            mNextPage.setVisibility(View.GONE);
        } else {
            mPreviousPage.setVisibility(mControlBtnShowing ? View.VISIBLE : View.GONE);
            mNextPage.setVisibility(mControlBtnShowing ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            // The dark top strip toggles the controls, just like tapping a page.
            case R.id.top_dark_bg:// 顶部隐藏区域
                showControlButtons(!mControlBtnShowing);
                break;

            case R.id.iv_goto_page:// 定位教材
                MobclickAgent.onEvent(getApplicationContext(), "Openclassmainpagedo", "定位教材");
                // Jumps without animation to the page the teacher last turned to.
                moveTo(AppConfig.teacherPage, false);
                break;

            case R.id.iv_open_video:
                // When video is not allowed, the toast still shows and handleOpenVideo is still
                // called. Opening then does nothing, but closing still works.
                if (!isAllowShowVideo()) {
                    ToastUtils.showToast(getApplicationContext(), "本节课老师暂未开启视频");
                }
                handleOpenVideo(!isVideoShowing);
                break;
            case R.id.download_views_stub:
                // Tapping the download area retries only when no download is in progress.
                if (!isProgressDownload) {// 下载失败
                    reDownloadPdfTask();
                }
                break;
            case R.id.btn_ac_call:
                showCall();
                break;
            case R.id.last_pdf:// 上一页
                MobclickAgent.onEvent(this, "Openclassroom", "手动翻页");
                moveTo(mPdfPager.getCurrentItem() - 1, true);
                break;
            case R.id.next_pdf:// 下一页
                MobclickAgent.onEvent(this, "Openclassroom", "手动翻页");
                moveTo(mPdfPager.getCurrentItem() + 1, true);
                break;
            case R.id.ll_pdf_no_scroll:
                // On the no-scroll layer, a failed download takes priority and retries. An ended
                // class shows a toast instead of the buy overlay. Otherwise the overlay toggles.
                if (!isDownloadFinish && !isProgressDownload) {//下载失败，重新下载
                    reDownloadPdfTask();
                    break;
                }
                //课程结束后，禁用购买功能
                if (UserUtils.isTimeExpired(mOpenClassDetailBean.endTime)) {
                    ToastUtils.showToast(getApplicationContext(), "课程已结束");
                    break;
                }
                initPdfBuyLayout(mPdfBuyLayoutShowing ? false : true);
                break;
            case R.id.iv_pdf_no_scroll_other:
                // Before the class ends, this toggles the buy overlay. After the end, it falls
                // through to the reservation case below. With no details, the current time stands
                // in as the end time.
                String endTime = mOpenClassDetailBean == null ? System.currentTimeMillis() + "" : mOpenClassDetailBean.endTime;
                if (!UserUtils.isTimeExpired(endTime)) {
                    initPdfBuyLayout(mPdfBuyLayoutShowing ? false : true);
                    break;
                }
                // 课程已结束时按预约处理
            case R.id.tv_pdf_buy:
            case R.id.btn_to_buy:
                // Both buy buttons reserve the current class with request 2000.
                if (mOpenClassDetailBean == null) {
                    ToastUtils.showToast(getApplicationContext(), "课程信息异常,请稍后再试");
                } else {
                    doReserve(mOpenClassDetailBean, 2000);
                }
                break;
            case R.id.view_pdf_buy:
                initPdfBuyLayout(mPdfBuyLayoutShowing ? false : true);
                break;
            case R.id.iv_call_pdf_back:// 返回
                showExitClass();
                break;
            case R.id.iv_open_class_top_share:
                handleSharePost(mOpenClassDetailBean);
                break;
            // Raising a hand is always logged, but an ended class or missing details stops it
            // before the mic request.
            case R.id.public_jushou:
                MobclickAgent.onEvent(this, "Openclassroom", "举手");
                if (mState == 0) {
                    MobclickAgent.onEvent(this, "举手");
                }
                //课程结束后，禁用麦克风
                if (mOpenClassDetailBean == null || UserUtils.isTimeExpired(mOpenClassDetailBean.endTime)) {
                    ToastUtils.showToast(getApplicationContext(), "课程已经结束");
                    break;
                }
                LogUtils.log("onMicBtnClicked:" + mState);
                // The second argument is true only when mState is 0.
                MicManager.getInstance().applyMic(1L, mState == 0);
                break;
            case R.id.open_class_guide:// 熟手指导
                mViewGuide.setVisibility(View.GONE);
                break;
            // Opens the recommended class's own page through the appointment list helper.
            case R.id.rl_content:// 点击课后推荐课程
                if (mScheduleCourBean != null) {
                    OpenClassBean openClassBean = (OpenClassBean) mScheduleCourBean;
                    RunningAppointListFragment.onScheduleClick(mScheduleCourBean, this, null);
                }
                break;

            case R.id.iv_full_screen:
                // When teacher video is allowed, the landscape classroom opens only once the video
                // link is up or the class is over. Without video, it opens directly.
                if (isAllowShowVideo()) {
                    //课程结束后，禁用全屏视频
                    boolean isEndClass = mOpenClassDetailBean != null ? UserUtils.isTimeExpired(mOpenClassDetailBean.endTime) : true;
                    if (mIsVideoLinked || isEndClass) {//视频已经拉通或者课程结束
                        enterClass(mOpenClassDetailBean);
                    } else {
                        ToastUtils.showToast(getApplicationContext(), "服务器连接失败，请稍后再试");
                    }
                } else {
                    enterClass(mOpenClassDetailBean);
                }
                break;
            case R.id.share_open_class:// 分享此次公开课
            case R.id.cancle_class:// 取消公开课
            case R.id.btn_back:
                // The three popup buttons carry the integer tags set in handleFollowMenuText, and
                // the action depends on the tag, not on the view id.
                int tag = (Integer) v.getTag();
                handlePopClick(mOpenClassDetailBean, tag);
                break;
            case R.id.iv_cancle:// 关闭课后推荐
                mViewReserve.setVisibility(View.GONE);
                break;
            case R.id.btn_reserve:
                if (mScheduleCourBean != null) {
                    // Builds a temporary detail bean from the recommended course so doReserve can
                    // apply the same payment rules. Request 1008 marks it as an after-class
                    // reservation.
                    OpenClassDetailBean tempData = new OpenClassDetailBean();
                    OpenClassBean bean = (OpenClassBean) mScheduleCourBean;
                    tempData.isMoney = String.valueOf(bean.is_charge);
                    tempData.id = bean.id;
                    tempData.startTime = bean.courseTimeStart;
                    tempData.endTime = bean.courseTimeEnd;
                    tempData.nowPriceUnit = bean.nowPriceUnit;
                    tempData.nowPriceNum = bean.nowPriceNum;
                    doReserve(tempData, 1008);
                }
                break;
            case R.id.video_close:
                handleOpenVideo(false);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void handleOpenVideo(boolean visible) {
        // Showing needs both permission and an inflated layout. It registers for video and
        // switches the icon. Hiding always clears isVideoShowing and hides the layout, but does
        // not unregister the video.
        if (visible) {
            if (isAllowShowVideo() && mLayoutVideoView != null) {
                MobclickAgent.onEvent(getApplicationContext(), "Openclassmainpagedo", "打开老师视频");
                isVideoShowing = true;
                mLayoutVideoView.setVisibility(View.VISIBLE);
                registerVideo(true);
                mIvOpenVideo.setImageResource(R.drawable.openclass_camera_close_default);
            }
        } else {
            MobclickAgent.onEvent(getApplicationContext(), "Openclassmainpagedo", "关闭老师视频");
            isVideoShowing = false;
            if (mLayoutVideoView != null) {
                mLayoutVideoView.setVisibility(View.GONE);
            }
            mIvOpenVideo.setImageResource(R.drawable.openclass_camera_default);
        }
    }

    private void reDownloadPdfTask() {
        // Offline, the error layout and a toast are shown instead. Online, the progress views come
        // back and checkIfPdfExist restarts the download without the spinner.
        if (NetworkUtils.isConnected(getApplicationContext())) {
            mProgressLayout.setVisibility(View.VISIBLE);
            mSeekbar.setVisibility(View.VISIBLE);
            if (mTvLoadingTxt != null) {
                mTvLoadingTxt.setText("教材加载中...");
            }
            checkIfPdfExist(mDownUrls, null);
        } else {
            showChangePdfErrorLayout();
            ToastUtils.showToast(getApplicationContext(), "网络连接异常，请检查网络设置");
        }
    }

    /* 重置下载进度并显示加载失败 */
    @Override
    protected void showChangePdfErrorLayout() {
        super.showChangePdfErrorLayout();
        // Only runs after the download views exist. It resets the bar to 0% and shows the failure
        // text.
        if (mDownloadViewRoot != null) {
            mProgressLayout.setVisibility(View.INVISIBLE);
            mSeekbar.setVisibility(View.VISIBLE);
            mSeekbar.setProgress(0);
            mProgressText.setText("0%");
            mProgressLayout.scrollTo(-mDistancePerStep * 0, 0);
            if (mTvLoadingTxt != null) {
                mTvLoadingTxt.setText("教材加载失败，请重新进入教室");
            }
        }
    }

    private void doReserve(OpenClassDetailBean detailBean, int sourceType) {
        // The analytics event depends on where the reservation came from: 1008 for the after-class
        // popup, anything else for in-class.
        if (sourceType == 1008) {// 一键预约点击次数
            MobclickAgent.onEvent(getApplicationContext(), "appointmentAfterclass", "弹窗一键预约点击次数");
        } else {
            MobclickAgent.onEvent(getApplicationContext(), "appointmentInclass", "点击次数");
        }
        String isMoney = detailBean.isMoney;
        String classId = detailBean.id;
        // isBeforeOneHour decides the paid path. When it is false, the paid class goes through the
        // confirmation dialog (kind 3), which warns that the reservation cannot be cancelled
        // before opening payment.
        boolean isCourseStart = UserUtils.isBeforeOneHour(detailBean.startTime);
        if (TextUtils.equals(isMoney, "2")) {//付费
            // A paid class with zero charge is reserved directly, with no payment page.
            if (OpenClassDetailBean.checkIfZeroCharge(detailBean)) {
                RunningAppointListFragment.appointOpenClassWithType(classId, this, this, sourceType);
            } else if (!isCourseStart) {
                showConfirmDialogBuilder(detailBean, sourceType);
            } else {
                // isPaying, together with isPayingAfterClass for 1008, tells onResume how to react
                // once the payment page returns.
                AppConfig.isPaying = true;
                if (sourceType == 1008) {
                    isPayingAfterClass = true;
                }
                RunningAppointListFragment.openPayPage(classId, this);
            }
            MobclickAgent.onEvent(this, "Openclasspayclick");
        } else if (TextUtils.equals(isMoney, "3")) {//经验券
            // Voucher classes always confirm first, because the dialog shows how much will be
            // used.
            showConfirmDialogBuilder(detailBean, sourceType);
        } else {//免费课程，公开课直接走这里
            // Free classes, and any unknown isMoney value, are reserved directly with the same
            // request code.
            RunningAppointListFragment.appointOpenClassWithType(classId, this, this, sourceType);
        }
    }

    /**
     * 视频重新拉通
     */
    private void handleReLinkVideo(int media) {
        // Re-links only after returning from landscape with video allowed. Media 2 re-binds the
        // remote view. Media 8 clears the flag first so that handleOpenVideo can show the video
        // again.
        if (isAllowShowVideo() && mIsEnterLand) {
            switch (media) {
                case 2:
                    setChannelVideoView(2, mRemoteVideoView);
                    handleOpenVideo(isVideoShowing);
                    break;
                case 8:
                    mIsEnterLand = false;
                    handleOpenVideo(isVideoShowing);
                    break;
            }
        }
        // Cleared on every resume so video callbacks act in portrait again.
        mIsEnterLand = false;
    }

    /**
     * 横屏视频，视频关闭
     */
    private void handleUnLinkVideo(int media) {
        // The flag is set first, so the video callbacks fired while unlinking are ignored.
        mIsEnterLand = true;
        if (isAllowShowVideo()) {
            switch (media) {
                case 2:
                    unLinkVideo();
                    registerVideo(false);
                    break;
                case 8:
                    registerVideo(false);
                    onChannelVideoStop(mTeaVideoView);
                    break;
            }
            // Records whether the video was showing so the landscape classroom can read it from
            // ClassState.
            ClassState.videoShowing = isVideoShowing;
        }
    }

    /**
     * 进入横屏模式
     */
    private void enterClass(OpenClassDetailBean detailBean) {
        // Without details, the landscape classroom cannot be set up, so only a toast is shown.
        if (detailBean == null) {
            ToastUtils.showToast(getApplicationContext(), "网络连接异常，请检查网络设置");
            return;
        }
        // 释放视频
        handleUnLinkVideo(mCurrentMedia);
        // Video is released and the keyboard hidden before the landscape classroom starts.
        UserUtils.hideSoftInput(this);
        UserUtils.ClassEnterInfo classEnterInfo = new UserUtils.ClassEnterInfo();
        // The bean's classTypeId is forced to 1 here as well as in the enter info, so later reads
        // of this bean also see type 1.
        detailBean.classTypeId = 1;
        classEnterInfo.classType = 1;
        classEnterInfo.remark = "";
        classEnterInfo.appointId = detailBean.id;
        classEnterInfo.classId = detailBean.id;
        classEnterInfo.teaName = detailBean.teaName;
        classEnterInfo.title = detailBean.title;
        classEnterInfo.hasVideo = TextUtils.equals(detailBean.bbsIsVideo, "1");

        // Same seconds-to-text conversion as fillData, with now as the fallback. If formatting
        // throws, startTime is left unset.
        long currentTime = System.currentTimeMillis() / 1000;
        long startTime = NumberUtils.parseLong(detailBean.startTime, currentTime);
        try {
            classEnterInfo.startTime = DateUtils.format(startTime * 1000, "yyyy-MM-dd HH:mm:ss");
        } catch (Exception e) {
        }
        if (classEnterInfo.pdfUrls == null) {
            classEnterInfo.pdfUrls = new ArrayList<String>();
        }
        // When the list is empty, the single pdfUrl is passed on. downloadingPdf keeps that field
        // pointing at the file being downloaded.
        if (classEnterInfo.pdfUrls.size() == 0 && !TextUtils.isEmpty(detailBean.pdfUrl)) {
            classEnterInfo.pdfUrls.add(detailBean.pdfUrl);
        }
        classEnterInfo.openClassType = 1;
        classEnterInfo.isMoney = detailBean == null ? "1" : detailBean.isMoney;
        classEnterInfo.endTime = detailBean.endTime;
        UserUtils.enterClassRoom(classEnterInfo, this);
    }

    /**
     * 翻到指定页
     */
    private void moveTo(int position, boolean smooth) {
        // Does nothing before a PDF is loaded, past the last page, or below zero. For example,
        // pressing previous on page 0 asks for -1 and nothing happens.
        if (mPdfAdapter == null || position > mPdfAdapter.getCount() - 1) {
            return;
        }
        if (position >= 0) {
            mPdfPager.setCurrentItem(position, smooth);
        }
    }

    /**
     * 显示顶部控制按钮
     */
    private void showTopControlButtons(boolean showing) {
        // Also updates the shared showing flag, so showing only the top bar, as the buy overlay
        // does, counts as "controls showing".
        mControlBtnShowing = showing;
        // 右上角按钮
        mIvShareOpenClass.setVisibility(showing ? View.VISIBLE : View.GONE);
        mLessonName.setVisibility(showing ? View.VISIBLE : View.GONE);
        mBackBtn.setVisibility(showing ? View.VISIBLE : View.GONE);
        // The dark strip becomes INVISIBLE rather than GONE, so it keeps its space in the layout.
        mTopDarkBar.setVisibility(showing ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 显示底部控制按钮
     */
    private void showBottomControlButtons(boolean showing) {
        // The flip arrows follow this state and still respect the single-page rule.
        mControlBtnShowing = showing;
        showPdfFlipBtns(showing, mTotalPageNum);
        mBottomBar.setVisibility(showing ? View.VISIBLE : View.GONE);
    }

    private void showControlButtons(boolean showing) {
        // Showing schedules auto-hide message 12 after 3 s. Hiding removes any pending message 12.
        mControlBtnShowing = showing;
        showBottomControlButtons(showing);
        showTopControlButtons(showing);
        if (showing) {
            mUIHandler.sendEmptyMessageDelayed(12, 3000);
        } else {
            mUIHandler.removeMessages(12);
        }
    }

    /**
     * 控制按钮渐隐动画
     */
    private void showControlButtonsAnim(boolean showing) {
        // The flag is cleared right away, so a second message 12 during the fade does nothing. The
        // shared animation ends by hiding everything through showControlButtons(false).
        mControlBtnShowing = showing;
        if (mAnimation == null) {
            mAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.open_class_buttons_alpha);
            mAnimation.setAnimationListener(new AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    showControlButtons(false);
                }
            });
            mAnimation.setInterpolator(new LinearInterpolator());
        }
        // 左右翻页按钮
        mNextPage.startAnimation(mAnimation);
        // One Animation object drives all six views, so they fade together and the listener runs
        // once for the group.
        mPreviousPage.startAnimation(mAnimation);
        // 顶部按钮
        mLessonName.startAnimation(mAnimation);
        mBackBtn.startAnimation(mAnimation);
        mTopDarkBar.startAnimation(mAnimation);
        // 底部按钮
        mBottomBar.startAnimation(mAnimation);
    }

    @Override
    public void onDownloadUpdated(DownloadConfig config, long total, long current, long retryNum) {
        super.onDownloadUpdated(config, total, current, retryNum);
        // Progress is ignored while the total size is unknown (0 or less). For example, 3,000,000
        // of 12,000,000 bytes gives 25%, which moves the label by 25 steps.
        if (total > 0) {
            int progress = (int) (current * 1.0f / total * 100);
            mProgressLayout.scrollTo(-mDistancePerStep * progress, 0);
            mProgressText.setText(progress + "%");
            mSeekbar.setProgress(progress);
        }
    }

    /**
     * 教材文件下载完成后处理
     */
    @Override
    public void onDownloadSuccessed(DownloadConfig config) {
        super.onDownloadSuccessed(config);
        // Resets and hides the download UI first, so a later download starts again from 0%.
        mProgressLayout.setVisibility(View.VISIBLE);
        mSeekbar.setVisibility(View.VISIBLE);
        mSeekbar.setProgress(0);
        mProgressText.setText("0%");
        mProgressLayout.scrollTo(0, 0);
        mDownloadViewRoot.setVisibility(View.GONE);
        File f = config.file;
        // Only an existing file that checks as a PDF gets its page info loaded asynchronously as
        // request 1001. Any other existing file clears mPdfOk.
        if (f.exists()) {
            if (ClassExitHelper.isPdf(f)) {
                mProgressBar.setVisibility(View.VISIBLE);
                ClassExitHelper.loadPdfInfo(this, this, 1001, config.file.getAbsolutePath());
            } else {
                mPdfOk = false;
            }
        }
        // Free or reserved classes show controls right away. Unbought classes keep them hidden
        // behind the no-scroll layer.
        if (mOpenClassDetailBean != null) {
            //免费或已预约的课程，下载完成显示控制按钮
            if (TextUtils.equals(mOpenClassDetailBean.isMoney, "1") || TextUtils.equals(mOpenClassDetailBean.isReserved, "1")) {
                showControlButtons(true);
            }
            LogUtils2.print("pdf_log", "onDownloadSuccessed------" + config.url);
        }
    }

    @Override
    public void onDownloadFailed(DownloadConfig config) {
        super.onDownloadFailed(config);
    }

    @Override
    public void onDownloadCanceled(DownloadConfig config) {
        super.onDownloadCanceled(config);
        // A cancelled download only hides the download screen. It does not show the error state.
        mDownloadViewRoot.setVisibility(View.GONE);
    }

    @Override
    public void onReserve() {// 预约此次公开课
        // Listener callback from the description tab. It uses the same reservation path (2000) as
        // the in-room buy buttons.
        doReserve(mOpenClassDetailBean, 2000);
    }

    @Override
    public void onUnReserve() {// 取消此次公开课
        // Listener callback from the description tab for cancelling. It follows doUnReserve's
        // free, zero-charge and one-hour rules.
        doUnReserve(mOpenClassDetailBean);
    }

    @Override
    public void onShareClick() {
        // 分享此次公开课
        handleSharePost(mOpenClassDetailBean);
    }

    private void showCallIcon(boolean ivCheck) {
        LogUtils.log(ivCheck ? "show call ivCheck:y" : "show call ivCheck:n");
        if (ivCheck) {
            mCallBtn.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the call button's space, so the top bar layout does not shift when
            // it appears.
            mCallBtn.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void handleMsg(Message message) {
        super.handleMsg(message);
        // Runs after the base handler. Messages are ignored once finishing.
        if (message == null || isFinishing()) {
            return;
        }
        switch (message.what) {
            // Message 12 is the 3 s auto-hide. It fades the controls only if they are still
            // showing, and removes duplicate queued copies.
            case 12: // 隐藏底部layout
                if (mControlBtnShowing) {
                    mUIHandler.removeMessages(12);
                    showControlButtonsAnim(false);
                }
                break;
            // Message 5 starts the two ring animations around the teacher avatar. Their end
            // listeners hide the rings again.
            case 5:
                mIvAvatarInnerAnim.setVisibility(View.VISIBLE);
                mIvAvatarOutterAnim.setVisibility(View.VISIBLE);
                mIvAvatarInnerAnim.startAnimation(mInnerAnimation);
                mIvAvatarOutterAnim.startAnimation(mOutterAnimation);
                break;
            // Messages 10 and 4 do the same thing: both stop and hide the rings at once.
            case 10:
                mIvAvatarInnerAnim.setVisibility(View.GONE);
                mIvAvatarOutterAnim.setVisibility(View.GONE);
                mIvAvatarInnerAnim.clearAnimation();
                mIvAvatarOutterAnim.clearAnimation();
                break;
            case 4:
                mIvAvatarInnerAnim.setVisibility(View.GONE);
                mIvAvatarOutterAnim.setVisibility(View.GONE);
                mIvAvatarInnerAnim.clearAnimation();
                mIvAvatarOutterAnim.clearAnimation();
                break;
            // Message 6 syncs vertical scroll when the PDF is fitted to width. obj holds {scroll,
            // total}, and the ratio scales to the local page height. For example, 300/1200 = 0.25
            // of a 2000 px page scrolls to 500 px.
            case 6:
                if (onTimeFit(mPdfPager, mPdfOk)) {
                    if (mPdfOk && mPdfAdapter.isFitWidth()) {
                        int[] scroll = (int[]) message.obj;
                        float ration = scroll[0] * 1f / scroll[1];
                        ScrollView pdfView = getCurrentPage(mPdfPager);
                        if (pdfView != null) {
                            pdfView.scrollTo(0, (int) (ration * mPdfAdapter.getPageHeight()));
                        }
                    }
                }
                break;

            default:
                break;
        }
    }

    // 处理activity的后退
    @Override
    public void onBackPressed() {
        // Back goes through the exit confirmation instead of finishing straight away.
        showExitClass();
    }

    //----------------------------------------Activity Life Cycle-------------------------------------------------------------------
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getApplicationContext());
        MobclickAgent.onEvent(getApplicationContext(), "openclassvideostate", "竖屏展示次数");
        // 已经IN_SESSION
        if (isInSession()) {
            // Media is registered again only when the base class reports an active session.
            LogUtils.log("onResume:register");
            registerMedia();
        } else {
            LogUtils.log("onResume:not in session");
        }
        // Both flags are needed. After an after-class payment, only the recommendation popup is
        // hidden. Otherwise the current class becomes reserved and handleClass starts it.
        if (AppConfig.paySuccess && AppConfig.isPaying) {
            if (isPayingAfterClass) {// 课后一键预约付费后
                mViewReserve.setVisibility(View.GONE);// 付钱后进入这里隐藏课后推荐
            } else {// 付过钱直接上课
                if (mOpenClassDetailBean != null) {
                    mOpenClassDetailBean.isReserved = "1";
                    if (mChatFragment != null) {
                        mChatFragment.updateCourseInfo(mOpenClassDetailBean.isMoney, mOpenClassDetailBean.isReserved, mOpenClassDetailBean.endTime);
                    }
                }
                AppConfig.openClassReserved = true;
                handleClass();
            }
        }
        // Cleared on every resume, so one payment result is handled only once.
        AppConfig.isPaying = false;
        AppConfig.paySuccess = false;
        isPayingAfterClass = false;
        // The exact class check counts the page view only for this class and not for subclasses.
        if (getClass() == OpenClassActivity.class) {
            DataCollect.onPvEvent(this, "open_class_half_screen");
        }
        // Refresh steps on resume: rebind the description tab, then load a textbook change that
        // arrived while in landscape, then re-link the video left in handleUnLinkVideo.
        checkRecFragmentBottom();
        handleLoadingPdf();
        handleReLinkVideo(mCurrentMedia);
    }

    /**
     * 刷新PDF状态
     */
    private void handleLoadingPdf() {
        // onPdfChanged skips downloading while in landscape. This catches up on return, and only
        // when a change is pending.
        if (mIsEnterLand && mIsPdfChange) {
            checkIfPdfExist(mDownUrls, mProgressBar);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        UserUtils.hideSoftInput(this);
        MobclickAgent.onPause(getApplicationContext());
        LogUtils.log("onPause, need release?" + AppConfig.needRelease);
        // Marks the global needRelease flag every time the activity pauses.
        AppConfig.needRelease = true;
    }

    @Override
    public void onPushEnterOpenClass(int pushType) {
        // A push to enter an open class resets the page globals, marks the class released, and
        // stops and releases media. Only push type 0 also finishes the screen.
        AppConfig.currentPage = 0;
        AppConfig.teacherPage = 0;
        AppConfig.classReleased = true;
        ClassExitHelper.stopClass(this);
        releaseAll();
        switch (pushType) {
            case 0:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // After super, the room exit is reported, the push observer removed and media released.
        // The flags make list screens refresh.
        super.onDestroy();
        mAcRoomStateManger.report(this, "aout", mClassProperty);
        ObserverManager.getInstance().removePushObserver(this);
        releaseAll();
        AppConfig.openClassChanged = true;
        AppConfig.openClassExited = true;
        AppConfig.classRoomClosed = true;
        // The reservation runnable would otherwise still run on the main looper after the activity
        // is destroyed.
        if (mReserveHandler != null) {
            mReserveHandler.removeCallbacks(mReserveRun);
        }
        ShareManager.release(this);
    }

    @Override
    public void onExitClass() {
        // Order: clear the mic queue, set RESULT_OK, save the shapes at the teacher's page, stop,
        // release and finish.
        super.onExitClass();
        ClassMessageHelper.queueUsers.clear();
        AppConfig.classReleased = true;
        setResult(RESULT_OK);
        mShapeManager.onExit(AppConfig.teacherPage);
        ClassExitHelper.stopClass(this);
        releaseAll();
        this.finish();
    }

    @Override
    public void releaseAll() {
        // This runs from several exit paths, including onDestroy after onExitClass, so it may run
        // more than once. It releases the video view, download listener, recorder and PDF bitmaps,
        // and resets ClassState.
        super.releaseAll();
        releaseYyVideoView();
        AppConfig.classReleased = true;
        // The listener is removed by the bean's pdfUrl, which downloadingPdf keeps set to the file
        // being downloaded.
        DownloadManager.getInstance().removeListener(mOpenClassDetailBean == null ? "" : mOpenClassDetailBean.pdfUrl, this);
        mRecordManager.stop();
        mRecordManager.release();
        if (mPdfAdapter != null) {
            mPdfAdapter.recycleBitmaps();
        }
        ClassState.reset();
    }

    //--------------------------------------------业务相关部份-----------------------------------------------------------
    // 初始化viewpager的fragment
    private void initVpFragments(OpenClassDetailBean detailBean) {
        // The list is reused and cleared, so calling this again after a reload does not add
        // duplicate tabs.
        if (mVpFragments == null) {
            mVpFragments = new ArrayList<Fragment>();
        }
        mVpFragments.clear();
        // 介绍
        final OpenClassDescFragment descFragment = new OpenClassDescFragment();
        Bundle arguments = new Bundle();
        arguments.putString("name", detailBean == null ? "" : detailBean.title);
        arguments.putString("summary", detailBean == null ? "" : detailBean.classDesc);
        arguments.putString("person", detailBean == null ? "" : detailBean.fitPeople);
        arguments.putString("startTime", detailBean == null ? "" : detailBean.startTime);
        arguments.putString("endTime", detailBean == null ? "" : detailBean.endTime);
        // Both the description and chat fragments read the whole bean from the "opneClassBean"
        // key, with that spelling.
        arguments.putSerializable("opneClassBean", detailBean);
        descFragment.setListener(this);
        descFragment.setArguments(arguments);
        mVpFragments.add(descFragment);
        // 消息
        mChatFragment = new OpenClassChatFragment();
        Bundle argsDetail = new Bundle();
        argsDetail.putSerializable("opneClassBean", detailBean);
        mChatFragment.setArguments(argsDetail);
        mVpFragments.add(mChatFragment);
        // 推荐
        final OpenClassRecommonFragment recommonFragment = new OpenClassRecommonFragment();
        // The recommendation tab reports back through the description fragment, not through the
        // activity.
        recommonFragment.setListener(descFragment);
        Bundle args = new Bundle();
        args.putString("classId", detailBean == null ? mClassId : detailBean.id);
        args.putString("teaId", detailBean == null ? "" : detailBean.teaId);
        recommonFragment.setArguments(args);
        mVpFragments.add(recommonFragment);
        // All three tabs are kept alive, so the chat history survives tab switches.
        mVpOpenClass.setOffscreenPageLimit(3);
        // The adapter reads mVpFragments live, so it always reflects the list built just above.
        mVpOpenClass.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mVpFragments == null ? 0 : mVpFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mVpFragments == null ? null : mVpFragments.get(position);
            }
        });
        mTabLayout.setViewPager(mVpOpenClass, TITLES);
    }

    /**
     * 弹出菜单点击处理
     */
    private void handlePopClick(OpenClassDetailBean detailBean, int tag) {
        // The popup is dismissed before acting, so the follow-up dialogs appear on their own.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        if (detailBean == null && tag != BACK_OPENCLASS) {
            ToastUtils.showToast(getApplicationContext(), "课程状态异常，请稍后再试");
        }
        String mFollowState = detailBean.isMoney;
        boolean isFreeClass = TextUtils.equals(mFollowState, "1");
        UserUtils.isTimeExpired(detailBean.endTime);
        // isBeforeOneHour, combined with the free flag, picks between confirming first and acting
        // directly.
        boolean isCourseStart = UserUtils.isBeforeOneHour(detailBean.startTime);
        switch (tag) {
            // Reserving confirms first when the class is paid or voucher-based and isBeforeOneHour
            // is false. Otherwise it goes straight to doReserve.
            case FLLOW_OPENCLASS:
                MobclickAgent.onEvent(this, "Openclassmainpagedo", "预约课程");
                if (!isCourseStart && !isFreeClass) {
                    showConfirmDialogBuilder(detailBean, 2000);
                } else {
                    doReserve(detailBean, 2000);
                }
                break;
            // Cancelling a non-free class while isBeforeOneHour is true needs a confirmation.
            // Other cases go straight to the 1004 status check.
            case UNFLLOW_OPENCLASS:
                MobclickAgent.onEvent(this, "Openclassmainpagedo", "取消");
                if (TextUtils.equals(mFollowState, "2")) {
                    MobclickAgent.onEvent(getApplicationContext(), "Openclass", "付钱公开课取消预约");
                }
                if (!isFreeClass && isCourseStart) {
                    showCancleDialogBuilder(detailBean);
                } else {
                    RunningAppointListFragment.checkOpenClassStatus(detailBean.id, this, this, 1004);
                }
                break;
            case BACK_OPENCLASS:
                MobclickAgent.onEvent(this, "Openclassmainpagedo", "返回");
                break;
            case SHARE_OPENCLASS:
                MobclickAgent.onEvent(this, "Openclassmainpagedo", "分享课程");
                handleSharePost(detailBean);
                break;
            default:
                break;
        }
    }

    /*
     * 更新预约和取消预约文字
     */
    private void handleFollowMenuText(OpenClassDetailBean detailBean) {
        if (detailBean == null) {
            ToastUtils.showToast(getApplicationContext(), "课程状态异常，请稍后再试");
        }
        // The cancel button doubles as the reserve button. Its tag decides which action
        // handlePopClick takes, and its text and grey or black colour only describe that action.
        boolean mFollowType = TextUtils.equals(detailBean.isReserved, "1");// 是否预约
        boolean isEndClass = UserUtils.isTimeExpired(detailBean.endTime);// 课程是否结束
        boolean isCourseStart = UserUtils.isBeforeOneHour(detailBean.startTime);
        String mFollowState = detailBean.isMoney;// 课程分类
        mBtnShareClass.setTag(SHARE_OPENCLASS);
        // A reserved class shows "ended" in grey, a grey no-cancel notice (non-free and
        // isBeforeOneHour false), or a black cancel label.
        if (mFollowType) {// 已预约
            if (isEndClass) {
                mBtnCancleClass.setText("课程已结束");
                mBtnCancleClass.setTextColor(0xFF9A9A9A);
            } else {
                boolean isFreeClass = TextUtils.equals(mFollowState, "1");// 是否免费
                mBtnCancleClass.setText((!isCourseStart && !isFreeClass) ? "课程开始前一小时无法取消" : "取消课程");
                mBtnCancleClass.setTextColor((!isCourseStart && !isFreeClass) ? 0xFF9A9A9A : 0xFF000000);
            }
            mBtnCancleClass.setTag(UNFLLOW_OPENCLASS);
        } else {// 未预约
            mBtnCancleClass.setText(isEndClass ? "课程已结束" : "预约课程");
            mBtnCancleClass.setTextColor(isEndClass ? 0xFF9A9A9A : 0xFF000000);
            mBtnCancleClass.setTag(FLLOW_OPENCLASS);
        }
        mBtnBackClass.setTag(BACK_OPENCLASS);
    }

    /**
     * 显示预约菜单
     */
    private void showFollowMenu(OpenClassDetailBean detailBean) {
        // The popup is built once as a full-screen, focusable window. The empty bitmap background
        // lets outside touches dismiss it, and tapping its content also dismisses it.
        if (mPopupWindow == null) {
            View contentView = View.inflate(this, R.layout.open_class_pop_menu, null);
            mBtnShareClass = (Button) contentView.findViewById(R.id.share_open_class);
            mBtnCancleClass = (Button) contentView.findViewById(R.id.cancle_class);
            mBtnBackClass = (Button) contentView.findViewById(R.id.btn_back);
            mBtnShareClass.setOnClickListener(this);
            mBtnCancleClass.setOnClickListener(this);
            mBtnBackClass.setOnClickListener(this);
            Animation fadeAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in_yiyue);
            contentView.startAnimation(fadeAnim);
            Animation menuAnim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in_yiyue);
            mBtnBackClass.startAnimation(menuAnim);
            contentView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                }
            });
            mPopupWindow = new PopupWindow(this);
            mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setContentView(contentView);
        }
        // Labels and tags are refreshed on every call, because the reservation state may have
        // changed since the popup was built.
        handleFollowMenuText(detailBean);
        mPopupWindow.update();
    }

    // 预约确认弹框
    private void showConfirmDialogBuilder(final OpenClassDetailBean detailBean, final int requestCode) {
        // Picks the dialog kind. 1 is voucher with isBeforeOneHour true. 2 is voucher with it
        // false, plus the no-cancel warning. 3 is paid with it false. Any other case leaves the
        // text empty, and no dialog is shown.
        if (mDialogBuilder != null) {
            mDialogBuilder.dismiss();
        }
        String text = "";
        boolean isCourseStart = UserUtils.isBeforeOneHour(detailBean.startTime);
        int kind = 0;
        if (TextUtils.equals(detailBean.isMoney, "3")) {// 经验券
            if (isCourseStart) {
                text = "预约此课程需要消耗" + detailBean.nowPriceNum + detailBean.nowPriceUnit + "，确认预约？";
                kind = 1;
            } else {
                text = "预约此课程需要消耗" + detailBean.nowPriceNum + detailBean.nowPriceUnit + "，课程开始前1小时内无法取消，确认预约？";
                kind = 2;
            }
        } else if (TextUtils.equals(detailBean.isMoney, "2") && !isCourseStart) {// 付钱的在上课前一个小时的课程
            text = "您预约的1h以内的课程将不能取消";
            kind = 3;
        }
        if (!TextUtils.isEmpty(text)) {
            mDialogBuilder = new CommonDialogBuilder(OpenClassActivity.this, R.style.dialog_untran);
            // A final copy of kind is made so the button listener can use it.
            final int kindCopy = kind;
            mDialogBuilder.withTitle((CharSequence) "确认预约").withTitleColor("#020202").withMessage((CharSequence) text).withMessageColor("#000000").withEffect(Effectstype.FadeIn).isCancelableOnTouchOutside(false)
                    .withButton1Text((CharSequence) "确定").withButton2Text((CharSequence) "取消").setButton1Click(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(OpenClassActivity.this, "Onehourwanr", "确认预约");
                    if (mDialogBuilder != null) {
                        mDialogBuilder.dismiss();
                    }
                    // Kind 3 opens payment and marks isPaying for onResume. A 1008 request also
                    // marks the payment as after-class. Kinds 1 and 2 reserve directly with the
                    // original request code.
                    if (kindCopy == 3) {// 付钱的一小时内课程
                        if (requestCode == 1008) {
                            isPayingAfterClass = true;
                        }
                        AppConfig.isPaying = true;
                        RunningAppointListFragment.openPayPage(detailBean.id, OpenClassActivity.this);
                    } else if (kindCopy == 1 || kindCopy == 2) {// 经验券
                        RunningAppointListFragment.appointOpenClassWithType(detailBean.id, OpenClassActivity.this, OpenClassActivity.this, requestCode);

                    }
                }
            }).setButton2Click(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(OpenClassActivity.this, "Onehourwanr", "取消");
                    if (mDialogBuilder != null) {
                        mDialogBuilder.dismiss();
                    }
                }
            });
            mDialogBuilder.show();
        }
    }

    /**
     * On confirmation, the 1004 status check is sent and the appointment list is marked for
     * refresh.
     */
    private void showCancleDialogBuilder(final OpenClassDetailBean detailBean) {
        if (mDialogBuilder != null) {
            mDialogBuilder.dismiss();
        }
        mDialogBuilder = new CommonDialogBuilder(OpenClassActivity.this, R.style.dialog_untran);
        mDialogBuilder.withTitle((CharSequence) "确认取消").withTitleColor("#020202")
                .withMessage((CharSequence) "确定取消课程").withMessageColor("#000000").withEffect(Effectstype.FadeIn).isCancelableOnTouchOutside(false)
                .withButton1Text((CharSequence) "确定").withButton2Text((CharSequence) "取消").setButton1Click(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(OpenClassActivity.this, "Onehourwanr", "确认预约");
                if (mDialogBuilder != null) {
                    mDialogBuilder.dismiss();
                }
                RunningAppointListFragment.checkOpenClassStatus(detailBean.id, OpenClassActivity.this, OpenClassActivity.this, 1004);
                RunningAppointListFragment.needRefresh = true;
            }
        }).setButton2Click(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(OpenClassActivity.this, "Onehourwanr", "取消");
                if (mDialogBuilder != null) {
                    mDialogBuilder.dismiss();
                }
            }
        });
        mDialogBuilder.show();
    }

    /**
     * 分享
     */
    private void handleSharePost(OpenClassDetailBean detailBean) {
        // The share dialog and its callback are created once. The callback reads the current
        // mOpenClassDetailBean when a share finishes.
        if (detailBean != null) {
            if (mShareDialog == null) {
                mShareDialog = new ShareDialog(this, 0.3f);
                ShareBean bean = detailBean.convert2Share();
                mShareDialog.setShareBean(bean);
                mShareDialog.setShareCallback(new ShareManager.ShareCallback() {
                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        super.onResult(platform);
                        if (mOpenClassDetailBean != null && !TextUtils.isEmpty(mOpenClassDetailBean.id) && !isFinishing()) {
                            // If the class has a red packet (hongbao == 1), a successful share
                            // requests it. Each platform is then logged with the class id appended
                            // to its event name.
                            if (mOpenClassDetailBean.hongbao == 1) {//有红包
                                WxHongBaoManager hongBaoManager = new WxHongBaoManager(OpenClassActivity.this);
                                hongBaoManager.getOpenClassRedPacket(AppConfig.userId, mOpenClassDetailBean.id, mOpenClassDetailBean.hongbaoId);
                            }
                            String id = mOpenClassDetailBean.id;
                            if (SHARE_MEDIA.WEIXIN == platform) {
                                DataCollect.onClickEvent(OpenClassActivity.this, "CK_ShareOPenClass_WXHY_" + id);
                            } else if (SHARE_MEDIA.WEIXIN_CIRCLE == platform) {
                                DataCollect.onClickEvent(OpenClassActivity.this, "CK_ShareOPenClass_WXPYQ_" + id);
                            } else if (SHARE_MEDIA.QQ == platform) {
                                DataCollect.onClickEvent(OpenClassActivity.this, "CK_ShareOPenClass_QQ_" + id);
                            } else if (SHARE_MEDIA.SINA == platform) {
                                DataCollect.onClickEvent(OpenClassActivity.this, "CK_ShareOPenClass_Weibo_" + id);
                            }
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable error) {
                        super.onError(platform, error);
                        ToastUtils.show("分享失败,请稍后再试");
                    }
                });
            }
            mShareDialog.show();
        } else {
            ToastUtils.showToast(this, "分享失败,请稍后再试");
        }
    }

    //------------------------------------父类notify------------------------------------
    @Override
    protected void showTipToast(String msg) {
        // Tip toasts from the base class are shown only after the class is marked released.
        if (AppConfig.classReleased) {
            ToastUtils.showToast(getApplicationContext(), msg);
        }
    }

    @Override
    public void onQuestionRequest(long timestamp, long uid) {
        // Question prompts are left to the landscape screen while it is open.
        if (!mIsEnterLand) {
            super.onQuestionRequest(timestamp, uid);
        }
    }

    @Override
    public void onShapePagerAdapter(PaletteSource paletteSource, int id, boolean isLocal) {
        super.onShapePagerAdapter(paletteSource, id, isLocal);
        // 填充adapter
        drawShapeAdapter(mPdfPager, paletteSource, id, isLocal);
    }

    @Override
    public void onTeacherIn() {
        super.onTeacherIn();
        // Runs only on the first entry. The loading text, shared state, call icon and avatar
        // switch over, and the recorder is stopped before starting so it always starts clean.
        if (!mTeacherInClass) {
            mTeacherInClass = true;
            if (mTvTeaLoading != null) {
                mTvTeaLoading.setText("加载中");
            }
            ClassState.teacherInClass = mTeacherInClass;
            showCallIcon(false);
            mRecordManager.stop();
            mTeaPicDisabled.setVisibility(View.GONE);
            mIvTeaPic.setVisibility(View.VISIBLE);
            mRecordManager.start();
            // Class property 0 sends a fixed English greeting to the teacher's chat when the
            // teacher enters.
            if (mClassProperty == 0) {// 普通公开课上课后发送信息
                ClassMessageHelper.sendMessage("Hi teacher!  Your student is using the mobile application.  Please keep in mind to always have your videos open and to fully utilize the chat box during the lesson, thanks!", mClassProperty, false);
            }
            // Classes that are not free ask the server whether the user is still reserved. The
            // answer arrives as request 1005, which can eject the user.
            if (mOpenClassDetailBean != null && !TextUtils.equals(mOpenClassDetailBean.isMoney, "1")) {
                // 非免费课程校验预约状态
                ReserveChecker.check(this, this, 1005, mClassId);
            }
        }
    }

    @Override
    public void onTeacherOut() {
        super.onTeacherOut();
        // The call icon shows only if it is not visible already and the call window is open.
        mTeacherInClass = false;
        if (mTvTeaLoading != null) {
            mTvTeaLoading.setText("老师还未进入教室");
        }
        ClassState.teacherInClass = mTeacherInClass;
        if (mCallBtn.getVisibility() != View.VISIBLE) {
            if (ClassTimeUtils.isCallTime(AppConfig.classEndTime)) {
                showCallIcon(true);
            }
        }
        // Recorder and speaking flags are reset only if the disabled avatar is not already
        // showing. Messages 10 and 4 both stop the rings.
        if (mTeaPicDisabled.getVisibility() != View.VISIBLE) {
            mRecordManager.stop();
            mTeaSpeaking = false;
            mStuSpeaking = false;
            mUIHandler.sendEmptyMessage(10);
            mTeaPicDisabled.setVisibility(View.VISIBLE);
            mIvTeaPic.setVisibility(View.INVISIBLE);
        }
        mUIHandler.sendEmptyMessage(4);
        // The teacher leaving near the end may be the moment to offer the next class (see
        // shouldShowReservePop).
        showReserveViewAfterClass();
    }

    @Override
    public void onPreviewCreated(YCVideoPreview previewView) {
        super.onPreviewCreated(previewView);
    }

    @Override
    public void onSelfEnter(JoinClassResponseBean joinClassResponseBean, boolean inClass, int onlineNum) {
        super.onSelfEnter(joinClassResponseBean, inClass, onlineNum);
        // The server's count sets the baseline. onUserEnter and onUserLeave then adjust it for
        // other users only.
        mOnlineNum = onlineNum;
        handleSetText(mOnlineNum);
    }

    @Override
    public void onConnectionBreak() {
        super.onConnectionBreak();
        // The bottom bar is used as a marker, so the toast, avatar and recorder changes happen
        // once per break. The toast shows only while the activity is resumed.
        if (mBottomBar.getVisibility() == View.VISIBLE) {
            if (mResumed) {
                ToastUtils.showToast(getApplicationContext(), "连接断开啦，努力重新连接中...");
            }
            mTeaPicDisabled.setVisibility(View.VISIBLE);
            mRecordManager.stop();
            mBottomBar.setVisibility(View.GONE);
        }
        // mState 2 is the speaking state here: the mic is closed and message 2004 is posted to the
        // UI handler. The state is then reset to 0.
        if (mState == 2) {
            closeMic();
            LogUtils.log("onConnectionBreakCallback in public，closeMic");
            mUIHandler.sendEmptyMessage(2004);
        }
        mState = 0;
    }

    @Override
    public void onUserEnter(ValbeNiaBean enterLeaveBean, boolean isMe) {
        super.onUserEnter(enterLeaveBean, isMe);
        // Only other users change the count. For example, 20 online plus one other joining gives
        // 21 in the discussion tab title.
        if (!isMe) {
            mOnlineNum++;
            handleSetText(mOnlineNum);
        }
    }

    private void handleSetText(int number) {
        // Rewrites the title of tab 1 (discussion) with the count in parentheses.
        String value = "讨论(" + number + "人)";
        mTabLayout.getTitleView(1).setText(value);
    }

    @Override
    public void onUserLeave(ValbeNiaBean enterLeaveBean, boolean isMe) {
        super.onUserLeave(enterLeaveBean, isMe);
        if (!isMe) {
            mOnlineNum--;
            handleSetText(mOnlineNum);
        }
    }

    @Override
    public void onCursorPosition(CursorPosResponseBean cursorPosObj) {
        super.onCursorPosition(cursorPosObj);
        // The cursor is drawn only when onTimeFit allows it for the current pager and PDF state.
        // The point's visibility and position are saved in ClassState.
        if (onTimeFit(mPdfPager, mPdfOk)) {
            drawWhite(cursorPosObj, mPdfPager, mPdfAdapter, mPointView);
            ClassState.pointVisible = (mPointView.getVisibility() == View.VISIBLE);
            ClassState.cursorPos = cursorPosObj;
        }
    }

    @Override
    public void onPdfScroll(JSONObject jsonObject) {
        super.onPdfScroll(jsonObject);
        // Scroll pushes are ignored until a valid PDF is loaded.
        if (mPdfOk) {
            swipePdf(jsonObject, mPdfPager);
        }
    }

    @Override
    public void onPdfPageChange(long[] opPageObj) {
        // Index 1 of the array is the teacher's page. Both globals follow it, even before the
        // pager exists.
        int page = (int) opPageObj[1];
        AppConfig.teacherPage = page;
        AppConfig.currentPage = page;
        if (mPdfPager == null) {
            return;
        }
        int currentItem = mPdfPager.getCurrentItem();
        // A neighbouring page scrolls smoothly, a farther page jumps, and the same page does
        // nothing. For example, from 3 to 4 scrolls, and from 3 to 7 jumps.
        if ((currentItem == page + 1) || (currentItem == page - 1)) {
            moveTo(page, true);
        } else {
            if (currentItem != page) {
                mPdfPager.setCurrentItem(page, false);
            }
        }
    }

    @Override
    public void onManualPageChanged(int position) {
        super.onManualPageChanged(position);
        // Moves the pager with its default animation and records the page globally.
        AppConfig.currentPage = position;
        if (mPdfPager != null) {
            mPdfPager.setCurrentItem(position);
        }
    }

    @Override
    public void onPdfChanged(SockReplaceTeachResponse.ReplaceTeachBean pdfBean) {
        super.onPdfChanged(pdfBean);
        // A new textbook downloads right away only in portrait. In landscape it waits for
        // handleLoadingPdf on resume. The bottom bar stays hidden until the new file finishes.
        if (handleChangePdfs(pdfBean.pdfBean)) {
            if (!mIsEnterLand) {
                if (!CollectionUtils.isEmpty(mDownUrls)) {
                    checkIfPdfExist(mDownUrls, mProgressBar);
                }
            }
            if (!isDownloadFinish) {
                showBottomControlButtons(false);
            }
        }
    }

    @Override
    public void onMicQueueNotify(int queueSize) {
        super.onMicQueueNotify(queueSize);
        // The queue size is stored in ClassState for other screens.
        ClassState.micQueueSize = queueSize;
    }

    @Override
    public void onForceLeave(String result) {
        // Stops and releases media before the base handler acts on the forced leave.
        ClassExitHelper.stopClass(this);
        releaseAll();
        super.onForceLeave(result);
    }

    // 学生语音不播放动画
    @Override
    protected void showStuVoiceAnim(ImageView ivAvatarInnerAnim) {
    }

    /**
     * Empty overrides switch off the student voice animations on this screen.
     */
    @Override
    protected void stopStuVoiceAnim(ImageView ivAvatarInnerAnim) {
    }

    @Override
    public void onMeSpeak(int isMe) {
        super.onMeSpeak(isMe);
        LogUtils.log("onMeSpeak:" + mState);
        // The mic is closed unless mState is 2.
        if (mState != 2) {
            closeMic();
        }
    }

    /**
     * 上课人数达到上限
     */
    @Override
    public void onClassNumOverFlow() {
        LogUtils.log("公开课超过人数限制");
        // Does nothing once finishing. Otherwise it shows a dialog whose exit button leaves the
        // class through onExitClass.
        if (isFinishing()) {
            return;
        }
        OpenClassOverDialog openClassDialog = new OpenClassOverDialog();
        openClassDialog.exitListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenClassActivity.this.onExitClass();
            }
        };
        openClassDialog.show(getSupportFragmentManager(), "openclass_overflow");
    }

    @Override
    protected void handleEnterBlitz() {
        // The video view is released when the base class enters blitz mode.
        super.handleEnterBlitz();
        releaseYyVideoView();
    }

    //---------------------------------------yy视频回调-----------------------------------------------
    @Override
    protected void handleEnterYY() {
        super.handleEnterYY();
        // With video allowed, the remote view is bound to the current media channel. Video
        // registration is requested either way.
        if (isAllowShowVideo()) {
            setChannelVideoView(mCurrentMedia, mRemoteVideoView);
        }
        // 公开课主动请求拉视频
        registerVideo(true);
    }

    //-----------------------------------------------------------老师视频-------------------------------------------------
    private void initVideoView() {
        // Inflates the video stub once. It is placed with the real page size, or 1440x810 while
        // the PDF is unknown. Every call marks the video as showing.
        if (mLayoutVideoView == null) {
            mVideoViewStub = (ViewStub) findViewById(R.id.yy_tea_video);
            mLayoutVideoView = mVideoViewStub.inflate();
            mTvTeaLoading = (TextView) mLayoutVideoView.findViewById(R.id.tv_loading);
            mLayoutTeaVideo = (ViewGroup) mLayoutVideoView.findViewById(R.id.blitz_video_container);
            mRemoteVideoView = (YCVideoView) mLayoutVideoView.findViewById(R.id.remote_view);
            mRemoteVideoView.setScaleMode(YCConstant.ScaleMode.FillParent);
            mIvCloseVideo = (ImageView) mLayoutVideoView.findViewById(R.id.video_close);
            mIvCloseVideo.setOnClickListener(this);
            setVideoDefPosition(mPdfPageWidth <= 0 ? 1440 : mPdfPageWidth, mPdfPageHeight <= 0 ? 810 : mPdfPageHeight);
        }
        isVideoShowing = true;
        mLayoutVideoView.setVisibility(View.VISIBLE);
    }

    /**
     * 视频默认位置在 ratio+50dp+3dp，超出屏幕时贴底
     */
    private void setVideoDefPosition(int width, int height) {
        if (mLayoutVideoView != null) {
            // The default top is under the PDF (page ratio * width) plus 53 dp, or screen height
            // minus 140 dp if that would overflow. For example, 607 px plus 420 px fits in 1920
            // px, so at density 3 the top is 607 + 150 + 9 = 766.
            int ratio = (int) (1f * height / width * AppConfig.screenWidth);
            int topMargin;
            int blankHeight = DensityUtils.dip2px(140.0F);
            if (ratio + blankHeight > AppConfig.screenHeight) {
                topMargin = (int) AppConfig.screenHeight - blankHeight;
            } else {
                topMargin = ratio + DensityUtils.dip2px(50.0F) + DensityUtils.dip2px(3.0F);
            }
            LayoutParams params = (LayoutParams) mLayoutVideoView.getLayoutParams();
            params.topMargin = topMargin;
            mLayoutVideoView.setLayoutParams(params);
        }
    }

    //--------------------------------------------- 父类回调------------------------------------------------
    @Override
    public void onChannelVideoStart(SurfaceView surfaceView) {
        // Ignored in landscape or when video is not allowed. The new surface replaces the old one,
        // is drawn as a media overlay above other surfaces, and is detached from any earlier
        // parent before it is added.
        if (isAllowShowVideo() && !mIsEnterLand) {
            releaseYyVideoView();
            super.onChannelVideoStart(surfaceView);
            if (surfaceView != null) {
                surfaceView.setVisibility(View.VISIBLE);
                if (!isContains(mLayoutTeaVideo, surfaceView) && mLayoutTeaVideo != null) {
                    if (mTeaVideoView != null) {
                        mLayoutTeaVideo.removeView(mTeaVideoView);
                    }
                    mTeaVideoView = surfaceView;
                    surfaceView.setZOrderMediaOverlay(true);
                    if (surfaceView.getParent() != null) {
                        ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
                    }
                    mLayoutTeaVideo.addView(surfaceView);
                }
            }
        }
    }

    @Override
    public void onChannelVideoStop(SurfaceView surfaceView) {
        // The stop is ignored under the same conditions as the start. The current surface is
        // removed and the given one hidden.
        if (isAllowShowVideo() && !mIsEnterLand) {
            super.onChannelVideoStop(surfaceView);
            if (mTeaVideoView != null && mLayoutTeaVideo != null) {
                mLayoutTeaVideo.removeView(mTeaVideoView);
            }
            if (surfaceView != null) {
                surfaceView.setVisibility(View.GONE);
            }
        }
    }

    protected void releaseYyVideoView() {
        // Times the release of the video view for the log, then sets the view to null so later
        // calls do nothing.
        long timeCountStart = System.currentTimeMillis();
        if (mRemoteVideoView != null) {
            mRemoteVideoView.release();
            mRemoteVideoView = null;
        }
        LogUtils.logTag("releaseYyVideoView", "yyrelease时长=" + (System.currentTimeMillis() - timeCountStart));
    }

    /**
     * 音频拉通后再拉视频
     */
    @Override
    public void onAudioLinked(boolean audioLink) {
        super.onAudioLinked(audioLink);
        // Video is requested only after the audio link is up, and only when teacher video is
        // allowed.
        if (audioLink) {
            if (isAllowShowVideo()) {
                registerVideo(true);
                isVideoShowing = true;
            }
        }
    }

    @Override
    public void onVideoLinked(boolean videoLink) {
        super.onVideoLinked(videoLink);
        // Stored so the full-screen button can check whether video is connected.
        mIsVideoLinked = videoLink;
    }

    @Override
    public void onChannelVideoLink(String requestId, boolean videoLink) {
        super.onChannelVideoLink(requestId, videoLink);
        // When a channel video link comes up, the video reappears only if it was meant to be
        // showing.
        if (videoLink) {
            mIsVideoLinked = true;
            if (isVideoShowing && isAllowShowVideo()) {
                handleOpenVideo(true);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share manager so share callbacks can complete.
        ShareManager.onActivityResult(this, requestCode, resultCode, data);
    }

    private boolean shouldShowReservePop() {
        boolean should = false;
        if (mOpenClassDetailBean != null) {
            // endTime is in seconds and converted to milliseconds. The popup is allowed only in
            // the first minute after the end and while the teacher is out. For example, 30 s after
            // the end gives an interval of 30,000 ms, which is less than 60,000.
            long endTime = NumberUtils.parseLong(mOpenClassDetailBean.endTime, 0L) * 1000l;
            long interval = System.currentTimeMillis() - endTime;
            should = !mTeacherInClass && interval >= 0 && interval < MINUTE;
        }
        return should;
    }

    /**
     * 课后定时请求
     */
    private void timerGetReserveClass() {
        // Runs once per activity. The delay is endTime minus now minus one minute: for example,
        // ten minutes before the end it waits nine. A negative delay makes the runnable run as
        // soon as possible.
        if (mOpenClassDetailBean == null || mReserveHandler != null) {
            return;
        }
        long endTime = NumberUtils.parseLong(mOpenClassDetailBean.endTime, 0L) * 1000l;
        long delayTime = endTime - System.currentTimeMillis() - MINUTE;
        mReserveRun = new Runnable() {
            @Override
            public void run() {
                // The timed fetch uses 1007, so it only caches the course, and it is skipped if a
                // course is already cached.
                if (mScheduleCourBean == null) {
                    getReserveClass(1007);
                }
            }
        };
        mReserveHandler = new Handler();
        mReserveHandler.postDelayed(mReserveRun, delayTime);
    }

    /**
     * 取得课后预约推荐
     */
    private void getReserveClass(int what) {
        // isHaveLoad is set before the request. A JSONException returns null, which the 1006/1007
        // branch treats as no recommendation.
        isHaveLoad = true;
        new CommunityTask(this, this, what, null) {
            @Override
            protected Object loadInBackground(String... params) {
                OpenClassListBean result = null;
                try {
                    result = CommunityApi.getRecommendClasses(OpenClassActivity.this.getApplicationContext(), AppConfig.userId,
                            mOpenClassDetailBean == null ? mClassId : mOpenClassDetailBean.id,
                            mOpenClassDetailBean == null ? "" : mOpenClassDetailBean.teaId, 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return result;
            }
        }.execute(new String[0]);
    }

    private void doUnReserve(OpenClassDetailBean detailBean) {
        MobclickAgent.onEvent(this, "disappointmentInclass", "教室内取消预约");
        // Free and zero-charge classes check the status directly. Other classes can be cancelled
        // only while isBeforeOneHour is true, after a confirmation. Otherwise a no-cancel toast is
        // shown.
        String isMoney = detailBean.isMoney;
        boolean isCourseStart = UserUtils.isBeforeOneHour(detailBean.startTime);
        if (TextUtils.equals(isMoney, "1") || OpenClassDetailBean.checkIfZeroCharge(detailBean)) {// 免费或零元课程
            RunningAppointListFragment.checkOpenClassStatus(detailBean.id, this, this, 1004);
        } else if (isCourseStart) {
            showCancleDialogBuilder(detailBean);
        } else {
            ToastUtils.showToast(getApplicationContext(), "课程开始前1小时无法取消");
        }
    }

    private void checkRecFragmentBottom() {
        // Does nothing until the tabs exist. Otherwise it rebinds the description tab to the
        // current bean.
        if (mVpFragments == null || mVpFragments.size() <= 0) {
            return;
        }
        Fragment fragment = mVpFragments.get(0);
        if (fragment instanceof OpenClassDescFragment) {
            ((OpenClassDescFragment) fragment).bindDetail(mOpenClassDetailBean);
        }
    }

    private void initReserveViewAfterClass(boolean show, ScheduleCourBean scheduleCourBean) {
        // Does nothing for a null course. The stub is inflated once, but the listeners and texts
        // are set again on every call.
        if (scheduleCourBean != null) {
            if (mViewReserve == null) {
                mViewReserve = mViewStubReserve.inflate();
            }
            mViewReserve.setOnClickListener(this);
            Button btnReserve = (Button) mViewReserve.findViewById(R.id.btn_reserve);
            ImageView ivCancle = (ImageView) mViewReserve.findViewById(R.id.iv_cancle);
            ImageView ivCourse = (ImageView) mViewReserve.findViewById(R.id.iv_course);
            TextView tvContent = (TextView) mViewReserve.findViewById(R.id.tv_content);
            TextView tvTitle = (TextView) mViewReserve.findViewById(R.id.tv_title);
            TextView tvCourseRange = (TextView) mViewReserve.findViewById(R.id.tv_course_range);
            TextView originPrice = (TextView) mViewReserve.findViewById(R.id.originPrice);
            TextView nowPrice = (TextView) mViewReserve.findViewById(R.id.nowPrice);
            RelativeLayout layout = (RelativeLayout) mViewReserve.findViewById(R.id.rl_content);
            layout.setOnClickListener(this);
            if (scheduleCourBean != null && scheduleCourBean instanceof OpenClassBean) {
                OpenClassBean bean = (OpenClassBean) mScheduleCourBean;
                btnReserve.setText("一键预约");
                tvTitle.setText(bean.teaName + "老师的下次公开课可以预约了");
                tvContent.setText(bean.title);
                tvCourseRange.setText(TimeUtils.formatTimeRange(((OpenClassBean) scheduleCourBean).time, ((OpenClassBean) scheduleCourBean).end_time));
                // The current price is shown when present, otherwise the original price.
                if (TextUtils.isEmpty(bean.now_price)) {
                    nowPrice.setText(bean.origin_price);
                } else {
                    nowPrice.setText(bean.now_price);
                }
                tvCourseRange.setCompoundDrawablePadding(DensityUtils.dip2px(5.0F));
                // A built-in drawable is used when the teacher picture is empty.
                ImageLoader.getInstance().displayImage(TextUtils.isEmpty(bean.teaPic) ? "drawable://2130838776" : bean.teaPic, ivCourse,
                        CommunityImageOptions.build(this));
            }
            ivCancle.setOnClickListener(this);
            btnReserve.setOnClickListener(this);
            if (show) {
                mViewReserve.setVisibility(View.VISIBLE);
            } else {
                mViewReserve.setVisibility(View.GONE);
            }
        }
    }

    private void showReserveViewAfterClass() {
        // Shows a cached course right away. Otherwise it fetches with 1006 only if no fetch has
        // been tried.
        boolean should = shouldShowReservePop();
        if (should) {
            if (mScheduleCourBean != null || isHaveLoad) {
                initReserveViewAfterClass(true, mScheduleCourBean);
            } else {
                getReserveClass(1006);
            }
        }
    }

    /**
     * 视频键盘顶起
     */
    @Override
    public void onSoftKeyboardOpened(int height) {
        // With the keyboard open, the video rises to 140 dp above the PDF bottom, or to 0. For
        // example, a PDF 810 px high with 420 px for 140 dp gives 390. It moves only if its
        // current top is lower, and the old top is saved.
        if (mLayoutVideoView != null && isAllowShowVideo()) {
            int ratio = (int) (1f * mPdfPageHeight / mPdfPageWidth * AppConfig.screenWidth);
            int topMargin;
            if (ratio > DensityUtils.dip2px(140.0F)) {
                topMargin = ratio - DensityUtils.dip2px(140.0F);
            } else {
                topMargin = 0;
            }
            LayoutParams layoutParams = (LayoutParams) mLayoutVideoView.getLayoutParams();
            if (layoutParams.topMargin > topMargin) {
                isVideoAutoZoomed = true;
                videoTop = layoutParams.topMargin;
                layoutParams.topMargin = topMargin;
                mLayoutVideoView.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void onSoftKeyboardClosed() {
        if (mLayoutVideoView != null && isAllowShowVideo()) {
            // The saved top is restored only if the open moved the video. The saved state is
            // cleared either way.
            if (isVideoAutoZoomed && videoTop > 0) {
                LayoutParams layoutParams = (LayoutParams) mLayoutVideoView.getLayoutParams();
                layoutParams.topMargin = videoTop;
                mLayoutVideoView.setLayoutParams(layoutParams);
            }
            isVideoAutoZoomed = false;
            videoTop = 0;
        }
    }

    @Override
    protected void downloadingPdf(String pdfUrl) {
        super.downloadingPdf(pdfUrl);
        // 下载中文件
        if (mOpenClassDetailBean != null) {
            // Keeps the bean's pdfUrl on the file being downloaded, so releaseAll removes the
            // right download listener.
            mOpenClassDetailBean.pdfUrl = pdfUrl;
        }
    }

    @Override
    public void onDownloadExist(DownloadConfig config) {
        // A file that already exists takes the same path as a finished download, including loading
        // the PDF info.
        super.onDownloadExist(config);
        // 本地文件已存在
        onDownloadSuccessed(config);
    }

    @Override
    protected void onDownloadTaskFail(DownloadConfig config) {
        // Hides the progress, resets it to 0% and shows the failure text. It assumes the download
        // views were inflated.
        super.onDownloadTaskFail(config);
        mProgressLayout.setVisibility(View.INVISIBLE);
        mProgressLayout.scrollTo(-mDistancePerStep * 0, 0);
        mProgressText.setText("0%");
        mSeekbar.setVisibility(View.GONE);
        mSeekbar.setProgress(0);
        mTvLoadingTxt.setText("教材加载失败，请重新进入教室");
    }

    /**
     * Static, so the task has no hidden reference to the activity. userId and classId must be set
     * before execute. A JSONException yields null, which onPostExecute shows as an error.
     */
    private static class OpenClassDetailTask extends BaseAsyncTask {
        public String userId;
        public String classId;

        public OpenClassDetailTask(Activity mActivity, BaseAsyncTask.TaskCallback mCallback, int requestCode) {
            super(mActivity, mCallback, requestCode);
        }

        protected OpenClassDetailBean loadDetail(Void... params) {
            OpenClassDetailBean result = null;
            try {
                result = CommunityApi.getOpenClassDetail(mAppContext, userId, classId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // The background work ignores its parameters and returns the detail bean, or null.
            return loadDetail();
        }
    }
}
