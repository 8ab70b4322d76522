/*
 * Shows one booked lesson and lets the user enter its classroom, open its material, cancel the
 * booking or move it to another time. initParam reads the booking id, lesson type and count from
 * the page arguments and subscribes to the two LiveData streams of CourseDetailViewModel. Each
 * onResume and onRetry shows the loading state and requests the detail again; the detail observer
 * stores the bean in course and calls renderCourse. Click handlers read course, so they only act
 * once a detail has arrived, and a successful cancel logs an event, shows a toast and finishes the
 * activity.
 */
package com.gardenor.kid.biz.coursedetail.frag;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardenor.ac.classroom.launch.ClassroomLauncher;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.account.H5Params;
import com.gardenor.basiclib.cache.GlobalCache;
import com.gardenor.basiclib.common.config.AppConfig;
import com.gardenor.basiclib.common.data.course.ClassTypeMapper;
import com.gardenor.basiclib.common.util.ClickUtil;
import com.gardenor.basiclib.common.util.CollectionUtil;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.util.JsonUtil;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.coursedetail.bean.CancelResult;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.kid.biz.coursedetail.viewmodel.CourseDetailViewModel;
import com.gardenor.kid.biz.coursedetail.view.CourseDetailCellView;
import com.gardenor.kid.biz.coursedetail.view.CourseDetailItemView;
import com.gardenor.coursedetail.util.H5DebugUtil;
import com.gardenor.kid.util.AppNavigator;
import com.gardenor.kid.util.CancelTimeUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CNPreClassDetailFragment extends AbsLifecycleFragment {
    /**
     * These three values are passed unchanged to every loadDetail request.
     */
    private String appointId;
    private int lessonType;
    private int visitorCount;

    /**
     * Latest detail from the view model; null until the first successful load and never reset
     * afterwards, so a later failed load keeps the last good value for the click handlers.
     */
    private Course1v1DetailBean course;
    private CourseDetailViewModel viewModel;
    /**
     * Built on the first cancel tap and reused for later taps.
     */
    private TalkAlertDialog cancelDialog;

    @BindView(R.id.course_title)
    TextView mTvCourseTitle;
    @BindView(R.id.course_time)
    TextView mTvCourseTime;
    @BindView(R.id.iv_course_tea_pic)
    WebImageView mIvTeaPic;
    @BindView(R.id.tv_course_tea_name)
    TextView mTvTeaName;
    @BindView(R.id.tv_course_cost)
    TextView mTvCourseCost;

    @BindView(R.id.course_detail_item_view)
    CourseDetailItemView mCourseDetailItemView;

    @BindView(R.id.coursedetailcellview_divider)
    View mDividerCellview;
    @BindView(R.id.cell_download_pdf)
    CourseDetailCellView mDownloadPdfCellView;

    @BindView(R.id.change_time_divider)
    View mChangeTimeDivider;
    @BindView(R.id.btn_change_time)
    Button mBtnChangeTime;

    @BindView(R.id.view_top_cancel)
    View mCancelDivider;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.tv_cancel_notice)
    TextView mTvCancelNotice;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_cnpreview_detail;
    }

    @Override
    public void initView(View rootView) {
        if (rootView == null) {
            showPageErrorDefault();
            return;
        }

        ButterKnife.bind(this, rootView);
    }

    @Override
    public void initParam(Bundle pageIntent) {
        if (pageIntent == null) {
            return;
        }

        appointId = pageIntent.getString("key_appoint_id");
        lessonType = pageIntent.getInt("key_lesson_type", 29);
        visitorCount = pageIntent.getInt("key_vc");

        viewModel = createStateful(CourseDetailViewModel.class);
        // A null bean switches the page to its error state without touching course; otherwise the
        // bean becomes the current course and is drawn.
        viewModel.detailData.observe(this, new Observer<Course1v1DetailBean>() {
            @Override
            public void onChanged(Course1v1DetailBean bean) {
                hidePageLoading();
                if (bean == null) {
                    showPageErrorDefault();
                } else {
                    course = bean;
                    renderCourse(bean);
                }
            }
        });
        // A null result is treated as a failed cancel. course is non-null here because
        // cancelCourse is reached only through the dialog, which btn_cancel opens only after a
        // detail has loaded.
        viewModel.cancelData.observe(this, new Observer<CancelResult>() {
            @Override
            public void onChanged(CancelResult result) {
                if (result == null) {
                    PromptManager.showToast("取消课程失败");
                } else {
                    Pair<String, String> pair = new Pair<>("appoint_id", course.appointId);
                    DataCollect.onClickEvent(getContext(), "CK_CTPPREVIEW_CANCELED", pair);

                    // A server message, when present, replaces the default success text.
                    PromptManager.showToast(TextUtils.isEmpty(result.message) ? "课程取消成功" : result.message);
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }
        });
    }

    /**
     * Left empty because onResume and onRetry issue the request, so the detail is fetched again
     * each time the page comes back to the foreground.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void onRetry() {
        super.onRetry();
        showPageLoading();
        viewModel.loadDetail(appointId, "n", lessonType, visitorCount);
    }

    @Override
    public void onResume() {
        super.onResume();
        showPageLoading();
        viewModel.loadDetail(appointId, "n", lessonType, visitorCount);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the item view's state when the fragment leaves its activity.
        mCourseDetailItemView.reset();
    }

    /**
     * The PDF cell and its divider show when either the url list or the single course url is
     * present. isFinish 0 keeps the change and cancel controls and fills the cancel notice; any
     * other value hides all five of those views.
     */
    public void renderCourse(Course1v1DetailBean bean) {
        if (bean == null) {
            return;
        }

        mTvCourseTitle.setText(bean.courseName);

        String timeStart = formatTime(bean.startTimestamp, true);
        String timeEnd = formatTime(bean.endTimestamp, false);
        // The start carries the date and the end only the time, giving text in the form
        // "yyyy年MM月dd日 HH:mm~HH:mm".
        mTvCourseTime.setText(String.format("%s~%s", timeStart, timeEnd));

        mIvTeaPic.load(bean.teachPic, R.drawable.tea);
        mTvTeaName.setText(bean.teachName);

        // When consumeText is empty the view keeps whatever text it already has.
        if (!TextUtils.isEmpty(bean.consumeText)) {
            mTvCourseCost.setText(String.format("本课消耗：%s", bean.consumeText));
        }

        mCourseDetailItemView.setData(bean);

        if (CollectionUtil.isEmpty(bean.getCourseUrlArr()) && TextUtils.isEmpty(bean.courseUrl)) {
            mDownloadPdfCellView.setVisibility(View.GONE);
            mDividerCellview.setVisibility(View.GONE);
        } else {
            mDownloadPdfCellView.setVisibility(View.VISIBLE);
            mDividerCellview.setVisibility(View.VISIBLE);
        }

        if (bean.isFinish == 0) {
            showCancelNotice(bean);
        } else {
            hideCancelViews(bean);
        }
    }

    /**
     * time is taken as epoch milliseconds and formatted in the device's default time zone.
     */
    private String formatTime(long time, boolean isShowDate) {
        Date date = new Date(time);
        SimpleDateFormat f = isShowDate ? new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINESE) :
                new SimpleDateFormat("HH:mm", Locale.CHINESE);
        return f.format(date);
    }

    private void showCancelNotice(Course1v1DetailBean bean) {
        if (!TextUtils.isEmpty(bean.cancelCourseNotify)) {
            mTvCancelNotice.setText(bean.cancelCourseNotify);
        }
    }

    private void hideCancelViews(Course1v1DetailBean bean) {
        mChangeTimeDivider.setVisibility(View.GONE);
        mBtnChangeTime.setVisibility(View.GONE);
        mCancelDivider.setVisibility(View.GONE);
        mBtnCancel.setVisibility(View.GONE);
        mTvCancelNotice.setVisibility(View.GONE);
    }

    @Override
    @OnClick({R.id.rl_enterclass, R.id.cell_download_pdf, R.id.btn_cancel, R.id.btn_change_time})
    public void onClick(View view) {
        // Each branch checks this snapshot for null because a click can arrive before the first
        // detail load.
        final Course1v1DetailBean bean = course;

        switch (view.getId()) {
            case R.id.rl_enterclass:
                if (bean == null) {
                    PromptManager.showToast(getContext(), R.string.operation_failed);
                    return;
                }

                // Drops a repeated tap so the classroom is not launched twice.
                if (ClickUtil.isFastClick()) {
                    return;
                }

                onEnterClass(bean, view);
                break;
            case R.id.cell_download_pdf:
                if (bean == null) {
                    return;
                }

                AppNavigator.openMaterial(getActivity(), bean.getCourseUrlArr(), "查看教材", bean.audioUrl);
                int isFinish = bean.isFinish;

                break;
            case R.id.btn_cancel:
                if (bean == null) {
                    return;
                }

                if (!isCancelAllowed(bean)) {
                    // cancelTime is in hours, so the toast shows minutes: cancelTime 0.5 gives
                    // (int) 30.0, which is 30 minutes.
                    PromptManager.showToast(String.format("%s%s", (int)(bean.cancelTime * 60), "分钟以内的课程不能取消哦"));
                    return;
                } else {
                    showCancelDialog(getContext());
                }
                break;
            case R.id.btn_change_time:
                if (bean == null) {
                    return;
                }

                if (!isCancelAllowed(bean)) {
                    PromptManager.showToast(String.format("%s%s", (int)(bean.cancelTime * 60), "分钟以内的课程不能变更哦"));
                    return;
                } else {
                    // Opens the time-change web page from the loaded detail; the window check
                    // above is the same one the cancel button uses.
                    H5Params params = new H5Params();
                    params.url = course.h5ChangeTimeUrl;
                    params.addShareParamOnEntry = false;
                    params.routePath = "/course/CNPreClassReserve";
                    PageRouterUtil.openWebPage(getContext(), params);
                }
                break;
            default:
                // Any other id is passed to the base fragment.
                super.onClick(view);
                break;
        }
    }

    /**
     * Converts the hour value to milliseconds, e.g. 0.5 h gives 1,800,000 ms; the int result holds
     * windows of up to about 596 hours. CancelTimeUtil compares the lesson start with the server
     * time against that window.
     */
    private boolean isCancelAllowed(Course1v1DetailBean bean) {
        // cancelTime is given in hours
        int millis = (int) (bean.cancelTime * 3600000F);
        return CancelTimeUtil.isOutsideLimit(bean.startTimestamp, bean.serviceTime, millis);
    }

    /**
     * The dialog keeps the context of its first creation.
     */
    private void showCancelDialog(Context context) {
        if (cancelDialog == null) {
            cancelDialog = new TalkAlertDialog(context, R.style.dialog_untran)
                    .withTitle("温馨提示")
                    .withTitleColor("#020202")
                    .withMessage("确定取消本节课程吗")
                    .withMessageColor("#000000")
                    .withEffect(Effectstype.FadeIn)
                    .isCancelableOnTouchOutside(false);
        }

        // Returning here stops a second tap from re-showing an open dialog; the button texts and
        // handlers are set again on every show.
        if (cancelDialog.isShowing()) {
            return;
        }

        cancelDialog.withButton1TextColor("#020202")
                .withButton2TextColor("#020202")
                .withButton1Text("确定")
                .withButton2Text("取消")
                .setButton1Click(CNPreClassDetailFragment.this::onConfirmCancel)
                .setButton2Click(CNPreClassDetailFragment.this::onDismissCancel)
                .show();
    }

    /**
     * Dismisses first, then sends the cancel request, whose result arrives through the cancelData
     * observer.
     */
    private void onConfirmCancel(View view) {
        cancelDialog.dismiss();

        Course1v1DetailBean bean = course;
        viewModel.cancelCourse(bean.appointId, bean.courseId);
    }

    private void onDismissCancel(View view) {
        cancelDialog.dismiss();
    }

    /**
     * Unless forceEnterClass is set, the clicked view's tag must hold an Integer, which decides
     * the action: 2 opens the appointment page, 0 does nothing, and any other value enters the
     * classroom only when blitz is non-zero.
     */
    private void onEnterClass(Course1v1DetailBean bean, View view) {
        if (!AppConfig.forceEnterClass) {
            int color = (Integer)view.getTag();
            if (color == 2) {
                AppNavigator.openAppointPage(getContext(), bean.appointId, 2);
                return;
            }

            if (color == 0) {
                return;
            } else {
                if (bean.blitz == 0) {
                    return;
                }
            }
        }

        enterClassRoom(bean);
    }

    /**
     * Logs the attend event, copies the detail into a ClassInfoItem and starts the classroom with
     * it.
     */
    private void enterClassRoom(Course1v1DetailBean bean) {
        if (bean == null) {
            return;
        }

        Pair<String, String> pair = new Pair<>("appoint_id", bean.appointId);
        DataCollect.onClickEvent(getContext(), "CK_CTPPREVIEW_ATTENDED", pair);

        ClassInfoItem classInfo = new ClassInfoItem();
        int classType = ClassTypeMapper.toClassType(bean.lessonType);
        classInfo.classTypeId = (classType == bean.courseType ? classType : bean.courseType);
        classInfo.teaPic = bean.teachPic;
        classInfo.appointId = bean.appointId;
        classInfo.courseId = bean.courseId;
        classInfo.roomId = bean.lessonId;
        classInfo.teaName = bean.teachName;
        classInfo.courseName = bean.courseName;
        classInfo.bbsIsVideo = bean.bbsIsVideo == 1;
        classInfo.courseTimeStart = bean.startTime;
        classInfo.endTime = bean.endTime;
        classInfo.pdfUrl = bean.courseUrl;
        classInfo.lessonType = bean.lessonType;
        classInfo.teacherId = bean.teaId;
        classInfo.pdfs = bean.getCourseUrlArr();
        classInfo.material = bean.material;
        // Must run before toJson below so that the debug changes to the bean are included in
        // classAllInfo.
        if (AppConfig.isDebug) {
            H5DebugUtil.applyDebugH5Config(bean);
        }
        classInfo.classAllInfo = JsonUtil.toJson(bean);
        // The material value is cached as a string before launch.
        GlobalCache.getInstance()
                .put("isDeviceSupportH5Class", String.valueOf(bean.material));

        ClassroomLauncher.launch(classInfo, getContext());
    }


}
