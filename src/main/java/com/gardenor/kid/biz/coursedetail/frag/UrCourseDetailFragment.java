/*
 * Shows one booked course's details and lets the user open its PDFs, enter the classroom or cancel
 * the booking. initParam reads the appoint and course ids from the arguments, and loadData and
 * onRetry pass them to the view model. onDetailLoaded stores the result in courseDetail before
 * binding it. Every click handler reads courseDetail, so actions only run after a successful load.
 * A cancel goes through a confirmation dialog, and a non-null cancel reply finishes the host
 * activity.
 */
package com.gardenor.kid.biz.coursedetail.frag;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardenor.ac.classroom.launch.ClassroomLauncher;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.util.CollectionUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.PublicBeanRep;
import com.gardenor.kid.biz.coursedetail.bean.CourseDetailBean;
import com.gardenor.kid.biz.coursedetail.viewmodel.CourseDetailViewModel2;
import com.gardenor.kid.biz.coursedetail.view.CourseDetailCellView;
import com.gardenor.kid.util.AppNavigator;
import com.gardenor.kid.util.CancelTimeUtil;

public class UrCourseDetailFragment extends AbsLifecycleFragment {

    @BindView(R.id.tv_title_ur)
    TextView mTvTitle;
    @BindView(R.id.tv_date_ur)
    TextView mTvDate;
    @BindView(R.id.iv_tea_pic_ur)
    WebImageView mIvTeaPic;
    @BindView(R.id.tv_tea_name_ur)
    TextView mTvTeaName;
    @BindView(R.id.tv_course_cost_ur)
    TextView mTvCourseCost;

    @BindView(R.id.cell_download_pdf)
    CourseDetailCellView mCellDownloadPdf;
    @BindView(R.id.cell_enter_class)
    CourseDetailCellView mCellEnterClass;

    @BindView(R.id.btn_cancel)
    Button mBtnCancel;

    @BindView(R.id.tv_cancel_notice)
    TextView mTvCancelNotice;


    private CourseDetailViewModel2 viewModel;

    private String appointId;
    private String courseId;

    /**
     * Set only by a non-null load result and null until then, which onClick treats as failure.
     */
    private CourseDetailBean courseDetail;

    /**
     * Built on first use and reused for later cancel prompts.
     */
    private TalkAlertDialog cancelDialog;


    @Override
    public void initView(View view) {
        if (view == null) {
            showPageEmptyDefault();
            return;
        }
        ButterKnife.bind(this, view);
    }

    @Override
    public void initParam(Bundle bundle) {
        viewModel = createStateful(CourseDetailViewModel2.class);
        // Both callbacks are handed to the view model before the bundle check, so they are in
        // place even when the page falls back to the error state.
        viewModel.detailLiveData.a(this, this::onDetailLoaded);
        viewModel.cancelLiveData.a(this, this::onCancelResult);
        if (bundle == null) {
            showPageErrorDefault();
            return;
        }
        // Either id may be null if its key is absent; loadDetail receives them as they are.
        appointId = bundle.getString("key_appoint_id");
        courseId = bundle.getString("courseID");
    }

