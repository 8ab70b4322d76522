/*
 * Shows the detail page of one featured lesson and turns taps on its action cells into navigation.
 * initParam reads the appointment and room ids from the arguments, creates the view model and
 * subscribes to its featuredClassInfo. loadData relies on that view model: it shows the loading
 * state and asks for the data, and each emitted bean is kept in classInfo and drawn by
 * renderDetail. onClick reads classInfo to open playback, chat history, the classroom, the
 * evaluation or make-up screens, or the exercise file. onActivityResult patches classInfo and the
 * evaluate cell in place when those screens return RESULT_OK, without reloading.
 */
package com.gardenor.kid.biz.coursedetail.frag;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.download.DownloadListener;
import com.gardenor.basiclib.common.download.FileDownloadManager;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.kid.R;
import com.gardenor.coursedetail.ui.BankeBukeActivity;
import com.gardenor.coursedetail.ui.audio.ChatHistoryRecordActvity;
import com.gardenor.kid.biz.coursedetail.bean.FeaturedClassInfoBean;
import com.gardenor.kid.biz.coursedetail.viewmodel.CourseDetailViewModel;
import com.gardenor.kid.biz.coursedetail.view.CourseDetailCellView;
import com.gardenor.kid.biz.teacher.evaluate.EvaluateTeacherActivity;
import com.gardenor.kid.biz.teacher.evaluate.EvaluateTeacherResultActivity;
import com.gardenor.kid.util.AppNavigator;
import com.gardenor.kid.util.CancelTimeUtil;
import com.gardenor.kid.util.CourseTimeUtil;
import com.gardenor.ac.classroom.launcher.ClassroomLauncher;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Locale;

public class FeaturedClassFragment extends AbsLifecycleFragment {

