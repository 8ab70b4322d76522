/*
 * Shows the detail page of a one-to-one course. It fetches the course through
 * CourseDetailViewModel and hosts one of two reusable child detail fragments, chosen by each
 * delivered detail. EventBus events and the app returning to the foreground trigger refetches,
 * most of them delayed on the container view. Each refetch result runs through one observer, which
 * shows the child, may open an evaluation, and may re-enter the classroom. The fields mCourseBean,
 * mShowEvaluate, mRefreshAssignTea and mAutoOpenCamera carry state between events and that
 * observer. mCdVm is created only in initParam, so every fetch path relies on that having run with
 * a non-null bundle.
 */
package com.gardenor.coursedetail.ui.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.bridge.BackPressListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.baseclass.ui.pdf.PdfPresenter;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.ui.BaseFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.bean.TorriRaEvent;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.qualityconfig.IntelligentConfig;
import com.gardenor.basiclib.logsdk.self.logs.ActivityTracker;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.request.FormRequest;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.basiclib.util.SoftInputResizer;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.R2;
import com.gardenor.coursedetail.bean.CardListBean;
import com.gardenor.coursedetail.bean.CommentDetailBean;
import com.gardenor.course.bean.ElfInfoBean;
import com.gardenor.coursedetail.util.H5DebugUtil;
import com.gardenor.kid.biz.coursedetail.view.EnterClassAnimView;
import com.gardenor.coursedetail.view.BabyShareCardView;
import com.gardenor.coursedetail.view.EvaluatedDialogFragment;
import com.gardenor.coursedetail.view.EvaluationDialogFragment;
import com.gardenor.coursedetail.viewmodel.CourseDetailViewModel;
import com.gardenor.hybird.TalkWebView;

import bridge.BridgeEvent;
import bridge.CourseRouteEvent;

import annotations.Experimental;

import java.util.HashMap;
import java.util.Map;

import appconstants.LessonType;

import app.classroom.AppState;
import app.classroom.DebugOpenConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.gardenor.basiclib.network.callback.BizCallback2;
import com.gardenor.basiclib.network.callback.BizCallback3;

import com.gardenor.basiclib.network.resp.BizResponse;

import view.CourseDetailView;

/**
 * class description：一对一课程详情，两种课程详情之间的切换
 */
public class Course1v1DetailFragment extends AbsLifecycleFragment implements BackPressListener {

    /**
     * Delay for most event-driven refetches through submit; only event 10002 uses a shorter 300
     * ms.
     */
    private static final long DELAY_MILLIS = 1000;
    /**
     * Both children are created once and kept for the fragment's life; handleShowFrag picks one
     * per detail, and putFragment either updates it in place or swaps it into the container.
     */
    private final NewCourseDetailFragment mNewCourseDetailFragment = new NewCourseDetailFragment();
    private final PrevCourseDetailFragment mPreCourseDetailFragment = new PrevCourseDetailFragment();
    private CourseDetailViewModel mCdVm;
    @BindView(R2.id.fl_course_detail_container)
    View mLayoutContainer;
    @BindView(R2.id.iv_elf_system)
    ImageView mIvElfSystem;
    /**
     * The child most recently passed to putFragment. Activity and permission results are forwarded
     * to it, and event 2017 acts only when it is a CourseDetailView.
     */
    private BaseFragment mCurrentFrag;
    /**
     * Read from the arguments in initParam and passed unchanged to every detail fetch, together
     * with mLessonType and mIsVc.
     */
    private String mAppointId;
    private String mPetUrl;
    private int mLessonType;
    /**
     * One-shot request to auto-open the evaluation. It is set from the arguments or by events 2018
     * and 2012, and handleCourseEvaluate clears it when the dialog opens.
     */
    private boolean mShowEvaluate = false;
    /**
     * Set by event 2017. The next delivered detail clears it and enters the classroom again.
     */
    private boolean mRefreshAssignTea = false;
    /**
     * When the app comes back to the foreground, the detail is refetched with the loading page
     * shown.
     */
    private final ActivityTracker.Listener mListener = new ActivityTracker.Listener() {
        @Override
        public void onFront() {
            loadData();
        }

        @Override
        public void onBack() {

        }
    };
    /**
     * Copied into ClassInfoItem.autoOpenCamera. Events 2012 and 10001 reset it to true, and event
     * 2017 may replace it with the event's Boolean data.
     */
    private boolean mAutoOpenCamera = true;
    /**
     * Latest non-null detail from the view model. The card and preview-video handlers fall back to
     * mAppointId or an empty string while it is null.
     */
    private Course1v1DetailBean mCourseBean;
    /**
     * Overlay attached during the event 2017 re-entry and detached on the next detail delivery,
     * whether that delivery succeeds or fails.
     */
    private EnterClassAnimView mEnterAnimView = null;
    private int mIsVc;

