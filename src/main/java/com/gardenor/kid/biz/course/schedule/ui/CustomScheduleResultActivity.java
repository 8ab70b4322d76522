/*
 * Books a series of lessons one after another and shows each outcome in an animated list while a
 * custom progress bar advances. executeOrder starts an OrderRequestTask, onPostExecute records the
 * result and posts MSG_ORDER_CLASS, and handleMsg advances mOrderIndex and books the next entry.
 * Each task blocks on mBlockingQueue after its request, so a result is delivered only once
 * scrollEnd, the failure path or onDestroy supplies a token. mCourseStateList keeps its seeded
 * itemType 0 entry last, and every result is inserted just before it.
 */
package com.gardenor.kid.biz.course.schedule.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ListView;

import com.gardenor.common.config.AppConfig;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.kid.R;
import com.gardenor.kid.api.ScheduleApi;
import com.gardenor.bespoke.bean.CourseStateBean;
import com.gardenor.kid.bean.CustomSchedulBean;
import com.gardenor.kid.bean.OrderClassNeedDataBean;
import com.gardenor.bespoke.ui.AppointLeaveMsgActivity;
import com.gardenor.kid.biz.course.schedule.adapter.ScheduleResultAdapter;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.bespoke.util.BespokeUtils;
import com.gardenor.kid.util.UserUtils;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.listviewanimations.animation.adapter.ListAnimationAdapter;
import com.gardenor.kid.view.MyProgressBar;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

