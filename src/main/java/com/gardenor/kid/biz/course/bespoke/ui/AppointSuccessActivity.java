/*
 * Shows the booking-success screen from a CourseStateBean passed in the launch bundle. initParam
 * checks the bundle, creates the AppointViewModel and observes its appointment and guide results.
 * initView sets up the fading title bar and, when the bean is present, fillData renders the
 * teacher, courses, hints and consecutive-time chips. Tapping chips selects a prefix of the time
 * slots (handleOnclickItem), and the continue button turns that prefix into one request string
 * (handleContinueAppoint) sent through the view model. A successful result replaces the course
 * list and extends mAllAppointIds, which is handed to the leave-message screen.
 */
package com.gardenor.kid.biz.course.bespoke.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardenor.basiclib.util.system.WindowUtil;
import com.gardenor.basiclib.util.display.DensityUtil;
import com.gardenor.basiclib.util.display.DisplayConfig;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.ColumnLayout;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.guide.GuideManager;
import com.gardenor.course.guide.GuideStep;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.CourseStateBean;
import com.gardenor.kid.bean.OCGuideListResp;
import com.gardenor.kid.biz.course.bespoke.ContinueTimeViewFactory;
import com.gardenor.kid.biz.course.bespoke.adapter.CourseTimeAdapter;
import com.gardenor.kid.biz.course.bespoke.viewmodel.AppointViewModel;
import com.gardenor.kid.biz.course.schedule.view.CNPreAppointEntryView;
import com.gardenor.kid.biz.course.schedule.view.OCGuideHeaderView;
import com.gardenor.kid.biz.coursedetail.navigator.CourseDetailNavigator;
import com.gardenor.main.app.HomeActivity;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.util.CourseTimeUtil;
import com.gardenor.kid.view.MyListView;
import com.gardenor.kid.view.MyTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 预约成功页
 */
public class AppointSuccessActivity extends AbsLifecycleActivity implements View.OnClickListener {

    /**
     * Bundle keys for launching this screen; of these, only KEY_TIME_LIST is read here, in
     * initParam.
     */
    public static final String KEY_TEACHER_ID = "key_teacher_id";
    public static final String KEY_TIME_NUMBER = "key_time_number";
    public static final String KEY_TIME_LIST = "key_time_list";
    public static final String KEY_TEACHER_TYPE = "key_tea_type";
    public static final String KEY_TEACH_TYPE = "key_teach_type";
    public static final String KEY_TEACHER_AC_SUPPORT = "key_teacher_ac_support";
    public static final String KEY_TEACHER_SUPPORT_H5 = "key_tea_support_h5";

    @BindView(R.id.ll_course_layout)
    ViewGroup mLayoutCourse;
    @BindView(R.id.cnpre_appoint_entry)
    CNPreAppointEntryView mCNPreAppointView;
    @BindView(R.id.listview)
    MyListView mListView;//课程列表
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;//ScrollView
    @BindView(R.id.avatar)
    WebImageView mAvatar;//老师头像
    @BindView(R.id.nickname)
    TextView mName;//老师名字
    @BindView(R.id.tv_class_method)
    TextView mTvClassMethod;//老师标签

    @BindView(R.id.tv_leave_msg)
    TextView mTvLeaveMsg;//留言按钮
    @BindView(R.id.continue_btn)
    TextView mContinueBtn;//连续约课按钮
    @BindView(R.id.continue_hint)
    View mContinueHint;//连续约课推荐
    @BindView(R.id.no_support_hint_txt)
    TextView mNoMobileSupport;// 不支持移动端的提示
    @BindView(R.id.no_support_hint)
    View mNoMobileSupportRoot;// 不支持移动端的提示容器
    @BindView(R.id.gv_cont_time)
    ColumnLayout mContinueTimeView;// 连续上课时间流式布局
    @BindView(R.id.tv_test_tip)
    TextView mTvLevelupTip;//升级提示