    private void cachePDF(Course1v1DetailBean detailBean) {
        //直播符合条件，PDF类型且不是已上完课程才加入
        if (detailBean.material == 0 && detailBean.isFinish == 0) {
            new PdfPresenter(getContext()).cacheFiles(getContext(), detailBean.courseUrl, detailBean.getPdfUrls());
        }
    }

    /**
     * Returns true only when the evaluation web view exists and is attached, after dismissing it;
     * onBackPressed uses this to consume the back press.
     */
    private boolean closeEvaluateDialog() {
        if (mEvaluateDialog == null || !mEvaluateDialog.isAttached()) {
            return false;
        }
        mEvaluateDialog.dismiss();
        return true;
    }

    private EvaluatedDialogFragment evaluatedDialog;
    private EvaluationDialogFragment evaluationDialog;

    /**
     * Auto-opens the evaluation at most once per user and course, using a preference key built
     * from the user id plus the course id. Example: state 1, mShowEvaluate true and no stored
     * flag: the flag is stored, the dialog opens and an exposure event with appointment and
     * teacher ids is logged.
     */
    private void handleCourseEvaluate(Course1v1DetailBean detail) {
        int evaluateState = detail.canEvaluate();
        boolean alreadyShow = SpUtils.getBoolean("hasShownEvaluate" + AppState.userId + detail.courseId);
        //评价状态，0不可评价，1为可评价（包括未评价），2为已评价
        if (evaluateState == 1 && mShowEvaluate && !alreadyShow) {
            // Cleared before opening, so later deliveries of the same detail do not reopen the
            // dialog.
            mShowEvaluate = false;
            SpUtils.putBoolean("hasShownEvaluate" + AppState.userId + detail.courseId, Boolean.TRUE);
            //初始化评价框
            openEvaluateDialog(detail);
            Pair<String, String> appointmentId = new Pair<>("appointment_id", detail.appointId);
            Pair<String, String> appointmentT_id = new Pair<>("t_id", detail.teaId);
            DataCollect.onClickEvent(getContext(), "PG_S_EVALUATIONG_EXP0SURE", appointmentId, appointmentT_id);
            //表示已评价过
        } else if (evaluateState == 2) {
            // For an already evaluated course, event 10003 is posted only when the evaluation web
            // view has been created earlier.
            if (mEvaluateDialog == null) {
                return;
            }
            EventBus.getDefault().post(new BridgeEvent(10003, mAppointId, detail.lessonType));
        }
    }

    /**
     * newStyle 1 selects the new-style child and fetches elf info only for lesson type 1. Any
     * other newStyle selects the previous-style child and hides the elf icon; for newStyle 1 with
     * another lesson type, the icon visibility is left as it was.
     */
    private void handleShowFrag(Course1v1DetailBean detail) {
        AbsLifecycleFragment shouldShow;
        //两种课程详情
        if (detail.newStyle == 1) {
            shouldShow = mNewCourseDetailFragment;
            if (detail.lessonType == 1) {
                mCdVm.fetchElfInfo();
            }
        } else {
            shouldShow = mPreCourseDetailFragment;
            mIvElfSystem.setVisibility(View.GONE);
        }
        putFragment(shouldShow, detail);
    }

    /**
     * 上报预习视频点击日志
     */
    public static void onEventClickPreVideo(String appointId, String courseId) {
        // Fire-and-forget GET with a null callback, so the response is not handled.
        FormRequest request = HttpClient.get(ApiConfig.baseUrl + "/Log/setVideoClickLog")
                .addParam("userId", AppState.userId)
                .addParam("appointId", appointId)
                .addParam("courseId", courseId);
        request.execute(null);
    }

