/*
 * Runs a live youth class screen: it shows the course material either as a paged PDF or as an H5
 * container, with teacher and student video in a right-side panel that can be moved onto the
 * material or enlarged. initParam parses the launch extras and registers observers on mCrvm.
 * showMaterial then picks a presenter, and for PDFs the course-URL observer calls
 * PdfPresenter.openPdf, which ends in onOpenPdfSuc and initPdfViews. Socket and session callbacks
 * inherited from BaseClassSdkActivity drive page turns, stars, video areas, material changes and
 * the substitute-teacher flow, and several of them post work to mUIHandler, which handleMsg
 * dispatches. The static AppState.curPage and AppState.alternatePage are shared with the rest of
 * the class code. mCurMode and mClassInfoBean must be set before any of the layout methods run.
 */
package com.gardenor.ac.youth.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardenor.ac.assignment.helper.AssignmentClassHelper;
import com.gardenor.ac.classlog.ClassLog;
import com.gardenor.ac.classlog.feedback.FeedbackDialog;
import com.gardenor.ac.classroom.adapter.PdfAdapter;
import com.gardenor.ac.classroom.event.ClassEvent;
import com.gardenor.ac.classroom.pdf.presenter.PdfPresenter;
import com.gardenor.ac.classroom.pdf.view.PdfView;
import com.gardenor.ac.classroom.record.ClassroomSession;
import com.gardenor.ac.classroom.shape.PaletteView;
import com.gardenor.ac.classroom.shape.ShapeManager;
import com.gardenor.ac.classroom.sound.SoundPoolManager;
import com.gardenor.baseclass.view.StarProgressView;
import com.gardenor.ac.multiclass.bean.MultiClassInfo;
import com.gardenor.ac.openclass.frag.pdf.DownloadProgressView;
import com.gardenor.ac.youth.h5.presenter.H5Presenter;
import com.gardenor.ac.youth.h5.view.H5View;
import com.gardenor.ac.youth.msg.YouthClassMsgView;
import com.gardenor.ac.youth.substitute.data.SubstituteBean;
import com.gardenor.ac.youth.substitute.model.SubstitutePresenter;
import com.gardenor.ac.youth.substitute.ui.SubstituteFragment;
import com.gardenor.ac.youth.ui.base.BaseClassSdkActivity;
import com.gardenor.ac.youth.video.LargeVideoController;
import com.gardenor.ac.youth.video.VideoController;
import com.gardenor.ac.youth.view.SnackView;
import com.gardenor.ac.youth.view.YouthClassRightView;
import com.gardenor.ac.youth.view.YouthStarAnimView;
import com.gardenor.basiclib.baseui.util.PromptManager;
import app.classroom.AppState;
import com.gardenor.basiclib.common.download.DownloadListener;
import com.gardenor.basiclib.common.util.CollectionUtil;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.util.LogUtil2;
import com.gardenor.basiclib.common.util.NetUtil;
import com.gardenor.basiclib.common.util.ParseUtil;
import com.gardenor.basiclib.common.util.SpUtil;
import com.gardenor.basiclib.config.ConfigManager;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.json.JsonUtil;
import com.gardenor.basiclib.pdf.ActivityInitHelper;
import com.gardenor.basiclib.pdf.PageInfo;
import com.gardenor.basiclib.web.container.H5Container;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.kid.biz.coursedetail.ui.CourseDetailActivity;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.dialog.DialogHelper;
import com.gardenor.kid.socket.assignment.AssignmentInfo;
import com.gardenor.kid.socket.chat.TextChatBean;
import com.gardenor.kid.socket.core.SocketClient;
import com.gardenor.kid.socket.deprecated.ValbeNiaBean;
import com.gardenor.kid.socket.login.JoinClassResponseBean;
import com.gardenor.kid.socket.material.SockMagicResponse;
import com.gardenor.kid.socket.material.SockUpdateMaterialResponse;
import com.gardenor.kid.socket.material.UpdateMaterInfoBean;
import com.gardenor.kid.socket.push.SockPushResponse;
import com.gardenor.kid.socket.sdk.bean.QuaveFenBean;
import com.gardenor.kid.view.CustomViewPager;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class YouthClassActivity extends BaseClassSdkActivity implements PdfView, H5View {

    /**
     * Delay in milliseconds (5 s) before initView switches the title bar from its opaque style to
     * its transparent one.
     */
    private static final long TIME_TITLE_DISAPPEAR = 5 * 1000;

    // 普通模式 / 全屏模式
    private static final int MODE_NORMAL = 1;
    private static final int MODE_FULL = 2;

    // 教材类型: 0 为pdf, 1 为h5
    private static final int MATERIAL_PDF = 0;
    private static final int MATERIAL_H5 = 1;

    /**
     * what codes for messages on mUIHandler, handled in handleMsg; they sit above the small codes
     * 4 to 10 that the same switch also handles.
     */
    private static final int MSG_CHECK_CAN_DRAW = 105;
    private static final int MSG_LOAD = 106;
    private static final int MSG_SUBSTITUTE_TIMEOUT = 107;
    private static final int MSG_EXIT_DELAY = 108;

    /**
     * Option dialog type that onOptionDlgBtn1Clicked matches, so that the confirm button jumps
     * back to the teacher's page.
     */
    private static final int DIALOG_NOTIFY_TEA_DRAW = 30002;

    @BindView(R.id.tv_class_title)
    TextView mTvTitle;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_pageNumber)
    TextView mPageNumber;
    @BindView(R.id.rl_topbar)
    RelativeLayout mLayoutTitleBar;
    @BindView(R.id.ll_pdf_page_controller)
    View mLayoutPdfPageController;
    @BindView(R.id.rl_star)
    View mRatingView;
    @BindView(R.id.star_progress_full)
    StarProgressView mFullStarView;


    /**
     * Width-to-height ratio of the material area; fitFullDisplay multiplies the short screen side
     * by it to get mDesireWidth.
     */
    private static final float PDF_SCALE = 1.78F;
    PdfAdapter mPdfAdapter;
    private PdfPresenter mPdfPresenter;
    private H5Presenter mH5Presenter;

    private YouthClassMsgView mOpenClassMsgView;

    /**
     * Width the material area may use, set once in fitFullDisplay and never larger than the long
     * screen side; changePdfPageSize subtracts the right panel from it in normal mode.
     */
    private int mDesireWidth;

    /**
     * 0: 教材加载失败；1: 获取教材信息失败
     */
    private int mCurrentErrorType = 0;

    /**
     * Page size of the last valid PDF, written in onOpenPdfSuc and read by notifyTextBookLoaded to
     * place the video area over the page.
     */
    private volatile int mPdfPageHeight;

    private volatile int mPdfPageWidth;

    /**
     * Becomes true after the first valid PDF opens and is passed to onTimeFit whenever drawing is
     * checked against the teacher's page.
     */
    private boolean mPdfOk = false;

    /**
     * Recording session; it is restarted when the teacher first enters, started or stopped by
     * onQuaveFenListChanged, and released in releaseAll.
     */
    private final ClassroomSession mRecordManager = new ClassroomSession();

    /**
     * Either MODE_NORMAL or MODE_FULL; only the iv_mode click changes it, so a temporary switch to
     * normal for a large video leaves it as it was.
     */
    private int mCurMode = MODE_NORMAL;

    /**
     * Local star total; it is seeded from mCrvm.starInfo and raised by star messages, and
     * initStarAnimView's listener copies it into both star views after an animation.
     */
    private int mCurrentStarNum = 0;

    private DownloadProgressView mDownView;

    private YouthStarAnimView mYouthStarAnimView = null;

    private SoundPoolManager mSoundPoolMgr;

    /**
     * PDF address from the launch extras; the courseUrls observer adds it first when the server
     * returns no URLs.
     */
    private String mIntentPdfUrl;

    @BindView(R.id.fl_video_large)
    ViewGroup mLayoutLargeVideo;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.root)
    ViewGroup mRootView;

    /**
     * Class description built from the extras or from mCrvm.classInfo; setViewByMode,
     * showMaterial, onRetry and the substitute code read it without a null check, so it must be
     * set before they run.
     */
    private MultiClassInfo mClassInfoBean;
    @BindView(R.id.star_progress_view)
    StarProgressView mStarView;

    private final LargeVideoController mLargeVideoController = new LargeVideoController();

    @BindView(R.id.iv_mode)
    ImageView mIvMode;
    @BindView(R.id.iv_right)
    ImageView mIvRight;

    @BindView(R.id.iv_msg)
    ImageView mIvMsg;

    @BindView(R.id.iv_upload_issue)
    ImageView mIvUploadIssue;

    @BindView(R.id.v_youth_class_right)
    YouthClassRightView mYouthClassRightView;
    @BindView(R.id.rl_bottom_bar)
    RelativeLayout mLayoutBottomBar;
    /**
     * True between LargeVideoController's onShow and onHide; it decides which star view is shown
     * and which one receives star animations.
     */
    private boolean mIsLargeVideoShow = false;
    @BindView(R.id.fl_material)
    FrameLayout mLayoutMaterial;
    /**
     * Moves a video root between the right panel and mLayoutLargeVideo when LargeVideoController
     * enlarges or shrinks a video, and keeps mVideoMap in step.
     */
    private final LargeVideoController.LargeVideoCallback mLargeCallback = new LargeVideoController.LargeVideoCallback() {
        @Override
        public void onShow(String uid, LargeVideoController.VideoLayout layout) {
            if (layout == null) {
                return;
            }
            mIsLargeVideoShow = true;
            mYouthClassRightView.setTeaWallLabel(R.drawable.icon_youth_large_video, "老师视频放大中...");
            mLayoutLargeVideo.setVisibility(View.VISIBLE);
            mFullStarView.setVisibility(View.VISIBLE);
            // If the uid is already in mVideoMap, its view keeps its current parent and only gets
            // the new size and offsets.
            if (mVideoMap.containsKey(uid)) {
                View videoView = mVideoMap.get(uid);
                if (videoView == null) {
                    return;
                }
                FrameLayout.LayoutParams vlp = (FrameLayout.LayoutParams) videoView.getLayoutParams();
                vlp.width = layout.width;
                vlp.height = layout.height;
                vlp.leftMargin = layout.left;
                vlp.topMargin = layout.top;
                videoView.setLayoutParams(vlp);
            } else {
                // The root is taken out of the right panel before it is added here, because a view
                // can have only one parent.
                View videoView = mYouthClassRightView.detachVideoRoot(uid);
                mVideoMap.put(uid, videoView);
                // 要先设置fl的size
                FrameLayout.LayoutParams vlp = new FrameLayout.LayoutParams(layout.width, layout.height);
                vlp.leftMargin = layout.left;
                vlp.topMargin = layout.top;
                videoView.setLayoutParams(vlp);
                mLayoutLargeVideo.addView(videoView);
            }

            mYouthClassRightView.setLargeVideoVisible(true);
        }

        @Override
        public void onHide(String uid, LargeVideoController.VideoLayout layout) {
            if (layout == null) {
                return;
            }
            // Reattaches the video to the right panel and reapplies mCurMode, which restores full
            // mode if onMagicMsgArrived forced normal layout for the enlarged video.
            mIsLargeVideoShow = false;
            mLayoutLargeVideo.setVisibility(View.GONE);
            mVideoMap.remove(uid);
            mYouthClassRightView.attachVideoRoot(uid);
            setViewByMode(mCurMode);
            onModeChange(mCurMode);
            mYouthClassRightView.setLargeVideoVisible(false);
        }

    };

    private final VideoController mVideoController = new VideoController();

    /**
     * Video roots taken out of the right panel, keyed by uid, while they sit over the material or
     * in the large container; removing an entry always goes with attachVideoRoot for that uid.
     */
    private Map<String, View> mVideoMap = new HashMap<>();

    /**
     * Places a user's video over the material at the layout VideoController computed for that uid,
     * or hands it back to the right panel on removal.
     */
    private final VideoController.VideoCallback mVideoCallBack = new VideoController.VideoCallback() {
        @Override
        public void onAdd(String uid) {
            // The label is set before the layout check, so it changes even when VideoController
            // has no layout for this uid.
            mYouthClassRightView.setTeaWallLabel(R.drawable.icon_youth_no_teacher, "已上讲台");
            VideoController.VideoLayout layout = mVideoController.getLayout(uid);
            if (layout == null) {
                return;
            }
            if (mVideoMap.containsKey(uid)) {
                View videoView = mVideoMap.get(uid);
                if (videoView == null) {
                    return;
                }
                FrameLayout.LayoutParams vlp = (FrameLayout.LayoutParams) videoView.getLayoutParams();
                vlp.width = layout.width;
                vlp.height = layout.height;
                vlp.leftMargin = layout.left;
                vlp.topMargin = layout.top;
                videoView.setLayoutParams(vlp);
            } else {
                View videoView = mYouthClassRightView.detachVideoRoot(uid);
                mVideoMap.put(uid, videoView);
                FrameLayout.LayoutParams vlp = new FrameLayout.LayoutParams(layout.width, layout.height);
                vlp.leftMargin = layout.left;
                vlp.topMargin = layout.top;
                videoView.setLayoutParams(vlp);
                mLayoutMaterial.addView(videoView);
            }
            // In full mode the tools layout is refreshed for the current material type; this reads
            // mClassInfoBean, which must be set by then.
            if (mCurMode == MODE_FULL) {
                mYouthClassRightView.setToolsLayout(true, mClassInfoBean.materialType);
            }
        }

        @Override
        public void onRemove(String uid) {
            mVideoMap.remove(uid);
            mYouthClassRightView.attachVideoRoot(uid);
        }
    };

    @BindView(R.id.pdfPager)
    CustomViewPager mPdfPager;

    private AssignmentClassHelper mAssignmentClassHelper;

    /**
     * The full-screen star bar is visible in full mode, and in normal mode only while a large
     * video is shown.
     */
    private void setFullStar(int mode) {
        if (mode != MODE_FULL) {
            if (isLargeVideoShowing()) {
                mFullStarView.setVisibility(View.VISIBLE);
            } else {
                mFullStarView.setVisibility(View.GONE);
            }
        } else {
            mFullStarView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * URLs that the PDF presenter opens; they come from the courseUrls observer or are replaced by
     * handleChangePdfs, and the retry click on the download view reuses them.
     */
    private List<String> mCourseUrls;

    @BindView(R.id.view_msg_snack)
    SnackView mSnackView;

    /**
     * Both iv_msg and tv_information fall through to the view_msg_snack case, so all three open
     * the chat list.
     */
    @Override
    @OnClick({R.id.iv_mode, R.id.iv_back, R.id.iv_left, R.id.tv_help, R.id.iv_msg, R.id.view_msg_snack, R.id.iv_right, R.id.tv_information, R.id.iv_upload_issue})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_left:
                prePdf();
                break;
            case R.id.iv_msg:
                // 进入消息列表
            case R.id.tv_information:

            case R.id.view_msg_snack:
                enterChat();
                break;
            case R.id.iv_right:
                nextPdf();
                break;
            case R.id.tv_help:
            case R.id.iv_upload_issue:
                if (!NetUtil.isConnected(this)) {
                    PromptManager.showToast(this, R.string.error_net);
                    return;
                }
                FeedbackDialog dlg = new FeedbackDialog(this);
                dlg.show();
                MobclickAgent.onEvent(this, "classfeedback", "入口点击量");
                break;
            // Toggles between the two modes and then relays out the material, the bottom bar and
            // the star views for the new one.
            case R.id.iv_mode:
                if (mCurMode == MODE_NORMAL) {
                    mCurMode = MODE_FULL;
                } else if (mCurMode == MODE_FULL) {
                    mCurMode = MODE_NORMAL;
                }
                setViewByMode(mCurMode);
                onModeChange(mCurMode);
                break;
            default:
                super.onClick(view);
                break;
        }

    }

    /**
     * Page indices are reset before super.initView, so no earlier class leaves the pager on an old
     * page.
     */
    @Override
    public void initView(View rootView) {
        AppState.alternatePage = 0;
        AppState.curPage = 0;

        super.initView(rootView);
        // Views must be bound here before setFullStar, fitFullDisplay and the listeners below
        // touch them.
        ButterKnife.bind(this);
        mVideoController.addCallback(mVideoCallBack);
        mLargeVideoController.addCallback(mLargeCallback);
        mSoundPoolMgr = new SoundPoolManager();
        setFullStar(mCurMode);
        fitFullDisplay();
        mCrvm.reportAction(String.valueOf(AppState.getUserId()), "ain", 0L);
        // The guide flag is stored only while it is still 0 and video is allowed; isAllowShowVideo
        // returns true when mClassInfoBean is still null.
        if (SpUtil.getInt("video_guide_sp_name", "video_guide_sp_key" + AppState.userId, 0) == 0) {
            if (isAllowShowVideo()) {
                SpUtil.putInt("video_guide_sp_name", "video_guide_sp_key" + AppState.userId, 1);
            }
        }
        // Paging by swipe is turned off; pages change only through the arrow buttons or teacher
        // messages.
        mPdfPager.setPagingEnabled(false);
        mYouthClassRightView.setRightEventListener(new YouthClassRightView.RightEventListener() {
            @Override
            public void onStuRestore() {
                openMyVideo();
            }

            @Override
            public void onStuClose() {
                closeMyVideo();
            }

            // Returns false, leaving the tool unchanged, when the student is off the teacher's
            // page while the teacher is in class; otherwise it applies the mode to the palette of
            // the current page and returns true only if that palette exists.
            @Override
            public boolean onToolsModeChanged(PaletteView.Mode mode, boolean isAllowChange) {
                if (isAllowChange) {
                    if (!onTimeFit(mPdfPager, mPdfOk) && mTeacherInClass) {
                        // 不在老师所讲的页面时禁止画画
                        String tips = String.format(Locale.CHINESE, "老师正在讲第%d页，请返回到老师所讲的页面再图画", (AppState.alternatePage + 1));
                        showOptionDialog(tips, "跳转", "取消", DIALOG_NOTIFY_TEA_DRAW);
                        return false;
                    }
                }
                PaletteView view = getPaletteView(mPdfPager, AppState.curPage);
                if (view != null) {
                    view.setMode(mode);
                    return true;
                }
                return false;
            }
        });

        // The title bar starts opaque and switches to its transparent style after
        // TIME_TITLE_DISAPPEAR.
        changeTitleView(true);
        mUIHandler.postDelayed(() -> changeTitleView(false), TIME_TITLE_DISAPPEAR);

        // Helper whose onClassFinished override posts ClassEvent(2017) to the course detail screen
        // and closes this activity.
        mAssignmentClassHelper = new AssignmentClassHelper(this, 1) {
            @Override
            public void onClassFinished() {
                CourseDetailActivity.postCourseDetail(new ClassEvent(2017));
                finish();
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_youth;
    }

    private void queryData(String classId) {
        mCrvm.queryClassInfo(classId, mClassInfoBean.classMode);
    }

    /**
     * Example: a 2400x1080 display gives round(1080 × 1.78) = 1922, leaving 478 px, so 239 px of
     * padding on each side; on 1920x1200 the result 2136 is wider than 1920, so mDesireWidth
     * becomes 1920 and no padding is set.
     */
    private void fitFullDisplay() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int w = Math.max(dm.widthPixels, dm.heightPixels);
        int h = Math.min(dm.widthPixels, dm.heightPixels);
        LogUtil.debug("display  w: " + w + " h: " + h);
        // 按固定宽高比计算教材区域宽度
        mDesireWidth = Math.round(h * PDF_SCALE);
        int deltaW = w - mDesireWidth;
        if (deltaW > 0) {
            int padding = deltaW / 2;
            mLayoutMaterial.setPadding(padding, 0, padding, 0);
        } else {
            mDesireWidth = w;
        }
    }

    /**
     * With null extras the method returns before any mCrvm observer is registered, so no course
     * data reaches this screen.
     */
    @Override
    public void initParam(Bundle extras) {
        super.initParam(extras);
        if (extras == null) {
            return;
        }
        // When the server returns no URLs, the list falls back to the intent's PDF address
        // followed by a fixed fallback PDF address; the list is opened only if a PdfPresenter
        // already exists.
        mCrvm.courseUrls.observe(this, urls -> {
            if (urls == null) {
                urls = new ArrayList<>();
            }
            if (CollectionUtil.isEmpty(urls)) {
                LogUtil.debug("获取pdf教材下载地址失败");
                if (mIntentPdfUrl != null) {
                    urls.add(mIntentPdfUrl);
                }
                urls.add("http://ac.classroom.example/text/FreeTalk.pdf");
            }
            mCourseUrls = urls;
            if (mPdfPresenter != null) {
                mPdfPresenter.openPdf(urls);
            }

        });

        // A null result marks error type 1 so that onRetry queries class info again; otherwise
        // roomId takes appointId, and MSG_LOAD reloads the material and reconnects after 1 s.
        mCrvm.classInfo.observe(this, info -> {
            stopLoadingAnim();
            if (info == null) {
                mCurrentErrorType = 1;
                showErrorHint("获取教材信息失败,请稍后再试");
                return;
            }
            info.roomId = info.appointId;
            mClassInfoBean = MultiClassInfo.from(info);
            levelClass();
            mUIHandler.sendEmptyMessageDelayed(MSG_LOAD, 1000L);
        });
        // Both star bars get the same totals, and mCurrentStarNum is reset to the server count so
        // later star messages add to it.
        mCrvm.starInfo.observe(this, info -> {
            if (info == null) {
                return;
            }
            LogUtil.debug("进入教室获取的星星数 ： " + info.toString());

            mCurrentStarNum = info.currentStar;
            mStarView.setTotalStar(info.totalStar);
            mStarView.setCurrentStar(info.currentStar);
            mFullStarView.setTotalStar(info.totalStar);
            mFullStarView.setCurrentStar(info.currentStar);
            setFullStar(mCurMode);
        });

        String stuItem = extras.getString("data");
        // Lesson type defaults to 1, and only that type builds class info from the extras; any
        // other type waits for mCrvm.classInfo.
        int lessonType = extras.getInt("key_lesson_type", 1);
        ClassInfoItem item = JsonUtil.fromJson(stuItem, ClassInfoItem.class);

        if (lessonType == 1) {
            if (item == null) {
                return;
            }
            mAutoOpenCamera = item.autoOpenCamera;
            mIntentPdfUrl = item.pdfUrl;
            Course1v1DetailBean bean = JsonUtil.fromJson(item.classAllInfo, Course1v1DetailBean.class);
            if (bean == null) {
                return;
            }
            // roomId is copied from appointId before conversion, the same as in the classInfo
            // observer.
            bean.roomId = bean.appointId;
            MultiClassInfo classInfoBean = MultiClassInfo.from(bean);
            mClassInfoBean = classInfoBean;
            showMaterial(mClassInfoBean);
            if (!TextUtils.isEmpty(classInfoBean.title)) {
                mTvTitle.setText(classInfoBean.title);
            }

            handleSubstitute();
        }

    }

    /**
     * Video is treated as allowed until class info exists.
     */
    private boolean isAllowShowVideo() {
        return mClassInfoBean == null || mClassInfoBean.isVideoAllowed();
    }

    /**
     * Applies the current mode's layout before enterClassWithPermission, so the material is sized
     * when the class starts; onRetry also comes here for PDF material.
     */
    @Override
    public void loadData() {
        super.loadData();
        LogUtil.debug("loadData");
        setViewByMode(mCurMode);
        onModeChange(mCurMode);
        enterClassWithPermission();
    }

    /**
     * Builds the pager for a freshly opened PDF; the page size comes from onOpenPdfSuc and the
     * start page is AppState.alternatePage, the teacher's page.
     */
    private void initPdfViews(final int width, final int height, final int pageCount) {
        mPdfPager.setVisibility(View.VISIBLE);
        mPdfPager.setOffscreenPageLimit(1);

        mPdfAdapter = new PdfAdapter(this, mPdfPager, width, height, pageCount, mShapeManager);
        // In normal mode the rating bar height is taken off the screen height before
        // VideoController sizes the video area over the page.
        mPdfAdapter.setOnSizeListener((w, h) -> {
            final int maxHeight = mCurMode == MODE_NORMAL
                    ? DensityUtil.getScreenHeight(getApplicationContext()) - mRatingView.getHeight() : DensityUtil.getScreenHeight(getApplicationContext());

            mVideoController.updatePdfSize(w, h, maxHeight);
        });
        mPdfAdapter.setEditable(false);

        // On each page change the shared current page and the "n/count" label are updated, and
        // drawing stays enabled only on the teacher's page or while no teacher is in class.
        mPdfPager.a(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                AppState.curPage = position;
                String s = position + 1 + "/" + pageCount;
                mPageNumber.setText(s);

                if (onTimeFit(mPdfPager, mPdfOk) || !mTeacherInClass) {
                    mYouthClassRightView.setToolsMode(PaletteView.Mode.DRAW);
                } else {
                    mYouthClassRightView.setToolsMode(PaletteView.Mode.NONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mPdfPager.setAdapter(mPdfAdapter);
        mPdfPager.a(AppState.alternatePage, false);
        // Example: alternatePage 2 of 10 pages shows "3/10".
        String s = String.format(Locale.CHINESE, "%d/%d", (AppState.alternatePage + 1), pageCount);
        mPageNumber.setText(s);
        LogUtil.debug("initPdfViews");
        // Resizes the pager and adapter for the current mode now that an adapter exists.
        changePdfView(mCurMode);
    }


    /**
     * A state of 1 or 2 while a material change is pending is recorded as a failed textbook change
     * before the state is shown.
     */
    @Override
    public void showPdfView(int pdfState) {
        if ((pdfState == 1 || pdfState == 2) && mIsPdfChange) {
            DataCollect.onAppEvent(getApplicationContext(), "SYS_change_textbook_fail");
        }
        // The download view is created and attached only once; later calls make it visible again
        // and pass the new state.
        if (mDownView == null) {
            mDownView = new DownloadProgressView(getApplicationContext());
            // Tapping it re-queries the URLs when none are known (showing state 4 while online,
            // and state 2 with a toast when offline); otherwise it reopens the known URLs.
            mDownView.setLayerClickListener(v -> {
                if (CollectionUtil.isEmpty(mCourseUrls)) {
                    if (NetUtil.isNetworkAvailable(getApplicationContext())) {
                        mCrvm.queryCourseUrls(mClassInfoBean.courseId, mClassInfoBean.lessonType, mClassInfoBean.classMode);
                        if (mDownView != null) {
                            mDownView.updateState(4);
                        }
                    } else {
                        if (mDownView != null) {
                            mDownView.updateState(2);
                        }
                        PromptManager.showToast(getApplicationContext(), "网络连接异常，请检查网络设置");
                    }
                } else {
                    showPdfView(0);
                    LogUtil.debug("showPdfView方法尝试打开教材");
                    mPdfPresenter.openPdf(mCourseUrls);
                }
            });
            mDownView.attachTo(mLayoutMaterial);
        } else {
            mDownView.setVisibility(View.VISIBLE);
        }
        mDownView.updateState(pdfState);
    }

    @Override
    public void updatePdfView(DownloadListener listener, long total, long current, long speed) {
        // Progress with an unknown or zero total is ignored, which also avoids dividing by zero
        // when a percentage is drawn.
        if (total <= 0) {
            return;
        }
        if (mDownView != null) {
            mDownView.updateProgress(total, current);
        }
    }

    @Override
    public void hiddenPdfView() {
        if (mDownView != null) {
            mDownView.updateState(3);
        }
    }

    /**
     * An invalid file is deleted so that the next open downloads it again, and the download view
     * shows state 1 for retry.
     */
    @Override
    public void onOpenPdfSuc(PageInfo info) {
        if (info == null) {
            return;
        }
        String path = info.path;
        int pageCount = info.pageCount;
        if (!info.isValid()) {
            if (mIsPdfChange) {
                DataCollect.onAppEvent(getApplicationContext(), "SYS_change_textbook_fail");
            }
            PromptManager.showToast(this, "打开pdf文件失败，请重试");
            new File(path).delete();
            if (mDownView != null) {
                mDownView.updateState(1);
            }
            return;
        }

        // A successful mid-class material change is reported and confirmed to the teacher side,
        // and only then is the change flag cleared.
        if (mIsPdfChange) {
            MobclickAgent.onEvent(getApplicationContext(), "ChangeTextBookSuccess", "课中换教材成功");
            DataCollect.onAppEvent(getApplicationContext(), "SYS_change_textbook_success");
            sendConfirmStuPdfChange();
            handCheckPdfChangeSuc(true);
        }
        mIsPdfChange = false;

        // The page size is stored only for a valid file, so an invalid one keeps the size of the
        // PDF the adapter still shows.
        mPdfPageHeight = info.height;
        mPdfPageWidth = info.width;
        initPdfViews(mPdfPageWidth, mPdfPageHeight, pageCount);
        // Set after initPdfViews, so the page-change checks inside it still see the previous value
        // on the first open.
        mPdfOk = true;

        resetToolsMode();
    }


    /**
     * Confirming the draw warning jumps the pager to the teacher's page without animation.
     */
    @Override
    protected void onOptionDlgBtn1Clicked(final int type) {
        super.onOptionDlgBtn1Clicked(type);
        if (type == DIALOG_NOTIFY_TEA_DRAW) {
            // 跳转到老师所讲的页面
            moveTo(mPdfPager, AppState.alternatePage, false);
        }

    }

    /**
     * Returns when the title bar is not bound yet. The hidden style keeps the bar visible but
     * transparent with the title removed, so the back button can still be tapped.
     */
    private void changeTitleView(boolean visible) {
        if (mLayoutTitleBar == null) {
            return;
        }
        if (visible) {
            mIvBack.setImageResource(R.drawable.icon_back_white);
            mLayoutTitleBar.setBackgroundColor(Color.parseColor("#B0000000"));
            mTvTitle.setVisibility(View.VISIBLE);
            mLayoutTitleBar.setVisibility(View.VISIBLE);
        } else {
            mIvBack.setImageResource(R.drawable.icon_youth_class_back);
            mTvTitle.setVisibility(View.GONE);
            mLayoutTitleBar.setBackgroundColor(Color.parseColor("#00000000"));
            mLayoutTitleBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Order matters here: the tools layout, then the material position and size, then the bottom
     * bar, and finally the palette mode on the new page views.
     */
    private void setViewByMode(int mode) {
        mYouthClassRightView.setToolsLayout(mode != MODE_NORMAL, mClassInfoBean.materialType);
        LogUtil.debug("setViewByMode mode:" + mode);
        changePdfView(mode);
        changeBottomBar(mode);
        resetToolsMode();
    }

    /**
     * Normal mode anchors the material left of the right panel and below the star bar; in full
     * mode an anchor of 0 clears both rules, so the material fills the root.
     */
    private void changePdfView(int mode) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLayoutMaterial.getLayoutParams();
        if (mode == MODE_NORMAL) {
            params.addRule(RelativeLayout.LEFT_OF, R.id.v_youth_class_right);
            params.addRule(RelativeLayout.BELOW, R.id.rl_star);
        } else if (mode == MODE_FULL) {
            params.addRule(RelativeLayout.LEFT_OF, 0);
            params.addRule(RelativeLayout.BELOW, 0);
        }
        mLayoutMaterial.setLayoutParams(params);
        LogUtil.debug("changePdfView mode:" + mode);
        changePdfPageSize(mode);
    }

    private void changeBottomBar(int mode) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLayoutBottomBar.getLayoutParams();
        if (mode == MODE_NORMAL) {
            params.addRule(RelativeLayout.LEFT_OF, R.id.v_youth_class_right);
            mIvMode.setImageResource(R.drawable.icon_normal_mode);
        } else if (mode == MODE_FULL) {
            params.addRule(RelativeLayout.LEFT_OF, 0);
            mIvMode.setImageResource(R.drawable.icon_full_screen_mode);
        }
        mLayoutBottomBar.setLayoutParams(params);
    }

    /**
     * Example: in normal mode with a 1080 px screen, a 120 px star bar, a 400 px right panel and
     * mDesireWidth 1922, the pager becomes 1522x960; full mode gives 1922x1080.
     */
    private void changePdfPageSize(int mode) {
        final int stuH = mRatingView.getHeight();
        final int videoW = mYouthClassRightView.getWidth();
        final int screenH = DensityUtil.getScreenHeight(this);
        int destH = 0;
        // 不大于0时不更新
        int realW = 0;
        if (mode == MODE_NORMAL) {
            // Before the first layout pass both sizes read 0, so the size is computed again from a
            // layout listener.
            if (stuH > 0 && videoW > 0) {
                destH = screenH - stuH;
                realW = mDesireWidth - videoW;
            } else {
                // 等待布局完成后再计算
                getViewSzie(mode);
            }
        } else if (mode == MODE_FULL) {
            if (videoW > 0) {
                destH = screenH;
                realW = mDesireWidth;
            } else {
                // 等待布局完成后再计算
                getViewSzie(mode);
            }
        }
        LogUtil.debug("changePdfPageSize usableH:" + destH + " usableW:" + realW + " mDesireWidth:" + mDesireWidth + " screenHeight:" + screenH
                + " topBarH:" + stuH + " rightViewW:" + videoW + " mode:" + mode);
        // Nothing is resized unless both sizes are positive; the adapter and the video area are
        // updated only once a PDF has been opened.
        if (destH > 0 && realW > 0) {
            ViewGroup.LayoutParams layoutParams = mPdfPager.getLayoutParams();
            layoutParams.width = realW;
            layoutParams.height = destH;
            mPdfPager.setLayoutParams(layoutParams);
            if (mPdfAdapter != null) {
                // 更新pdf大小
                mPdfAdapter.resize(realW, destH);
                notifyTextBookLoaded(realW, destH);
            }
        }
    }

    /**
     * 更新视频区域的大小和位置
     *
     * @param realW  viewPager的宽
     * @param destH  viewPager的高
     */
    private void notifyTextBookLoaded(int realW, int destH) {
        if (mClassInfoBean.materialType != MATERIAL_PDF) {
            return;
        }
        float pdfWHRatio = mPdfPageWidth * 1.f / mPdfPageHeight;
        // widthShort can only be true when destH is 0 or below.
        boolean widthShort = destH <= 0 && realW - (int) (pdfWHRatio * realW) <= 200;
        // 视频的宽高
        int vW, vH;
        // 视频的起始位置
        int vX = 0, vY = 0;
        if (!widthShort) {
            vW = realW;
            vH = mPdfPageHeight * vW / mPdfPageWidth;
            int delta = (destH - vH) / 2;
            if (delta < 0) {
                delta = 0;
            }
            vY = delta;
        } else {
            vH = destH;
            vW = mPdfPageWidth * vH / mPdfPageHeight;
            if (vW >= realW) {
                vW = realW;
                vH = (int) (mPdfPageHeight * 1.f / mPdfPageWidth * vW);
            }
            int delta = (realW - vW) / 2;
            if (delta < 0) {
                delta = 0;
            }
            vX = delta;
        }
        // The width passed is realW, which equals vW in the fitted-width branch.
        mVideoController.updateArea(realW, vH, vX, vY);

    }


    /**
     * Posted to the pager so that it runs after pending layout, when the page views and their
     * palettes exist; it uses the palette on the teacher's page.
     */
    protected void resetToolsMode() {
        final PaletteView.Mode mode = mYouthClassRightView.getToolsMode();
        mPdfPager.post(() -> {
            final PaletteView view = getPaletteView(mPdfPager, AppState.alternatePage);
            if (view != null) {
                view.setMode(mode);
            }
        });
    }

    /**
     * A one-shot layout listener: it removes itself first, so it runs once, and calls
     * changePdfPageSize again only if the sizes are now positive; otherwise it does not register
     * again.
     */
    private void getViewSzie(final int mode) {
        mLayoutMaterial.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mLayoutMaterial.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                final int stuH = mLayoutTitleBar.getHeight();
                final int videoW = mYouthClassRightView.getWidth();
                if (mode == MODE_NORMAL && stuH > 0 && videoW > 0) {
                    changePdfPageSize(mode);
                } else if (mode == MODE_FULL && videoW > 0) {
                    changePdfPageSize(mode);
                }
            }
        });
    }

    @Override
    public void onCameraPreviewStart(SurfaceView surfaceView) {
        super.onCameraPreviewStart(surfaceView);
        mYouthClassRightView.showBlitzStu(surfaceView);
    }

    @Override
    public void onCameraPreviewStop(SurfaceView surfaceView) {
        super.onCameraPreviewStop(surfaceView);
        mYouthClassRightView.removeBlitzStu(surfaceView);
    }

    /**
     * When class info forbids video, channel video start and stop are dropped before they reach
     * the base class or the right panel.
     */
    @Override
    public void onChannelVideoStart(String teacherUid, SurfaceView surfaceView) {
        if (!isAllowShowVideo()) {
            return;
        }
        super.onChannelVideoStart(teacherUid, surfaceView);
        mYouthClassRightView.setBlitzChannelStart(surfaceView);
    }

    @Override
    public void onChannelVideoStop(String teacherUid, SurfaceView surfaceView) {
        if (!isAllowShowVideo()) {
            return;
        }
        super.onChannelVideoStop(teacherUid, surfaceView);
        mYouthClassRightView.setBlitzChannelStop(surfaceView);
    }

    /**
     * Starts true; the extras, closeMyVideo and openMyVideo change it, and onEnterSessionResult
     * uses it to decide whether to publish the camera.
     */
    private boolean mAutoOpenCamera = true;

    @Override
    public void onEnterSessionResult(boolean enter, int errorCode) {
        super.onEnterSessionResult(enter, errorCode);
        if (enter) {
            if (mAutoOpenCamera) {
                openMyVideo();
            }
        }
    }

    @Override
    public void onChannelVideoLink(String teacherUid, boolean linked, boolean isStuShare) {
        super.onChannelVideoLink(teacherUid, linked, isStuShare);
        handleVideo(linked);
    }

    /**
     * A disallowed video shows a toast in both directions, so a close request is not applied
     * either.
     */
    protected void handleVideo(boolean shouldOpen) {
        if (!isAllowShowVideo()) {
            PromptManager.showToast(getApplicationContext(), "本节课老师暂未开启视频");
            return;
        }
        if (shouldOpen) {
            openTeaVideo();
        } else {
            closeTeaVideo();
        }
    }

    /**
     * mAutoOpenCamera is set only when publishing is allowed, so a refused request leaves the
     * earlier choice in place.
     */
    private void openMyVideo() {
        if (allowSelfVideo()) {
            mAutoOpenCamera = true;
            publishSelfVideo(true);
        }
    }

    private void closeMyVideo() {
        mAutoOpenCamera = false;
        publishSelfVideo(false);
    }

    private void openTeaVideo() {
        registerVideo(true);
    }

    private void closeTeaVideo() {
        registerVideo(false);
    }


    /**
     * The tools check runs before the duplicate check, so repeated teacher-in messages still
     * disable drawing off the teacher's page.
     */
    @Override
    public void onTeacherIn() {
        super.onTeacherIn();
        mYouthClassRightView.setTeaVideoStatus(isAllowShowVideo());
        if (!onTimeFit(mPdfPager, mPdfOk)) {
            mYouthClassRightView.setToolsMode(PaletteView.Mode.NONE);
        }
        if (mTeacherInClass) {
            // 重复消息
            return;
        }
        // Only the first teacher-in restarts recording and sends the notice; onTeacherOut clears
        // the flag, so the next entry sends it again.
        mTeacherInClass = true;
        mRecordManager.stop();
        mRecordManager.start();

        // 提示老师学生端不支持高亮
        String tip = "Hi teacher! Your student is using a mobile application, and the highlighting function is not available on their end. " +
                "\nHowever, it will display normally on the student's screen when you use the highlighting and writing function. Thanks.";
        SocketClient.getInstance().sendChat(tip);
    }

    /**
     * The controllers are reset because the teacher-placed video areas no longer apply, and
     * drawing is enabled again.
     */
    @Override
    public void onTeacherOut() {
        super.onTeacherOut();
        mTeacherInClass = false;
        mTeaSpeaking = false;
        mYouthClassRightView.showTeaNotJoined();
        mYouthClassRightView.setToolsMode(PaletteView.Mode.DRAW);

        mVideoController.reset();
        mLargeVideoController.reset();
    }

    /**
     * The first SDK byte chooses the recording type; an empty or null list stops recording. The
     * star count is fetched again in both cases.
     */
    @Override
    public void onQuaveFenListChanged(QuaveFenBean bean) {
        super.onQuaveFenListChanged(bean);
        final byte[] sdks = bean.vecSDK;
        if ((sdks == null ? 0 : sdks.length) > 0) {
            mRecordManager.setSdkType(sdks[0]);
            mRecordManager.start();
        } else {
            mRecordManager.stop();
        }
        mCrvm.queryStars(AppState.appointId, AppState.classType);
    }

    /**
     * 设置画笔
     *
     * @param shapeManager shapeManager
     * @param position     页码
     * @param shouldSave   是否保存画笔
     */
    @Override
    public void onShapePagerAdapter(ShapeManager shapeManager, int position, boolean shouldSave) {
        drawShapeAdapter(mPdfPager, shapeManager, position, shouldSave);
    }


    /**
     * pages[1] is the teacher's new page index; both shared page indices follow it even when the
     * pager is not bound.
     */
    @Override
    public void onPdfPageChange(long[] pages) {
        super.onPdfPageChange(pages);
        int newPage = (int) pages[1];
        AppState.alternatePage = newPage;
        AppState.curPage = newPage;
        if (mPdfPager == null) {
            return;
        }
        int pdfPosition = mPdfPager.getCurrentItem();
        // Example: at page 3, a new page of 2 or 4 slides with animation, 7 jumps directly, and 3
        // does nothing.
        if (pdfPosition == newPage + 1 || pdfPosition == newPage - 1) {
            // 实现左右滑动切换动画
            moveTo(mPdfPager, newPage, true);
        } else if (pdfPosition != newPage) {
            mPdfPager.a(newPage, false);
        }
    }


    @Override
    public void handleMsg(Message msg) {
        // Messages arriving after finish has started are dropped, so delayed posts do not touch
        // views that are being torn down.
        if (msg == null) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        switch (msg.what) {
            // 说话动画
            case 4:
                mYouthClassRightView.setVoiceAnimation(true, false);
                break;
            case 5:
                mYouthClassRightView.setVoiceAnimation(true, true);
                break;
            case 7:
                mYouthClassRightView.setVoiceAnimation(false, false);
                break;
            case 8:
                mYouthClassRightView.setVoiceAnimation(false, true);
                break;
            case 10:
                mYouthClassRightView.setVoiceAnimation(true, false);
                mYouthClassRightView.setVoiceAnimation(false, false);
                break;
            // Repeats the tools-mode check from onToolsModeChanged and offers the jump dialog when
            // the student draws off the teacher's page.
            case MSG_CHECK_CAN_DRAW:
                if (!onTimeFit(mPdfPager, mPdfOk) && mTeacherInClass) {
                    String tips = String.format(Locale.CHINESE, "老师正在讲第%d页，请返回到老师所讲的页面再图画", (AppState.alternatePage + 1));
                    showOptionDialog(tips, "跳转", "取消", DIALOG_NOTIFY_TEA_DRAW);
                }
                break;
            // Sent 1 s after class info arrives or after a retry. It rebuilds the material for
            // mClassInfoBean, connects the socket and re-enters the class.
            case MSG_LOAD:
                showMaterial(mClassInfoBean);
                SocketClient.getInstance().connect();
                AppState.needReload = true;
                enterClassWithPermission();
                break;
            // obj holds the answer from onAnswered; for an answer other than 1 the loading text
            // only changes, while answer 1 hides the loader and restarts the classroom and the
            // substitute query.
            case MSG_SUBSTITUTE_TIMEOUT:
                int type = (int) msg.obj;
                if (type != 1) {
                    if (mLoadingText != null) {
                        mLoadingText.setText("暂时无法响应，请尝试重启教室。");
                    }
                    return;
                }

                // 取消等待loading框
                if (mLoadingDialog != null) {
                    mLoadingDialog.setVisibility(View.GONE);
                }
                mCallback.onRestartClassroom();
                handleSubstitute();
                break;
            case MSG_EXIT_DELAY:
                onExitClass();
                break;
            default:
                break;
        }
    }


    /**
     * Returns true when it closed the chat, so onBackPressed stops there.
     */
    private boolean dismissChat() {
        if (mOpenClassMsgView != null && mOpenClassMsgView.isShowing()) {
            mOpenClassMsgView.dismiss();
            return true;
        }
        return false;
    }

    @Override
    protected void onNetConnectBreak(long offlineTime) {
        onConnectionBreak();
    }

    @Override
    public void enterChat() {
        if (mOpenClassMsgView == null) {
            mOpenClassMsgView = new YouthClassMsgView(this, true);
        }
        mOpenClassMsgView.show(mRootView);
    }


    /**
     * Example: with 10 pages at index 9 nothing happens; both directions need an adapter, so they
     * do nothing before a PDF opens.
     */
    private void nextPdf() {
        int position;
        if (mPdfPager != null && mPdfAdapter != null
                && (position = mPdfPager.getCurrentItem()) < mPdfAdapter.getCount() - 1) {
            mPdfPager.setCurrentItem(position + 1);
        }
    }

    private void prePdf() {
        int position;
        if (mPdfPager != null && mPdfAdapter != null
                && (position = mPdfPager.getCurrentItem()) > 0) {
            mPdfPager.setCurrentItem(position - 1);
        }
    }

    /**
     * Normal mode shows the tinted rating bar, which also sets the material height; full mode
     * hides it and shows the full-screen star bar.
     */
    private void onModeChange(int mode) {
        if (mode == MODE_NORMAL) {
            if (isLargeVideoShowing()) {
                mFullStarView.setVisibility(View.VISIBLE);
            } else {
                mFullStarView.setVisibility(View.GONE);
            }
            mRatingView.setBackgroundColor(getResources().getColor(R.color.color_FFF5D7));
            mRatingView.setVisibility(View.VISIBLE);
        } else if (mode == MODE_FULL) {
            mFullStarView.setVisibility(View.VISIBLE);
            mRatingView.setBackgroundColor(getResources().getColor(R.color.transparent));
            mRatingView.setVisibility(View.GONE);
        }
        setFullStar(mode);

    }


    @Override
    public void onAudioVolume(String userId, boolean dummy1, int volume) {
        super.onAudioVolume(userId, dummy1, volume);
        if (dummy1) {
            if (ClassLog.enabled) {
                ClassLog.onSpeaking();
            }
        } else {
            if (ClassLog.enabled) {
                ClassLog.onSilent();
            }
        }
    }


    /**
     * User id defaults to 1 when it cannot be parsed; the user's own messages are skipped, and
     * only teacher messages appear in the snack bar, for 5 s, with image messages shown as a
     * placeholder.
     */
    @Override
    public void onChatMsg(TextChatBean bean) {
        String content;
        long userId = ParseUtil.parseLong(AppState.userId, 1L);
        if (bean.source == userId) {
            return;
        }
        if (bean.chatType == 1) {
            content = "#图片#";
        } else {
            content = bean.content;
        }
        if (bean.isTeacher) {
            // 来自老师
            mSnackView.setText(content);
            mSnackView.show(5 * 1000);
        }
    }

    /**
     * Returns true only for a new, non-empty URL. An empty URL shows download state 2, and a URL
     * already in the list changes nothing. The list object is cleared and refilled in place.
     */
    private boolean handleChangePdfs(SockUpdateMaterialResponse.PdfBean pdf) {
        String pdfUrl = pdf.stuUrl;
        if (TextUtils.isEmpty(pdfUrl)) {
            showPdfView(2);
            return false;
        }
        final List<String> courseUrls = mCourseUrls == null ? new ArrayList<String>() : mCourseUrls;
        if (courseUrls.contains(pdfUrl)) {
            return false;
        }
        courseUrls.clear();
        courseUrls.add(pdfUrl);
        mCourseUrls = courseUrls;
        mIsPdfChange = true;
        // The drawings on the teacher's page are cleared so that they are not laid over the new
        // material.
        mShapeManager.clearPage(AppState.alternatePage);
        ActivityInitHelper.reset(this);
        showToastTips("正在更换教材", 10 * 1000, 1);
        return true;
    }

    /**
     * After a new URL is accepted, video areas are reset, the material type is forced to PDF, the
     * H5 presenter is destroyed, and a PDF presenter is created only if none exists before
     * opening.
     */
    @Override
    public void onPdfChanged(SockUpdateMaterialResponse.ReplaceTeachBean bean) {
        super.onPdfChanged(bean);
        boolean changePdfs = handleChangePdfs(bean.pdfBean);
        if (changePdfs) {
            mVideoController.reset();
            mLargeVideoController.reset();
            mClassInfoBean.materialType = MATERIAL_PDF;
            if (mH5Presenter != null) {
                mH5Presenter.onDestroy();
            }
            showPdfController(true);
            if (mPdfPresenter == null) {
                mPdfPresenter = new PdfPresenter(this);
                mPdfPresenter.attachView(this);
            }
            LogUtil.debug("onPdfChanged方法尝试打开教材");
            mPdfPresenter.openPdf(mCourseUrls);
        }
    }

    @Override
    public void onMagicMsgArrived(SockMagicResponse.MagicResponseBean bean) {
        super.onMagicMsgArrived(bean);
        switch (bean.type) {
            case -128: {
                // 重置教材
                mVideoController.reset();
                mLargeVideoController.reset();
                AppState.alternatePage = 0;
                mClassInfoBean.materialType = MATERIAL_PDF;
                showMaterial(mClassInfoBean);
                break;
            }
            case 124: {
                showToastTips("正在更换教材", 10 * 1000, 1);
                SocketClient.getInstance().send(new UpdateMaterInfoBean(125));
                break;
            }
            case 126: {
                showToastTips("正在更换教材", 10 * 1000, 1);
                SocketClient.getInstance().send(new UpdateMaterInfoBean(127));
                break;
            }
            // Example: with 3 stars, content {"num":5} animates 2 stars and stores 5; content
            // {"num":3}, a missing num or bad JSON animates 1 star and stores 4. The finally block
            // plays the animation and sound in every case.
            case 4: {
                // 发星星
                int num = 1;
                try {
                    JSONObject object = new JSONObject(bean.content);
                    // 星星总数
                    int nowNumber = object.optInt("num", mCurrentStarNum);
                    if (nowNumber <= mCurrentStarNum) {
                        mCurrentStarNum++;
                    } else {
                        num = nowNumber - mCurrentStarNum;
                        mCurrentStarNum = nowNumber;
                    }

                } catch (JSONException e) {
                    mCurrentStarNum++;
                    e.printStackTrace();
                } finally {
                    LogUtil.debug("onMagicMsgArrived TYPE_STAR ： " + mCurrentStarNum);

                    initStarAnimView();
                    final boolean isFull = mCurMode == MODE_FULL;
                    // The full-screen bar receives the stars in full mode and while a large video
                    // is shown, since the normal bar is then not where the stars should land.
                    mYouthStarAnimView.showStars(isFull || isLargeVideoShowing() ? mFullStarView : mStarView, num, isFull);
                    mSoundPoolMgr.playStar();
                }
                break;
            }
            case 5: {
                LogUtil.debug("onMagicMsgArrived TYPE_DING");
                mSoundPoolMgr.playDing();
                break;
            }
            case 90: {
                // 添加视频区域
                try {
                    // Each array entry adds one video area with its uid, size and offset; a JSON
                    // error stops at the failing entry and keeps the ones already added.
                    JSONArray array = new JSONArray(bean.content);
                    int len = array.length();
                    for (int i = 0; i < len; i++) {
                        final JSONObject jsonObject = array.optJSONObject(i);
                        final String stuUid = jsonObject.optString("uid");
                        final int vW = jsonObject.optInt("width");
                        final int vH = jsonObject.optInt("height");
                        final int vX = jsonObject.optInt("x");
                        final int vY = jsonObject.optInt("y");
                        mVideoController.addVideo(stuUid, vW, vH, vX, vY);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 91: {
                // 移除视频区域
                try {
                    JSONArray array = new JSONArray(bean.content);
                    int len = array.length();
                    for (int i = 0; i < len; i++) {
                        final JSONObject jsonObject = array.optJSONObject(i);
                        final String stuUid = jsonObject.optString("uid");
                        mVideoController.removeVideo(stuUid);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 110: {
                mLargeVideoController.hide(String.valueOf(bean.uid));
                break;
            }
            // Forces the normal layout without changing mCurMode, so onHide can restore full mode.
            // The container size is sent after the next layout pass, which the visibility change
            // below sets off.
            case 111: {
                mLargeVideoController.show(String.valueOf(bean.uid));
                if (mCurMode == MODE_FULL) {
                    setViewByMode(MODE_NORMAL);
                    onModeChange(MODE_NORMAL);
                }
                mLayoutLargeVideo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mLayoutLargeVideo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        final int w = mLayoutLargeVideo.getMeasuredWidth();
                        final int h = mLayoutLargeVideo.getMeasuredHeight();
                        // 放大老师视频
                        mLargeVideoController.setContainerSize(w, h);
                    }
                });
                mLayoutLargeVideo.setVisibility(View.VISIBLE);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Created once and attached to the root view. When an animation ends, the bar that animated
     * gets the new progress and the other bar takes the count directly.
     */
    private void initStarAnimView() {
        if (mYouthStarAnimView == null) {
            mYouthStarAnimView = new YouthStarAnimView(this);
            mYouthStarAnimView.setStarAnimListener(() -> {
                if (mCurMode == MODE_FULL) {
                    mFullStarView.setProgress(mCurrentStarNum);
                    mStarView.setCurrentStar(mCurrentStarNum);
                } else {
                    mStarView.setProgress(mCurrentStarNum);
                    mFullStarView.setCurrentStar(mCurrentStarNum);
                }
            });
            mYouthStarAnimView.attachTo(mRootView);
        }
    }

    /**
     * Called from onExitClass, onDestroy and the H5 retry, so it may run more than once for one
     * activity.
     */
    @Override
    protected void releaseAll() {
        super.releaseAll();
        mRecordManager.stop();
        mRecordManager.release();
        SocketClient.getInstance().release();
        if (mPdfAdapter != null) {
            mPdfAdapter.release();
        }
        FeedbackDialog.instance = null;
    }


    protected boolean isLargeVideoShowing() {
        return mIsLargeVideoShow;
    }

    /**
     * Destroys both presenters first so that only one material type is active. For PDF it only
     * queries the URLs; the courseUrls observer then opens them through the new presenter. Any
     * other type shows the error hint.
     */
    protected void showMaterial(MultiClassInfo classInfoBean) {
        if (mH5Presenter != null) {
            mH5Presenter.onDestroy();
            mH5Presenter = null;
        }
        if (mPdfPresenter != null) {
            mPdfPresenter.onDestroy();
            mPdfPresenter = null;
        }
        if (classInfoBean.materialType == MATERIAL_H5) {
            startLoadingAnim();
            showPdfController(false);
            mH5Presenter = new H5Presenter(this);
            mH5Presenter.attachView(this);
            mH5Presenter.loadCourse(classInfoBean);
        } else if (classInfoBean.materialType == MATERIAL_PDF) {
            showPdfController(true);
            mPdfPresenter = new PdfPresenter(this);
            mPdfPresenter.attachView(this);
            mCrvm.queryCourseUrls(classInfoBean.courseId, classInfoBean.lessonType, classInfoBean.classMode);
        } else {
            showErrorHint();
        }
    }

    /**
     * @param show true 显示pdf教材及其控制栏
     */
    private void showPdfController(boolean show) {
        mPdfPager.setVisibility(show ? View.VISIBLE : View.GONE);
        // 翻页，消息icon
        mLayoutPdfPageController.setVisibility(show ? View.VISIBLE : View.GONE);
        mIvMsg.setVisibility(show ? View.VISIBLE : View.GONE);
        mIvUploadIssue.setVisibility(show ? View.VISIBLE : View.GONE);
        LogUtil.debug("showPdfController show :" + show);
        // Showing the PDF controls reapplies the mode layout, since the pager was hidden and may
        // not be sized.
        if (show) {
            setViewByMode(mCurMode);
            onModeChange(mCurMode);
        }
    }


    /**
     * Member changes reach the H5 presenter only while H5 material is active; a user leaving also
     * lets the assignment helper check whether the teacher left.
     */
    @Override
    public void onUserEnter(ValbeNiaBean bean, boolean shouldStartLoading) {
        super.onUserEnter(bean, shouldStartLoading);
        if (mH5Presenter != null) {
            mH5Presenter.updateMember(bean.member, true);
        }

    }

    @Override
    public void onUserLeave(ValbeNiaBean bean, boolean shouldStartLoading) {
        super.onUserLeave(bean, shouldStartLoading);
        if (mH5Presenter != null) {
            mH5Presenter.updateMember(bean.member, false);
        }
        if (mAssignmentClassHelper != null) {
            mAssignmentClassHelper.checkTeacherLeave();
        }
    }

    /**
     * For index 0 up to studentIds.b(), each studentIds.c(index) is passed to the H5 presenter as
     * present.
     */
    @Override
    public void onSelfEnter(JoinClassResponseBean responseBean, boolean tipDelay, int rank) {
        super.onSelfEnter(responseBean, tipDelay, rank);
        androidx.c.f<JoinClassResponseBean.Student> studentIds = responseBean.StudentID;
        if (studentIds != null && studentIds.b() > 0) {
            for (int index = 0; index < studentIds.b(); index++) {
                if (mH5Presenter != null) {
                    mH5Presenter.updateMember(studentIds.c(index), true);
                }
            }

        }

    }

    /**
     * Wraps the status and tip in an AssignmentInfo; before initView creates the helper, the
     * command is only logged.
     */
    @Override
    public void onAssignmentTea(int status, String content) {
        LogUtil2.log("assigntea", "收到分配老师的SVC命令：status:" + status + " tip:" + content);
        if (mAssignmentClassHelper == null) {
            return;
        }
        AssignmentInfo info = new AssignmentInfo();
        info.status = status;
        info.tip = content;
        mAssignmentClassHelper.handleAssignment(info);

    }

    @Override
    public void onH5MsgArrival(String contentType, JsonUtil message) {
        Log.e("shangke", "type=" + contentType);
        if (mH5Presenter != null) {
            mH5Presenter.onMessage(contentType, message);
        }
    }

    /**
     * Video areas are reset and the student and channel surfaces cleared, so stale video views are
     * not left after the connection drops.
     */
    @Override
    public void onConnectionBreak() {
        super.onConnectionBreak();
        mVideoController.reset();
        mLargeVideoController.reset();
        mYouthClassRightView.removeBlitzStu((SurfaceView) null);
        mYouthClassRightView.setBlitzChannelStop(null);
    }

    @Override
    public void onConsistentStorageNotify(Bundle bundle) {
        super.onConsistentStorageNotify(bundle);
        int key = bundle.getInt("key");
        final long uid = bundle.getLong("uid");
        final String value = bundle.getString("value");
        bundle.getInt("operate");

        switch (key) {
            case 1303:
                if (uid == -1L || uid == 0L) {
                    return;
                }
                break;

            case 1304:
                ParseUtil.parseInt(value, 0);
                break;

            case 1305:
                ParseUtil.parseInt(value, 0);
                break;

            // Resets video areas and returns to page 0, then queries class info again; its
            // observer shows the new material.
            case 1307:
                // 更换教材
                mVideoController.reset();
                mLargeVideoController.reset();
                AppState.alternatePage = 0;
                startLoadingAnim();
                showToastTips("正在更换教材", 10 * 1000, 1);
                queryData(AppState.appointId);
                break;

            case 1308:
                // h5画笔颜色
                if (mH5Presenter != null) {
                    mH5Presenter.setPenColor("0078FF");
                }
                break;

            // Scales the teacher's camera rectangle to the material view. Example: width 1000,
            // height 500, pX 100, pY 50 in an 800x600 view fits the width with scale 0.8, giving
            // an area of 800x400 at (80,40); in an 800x300 view it fits the height with scale 0.6,
            // giving 600x300 at (60,30).
            case 1314:
                // 摄像头布局
                try {
                    final JSONObject jsonObject = new JSONObject(value);
                    final float vX = jsonObject.optInt("pX");
                    final float vY = jsonObject.optInt("pY");
                    final float vW = jsonObject.optInt("width");
                    final float vH = jsonObject.optInt("height");
                    float outW = mLayoutMaterial.getMeasuredWidth();
                    float outH = outW * vH / vW;
                    final float scale;
                    if (mLayoutMaterial.getMeasuredHeight() > outH) {
                        scale = outW / vW;
                    } else {
                        outH = mLayoutMaterial.getMeasuredHeight();
                        scale = outH / vH;
                        outW = (int) (vW * scale);
                    }

                    mVideoController.updateArea((int) outW, (int) outH, (int) (vX * scale),
                            Math.round(scale * vY));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            // Example: value "2" with 5 stars stores 7, reports 7 to the H5 side, records 2 stars
            // with the server, and animates 2; a value of 0 or an unparseable one changes nothing.
            case 1316:
                // h5发星星通知
                final int num = ParseUtil.parseInt(value, 0);
                LogUtil.debug("收到h5发星星通知，本次获得的星星数= " + num);
                if (num == 0) {
                    // 星星数为0不处理
                    break;
                }
                mCurrentStarNum += num;
                sendH5Star(mCurrentStarNum);
                mCrvm.addStars(AppState.appointId, num);

                initStarAnimView();
                final boolean isFull = mCurMode == MODE_FULL;
                mYouthStarAnimView.showStars(isFull || isLargeVideoShowing() ? mFullStarView : mStarView, num, isFull);
                mSoundPoolMgr.playStar();
                break;

            // Error type 0 makes onRetry rebuild the whole classroom for H5 material.
            case 3002:
                // 教材加载失败
                mCurrentErrorType = 0;
                showErrorHint("教材加载失败，点击重试");
                break;

            case 3003:
                break;

            default:
                break;
        }
    }

    /**
     * H5 error type 0 releases everything, resets the socket and reloads after 1 s; type 1 only
     * queries class info again; PDF material reruns loadData.
     */
    @Override
    protected void onRetry() {
        if (mClassInfoBean.materialType == MATERIAL_H5) {
            if (mCurrentErrorType == 0) {
                releaseAll();
                SocketClient.getInstance().reset();
                mUIHandler.sendEmptyMessageDelayed(MSG_LOAD, 1000L);
            } else {
                showToastTips("正在更换教材", 10 * 1000, 1);
                queryData(AppState.appointId);
            }
        } else {
            loadData();
        }
    }

    @Override
    public void h5Init(final H5Container h5Container) {
        h5Container.attachTo(mLayoutMaterial);
    }

    /**
     * Sets error type 0 so that a retry rebuilds the classroom rather than only querying class
     * info.
     */
    @Override
    public void h5LoadError(String errMsg) {
        if (mH5Presenter != null) {
            mH5Presenter.onDestroy();
        }
        stopLoadingAnim();
        mCurrentErrorType = 0;
        showErrorHint("教材加载失败，点击重试");
    }

    @Override
    public void h5LoadFinished() {
        stopLoadingAnim();
    }

    @Override
    public void onBackPressed() {
        MobclickAgent.onEvent(this, "Juniorclassroom", "返回");
        if (dismissChat()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * The shapes and helper state are released before releaseAll, then the activity finishes and
     * ClassEvent(2012) is handed to the event bus.
     */
    @Override
    protected void onExitClass() {
        super.onExitClass();
        MobclickAgent.onEvent(MainApplication.inst(), "Onetooneclassroom", "返回");
        setResult(-1);
        LogUtil.log("shangke", "学生点击退出教室");
        mShapeManager.release();
        ActivityInitHelper.reset(this);
        releaseAll();
        finish();
        org.greenrobot.eventbus.c.a().d(new ClassEvent(2012));
    }


    @Override
    protected void onResume() {
        super.onResume();
        DataCollect.onPvEvent(this, "Class_1v1_kids_" + AppState.appointId);
    }

    /**
     * The callbacks are removed and the fragment listener cleared, so no callback reaches this
     * activity after it is destroyed; "aout" pairs with the "ain" report in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mH5Presenter != null) {
            mH5Presenter.onDestroy();
        }
        if (mPdfPresenter != null) {
            mPdfPresenter.onDestroy();
        }
        mVideoController.removeCallback(mVideoCallBack);
        mLargeVideoController.removeCallback(mLargeCallback);

        if (mSubstituteFragment != null) {
            mSubstituteFragment.setListener(null);
        }
        mCrvm.reportAction(String.valueOf(AppState.getUserId()), "aout", 0L);
        LogUtil.log("shangke", "activity onDestroy");
        MobclickAgent.onEvent(this, "ExitClass");
        releaseAll();
        mSoundPoolMgr.release();
    }

    /*********************************
     * 顶课功能
     ********************************/
    private SubstituteFragment mSubstituteFragment;
    /**
     * Views of the substitute loading overlay, inflated once from a ViewStub in onAnswered; until
     * then both are null, and every other use checks for that.
     */
    private TextView mLoadingText;
    private View mLoadingDialog;
    private SubstitutePresenter mSubstitutePresenter;
    // 是否需要顶课，1 为需要
    private int mIsNeedSubstitute = -1;

    /**
     * Runs only when the config value substitute_switch is "1". The presenter and its observer are
     * created once, and each call sends a new query for the current appointment.
     */
    private void handleSubstitute() {

        if (!TextUtils.equals(ConfigManager.getInstance().getValue("substitute_switch"), "1")) {
            return;
        }

        final String appointId = AppState.appointId;
        String courseType = String.valueOf(mClassInfoBean.lessonType);
        if (mSubstitutePresenter == null) {
            mSubstitutePresenter = createStateful(SubstitutePresenter.class);
            mSubstitutePresenter.substituteData.observe(this, substituteBean -> {
                if (substituteBean == null) {
                    // 数据异常
                    if (mLoadingDialog != null) {
                        mLoadingDialog.setVisibility(View.GONE);
                    }
                    if (mSubstituteFragment != null) {
                        mSubstituteFragment.close();
                    }
                    return;
                }
                // Status 1 and 3 show their dialog only once per session, using flags stored under
                // appointId; status 2 clears those flags and always shows; any other status closes
                // the fragment.
                substituteBean.lessonType = mClassInfoBean.lessonType;
                substituteBean.appointId = appointId;
                switch (substituteBean.status) {
                    case 1:
                        // 是否显示过
                        final String key = "sucDialog" + AppState.sessionId;
                        if (SpUtil.getBoolean(appointId, key)) {
                            return;
                        }
                        if (substituteBean.nowTeaInfo != null) {
                            mYouthClassRightView.setTeaName(substituteBean.nowTeaInfo.teaNickName);
                        }
                        SpUtil.putBoolean(appointId, key, true);
                        showSubstituteDialog(substituteBean, substituteBean.status);
                        break;
                    case 2:
                        SpUtil.clear(appointId);
                        showSubstituteDialog(substituteBean, substituteBean.status);
                        break;
                    case 3:
                        final String key3 = "failDialog" + AppState.sessionId;
                        if (SpUtil.getBoolean(appointId, key3)) {
                            return;
                        }
                        SpUtil.putBoolean(appointId, key3, true);
                        showSubstituteDialog(substituteBean, substituteBean.status);
                        break;
                    default:
                        if (mSubstituteFragment != null) {
                            mSubstituteFragment.close();
                        }
                        break;
                }
            });
        }
        mSubstitutePresenter.query(appointId, courseType);

    }

    /**
     * A fragment that is already shown is updated in place; otherwise the pending timeout and the
     * loader are cleared before the dialog is shown and given the callback.
     */
    private void showSubstituteDialog(SubstituteBean electrodeBean, int type) {
        if (mSubstituteFragment == null) {
            mSubstituteFragment = new SubstituteFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("extra_status", type);
        bundle.putSerializable("extra_data", electrodeBean);
        bundle.putInt("extra_isNeedSubstitute", mIsNeedSubstitute);
        if (mSubstituteFragment.isAdded()) {
            mSubstituteFragment.showByStatus(electrodeBean, type, mIsNeedSubstitute);
        } else {
            mUIHandler.removeMessages(MSG_SUBSTITUTE_TIMEOUT);
            // 取消等待loading框
            if (mLoadingDialog != null) {
                mLoadingDialog.setVisibility(View.GONE);
            }
            DialogHelper.show(this, mSubstituteFragment, SubstituteFragment.class.getSimpleName(), bundle);
            mSubstituteFragment.setListener(mCallback);
        }
    }

    /**
     * 顶课相关回调
     */
    private final SubstituteFragment.SubstituteListener mCallback = new SubstituteFragment.SubstituteListener() {
        // Exit is delayed 300 ms through MSG_EXIT_DELAY, so it runs from handleMsg after the
        // current callback returns.
        @Override
        public void onAcknowledged() {
            // 延迟退出教室
            mUIHandler.sendEmptyMessageDelayed(MSG_EXIT_DELAY, 300);
        }

        @Override
        public void onRestartClassroom() {
            // 教室重启
            mVideoController.reset();
            mLargeVideoController.reset();
            AppState.alternatePage = 0;
            showToastTips("正在重启教室", 10 * 1000, 1);
            startLoadingAnim();
            queryData(AppState.appointId);
        }

        // The ViewStub can be inflated only once, so the overlay and its rotating icon are built
        // on the first answer and reused after that.
        @Override
        public void onAnswered(int answer) {//回答顶替问题
            mIsNeedSubstitute = answer;
            if (mLoadingDialog == null) {
                mLoadingDialog = ((ViewStub) findViewById(R.id.substitute_loading)).inflate();
                RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(2000);
                rotateAnimation.setRepeatMode(Animation.INFINITE);
                rotateAnimation.setRepeatCount(Animation.INFINITE);
                LinearInterpolator lin = new LinearInterpolator();
                rotateAnimation.setInterpolator(lin);
                rotateAnimation.setFillAfter(false);

                ImageView iv = (ImageView) mLoadingDialog.findViewById(R.id.iv_loading_anim);
                iv.setAnimation(rotateAnimation);
                rotateAnimation.start();
                mLoadingText = (TextView) mLoadingDialog.findViewById(R.id.tv_loding);
            }

            if (answer == 1) {
                mLoadingText.setText("正在寻找老师...");
            } else {
                mLoadingText.setText("正在处理...");
            }

            mLoadingDialog.setVisibility(View.VISIBLE);
            // Timeout in seconds from config, default 60; example "90" schedules the message after
            // 90000 ms. Earlier timeouts are removed first, so only one is pending.
            String delayT = ConfigManager.getInstance().getValue("substitute_timeout");
            int timeout = ParseUtil.parseInt(delayT, 60);
            mUIHandler.removeMessages(MSG_SUBSTITUTE_TIMEOUT);
            Message message = Message.obtain();
            message.obj = answer;
            message.what = MSG_SUBSTITUTE_TIMEOUT;
            // 默认60s超时
            mUIHandler.sendMessageDelayed(message, timeout * 1000);

        }
    };

    /**
     * Any of the push types 10, 11 or 12 cancels the pending timeout, hides the loader and queries
     * the substitute status again.
     */
    @Override
    public void onSubstitute(SockPushResponse.PushInfoBean infoBean) {
        // 顶课消息通知
        switch (infoBean.Type) {
            case 10:
            case 11:
            case 12:
                mUIHandler.removeMessages(MSG_SUBSTITUTE_TIMEOUT);
                if (mLoadingDialog != null) {
                    mLoadingDialog.setVisibility(View.GONE);
                }
                handleSubstitute();
                break;
            default:
                break;
        }
    }

    @Override
    public void handleLogOutClass(int type, Object data) {
    }

    @Override
    public boolean needNetState() {
        return true;
    }
}
