/*
 * Shows the detail page for one small-class lesson and lets the user open its PDFs, enter the
 * classroom or cancel the booking. initParam reads the appointment and course ids and subscribes
 * to two LiveData streams on the view model. loadData then requests the base info, and its
 * observer stores the result in mInfo and fills the views through handleFillData. The click
 * handlers read mInfo, so they rely on that info having arrived. Cancelling goes through a confirm
 * dialog that calls submitCourseFeedback, and the reply comes back on feedbackLiveData.
 */
package com.gardenor.coursedetail.ui.detail;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.BaseCMInfo;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.R2;
import com.gardenor.coursedetail.bean.PublicBeanRep;
import com.gardenor.coursedetail.util.CourseTimeUtil;
import com.gardenor.coursedetail.view.CourseDetailCellView;
import com.gardenor.coursedetail.viewmodel.CourseDetailViewModel;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import app.classroom.AppState;

/**
 * 小班课详情
 */

public class SmallCourseFragment extends AbsLifecycleFragment {

    /**
     * These view fields are set by SmallCourseFragment_ViewBinding's constructor and set back to
     * null by its unbind, so they are only usable between initView's bind call and that unbind.
     */
    @BindView(R2.id.sm_title)
    TextView mTvTitle;
    @BindView(R2.id.sm_new_skill)
    TextView mTvNewSkill;
    @BindView(R2.id.sm_course_time)
    TextView mTvCourseTime;
    @BindView(R2.id.sm_class_img)
    ImageView mIvClassImg;
    @BindView(R2.id.sm_detail_desc)
    TextView mTvCourseDesc;
    @BindView(R2.id.sm_iv_tea_pic)
    WebImageView mIvTeaPic;
    @BindView(R2.id.sm_tv_tea_name)
    TextView mTvTeaName;
    @BindView(R2.id.sm_tv_tools)
    TextView mTvClassTools;
    @BindView(R2.id.cell_download_pdf)
    CourseDetailCellView mDownloadPdfCellView;
    @BindView(R2.id.cell_enter_class)
    CourseDetailCellView mEnterClassCellView;
    @BindView(R2.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R2.id.tv_cancel_notice)
    TextView mTvCancelNotice;

    private int mLessonType;
    private String mAppointId;
    private String mCourseId;
    /**
     * Holds the latest non-null base info from the observer and stays null until the first one
     * arrives; onClick and enterClass read it.
     */
    private BaseCMInfo mInfo;