    /**
     * Request codes that let onActivityResult tell an evaluation result from a make-up application
     * result.
     */
    private static final int REQUEST_EVALUATE = 100;
    private static final int REQUEST_BANKE_BUKE = 101;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.tv_lesson_name)
    TextView mTvLesson;
    @BindView(R.id.tv_lesson_date)
    TextView mTvDate;
    @BindView(R.id.iv_tea_pic)
    WebImageView mIvTeaPic;
    @BindView(R.id.tv_tea_name)
    TextView mTvTeaName;
    @BindView(R.id.tv_tea_type)
    TextView mTvTeaType;
    @BindView(R.id.tv_qq_group_num)
    TextView mTvQQGroupNum;
    @BindView(R.id.cell_download_pdf)
    CourseDetailCellView mDownloadPdfCellView;
    @BindView(R.id.cell_enter_class)
    CourseDetailCellView mEnterClassCellView;
    @BindView(R.id.cell_chat_history)
    CourseDetailCellView mChatCellView;
    @BindView(R.id.cell_look_evaluate)
    CourseDetailCellView mLookEvaluateCellView;
    @BindView(R.id.cell_course_record)
    CourseDetailCellView mCourseRecordCellView;
    /**
     * Both ids come from the fragment arguments and are passed unchanged to loadFeaturedClassInfo.
     */
    private String appointId;
    private String roomId;
    /**
     * Latest bean delivered by the view model; it is null until the first non-null delivery, and
     * onClick and onActivityResult read it.
     */
    private FeaturedClassInfoBean classInfo;
    private CourseDetailViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class_featured;
    }

    @Override
    public void initView(View rootView) {
        if (rootView == null) {
            return;
        }
        // Fills every @BindView field and wires the @OnClick cells to onClick; renderDetail needs
        // these fields, so binding must happen before data arrives.
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void initParam(Bundle bundle) {
        // With no arguments nothing is set up: viewModel stays null, no observer is registered and
        // both ids stay null.
        if (bundle == null) {
            return;
        }
        viewModel = createStateful(CourseDetailViewModel.class);
        viewModel.featuredClassInfo.observe(this, new Observer<FeaturedClassInfoBean>() {
            @Override
            public void onChanged(FeaturedClassInfoBean detailBean) {
                onInfoLoaded(detailBean);
            }

            // Every delivery ends the loading state started in loadData; a null bean counts as a
            // failed load, shows the error page and leaves classInfo at its earlier value.
            public void onInfoLoaded(FeaturedClassInfoBean detailBean) {
                hidePageLoading();
                // 详情信息
                if (detailBean == null) {
                    showPageErrorDefault();
                    return;
                }
                classInfo = detailBean;
                renderDetail(classInfo);
            }
        });

        appointId = bundle.getString("key_appoint_id");
        roomId = bundle.getString("roomId");
    }

    /**
     * Fills the header text, then picks which action cells show and what they say from the tag,
     * hasVideo, absent, commentEntry, isGrading, isApply and status fields.
     */
    private void renderDetail(FeaturedClassInfoBean detail) {
        mTvCourseName.setText(detail.courseNameTop);
        mTvLesson.setText(detail.courseNameLesson);
        mIvTeaPic.loadImage(detail.teaPic, R.drawable.tea);
        // Joins teaching type and consume text with a middle dot, e.g. teachType "A" and
        // consumeText "B" give "上课方式:A·B".
        mTvTeaType.setText(String.format(Locale.CHINESE, "上课方式:%s·%s", detail.teachType, detail.consumeText));
        String dateShow = CancelTimeUtil.formatCourseTime(detail.courseTimeStart, detail.courseTimeEnd);
        mTvDate.setText(String.format("上课时间：%s", dateShow));
        mTvTeaName.setText(detail.teaName);
        mTvQQGroupNum.setText(String.format("助教QQ学习群:%s", detail.qq));

        // Pdf
        if (TextUtils.isEmpty(detail.exerciseUrl)) {
            // 没有PDF
            mDownloadPdfCellView.setVisibility(View.GONE);
        } else {
            mDownloadPdfCellView.setVisibility(View.VISIBLE);
            // The label reads "查看练习" when FileDownloadManager already holds this URL as FILE_TYPE,
            // else "下载练习"; a tap opens the URL the same way in both cases.
            boolean isDownloaded = FileDownloadManager.getInstance().isDownloaded(detail.exerciseUrl,
                    DownloadListener.FILE_TYPE);
            mDownloadPdfCellView.setLeftText(isDownloaded ? "查看练习" : "下载练习");
        }

        // For the "已约" tag only the enter-class cell can show, and only when canUseAppInClass is
        // "1"; every other tag shows the enter-class, chat and playback cells.
        if (TextUtils.equals(detail.tag, "已约")) {
            // 进入教室按钮canUseAppInClass=1的时候才出现
            mEnterClassCellView.setVisibility(TextUtils.equals("1", detail.canUseAppInClass) ? View.VISIBLE : View.GONE);
            // 上课录音和聊天记录
            mChatCellView.setVisibility(View.GONE);
            // 课程回放
            mCourseRecordCellView.setVisibility(View.GONE);
            // 对老师的课程进行评价
            mLookEvaluateCellView.setVisibility(View.GONE);
        } else {
            // 进入教室
            mEnterClassCellView.setVisibility(View.VISIBLE);
            // 上课录音和聊天记录
            mChatCellView.setVisibility(View.VISIBLE);
            // 课程回放
            mCourseRecordCellView.setVisibility(View.VISIBLE);

            // Without a video the playback label says expired or awaiting upload, decided by
            // CourseTimeUtil.isExpired on the end time; tapping it still does nothing because
            // onClick returns when hasVideo is false.
            if (detail.hasVideo) {
                // 课程回放
                mCourseRecordCellView.setLeftText("课程回放");
            } else {
                // 课程回放
                mCourseRecordCellView.setVisibility(View.VISIBLE);

                // 已失效或待上传
                mCourseRecordCellView.setLeftText(CourseTimeUtil.isExpired(detail.courseTimeEnd) ? "课程回放（已失效）" : "课程回放（待上传）");
            }

            // 未缺席时才显示评价
            if (TextUtils.isEmpty(detail.absent)) {
                // 对老师的课程进行评价，评价状态时显示
                if (TextUtils.equals(detail.commentEntry, "y")) {
                    // Shown only when the student was not absent and commentEntry is "y";
                    // isGrading "y" means an evaluation exists, so the label becomes "课程评价" and a
                    // tap opens the result screen.
                    mLookEvaluateCellView.setVisibility(View.VISIBLE);
                    mLookEvaluateCellView.setLeftText(TextUtils.equals(detail.isGrading, "y") ? "课程评价" :
                            "对老师的课程进行评价");
                } else {
                    // 不可评价时隐藏
                    mLookEvaluateCellView.setVisibility(View.GONE);
                }
            } else {
                // When absent, the same cell serves for make-up classes and its visibility is not
                // set here. With isApply "y": status "0" enables it as "缺席申请补课", "1" disables it
                // as "已申请补课", anything else disables it as "缺席课程". Without isApply "y" only the
                // label changes.
                String status = detail.status;
                if (TextUtils.equals(detail.isApply, "y")) {
                    if (TextUtils.equals(status, "0")) {
                        mLookEvaluateCellView.setActionEnabled(true);
                        mLookEvaluateCellView.setLeftText("缺席申请补课");
                    } else if (TextUtils.equals(status, "1")) {
                        mLookEvaluateCellView.setActionEnabled(false);
                        mLookEvaluateCellView.setLeftText("已申请补课");
                    } else {
                        mLookEvaluateCellView.setActionEnabled(false);
                        mLookEvaluateCellView.setLeftText("缺席课程");
                    }
                } else {
                    if (TextUtils.equals(status, "1")) {
                        mLookEvaluateCellView.setLeftText("已申请补课");
                    } else {
                        mLookEvaluateCellView.setLeftText("缺席课程");
                    }
                }
            }
        }
    }

    @Override
    public void loadData() {
        showPageLoading();
        // The loading state shown here is hidden by the observer in initParam when a result
        // arrives.
        viewModel.loadFeaturedClassInfo(appointId, roomId);
    }

    @Override
    @OnClick({R.id.cell_chat_history, R.id.cell_course_record, R.id.cell_enter_class, R.id.cell_look_evaluate,
            R.id.cell_download_pdf})
    public void onClick(View v) {
        // Every branch reads this one snapshot; it is null until the first successful load.
        FeaturedClassInfoBean info = classInfo;
        switch (v.getId()) {
            // 课程回访
            case R.id.cell_course_record:
                MobclickAgent.onEvent(getContext(), "Classlessonmanage", "课程回访");
                // Without a video the tap is only logged as an analytics event.
                if (info == null || !info.hasVideo) {
                    // 视频不存在
                    return;
                }
                // The progress dialog is closed on both exits below: after an empty videoId with a
                // toast, or after the player is opened.
                PromptManager.showProgressDialog(getActivity());
                String videoId = info.videoId;
                String plvideohash = info.plvideohash;
                String plvideouid = info.plvideouid;
                if (TextUtils.isEmpty(videoId)) {
                    PromptManager.closeProgressDialog();
                    PromptManager.showToast(getContext(), "视频获取失败，请稍后再试");
                    return;
                }
                // 打开课程回放
                PageRouterUtil.openVideoActivity(getActivity(), videoId, "");
                PromptManager.closeProgressDialog();
                break;

            // 上课录音和聊天记录
            case R.id.cell_chat_history:
                MobclickAgent.onEvent(getContext(), "Classlessonmanage", "上课录音和聊天记录");
                if (info == null) {
                    return;
                }
                openChatHistory(getActivity(), info.chatUrl, info.voiceUrl);
                break;
            // 进入教室
            case R.id.cell_enter_class:
                // Builds the classroom launch item from the current bean and starts the classroom.
                enterClassroom(info);
                break;

            // 对老师的课程进行评价
            case R.id.cell_look_evaluate:
                // Chooses between the make-up application and the teacher evaluation from the
                // bean's absent field.
                openEvaluateOrApply(info);
                break;

            case R.id.cell_download_pdf:
                MobclickAgent.onEvent(getContext(), "Classlessonmanage", "下载练习");
                // Opens the exercise URL with the title "查看练习", or shows a toast when there is no
                // bean or no URL.
                if (info != null && !TextUtils.isEmpty(info.exerciseUrl)) {
                    AppNavigator.openFile(getActivity(), info.exerciseUrl, "查看练习");
                } else {
                    PromptManager.showToast(getContext(), "获取练习失败，请稍后再试");
                }
                break;
            default:
                // Ids not listed above go to the base class.
                super.onClick(v);
                break;
        }
    }

    /**
     * 打开评价或者申请补课
     */
    private void openEvaluateOrApply(FeaturedClassInfoBean info) {
        // An absent student reaches BankeBukeActivity only when isApply is "y" and status is "0",
        // the same case renderDetail enables; every other absent case does nothing on tap.
        if (!TextUtils.isEmpty(info.absent)) {
            // 缺席
            if (TextUtils.equals(info.isApply, "y") && TextUtils.equals(info.status, "0")) {
                // 缺席申请补课
                Intent intentBank = new Intent(getActivity(), BankeBukeActivity.class);
                MobclickAgent.onEvent(getContext(), "Classlessonmanage", "申请补课");
                intentBank.putExtra("courseID", info.courseID);
                intentBank.putExtra("lessonId", info.lessonId);
                intentBank.putExtra("appointId", info.appointId);
                startActivityForResult(intentBank, REQUEST_BANKE_BUKE);
            }
        } else {
            MobclickAgent.onEvent(getContext(), "Classlessonmanage", "评价老师");
            // isGrading "y" opens the read-only result screen and anything else the evaluation
            // form; both pass REQUEST_EVALUATE so a successful evaluation comes back through
            // onActivityResult.
            if (TextUtils.equals(info.isGrading, "y")) {
                EvaluateTeacherResultActivity.startActivity(getActivity(), 1, info.lessonId, info.appointId,
                        info.courseID, info.teaID, info.teaName, info.teaPic, REQUEST_EVALUATE);
            } else {
                EvaluateTeacherActivity.startActivity(getActivity(), 1, info.lessonId, info.appointId, info.courseID,
                        info.teaID, info.teaName, info.teaPic, REQUEST_EVALUATE, false);
            }
        }
    }

    /**
     * Copies the bean into a ClassInfoItem for ClassroomLauncher. The class type id 13 is written
     * to the item and also to the bean itself. bbsIsVideo 1 becomes true and any other value
     * false, and the classroom PDF comes from courseUrl, not exerciseUrl.
     */
    private void enterClassroom(FeaturedClassInfoBean detail) {
        ClassInfoItem item = new ClassInfoItem();
        detail.classTypeId = 13;
        item.classTypeId = 13;
        item.teaPic = detail.teaPic;
        item.appointId = detail.appointId;
        item.courseId = detail.courseID;
        item.roomId = detail.roomId;
        item.teaName = detail.teaName;
        item.courseName = detail.courseNameTop;
        item.bbsIsVideo = detail.bbsIsVideo == 1 ? true : false;
        item.courseTimeStart = detail.courseTimeStart;
        item.pdfUrl = detail.courseUrl;
        item.lessonType = detail.lessonType;
        // 去教室
        ClassroomLauncher.launch(item, getActivity());
    }

    /**
     * @Description: 打开聊天记录
     */
    private void openChatHistory(Context context, String url, ArrayList<String> list) {
        // The voice recording URLs travel as a string ArrayList under "radio_list", next to the
        // chat content URL and a fixed title.
        Intent intent = new Intent(context, ChatHistoryRecordActvity.class);
        intent.putExtra("key_content_url", url);
        intent.putExtra("key_title", "上课录音和聊天记录");
        intent.putStringArrayListExtra("radio_list", list);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed screens leave the bean and the cell unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_EVALUATE) {
            // 评价成功
            classInfo.isGrading = "y";
            mLookEvaluateCellView.setLeftText("课程评价");
        } else if (requestCode == REQUEST_BANKE_BUKE) {
            // 缺席申请补课
            classInfo.status = "1";
            mLookEvaluateCellView.setActionEnabled(false);
            mLookEvaluateCellView.setLeftText("已申请补课");
        }
    }
}
