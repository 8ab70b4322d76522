/*
 * Shows the detail of one small-class lesson and lets the user open its PDF materials, enter the
 * classroom or cancel the booking. initParam reads the appointment and course ids from the
 * arguments and subscribes to two view-model results. loadData then shows a loading page and asks
 * the view model for the detail; when it arrives, showCourseInfo fills the views and the detail is
 * stored in courseInfo. Clicks read that stored detail, and a confirmed cancel sends appointId and
 * courseId to the view model, whose reply appears as a toast before HomeActivity opens. loadData
 * relies on the view model that initParam creates.
 */
package com.gardenor.kid.biz.coursedetail.frag;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardenor.ac.classroom.entry.ClassroomLauncher;
import com.gardenor.basiclib.common.constant.AppConstants;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.common.util.CollectionUtil;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.BaseCMInfo;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.PublicBeanRep;
import com.gardenor.kid.biz.coursedetail.viewmodel.CourseDetailViewModel;
import com.gardenor.kid.biz.coursedetail.view.CourseDetailCellView;
import com.gardenor.main.app.HomeActivity;
import com.gardenor.kid.util.AppNavigator;
import com.gardenor.kid.util.CancelTimeUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 小班课详情
 */
public class SmallCourseFragment extends AbsLifecycleFragment {

