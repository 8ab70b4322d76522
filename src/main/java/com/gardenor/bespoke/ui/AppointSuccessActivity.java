/*
 * Shows the booking-success screen for a CourseStateBean passed in through the bundle that
 * initParam receives. The screen has the teacher header and tags, the list of booked courses,
 * optional hints, and a grid of follow-on time chips. Tapping a chip selects a run of chips from
 * the first one; the continue button turns that run into one date:slot|course string and submits
 * it through AppointViewModel, and its courseStateLiveData result hides the chips and refreshes
 * the list. BindViewModel separately loads fixed weekly slots for the same teacher, keyed by the
 * booked dates and time ids; picking a slot goes through a confirm dialog, a bind call, and then a
 * success or failure dialog. Booked appointment ids build up in mAllAppointIds and are handed to
 * the leave-message screen.
 */
package com.gardenor.bespoke.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.classroom.AppState;
import app.notification.NotificationEnableDialog;
import app.res.R2;
import res.R;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.AppExitUtil;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.ColumnLayout;
import com.gardenor.basiclib.widget.MyTextView;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.adapter.CourseStateAdapter;
import com.gardenor.bespoke.bean.CourseStateBean;
import com.gardenor.bespoke.bean.OCGuideListResp;
import com.gardenor.bespoke.bean.TeacherBindTimeBean;
import com.gardenor.bespoke.ui.regular.RegularCallback;
import com.gardenor.bespoke.ui.regular.RegularItemDecoration;
import com.gardenor.bespoke.ui.regular.RegularTimeAdapter;
import com.gardenor.bespoke.ui.regular.TwoButtonDialog;
import com.gardenor.bespoke.ui.regular.AppointSuccessDialog;
import com.gardenor.bespoke.util.BespokeUtils;
import com.gardenor.bespoke.util.TagViews;
import com.gardenor.bespoke.viewmodel.AppointViewModel;
import com.gardenor.bespoke.viewmodel.BindViewModel;
import com.gardenor.kid.biz.course.schedule.view.CNPreAppointEntryView;
import com.gardenor.bespoke.view.MyListView;
import com.gardenor.kid.biz.course.schedule.view.OCGuideHeaderView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import screen.ScreenHelper;

import org.json.JSONObject;

/**
 * 约课成功
 */
public class AppointSuccessActivity extends AbsLifecycleActivity implements View.OnClickListener {

    /**
     * Bundle key under which initParam reads the Serializable CourseStateBean; if it is absent,
     * the page closes at once.
     */
    public static final String KEY_TIME_LIST = "key_time_list";
    public static final String KEY_TIME_NUMBER = "key_time_number";
    public static final String KEY_TEACHER_ID = "key_teacher_id";
    public static final String KEY_TEACHER_TYPE = "key_tea_type";
    public static final String KEY_TEACHER_SUPPORT_H5 = "key_tea_support_h5";
    public static final String KEY_TEACHER_AC_SUPPORT = "key_teacher_ac_support";
    public static final String KEY_TEACH_TYPE = "key_teach_type";
    /**
     * Request code for the leave-message screen; onActivityResult matches it and hides the
     * leave-message entry after an OK result.
     */
    public static int TEST_MANAGER_REQUEST_CODE = 1001;

    @BindView(R2.id.avatar)
    WebImageView mAvatar;
    @BindView(R2.id.nickname)
    TextView mName;
    @BindView(R2.id.listview)
    MyListView mListView;
    @BindView(R2.id.sl_tag_tea)
    SequentialLayout mLayoutTag;
    @BindView(R2.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R2.id.tv_leave_msg)
    TextView mTvLeaveMsg;
    /**
     * Grid of follow-on time chips. Each child is a MyTextView whose tags hold its time text and
     * its index, and handleContinueAppoint reads those tags back for the selected run.
     */
    @BindView(R2.id.gv_cont_time)
    ColumnLayout mContinueTimeView;

