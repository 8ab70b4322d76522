/*
 * Shows the detail page of a single 1v1 lesson. A Course1v1DetailBean arrives either through the
 * "data" argument in initParam or later through updateCourseInfo. It is kept in mLookLessonBean,
 * and handleFillData renders it, choosing the before-class or after-class set of cells by
 * isFinish. Taps on the cells go to CourseNavigator pages, to the parent Course1v1DetailFragment
 * for entering class or evaluating, or to the view model's cancel flow, whose results come back
 * through the LiveData observers registered in initParam. Rendering writes to the
 * ButterKnife-bound views, so it relies on initView having bound them first.
 */
package com.gardenor.coursedetail.ui.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import androidx.annotation.Nullable;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.kid.biz.coursedetail.bean.RecordItem;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.ui.BaseFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.kid.bean.event.RefreshCourseListEvent;
import com.gardenor.basiclib.bean.TorriRaEvent;
import com.gardenor.basiclib.common.utils.ClickGuard;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.CourseDetailResources;
import com.gardenor.coursedetail.bean.CancelCourseBean;
import com.gardenor.coursedetail.bean.CourseRelationInfoBean;
import com.gardenor.coursedetail.util.CourseNavigator;
import com.gardenor.coursedetail.util.CourseTimeUtil;
import com.gardenor.coursedetail.view.CourseDetailCellView;
import com.gardenor.coursedetail.viewmodel.CourseDetailViewModel;
import com.umeng.analytics.MobclickAgent;

import app.classroom.AppState;
import app.classroom.DebugOpenConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import view.CourseDetailView;

/**
 * Implements CourseDetailView, so a parent can attach itself through setParentFrag and push a
 * newer bean through updateCourseInfo.
 */
public class PrevCourseDetailFragment extends AbsLifecycleFragment implements CourseDetailView {

    @BindView(4673)
    TextView mTvLesson;
    @BindView(4774)
    TextView mTvTeaName;
    @BindView(4636)
    TextView mTvDate;
    @BindView(4792)
    TextView mTvCourseTools;

    @BindView(4798)
    TextView mTvUnit;
    @BindView(4678)
    TextView mTvLevel;
    @BindView(3940)
    WebImageView mIvTeaPic;

    @BindView(3570)
    CourseDetailCellView mPreCellView;
    @BindView(3563)
    CourseDetailCellView mDownloadPdfCellView;
    @BindView(3572)
    CourseDetailCellView mUpdateClassToolsCellView;
    @BindView(3573)
    CourseDetailCellView mUpdateMaterialCellView;

    @BindView(3525)
    Button mBtnCancel;
    @BindView(3561)// 课堂记录
            CourseDetailCellView mCourseRecordCellView;
    @BindView(3562)// 课堂精彩
            CourseDetailCellView mCourseWonderfulCellView;
    @BindView(4599)
    TextView mTvCancelNotice;

    @BindView(3559)
    CourseDetailCellView mChatCellView;
    @BindView(3568)
    CourseDetailCellView mHomeWorkCellView;
    @BindView(3571)
    CourseDetailCellView mReviewCellView;
    @BindView(3567)
    CourseDetailCellView mForeignCommentsCellView;
    @BindView(3569)
    CourseDetailCellView mLookEvaluateCellView;

    @BindView(3565)
    CourseDetailCellView mEnterClassCellView;


    /**
     * Divider that handleCourseAfter hides together with the cancel button and notice.
     */
    @BindView(4879)
    View mLayoutLineView;

    /**
     * Stays null unless setParentFrag receives a Course1v1DetailFragment; while null, the
     * enter-class and evaluate taps return without doing anything.
     */
    private Course1v1DetailFragment mParentFrag;

    /**
     * Bean currently shown; may be null, in which case most click branches return early.
     * onActivityResult and the foreign-comments tap change fields on it, so the changed states
     * survive a later render of the same bean.
     */
    private Course1v1DetailBean mLookLessonBean;

    /**
     * Created in initParam only when an argument Bundle is present.
     */
    private CourseDetailViewModel mCourseViewModel;
    /**
     * Built lazily on the first showCancelDialog call and reused afterwards.
     */
    private TalkAlertDialog mCancelDialog;

    @Override
    public int getLayoutId() {
        return CourseDetailResources.LayoutRes.fragment_course_detail_pre;
    }

