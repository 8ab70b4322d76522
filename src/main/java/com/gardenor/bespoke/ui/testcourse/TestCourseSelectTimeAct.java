/*
 * Lets the user pick a date and a time slot for a trial lesson, then books it. A background task
 * fetches the bookable dates, and onPostExecute builds one TestCourseTimeFragment per date in a
 * ViewPager, with two grids of weekday and day labels above it. A sliding indicator follows swipes
 * and date taps. Fragments post TimeSelectEvent when a time is tapped, which turns the next button
 * on or off. The next button either opens TestCourseClassTypeActivity with the chosen time, or
 * runs two tasks in a row: a lesson-way task tagged 1004, then a reserve task tagged 1003. Both
 * tasks report back through onPostExecute.
 */
package com.gardenor.bespoke.ui.testcourse;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.FragmentListPagerAdapter;
import com.gardenor.bespoke.adapter.DateGridAdapter;
import com.gardenor.bespoke.bean.AppointSucEvent;
import com.gardenor.bespoke.bean.DoReserveRep;
import com.gardenor.bespoke.bean.ExperDataBean;
import com.gardenor.bespoke.dao.TestCourseDao;
import com.gardenor.bespoke.util.BespokeUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import app.classroom.AppState;
import app.res.R2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import result.ApiResult;

/**
 * 选择上课时间
 */
public class TestCourseSelectTimeAct extends AbsBaseActivity implements BaseAsyncTask.Callback2 {
    protected static final String TAG = "TestCourseSelectTimeAct";

    private TextView mTvYyr;
    private GridView mGvWeek;
    private GridView mGvDate;
    private Button mBtnNext;
    private ArrayList<String> mWeekList;
    private ArrayList<String> mDateList;
    private ArrayAdapter<String> mWeekAdapter;
    private DateGridAdapter mDateAdapter;
    private SimpleDateFormat mWeekFormat;
    private SimpleDateFormat mDateFormat;
    private SimpleDateFormat mTeamClassTimeFormat;
    private ViewPager mViewPager;
    private List<TestCourseTimeFragment> mFragmentList;
    /**
     * Chosen time in the form "yyyyMMdd_slot", built by getCourseTime. It is null when the current
     * page has no selected time.
     */
    private String mCourseTime;
    /**
     * Handed to DateGridAdapter when the adapter is built in initData.
     */
    private int mFirstDataPosition = 0;
    private String mFistData = "";
    /**
     * Bookable dates from the server. Index i matches pager page i and mFragmentList entry i, and
     * getCourseTime relies on that.
     */
    private List<String> mReservationData;

    private View vIndication;
    private View llContainer;

    private float mItemWidth;   //单个item的宽
    /**
     * Same width as mItemWidth but cut to an int. onViewPagerClicked uses it while onPageScroll
     * uses the float, so the two can place the indicator slightly differently.
     */
    private int mItemSize;
    private boolean isClickingTranslate = false;  //点击viewpager子view时记录，防抖动异常
    private float mLastTranslateX = 0;
    private float mScaleX = 0;         //缩放因子
    private float mScaleY = 0;         //缩放因子

    /**
     * Returns null when parsing throws JSONException, and onPostExecute treats a null 1001 result
     * as a network failure.
     */
    private static class LoadExperDataTask extends BaseAsyncTask<Void, Void, ExperDataBean> {

        public LoadExperDataTask(Activity act, BaseAsyncTask.Callback2 cb, int cacheType) {
            super(act, cb, cacheType);
        }

        @Override
        protected ExperDataBean doInBackground(Void... params) {
            // 获取可预约的体验日期
            ExperDataBean expData = null;
            try {
                expData = TestCourseDao.getExperData(mAppContext);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return expData;
        }
    }

    /**
     * 获取体验日期
     */
    private void getDataState() {
        // The 1001 tag sends the result to the date-building branch of onPostExecute.
        LoadExperDataTask loadTask = new LoadExperDataTask(this, this, 1001);
        loadTask.execute();
    }

    @Override
    public void refresh() {
        // Runs initData again, which makes new lists and adapters and fetches the dates again.
        initData();
    }