public class CustomScheduleResultActivity extends AbsBaseActivity implements WeakHandler.MessageCallback,
		BaseAsyncTask.TaskCallback, MyProgressBar.ProgressListener {
	public static final String KEY_ORDER_DATA = "oreder_need_data";
	public static final int MSG_ORDER_CLASS = 4097;
	public static final int MSG_LISTVIEW_SCROLL = 4098;

	private ListView mLvCustomSchedulResult;
	// 保存结果数据的集合：
	private List<CustomSchedulBean> mCustomSchedulBeanList = null;
	/**
	 * The seeded itemType 0 entry stays at the tail, because results are inserted at size - 1.
	 */
	private List<CourseStateBean.CourseState> mCourseStateList = new LinkedList<CourseStateBean.CourseState>();
	private ScheduleResultAdapter mCustomSchedulResultAdapter;
	// 保存外面的课程数据内容：
	private List<OrderClassNeedDataBean> mOrderDataBeanList = null;
	private View mRlPb;
	private MyProgressBar mPbCustomSchedul; // 进度条
	private StringBuilder mAllAppointIds = new StringBuilder(); // 拼接全部的预约成功的appointId
	/**
	 * 1-based index into mOrderDataBeanList giving the teacher, date and time slot of the current
	 * booking.
	 */
	private int mOrderIndex = 1; // 要预约的第几节课（预约的次数）
	/**
	 * 1-based index that picks which entry's mCourseId is sent. It advances only on a successful
	 * booking, so after a failure it lags behind mOrderIndex.
	 */
	private int mOrderJcIndex = 1;// 预约的节数（约是的节数）
	private WeakHandler mHandler = new WeakHandler(this); // 消息

	private boolean mOrderAllFail = true; // 是否全部预约失败默认全部预约失败
	/**
	 * Wall-clock start of the current progress segment. It is reset each time invaliatePbView
	 * restarts drawing.
	 */
	private static long mStartTimeMilli = 0; // 动画开始的时间
	private float mLastWidth = 0; // progressBar最近一次的宽度
	/**
	 * Drawing time summed over the earlier segments, so the bar resumes where it stopped instead
	 * of starting over.
	 */
	private long mThisTimeTotalt = 0; // 进度条的总时间
	private int totalNum;

	@Override
	public void setLayout() {
		super.setLayout();
		setContentView(initLayout(R.layout.activity_custom_schedul));
	}

	@Override
	public void init() {
		super.init();
		initTitle(null, "定制结果");
		mLvCustomSchedulResult = (ListView) findViewById(R.id.lv_customschedul_result);
		mRlPb = findViewById(R.id.rl_pb);
		mPbCustomSchedul = (MyProgressBar) findViewById(R.id.pb_custom_schedul_bar);
		mPbCustomSchedul.setCallBack(this); // 设置进度条当前位置的回调
		invaliatePbView(); // 初始化进度条绘制
	}

	@Override
	public void initData() {
		super.initData();
		Intent intent = getIntent();
		if (intent != null) {
			mOrderDataBeanList = (List<OrderClassNeedDataBean>) intent.getSerializableExtra("KEY_ORDER_DATA");
			if (mOrderDataBeanList != null) {
				totalNum = mOrderDataBeanList.size();
				// The bar is split into one segment per entry to book.
				mPbCustomSchedul.setCount(totalNum);
				CourseStateBean.CourseState fitstCourseState = new CourseStateBean.CourseState();
				fitstCourseState.itemType = 0;
				// Seeds the trailing entry that every later result is inserted in front of.
				mCourseStateList.add(fitstCourseState);
				// 开始预约(判断一次网络状态，若无网络提示需要网络否则开始定制)：
				if (!NetworkUtils.isNetworkAvailable(this)) {
					ToastUtils.showToast(getApplicationContext(), "网络连接失败，请检查网络设置");
					// Without a network no booking starts, and only the back-arrow title is shown.
					initTitle(getResources().getDrawable(R.drawable.ic_back_black), "定制结果");
				} else {
					// 开始
					ToastUtils.showLoading(this);
					executeOrder(1, 1);
				}
			}
		}
	}

	// 处理进度条的绘制：
	private void invaliatePbView() {
		mStartTimeMilli = System.currentTimeMillis();
		mPbCustomSchedul.setProgress(mThisTimeTotalt, 0);
		mPbCustomSchedul.invalidate();
		// The first frame is posted after 20 ms, and mProgressBarTask then keeps rescheduling
		// itself at that interval.
		mHandler.postDelayed(mProgressBarTask, 20);// 重绘
	}

	final Runnable mProgressBarTask = new Runnable() {
		public void run() {
			// Total elapsed drawing time. If a segment started 300 ms ago and 1200 ms were already
			// stored, the bar is drawn at 1500.
			long countTime = System.currentTimeMillis() - mStartTimeMilli + mThisTimeTotalt;
			mPbCustomSchedul.setProgress(countTime, 0); // 设置当前的位置
			mPbCustomSchedul.invalidate(); // 重绘
			mHandler.postDelayed(mProgressBarTask, 20);
		}
	};

	@Override
	public void onResume() {
		super.onResume();
		DataCollect.onPvEvent(this, "PG_schedule_result");
	}

	@Override
	protected void onTopRightClicked() {
		super.onTopRightClicked();
		MobclickAgent.onEvent(this, "Saytotea", "课表定制成功页");
		Intent intent = new Intent(this, AppointLeaveMsgActivity.class);
		// The ids of all successful bookings, appended one result after another, go to the message
		// screen.
		intent.putExtra("appointids", mAllAppointIds.toString()); // 跳转预约留言界面
		startActivity(intent);
	}

	// 执行预约（该请求必须执行成功后才能执行下一次请求）：
	private void executeOrder(int orderIndex, int orderJcIndex) {
		AppConfig.scheduleChanged = true;
		/** 获取要预约的信息: */
		this.mOrderIndex = orderIndex;
		this.mOrderJcIndex = orderJcIndex;
		// Teacher, date and slot come from entry mOrderIndex, but the course id comes from entry
		// mOrderJcIndex. For example, after the first booking fails, the second slot is requested
		// with the first entry's course id.
		OrderClassNeedDataBean orderClassNeedDataBean = mOrderDataBeanList.get(mOrderIndex - 1);
		String courseId = mOrderDataBeanList.get(mOrderJcIndex - 1).mCourseId;

		/** 开始预约课程 */
		OrderRequestTask task = new OrderRequestTask(this, this, 1001);
		task.courseId = courseId;
		task.teaId = orderClassNeedDataBean.mTeaId;
		task.teaType = orderClassNeedDataBean.mTeaType;
		task.date = orderClassNeedDataBean.mDate;
		task.timeId = orderClassNeedDataBean.mTimeId;
		task.orderFrom = "kb"; // 课表上的定制
		// The task shares this queue and will not return until it can take a token from it.
		task.blockingQueue = mBlockingQueue;
		task.execute();

	}

	/**
	 * Runs one booking request off the UI thread. Its result reaches the activity's onPostExecute
	 * with request code 1001.
	 */
	public static class OrderRequestTask extends BaseAsyncTask {
		public String teaId, teaType, timeId, date, courseId, orderFrom;
		public Condition condition;
		public Lock lock;
		public BlockingQueue<String> blockingQueue;

		public OrderRequestTask(Activity activity, BaseAsyncTask.TaskCallback callback, int requestCode) {
			super(activity, callback, requestCode);
		}

		@Override
		protected Object doInBackground(Object[] params) {
			return this.request();
		}

		protected CourseStateBean request(Void... params) {
			CourseStateBean bean = null;
			try {
				// If the call throws, the exception is only printed and null is returned, which
				// onPostExecute treats as a failed request.
				bean = ScheduleApi.orderCourse(AppConfig.userId, mAppContext, this.teaId,
						this.teaType, this.courseId, this.timeId, this.date, "", this.orderFrom);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// 等待进度条走完一段后再返回结果
			try {
				// Blocks until a token is offered, so the result appears only after the bar has
				// finished a segment.
				blockingQueue.take();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return bean;
		}
	}

	/**
	 * Unbounded, so put in scrollEnd and offer never block, and tokens queued before a task starts
	 * are kept for it.
	 */
	private final BlockingQueue<String> mBlockingQueue = new LinkedBlockingQueue<String>();

	@Override
	public void onPostExecute(Object o, int requestCode) {

		// Results that arrive while the screen is closing are ignored.
		if (isFinishing()) {
			return;
		}
		if (requestCode == 1001) {
			// Restarts drawing with the accumulated time, so the bar keeps moving toward the next
			// segment.
			invaliatePbView(); // 设置进度条动画
			int size = mCourseStateList.size();

			if (o == null) {
				/** 请求失败 */
				MobclickAgent.onEvent(this, "Schedulesucun", "预约失败");
				CourseStateBean.CourseState courseState = getFailCourseStateBean(mOrderIndex);
				mCourseStateList.add(size - 1, courseState); // 增加到列表中
				// A null result still moves the sequence on to the next entry.
				mHandler.sendEmptyMessage(MSG_ORDER_CLASS);
				mHandler.removeCallbacks(mProgressBarTask); // 暂停进度条
				// The paused bar supplies no token, so release the next task here.
				mBlockingQueue.offer("" + mOrderIndex);
				ToastUtils.hideLoading();

				startAnimation(mRlPb); // 动画
				// If the very first booking fails, the error hint replaces the result screen.
				if (mOrderIndex == 1) {
					initTitle(getResources().getDrawable(R.drawable.ic_back_black), "定制结果");
					showErrorHint("网络异常，请重试！", R.drawable.bg_word_rember_zero);
				} else {
					setTitleCont();
				}

			} else {
				stopLoadingAnim();
				if (mOrderIndex == totalNum) {
					ToastUtils.hideLoading();
				}
				CourseStateBean courseStateBean = (CourseStateBean) o;
				// Code 101 records a failure but posts no MSG_ORDER_CLASS, so the remaining
				// entries are not booked.
				if (courseStateBean.code == 101) {
					// 代表次卡不足
					MobclickAgent.onEvent(this, "Schedulesucun", "次卡不足");
					CourseStateBean.CourseState courseState = getFailCourseStateBean(mOrderIndex);
					mCourseStateList.add(size - 1, courseState); // 增加到列表中
					NotifyListData();
					ToastUtils.hideLoading();
					startAnimation(mRlPb); // 动画隐藏

					setTitleCont();
					// The buy-course dialog is offered only when AppConfig.canBuyCourse is "y".
					if (TextUtils.equals(AppConfig.canBuyCourse, "y")) {
						showOptionDialog(courseStateBean.remindMsg, "购买课程", "暂不预约");
					}
					mHandler.removeCallbacks(mProgressBarTask);
				} else {

					if (!courseStateBean.allFailed) {
						// 预约成功，将其添加到集合中：
						mOrderAllFail = false;
						// One booking can add several rows from courseList, all inserted before
						// the trailing entry.
						mCourseStateList.addAll(size - 1, courseStateBean.courseList); // 增加到列表中
						mAllAppointIds.append(courseStateBean.mSbSucessAppointIds);
						mOrderJcIndex++;
					} else {
						MobclickAgent.onEvent(this, "Schedulesucun", "预约失败");
						// 没有预约成功：
						CourseStateBean.CourseState courseState = getFailCourseStateBean(mOrderIndex);
						mCourseStateList.add(size - 1, courseState); // 增加到列表中
					}
					NotifyListData();
					// Once the list has more than three rows, each result scrolls it down by 146
					// dp over 800 ms.
					if (mCourseStateList.size() > 3) {
						int scroll = DensityUtil.dp2px(146F);
						mLvCustomSchedulResult.smoothScrollBy(scroll, 800);
					}
					mHandler.sendEmptyMessage(MSG_ORDER_CLASS);
				}
			}
		}
	}

	private void setTitleCont() {
		// The message button appears only when at least one booking succeeded.
		if (!mOrderAllFail) {
			// 有预约成功的课程，显示留言按钮：
			initTitle(getResources().getDrawable(R.drawable.ic_back_black), "定制结果", "给外教留言");
		} else {
			initTitle(getResources().getDrawable(R.drawable.ic_back_black), "定制结果");
		}
	}

	// 增加了数据需要更新ListView显示：
	private void NotifyListData() {
		// The adapter is created on the first result and wrapped in ListAnimationAdapter for row
		// animations. After that, the same list object is only refreshed.
		if (mCustomSchedulResultAdapter == null) {
			mCustomSchedulResultAdapter = new ScheduleResultAdapter(this, mCourseStateList);
			ListAnimationAdapter adapter = new ListAnimationAdapter(mCustomSchedulResultAdapter);
			adapter.setListView(mLvCustomSchedulResult);
			mLvCustomSchedulResult.setAdapter(adapter);
		} else {
			mCustomSchedulResultAdapter.notifyDataSetChanged();
		}
	}

	// 获取失败的节点bean对象：
	private CourseStateBean.CourseState getFailCourseStateBean(int orderIndex) {
		OrderClassNeedDataBean orderClassNeedDataBean = mOrderDataBeanList.get(orderIndex - 1);
		CourseStateBean.CourseState courseState = new CourseStateBean.CourseState();
		String teaOnTime = orderClassNeedDataBean.mDate;
		String cMonth;
		try {
			// The date is split on "-" and its second and third parts become month and day; for
			// example "x-03-15" gives "03月15日". With fewer than three parts the exception is
			// caught and date stays unset.
			String[] fromStrsDate = teaOnTime.split("-");
			cMonth = fromStrsDate[1] + "月" + fromStrsDate[2] + "日";
			courseState.date = cMonth;
		} catch (Exception e) {
			e.printStackTrace();
		} // 月日
		courseState.time = BespokeUtils.getTimeSlotLabel(orderClassNeedDataBean.mTimeId); // 上课时间哪一个时段
		courseState.state = 0; // 预约失败
		courseState.teaName = orderClassNeedDataBean.mTeaName;
		courseState.teaPic = orderClassNeedDataBean.mTeaPic;
		courseState.teaType = orderClassNeedDataBean.mTeaType;
		courseState.teaTypeValue = orderClassNeedDataBean.mTeaTypeValue;
		return courseState;
	}

	/** Dialog点击事件 */
	@Override
	protected void onOptionDlgBtn1Clicked() {
		super.onOptionDlgBtn2Clicked();
		UserUtils.openBuyCourse(this);
	}

	@Override
	public void handleMsg(Message msg) {
		if (msg.what == MSG_ORDER_CLASS) {
			// Counts the entry just processed; once past totalNum the sequence ends.
			mOrderIndex++; // 总次数
			if (mOrderIndex > totalNum) {
				MobclickAgent.onEvent(this, "Scheduleclassnum", "" + mOrderJcIndex);
				setTitleCont();
				// After 850 ms the list scrolls back up, giving the last scroll time to finish.
				mHandler.sendEmptyMessageDelayed(MSG_LISTVIEW_SCROLL, 850);// listview移动
				return;
			}
			// 没有完成全部的预约，在预约一次进行：判断是否有网络：
			if (!NetworkUtils.isNetworkAvailable(this)) {
				ToastUtils.showToast(getApplicationContext(), "网络连接失败，请检查网络设置");
				// The sequence stops here with no further bookings and no final scroll.
				return; // 没有网络
			}
			// 取出下一个节点需要的数据：
			executeOrder(mOrderIndex, mOrderJcIndex);
		} else if (msg.what == MSG_LISTVIEW_SCROLL) {// 滑动ListView
			startAnimation(mRlPb); // 隐藏动画
			if (mCourseStateList.size() > 3) {
				// Scrolls back 146 dp for each step past three. When five entries finish,
				// mOrderIndex is 6, so the list moves up 3 × 146 dp.
				int scroll = DensityUtil.dp2px(146F) * (mOrderIndex - 3);
				mLvCustomSchedulResult.smoothScrollBy(-scroll, 2500);
			}
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Listeners are notified only if at least one booking succeeded.
		if (!mOrderAllFail) {
			// 通知监听者刷新数据：
			MainApplication.inst().notifyListeners(0);
		}
	}

	@Override
	public void onDestroy() {
		mHandler.removeCallbacks(mProgressBarTask);
		mHandler.removeMessages(MSG_ORDER_CLASS);
		mHandler.removeMessages(MSG_LISTVIEW_SCROLL);
		// Releases a task that may still be waiting in request().
		mBlockingQueue.offer("");
		super.onDestroy();
	}

	@Override
	public void scrollEnd(int scrollIndex, float width) {
		mNextIndex = scrollIndex;
		try {
			// Called when the bar reaches the end of a segment; the token lets the waiting task
			// return its result.
			mBlockingQueue.put("" + mNextIndex);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		mHandler.removeCallbacks(mProgressBarTask); // 移除回调
		// Adds this segment's drawing time to the total, so the next invaliatePbView resumes from
		// this point.
		mThisTimeTotalt = System.currentTimeMillis() - mStartTimeMilli + mThisTimeTotalt; // 当前进度条绘制的总时间
		mLastWidth = width;
	}

	private int mNextIndex;

	private void startAnimation(final View view) {
		Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
		alphaAnimation.setDuration(300);
		view.startAnimation(alphaAnimation);
		alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Hiding the view at the end keeps it from showing again once the fade-out
				// completes.
				view.setVisibility(View.GONE);
			}
		});
	}

}
