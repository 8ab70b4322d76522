/*
 * Runs a classroom screen that shows courseware PDF pages in a ViewPager, a teacher video window
 * with an optional student camera window, a scrolling chat ticker and a download progress strip.
 * Courseware arrives through download callbacks: onDownloadSuccessed opens the file with request
 * code 1001, and onPostExecute reads the PdfInfo, builds the pager with initPdfViews and only then
 * sets mPdfOk, which gates the socket callbacks for page, scroll and cursor. Video visibility is
 * kept in isVideoShowing, the tag on mTvCloseMyVideo and, for class property 0 only, a per-user
 * stored state read by queryVideoState. Chat text flows from onChatMsg into a queue, is taken by a
 * task on a background HandlerThread, is posted to the UI handler as message 1235, and is shown
 * with two animations whose end listener reschedules the task. onCreate must find views before
 * initData and initVideoViews run, and builds the chat thread last.
 */
package com.gardenor.ac.abs;

import android.animation.Animator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gardenor.ac.adapter.MuPdfPagerAdapter;
import com.gardenor.ac.bean.MsgBean;
import com.gardenor.ac.newclassrooms.msg.MsgNewActivity;
import com.gardenor.ac.yy.YYSdkWrapper;
import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.baseclass.socket.material.SockUpdateMaterialResponse;
import com.gardenor.baseclass.socket.pencil.CursorPosResponseBean;
import com.gardenor.baseclass.view.RedPointView;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.downloader.real.db.DownloadTask;
import com.gardenor.basiclib.pdfcore.PdfFileUtils;
import com.gardenor.basiclib.pdfcore.PdfInfo;
import com.gardenor.basiclib.pdfcore.shape.ShapeManager;
import com.gardenor.common.config.AppConfig;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.VideoAnimationBean;
import com.gardenor.kid.biz.community.anim.AnimationEndListener;
import com.gardenor.kid.biz.community.anim.VideoZoomAnimator;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;
import com.ycloud.live.YCConstant;
import com.ycloud.live.video.YCVideoPreview;
import com.ycloud.live.video.YCVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Extends AbsOpenClassActivity, which supplies the fields used here without a declaration, such as
 * mUIHandler, mClassProperty, mCurrentMedia, isVideoShowing, mPdfOk and mDownUrls; most overrides
 * below call the super implementation before doing their own work.
 */
public class AbsClassViewActivity extends AbsOpenClassActivity {
    /**
     * Video states compared against queryVideoState and getCurrentVideoState: OPEN_ALL_VIDEO means
     * the teacher window and the student's own video are both on, OPEN_TEA_VIDEO means only the
     * teacher window is on, and CLOSE_ALL_VIDEO means the teacher window is off.
     */
    protected static final int CLOSE_ALL_VIDEO = 3;
    protected static final int OPEN_ALL_VIDEO = 1;
    protected static final int OPEN_TEA_VIDEO = 2;
    /**
     * Tags stored on mTvCloseMyVideo that name the action its next tap performs:
     * TYPE_CLOSE_MYVIDEO while the student's own video is showing, and TYPE_OPEN_MYVIDEO while it
     * is hidden.
     */
    protected static final int TYPE_CLOSE_MYVIDEO = 1;
    protected static final int TYPE_OPEN_MYVIDEO = 0;
    /**
     * SpUtils group name; the key inside it is VIDEO_STATE followed by the user id, so each user
     * on the device keeps a separate video state.
     */
    protected static final String VIDEO = "video";

    protected YCVideoView mRemoteVideoView;
    protected ViewGroup mVideoLayout;
    protected ViewGroup mLayoutTeaVideo;
    private ViewGroup mLayoutStuVideo;
    protected View mBottomBar;
    protected View mTeaPicDisabled;
    private View mTeaPic;
    protected View mCallBtn;
    protected View mFirstLine;
    protected View mHandupLine;
    protected View mLessonName;
    private View mNextPage;
    private View mPreviousPage;
    private View mBackBtn;
    protected View mProgressLayout;
    protected TextView mProgressText;
    protected MuPdfPagerAdapter mPdfAdapter;
    protected int mTotalPageNum;
    protected ViewPager mPdfPager;
    private TextView mPageNumber;
    protected View mBottomBarNoConnection;
    protected TextView mTvTeaLoading;
    protected TextView mTvCloseMyVideo;
    protected View mBtn_commm;
    protected ProgressBar mSeekbar;
    protected ImageView mMicBtn;
    protected ImageView mMyVoice;
    private ImageView mTeaVoice;
    private TextView mFirstLabel;
    private TextView mSecondLabel;
    protected RedPointView mPointView;
    protected ViewGroup mDownloadViewRoot;
    private View mVideoIcon;
    private ImageView mCloseVideoBtn;
    private ImageView mZoomVideoBtn;
    /**
     * True while the teacher window is at full size; zoomVideoView flips it on every call, and the
     * icon, close-button and own-video handlers branch on it.
     */
    private boolean mVideoWindowZoomed = true;
    protected ProgressBar mProgressBar;
    protected ViewGroup topBar;
    private ImageView mIvTeaOpenVideo;

    private VideoAnimationBean videoAnimationBean;

    protected static final String VIDEO_STATE = "Video_State";

    /**
     * Page size in pixels, read from PdfInfo in onPostExecute before initPdfViews passes it to the
     * adapter.
     */
    protected volatile int mPdfPageHeight, mPdfPageWidth;

    private ViewStub mDownloadStub;
    private TextView mTvLoadingTxt;
    /**
     * Horizontal pixels the progress bubble moves per percent of download, set in
     * initDownloadViews.
     */
    protected int mDistancePerStep;
    private View mTopDarkBar;
    protected ViewGroup mRoot;
    private ImageView mIvGotoPage;
    /**
     * Tracks whether the page arrows, lesson name, back button and dark top strip are showing, so
     * a tap on a page can toggle them.
     */
    private boolean mControlBtnShowing = false;
    private ViewStub mViewaStuVideo;
    private Animation mScrollAnim1;
    private Animation mScrollAnim2;
    private Handler mTextChatHandler;
    /**
     * Unbounded queue filled by onChatMsg and drained one entry at a time by mScrollChatTask on
     * the text-chat thread, so bursts of messages are shown in order rather than dropped.
     */
    private final LinkedBlockingQueue<String> mChatQueue = new LinkedBlockingQueue<String>();
    private HandlerThread mTextChatThread;
    private ViewStub mViewVideoPopTip;
    private View mLayoutVideoPopTip;
    /**
     * Set when the teacher video is closed while the window is small and the student's own video
     * is on; it is passed as openMyVideo the next time the teacher video is reopened from the
     * bottom button, so the own video comes back too.
     */
    private boolean mVideoStuZoomed = false;
    /**
     * Set before leaving for the chat or common-phrase screen; onPause and onResume then skip the
     * video unregister and re-register, and onResume clears it again.
     */
    private boolean mIsEnterChat = false;
    private View mStuVideoView;
    private Looper mTextChatLooper;
    private ImageView mIvStuVideoGuide;
    private View mLayoutCloseMyVideo;
    private View mLayoutVideoGuide;
    private ImageView mIvTeaVideoGuide;
    private ViewStub mViewPdfVideoGuide;
    private View mLayoutPdfVideoGuide;
    private View mLayoutGuideCloseMyVideo;

