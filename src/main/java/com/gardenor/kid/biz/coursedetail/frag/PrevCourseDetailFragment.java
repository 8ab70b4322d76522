/*
 * Shows the details of one booked one-on-one lesson and the actions available for it. initParam
 * reads the lesson bean from the fragment arguments and passes it to setCourseDetail, which fills
 * the header text. bindCourseDetail then shows or hides the action cells, using one branch for
 * lessons that are not finished and another for finished ones. Every click goes through the single
 * onClick, which opens a screen through the navigators, starts the view-model cancel flow, or
 * hands the work to the child detail fragment supplied by setChildFragment. When a sub-screen
 * returns RESULT_OK, onActivityResult marks the matching cell as done.
 */
package com.gardenor.kid.biz.coursedetail.frag;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardenor.ac.classroom.event.ClassroomEvent;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.ui.BaseFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.constant.AppConstants;
import com.gardenor.basiclib.common.util.CollectionUtil;
import com.gardenor.basiclib.common.util.ParseUtil;
import com.gardenor.basiclib.logsdk.LogCollector;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.event.RefreshCourseListEvent;
import com.gardenor.kid.biz.coursedetail.bean.CancelCheckResult;
import com.gardenor.kid.biz.coursedetail.bean.CancelResult;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.kid.biz.coursedetail.bean.RecordItem;
import com.gardenor.kid.biz.coursedetail.navigator.CourseDetailNavigator;
import com.gardenor.kid.biz.coursedetail.ui.CourseDetailActivity;
import com.gardenor.kid.biz.coursedetail.view.CourseDetailCellView;
import com.gardenor.kid.biz.coursedetail.viewmodel.CourseDetailViewModel;
import com.gardenor.kid.util.AppNavigator;
import com.gardenor.kid.util.CancelTimeUtil;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The CourseDetailView methods setCourseDetail and setChildFragment are how the bean and the child
 * detail fragment get here; initParam also calls setCourseDetail itself with the argument bean.
 */