    /**
     * Request code for the leave-message screen; onActivityResult hides the leave-message button
     * when that request returns RESULT_OK.
     */
    public static int TEST_MANAGER_REQUEST_CODE = 1001;
    private AppointViewModel mAsvm;
    /**
     * Comma-joined appointment ids handed to the leave-message screen; fillData replaces it with
     * the bean's own builder, and each successful consecutive booking appends more ids to it.
     */
    private StringBuilder mAllAppointIds = new StringBuilder();
    /**
     * Original date of the single booked course, used as the date prefix of every entry in a
     * consecutive booking request.
     */
    private String date;

    private CourseStateBean mCourseBean;
    private CourseTimeAdapter mAdapter;
    /**
     * Course values parallel to the time chips; entry j is appended after the time of chip j when
     * the request is built.
     */
    private List<String> mContinueCourseList;
    /**
     * Index of the last selected time chip, or -1 when none is selected; chips 0 through this
     * index form the selected prefix.
     */
    private int mLastSelected = -1;


    /**
     * Scroll distance over which the title bar goes from transparent to fully shown; 0 means it
     * has not been computed yet.
     */
    private int mDeltaY;

    /**
     * Computed lazily on the first scroll as 155dp minus the title bar height, which is 44dp plus
     * the status bar on KitKat and newer. For example, at a density of 1 with a 24px status bar,
     * mDeltaY = 155 - (44 + 24) = 87.
     */
    private void initDeltaY() {
        if (mDeltaY == 0) {
            int dy = DensityUtil.dpToPx(155.0f);
            int height = DensityUtil.dpToPx(44.0f);
            height = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? height + WindowUtil
                    .getStatusBarHeight(MainApplication
                            .inst()) : height;
            mDeltaY = dy - height;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.appoint_success;
    }

    @Override
    @OnClick({R.id.tv_leave_msg, R.id.continue_btn})
    public void onClick(View v) {
        // Clicks on the leave-message and continue buttons arrive through the @OnClick binding;
        // any id not matched here goes to the base class handler.
        switch (v.getId()) {
            case R.id.tv_preview:
                // The preview view carries its class number as a String tag; the detail page is
                // opened and this screen is finished.
                String class_no = (String) v.getTag();
                CourseDetailNavigator.open(this, class_no, 1);
                finish();
                break;
            case R.id.tv_leave_msg:
                /*友盟*/
                MobclickAgent.onEvent(this, "Saytotea", "正常约课成功页");
                Intent i = new Intent(this, AppointLeaveMsgActivity.class);
                // The accumulated ids go as one comma-joined string under the extra name
                // appointids.
                i.putExtra("appointids", mAllAppointIds.toString());
                startActivityForResult(i, TEST_MANAGER_REQUEST_CODE);
                break;
            case R.id.continue_btn:
                handleContinueAppoint();
                break;
            default:
                super.onClick(v);
        }
    }

    /**
     * Builds one request string from the selected prefix of chips, with entries separated by
     * commas and each shaped as date:time|course. With mLastSelected at 1 and chips whose tags
     * start with T0 and T1, it yields date:toTime(T0)|C0,date:toTime(T1)|C1, where C0 and C1 come
     * from mContinueCourseList. With nothing selected (mLastSelected -1), the loop runs zero times
     * and no request is sent.
     */
    private void handleContinueAppoint() {
        StringBuilder sb = new StringBuilder();
        int num = mLastSelected + 1;
        for (int j = 0; j < num; j++) {
            View child = mContinueTimeView.getChildAt(j);
            // The chip's tag holds its time range; only the part before the first dash is
            // converted with CourseTimeUtil.toTime.
            String originTime = (String) child.getTag(R.id.tag_first);
            String[] timeNode = TextUtils.split(originTime, "-");
            if (timeNode == null || timeNode.length < 1) {
                continue;
            }
            String time = CourseTimeUtil.toTime(timeNode[0]);

            if (j != 0) {
                sb.append(",");
            }
            sb.append(date);
            sb.append(":");
            sb.append(time);
            sb.append("|");
            // The course value is optional: if the list is missing or shorter than the chips, the
            // entry ends with a bare pipe.
            if (mContinueCourseList != null && j < mContinueCourseList.size()) {
                sb.append(mContinueCourseList.get(j));
            }
        }
        if (sb.length() > 0) {
            // The progress dialog is closed in showAppointResult once the view model publishes
            // appointResult.
            PromptManager.showProgressDialog(this);
            mAsvm.appoint(mCourseBean.teacherId, sb.toString(), mCourseBean.teachType, "n");
        }
    }

    @Override
    public void initView(View view) {
        // 预约成功
        MobclickAgent.onEvent(getApplicationContext(), "BookingClassSuccess");

        // The title starts invisible over a yellow bar; the scroll listener fades it in as the
        // page scrolls.
        initTitle("约课成功");
        getTitleView().setAlpha(0);
        showBottomLine(false);
        setTitlebarColor(0xFFFFDD23);
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                initDeltaY();

                // scale is the scrolled fraction of mDeltaY, capped at 1, which is also the point
                // where the bottom line appears.
                float scale = 1.0f * scrollY / mDeltaY;
                if (scale > 1.0f) {
                    scale = 1.0f;
                    showBottomLine(true);
                } else {
                    showBottomLine(false);
                }
                // Interpolates from yellow toward white: at scale 0, green is 0xdc and blue is
                // 0x23, and at scale 1 both reach 0xff. At scale 0.5, green = 17 + 220 = 237 and
                // blue = 110 + 35 = 145.
                int target = Color.argb(0xff, 0xff, (int) (0x23 * scale) + 0xdc,
                        (int) (0xdc * scale) + 0x23);
                setTitlebarColor(target);
                getTitleView().setAlpha(scale);
            }
        });

        mAdapter = new CourseTimeAdapter(this);
        mListView.setAdapter(mAdapter);
        int spaceingH = DensityUtil.dpToPx(15.0f);
        int spaceingV = DensityUtil.dpToPx(15.0f);
        // Leaves 15dp gaps between chips, both horizontally and vertically, in the flow layout.
        mContinueTimeView.setSpacing(spaceingH, spaceingV);
        // The bottom bar holding the continue button stays hidden until a chip is selected.
        setBottomBarVisibility(View.GONE);

        // mCourseBean is set by initParam; if initParam finished early for a missing bundle or
        // bean, nothing is filled.
        if (mCourseBean != null) {
            fillData(mCourseBean);
        }
    }

    @Override
    public void initParam(Bundle bundle) {
        // Binds the annotated fields and the two click handlers through
        // AppointSuccessActivity_ViewBinding.
        ButterKnife.bind(this);

        // Without a bundle, or without a CourseStateBean under KEY_TIME_LIST, the screen closes
        // and mAsvm stays null, which loadData checks for.
        if (bundle == null) {
            finish();
            return;
        }

        CourseStateBean stateBean = (CourseStateBean) bundle.getSerializable(KEY_TIME_LIST);
        if (stateBean == null) {
            finish();
            return;
        }
        mCourseBean = stateBean;

        mAsvm = createStateful(AppointViewModel.class);

        mAsvm.appointResult.observe(this, new Observer<CourseStateBean>() {
            @Override
            public void onChanged(CourseStateBean data) {
                showAppointResult(data);
            }

            private void showAppointResult(CourseStateBean data) {
                PromptManager.closeProgressDialog();
                if (data == null) {
                    PromptManager.showErrorToast(getApplicationContext(), "操作失败，请重试");
                    return;
                }

                // A consecutive booking counts as successful only if it returns at least one
                // course.
                boolean success = data.courseList != null && data.courseList.size() > 0;
                if (success) {
                    //连续预约成功之后，将全部的appoint_id都拼接起来
                    StringBuilder sbSucessAppointIds = data.mSbSucessAppointIds;
                    // New ids are appended after a comma to the ids already held, so the
                    // leave-message screen receives every booking made here.
                    mAllAppointIds.append(",").append(sbSucessAppointIds);

                    // 预约成功
                    MobclickAgent.onEvent(AppointSuccessActivity.this, "BookingClassSuccess");

                    // After success, the consecutive-booking hint, button and chips are hidden and
                    // the list shows the returned courses.
                    mContinueHint.setVisibility(View.GONE);
                    mContinueBtn.setVisibility(View.GONE);
                    mContinueTimeView.setVisibility(View.GONE);
                    mAdapter.setCourses(data.courseList, true);
                } else {
                    PromptManager.showErrorToast(getApplicationContext(), "连续约课失败");
                }
            }
        });

        mAsvm.guideResult.observe(this, new Observer<OCGuideListResp>() {
            @Override
            public void onChanged(OCGuideListResp data) {
                showGuideHeader(data);
            }

            private void showGuideHeader(OCGuideListResp data) {
                // Each result with a positive total adds one more header view to the course
                // layout.
                if (data != null && data.total > 0) {
                    OCGuideHeaderView v = new OCGuideHeaderView(AppointSuccessActivity.this);
                    v.setItemList(data.mList);
                    mLayoutCourse.addView(v);
                }
            }
        });
    }

    @Override
    public void loadData() {
        // mAsvm is null when initParam closed the screen early.
        if (mAsvm != null) {
            mAsvm.load();
        }
    }

    private void fillData(CourseStateBean data) {
        // Assigns the bean's builder itself, so later appends in showAppointResult also change
        // data.mSbSucessAppointIds.
        mAllAppointIds = data.mSbSucessAppointIds;
        // date is set only for a single course, so with none or several courses it stays null.
        if (data.courseList.size() == 1) {//显示date 为单时间上课，连续约课不显示date
            date = data.courseList.get(0).originDate;
        }


        if (!TextUtils.isEmpty(data.noMobileSupportHint)) {
            mNoMobileSupportRoot.setVisibility(View.VISIBLE);
            mNoMobileSupport.setText(data.noMobileSupportHint);
        } else {
            mNoMobileSupportRoot.setVisibility(View.GONE);
        }

        // 用于显示约课成功后CN备课入口
        if (data.cnPreClassAppoint != null && data.cnPreClassAppoint.jumpUrl != null) {
            // The prep entry is shown only when a jump URL exists; otherwise its visibility is
            // left as the layout sets it.
            mCNPreAppointView.setVisibility(View.VISIBLE);
            mCNPreAppointView.setData(data.cnPreClassAppoint);
        }

        mAdapter.setCourses(data.courseList);
        // Scrolls back to the top after the list is filled.
        mScrollView.fullScroll(View.FOCUS_UP);

        mName.setText(data.teacherName);

        // Without H5 support the tag is hidden, and the name's top-alignment rule is replaced by
        // vertical centring.
        if (data.teaSupportH5 == 1) {
            mTvClassMethod.setText(mCourseBean.h5TeacherTag);
            mTvClassMethod.setVisibility(View.VISIBLE);
        } else {
            mTvClassMethod.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mName.getLayoutParams();
            params.removeRule(RelativeLayout.ALIGN_TOP);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
        }
        mAvatar.loadImage(data.teacherImg, R.drawable.tea, R.drawable.tea);


        // Chips are built only when there are consecutive times; otherwise the hint and chip area
        // keep their layout visibility.
        if (data.continueTimeList != null && data.continueTimeList.size() > 0) {
            mContinueHint.setVisibility(View.VISIBLE);
            mContinueTimeView.setVisibility(View.VISIBLE);

            mContinueCourseList = data.continueCourseList;

            List<String> list = data.continueTimeList;
            int size = list == null ? 0 : list.size();

            // 构建流式标签文本
            int paddingV = DensityUtil.dpToPx(12.0f);
            int paddingH = DensityUtil.dpToPx(10.0f);
            int vSpace = DensityUtil.dpToPx(8.0f);

            MyTextView child;
            String timeStr;
            int left = mContinueTimeView.getPaddingLeft();
            int right = mContinueTimeView.getPaddingRight();
            // The minimum chip width is a third of the usable width after padding and two 8dp
            // gaps, so three chips fit per row. For a 1080px screen with no padding at density 3,
            // this gives (1080 - 0 - 48) / 3 = 344px.
            int totalW = (int) ((DisplayConfig.screenWidth - left - right - 2 * vSpace) / 3.0f);
            for (int i = 0; i < size; i++) {
                timeStr = list.get(i);
                child = ContinueTimeViewFactory.createView(this, timeStr);
                child.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                child.setPadding(paddingH, paddingV, paddingH, paddingV);
                child.setMinWidth(totalW);
                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleOnclickItem((String) v.getTag(R.id.tag_first),
                                (Integer) v.getTag(R.id.tag_secend));
                    }
                });
                // tag_first holds the time range and tag_secend holds the index; the click handler
                // and handleContinueAppoint both read them back.
                child.setTag(R.id.tag_first, timeStr);
                child.setTag(R.id.tag_secend, i);
                mContinueTimeView.addView(child);
            }

        }

        // The level-up tip shows the message after a heading and a blank line, or is hidden when
        // the message is empty.
        if (TextUtils.isEmpty(data.levelUpHintMsgSuccess)) {
            mTvLevelupTip.setVisibility(View.GONE);
        } else {
            String str = "升级提示:" + "\n\n" + data.levelUpHintMsgSuccess;
            mTvLevelupTip.setText(str);
            mTvLevelupTip.setVisibility(View.VISIBLE);
        }
        // The guide starts only after all content has been filled.
        guide();
    }

    @Override
    public void onResume() {
        super.onResume();
        DataCollect.onPvEvent(this, "PG_reserve_success");
    }

    /**
     * Selection is always a prefix: tapping chip pos selects chips 0 to pos and deselects the
     * rest. Tapping chip 0 while it is the last selected and other chips exist toggles it, so the
     * selection can be cleared back to -1. For example, tapping chip 2 selects chips 0, 1 and 2,
     * sets mLastSelected to 2 and labels the button with 3.
     */
    private void handleOnclickItem(String originTime, int pos) {
        int childCount = mContinueTimeView.getChildCount();
        if (mLastSelected == 0 && pos == 0 && childCount > 1) {
            MyTextView tv = (MyTextView) mContinueTimeView.getChildAt(0);
            if (tv.isSelected()) {
                tv.setSelected(false);
                mLastSelected = -1;
            } else {
                tv.setSelected(true);
                mLastSelected = pos;
            }
        } else {
            for (int i = 0; i < childCount; i++) {
                MyTextView child = (MyTextView) mContinueTimeView.getChildAt(i);
                child.setSelected(i < pos + 1);
            }
            mLastSelected = pos;
        }
        // The bottom bar shows only while something is selected, and the button text gives the
        // number of selected chips.
        if (mLastSelected < 0) {
            setBottomBarVisibility(View.GONE);
        } else {
            setBottomBarVisibility(View.VISIBLE);
            mContinueBtn.setText("确认延长" + (mLastSelected + 1) + "节课时");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the leave-message request hides the button, so it is no longer
        // offered on this screen.
        if (resultCode == Activity.RESULT_OK) {// AppointLeaveMsgActivity  RESULT_OK
            if (requestCode == TEST_MANAGER_REQUEST_CODE) {
                mTvLeaveMsg.setVisibility(View.GONE);
            }

        }
    }

    private void setBottomBarVisibility(int visibility) {
        findViewById(R.id.rl_bottom).setVisibility(visibility);
    }

    /**
     * Starts the guide at step 7 when the guide manager says it should show; backHome checks for
     * the same step.
     */
    public void guide() {
        //引导
        if (GuideManager.getInstance().shouldShow()) {
            GuideManager.getInstance().show(getWindow()).start(7);
        }
    }

    /**
     * If the guide is still on step 7, opens HomeActivity and switches its instance to the first
     * tab.
     */
    private void backHome() {
        if (GuideStep.getCurrent() == 7) {
            startActivity(new Intent(this, HomeActivity.class));
            HomeActivity.getInstance().switchTab(0);
        }
    }

    /**
     * Every close of this screen, including the early finish in initParam, runs backHome after the
     * base finish.
     */
    @Override
    public void finish() {
        super.finish();
        backHome();
    }

}
