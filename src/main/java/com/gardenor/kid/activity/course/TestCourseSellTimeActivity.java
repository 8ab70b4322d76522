/*
 * Lets the user pick a day and time slot for a trial lesson and then reserve it. initData builds
 * seven weekday labels and seven day-of-month labels for the top grids and starts
 * LoadExperDataTask. When the bookable dates come back, onPostExecute creates one
 * TestCourseTimeFragment per date and puts them in the ViewPager. Grid taps and pager swipes keep
 * the date-grid selection, the pager page and a sliding indicator in step. The next button turns
 * the current page's selection into a yyyyMMdd_code string, then either opens
 * TestCourseClassTypeActivity with it or, when AppState.needSetLessonWay is set, runs task 1004
 * and then reservation task 1003 from this screen.
 */
package com.gardenor.kid.activity.course;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.FragmentListPagerAdapter;
import com.gardenor.bespoke.adapter.DateGridAdapter;
import com.gardenor.bespoke.bean.DoReserveRep;
import com.gardenor.bespoke.bean.ExperDataBean;
import com.gardenor.bespoke.dao.TestCourseDao;
import com.gardenor.bespoke.ui.testcourse.TestAppointSuccessActivity;
import com.gardenor.bespoke.ui.testcourse.TestCourseClassTypeActivity;
import com.gardenor.bespoke.ui.testcourse.TestCourseTimeFragment;
import com.gardenor.bespoke.util.BespokeUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.listener.AppointSuccessListener;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.BaseAsyncTask.TaskCallback;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import app.classroom.AppState;
import result.ApiResult;
import skin.support.content.res.SkinCompatResources;

/**
 * 
 * <p>体验课选择课程时间</p>
 */
public class TestCourseSellTimeActivity extends AbsBaseActivity implements AppointSuccessListener, BaseAsyncTask.Callback2 {

	protected static final String TAG = TestCourseSellTimeActivity.class.getSimpleName();
	private TextView mTvYyr;
	private GridView mGvWeek;// 星期
	private GridView mGvDate;// 日期
	private Button mBtnNext;// 下一步
	private ArrayList<String> mWeekList;
	private ArrayList<String> mDateList;
	private ArrayAdapter<String> mWeekAdapter;
	private DateGridAdapter mDateAdapter;
	private SimpleDateFormat mWeekFormat, mDateFormat, mTeamClassTimeFormat;
	private ViewPager mViewPager;
	private List<TestCourseTimeFragment> mFragmentList;
	/**
	 * Grid column whose day-of-month matches the first bookable date; subtracting it from a grid
	 * position gives the pager page. It keeps its previous value, 0 at first, when no column
	 * matches.
	 */
	private int mFirstDataPosition = 0;
	private String mFistData = "";
	/**
	 * Bookable dates in yyyy-MM-dd form, one per pager page and in the same order, as returned by
	 * task 1001.
	 */
	private List<String> mReservationDates;
	/**
	 * Last built yyyyMMdd_code string, or null when the current page has no selected time; task
	 * 1003 sends this value.
	 */
	private String mCourseTime;
	private View vIndication;// 指示器
	private View llContainer;// view滑块容器
	/**
	 * True from a grid tap until the pager settles, so onPageScrolled does not move the indicator
	 * that onViewPagerClicked has already placed.
	 */
	private boolean isClickingTranslate = false;
	/**
	 * Width of one of the seven grid columns as a float; mItemSize is the same width truncated to
	 * whole pixels.
	 */
	private float mItemWidth;
	private int mItemSize;
	private float mLastTranslateX = 0;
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
		// Registered under key 0 and removed again in onDestroy, so this screen can be closed
		// through onAppointSuccess while it exists.
		MainApplication.inst().addListener(TestCourseSellTimeActivity.this, 0);
		initTitle(getResources().getDrawable(R.drawable.ic_back_black), "选择上课时间");