    // takes the next chat message from the queue and hands it to the UI thread
    private final Runnable mScrollChatTask = new Runnable() {

        @Override
        public void run() {
            // poll waits with an effectively unlimited timeout, so this thread sleeps until
            // onChatMsg offers text; interrupting the thread throws out of poll and ends this run
            // without posting anything.
            try {
                if (!mTextChatThread.isInterrupted()) {
                    final String chat = mChatQueue.poll(Long.MAX_VALUE, TimeUnit.MILLISECONDS);

                    Message msg = Message.obtain();
                    msg.obj = chat;
                    // Message 1235 goes to the UI thread, where handleMsg puts the text into the
                    // second label and starts both scroll animations; the task is not reposted
                    // here, only by the second animation's end listener, so one message is shown
                    // per animation cycle.
                    msg.what = 1235;

                    mUIHandler.sendMessage(msg);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Own user id parsed lazily in onChatMsg; 0 means it has not been parsed yet.
     */
    private long mSelfUserId = 0L;
    /**
     * Last value from onVideoLinked; for class properties other than 0 the teacher video is opened
     * only while this is true.
     */
    protected boolean mIsVideoLinked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // first fill up views and link components
        setContentView(R.layout.activity_pdf_mupdf_new);
        mApplication = getApplication();
        // initViews runs first because initVideoViews later uses views found there, such as
        // mIvTeaOpenVideo, mTeaPic and mTeaPicDisabled.
        initViews();
        MobclickAgent.onEvent(getApplicationContext(), "EnterClass");

        initData();

        // When this is false the video stubs are never inflated, so mVideoLayout, mRemoteVideoView
        // and mTvCloseMyVideo stay null; handleOpenTeaVideo applies the same check and returns
        // with a toast.
        if (isAllowShowVideo()) {
            initVideoViews(mClassProperty);
        }

        // chat message handler
        buildTextChatComponents();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The media session is registered only when already in a session; otherwise only a log
        // line is written.
        if (isInSession()) {
            LogUtils.log("onResume:register");
            registerMedia();
        } else {
            LogUtils.log("onResume:not in session");
        }

        // Video registration undone in onPause is restored here, except after a trip to the chat
        // screen, when mIsEnterChat shows the registration was never dropped.
        if (isVideoShowing && !mIsEnterChat) {
            registerVideo(true);
        }
        // Own video is republished only for media type 8 and only if the student container is
        // currently visible, mirroring the check in onPause.
        if (mCurrentMedia == 8 && !mIsEnterChat && mLayoutStuVideo != null
                && mLayoutStuVideo.getVisibility() == View.VISIBLE) {
            publishSelfVideo(true, 8);
        }

        // Cleared after both checks so the next pause and resume pair handles video normally.
        mIsEnterChat = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.log("onPause, need release?" + AppConfig.needRelease);
        // Set true on every pause; the chat click path sets it to false before leaving the screen.
        AppConfig.needRelease = true;
        dismissVideoTip();
        // Unregisters teacher video on pause unless the user is only opening chat, matching the
        // re-register in onResume.
        if (isVideoShowing && !mIsEnterChat) {
            registerVideo(false);
        }
        if (mCurrentMedia == 8 && !mIsEnterChat && mLayoutStuVideo != null
                && mLayoutStuVideo.getVisibility() == View.VISIBLE) {
            publishSelfVideo(false, 8);
        }
    }

    protected void initVideoGuide() {
        mViewPdfVideoGuide = (ViewStub) findViewById(R.id.activity_pdf_video_guide);
        boolean status = allowSelfVideo();
        // The stub is inflated once and its views are cached; later calls reuse the cached layout
        // and only reset visibility and size.
        if (mLayoutPdfVideoGuide == null) {
            mLayoutPdfVideoGuide = mViewPdfVideoGuide.inflate();
            mLayoutVideoGuide = mLayoutPdfVideoGuide.findViewById(R.id.ll_video_guide);
            mIvTeaVideoGuide = (ImageView) mLayoutPdfVideoGuide.findViewById(R.id.iv_video_guide_tea);
            mIvStuVideoGuide = (ImageView) mLayoutPdfVideoGuide.findViewById(R.id.iv_video_guide_stu);
            mLayoutPdfVideoGuide.setOnClickListener(this);
            mLayoutGuideCloseMyVideo = mLayoutPdfVideoGuide.findViewById(R.id.guide_close_my_video);
        }

        mLayoutPdfVideoGuide.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams param = mLayoutVideoGuide.getLayoutParams();

        // The guide is 280 dp tall when own video is allowed and the student guide image and
        // close-my-video hint are shown, and 140 dp otherwise; getZoomHeight uses the same two
        // values.
        param.height = status ? DensityUtil.dp2px(280.0F) : DensityUtil.dp2px(140.0F);
        mLayoutVideoGuide.setLayoutParams(param);
        mIvStuVideoGuide.setVisibility(status ? View.VISIBLE : View.GONE);
        mLayoutGuideCloseMyVideo.setVisibility(status ? View.VISIBLE : View.GONE);
    }

    /**
     * find componets from xml
     */
    protected void initViews() {
        topBar = (ViewGroup) findViewById(R.id.top_bar_root);
        mBottomBar = findViewById(R.id.rl_pdf_bottom);
        mProgressBar = (ProgressBar) findViewById(R.id.progressbar_pdf);
        mTopDarkBar = findViewById(R.id.top_dark_bg);
        mRoot = (ViewGroup) findViewById(R.id.root);

        // The whole bottom bar is clickable; onClick treats it like the chat button.
        mBottomBar.setOnClickListener(this);

        mPointView = (RedPointView) findViewById(R.id.red_point);
        mPageNumber = ((TextView) mBottomBar.findViewById(R.id.pageNumber));

        // Placeholder bar shown before a connection exists; onConnectionSetup swaps it for the
        // real bottom bar, and onPageSelected writes the page label to both.
        mBottomBarNoConnection = findViewById(R.id.pageNumber_nosk);

        mTeaPicDisabled = topBar.findViewById(R.id.call_tea_pic_disabled);

        mTeaPic = topBar.findViewById(R.id.call_tea_pic);

        mCallBtn = findViewById(R.id.btn_ac_call);
        mCallBtn.setOnClickListener(this);

        mFirstLabel = ((TextView) mBottomBar.findViewById(R.id.first_text));
        mSecondLabel = ((TextView) mBottomBar.findViewById(R.id.second_text));

        mBtn_commm = mBottomBar.findViewById(R.id.iv_comm_sentence);
        mBtn_commm.setOnClickListener(this);

        mFirstLine = mBottomBar.findViewById(R.id.vertical_line_2);

        mHandupLine = mBottomBar.findViewById(R.id.vertical_line_3);

        mMicBtn = ((ImageView) mBottomBar.findViewById(R.id.public_jushou));

        mMyVoice = ((ImageView) mBottomBar.findViewById(R.id.call_ac_myvoice));
        mTeaVoice = ((ImageView) topBar.findViewById(R.id.call_ac_voice));

        mPreviousPage = findViewById(R.id.last_pdf);
        mNextPage = findViewById(R.id.next_pdf);

        mPreviousPage.setOnClickListener(this);
        mNextPage.setOnClickListener(this);

        mDownloadStub = (ViewStub) findViewById(R.id.download_views_stub);

        mBackBtn = topBar.findViewById(R.id.tv_call_pdf_back);
        mBackBtn.setOnClickListener(this);

        mLessonName = topBar.findViewById(R.id.tv_call_pdfname);
        ((TextView) mLessonName).setText(AppConfig.lessonName);

        mBottomBar.findViewById(R.id.btn_chat_enter).setOnClickListener(this);

        // The teacher avatar is loaded only for a non-empty URL, so the image keeps its layout
        // default otherwise.
        if (AppConfig.teacherAvatarUrl.length() != 0) {
            mImgLoader.displayImage(AppConfig.teacherAvatarUrl, (ImageView) mTeaPic, mImgOptions);
        }

        mPdfPager = (ViewPager) findViewById(R.id.pdfPager);

        mIvGotoPage = (ImageView) mBottomBar.findViewById(R.id.iv_goto_page);
        mIvGotoPage.setOnClickListener(this);

        mIvTeaOpenVideo = (ImageView) mBottomBar.findViewById(R.id.iv_open_video);
        mIvTeaOpenVideo.setOnClickListener(this);
    }

    /**
     * With one page or fewer, including zero before any PDF is loaded, the arrows stay hidden
     * whatever status says; the title, back button and dark strip follow status, and the strip
     * uses INVISIBLE so it keeps its layout space.
     */
    protected void showControlButtons(boolean status) {
        mControlBtnShowing = status;
        if (mTotalPageNum <= 1) {
            mPreviousPage.setVisibility(View.GONE);
            mNextPage.setVisibility(View.GONE);
        } else {
            showChangePageBtns(status);
        }

        mLessonName.setVisibility(status ? View.VISIBLE : View.GONE);
        mBackBtn.setVisibility(status ? View.VISIBLE : View.GONE);
        mTopDarkBar.setVisibility(status ? View.VISIBLE : View.INVISIBLE);
    }

    private void showChangePageBtns(boolean status) {
        mPreviousPage.setVisibility(status ? View.VISIBLE : View.GONE);
        mNextPage.setVisibility(status ? View.VISIBLE : View.GONE);
    }

    /**
     * pdf
     */
    protected void initPdfViews() {

        mPdfPager.setVisibility(View.VISIBLE);
        // Keeps one page on each side of the current page alive, so neighbouring pages need no
        // rebuild when swiping one step.
        mPdfPager.setOffscreenPageLimit(1);
        // The adapter is built from the page size and count set in onPostExecute case 1001, so
        // this method must run after those fields are filled.
        mPdfAdapter = new MuPdfPagerAdapter(
                this, mPdfPager, mPdfPageWidth, mPdfPageHeight, mTotalPageNum, mShapeManager);

        // Tapping a page toggles the control buttons.
        mPdfAdapter.setPageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showControlButtons(!mControlBtnShowing);
            }
        });

        mPdfPager.setAdapter(mPdfAdapter);

        mPdfPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {
                // Only class property 1 keeps its own page (this socket has no frame to report it).
                if (mClassProperty == 1) {
                    AppConfig.openClassPage = arg0;
                }
                // The label is one-based: selecting index 0 of a 12-page file shows "1/12".
                String pageNumber = (arg0 + 1) + "/" + mTotalPageNum;
                ((TextView) mBottomBarNoConnection).setText(pageNumber);
                mPageNumber.setText(pageNumber);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                // Any drag hides the controls, so they never cover a page that is moving.
                if (mControlBtnShowing) {
                    showControlButtons(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        // keep view page and current page consistent
        if (mClassProperty == 1) {
            mPdfPager.setCurrentItem(AppConfig.openClassPage, false);
            // The label is written directly here so it is right even when no page change is
            // dispatched, for example when the target is already the current index 0.
            mPageNumber.setText((AppConfig.openClassPage + 1) + "/" + mTotalPageNum);
        } else {
            // Other class properties start on AppConfig.currentPage, which onPdfPageChange keeps
            // in step with the pages received from the socket.
            mPdfPager.setCurrentItem(AppConfig.currentPage, false);
            mPageNumber.setText((AppConfig.currentPage + 1) + "/" + mTotalPageNum);
        }
    }

    @Override
    protected void initDownloadViews() {
        // ViewStub.inflate can run only once, so the root is cached and later calls only show it
        // again; both paths then reset the progress to 0%.
        if (mDownloadViewRoot == null) {
            mDownloadViewRoot = (ViewGroup) mDownloadStub.inflate();
            mTvLoadingTxt = (TextView) mDownloadViewRoot.findViewById(R.id.tv_loading_txt);

            mSeekbar = ((ProgressBar) mDownloadViewRoot.findViewById(R.id.sb_downacpdf_custom));

            mProgressText = ((TextView) mDownloadViewRoot.findViewById(R.id.tv_downacpdf_Pop));

            mProgressLayout = (mDownloadViewRoot.findViewById(R.id.ll_downacpdf_pop));

            mDownloadViewRoot.setOnClickListener(this);
        } else {
            mDownloadViewRoot.setVisibility(View.VISIBLE);

        }

        int width = DensityUtil.dp2px(60.0F);
        // Integer step per percent: with a 1080 px screen and 60 dp equal to 180 px, (1080 - 180)
        // / 100 gives 9 px, so 100% moves the bubble 900 px.
        mDistancePerStep = ((int) AppConfig.screenWidth - width) / 100;
        // A negative x scroll shifts the bubble's content to the right; multiplying by 0 resets it
        // to the start position.
        mProgressLayout.scrollTo(-mDistancePerStep * 0, 0);

        mSeekbar.setProgress(0);

        mProgressText.setText("0%");
    }

    private boolean checkIfShowVideo() {
        boolean show = true;
        // Class property 0 shows video unless the stored state is CLOSE_ALL_VIDEO, property 13
        // always shows it, and every other property hides it.
        if (mClassProperty == 0) {
            int state = queryVideoState();
            if (state == CLOSE_ALL_VIDEO) {
                show = false;
            }
        } else if (mClassProperty != 13) {
            show = false;
        }
        return show;
    }

    /**
     * video
     */
    protected void initVideoViews(int pORc) {

        mVideoIcon = findViewById(R.id.video_icon);
        mVideoIcon.setVisibility(View.VISIBLE);
        ViewStub videoStub = (ViewStub) findViewById(R.id.video_stub);
        // The stub is consumed by inflate, so this method can run only once per activity; onCreate
        // calls it once when video is allowed.
        mVideoLayout = (ViewGroup) videoStub.inflate();
        mVideoLayout.setOnClickListener(this);

        mLayoutTeaVideo = (ViewGroup) mVideoLayout.findViewById(R.id.blitz_video_container);

        mRemoteVideoView = (YCVideoView) mVideoLayout.findViewById(R.id.remote_view);
        mRemoteVideoView.setScaleMode(YCConstant.ScaleMode.FillParent);
        mRemoteVideoView.setOnClickListener(this);

        mZoomVideoBtn = (ImageView) findViewById(R.id.video_zoom);
        mCloseVideoBtn = (ImageView) findViewById(R.id.video_close);

        // The bottom camera button shows the close image while the teacher window is visible and
        // the open image while it is hidden; the open and close paths keep that pairing.
        if (checkIfShowVideo()) {
            isVideoShowing = true;
            mVideoLayout.setVisibility(View.VISIBLE);

            mIvTeaOpenVideo.setImageResource(R.drawable.openclass_camera_close_default);

        } else {
            isVideoShowing = false;
            mVideoLayout.setVisibility(View.GONE);
            mIvTeaOpenVideo.setImageResource(R.drawable.openclass_camera_default);
        }

        // zoom only above 11
        if (Build.VERSION.SDK_INT < 11) {
            mZoomVideoBtn.setVisibility(View.GONE);
        }

        mTeaPicDisabled.setOnClickListener(this);
        mTeaPic.setOnClickListener(this);
        mZoomVideoBtn.setOnClickListener(this);
        mCloseVideoBtn.setOnClickListener(this);
        mVideoLayout.setOnClickListener(this);

        mTvTeaLoading = (TextView) mVideoLayout.findViewById(R.id.tv_loading);

        // Wraps the video layout so VideoZoomAnimator can resize and move it in zoomVideoView.
        videoAnimationBean = new VideoAnimationBean(mVideoLayout);

        // The student container and its toggle exist only when own video is allowed; otherwise
        // mLayoutStuVideo and mTvCloseMyVideo stay null, which getZoomHeight, getCurrentVideoState
        // and handleOpenTeaVideo check before reading the tag.
        if (allowSelfVideo()) {
            mViewaStuVideo = (ViewStub) mVideoLayout.findViewById(R.id.stu_video_container);
            mLayoutStuVideo = (ViewGroup) mViewaStuVideo.inflate();

            mLayoutCloseMyVideo = mVideoLayout.findViewById(R.id.rl_close_my_video);
            mLayoutCloseMyVideo.setVisibility(View.VISIBLE);

            mTvCloseMyVideo = (TextView) mLayoutCloseMyVideo.findViewById(R.id.tv_close_my_video);
            mTvCloseMyVideo.setOnClickListener(this);

            // Stored OPEN_ALL_VIDEO starts with the own video visible and the button offering to
            // close it; any other state hides it. For class properties other than 0,
            // queryVideoState always returns CLOSE_ALL_VIDEO, so the own video starts hidden.
            int state = queryVideoState();
            if (state == OPEN_ALL_VIDEO) {
                mTvCloseMyVideo.setText("关闭我的视频");
                mTvCloseMyVideo.setTag(TYPE_CLOSE_MYVIDEO);

                mLayoutStuVideo.setVisibility(View.VISIBLE);
            } else {
                mTvCloseMyVideo.setText("开启我的视频");
                mTvCloseMyVideo.setTag(TYPE_OPEN_MYVIDEO);
                mLayoutStuVideo.setVisibility(View.GONE);
            }
            mTvCloseMyVideo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void handleEnterBlitz() {
        super.handleEnterBlitz();

        // The YY remote view is released once the class switches to the other media path.
        releaseYyVideoView();
    }

    protected void releaseYyVideoView() {
        long start = System.currentTimeMillis();
        if (mRemoteVideoView != null) {
            // The view is released and nulled, so a second call skips the release; the elapsed
            // milliseconds are only logged.
            mRemoteVideoView.release();
            mRemoteVideoView = null;
        }
        long estimated = System.currentTimeMillis() - start;
        LogUtils.log("releaseYyVideoView", "yyrelease时长=" + estimated);
    }

    @Override
    protected void handleEnterYY() {
        super.handleEnterYY();

        if (isAllowShowVideo()) {
            // Binds the remote video view to the current media channel when video is allowed.
            setChannelVideoView(mCurrentMedia, mRemoteVideoView);
        }

        // For class property 0 video is registered at once unless the user closed all video last
        // time.
        if (mClassProperty == 0 && queryVideoState() != CLOSE_ALL_VIDEO) {
            registerVideo(true);
        }
    }

    protected void moveTo(int pageNo, boolean b) {
        // Out-of-range pages and calls before the adapter exists are ignored; with 10 pages,
        // pageNo 10 or -1 does nothing, so the arrows stop at either end.
        if (mPdfAdapter != null && pageNo <= mPdfAdapter.getCount() - 1 && pageNo >= 0) {
            mPdfPager.setCurrentItem(pageNo, b);
        }
    }

    protected void openVideo() {
        // Shows the window first, then registers the video stream.
        openVideoForOpenClassLand();
        registerVideo(true);
    }

    protected void openVideoForOpenClassLand() {
        MobclickAgent.onEvent(this, "Openteavideo");
        isVideoShowing = true;

        // The zoom button is offered only on API 11 and up, where android.animation, which the
        // zoom animator uses, exists.
        if (Build.VERSION.SDK_INT >= 11) {
            mZoomVideoBtn.setVisibility(View.VISIBLE);
        }
        mCloseVideoBtn.setVisibility(View.VISIBLE);

        mVideoLayout.setVisibility(View.VISIBLE);

        // hide the video icons after a delay
        mUIHandler.removeMessages(1236);
        mUIHandler.sendEmptyMessageDelayed(1236, 5000L);

        // Analytics only: the event group is chosen by AppConfig.classType, and the one-to-one
        // event is sent only for mIsAtonce.
        if (AppConfig.classType == 1) {// openclass 外教视频
            MobclickAgent.onEvent(this, "Openclassroom", "开启外教视频");
        } else if (AppConfig.classType == 4) {// smallclass
            MobclickAgent.onEvent(this, "Smallclassroom", "开启外教视频");
        } else if (AppConfig.classType == 13) {// CLASS_LESSON
            MobclickAgent.onEvent(this, "Classlessonroom", "开启外教视频");
        } else {
            if (mIsAtonce) {
                MobclickAgent.onEvent(
                        MainApplication.inst(), "Onetooneclassroom", "开启外教视频");
            }
        }

        mIvTeaOpenVideo.setImageResource(R.drawable.openclass_camera_close_default);
    }

    protected void showVideoIcon() {
        // only above 11 show zoom video icon

        if (mVideoWindowZoomed) {
            if (mCloseVideoBtn.getVisibility() == View.GONE) {
                if (Build.VERSION.SDK_INT >= 11) {
                    mZoomVideoBtn.setVisibility(View.VISIBLE);
                }
                mCloseVideoBtn.setVisibility(View.VISIBLE);
            } else {
                mZoomVideoBtn.setVisibility(View.GONE);
                mCloseVideoBtn.setVisibility(View.GONE);
            }
        } else {

            if (Build.VERSION.SDK_INT >= 11) {
                mZoomVideoBtn.setVisibility(View.VISIBLE);
            }
            mCloseVideoBtn.setVisibility(View.GONE);
        }

        mUIHandler.removeMessages(1236);
        mUIHandler.sendEmptyMessageDelayed(1236, 5000L);
    }

    private int getZoomHeight() {

        // Returns dp: 140 when there is no own-video button or its tag is 0 (TYPE_OPEN_MYVIDEO,
        // own video off), 280 when own video is on; these match the two guide heights.
        int margintop = 0;
        if (mTvCloseMyVideo != null) {
            int tag = (Integer) mTvCloseMyVideo.getTag();
            if (tag == 0) {
                margintop = 140;
            } else {
                margintop = 280;
            }
        } else {
            margintop = 140;
        }
        return margintop;
    }

    protected void zoomVideoView(int margintop) {
        int w = (int) AppConfig.screenWidth;

        // A 0 argument, as sent by the own-video button, is treated as 140 dp.
        if (margintop == 0)
            margintop = 140;

        // Worked at 1080 px width and density 3: zoom_w = 1080 - 561 = 519, small_w = 1080 - 180 =
        // 900, and small_h = 135 - 420 = -285 for margintop 140.
        int zoom_w = w - DensityUtil.dp2px(187.0F);
        int small_w = w - DensityUtil.dp2px(60.0F);

        int small_h = DensityUtil.dp2px(45.0F) - DensityUtil.dp2px(margintop);

        // The shrink branch passes (zoom_w, small_w, 0, small_h) and the grow branch passes the
        // same values reversed, so each animation undoes the other.
        if (mVideoWindowZoomed) {
            // zoom
            mVideoWindowZoomed = false;
            MobclickAgent.onEvent(this, "Minivideo");
            VideoZoomAnimator.animate(videoAnimationBean,
                    zoom_w, small_w, 0, small_h, new VideoZoomAnimator() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // The icon swaps only when the animation ends, so it always matches
                            // the size the window has reached.
                            mZoomVideoBtn.setImageResource(R.drawable.video_zoom_in);
                        }
                    });

            // While small, the pending message 1236 is cancelled and not re-armed; the grow branch
            // below re-arms it for 5 seconds.
            mUIHandler.removeMessages(1236);

            if (AppConfig.classType == 1) {
                MobclickAgent.onEvent(this, "Openclassroom", "缩小外教视频");
            } else if (AppConfig.classType == 4) {
                MobclickAgent.onEvent(this, "Smallclassroom", "缩小外教视频");
            } else if (AppConfig.classType == 13) {
                MobclickAgent.onEvent(this, "Classlessonroom", "缩小外教视频");
            }
            MobclickAgent.onEvent(
                    MainApplication.inst(), "Onetooneclassroom", "缩小外教视频");
        } else {
            mVideoWindowZoomed = true;
            MobclickAgent.onEvent(this, "Maxvideo");
            VideoZoomAnimator.animate(videoAnimationBean,
                    small_w, zoom_w, small_h, 0, new VideoZoomAnimator() {

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            mZoomVideoBtn.setImageResource(R.drawable.video_zoom_out);
                        }
                    });

            mUIHandler.removeMessages(1236);
            mUIHandler.sendEmptyMessageDelayed(1236, 5000L);

            if (AppConfig.classType == 1) {// openclass 外教视频
                MobclickAgent.onEvent(this, "Openclassroom", "放大外教视频");
            } else if (AppConfig.classType == 4) {// smallclass
                MobclickAgent.onEvent(this, "Smallclassroom", "放大外教视频");
            } else if (AppConfig.classType == 13) {// CLASS_LESSON
                MobclickAgent.onEvent(this, "Classlessonroom", "放大外教视频");
            }
            MobclickAgent.onEvent(
                    MainApplication.inst(), "Onetooneclassroom", "放大外教视频");
        }
    }

    private void hideVideoIcon() {
        // Close is always hidden; the zoom button is hidden only at full size and kept on a small
        // window so the user can still restore it.
        if (mVideoWindowZoomed) {
            mZoomVideoBtn.setVisibility(View.GONE);
        } else {// when not zoomed decide to whether to show videoIconZoom
            if (Build.VERSION.SDK_INT >= 11) {
                mZoomVideoBtn.setVisibility(View.VISIBLE);
            }
        }
        mCloseVideoBtn.setVisibility(View.GONE);
    }

    /**
     * Empty overridable hook; onClick calls it for the hand-up button after the analytics events.
     */
    protected void onMicBtnClicked() {
    }

    /**
     * Empty overridable hook; onClick calls it for the chat button and the bottom bar after
     * setting mIsEnterChat.
     */
    protected void enterChatRoot() {
    }

    @Override
    public void handleMsg(Message msg) {
        super.handleMsg(msg);
        // Messages are ignored once the activity is finishing, so no view work runs during
        // teardown.
        if (msg != null && !isFinishing()) {
            switch (msg.what) {
                case 5:
                    startTeaVoiceAnim(mTeaVoice);
                    break;
                case 4:
                    stopTeaVoiceAnim(mTeaVoice);
                    break;
                case 7:
                    stopStuVoiceAnim(mMyVoice);
                    break;
                case 10:
                    stopStuVoiceAnim(mMyVoice);
                    stopTeaVoiceAnim(mTeaVoice);
                    break;
                case 8:
                    showStuVoiceAnim(mMyVoice);
                    break;
                case 1235:
                    // show the next chat message with a scroll animation
                    mSecondLabel.setText((String) msg.obj);
                    // The first label still holds the previous message; both labels scroll
                    // together, and the end listeners copy the new text into the first label and
                    // queue the next message.
                    mFirstLabel.startAnimation(mScrollAnim1);
                    mSecondLabel.startAnimation(mScrollAnim2);
                    break;
                case 6:
                    // Follows the teacher's vertical scroll only when the PDF is loaded and shown
                    // fit-to-width; obj carries [current, total], so current 3 of total 10 on a
                    // 2000 px page scrolls the page's ScrollView to 600 px.
                    if (onTimeFit(mPdfPager, mPdfOk) && mPdfOk) {
                        if (mPdfAdapter.isFitWidth()) {
                            int msgGot[] = (int[]) msg.obj;
                            int current = msgGot[0];
                            int total = msgGot[1];

                            ScrollView sv = getCurrentPage(mPdfPager);
                            if (sv != null) {
                                float distance = current * 1.0f / total * mPdfAdapter.getPageHeight();
                                sv.scrollTo(0, (int) distance);
                            }
                        }
                    }
                    break;

                default:
                    break;

            }
        }
    }

    /**
     * Empty overridable hook that onPdfChanged calls after a material change is accepted.
     */
    protected void checkIfDownPdf(boolean status) {
    }

    protected void showVideoPopupIfNeed(boolean canShowTeaVideo) {
        // The tip is shown only until the user has opened the video once; handleOpenTeaVideo sets
        // this per-user flag, and the stub is inflated on first use only.
        if (canShowTeaVideo && !SpUtils.getBoolean("is_video_clicked" + AppConfig.userId, false)) {
            // 没显示popup tip
            if (mLayoutVideoPopTip == null) {
                mViewVideoPopTip = (ViewStub) findViewById(R.id.video_popup_tip);
                mLayoutVideoPopTip = mViewVideoPopTip.inflate();
            }
            mLayoutVideoPopTip.setVisibility(View.VISIBLE);
        }
    }

    protected void dismissVideoTip() {
        if (mLayoutVideoPopTip != null) {
            mLayoutVideoPopTip.setVisibility(View.GONE);
        }
    }

    protected void showCallIcon(boolean ivCheck) {
        if (ivCheck) {
            LogUtils.log("show call ivCheck:y");
        } else {
            LogUtils.log("show call ivCheck:n");
        }
        // The call button is visible only when ivCheck holds and the class property is 0;
        // INVISIBLE keeps its space in the bar.
        mCallBtn.setVisibility(ivCheck && mClassProperty == 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onDownloadUpdated(DownloadTask cfg, long total, long downloadedSize, long speed) {

        super.onDownloadUpdated(cfg, total, downloadedSize, speed);

        // The total > 0 check avoids dividing by zero when the size is unknown. Example: 3,000,000
        // of 12,000,000 bytes gives 25%, moving the bubble by -9 * 25 = -225 px with the earlier 9
        // px step.
        if (total > 0) {
            int percent = (int) (downloadedSize * 1.0f / total * 100);
            mProgressLayout.scrollTo(-mDistancePerStep * percent, 0);
            mProgressText.setText(percent + "%");
            mSeekbar.setProgress(percent);
        }
    }

    @Override
    public void onPdfChanged(SockUpdateMaterialResponse.ReplaceTeachBean bean) {
        super.onPdfChanged(bean);
        // handleChangePdfs reports whether the new material was accepted; the arrows stay hidden
        // until onPostExecute rebuilds the pager, and class property 1 does not start the file
        // check here.
        boolean changeOk = handleChangePdfs(bean.pdfBean);
        if (changeOk) {
            showChangePageBtns(false);
            if (mClassProperty != 1) {
                checkIfPdfExist(mDownUrls, mProgressBar);
            }
            checkIfDownPdf(changeOk);
        }
    }

    @Override
    public void onDownloadSuccessed(DownloadTask config) {
        super.onDownloadSuccessed(config);
        // The progress UI is reset before opening, so the next download starts from 0%.
        mDownloadViewRoot.setVisibility(View.GONE);
        mSeekbar.setProgress(0);
        mProgressText.setText("0%");
        mProgressLayout.scrollTo(0, 0);
        File pdfFile = new File(config.filePath);
        if (pdfFile.exists()) {
            // Only a file that passes the format check is opened; openPdf reports back through
            // onPostExecute with code 1001. A failing file clears mPdfOk without showing the error
            // layout, and a missing file changes nothing.
            boolean checkMD5 = PdfFileUtils.isPdfFormat(pdfFile);
            if (checkMD5) {
                PdfFileUtils.openPdf(this, this, 1001, pdfFile.getAbsolutePath());
            } else {
                // has error no right go on
                mPdfOk = false;
            }
        }
    }

    @Override
    public void onDownloadStart(DownloadTask config) {
        // do nothing
    }

    @Override
    public void onPostExecute(Object result, int code) {
        switch (code) {
            case 2003:
                @SuppressWarnings("unchecked")
                List<String> urls = (List<String>) result;
                // A null or empty URL list is replaced by a single default courseware URL, so
                // checkIfPdfExist always gets something to fetch.
                if (urls == null) {
                    urls = new ArrayList<String>();
                }
                if (urls.size() == 0) {
                    urls.add("http://courseware.example/text/FreeTalk.pdf");
                }
                checkIfPdfExist(urls, mProgressBar);

                break;
            case 1001:
                // The loading spinner is hidden whether or not a PdfInfo came back.
                mProgressBar.setVisibility(View.GONE);
                if (result != null) {
                    PdfInfo info = (PdfInfo) result;
                    String path = info.path;
                    mPdfPageHeight = info.pageHeight;
                    mPdfPageWidth = info.pageWidth;
                    mTotalPageNum = info.pageCount;
                    boolean valid = info.isValid();

                    if (valid) {
                        // Success of an in-class material change is reported and confirmed to the
                        // other side only when mIsPdfChange marks this load as a change; the flag
                        // is then cleared.
                        if (mIsPdfChange) {
                            MobclickAgent.onEvent(getApplicationContext(),
                                    "ChangeTextBookSuccess", "课中换教材成功");
                            DataCollect.onAppEvent(getApplicationContext(),
                                    "SYS_change_textbook_success");
                            sendConfirmStuPdfChange();
                            handCheckPdfChangeSuc(true);
                        }

                        mIsPdfChange = false;

                        // Pager set-up comes before mPdfOk is set, so scroll and cursor handlers
                        // that check mPdfOk never reach a pager without an adapter.
                        initPdfViews();

                        showControlButtons(true);

                        mPdfOk = true;
                    } else {
                        if (mIsPdfChange) {
                            DataCollect.onAppEvent(getApplicationContext(), "SYS_change_textbook_fail");
                        }
                        ToastUtils.showToast(AbsClassViewActivity.this, "打开pdf文件失败，请重试");

                        // if pdf not valid delete this file
                        File file = new File(path);
                        file.delete();
                        showChangePdfErrorLayout();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDownloadCanceled(DownloadTask config) {
        super.onDownloadCanceled(config);
        // A cancelled download only hides the download views; the progress values are left as they
        // were.
        mDownloadViewRoot.setVisibility(View.GONE);
    }

    @Override
    public void onDownloadFailed(DownloadTask cfg) {
        super.onDownloadFailed(cfg);

        // Only a failed material change is reported; the progress strip is hidden either way.
        if (mIsPdfChange) {
            DataCollect.onAppEvent(getApplicationContext(), "SYS_change_textbook_fail");
        }
        mProgressLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void showChangePdfErrorLayout() {
        super.showChangePdfErrorLayout();

        // Does nothing until the download views have been inflated; then it hides the bubble,
        // shows an empty bar and sets the failure text.
        if (mDownloadViewRoot != null) {
            mProgressLayout.setVisibility(View.INVISIBLE);
            mSeekbar.setVisibility(View.VISIBLE);
            mSeekbar.setProgress(0);
            mProgressText.setText("0%");
            mProgressLayout.scrollTo(-mDistancePerStep * 0, 0);
            if (mTvLoadingTxt != null) {
                mTvLoadingTxt.setText("教材加载失败，点击重试");
            }
        }
    }

    @Override
    protected void onDownloadTaskFail(DownloadTask cfg) {
        super.onDownloadTaskFail(cfg);
        mProgressLayout.scrollTo(-mDistancePerStep * 0, 0);
        mProgressText.setText("0%");
        mSeekbar.setVisibility(View.GONE);
        mSeekbar.setProgress(0);

        mTvLoadingTxt.setText("教材下载失败，请检查网络设置");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_goto_page:
                // Jumps without animation to the page last received from the socket,
                // AppConfig.currentPage.
                moveTo(AppConfig.currentPage, false);
                break;
            case R.id.iv_open_video:
                // Toggles the teacher video, passing mVideoStuZoomed so that reopening also
                // restores the own video if it was on when closed while small.
                handleOpenTeaVideo(!isVideoShowing, mVideoStuZoomed);
                break;

            case R.id.tv_call_pdf_back:
                onBackPressed();
                break;

            case R.id.call_tea_pic_disabled:
                // only these class types may open the teacher video from here
                if (mClassProperty != 1 && mClassProperty != 0) {
                    break;
                }
                // fall through
            case R.id.call_tea_pic:
                // Property 1 and 0 from the disabled picture, and every tap on the enabled
                // picture, end here and open the teacher video.
                if (mIsAtonce) {
                    MobclickAgent.onEvent(
                            getApplicationContext(), "Nowlessonclassroom", "开启视频");
                }
                handleOpenTeaVideo(true, mVideoStuZoomed);
                break;
            case R.id.activity_pdf_video_guide:
                if (mLayoutPdfVideoGuide != null) {
                    mLayoutPdfVideoGuide.setVisibility(View.GONE);
                }
                break;
            case R.id.download_views_stub:
                // A tap on the download area retries only when no download is running.
                if (!isProgressDownload) {
                    reDownloadPdfTask();
                }
                break;
            case R.id.btn_ac_call:
                showCall();
                break;
            case R.id.last_pdf:
                if (UserInfoHelper.isJuniorUser()) {
                    MobclickAgent.onEvent(this, "Juniorclassroom", "手动翻页");
                }
                if (AppConfig.classType == 1) {// openclass
                    MobclickAgent.onEvent(this, "Openclassroom", "手动翻页");
                } else if (AppConfig.classType == 13) {// CLASS_LESSON
                    MobclickAgent.onEvent(this, "Classlessonroom", "手动翻页");
                } else if (AppConfig.classType == 4) {// smallclass
                    MobclickAgent.onEvent(this, "Smallclassroom", "手动翻页");
                } else {
                    MobclickAgent.onEvent(
                            MainApplication.inst(), "Onetooneclassroom", "手动翻页");
                }
                // On the first page moveTo rejects index -1, so the arrow does nothing; the next
                // arrow behaves the same on the last page.
                moveTo(mPdfPager.getCurrentItem() - 1, true);
                break;
            case R.id.next_pdf:

                if (UserInfoHelper.isJuniorUser()) {
                    MobclickAgent.onEvent(this, "Juniorclassroom", "手动翻页");
                }
                if (AppConfig.classType == 1) {// openclass
                    MobclickAgent.onEvent(this, "Openclassroom", "手动翻页");
                } else if (AppConfig.classType == 13) {// CLASS_LESSON
                    MobclickAgent.onEvent(this, "Classlessonroom", "手动翻页");
                } else if (AppConfig.classType == 4) {// smallclass
                    MobclickAgent.onEvent(this, "Smallclassroom", "手动翻页");
                } else {
                    MobclickAgent.onEvent(
                            MainApplication.inst(), "Onetooneclassroom", "手动翻页");
                }
                moveTo(mPdfPager.getCurrentItem() + 1, true);

                break;

            case R.id.rl_pdf_bottom:
            case R.id.btn_chat_enter:
                // Marked before leaving so onPause keeps the video registered while the chat
                // screen is open.
                mIsEnterChat = true;
                AppConfig.needRelease = false;
                if (UserInfoHelper.isJuniorUser()) {
                    MobclickAgent.onEvent(this, "Juniorclassroom", "进入聊天");
                }
                if (mIsAtonce) {
                    MobclickAgent.onEvent(
                            getApplicationContext(), "Nowlessonclassroom", "进入聊天");
                }
                if (AppConfig.classType == 4) {// smallclass
                    MobclickAgent.onEvent(this, "Smallclassroom", "进入聊天");
                }
                enterChatRoot();
                break;

            case R.id.remote_view:
            case R.id.video_container:
            case R.id.video_zoom:
                // Taps on the video or its zoom button toggle the window size, using the shrink
                // offset from getZoomHeight.
                zoomVideoView(getZoomHeight());
                break;

            case R.id.iv_comm_sentence:
                // Also marks a chat trip, so video stays registered while the common-phrase screen
                // is open; key_show_comm=1 is the extra passed to that screen.
                mIsEnterChat = true;
                if (UserInfoHelper.isJuniorUser()) {
                    MobclickAgent.onEvent(this, "Juniorclassroom", "常用语");
                }
                if (mIsAtonce) {
                    MobclickAgent.onEvent(
                            getApplicationContext(), "Nowlessonclassroom", "常用输入");
                }
                if (AppConfig.classType == 13) {// CLASS_LESSON
                    MobclickAgent.onEvent(this, "Classlessonroom", "常用语");
                } else if (AppConfig.classType == 4) {// small
                    MobclickAgent.onEvent(this, "Smallclassroom", "常用语");
                }
                MobclickAgent.onEvent(
                        MainApplication.inst(), "Onetooneclassroom", "常用语");
                Intent intent = new Intent(this, MsgNewActivity.class);
                intent.putExtra("key_show_comm", 1);
                startActivity(intent);

                break;
            case R.id.public_jushou:
                if (AppConfig.classType == 1) {// openclass
                    MobclickAgent.onEvent(this, "Openclassroom", "举手");
                } else if (AppConfig.classType == 13) {// CLASS_LESSON
                    MobclickAgent.onEvent(this, "Classlessonroom", "举手");
                } else if (AppConfig.classType == 4) {// Small
                    MobclickAgent.onEvent(this, "Smallclassroom", "举手");
                }
                // The plain hand-up event is counted only when mState is 0.
                if (mState == 0) {
                    MobclickAgent.onEvent(getApplicationContext(), "举手");
                }
                LogUtils.log("onMicBtnClicked:" + mState);
                onMicBtnClicked();
                break;
            case R.id.video_close:
                // The popup tip, which points to reopening the video, is offered only for class
                // property 0.
                if (mClassProperty == 0) {
                    showVideoPopupIfNeed(mCanShowTeaVideo);
                }

                MobclickAgent.onEvent(getApplicationContext(), "Closeallvideo");
                if (mIsAtonce) {
                    MobclickAgent.onEvent(
                            getApplicationContext(), "Nowlessonclassroom", "关闭视频");
                }

                if (AppConfig.classType == 1) {// openclass 外教视频
                    MobclickAgent.onEvent(this, "Openclassroom", "关闭外教视频");
                } else if (AppConfig.classType == 4) {// smallcalss
                    MobclickAgent.onEvent(this, "Smallclassroom", "关闭外教视频");
                } else if (AppConfig.classType == 13) {// CLASS_LESSON
                    MobclickAgent.onEvent(this, "Classlessonroom", "关闭外教视频");
                }
                handleOpenTeaVideo(false);

                MobclickAgent.onEvent(
                        MainApplication.inst(), "Onetooneclassroom", "关闭外教视频");
                break;
            case R.id.tv_close_my_video:
                // While the window is small, the first tap on the own-video button restores the
                // window instead of toggling the own video; at full size the tag chooses open or
                // close.
                if (!mVideoWindowZoomed) {
                    zoomVideoView(0);
                } else {
                    int tag = (Integer) v.getTag();
                    handleOpenMyVideo(tag);
                }
                break;
            default:
                super.onClick(v);
                break;
        }

    }

    protected void handleOpenTeaVideo(boolean show) {
        // Closing through this overload never asks to restore the own video on the next open.
        handleOpenTeaVideo(show, false);
    }

    protected void handleOpenTeaVideoForOpenClassLand(boolean show) {
        // Same open rules as handleOpenTeaVideo for non-zero properties, but opening skips the
        // isAllowShowVideo check and the video registration; closing goes through the full close
        // path.
        if (show) {
            if (mClassProperty == 1 && mIsVideoLinked) {
                openVideoForOpenClassLand();
            } else {
                if (mTeacherInClass && mIsVideoLinked) {
                    openVideoForOpenClassLand();
                } else {
                    mIvTeaOpenVideo.setImageResource(R.drawable.openclass_camera_default);
                    isVideoShowing = false;
                }
            }
        } else {
            handleOpenTeaVideo(show, false);
        }
    }

    protected void handleOpenTeaVideo(boolean show, boolean openMyVideo) {
        // Shows a toast and stops when video is not allowed in this lesson; the window and icon
        // stay unchanged.
        if (!isAllowShowVideo()) {
            ToastUtils.showToast(getApplicationContext(), "本节课老师暂未开启视频");
            return;
        }

        if (show) {
            // For property 0 the tip-seen flag is saved and video opens at once; property 1 needs
            // only the video link, other properties also need the teacher in class, and otherwise
            // the icon is reset to closed.
            if (mClassProperty == 0) {
                SpUtils.putBoolean("is_video_clicked" + AppConfig.userId, true);
                dismissVideoTip();
                openVideo();

                isVideoShowing = true;
                mIvTeaOpenVideo.setImageResource(R.drawable.openclass_camera_close_default);
                if (openMyVideo && allowSelfVideo()) {
                    handleOpenMyVideo(TYPE_OPEN_MYVIDEO);// 开启自己的视频
                }
            } else {
                if (mClassProperty == 1 && mIsVideoLinked) {
                    openVideo();
                } else {
                    if (mTeacherInClass && mIsVideoLinked) {
                        openVideo();
                    } else {
                        mIvTeaOpenVideo.setImageResource(R.drawable.openclass_camera_default);
                        isVideoShowing = false;
                    }
                }
            }
        } else {
            Object tagObj;
            if (mTvCloseMyVideo == null) {
                tagObj = 0;
            } else {
                tagObj = mTvCloseMyVideo.getTag();
            }
            // A missing button or missing tag counts as 0 (TYPE_OPEN_MYVIDEO), meaning own video
            // is treated as off.
            int tag = tagObj == null ? 0 : (Integer) tagObj;

            // Remembers that own video was on while the window was small, so the next open from
            // the bottom button restores it.
            if (!mVideoWindowZoomed && tag == TYPE_CLOSE_MYVIDEO) {
                mVideoStuZoomed = true;
            } else {
                mVideoStuZoomed = false;
            }

            // Closing hides the window, unregisters teacher video, unpublishes own video and flips
            // the own-video button to offer opening, in that order.
            isVideoShowing = false;
            mVideoLayout.setVisibility(View.GONE);
            registerVideo(false);
            publishSelfVideo(false, mCurrentMedia);
            handleOpenMyVideo(TYPE_CLOSE_MYVIDEO);// 关闭我的视频

            mIvTeaOpenVideo.setImageResource(R.drawable.openclass_camera_default);
        }

    }

    private void reDownloadPdfTask() {
        // Without a network, or with no known URLs, the error layout and network toast are shown;
        // otherwise the file check restarts and the progress views show again.
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            if ((mDownUrls == null || mDownUrls.isEmpty())) {
                showChangePdfErrorLayout();
                ToastUtils.showToast(getApplicationContext(), "网络连接异常，请检查网络设置");
            } else {
                checkIfPdfExist(mDownUrls, mProgressBar);

                mProgressLayout.setVisibility(View.VISIBLE);
                mSeekbar.setVisibility(View.VISIBLE);
                if (mTvLoadingTxt != null) {
                    mTvLoadingTxt.setText("教材加载中...");
                }
            }
        } else {
            showChangePdfErrorLayout();
            ToastUtils.showToast(getApplicationContext(), "网络连接异常，请检查网络设置");
        }
    }

    /**
     * @param type TYPE_OPEN_MYVIDEO to open the own video, TYPE_CLOSE_MYVIDEO to close it
     */
    private void handleOpenMyVideo(int type) {
        // Does nothing unless own video is allowed, which also guarantees mLayoutStuVideo and
        // mTvCloseMyVideo were created; each branch keeps publish state, container visibility, tag
        // and text in step.
        if (allowSelfVideo()) {
            switch (type) {
                case TYPE_OPEN_MYVIDEO: {
                    MobclickAgent.onEvent(this, "Closestuvideo");
                    publishSelfVideo(true, mCurrentMedia);
                    mLayoutStuVideo.setVisibility(View.VISIBLE);
                    mTvCloseMyVideo.setTag(TYPE_CLOSE_MYVIDEO);
                    mTvCloseMyVideo.setText("关闭我的视频");
                }
                break;
                case TYPE_CLOSE_MYVIDEO: {
                    MobclickAgent.onEvent(this, "Openstuvideo");
                    publishSelfVideo(false, mCurrentMedia);
                    mLayoutStuVideo.setVisibility(View.GONE);
                    mTvCloseMyVideo.setTag(TYPE_OPEN_MYVIDEO);
                    mTvCloseMyVideo.setText("开启我的视频");
                }
                break;

                default:
                    break;
            }
        }
    }

    protected void buildTextChatComponents() {
        // The thread is started before getLooper, which waits for its looper; the handler on that
        // looper keeps the blocking poll in mScrollChatTask off the UI thread.
        mTextChatThread = new HandlerThread("text-chat-thread");
        mTextChatThread.start();
        mTextChatLooper = mTextChatThread
                .getLooper();
        mTextChatHandler = new Handler(mTextChatLooper);
        mTextChatHandler.post(mScrollChatTask);
        // Two separate Animation objects are loaded from the same resource because each label runs
        // its own animation and has its own end listener.
        mScrollAnim2 = AnimationUtils.loadAnimation(this,
                R.anim.text_chat_vertical_scroll);
        mScrollAnim1 = AnimationUtils.loadAnimation(this,
                R.anim.text_chat_vertical_scroll);

        mScrollAnim2.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                if (mTextChatHandler != null) {
                    // wait for the next message
                    mTextChatHandler.postDelayed(mScrollChatTask, 2000L);
                }
                // after end
                mSecondLabel.clearAnimation();
            }
        });
        mScrollAnim1.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // After the first label scrolls out it takes the text just shown in the second
                // label, so the next scroll starts from the message now on screen.
                if (mFirstLabel != null) {
                    String chat = mSecondLabel != null
                            ? mSecondLabel.getText().toString()
                            : "";

                    mFirstLabel.setText(chat);
                    mFirstLabel.clearAnimation();
                }
            }
        });
    }

    protected void releaseTextChatComponents() {
        if (mTextChatThread != null) {
            // The interrupt breaks the waiting poll first; pending runs are then removed and the
            // looper quit, so the thread can end.
            mTextChatThread.interrupt();
        }

        mTextChatThread = null;

        // remove roop
        if (mTextChatHandler != null) {
            mTextChatHandler.removeCallbacks(mScrollChatTask);
        }

        // clear animation
        mFirstLabel.clearAnimation();
        mSecondLabel.clearAnimation();

        mTextChatHandler = null;
        if (mTextChatLooper != null) {
            mTextChatLooper.quit();
            mTextChatLooper = null;
        }
    }

    @Override
    public void onTeacherIn() {
        super.onTeacherIn();
        if (mTvTeaLoading != null) {
            // The teacher window's text switches to the loading text once the teacher enters, and
            // back to the not-entered text in onTeacherOut.
            mTvTeaLoading.setText("加载中");
        }
    }

    @Override
    public void onTeacherOut() {
        super.onTeacherOut();
        if (mTvTeaLoading != null) {
            mTvTeaLoading.setText("老师还未进入教室");
        }
    }

    @Override
    public void onConnectionSetup() {
        super.onConnectionSetup();
        // Swaps the no-connection placeholder for the real bottom bar and marks the network as
        // available.
        mBottomBar.setVisibility(View.VISIBLE);
        mBottomBarNoConnection.setVisibility(View.GONE);
        mNetAvailable = true;
    }

    @Override
    public void onPreviewCreated(YCVideoPreview preview) {
        super.onPreviewCreated(preview);

        if (preview != null) {
            // Replaces any earlier preview so the container holds one own-video view; this needs
            // mLayoutStuVideo, which exists only when own video is allowed.
            if (mStuVideoView != null) {
                mLayoutStuVideo.removeView(mStuVideoView);
            }
            mLayoutStuVideo.setVisibility(View.VISIBLE);
            mLayoutCloseMyVideo.setVisibility(View.VISIBLE);
            mTvCloseMyVideo.setVisibility(View.VISIBLE);

            preview.setScaleMode(YCConstant.ScaleMode.FillParent);
            View client = (View) preview;

            mStuVideoView = client;
            mStuVideoView.setVisibility(View.VISIBLE);

            // Media overlay lets the own camera surface draw above the teacher's video surface
            // instead of being hidden behind it.
            if (preview instanceof SurfaceView) {
                ((SurfaceView) preview).setZOrderMediaOverlay(true);
            }

            mLayoutStuVideo.addView(client);
            mTvCloseMyVideo.setText("关闭我的视频");
            mTvCloseMyVideo.setTag(TYPE_CLOSE_MYVIDEO);
        }

    }

    @Override
    public void onPreviewStoped() {
        super.onPreviewStoped();
        if (mStuVideoView != null) {
            mLayoutStuVideo.removeView(mStuVideoView);
        }
        mTvCloseMyVideo.setText("开启我的视频");
        mTvCloseMyVideo.setTag(TYPE_OPEN_MYVIDEO);
    }

    @Override
    public void onAudioArrived(long from, int size) {
        super.onAudioArrived(from, size);

        if (mYYsdk == null) {
            mYYsdk = YYSdkWrapper.getInstance();
        }
        long sdkUserId = mYYsdk.getUid();

        boolean status = false;
        // Audio counts as the user's own voice when it comes from the SDK's own uid or when the
        // SDK reports uid 0; handleAudioAnim picks the animation from that flag.
        if (from == sdkUserId || sdkUserId == 0) {
            status = true;
        }
        handleAudioAnim(status, size);
    }

    @Override
    public void onAudioLinked(boolean linked) {
        super.onAudioLinked(linked);

        // For class properties other than 0 queryVideoState always returns CLOSE_ALL_VIDEO, so
        // apart from property 13 only property 0 with video not fully closed can reopen the video
        // here.
        if ((mClassProperty == 13 || (getCurrentVideoState() != CLOSE_ALL_VIDEO
                && queryVideoState() != CLOSE_ALL_VIDEO))
                && isVideoShowing && linked && isAllowShowVideo()) {
            openVideo();
        }
    }

    @Override
    public void onVideoLinked(boolean linked) {
        super.onVideoLinked(linked);

        mIsVideoLinked = linked;
        // Both states can be OPEN_ALL_VIDEO only for class property 0, since the stored state is
        // CLOSE_ALL_VIDEO for other properties; then the own video is restarted as soon as video
        // links.
        if (getCurrentVideoState() == OPEN_ALL_VIDEO && queryVideoState() == OPEN_ALL_VIDEO
                && isVideoShowing && isAllowShowVideo()
                && linked && allowSelfVideo()) {

            handleOpenMyVideo(TYPE_OPEN_MYVIDEO);
        }
    }

    protected int getCurrentVideoState() {
        // Derived from the live UI rather than storage; class properties other than 0 always get
        // OPEN_ALL_VIDEO, and a missing own-video button counts as own video on.
        int state = OPEN_ALL_VIDEO;
        if (mClassProperty == 0) {
            int tag = mTvCloseMyVideo == null ? TYPE_CLOSE_MYVIDEO : (Integer) mTvCloseMyVideo.getTag();
            if (isVideoShowing) {
                if (tag != TYPE_CLOSE_MYVIDEO) {
                    state = OPEN_TEA_VIDEO;
                }
            } else {
                state = CLOSE_ALL_VIDEO;
            }
        }
        return state;
    }

    protected void saveVideoState(int state) {
        // Only class property 0 persists a state, under VIDEO_STATE plus the user id in the VIDEO
        // group.
        if (mClassProperty == 0) {
            SpUtils.putInt(VIDEO, VIDEO_STATE + AppConfig.userId, state);
        }
    }

    protected int queryVideoState() {
        // only this class property keeps a stored state
        if (mClassProperty != 0) {
            return CLOSE_ALL_VIDEO;
        }

        // With nothing stored yet, the default is OPEN_ALL_VIDEO, so a first class starts with
        // both videos on.
        return SpUtils.getInt(VIDEO, VIDEO_STATE + AppConfig.userId, OPEN_ALL_VIDEO);
    }

    @Override
    public void onEnterSessionResult(boolean isSuccess, int type) {
        super.onEnterSessionResult(isSuccess, type);
        if (isSuccess) {
            // After a successful join the teacher video opens only if neither the live nor the
            // stored state is fully closed and the window is meant to be showing; own video
            // follows only for a stored OPEN_ALL_VIDEO.
            if (getCurrentVideoState() != CLOSE_ALL_VIDEO && queryVideoState() != CLOSE_ALL_VIDEO) {

                if (isVideoShowing && isAllowShowVideo()) {
                    openVideo();
                    if (queryVideoState() == OPEN_ALL_VIDEO && allowSelfVideo()) {
                        handleOpenMyVideo(TYPE_OPEN_MYVIDEO);
                    }
                }
            }

        } else {
            LogUtils.log("blitz JoinSession fail");
        }
    }

    @Override
    public void onChannelVideoStart(String uid, SurfaceView preview) {
        super.onChannelVideoStart(uid, preview);
        if (preview != null) {
            preview.setVisibility(View.VISIBLE);
            // Adds the surface only if it is not already a direct child, since adding a view that
            // already has a parent throws; any older teacher surface is removed first.
            if (!contins(mLayoutTeaVideo, preview)) {
                if (mTeaVideoView != null) {
                    mLayoutTeaVideo.removeView(mTeaVideoView);
                }

                mTeaVideoView = preview;
                mTeaVideoView.setZOrderMediaOverlay(true);
                mLayoutTeaVideo.addView(preview);
            }

            // 隐藏yy视频画面
            releaseYyVideoView();
        }
    }

    @Override
    public void onChannelVideoStop(String uid, SurfaceView preview) {
        super.onChannelVideoStop(uid, preview);
        if (preview != null) {
            // The stopped surface is hidden and the current teacher view is removed from the
            // container.
            preview.setVisibility(View.GONE);

            if (mTeaVideoView != null) {
                mLayoutTeaVideo.removeView(mTeaVideoView);
            }
        }
    }

    private boolean contins(ViewGroup parent, View child) {
        // Compares direct children by identity only; a null parent or child gives false.
        boolean status = false;
        if (parent != null && child != null) {
            int count = parent.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = parent.getChildAt(i);
                if (view == child) {
                    status = true;
                    break;
                }
            }
        }
        return status;
    }

