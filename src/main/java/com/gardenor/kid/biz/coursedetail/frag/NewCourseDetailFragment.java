/*
 * Shows one booked lesson's details and lets the user act on it. initParam creates the view model
 * and registers observers for the cancel results. It then reads the lesson bean from the bundle
 * key "data", binds it, and loads the bad-device tip settings from SharedPreferences. bindDetail
 * sets what is visible from lessonType (1, 10, 11) and isFinish, then hands off to the
 * before-class or after-class state. onClick routes taps to navigation, analytics, the cancel
 * dialog, preview videos and entering the classroom; entering a type 1 lesson on a flagged device
 * may first show a tip dialog, limited by popNum and popTime. The evaluate tap and classroom entry
 * rely on the fragment passed to setCourseFragment.
 */
package com.gardenor.kid.biz.coursedetail.frag;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.gardenor.ac.classroom.event.ClassEvent;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.config.AppConfig;
import com.gardenor.basiclib.common.config.AppConstants;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.util.ClickUtil;
import com.gardenor.basiclib.common.util.CollectionUtil;
import com.gardenor.basiclib.common.util.DeviceTipUtil;
import com.gardenor.basiclib.common.util.NetUtil;
import com.gardenor.basiclib.common.util.SpUtil;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.dialog.selfdialog.OnCancelListener;
import com.gardenor.basiclib.baseui.dialog.selfdialog.OnClickListener;
import com.gardenor.basiclib.baseui.dialog.selfdialog.OnItemClickListener;
import com.gardenor.basiclib.baseui.dialog.selfdialog.SelfDialog;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.ui.BaseFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.logsdk.LogCollector;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.downloader.FileDownloader;
import com.gardenor.basiclib.network.callback.HttpCallback;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.device.DeviceChecker;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.event.RefreshCourseListEvent;
import com.gardenor.kid.biz.coursedetail.bean.BadDeviceTip;
import com.gardenor.kid.biz.coursedetail.bean.CancelCheckResult;
import com.gardenor.kid.biz.coursedetail.bean.CancelResult;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.kid.biz.coursedetail.bean.PreviewVideoBean;
import com.gardenor.kid.biz.coursedetail.bean.RecordItem;
import com.gardenor.kid.biz.coursedetail.navigator.CourseDetailNavigator;
import com.gardenor.kid.biz.coursedetail.viewmodel.CourseDetailViewModel;
import com.gardenor.kid.biz.coursedetail.ui.CourseDetailActivity;
import com.gardenor.kid.biz.coursedetail.view.CourseDetailCellView;
import com.gardenor.kid.biz.coursedetail.view.CourseDetailItemView;
import com.gardenor.kid.biz.coursedetail.view.IURdetailPictureBookView;
import com.gardenor.kid.biz.coursedetail.view.UnitTestView;
import com.gardenor.kid.biz.coursedetail.view.WonderfulShareView;
import com.gardenor.kid.biz.coursedetail.view.dialog.BadDeviceAdapter;
import com.gardenor.kid.biz.coursedetail.view.dialog.BadDeviceDialogContent;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.util.AppNavigator;
import com.gardenor.kid.util.CancelTimeUtil;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 课程详情
 */
public class NewCourseDetailFragment extends AbsLifecycleFragment implements CourseDetailView {
    /**
     * Created in initParam. Its checkCancel, cancelCourse and cancelClassCourse calls report back
     * through the LiveData fields observed there.
     */
    private CourseDetailViewModel viewModel;

