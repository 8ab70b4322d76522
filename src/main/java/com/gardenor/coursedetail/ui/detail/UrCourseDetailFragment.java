/*
 * Shows the details of one booked course and lets the user open its materials, enter the class or
 * cancel the booking. initParam creates a ClassInfoViewModel, registers observers on its classInfo
 * and publicBean LiveData, and reads the appointment and course ids from the bundle. loadData and
 * onRetry depend on that, because both pass those ids to fetchClassInfo. A non-null classInfo
 * result is cached in mLessonBean and drawn by handleFillData into the views that initView bound.
 * Clicks then act on that cached bean, and confirming the cancel dialog calls fetchPublicBean,
 * whose non-null result closes the activity.
 */
package com.gardenor.coursedetail.ui.detail;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.R2;
import com.gardenor.coursedetail.bean.PublicBeanRep;
import com.gardenor.coursedetail.bean.UrClassInfoBean;
import com.gardenor.coursedetail.util.CourseTimeUtil;
import com.gardenor.coursedetail.view.CourseDetailCellView;
import com.gardenor.coursedetail.viewmodel.ClassInfoViewModel;

public class UrCourseDetailFragment extends AbsLifecycleFragment {

    @BindView(R2.id.tv_title_ur)
    TextView mTvTitle;
    @BindView(R2.id.tv_date_ur)
    TextView mTvDate;
    @BindView(R2.id.iv_tea_pic_ur)
    WebImageView mIvTeaPic;
    @BindView(R2.id.tv_tea_name_ur)
    TextView mTvTeaName;
    @BindView(R2.id.tv_course_cost_ur)
    TextView mTvCourseCost;
    @BindView(R2.id.cell_download_pdf)
    CourseDetailCellView mCellDownloadPdf;
    @BindView(R2.id.cell_enter_class)
    CourseDetailCellView mCellEnterClass;
    @BindView(R2.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R2.id.tv_cancel_notice)
    TextView mTvCancelNotice;

    /**
     * Read from the bundle keys "key_appoint_id" and "courseID". They stay null when the bundle is
     * null, and are passed unchanged to fetchClassInfo on every load and retry.
     */
    private String mAppointId;
    private String mCourseId;