    /**
     * Channel surface currently placed in mLayoutTeaVideo, replaced in onChannelVideoStart.
     */
    protected SurfaceView mTeaVideoView;

    @Override
    public void onCameraPreviewStart(SurfaceView preview) {
        super.onCameraPreviewStart(preview);
        if (preview != null) {
            mLayoutStuVideo.setVisibility(View.VISIBLE);
            mLayoutCloseMyVideo.setVisibility(View.VISIBLE);
            mTvCloseMyVideo.setVisibility(View.VISIBLE);

            mStuVideoView = preview;

            // Adds the preview only when it has no parent, unlike onPreviewCreated, which removes
            // the old view first; this also needs mLayoutStuVideo, so own video must be allowed.
            if (mStuVideoView.getParent() == null) {
                mLayoutStuVideo.addView(preview);
            }
            mTvCloseMyVideo.setText("关闭我的视频");
            mTvCloseMyVideo.setTag(TYPE_CLOSE_MYVIDEO);
        }

    }

    @Override
    public void onCameraPreviewStop(SurfaceView preview) {
        super.onCameraPreviewStop(preview);

        // Only the button text and tag change on stop; the preview view stays in the container.
        mTvCloseMyVideo.setText("开启我的视频");
        mTvCloseMyVideo.setTag(TYPE_OPEN_MYVIDEO);

    }