    @Override
    public void initParam(@Nullable Bundle data) {
        if (data == null) {
            return;
        }
        mCourseViewModel = createStateful(CourseDetailViewModel.class);
        // A null result counts as a failed cancel and leaves the page open. A non-null result
        // shows the server's remindMsg, or a default success text when that is empty, and then
        // finishes the host activity.
        mCourseViewModel.cancelCourseLiveData.observe(this, new Observer<CancelCourseBean>() {
            @Override
            public void onChanged(CancelCourseBean cancelCourseBean) {
                if (cancelCourseBean == null) {
                    PromptManager.showToast("课程取消失败，请稍后再试");
                } else {
                    PromptManager.showToast(TextUtils.isEmpty(cancelCourseBean.remindMsg) ? "课程取消成功" : cancelCourseBean.remindMsg);
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }
        });
        // Answers the relation fetch started from the cancel button. A null bean shows a failure
        // toast; the confirm dialog opens only when checkRelation() is true, and otherwise nothing
        // visible happens.
        mCourseViewModel.courseRelationLiveData.observe(this, new Observer<CourseRelationInfoBean>() {
            @Override
            public void onChanged(CourseRelationInfoBean beans) {
                if (beans == null) {
                    PromptManager.showToast("取消失败");
                    return;
                }
                if (beans.checkRelation()) {
                    showCancelDialog(getContext());
                }
            }
        });
        // The bean is read as a Serializable under the key "data". A missing value gives null,
        // which updateCourseInfo stores and then skips rendering.
        Course1v1DetailBean bean = (Course1v1DetailBean) data.getSerializable("data");
        updateCourseInfo(bean);
    }

    @Override
    public void initView(@Nullable View view) {
        if (view == null) {
            return;
        }
        ButterKnife.bind(this, view);
    }

    /**
     * Intentionally empty; the page is driven by the argument bean and by updateCourseInfo.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (null == mLookLessonBean) {
            return;
        }
        // 20161 is the request code that the preview tap passes to openYuXiActivity. Setting
        // previewCompleteStatus keeps the tick if the same bean is rendered again.
        if (requestCode == 20161) {
            mLookLessonBean.previewCompleteStatus = 1;
            mPreCellView.setStateRes(CourseDetailResources.DrawableRes.ic_book_success);
        } else if (requestCode == 10003) {// 作业上传
            mHomeWorkCellView.setStateRes(CourseDetailResources.DrawableRes.ic_book_success);
        } else if (requestCode == 10001) {// 课后练习
            mReviewCellView.setStateRes(CourseDetailResources.DrawableRes.ic_book_success);
        }
    }

    /**
     * Always formats in the fixed zone GMT+08:00, whatever the device zone is. For example, 0 ms
     * gives "08:00" when needDay is false; needDay adds the year, month and day before the time. A
     * new formatter is built on every call.
     */
    private String getTime(long milliseconds, boolean needDay) {
        String strEndTimeA = "";
        Date dateEnd = new Date(milliseconds);
        SimpleDateFormat dataFormat = null;
        if (needDay) {
            dataFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINESE);
        } else {
            dataFormat = new SimpleDateFormat("HH:mm", Locale.CHINESE);
        }
        dataFormat.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        strEndTimeA = dataFormat.format(dateEnd);
        return strEndTimeA;
    }

    /**
     * 处理课前
     */
    private void handleCourseBefore(Course1v1DetailBean bean) {
        mChatCellView.setVisibility(View.GONE);
        mHomeWorkCellView.setVisibility(View.GONE);
        mReviewCellView.setVisibility(View.GONE);
        mForeignCommentsCellView.setVisibility(View.GONE);
        mLookEvaluateCellView.setVisibility(View.GONE);
        mCourseRecordCellView.setVisibility(View.GONE);
        mCourseWonderfulCellView.setVisibility(View.GONE);

        // 小时换算为毫秒
        int temp = (int) (bean.cancelTime * 3600000f);
        // The window passed in is cancelTime hours converted to milliseconds, for example 2 gives
        // 7,200,000 and 0.5 gives 1,800,000. The float-to-int cast clamps anything above about
        // 596.5 hours to Integer.MAX_VALUE. Only the result of isOverdue picks the branch below.
        boolean cancelTimeOverdue = CourseTimeUtil.isOverdue(bean.startTimestamp, bean.serviceTime, temp);
        if (cancelTimeOverdue) {
            // On this branch the material and class-tools cells stay as laid out, unless their
            // flag is exactly "0".
            if (TextUtils.equals(bean.isCanModfiyTextBook, "0")) {
                mUpdateMaterialCellView.setVisibility(View.GONE);
            }
            if (TextUtils.equals(bean.isCanModfiyClassType, "0")) {
                mUpdateClassToolsCellView.setVisibility(View.GONE);
            }
            // Prefers the isCancelClass text when it is non-empty and falls back to
            // cancelCourseNotify otherwise.
            if (!TextUtils.isEmpty(bean.isCancelClass)) {
                mTvCancelNotice.setText(bean.isCancelClass);
            } else {
                mTvCancelNotice.setText(bean.cancelCourseNotify);
            }
        } else {
            // On the other branch, both change cells are hidden regardless of their flags.
            mUpdateMaterialCellView.setVisibility(View.GONE);
            mUpdateClassToolsCellView.setVisibility(View.GONE);
        }
    }

