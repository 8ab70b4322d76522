/*
 * Runs the classroom screen for a one-to-one lesson. It binds the layout, enters the room and
 * loads course data through the LiveData streams on mCrvm, then shows the material as paged PDFs
 * (PdfPresenter with PdfPagerAdapter) or as an H5 page (H5CoursePresenter), depending on
 * CourseBean.material being 0 or 1. Socket and SDK callbacks inherited from BaseClassSdkActivity
 * feed back into it: they award stars, place video windows over the material or in the large-video
 * pane, and start material changes. Layout mode 1 puts the material beside the right panel and
 * under the star bar, and mode 2 makes it full width; every mode switch runs setViewByMode and
 * then onModeChange, which resizes the pager and re-lays the video windows. Delayed messages on
 * mUIHandler (106, 107, 108) handle re-entry, the substitute-teacher timeout and exit.
 */
package com.gardenor.youthclass.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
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

import androidx.collection.LongSparseArray;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.classroom.packet.SocketMessage;
import app.classroom.AppState;
import app.h5.H5View;
import res.R;
import res.R2;
import app.webview.WebViewManager;

import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.baseclass.adapter.PdfPagerAdapter;
import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.baseclass.bean.StarBean;
import com.gardenor.baseclass.bean.TeacherScreenSharing;
import com.gardenor.baseclass.controller.LargeVideoController;
import com.gardenor.baseclass.controller.VideoController;
import com.gardenor.baseclass.dialog.UploadIssueDialog;
import com.gardenor.baseclass.dialog.UploadIssueH5Dialog;
import com.gardenor.baseclass.mgr.SoundEffectPlayer;
import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.baseclass.socket.core.SocketManager;
import com.gardenor.baseclass.socket.deprecated.ValbeNiaBean;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;
import com.gardenor.baseclass.socket.material.SockMagicResponse;
import com.gardenor.baseclass.socket.material.SockUpdateMaterialResponse;
import com.gardenor.baseclass.socket.material.UpdateMaterInfoBean;
import com.gardenor.baseclass.socket.push.SockPushResponse;
import com.gardenor.baseclass.socket.sdk.bean.QuaveFenBean;
import com.gardenor.baseclass.ui.base.BaseClassSdkActivity;
import com.gardenor.baseclass.ui.h5.H5CoursePresenter;
import com.gardenor.baseclass.ui.pdf.DownloadProgressView;
import com.gardenor.baseclass.ui.pdf.PdfPresenter;
import com.gardenor.baseclass.ui.pdf.PdfView;
import com.gardenor.baseclass.util.ClassReportLog;
import com.gardenor.baseclass.util.ClassStringUtil;
import com.gardenor.baseclass.util.RecordUpdater;
import com.gardenor.baseclass.view.CustomViewPager;
import com.gardenor.baseclass.view.OpenClassMsgView;
import com.gardenor.baseclass.view.PaletteView;
import com.gardenor.baseclass.view.SnackView;
import com.gardenor.baseclass.view.StarProgressView;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.AppConfigInfoBean;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.LoginRoomBean;
import com.gardenor.basiclib.bean.TorriRaEvent;
import com.gardenor.basiclib.downloader.real.db.DownloadTask;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.DensityUtils;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.common.utils.Logger;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.common.utils.PrefsHelper;
import com.gardenor.basiclib.qualityconfig.IntelligentConfig;
import com.gardenor.basiclib.logsdk.newaliyun.AliyunLogReporter;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.basiclib.pdfcore.PdfFileUtils;
import com.gardenor.basiclib.pdfcore.PdfInfo;
import com.gardenor.basiclib.pdfcore.shape.ShapeManager;
import com.gardenor.youthclass.dialog.DialogShowHelper;
import com.gardenor.youthclass.helper.EnterClassHelper;
import com.gardenor.youthclass.substitute.data.SubstituteBean;
import com.gardenor.youthclass.substitute.ui.SubstituteFragment;
import com.gardenor.youthclass.substitute.viewmodel.SubstituteViewModel;
import com.gardenor.youthclass.view.YouthClassRightView;
import com.gardenor.youthclass.view.YouthStarAnimView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PdfView and H5View so each presenter can report loading, progress and errors back
 * here; showMaterial destroys both presenters before building the one the current material needs.
 */
public final class YouthClassActivity extends BaseClassSdkActivity implements PdfView, H5View {