    @Override
    public void onChatMsg(TextChatBean bean) {
        super.onChatMsg(bean);

        if (mSelfUserId == 0L) {
            // An unparsable user id falls back to 1 through parseLongOr.
            mSelfUserId = ParseUtils.parseLongOr(AppConfig.userId, 1L);
        }

        // The user's own messages are skipped only for class property 0; other properties show
        // every sender.
        if (bean.source != mSelfUserId || mClassProperty != 0) {

            // A message from the teacher implies the teacher is present, so onTeacherIn runs if
            // the class had not noticed yet.
            if (bean.isTeacher && !mTeacherInClass) {
                onTeacherIn();
            }

            MsgBean msg = MsgBean.parse2MsgBean(bean);
            if (msg != null && msg.message != null) {

                String showStr = msg.message.content;
                // picture message
                if (msg.message.type == 1) {
                    // Picture messages (type 1) show a placeholder in place of content, prefixed
                    // with the sender name for class properties other than 0.
                    showStr = "#图片#";
                    if (mClassProperty != 0) {
                        showStr = bean.sender + ":  " + showStr;
                    }
                }

                // offer never blocks on this unbounded queue, so the callback thread returns at
                // once.
                mChatQueue.offer(showStr);
            }

        }
    }

    @Override
    public void onCursorPosition(CursorPosResponseBean bean) {
        super.onCursorPosition(bean);
        // The cursor mark is drawn only when onTimeFit accepts the pager and PDF state.
        if (onTimeFit(mPdfPager, mPdfOk)) {
            drawWhite(bean, mPdfPager, mPdfAdapter, mPointView);
        }
    }