    /**
     * 参数控制的处理逻辑
     */
    private void handleMenus(List<RecordItem> menus) {
        // 课堂回看和课堂精彩入口的显示处理
        int count = menus == null ? 0 : menus.size();
        // A null list gives count 0, so nothing changes. Null entries are skipped, and entries of
        // any type other than "lookBack" or "wonderful" are ignored.
        for (int i = 0; i < count; i++) {
            RecordItem item = menus.get(i);
            if (item == null) {
                continue;
            }
            // If the type repeats, the last entry wins. A cell whose type is absent keeps whatever
            // visibility it already had.
            if (TextUtils.equals(item.type, "lookBack")) {
                mCourseRecordCellView.setVisibility(item.isShow == 1 ? View.VISIBLE : View.GONE);
                // The item is stored as the view tag, and onClick reads it back when the cell is
                // tapped.
                mCourseRecordCellView.setTag(item);
                mCourseRecordCellView.setStateRes(item.statusText);
            } else if (TextUtils.equals(item.type, "wonderful")) {
                mCourseWonderfulCellView.setVisibility(item.isShow == 1 ? View.VISIBLE : View.GONE);
                mCourseWonderfulCellView.setTag(item);
                mCourseWonderfulCellView.setStateRes(item.statusText);
            }
        }
    }

    /**
     * 处理课后
     */
    private void handleCourseAfter(Course1v1DetailBean bean) {
        // Hides all pre-class controls, then shows each after-class cell from its own flag.
        mUpdateMaterialCellView.setVisibility(View.GONE);
        mUpdateClassToolsCellView.setVisibility(View.GONE);
        mLayoutLineView.setVisibility(View.GONE);
        mBtnCancel.setVisibility(View.GONE);
        mTvCancelNotice.setVisibility(View.GONE);
        handleCourseEvaluate(bean);
        // Only the value 1 shows the exercise cell; its state is a tick when
        // exerciseCompleteStatus is 1 and not_finished otherwise.
        if (bean.isHaveExercise == 1) {
            // 课后练习状态更新
            mReviewCellView.setVisibility(View.VISIBLE);
            mReviewCellView.setStateRes(bean.exerciseCompleteStatus == 1 ? CourseDetailResources.DrawableRes.ic_book_success : CourseDetailResources.StatusRes.not_finished);
        } else {
            mReviewCellView.setVisibility(View.GONE);
        }
        // The same 1-only rule applies to homework. Each render also logs a display event and a
        // completion-status event.
        if (bean.isHaveWork == 1) {
            MobclickAgent.onEvent(getContext(), "Homework", "展示");
            mHomeWorkCellView.setVisibility(View.VISIBLE);
            if (bean.workCompleteStatus == 1) {
                mHomeWorkCellView.setStateRes(CourseDetailResources.DrawableRes.ic_book_success);
                MobclickAgent.onEvent(getContext(), "Uploadjobstatus", "完成");
            } else {
                mHomeWorkCellView.setStateRes(CourseDetailResources.StatusRes.not_finished);
                MobclickAgent.onEvent(getContext(), "Uploadjobstatus", "未完成");
            }
        } else {
            mHomeWorkCellView.setVisibility(View.GONE);
        }

        // Only the exact string "y" shows the chat-history cell.
        if (TextUtils.equals(bean.hasVoice, "y")) {
            mChatCellView.setVisibility(View.VISIBLE);
        } else {
            mChatCellView.setVisibility(View.GONE);
        }

        // 外教点评
        if (TextUtils.equals("y", bean.isEvaluate)) {
            mForeignCommentsCellView.setVisibility(View.VISIBLE);
            // evaReadStatus 0 shows not_read, and any other value shows the tick.
            mForeignCommentsCellView.setStateRes(bean.evaReadStatus == 0 ? CourseDetailResources.StatusRes.not_read : CourseDetailResources.DrawableRes.ic_book_success);
        } else {
            mForeignCommentsCellView.setVisibility(View.GONE);
        }
        // 功能列表处理
        handleMenus(bean.menus);
    }

