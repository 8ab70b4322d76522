/*
 * Lets the user pick a trial-class time and starts the booking. initData fills a seven-column
 * weekday/day-of-month strip and starts a background fetch (task 1001). Its result builds one
 * TimeSlotFragment page per available entry in a ViewPager. Date-grid clicks, page swipes and a
 * sliding indicator dot are kept in step. The next button is enabled by page selection or a
 * ChooseTimeEvent. Pressing it builds a "yyyyMMdd_time" string and either opens
 * TestCourseClassTypeActivity with it or, when a student exists, runs task 1004 then task 1003;
 * all task results come back through onPostExecute keyed by task id.
 */
package com.gardenor.kid.biz.testcourse.ui;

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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.gardenor.basiclib.base.constant.AppConstants;
import com.gardenor.basiclib.base.util.LogUtil2;
import com.gardenor.basiclib.base.util.NetUtil;
import com.gardenor.basiclib.base.util.ViewUtil;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.BaseAsyncTask.TaskCallback;
import com.gardenor.basiclib.base.util.DisplayConfig;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.resp.ApiResponse;
import com.gardenor.kid.R;
import com.gardenor.kid.api.ExperDataApi;
import com.gardenor.kid.bean.DoReserveRep;
import com.gardenor.kid.bean.ExperDataBean;
import com.gardenor.kid.biz.testcourse.adapter.TestCourseDateAdapter;
import com.gardenor.kid.common.AppointSuccessEvent;
import com.gardenor.kid.util.CourseTimeUtil;
import com.gardenor.kid.util.CourseTimePagerAdapter;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 体验课选择上课时间
 */
public class TestCourseSelectTimeAct extends AbsBaseActivity implements TaskCallback {

    protected static final String TAG = TestCourseSelectTimeAct.class.getSimpleName();

    private TextView mTvYyr;
    private GridView mGvWeek;
    private GridView mGvDate;
    private ArrayList<String> mWeekList;
    private ArrayList<String> mDateList;
    private TestCourseDateAdapter mDateAdapter;
    private ArrayAdapter<String> mWeekAdapter;
    private SimpleDateFormat mWeekFormat;
    private SimpleDateFormat mDateFormat;
    private SimpleDateFormat mTeamClassTimeFormat;
    /**
     * Index in mDateList whose day number matches the first available entry; it is read only when
     * initData builds the date adapter, so a later value takes effect on the next initData call,
     * such as refresh.
     */
    private int mFirstDataPosition = 0;
    /**
     * First entry of the fetched list, kept from the 1001 result; its third '-' separated part is
     * compared with the day numbers.
     */
    private String mFistData = "";

    private ViewPager mViewPager;

    private List<TimeSlotFragment> mFragmentList;
    private List<String> mReservationData;

    private Button mBtnNext;
    private View llContainer;
    /**
     * Chosen slot as "yyyyMMdd_time", or null when nothing is chosen; it is updated on page
     * selection and on next, and read when task 1004 succeeds to start the reserve task.
     */
    private String mCourseTime;
    private View vIndication;

    /**
     * True from a date-grid click until the pager reports SCROLL_STATE_IDLE; meanwhile
     * onPageScroll is skipped so the dot does not animate over every page the pager passes.
     */
    private boolean isClickingTranslate = false;

    private float mLastTranslateX = 0;

