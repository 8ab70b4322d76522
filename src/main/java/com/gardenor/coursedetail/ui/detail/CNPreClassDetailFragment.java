/*
 * Shows the detail page of one booked lesson and handles its actions. initParam reads the
 * appointment id, lesson type and vc flag from the arguments and subscribes to two LiveData
 * streams of CourseDetailViewModel. onResume and onRetry request the detail; the detail stream
 * fills the views through handleFillData, and the cancel stream reports the outcome and closes the
 * activity. The last detail received is kept in mCourseDetailBean and read by each click branch,
 * so a tap before the first load either does nothing or shows a failure toast.
 */
package com.gardenor.coursedetail.ui.detail;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.ClickGuard;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.qualityconfig.IntelligentConfig;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.R2;
import com.gardenor.coursedetail.bean.CancelCourseBean;
import com.gardenor.coursedetail.util.CourseTimeUtil;
import com.gardenor.coursedetail.util.H5DebugUtil;
import com.gardenor.coursedetail.view.CourseDetailCellView;
import com.gardenor.kid.biz.coursedetail.view.CourseDetailItemView;
import com.gardenor.coursedetail.viewmodel.CourseDetailViewModel;

import appconstants.LessonType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.classroom.DebugOpenConfig;

/**
 * 中教预习课程详情
 */
public class CNPreClassDetailFragment extends AbsLifecycleFragment {