    @BindView(R.id.cell_chat_history)
    CourseDetailCellView mChatCellView;
    @BindView(R.id.cell_update_material)
    CourseDetailCellView mUpdateMaterialCellView;
    @BindView(R.id.cell_download_pdf)
    CourseDetailCellView mDownloadPdfCellView;
    @BindView(R.id.iur_detail_picturebr_view)
    IURdetailPictureBookView mPictureBookRecordView;
    @BindView(R.id.iur_detail_unittest_view)
    UnitTestView mIURunitTestView;
    @BindView(R.id.picture_book_divider)
    View mPictureBookDivider;
    @BindView(R.id.unitest_view_divider)
    View mUnitestDivider;
    @BindView(R.id.view_wonderful_share)
    WonderfulShareView mWonderfulShareView;
    @BindView(R.id.wonderful_share_divider)
    View mWonderfulShareDivider;
    @BindView(R.id.cell_course_record)
    CourseDetailCellView mCourseRecordCellView;
    @BindView(R.id.cell_foreign_comments)
    CourseDetailCellView mForeignCommentsCellView;
    @BindView(R.id.cell_companion_parent)
    CourseDetailCellView mCompanionParentCellView; // 陪读家长
    @BindView(R.id.iv_course_tea_pic)
    WebImageView mIvTeaPic;
    @BindView(R.id.tv_course_tea_name)
    TextView mTvTeaName;
    @BindView(R.id.tv_cancel_notice)
    TextView mTvCancelNotice;
    @BindView(R.id.course_unit)
    TextView mTvCourseUnit;
    @BindView(R.id.course_title)
    TextView mTvCourseTitle;
    @BindView(R.id.course_time)
    TextView mTvCourseTime;
    @BindView(R.id.tv_course_cost)
    TextView mTvCourseCost;
    @BindView(R.id.tv_count_down_time)
    TextView mTvCountDownTime;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.coursedetailcellview_divider)
    View mDividerCellview;
    @BindView(R.id.course_detail_item_view)
    CourseDetailItemView mCourseDetailItemView;
    @BindView(R.id.tv_do_evaluate)
    TextView mTvDoEvaluate;
    @BindView(R.id.layout_pre_video)
    View mLayoutPreVideo;
    @BindView(R.id.baddevice_qustion_mask)
    ImageView mIvBaddeviceMask;
    @BindView(R.id.ll_baddevice_tip)
    LinearLayout mLlBaddeviceTip;
    @BindView(R.id.tv_baddevice_tips)
    TextView mTvBaddeviceTips;
    /**
     * Set only by setCourseFragment. While null, the evaluate tap returns early and enterClass
     * skips entering the classroom.
     */
    private Course1v1DetailFragment course1v1Fragment;
    /**
     * Set by showCourseDetail and may be null, so several click branches return early when it is
     * missing. bindRecordItems reads it directly instead of using its parameter.
     */
    private Course1v1DetailBean courseDetail;
    /**
     * Read from SharedPreferences. shouldShowBadDeviceTip compares it as an absolute number of
     * minutes.
     */
    private int popTime; // 开课前几分钟
    /**
     * Read from SharedPreferences. It caps how many times shouldShowBadDeviceTip returns true for
     * this fragment instance.
     */
    private int popNum; // 最多弹框次数
    /**
     * Filled on a background thread by loadBadDeviceConfig. It stays null when no list is stored
     * or parsing has not finished; null makes the tip tap do nothing and lets class entry skip the
     * dialog.
     */
    List<BadDeviceTip> badDeviceItems;
    /**
     * Built lazily on the first showCancelDialog call and reused afterwards. The button handlers
     * dismiss it through this field.
     */
    private TalkAlertDialog cancelDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_detail_new;
    }

    /**
     * Does nothing here. The lesson arrives through initParam's bundle or through
     * showCourseDetail.
     */
    @Override
    public void loadData() {
    }

    @Override
    public void initView(View view) {
        // With no root view the default error page is shown and binding is skipped, so the
        // @BindView fields stay unset.
        if (view == null) {
            showPageErrorDefault();
            return;
        }
        ButterKnife.bind(this, view);
    }

    @Override
    public void initParam(Bundle bundle) {
        viewModel = createStateful(CourseDetailViewModel.class);
        // 取消课程结果
        viewModel.cancelCourseResult.observe(this, new Observer<CancelResult>() {
            @Override
            public void onChanged(@Nullable CancelResult result) {
                // A null result counts as failure: a toast is shown and the page stays open.
                if (result == null) {
                    PromptManager.showToast("课程取消失败，请稍后再试");
                    return;
                }
                // The server message is preferred over the default text. On success the hosting
                // activity closes.
                PromptManager.showToast(TextUtils.isEmpty(result.msg) ? "课程取消成功" : result.msg);
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        // 检测是否可以取消订单
        viewModel.cancelCheckResult.observe(this, new Observer<CancelCheckResult>() {
            // This result comes from checkCancel, which the cancel button calls for related type 1
            // lessons. The confirm dialog opens only when canCancel() is true; otherwise nothing
            // is shown.
            @Override
            public void onChanged(@Nullable CancelCheckResult checkResult) {
                if (checkResult == null) {
                    PromptManager.showToast("取消课程失败");
                    return;
                }
                if (checkResult.canCancel()) {
                    showCancelDialog(getContext());
                }
            }
        });
        // 取消课程结果
        viewModel.cancelClassResult.observe(this, new Observer<CancelResult>() {
            // This result comes from cancelClassCourse, used for type 11 lessons. A non-null
            // result closes the activity without any toast.
            @Override
            public void onChanged(@Nullable CancelResult result) {
                if (result == null) {
                    PromptManager.showToast("取消课程失败");
                    return;
                }
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        // The observers are already registered at this point. A null bundle means no lesson is
        // bound and the bad-device settings are not loaded.
        if (bundle == null) {
            showPageErrorDefault();
            return;
        }
        // A missing "data" entry yields null, which showCourseDetail stores before returning
        // without binding.
        showCourseDetail((Course1v1DetailBean) bundle.getSerializable("data"));

        // 坏设备引导
        loadBadDeviceConfig();
    }

    @Override
    public void showCourseDetail(Course1v1DetailBean data) {
        // The field is stored even when the bean is null, so later click handlers see the null.
        this.courseDetail = data;
        if (data == null) {
            return;
        }
        bindDetail(courseDetail);
    }

    private void bindDetail(Course1v1DetailBean data) {
        // The bad-device tip appears only for unfinished type 1 lessons on a device DeviceChecker
        // flags. The else branch hides the tip row but leaves the mask image as it was.
        if (data.lessonType == 1 && DeviceChecker.isBadDevice() && data.isFinish != 1) {
            mLlBaddeviceTip.setVisibility(View.VISIBLE);
            mTvBaddeviceTips.setText(DeviceTipUtil.getTipText());
            mIvBaddeviceMask.setVisibility(View.VISIBLE);
        } else {
            mLlBaddeviceTip.setVisibility(View.GONE);
        }
        //单元强化课时，显示名称跟正常课时不一样，请注意
        if (data.lessonType == 11) {
            mTvCourseUnit.setText(data.courseName);
            mTvCourseTitle.setText("单元强化课");

            if (data.unitTest != null && !TextUtils.isEmpty(data.unitTest.mJumpUrl)) {
                mIURunitTestView.setVisibility(View.VISIBLE);
                mUnitestDivider.setVisibility(View.VISIBLE);
                mIURunitTestView.setData(data.unitTest);
            } else {
                mIURunitTestView.setVisibility(View.GONE);
            }

            if (data.pictureBook != null && !TextUtils.isEmpty(data.pictureBook.mJumpUrl)) {
                // Logs a page view with the book id, unit id and video status, each converted to a
                // string.
                DataCollect.onPvEvent(getContext(), "PG_PICTURE_RECORDED_COURSE_DETAILS",
                        new Pair<String, String>("book_id", Integer.toString(data.pictureBook.mPictureBookId)),
                        new Pair<String, String>("unit_id", Integer.toString(data.pictureBook.mUnitId)),
                        new Pair<String, String>("state", Integer.toString(data.pictureBook.mVideoStatus)));
                mPictureBookDivider.setVisibility(View.VISIBLE);
                mPictureBookRecordView.setVisibility(View.VISIBLE);
                mPictureBookRecordView.setData(data.pictureBook);
            } else {
                mPictureBookDivider.setVisibility(View.GONE);
                mPictureBookRecordView.setVisibility(View.GONE);
            }
        } else {
            // Other types join the two names with ">", e.g. "Level 2" and "Unit 3" give "Level
            // 2>Unit 3".
            mTvCourseUnit.setText(String.format("%s>%s", data.courseTopName, data.courseSubName));
            mTvCourseTitle.setText(data.courseName);
            mIURunitTestView.setVisibility(View.GONE);
            mPictureBookRecordView.setVisibility(View.GONE);
        }
        // The start time includes the date and the end time does not, joined as "<start date>
        // HH:mm~HH:mm".
        String startTime = formatTime(data.startTimestamp, true);
        String endTime = formatTime(data.endTimestamp, false);
        mTvCourseTime.setText(String.format("%s~%s", startTime, endTime));
        mIvTeaPic.loadImage(data.teachPic, R.drawable.tea);
        mTvTeaName.setText(data.teachName);

        // The cost text is set only when consumeText is non-empty; otherwise the label keeps its
        // earlier text.
        if (!TextUtils.isEmpty(data.consumeText)) {
            mTvCourseCost.setText(String.format("本课消耗：%s", data.consumeText));
        }
        mCourseDetailItemView.setData(data);

        // The companion-parent cell is always hidden. The notice is re-centred on each bind
        // because the type 10 and 11 branches switch it to left alignment.
        mCompanionParentCellView.setVisibility(View.GONE);
        mTvCancelNotice.setGravity(Gravity.CENTER);

        // show pdf download
        if (!CollectionUtil.isEmpty(data.getCourseUrlArr()) || !TextUtils.isEmpty(data.courseUrl)) {
            mDownloadPdfCellView.setVisibility(View.VISIBLE);
            mDividerCellview.setVisibility(View.VISIBLE);
        } else {
            mDownloadPdfCellView.setVisibility(View.GONE);
        }

        // 预习讲解视频
        if (data.previewVideo == null || (1 == data.lessonType && !AppConstants.isTestMode())) {
            mLayoutPreVideo.setVisibility(View.GONE);
        } else {
            mLayoutPreVideo.setVisibility(View.VISIBLE);
        }

        // 外教课的预习课，隐藏预习回看复习区
        if (data.lessonType == 10) {
            hideActionViews();
            mDividerCellview.setVisibility(View.GONE);
            bindRecordItems(data.menus);
            mTvCancelNotice.setGravity(Gravity.LEFT);
            mTvCancelNotice.setVisibility(View.VISIBLE);
            mTvCancelNotice.setText("温馨提示:\n本节课程为外教课的预习课，不支持预习和复习功能");
            return;
        }
        //单元强化课时，显示取消描述
        if (data.lessonType == 11) {
            if (data.isFinish == 0) {
                hideActionViews();
                mDividerCellview.setVisibility(View.GONE);
            }
            mTvCancelNotice.setGravity(Gravity.LEFT);
            mTvCancelNotice.setVisibility(View.VISIBLE);
            data.cancelCourseNotify = "温馨提示:\n本节课程为单元强化课，不支持预习和复习功能\n课程在上课前1小时内，将无法取消";
        }

        // 是否已上课，0未上课，1已上课
        if (data.isFinish == 0) {
            MobclickAgent.onEvent(MainApplication.inst(), "beclassDetailsPage");
            showBeforeClassState(data);
        } else {
            MobclickAgent.onEvent(MainApplication.inst(), "afclassDetailsPage");
            showAfterClassState(data);
        }
    }

    /**
     * Hides nine views. The divider, countdown and notice are left unchanged.
     */
    private void hideActionViews() {
        mTvDoEvaluate.setVisibility(View.GONE);
        mWonderfulShareView.setVisibility(View.GONE);
        mCompanionParentCellView.setVisibility(View.GONE);
        mDownloadPdfCellView.setVisibility(View.GONE);
        mUpdateMaterialCellView.setVisibility(View.GONE);
        mForeignCommentsCellView.setVisibility(View.GONE);
        mChatCellView.setVisibility(View.GONE);
        mCourseRecordCellView.setVisibility(View.GONE);
        mBtnCancel.setVisibility(View.GONE);
    }

    /**
     * @param timestamp long 类型，毫秒
     * @param t         是否带日期
     * @return 格式化后的时间字符串
     */
    @NonNull
    private String formatTime(long timestamp, boolean t) {
        Date date = new Date(timestamp);
        SimpleDateFormat sdf;
        if (t) {
            sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINESE);
        } else {
            sdf = new SimpleDateFormat("HH:mm", Locale.CHINESE);
        }
        return sdf.format(date);
    }

    /**
     * 即将开课时显示倒计时
     */
    private void showBeforeClassState(Course1v1DetailBean data) {
        // 开课时间在1小时内，显示分钟数 单位分钟
        long diffMillis = data.startTimestamp - data.serviceTime;
        // Integer division floors to whole minutes, and the text shows diff + 1. For example, 90 s
        // gives diff 1 and "2分钟后开课", 30 s gives "1分钟后开课", and 59 min 59 s gives "60分钟后开课". The
        // text is hidden when the lesson has started or is an hour or more away.
        long diff = diffMillis / 1000 / 60;
        if (diff < 60 && diffMillis > 0) {
            mTvCountDownTime.setVisibility(View.VISIBLE);
            mTvCountDownTime.setText(String.format(Locale.CHINA, "%d分钟后开课", diff + 1));
        } else {
            mTvCountDownTime.setVisibility(View.GONE);
        }
        mTvDoEvaluate.setVisibility(View.GONE);
        mWonderfulShareView.setVisibility(View.GONE);
        mForeignCommentsCellView.setVisibility(View.GONE);
        mCourseRecordCellView.setVisibility(View.GONE);
        mChatCellView.setVisibility(View.GONE);
        // 取消时限，小时换算成毫秒
        int cancelMillis = (int) (data.cancelTime * 3600000f);
        // The decision is left to CancelTimeUtil, based on the start time, the server time and
        // this limit.
        if (CancelTimeUtil.canCancel(data.startTimestamp, data.serviceTime, cancelMillis)) {
            // Only "0" hides the material cell; other values leave its visibility as it was.
            if (TextUtils.equals(data.isCanModfiyTextBook, "0")) {
                // 如果服务器不允许修改教材，则隐藏修改教材
                mUpdateMaterialCellView.setVisibility(View.GONE);
            }
            mBtnCancel.setVisibility(View.VISIBLE);
            // The server's isCancelClass text takes precedence over cancelCourseNotify.
            if (!TextUtils.isEmpty(data.isCancelClass)) {
                mTvCancelNotice.setText(data.isCancelClass);
            } else {
                mTvCancelNotice.setText(data.cancelCourseNotify);
            }
        } else {
            // Outside the cancel window the cancel button and the material cell are hidden, but
            // the notice text is not changed.
            mBtnCancel.setVisibility(View.GONE);
            mUpdateMaterialCellView.setVisibility(View.GONE);
        }
    }

    private void showAfterClassState(Course1v1DetailBean data) {
        mTvCountDownTime.setVisibility(View.GONE);
        mUpdateMaterialCellView.setVisibility(View.GONE);
        mBtnCancel.setVisibility(View.GONE);
        mTvCancelNotice.setVisibility(View.GONE);

        //服务器是否显示课程聊天
        if (TextUtils.equals(data.hasVoice, "y")) {
            mChatCellView.setVisibility(View.VISIBLE);
            mDividerCellview.setVisibility(View.VISIBLE);
        } else {
            mChatCellView.setVisibility(View.GONE);
        }
        if (TextUtils.equals("y", data.isEvaluate)) {
            mForeignCommentsCellView.setVisibility(View.VISIBLE);
            mDividerCellview.setVisibility(View.VISIBLE);
            // evaReadStatus 0 shows the unread string; any other value shows the success icon.
            // Tapping the cell later switches this locally.
            mForeignCommentsCellView.setStateRes(data.evaReadStatus == 0 ? R.string.not_read : R.drawable.ic_book_success);
        } else {
            mForeignCommentsCellView.setVisibility(View.GONE);
        }

        bindRecordItems(data.menus);
        bindEvaluateButton(data);
    }

    /**
     * 将后台返回的课程回看等信息，与本地的cell view绑定显示
     */
    private void bindRecordItems(List<RecordItem> items) {
        // A null list counts as empty and null entries are skipped. Types other than "lookBack"
        // and "wonderful" are ignored, and if a type repeats, the later entry wins.
        int count = items == null ? 0 : items.size();
        for (int i = 0; i < count; i++) {
            RecordItem item = items.get(i);
            if (item == null) {
                continue;
            }
            if (TextUtils.equals(item.type, "lookBack")) {
                // Visible only when isShow is 1. The tag stores the item for openRecord when the
                // cell is tapped.
                mCourseRecordCellView.setVisibility(item.isShow == 1 ? View.VISIBLE : View.GONE);
                mDividerCellview.setVisibility(item.isShow == 1 ? View.VISIBLE : View.GONE);
                mCourseRecordCellView.setTag(item);
                // 回看状态显示
                mCourseRecordCellView.setStateRes(item.statusText);
            } else if (TextUtils.equals(item.type, "wonderful")) {
                mWonderfulShareView.setVisibility(item.isShow == 1 ? View.VISIBLE : View.GONE);
                mWonderfulShareDivider.setVisibility(item.isShow == 1 ? View.VISIBLE : View.GONE);
                // Reads videoShare and appointId from the courseDetail field, so showCourseDetail
                // must have set it first.
                mWonderfulShareView.setRecordData(item, courseDetail.videoShare, courseDetail.appointId);
            }
        }
    }

    /**
     * 评价按钮：1 可以评价，2 已评价，其他不显示
     */
    private void bindEvaluateButton(Course1v1DetailBean data) {
        // Case 1 shows an active "评价" button and case 2 shows "已评价" with another background. Case
        // 0 and any other value hide the button.
        int eva = data.getEvaluationStatus();
        mTvDoEvaluate.setTag(eva);
        switch (eva) {
            case 1:
                mTvDoEvaluate.setText("评价"); // 可以评价
                mTvDoEvaluate.setVisibility(View.VISIBLE);
                mTvDoEvaluate.setBackgroundResource(R.drawable.selector_allbutton);
                break;

            case 2:
                mTvDoEvaluate.setVisibility(View.VISIBLE);
                mTvDoEvaluate.setText("已评价");
                mTvDoEvaluate.setBackgroundResource(R.drawable.bg_filter_tea);
                break;

            case 0:
            default:
                mTvDoEvaluate.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    @OnClick({R.id.btn_cancel, R.id.cell_chat_history, R.id.cell_foreign_comments, R.id.cell_course_record, R.id.cell_download_pdf,
            R.id.cell_update_material, R.id.iv_course_tea_pic, R.id.fl_course_pre_video, R.id.tv_do_evaluate, R.id.iv_pre_video_img, R.id.rl_course_pre,
            R.id.rl_homework, R.id.rl_enterclass, R.id.ll_baddevice_tip})
    public void onClick(View v) {
        // Routes taps by view id; ids not handled here go to the superclass.
        switch (v.getId()) {
            // 取消课程
            case R.id.btn_cancel:
                if (courseDetail == null) {
                    return;
                }
                // Related type 1 lessons first ask the server through checkCancel, and the dialog
                // opens from that observer. Other lessons open the dialog directly and set the
                // global cancelClicked flag.
                if (TextUtils.equals(courseDetail.isRelation, "y") && courseDetail.lessonType == 1) {
                    viewModel.checkCancel(courseDetail.appointId);
                } else {
                    MobclickAgent.onEvent(getContext(), "Coursemanger", "取消课程");
                    MobclickAgent.onEvent(MainApplication.inst(), "CancelClass");
                    showCancelDialog(getContext());
                    AppConstants.cancelClicked = true;
                }
                break;

            // 聊天记录
            case R.id.cell_chat_history:
                MobclickAgent.onEvent(getContext(), "Chathistory", "聊天记录");
                MobclickAgent.onEvent(getContext(), "Coursemanger", "上课录音和聊天记录");
                MobclickAgent.onEvent(getContext(), "Practice", "上课录音和聊天记录");
                CourseDetailNavigator.openChatHistory(getContext(), courseDetail);
                break;

            // 上课回看
            case R.id.cell_course_record:
                MobclickAgent.onEvent(MainApplication.inst(), "ClassVideo");
                // The cell's tag holds the RecordItem set in bindRecordItems. openRecord returns
                // when it is null.
                DataCollect.onClickEvent(getContext(), "CK_CLASS_VIDEO_REPLAY", Pair.create("appointid", courseDetail.appointId));
                openRecord((RecordItem) v.getTag());
                break;
            // 下载pdf教材
            case R.id.cell_download_pdf:
                if (courseDetail == null) {
                    return;
                }
                // Opens the textbook with the URL list, a title and the audio URL. The analytics
                // event name depends on isFinish.
                AppNavigator.openTextbook(getActivity(), courseDetail.getCourseUrlArr(), "查看教材", courseDetail.audioUrl);
                if (courseDetail.isFinish == 1) {
                    MobclickAgent.onEvent(MainApplication.inst(), "AfCheckTextbook");
                } else {
                    MobclickAgent.onEvent(MainApplication.inst(), "BeCheckTextbook");
                }
                break;

            // 查看外教评语
            case R.id.cell_foreign_comments:
                CourseDetailNavigator.openTeacherComment(getContext(), courseDetail);
                // 设置课程已读状态 更改已读标识视图
                courseDetail.evaReadStatus = 1;
                mForeignCommentsCellView.setStateRes(R.drawable.ic_book_success);
                MobclickAgent.onEvent(MainApplication.inst(), "TeacherEvaluation");
                break;

            // 修改教材
            case R.id.cell_update_material:
                if (courseDetail == null) {
                    return;
                }
                CourseDetailNavigator.openUpdateMaterial(getContext(), courseDetail);
                // 刷新课程列表
                EventBus.getDefault().post(new RefreshCourseListEvent(true));
                break;

            // 预习视频 IV
            case R.id.iv_pre_video_img:
                if (courseDetail == null) {
                    PromptManager.showToast("视频获取失败，请稍后再试");
                    return;
                }
                // playPreviewVideo runs its own network, null and fast-click checks before the log
                // and analytics calls here.
                playPreviewVideo(courseDetail.previewVideo);
                LogCollector.logPreviewVideo(courseDetail.appointId, courseDetail.courseId);
                boolean isAfter = (courseDetail.isFinish == 1);
                MobclickAgent.onEvent(MainApplication.inst(), isAfter ? "AfPreviewVideo" : "BePreviewVideo");
                break;

            // 预习视频
            case R.id.fl_course_pre_video:
                if (courseDetail == null) {
                    PromptManager.showToast("视频获取失败，请稍后再试");
                    return;
                }
                playPreviewVideo(courseDetail.previewVideo);
                // When the status is not 1, watching is reported to the server. The callback is
                // null, so the response is not handled.
                if (courseDetail.previewVideo.mPrevideoStatus != 1) {
                    FileDownloader.post(ApiConfig.BASE_URL + "/User/reportReviewVideoStatus")
                            .params("courseId", courseDetail.courseId)
                            .execute((HttpCallback) null);
                }
                break;

            // 教师头像
            case R.id.iv_course_tea_pic:
                // These analytics events fire before the null check. Type 11 lessons open no
                // teacher page.
                MobclickAgent.onEvent(getContext(), "Coursemangerhead");
                MobclickAgent.onEvent(getContext(), "TeacherPhoto");
                if (courseDetail == null) {
                    return;
                }
                if (courseDetail.lessonType == 11) {
                    return;
                }
                CourseDetailNavigator.openTeacherDetail(getActivity(), courseDetail);
                break;
            case R.id.tv_do_evaluate:
                if (course1v1Fragment == null) {
                    return;
                }
                // The state is reported as "2" when already evaluated and "1" otherwise. The
                // evaluation URL then loads in the 1v1 fragment.
                DataCollect.onClickEvent(getContext(), "CK_S_EVALUATIONG_DETAILS", Pair.create("appointment_id", courseDetail.appointId),
                        Pair.create("state", courseDetail.getEvaluationStatus() == 2 ? "2" : "1"));
                course1v1Fragment.loadWebUrl(courseDetail.evaluationUrl);
                break;
            // 预习作业
            case R.id.rl_course_pre:
                if ((courseDetail == null) || (courseDetail.preview == null)) {
                    return;
                }
                // click 0 marks the preview as disabled. isOld 1 opens the native page; any other
                // value opens the H5 page with type argument 1.
                if (courseDetail.preview.click == 0) {
                    //不可点
                    return;
                }
                //isOld为1跳原生作业，0跳H5 作业
                if (courseDetail.preview.isOld == 1) {
                    CourseDetailNavigator.openOldPreview(getActivity(), courseDetail);
                } else {
                    CourseDetailNavigator.openH5Preview(getActivity(), courseDetail.appointId, courseDetail.courseId, 1, courseDetail.preview.homeWorkId,
                            courseDetail.preview.packageUrl, courseDetail.preview.h5PreviewSwitch, courseDetail.preview.previewUrl);
                }
                if (courseDetail.isFinish == 1) {
                    MobclickAgent.onEvent(MainApplication.inst(), "AfPreviewWork");
                } else {
                    MobclickAgent.onEvent(MainApplication.inst(), "BePreviewWork");
                }
                DataCollect.onPvEvent(getContext(), "CK_CLASS_PREVIEW_JUNIOR");
                break;
            // 课程作业
            case R.id.rl_homework:
                if ((courseDetail == null) || (courseDetail.work == null)) {
                    return;
                }
                //未上课作业灰掉不能点击
                if (courseDetail.isFinish == 0) {
                    return;
                }
                if (courseDetail.work.click == 0) {
                    //不可点
                    return;
                }
                //isOld为1跳原生作业，0 h5作业
                if (courseDetail.work.isOld == 1) {
                    CourseDetailNavigator.openOldHomework(getActivity(), courseDetail);
                } else {
                    CourseDetailNavigator.openH5Homework(getActivity(), courseDetail.appointId, courseDetail.courseId, 2,
                            courseDetail.work.homeWorkId, courseDetail.work.packageUrl);
                }
                MobclickAgent.onEvent(MainApplication.inst(), "HomeWork");

                // Sized for the single appointid entry.
                Map<String, String> param = new HashMap<>(1);
                param.put("appointid", courseDetail.appointId);
                DataCollect.onPvEvent(getContext(), "CK_CLASS_WORK", param);
                break;
            // 马上上课
            case R.id.rl_enterclass:
                if (courseDetail == null) {
                    PromptManager.showToast(getContext(), R.string.operation_failed);
                } else {
                    // Fast repeat taps are dropped before the enter flow starts.
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    onEnterClassClick(courseDetail, v);
                }
                break;
            case R.id.ll_baddevice_tip:
                if (badDeviceItems == null) {
                    return;
                }
                // Shows the tip dialog with a one-button footer and no lesson or view, as
                // information only.
                showBadDeviceDialog(R.layout.baddevice_selfdialog_header, R.layout.baddevice_selfdialog_footer_onebtn, badDeviceItems, null, null);
                break;
            default:
                super.onClick(v);
                break;
        }
    }


    @Override
    public void setCourseFragment(BaseFragment frag) {
        // Fragments of other types are ignored and the previous value is kept.
        if (frag instanceof Course1v1DetailFragment) {
            course1v1Fragment = (Course1v1DetailFragment) frag;
        }
    }

    /**
     * 播放预习视频
     */
    private void playPreviewVideo(final PreviewVideoBean bean) {
        // Checks run in this order: network, bean, fast click. mVideoUrl is tried first, then
        // mUrl.
        if (!NetUtil.isNetworkAvailable(getContext())) {
            PromptManager.showToast("网络连接异常，请检查网络状态");
            return;
        }
        if (bean == null) {
            PromptManager.showToast("视频获取失败，请稍后再试");
            return;
        }
        if (ClickUtil.isFastClick()) {
            return;
        }
        // 播放视频
        if (!TextUtils.isEmpty(bean.mVideoUrl)) {
            PageRouterUtil.openVideoActivity(getActivity(), bean.mVideoUrl, "预习视频");
        } else if (!TextUtils.isEmpty(bean.mUrl)) {
            PageRouterUtil.openVideoActivity(getActivity(), bean.mUrl, "预习视频");
        } else {
            PromptManager.showToast("视频获取失败，请稍后再试");
        }
    }

    /**
     * 进入教室
     */
    private void enterClass(final Course1v1DetailBean data, View v) {
        // Outside debug builds the tapped view's int tag gates entry: 2 opens the appointment
        // detail page, 0 stops, and a blitz of 0 also stops. Debug builds skip all three checks.
        if (!AppConfig.isDebug) {
            int eva = (int) v.getTag();
            if (eva == 2) {
                AppNavigator.openAppointDetail(getContext(), data.appointId, 2);
                return;
            }
            if (eva == 0) {
                return;
            }
            if (data.blitz == 0) {
                return;
            }
        }

        // Without a teacher id, and outside test mode, ClassEvent 2017 is posted through the
        // activity instead of entering.
        if (TextUtils.isEmpty(data.teaId) && !AppConstants.isTestMode()) {
            CourseDetailActivity.postCourseDetail(new ClassEvent(2017));
            return;
        }
        // The EnterClass event is logged even when no 1v1 fragment is set and nothing opens.
        if (course1v1Fragment != null) {
            course1v1Fragment.enterClassRoom(data);
        }
        MobclickAgent.onEvent(MainApplication.inst(), "EnterClass");
    }

    /**
     * 点击进入教室，按课程类型处理
     */
    private void onEnterClassClick(Course1v1DetailBean data, View view) {
        // Type 1 goes through the bad-device check, types 10 and 11 enter directly, and other
        // types do nothing.
        if (data.lessonType == 1) {
            checkBadDeviceThenEnter(data, view);
        } else if (data.lessonType == 10 || data.lessonType == 11) {
            enterClass(data, view);
        }
    }

    /**
     * 检测坏设备并弹框，否则直接进入教室
     */
    private void checkBadDeviceThenEnter(Course1v1DetailBean data, View view) {
        // Unflagged devices, and flagged devices with no tip list loaded, enter directly.
        if (!DeviceChecker.isBadDevice()) {
            // 非坏设备
            enterClass(data, view);
            return;
        }
        // 坏设备，但没有提示配置
        if (badDeviceItems == null) {
            enterClass(data, view);
            return;
        }
        // shouldShowBadDeviceTip runs before the tag check, so its counter goes up even when a tag
        // other than 1 then suppresses the dialog.
        boolean isShowingTip = shouldShowBadDeviceTip(data);
        if (!AppConfig.isDebug) {
            int eva = (Integer) view.getTag();
            isShowingTip = (eva == 1) && isShowingTip;
        }
        if (isShowingTip) {
            // Uses the two-button footer. The close button enters the class, and the confirm
            // button only returns from the handler.
            showBadDeviceDialog(R.layout.baddevice_selfdialog_header, R.layout.baddevice_selfdialog_footer, badDeviceItems, data, view);
        } else {
            enterClass(data, view);
        }
    }

    /**
     * 弹框次数未超过popNum，且距开课时间超过popTime分钟时弹框
     */
    private boolean shouldShowBadDeviceTip(Course1v1DetailBean data) {
        // Counts whole minutes to the start by server time. The postfix increment always runs,
        // even when the time test fails. With popNum 2 and popTime 10: a call 30 min ahead returns
        // true (count 1), a call 5 min ahead returns false (count 2), and later calls return
        // false.
        long diff = (data.startTimestamp - data.serviceTime) / 1000 / 60;
        if (popCount++ < popNum && diff > Math.abs(popTime)) {
            return true;
        }
        return false;
    }

    /**
     * Kept per fragment instance, so it starts at 0 whenever the fragment is recreated.
     */
    private int popCount = 0;

    /**
     * 显示取消弹框,确定后调用接口取消
     */
    private void showCancelDialog(Context context) {
        // The dialog keeps the context from the first call. The isShowing guard stops it from
        // being shown twice, and the buttons are set up again on each show.
        if (cancelDialog == null) {
            cancelDialog = new TalkAlertDialog(context, R.style.dialog_untran).withTitle("温馨提示")
                    .withTitleColor("#020202").withMessage("确定取消本节课程吗")
                    .withMessageColor("#000000").withEffect(Effectstype.FadeIn).isCancelableOnTouchOutside(false);
        }
        if (cancelDialog.isShowing()) {
            return;
        }
        cancelDialog.withButton1TextColor("#020202").withButton2TextColor("#020202").withButton1Text("确定").withButton2Text("取消").
                setButton1Click(v -> onCancelConfirmed(v)).setButton2Click(v -> onCancelDismissed(v)).show();
    }

    private void onCancelConfirmed(View v) {
        cancelDialog.dismiss();
        DataCollect.onClickEvent(getContext(), "CK_CLASS_CANCELTHEBOOKING_YES");
        // Type 1 cancels by appointId, with the result in cancelCourseResult. Type 11 cancels by
        // class and course id, with the result in cancelClassResult. Other types send nothing.
        if (courseDetail.lessonType == 1) {
            viewModel.cancelCourse(courseDetail.appointId);
        } else if (courseDetail.lessonType == 11) {
            viewModel.cancelClassCourse(courseDetail.classId, courseDetail.courseId);
        }
    }

    private void onCancelDismissed(View v) {
        cancelDialog.dismiss();
    }

    /**
     * 录像回看的跳转
     */
    private void openRecord(RecordItem item) {
        if (item == null) {
            return;
        }
        // Only status 1 is playable; otherwise the server's clickTip is shown. An empty
        // multiVideoUrl list shows a data error toast.
        if (item.status != 1) {
            PromptManager.showToast(item.clickTip);
            return;
        }

        if (CollectionUtil.isEmpty(item.multiVideoUrl)) {
            PromptManager.showToast("网络数据异常");
            return;
        }
        CourseDetailNavigator.openRecordVideo(getContext(), courseDetail, item);
    }

    /**
     * 从sp中读取坏设备弹框配置
     */
    public void loadBadDeviceConfig() {
        // All three values come from the "badevice_sp_name" preferences. A null list returns early
        // and leaves badDeviceItems null.
        popTime = SpUtil.getInt("badevice_sp_name", "popTime");
        popNum = SpUtil.getInt("badevice_sp_name", "popNum");

        final String json = SpUtil.getString("badevice_sp_name", "list");
        if (json == null) {
            return;
        }
        // Parsing runs on a new thread and assigns the list when done. Until then the field is
        // still null, and callers treat that as no config.
        new Thread(new Runnable() {
            @Override
            public void run() {
                badDeviceItems = JSON.parseArray(json, BadDeviceTip.class);
            }
        }).start();
    }

    /**
     * Builds a non-cancelable, centred dialog with the given header and footer layouts and an
     * adapter over the tip items. The data and view arguments are used only by the close button to
     * enter the class.
     */
    private void showBadDeviceDialog(int headerRes, int footerRes, List<BadDeviceTip> items, final Course1v1DetailBean data, final View view) {
        BadDeviceDialogContent content = new BadDeviceDialogContent();
        BadDeviceAdapter adapter = new BadDeviceAdapter(getActivity(), false, items);
        SelfDialog dialog = SelfDialog.newDialog(getActivity())
                .setContentHolder(content)
                .setHeader(headerRes, true)
                .setFooter(footerRes, true)
                .setCancelable(false).setGravity(Gravity.CENTER)
                .setAdapter(adapter).setContentHeight(339).setContentWidth(300)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public boolean onClick(SelfDialog dialog, View itemView) {
                        switch (itemView.getId()) {
                            case R.id.footer_confirm_button:
                                break;
                            case R.id.footer_close_button:
                                enterClass(data, view);
                                break;
                            default:
                                break;
                        }
                        return true;
                    }
                })
                .setOnItemClickListener(new OnItemClickListener() {
                    // Item taps and cancel are handled with empty listeners.
                    @Override
                    public void onItemClick(SelfDialog dialog, Object item, View itemView,
                                            int position) {
                    }
                })
                // 在Cancel键按下时回调
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel(SelfDialog dialog) {
                    }
                }).create();
        dialog.show();
        //对话框显示后，设置标题和副标题
        TextView titleTv = (TextView) getActivity().findViewById(R.id.tv_baddevice_suggest_title);
        TextView suggestTv = (TextView) getActivity().findViewById(R.id.tv_baddevice_suggest_subtitle);
        if (titleTv != null) {
            String suggest = SpUtil.getStringWithDefault("badevice_sp_name", "title", "推荐更换更优设备上课");
            titleTv.setText(suggest);
        }
        if (suggestTv != null) {
            String sug = SpUtil.getStringWithDefault("badevice_sp_name", "sub_title", "您当前手机性能较低");
            suggestTv.setText(sug);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Resets the item view that bindDetail filled through setData.
        mCourseDetailItemView.reset();
    }
}