public class PrevCourseDetailFragment extends AbsLifecycleFragment implements CourseDetailView {
    @BindView(R.id.tv_level_course_detail)
    TextView mTvLevel;
    @BindView(R.id.tv_unit_course_detail)
    TextView mTvUnit;
    @BindView(R.id.tv_lesson_course_detail)
    TextView mTvLesson;
    @BindView(R.id.iv_tea_pic_course_detail)
    WebImageView mIvTeaPic;
    @BindView(R.id.tv_tea_name_course_detail)
    TextView mTvTeaName;
    @BindView(R.id.tv_date_course_detail)
    TextView mTvDate;
    @BindView(R.id.tv_tools_course_detail)
    TextView mTvCourseTools;
    @BindView(R.id.cell_preview)
    CourseDetailCellView mPreCellView;
    @BindView(R.id.cell_download_pdf)
    CourseDetailCellView mDownloadPdfCellView;
    @BindView(R.id.cell_enter_class)
    CourseDetailCellView mEnterClassCellView;
    @BindView(R.id.cell_update_material)
    CourseDetailCellView mUpdateMaterialCellView;
    @BindView(R.id.cell_update_class_tools)
    CourseDetailCellView mUpdateClassToolsCellView;
    @BindView(R.id.view_top_cancel)
    View mLayoutLineView;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.tv_cancel_notice)
    TextView mTvCancelNotice;
    
    @BindView(R.id.cell_chat_history)
    CourseDetailCellView mChatCellView;
    @BindView(R.id.cell_homework)
    CourseDetailCellView mHomeWorkCellView;
    @BindView(R.id.cell_review)
    CourseDetailCellView mReviewCellView;
    @BindView(R.id.cell_foreign_comments)
    CourseDetailCellView mForeignCommentsCellView;
    @BindView(R.id.cell_look_evaluate)
    CourseDetailCellView mLookEvaluateCellView;
    @BindView(R.id.cell_course_record)
    CourseDetailCellView mCourseRecordCellView;
    @BindView(R.id.cell_course_wonderful)
    CourseDetailCellView mCourseWonderfulCellView;

    /**
     * Set only by setChildFragment, and only when the child is a Course1v1DetailFragment. While it
     * is null, the enter-classroom and view-evaluation clicks do nothing.
     */
    private Course1v1DetailFragment courseDetailFragment;

    /**
     * Holds the last bean passed to setCourseDetail, including null. The click handlers,
     * onRecordItemClick, onCancelConfirmed and onActivityResult all read it, and some of them
     * change its status fields in place.
     */
    private Course1v1DetailBean courseDetail;

    /**
     * Built on the first call to showCancelDialog and reused by later calls.
     */
    private TalkAlertDialog cancelDialog;
    /**
     * Created in initParam after the argument null check; its two LiveData streams drive the
     * cancel flow.
     */
    private CourseDetailViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_detail_pre;
    }

    @Override
    public void initView(View parentView) {
        // With no root view there is nothing to bind, so the @BindView fields stay null.
        if (parentView == null) {
            return;
        }
        ButterKnife.bind(this, parentView);
    }

    @Override
    public void initParam(Bundle argument) {
        // Without arguments, no observers are registered and no bean is bound, so the screen keeps
        // its layout defaults.
        if (argument == null) {
            return;
        }

        // Both observers use this fragment as the lifecycle owner, so LiveData delivers results
        // only while the fragment is active.
        viewModel = createStateful(CourseDetailViewModel.class);
        viewModel.cancelResultData.observe(this, new Observer<CancelResult>() {
            @Override
            public void onChanged(CancelResult cancelResult) {
                onCancelResult(cancelResult);
            }

            // A null result counts as failure. Otherwise the server message is shown, or the
            // default success text if the message is empty, and the host activity is finished so
            // the user leaves the cancelled lesson.
            public void onCancelResult(CancelResult cancelResult) {
                if (cancelResult == null) {
                    PromptManager.showToast("课程取消失败，请稍后再试");
                    return;
                }
                PromptManager.showToast(TextUtils.isEmpty(cancelResult.message) ? "课程取消成功" : cancelResult.message);
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        viewModel.cancelCheckData.observe(this, new Observer<CancelCheckResult>() {
            @Override
            public void onChanged(CancelCheckResult cancelCheckResult) {
                onCancelCourseResult(cancelCheckResult);
            }

            // A null check result shows a failure toast. If the check says the lesson cannot be
            // cancelled, nothing is shown and no dialog opens.
            public void onCancelCourseResult(CancelCheckResult cancelCheckResult) {
                if (cancelCheckResult == null) {
                    PromptManager.showToast("取消课程失败");
                    return;
                }
                if (cancelCheckResult.canCancel()) {
                    showCancelDialog(getContext());
                }
            }
        });

        // The bean is read from the Serializable argument under the key "data"; a missing key
        // gives null, and setCourseDetail handles that.
        Course1v1DetailBean courseDetail = (Course1v1DetailBean) argument.getSerializable("data");
        setCourseDetail(courseDetail);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void setCourseDetail(Course1v1DetailBean courseDetailBean) {
        this.courseDetail = courseDetailBean;
        // A null bean is still stored, so the later click handlers see null, and their null checks
        // make them return early.
        if (courseDetail == null) {
            return;
        }

        bindCourseDetail(courseDetailBean);
    }

    private void bindCourseDetail(Course1v1DetailBean courseDetail) {

        mTvLevel.setText(courseDetail.courseTopName);
        mTvUnit.setText(courseDetail.courseSubName);
        mTvLesson.setText(courseDetail.courseName);

        mIvTeaPic.setImageUrl(courseDetail.teachPic, R.drawable.tea);
        mTvTeaName.setText(courseDetail.teachName);

        // The start time gets the full date plus time, while the end gets only hours and minutes.
        // A lesson from 19:00 to 19:25 therefore shows its full start date and time followed by
        // "~19:25".
        String startDate = formatTimestamp(courseDetail.startTimestamp, true);
        String endDate = formatTimestamp(courseDetail.endTimestamp, false);
        mTvDate.setText(String.format("%s~%s", startDate, endDate));

        // Joins teachType and consumeText with a middle dot after the fixed label.
        String teachTypeText = String.format(Locale.CHINESE, "上课方式:%s·%s", courseDetail.teachType, courseDetail.consumeText);
        mTvCourseTools.setText(teachTypeText);

        // isPreview is a string parsed to an int, and 0 is passed to ParseUtil as the fallback
        // value.
        int isPre = ParseUtil.parseInt(courseDetail.isPreview, 0);
        //isPreview为0或101时不展示预习入口
        boolean isFinishPre = isPre == 0 || 101 == isPre;
        if (isFinishPre) {
            MobclickAgent.onEvent(getContext(), "Prepstatus", "完成");

            mPreCellView.setVisibility(View.GONE);
        } else {
            MobclickAgent.onEvent(getContext(), "Prepstatus", "未完成");

            mPreCellView.setVisibility(View.VISIBLE);
            // Only previewCompleteStatus 1 shows the success icon; any other value shows the
            // not-finished text.
            boolean success = courseDetail.previewCompleteStatus == 1;
            mPreCellView.setStateRes(success ? R.drawable.ic_book_success : R.string.not_finished);
        }

        //教材下载 //教材为空则隐藏入口
        if (!CollectionUtil.isEmpty(courseDetail.getTextbookList())) {
            // getTextbookList is also what the download click passes to the PDF viewer, so the
            // cell is visible only when that list has entries.
            mDownloadPdfCellView.setVisibility(View.VISIBLE);
        } else {
            mDownloadPdfCellView.setVisibility(View.GONE);
        }

        //课前或课中
        if (courseDetail.isFinish == 0) {
            // isFinish 0 means before or during the lesson; any other value takes the finished
            // branch.
            updateUnfinishedCells(courseDetail);
        } else {
            updateFinishedCells(courseDetail);
        }
    }

    //课中或课前状态
    private void updateUnfinishedCells(Course1v1DetailBean courseDetail) {
        //以下item均不展示
        mChatCellView.setVisibility(View.GONE);
        // These after-lesson cells are hidden explicitly so that a re-bind with a different status
        // cannot leave an earlier cell showing.
        mHomeWorkCellView.setVisibility(View.GONE);
        mReviewCellView.setVisibility(View.GONE);
        mForeignCommentsCellView.setVisibility(View.GONE);
        mLookEvaluateCellView.setVisibility(View.GONE);
        mCourseRecordCellView.setVisibility(View.GONE);
        mCourseWonderfulCellView.setVisibility(View.GONE);

        //课前课中 ”进入教室“ 才显示
        if (TextUtils.equals(courseDetail.canUserAppInClass, "1")) {
            mEnterClassCellView.setVisibility(View.VISIBLE);
        } else {
            mEnterClassCellView.setVisibility(View.GONE);
        }

        //cancelTime以小时为单位，换算成毫秒
        int cancelTime = (int) (courseDetail.cancelTime * 3600000f);
        // Converts hours to milliseconds before the check: a cancelTime of 24 gives 86,400,000 ms
        // and 0.5 gives 1,800,000 ms. The start time, the server's current time and this window
        // are all passed to CancelTimeUtil.
        boolean isInTime = CancelTimeUtil.isInCancelTime(
                courseDetail.startTimestamp, courseDetail.serviceTime, cancelTime);

        // Inside the window, each update cell is hidden only when its flag is "0"; with any other
        // value it keeps the visibility it already had. Outside the window, both cells are hidden.
        if (isInTime) {
            //判断是否能更新教材或课件(0为不可以)
            String isTextBook = courseDetail.isCanModfiyTextBook;

            if (TextUtils.equals(isTextBook, "0")) {
                mUpdateMaterialCellView.setVisibility(View.GONE);
            }

            //是否可修改上课方式：0为不能修改
            String modifyClassType = courseDetail.isCanModfiyClassType;

            if (TextUtils.equals(modifyClassType, "0")) {
                mUpdateClassToolsCellView.setVisibility(View.GONE);
            }

            // The server's isCancelClass text takes priority for the notice, and
            // cancelCourseNotify is used only when it is empty.
            if (!TextUtils.isEmpty(courseDetail.isCancelClass)) {
                mTvCancelNotice.setText(courseDetail.isCancelClass);
            } else {
                mTvCancelNotice.setText(courseDetail.cancelCourseNotify);
            }
        } else {
            mUpdateMaterialCellView.setVisibility(View.GONE);
            mUpdateClassToolsCellView.setVisibility(View.GONE);
        }
    }

    //课后状态
    private void updateFinishedCells(Course1v1DetailBean courseDetail) {
        //以下item均不展示
        mEnterClassCellView.setVisibility(View.GONE);
        // A finished lesson can no longer be entered, changed or cancelled, so the divider, cancel
        // button and notice are hidden along with those cells.
        mUpdateMaterialCellView.setVisibility(View.GONE);
        mUpdateClassToolsCellView.setVisibility(View.GONE);
        mLayoutLineView.setVisibility(View.GONE);
        mBtnCancel.setVisibility(View.GONE);
        mTvCancelNotice.setVisibility(View.GONE);

        //-- 课后评价
        updateEvaluateCell(courseDetail);

        //课后练习
        if (courseDetail.isHaveExercise == 1) {
            // isHaveExercise 1 shows the cell, and exerciseCompleteStatus 1 picks the success
            // icon; other values show the not-finished text.
            mReviewCellView.setVisibility(View.VISIBLE);
            boolean isFinishRe = courseDetail.exerciseCompleteStatus == 1;
            mReviewCellView.setStateRes(isFinishRe ? R.drawable.ic_book_success : R.string.not_finished);
        } else {
            mReviewCellView.setVisibility(View.GONE);
        }

        //家庭作业
        if (courseDetail.isHaveWork == 1) {
            // These analytics events fire on every bind in which the lesson has homework, not just
            // once per screen.
            MobclickAgent.onEvent(getContext(), "Homework", "展示");

            mHomeWorkCellView.setVisibility(View.VISIBLE);

            // A workCompleteStatus other than 1 counts as not finished, both for the icon and for
            // the analytics event.
            if (courseDetail.workCompleteStatus == 1) {
                mHomeWorkCellView.setStateRes(R.drawable.ic_book_success);

                MobclickAgent.onEvent(getContext(), "Uploadjobstatus", "完成");
            } else {
                mHomeWorkCellView.setStateRes(R.string.not_finished);

                MobclickAgent.onEvent(getContext(), "Uploadjobstatus", "未完成");
            }
        } else {
            mHomeWorkCellView.setVisibility(View.GONE);
        }

        //是否有上课记录（聊天记录）
        if (TextUtils.equals(courseDetail.hasVoice, "y")) {
            // Only the exact string "y" shows the chat-history cell; null or any other value hides
            // it.
            mChatCellView.setVisibility(View.VISIBLE);
        } else {
            mChatCellView.setVisibility(View.GONE);
        }

        //外教点评
        if (TextUtils.equals("y", courseDetail.isEvaluate)) {
            // evaReadStatus 0 shows the not-read text and anything else shows the success icon.
            // The click handler sets the value to 1 locally.
            mForeignCommentsCellView.setVisibility(View.VISIBLE);
            mForeignCommentsCellView.setStateRes(courseDetail.evaReadStatus == 0 ?
                    R.string.not_read : R.drawable.ic_book_success);
        } else {
            mForeignCommentsCellView.setVisibility(View.GONE);
        }

        //-- 课后记录
        List<RecordItem> recordItems = courseDetail.menus;
        // The record and highlight cells are driven by the server's menu list rather than by fixed
        // flags.
        updateRecordCells(recordItems);
    }

    //更新录像 精彩瞬间
    private void updateRecordCells(List<RecordItem> recordItems) {
        // A null list is treated as empty, so neither record cell is changed and both keep their
        // layout visibility.
        int size = recordItems == null ? 0 : recordItems.size();

        // Each item of type "lookBack" or "wonderful" sets its cell's visibility, tag and status
        // text. If several items share a type, the last one wins; other types and null items are
        // skipped.
        for (int i = 0; i < size; i++) {
            RecordItem item = recordItems.get(i);
            if (item == null) {
                continue;
            }

            boolean isClassRecord = TextUtils.equals(item.type, "lookBack");
            if (isClassRecord) {
                int visibility = item.isShow == 1 ? View.VISIBLE : View.GONE;
                mCourseRecordCellView.setVisibility(visibility);
                // The item is stored as the view tag so the click handler can read it back without
                // searching the list again.
                mCourseRecordCellView.setTag(item);
                mCourseRecordCellView.setStateRes(item.statusText);
            } else if (TextUtils.equals(item.type, "wonderful")) {
                int visibility = item.isShow == 1 ? View.VISIBLE : View.GONE;
                mCourseWonderfulCellView.setVisibility(visibility);
                mCourseWonderfulCellView.setTag(item);
                mCourseWonderfulCellView.setStateRes(item.statusText);
            }
        }
    }

    //更新评价栏目
    private void updateEvaluateCell(Course1v1DetailBean courseDetail) {
        // The status is stored as the view tag. Status 1 shows the not-evaluated text, 2 shows the
        // success icon, and any other value hides the cell.
        int status = courseDetail.getEvaluationStatus();
        mLookEvaluateCellView.setTag(status);
        switch (status) {
            case 1:
                mLookEvaluateCellView.setVisibility(View.VISIBLE);
                mLookEvaluateCellView.setStateRes(R.string.not_evaluate);
                break;
            case 2:
                mLookEvaluateCellView.setVisibility(View.VISIBLE);
                mLookEvaluateCellView.setStateRes(R.drawable.ic_book_success);
                break;
            default:
                mLookEvaluateCellView.setVisibility(View.GONE);
        }
    }

    //格式化时间戳
    private String formatTimestamp(long timestamp, boolean isDate) {
        // The timestamp is in milliseconds since the epoch, as java.util.Date expects, and the
        // device's default time zone is used for formatting.
        Date curDate = new Date(timestamp);

        // A new formatter is built on every call with the Chinese locale; isDate picks the long
        // date-and-time pattern, otherwise only HH:mm is used.
        SimpleDateFormat dateFormat = isDate ? new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINESE) : new SimpleDateFormat("HH:mm", Locale.CHINESE);
        return dateFormat.format(curDate);
    }

    @OnClick({R.id.btn_cancel, R.id.cell_chat_history, R.id.cell_homework,
            R.id.cell_review, R.id.cell_preview, R.id.cell_enter_class, R.id.cell_download_pdf,
            R.id.iv_tea_pic_course_detail, R.id.cell_update_material, R.id.cell_update_class_tools,
            R.id.cell_look_evaluate, R.id.cell_foreign_comments, R.id.cell_course_record, R.id.cell_course_wonderful})
    @Override
    public void onClick(View v) {
        // The field is copied once so every branch works on the same bean even if setCourseDetail
        // runs again.
        Course1v1DetailBean course1v1DetailBean = this.courseDetail;
        switch (v.getId()) {
            case R.id.btn_cancel://取消预约
                if (course1v1DetailBean == null) {
                    return;
                }
                // For linked lessons ("y"), the server check runs first, and the dialog opens only
                // if the cancelCheckData observer gets canCancel. Other lessons go straight to the
                // dialog.
                if (TextUtils.equals(course1v1DetailBean.isRelation, "y")) {
                    //关联课程取消弹框
                    viewModel.checkCancel(course1v1DetailBean.appointId);
                } else {
                    MobclickAgent.onEvent(getContext(), "Coursemanger", "取消课程");
                    showCancelDialog(getContext());
                }
                break;
            case R.id.cell_chat_history://聊天记录
                MobclickAgent.onEvent(getContext(), "Chathistory", "聊天记录");
                MobclickAgent.onEvent(getContext(), "Coursemanger", "上课录音和聊天记录");
                MobclickAgent.onEvent(getContext(), "Practice", "上课录音和聊天记录");

                CourseDetailNavigator.openChatHistory(getContext(), course1v1DetailBean);
                break;
            case R.id.cell_homework://家庭作业
                MobclickAgent.onEvent(getContext(), "Homework", "点击次数");
                MobclickAgent.onEvent(getContext(), "Practice", "课后复习");

                CourseDetailNavigator.openHomework(getActivity(), course1v1DetailBean);
                break;
            case R.id.cell_review://课后练习
                MobclickAgent.onEvent(getContext(), "Practice", "课后练习题");

                CourseDetailNavigator.openReview(getActivity(), course1v1DetailBean);
                break;
            case R.id.cell_preview://课前自习
                MobclickAgent.onEvent(getContext(), "Coursemanger", "预习");
                MobclickAgent.onEvent(getContext(), "Preview");

                // The preview is logged and opened only when a bean exists; the analytics events
                // above fire either way.
                if (course1v1DetailBean != null) {
                    LogCollector.logPreview(course1v1DetailBean.appointId, course1v1DetailBean.courseId);

                    CourseDetailNavigator.openPreview(getActivity(), course1v1DetailBean);
                }
                break;
            case R.id.cell_enter_class://进入教室
                if (course1v1DetailBean == null) {
                    return;
                }

                //1V1排课中
                if (TextUtils.isEmpty(course1v1DetailBean.teaId) && !AppConstants.canEnterWithoutTeacher()) {
                    // When no teacher id is set and AppConstants does not allow entering without
                    // one, an event goes through CourseDetailActivity instead of opening the
                    // classroom.
                    ClassroomEvent event = new ClassroomEvent(2017);
                    CourseDetailActivity.postCourseDetail(event);
                } else {
                    //进入教室
                    if (courseDetailFragment != null) {
                        courseDetailFragment.enterClassRoom(course1v1DetailBean);
                    }
                }
                break;
            case R.id.cell_download_pdf://下载pdf
                MobclickAgent.onEvent(getContext(), "Coursemanger", "查看教材");
                if (course1v1DetailBean == null) {
                    return;
                }

                // Opens the textbook PDFs together with the lesson's audio URL, using "查看教材" as
                // the viewer title.
                AppNavigator.openPdf(getActivity(),
                        course1v1DetailBean.getTextbookList(),
                        "查看教材", course1v1DetailBean.audioUrl);

                break;
            case R.id.iv_tea_pic_course_detail://点击老师头像
                MobclickAgent.onEvent(getContext(), "Coursemangerhead");
                MobclickAgent.onEvent(getContext(), "TeacherPhoto");
                if (course1v1DetailBean == null) {
                    return;
                }

                // For lessonType 11 the teacher-info page is not opened, although the analytics
                // events above have already fired.
                if (course1v1DetailBean.lessonType == 11) {
                    return;
                }

                CourseDetailNavigator.openTeacherInfo(getActivity(), course1v1DetailBean);
                break;
            case R.id.cell_update_material://更新教材
                if (course1v1DetailBean == null) {
                    return;
                }

                // After the update screen opens, a RefreshCourseListEvent(true) is posted on the
                // default EventBus.
                CourseDetailNavigator.openUpdateMaterial(getContext(), course1v1DetailBean);

                RefreshCourseListEvent event = new RefreshCourseListEvent(true);
                EventBus.getDefault().post(event);
                break;
            case R.id.cell_update_class_tools://更新上课方式
                if (course1v1DetailBean == null) {
                    return;
                }
                CourseDetailNavigator.openUpdateClassTools(getContext(), course1v1DetailBean);
                break;
            case R.id.cell_look_evaluate://查看评价
                if (courseDetailFragment == null) {
                    return;
                }
                courseDetailFragment.loadWebUrl(course1v1DetailBean.evaluationUrl);
                break;
            case R.id.cell_foreign_comments://外教点评
                CourseDetailNavigator.openForeignComments(getContext(), course1v1DetailBean);

                // The bean and the cell are marked read right away, so the cell shows done without
                // reloading the details.
                course1v1DetailBean.evaReadStatus = 1;
                mForeignCommentsCellView.setStateRes(R.drawable.ic_book_success);
                break;
            case R.id.cell_course_record://课程录像
                DataCollect.onClickEvent(getContext(), "CK_Course_classvideo _" + course1v1DetailBean.courseId);
                MobclickAgent.onEvent(getContext(), "classvideo");

                // The tag was set in updateRecordCells. It is null if no "lookBack" item was ever
                // bound, and onRecordItemClick ignores null.
                Object objRecord = v.getTag();
                onRecordItemClick((RecordItem) objRecord);

                break;
            case R.id.cell_course_wonderful://精彩瞬间
                DataCollect.onClickEvent(getContext(), " CK_Course_classmoment_" + course1v1DetailBean.courseId);
                MobclickAgent.onEvent(getContext(), "classmoment");

                Object objWonderful = v.getTag();
                onRecordItemClick((RecordItem) objWonderful);
                break;
            default:
                // Any id not listed above is handled by the superclass.
                super.onClick(v);
        }
    }

    private void onRecordItemClick(RecordItem recordItem) {
        if (recordItem == null) {
            return;
        }

        // Any status other than 1 blocks playback and shows the server-provided clickTip instead.
        if (recordItem.status != 1) {
            PromptManager.showToast(recordItem.clickTip);
            return;
        }

        // A playable item must have at least one URL in multiVideoUrl; an empty list shows a
        // generic network-error toast.
        if (CollectionUtil.isEmpty(recordItem.multiVideoUrl)) {
            PromptManager.showToast("网络数据异常");
            return;
        }

        // Passes the current bean together with the item, so the record screen gets both the
        // lesson and the chosen video entry.
        CourseDetailNavigator.openRecord(getContext(), courseDetail, recordItem);
    }

    //显示取消约课对话框
    private void showCancelDialog(Context context) {
        // The dialog is built with the context from its first call, and later calls reuse that
        // same dialog.
        if (cancelDialog == null) {
            cancelDialog = new TalkAlertDialog(context, R.style.dialog_untran)
                    .withTitle("温馨提示")
                    .withTitleColor("#020202")
                    .withMessage("确定取消本节课程吗")
                    .withMessageColor("#000000")
                    .withEffect(Effectstype.FadeIn)
                    .isCancelableOnTouchOutside(false);
        }

        // Repeated taps while the dialog is open do not rebuild or show it again.
        if (cancelDialog.isShowing()) {
            return;
        }

        // The button text, colours and click handlers are set again on every show, before the
        // dialog is displayed.
        cancelDialog.withButton1TextColor("#020202")
                .withButton2TextColor("#020202")
                .withButton1Text("确定").withButton2Text("取消")
                .setButton1Click(v -> PrevCourseDetailFragment.this.onCancelConfirmed(v))
                .setButton2Click(v -> PrevCourseDetailFragment.this.onCancelDismissed(v))
                .show();
    }

    //取消约课确定按钮
    private void onCancelConfirmed(View v) {
        // The dialog closes before the request starts; the result arrives through the
        // cancelResultData observer set up in initParam.
        cancelDialog.dismiss();

        DataCollect.onClickEvent(getContext(), "CK_CLASS_CANCELTHEBOOKING_YES");

        // Cancels by appointId from the stored bean; on success the observer finishes the
        // activity.
        viewModel.cancelCourse(courseDetail.appointId);
    }

    //取消约课取消按钮
    private void onCancelDismissed(View v) {
        cancelDialog.dismiss();
    }

    @Override
    public void onClickLeft() {
        super.onClickLeft();
        // The back-button analytics event is sent after the superclass has handled the click.
        MobclickAgent.onEvent(getContext(), "Coursemanger", "返回");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(getContext());
        // AppConstants.lastClassRecord is reset to an empty string every time this screen resumes.
        AppConstants.lastClassRecord = "";
    }

    @Override
    public void setChildFragment(BaseFragment childFragment) {
        // Children of any other type are ignored and leave the stored child fragment unchanged.
        if (childFragment instanceof Course1v1DetailFragment) {
            this.courseDetailFragment = (Course1v1DetailFragment) childFragment;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed returns from the sub-screens leave the cells as they are.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (courseDetail == null) {
            return;
        }

        // Only the preview branch also updates the bean. The homework and review branches change
        // just the icon, so a later bindCourseDetail with the same bean shows those two as not
        // finished again.
        if (requestCode == 20161) {//预习 完成
            courseDetail.previewCompleteStatus = 1;
            mPreCellView.setStateRes(R.drawable.ic_book_success);
        } else if (requestCode == 10003) {//课后作业 完成
            mHomeWorkCellView.setStateRes(R.drawable.ic_book_success);
        } else if (requestCode == 10001) { //课后巩固 完成
            mReviewCellView.setStateRes(R.drawable.ic_book_success);
        }
    }
}