    @BindView(R2.id.course_title)
    TextView mTvCourseTitle;
    @BindView(R2.id.course_time)
    TextView mTvCourseTime;
    @BindView(R2.id.iv_course_tea_pic)
    WebImageView mIvTeaPic;
    @BindView(R2.id.tv_course_tea_name)
    TextView mTvTeaName;
    @BindView(R2.id.tv_course_cost)
    TextView mTvCourseCost;
    @BindView(R2.id.course_detail_item_view)
    CourseDetailItemView mCourseDetailItemView;
    @BindView(R2.id.coursedetailcellview_divider)
    View mDividerCellview;
    @BindView(R2.id.cell_download_pdf)
    CourseDetailCellView mDownloadPdfCellView;
    @BindView(R2.id.change_time_divider)
    View mChangeTimeDivider;
    @BindView(R2.id.btn_change_time)
    Button mBtnChangeTime;
    @BindView(R2.id.view_top_cancel)
    View mCancelDivider;
    @BindView(R2.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R2.id.tv_cancel_notice)
    TextView mTvCancelNotice;
    /**
     * Created in initParam and used both to fetch the detail and to send the cancel request.
     */
    private CourseDetailViewModel mCdVm;
    /**
     * Null until the first non-null detail arrives; the click handlers and the cancel callbacks
     * all read this field.
     */
    private Course1v1DetailBean mCourseDetailBean;
    /**
     * Built on first use and then reused, so repeated cancel taps show the same dialog instance.
     */
    private TalkAlertDialog mCancelDialog;
    private String mAppointId;
    /**
     * Both values are passed unchanged to every detail request.
     */
    private int mLessonType, mIsVc;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_cnpreview_detail;
    }

    @Override
    public void initParam(@Nullable Bundle bundle) {
        if (bundle == null) {
            return;
        }
        mAppointId = bundle.getString("key_appoint_id");
        // When a key is absent, the lesson type defaults to 29 and the vc flag to 0.
        mLessonType = bundle.getInt("key_lesson_type", 29);
        mIsVc = bundle.getInt("key_vc");
        mCdVm = createStateful(CourseDetailViewModel.class);
        // Using the fragment as lifecycle owner means updates arrive only while it is active, and
        // both observers are removed when it is destroyed.
        mCdVm.course1v1DetailLiveData.observe(this, new Observer<Course1v1DetailBean>() {
            @Override
            public void onChanged(Course1v1DetailBean bean) {
                hidePageLoading();
                // A null detail counts as a failed load and shows the error page; onRetry then
                // refetches.
                if (bean == null) {
                    showPageErrorDefault();
                } else {
                    mCourseDetailBean = bean;
                    handleFillData(bean);
                }
            }
        });
        mCdVm.cancelCourseRetLiveData.observe(this, new Observer<CancelCourseBean>() {
            @Override
            public void onChanged(CancelCourseBean bean) {
                // A null result means the cancel failed, and the page stays open.
                if (bean == null) {
                    PromptManager.showToast("取消失败");
                    return;
                }
                Pair<String, String> pair = new Pair<>("appoint_id", mCourseDetailBean.appointId);
                DataCollect.onClickEvent(getContext(), "CK_CTPPREVIEW_CANCELED", pair);
                // A non-empty remindMsg from the server replaces the default success text, and the
                // hosting activity is then closed.
                PromptManager.showToast(TextUtils.isEmpty(bean.remindMsg) ? "取消成功" : bean.remindMsg);
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * 填充页面数据
     */
    public void handleFillData(Course1v1DetailBean bean) {
        if (bean == null) {
            return;
        }
        mTvCourseTitle.setText(bean.courseName);
        // The start gets a full date plus hours and minutes, while the end gets only hours and
        // minutes. A lesson from 19:00 to 19:30 therefore reads as the start date, 19:00, then
        // "~19:30".
        String startTimeStr = getTime(bean.startTimestamp, true);
        String endTimeStr = getTime(bean.endTimestamp, false);
        mTvCourseTime.setText(String.format("%s~%s",startTimeStr, endTimeStr));
        mIvTeaPic.loadImage(bean.teachPic, R.drawable.tea);
        mTvTeaName.setText(bean.teachName);
        // An empty consumeText leaves the cost view with whatever text it already had.
        if (!TextUtils.isEmpty(bean.consumeText)) {
            mTvCourseCost.setText(String.format("本课消耗：%s", bean.consumeText));
        }
        mCourseDetailItemView.setData(bean);
        // The PDF cell and its divider appear only when the PDF list and courseUrl are both
        // non-empty; if either is missing, both views are hidden.
        if (ListUtils.isNullOrEmpty(bean.getPdfUrls()) || TextUtils.isEmpty(bean.courseUrl)) {
            mDownloadPdfCellView.setVisibility(View.GONE);
            mDividerCellview.setVisibility(View.GONE);
        } else {
            mDownloadPdfCellView.setVisibility(View.VISIBLE);
            mDividerCellview.setVisibility(View.VISIBLE);
        }
        // Only an isFinish of 0 takes the upcoming-lesson path; any other value is treated as
        // finished.
        if (bean.isFinish == 0) {
            // 未结束的课程，显示取消提示
            handleCourseBefore(bean);
        } else {
            // 已结束的课程，隐藏修改时间和取消入口
            handleCourseAfter(bean);
        }
    }

    @Override
    public void initView(@Nullable View rootView) {
        if (rootView == null) {
            showPageErrorDefault();
            return;
        }
        // Fills the @BindView fields and wires onClick. The fields stay null before this call, so
        // handleFillData cannot run earlier.
        ButterKnife.bind(this, rootView);
    }

    /**
     * Fetching is driven by onResume and onRetry, so nothing is requested here.
     */
    @Override
    public void loadData() {

    }

    /**
     * A single handler serves four ids. The detail is read once into a local, so every branch
     * works on the same bean.
     */
    @OnClick({R2.id.cell_download_pdf, R2.id.btn_change_time, R2.id.btn_cancel, R2.id.rl_enterclass})
    @Override
    public void onClick(View v) {
        final Course1v1DetailBean bean = mCourseDetailBean;
        int id = v.getId();
        if (id == R.id.cell_download_pdf) {
            // 查看PDF教材
            if (bean == null) {
                return;
            }
            PageRouterUtil.goMupdfActivity(getActivity(), bean.getPdfUrls(), "查看教材", bean.audioUrl);
        } else if (id == R.id.btn_change_time) {
            // 修改时间
            if (bean == null) {
                return;
            }
            if (!allowHandle(bean)) {
                // cancelTime is in hours, so times 60 gives the truncated minutes shown in the
                // toast; for example, 0.5 becomes 30.
                PromptManager.showToast(String.format("%s%s", (int) (bean.cancelTime * 60), "分钟以内的课程不能变更哦"));
                return;
            }
            // The time change happens in a web page, and coming back to this page triggers
            // onResume, which reloads the detail.
            H5Params h5Params = new H5Params();
            h5Params.url = mCourseDetailBean.h5ChangeTimeUrl;
            h5Params.addShareParamOnEntry = false;
            h5Params.routePath = "/bespoke/CNPreClassReserve";
            PageRouterUtil.openWebPage(getContext(), h5Params);
        } else if (id == R.id.btn_cancel) {
            // 取消课程
            if (bean == null) {
                return;
            }
            if (!allowHandle(bean)) {
                PromptManager.showToast(String.format("%s%s", (int) (bean.cancelTime * 60), "分钟以内的课程不能取消哦"));
                return;
            }
            // The cancel request is sent from the dialog's confirm button, not from this tap.
            showCancelDialog(getContext());
        } else if (id == R.id.rl_enterclass) {
            if (bean == null) {
                PromptManager.showToast(getContext(), R.string.operation_failed);
                return;
            }
            // This second guard, on top of the binding's debouncing, drops taps that ClickGuard
            // reports as too fast.
            if (ClickGuard.isFastClick()) {
                return;
            }
            dealBeforEnterClass(bean, v);
        } else {
            super.onClick(v);
        }
    }
    /**
     * Converts cancelTime from hours to milliseconds and passes it, with the start time and server
     * time, to CourseTimeUtil.isOverdue; a false result blocks changing and cancelling. For 0.5
     * hours the window is 1,800,000 ms, and the float-to-int cast caps very large values at
     * Integer.MAX_VALUE.
     */
    private boolean allowHandle(Course1v1DetailBean bean) {
        // cancelTime 以小时为单位，换算成毫秒
        int ms = (int) (bean.cancelTime * 3600000F);
        return CourseTimeUtil.isOverdue(bean.startTimestamp, bean.serviceTime, ms);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so returning from the web page or any other screen shows
        // fresh data.
        showPageLoading();
        mCdVm.fetchCourse1v1DetailByTime(mAppointId, "n", mLessonType, mIsVc);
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
    public void onRetry() {
        super.onRetry();
        // Repeats the onResume request with the same arguments after an error page.
        showPageLoading();
        mCdVm.fetchCourse1v1DetailByTime(mAppointId, "n", mLessonType, mIsVc);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCourseDetailItemView.reset();
    }

    /**
     * 显示取消课程dialog
     */
    private void showCancelDialog(Context context) {
        // Created with the context passed on the first call and kept for all later calls.
        if (mCancelDialog == null) {
            mCancelDialog = new TalkAlertDialog(context, R.style.dialog_untran)
                    .withTitle("温馨提示").withTitleColor("#020202")
                    .withMessage("确定取消本节课程吗").withMessageColor("#000000")
                    .withEffect(Effectstype.FadeIn)
                    .isCancelableOnTouchOutside(false);
        }
        // While the dialog is showing, another tap returns here instead of showing it again.
        if (mCancelDialog.isShowing()) {
            return;
        }
        // Button texts and click handlers are set again on every show.
        mCancelDialog
                .withButton1TextColor("#020202")
                .withButton2TextColor("#020202")
                .withButton1Text("确定")
                .withButton2Text("取消")
                .setButton1Click(v -> {
                    mCancelDialog.dismiss();
                    // Reads the field at confirm time, so the cancel uses the most recently loaded
                    // detail. The result comes back through cancelCourseRetLiveData.
                    final Course1v1DetailBean bean = mCourseDetailBean;
                    mCdVm.cancelCourse(bean.appointId, bean.courseId);
                })
                .setButton2Click((v) -> {
                    mCancelDialog.dismiss();
                })
                .show();
    }

    /**
     * 获取时间
     */
    private String getTime(long time, boolean isDate) {
        // Expects epoch milliseconds and formats in the device's default time zone, building a new
        // formatter on each call.
        Date date = new Date(time);
        SimpleDateFormat format;
        if (isDate) {
            format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINESE);
        } else {
            format = new SimpleDateFormat("HH:mm", Locale.CHINESE);
        }
        return format.format(date);
    }

    /**
     * 已结束课程状态处理
     */
    private void handleCourseAfter(Course1v1DetailBean bean) {
        // handleCourseBefore never changes visibility, so views hidden here stay hidden while this
        // view exists.
        mChangeTimeDivider.setVisibility(View.GONE);
        mBtnChangeTime.setVisibility(View.GONE);
        mCancelDivider.setVisibility(View.GONE);
        mBtnCancel.setVisibility(View.GONE);
        mTvCancelNotice.setVisibility(View.GONE);
    }

    /**
     * 未结束课程状态处理
     */
    private void handleCourseBefore(Course1v1DetailBean bean) {
        // Only replaces the notice text; visibility stays as the layout or an earlier
        // handleCourseAfter left it.
        if (!TextUtils.isEmpty(bean.cancelCourseNotify)) {
            mTvCancelNotice.setText(bean.cancelCourseNotify);
        }
    }

    /**
     * 进入教室之前的处理
     */
    private void dealBeforEnterClass(Course1v1DetailBean bean, View v) {
        // With the isOneHourOpen debug flag on, the tag and blitz checks are skipped and the class
        // is entered directly.
        if (!DebugOpenConfig.isOneHourOpen) {
            // The tapped view's tag is read as an int. A tag of 2 opens the card course page
            // instead of the classroom. A tag of 0, or a bean.blitz of 0, does nothing, and any
            // other case falls through to enterClass.
            int tag = (int) v.getTag();
            if (tag == 2) {
                PageRouterUtil.openCardCourseActivity(getContext(), bean.appointId, 2);
                return;
            }
            if (tag == 0 || bean.blitz == 0) {
                return;
            }
        }
        enterClass(bean);
    }

    /**
     * 进入教室
     */
    private void enterClass(Course1v1DetailBean bean) {
        if (bean == null) {
            return;
        }
        Pair<String, String> pair = new Pair<>("appoint_id", bean.appointId);
        // The attend event is logged before the classroom parameters are built.
        DataCollect.onClickEvent(getContext(), "CK_CTPPREVIEW_ATTENDED", pair);
        ClassInfoItem classInfoItem = new ClassInfoItem();
        int lessonType = LessonType.LessonTypeMapper.mapLessonType(bean.lessonType);
        // Both branches produce a value equal to bean.courseType.
        classInfoItem.classTypeId = lessonType != bean.courseType ? bean.courseType : lessonType;
        classInfoItem.teaPic = bean.teachPic;
        classInfoItem.appointId = bean.appointId;
        classInfoItem.courseId = bean.courseId;
        classInfoItem.roomId = bean.lessonId;
        classInfoItem.teaName = bean.teachName;
        classInfoItem.courseName = bean.courseName;
        classInfoItem.bbsIsVideo = bean.bbsIsVideo == 1;
        classInfoItem.courseTimeStart = bean.startTime;
        classInfoItem.endTime = bean.endTime;
        classInfoItem.pdfUrl = bean.courseUrl;
        classInfoItem.lessonType = bean.lessonType;
        classInfoItem.teacherId = bean.teaId;
        classInfoItem.pdfs = bean.getPdfUrls();
        classInfoItem.material = bean.material;
        // Debug H5 settings are applied to the bean before serialization, so they end up in
        // classAllInfo.
        if (DebugOpenConfig.isDebugOpen) {
            H5DebugUtil.applyDebugH5Config(bean);
        }
        classInfoItem.classAllInfo = JsonUtils.toJson(bean);
        // The material value is stored as a string strategy flag just before the class is entered.
        IntelligentConfig.getInstance().putStrategyValue("isDeviceSupportH5Class", String.valueOf(bean.material));
        PageRouterUtil.getClassService().enterClass(classInfoItem, getContext());
    }
}