    @BindView(R2.id.continue_hint)
    View mContinueHint;
    @BindView(R2.id.continue_btn)
    TextView mContinueBtn;
    @BindView(R2.id.ll_course_layout)
    ViewGroup mLayoutCourse;
    @BindView(R2.id.no_support_hint_txt)
    TextView mNoMobileSupport;
    @BindView(R2.id.no_support_hint)
    View mNoMobileSupportRoot;
    @BindView(R2.id.cnpre_appoint_entry)
    CNPreAppointEntryView mCNPreAppointView;
    @BindView(R2.id.tv_test_tip)
    TextView mTvLevelupTip;


    @BindView(R2.id.listRegular)
    RecyclerView regularRecyclerView;
    @BindView(R2.id.llytRegularClasses)
    LinearLayout llytRegularClasses;
    @BindView(R2.id.regularTitle)
    TextView txtRegularTitle;

    @BindView(R2.id.appointTitle)
    TextView txtAppointTitle;
    /**
     * Replaced on every regular-slot result; the bind callbacks use it to drop a slot after a
     * successful bind or after a failure with code 50043.
     */
    private RegularTimeAdapter adapter;
    private String date;//仅一节课时的课程日期，用于连续约课
    private NotificationEnableDialog mEnableNotificationDialog;

    /**
     * Called from finish after super.finish; when the course service reports guide step 7, the
     * home screen is switched to its first tab.
     */
    private void backHome() {
        int step = PageRouterUtil.getCourseService().getCurGuideStep();
        if (step == 7) {
            PageRouterUtil.getHomeService().switchTab(0);
        }

    }

