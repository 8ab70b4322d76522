package com.gardenor.ac.newclassrooms.abs;

import android.animation.Animator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gardenor.ac.abs.AbsOpenClassActivity;
import com.gardenor.ac.adapter.MuPdfPagerAdapter;
import com.gardenor.ac.bean.MsgBean;
import com.gardenor.baseclass.dialog.UploadIssueDialog;
import com.gardenor.ac.newclassrooms.msg.MsgNewActivity;
import com.gardenor.baseclass.view.RedPointView;
import com.gardenor.ac.yy.YYSdkWrapper;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.common.config.AppConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.VideoAnimationBean;
import com.gardenor.appstub.openclass.util.MyAnimationListener;
import com.gardenor.kid.biz.community.anim.VideoZoomAnimator;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.baseclass.socket.pencil.CursorPosResponseBean;
import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.baseclass.socket.material.SockUpdateMaterialResponse;
import com.gardenor.basiclib.downloader.real.db.DownloadTask;
import com.gardenor.basiclib.pdfcore.PdfFileUtils;
import com.gardenor.basiclib.pdfcore.PdfInfo;
import com.gardenor.basiclib.pdfcore.shape.ShapeManager;
import com.gardenor.kid.util.UserUtils;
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

import appconstants.AppKeys;

/**
 * Base activity for the new classroom. Subclasses supply onMicBtnClicked, openMyVideoClick,
 * enterChatRoot and checkIfDownPdf, which are empty here.
 */
public class AbsClassViewNewActivity extends AbsOpenClassActivity {
    /**
     * Stored as view tags on mTvCloseMyVideo and mIvOpenStuVideo, the value names the action the
     * next click performs: 0 opens the student's own video, 1 closes it (handleOpenMyVideo(0)
     * opens the video and sets the tags to 1).
     */
    protected static final int TYPE_OPEN_MYVIDEO = 0;
    protected static final int TYPE_CLOSE_MYVIDEO = 1;
    /**
     * Saved per-user video states: 1 means teacher and own video open, 2 teacher only, 3
     * everything closed, and 0 own video open but not zoomed. These values share numbers with the
     * TYPE_ constants but belong to a separate domain.
     */
    protected static final int OPEN_ALL_VIDEO = 1;
    protected static final int CLOSE_ALL_VIDEO = 3;
    protected static final int OPEN_TEA_VIDEO = 2;
    protected static final int ZOOM_STU_VIDEO = 0;
    /**
     * VIDEO is the preference file name; VIDEO_STATE is the key prefix, and the user id is
     * appended to it so each account keeps its own state.
     */
    protected static final String VIDEO_STATE = "Video_State_new";
    protected static final String VIDEO = "video_new";