    /**
     * 打开弹框体验课评价
     */
    private void openExpEvaluateDialog(final Course1v1DetailBean detail) {
        //已评论
        if (detail.canEvaluate() == 2) {
            // For an evaluated experience course, response code 10006 falls back to the paid web
            // evaluation. Any other non-success response is ignored, and success shows the
            // evaluated dialog with the returned comment.
            String url = ApiConfig.baseUrl + "/platform_gateway/evaluate/stu_experience_comment/query_comment_detail";
            Map<String, String> params = new HashMap<String, String>();
            params.put("appkey", AppState.appKey);
            params.put("appoint_id", detail.appointId);
            params.put("course_type", String.valueOf(detail.courseType));

            HttpClient.post(url).params(params).tag(getClass()).execute(new BizCallback2<BizResponse<CommentDetailBean>>() {

                @Override
                public void onSuccessBiz(BizResponse<CommentDetailBean> result) {
                    if (result.code == 10006) {
                        openPaidEvaluateDialog(detail);
                    } else {
                        if (!result.isSuccess())
                            return;
                        evaluatedDialog = new EvaluatedDialogFragment();
                        evaluatedDialog.setCommentDetail(result.data);
                        evaluatedDialog.show(getChildFragmentManager(), "evaluated_tag");
                    }
                }

                // Request errors are dropped without feedback.
                @Override
                public void onErrorBiz(int code, String message) {

                }

            });
        } else {//待评论
            // For a pending evaluation, asks the server which evaluation mode this user gets and
            // reads it from res.assignment in the raw JSON.
            String url = ApiConfig.baseUrl + "/platform_gateway/evaluate/stu_experience_comment/query_comment_mode";
            Map<String, String> params = new HashMap<String, String>();
            params.put("appkey", AppState.appKey);
            params.put("user_id", AppState.userId);
            HttpClient.post(url).params(params).tag(getClass()).execute(new BizCallback3() {

                @Override
                public void onSuccessBiz(String result) {
                    String assignment = null;
                    JSONObject json = JSON.parseObject(result);
                    // A missing body or res object returns quietly, with no dialog.
                    if (json == null) {
                        return;
                    }
                    JSONObject res = json.getJSONObject("res");
                    if (res == null) {
                        return;
                    }
                    assignment = res.getString("assignment");
                    try {
                        evaluationDialog = new EvaluationDialogFragment();
                        // "A" maps to mode 0 and anything else to 1. A missing assignment throws
                        // inside the try; no dialog appears and the shown flag is cleared again.
                        evaluationDialog.setAssignment(assignment.equals("A") ? 0 : 1, detail);
                        evaluationDialog.show(getChildFragmentManager(), "evaluation_tag");
                    } catch (Exception e) {
                        LogUtils.log("Course1v1DetailFragment", e.toString());
                        SpUtils.putBoolean("hasShownEvaluate" + AppState.userId + detail.courseId, Boolean.FALSE);
                    }
                }

                @Override
                public void onErrorBiz(int code, String message) {
                }
            });
        }

    }

    /**
     * 打开付费课评价页
     */
    private void openPaidEvaluateDialog(final Course1v1DetailBean detail) {
        // Loads detail.evaluationUrl into a web view, which is created on first use and reused
        // afterwards. The web view is shown over the activity's decor view, and SoftInputResizer
        // is attached on every call.
        H5Params params = new H5Params();
        params.url = detail.evaluationUrl;
        if (mEvaluateDialog == null) {
            mEvaluateDialog = new TalkWebView(getActivity());
        }
        mEvaluateDialog.open(params);
        mEvaluateDialog.showInDecorView();
        SoftInputResizer.attach(mEvaluateDialog);
    }

    /**
     * An already added child is updated in place, so both children must be CourseDetailView for
     * the cast to succeed. Otherwise the detail goes into the "data" argument and the child
     * replaces the container's content, tagged with its simple class name; switching style
     * replaces the other child.
     */
    private void putFragment(BaseFragment frag, Course1v1DetailBean detail) {
        mCurrentFrag = frag;
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (frag.isAdded()) {
            ((CourseDetailView) frag).updateCourseInfo(detail);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", detail);
            frag.setArguments(bundle);
            ft.replace(R.id.fl_course_detail_container, frag, frag.getClass().getSimpleName());
        }
        ft.commit();
    }