    /**
     * Float column width used by onPageScroll; mItemSize is the same width truncated to an int and
     * is used by onViewPagerClicked.
     */
    private float mItemWidth ;
    private int mItemSize ;
    private float mScaleX = 0;
    private float mScaleY = 0;

    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R.layout.activity_test_course_seletime));
    }

    @Override
    public void init() {
        super.init();

        initTitle(getResources().getDrawable(R.drawable.ic_back_black), "选择上课时间");
        mTvYyr = (TextView) findViewById(R.id.tv_yyr);
        mGvWeek = (GridView) findViewById(R.id.gv_week);
        mGvDate = (GridView) findViewById(R.id.gv_date);
        llContainer = findViewById(R.id.ll_controller);
        mViewPager = (ViewPager) ViewUtil.findView(this, R.id.vp_items);

        vIndication = findViewById(R.id.v_indication);

        // 日期选择事件
        mGvDate.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int p,
                    long id) {
                // Highlight the cell first, then move the pager and dot; the pager's own
                // onPageSelected sets the same position again.
                mDateAdapter.setSelectedPosition(p);
                onViewPagerClicked(p);
            }
        });

        mBtnNext = (Button) findViewById(R.id.btn_next);
        mBtnNext.setOnClickListener(this);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                mDateAdapter.setSelectedPosition(position);
                // mFragmentList exists here because the pager only has pages after the 1001 result
                // creates the list.
                String s = mFragmentList.get(position).getSelectedTime();
                mCourseTime = getCourseTime(s, position);
                // An empty selection on the new page disables next, so a time chosen on another
                // page cannot be submitted.
                setBtnNextClickableStyle(!TextUtils.isEmpty(mCourseTime));
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                if (!isClickingTranslate) {
                    onPageScroll(position, positionOffset);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    isClickingTranslate = false;
                }
            }

        });
        // 设置按钮初始为不可点击
        mBtnNext.setEnabled(false);
        initAnimator();
    }

    /**
     * Fired when a time is picked or cleared inside a page; a null event leaves the button
     * unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveChooseTimeMessage(TimeSlotFragment.ChooseTimeEvent event) {
        if (event == null) {
            return;
        }
        setBtnNextClickableStyle(event.chosen);
    }

    private void setBtnNextClickableStyle(boolean clickable) {
        mBtnNext.setEnabled(clickable);
    }

    private void initAnimator() {

        // Seven equal columns across the screen minus a 10dp margin on each side; e.g. 1080px wide
        // with 10dp = 30px gives 1020 / 7 = 145.71.
        mItemWidth = (DisplayConfig.screenWidth-DensityUtil.dip2px(10)*2)/7f;

        // Same width as an int with integer division, e.g. 1020 / 7 = 145.
        mItemSize = ((int) DisplayConfig.screenWidth-DensityUtil.dip2px(10)*2)/7;
        ViewUtil.setRoundRectBackground(vIndication, ContextCompat.getColor(this, R.color.color_FFE83C), DensityUtil.dip2px(16));
    }
    private synchronized void onViewPagerClicked(int position) {

        // Set before setCurrentItem so the scroll callbacks that follow skip the animated path.
        isClickingTranslate = true;
        mViewPager.setCurrentItem(position);
        if (mFragmentList !=null && mFragmentList.size()> position) {

            mFragmentList.get(position).setUserVisibleHint(true);
        }
        // Centers the dot in the column: half a column minus half the dot plus the left margin,
        // then one int column plus one pixel per step. With 145.71px columns and a 48px dot,
        // position 2 gives 78.86 + 290 + 2 = 370.86.
        float translationX = (mItemWidth / 2 - vIndication.getMeasuredWidth() / 2f + DensityUtil.dip2px(10)) + (mItemSize * (position)) + (position);

        if (mLastTranslateX == 0) {
            mLastTranslateX = (mItemWidth / 2 - vIndication.getMeasuredWidth() / 2f + DensityUtil.dip2px(10));
        }
        vIndication.setTranslationX(translationX);
        mLastTranslateX = translationX;
    }

    @Override
    public void initData() {
        super.initData();
        mWeekList = new ArrayList<String>();
        mDateList = new ArrayList<String>();
        // These formats use the device's default locale, so the weekday text and the "星期" removal
        // in getDate depend on it.
        mWeekFormat = new SimpleDateFormat("EEEE");
        mDateFormat = new SimpleDateFormat("dd");
        mTeamClassTimeFormat = new SimpleDateFormat("yyyyMMdd");
        mTvYyr.setText("体验课的上课时长为25分钟，请提前安排好你的时间");
        // Column 0 is labelled "今天"; columns 1 to 6 come from getDate with times 1 to 6, while the
        // date row uses times 0 to 6.
        mWeekList.add("今天");
        for (int i = 1; i < 7; i++) {
            mWeekList.add(getDate(mWeekFormat, 7, i, true));
        }
        for (int i = 0; i < 7; i++) {
            mDateList.add(getDate(mDateFormat, 7, i, false));
        }
        // Starts the async slot fetch; its result arrives later in onPostExecute with task id
        // 1001.
        getDataState();

        mWeekAdapter = new ArrayAdapter<String>(this,
                R.layout.item_testcourse_week, R.id.tv_week, mWeekList) {

            @Override
            public View getView(int position, View convertView,
                    ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                TextView tv = (TextView) v.findViewById(R.id.tv_week);
                String item = getItem(position);
                // Labels equal to "六" or "日" (weekend names once getDate strips "星期") get the
                // highlight colour; every other label, including "今天", gets grey.
                if (TextUtils.equals("六", item) || TextUtils.equals("日", item)) {
                    tv.setTextColor(0xFFC38700);
                } else {
                    tv.setTextColor(0xff999999);
                }
                return v;
            }

        };
        // mFirstDataPosition is read here, before the fetch started above has returned.
        mDateAdapter = new TestCourseDateAdapter(this, mDateList,
                mFirstDataPosition);

        mGvWeek.setAdapter(mWeekAdapter);
        mGvDate.setAdapter(mDateAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppointSuccess(AppointSuccessEvent payTuiDumEvent) {
        finish();
    }

    /**
     * Uses id 1001, which onPostExecute uses to pick the slot-list branch and the network error
     * hint.
     */
    private void getDataState() {
        FetchExperDataTask fetchExperDataTask = new 
                FetchExperDataTask(this, this, 1001);
        fetchExperDataTask.execute(new Void[0]);

    }

    /**
     * Runs the experience-data request off the main thread; a JSONException is printed and yields
     * null, which onPostExecute treats as a failed fetch.
     */
    private static class FetchExperDataTask extends BaseAsyncTask {
        public FetchExperDataTask(Activity aty, TaskCallback tc,
                int taskId) {
            super(aty, tc, taskId);
        }
        @Override
        protected Object doInBackground(Object[] params) {
            // The params are ignored; fetchExperData is called with none.
            return fetchExperData();
        }
        protected ExperDataBean fetchExperData(Void... p) {
            ExperDataBean resp = null;
            try {
                resp = ExperDataApi.getExperData(activity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return resp;
        }
    }

    /**
     *
     * @param df
     *            日期格式
     * @param type
     *            字段
     * @param times
     *            倍数
     */
    private String getDate(SimpleDateFormat df, int type, int times,
            boolean isClipper) {
        // Starts from the current time, adds times to the calendar field given as type, then
        // formats; with isClipper the "星期" prefix is removed from the result.
        GregorianCalendar g = new GregorianCalendar();
        g.add(type, times);
        return isClipper ? String
                .valueOf(df.format(g.getTime())).replace("星期", "") : String
                .valueOf(df.format(g.getTime()));
    }

    @Override
    protected void onTopLeftClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        MobclickAgent.onEvent(this, "backChooseFTtime");

        MobclickAgent.onEvent(this, "V13backChooseFTtime");
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Clicks during finishing are ignored so no task or activity is started from a closing
        // screen.
        if (this.isFinishing()) {
            return;
        }
        boolean hasNet = NetUtil.isNetworkAvailable(this);
        // Every view except R.id.left needs a network connection; without one the user is prompted
        // and nothing else runs.
        if (v.getId() != R.id.left && !hasNet) {
            PromptManager.showNoNetWork(this);
            return;
        }
        // 下一步
        if (v == mBtnNext) {
            chooseCourseTime();
        }
    }

    /**
     * 选择上课时间
     */
    private void chooseCourseTime() {
        // The list is null until the 1001 result arrives, so next does nothing before then.
        if (null == mFragmentList || mFragmentList.size() == 0) {
            return;
        }
        int currentItem = mViewPager.getCurrentItem();
        // The time is recomputed from the current page rather than trusting the last value from
        // onPageSelected.
        mCourseTime = getCourseTime(mFragmentList.get(currentItem).getSelectedTime(), currentItem);
        if (TextUtils.isEmpty(mCourseTime)) {
            PromptManager.showToast("请选择上课时间");
            return;
        }
        // With a student, the progress dialog opened here stays up through task 1004 and task 1003
        // and is closed by onPostExecute. Without one, the user continues to
        // TestCourseClassTypeActivity, which receives the time as "courseTime".
        if (AppConstants.hasStudent) {
            // 已有学生 继续流程
            PromptManager.showProgressDialog(this);
            TestCourseClassTypeActivity.SetLessonWayTask taskt = new
                    TestCourseClassTypeActivity.SetLessonWayTask(this,
                    this, 1004);
            taskt.userId = AppConstants.userId;
            taskt.courseId = "";
            taskt.teaId = "";
            taskt.appointId = "";
            taskt.tool = "51TalkAC";
            taskt.execute(new Void[0]);
        } else {
            // 未有学生
            Intent intent = new Intent(this, TestCourseClassTypeActivity.class);
            intent.putExtra("courseTime", mCourseTime);
            startActivity(intent);
        }

        // These analytics events are logged on both branches once a time has been chosen.
        MobclickAgent.onEvent(this, "chooseFTtime");

        MobclickAgent.onEvent(this, "V13chooseFTtime");
    }

    /**
     * 获取课程时间
     */
    private String getCourseTime(String s, int currentItem) {
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        // Only the text before the first '-' is kept as the start time, so a selection "start-end"
        // gives "start".
        String[] split = s.split("-");
        String time = split[0];

        // The date is the reservation date shown on page currentItem, turned into "yyyyMMdd".
        // The result has the form yyyyMMdd_<formatted time>.
        String date = mReservationData.get(currentItem).replace("-", "");

        if (time != null) {
            // The start time is passed through CourseTimeUtil.formatCourseTime before being joined
            // to the date with '_'.
            time = CourseTimeUtil.formatCourseTime(time);
            return date + "_" + time;
        }
        return null;
    }

    @Override
    public void onPostExecute(Object resp, int taskId) {
        // Results that arrive after the screen is closing are dropped. A null result closes the
        // progress dialog and, for the slot fetch or the reserve task, tells the user.
        if (TestCourseSelectTimeAct.this.isFinishing()) {
            return;
        }
        // Tasks 1001 and 1003 report a null result to the user; a null from 1004 only closes the
        // dialog.
        if (resp == null) {
            PromptManager.closeProgressDialog();
            if (taskId == 1001) {
                showErrorHint("网络连接失败，请检查网络设置");
            } else if (taskId == 1003) {
                PromptManager.showToast(getApplicationContext(),
                        "预约失败, 请稍后再试！");
            }
            return;
        }
        List<String> reservationOK;
        switch (taskId) {
        case 1001:
            ExperDataBean edb = (ExperDataBean) resp;
            // A null list counts as zero entries and leads to the same error hint as a failed
            // fetch.
            int size = (reservationOK = edb.getReservationOK()) == null ? 0
                    : reservationOK.size();
            if (size > 0) {
                mFistData = reservationOK.get(0);
                // Assumes each entry has at least three '-' separated parts; the third is compared
                // with the two-digit "dd" strings in mDateList.
                String data = mFistData.split("-")[2];
                // The first matching day wins; if none matches, mFirstDataPosition keeps its
                // previous value.
                for (int i = 0; i < mDateList.size(); i++) {
                    if (data.equals(mDateList.get(i))) { //默认选中第一个
                        mFirstDataPosition = i;
                        break;
                    }
                }
                // One page per reservation entry. getCourseTime reads page i's date from this list;
                // the date grid selection treats page i as today plus i days.
                mReservationData = reservationOK;
                mFragmentList = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    TimeSlotFragment testCourseTimeTapFragment = new TimeSlotFragment();
                    String str = reservationOK.get(i);
                    testCourseTimeTapFragment.setTimeData(str);
                    mFragmentList.add(testCourseTimeTapFragment);
                }
                FragmentManager fragmentManager = getSupportFragmentManager();
                CourseTimePagerAdapter adapter = new CourseTimePagerAdapter(fragmentManager);
                adapter.setFragments(mFragmentList);
                mViewPager.setAdapter(adapter);
                // The first page is marked visible, as onViewPagerClicked does for a clicked page,
                // because no click or page change has happened yet.
                mFragmentList.get(0).setUserVisibleHint(true);
            } else {
                showErrorHint("网络连接失败，请检查网络设置");
            }
            break;
        case 1003:
            // 预约
            PromptManager.closeProgressDialog();
            if (resp == null) {
                PromptManager.showToast(getApplicationContext(),
                        "预约失败, 请稍后再试！");
            } else {
                DoReserveRep drp = (DoReserveRep) resp;
                // Only codes "411" and "412" count as success; any other code shows the server's
                // remind message and keeps the screen open.
                if ("411".equals(drp.getCode()) || "412".equals(drp.getCode())) {
                    // Posting AppointSuccessEvent also reaches this activity's own
                    // onAppointSuccess, which calls finish as well.
                    EventBus.getDefault().post(
                            new AppointSuccessEvent());

                    // 预约成功
                    Intent intent1=new Intent(getApplicationContext(),TestAppointSuccessActivity.class);
                    intent1.putExtra("key_hint","预约成功，请前往Acme官网下载AC电脑客户端上课！");
                    startActivity(intent1);
                    PromptManager.showToast(getApplicationContext(), "预约成功");
                    // Sets the shared reserveSuccess flag in AppConstants before this screen
                    // closes.
                    AppConstants.reserveSuccess = true;
                    finish();
                } else {
                    PromptManager.showToast(getApplicationContext(),
                            drp.getRemindMsg());
                }
            }
            break;
        case 1004:
            ApiResponse vd = (ApiResponse) resp;
            if (vd == null) {
                return;
            }
            // Code 1 chains straight into the reserve task with mCourseTime, and the progress
            // dialog stays open until its 1003 result closes it.
            if (1 == vd.code) {
                TestCourseClassTypeActivity.ReserveClassTask reserveTask = new
                        TestCourseClassTypeActivity.ReserveClassTask(this,
                        TestCourseSelectTimeAct.this, 1003);
                reserveTask.userId = AppConstants.userId;
                reserveTask.courseTime = mCourseTime;
                reserveTask.appointId = "";
                reserveTask.teaId = "";
                reserveTask.tool = "51TalkAC";
                reserveTask.execute(new Void[0]);
            } else {
                // Any other code ends the chain, closes the dialog and shows the server's msg.
                PromptManager.closeProgressDialog();
                PromptManager.showToast(getApplicationContext(),
                        vd.msg);
            }
            break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start here is matched by page end in onPause under the same name.
        MobclickAgent.onPageStart(TestCourseSelectTimeAct.class.getSimpleName());
        MobclickAgent.onResume(this);
        DataCollect.onPvEvent(this, "PG_choose_FT_time");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TestCourseSelectTimeAct.class.getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    public void refresh() {
        // Re-runs initData, which rebuilds the week and date lists and adapters and starts a new
        // slot fetch.
        initData();
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    private void onPageScroll(int position, float positionOffset) {

        LogUtil2.debug("tester", "");

        // Follows the finger with the float column width: the base offset plus (position +
        // positionOffset) columns; with 145.71px columns, position 1 at offset 0.5 gives 78.86 +
        // 145.71 + 72.86 = 297.43.
        float translationX = (mItemWidth / 2 - vIndication.getMeasuredWidth() / 2f + DensityUtil.dip2px(10)) + (mItemWidth * position) + mItemWidth*positionOffset;
        float delta = 1;
        // The dot shrinks to nothing halfway between columns and grows back: offset 0.25 gives 1 -
        // 0.5 = 0.5, offset 0.5 gives 0, and offset 0.75 gives (0.75 - 0.5) * 2 = 0.5.
        if (mItemWidth*positionOffset <= mItemWidth/2 && positionOffset <= 0.5) {
            delta = 1 - (positionOffset * 2);
        } else if (positionOffset > 0.5&&positionOffset<=1){
            delta = ((positionOffset - 0.5f) * 2);
        }
        LogUtil2.debug("tester", "圆点的滑动距离：" + mItemWidth*positionOffset + " 圆点的缩放因子：" + delta);
        vIndication.setScaleX(delta);
        vIndication.setScaleY(delta);
        vIndication.setTranslationX(translationX);
    }

}