    /**
     * ButterKnife.bind in initView fills these fields; they stay null until then.
     */
    @BindView(R.id.sm_title)
    TextView mTvTitle;
    @BindView(R.id.sm_new_skill)
    TextView mTvNewSkill;
    @BindView(R.id.sm_course_time)
    TextView mTvCourseTime;
    @BindView(R.id.sm_class_img)
    ImageView mIvClassImg;
    @BindView(R.id.sm_detail_desc)
    TextView mTvCourseDesc;
    @BindView(R.id.sm_iv_tea_pic)
    WebImageView mIvTeaPic;
    @BindView(R.id.sm_tv_tea_name)
    TextView mTvTeaName;
    @BindView(R.id.sm_tv_tools)
    TextView mTvClassTools;
    @BindView(R.id.cell_download_pdf)
    CourseDetailCellView mDownloadPdfCellView;
    @BindView(R.id.cell_enter_class)
    CourseDetailCellView mEnterClassCellView;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.tv_cancel_notice)
    TextView mTvCancelNotice;

    /**
     * Appointment id taken from the arguments; it is used both to load the detail and to cancel
     * the booking.
     */
    private String appointId;
    private String courseId;

    //课程类型
    private int lessonType;

    //取消dialog
    private TalkAlertDialog cancelDialog;

    private CourseDetailViewModel viewModel;

    /**
     * The last detail received. It stays null until the first non-null result arrives, and the
     * click handlers read it.
     */
    private BaseCMInfo courseInfo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_small_course;
    }

    @Override
    public void initView(View view) {
        // With no view there is nothing to bind, so the annotated fields stay null.
        if (view == null)
            return;
        ButterKnife.bind(this, view);
    }

    @Override
    public void initParam(Bundle arguments) {
        // Returning here also skips creating the view model and the observers, so loadData would
        // have no view model to call.
        if (arguments == null)
            return;
        appointId = arguments.getString("key_appoint_id");
        courseId = arguments.getString("courseID");
        // Defaults to 1 when the argument is missing.
        lessonType = arguments.getInt("key_lesson_type", 1);
        viewModel = createStateful(CourseDetailViewModel.class);
        // The observers are tied to this fragment's lifecycle, so updates arrive only while it is
        // active.
        viewModel.courseDetail.observe(this, new Observer<BaseCMInfo>() {
            @Override
            public void onChanged(BaseCMInfo baseCMInfo) {
                handleInfo(baseCMInfo);
            }

            public void handleInfo(BaseCMInfo cmInfo) {
                hidePageLoading();
                // A null detail means the load failed. The error page replaces the content, and
                // courseInfo keeps its earlier value.
                if (cmInfo == null) {
                    showPageErrorDefault();
                    return;
                }
                courseInfo = cmInfo;

                showCourseInfo(cmInfo);
            }
        });

        viewModel.cancelResult.observe(this, new Observer<PublicBeanRep>() {
            @Override
            public void onChanged(PublicBeanRep publicBeanRep) {
                handleRep(publicBeanRep);
            }

            public void handleRep(PublicBeanRep rep) {
                // Closes the progress dialog opened in onCancelConfirm, whether the cancel
                // succeeded or not.
                PromptManager.closeProgressDialog();
                if (rep == null) {
                    PromptManager.showToast(getContext(), "获取数据失败，请重试");
                    return;
                }
                // On success the server's reminder text is shown and HomeActivity is started.
                PromptManager.showToast(rep.remindMsg);
                startActivity(new Intent(getContext(), HomeActivity.class));
            }
        });
    }

    /**
     * 展示课程详情
     */
    private void showCourseInfo(BaseCMInfo cmInfo) {
        // Title, unit and image are set only when non-empty, so an empty value leaves the layout's
        // existing content in place.
        if (!TextUtils.isEmpty(cmInfo.courseNameTop)) {
            mTvTitle.setText(cmInfo.courseNameTop);
        }
        if (!TextUtils.isEmpty(cmInfo.courseNameUnit)) {
            mTvNewSkill.setText(cmInfo.courseNameUnit);
        }
        if (!TextUtils.isEmpty(cmInfo.pic)) {
            ImageLoader.getInstance().displayImage(cmInfo.pic, mIvClassImg, new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.empty_photo).showImageOnLoading(R.drawable.empty_photo)
                    .showImageOnFail(R.drawable.empty_photo).showCornerRadius(getResources().getDimensionPixelOffset(R
                            .dimen.open_class_img_corner)).build());
        }
        // These fields are written unconditionally, even when the values are empty.
        mTvCourseDesc.setText(cmInfo.courseNameLesson);
        mIvTeaPic.setImageUrl(cmInfo.teaPic, R.drawable.nologin_person_bg);
        mTvTeaName.setText(cmInfo.teaName);
        mTvClassTools.setText(String.format("本课消耗：%s", cmInfo.consumeText));
        String time = CancelTimeUtil.formatCourseTime(cmInfo.courseTimeStart, cmInfo.courseTimeEnd);
        mTvCourseTime.setText(String.format("上课时间：%s", time));
        if (CollectionUtil.isEmpty(cmInfo.getPdfUrls())) {
            mDownloadPdfCellView.setVisibility(View.GONE);
        } else {
            mDownloadPdfCellView.setVisibility(View.VISIBLE);
        }
        // Only a tag equal to the literal "已约" counts as a booked lesson. Any other tag, including
        // null, hides the cancel notice and blocks both cancel and entry. For example, tag "已约"
        // with canCancel false shows the notice with cancelMsg but hides the cancel button.
        boolean isNotAppoint = !"已约".equals(cmInfo.tag);
        if (cmInfo.canCancel && !isNotAppoint) {
            mBtnCancel.setVisibility(View.VISIBLE);
        } else {
            mBtnCancel.setVisibility(View.GONE);
        }

        if (isNotAppoint) {
            mTvCancelNotice.setVisibility(View.GONE);
        } else {
            mTvCancelNotice.setVisibility(View.VISIBLE);
            mTvCancelNotice.setText(cmInfo.cancelMsg);
        }


        // Entry needs canUserAppInClass to be the string "1" and the lesson to be booked; "0" or
        // null hides the cell.
        if (TextUtils.equals("1", cmInfo.canUserAppInClass) && !isNotAppoint) {
            mEnterClassCellView.setVisibility(View.VISIBLE);
        } else {
            mEnterClassCellView.setVisibility(View.GONE);
        }
    }


    @Override
    public void loadData() {
        // handleInfo hides the loading page again when the result arrives.
        showPageLoading();
        viewModel.loadCourseDetail(appointId);
    }

    /**
     * One handler serves the three views bound here; any other id goes to the base class. cmInfo
     * is the stored detail, so it is null if a view is clicked before any detail has loaded.
     */
    @OnClick({R.id.cell_download_pdf, R.id.cell_enter_class, R.id.btn_cancel})
    @Override
    public void onClick(View view) {
        BaseCMInfo cmInfo = courseInfo;
        switch (view.getId()) {
            case R.id.btn_cancel:
                MobclickAgent.onEvent(getContext(), "Smallclassmanag", "取消课程");
                showCancelDialog(getContext());
                break;

            case R.id.cell_download_pdf:
                MobclickAgent.onEvent(getContext(), "Smallclassmanag", "下载查看教材");
                AppNavigator.openPdfList(getActivity(), (ArrayList<String>) cmInfo.getPdfUrls(), "查看教材");
                break;

            case R.id.cell_enter_class:
                MobclickAgent.onEvent(getContext(), "Smallclassmanag", "上课");
                enterClass(cmInfo);
                break;

            default:
                super.onClick(view);
        }
    }

    /**
     * 取消课程弹框
     */
    private void showCancelDialog(Context context) {
        // The dialog is built once and reused on later taps.
        if (cancelDialog == null) {
            cancelDialog = new TalkAlertDialog(context, R.style.dialog_untran).withTitle("温馨提示")
                    .withTitleColor("#020202").withMessage("确定取消本节课程吗").withMessageColor("#000000").withEffect
                            (Effectstype.FadeIn).isCancelableOnTouchOutside(false);
        }
        // Stops a second show from stacking while the dialog is already visible.
        if (cancelDialog.isShowing())
            return;
        // Button texts and handlers are set again on each show. Button 1 confirms the cancel, and
        // button 2 only closes the dialog.
        cancelDialog.withButton1TextColor("#020202").withButton2TextColor("#020202").withButton1Text("确定").withButton2Text("取消")
                .setButton1Click(v -> onCancelConfirm(v)).setButton2Click(v -> onCancelDismiss(v)).show();
    }

    /**
     * 取消课程回调
     */
    private void onCancelConfirm(View v) {
        // Dismisses first so the dialog cannot be tapped again while the request runs. The
        // progress dialog opened next stays until the cancelResult observer closes it.
        cancelDialog.dismiss();
        DataCollect.onClickEvent(getContext(), "CK_CLASS_CANCELTHEBOOKING_YES");
        PromptManager.showProgressDialog(getActivity());
        viewModel.cancelCourse(appointId, courseId);
    }

    /**
     * 不取消课程回调
     */
    private void onCancelDismiss(View v) {
        cancelDialog.dismiss();
    }

    /**
     * 上课时调用
     */
    private void enterClass(BaseCMInfo cmInfo) {
        // Checks the stored detail rather than the argument; when called from onClick, they are
        // the same object.
        if (courseInfo == null) {
            return;
        }
        // Copies the fields the classroom needs from the detail. pdfUrl takes courseUrl, while
        // pdfs takes the PDF list.
        ClassInfoItem infoItem = new ClassInfoItem();
        infoItem.classTypeId = cmInfo.classTypeId;
        infoItem.teaPic = cmInfo.teaPic;
        infoItem.appointId = cmInfo.appointId;
        infoItem.roomId = cmInfo.roomId;
        infoItem.teaName = cmInfo.teaName;
        infoItem.courseName = cmInfo.courseNameTop;
        infoItem.bbsIsVideo = AppConstants.BBS_IS_VIDEO;
        infoItem.courseTimeStart = cmInfo.courseTimeStart;
        infoItem.pdfUrl = cmInfo.courseUrl;
        infoItem.pdfs = (ArrayList<String>) cmInfo.getPdfUrls();
        infoItem.lessonType = cmInfo.lessonType;
        ClassroomLauncher.enterClassroom(infoItem, getContext());
    }
}