    @Override
    protected void onTopLeftClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // 选择体验课资料统计
        MobclickAgent.onEvent(this, "backChooseFTtime");
        MobclickAgent.onEvent(this, "V13backChooseFTtime");
        super.onBackPressed();
    }

    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R2.layout.activity_test_course_seletime));
    }

    @Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(R2.drawable.ic_back_black), "选择上课时间");
        mTvYyr = (TextView) findViewById(R2.id.tv_yyr);
        mGvWeek = (GridView) findViewById(R2.id.gv_week);
        mGvDate = (GridView) findViewById(R2.id.gv_date);
        llContainer = findViewById(R2.id.ll_controller);
        mViewPager = (ViewPager) ViewUtils.findActivityView(this, R2.id.vp_items);
        vIndication = findViewById(R2.id.v_indication);

        // The grid cell, the pager page and mReservationData all share the same index, so a tap
        // just passes that index on.
        mGvDate.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                mDateAdapter.setSelectedPosition(arg2);
                onViewPagerClicked(arg2);
            }
        });

        mBtnNext = (Button) findViewById(R2.id.btn_next);
        mBtnNext.setOnClickListener(this);

        // Keeps the date grid, the indicator and the next button in step with swipes.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

                switch (arg0) {
                    case ViewPager.SCROLL_STATE_DRAGGING:     //是当页面开始滑动的时候
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:    //是当新页面开始被选中
                        break;
                    case ViewPager.SCROLL_STATE_IDLE:        //表示页面什么都没有做
                        // Clears the flag set by onViewPagerClicked once the pager settles, so
                        // later swipes animate the indicator again.
                        isClickingTranslate = false;
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Skipped during a tap-driven jump, because onViewPagerClicked has already placed
                // the indicator.
                if (!isClickingTranslate) {
                    onPageScroll(position, positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // A page keeps its own selected time, so the next button is enabled only if the
                // newly shown date already has one.
                mDateAdapter.setSelectedPosition(position);
                String selectedTime = mFragmentList.get(position).getSelectedTime();
                mCourseTime = getCourseTime(selectedTime, position);

                setBtnNextClickableStyle(!TextUtils.isEmpty(mCourseTime));
            }
        });

        // Stays disabled until a TimeSelectEvent or a page change reports a chosen time.
        mBtnNext.setEnabled(false);
        // Item widths come from the screen size. They are computed once and used by both indicator
        // methods.
        initAnimator();
    }

    @Override
    public void initData() {
        super.initData();
        // New lists on every call, so a refresh starts from empty grids.
        mWeekList = new ArrayList<String>();
        mDateList = new ArrayList<String>();

        // "EEEE" gives the full weekday name in the default locale. getDate then strips the "星期"
        // prefix so only the short name is shown.
        mWeekFormat = new SimpleDateFormat("EEEE");
        mDateFormat = new SimpleDateFormat("dd");
        mTeamClassTimeFormat = new SimpleDateFormat("yyyyMMdd");

        String yyrDesc = (AppState.isPlacementLesson || !AppState.isBuyMode()) ?
                "口语评测的上课时长为25分钟，请提前安排好你的时间" : "定级课的上课时长为25分钟，请提前安排好你的时间";
        mTvYyr.setText(yyrDesc);

        // The first week label is always "今天". Labels for later days are added only when the dates
        // arrive.
        mWeekList.add("今天");

        // Runs in the background. The adapters below are built before it returns, so onPostExecute
        // only needs to fill the lists and notify them.
        getDataState();

        mWeekAdapter = new ArrayAdapter<String>(this, R2.layout.item_testcourse_week, R2.id.tv_week, mWeekList) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                convertView = super.getView(position, convertView, parent);
                TextView tvWeek = (TextView) convertView.findViewById(R2.id.tv_week);
                String week = getItem(position);
                // Compares against the stripped names, so the weekend labels get the accent
                // colour.
                if (TextUtils.equals("六", week) || TextUtils.equals("日", week)) {
                    tvWeek.setTextColor(0xFFC38700);
                } else {
                    tvWeek.setTextColor(0xFF999999);
                }
                return convertView;
            }
        };
        mDateAdapter = new DateGridAdapter(this, mDateList, mFirstDataPosition);

        mGvWeek.setAdapter(mWeekAdapter);
        mGvDate.setAdapter(mDateAdapter);
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    /**
     * Posted by a fragment on every tap. selected is false when the tap cleared the choice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveChooseTimeMessage(TestCourseTimeFragment.TimeSelectEvent event) {
        if (event != null) {
            setBtnNextClickableStyle(event.selected);
        }
    }

    /**
     * Posted by the 1003 branch after a successful booking, and ends this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppointSuccess(AppointSucEvent event) {
        finish();
    }

    /**
     * Builds the booking key from the page's date and the start of the selected time. It returns
     * null when nothing is selected. It needs mReservationData to be loaded and vpPosition to be
     * inside it.
     */
    private String getCourseTime(String selectedTime, int vpPosition) {
        if (TextUtils.isEmpty(selectedTime)) return null;

        // Only the part before the first dash is used as the start time.
        String[] strings = selectedTime.split("-");
        String time = strings[0];

        // The date is the reservation date shown on page vpPosition, turned into "yyyyMMdd".
        String date = mReservationData.get(vpPosition).replace("-", "");
        if (time == null) {
            return null;
        }
        // The result is the dashless date, an underscore, then the slot code that BespokeUtils
        // gives for the start time.
        String timeSolt = BespokeUtils.getTimeSlotCode(time);

        return date + "_" + timeSolt;
    }

    private void setBtnNextClickableStyle(boolean enable) {
        mBtnNext.setEnabled(enable);
    }

    private void initAnimator() {
        // Splits the screen's short side, minus 10dp padding on each side, into seven columns. At
        // 1080px wide with 10dp = 30px, that is (1080 - 60) / 7 ≈ 145.71.
        mItemWidth = (AppInfoUtils.screenShortSide - DensityUtils2.dp2px(10F) * 2) / 7F;
        // The same sum with integer division gives 145 for the example above.
        mItemSize = ((int) AppInfoUtils.screenShortSide - DensityUtils2.dp2px(10F) * 2) / 7;
        ViewUtils.setBackgroundFillRadius(vIndication, ContextCompat.getColor(this, R2.color.color_FFE83C), DensityUtils2.dp2px(16F));
    }

    /**
     * viewpager滑动时动画调整
     *
     * @param position：当前滑动的viewpager页码
     * @param positionOffset：从位置0到1的偏移量
     */
    private void onPageScroll(int position, float positionOffset) {
        // The indicator is centred in column "position", shifted by the 10dp left padding. It then
        // moves right by positionOffset of one column width as the swipe goes on.
        LogUtil.log("wyl", "");
        //平移
        float translationX = position * mItemWidth + (mItemWidth / 2 - vIndication.getMeasuredWidth() / 2F) + DensityUtils2.dp2px(10F);
        float move = mItemWidth * positionOffset;   //计算出移动大小
        translationX += move;

        //缩放
        float scaleXY = 1f;
        // The dot shrinks to nothing at mid-swipe, then grows back. An offset of 0.25 gives a
        // scale of 0.5, 0.5 gives 0, and 0.75 gives 0.5 again.
        if ((move <= mItemWidth / 2) && positionOffset <= 0.5) {
            scaleXY = 1 - 2 * positionOffset;
        } else if (positionOffset > 0.5 && positionOffset <= 1) {
            scaleXY = 2 * (positionOffset - 0.5f);
        }
        LogUtil.log("wyl", "圆点的滑动距离：" + move + " 圆点的缩放因子：" + scaleXY);

        vIndication.setScaleX(scaleXY);
        vIndication.setScaleY(scaleXY);
        vIndication.setTranslationX(translationX);
    }

    /**
     * 点击子view时的位置调整
     */
    private synchronized void onViewPagerClicked(int position) {
        // Stops onPageScrolled from moving the indicator while setCurrentItem scrolls. The scroll
        // listener clears it when the pager goes idle.
        isClickingTranslate = true;
        mViewPager.setCurrentItem(position);

        if (mFragmentList != null && mFragmentList.size() > position) {
            // Marks the page as visible so the fragment loads its times if it has not done so yet.
            mFragmentList.get(position).setUserVisibleHint(true);
        }

        //平移
        float startX = mItemWidth / 2 - vIndication.getMeasuredWidth() / 2F + DensityUtils2.dp2px(10F);
        // Jumps straight to the column's centre without animation. With mItemSize 145 and position
        // 2, this is 290 + startX + 2.
        float translationX = mItemSize * position + startX + position;
        if (mLastTranslateX == 0) {
            mLastTranslateX = startX;
        }

        vIndication.setTranslationX(translationX);

        mLastTranslateX = translationX;
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (isFinishing()) {
            return;
        }

        boolean isNetWorkConnected = NetworkUtils.isNetworkConnected(this);
        // When there is no network, every click is stopped except the one on the view with id
        // left.
        if (v.getId() != R2.id.left && !isNetWorkConnected) {
            PromptManager.showNoNetWork(this);
            return;
        }

        if (v == mBtnNext) {
            // 下一步
            chooseCourseTime();
        }
    }

    /**
     * 选择上课时间成功，跳转到下一步
     */
    private void chooseCourseTime() {
        // Without loaded dates there are no pages, and nothing can be booked.
        if (mFragmentList == null || mFragmentList.size() == 0) {
            // 没有数据不允许点击下一步
            return;
        }

        // The time is read from the visible page, because only that page's choice counts.
        int currentPage = mViewPager.getCurrentItem();
        String selectedTime = mFragmentList.get(currentPage).getSelectedTime();
        mCourseTime = getCourseTime(selectedTime, currentPage);
        if (TextUtils.isEmpty(mCourseTime)) {
            PromptManager.showToast("请选择上课时间");
            return;
        }

        // When needSetLessonWay is set, the booking is done here through the 1004 and 1003 tasks.
        // Otherwise the next screen gets the time and takes over.
        if (AppState.needSetLessonWay) {
            // 设置上课方式
            PromptManager.showProgressDialog(this);
            TestCourseClassTypeActivity.SetLessonWayTask setLessonWayTask =
                    new TestCourseClassTypeActivity.SetLessonWayTask(this, this, 1004);
            setLessonWayTask.userId = AppState.userId;
            setLessonWayTask.resultTag = "";
            setLessonWayTask.teacherId = "";
            setLessonWayTask.appointId = "";
            setLessonWayTask.lessonWay = "51TalkAC";
            setLessonWayTask.execute();
        } else {
            Intent intent = new Intent(this, TestCourseClassTypeActivity.class);
            // The next screen reads the chosen time under the key "courseTime".
            intent.putExtra("courseTime", mCourseTime);
            startActivity(intent);
        }

        // 选择体验课资料统计
        if (AppState.isBuyMode() && !AppState.isPlacementLesson) {
            // Which analytics event is sent depends on buy mode and placement lesson, not on which
            // branch ran above.
            DataCollect.onClickEvent(getContext(), "CK_placementlesson_reserve_nextstep");
        } else {
            MobclickAgent.onEvent(this, "chooseFTtime");
            MobclickAgent.onEvent(this, "V13chooseFTtime");
        }
    }

    /**
     * 获取时间方法
     */
    private String getDate(SimpleDateFormat format, int field, int time, boolean isFromWeek) {
        // Moves the current date by "time" units of "field" and formats it. Adding to DAY_OF_WEEK
        // moves whole days, so time 1 gives tomorrow.
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.add(field, time);
        if (isFromWeek)
            return String.valueOf(format.format(calendar.getTime())).replace("星期", "");
        else
            return String.valueOf(format.format(calendar.getTime()));
    }

    @Override
    public void onPostExecute(Object result, int cacheType) {
        // Results that arrive after the screen has started closing are dropped.
        if (isFinishing()) {
            return;
        }

        // A null result can come from any of the three tasks, so the dialog opened for 1004/1003
        // is closed here too, and the slot fetch or the reserve task tells the user.
        if (result == null) {
            PromptManager.closeProgressDialog();
            // A failed date fetch (1001) and a failed booking (1003) tell the user. A failed 1004
            // only closes the dialog.
            if (cacheType == 1001) {
                showErrorHint("网络连接失败，请检查网络设置");
            } else if (cacheType == 1003) {
                PromptManager.showToast(getApplicationContext(), "预约失败, 请稍后再试！");
            }
            return;
        }

        switch (cacheType) {
            case 1001:
                ExperDataBean expData = (ExperDataBean) result;
                // Each entry must have at least three dash-separated parts, because the third part
                // is read as the day.
                List<String> reservationData = expData.getReservationOK();
                int dateCount = reservationData == null ? 0 : reservationData.size();
                // An empty list gets the same message as a failed fetch.
                if (dateCount <= 0) {
                    showErrorHint("网络连接失败，请检查网络设置");
                    return;
                }
                // 查找第一个可约日期的位置
                mFistData = reservationData.get(0);
                // The day part of the first bookable date is matched against the day labels in
                // mDateList.
                String[] dates = mFistData.split("-");
                String day = dates[2];
                for (int i = 0; i < mDateList.size(); i++) {
                    if (day.equals(mDateList.get(i))) {
                        mFirstDataPosition = i;
                        break;
                    }
                }

                // Stored before the pages are built, so getCourseTime can map a page index to its
                // date.
                mReservationData = reservationData;
                mFragmentList = new ArrayList<TestCourseTimeFragment>();
                // One page per date, in server order, so page i shows mReservationData entry i.
                for (int i = 0; i < dateCount; i++) {
                    TestCourseTimeFragment fragment = new TestCourseTimeFragment();
                    fragment.setDate(reservationData.get(i));
                    mFragmentList.add(fragment);
                }

                // Starts at 1 because "今天" is already in the list. That gives dateCount week
                // labels in total.
                for (int i = 1; i < dateCount; i++) {
                    mWeekList.add(getDate(mWeekFormat, GregorianCalendar.DAY_OF_WEEK, i, true));
                }

                // Day-of-month labels for today through today plus dateCount-1. They are worked
                // out from the current date, not read from the server dates.
                for (int i = 0; i < dateCount; i++) {
                    mDateList.add(getDate(mDateFormat, GregorianCalendar.DAY_OF_WEEK, i, false));
                }

                mWeekAdapter.notifyDataSetChanged();
                mDateAdapter.notifyDataSetChanged();

                FragmentManager fm = getSupportFragmentManager();
                FragmentListPagerAdapter fragmentAdapter = new FragmentListPagerAdapter(fm);
                fragmentAdapter.setData(mFragmentList);

                mViewPager.setAdapter(fragmentAdapter);
                // Sets the hint before the fragment's view exists. The fragment's
                // onActivityCreated sees the hint and loads the first page's times.
                mFragmentList.get(0).setUserVisibleHint(true);
                break;
            case 1003:
                // 抢排课下单请求预约
                PromptManager.closeProgressDialog();
                DoReserveRep reservation = (DoReserveRep) result;
                // These two response codes count as success. Any other code shows the server's
                // remindMsg.
                if ("411".equals(reservation.getCode()) || "412".equals(reservation.getCode())) {
                    // 预约成功
                    EventBus.getDefault().post(new AppointSucEvent());
                    Intent succIntent = new Intent(getApplicationContext(), TestAppointSuccessActivity.class);
                    succIntent.putExtra("key_hint", "预约成功，请前往ExampleEdu官网下载AC电脑客户端上课！");
                    startActivity(succIntent);

                    PromptManager.showToast(getApplicationContext(), "预约成功");
                    // The success event is posted before finish, which also reaches
                    // onAppointSuccess in this activity.
                    AppState.isAppointed = true;
                    finish();
                } else {
                    // 预约失败
                    PromptManager.showToast(getApplicationContext(), reservation.remindMsg);
                }
                break;

            // The progress dialog opened in chooseCourseTime stays open through the chained
            // reserve task. The 1003 branch closes it.
            case 1004:
                // AC设置默认上课方式
                ApiResult ac = (ApiResult) result;
                // A code of 1 means the lesson way was set, and the reserve task then sends
                // mCourseTime.
                if (1 == ac.code) {
                    // 上课方式设置成功，去下单预约
                    TestCourseClassTypeActivity.ReserveClassTask doReserveTask =
                            new TestCourseClassTypeActivity.ReserveClassTask(this, this, 1003);
                    doReserveTask.userId = AppState.userId;
                    doReserveTask.courseTime = mCourseTime;
                    doReserveTask.teacherId = "";
                    doReserveTask.appointId = "";
                    doReserveTask.lessonType = "51TalkAC";
                    doReserveTask.execute();
                } else {
                    // On failure the chain stops here, so the dialog must be closed before the
                    // toast.
                    PromptManager.closeProgressDialog();
                    PromptManager.showToast(getApplicationContext(), ac.message);
                }

                break;
        }
    }

    @Override
    public void onResume() {
        // Page analytics start here and end in onPause, so each visit is counted once.
        super.onResume();
        // 页面统计
        MobclickAgent.onPageStart(TestCourseSelectTimeAct.class.getSimpleName());
        MobclickAgent.onResume(this);
        DataCollect.onPvEvent(this, "PG_choose_FT_time");
    }


    @Override
    public void onPause() {
        super.onPause();
        // 页面统计
        MobclickAgent.onPageEnd(TestCourseSelectTimeAct.class.getSimpleName());
        MobclickAgent.onPause(this);
    }

}