    protected ViewGroup mRoot;
    private View mTopDarkBar;
    private ViewGroup topBar;
    protected TextView mLessonName;
    protected YCVideoView mRemoteVideoView;
    protected SurfaceView mTeaVideoView;
    protected ProgressBar mProgressBar;
    protected ViewPager mPdfPager;
    private Animation mAnimation;
    private View mNextPage;
    private View mPreviousPage;
    protected int mTotalPageNum;
    protected View mLayoutLayer;
    /**
     * Filled from PdfInfo in onPostExecute and passed to MuPdfPagerAdapter, so they must be set
     * before initPdfViews runs.
     */
    protected volatile int mPdfPageWidth;
    protected volatile int mPdfPageHeight;
    protected MuPdfPagerAdapter mPdfAdapter;
    protected View mBottomBar;
    private TextView mPageNumber;
    protected RedPointView mPointView;
    private boolean mControlBtnShowing = false;
    protected View mBottomBarNoConnection;
    protected View mCallBtn;
    protected ImageView mMyVoice;
    protected ImageView mIvOpenMic;
    protected View mLayoutOpenMic;
    protected Animation mInnerAnimation;
    protected Animation mOutterAnimation;
    protected ViewGroup mLayoutTeaVideo;
    private ViewStub mViewaStuVideo;
    private ViewGroup mLayoutStuVideo;
    protected View mProgressLayout;
    protected View mViewStuInner;
    protected View mViewStuOutter;
    protected TextView mProgressText;
    private ImageView mTeaVoice;
    protected Animation mAnimInner;
    protected Animation mAnimOutter;
    protected ViewGroup mDownloadViewRoot;
    protected ProgressBar mSeekbar;
    /**
     * Number of pixels the progress bubble moves for each percent of download, computed in
     * initDownloadViews.
     */
    protected int mDistancePerStep;
    private ImageView mIvChatAvatar;
    private ImageView mIvChatAvatar2;
    private View mLayoutChat2;
    private TextView mTvContent;
    private TextView mTvContent2;
    private View mLayoutChatRoot;
    private View mLayoutChat;
    private VideoAnimationBean videoAnimationBean;
    protected TextView mTvTeaLoading;
    private TextView mTvLoadingTxt;
    private ViewStub mDownloadStub;
    protected ViewGroup mVideoLayout;
    private ImageView mCloseVideoBtn;
    private ImageView mIvOpenStuVideo;
    private ImageView mIvGotoCurrentPage;
    protected ImageView mIvOpenVideo;
    private View mLayoutMyVoiceAnim;
    private View mIvBack;
    protected ImageView mIvOpenMsg;
    /**
     * True while the teacher window is big. Its value is mirrored into the tag_first tag on
     * mVideoLayout, which most methods read instead of this field.
     */
    private boolean mVideoWindowZoomed = true;
    /**
     * True while the student's own video is shown full size below the teacher window rather than
     * as a small inset.
     */
    private boolean mIsMyVideoZoom = false;
    private View mTeaPic;
    protected View mTeaPicDisabled;
    protected ImageView mIvAvatar;
    private ImageView mZoomVideoBtn;
    protected View mUploadIssue;
    protected View mTvCloseMyVideo;
    private View mLayoutVideoDark;
    private ImageView mIvMyVoiceAnim;
    private View mIvTeaInnerAnim;
    private View mIvTeaOutterAnim;
    private ImageView mIvMyVoiceAvatar;
    private View mIvMyVoiceInnerAnim;
    private View mIvMyVoiceOutterAnim;
    private View mLayoutPdfVideoGuide;
    private ViewStub mViewPdfVideoGuide;
    private View mLayoutVideoGuide;
    private ImageView mIvTeaVideoGuide;
    private ImageView mIvStuVideoGuide;
    private View mVideoIcon;
    private ViewStub mViewStubMyVoice;
    /**
     * Set when the chat or common-phrase screen is opened, so that onPause and onResume keep the
     * video registered across that trip; onResume clears it again.
     */
    private boolean mIsEnterChat = false;
    private View mLayoutGuideCloseMyVideo;
    private View mStuVideoView;
    protected boolean mIsVideoLinked = false;
    /**
     * Message currently scrolling into the ticker. handleMsg writes it on the UI thread, and the
     * end listener of mScrollAnim2 reads it to copy the text into the first row.
     */
    private MsgBean mCurrentScrollMsg;
    private ViewStub mViewVideoPopTip;
    private View mLayoutVideoPopTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews must run before handleShowMic and initVideoViews, because both use fields it
        // binds. Video views are only built when video is allowed for this lesson.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mupdf_new);
        mApplication = getApplication();
        initViews();
        MobclickAgent.onEvent(getApplicationContext(), "EnterClass");
        initData();
        handleShowMic();
        if (isAllowShowVideo()) {
            initVideoViews(mClassProperty);
        }
        buildTextChatComponents();
        // Message 12 is handled in handleMsg and fades the bars out only if mControlBtnShowing is
        // true, so this first post does nothing unless the bars were shown in the meantime.
        mUIHandler.sendEmptyMessageDelayed(12, 3000);
        setRecordClassPro(true);
    }

    /**
     * 初始化所有View
     */
    protected void initViews() {
        mRoot = (ViewGroup) findViewById(R.id.root);
        // Runs first because mBottomBar and topBar, which are used just below, are assigned inside
        // initLayerlayout.
        initLayerlayout();
        //下载滑动条
        mProgressBar = (ProgressBar) findViewById(R.id.progressbar_pdf);
        mPointView = (RedPointView) findViewById(R.id.red_point);

        mBottomBarNoConnection = findViewById(R.id.pageNumber_nosk);
        // 拨号
        mCallBtn = findViewById(R.id.btn_ac_call);
        mCallBtn.setOnClickListener(this);
        // Stays hidden until showCallIcon finds the user online in class property 0.
        mCallBtn.setVisibility(View.INVISIBLE);

        mMyVoice = (ImageView) mBottomBar.findViewById(R.id.call_ac_myvoice);
        mTeaVoice = (ImageView) topBar.findViewById(R.id.call_ac_voice);

        mDownloadStub = (ViewStub) findViewById(R.id.download_views_stub);
        mPdfPager = (ViewPager) findViewById(R.id.pdfPager);
        initChatLayout();

        mUploadIssue = findViewById(R.id.iv_upload_issue);
    }

    private void handleShowMic() {
        // Class property 0 has no microphone: the go-to-page button is anchored left of the video
        // button and the feedback entry is shown. In any other class the mic layout is shown, the
        // button is anchored left of it, and showMyAnim(false) inflates the voice stub and resets
        // it to its idle look.
        if (mClassProperty == 0) {
            mLayoutOpenMic.setVisibility(View.GONE);
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) mIvGotoCurrentPage.getLayoutParams();
            param.addRule(RelativeLayout.LEFT_OF, R.id.iv_open_video);
            mIvGotoCurrentPage.setLayoutParams(param);
            mUploadIssue.setVisibility(View.VISIBLE);
            MobclickAgent.onEvent(this, "classfeedback", "入口展示量");
        } else {
            mLayoutOpenMic.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) mIvGotoCurrentPage.getLayoutParams();
            param.addRule(RelativeLayout.LEFT_OF, R.id.rl_open_mic);
            mIvGotoCurrentPage.setLayoutParams(param);
            showMyAnim(false);
            mUploadIssue.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化PDF所属layer的所有View
     */
    private void initLayerlayout() {
        mLayoutLayer = findViewById(R.id.activity_mupdf_new_layer);
        mTopDarkBar = mLayoutLayer.findViewById(R.id.top_dark_bg);
        mTopDarkBar.setOnClickListener(this);
        topBar = (ViewGroup) findViewById(R.id.top_bar_root);
        mIvBack = mLayoutLayer.findViewById(R.id.tv_call_pdf_back);
        mIvBack.setOnClickListener(this);
        mLessonName = (TextView) mLayoutLayer.findViewById(R.id.tv_call_pdfname);
        mLessonName.setText(AppConfig.lessonName);

        //老师头像逻辑
        mTeaPicDisabled = topBar.findViewById(R.id.call_tea_pic_disabled);
        mTeaPic = topBar.findViewById(R.id.call_tea_pic);
        mIvTeaInnerAnim = topBar.findViewById(R.id.iv_call_tea_pic_inner_anim);
        mIvTeaOutterAnim = topBar.findViewById(R.id.iv_call_tea_pic_outer_anim);
        mInnerAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.open_class_tea_fade_out_inner);
        // Each teacher ring animation clears mTeaSpeaking and hides its ring when it ends, so the
        // speaking flag drops once a pulse finishes.
        mInnerAnimation.setAnimationListener(new MyAnimationListener() {

            @Override
            public void onAnimationEnd(Animation arg0) {
                super.onAnimationEnd(arg0);
                mTeaSpeaking = false;
                mIvTeaInnerAnim.setVisibility(View.INVISIBLE);
            }
        });

        mOutterAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.open_class_tea_fade_outter);
        mOutterAnimation.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation arg0) {
                super.onAnimationEnd(arg0);
                mTeaSpeaking = false;
                mIvTeaOutterAnim.setVisibility(View.INVISIBLE);
            }
        });

        if (!TextUtils.isEmpty(AppConfig.teacherAvatar)) { // 老师头像
            mImgLoader.displayImage(AppConfig.teacherAvatar, (ImageView) mTeaPic, mImgOptions);
        }

        // 上一页
        mPreviousPage = findViewById(R.id.last_pdf);
        // 下一页
        mNextPage = findViewById(R.id.next_pdf);

        mPreviousPage.setOnClickListener(this);
        mNextPage.setOnClickListener(this);

        // 底部
        mBottomBar = findViewById(R.id.rl_pdf_bottom);
        mPageNumber = (TextView) mBottomBar.findViewById(R.id.pageNumber);
        mIvGotoCurrentPage = (ImageView) mBottomBar.findViewById(R.id.iv_goto_page);
        mIvGotoCurrentPage.setOnClickListener(this);

        mLayoutOpenMic = mBottomBar.findViewById(R.id.rl_open_mic);
        mIvOpenMic = (ImageView) mLayoutOpenMic.findViewById(R.id.iv_open_mic);
        mIvOpenMic.setOnClickListener(this);
        mIvAvatar = (ImageView) mLayoutOpenMic.findViewById(R.id.iv_mic_avatar);
        if (!TextUtils.isEmpty(AppConfig.userAvatar)) {// 自己的头像
            mImgLoader.displayImage(AppConfig.userAvatar, mIvAvatar, mImgOptions);
        }
        mViewStuInner = mLayoutOpenMic.findViewById(R.id.iv_mic_inner_anim);
        mViewStuOutter = mLayoutOpenMic.findViewById(R.id.iv_mic_outer_anim);
        // Separate instances loaded from the same resources but without listeners, so the
        // student's rings never reset mTeaSpeaking.
        mAnimInner = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.open_class_tea_fade_out_inner);
        mAnimOutter = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.open_class_tea_fade_outter);

        // 视频
        mIvOpenVideo = (ImageView) mBottomBar.findViewById(R.id.iv_open_video);
        mIvOpenVideo.setOnClickListener(this);

        // 聊天
        mIvOpenMsg = (ImageView) mBottomBar.findViewById(R.id.iv_open_msg);
        mIvOpenMsg.setOnClickListener(this);

    }

    protected void showMyAnim(boolean isOnlineSpeak) {
        // The voice bubble is shown only while the student is speaking online and the control bars
        // are hidden; showControlButtons updates mControlBtnShowing before calling here.
        boolean show = isOnlineSpeak && (!mControlBtnShowing);

        // The stub is inflated on the first call and its views are cached, so handleMicState can
        // only be used after this block has run once.
        if (mLayoutMyVoiceAnim == null) {
            mViewStubMyVoice = (ViewStub) findViewById(R.id.rl_my_voice_anim);
            mLayoutMyVoiceAnim = mViewStubMyVoice.inflate();

            mIvMyVoiceAvatar = (ImageView) mLayoutMyVoiceAnim.findViewById(R.id.iv_my_voice_avatar);
            if (!TextUtils.isEmpty(AppConfig.userAvatar)) {// 自己的头像
                mImgLoader.displayImage(AppConfig.userAvatar, mIvMyVoiceAvatar, mImgOptions);
            }
            mIvMyVoiceAnim = (ImageView) mLayoutMyVoiceAnim.findViewById(R.id.iv_my_voice);
            mIvMyVoiceAnim.setOnClickListener(this);
            mIvMyVoiceInnerAnim = mLayoutMyVoiceAnim.findViewById(R.id.iv_my_voice_inner_anim);
            mIvMyVoiceOutterAnim = mLayoutMyVoiceAnim.findViewById(R.id.iv_my_voice_outer_anim);
        }

        if (show) {
            mLayoutMyVoiceAnim.setVisibility(View.VISIBLE);
            // 按麦克风状态切换显示
            switch (mState) {
                case 0:
                    handleMicState(2004);
                    mUIHandler.sendEmptyMessage(2004);
                    break;
                case 1:
                    handleMicState(2003);
                    break;
                case 2:
                    handleMicState(2001);
                    break;
            }

        } else {
            mLayoutMyVoiceAnim.setVisibility(View.GONE);
            handleMicState(2002);
        }

    }

    /**
     * The codes switch the bubble between four looks: 2001 shows the avatar with both rings
     * pulsing, 2002 the plain icon with the rings stopped, 2003 the hang-up background over the
     * avatar, and 2004 hides the whole layout and clears the background.
     */
    protected void handleMicState(int state) {
        switch (state) {
            case 2001:
                // 显示头像并播放说话动画
                mIvMyVoiceAnim.setVisibility(View.GONE);
                mIvMyVoiceAvatar.setVisibility(View.VISIBLE);
                mIvMyVoiceInnerAnim.setVisibility(View.VISIBLE);
                mIvMyVoiceOutterAnim.setVisibility(View.VISIBLE);
                mIvMyVoiceInnerAnim.startAnimation(mAnimInner);
                mIvMyVoiceOutterAnim.startAnimation(mAnimOutter);
                break;
            case 2002:
                mIvMyVoiceAnim.setVisibility(View.VISIBLE);
                mIvMyVoiceAvatar.setVisibility(View.GONE);
                mIvMyVoiceInnerAnim.setVisibility(View.GONE);
                mIvMyVoiceInnerAnim.clearAnimation();
                mIvMyVoiceOutterAnim.setVisibility(View.GONE);
                mIvMyVoiceOutterAnim.clearAnimation();
                break;
            case 2003:
                mIvMyVoiceAnim.setBackgroundResource(R.drawable.openclass_chat_circle_hang_up);
                mIvMyVoiceAvatar.setVisibility(View.VISIBLE);

                break;
            case 2004:
                mLayoutMyVoiceAnim.setVisibility(View.GONE);
                mIvMyVoiceAnim.setVisibility(View.VISIBLE);
                mIvMyVoiceAnim.setBackgroundResource(0);
                mIvMyVoiceAvatar.setVisibility(View.GONE);
                mIvMyVoiceInnerAnim.setVisibility(View.GONE);
                mIvMyVoiceInnerAnim.clearAnimation();
                mIvMyVoiceOutterAnim.setVisibility(View.GONE);
                mIvMyVoiceOutterAnim.clearAnimation();
                break;
        }
    }

    /**
     * Two stacked rows make up the ticker: the first row shows the current message and starts
     * invisible, the second row is where each new message slides in before it is copied to the
     * first.
     */
    private void initChatLayout() {

        mLayoutChatRoot = findViewById(R.id.mupdf_chat_layout_root);
        mLayoutChatRoot.setOnClickListener(this);

        mLayoutChat = mLayoutChatRoot.findViewById(R.id.mupdf_chat_layout);
        mLayoutChat.setVisibility(View.INVISIBLE);
        mIvChatAvatar = (ImageView) mLayoutChat.findViewById(R.id.iv_chat_avatar);
        mIvChatAvatar.setVisibility(View.INVISIBLE);
        mTvContent = (TextView) mLayoutChat.findViewById(R.id.tv_chat_text);
        mTvContent.setVisibility(View.INVISIBLE);
        mLayoutChat2 = mLayoutChatRoot.findViewById(R.id.mupdf_chat_layout2);
        mIvChatAvatar2 = (ImageView) mLayoutChat2.findViewById(R.id.iv_chat_avatar);
        mTvContent2 = (TextView) mLayoutChat2.findViewById(R.id.tv_chat_text);

    }

    private Animation mScrollAnim1;
    private Animation mScrollAnim2;
    private Animation mScrollAnimHide;

    private void showControlButtonsAnim(boolean show) {
        // The flag changes at once while the fade runs. The animation is created once and shared
        // by every bar; when it ends it calls showControlButtons(false), which actually hides the
        // views.
        mControlBtnShowing = show;
        if (mAnimation == null) {
            mAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.open_class_buttons_alpha);
            mAnimation.setAnimationListener(new MyAnimationListener() {
                @Override
                public void onAnimationEnd(Animation arg0) {
                    showControlButtons(false);
                }
            });

            mAnimation.setInterpolator(new LinearInterpolator());
        }

        mNextPage.startAnimation(mAnimation);
        mPreviousPage.startAnimation(mAnimation);
        mLessonName.startAnimation(mAnimation);
        mIvBack.startAnimation(mAnimation);
        mTopDarkBar.startAnimation(mAnimation);
        mBottomBar.startAnimation(mAnimation);
        if (mLayoutVideoDark != null) {
            mLayoutVideoDark.startAnimation(mAnimation);
        }
    }

    /**
     * 显示顶栏底栏和左右两边的箭头
     */
    protected void showControlButtons(boolean show) {
        // The flag is set first so that showMyAnim below sees the new value and hides the voice
        // bubble while the bars are up.
        mControlBtnShowing = show;
        // With a PDF of 0 or 1 pages the arrows stay gone whatever show is.
        if (mTotalPageNum <= 1) { // 当总页数小于等于1时，屏蔽上下翻页按键
            mPreviousPage.setVisibility(View.GONE);
            mNextPage.setVisibility(View.GONE);
        } else {
            showChangePageBtns(show);
        }

        mTopDarkBar.setVisibility(show ? View.VISIBLE : View.GONE);
        mLessonName.setVisibility(show ? View.VISIBLE : View.GONE);
        mIvBack.setVisibility(show ? View.VISIBLE : View.GONE);

        mBottomBar.setVisibility(show ? View.VISIBLE : View.GONE);
        if (mLayoutVideoDark != null) {
            mLayoutVideoDark.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        // Only classes with a microphone have the voice bubble; mState 0 counts as not speaking.
        if (mClassProperty != 0) {
            showMyAnim(mState != 0);

        }
        // 按钮展示3秒后隐藏
        if (show) {
            mUIHandler.sendEmptyMessageDelayed(12, 3000);
        } else {
            mUIHandler.removeMessages(12);
        }
    }

    private void showChangePageBtns(boolean show) {
        mPreviousPage.setVisibility(show ? View.VISIBLE : View.GONE);
        mNextPage.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    protected void initPdfViews() {
        mPdfPager.setVisibility(View.VISIBLE);
        // Keeps one page on each side of the current page loaded.
        mPdfPager.setOffscreenPageLimit(1);
        // Page size, page count and shape manager must already be set from the opened PdfInfo.
        mPdfAdapter = new MuPdfPagerAdapter(this, mPdfPager, mPdfPageWidth, mPdfPageHeight, mTotalPageNum, mShapeManager);
        mPdfAdapter.setPageClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping a page toggles the bars.
                showControlButtons(!mControlBtnShowing);
            }
        });
        mPdfPager.setAdapter(mPdfAdapter);

        mPdfPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // In class property 1 the student turns pages independently. The page is stored in
                // AppConfig.studentPage (this socket has no frame to report it), and initPdfViews
                // restores it from there. In other classes only the label changes.
                if (mClassProperty == 1) {
                    AppConfig.studentPage = arg0;
                }

                // The label is 1-based: position 0 of a 12-page file shows 1/12.
                String text = (arg0 + 1) + "/" + mTotalPageNum;
                mPageNumber.setText(text);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

        });

        // Class property 1 opens at the student's own page; other classes open at the teacher's
        // page.
        if (mClassProperty == 1) {
            mPdfPager.setCurrentItem(AppConfig.studentPage, false);
            mPageNumber.setText((AppConfig.studentPage + 1) + "/" + mTotalPageNum);
        } else {
            mPdfPager.setCurrentItem(AppConfig.currentPage, false);
            mPageNumber.setText((AppConfig.currentPage + 1) + "/" + mTotalPageNum);
        }

    }

    @Override
    protected void initDownloadViews() {
        // The stub can be inflated only once, so later calls just show the cached views again
        // before the progress reset below.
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

        int w = DensityUtil.dp2px(60.0F);
        // 每1%进度对应的滚动距离
        mDistancePerStep = ((int) AppConfig.screenWidth - w) / 100;
        mProgressLayout.scrollTo(-mDistancePerStep * 0, 0);
        mSeekbar.setProgress(0);
        mProgressText.setText("0%");
    }

    /**
     * 是否显示视频的布局
     */
    private boolean checkIfShowVideo() {
        // Class property 0 shows video unless the saved state is CLOSE_ALL_VIDEO, and the saved
        // default of 1 means video shows on first use. Property 13 always shows it; any other
        // property hides it.
        boolean showVideo = true;
        if (mClassProperty == 0) {
            int videoState = queryVideoState();
            if (videoState == CLOSE_ALL_VIDEO) {
                showVideo = false;
            }
        } else if (mClassProperty != 13) {
            showVideo = false;
        }
        return showVideo;
    }

    protected void initVideoViews(int classProperty) {

        mVideoIcon = findViewById(R.id.video_icon);
        mVideoIcon.setVisibility(View.VISIBLE);
        mVideoLayout = (ViewGroup) ((ViewStub) findViewById(R.id.yy_tea_video)).inflate();
        mVideoLayout.setOnClickListener(this);
        // tag_first starts as true, so the teacher window opens big.
        mVideoLayout.setTag(R.id.tag_first, mVideoWindowZoomed);
        //提取出来包含老师外教视频的父容器
        mLayoutTeaVideo = (ViewGroup) mVideoLayout.findViewById(R.id.blitz_video_container);
        // 外教课堂视频图层
        mRemoteVideoView = (YCVideoView) mVideoLayout.findViewById(R.id.remote_view);
        mRemoteVideoView.setScaleMode(YCConstant.ScaleMode.FillParent);// 设置视频填充

        mRemoteVideoView.setOnClickListener(this);

        mZoomVideoBtn = (ImageView) findViewById(R.id.video_zoom);
        mCloseVideoBtn = (ImageView) findViewById(R.id.video_close);
        mLayoutVideoDark = findViewById(R.id.video_dark);
        mLayoutVideoDark.setOnClickListener(this);
        boolean showVideo = checkIfShowVideo();
        if (showVideo) {
            isVideoShowing = true;
            mVideoLayout.setVisibility(View.VISIBLE);
            mIvOpenVideo.setImageResource(R.drawable.openclass_camera_default);
        } else {
            mVideoLayout.setVisibility(View.GONE);
            isVideoShowing = false;
            mIvOpenVideo.setImageResource(R.drawable.openclass_camera_default);
        }
        mZoomVideoBtn.setVisibility(View.GONE);
        mTeaPicDisabled.setOnClickListener(this);
        mTeaPic.setOnClickListener(this);
        mZoomVideoBtn.setOnClickListener(this);
        mCloseVideoBtn.setOnClickListener(this);
        mVideoLayout.setOnClickListener(this);
        mTvTeaLoading = (TextView) mVideoLayout.findViewById(R.id.tv_loading);

        // Wraps the layout for VideoZoomAnimator, which zoomVideoView uses to move it.
        videoAnimationBean = new VideoAnimationBean(mVideoLayout);
        // 学生视频功能
        if (allowSelfVideo()) {
            mIvOpenStuVideo = (ImageView) mVideoLayout.findViewById(R.id.iv_open_my_video);
            mIvOpenStuVideo.setOnClickListener(this);
            mViewaStuVideo = (ViewStub) mVideoLayout.findViewById(R.id.stu_video_container);
            mLayoutStuVideo = (ViewGroup) mViewaStuVideo.inflate();
            mLayoutStuVideo.setOnClickListener(this);

            mTvCloseMyVideo = mVideoLayout.findViewById(R.id.tv_close_my_video);
            mTvCloseMyVideo.setOnClickListener(this);

            boolean isVideoShowed = false;
            // Saved state 0 leaves the window small, 1 zooms it, and any other value, including
            // CLOSE_ALL_VIDEO that queryVideoState returns outside property 0, hides it and shows
            // the open button.
            switch (queryVideoState()) {
                case ZOOM_STU_VIDEO:
                    break;
                case OPEN_ALL_VIDEO:
                    handleZoomMyVideo((true));
                    break;
                default:
                    mTvCloseMyVideo.setTag(TYPE_OPEN_MYVIDEO);
                    mIvOpenStuVideo.setTag(TYPE_OPEN_MYVIDEO);
                    mLayoutStuVideo.setVisibility(View.GONE);
                    mIvOpenStuVideo.setVisibility(View.VISIBLE);
                    isVideoShowed = true;
                    break;
            }

            // States 0 and 1 end here: the window is visible and the tags say the next click
            // closes it.
            if (!isVideoShowed) {
                mTvCloseMyVideo.setTag(TYPE_CLOSE_MYVIDEO);
                mIvOpenStuVideo.setTag(TYPE_CLOSE_MYVIDEO);
                mLayoutStuVideo.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * 显示单独开启自己视频的按钮
     */
    private void showOpenMyVideoBtn(boolean show) {
        // mIvOpenStuVideo is null when self video is not allowed, hence the checks.
        if (show) {
            if (allowSelfVideo() && mIvOpenStuVideo != null) {
                mIvOpenStuVideo.setVisibility(View.VISIBLE);
            }
        } else {
            if (mIvOpenStuVideo != null) {
                mIvOpenStuVideo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 释放YY视频资源
     */
    protected void releaseYyVideoView() {

        long start = System.currentTimeMillis();
        // Released first and set to null so later calls skip it; the elapsed milliseconds are
        // logged.
        if (mRemoteVideoView != null) {// 先去release view
            mRemoteVideoView.release();
            mRemoteVideoView = null;
        }
        LogUtils.logWithTag("releaseYyVideoView", "yyrelease时长=" + (System.currentTimeMillis() - start));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Media is re-registered only if the session is still active.
        if (isInSession()) {
            LogUtils.log("onResume:register");
            registerMedia();
        } else {
            LogUtils.log("onResume:not in session");
        }
        // After a chat visit onPause skipped the unregister, so registering again is skipped too;
        // the flag is cleared at the end of this method.
        if (isAllowShowVideo() && isVideoShowing && !mIsEnterChat) {
            registerVideo(true);
        }
        // Republishes the student's own video only when the current media equals 8 and the own
        // window is visible, matching the unpublish in onPause.
        if (mCurrentMedia == 8 && !mIsEnterChat && mLayoutStuVideo != null && mLayoutStuVideo.getVisibility() == View.VISIBLE) {
            publishSelfVideo(true, 8);
        }
        mIsEnterChat = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.log("onPause, need release?" + AppConfig.needRelease);
        // Every pause sets needRelease back to true after logging its previous value.
        AppConfig.needRelease = true;
        dismissVideoTip();
        if (isVideoShowing && !mIsEnterChat) {
            registerVideo(false);
        }
        if (mCurrentMedia == 8 && !mIsEnterChat && mLayoutStuVideo != null && mLayoutStuVideo.getVisibility() == View.VISIBLE) {
            publishSelfVideo(false, 8);
        }
    }

    @Override
    protected void handleEnterBlitz() {
        super.handleEnterBlitz();
        // The YY remote view is released when the session enters Blitz.
        releaseYyVideoView();
    }


    @Override
    protected void handleEnterYY() {
        super.handleEnterYY();
        if (isAllowShowVideo()) {
            // Binds the YY remote view to the channel for the current media.
            setChannelVideoView(mCurrentMedia, mRemoteVideoView);
        }
        // Class property 0 starts pulling video unless the user's saved state is all closed.
        if (mClassProperty == 0) {
            if (queryVideoState() != CLOSE_ALL_VIDEO) {
                registerVideo(true);
            }
        }
    }

    /**
     * 移动到index位置
     */
    protected void moveTo(int index, boolean smoothScroll) {
        // Does nothing before the PDF is loaded.
        if (mPdfAdapter == null)
            return;

        // Out-of-range indexes are ignored: with 10 pages, 10 and -1 do nothing, so the arrows
        // stop at the ends.
        if (index > mPdfAdapter.getCount() - 1 || index < 0) {
            return;
        }

        mPdfPager.setCurrentItem(index, smoothScroll);
    }

    /**
     * 开启视频
     */
    protected void openVideo() {
        // Shows the window first, then starts receiving the stream.
        openVideoForOpenClassLand();
        registerVideo(true);
    }

    private void openVideoForOpenClassLand() {
        LogUtils.log("openVideo");
        MobclickAgent.onEvent(this, "Openteavideo");
        isVideoShowing = true;
        mZoomVideoBtn.setVisibility(View.VISIBLE);
        mCloseVideoBtn.setVisibility(View.VISIBLE);
        mVideoLayout.setVisibility(View.VISIBLE);
        // Removing before re-sending keeps a single pending message 1236, due 5 seconds after the
        // latest open.
        mUIHandler.removeMessages(1236);
        mUIHandler.sendEmptyMessageDelayed(1236, 5000);
        if (AppConfig.classType == 1) {
            MobclickAgent.onEvent(this, "Openclassroom", "开启外教视频");
        } else if (AppConfig.classType == 4) {
            MobclickAgent.onEvent(this, "Smallclassroom", "开启外教视频");
        } else if (AppConfig.classType == 13) {
            MobclickAgent.onEvent(this, "Classlessonroom", "开启外教视频");
        } else {
            if (mIsAtonce) {
                MobclickAgent.onEvent(MainApplication.inst(), "Onetooneclassroom", "开启外教视频");
            }
        }
        // The bottom button now acts as close.
        mIvOpenVideo.setImageResource(R.drawable.openclass_camera_close_default); // 关闭视频
    }

    protected void showVideoIcon() {
        // In a big window each call toggles the zoom and close buttons together, and the zoom
        // button needs API 11 or later. In a small window only zoom is offered. The 5 second
        // message 1236 is then restarted.
        boolean isFirst = (boolean) mVideoLayout.getTag(R.id.tag_first);
        if (isFirst) {// 大图
            if (mCloseVideoBtn.getVisibility() == View.GONE) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    mZoomVideoBtn.setVisibility(View.VISIBLE);
                }
                mCloseVideoBtn.setVisibility(View.VISIBLE);
            } else {
                mZoomVideoBtn.setVisibility(View.GONE);
                mCloseVideoBtn.setVisibility(View.GONE);
            }
        } else {// 小图
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                mZoomVideoBtn.setVisibility(View.VISIBLE);
            }
            mCloseVideoBtn.setVisibility(View.GONE);
        }

        mUIHandler.removeMessages(1236);
        mUIHandler.sendEmptyMessageDelayed(1236, 5000);
    }

    /**
     * Window height in dp used when zooming.
     */
    private int getZoomHeight() {
        return 140;
    }

    /**
     * 放大缩小视频窗口
     *
     * @param zoomToHeight 为0时按140处理
     */
    protected void zoomVideoView(int zoomToHeight) {
        // Pins the window to the top right with no top margin so both animations start from a
        // known anchor.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mVideoLayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
        layoutParams.topMargin = 0;
        mVideoLayout.setLayoutParams(layoutParams);
        final int fullWidth = (int) AppConfig.screenWidth;
        // 0 means the default of 140 dp.
        int zoomHeight = (zoomToHeight == 0) ? 140 : zoomToHeight;

        // Example for 140: bigLeft = width - 187 dp and smallLeft = width - 60 dp, and topOffset =
        // 45 dp - 140 dp, which is about -190 px at 2x density.
        int bigLeft = fullWidth - DensityUtil.dp2px(187.0F);
        int smallLeft = fullWidth - DensityUtil.dp2px(60.0F);
        int topOffset = DensityUtil.dp2px(45.0F) - DensityUtil.dp2px(zoomHeight); // 动画的离顶距离

        boolean isFirst = (boolean) mVideoLayout.getTag(R.id.tag_first);
        // The tag holds the state before this call: true shrinks the window from (bigLeft, 0) to
        // (smallLeft, topOffset) and cancels message 1236; false grows it back and restarts the 5
        // second message.
        if (isFirst) {// 结果小图
            mVideoWindowZoomed = false;

            MobclickAgent.onEvent(this, "Minivideo");
            VideoZoomAnimator.animate(videoAnimationBean, bigLeft, smallLeft, 0, topOffset, new VideoZoomAnimator() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }
            });
            mUIHandler.removeMessages(1236);

            if (AppConfig.classType == 1) {
                MobclickAgent.onEvent(this, "Openclassroom", "缩小外教视频");
            } else if (AppConfig.classType == 4) {
                MobclickAgent.onEvent(this, "Smallclassroom", "缩小外教视频");
            } else if (AppConfig.classType == 13) {
                MobclickAgent.onEvent(this, "Classlessonroom", "缩小外教视频");
            }

            MobclickAgent.onEvent(MainApplication.inst(), "Onetooneclassroom", "缩小外教视频");
        } else {// 结果大图
            mVideoWindowZoomed = true;
            MobclickAgent.onEvent(this, "Maxvideo");

            VideoZoomAnimator.animate(videoAnimationBean, smallLeft, bigLeft, topOffset, 0, new VideoZoomAnimator() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }
            });

            mUIHandler.removeMessages(1236);
            mUIHandler.sendEmptyMessageDelayed(1236, 5000);

            if (AppConfig.classType == 1) {
                MobclickAgent.onEvent(this, "Openclassroom", "放大外教视频");
            } else if (AppConfig.classType == 4) {
                MobclickAgent.onEvent(this, "Smallclassroom", "放大外教视频");
            } else if (AppConfig.classType == 13) {
                MobclickAgent.onEvent(this, "Classlessonroom", "放大外教视频");
            }
            MobclickAgent.onEvent(MainApplication.inst(), "Onetooneclassroom", "放大外教视频");
        }
        // Stores the new size so the next call toggles the other way.
        mVideoLayout.setTag(R.id.tag_first, mVideoWindowZoomed);
    }

    /**
     * The close button is hidden; the zoom button stays only on a small window and only on API 11
     * or later.
     */
    private void hideVideoIcon() {
        boolean firsttag = (boolean) mVideoLayout.getTag(R.id.tag_first);
        if (firsttag) {
            mZoomVideoBtn.setVisibility(View.GONE);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                mZoomVideoBtn.setVisibility(View.VISIBLE);
            }
        }
        mCloseVideoBtn.setVisibility(View.GONE);
    }

    private void setCurrentMsgText(MsgBean msg, TextView tvContent, ImageView ivAvatar) {
        if (msg == null) {
            return;
        }
        // Avatar choice: the teacher avatar, or a default image when none is set; the user's own
        // avatar when msg.from equals the parsed user id (0 if it cannot be parsed); otherwise one
        // of ten stock icons.
        boolean isTeacher = msg.isTeacher;
        boolean isMyMsg = (msg.from == ParseUtils.parseLongOr(AppConfig.userId, 0L));
        if (isTeacher) {// 老师头像
            if (!TextUtils.isEmpty(AppConfig.teacherAvatar)) {
                mImgLoader.displayImage(AppConfig.teacherAvatar, ivAvatar, mImgOptions);
            } else {
                ivAvatar.setImageResource(R.drawable.push_round);
            }
        } else {
            if (isMyMsg) {// 自己的
                mImgLoader.displayImage(AppConfig.userAvatar, ivAvatar, mImgOptions);
            } else {
                // The long is cast to int before the remainder, for example from 1234567 gives
                // icon 7. A truncated id can be negative and give a negative remainder, which is
                // reset to 0.
                int index = (int) msg.from % 10;
                if (index < 0 || index >= 10) {
                    index = 0;
                }
                ivAvatar.setImageResource(AppKeys.IconResources.getIconResId(index));
            }
        }
        tvContent.setText(msg.message.content);
    }

    @Override
    public void handleMsg(Message msg) {
        super.handleMsg(msg);
        // Skips UI work once the activity is finishing.
        if (msg == null || this.isFinishing()) {
            return;
        }
        switch (msg.what) {
            case 4:
                // 隐藏外教头像动画
                mIvTeaInnerAnim.setVisibility(View.INVISIBLE);
                mIvTeaInnerAnim.clearAnimation();
                mIvTeaOutterAnim.setVisibility(View.INVISIBLE);
                mIvTeaOutterAnim.clearAnimation();
                break;
            case 5:
                // 开始外教头像动画
                mIvTeaInnerAnim.setVisibility(View.VISIBLE);
                mIvTeaInnerAnim.startAnimation(mInnerAnimation);
                mIvTeaOutterAnim.setVisibility(View.VISIBLE);
                mIvTeaOutterAnim.startAnimation(mOutterAnimation);
                break;
            case 6:
                // 按比例同步当前页的滚动位置
                boolean fit = onTimeFit(mPdfPager, mPdfOk);
                if (fit && mPdfOk && mPdfAdapter.isFitWidth()) {
                    ScrollView view;
                    int[] coord = (int[]) msg.obj;
                    int dis = coord[1];
                    int current = coord[0];
                    view = getCurrentPage(mPdfPager);
                    if (view != null) {
                        view.scrollTo(0, (int) ((current * 1.0f) / dis * mPdfAdapter.getPageHeight()));
                    }
                }
                break;
            case 10:
                mIvTeaInnerAnim.setVisibility(View.INVISIBLE);
                mIvTeaInnerAnim.clearAnimation();
                mIvTeaOutterAnim.setVisibility(View.INVISIBLE);
                mIvTeaOutterAnim.clearAnimation();
                break;
            // Only fades out if the bars are up, and drops duplicate pending hide messages first.
            case 12:// hide btn and bars
                if (mControlBtnShowing) {
                    mUIHandler.removeMessages(12);
                    showControlButtonsAnim(false);
                }
                break;
            case 1235:
                // 滚动显示下一条聊天消息
                mCurrentScrollMsg = (MsgBean) msg.obj;
                setCurrentMsgText(mCurrentScrollMsg, mTvContent2, mIvChatAvatar2);
                if (mLayoutChat.getVisibility() == View.VISIBLE) {
                    mLayoutChat.startAnimation(mScrollAnim1);
                }
                mLayoutChat2.startAnimation(mScrollAnim2);
                break;
            // Sent by the chat task when the queue is empty, to slide the current message away.
            case 1238:
                // 队列为空时隐藏聊天消息
                mLayoutChat.startAnimation(mScrollAnimHide);
                break;
        }
    }

    protected void showVideoPopupIfNeed(boolean isVideoOpenedfromOtherSide) {
        if (isVideoOpenedfromOtherSide) {
            // The key is per user; handleVideo(true) in class property 0 stores true, after which
            // the tip is not shown again.
            String key = "is_video_clicked" + AppConfig.userId;
            boolean visited = SpUtils.getBoolean(key, false);
            if (!visited) {
                // The tip is inflated from its stub on first use and reused afterwards.
                if (mLayoutVideoPopTip == null) {
                    mViewVideoPopTip = (ViewStub) findViewById(R.id.video_popup_tip);
                    mLayoutVideoPopTip = mViewVideoPopTip.inflate();
                }
                mLayoutVideoPopTip.setVisibility(View.VISIBLE);
            }
        }
    }

    protected void dismissVideoTip() {
        if (mLayoutVideoPopTip != null) {
            mLayoutVideoPopTip.setVisibility(View.GONE);
        }
    }

    /**
     * 显示或隐藏拨号按钮
     */
    protected void showCallIcon(boolean isOnline) {

        LogUtils.log(isOnline ? "show call ivCheck:y" : "show call ivCheck:n");
        // The call button is offered only in class property 0 and only while online.
        mCallBtn.setVisibility((isOnline && mClassProperty == 0) ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 初始化视频引导界面
     */
    protected void initVideoGuide() {
        mViewPdfVideoGuide = (ViewStub) findViewById(R.id.activity_pdf_video_guide);
        boolean needStuVideo = allowSelfVideo();
        // The guide is inflated once; each call then re-applies its height and visibility.
        if (mLayoutPdfVideoGuide == null) {
            mLayoutPdfVideoGuide = mViewPdfVideoGuide.inflate();
            mLayoutVideoGuide = mLayoutPdfVideoGuide.findViewById(R.id.ll_video_guide);
            mIvTeaVideoGuide = (ImageView) mLayoutPdfVideoGuide.findViewById(R.id.iv_video_guide_tea);
            mIvStuVideoGuide = (ImageView) mLayoutPdfVideoGuide.findViewById(R.id.iv_video_guide_stu);
            mLayoutPdfVideoGuide.setOnClickListener(this);
            mLayoutGuideCloseMyVideo = mLayoutPdfVideoGuide.findViewById(R.id.guide_close_my_video);
        }
        mLayoutPdfVideoGuide.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = mLayoutVideoGuide.getLayoutParams();
        // The guide is 280 dp tall when it also shows the student-video part, otherwise 140 dp.
        params.height = needStuVideo ? DensityUtil.dp2px(280.0F) : DensityUtil.dp2px(140.0F);
        mLayoutVideoGuide.setLayoutParams(params);
        mIvStuVideoGuide.setVisibility(needStuVideo ? View.VISIBLE : View.GONE);
        mLayoutGuideCloseMyVideo.setVisibility(needStuVideo ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDownloadUpdated(DownloadTask config, final long totalLength, final long count, long speed) {
        // Example: 512000 of 1024000 bytes gives 50%, and the bubble moves 50 * mDistancePerStep
        // px left-to-right.
        if (totalLength > 0) {// 防止分母为零
            int progress = (int) ((count * 1.0f) / totalLength * 100f);
            mProgressLayout.scrollTo(-mDistancePerStep * progress, 0);
            mProgressText.setText(progress + "%");
            mSeekbar.setProgress(progress);
        }
    }

    @Override
    public void onDownloadSuccessed(DownloadTask config) {
        super.onDownloadSuccessed(config);
        // The progress UI is reset to 0 and hidden before the file is checked.
        int progress = 0;
        mDownloadViewRoot.setVisibility(View.GONE);
        mSeekbar.setProgress(progress);
        mProgressText.setText(progress + "%");
        mProgressLayout.scrollTo(-mDistancePerStep * progress, 0);
        // 下载完毕，判断文件合法性
        File file = new File(config.filePath);
        if (file.exists()) {
            if (PdfFileUtils.isPdfReadable(file)) {
                // Opens the file in the background; the result comes back through onPostExecute
                // with request code 1001. An unreadable file only sets mPdfOk to false, and a
                // missing file leaves the state unchanged.
                PdfFileUtils.openPdf(this, this, 1001,
                        file.getAbsolutePath());
            } else {
                mPdfOk = false;
            }
        }
    }

    @Override
    protected void onDownloadTaskFail(DownloadTask cfg) {
        super.onDownloadTaskFail(cfg);
        // Task type 0 while a textbook change is in progress is reported as a failed change.
        if (cfg.taskType == 0) {
            if (mIsPdfChange) {
                DataCollect.onAppEvent(getApplicationContext(), "SYS_change_textbook_fail");
            }
        }
        mProgressLayout.setVisibility(View.INVISIBLE);
        mProgressLayout.scrollTo(-mDistancePerStep * 0, 0);
        mProgressText.setText("0%");
        // The bar is hidden and the failure text shown; reDownloadPdfTask makes them visible
        // again.
        mSeekbar.setVisibility(View.GONE);
        mSeekbar.setProgress(0);
        mTvLoadingTxt.setText("教材下载失败，请检查网络设置");
    }

    @Override
    public void onDownloadCanceled(DownloadTask config) {
        super.onDownloadCanceled(config);
        mDownloadViewRoot.setVisibility(View.GONE);
    }


    @Override
    public void onPostExecute(Object object, int requestCode) {
        if (this.isFinishing()) {
            return;
        }
        switch (requestCode) {
            case 1001:
                mProgressBar.setVisibility(View.GONE);
                if (object != null) {
                    PdfInfo info = (PdfInfo) object;
                    String pdfPath = info.path;
                    // Size and page count are stored before the validity check so that
                    // initPdfViews can read them.
                    mPdfPageHeight = info.pageHeight;
                    mPdfPageWidth = info.pageWidth;
                    mTotalPageNum = info.pageCount;
                    // An invalid file is deleted so the next attempt downloads it again, and the
                    // error layout offers a retry.
                    if (!info.isValid()) {// pdf 无效
                        if (mIsPdfChange) {
                            DataCollect.onAppEvent(getApplicationContext(), "SYS_change_textbook_fail");
                        }
                        ToastUtils.showToast(this, "打开pdf文件失败，请重试");
                        new File(pdfPath).delete();
                        //切换到失败布局
                        showChangePdfErrorLayout();
                    } else {
                        // For a textbook change the confirmation goes out before the pager is
                        // rebuilt. mIsPdfChange is cleared so later opens are not counted as
                        // changes.
                        if (mIsPdfChange) {
                            MobclickAgent.onEvent(getApplicationContext(), "ChangeTextBookSuccess", "课中换教材成功");
                            DataCollect.onAppEvent(getApplicationContext(), "SYS_change_textbook_success");
                            //发送换PDF的确认回包
                            sendConfirmStuPdfChange();
                            handCheckPdfChangeSuc(true);
                        }
                        mIsPdfChange = false;
                        initPdfViews();
                        showControlButtons(true);
                        // Set last, so cursor and scroll events are ignored until the pager
                        // exists.
                        mPdfOk = true;
                    }
                }
                break;
            case 2003:// 获取到下载地址后判断下载
                // A non-empty result is cast to ArrayList. An empty result keeps the previous
                // list, and if there is none a single default URL is used, so checkIfPdfExist
                // always gets at least one URL.
                List<String> downUrls = (List<String>) object;
                if (!ListUtils.isNullOrEmpty(downUrls)) {
                    mDownUrls = (ArrayList<String>) downUrls;
                }
                if (mDownUrls == null) {
                    mDownUrls = new ArrayList<String>();
                }
                if (ListUtils.isNullOrEmpty(mDownUrls)) {
                    mDownUrls.add("http://docs.example/text/FreeTalk.pdf");
                }
                checkIfPdfExist(mDownUrls, mProgressBar);
                break;
            default:
                // 回调基类
                super.onPostExecute(object, requestCode);
                break;
        }

    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; the cases below add this screen's handling.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_call_pdf_back:
                onBackPressed();
                break;
            case R.id.top_dark_bg:
            case R.id.video_dark:
                // 上下是否显示
                showControlButtons(!mControlBtnShowing);
                break;
            // Outside class properties 0 and 1 the disabled avatar does nothing; for those two it
            // falls through and opens the teacher video.
            case R.id.call_tea_pic_disabled:
                // 仅当 mClassProperty 为 0 或 1 时响应
                if (mClassProperty != 1 && mClassProperty != 0) {
                    break;
                }
                // fall through
            case R.id.call_tea_pic:
                // 外教头像：开启外教视频
                if (isAllowShowVideo()) {
                    if (mIsAtonce) {
                        MobclickAgent.onEvent(getApplicationContext(), "Nowlessonclassroom", "开启视频");
                    }
                    handleVideo(true);
                }
                break;
            case R.id.iv_goto_page:
                // 移动到当前页
                moveTo(AppConfig.currentPage, false);
                break;
            case R.id.iv_open_video: {
                // 打开或关闭老师视频
                boolean show = !isVideoShowing;
                handleVideo(show);
                break;
            }
            case R.id.iv_open_mic:
            case R.id.iv_my_voice:
                // 举手，上麦，下麦
                if (AppConfig.classType == 1) {
                    MobclickAgent.onEvent(this, "Openclassroom", "举手");
                } else if (AppConfig.classType == 13) {
                    MobclickAgent.onEvent(this, "Classlessonroom", "举手");
                } else if (AppConfig.classType == 4) {
                    MobclickAgent.onEvent(this, "Smallclassroom", "举手");
                }
                if (mState == 0) {
                    MobclickAgent.onEvent(getApplicationContext(), "举手");
                }
                LogUtils.log("onMicBtnClicked:" + mState);
                onMicBtnClicked();
                break;
            case R.id.iv_upload_issue:
                // 上报问题
                if (!NetworkUtils.isNetworkConnected(this)) {
                    ToastUtils.showToast(this, R.string.error_net);
                    break;
                }
                new UploadIssueDialog(this).show();
                MobclickAgent.onEvent(this, "classfeedback", "入口点击量");
                break;
            case R.id.iv_open_msg:
            case R.id.mupdf_chat_layout_root:
            case R.id.rl_pdf_bottom:
            case R.id.btn_chat_enter:
                // Marks the trip to chat so pause and resume keep video running; enterChatRoot is
                // the subclass hook that opens it.
                mIsEnterChat = true;
                AppConfig.needRelease = false;
                if (UserInfoHelper.isJunior()) {
                    MobclickAgent.onEvent(this, "Juniorclassroom", "进入聊天");
                }
                if (mIsAtonce) {
                    MobclickAgent.onEvent(getApplicationContext(), "Nowlessonclassroom", "进入聊天");
                }
                if (AppConfig.classType == 4) {
                    MobclickAgent.onEvent(this, "Smallclassroom", "进入聊天");
                }
                enterChatRoot();
                break;
            case R.id.download_views_stub: // 重新下载
                // A retry is only started when no download is in progress.
                if (!isProgressDownload) {// 未加载成功时
                    reDownloadPdfTask();
                }
                break;
            case R.id.btn_ac_call:
                showCall();
                break;
            case R.id.activity_pdf_video_guide:
                if (mLayoutPdfVideoGuide != null) {
                    mLayoutPdfVideoGuide.setVisibility(View.GONE);
                }
                break;
            case R.id.last_pdf:
                // 上一页
                if (UserInfoHelper.isJunior()) {
                    MobclickAgent.onEvent(this, "Juniorclassroom", "手动翻页");
                }
                if (AppConfig.classType == 1) {
                    MobclickAgent.onEvent(this, "Openclassroom", "手动翻页");
                } else if (AppConfig.classType == 13) {
                    MobclickAgent.onEvent(this, "Classlessonroom", "手动翻页");
                } else if (AppConfig.classType == 4) {
                    MobclickAgent.onEvent(this, "Smallclassroom", "手动翻页");
                } else {
                    MobclickAgent.onEvent(MainApplication.inst(), "Onetooneclassroom", "手动翻页");
                }
                // moveTo ignores indexes past either end, so tapping at the first or last page
                // does nothing.
                moveTo(mPdfPager.getCurrentItem() - 1, true);
                break;
            case R.id.next_pdf:
                // 下一页
                if (UserInfoHelper.isJunior()) {
                    MobclickAgent.onEvent(this, "Juniorclassroom", "手动翻页");
                }
                if (AppConfig.classType == 1) {
                    MobclickAgent.onEvent(this, "Openclassroom", "手动翻页");
                } else if (AppConfig.classType == 13) {
                    MobclickAgent.onEvent(this, "Classlessonroom", "手动翻页");
                } else if (AppConfig.classType == 4) {
                    MobclickAgent.onEvent(this, "Smallclassroom", "手动翻页");
                } else {
                    MobclickAgent.onEvent(MainApplication.inst(), "Onetooneclassroom", "手动翻页");
                }
                moveTo(mPdfPager.getCurrentItem() + 1, true);
                break;
            case R.id.iv_comm_sentence: // 常用语输入
                mIsEnterChat = true;
                if (UserInfoHelper.isJunior()) {
                    MobclickAgent.onEvent(this, "Juniorclassroom", "常用语");
                }
                if (mIsAtonce) {
                    MobclickAgent.onEvent(getApplicationContext(), "Nowlessonclassroom", "常用输入");
                }
                if (AppConfig.classType == 13) {
                    MobclickAgent.onEvent(this, "Classlessonroom", "常用语");
                } else if (AppConfig.classType == 4) {
                    MobclickAgent.onEvent(this, "Smallclassroom", "常用语");
                }
                MobclickAgent.onEvent(MainApplication.inst(), "Onetooneclassroom", "常用语");
                // Opens the message screen with the common-phrase panel by passing key_show_comm =
                // 1.
                Intent intent = new Intent(this, MsgNewActivity.class);
                intent.putExtra("key_show_comm", 1);
                startActivity(intent);
                break;
            case R.id.stu_video_container:
                //查看自己大图
                if (!mIsMyVideoZoom) {
                    handleZoomMyVideo(true);
                }
                break;
            // In class property 0 the one-time tip is offered before the video closes.
            case R.id.video_close: // 关闭所有
                if (mClassProperty == 0) {
                    showVideoPopupIfNeed(mCanShowTeaVideo);
                }
                //关闭视频
                MobclickAgent.onEvent(getApplicationContext(), "Closeallvideo");
                isVideoShowing = false;
                if (mIsAtonce) {
                    MobclickAgent.onEvent(getApplicationContext(), "Nowlessonclassroom", "关闭视频");
                }
                if (AppConfig.classType == 1) {
                    MobclickAgent.onEvent(this, "Openclassroom", "关闭外教视频");
                } else if (AppConfig.classType == 4) {
                    MobclickAgent.onEvent(this, "Smallclassroom", "关闭外教视频");
                } else if (AppConfig.classType == 13) {
                    MobclickAgent.onEvent(this, "Classlessonroom", "关闭外教视频");
                }

                handleVideo(false);
                break;
            case R.id.video_zoom:
                // If the student video is zoomed, the first tap only shrinks it; another tap
                // shrinks the teacher window.
                if (mIsMyVideoZoom) {// 先缩小自己的视频
                    handleZoomMyVideo(!mIsMyVideoZoom);
                    break;
                }

                zoomVideoView(getZoomHeight());
                break;
            case R.id.tv_close_my_video:
                // Shrinks the student window, then falls through: a small teacher window grows
                // back, and a big one uses the clicked button's tag, normally 1, to close the
                // student video.
                showOpenMyVideoBtn(true);
                handleZoomMyVideo(false);
                // fall through
            case R.id.iv_open_my_video: {
                boolean firsttag = (boolean) mVideoLayout.getTag(R.id.tag_first);
                if (!firsttag) {//小图时点击放为大图
                    zoomVideoView(0);
                } else {//大图时点击开启和关闭个人视频
                    // The tag is the action to perform; openMyVideoClick is told whether it was an
                    // open.
                    int type = (int) v.getTag();
                    handleOpenMyVideo(type);
                    openMyVideoClick(type == TYPE_OPEN_MYVIDEO);
                }

                break;
            }
            default:
                break;
        }
    }

    /**
     * Opens the teacher video without registering it: class property 1 needs a video link, other
     * classes need the teacher present and a link, otherwise the icon is reset. Closing goes
     * through handleVideo.
     */
    protected void handleVideoForOpenClassLand(boolean show) {
        if (show) {
            if (mClassProperty == 1 && mIsVideoLinked) {
                openVideoForOpenClassLand();
            } else if (mTeacherInClass && mIsVideoLinked) {
                openVideoForOpenClassLand();
            } else {
                mIvOpenVideo.setImageResource(R.drawable.openclass_camera_default);
                isVideoShowing = false;
            }
        } else {
            handleVideo(show);
        }
    }

    protected void handleVideo(boolean show) {
        if (!isAllowShowVideo()) {
            ToastUtils.showToast(getApplicationContext(), "本节课老师暂未开启视频");
        } else {//允许显示的情况下再去判断是打开还是关闭
            // Class property 0 records the click for the tip, opens teacher and own video, and
            // shows the open-my-video button. Property 1 only needs a video link; others also need
            // the teacher in class.
            if (show) {
                if (mClassProperty == 0) {
                    SpUtils.putBoolean("is_video_clicked" + AppConfig.userId, true);
                    dismissVideoTip();
                    openVideo();
                    //open my video if need
                    if (allowSelfVideo()) {
                        handleOpenMyVideo(0);
                    }
                    //open my video icon
                    showOpenMyVideoBtn(true);
                    openMyVideoClick(true);
                } else if (mClassProperty == 1 && mIsVideoLinked) {
                    openVideo();
                } else if (mTeacherInClass && mIsVideoLinked) {
                    openVideo();
                } else {
                    mIvOpenVideo.setImageResource(R.drawable.openclass_camera_default);
                    isVideoShowing = false;
                }
            } else {
                //关闭视频
                isVideoShowing = false;
                mIvOpenVideo.setImageResource(R.drawable.openclass_camera_default);
                mVideoLayout.setVisibility(View.GONE);
                registerVideo(false);
                publishSelfVideo(false, mCurrentMedia);
                MobclickAgent.onEvent(MainApplication.inst(), "Onetooneclassroom", "关闭外教视频");
                if (mIsMyVideoZoom) {
                    handleZoomMyVideo(false);
                }
                handleOpenMyVideo(1);
            }
        }
    }

    /**
     * 放大或者缩小个人视频
     */
    private void handleZoomMyVideo(boolean zoomMine) {

        // The fixed sizes are 187x140 dp for a big window and 92x70 dp for the inset. Only valid
        // when mLayoutStuVideo was inflated, that is when self video is allowed.
        final int fullHeight = (int) AppConfig.screenHeight;
        final int fullWidth = (int) AppConfig.screenWidth;
        final int big_width = DensityUtil.dp2px(187.0F);
        final int big_height = DensityUtil.dp2px(140.0F);
        final int small_width = DensityUtil.dp2px(92.0F);
        final int small_height = DensityUtil.dp2px(70.0F);

        RelativeLayout.LayoutParams videoLayoutParams = (RelativeLayout.LayoutParams) mVideoLayout
                .getLayoutParams();
        FrameLayout.LayoutParams stuVideoParams = (FrameLayout.LayoutParams) mLayoutStuVideo
                .getLayoutParams();
        FrameLayout.LayoutParams darkViewParams = (FrameLayout.LayoutParams) mLayoutVideoDark
                .getLayoutParams();

        mIsMyVideoZoom = zoomMine;
        if (zoomMine) {// zoomin self video, zoomout tea video.
            // If the window cannot fit a second big window below it, it is pulled up: screen 720
            // px, big_height 280 and topMargin 200 gives 240 < 280, so topMargin becomes 720 - 560
            // = 160.
            if (fullHeight - big_height - videoLayoutParams.topMargin < big_height) {// zoomout tea video
                videoLayoutParams.topMargin = fullHeight - big_height * 2;

                mVideoLayout.setLayoutParams(videoLayoutParams);
            }

            showOpenMyVideoBtn(false);
            mTvCloseMyVideo.setVisibility(View.VISIBLE);
            stuVideoParams.width = big_width;
            stuVideoParams.height = big_height;
            stuVideoParams.leftMargin = 0;
            // The student video sits under the teacher video and the dark overlay grows to cover
            // both.
            stuVideoParams.topMargin = big_height;

            darkViewParams.width = big_width;
            darkViewParams.height = big_height * 2;// 下面蒙层
        } else {// zoomin tea video, zoomout self video.
            int leftMargin = videoLayoutParams.leftMargin;
            int topMargin = videoLayoutParams.topMargin;
            // if zoomout tea video.
            if (topMargin > 0 && leftMargin > 0) {
                if (fullWidth - leftMargin - big_width > 0) { // tea video width == big width
                    videoLayoutParams.topMargin = fullHeight - big_height;

                    mVideoLayout.setLayoutParams(videoLayoutParams);
                }
            }

            mTvCloseMyVideo.setVisibility(View.GONE);
            stuVideoParams.width = small_width;
            stuVideoParams.height = small_height;
            // The inset sits in the teacher window's bottom-right corner: 95 dp from the left and
            // 70 dp from the top.
            stuVideoParams.leftMargin = big_width - small_width;
            stuVideoParams.topMargin = big_height - small_height;

            darkViewParams.width = big_width;
            darkViewParams.height = big_height;
        }

        mLayoutStuVideo.setLayoutParams(stuVideoParams);
        mLayoutVideoDark.setLayoutParams(darkViewParams);
    }

    /**
     * 重新下载PDF文件
     */
    private void reDownloadPdfTask() {
        // A retry needs both network and known URLs; otherwise the error layout and a toast are
        // shown.
        if (NetworkUtils.isNetworkAvailable(getApplicationContext()) && !ListUtils.isNullOrEmpty(mDownUrls)) {
            checkIfPdfExist(mDownUrls, null);
            mProgressLayout.setVisibility(View.VISIBLE);
            mSeekbar.setVisibility(View.VISIBLE);
            //点击重试之后显示下载布局
            if (mTvLoadingTxt != null) {
                mTvLoadingTxt.setText("教材加载中...");
            }
        } else {
            showChangePdfErrorLayout();
            ToastUtils.showToast(getApplicationContext(), "网络连接异常，请检查网络设置");
        }
    }

    @Override
    protected void showChangePdfErrorLayout() {
        super.showChangePdfErrorLayout();
        // Only adjusts the download views if they were inflated.
        if (mDownloadViewRoot != null) {
            //课中换PDF失败显示重试
            //重新下载之前的进度布局消失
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

    /**
     * 0 开启自己的视频
     * 1 关闭自己的视频
     */
    private void handleOpenMyVideo(int type) {
        // Does nothing when self video is not allowed. Each case sets the tags to the opposite
        // action, so the next tap reverses it.
        if (allowSelfVideo()) {
            LogUtils.log("open my video" + type);
            switch (type) {
                case 0:
                    MobclickAgent.onEvent(this, "Closestuvideo");
                    publishSelfVideo(true, mCurrentMedia);
                    mLayoutStuVideo.setVisibility(View.VISIBLE);
                    mTvCloseMyVideo.setTag(TYPE_CLOSE_MYVIDEO);
                    mIvOpenStuVideo.setTag(TYPE_CLOSE_MYVIDEO);
                    break;
                case 1:
                    MobclickAgent.onEvent(this, "Openstuvideo");
                    publishSelfVideo(false, mCurrentMedia);
                    mTvCloseMyVideo.setVisibility(View.GONE);
                    mLayoutStuVideo.setVisibility(View.GONE);
                    mTvCloseMyVideo.setTag(TYPE_OPEN_MYVIDEO);
                    mIvOpenStuVideo.setTag(TYPE_OPEN_MYVIDEO);
                    break;
            }
        }
    }


    /**
     * Hooks for subclasses; empty here.
     */
    protected void onMicBtnClicked() {

    }

    protected void openMyVideoClick(boolean isVideoShow) {

    }

    protected void enterChatRoot() {
    }

    /**
     * Unbounded: onChatMsg offers on the calling thread and mScrollChatTask takes on the chat
     * thread.
     */
    private final LinkedBlockingQueue<MsgBean> mChatQueue = new LinkedBlockingQueue<MsgBean>();
    private HandlerThread mTextChatThread;
    private Looper mTextChatLooper;
    private Handler mTextChatHandler;

    /**
     * Must run after initChatLayout because the listeners use the chat rows. The task is posted
     * once; each later run is posted by the end of mScrollAnim2.
     */
    protected void buildTextChatComponents() {
        HandlerThread textChatThread = new HandlerThread("text-chat-thread");
        textChatThread.start();
        mTextChatThread = textChatThread;
        mTextChatLooper = mTextChatThread.getLooper();
        mTextChatHandler = new Handler(mTextChatLooper);
        mTextChatHandler.post(mScrollChatTask);
        // Three instances of the same resource, so each can carry its own listener and run on a
        // different row at the same time.
        mScrollAnim2 = AnimationUtils.loadAnimation(this, R.anim.text_chat_vertical_scroll);
        mScrollAnim1 = AnimationUtils.loadAnimation(this, R.anim.text_chat_vertical_scroll);
        mScrollAnimHide = AnimationUtils.loadAnimation(this, R.anim.text_chat_vertical_scroll);
        mScrollAnim2.setAnimationListener(new MyAnimationListener() {

            @Override
            public void onAnimationEnd(Animation arg0) {
                // The next message is taken 2 seconds after the current one has scrolled in, which
                // gives a steady pace whatever the arrival rate.
                if (mTextChatHandler != null) {
                    // 继续滚动下一条
                    mTextChatHandler.postDelayed(mScrollChatTask, 2000);
                }
                mLayoutChat2.clearAnimation();
                if (mTvContent != null) {
                    mLayoutChat.setVisibility(View.VISIBLE);
                    mIvChatAvatar.setVisibility(View.VISIBLE);
                    mTvContent.setVisibility(View.VISIBLE);
                    setCurrentMsgText(mCurrentScrollMsg, mTvContent, mIvChatAvatar);
                    mLayoutChat.clearAnimation();
                }
            }
        });
        mScrollAnimHide.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation arg0) {
                super.onAnimationEnd(arg0);
                mLayoutChat.setVisibility(View.INVISIBLE);
            }
        });
    }

    protected void releaseTextChatComponents() {
        // The interrupt wakes a task blocked in poll with InterruptedException, so the thread can
        // stop before its looper quits; pending runs are removed and the rows stop animating.
        if (mTextChatThread != null) {
            mTextChatThread.interrupt();
        }
        mTextChatThread = null;

        if (mTextChatHandler != null) {
            mTextChatHandler.removeCallbacks(mScrollChatTask);
        }
        mLayoutChat.clearAnimation();
        mLayoutChat2.clearAnimation();
        mTextChatHandler = null;
        if (mTextChatLooper != null) {
            mTextChatLooper.quit();
            mTextChatLooper = null;
        }
    }

    private final Runnable mScrollChatTask = new Runnable() {

        @Override
        public void run() {
            try {
                // Stops once released.
                if (mTextChatThread.isInterrupted()) {
                    return;
                }
                // An empty queue first hides the ticker; then the poll blocks until a message
                // arrives.
                if (mChatQueue.size() <= 0) {
                    mUIHandler.sendEmptyMessage(1238);
                }
                // 阻塞等待下一条消息
                MsgBean msg = mChatQueue.poll(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
                // Exactly one message per run. The caught interrupt ends the loop, because only
                // the animation end posts the next run.
                Message message = Message.obtain();
                message.obj = msg;
                message.what = 1235;
                mUIHandler.sendMessage(message);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Parsed lazily in onChatMsg, using 1 as the default when the user id cannot be parsed.
     */
    private long mSelfUserId = 0;

    @Override
    public void onTeacherIn() {
        super.onTeacherIn();
        // The loading label is null when video views were not built.
        if (mTvTeaLoading != null) {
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
        // Shows the working bottom bar in place of the no-connection bar.
        mBottomBar.setVisibility(View.VISIBLE);
        mBottomBarNoConnection.setVisibility(View.GONE);
        mNetAvailable = true;
    }

    @Override
    public void onPreviewCreated(YCVideoPreview preview) {
        super.onPreviewCreated(preview);
        if (preview != null) {
            // A new preview replaces the old view so only one is attached.
            if (mStuVideoView != null) {
                mLayoutStuVideo.removeView(mStuVideoView);
            }
            mLayoutStuVideo.setVisibility(View.VISIBLE);
            preview.setScaleMode(YCConstant.ScaleMode.FillParent);
            View v = (View) preview;
            mStuVideoView = v;
            mStuVideoView.setVisibility(View.VISIBLE);
            if (preview instanceof SurfaceView) {
                ((SurfaceView) preview).setZOrderMediaOverlay(true);// 保证layout中的其他控件能盖住SurfaceView
            }
            // Added only if it has no parent, to avoid attaching it twice. The tags then say the
            // next click closes own video.
            if (v.getParent() == null) {
                mLayoutStuVideo.addView(v);
            }
            mTvCloseMyVideo.setTag(TYPE_CLOSE_MYVIDEO);
            mIvOpenStuVideo.setTag(TYPE_CLOSE_MYVIDEO);
        }
    }

    @Override
    public void onPreviewStoped() {
        super.onPreviewStoped();
        if (mStuVideoView != null) {
            mLayoutStuVideo.removeView(mStuVideoView);
        }
        // The tags revert so the next click reopens own video.
        mTvCloseMyVideo.setTag(TYPE_OPEN_MYVIDEO);
        mIvOpenStuVideo.setTag(TYPE_OPEN_MYVIDEO);
    }

    @Override
    public void onAudioArrived(long cid, int nLevel) {
        super.onAudioArrived(cid, nLevel);
        if (mYYsdk == null) {
            mYYsdk = YYSdkWrapper.getInstance();
        }
        // The audio is treated as the user's own when the channel id matches the own uid or the
        // uid is still 0.
        long mUid = mYYsdk.getUid();
        handleAudioAnim(cid == mUid || mUid == 0, nLevel);
    }

    @Override
    public void onCursorPosition(CursorPosResponseBean cursorRes) {
        super.onCursorPosition(cursorRes);
        // Cursor drawing waits until the pager is aligned and the PDF is ready.
        boolean isPdfReady = onTimeFit(mPdfPager, mPdfOk);

        if (isPdfReady) {

            drawWhite(cursorRes, mPdfPager, mPdfAdapter, mPointView);
        }
    }

    @Override
    public void onPdfChanged(SockUpdateMaterialResponse.ReplaceTeachBean teachBean) {
        super.onPdfChanged(teachBean);
        // Nothing happens unless the material really changed. Class property 1 skips the progress
        // check and leaves the rest to the checkIfDownPdf hook.
        boolean isChange = handleChangePdfs(teachBean.pdfBean);
        if (isChange) {
            showChangePageBtns(false);
            if (mClassProperty != 1) {
                //获取教材进度条
                checkIfPdfExist(mDownUrls, mProgressBar);
            }
            checkIfDownPdf(isChange);
        }
    }

    /**
     * Hook for subclasses; empty here.
     */
    protected void checkIfDownPdf(boolean isChange) {

    }

    @Override
    public void onPdfScroll(JSONObject json) {
        super.onPdfScroll(json);
        // Teacher scrolls are ignored until the PDF is loaded.
        if (mPdfOk) {
            swipePdf(json, mPdfPager);
        }
    }

    @Override
    public void onShapePagerAdapter(ShapeManager paletteSource, int adapterIndex, boolean add) {
        super.onShapePagerAdapter(paletteSource, adapterIndex, add);
        // Passes the shape change for that page index to the pager.
        drawShapeAdapter(mPdfPager, paletteSource, adapterIndex, add);
    }

    @Override
    public void onPdfPageChange(long[] pdfData) {
        super.onPdfPageChange(pdfData);
        // pdfData[1] is the page index. Both the teacher and student pages follow it, so students
        // in class property 1 are pulled back to the teacher's page.
        final int index = (int) pdfData[1];
        AppConfig.currentPage = index;
        AppConfig.studentPage = index;
        if (mPdfPager != null) {
            int currentItem = mPdfPager.getCurrentItem();
            // Neighbours scroll smoothly, for example from 3 to 4; farther pages jump, for example
            // from 3 to 7; the same page does nothing.
            if (currentItem == index + 1 || currentItem == index - 1) {
                // 相邻页平滑滚动
                moveTo(index, true);
                return;
            }

            if (currentItem != index) {
                mPdfPager.setCurrentItem(index, false);
            }
        }
    }

    @Override
    public void onChatMsg(TextChatBean msg) {
        super.onChatMsg(msg);
        TextChatBean textChatBean = msg;
        if (mSelfUserId == 0) {
            mSelfUserId = ParseUtils.parseLongOr(AppConfig.userId, 1L);
        }
        // In class property 0 the user's own messages are skipped, since the chat screen shows
        // them already.
        if (textChatBean.source == mSelfUserId && mClassProperty == 0) {
            return; // 跳过自己发出的消息
        }
        // A teacher message proves the teacher is present even if the join event was missed.
        if (textChatBean.isTeacher && !mTeacherInClass) {
            onTeacherIn();
        }

        MsgBean messageBean = MsgBean.parse2MsgBean(textChatBean);
        if (messageBean != null && messageBean.message != null) {
            // Type 1 content is replaced with an image placeholder, prefixed with the sender's
            // name outside class property 0.
            if (messageBean.message.type == 1) {
                String img = "#图片#";
                if (mClassProperty != 0) {
                    img = textChatBean.sender + ":  " + img;
                }
                messageBean.message.content = img;
            }
            // The message is queued for the ticker thread and the ticker root is shown.
            mChatQueue.offer(messageBean);
            mLayoutChatRoot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAudioLinked(boolean isNeedAllLinked) {
        super.onAudioLinked(isNeedAllLinked);

        // Skips when video is closed in memory or in saved state, except in class property 13, and
        // also when the window is not showing.
        boolean closed = getCurrentVideoState() == CLOSE_ALL_VIDEO || queryVideoState() == CLOSE_ALL_VIDEO;

        if (mClassProperty != 13 && closed) {
            return;
        }
        if (!isVideoShowing) {
            return;
        }
        if (isNeedAllLinked && isAllowShowVideo()) {
            openVideo();
        }
    }

    @Override
    public void onVideoLinked(boolean isNeedAllLinked) {
        super.onVideoLinked(isNeedAllLinked);

        // The link flag is kept so handleVideo can open the teacher video later.
        mIsVideoLinked = isNeedAllLinked;
        int currentState = getCurrentVideoState();
        // The student's own video is reopened after a link only if the live state and the saved
        // state are open (1 or 0), the window is showing and video is allowed.
        if (currentState == OPEN_ALL_VIDEO || currentState == ZOOM_STU_VIDEO) {
            int state = queryVideoState();
            boolean openedAllVideo = (state == OPEN_ALL_VIDEO || state == 0);
            if (openedAllVideo && isVideoShowing && isAllowShowVideo() && isNeedAllLinked) {
                // 判断是否开启自己视频
                if (allowSelfVideo()) {
                    handleOpenMyVideo(0);
                }
            }
        }
    }

    protected int getCurrentVideoState() {
        int currentstate;
        // Outside class property 0 the state is always OPEN_ALL_VIDEO. Inside it, the tag 1 (own
        // video open) gives OPEN_ALL_VIDEO, or ZOOM_STU_VIDEO (0) when not zoomed; tag 0 gives
        // OPEN_TEA_VIDEO; a closed window overrides everything with CLOSE_ALL_VIDEO.
        if (mClassProperty != 0) {
            currentstate = OPEN_ALL_VIDEO;
        } else {
            // A missing button is treated as own video open.
            int type = mTvCloseMyVideo == null ? TYPE_CLOSE_MYVIDEO : (int) mTvCloseMyVideo.getTag();
            if (type == TYPE_CLOSE_MYVIDEO) {//开启与缩小视频合并为一种状态
                currentstate = OPEN_ALL_VIDEO;
            } else {
                currentstate = OPEN_TEA_VIDEO;
            }
            if (currentstate == OPEN_ALL_VIDEO && !mIsMyVideoZoom) {
                currentstate = ZOOM_STU_VIDEO;
            }

            if (!isVideoShowing) {
                currentstate = CLOSE_ALL_VIDEO;
            }
        }
        return currentstate;
    }

    protected void saveVideoState(int videoState) {
        // Only class property 0 persists the state.
        if (mClassProperty == 0) {
            SpUtils.putInt(VIDEO, VIDEO_STATE + AppConfig.userId, videoState);
        }

    }

    protected int queryVideoState() {
        // The default of 1 opens all video on first use; other classes report CLOSE_ALL_VIDEO.
        return mClassProperty == 0 ? SpUtils.getInt(VIDEO,
                VIDEO_STATE + AppConfig.userId, 1) : CLOSE_ALL_VIDEO;
    }

    @Override
    public void onEnterSessionResult(boolean result, int second) {
        super.onEnterSessionResult(result, second);

        // Same rule as onVideoLinked, triggered by a successful session entry.
        int currentState = getCurrentVideoState();
        if (currentState == OPEN_ALL_VIDEO || currentState == ZOOM_STU_VIDEO) {
            int state = queryVideoState();
            boolean openedAllVideo = (state == OPEN_ALL_VIDEO || state == 0);
            if (openedAllVideo && isVideoShowing && isAllowShowVideo() && result) {
                // 判断是否开启自己视频
                if (allowSelfVideo()) {
                    handleOpenMyVideo(0);
                }
            }
        }
    }

    @Override
    public void onChannelVideoLink(String channel, boolean isSuccess, boolean isActv) {
        super.onChannelVideoLink(channel, isSuccess, isActv);
        // A successful link opens the teacher video when the live and saved states are any open
        // state (0, 1 or 2), the window is showing and video is allowed.
        if (isSuccess) {
            mIsVideoLinked = true;
            int currentState = getCurrentVideoState();
            boolean openedAllVideo = (currentState == OPEN_ALL_VIDEO || currentState == ZOOM_STU_VIDEO || currentState == OPEN_TEA_VIDEO);
            int state = queryVideoState();
            openedAllVideo = (openedAllVideo && (state == OPEN_ALL_VIDEO || state == 0 || state == OPEN_TEA_VIDEO));
            if (openedAllVideo && isVideoShowing && isAllowShowVideo()) {
                openVideo();
            }
        }
    }

    @Override
    public void onChannelVideoStart(String uid, SurfaceView anyView) {
        super.onChannelVideoStart(uid, anyView);
        // The teacher surface replaces the previous one: it is detached from its old parent, added
        // to the container, and then the YY remote view is released because the surface takes its
        // place.
        if (anyView != null) {
            anyView.setVisibility(View.VISIBLE);
            if (mTeaVideoView != null && mLayoutTeaVideo != null) {
                mLayoutTeaVideo.removeView(mTeaVideoView);
            }
            mTeaVideoView = anyView;
            ViewGroup viewGroup = (ViewGroup) anyView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(anyView);
            }
            if (mLayoutTeaVideo != null) {
                mLayoutTeaVideo.addView(anyView);
            }
            releaseYyVideoView();
        }
    }

    @Override
    public void onChannelVideoStop(String uid, SurfaceView anyView) {
        super.onChannelVideoStop(uid, anyView);
        // Hides and detaches the current teacher surface.
        if (anyView != null) {
            anyView.setVisibility(View.GONE);
            if (mTeaVideoView != null && mLayoutTeaVideo != null) {
                mLayoutTeaVideo.removeView(mTeaVideoView);
            }
        }
    }

    @Override
    public void onCameraPreviewStart(SurfaceView anyView) {
        super.onCameraPreviewStart(anyView);
        // Same as onPreviewCreated for a camera surface: the view is added only if unattached,
        // drawn above the video, and the tags say the next click closes own video.
        if (anyView != null) {
            mLayoutStuVideo.setVisibility(View.VISIBLE);
            mStuVideoView = anyView;
            if (mStuVideoView.getParent() == null) {
                mLayoutStuVideo.addView(anyView);
            }
            anyView.setZOrderMediaOverlay(true);

            mTvCloseMyVideo.setTag(TYPE_CLOSE_MYVIDEO);
            mIvOpenStuVideo.setTag(TYPE_CLOSE_MYVIDEO);
        }
    }

    @Override
    public void onCameraPreviewStop(SurfaceView anyView) {
        super.onCameraPreviewStop(anyView);
        // The tags revert so the next click reopens own video.
        mTvCloseMyVideo.setTag(TYPE_OPEN_MYVIDEO);
        mIvOpenStuVideo.setTag(TYPE_OPEN_MYVIDEO);
    }

    @Override
    protected void releaseAll() {
        super.releaseAll();
        // The YY remote view is also released along with everything the base releases.
        releaseYyVideoView();
    }


    @Override
    protected void downloadingPdf(String url) {
        super.downloadingPdf(url);
    }
}