    private ClassInfoViewModel mUrViewModel;
    /**
     * Built lazily on the first cancel click and reused afterwards.
     */
    private TalkAlertDialog mCancelDialog;
    /**
     * Last non-null classInfo result. It is null until the first success, and onClick rejects
     * every action while it is null.
     */
    private UrClassInfoBean mLessonBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_detail_ur;
    }

    @Override
    public void initParam(@Nullable Bundle savedInstanceState) {
        mUrViewModel = createStateful(ClassInfoViewModel.class);
        // A null resource is treated as a failed load and shows the error page. The loading
        // indicator is hidden in both cases.
        mUrViewModel.classInfo.observe(this, new Observer<UrClassInfoBean>() {
            @Override
            public void onChanged(UrClassInfoBean resource) {
                hidePageLoading();
                if (resource == null) {
                    showPageErrorDefault();
                    return;
                }
                mLessonBean = resource;
                handleFillData(resource);
            }
        });
        // Receives the outcome of the cancel request made from the dialog. Null means failure and
        // only shows a toast, while any non-null value closes the hosting activity if the fragment
        // is still attached.
        mUrViewModel.publicBean.observe(this, new Observer<PublicBeanRep>() {
            @Override
            public void onChanged(PublicBeanRep publicBeanRep) {
                if (publicBeanRep == null) {
                    PromptManager.showToast("课程取消失败,请稍后再试");
                    return;
                }
                if (getActivity() != null) getActivity().finish();
            }
        });

        // Both observers are registered before this check, so they exist even without a bundle. In
        // that case the error page is shown and both ids remain null.
        if (savedInstanceState == null) {
            showPageErrorDefault();
            return;
        }
        mAppointId = savedInstanceState.getString("key_appoint_id");
        mCourseId = savedInstanceState.getString("courseID");
    }

    @Override
    public void initView(@Nullable View rootView) {
        // Without a root view the @BindView fields are never bound and stay null, so
        // handleFillData would have no views to fill.
        if (rootView == null) {
            showPageEmptyDefault();
            return;
        }
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void loadData() {
        // The loading page is cleared by the classInfo observer once a result, null or not,
        // arrives.
        showPageLoading();
        mUrViewModel.fetchClassInfo(mAppointId, mCourseId);
    }

    private void handleFillData(UrClassInfoBean bean) {

        // 课程标题
        mTvTitle.setText(bean.title);
        // 上课时间
        String timeRange = CourseTimeUtil.formatTimeRange(bean.startTime, bean.endTime);
        mTvDate.setText(String.format("上课时间：%s", timeRange));
        // 老师头像
        mIvTeaPic.loadImage(bean.teacherPic, R.drawable.nologin_person_bg);
        // 老师名称
        mTvTeaName.setText(bean.teacherName);
        // 课程消耗
        mTvCourseCost.setText(String.format("本课消耗：%s", bean.costText));
        // 设置下载pdf入口
        mCellDownloadPdf.setVisibility(ListUtils.isNullOrEmpty(bean.materialList) ? View.GONE : View.VISIBLE);
        // 设置取消按钮
        boolean isBooked = !"已约".equals(bean.tag);
        boolean isNeedCancel = !isBooked;
        if (bean.isCancel && isNeedCancel) {
            mBtnCancel.setVisibility(View.VISIBLE);
        } else {
            mBtnCancel.setVisibility(View.GONE);
        }
        // 设置取消说明
        if (isBooked) {
            mTvCancelNotice.setVisibility(View.GONE);
        } else {
            mTvCancelNotice.setVisibility(View.VISIBLE);
            mTvCancelNotice.setText(bean.cancelMsg);
        }

        // TextUtils.equals tolerates a null flag. The cell shows only when the flag is exactly "1"
        // and the tag is "已约".
        if (TextUtils.equals("1", bean.canUserAppInClass) && isNeedCancel) {
            mCellEnterClass.setVisibility(View.VISIBLE);
        } else {
            mCellEnterClass.setVisibility(View.GONE);
        }
    }

    @OnClick({R2.id.cell_download_pdf, R2.id.cell_enter_class, R2.id.btn_cancel})
    @Override
    public void onClick(View v) {

        // A single guard covers all three actions, since each one reads fields of the cached bean.
        if (mLessonBean == null) {
            PromptManager.showToast("操作失败，请稍后再试");
            return;
        }

        int id = v.getId();
        if (id == R.id.cell_download_pdf) {
            PageRouterUtil.goMupdfActivity(getActivity(), mLessonBean.materialList, "查看教材", null);

        } else if (id == R.id.cell_enter_class) {
            enterClass(mLessonBean);

        } else if (id == R.id.btn_cancel) {
            showCancelDialog(getContext());

        } else {
            // Ids other than the three bound ones are left to the base fragment.
            super.onClick(v);
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();

        showPageLoading();
        mUrViewModel.fetchClassInfo(mAppointId, mCourseId);
    }

    private void showCancelDialog(Context context) {

        // The context of the first call is kept for the lifetime of the dialog.
        if (mCancelDialog == null) {
            mCancelDialog = new TalkAlertDialog(context, R.style.dialog_untran)
                    .withTitle("温馨提示")
                    .withTitleColor("#020202")
                    .withMessage("确定取消本节课程吗")
                    .withMessageColor("#000000")
                    .withEffect(Effectstype.FadeIn)
                    .isCancelableOnTouchOutside(false);
        }

        // Returning here prevents a second click from re-configuring or stacking the dialog while
        // it is visible.
        if (mCancelDialog.isShowing()) {
            return;
        }

        // Button texts and listeners are set again on each show. Confirming dismisses the dialog,
        // logs the event and sends the cancel request with the cached bean's courseID and
        // startTime. The result comes back through the publicBean observer.
        mCancelDialog.withButton1TextColor("#020202")
                .withButton2TextColor("#020202")
                .withButton1Text("确定")
                .withButton2Text("取消")
                .setButton1Click(v -> {
                    mCancelDialog.dismiss();
                    DataCollect.onClickEvent(getContext(), "CK_CLASS_CANCELTHEBOOKING_YES");
                    mUrViewModel.fetchPublicBean(mLessonBean.courseID, mLessonBean.startTime);
                }).setButton2Click(v -> {
            mCancelDialog.dismiss();
        }).show();
    }

    /**
     * 进入教室
     */
    public void enterClass(UrClassInfoBean bean) {

        if (bean == null) {
            return;
        }

        // Fields are copied one-to-one, including nulls. Only courseName is normalised, to "" when
        // the title is null or empty.
        ClassInfoItem item = new ClassInfoItem();
        item.classTypeId = bean.classTypeId;
        item.teaPic = bean.teacherPic;
        item.appointId = bean.appointId;
        item.roomId = bean.roomId;
        item.teaName = bean.teacherName;
        item.courseName = !TextUtils.isEmpty(bean.title) ? bean.title : "";
        item.bbsIsVideo = bean.bbsIsVideo;
        item.courseTimeStart = bean.startTime;
        item.pdfUrl = bean.pdfUrl;
        item.pdfs = bean.materialList;
        item.lessonType = bean.lessonType;
        PageRouterUtil.getClassService().enterClass(item, getContext());
    }
}