    private void onCancelResult(PublicBeanRep publicBeanRep) {
        // A null reply counts as a failed cancel and keeps the page open; any other reply closes
        // the activity.
        if (publicBeanRep == null) {
            PromptManager.showToast("课程取消失败,请稍后再试");
            return;
        }
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void onDetailLoaded(CourseDetailBean result) {
        // Loading is hidden for both outcomes, success and failure.
        hidePageLoading();

        if (result == null) {
            showPageErrorDefault();
            return;
        }

        courseDetail = result;
        bindDetail(result);
    }

    private void bindDetail(CourseDetailBean detail) {
        mTvTitle.setText(detail.courseTitle);

        String timeStr = CancelTimeUtil.formatCourseTime(detail.courseTimeStart, detail.courseTimeEnd);
        mTvDate.setText(String.format("上课时间：%s", timeStr));
        mIvTeaPic.loadImage(detail.teaPic, R.drawable.nologin_person_bg);
        mTvTeaName.setText(detail.teaName);
        mTvCourseCost.setText(String.format("本课消耗：%s", detail.cost));

        mCellDownloadPdf.setVisibility(CollectionUtil.isEmpty(detail.pdfs) ? View.GONE : View.VISIBLE);

        // isAppointed is true for any status other than the exact literal, including null.
        // Example: a status equal to the literal with canCancel true gives false, so the cancel
        // button shows. The cancel notice also shows, and so does the classroom cell when
        // canEnterClass is "1". Any other status hides all three.
        boolean isAppointed = !"已约".equals(detail.status);
        if (detail.canCancel && !isAppointed) {
            mBtnCancel.setVisibility(View.VISIBLE);
        } else {
            mBtnCancel.setVisibility(View.GONE);
        }

        if (isAppointed) {
            mTvCancelNotice.setVisibility(View.GONE);
        } else {
            mTvCancelNotice.setVisibility(View.VISIBLE);
            mTvCancelNotice.setText(detail.cancelNotice);
        }

        // canEnterClass is a string flag and must equal "1"; TextUtils.equals keeps a null flag
        // from throwing.
        if (TextUtils.equals("1", detail.canEnterClass) && !isAppointed) {
            mCellEnterClass.setVisibility(View.VISIBLE);
        } else {
            mCellEnterClass.setVisibility(View.GONE);
        }
    }

    @Override
    @OnClick({R.id.cell_download_pdf, R.id.cell_enter_class, R.id.btn_cancel})
    public void onClick(View v) {
        // Read once into a local. Null means no successful load yet, so every button only shows a
        // toast.
        CourseDetailBean detail = courseDetail;
        if (detail == null) {
            PromptManager.showToast("操作失败，请稍后再试");
            return;
        }
        switch (v.getId()) {
            case R.id.cell_download_pdf:
                AppNavigator.openPdf(getActivity(), detail.pdfs, "查看教材");
                break;
            case R.id.cell_enter_class:
                enterClassroom(detail);
                break;
            case R.id.btn_cancel:
                showCancelDialog(getContext());
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void loadData() {
        showPageLoading();
        // Same request as onRetry; both show the loading view first so onDetailLoaded can hide it.
        viewModel.loadDetail(appointId, courseId);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showPageLoading();
        viewModel.loadDetail(appointId, courseId);
    }

    /**
     * Copies the fields the classroom needs from the detail into a new ClassInfoItem and hands it
     * to ClassroomLauncher; a null detail does nothing.
     */
    public void enterClassroom(CourseDetailBean detail) {
        if (detail == null) {
            return;
        }
        ClassInfoItem classInfoItem = new ClassInfoItem();
        classInfoItem.classTypeId = detail.classTypeId;
        classInfoItem.teaPic = detail.teaPic;
        classInfoItem.appointId = detail.appointId;
        classInfoItem.roomId = detail.roomId;
        classInfoItem.teaName = detail.teaName;
        classInfoItem.courseName = detail.courseTitle;
        classInfoItem.bbsIsVideo = detail.bbsIsVideo;
        classInfoItem.courseTimeStart = detail.courseTimeStart;
        classInfoItem.pdfUrl = detail.pdfUrl;
        classInfoItem.pdfs = detail.pdfs;
        classInfoItem.lessonType = detail.lessonType;

        ClassroomLauncher.launch(classInfoItem, getContext());
    }

    /**
     * The dialog body is set only on first creation, using the context passed then. A second tap
     * while it is showing returns early. Otherwise the button texts, colours and handlers are
     * applied again before each show.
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
        if (cancelDialog.isShowing()) {
            return;
        }
        cancelDialog.withButton1TextColor("#020202")
                .withButton2TextColor("#020202")
                .withButton1Text("确定")
                .withButton2Text("取消")
                .setButton1Click(view -> onCancelConfirmed(view))
                .setButton2Click(view -> onCancelDismissed(view)).show();
    }

    /**
     * Reached only from the dialog, which onClick opens after its null check, so courseDetail is
     * set here. The course id and start time sent come from the loaded detail, not from the
     * arguments.
     */
    private void onCancelConfirmed(View view) {
        cancelDialog.dismiss();
        DataCollect.onClickEvent(getContext(), "CK_CLASS_CANCELTHEBOOKING_YES");
        viewModel.cancelCourse(courseDetail.courseId, courseDetail.courseTimeStart);
    }

    private void onCancelDismissed(View view) {
        cancelDialog.dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_detail_ur;
    }
}