    /**
     * 教室view布局
     */
    @BindView(R2.id.root)
    ViewGroup mRootView;
    /**
     * Host for the material: the download progress view, the H5 web view and the small video
     * windows are attached here, and fitFullDisplay sets its side padding.
     */
    @BindView(R2.id.fl_material)
    FrameLayout mLayoutMaterial;
    @BindView(R2.id.tv_class_title)
    TextView mTvTitle;
    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.iv_left)
    ImageView mIvLeft;
    @BindView(R2.id.iv_right)
    ImageView mIvRight;
    @BindView(R2.id.rl_topbar)
    RelativeLayout mLayoutTitleBar;
    /**
     * Right-hand panel holding the student's camera, the teacher video, the drawing tool mode and
     * status tips; in mode 1 the material and bottom bar are anchored to its left.
     */
    @BindView(R2.id.v_youth_class_right)
    YouthClassRightView mYouthClassRightView;
    @BindView(R2.id.iv_msg)
    ImageView mIvMsg;
    @BindView(R2.id.iv_mode)
    ImageView mIvMode;
    @BindView(R2.id.iv_upload_issue)
    ImageView mIvUploadIssue;
    /**
     * Swiping is turned off in initView, so pages change only through the arrow buttons, teacher
     * page sync or moveTo.
     */
    @BindView(R2.id.pdfPager)
    CustomViewPager mPdfPager;
    @BindView(R2.id.rl_bottom_bar)
    RelativeLayout mLayoutBottomBar;
    @BindView(R2.id.ll_pdf_page_controller)
    View mLayoutPdfPageController;
    @BindView(R2.id.tv_pageNumber)
    TextView mPageNumber;
    @BindView(R2.id.view_msg_snack)
    SnackView mSnackView;
    /**
     * Star bar inside mRatingView, used in mode 1 when no large video is up; its totals are always
     * set together with mFullStarView.
     */
    @BindView(R2.id.star_progress_view)
    StarProgressView mStarView;
    /**
     * Overlay star bar, visible in mode 2 or while a large video is showing (see setFullStar).
     */
    @BindView(R2.id.star_progress_full)
    StarProgressView mFullStarView;
    /**
     * Pane for the enlarged video; videoLarge makes it visible and onLargeVideoDown hides it.
     */
    @BindView(R2.id.fl_video_large)
    ViewGroup mLayoutLargeVideo;
    /**
     * Star bar strip; in mode 1 its height is subtracted from the screen height to get the usable
     * page height.
     */
    @BindView(R2.id.rl_star)
    View mRatingView;

    /**
     * Inflated from a ViewStub the first time a substitute choice is made and null until then, so
     * every use checks for null first.
     */
    private android.view.View mLoadingDialog;
    private TextView mLoadingText;
    /**
     * Width the material may use, at the 1.78 ratio of the screen's short side and capped at the
     * long side; it is computed in fitFullDisplay.
     */
    private int mDesireWidth;
    private static final float PDF_SCALE = 1.78f;
    /**
     * Delay in ms (5 s) before the expanded title bar collapses.
     */
    private static final long TIME_TITLE_DISAPPEAR = 5 * 1000;

    /**
     * PDF URL from the launch bundle, used only as a fallback when the word list comes back empty.
     */
    private String mIntentPdfUrl;
    private PdfPresenter mPdfPresenter;
    private H5CoursePresenter mH5Presenter;
    private DownloadProgressView mDownView;
    private OpenClassMsgView mOpenClassMsgView;
    /**
     * Created in initView; onAssignmentTea ignores commands that arrive before it exists.
     */
    private EnterClassHelper mAssignmentClassHelper;
    /**
     * Started when the teacher first joins or when onQuaveFenListChanged gets a non-empty list;
     * stopped and cleared in releaseAll.
     */
    private final RecordUpdater mRecordManager = new RecordUpdater();

    /**
     * 课程数据
     */
    private CourseBean mClassInfoBean;
    /**
     * cc控制教室信息
     */
    private Course1v1DetailBean.CCControlRoom mCCControlRoomInfo;
    /**
     * URL list passed to PdfPresenter.openPdfs. The wordListData observer replaces it, and
     * handleChangePdfs narrows it to a single URL; ccChangeBook leaves it alone.
     */
    private List<String> mCourseUrls;
    /**
     * Layout mode, 1 or 2, which iv_mode toggles; videoLarge can apply mode 1 layout without
     * changing this value.
     */
    private int mCurMode = 1;
    /**
     * Page size of the last valid PDF, set in onOpenPdfSuc; notifyTextBookLoaded uses it to align
     * video windows with the page.
     */
    private volatile int mPdfPageWidth, mPdfPageHeight;
    /**
     * 当前获取星星数
     */
    private int mCurrentStarNum = 0;
    /**
     * Teacher name saved when a controller takes over the room and restored when control ends.
     */
    private String mAcTeacherName = "";
    private boolean mIsCCCloseCamera = false;
    /**
     * Taken from the launch bundle, then cleared by closeMyVideo and set again by openMyVideo.
     */
    private boolean mAutoOpenCamera = true;
    /**
     * 用于适配pdf尺寸
     */
    PdfPagerAdapter mPdfAdapter;

    /**
     * Created on the first star award by initStarAnimView and reused after that.
     */
    private YouthStarAnimView mYouthStarAnimView = null;
    private final LargeVideoController mLargeVideoController = new LargeVideoController();
    /**
     * True from onLargeVideoUp to onLargeVideoDown; setFullStar and the star-award code read it to
     * pick the overlay bar.
     */
    private boolean mIsLargeVideoShow = false;
    /**错误类型    0: 教材加载失败       1：获取教材信息失败 */
    private int mCurrentErrorType = 0;
    /**老师端当前是否共享桌面 **/
    boolean isOpenTeacherScreenSharing = false;
    private final VideoController mVideoController = new VideoController();
    /**
     * Video views keyed by uid and shared by the wall callback and the large-video callback. A
     * view that either callback created is reused by the other with only its layout params
     * changed, so it stays in the parent it was first added to.
     */
    private Map<String, View> mVideoMap = new HashMap<>();
    /**替身课处理类型 */
    private int mIsNeedSubstitute = -1;
    private SubstituteFragment mSubstituteFragment;

    /**
     * Released in onDestroy after releaseAll.
     */
    private SoundEffectPlayer mSoundPoolMgr;

    /**
     * Created on the first handleSubstitute call, so its observer is registered only once.
     */
    private SubstituteViewModel mStvm;

    /**
     * Receives per-uid placement from mVideoController, which the socket messages of type 90 and
     * 91 and the layout updates drive.
     */
    private final VideoController.VideoCallBack mVideoCallBack = new VideoController.VideoCallBack() {
        @Override
        public void onWallStart(String uid) {
            Log.i("shangke", "onVideoDown");
            // Dropping the map entry makes the next onWallUpdate for this uid build a new view
            // through createVideoView.
            mVideoMap.remove(uid);
            mYouthClassRightView.removeVideo(uid);
        }

        @Override
        public void onWallUpdate(String uid) {
            Log.i("shangke", "onVideoUp 已上讲台 ，是否正在共享老师桌面=" + isOpenTeacherScreenSharing);
            mYouthClassRightView.showStatusTip(R.drawable.icon_youth_no_teacher, "已上讲台");
            // The status tip is shown even when no layout is known for the uid; in that case
            // nothing is placed.
            VideoController.VideoLayout layout = mVideoController.getLayout(uid);
            if (layout == null) {
                return;
            }
            View v;
            FrameLayout.LayoutParams lp;
            if (mVideoMap.containsKey(uid)) {
                v = mVideoMap.get(uid);
                if (v == null) {
                    return;
                }

                // Every view in the map has FrameLayout.LayoutParams, because both creation paths
                // in this class assign them.
                lp = (FrameLayout.LayoutParams) v.getLayoutParams();
                lp.width = layout.width;
                lp.height = layout.height;
                lp.leftMargin = layout.x;
                lp.topMargin = layout.y;
                v.setLayoutParams(lp);
            } else {
                // A new view is registered in the map before it is attached, so later updates for
                // the uid take the branch above.
                v = mYouthClassRightView.createVideoView(uid);
                mVideoMap.put(uid, v);

                lp = new FrameLayout.LayoutParams(layout.width, layout.height);
                lp.leftMargin = layout.x;
                lp.topMargin = layout.y;
                v.setLayoutParams(lp);

                //共享桌面时不加到教材区
                if (!isOpenTeacherScreenSharing) {
                    mLayoutMaterial.addView(v);
                }
            }
            // In full-width mode the right panel is laid out again; mClassInfoBean must already be
            // set at this point.
            if (mCurMode == 2) {
                mYouthClassRightView.updateLayout(true, mClassInfoBean.material);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_youth;
    }

    @Override
    public void initView(View view) {
        LogUtils.debug("YouthClassActivity", "进入教室");
        // Both page counters go back to 0 before anything else runs, because initPdfViews later
        // opens the pager at AppState.currentPdfPage.
        AppState.currentPdfPage = 0;
        AppState.viewedPdfPage = 0;
        super.initView(view);
        // Binding has to come before any @BindView field is used; setFullStar and fitFullDisplay
        // just below rely on bound views.
        ButterKnife.bind(this);
        // These callbacks are removed again in onDestroy, so the controllers stop calling into
        // this activity after it is destroyed.
        mVideoController.addCallback(mVideoCallBack);
        mLargeVideoController.addCallBack(mLargeCallback);
        mSoundPoolMgr = new SoundEffectPlayer();

        setFullStar(mCurMode);
        // Must run before any pager sizing, because changePdfPageSize reads mDesireWidth.
        fitFullDisplay();

        // Marks room entry with the "ain" tag; onDestroy sends the matching "aout" call.
        mCrvm.enterRoom(String.valueOf(AppState.getUserIdentityKey()), "ain", 0L);
        mCrvm.loginRoomData.observe(this, new Observer<LoginRoomBean>() {
            @Override
            public void onChanged(LoginRoomBean loginRoomBean) {
                if (loginRoomBean == null) {
                    return;
                }
                // Keeps the support URL; when it is non-empty, the help click opens the H5
                // feedback dialog instead of the native one.
                mSupportUrl = loginRoomBean.supportUrl;
            }
        });

        // Per-user flag. It is written as 1 the first time video is allowed and never reset here.
        int mGuideShowed = PrefsHelper.getInt("video_guide_sp_name", "video_guide_sp_key" + AppState.userId, 0);
        //首次进入且允许视频时记录视频引导标记
        if (mGuideShowed == 0 && isAllowShowVideo()) {
            PrefsHelper.putInt("video_guide_sp_name", "video_guide_sp_key" + AppState.userId, 1);
        }

        mPdfPager.setPagingEnabled(false);//关闭滑动手势
        mYouthClassRightView.setRightEventListener(new YouthClassRightView.RightEventListener() {
            @Override
            public void onCloseVideo() {
                closeMyVideo();
            }

            @Override
            public void onOpenVideo() {
                openMyVideo();
            }

            @Override
            public boolean onPaletteModeChange(PaletteView.Mode mode, boolean withClear) {
                // Uses viewedPdfPage, the page the student is looking at. It returns false when
                // that page has no palette yet, so the panel knows the mode was not applied.
                PaletteView paletteView = getPaletteView(mPdfPager, AppState.viewedPdfPage);
                if (paletteView != null) {
                    paletteView.setMode(mode);
                    return true;
                }
                return false;
            }

            @Override
            public void onRotateVideo() {
                setVideoRotation();
            }
        });

        // The title bar starts expanded and collapses to a transparent bar after
        // TIME_TITLE_DISAPPEAR.
        changeTitleView(true);
        //5s后收起标题栏
        mUIHandler.postDelayed(() -> changeTitleView(false), TIME_TITLE_DISAPPEAR);

        mAssignmentClassHelper = new EnterClassHelper(this, 1) {
            @Override
            public void onTipDismissed() {
                // Posts a TorriRaEvent with 2017 before closing the screen once the helper's tip
                // is dismissed.
                EventBus.getDefault().post(new TorriRaEvent(2017));
                finish();
            }
        };
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    /**
     * 适配不同全面屏的手机，宽/高 = 1.78 来适配比例
     */
    private void fitFullDisplay() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Taking max and min makes the result the same in either orientation.
        int width = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
        int height = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
        Logger.debug("display  w: " + width + " h: " + height);
        // Example: a 2400x1080 screen gives round(1080 × 1.78) = 1922, so padding is (2400 − 1922)
        // / 2 = 239 px on each side. On a 1920x1080 screen 1922 exceeds 1920, so the else branch
        // uses 1920 with no padding.
        mDesireWidth = Math.round(height * PDF_SCALE);
        if (width - mDesireWidth > 0) {
            int padding = (width - mDesireWidth) / 2;
            mLayoutMaterial.setPadding(padding, 0, padding, 0);
        } else {
            mDesireWidth = width;
        }
    }

    @Override
    public void initParam(Bundle bundle) {
        // With a null bundle the method returns before registering any observer, so no word list,
        // course or star data is handled.
        super.initParam(bundle);
        if (bundle == null) {
            return;
        }
        /**
         * 获取相关课件
         */
        mCrvm.wordListData.observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> courseUrls) {
                // A null list becomes an empty list so the fallbacks below can be added to it.
                if (courseUrls == null) {
                    courseUrls = new ArrayList<>();
                }
                // An empty result ends up with one or two entries: the intent URL if there is one,
                // and always the configured free-talk PDF, in that order.
                if (ListUtils.isNullOrEmpty(courseUrls)) {
                    Logger.debug("获取pdf教材下载地址失败");
                    //获取PDF教材失败 如果有intent传递进来的 就使用  两个都没有 用兜底的
                    if (mIntentPdfUrl != null) {
                        courseUrls.add(mIntentPdfUrl);
                    }
                    courseUrls.add(AppConfigInfoBean.getInstance().urlFreeTalkPdf);
                }
                mCourseUrls = courseUrls;
                // The presenter exists only for PDF material; otherwise the list is kept for later
                // opens from the retry layer, onPdfChanged or ccRestoreBook.
                if (mPdfPresenter != null) {
                    mPdfPresenter.openPdfs(mCourseUrls);
                }
            }
        });

        mCrvm.course1v1Data.observe(this, new Observer<Course1v1DetailBean>() {
            @Override
            public void onChanged(Course1v1DetailBean bean) {
                stopLoadingAnim();
                if (bean == null) {
                    // Error type 1 makes onRetry query the course details again instead of
                    // rebuilding the room.
                    mCurrentErrorType = 1;
                    showErrorHint("获取教材信息失败,请稍后再试");
                    return;
                }
                // roomId is copied from appointId before parsing, the same way as on the bundle
                // path in initParam.
                bean.roomId = bean.appointId;
                mClassInfoBean = CourseBean.parseData(bean);
                mBeautifyParamBean = bean.mBeautifyBean;
                levelClass();
                // Message 106 fires after 1 s; handleMsg then shows the material, restarts the
                // socket and enters the class again.
                mUIHandler.sendEmptyMessageDelayed(106, 1000);
            }
        });

        mCrvm.starData.observe(this, new Observer<StarBean>() {
            @Override
            public void onChanged(StarBean bean) {
                if (bean == null) {
                    return;
                }
                Logger.debug("进入教室获取的星星数 ： " + bean.toString());
                // The local count is updated before the bars so later star awards compute deltas
                // from the server value.
                mCurrentStarNum = bean.currentNum;
                mStarView.setTotalStar(bean.maxNum);
                mStarView.setCurrentStar(bean.currentNum);
                mFullStarView.setTotalStar(bean.maxNum);
                mFullStarView.setCurrentStar(bean.currentNum);
                setFullStar(mCurMode);
            }
        });

        ClassInfoItem item = JsonUtils.parseJson(bundle.getString("data"), ClassInfoItem.class);
        // Only lesson type 1 continues. For any other type mClassInfoBean stays unset from the
        // bundle and waits for course1v1Data.
        int lessonType = bundle.getInt("key_lesson_type", 1);
        if (lessonType != 1) return;
        if (item == null) {
            return;
        }
        mAutoOpenCamera = item.autoOpenCamera;
        mIntentPdfUrl = item.pdfUrl;
        Course1v1DetailBean data1V1 = JsonUtils.parseJson(item.classAllInfo, Course1v1DetailBean.class);
        if (data1V1 == null) {
            return;
        }
        // Kept for the analytics events sent when a controller starts or ends control and on exit,
        // and for the controller's display name.
        mCCControlRoomInfo = data1V1.ccControlRoom;
        mBeautifyParamBean = data1V1.mBeautifyBean;
        data1V1.roomId = data1V1.appointId;
        mClassInfoBean = CourseBean.parseData(data1V1);
        // Starts loading the material right away. The title is replaced only when a course name is
        // present, otherwise the layout's default text stays.
        showMaterial(mClassInfoBean);
        if (!TextUtils.isEmpty(mClassInfoBean.courseName)) {
            mTvTitle.setText(mClassInfoBean.courseName);
        }
        // Runs after mClassInfoBean is set, because handleSubstitute reads its lessonType.
        handleSubstitute();
    }


    /**
     * 设置是否全屏显示star
     *
     * @param mode
     */
    private void setFullStar(int mode) {
        // Mode 2 always shows the overlay bar; any other mode shows it only while a large video is
        // up.
        if (mode != 2) {
            if (isLargeVideoShowing()) {
                mFullStarView.setVisibility(View.VISIBLE);
            } else {
                mFullStarView.setVisibility(View.GONE);
            }
        } else {
            mFullStarView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        Logger.debug("loadData");
        // Applies the layout for the current mode before entering the class; both calls
        // dereference mClassInfoBean.
        setViewByMode(mCurMode);
        onModeChange(mCurMode);
        enterClassWithPermission();
    }

    private void changeTitleView(boolean selfTeacher) {
        // Returns if the views are not bound yet.
        if (mLayoutTitleBar == null) {
            return;
        }

        // true gives the expanded bar: translucent dark background with the title. false gives a
        // transparent bar without the title, and the bar stays visible in both cases so the back
        // button can still be reached.
        if (selfTeacher) {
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
     * 设置当前页画板的模式
     *
     * @param source
     */
    private void resetPaletteMode(PaletteView.Mode source) {
        // Uses currentPdfPage, the page the teacher has synced, unlike the right panel listener,
        // which targets the viewed page.
        PaletteView paletteView = getPaletteView(mPdfPager, AppState.currentPdfPage);
        if (paletteView != null) {
            paletteView.setMode(source);
        }
    }

    private void setViewByMode(int mode) {
        // mode != 1 tells the panel to take its full-screen layout. The order matters: the panel
        // first, then material rules and sizing, then the bottom bar, then the tool mode.
        mYouthClassRightView.updateLayout(mode != 1, mClassInfoBean.material);
        Logger.debug("setViewByMode mode:" + mode);
        changePdfView(mode);
        changeBottomBar(mode);
        resetToolsMode();
    }

    //更改教材区大小
    private void changePdfView(int mode) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLayoutMaterial.getLayoutParams();

        // Mode 1 anchors the material left of the right panel and below the star bar. Mode 2
        // clears both rules so it fills the parent. Any other value keeps the rules but still
        // resizes the pager.
        if (mode == 1) {
            layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.v_youth_class_right);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.rl_star);
        } else if (mode == 2) {
            //传0清除规则
            layoutParams.addRule(RelativeLayout.LEFT_OF, 0);
            layoutParams.addRule(RelativeLayout.BELOW, 0);
        }
        mLayoutMaterial.setLayoutParams(layoutParams);

        Logger.debug("changePdfView mode:" + mode);
        changePdfPageSize(mode);
    }

    /**
     * 更改pdf尺寸
     */
    private void changePdfPageSize(int mode) {
        // Heights and widths are 0 until first layout; in that case the size is computed later
        // through getViewSzie and the pager keeps its current size for now.
        int topBarH = mRatingView.getHeight();
        int rightViewW = mYouthClassRightView.getWidth();
        int h = 0, w = 0;
        int screenHeight = DensityUtils.getScreenHeight(this);
        if (mode == 1) {
            if (topBarH > 0 && rightViewW > 0) {
                // Example in mode 1: screen height 1080, star bar 120, mDesireWidth 1922 and right
                // panel 400 give a page area of 1522x960. Mode 2 on the same screen gives
                // 1922x1080.
                h = screenHeight - topBarH;
                w = mDesireWidth - rightViewW;
            } else {
                getViewSzie(mode);
            }
        } else if (mode == 2) {
            // Mode 2 does not use the panel width in the result, but waits for it as a sign that
            // the first layout has happened.
            if (rightViewW > 0) {
                h = screenHeight;
                w = mDesireWidth;
            } else {
                getViewSzie(mode);
            }
        }
        Logger.debug("changePdfPageSize usableH:" + h + " usableW:" + w + " mDesireWidth:" + mDesireWidth + " screenHeight:" + screenHeight + " topBarH:" + topBarH + " rightViewW:" + rightViewW + " mode:" + mode);
        if (h > 0 && w > 0) {
            ViewGroup.LayoutParams pageLayoutParams = mPdfPager.getLayoutParams();
            pageLayoutParams.width = w;
            pageLayoutParams.height = h;
            mPdfPager.setLayoutParams(pageLayoutParams);

            // The adapter exists only after a PDF has opened. Until then only the pager size
            // changes, and the video layout follows through onOpenPdfSuc, initPdfViews and
            // changePdfView.
            if (mPdfAdapter != null) {
                mPdfAdapter.setScreenSize(w, h);
                notifyTextBookLoaded(w, h);//按新尺寸更新视频区域
            }
        }
    }

    /**
     * 按pdf页面比例更新视频区域布局
     */
    private void notifyTextBookLoaded(int width, int height) {
        // Only PDF material is handled here; H5 material gets its video layout from notification
        // 1314 instead.
        if (mClassInfoBean.material != 0) {
            return;
        }
        float pageRatio = mPdfPageWidth * 1.0F / mPdfPageHeight;
        // Integer math multiplies before dividing. Example: a 1000x500 page in a 1522x960 area
        // scales to height 761 ≤ 960, so top = (960 − 761) / 2 = 99 and the layout is 1522x761 at
        // (0, 99).
        if (mPdfPageHeight * width / mPdfPageWidth <= height) {
            int pageHeight = mPdfPageHeight * width / mPdfPageWidth;
            int top = Math.max((height - pageHeight) / 2, 0);
            mVideoController.updateLayout(width, pageHeight, 0, top);
        } else {
            // Example: a 1000x750 page in 1522x960 would be 1141 tall, so it fits by height: width
            // = 1000 × 960 / 750 = 1280 and left = (1522 − 1280) / 2 = 121.
            int pageWidth = mPdfPageWidth * height / mPdfPageHeight;
            // If the height-fitted width would reach the area width, the height is recomputed from
            // the full width and the left offset becomes 0.
            if (pageWidth >= width) {
                height = (int) (mPdfPageHeight * 1.0F / mPdfPageWidth * width);
                pageWidth = width;
            }
            int left = Math.max((width - pageWidth) / 2, 0);
            mVideoController.updateLayout(width, height, left, 0);
        }
    }

    private void getViewSzie(int mode) {
        ViewTreeObserver vto = mLayoutMaterial.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so it runs once per registration.
                mLayoutMaterial.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int topBarH = mLayoutTitleBar.getHeight();
                int rightViewW = mYouthClassRightView.getWidth();
                // The size is computed again only if the views now have a size; otherwise this
                // pass does nothing.
                if (mode == 1) {
                    if (topBarH > 0 && rightViewW > 0) {
                        changePdfPageSize(mode);
                    }
                } else if (mode == 2) {
                    if (rightViewW > 0) {
                        changePdfPageSize(mode);
                    }
                }
            }
        });
    }

    private void changeBottomBar(int mode) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLayoutBottomBar.getLayoutParams();
        if (mode == 1) {
            layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.v_youth_class_right);
            // Mode 1 shows the normal-mode icon and mode 2 the full-screen icon, so the icon
            // always reflects the current mode.
            mIvMode.setImageResource(R.drawable.icon_normal_mode);
        } else if (mode == 2) {
            //传0清除规则
            layoutParams.addRule(RelativeLayout.LEFT_OF, 0);
            mIvMode.setImageResource(R.drawable.icon_full_screen_mode);
        }
        mLayoutBottomBar.setLayoutParams(layoutParams);
    }

    /**
     * Hidden while H5 material is shown: the pager, the page controls, the message button and the
     * upload-issue button go together.
     */
    private void showPdfController(boolean isShow) {
        mPdfPager.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mLayoutPdfPageController.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mIvMsg.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mIvUploadIssue.setVisibility(isShow ? View.VISIBLE : View.GONE);
        Logger.debug("showPdfController show :" + isShow);
        // Showing the controls applies the current mode's layout again, since the pager may not
        // have been sized while it was hidden.
        if (isShow) {
            setViewByMode(mCurMode);
            onModeChange(mCurMode);
        }
    }

    @OnClick({R2.id.iv_back, R2.id.iv_left, R2.id.iv_right, R2.id.tv_information, R2.id.view_msg_snack, R2.id.iv_msg, R2.id.iv_mode, R2.id.tv_help, R2.id.iv_upload_issue})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_left) {
            prePdf();
        } else if (id == R.id.iv_right) {
            nextPdf();
        } else if (id == R.id.tv_information || id == R.id.view_msg_snack || id == R.id.iv_msg) {
            enterChat();
        } else if (id == R.id.iv_mode) {
            // Toggles between 1 and 2; any other value is left as it is but still applied.
            if (mCurMode == 1) {
                mCurMode = 2;
            } else if (mCurMode == 2) {
                mCurMode = 1;
            }
            setViewByMode(mCurMode);
            onModeChange(mCurMode);
        } else if (id == R.id.tv_help || id == R.id.iv_upload_issue) {
            // Without a network neither feedback dialog opens; the toast is shown and no analytics
            // event is sent.
            if (!NetworkUtils.isNetworkAvailable(this)) {
                PromptManager.showToast(this, R.string.error_net);
                return;
            }
            // The H5 dialog is used only once loginRoomData has supplied a support URL.
            if (TextUtils.isEmpty(mSupportUrl)) {
                new UploadIssueDialog(this).show();
            } else {
                new UploadIssueH5Dialog(this, mSupportUrl).show();
            }

            MobclickAgent.onEvent(this, "classfeedback", "入口点击量");
        } else if (id == R.id.mIBtRotate) {
            setVideoRotation();
        } else {
            super.onClick(v);
        }
    }

    private boolean dismissChat() {
        // Returns true when it closed an open chat view, which lets onBackPressed consume the back
        // press.
        if (mOpenClassMsgView != null && mOpenClassMsgView.isShowing()) {
            mOpenClassMsgView.hide();
            return true;
        }
        return false;
    }

    @Override
    public void enterChat() {
        // Created once and reused. It keeps the mClassInfoBean it was created with, even if a
        // later course load replaces the field.
        if (mOpenClassMsgView == null) {
            mOpenClassMsgView = new OpenClassMsgView(this, true, mClassInfoBean);
        }
        mOpenClassMsgView.show(mRootView);
    }

    @Override
    public boolean needNetState() {
        return true;
    }

    @Override
    protected void onExitClass() {
        super.onExitClass();
        // The end-of-control event is sent only when a controller is in the room and both the
        // course and the control info are known.
        if (isCCControllingRoom()) {
            if (mClassInfoBean != null && mCCControlRoomInfo != null) {
                DataCollect.onPvEvent(getApplicationContext(), "PG_CLASS_END_CONTROL_CLASS",
                        Pair.create("appoint_id", mClassInfoBean.appointId),
                        Pair.create("admin_id", mCCControlRoomInfo.controllerId),
                        Pair.create("admin_type", mCCControlRoomInfo.controllerRole + ""));
            }
        }
        MobclickAgent.onEvent(AppInfoUtils.getAppContext(), "Onetooneclassroom", "返回");
        // Order: report, set the result, clear shapes and the PDF cache, release resources,
        // finish, then post TorriRaEvent 2012.
        setResult(RESULT_OK);
        Logger.info("shangke", "学生点击退出教室");
        mShapeManager.clearShapes();
        PdfFileUtils.clearCache(this);
        // onDestroy calls releaseAll again, so every step in releaseAll must tolerate a second
        // call.
        releaseAll();
        finish();
        EventBus.getDefault().post(new TorriRaEvent(2012));
    }

    @Override
    public void onBackPressed() {
        MobclickAgent.onEvent(this, "Juniorclassroom", "返回");
        if (!dismissChat()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // super runs first; the presenters and the controller callbacks are torn down after it.
        super.onDestroy();
        if (mH5Presenter != null) {
            mH5Presenter.onDestroy();
        }
        if (mPdfPresenter != null) {
            mPdfPresenter.onDestroy();
        }
        mVideoController.removeCallback(mVideoCallBack);
        mLargeVideoController.removeCallBack(mLargeCallback);
        if (mSubstituteFragment != null) {
            mSubstituteFragment.setListener(null);
        }
        // Leaves the room with the "aout" tag, matching the "ain" call in initView.
        mCrvm.enterRoom(String.valueOf(AppState.getUserIdentityKey()), "aout", 0L);
        Logger.info("shangke", "activity onDestroy");
        MobclickAgent.onEvent(this, "ExitClass");
        releaseAll();
        // The sound player is released last, after releaseAll, so nothing in releaseAll can play
        // sounds afterward.
        mSoundPoolMgr.release();
    }

    @Override
    protected void releaseAll() {
        super.releaseAll();
        // Pending recorder messages are cancelled before it stops; then chat history is cleared
        // and the adapter's pages are recycled.
        mRecordManager.cancelMessages();
        mRecordManager.stop();
        SocketManager.getInstance().clearChatMessages();
        if (mPdfAdapter != null) {
            mPdfAdapter.recycleAll();
        }
    }

    @Override
    public void hiddenPdfView() {
        if (mDownView != null) {
            // Sets the download view to state 3 without detaching it; it exists only once
            // showPdfView has run.
            mDownView.setState(3);
        }
    }

    @Override
    public void showPdfView(int state) {
        // States 1 and 2 during a teacher-driven material change are reported as a failed change.
        if ((state == 1 || state == 2) && mIsPdfChange) {
            //老师切换教材，教材加载失败
            DataCollect.onAppEvent(getApplicationContext(), "SYS_change_textbook_fail");
        }
        // Created and attached on first use and only shown again after that, so there is one
        // download view per activity.
        if (mDownView == null) {
            mDownView = new DownloadProgressView(getApplicationContext());
            mDownView.setLayerClickListener(view -> {
                // The retry tap has two cases. With no URLs it reloads the word list if online
                // (state 4), or shows state 2 with a toast if offline. With URLs it resets to
                // state 0 and opens them again.
                if (ListUtils.isNullOrEmpty(mCourseUrls)) {
                    if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                        mCrvm.loadWordList(mClassInfoBean.appointId, mClassInfoBean.lessonType, mClassInfoBean.isVcClass);
                        if (mDownView != null) {
                            mDownView.setState(4);
                        }
                    } else {
                        if (mDownView != null) {
                            mDownView.setState(2);
                        }
                        PromptManager.showToast(getApplicationContext(), "网络连接异常，请检查网络设置");
                    }
                    return;
                }

                showPdfView(0);
                Logger.debug("showPdfView方法尝试打开教材");
                mPdfPresenter.openPdfs(mCourseUrls);
            });
            mDownView.attachTo(mLayoutMaterial);
        } else {
            mDownView.setVisibility(View.VISIBLE);
        }
        mDownView.setState(state);
    }

    @Override
    public void updatePdfView(DownloadTask task, long total, long del, long progress) {
        // Progress is forwarded only when the total size is known, meaning greater than 0.
        if (total > 0) {
            if (mDownView != null) {
                mDownView.updateProgress(total, del);
            }
        }
    }

    protected boolean isLargeVideoShowing() {
        return mIsLargeVideoShow;
    }

    /**
     * Moves a uid's video into the large-video pane and back, using the layout
     * mLargeVideoController supplies.
     */
    private final LargeVideoController.LargeVideoCallBack mLargeCallback = new LargeVideoController.LargeVideoCallBack() {
        @Override
        public void onLargeVideoUp(String uid, LargeVideoController.LargeVideoLayout layout) {
            if (layout == null) {
                return;
            }
            // The flag is set before the views change, so setFullStar and the star-award code see
            // the large video as up.
            mIsLargeVideoShow = true;

            mYouthClassRightView.showStatusTip(R.drawable.icon_youth_large_video, "老师视频放大中...");
            //显示放大的视频
            mLayoutLargeVideo.setVisibility(View.VISIBLE);
            //显示放大的star
            mFullStarView.setVisibility(View.VISIBLE);
            View v;
            FrameLayout.LayoutParams lp;
            if (mVideoMap.containsKey(uid)) {
                v = mVideoMap.get(uid);
                if (v == null) {
                    return;
                }

                lp = (FrameLayout.LayoutParams) v.getLayoutParams();
                lp.width = layout.width;
                lp.height = layout.height;
                lp.leftMargin = layout.leftMargin;
                lp.topMargin = layout.topMargin;
                v.setLayoutParams(lp);
            } else {
                // A uid with no entry gets a new view placed in the large pane; an existing entry
                // is only resized in place.
                v = mYouthClassRightView.createVideoView(uid);
                mVideoMap.put(uid, v);

                lp = new FrameLayout.LayoutParams(
                        layout.width, layout.height);
                lp.leftMargin = layout.leftMargin;
                lp.topMargin = layout.topMargin;
                v.setLayoutParams(lp);

                mLayoutLargeVideo.addView(v);
            }
            mYouthClassRightView.setLargeVideoShowing(true);
        }

        @Override
        public void onLargeVideoDown(String uid, LargeVideoController.LargeVideoLayout layout) {
            if (layout == null) {
                return;
            }
            // Clearing the flag before setViewByMode and onModeChange lets setFullStar hide the
            // overlay bar again in mode 1.
            mIsLargeVideoShow = false;
            mLayoutLargeVideo.setVisibility(View.GONE);

            // Removing the entry means a later wall or large-video update for this uid creates a
            // new view.
            mVideoMap.remove(uid);
            mYouthClassRightView.removeVideo(uid);
            //恢复正常
            setViewByMode(mCurMode);
            onModeChange(mCurMode);
            mYouthClassRightView.setLargeVideoShowing(false);
        }
    };

    private void nextPdf() {
        if (mPdfPager != null && mPdfAdapter != null) {
            // Does nothing before the adapter exists, and stops at the last page (index count −
            // 1).
            int nextIndex = 1 + mPdfPager.getCurrentItem();
            if (nextIndex < mPdfAdapter.getCount()) {
                mPdfPager.setCurrentItem(nextIndex);
            }
        }
    }

    private void prePdf() {
        if (mPdfPager != null && mPdfAdapter != null) {
            // Stops at page 0.
            int preIndex = mPdfPager.getCurrentItem() - 1;
            if (preIndex >= 0) {
                mPdfPager.setCurrentItem(preIndex);
            }
        }
    }

    protected void showMaterial(final CourseBean info) {
        // Both presenters are destroyed and cleared first, so at most one exists after this call.
        if (mH5Presenter != null) {
            mH5Presenter.onDestroy();
            mH5Presenter = null;
        }
        if (mPdfPresenter != null) {
            mPdfPresenter.onDestroy();
            mPdfPresenter = null;
        }
        // Material 1 loads the H5 course with a loading animation and the PDF controls hidden.
        // Material 0 shows the PDF controls and requests the word list; the PDFs open in the
        // wordListData observer. Any other value shows the default error hint.
        if (info.material == 1) {
            startLoadingAnim();
            showPdfController(false);
            mH5Presenter = new H5CoursePresenter(this);
            mH5Presenter.attachView(this);
            mH5Presenter.loadCourse(info);
        } else if (info.material == 0) {
            showPdfController(true);
            mPdfPresenter = new PdfPresenter(this);
            mPdfPresenter.attachView(this);
            mCrvm.loadWordList(info.appointId, info.lessonType, info.isVcClass);
        } else {
            showErrorHint();
        }
    }

    @Override
    public void onPdfPageChange(long[] eventParam) {
        super.onPdfPageChange(eventParam);
        // eventParam[1] holds the teacher's page. Both page counters follow it, so the student's
        // view is pulled to the teacher's page.
        int currentPage = (int) eventParam[1];
        AppState.currentPdfPage = currentPage;
        AppState.viewedPdfPage = currentPage;
        if (mPdfPager == null) {
            return;
        }
        int current = mPdfPager.getCurrentItem();

        // A page next to the current one moves with animation through moveTo; a farther page jumps
        // without animation. Example: on page 3, page 4 animates and page 7 jumps.
        if (current == currentPage + 1 || current == currentPage - 1) {
            moveTo(mPdfPager, currentPage, true);
        } else if (current != currentPage) {
            mPdfPager.setCurrentItem(currentPage, false);
        }
    }

    protected void handleVideo(boolean on) {
        // When video is not allowed the toast is shown and the teacher video is neither registered
        // nor unregistered.
        if (!isAllowShowVideo()) {
            PromptManager.showToast(getApplicationContext(), "本节课老师暂未开启视频");
            return;
        }
        if (on) {
            openTeaVideo();
        } else {
            closeTeaVideo();
        }
    }

    private boolean isAllowShowVideo() {
        // Video is allowed while the course is still unknown, so early calls do not block video.
        if (mClassInfoBean == null) {
            return true;
        }
        return mClassInfoBean.isAllowShowVideo();
    }

    /**
     * 恢复画板工具模式
     */
    protected void resetToolsMode() {
        PaletteView.Mode mode = mYouthClassRightView.getToolsMode();
        // Posted to the pager instead of run directly, so the palette lookup happens after the
        // current UI work, such as a newly set adapter, has been processed.
        mPdfPager.post(() -> resetPaletteMode(mode));
    }

    @Override
    protected void ccRestoreBook() {
        // Only PDF material can be restored; with H5 material this does nothing.
        if (mPdfPresenter == null) {
            return;
        }
        // Teardown order: recycle pages, clear the file cache, reset both page counters, clear
        // shapes, then replace the presenter and open the current URL list again from page 0.
        if (mPdfAdapter != null) {
            mPdfAdapter.recycleAll();
        }
        PdfFileUtils.clearCache(this);
        AppState.currentPdfPage = 0;
        AppState.viewedPdfPage = 0;
        mShapeManager.clearShapes();
        mPdfPresenter.onDestroy();
        mPdfPresenter = new PdfPresenter(this);
        mPdfPresenter.attachView(this);
        mPdfPresenter.openPdfs(mCourseUrls);
    }

    @Override
    protected void ccStartControlRoom() {
        super.ccStartControlRoom();
        //保存当前老师名称
        mAcTeacherName = mYouthClassRightView.getTeaName();
        mYouthClassRightView.setTeaName(mCCControlRoomInfo == null ? "销售顾问" : mCCControlRoomInfo.controllerName);
        if (mClassInfoBean != null && mCCControlRoomInfo != null) {
            DataCollect.onPvEvent(getApplicationContext(), "PG_CLASS_START_CONTROL_CLASS",
                    Pair.create("appoint_id", mClassInfoBean.appointId),
                    Pair.create("admin_id", mCCControlRoomInfo.controllerId),
                    Pair.create("admin_type", mCCControlRoomInfo.controllerRole + ""));
        }
    }

    @Override
    protected void ccStopControlRoom(boolean ifChangeBookFinishAagin) {
        super.ccStopControlRoom(ifChangeBookFinishAagin);
        // Restores the saved name, or the fixed fallback when none was saved.
        mYouthClassRightView.setTeaName(TextUtils.isEmpty(mAcTeacherName) ? "Acme teacher" : mAcTeacherName);
        if (mClassInfoBean != null && mCCControlRoomInfo != null) {
            DataCollect.onPvEvent(getApplicationContext(), "PG_CLASS_END_CONTROL_CLASS",
                    Pair.create("appoint_id", mClassInfoBean.appointId),
                    Pair.create("admin_id", mCCControlRoomInfo.controllerId),
                    Pair.create("admin_type", mCCControlRoomInfo.controllerRole + ""));
        }
    }

    @Override
    protected void ccChangeBook(String url, int currentPage) {
        // Same teardown as ccRestoreBook, but it opens only the given URL. mCourseUrls is not
        // changed, so a later ccRestoreBook reopens the previous list.
        if (mPdfPresenter == null) {
            return;
        }
        if (mPdfAdapter != null) {
            mPdfAdapter.recycleAll();
        }
        PdfFileUtils.clearCache(this);
        AppState.currentPdfPage = 0;
        AppState.viewedPdfPage = 0;
        mShapeManager.clearShapes();
        mPdfPresenter.onDestroy();
        mPdfPresenter = new PdfPresenter(this);
        mPdfPresenter.attachView(this);
        mPdfPresenter.openPdf(url);
    }

    @Override
    protected void onNetConnectBreak(long leftTimeMillis) {
        // Handled the same way as a full connection break; the remaining time is not used.
        onConnectionBreak();
    }

    @Override
    public void onNetWeak(Message message) {
        // Needs mClassInfoBean to be set, because its appointId goes into the hint.
        SocketManager.getInstance().showWeakNetHint(mClassInfoBean.appointId, AppState.userId, message);
    }

    private void onModeChange(int mode) {
        // Mode 1 shows the star strip with its cream background; mode 2 hides it and makes it
        // transparent. setFullStar then settles the overlay bar's visibility.
        if (mode == 1) {
            if (isLargeVideoShowing()) {
                mFullStarView.setVisibility(View.VISIBLE);
            } else {
                mFullStarView.setVisibility(View.GONE);
            }
            mRatingView.setBackgroundColor(getResources().getColor(R.color.color_FFF5D7));
            mRatingView.setVisibility(View.VISIBLE);
        } else if (mode == 2) {
            mFullStarView.setVisibility(View.VISIBLE);
            mRatingView.setBackgroundColor(getResources().getColor(R.color.transparent));
            mRatingView.setVisibility(View.GONE);
        }

        setFullStar(mode);
    }

    /**
     * 视频放大
     *
     * @param uid
     * @param color
     */
    private void videoLarge(String uid, int color) {
        // Registers the uid first so the controller knows which video to enlarge when it receives
        // the size.
        mLargeVideoController.setLargeVideo(uid);
        // Applies the mode 1 layout while mCurMode stays 2, so the next iv_mode tap goes from 2 to
        // 1.
        if (mCurMode == 2) {
            setViewByMode(1);
            onModeChange(1);
        }
        ViewTreeObserver vto = mLayoutLargeVideo.getViewTreeObserver();
        // One-shot listener: after the pane becomes visible and is measured, its size is passed to
        // the controller, which then calls onLargeVideoUp with a layout.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mLayoutLargeVideo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mLargeVideoController.updateSize(mLayoutLargeVideo.getMeasuredWidth(), mLayoutLargeVideo.getMeasuredHeight());
            }
        });
        mLayoutLargeVideo.setVisibility(View.VISIBLE);
        // color is a color resource id; the screen-sharing path passes transparent so the shared
        // screen behind stays visible.
        mLayoutLargeVideo.setBackgroundResource(color);
    }

    private void closeTeaVideo() {
        registerVideo(false);
    }

    private void closeMyVideo() {
        // Turning the camera off clears the auto-open flag; openMyVideo sets it again only when
        // allowSelfVideo permits.
        mAutoOpenCamera = false;
        publishSelfVideo(false);
    }

    private void openTeaVideo() {
        registerVideo(true);
    }

    private void openMyVideo() {
        if (allowSelfVideo()) {
            mAutoOpenCamera = true;
            publishSelfVideo(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        DataCollect.onPvEvent(this, "Class_1v1_kids_" + AppState.classId);
    }

    @Override
    protected void onRetry() {
        // H5 material with error type 0 (load failure) releases everything, including the socket,
        // and rebuilds through message 106 after 1 s. Error type 1 queries the course details
        // again. PDF material reruns loadData.
        if (mClassInfoBean.material == 1) {
            if (mCurrentErrorType == 0) {
                releaseAll();
                SocketManager.getInstance().release();
                mUIHandler.sendEmptyMessageDelayed(106, 1000);
            } else {
                showToastTips("正在更换教材", 10000L, 1);
                queryData(AppState.classId);
            }
        } else {
            loadData();
        }
    }

    private void queryData(String appointId) {
        // The result arrives in the course1v1Data observer, which parses it and schedules message
        // 106.
        mCrvm.loadCourseDetail(appointId, mClassInfoBean.isVcClass);
    }

    @Override
    public void onOpenPdfSuc(PdfInfo pdfInfo) {
        if (pdfInfo == null) {
            return;
        }
        // Page sizes are stored only for a valid file, so an invalid one keeps the size of the PDF
        // the adapter still shows. On an invalid file mIsPdfChange is left set, so the next
        // successful open still reports the teacher's material change.
        String path = pdfInfo.path;
        int count = pdfInfo.pageCount;
        if (!pdfInfo.isValid()) {
            if (this.mIsPdfChange) {
                //老师切换教材，PDF文件打开失败
                DataCollect.onAppEvent(getApplicationContext(), "SYS_change_textbook_fail");
            }
            PromptManager.showToast(this, "打开pdf文件失败，请重试");
            //删除文件，刷新界面
            File file = new File(path);
            file.delete();
            if (mDownView != null) {
                mDownView.setState(1);
            }
            return;
        }

        if (this.mIsPdfChange) {
            //老师切换教材成功
            MobclickAgent.onEvent(getApplicationContext(), "ChangeTextBookSuccess", "课中换教材成功");
            DataCollect.onAppEvent(getApplicationContext(), "SYS_change_textbook_success");
            //通知课件替换完成
            sendConfirmStuPdfChange();
            handCheckPdfChangeSuc(true);
        }
        this.mIsPdfChange = false;
        mPdfPageHeight = pdfInfo.pageHeight;
        mPdfPageWidth = pdfInfo.pageWidth;
        // The adapter is rebuilt with the new page size and count, which also resizes the pager
        // for the current mode.
        initPdfViews(mPdfPageWidth, mPdfPageHeight, count);

        mPdfOk = true;
        // Applies the right panel's tool mode again to the new page palettes.
        resetToolsMode();
    }

    private boolean mPdfOk = false;
    /**
     * Kept so the previous listener can be removed when the adapter is rebuilt, so each rebuild
     * leaves exactly one listener.
     */
    private ViewPager.OnPageChangeListener mPagerListener;

    private void initPdfViews(final int w, final int h, final int pageCount) {
        mPdfPager.setVisibility(View.VISIBLE);

        // Keeps one page built on each side of the current one.
        mPdfPager.setOffscreenPageLimit(1);
        mPdfAdapter = new PdfPagerAdapter(this, mPdfPager, w, h, pageCount, mShapeManager);
        mPdfAdapter.setSliderListener((screenWidth, screenHeight) -> {
            // The height available to video windows leaves out the star strip in mode 1 and uses
            // the full screen height in mode 2.
            int usableHeight;
            if (mCurMode == 1) {
                usableHeight = DensityUtils.getScreenHeight(getApplicationContext()) - mRatingView.getHeight();
            } else {
                usableHeight = DensityUtils.getScreenHeight(getApplicationContext());
            }
            mVideoController.updateScreenSize(screenWidth, screenHeight, usableHeight);
        });

        mPdfAdapter.setScrollEnabled(false);
        ViewPager.SimpleOnPageChangeListener pagerListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // A manual page turn updates only viewedPdfPage. currentPdfPage stays on the
                // teacher's page, and dialog 30002 moves back to it.
                AppState.viewedPdfPage = position;
                mPageNumber.setText((position + 1) + "/" + pageCount);
                // Each page change switches the tool back to DRAW.
                mYouthClassRightView.setToolsMode(PaletteView.Mode.DRAW);
            }
        };

        if (mPagerListener != null) {
            mPdfPager.removeOnPageChangeListener(mPagerListener);
        }
        mPagerListener = pagerListener;
        mPdfPager.addOnPageChangeListener(pagerListener);
        mPdfPager.setAdapter(mPdfAdapter);
        // Opens at the teacher's page without animation; the label is 1-based, so page 0 of 12
        // shows "1/12".
        mPdfPager.setCurrentItem(AppState.currentPdfPage, false);
        mPageNumber.setText(String.format(Locale.CHINESE, "%d/%d", AppState.currentPdfPage + 1, pageCount));
        Logger.debug("initPdfViews");
        // Runs last, so the pager size and video layout apply to the new adapter.
        changePdfView(mCurMode);
    }

    private void initStarAnimView() {
        if (mYouthStarAnimView == null) {
            mYouthStarAnimView = new YouthStarAnimView(this);
            // When the animation ends, the bar that matches the mode is animated to the new count
            // and the other bar is set directly, so both end on the same number.
            mYouthStarAnimView.setStarAnimListener(() -> {
                //动画结束以后更新星星数
                if (mCurMode == 2) {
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

    @Override
    public void onChatMsg(TextChatBean textChatBean) {
        // Messages from the student's own id are skipped; an id that cannot be parsed counts as 1.
        long currentUserId = ParseUtils.parseLongOr(AppState.userId, 1L);
        if (textChatBean.source == currentUserId) {
            return;
        }
        String text = ClassStringUtil.removeSpanLines(textChatBean.content);
        // The cleaned text is written back into the bean; image messages get a placeholder only in
        // the banner text.
        textChatBean.content = text;
        if (textChatBean.chatType == 1) {
            text = "#图片#";
        }
        // Only teacher messages appear in the banner, for 5 s.
        if (textChatBean.isTeacher) {
            mSnackView.setText(text);
            mSnackView.show(5 * 1000);
        }
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg == null) {
            return;
        }
        // Messages that arrive while the activity is finishing are dropped.
        if (isFinishing()) {
            return;
        }
        switch (msg.what) {
            case 106:
                // Re-entry order: rebuild the material, restart the socket, mark the class as
                // started, then enter with permission.
                showMaterial(mClassInfoBean);
                //重新进入教室
                SocketManager.getInstance().restart();
                AppState.classStarted = true;
                enterClassWithPermission();
                break;
            case 108:
                onExitClass();
                break;
            // Cases 4, 5, 7, 8 and 10 only switch the raise-hand indicators through
            // setHandVisible.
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
            case 107:
                // obj is the boxed type stored by onSubstituteChoice. Type 1 on timeout hides the
                // loading view, restarts the class and checks the substitute state again. Any
                // other type keeps the loading view and asks the user to restart.
                if (((int) msg.obj) == 1) {
                    if (mLoadingDialog != null) {
                        mLoadingDialog.setVisibility(android.view.View.GONE);
                    }
                    mCallback.onRestartClass();
                    handleSubstitute();
                } else {
                    if (mLoadingText != null) {
                        mLoadingText.setText("暂时无法响应，请尝试重启教室。");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 处理socket下发的魔法消息
     */
    @Override
    public void onMagicMsgArrived(SockMagicResponse.MagicResponseBean reponse) {
        super.onMagicMsgArrived(reponse);
        switch (reponse.type) {
            case 4: {
                int newStarNums = 1;
                try {
                    // content carries the new total. Example: current 5 and num 8 give 3 new stars
                    // and a total of 8. A num of 5 or less, a missing num, or bad JSON adds 1,
                    // giving 6.
                    JSONObject object = new JSONObject(reponse.content);
                    int num = object.optInt("num", mCurrentStarNum);
                    if (num > mCurrentStarNum) {
                        newStarNums = num - mCurrentStarNum;
                        mCurrentStarNum = num;
                    } else {//接口本身出问题 直接+1
                        mCurrentStarNum = mCurrentStarNum + 1;
                        newStarNums = 1;
                    }
                } catch (JSONException e) {
                    mCurrentStarNum = mCurrentStarNum + 1;
                    newStarNums = 1;
                    e.printStackTrace();
                } finally {
                    // The finally block runs in every case, so the report, animation and sound
                    // always follow an award.
                    AliyunLogReporter.reportStarNum(mCurrentStarNum);
                    Logger.debug("onMagicMsgArrived TYPE_STAR ： " + mCurrentStarNum);
                    initStarAnimView();
                    boolean isFullScreen = mCurMode == 2;
                    // In full-width mode or during a large video the animation targets the overlay
                    // bar, otherwise the strip bar.
                    if (isFullScreen || isLargeVideoShowing()) {
                        mYouthStarAnimView.showStars(mFullStarView, newStarNums, isFullScreen);
                    } else {
                        mYouthStarAnimView.showStars(mStarView, newStarNums, isFullScreen);
                    }
                    mSoundPoolMgr.playStar();
                }
                break;
            }
            case 5:
                Logger.debug("onMagicMsgArrived TYPE_DING");
                mSoundPoolMgr.playDing();
                break;
            case 90:
                Log.i("shangke", "视频上墙");
                try {
                    // Each entry gives one window's uid, size and position. The controller then
                    // calls back onWallUpdate to place the view. A JSON error stops at the entry
                    // that failed.
                    JSONArray videos = new JSONArray(reponse.content);
                    int length = videos.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject object = videos.optJSONObject(i);

                        String uid = object.optString("uid");
                        int width = object.optInt("width");
                        int height = object.optInt("height");
                        int x = object.optInt("x");
                        int y = object.optInt("y");

                        mVideoController.updateWindow(uid, width, height, x, y);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 91:
                Log.i("shangke", "视频下墙");
                try {
                    // Each listed uid is removed from the controller, which calls back
                    // onWallStart.
                    JSONArray videos = new JSONArray(reponse.content);
                    int length = videos.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject object = videos.optJSONObject(i);

                        String uid = object.optString("uid");
                        mVideoController.removeWindow(uid);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 110:
                mLargeVideoController.removeVideo(String.valueOf(reponse.uid));
                break;
            case 111:
                videoLarge(String.valueOf(reponse.uid), R.color.black_CC000000);
                break;
            case 124:
                // Cases 124 and 126 show the change toast and reply with updateMaterial using 125
                // and 127 respectively.
                showToastTips("正在更换教材", 10000L, 1);
                SocketManager.getInstance().updateMaterial(new UpdateMaterInfoBean(125));
                break;
            case 126:
                showToastTips("正在更换教材", 10000L, 1);
                SocketManager.getInstance().updateMaterial(new UpdateMaterInfoBean(127));
                break;
            case -128:
                // Resets all video windows, returns to page 0 and forces PDF material before
                // rebuilding it.
                mVideoController.reset();
                mLargeVideoController.reset();
                AppState.currentPdfPage = 0;
                mClassInfoBean.material = 0;
                showMaterial(mClassInfoBean);
                break;

            default:
                break;
        }
    }

    @Override
    public void onQuaveFenListChanged(QuaveFenBean info) {
        super.onQuaveFenListChanged(info);
        byte[] mVecSDKArry = info.vecSDK;
        // A null array counts as empty. The first byte sets the recorder priority before it
        // starts; an empty list only cancels pending recorder messages.
        int length = mVecSDKArry == null ? 0 : mVecSDKArry.length;
        if (length > 0) {
            mRecordManager.setPriority(mVecSDKArry[0]);
            mRecordManager.start();
        } else {
            mRecordManager.cancelMessages();
        }

        // Star info is reloaded on every change, whatever the list holds.
        mCrvm.loadStarInfo(AppState.classId, AppState.userRole);
    }

    @Override
    public void onH5MsgArrival(String cmd, JsonUtils message) {
        Log.e("shangke", "type=" + cmd);
        // Commands that arrive while no H5 presenter exists are dropped.
        if (mH5Presenter != null) {
            mH5Presenter.dispatchCommand(cmd, message);
        }
    }

    @Override
    public void h5LoadFinished() {
        stopLoadingAnim();
    }

    @Override
    public void h5LoadError(String url) {
        if (mH5Presenter != null) {
            mH5Presenter.onDestroy();
        }
        stopLoadingAnim();
        // Error type 0 makes onRetry rebuild the whole room instead of querying the course again.
        mCurrentErrorType = 0;//记录错误类型    0: 教材加载失败
        showErrorHint("教材加载失败，点击重试");
    }

    @Override
    public void h5Init(WebViewManager webViewManager) {
        // Puts the web view in the same container the PDF views and video windows use.
        webViewManager.attachToContainer(mLayoutMaterial);
    }

    /**
     * 课件滑动时触发
     *
     * @param pdfView pdfView
     * @param page    第几页
     * @param loaded  是否加载完成
     */
    @Override
    public void onShapePagerAdapter(ShapeManager pdfView, int page, boolean loaded) {
        // Passes the page and its load state to the shared drawing code, which puts that page's
        // shapes on the pager.
        drawShapeAdapter(mPdfPager, pdfView, page, loaded);
    }

    @Override
    public void handleLogOutClass(int status, Object data) {
    }

    @Override
    public void onAssignmentTea(int status, String tip) {
        LogUtils.info("wyltt", "收到分配老师的SVC命令：status:" + status + " tip:" + tip);
        // Commands that arrive before initView creates the helper are ignored.
        if (mAssignmentClassHelper == null) {
            return;
        }
        // status and tip are wrapped in a SocketMessage so the helper gets the same shape as other
        // socket tips.
        SocketMessage bean = new SocketMessage();
        bean.type = status;
        bean.content = tip;
        mAssignmentClassHelper.handleTip(bean);
    }

    /**
     * 从老师手中获取更改教材
     */
    @Override
    public void onPdfChanged(SockUpdateMaterialResponse.ReplaceTeachBean bean) {
        super.onPdfChanged(bean);
        // Reloads only when handleChangePdfs reports a new URL. The videos are reset, material is
        // forced to PDF, and any H5 presenter is destroyed.
        if (handleChangePdfs(bean.pdfBean)) {
            mVideoController.reset();
            mLargeVideoController.reset();
            //换教材成功后，将material置为pdf上课
            mClassInfoBean.material = 0;
            if (mH5Presenter != null) {
                mH5Presenter.onDestroy();
            }
            showPdfController(true);
            // Reuses an existing PDF presenter; one is created only when switching from H5
            // material.
            if (mPdfPresenter == null) {
                mPdfPresenter = new PdfPresenter(this);
                mPdfPresenter.attachView(this);
            }
            Logger.debug("onPdfChanged方法尝试打开教材");
            mPdfPresenter.openPdfs(mCourseUrls);
        }
    }

    /**
     * 更换教材
     */
    private boolean handleChangePdfs(SockUpdateMaterialResponse.PdfBean bean) {
        String url = bean.stuUrl;
        // An empty student URL sets the download view to state 2 and leaves the current material
        // alone.
        if (TextUtils.isEmpty(url)) {
            showPdfView(2);
            return false;
        }

        if (mCourseUrls == null) {
            mCourseUrls = new ArrayList<>();
        }

        // A URL already in the list means no change: with [a, b] and b incoming, the method
        // returns false and nothing reloads. A new URL replaces the whole list and sets
        // mIsPdfChange so onOpenPdfSuc reports the change.
        if (!mCourseUrls.contains(url)) {
            mCourseUrls.clear();
            mCourseUrls.add(url);
            mIsPdfChange = true;
            mShapeManager.selectPage(AppState.currentPdfPage);
            PdfFileUtils.clearCache(this);
            showToastTips("正在更换教材", 10000L, 1);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void onOptionDlgBtn1Clicked(int requestCode) {
        super.onOptionDlgBtn1Clicked(requestCode);
        switch (requestCode) {
            case 30002:
                // Dialog 30002 moves the pager back to the teacher's page (currentPdfPage), with
                // no animation.
                moveTo(mPdfPager, AppState.currentPdfPage, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAudioVolume(String uid, boolean speaking, int volume) {
        super.onAudioVolume(uid, speaking, volume);
        // Adds speaking or silent flags only while class report logging is on.
        if (speaking) {
            if (ClassReportLog.enabled)
                ClassReportLog.addFlag100();
        } else {
            if (ClassReportLog.enabled)
                ClassReportLog.addFlag2000();
        }
    }

    @Override
    public void onCameraPreviewStart(SurfaceView view) {
        super.onCameraPreviewStart(view);
        // Puts the student's camera surface into the right panel; the stop callback removes it
        // again.
        mYouthClassRightView.setCameraView(view);
    }

    @Override
    public void onCameraPreviewStop(SurfaceView view) {
        super.onCameraPreviewStop(view);
        mYouthClassRightView.removeCameraView(view);
    }

    @Override
    public void onChannelVideoStart(String uid, SurfaceView view) {
        // When video is not allowed both the superclass and the panel are skipped, so the channel
        // surface is never shown.
        if (!isAllowShowVideo()) {
            return;
        }
        super.onChannelVideoStart(uid, view);
        mYouthClassRightView.setBlitzChannelStart(view);
    }

    @Override
    public void onChannelVideoStop(String uid, SurfaceView view) {
        if (!isAllowShowVideo()) {
            return;
        }
        super.onChannelVideoStop(uid, view);
        mYouthClassRightView.setBlitzChannelStop(view);
    }

    @Override
    public void onChannelVideoLink(String fromID, boolean link, boolean isBlitz) {
        super.onChannelVideoLink(fromID, link, isBlitz);
        // The link state opens or closes the teacher video, subject to isAllowShowVideo.
        handleVideo(link);
    }

    @Override
    public void onConsistentStorageNotify(Bundle bundle) {
        super.onConsistentStorageNotify(bundle);
        int intKey = bundle.getInt("key");
        long uid = bundle.getLong("uid");
        String value = bundle.getString("value");
        int operate = bundle.getInt("operate");
        // Switches on the numeric key; value holds key-specific data, a number or a JSON string.
        switch (intKey) {
            case 1303:
                return;
            case 1304:
                ParseUtils.parseIntOr(value, 0);
                break;
            case 1305:
                ParseUtils.parseIntOr(value, 0);
                break;
            case 1307://更换教材
                // Material change from storage: videos are reset, the page goes to 0, loading
                // starts and the course details are queried again; the new material follows
                // through course1v1Data.
                mVideoController.reset();
                mLargeVideoController.reset();
                AppState.currentPdfPage = 0;
                startLoadingAnim();
                showToastTips("正在更换教材", 10000L, 1);
                queryData(AppState.classId);
                break;
            case 1308:
                if (mH5Presenter != null) {
                    mH5Presenter.setThemeColor("0078FF");
                }
                break;
            case 1314: {//按h5课件区域更新视频布局
                try {
                    // Maps the H5 content rect into the material container. Example: pX 100, pY
                    // 50, a 1000x600 rect and a 1522x960 container give layoutH 913.2 < 960, so
                    // scale is 1.522 and the layout is 1522x913 at (152, 76).
                    JSONObject json = new JSONObject(value);
                    float x = json.optInt("pX");
                    float y = json.optInt("pY");
                    float w = json.optInt("width");
                    float h = json.optInt("height");

                    float layoutW = mLayoutMaterial.getMeasuredWidth();
                    float layoutH = layoutW * h / w;
                    float scale;
                    if (mLayoutMaterial.getMeasuredHeight() > layoutH) {
                        scale = layoutW / w;
                    } else {
                        // Case where the content is taller than the container. Example: a
                        // container 800 high makes scale 800 / 600 ≈ 1.333 and the width
                        // (int)(1000 × 1.333) = 1333, so the content is fitted by height.
                        layoutH = mLayoutMaterial.getMeasuredHeight();
                        scale = layoutH / h;
                        layoutW = (int) (w * scale);
                    }
                    mVideoController.updateLayout((int) layoutW, (int) layoutH, (int) (x * scale), Math.round(scale * y));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1316: {//h5发星星
                // A value that is missing or cannot be parsed counts as 0 and is ignored.
                int starNum = ParseUtils.parseIntOr(value, 0);
                Logger.debug("收到h5发星星通知，本次获得的星星数= " + starNum);
                if (starNum == 0) {
                    return;
                }
                // The field is increased before the new total is sent: with 5 stars and 2 awarded,
                // 7 is sent. The toast request gets only the increment.
                sendH5Star(mCurrentStarNum += starNum);
                mCrvm.loadToast(AppState.classId, starNum);
                initStarAnimView();
                boolean isFullScreen = mCurMode == 2;
                mYouthStarAnimView.showStars(!isFullScreen && !isLargeVideoShowing() ? mStarView : mFullStarView, starNum, isFullScreen);
                mSoundPoolMgr.playStar();
                break;
            }
            case 3002:
                // Error type 0 makes onRetry rebuild the room.
                mCurrentErrorType = 0;
                showErrorHint("教材加载失败，点击重试");
                break;
            default:
                break;
        }
    }


    @Override
    public void onUserLeave(ValbeNiaBean notifyBean, boolean isKick) {
        super.onUserLeave(notifyBean, isKick);
        if (mH5Presenter != null) {
            // Reports the departing member to the H5 page and drops any pending assignment toast.
            mH5Presenter.onJoinClass(notifyBean.member, false);
        }
        if (mAssignmentClassHelper != null) {
            mAssignmentClassHelper.dismissToast();
        }
    }

    @Override
    public void onUserEnter(ValbeNiaBean notifyBean, boolean isKick) {
        super.onUserEnter(notifyBean, isKick);
        if (mH5Presenter != null) {
            // Reports the arriving member to the H5 page.
            mH5Presenter.onJoinClass(notifyBean.member, true);
        }
    }

    @Override
    public void onSelfEnter(JoinClassResponseBean enterData, boolean isKick, int limitSec) {
        super.onSelfEnter(enterData, isKick, limitSec);
        LongSparseArray<JoinClassResponseBean.StudentInfo> members = enterData.StudentID;
        if (members != null && members.size() > 0) {
            // Each student already in the room is reported to the H5 page as joined; without an H5
            // presenter nothing is sent.
            for (int i = 0; i < members.size(); i++) {
                if (mH5Presenter != null) {
                    mH5Presenter.onJoinClass(members.valueAt(i), true);
                }
            }
        }
    }

    @Override
    public void onTeacherIn() {
        super.onTeacherIn();
        // Video permission is refreshed on every call. The steps after it run only once until
        // onTeacherOut clears mTeacherInClass.
        mYouthClassRightView.setVideoAllowed(isAllowShowVideo());
        if (mTeacherInClass) return;
        mTeacherInClass = true;
        mRecordManager.cancelMessages();
        // The recorder restarts and the fixed notice goes to the teacher once per teacher entry.
        mRecordManager.start();
        String msg = "Hi teacher! Your student is using a mobile application, and the highlighting function is not available on their end. \nHowever, it will display normally on the student's screen when you use the highlighting and writing function. Thanks.";
        SocketManager.getInstance().sendLocalChat(msg);
    }

    @Override
    public void onTeacherOut() {
        super.onTeacherOut();
        mTeacherInClass = false;
        mTeaSpeaking = false;
        // Clears the teacher state and every video window, so a returning teacher starts from
        // scratch.
        mYouthClassRightView.resetTeacherState();
        mVideoController.reset();
        mLargeVideoController.reset();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCCControlClassRoom(TorriRaEvent event) {
        if (event == null) {
            return;
        }
        LogUtils.info("shangke", "event=" + event.toString());
        //处理老师共享桌面
        if (event.cmd == 1320) {
            String info = (String) event.data;
            LogUtils.info("shangke", "共享桌面操作 data=" + info + ", uid=" + event.userId);
            if (TextUtils.isEmpty(info)) {
                return;
            }
            TeacherScreenSharing livingBean = JsonUtils.parseJson(info, TeacherScreenSharing.class);
            if (livingBean.status == 1) {//开启共享桌面
                LogUtils.info("shangke", "开启共享桌面");
                isOpenTeacherScreenSharing = true;
                // Sharing on puts the large-video controller in mode 1 and enlarges the sharer's
                // uid over a transparent background. The strip bar becomes INVISIBLE, so it keeps
                // its space.
                mLargeVideoController.setMode(1);
                videoLarge(event.userId, android.R.color.transparent);

                mStarView.setVisibility(View.INVISIBLE);
            } else {//关闭共享桌面
                LogUtils.info("shangke", "关闭共享桌面");
                isOpenTeacherScreenSharing = false;
                // Sharing off removes the sharer's video and clears every remaining large video
                // before showing the strip bar again.
                mLargeVideoController.removeVideo(event.userId);
                mLargeVideoController.clearAll();//关闭共享桌面，清除现存的视频
                mStarView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onConnectionBreak() {
        super.onConnectionBreak();
        mVideoController.reset();
        mLargeVideoController.reset();
        // null asks the panel to drop its camera and channel surfaces, whichever they are.
        mYouthClassRightView.removeCameraView(null);
        mYouthClassRightView.setBlitzChannelStop(null);
    }

    //-------------替身课
    private void showSubstituteDialog(SubstituteBean data, int type) {
        if (mSubstituteFragment == null) {
            mSubstituteFragment = new SubstituteFragment();
        }
        // The bundle is used only when the fragment is first shown; an attached fragment gets the
        // new state through showState instead.
        Bundle bundle = new Bundle();
        bundle.putInt("extra_status", type);
        bundle.putSerializable("extra_data", data);
        bundle.putInt("extra_isNeedSubstitute", mIsNeedSubstitute);
        if (mSubstituteFragment.isAdded()) {
            mSubstituteFragment.showState(data, type, mIsNeedSubstitute);
        } else {
            // Before showing, any pending timeout is cancelled and the loading view hidden, so the
            // dialog replaces the wait.
            mUIHandler.removeMessages(107);
            if (mLoadingDialog != null) {
                mLoadingDialog.setVisibility(android.view.View.GONE);
            }
            DialogShowHelper.showDialogWithArgs(this, mSubstituteFragment, SubstituteFragment.class.getSimpleName(), bundle);
            mSubstituteFragment.setListener(mCallback);
        }
    }

    private final SubstituteFragment.SubstituteListener mCallback = new SubstituteFragment.SubstituteListener() {
        @Override
        public void onSubstituteChoice(int type) {
            // Records the choice that later shows of the dialog will receive.
            mIsNeedSubstitute = type;
            //loading
            if (mLoadingDialog == null) {
                final ViewStub loading = (android.view.ViewStub) findViewById(R.id.substitute_loading);
                mLoadingDialog = loading.inflate();
                // A 2 s linear turn around the icon's centre that repeats until the view is
                // hidden.
                RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(2000);
                rotateAnimation.setRepeatMode(android.view.animation.Animation.RESTART);
                rotateAnimation.setRepeatCount(android.view.animation.Animation.INFINITE);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                rotateAnimation.setFillAfter(false);
                ImageView mIvAnim = (ImageView) mLoadingDialog.findViewById(R.id.iv_loading_anim);
                mIvAnim.setAnimation(rotateAnimation);
                rotateAnimation.start();
                mLoadingText = (TextView) mLoadingDialog.findViewById(R.id.tv_loding);
            }
            if (type == 1) {
                mLoadingText.setText("正在寻找老师...");
            } else {
                mLoadingText.setText("正在处理...");
            }
            mLoadingDialog.setVisibility(android.view.View.VISIBLE);
            String time = IntelligentConfig.getInstance().getStrategyValue("substitute_timeout");
            // The timeout comes from the "substitute_timeout" strategy in seconds and defaults to
            // 60 when missing or invalid; "90" gives 90000 ms.
            int substituteTime = ParseUtils.parseIntOr(time, 60);
            // Removing earlier 107 messages leaves at most one timeout pending.
            mUIHandler.removeMessages(107);
            Message msg = Message.obtain();
            msg.obj = type;
            msg.what = 107;
            mUIHandler.sendMessageDelayed(msg, substituteTime * 1000);
        }

        @Override
        public void onRestartClass() {
            mVideoController.reset();
            mLargeVideoController.reset();
            // Resets videos and goes back to page 0 before querying course details again, as a
            // fresh entry would.
            AppState.currentPdfPage = 0;
            showToastTips("正在重启教室", 10000L, 1);
            startLoadingAnim();
            queryData(AppState.classId);
        }

        @Override
        public void onConfirm() {
            //等待fragment关闭
            mUIHandler.sendEmptyMessageDelayed(108, 300);
        }

    };

    private void handleSubstitute() {
        // The whole flow is off unless the "substitute_switch" strategy is exactly "1".
        String substituteStatus = IntelligentConfig.getInstance().getStrategyValue("substitute_switch");
        if (!TextUtils.equals(substituteStatus, "1")) {
            return;
        }
        final String id = AppState.classId;
        String lessonType = String.valueOf(mClassInfoBean.lessonType);
        if (mStvm == null) {
            mStvm = createStateful(SubstituteViewModel.class);
            // A null result hides the loading view and dismisses the dialog.
            mStvm.substituteLiveData.observe(this, substituteBean -> {
                if (substituteBean == null) {
                    if (mLoadingDialog != null) {
                        mLoadingDialog.setVisibility(android.view.View.GONE);
                    }
                    if (mSubstituteFragment != null)
                        mSubstituteFragment.dismiss();
                    return;
                }
                substituteBean.lessonType = mClassInfoBean.lessonType;
                substituteBean.appointId = id;
                switch (substituteBean.status) {
                    case 1:
                        // Success (1) and failure (3) dialogs are each shown once per class and
                        // lesson key, because the flag is written before showing. Success also
                        // shows the new teacher's name.
                        String key = "sucDialog" + AppState.lessonKey;
                        if (PrefsHelper.isDialogShown(id, key)) {
                            return;
                        } else {
                            if (substituteBean.nowTeaInfo != null) {
                                mYouthClassRightView.setTeaName(substituteBean.nowTeaInfo.teaNickName);
                            }
                            PrefsHelper.setDialogShown(id, key, Boolean.TRUE);
                            showSubstituteDialog(substituteBean, substituteBean.status);
                        }
                        break;
                    case 3:
                        String faileyKey = "failDialog" + AppState.lessonKey;
                        if (PrefsHelper.isDialogShown(id, faileyKey)) {
                            return;
                        } else {
                            PrefsHelper.setDialogShown(id, faileyKey, Boolean.TRUE);
                            showSubstituteDialog(substituteBean, substituteBean.status);
                        }
                        break;
                    case 2:
                        // Status 2 clears the stored flags for this class and always shows the
                        // dialog, so later success or failure dialogs can appear again.
                        PrefsHelper.clearAppoint(id);
                        showSubstituteDialog(substituteBean, substituteBean.status);
                        break;
                    default:
                        if (mSubstituteFragment != null)
                            mSubstituteFragment.dismiss();
                        return;
                }
            });
        }
        // Requests the state on every call; results go to the single observer above.
        mStvm.requestSubstitute(id, lessonType);
    }

    @Override
    public void onSubstitute(SockPushResponse.PushInfoBean data) {
        // Push types 10 to 12 cancel the timeout, hide the loading view and fetch the substitute
        // state again; other types are ignored.
        switch (data.Type) {
            case 10:
            case 11:
            case 12:
                mUIHandler.removeMessages(107);
                if (mLoadingDialog != null) {
                    mLoadingDialog.setVisibility(android.view.View.GONE);
                }
                //请求接口 弹出dialog
                handleSubstitute();
                break;
            default:
                break;

        }
    }

}