    /**
     * Offers the notification-permission dialog only when app notifications are disabled and
     * NotificationEnableDialog.canShowNow agrees; otherwise it only logs the checks.
     */
    private void checkNotification() {
        boolean isNotificationPermission = NotificationManagerCompat.from(this).areNotificationsEnabled();
        LogUtils.i(TAG, "checkNotification 约课页 isNotificationPermission=" + isNotificationPermission);
        if (!isNotificationPermission) {
            boolean canPop = NotificationEnableDialog.canShowNow();
            LogUtils.i(TAG, "checkNotification 约课页 是否需要显示'通知权限'弹框：" + canPop);
            if (canPop) {
                mEnableNotificationDialog = new NotificationEnableDialog();
                // DialogFragment.show commits a fragment transaction, which throws
                // IllegalStateException once the activity state has been saved; the catch keeps
                // that from ending the page.
                try {
                    // Tapping the dialog dismisses it, logs two click events and opens the system
                    // notification settings for this app.
                    mEnableNotificationDialog.setClickListener(v1 -> {
                        if (mEnableNotificationDialog != null) {
                            mEnableNotificationDialog.dismiss();
                        }
                        DataCollect.onClickEvent(this, "CK_APP_MESSAGEPOPUP", new JSONObject());
                        DataCollect.onClickEvent(this, "CK_WINDOW_PUSHOPEN");
                        AppExitUtil.openNotificationSettings(this);
                    });
                    mEnableNotificationDialog.show(getSupportFragmentManager(), "notification");
                    DataCollect.onPvEvent(this, "PG_WINDOW_PUSHOPEN");
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private final String TAG = AppointSuccessActivity.class.getSimpleName();

    /**
     * Set only when initParam finds the bean in its bundle; initView checks it for null before
     * filling the views.
     */
    private CourseStateBean mCourseBean;
    private CourseStateAdapter mAdapter;

    private AppointViewModel mAsvm;
    private BindViewModel mBindAsvm;

    /**
     * fillData replaces this with the bean's own builder, so later appends from the
     * continue-booking observer write into that same object. Its text is sent as the appointids
     * extra.
     */
    private StringBuilder mAllAppointIds = new StringBuilder();
    /**
     * Course entries that match the chips by index; handleContinueAppoint appends entry i after
     * chip i's slot when such an entry exists.
     */
    private List<String> mContinueCourseList;

    @Override
    public int getLayoutId() {
        return R.layout.appoint_success;
    }

    @Override
    public void initParam(@Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // A missing bundle or bean closes the page before either view model is created, which is
        // why loadData checks mAsvm for null.
        if (savedInstanceState == null) {
            finish();
            return;
        }
        CourseStateBean courseBean = (CourseStateBean) savedInstanceState.getSerializable(KEY_TIME_LIST);
        if (courseBean == null) {
            finish();
            return;
        }
        mCourseBean = courseBean;
        mAsvm = createStateful(AppointViewModel.class);
        mBindAsvm = createStateful(BindViewModel.class);
        // Every non-null regular-slot result shows the fixed-slot section and rebuilds its list
        // through setBindTimeView.
        mBindAsvm.regularLiveData.observe(this, regularBean -> {
            if (regularBean != null) {
                llytRegularClasses.setVisibility(View.VISIBLE);
                setBindTimeView(regularBean);
            }
        });
        // Result of a continue booking. The progress dialog opened in handleContinueAppoint is
        // closed first, whatever the outcome.
        mAsvm.courseStateLiveData.observe(this, bean -> {
            PromptManager.closeProgressDialog();
            if (bean == null) {
                PromptManager.showErrorToast(getApplicationContext(), "操作失败，请重试");
                return;
            }
            List<CourseStateBean.CourseState> courseList = bean.courseList;
            if (courseList != null && courseList.size() > 0) {
                StringBuilder idVal = bean.mSbSucessAppointIds;
                // Adds a comma and then the new ids; for example, existing ids "11" followed by a
                // success with "12" give "11,12".
                mAllAppointIds.append(",").append(idVal); // 所有已约课程ID
                MobclickAgent.onEvent(this, "BookingClassSuccess");

                // After a successful extension, the hint, the button and the chips are hidden so
                // the same run can't be submitted again, and the list shows the returned courses.
                mContinueHint.setVisibility(View.GONE);
                mContinueBtn.setVisibility(View.GONE);
                mContinueTimeView.setVisibility(View.GONE);
                mAdapter.updateCourseStates(bean.courseList, true);
            } else {
                PromptManager.showErrorToast(getApplicationContext(), "连续约课失败");
            }
        });

        // Each response with a non-empty ad list appends one more OCGuideHeaderView to the course
        // layout.
        mAsvm.ocGuideLiveData.observe(this, resp -> {
            if (resp != null) {
                if (resp.mAdList != null && resp.mAdList.size() > 0) {
                    OCGuideHeaderView headerView = new OCGuideHeaderView(this);
                    headerView.setItemList(resp.mAdList);
                    mLayoutCourse.addView(headerView);
                }
            }

        });
        // Each course adds its originDate without dashes, an underscore, its timeId and a comma,
        // so two courses give "d1_t1,d2_t2,"; the substring then drops the last comma. teacherId
        // must parse as an int for parseInt.
        String times = "";
        for (int i = 0; i < courseBean.courseList.size(); i++) {
            times += courseBean.courseList.get(i).originDate.replace("-", "") + "_" + courseBean.courseList.get(i).timeId + ",";
        }
        mBindAsvm.loadRegularList(Integer.parseInt(courseBean.teacherId), times.substring(0, times.length() - 1));

    }

    @Override
    public void initView(@Nullable View view) {
        MobclickAgent.onEvent(getApplicationContext(), "BookingClassSuccess");
        initTitle("约课成功");
        // The title starts fully transparent on the yellow bar and fades in as the page scrolls.
        getTitleView().setAlpha(0);
        showBottomLine(false);
        setTitlebarColor(0xffffdd23);
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                initDeltaY();
                // The fade runs linearly over mDeltaY pixels; with mDeltaY 300, a scrollY of 150
                // gives alpha 0.5. Anything past the range is clamped to 1 and also shows the
                // bottom line.
                float alpha = scrollY * 1.0f / mDeltaY;
                if (alpha > 1) {
                    showBottomLine(true);
                    alpha = 1;
                } else {
                    showBottomLine(false);
                }
                // Blends green from 0xdc and blue from 0x23 toward white. At alpha 0.5, green is
                // 17 + 220 = 237 and blue is 110 + 35 = 145, and at alpha 1 the bar is pure white.
                int bgColor = Color.argb(0xff, 0xff, (int) (0x23 * alpha) + 0xdc, (int) (0xdc * alpha) + 0x23);
                setTitlebarColor(bgColor);
                getTitleView().setAlpha(alpha);
            }
        });
        // The adapter has to exist before fillData runs, because fillData hands it the course
        // list.
        mAdapter = new CourseStateAdapter(this);
        mListView.setAdapter(mAdapter);
        mLayoutTag.setSpacing(DensityUtils2.dp2px(4),
                DensityUtils2.dp2px(2));
        mContinueTimeView.setSpacing(DensityUtils2.dp2px(15), DensityUtils2.dp2px(15));
        // The bottom bar stays hidden until a continue chip is selected in handleOnclickItem.
        setBottomBarVisibility(View.GONE);
        txtRegularTitle.getPaint().setFakeBoldText(true);
        txtAppointTitle.getPaint().setFakeBoldText(true);
        if (mCourseBean != null) {
            fillData(mCourseBean);
        }
        checkNotification();
    }

    /**
     * 约课成功页引导
     */
    public void guide() {
        PageRouterUtil.getCourseService().handleAppointSuccessGuide(getWindow());
    }

    /**
     * Scroll distance in pixels over which the title fades in; 0 means it has not been computed
     * yet.
     */
    private int mDeltaY;

    private void initDeltaY() {
        if (mDeltaY == 0) {
            // 155dp less the 44dp title bar and the status bar height, all converted to pixels.
            mDeltaY = DensityUtils2.dp2px(155) -
                    (DensityUtils2.dp2px(44) + ScreenHelper.getStatusBarHeight(AppInfoUtils.getAppContext()));
        }
    }

    /**
     * Fills every section from the bean once: hints, course list, teacher name, tags and avatar,
     * the continue chips and the level-up tip, and then starts the guide.
     */
    private void fillData(CourseStateBean bean) {
        mAllAppointIds = bean.mSbSucessAppointIds;
        // date is set only for a single-course booking, and continue-booking requests are built
        // from it.
        if (bean.courseList.size() == 1) {
            date = bean.courseList.get(0).originDate;
        }

        if (!TextUtils.isEmpty(bean.noMobileSupportHint)) {
            mNoMobileSupportRoot.setVisibility(View.VISIBLE);
            mNoMobileSupport.setText(bean.noMobileSupportHint);
        } else {
            mNoMobileSupportRoot.setVisibility(View.GONE);
        }

        // The pre-appoint entry is shown only when it has a jump URL; otherwise its visibility
        // stays as the layout set it.
        if (bean.cnPreClassAppoint != null && bean.cnPreClassAppoint.jumpUrl != null) {
            mCNPreAppointView.setVisibility(View.VISIBLE);
            mCNPreAppointView.setData(bean.cnPreClassAppoint);
        }

        mAdapter.setCourseStates(bean.courseList);
        mScrollView.fullScroll(View.FOCUS_UP);

        mName.setText(bean.teacherName);
        // Tags are added only for an H5-capable teacher and for a level-K teacher with a non-empty
        // tag text.
        if (bean.teaSupportH5 == 1) {
            mLayoutTag.addView(TagViews.createTagTextView(this, bean.h5Tag));
        }
        if (bean.isLevelKTeacher == 1 && !TextUtils.isEmpty(bean.levelKTag)) {
            mLayoutTag.addView(TagViews.createTagTextView(this, bean.levelKTag));
        }

        // With no tags, the tag row is hidden and the name is centred vertically instead of
        // aligned to the top. The cast requires mName's parent to be a RelativeLayout.
        if (mLayoutTag.getChildCount() <= 0) {
            mLayoutTag.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mName.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.ALIGN_TOP);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        }

        mAvatar.loadImage(bean.teacherImg, R.drawable.tea, R.drawable.tea);

        List<String> timeList = bean.continueTimeList;
        if (timeList != null && timeList.size() > 0) {
            mContinueHint.setVisibility(View.VISIBLE);
            mContinueTimeView.setVisibility(View.VISIBLE);
            // The chips and the hint appear only when the bean offers follow-on times.
            mContinueCourseList = bean.continueCourseList;

            int count = timeList == null ? 0 : timeList.size();
            int height = DensityUtils2.dp2px(12);
            int padding = DensityUtils2.dp2px(10);
            int width = DensityUtils2.dp2px(8);
            int paddingLeft = mContinueTimeView.getPaddingLeft();
            int paddingRight = mContinueTimeView.getPaddingRight();
            // Minimum chip width for three chips per row with two 8dp gaps. For example, a 1080px
            // short side, no padding and a 24px gap give (1080 - 48) / 3 = 344px.
            width = (int) (AppInfoUtils.screenShortSide - paddingLeft - paddingRight - 2 * width) / 3;
            for (int i = 0; i < count; i++) {
                String timeVal = timeList.get(i);
                MyTextView textView = TagViews.createTagView(this, timeVal);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setPadding(padding, height, padding, height);
                textView.setMinWidth(width);
                // The click handler reads the time text and the index back from the chip's own
                // tags rather than capturing the loop variables.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleOnclickItem((String) v.getTag(R.id.tag_first), (int) v.getTag(R.id.tag_secend));
                    }
                });
                textView.setTag(R.id.tag_first, timeVal);
                textView.setTag(R.id.tag_secend, i);
                mContinueTimeView.addView(textView);
            }
        }

        if (TextUtils.isEmpty(bean.levelUpHintMsgSuccess)) {
            mTvLevelupTip.setVisibility(View.GONE);
        } else {
            mTvLevelupTip.setText("升级提示:\n\n" + bean.levelUpHintMsgSuccess);
            mTvLevelupTip.setVisibility(View.VISIBLE);
        }

        // Starts the course service's success-page guide on this window once all the views are
        // filled.
        guide();
    }

    /**
     * -1 means no chip is selected; otherwise chips 0 through this index are selected.
     */
    private int mLastSelected = -1;//连续约课时间选择情况

    /**
     * 连续约课item点击
     */
    private void handleOnclickItem(String timeVal, int pos) {
        // Selects every chip up to and including pos. For example, tapping index 2 selects chips
        // 0, 1 and 2 and labels the button with 3; tapping 0 next selects only chip 0, and tapping
        // 0 again clears it and hides the bottom bar.
        int childCount = mContinueTimeView.getChildCount();
        // Only a repeated tap on chip 0, with more than one chip present, toggles it; with a
        // single chip, tapping it always leaves it selected.
        if (mLastSelected == 0 && pos == 0 && childCount > 1) {
            MyTextView item0 = (MyTextView) mContinueTimeView.getChildAt(0);
            if (item0.isSelected()) {
                item0.setSelected(false);
                mLastSelected = -1;
            } else {
                item0.setSelected(true);
                mLastSelected = pos;
            }
        } else {
            for (int i = 0; i < childCount; i++) {
                MyTextView tv = (MyTextView) mContinueTimeView.getChildAt(i);
                tv.setSelected(i < pos + 1);
            }
            mLastSelected = pos;
        }

        // The bottom bar is visible exactly when at least one chip is selected, and the button
        // text shows the selected count, mLastSelected + 1.
        if (mLastSelected < 0) {
            setBottomBarVisibility(View.GONE);
        } else {
            setBottomBarVisibility(View.VISIBLE);
            mContinueBtn.setText("确认延长" + (mLastSelected + 1) + "节课时");
        }
    }

    /**
     * Bound through ButterKnife to the leave-message entry and the continue button; other ids fall
     * through to the base class.
     */
    @OnClick({R2.id.tv_leave_msg, R2.id.continue_btn})
    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.tv_leave_msg) {
            MobclickAgent.onEvent(this, "Saytotea", "正常约课成功页");
            Intent intent = new Intent(this, AppointLeaveMsgActivity.class);
            intent.putExtra("appointids", mAllAppointIds.toString());
            // Opens the leave-message screen with every booked id; an OK result comes back to
            // onActivityResult.
            startActivityForResult(intent, TEST_MANAGER_REQUEST_CODE);
        } else if (vId == R.id.continue_btn) {
            handleContinueAppoint();
        } else if (vId == R.id.tv_preview) {
            PageRouterUtil.openCourseDetail(this, (String) v.getTag(), 1);
            finish();
        } else {
            super.onClick(v);
        }
    }

    /**
     * 发送连续约课
     */
    private void handleContinueAppoint() {
        // Builds one segment per selected chip, joined with commas, in the form
        // date:slotCode|courseEntry. For example, chip "19:00-19:25" becomes
        // date:code(19:00)|entry0.
        StringBuilder sb = new StringBuilder();
        // With nothing selected, mLastSelected is -1, the loop runs zero times and nothing is
        // submitted.
        int count = mLastSelected + 1;
        for (int i = 0; i < count; i++) {
            View item = mContinueTimeView.getChildAt(i);
            String timeVal = (String) item.getTag(R.id.tag_first);
            String[] timeArr = TextUtils.split(timeVal, "-");
            if (timeArr == null || timeArr.length < 1) {
                continue;
            }
            // Only the start time before the first dash is mapped to a slot code; empty time text
            // is skipped.
            String timeCode = BespokeUtils.getTimeSlotCode(timeArr[0]);
            if (i != 0) {
                sb.append(",");
            }
            sb.append(date).append(":").append(timeCode).append("|");
            // The course entry is appended only when the list has an item at this index; otherwise
            // the segment ends in a bare "|".
            if (mContinueCourseList != null && i < mContinueCourseList.size()) {
                sb.append(mContinueCourseList.get(i));
            }
        }
        // The progress dialog shown here is closed by the courseStateLiveData observer when the
        // result arrives.
        if (sb.length() > 0) {
            PromptManager.showProgressDialog(this);
            mAsvm.submitContinueAppoint(mCourseBean.teacherId, sb.toString(), mCourseBean.teachType, "n");
        }
    }

    /**
     * Looks up rl_bottom on each call instead of keeping a field for it.
     */
    private void setBottomBarVisibility(int vis) {
        findViewById(R.id.rl_bottom).setVisibility(vis);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Once a message has been left, the entry is hidden so it can't be opened again from this
        // page.
        if (resultCode == RESULT_OK && requestCode == TEST_MANAGER_REQUEST_CODE) {
            mTvLeaveMsg.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the fixed weekly slots as a horizontal list. Picking a slot logs a click and asks for
     * confirmation; a reset hides the whole section.
     */
    private void setBindTimeView(TeacherBindTimeBean bean) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        regularRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new RegularTimeAdapter(new RegularCallback() {
            @Override
            public void onRegularChanged(@NonNull TeacherBindTimeBean.RegularBean regularBean) {
                //弹出dialog
                showConfirmDialog(regularBean);
                Map<String,String> map = new HashMap<>();
                map.put("teacher_id",mCourseBean.teacherId);
                map.put("user_id",AppState.userId);
                // The logged fixed_time is the week text followed directly by the time text, with
                // no separator.
                map.put("fixed_time",regularBean.getWeek()+regularBean.getTime());
                DataCollect.onClickEvent(AppointSuccessActivity.this,"CK_YK_SUCCESS_LJGD",map);
            }

            @Override
            public void onReset() {
                llytRegularClasses.setVisibility(View.GONE);
            }
        }, mCourseBean.teacherId);
        // The cast requires getDatas to return an ArrayList.
        adapter.setDatas((ArrayList<TeacherBindTimeBean.RegularBean>) bean.getDatas());
        regularRecyclerView.setAdapter(adapter);
        // The decoration is given the item count so it can lay out the spacing for that many
        // items.
        RegularItemDecoration divider = new RegularItemDecoration(bean.getDatas().size());
        regularRecyclerView.addItemDecoration(divider);
    }

    /**
     * Asks for confirmation before binding the slot; neither button closes the dialog without
     * logging its own click event.
     */
    private void showConfirmDialog(TeacherBindTimeBean.RegularBean bean) {
        TwoButtonDialog confirmDialog = new TwoButtonDialog(this, R.style.dialog_untran);
        // Touching outside does not close the dialog, so the user must pick cancel or confirm.
        confirmDialog.setCancelOnOutsideTouch(false)
                .setCancelListener(v -> {
                    confirmDialog.dismiss();
                    Map<String, String> map = new HashMap<>();
                    map.put("teacher_id", mCourseBean.teacherId);
                    map.put("user_id", AppState.userId);
                    DataCollect.onClickEvent(this, "CK_YK_SUCCESS_LJGD_QX", map);
                })
                .setConfirmListener(v -> {
                    confirmDialog.dismiss();
                    Map<String, String> map = new HashMap<>();
                    map.put("teacher_id", mCourseBean.teacherId);
                    map.put("user_id", AppState.userId);
                    DataCollect.onClickEvent(this, "CK_YK_SUCCESS_LJGD_QR", map);
                    // Binds the chosen slot. A failure shows the message and logs its code, and a
                    // success opens the success dialog.
                    mBindAsvm.bindRegular(bean.getId(), new BindViewModel.BindCallback() {
                        @Override
                        public void onFailure(String msg, int code) {
                            // On code 50043 the slot is also removed from the list before the
                            // failure dialog appears.
                            if (code == 50043) {
                                adapter.removeRegular(bean.getId());
                            }
                            showConfirmFailedDialog(msg);
                            Map<String, String> map = new HashMap<>();
                            map.put("teacher_id", mCourseBean.teacherId);
                            map.put("user_id", AppState.userId);
                            map.put("failure_reason", String.valueOf(code));
                            DataCollect.onClickEvent(AppointSuccessActivity.this, "PG_YK_SUCCESS_LJGD_FAILURE_REASON", map);
                        }

                        @Override
                        public void onSuccess(String msg) {
                            showConfirmSuccessDialog(bean, msg);
                        }
                    });
                })
                .setTitleText("是否确认 " + bean.getWeek() + " " + bean.getTime() + " 固定上课?");
        confirmDialog.show();
    }

    /**
     * The slot is removed from the list only through the dialog's success listener.
     */
    private void showConfirmSuccessDialog(TeacherBindTimeBean.RegularBean bean, String msg) {
        AppointSuccessDialog successDialog = new AppointSuccessDialog(this, R.style.dialog_untran, true, msg);
        successDialog.setContentText(bean.getWeek() + " " + bean.getTime() + " 固定上课")
                .setOnSuccessListener(() -> {
                    adapter.removeRegular(bean.getId());
                });
        successDialog.show();
    }

    private void showConfirmFailedDialog(String msg) {
        // A failure dialog created with the false flag and empty text; the message is shown as its
        // content instead.
        AppointSuccessDialog failedDialog = new AppointSuccessDialog(this, R.style.dialog_untran, false, "");
        failedDialog.setContentText(msg);
        failedDialog.show();
    }

    @Override

    public void loadData() {
        // mAsvm stays null when initParam closed the page early, so nothing is loaded in that
        // case.
        if (mAsvm != null) {
            mAsvm.loadCourseState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a page-view event on every resume, including returns from the leave-message screen.
        DataCollect.onPvEvent(this, "PG_reserve_success");
    }

    @Override
    public void finish() {
        super.finish();
        backHome();
    }
}