    @Override
    public void onPdfScroll(JSONObject obj) {
        super.onPdfScroll(obj);
        // Remote scrolls are ignored until the PDF is open and the pager built.
        if (mPdfOk) {
            swipePdf(obj, mPdfPager);
        }
    }

    @Override
    public void onShapePagerAdapter(ShapeManager source, int position, boolean makeNew) {
        super.onShapePagerAdapter(source, position, makeNew);
        // Passes shape updates for a page on to the pager's current adapter pages.
        drawShapeAdapter(mPdfPager, source, position, makeNew);
    }

    @Override
    public void onPdfPageChange(long[] jsonArray) {
        super.onPdfPageChange(jsonArray);
        // Index 1 of the array holds the page; it updates both stored pages so either class
        // property resumes on it in initPdfViews.
        int pageNum = (int) jsonArray[1];
        AppConfig.currentPage = pageNum;
        AppConfig.openClassPage = pageNum;

        if (mPdfPager != null) {
            int currentPageIndex = mPdfPager.getCurrentItem();
            // A neighbouring page animates through moveTo and a farther page jumps without
            // animation; the same page does nothing. From page 4, remote 5 animates and remote 9
            // jumps.
            if (currentPageIndex == pageNum + 1 || currentPageIndex == pageNum
                    - 1) {
                moveTo(pageNum, true);
            } else {
                if (currentPageIndex != pageNum) {
                    mPdfPager.setCurrentItem(pageNum, false);
                }
            }

        }
    }

    @Override
    protected void releaseAll() {
        super.releaseAll();
        // The YY remote view is released together with everything the parent class frees.
        releaseYyVideoView();
    }

    @Override
    protected void downloadingPdf(String msg) {
        super.downloadingPdf(msg);
    }

    @Override
    public void onDownloadExist(DownloadTask config) {
        // A file already on disk goes through the same path as a finished download, so it is
        // checked and opened the same way.
        onDownloadSuccessed(config);
    }
}
