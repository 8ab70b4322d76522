/*
 * Shows the detail page of one synced course and handles its actions. Course data arrives as a
 * serialized bean in the arguments or through updateCourseInfo, and handleFillData turns it into
 * texts and into which cells, countdown and cancel bar are visible, splitting on whether the
 * course has finished. Clicks go through onClick, which reads mData and tags stored on views;
 * entering class is handed to the parent BigCourse26DetailFragment set by setParentFrag.
 * Cancelling runs a confirm dialog, then the view model, whose answer the observer from initParam
 * turns into a toast or a closed activity. An exit-classroom bus event may fetch and show a pop-up
 * for experience courses.
 */
package com.gardenor.coursedetail.ui.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.kid.biz.coursedetail.bean.RecordItem;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.dialog.TalkJuniorDialog;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.ui.BaseFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.ClickGuard;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.request.FormRequest;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.R2;
import com.gardenor.coursedetail.bean.PublicBeanRep;
import com.gardenor.coursedetail.util.CourseNavigator;
import com.gardenor.coursedetail.util.CourseTimeUtil;
import com.gardenor.coursedetail.view.CourseDetailCellView;
import com.gardenor.kid.biz.coursedetail.view.CourseDetailItemView;
import com.gardenor.coursedetail.viewmodel.CourseDetailViewModel;

import app.classroom.AppState;
import app.classroom.DebugOpenConfig;
import bridge.BridgeEvent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.gardenor.basiclib.network.callback.BizCallback;

import view.CourseDetailView;

import com.gardenor.basiclib.network.resp.ApiBookResult;

public class SyncCourseDetailFragment extends AbsLifecycleFragment implements CourseDetailView {

    @BindView(R2.id.course_title)
    TextView mTvCourseTitle;

    @BindView(R2.id.course_unit)
    TextView mTvCourseUnit;

    @BindView(R2.id.course_time)
    TextView mTvCourseTime;

    @BindView(R2.id.tv_count_down_time)
    TextView mTvCountDownTime;

    @BindView(R2.id.iv_course_tea_pic)
    WebImageView mIvTeaPic;

    @BindView(R2.id.tv_course_tea_name)
    TextView mTvTeaName;

    @BindView(R2.id.course_detail_item_view)
    CourseDetailItemView mCourseDetailItemView;

    /**
     * Grey divider above the record and PDF cells; handleFillData hides it when both cells are
     * gone.
     */
    @BindView(R2.id.coursedetailcellview_divider)
    View mTopCellView;

    @BindView(R2.id.cell_download_pdf)
    CourseDetailCellView mDownloadPdfCellView;

    @BindView(R2.id.cell_course_record)
    CourseDetailCellView mCourseRecordCellView;


    @BindView(R2.id.view_top_cancel)
    View mViewTopCancel;

    @BindView(R2.id.btn_cancel)
    Button mBtnCancel;

    @BindView(R2.id.tv_cancel_notice)
    TextView mTvCancelNotice;

    // 取消通知顶栏
    @BindView(R2.id.view_top_cancel_notice)
    View mViewTopCancelNotice;