    private void handleFillData(Course1v1DetailBean bean) {
        // 等级信息
        mTvLevel.setText(bean.courseTopName);
        mTvUnit.setText(bean.courseSubName);
        mTvLesson.setText(bean.courseName);
        mIvTeaPic.loadImage(bean.teachPic, CourseDetailResources.DrawableRes.tea);
        mTvTeaName.setText(bean.teachName);
        // The start is formatted with the day and the end with the time only, giving text shaped
        // like "yyyy年MM月dd日 HH:mm~HH:mm".
        String date = getTime(bean.startTimestamp, true);
        String date2 = getTime(bean.endTimestamp, false);
        mTvDate.setText(String.format("%s~%s", date, date2));
        // For example, teachType "A" and consumeText "B" render as "上课方式:A·B".
        String str3 = String.format(Locale.CHINESE, "上课方式:%s·%s", bean.teachType, bean.consumeText);
        mTvCourseTools.setText(str3);
        // 课前准备处理
        int isPreview = ParseUtils.parseIntOr(bean.isPreview, 0);
        if (isPreview == 0 || 101 == isPreview) {
            MobclickAgent.onEvent(getContext(), "Prepstatus", "完成");
            mPreCellView.setVisibility(View.GONE);
        } else {
            MobclickAgent.onEvent(getContext(), "Prepstatus", "未完成");
            mPreCellView.setVisibility(View.VISIBLE);
            mPreCellView.setStateRes(bean.previewCompleteStatus == 1 ? CourseDetailResources.DrawableRes.ic_book_success : CourseDetailResources.StatusRes.not_finished);
        }
        // pdf按钮处理
        if (ListUtils.isNullOrEmpty(bean.getPdfUrls()) || TextUtils.isEmpty(bean.courseUrl)) {
            mDownloadPdfCellView.setVisibility(View.GONE);
        } else {
            mDownloadPdfCellView.setVisibility(View.VISIBLE);
        }
        // 按课程是否结束分别处理
        if (bean.isFinish == 0) {
            handleCourseBefore(bean);
        } else {
            handleCourseAfter(bean);
        }
        // 进入教室的处理
        if (TextUtils.equals(bean.canUserAppInClass, "1") || DebugOpenConfig.isOneHourOpen) {
            mEnterClassCellView.setVisibility(View.VISIBLE);
        } else {
            mEnterClassCellView.setVisibility(View.GONE);
        }
    }