		mTvYyr = (TextView) findViewById(R.id.tv_yyr);
		mGvWeek = (GridView) findViewById(R.id.gv_week);
		mGvDate = (GridView) findViewById(R.id.gv_date);
		llContainer = findViewById(R.id.ll_controller);
		mViewPager = (ViewPager) findViewById(R.id.vp_items);
		vIndication = findViewById(R.id.v_indication);

		mGvDate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// onViewPagerClicked maps the grid position to a pager page by subtracting
				// mFirstDataPosition.
				mDateAdapter.setSelectedPosition(position);
				onViewPagerClicked(position);
			}
		});

		mBtnNext = (Button) findViewById(R.id.btn_next);
		mBtnNext.setOnClickListener(this);

		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				if (!isClickingTranslate)
					onPageScroll(position, positionOffset);
			}

			@Override
			public void onPageSelected(int position) {
				// Recomputes mCourseTime from the newly shown page's own selection, so the button
				// is greyed out on a page where no time has been chosen.
				mDateAdapter.setSelectedPosition(position);
				String courseTime = mFragmentList.get(position).getSelectedTime();
				mCourseTime = getCourseTime(courseTime, position);
				setBtnNextClickableStyle(!TextUtils.isEmpty(mCourseTime));
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				// Ends grid-tap mode once the pager stops, so finger swipes animate the indicator
				// again.
				if (state == ViewPager.SCROLL_STATE_IDLE) {
					isClickingTranslate = false;
				}
			}
		});
        // The button starts disabled; a time-selection event or a page whose fragment already has
        // a selection enables it.
        mBtnNext.setClickable(false);
        initAnimator();
	}

	@Override
	protected boolean needEventBus() {
		return true;
	}

	/**
	 * Receives the time-selection event from a fragment on the main thread, because the handler
	 * changes the button.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onReceiveChooseTimeMessage(TestCourseTimeFragment.TimeSelectEvent event) {
		setBtnNextClickableStyle(true);
	}

	/**
	 * Clickability and colors are set together, so the button's look always matches whether taps
	 * reach onClick.
	 */
	private void setBtnNextClickableStyle(boolean clickable) {
		mBtnNext.setClickable(clickable);
		if (clickable) {
			mBtnNext.setTextColor(getResources().getColor((R.color.color_1E1E1E)));
			mBtnNext.setBackground(getResources().getDrawable(R.drawable.selector_allbutton));
		} else {
			mBtnNext.setTextColor(getResources().getColor((R.color.color_999999)));
			mBtnNext.setBackground(getResources().getDrawable(R.drawable.corner_btn_un_clickable));
		}
	}

	private void initAnimator() {
		//动画初始变量
		mItemWidth = (AppInfoUtils.screenShortSide - (DensityUtils2.dp2px(10.0F) * 2)) / 7f;
		mItemSize = ((int) AppInfoUtils.screenShortSide - (DensityUtils2.dp2px(10.0F) * 2)) / 7;
		ViewUtils.setBackgroundFillRadius(vIndication, SkinCompatResources.getColor(this, R.color.skin_main_color), DensityUtils2.dp2px(16.0F));
	}

	/**指示器随页面滑动的位移和缩放效果*/
	private void onPageScroll(int position, float positionOffset) {
		LogUtil.debug("indicator","");
		// The base offset centers the indicator on column position and adds the 10 dp left margin.
		// With 145.7 px columns, a 20 px indicator and a 30 px margin, position 2 gives 291.4 +
		// 62.9 + 30 ≈ 384.3.
		float translateX = position * mItemWidth + (mItemWidth / 2 - vIndication.getMeasuredWidth() / 2.0F) + DensityUtils2.dp2px(10.0F);
		float distanceToTranslate = mItemWidth * positionOffset;
		translateX += distanceToTranslate;
		// The indicator shrinks from full size to zero over the first half of a swipe and grows
		// back over the second half: offset 0.25 gives scale 0.5, 0.5 gives 0, and 0.75 gives 0.5.
		float scale = 1;
		if (distanceToTranslate <= (mItemWidth / 2) && positionOffset <= 0.5) {
			scale = 1 - positionOffset * 2;
		} else if (positionOffset > 0.5 && positionOffset <= 1) {
			scale = (positionOffset - 0.5f) * 2;
		}
		LogUtil.debug("indicator","圆点的滑动距离：" + distanceToTranslate + " 圆点的缩放因子：" + scale);
		vIndication.setScaleX(scale);
		vIndication.setScaleY(scale);
		vIndication.setTranslationX(translateX);
	}
	private synchronized void onViewPagerClicked(int position) {
		isClickingTranslate = true;
		// Example: with the first bookable date in column 1, a tap on column 3 gives page 2. A tap
		// left of that column gives a negative page, which the bounds check below keeps out of the
		// fragment list.
		int page = position - mFirstDataPosition;
		mViewPager.setCurrentItem(page);
		if (mFragmentList != null && page >= 0 && mFragmentList.size() > page) {
			mFragmentList.get(page).setUserVisibleHint(true);
		}
		float startX = mItemWidth / 2 - vIndication.getMeasuredWidth() / 2.0F + DensityUtils2.dp2px(10.0F);
		// Uses the truncated column width plus one pixel per column, so the result differs
		// slightly from the float-based position in onPageScroll.
		float translateX = mItemSize * position + startX + position;
		if (mLastTranslateX == 0) {
			mLastTranslateX = startX;
		}
		vIndication.setTranslationX(translateX);
		mLastTranslateX = translateX;
	}

	@Override
	public void initData() {
	    super.initData();
		mWeekList = new ArrayList<String>();
		mDateList = new ArrayList<String>();
		mWeekFormat = new SimpleDateFormat("EEEE");
		mDateFormat = new SimpleDateFormat("dd");
		mTeamClassTimeFormat = new SimpleDateFormat("yyyyMMdd");
        mTvYyr.setText("体验课的上课时长为25分钟，请提前安排好你的时间");
		mWeekList.add("今天");
		// Index 0 is labeled as today, so this loop starts at offset 1, adds six more labels and
		// strips the 星期 prefix. mDateList uses offsets 0 to 6, so both grids have seven aligned
		// entries.
		for (int i = 1; i < 7; i++) {
			String data = getDate(mWeekFormat, 7, i, true);
			mWeekList.add(data);
		}

		for (int i = 0; i < 7; i++) {
			String data = getDate(mDateFormat, 7, i, false);
			mDateList.add(data);
		}
		// The load starts before the adapters are set, and its result arrives through
		// onPostExecute with id 1001.
		getDataState();
		mWeekAdapter = new ArrayAdapter<String>(this, R.layout.item_testcourse_week, R.id.tv_week, mWeekList);
		// DateGridAdapter receives mFirstDataPosition as it stands at this moment.
		mDateAdapter = new DateGridAdapter(this, mDateList, mFirstDataPosition);
		mGvWeek.setAdapter(mWeekAdapter);
		mGvDate.setAdapter(mDateAdapter);
	}

	@Override
	public void onAppointSuccess() {
		finish();
	}

	/**
	 * 加载体验课可预约时间数据
	 */
	private void getDataState() {
		new LoadExperDataTask(this, this, 1001).execute(new Void[0]);
	}

	private String getDate(SimpleDateFormat format, int field, int amount, boolean isWeek) {
		GregorianCalendar calendar = new GregorianCalendar();
		// Adds amount to the calendar field given by field, counting from the current time; the
		// result is formatted with the given pattern.
		calendar.add(field, amount);
		String data;
		if (isWeek)
			data = String.valueOf(format.format(calendar.getTime())).replace("星期", "");
		else
			data = String.valueOf(format.format(calendar.getTime()));
		return data;
	}

	@Override
	protected void onTopLeftClicked() {
		this.onBackPressed();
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
		if (isFinishing())
			return;
		boolean netStatus = NetworkUtils.isNetworkConnected(this);
		// Without network, every click except the view with id left shows the no-network prompt
		// and stops there; left keeps working offline.
		if (v.getId() != R.id.left && !netStatus) {
			PromptManager.showNoNetWork(this);
			return;
		}
		if (v == mBtnNext) {
			chooseCourseTime();
		}
	}

	private void chooseCourseTime() {
		// Nothing happens until the bookable dates have loaded and the fragment list has been
		// built.
		if (mFragmentList == null || mFragmentList.size() == 0) {
			return;
		}
		int position = mViewPager.getCurrentItem();
		TestCourseTimeFragment fragment = mFragmentList.get(position);
		String courseTime = fragment.getSelectedTime();
		mCourseTime = getCourseTime(courseTime, position);
		if (TextUtils.isEmpty(mCourseTime)) {
			PromptManager.showToast("请选择上课时间");
		} else {
			// When the lesson way must be set first, the request runs here as task 1004 under a
			// progress dialog, and onPostExecute starts the reservation if it succeeds. Otherwise
			// the time string is passed to TestCourseClassTypeActivity.
			if (AppState.needSetLessonWay) {
                PromptManager.showProgressDialog(this);
                TestCourseClassTypeActivity.SetLessonWayTask task = new TestCourseClassTypeActivity.SetLessonWayTask(this, this, 1004);
                task.userId = AppState.userId;
                task.resultTag = "";
                task.teacherId = "";
                task.appointId = "";
                task.lessonWay = "51TalkAC";
                task.execute(new Void[0]);
            } else {
                Intent intent = new Intent(this, TestCourseClassTypeActivity.class);
                intent.putExtra("courseTime", mCourseTime);
                startActivity(intent);
            }
			MobclickAgent.onEvent(this, "chooseFTtime");
			MobclickAgent.onEvent(this, "V13chooseFTtime");
		}
	}

    /**拼接预约时间，格式为：yyyyMMdd_时间ID*/
	private String getCourseTime(String content, int position) {
		if (TextUtils.isEmpty(content)) {
			return null;
		}
		// Only the first "-" piece is used; content with no "-" is used whole.
		String prifix = content.split("-")[0];
		// The date is the bookable date shown on page "position". The
		// result is that yyyyMMdd date, an underscore, and the id mapped from the text before the
		// first "-".
		if (mReservationDates == null || position < 0 || position >= mReservationDates.size()) {
			return null;
		}
		String datePrifix;
		try {
			// Converts the yyyy-MM-dd entry to yyyyMMdd. An entry that does not parse returns
			// null, so no reservation string is built.
			datePrifix = mTeamClassTimeFormat.format(new SimpleDateFormat("yyyy-MM-dd").parse(mReservationDates.get(position)));
		} catch (ParseException e) {
			return null;
		}
		if (prifix == null) {
			return null;
		} else {
			return datePrifix + "_" + BespokeUtils.getTimeSlotCode(prifix);
		}
	}

	/**
	 * 
	 * <p>加载体验课可预约时间异步任务</p>
	 */
	private static class LoadExperDataTask extends BaseAsyncTask {
		public LoadExperDataTask(Activity activity, TaskCallback callback, int taskID) {
			super(activity, callback, taskID);
		}

		@Override
		protected Object doInBackground(Object... params) {
			return loadExperData();
		}

		protected ExperDataBean loadExperData(Void... params) {
			ExperDataBean bean = null;
			try {
				bean = TestCourseDao.getExperData(mAppContext);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return bean;
		}
	}

	@Override
	public void onPostExecute(Object result, int taskID) {
		if (isFinishing())
			return;
		// A null result closes any open progress dialog for tasks 1003 and 1004, and shows the
		// error view only for the date load.
		if (result == null) {
            PromptManager.closeProgressDialog();
			if (taskID == 1001) {
				showErrorHint("网络连接失败，请检查网络设置");
			}
			return;
		}
		switch (taskID) {
		case 1001:
			int linght = 0;
			ExperDataBean bean = (ExperDataBean) result;
			// 获取可预约日期的集合
			List<String> arrList = bean.getReservationOK();
			if (arrList != null) {
				linght = arrList.size();
			}
			// An empty or missing date list is handled the same way as a failed load.
			if (linght <= 0) {
				// 显示错误提示界面
				showErrorHint("网络连接失败，请检查网络设置");
				return;
			}
			mReservationDates = arrList;
			mFistData = arrList.get(0);
			// Takes the day-of-month part of the first yyyy-MM-dd date to find its column among
			// the "dd" labels.
			String dayStr = mFistData.split("-")[2];
			for (int i = 0; i < mDateList.size(); i++) {
				String day = mDateList.get(i);
				if (dayStr.equals(day)) {
					mFirstDataPosition = i;
					break;
				}
			}
			mFragmentList = new ArrayList<TestCourseTimeFragment>();
			for (int i = 0; i < linght; i++) {
				TestCourseTimeFragment fragment = new TestCourseTimeFragment();
				fragment.setDate(arrList.get(i));
				mFragmentList.add(fragment);
			}
			FragmentManager fragmentManger = getSupportFragmentManager();
			FragmentListPagerAdapter talkFragmentPagerAdapter = new FragmentListPagerAdapter(fragmentManger);
			talkFragmentPagerAdapter.setData(mFragmentList);
			mViewPager.setAdapter(talkFragmentPagerAdapter);
			// Marks the first page as visible, because it is shown without a page change.
			mFragmentList.get(0).setUserVisibleHint(true);
			break;
		case 1003:
            PromptManager.closeProgressDialog();
			if (result == null) {
				PromptManager.showToast(getApplicationContext(), "预约失败, 请稍后再试！");
			} else {
				// 获取到预约结果，显示预约成功或者预约失败
				DoReserveRep resultObj = (DoReserveRep) result;
				String code = resultObj.getCode();
				// Codes 411 and 412 are both handled as a successful booking; any other code shows
				// the server's remindMsg.
				if ("411".equals(code) || "412".equals(code)) {
                    MainApplication.inst().notifyListeners(0);
					// 跳转到预约成功页面
					Intent intent = new Intent(getApplicationContext(), TestAppointSuccessActivity.class);
					String text = "预约成功，请前往ExampleEdu官网下载AC电脑客户端上课！";
					intent.putExtra("key_hint", text);
					startActivity(intent);
					PromptManager.showToast(getApplicationContext(), "预约成功");
					AppState.isAppointed = true; // 代表学员已经预约
					finish();
				} else { // 预约失败
                    PromptManager.showToast(getApplicationContext(), resultObj.remindMsg);
				}
			}
			break;
        case 1004://查询上课方式
            ApiResult bean1 = (ApiResult) result;
            if (bean1 != null) {
                // Code 1 means the lesson way was set, so the reservation follows with the stored
                // mCourseTime and the dialog stays open until task 1003 returns. Other codes close
                // the dialog and show the message.
                if (1 == bean1.code) {
                    //直接预约体验课
                    TestCourseClassTypeActivity.ReserveClassTask task = new TestCourseClassTypeActivity.ReserveClassTask(TestCourseSellTimeActivity.this, TestCourseSellTimeActivity.this, 1003);
                    task.userId = AppState.userId;
                    task.courseTime = mCourseTime;
                    task.teacherId = "";
                    task.appointId = "";
                    task.lessonType = "51TalkAC";
                    task.execute(new Void[0]);
                } else {
                    PromptManager.closeProgressDialog();
                    PromptManager.showToast(getApplicationContext(), bean1.message);
                }
            }
            break;
        default:
            break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TestCourseSellTimeActivity.class.getSimpleName());
		MobclickAgent.onResume(TestCourseSellTimeActivity.this);
        DataCollect.onPvEvent(this, "PG_choose_FT_time");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TestCourseSellTimeActivity.class.getSimpleName());
		MobclickAgent.onPause(TestCourseSellTimeActivity.this);
	}

	@Override
	public void refresh() {
		// Rebuilds both label lists and reloads the bookable dates; views and listeners from init
		// are kept.
		initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MainApplication.inst().removeListener(TestCourseSellTimeActivity.this, 0);
	}

}