    private CourseDetailViewModel mCdVm;
    /**
     * Built lazily on the first cancel click and reused afterwards; the button texts and listeners
     * are applied again on each show.
     */
    private TalkAlertDialog mCancelDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_small_course;
    }

    @Override
    public void initParam(@Nullable Bundle args) {
        if (args == null) return;
        mAppointId = args.getString("key_appoint_id");
        mCourseId = args.getString("courseID");
        // Falls back to 1 when the bundle has no lesson type entry.
        mLessonType = args.getInt("key_lesson_type", 1);

        mCdVm = createStateful(CourseDetailViewModel.class);
        mCdVm.baseInfoLiveData.observe(this, new Observer<BaseCMInfo>() {
            @Override
            public void onChanged(BaseCMInfo info) {
                // Loading is hidden in both branches, so a null reply replaces the spinner with
                // the default error page.
                hidePageLoading();
                if (info == null) {
                    showPageErrorDefault();
                } else {
                    mInfo = info;
                    handleFillData(info);
                }
            }
        });

        mCdVm.feedbackLiveData.observe(this, new Observer<PublicBeanRep>() {
            @Override
            public void onChanged(PublicBeanRep rep) {
                // Closes the progress dialog opened by the cancel dialog's confirm button, whether
                // the request succeeded or failed.
                PromptManager.closeProgressDialog();
                if (rep == null) {
                    PromptManager.showToast(getContext(), "获取数据失败，请重试");
                } else {
                    PromptManager.showToast(rep.remindMsg);
                    // On a non-null reply the server's remindMsg is toasted and the user is sent
                    // to the home activity.
                    PageRouterUtil.getAppService().openHomeActivity(getActivity());
                }
            }
        });
    }

    @Override
    public void initView(@Nullable View v) {
        if (v == null) return;
        ButterKnife.bind(this, v);
    }

    @Override
    public void loadData() {
        // The spinner started here is hidden by the baseInfoLiveData observer once fetchBaseInfo
        // delivers a result.
        showPageLoading();
        mCdVm.fetchBaseInfo(mAppointId);
    }

    private void handleFillData(BaseCMInfo info) {

        // Empty title, unit name and picture are skipped, so those views keep their layout
        // defaults instead of being cleared.
        if (!TextUtils.isEmpty(info.courseNameTop)) {
            mTvTitle.setText(info.courseNameTop);
        }

        if (!TextUtils.isEmpty(info.courseNameUnit)) {
            mTvNewSkill.setText(info.courseNameUnit);
        }

        if (!TextUtils.isEmpty(info.pic)) {
            // The same empty_photo drawable covers the empty-URL, loading and failed cases, and
            // corners are rounded by the open_class_img_corner dimension.
            ImageLoader.getInstance().displayImage(info.pic, mIvClassImg, new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.empty_photo)
                    .showImageOnLoading(R.drawable.empty_photo)
                    .showImageOnFail(R.drawable.empty_photo)
                    .showCornerRadius(getResources().getDimensionPixelOffset(R.dimen.open_class_img_corner))
                    .build());
        }

        mTvCourseDesc.setText(info.courseNameLesson);
        mIvTeaPic.setImageUrl(info.teaPic, R.drawable.nologin_person_bg);
        mTvTeaName.setText(info.teaName);
        mTvClassTools.setText(String.format("本课消耗：%s", info.consumeText));
        // The start and end times are turned into one range string by CourseTimeUtil and put after
        // the class-time label.
        String s = CourseTimeUtil.formatTimeRange(info.courseTimeStart, info.courseTimeEnd);
        mTvCourseTime.setText(String.format("上课时间：%s", s));

        // Hiding the cell when the PDF list is null or empty means a download click only happens
        // when at least one URL exists.
        if (ListUtils.isNullOrEmpty(info.getPdfUrls())) {
            mDownloadPdfCellView.setVisibility(View.GONE);
        } else {
            mDownloadPdfCellView.setVisibility(View.VISIBLE);
        }

        // Any tag other than the exact booked value counts as not booked, and that includes a null
        // tag.
        boolean notBooked = !"已约".equals(info.tag);
        // The cancel button needs both canCancel and a booked tag, but the notice below needs only
        // the booked tag; for example, booked with canCancel false shows cancelMsg with no button.
        if (info.canCancel && !notBooked) {
            mBtnCancel.setVisibility(View.VISIBLE);
        } else {
            mBtnCancel.setVisibility(View.GONE);
        }
        if (notBooked) {
            mTvCancelNotice.setVisibility(View.GONE);
        } else {
            mTvCancelNotice.setVisibility(View.VISIBLE);
            mTvCancelNotice.setText(info.cancelMsg);
        }

        //判断能否进入教室
        if (TextUtils.equals("1", info.canUserAppInClass) && !notBooked) {
            // The cell shows only when canUserAppInClass is exactly "1" and the lesson is booked;
            // TextUtils.equals also accepts a null field here.
            mEnterClassCellView.setVisibility(View.VISIBLE);
        } else {
            mEnterClassCellView.setVisibility(View.GONE);
        }
    }

    @Override
    @OnClick({R2.id.cell_download_pdf, R2.id.cell_enter_class, R2.id.btn_cancel})
    public void onClick(View v) {
        // Captures mInfo once so that every branch below reads the same info object.
        BaseCMInfo info = mInfo;
        int i = v.getId();
        if (i == R.id.btn_cancel) {
            MobclickAgent.onEvent(getContext(), "Smallclassmanag", "取消");
            showCancelDialog(getContext());
        } else if (i == R.id.cell_download_pdf) {
            MobclickAgent.onEvent(getContext(), "Smallclassmanag", "下载查看教材");
            PageRouterUtil.goMupdfActivity(getActivity(), (ArrayList<String>) info.getPdfUrls(), "查看教材", null);
        } else if (i == R.id.cell_enter_class) {
            // 进入教室
            MobclickAgent.onEvent(getContext(), "Smallclassmanag", "上课");
            enterClass(info);
        } else {
            // Any other id is passed to the base class click handling.
            super.onClick(v);
        }
    }

    private void enterClass(BaseCMInfo info) {
        // Returns without action until base info has loaded.
        if (mInfo == null) return;
        ClassInfoItem item = new ClassInfoItem();
        item.classTypeId = info.classTypeId;
        item.teaPic = info.teaPic;
        item.appointId = info.appointId;
        item.roomId = info.roomId;
        item.teaName = info.teaName;
        item.courseName = info.courseNameTop;
        // The video flag comes from the global AppState, not from the course info.
        item.bbsIsVideo = AppState.bbsIsVideo;
        item.courseTimeStart = info.courseTimeStart;
        // pdfUrl takes the single courseUrl, while pdfs below takes the whole PDF URL list.
        item.pdfUrl = info.courseUrl;
        item.pdfs = (ArrayList<String>) info.getPdfUrls();
        item.lessonType = info.lessonType;
        PageRouterUtil.getClassService().enterClass(item, getContext());
    }

    /**
     * 取消提示弹窗
     */
    private void showCancelDialog(Context context) {
        if (mCancelDialog == null) {
            mCancelDialog = new TalkAlertDialog(context,  R.style.dialog_untran)
                    .withTitle("温馨提示")
                    .withTitleColor("#020202")
                    .withMessage("确定取消本节课程吗")
                    .withMessageColor("#000000")
                    .withEffect(Effectstype.FadeIn)
                    .isCancelableOnTouchOutside(false);
        }
        // Skips the setup while the dialog is already showing, so a repeated click does not show
        // it again.
        if (!mCancelDialog.isShowing()) {
            mCancelDialog.withButton1TextColor("#020202")
                    .withButton2TextColor("#020202")
                    .withButton1Text("确定")
                    .withButton2Text("取消")
                    .setButton1Click(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCancelDialog.dismiss();
                            DataCollect.onClickEvent(getContext(), "CK_CLASS_CANCELTHEBOOKING_YES");

                            // The progress dialog stays up until the feedbackLiveData observer
                            // receives the reply to this request.
                            PromptManager.showProgressDialog(getActivity());
                            // Sends the ids read in initParam, not the ids inside mInfo.
                            mCdVm.submitCourseFeedback(mAppointId, mCourseId);
                        }
                    }).setButton2Click(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCancelDialog.dismiss();
                }
            }).show();
        }
    }
}