    /**
     * Schedules the fetch on the container view's queue after millis. The fetch does not show
     * loading itself; callers that want the loading page show it first, and events 2017, 10002 and
     * 10008 do not.
     */
    private void submit(long millis) {
        mLayoutContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                mCdVm.fetchCourse1v1DetailByTime(mAppointId, "n", mLessonType, mIsVc);
            }
        }, millis);
    }

    @Experimental
    protected ClassInfoItem createClassInfoItem(Course1v1DetailBean bean) {
        ClassInfoItem classInfoItem = new ClassInfoItem();
        int lessonType = bean.lessonType;
        //课程类型为 10、11 时使用 courseStyle
        if (lessonType == 10 ||
                lessonType == 11) {
            classInfoItem.classTypeId = bean.courseStyle;
        } else {
            classInfoItem.classTypeId = LessonType.LessonTypeMapper.mapLessonType(bean.lessonType);
        }
        classInfoItem.teaPic = bean.teachPic;
        classInfoItem.appointId = bean.appointId;
        classInfoItem.courseId = bean.courseId;
        classInfoItem.roomId = bean.appointId;
        classInfoItem.teaName = bean.teachName;
        classInfoItem.courseName = bean.courseName;
        classInfoItem.bbsIsVideo = bean.bbsIsVideo == 1;
        classInfoItem.courseTimeStart = bean.startTime;
        classInfoItem.endTime = bean.endTime;
        classInfoItem.pdfUrl = bean.courseUrl;
        classInfoItem.lessonType = bean.lessonType;
        classInfoItem.courseType = bean.courseType;
        classInfoItem.teacherId = bean.teaId;
        classInfoItem.newClassRoom = bean.newClassRoom;
        classInfoItem.pdfs = bean.getPdfUrls();
        classInfoItem.isVcRoom = bean.isVC;
        classInfoItem.material = bean.material;
        classInfoItem.isAIRoom = bean.isAIRoom == 1;
        classInfoItem.newYouthClassRoom = bean.isNewClassRoom;
        classInfoItem.autoOpenCamera = mAutoOpenCamera;
        if (DebugOpenConfig.isDebugOpen) {
            H5DebugUtil.applyDebugH5Config(bean);
        }
        classInfoItem.classAllInfo = JsonUtils.toJson(bean);
        return classInfoItem;
    }

    /**
     * A null bean is ignored. Otherwise the material value is stored as the isDeviceSupportH5Class
     * strategy before routing into the classroom.
     */
    void enterClass(Course1v1DetailBean bean) {
        if (bean == null) return;
        ClassInfoItem item = createClassInfoItem(bean);
        IntelligentConfig.getInstance().putStrategyValue("isDeviceSupportH5Class", String.valueOf(bean.material));
        PageRouterUtil.getClassService().enterClass(item, getContext());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_1v1_detail;
    }

    @Override
    public void initParam(@Nullable Bundle bundle) {
        // With a null bundle nothing is read, and no view model or observers are created.
        if (bundle == null)
            return;
        mShowEvaluate = bundle.getBoolean("key_show_evaluate", false);
        mAppointId = bundle.getString("key_appoint_id");
        // Lesson type defaults to 1 and mIsVc to 0 when the arguments lack them.
        mLessonType = bundle.getInt("key_lesson_type", 1);
        mIsVc = bundle.getInt("key_vc");
        mCdVm = createStateful(CourseDetailViewModel.class);
        // The lambda parameter shadows the field of the same name. A null result shows the error
        // page. A non-null result is saved and drives the share card, PDF caching, child
        // selection, evaluation, the fast-entry check and any pending classroom re-entry, in that
        // order.
        mCdVm.course1v1DetailLiveData.observe(this, mCourseBean -> {
            hidePageLoading();
            if (mEnterAnimView != null) mEnterAnimView.detachFromWindow();
            if (mCourseBean == null) {
                showPageErrorDefault();
                return;
            }
            this.mCourseBean = mCourseBean;
            ((BabyShareCardView) getView().findViewById(R.id.layout_share_card)).setAppointId(mCourseBean.appointId);
            cachePDF(mCourseBean);
            handleShowFrag(mCourseBean);
            //处理评价
            handleCourseEvaluate(mCourseBean);
            //判断快速进入教室
            PageRouterUtil.getClassService().checkSupport(
                    getActivity(), mCourseBean.blitz == 1, mCourseBean.upgradeInfo, mCourseBean.apkDownLoadUrl);

            //收到老师变更刷新通知后重新进入教室
            if (mRefreshAssignTea) {
                mRefreshAssignTea = false;
                enterClass(mCourseBean);
            }
        });
        mCdVm.cardListLiveData.observe(this, new Observer<CardListBean>() {
            @Override
            public void onChanged(CardListBean cardListBean) {
                // Status "1" means the check-in succeeded and opens the card page in mode 2; any
                // other status shows a failure toast.
                if (TextUtils.equals("1", cardListBean.status)) {
                    String appointId = mCourseBean == null ? mAppointId : mCourseBean.appointId;
                    PageRouterUtil.openCardCourseActivity(getActivity(),appointId, 2);
                } else
                    PromptManager.showToast("打卡失败,请稍后再试");
            }
        });
        mCdVm.shareUriLiveData.observe(this, new Observer<Uri>() {
            @Override
            public void onChanged(Uri uri) {
                try {
                    mIvElfSystem.setImageURI(uri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mCdVm.elfInfoLiveData.observe(this, new Observer<ElfInfoBean>() {
            @Override
            public void onChanged(ElfInfoBean bean) {
                // The elf icon is shown and its image fetched only when the user has an elf
                // system; the stored URL is what onClick opens.
                if (bean.hasElfSystem) {
                    mPetUrl = bean.elfSystemUrl;
                    mIvElfSystem.setVisibility(View.VISIBLE);
                    mCdVm.fetchShareUri(bean.elfSystemImageUrl);
                } else mIvElfSystem.setVisibility(View.GONE);
            }
        });
        // Registered here and removed again in onDestroy.
        ActivityTracker.getInstance().addListener(getActivity(), mListener);
    }

    @Override
    public void initView(@Nullable View view) {
        if (view == null)
            return;

        ButterKnife.bind(this, view);

        // Keeps the child container above the view with id tag_secend in the parent
        // RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLayoutContainer.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.tag_secend);
        mLayoutContainer.setLayoutParams(layoutParams);

        // Both children get their parent reference before either is shown.
        mNewCourseDetailFragment.setParentFrag(this);
        mPreCourseDetailFragment.setParentFrag(this);
    }

    @Override
    public void loadData() {
        showPageLoading();
        mCdVm.fetchCourse1v1DetailByTime(mAppointId, "n", mLessonType, mIsVc);
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mCurrentFrag != null) {
            mCurrentFrag.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back handling goes in order: the new child's update dialog first, then the evaluation
        // web view, then finishing the activity.
        if (mNewCourseDetailFragment.updateDialogIsShown()) {
            mNewCourseDetailFragment.onBackPressed();
            return;
        }
        if (closeEvaluateDialog()) return;
        if (getActivity() == null)
            return;
        getActivity().finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClassInfoEvent(TorriRaEvent event) {
        // Events 2018 and 2012 both refetch and request the evaluation, and 2012 also turns the
        // camera flag on. Event 2017 marks a classroom re-entry, shows the entry animation and
        // refetches; the detail observer then calls enterClass.
        if (event.cmd == 2018) {
            mShowEvaluate = true;
            showPageLoading();
            submit(DELAY_MILLIS);
        } else if (event.cmd == 2012) {
            mAutoOpenCamera = true;
            mShowEvaluate = true;
            showPageLoading();
            submit(DELAY_MILLIS);
        } else if (event.cmd == 2017) {
            if (mCurrentFrag instanceof CourseDetailView == false) {
                return;
            }
            if (event.data != null) {
                mAutoOpenCamera = (Boolean) event.data;
            }
            mRefreshAssignTea = true;

            if (mEnterAnimView == null) {
                mEnterAnimView = new EnterClassAnimView(getContext());
            }
            mEnterAnimView.attachToWindow();
            submit(DELAY_MILLIS);
        }
    }

    @OnClick(R2.id.iv_elf_system)
    @Override
    public void onClick(View view) {
        // The elf icon opens the web game page at the stored pet URL with orientation 0 and logs
        // the click; any other view goes to the base handler.
        if (view.getId() == R.id.iv_elf_system) {
            H5Params params = new H5Params();
            params.url = mPetUrl;
            params.orientation = 0;
            params.routePath = "/coursedetail/WebGames";
            PageRouterUtil.openWebGamesPage(getContext(), params);
            DataCollect.onClickEvent(getContext(), "CK_PETGAME_ENTER");
        } else {
            super.onClick(view);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseDetailEvent(BridgeEvent event) {
        // 10001 refetches with loading and the camera flag on. 10002 refetches quietly after 300
        // ms, 1005 opens check-in, 10006 and 10007 log preview-video events, and 10008 refetches
        // quietly after the default delay.
        if (event.code == 10001) {//刷新课程
            mAutoOpenCamera = true;
            showPageLoading();
            submit(DELAY_MILLIS);
        } else if (event.code == 10002) {//刷新请求接口_延迟操作
            LogUtils.log("Course1v1DetailFragment","刷新课程详情页的请求");
            submit(300L);
        } else if (event.code == 1005) {//打卡
            String appointId = mCourseBean == null ? mAppointId : mCourseBean.appointId;
            PageRouterUtil.openCardCourseActivity(getActivity(),appointId, 2);
        } else if (event.code == 10006) {//课程预览视频结束
            // video_id is empty when there is no detail yet or it has no preview video.
            DataCollect.onPvEvent(AppInfoUtils.getAppContext(), "PG_CLASS_PREVIEW_VIDEO_END",
                    new Pair<>("appointment_id", mAppointId),
                    new Pair<>("video_id", mCourseBean == null ? "" : mCourseBean.previewVideo == null ? "" : mCourseBean.previewVideo.mVideoUrl),
                    new Pair<>("identity", AppState.identity));
        } else if (event.code == 10007) {//课程预览视频点击
            DataCollect.onPvEvent(AppInfoUtils.getAppContext(), "CK_CLASS_PREVIEW_VIDEO",
                    new Pair<>("appointment_id", mAppointId),
                    new Pair<>("identity", AppState.identity));
            mCdVm.reportCourseEvent(mAppointId, mCourseBean == null ? "" : mCourseBean.courseId, 6);
        } else if (event.code == 10008) {
            submit(DELAY_MILLIS);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending requests tagged with this class, which includes both evaluation
        // lookups.
        HttpClient.getInstance().cancel(getClass());
        if (mEvaluateDialog != null)
            mEvaluateDialog.dismiss();
        ActivityTracker.getInstance().removeListener(getActivity(), mListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps the evaluation web view paused in step with the fragment; onResume resumes it.
        if (mEvaluateDialog != null)
            mEvaluateDialog.pauseWebView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCourseDetails(CourseRouteEvent event) {
        // Dismisses the new child's open update-time view before reloading.
        if (mNewCourseDetailFragment.updateDialogIsShown()) {
            mNewCourseDetailFragment.getUpdateTimeView().dismiss();
        }
        loadData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mCurrentFrag != null) {
            mCurrentFrag.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mEvaluateDialog != null)
            mEvaluateDialog.resumeWebView();
    }

    @Override
    public void onRetry() {
        // Retries the same fetch as loadData, with the loading page shown.
        super.onRetry();
        showPageLoading();
        mCdVm.fetchCourse1v1DetailByTime(mAppointId, "n", mLessonType, mIsVc);
    }

    void openEvaluateDialog(Course1v1DetailBean detail) {
        // Buy mode uses the paid web evaluation; otherwise the experience evaluation flow runs.
        if (!AppState.isBuyMode()) {
            openExpEvaluateDialog(detail);
        } else {
            openPaidEvaluateDialog(detail);
        }
    }

    /**
     * Evaluation web view, created lazily by openPaidEvaluateDialog; it stays null until then,
     * which the lifecycle and back handlers check for.
     */
    private TalkWebView mEvaluateDialog;
}