    /**
     * Set only by setParentFrag and only for a BigCourse26DetailFragment; while null, taps on
     * enter-class do nothing.
     */
    public BigCourse26DetailFragment mParent;
    /**
     * Course currently shown, replaced by updateCourseInfo; onClick, the exit event, the pop-up
     * request and the cancel dialog all read it.
     */
    private Course1v1DetailBean mData;
    private CourseDetailViewModel mCourseViewModel;
    /**
     * Built on the first cancel tap and reused afterwards, so its button texts and listeners are
     * set again each time it opens.
     */
    private TalkAlertDialog mCancelDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_detail_sync;
    }

    @Override
    public void initParam(@Nullable Bundle bundle) {
        mCourseViewModel = createStateful(CourseDetailViewModel.class);
        // Receives the result of submitTeacherFeedback from the cancel dialog: a null reply or a
        // code other than 1 shows a toast, using remindMsg when the server gives one.
        mCourseViewModel.teacherFeedbackLiveData.observe(this, rep -> {
            if (rep == null) {
                PromptManager.showToast("取消失败");
                return;
            }
            if (rep.code != 1) {
                PromptManager.showToast(TextUtils.isEmpty(rep.remindMsg) ? "取消失败" : rep.remindMsg);
                return;
            }
            // Success records the cancel in the shared AppState flag, then closes the hosting
            // activity if the fragment is still attached.
            AppState.courseCancelled = true;
            if (getActivity() != null) getActivity().finish();
        });
        // The observer is registered before these early returns, so cancel results are observed
        // even when no course was passed in the arguments.
        if (bundle == null) return;
        mData = (Course1v1DetailBean) bundle.getSerializable("data");
        if (mData == null) return;
        handleFillData(mData);
    }

    @Override
    public void initView(@Nullable View view) {
        if (view == null) return;
        ButterKnife.bind(this, view);
        mCourseDetailItemView.setupViews();
    }

    @Override
    public void loadData() {

    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @OnClick({R2.id.rl_enterclass, R2.id.cell_download_pdf, R2.id.btn_cancel, R2.id.cell_course_record})
    @Override
    public void onClick(View view) {
        // Every action needs a course; with no mData all taps are ignored.
        Course1v1DetailBean data = mData;
        if (data == null) return;
        int id = view.getId();

        if (id == R.id.rl_enterclass) {
            // Rapid repeat taps on enter-class are dropped here, on top of the debouncing in the
            // binding.
            if (ClickGuard.isFastClick()) return;
            // While DebugOpenConfig.isOneHourOpen is on, the status tag check below is skipped and
            // the parent enters class straight away.
            if (DebugOpenConfig.isOneHourOpen) {
                if (mParent != null) mParent.enterClass(data);
                return;
            }
            // The enter view's tag holds an Integer status; 0 blocks entry, any other value lets
            // the parent enter class.
            int status = ((Integer) view.getTag()).intValue();
            if (status == 0) return;
            if (mParent != null) mParent.enterClass(data);
        } else if (id == R.id.cell_download_pdf) {
            PageRouterUtil.goMupdfActivity(getActivity(), data.getPdfUrls(), "查看教材", data.audioUrl);
        } else if (id == R.id.cell_course_record) {
            // The tag is the lookBack RecordItem stored by handleMenus; without one, the tap does
            // nothing.
            RecordItem temp = (RecordItem) view.getTag();
            if (temp == null) return;
            // Status 1 means playback can open; any other status shows the item's own clickTip
            // instead.
            if (temp.status != 1) {
                PromptManager.showToast(temp.clickTip);
                return;
            }
            // Playback opens only when the item lists at least one video URL; the page then opened
            // is h5CoursePlayback.
            if (ListUtils.isNullOrEmpty(temp.multiVideoUrl)) {
                PromptManager.showToast("网络数据异常");
            } else {
                CourseNavigator.openDecodedWebPage(getContext(), temp.h5CoursePlayback);
            }
        } else if (id == R.id.btn_cancel) {
            showCancelDialog(getContext());
        }
    }

    /**
     * 退出教室事件
     * 体验课时检查是否需要弹窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitClassRoomEvent(BridgeEvent bridgeEvent) {
        // Only bridge code 10008 on an experience course (isExperience 1) leads to the pop-up
        // check.
        if (bridgeEvent.code == 10008) {
            if (mData != null && mData.isExperience == 1) {
                checkPopUp();
            }
        }
    }

    @Override
    public void setParentFrag(BaseFragment baseFragment) {
        if (baseFragment instanceof BigCourse26DetailFragment) {
            mParent = ((BigCourse26DetailFragment) baseFragment);
        }
    }

    @Override
    public void updateCourseInfo(Course1v1DetailBean data) {
        if (data == null) return;
        mData = data;
        handleFillData(data);
    }

    private void checkPopUp() {
        // Asks the server whether to show a pop-up for this appointment; course type is fixed to
        // 26 and both timestamps go in seconds by integer division, e.g. 1,234,567 ms becomes
        // 1,234.
        String url = ApiConfig.baseUrl + "/ClassRoom/classRoomPopUp";
        FormRequest request = HttpClient.post(url)
                .param("courseType", "26")
                .param("appointId", mData.originalId)
                .param("startTime", mData.startTimestamp / 1000)
                .param("endTime", mData.endTimestamp / 1000);
        request.execute(new BizCallback<ApiBookResult<PopUpInfo>>() {
            @Override
            public void onSuccessBiz(ApiBookResult<PopUpInfo> rep) {
                Activity fragmentActivity = getActivity();
                // The reply can arrive after the page is closed; no dialog is built on a missing
                // or finishing activity.
                if (fragmentActivity == null || fragmentActivity.isFinishing()) {
                    return;
                }
                if (rep.isSuccess()) {
                    PopUpInfo data = rep.data;
                    // isShow 0 means no pop-up; any other value shows desc with a button labelled
                    // btnName that opens jumpUrl and then closes the dialog.
                    if (data.show == 0) return;
                    TalkJuniorDialog dialog = new TalkJuniorDialog(getActivity());
                    dialog.withMessage(data.desc).setPositiveButton(data.btnName, view -> {
                        PageRouterUtil.openWebPage(fragmentActivity, data.jumpUrl, null);
                        dialog.dismiss();
                    });
                    dialog.show();
                }
            }

            // Request errors end here without any message to the user.
            @Override
            public void onErrorBiz(int code, String msg) {

            }
        });
    }

    /**
     * Formats a millisecond timestamp in the fixed GMT+08:00 zone, independent of the device zone:
     * with isDay the full date and time, otherwise only hours and minutes, which is how the end of
     * the class range is shown.
     */
    private String getTime(long timestamp, boolean isDay) {
        String time;
        Date date = new Date(timestamp);
        SimpleDateFormat sdf;
        if (isDay) {
            sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINESE);
        } else {
            sdf = new SimpleDateFormat("HH:mm", Locale.CHINESE);
        }
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        time = sdf.format(date);
        return time;
    }

    private void handleFillData(Course1v1DetailBean data) {
        // With a top name the unit reads top>sub; otherwise only the sub name is shown.
        if (!TextUtils.isEmpty(data.courseTopName)) {
            mTvCourseUnit.setText(String.format("%s>%s", data.courseTopName, data.courseSubName));
        } else {
            mTvCourseUnit.setText(data.courseSubName);
        }
        mTvCourseTitle.setText(data.courseName);
        String startTime = getTime(data.startTimestamp, true);
        String endTime = getTime(data.endTimestamp, false);
        mTvCourseTime.setText(String.format("上课时间：%s~%s", startTime, endTime));

        mIvTeaPic.loadImage(data.teachPic, R.drawable.tea);
        mTvTeaName.setText(data.teachName);

        mCourseDetailItemView.setData(data);

        // isFinish 0 takes the unfinished branch with countdown, cancel button and cancel notice;
        // any other value shows the record cell and menu instead.
        if (data.isFinish == 0) {
            // The countdown uses the server time, not the device clock. It shows only when start
            // is in the future and under 60 minutes away, and whole minutes are rounded up by
            // adding 1: 90,000 ms gives minute 1 and the text shows 2, while 30,000 ms still shows
            // 1.
            long diffMs = (data.startTimestamp - data.serviceTime);
            long minute = diffMs / 1000 / 60;
            if (minute < 60 && diffMs > 0) {
                mTvCountDownTime.setVisibility(View.VISIBLE);
                mTvCountDownTime.setText(String.format(Locale.CHINA, "%d分钟后开课", (minute + 1)));
            } else {
                mTvCountDownTime.setVisibility(View.GONE);
            }
            mCourseRecordCellView.setVisibility(View.GONE);
            // cancelTime is multiplied by the milliseconds in one hour, so 2 becomes 7,200,000;
            // the product is cast to int and passed to CourseTimeUtil.isOverdue with start and
            // server time.
            int hour = (int) (data.cancelTime * 3600000F);
            boolean isOverTime = CourseTimeUtil.isOverdue(data.startTimestamp, data.serviceTime, hour);
            // The cancel button and its bar appear only for experience courses and only when
            // isOverdue returns true.
            if ((data.isExperience == 1) && isOverTime) {
                mBtnCancel.setVisibility(View.VISIBLE);
                mViewTopCancel.setVisibility(View.VISIBLE);
            } else {
                mBtnCancel.setVisibility(View.GONE);
                mViewTopCancel.setVisibility(View.GONE);
            }
            // 取消原因
            if (!TextUtils.isEmpty(data.cancelCourseNotify)) {
                mTvCancelNotice.setText(data.cancelCourseNotify);
                mViewTopCancelNotice.setVisibility(View.VISIBLE);
            }
        } else {
            mTvCountDownTime.setVisibility(View.GONE);
            mBtnCancel.setVisibility(View.GONE);
            mViewTopCancel.setVisibility(View.GONE);
            mViewTopCancelNotice.setVisibility(View.GONE); // 隐藏取消通知
            // The record cell is made visible first; handleMenus may hide it again based on the
            // lookBack item's isShow.
            mCourseRecordCellView.setVisibility(View.VISIBLE);
            handleMenus(data.menus);
        }

        // 设置下载PDF
        boolean isEmpty = ListUtils.isNullOrEmpty(data.getPdfUrls());
        boolean empty = TextUtils.isEmpty(data.courseUrl);
        // The PDF cell needs both a non-empty PDF list and a non-empty courseUrl.
        if (!isEmpty && !empty) {
            mDownloadPdfCellView.setVisibility(View.VISIBLE);
        } else {
            mDownloadPdfCellView.setVisibility(View.GONE);
        }

        // 记录和下载都不显示，灰色标签省略
        if (mCourseRecordCellView.getVisibility() == View.GONE && mDownloadPdfCellView.getVisibility() == View.GONE) {
            mTopCellView.setVisibility(View.GONE);
        } else {
            mTopCellView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Scans the menu list for type lookBack, skipping null entries; a null list counts as empty.
     * The matching item sets the record cell's visibility (isShow 1 shows it), its state text and
     * its tag for onClick; if several match, the last one wins.
     */
    private void handleMenus(List<RecordItem> list) {
        int size = list == null ? 0 : list.size();
        for (int i = 0; i < size; i++) {
            RecordItem temp = list.get(i);
            if (temp == null) continue;
            if (TextUtils.equals(temp.type, "lookBack")) {
                mCourseRecordCellView.setVisibility(temp.isShow == 1 ? View.VISIBLE : View.GONE);
                mCourseRecordCellView.setTag(temp);
                mCourseRecordCellView.setStateRes(temp.statusText);
            }
        }
    }

    private void showCancelDialog(Context context) {
        // Built once with fixed title, message and styling; a tap outside does not close it.
        if (mCancelDialog == null) {
            mCancelDialog = new TalkAlertDialog(context, R.style.dialog_untran)
                    .withTitle("温馨提示")
                    .withTitleColor("#020202")
                    .withMessage("确定取消本节课程吗")
                    .withMessageColor("#000000")
                    .withEffect(Effectstype.FadeIn)
                    .isCancelableOnTouchOutside(false);
        }
        // A second tap while the dialog is already open does nothing.
        if (mCancelDialog.isShowing()) return;
        mCancelDialog.withButton1TextColor("#020202")
                .withButton2TextColor("#020202")
                .withButton1Text("确定")
                .withButton2Text("取消")
                .setButton1Click(v -> {
                    // The dialog closes before the request; mData is read at tap time, so a course
                    // swapped in by updateCourseInfo is the one cancelled.
                    mCancelDialog.dismiss();
                    if (mData == null) {
                        PromptManager.showToast("网络数据异常");
                        return;
                    }
                    mCourseViewModel.submitTeacherFeedback(mData.originalId, mData.courseId);
                })
                .setButton2Click(v -> mCancelDialog.dismiss())
                .show();
    }

    /**
     * Reply body for the pop-up request; fastjson fills each field from the JSON key named in its
     * annotation.
     */
    private static class PopUpInfo {
        // 是否展示:1是；0否
        @JSONField(name = "isShow")
        public int show;

        @JSONField(name = "jumpUrl")
        public String jumpUrl;

        @JSONField(name = "btnName")
        public String btnName;

        @JSONField(name = "desc")
        public String desc;
    }
}