    /**
     * 是否可以评论
     */
    private void handleCourseEvaluate(final Course1v1DetailBean mLookLessonBean) {
        // The parameter shadows the field of the same name; it is the bean passed in by
        // handleCourseAfter. Code 1 shows not_evaluate, code 2 shows the tick, and any other code
        // hides the cell. The code is also kept as the view tag.
        int type = mLookLessonBean.canEvaluate();
        mLookEvaluateCellView.setTag(type);
        switch (type) {
            case 1:
                mLookEvaluateCellView.setVisibility(View.VISIBLE);
                mLookEvaluateCellView.setStateRes(CourseDetailResources.StatusRes.not_evaluate);
                break;
            case 2:
                mLookEvaluateCellView.setVisibility(View.VISIBLE);
                mLookEvaluateCellView.setStateRes(CourseDetailResources.DrawableRes.ic_book_success);
                break;
            default:
                mLookEvaluateCellView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * One handler serves all the listed bindings. It matches view.getId() against
     * CourseDetailResources.IdRes and hands any id it does not match to super.onClick.
     */
    @OnClick({3940, 3570, 3563, 3565, 3573, 3572, 3525, 3559, 3568, 3571, 3567, 3569, 3561, 3562})
    @Override
    public void onClick(View view) {
        // The bean is read once into a local variable; the record branches pass the field itself
        // to openRecordItem.
        final Course1v1DetailBean mLookLessonBean = this.mLookLessonBean;
        int id = view.getId();
        if (id == CourseDetailResources.IdRes.iv_tea_pic_course_detail) {
            MobclickAgent.onEvent(getContext(), "Coursemangerhead");
            MobclickAgent.onEvent(getContext(), "TeacherPhoto");
            if (mLookLessonBean == null) {
                return;
            }
            // A lessonType of 11 keeps the teacher detail page from opening, although both
            // analytics events have already been sent.
            if (mLookLessonBean.lessonType == 11) {
                return;
            }
            CourseNavigator.openTeacherDetail(getActivity(), mLookLessonBean);
        } else if (id == CourseDetailResources.IdRes.cell_preview) {
            MobclickAgent.onEvent(getContext(), "Coursemanger", "预习");
            MobclickAgent.onEvent(getContext(), "Preview");
            if (mLookLessonBean != null) {
                Course1v1DetailFragment.onEventClickPreVideo(mLookLessonBean.appointId, mLookLessonBean.courseId);

                Map<String, String> dataMap = new HashMap<String, String>(1);
                dataMap.put("appointid", mLookLessonBean.appointId);
                DataCollect.onPvEvent(getContext(), "PG_CLASS_PREVIEW", dataMap);

                Pair<String, String> pair1 = new Pair<>("appointment_id", mLookLessonBean.appointId);
                DataCollect.onPvEvent(getContext(), "PG_OLD_PREPARE_IMMEDIATELY", pair1);

                // 20161 is the request code that onActivityResult checks in order to tick the
                // preview cell.
                PageRouterUtil.openYuXiActivity(getActivity(), mLookLessonBean.courseId, mLookLessonBean.appointId, 20161);
            }

        } else if (id == CourseDetailResources.IdRes.cell_download_pdf) {
            MobclickAgent.onEvent(getContext(), "Coursemanger", "查看教材");
            if (mLookLessonBean == null) {
                return;
            }
            PageRouterUtil.goMupdfActivity(getActivity(), mLookLessonBean.getPdfUrls(), "查看教材",
                    mLookLessonBean.audioUrl);
            DataCollect.onClickEvent(getContext(), "CK_DOWNLOAD_TEXTBOOK", Pair.create("appointment_id",
                    mLookLessonBean.appointId), Pair.create("course_id", mLookLessonBean.courseId));
        } else if (id == CourseDetailResources.IdRes.cell_enter_class) {
            if (mLookLessonBean == null) {
                return;
            }
            // With an empty teaId outside buy mode, the tap posts TorriRaEvent(2017) to the
            // activity and stops; the parent fragment is not asked to enter class.
            if (TextUtils.isEmpty(mLookLessonBean.teaId) && !AppState.isBuyMode()) {
                CourseDetailActivity.postCourseDetail(new TorriRaEvent(2017));
                return;
            }
            if (mParentFrag == null) {
                return;
            }
            mParentFrag.enterClass(mLookLessonBean);
        } else if (id == CourseDetailResources.IdRes.cell_update_material) {
            if (mLookLessonBean == null) {
                return;
            }
            CourseNavigator.openCourseSelect(getContext(), mLookLessonBean);
            // The refresh event is posted right after the selection page is launched, without
            // waiting for any result from it.
            org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshCourseListEvent(true));
        } else if (id == CourseDetailResources.IdRes.cell_update_class_tools) {
            if (mLookLessonBean == null) {
                return;
            }
            CourseNavigator.openSelectCourseMethod(getContext(), mLookLessonBean);
        } else if (id == CourseDetailResources.IdRes.btn_cancel) {
            if (mLookLessonBean == null) {
                return;
            }
            // Related courses do not open the dialog directly. The relation fetch reports through
            // courseRelationLiveData, and the dialog appears there only when checkRelation() is true.
            // The "取消" event is not logged on this path.
            if (TextUtils.equals(mLookLessonBean.isRelation, "y")) {
                mCourseViewModel.fetchCourseRelation(mLookLessonBean.appointId);
                return;
            }
            // Plain lessons log the cancel event and open the confirm dialog directly.
            MobclickAgent.onEvent(getContext(), "Coursemanger", "取消");
            showCancelDialog(getContext());
        } else if (id == CourseDetailResources.IdRes.cell_chat_history) {
            MobclickAgent.onEvent(getContext(), "Chathistory", "聊天记录");
            MobclickAgent.onEvent(getContext(), "Coursemanger", "上课录音和聊天记录");
            MobclickAgent.onEvent(getContext(), "Practice", "上课录音和聊天记录");

            CourseNavigator.openChatHistory(getContext(), mLookLessonBean);
        } else if (id == CourseDetailResources.IdRes.cell_homework) {
            MobclickAgent.onEvent(getContext(), "Homework", "点击次数");
            MobclickAgent.onEvent(getContext(), "Practice", "课后复习");
            CourseNavigator.openHomeworkUpload(getActivity(), mLookLessonBean);
        } else if (id == CourseDetailResources.IdRes.cell_review) {
            DataCollect.onPvEvent(getContext(), "PG_Course_Review");
            MobclickAgent.onEvent(getContext(), "Practice", "课后练习题");
            CourseNavigator.openCourseReview(getActivity(), mLookLessonBean);
        } else if (id == CourseDetailResources.IdRes.cell_foreign_comments) {
            CourseNavigator.openCourseRemark(getContext(), mLookLessonBean);
            // The comment is marked read locally straight after navigating, so the tick shows
            // without a reload.
            mLookLessonBean.evaReadStatus = 1;
            mForeignCommentsCellView.setStateRes(CourseDetailResources.DrawableRes.ic_book_success);
        } else if (id == CourseDetailResources.IdRes.cell_look_evaluate) {
            if (mParentFrag == null) {
                return;
            }
            // ClickGuard drops rapid repeat taps so the evaluate dialog is not requested twice.
            if (ClickGuard.isFastClick()) {
                return;
            }
            mParentFrag.openEvaluateDialog(mLookLessonBean);
        } else if (id == CourseDetailResources.IdRes.cell_course_record) {
            DataCollect.onClickEvent(getContext(), "CK_Course_classvideo _" + mLookLessonBean.courseId);
            MobclickAgent.onEvent(getContext(), "classvideo");
            // The tag was stored by handleMenus; it is whichever RecordItem of type "lookBack" was
            // seen last.
            final RecordItem item = (RecordItem) view.getTag();
            CourseNavigator.openRecordItem(getContext(), this.mLookLessonBean, item);
        } else if (id == CourseDetailResources.IdRes.cell_course_wonderful) {
            DataCollect.onClickEvent(getContext(), " CK_Course_classmoment_" + mLookLessonBean.courseId);
            MobclickAgent.onEvent(getContext(), "classmoment");
            // Reads the "wonderful" RecordItem that handleMenus stored on this cell.
            final RecordItem item = (RecordItem) view.getTag();
            CourseNavigator.openRecordItem(getContext(), this.mLookLessonBean, item);
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onClickLeft() {
        // The default back handling runs first and the "返回" event is logged after it.
        super.onClickLeft();
        MobclickAgent.onEvent(getContext(), "Coursemanger", "返回");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts page tracking under the class's simple name and clears AppState.resumeTag on
        // every resume.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(getContext());
        AppState.resumeTag = "";
    }

    @Override
    public void setParentFrag(BaseFragment fragment) {
        // Any other fragment type is ignored, so the previous parent, if any, is kept.
        if (fragment instanceof Course1v1DetailFragment) {
            mParentFrag = (Course1v1DetailFragment) fragment;
        }
    }

    @Override
    public void updateCourseInfo(Course1v1DetailBean bean) {
        // The bean is stored even when it is null, so later taps see null and return early; only a
        // non-null bean is rendered.
        mLookLessonBean = bean;
        if (mLookLessonBean == null) {
            return;
        }
        // 处理页面数据
        handleFillData(mLookLessonBean);
    }

    /**
     * 取消课程弹框
     */
    private void showCancelDialog(Context context) {
        // The dialog is created with the context from the first call and reused for every later
        // call. It cannot be dismissed by touching outside it.
        if (mCancelDialog == null) {
            int resid = CourseDetailResources.StyleIds.dialog_untran;
            mCancelDialog = new TalkAlertDialog(context, resid).
                    withTitle("温馨提示").withTitleColor("#020202").
                    withMessage("确定取消本节课程吗").withMessageColor("#000000").
                    withEffect(Effectstype.FadeIn).isCancelableOnTouchOutside(false);
        }
        // A tap while the dialog is already showing does nothing.
        if (mCancelDialog.isShowing()) {
            return;
        }
        // Button texts and listeners are set again on every show. The confirm button sends the
        // appointId of the bean held at tap time to fetchCancelCourse, and the outcome arrives in
        // the cancelCourseLiveData observer.
        mCancelDialog.withButton1TextColor("#020202").withButton2TextColor("#020202").
                withButton1Text("确定").withButton2Text("取消").setButton1Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCancelDialog.dismiss();
                DataCollect.onClickEvent(getContext(), "CK_CLASS_CANCELTHEBOOKING_YES");
                mCourseViewModel.fetchCancelCourse(mLookLessonBean.appointId);
            }
        }).setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCancelDialog.dismiss();
            }
        }).show();
    }
}
