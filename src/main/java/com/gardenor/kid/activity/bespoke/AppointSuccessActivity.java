/*
 * Shows the result of a class booking. It reads a CourseStateBean from the launching intent and
 * lists each booked or missed course with the teacher's name, avatar and class method. It also
 * shows an optional ad image whose URL, title and link come from the SP_SUCESS_AD preferences.
 * When the bean offers continuation times, they appear as chips: tapping one selects it and every
 * chip before it, and the bottom button then sends a single reservation request for that run
 * through ReserveTask. The result comes back to onPostExecute under tag 1002, which appends the
 * new courses and appointment ids and hides the continuation controls.
 */
package com.gardenor.kid.activity.bespoke;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gardenor.afast.imageloader.core.DisplayImageOptions;
import com.gardenor.afast.imageloader.core.ImageLoader;
import com.gardenor.afast.imageloader.core.display.RoundedBitmapDisplayer;
import com.gardenor.afast.utils.DisplayUtil;
import com.gardenor.afast.utils.StringUtil;
import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.kid.R;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.activity.GuideACACtivity;
import com.gardenor.kid.bean.CourseStateBean;
import com.gardenor.kid.bean.CourseStateBean.CourseState;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.CommonUtil;
import com.gardenor.kid.util.LogUtil;
import com.gardenor.kid.util.ToastUtil;
import com.gardenor.basiclib.widget.ColumnLayout;
import com.gardenor.kid.view.MyListView;
import com.gardenor.kid.view.MyTextView;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 约课成功的页面
 * 
 */
public class AppointSuccessActivity extends AbsBaseActivity implements
		OnClickListener, OnTouchListener, BaseAsyncTask.TaskCallback {

	private static final String TAG = AppointSuccessActivity.class
			.getSimpleName();// 页面标签

	/**
	 * Name of the preferences file that initData reads the ad image URL, title and link from,
	 * under the keys below.
	 */
	public static final String SP_SUCESS_AD = "ad_sucess";

	public static final String KEY_AD_IMG_URL = "key_ad_sucess_link";
	public static final String KEY_Ad_TITLE = "key_ad_sucess_title";
	public static final String KEY_LINK = "key_ad_sucess_url";
	/**
	 * Intent extra key holding the CourseStateBean; initData finishes the activity when it is
	 * absent.
	 */
	public static final String KEY_TIME_LIST = "key_time_list";
	public static final String KEY_TIME_NUMBER = "key_time_number";
	public static final String KEY_TEACHER_ID = "key_teacher_id";
	public static final String KEY_TEACHER_TYPE = "key_tea_type";
	public static final String KEY_TEACH_TYPE = "key_teach_type";
	public static final String KEY_TEACHER_AC_SUPPORT = "key_teacher_ac_support";

	private MyListView mListView;// 约课成功后的课程列表
	private CourseStateAdapter mAdapter;// 课程列表Adapter
	private TalkImageView mAvatar;// 头像
	private TextView mName;// 姓名
	private ScrollView mScrollView;// 滚动视图

	/**
	 * Comma-joined appointment ids handed to the leave-message screen; initData replaces it with
	 * the bean's builder, and each successful continuation appends to it.
	 */
	private StringBuilder mAllAppointIds = new StringBuilder();

	private TextView mContinueBtn;

	private ColumnLayout mContinueTimeView;

	private String mTeacherId;
	private String mTeachType;
	private String mDate;

	/**
	 * Index of the last selected continuation chip. Chips 0 through this index are selected, and
	 * -1 means none, which hides the bottom bar.
	 */
	private int mLastSelected = -1;
	/**
	 * Course entries paired by index with the continuation chips; entry i follows chip i's time in
	 * the request string.
	 */
	private List<String> mContinueCourseList;

	private TextView mTvClassMethod;// 上课方式及偏好

	private View mContinueHint;// 连续预约提示控件

	// 给老师留言
	private TextView mTvLeaveMsg;

	private View vLine;// 分割线
	private View vFill;// 填充屏幕用

	/**
	 * Floating window view, its WindowManager and layout params, built by createWindoeView and
	 * moved by onTouch.
	 */
	private View mWindowView = null;
	private WindowManager mWindowManager = null;
	private WindowManager.LayoutParams mWmParams = null;
	private ImageView mFloatImageView;

	// webview
	private String mWebViewTite = "示例英语";
	/**
	 * Ad settings; initData overwrites all three from preferences, using empty strings when a key
	 * is missing.
	 */
	private String mAdImgUrl = "";
	private String mAdLink = "http://m.kidsenglish.example";
	private ImageView mIvAdShow;

	// 坐标
	int paramX, paramY;
	private float mTouchUpX;
	private float mTouchDownX;
	private float mTouchUpY;
	private float mTouchDownY;
	/**
	 * Shared by every instance: when true, onResume hides the leave-message button, and onDestroy
	 * sets it back to false.
	 */
	public static Boolean ISCLOSE = false;
	private SharedPreferences mPreference;

	private TextView mNoMobileSupport;
	private View mNoMobileSupportRoot;
	private Drawable mDrawable;

	private RelativeLayout test_tip_rl;
	private TextView test_tipcontent;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.root:
			// Course rows get this activity as click listener in getView and carry their view
			// holder as tag, so the tapped row's course is read from it.
			CourseStateViewHolder holder = (CourseStateViewHolder) v.getTag();
			CourseState state = holder.courseState;
			// Only booked courses (state 1) with a material URL open the material; a tap on any
			// other row does nothing.
			if (state.state == 1 && !StringUtil.isEmpty(state.courseUrl)) {
				AppConfig.shareFlag = false;
				CommonUtil.openCourseMaterial(this, state.courseUrl, "查看教材",state.audioUrl);
			}
			break;
		case R.id.continue_btn:
			handleContinueAppoint();
			break;
		case R.id.tv_leave_msg:
			MobclickAgent.onEvent(this, "Saytotea", "正常约课成功页");
			// Passes every appointment id, including those added by continuations, so the message
			// covers all booked classes.
			Intent leave = new Intent(this, AppointLeaveMsgActivity.class);
			leave.putExtra("appointids", mAllAppointIds.toString());
			startActivity(leave);
			break;
		case R.id.iv_sucess_ad:
			MobclickAgent.onEvent(this, "BookingClassSuccessAdvertising");
			// Opens the ad link in a web page titled with the title read from preferences.
			GuideACACtivity.Params params = new GuideACACtivity.Params();
			params.url = mAdLink;
			params.title = mWebViewTite;
			params.addShareParamOnEntry = true;

			CommonUtil.openWebPage(this, params);
			DataCollect.onPvEvent(this, "PG_reserve_success_AD");
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	/**
	 * Builds one comma-separated reservation string from chips 0 through mLastSelected, each entry
	 * as date:start|course. For chips "19:00-19:30" and "19:30-20:00" with courses a and b on date
	 * D, it yields "D:T1|a,D:T2|b", where T1 and T2 are the start times converted by
	 * CommonUtil.convertTime.
	 */
	private void handleContinueAppoint() {
		StringBuilder rs = new StringBuilder();
		// With nothing selected, mLastSelected is -1, the loop runs zero times and no request is
		// sent.
		final int count = mLastSelected + 1;
		for (int i = 0; i < count; i++) {
			View tv = mContinueTimeView.getChildAt(i);
			String timeNode = (String) tv.getTag(R.id.tag_first);
			String[] segment = TextUtils.split(timeNode, "-");
			// TextUtils.split gives an empty array for an empty tag, so such a chip adds no entry.
			if (segment == null || segment.length < 1) {
				continue;
			}
			String start = CommonUtil.convertTime(segment[0]);
			if (i != 0) {
				rs.append(",");
			}
			rs.append(mDate).append(":").append(start).append("|");
			// The course part is left empty when the list is missing or shorter than the chips.
			if (mContinueCourseList != null && i < mContinueCourseList.size()) {
				rs.append(mContinueCourseList.get(i));
			}
		}
		if (rs.length() > 0) {
			// The loading indicator shown here is dismissed in onPostExecute.
			ToastUtil.showLoading(this);
			// Tag 1002 routes the task's result to the continuation branch of onPostExecute.
			new PreviewAppointActivtiy.ReserveTask(this, this, 1002, rs.toString(), mTeachType,
					mTeacherId, 2, "n").execute();
		}
	}

	@Override
	public void loadData() {
		super.loadData();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void init() {
		super.init();
		initTitle(getResources().getDrawable(R.drawable.ic_back_black), "约课成功",
				"");
		MobclickAgent.onEvent(this, "BookingClassSuccess");
	}

	/**
	 * 初始化
	 */
	private void initViews(View v) {
		// Wires the views of the inflated page. setLayout calls this after setContentView, and the
		// activity-level findViewById calls below depend on that order.
		mScrollView = (ScrollView) v.findViewById(R.id.scrollView);

		mListView = (MyListView) v.findViewById(R.id.listview);
		mAdapter = new CourseStateAdapter();
		// The adapter starts empty; initData fills it with replaceCourses.
		mListView.setAdapter(mAdapter);
		mIvAdShow = (ImageView) v.findViewById(R.id.iv_sucess_ad);

		mAvatar = (TalkImageView) v.findViewById(R.id.avatar);
		mName = (TextView) v.findViewById(R.id.nickname);
		mTvClassMethod = (TextView) findViewById(R.id.tv_class_method);
		mNoMobileSupport = (TextView) v.findViewById(R.id.no_support_hint_txt);
		mNoMobileSupportRoot = v.findViewById(R.id.no_support_hint);

		mTvLeaveMsg = (TextView) v.findViewById(R.id.tv_leave_msg);

		mContinueBtn = (TextView) v.findViewById(R.id.continue_btn);
		mContinueBtn.setOnClickListener(this);
		mTvLeaveMsg.setOnClickListener(this);

		mIvAdShow.setOnClickListener(this);

		// 连续约课
		mContinueHint = v.findViewById(R.id.continue_hint);
		mContinueTimeView = (ColumnLayout) v.findViewById(R.id.gv_cont_time);
		// The same 15dp gap that initData subtracts twice when sizing three chips per row.
		mContinueTimeView.setSpacing(CommonUtil.dip2px(15), CommonUtil.dip2px(15));
		test_tip_rl = (RelativeLayout) v.findViewById(R.id.test_tip_rl);
		test_tipcontent = (TextView) v.findViewById(R.id.test_tipcontent);

		// The bottom bar with the continue button stays hidden until a chip is selected.
		setBottomBarVisibility(View.GONE);

		vLine = findViewById(R.id.v_line);
		vFill = findViewById(R.id.v_fill);
		Handler handler = new Handler();
		// Waits 200 ms so the page has been laid out, since before layout the root's height reads
		// 0. If the content is shorter than the screen, vFill grows by the difference: a 1920 px
		// screen and 1500 px of content give vFill a height of 420 px.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				int screenHeight = DisplayUtil
						.getScreenHeight(AppointSuccessActivity.this);
				int contentHieget = findViewById(R.id.root).getHeight();
				int offset = screenHeight - contentHieget;
				if (offset > 0) {
					LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) vFill.getLayoutParams();
					lp.height = offset;
					vFill.setLayoutParams(lp);
				}
			}
		}, 200);

	}

	@Override
	public void initData() {
		super.initData();

		Intent intent = getIntent();
		// Without an intent or a bean there is nothing to show, so the activity finishes.
		if (intent == null) {
			finish();
		} else {
			CourseStateBean bean = (CourseStateBean) intent
					.getSerializableExtra(KEY_TIME_LIST);
			if (bean == null) {
				finish();
			} else {
				// Continuation results append to this builder in onPostExecute.
				mAllAppointIds = bean.mSbSucessAppointIds;
				// 读取广告参数
				mPreference = this.getSharedPreferences(SP_SUCESS_AD,
						MODE_PRIVATE);

				mWebViewTite = mPreference.getString(KEY_Ad_TITLE, "");
				mAdImgUrl = mPreference.getString(KEY_AD_IMG_URL, "");
				mAdLink = mPreference.getString(KEY_LINK, "");

				LogUtil.log(TAG, "mAdImgUrl >>>>" + mAdImgUrl);
				mTeacherId = bean.teacherId;
				mTeachType = bean.teachType;
				// mDate is set only when the booking holds exactly one course. Every continuation
				// entry is prefixed with it.
				if (bean.courseList.size() == 1) {
					mDate = bean.courseList.get(0).originDate;
				}

				// The unsupported-device hint row is shown only when the bean carries its text.
				if (!TextUtils.isEmpty(bean.noMobileSupportHint)) {
					mNoMobileSupportRoot.setVisibility(View.VISIBLE);
					mNoMobileSupport.setText(bean.noMobileSupportHint);
				} else {
					mNoMobileSupportRoot.setVisibility(View.GONE);
				}

				mAdapter.replaceCourses(bean.courseList);
				// Scrolls back to the top after the list content is replaced.
				mScrollView.fullScroll(ScrollView.FOCUS_UP);

				mName.setText(bean.teacherName);

				String teachTypeValue = bean.teachTypeValue;
				// With no teach type value, the text depends on the type: phone gives a fixed
				// phone text; otherwise supportAC "y" gives a fixed phone/AC text, and anything
				// else shows the raw type. With a value, it shows type:value.
				if (teachTypeValue.length() == 0) {
					if ("phone".equals(bean.teachType)) {
						mTvClassMethod.setText("上课方式及偏好： 电话包");
					} else {
						if ("y".equals(AppConfig.supportAC)) {
							mTvClassMethod.setText("上课方式及偏好： 手机/ExampleAC");
						} else {
							mTvClassMethod.setText("上课方式及偏好： "
									+ bean.teachType);
						}

					}
				} else {
					mTvClassMethod.setText("上课方式及偏好： " + bean.teachType + ":"
							+ teachTypeValue);
				}
				mAvatar.setImageUri(bean.teacherImg, R.drawable.tea,
						R.drawable.tea);

				LogUtil.log(TAG, "bean.continueTimeList>>>"
						+ bean.continueTimeList);
				// Continuation chips are built only when the bean offers times; otherwise the
				// hint, divider and chip grid keep their layout visibility.
				if (bean.continueTimeList != null
						&& bean.continueTimeList.size() > 0) {
					mContinueHint.setVisibility(View.VISIBLE);
					vLine.setVisibility(View.VISIBLE);
					mContinueTimeView.setVisibility(View.VISIBLE);
					mContinueCourseList = bean.continueCourseList;
					List<String> list = bean.continueTimeList;
					final int count = list == null ? 0 : list.size();
					final int bottomPad = CommonUtil.dip2px(9);
					final int sidePad = CommonUtil.dip2px(11);
					final int hGap = CommonUtil.dip2px(15);
					int insetL = mContinueTimeView.getPaddingLeft();
					int insetR = mContinueTimeView.getPaddingRight();
					// The minimum chip width fits three chips per row between the grid's padding
					// and two gaps. With a 1080 px screen, no padding and a 45 px gap, each chip
					// is at least (1080 - 90) / 3 = 330 px wide.
					final int width = (int) (AppConfig.screenWidth - insetL - insetR - hGap * 2) / 3;
					for (int i = 0; i < count; i++) {
						String str = list.get(i);
						MyTextView tv = SearchTeaNameActivity.buildItem(
								AppointSuccessActivity.this, str);
						tv.setPadding(sidePad, bottomPad, sidePad, bottomPad);
						tv.setMinWidth(width);
						// Each chip stores its time string and its index as tags; the click reads
						// both and hands them to handleOnclickItem.
						tv.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								String tag = (String) v.getTag(R.id.tag_first);
								int tagSecend = (Integer) v
										.getTag(R.id.tag_secend);
								handleOnclickItem(tag, tagSecend);
							}
						});
						tv.setTag(R.id.tag_first, str);
						tv.setTag(R.id.tag_secend, i);
						mContinueTimeView.addView(tv);
					}
				}
				// The ad image shows only when preferences hold an image URL.
				if (!StringUtil.isEmpty(mAdImgUrl)) {
					mIvAdShow.setVisibility(View.VISIBLE);
					ImageLoader.getInstance().displayImage(mAdImgUrl,
							mIvAdShow, getFloatLoaderOptions());
				} else {
					mIvAdShow.setVisibility(View.GONE);
				}

				// The level-up hint row appears only when the bean has a success hint.
				if (TextUtils.isEmpty(bean.levelUpHintMsgSuccess)) {
					test_tip_rl.setVisibility(View.GONE);
				} else {
					test_tipcontent.setText(bean.levelUpHintMsgSuccess);
					test_tip_rl.setVisibility(View.VISIBLE);
				}
			}

		}

	}

	/**
	 * Selects a prefix of the chips: tapping chip i selects chips 0 through i and makes i the last
	 * selection. For example, tapping chip 2 selects three chips and the button reads 我要延长3节课时.
	 * Tapping chip 0 again while it alone is selected clears the selection, but only when there is
	 * more than one chip; with a single chip, the tap keeps it selected.
	 */
	private void handleOnclickItem(String tag, int tagSecend) {
		final int count = mContinueTimeView.getChildCount();
		if (mLastSelected == 0 && tagSecend == 0 && count > 1) {
			MyTextView tv = (MyTextView) mContinueTimeView.getChildAt(0);
			if (tv.isSelected()) {
				tv.setSelected(false);
				mLastSelected = -1;
			} else {
				tv.setSelected(true);
				mLastSelected = tagSecend;
			}
		} else {
			for (int i = 0; i < count; i++) {
				MyTextView tv = (MyTextView) mContinueTimeView.getChildAt(i);
				tv.setSelected(i < tagSecend + 1);
			}
			mLastSelected = tagSecend;
		}
		// The bottom bar, and with it the continue button, shows only while something is selected.
		if (mLastSelected < 0) {
			setBottomBarVisibility(View.GONE);
		} else {
			setBottomBarVisibility(View.VISIBLE);
			mContinueBtn.setText("我要延长" + (mLastSelected + 1) + "节课时");
		}

	}

	private void createWindoeView() {
		mWindowView = LayoutInflater.from(this).inflate(
				R.layout.appoint_sucess_floatwindow, null);
		mFloatImageView = (ImageView) mWindowView
				.findViewById(R.id.iv_float_window);
		mFloatImageView.setOnClickListener(this);

		mWindowManager = (WindowManager) this.getSystemService(WINDOW_SERVICE);

		// Parameters for an overlay window anchored at the top-left, sized to its content.
		mWmParams = new WindowManager.LayoutParams();

		// 设置window type
		mWmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;

		// Not focusable, so key input keeps going to the activity beneath.
		mWmParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

		// 调整悬浮窗口至左上角
		mWmParams.gravity = Gravity.LEFT | Gravity.TOP;
		// 以屏幕左上角为原点，设置x、y初始值，相对于gravity
		int screenWidth = mWindowManager.getDefaultDisplay().getWidth();
		int screenHeight = mWindowManager.getDefaultDisplay().getWidth();
		mWmParams.x = screenWidth;
		mWmParams.y = screenHeight / 4 * 3;
		// 设置悬浮窗口长宽数据
		mWmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		mWmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

		mWmParams.format = PixelFormat.RGBA_8888;
	}

	private DisplayImageOptions getImageLoaderOptions(Context context) {
		return new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.nologin_person_bg)
				.showImageForEmptyUri(R.drawable.nologin_person_bg)
				.showImageOnFail(R.drawable.nologin_person_bg).cacheInMemory(
						true)
				.cacheOnDisc(true).bitmapConfig(Bitmap.Config.ARGB_8888)
				.displayer(new RoundedBitmapDisplayer(200)).build();
	}

	/**
	 * Options for the ad image: cached in memory and on disk, with the bundled ad drawable shown
	 * for an empty URI.
	 */
	private DisplayImageOptions getFloatLoaderOptions() {
		return new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.appoint_ad).cacheInMemory(true)
				.cacheOnDisc(true).bitmapConfig(Bitmap.Config.ARGB_8888)
				.build();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (ISCLOSE) {
			mTvLeaveMsg.setVisibility(View.GONE);
		}
		// Records a page view on every resume.
		DataCollect.onPvEvent(this, "PG_reserve_success");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ISCLOSE = false;
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void setLayout() {
		super.setLayout();
		View v = initLayout(R.layout.appoint_success);
		setContentView(v);
		initViews(v);
	}

	@Override
	public void onPostExecute(Object result, int tag) {
		// A result that arrives after the activity has started finishing is dropped.
		if (isFinishing())
			return;
		// Dismisses the loading indicator shown by handleContinueAppoint before any outcome is
		// reported.
		ToastUtil.dismissLoading();
		switch (tag) {
		case 1002:// 连续约课
			if (result == null) {
				ToastUtil.showToast(this, "操作失败，请重试");
				return;
			}
			CourseStateBean bean = (CourseStateBean) result;
			// An empty course list means no continuation course was booked.
			if (bean.courseList == null || bean.courseList.size() <= 0) {
				ToastUtil.showToast(this, "连续约课失败");
				return;
			} else {
				StringBuilder sb = bean.mSbSucessAppointIds;
				// New ids join the existing ones with a comma, so the leave-message screen
				// receives every id.
				mAllAppointIds.append(",").append(sb);
				MobclickAgent.onEvent(this, "BookingClassSuccess");

				// Hides the continuation hint, chips and button, so no further continuation can be
				// requested from this page.
				mContinueHint.setVisibility(View.GONE);
				vLine.setVisibility(View.GONE);
				mContinueBtn.setVisibility(View.GONE);
				mContinueTimeView.setVisibility(View.GONE);
				// Appends rather than replaces, keeping the original bookings above the new ones.
				mAdapter.updateCourses(bean.courseList, true);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Drags the floating window. ACTION_DOWN records the raw touch point and the window position,
	 * and ACTION_MOVE places the window at that position plus the finger's travel. ACTION_UP
	 * returns true after travel of more than 5 px on either axis, consuming the event so a drag
	 * does not end in a click.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mTouchDownX = event.getRawX();
			mTouchDownY = event.getRawY();
			paramX = mWmParams.x;// 起始坐标
			paramY = mWmParams.y;// 初始坐标
			break;
		case MotionEvent.ACTION_UP:
			mTouchUpX = event.getRawX();
			mTouchUpY = event.getRawY();
			if (Math.abs(mTouchUpX - mTouchDownX) > 5
					|| Math.abs(mTouchUpY - mTouchDownY) > 5) {
				return true;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			int xSlide = (int) (event.getRawX() - mTouchDownX);
			int ySlide = (int) (event.getRawY() - mTouchDownY);
			mWmParams.x = xSlide + paramX;
			mWmParams.y = ySlide + paramY;
			// 刷新
			mWindowManager.updateViewLayout(mWindowView, mWmParams);
			break;
		default:
			break;
		}
		return false;
	}

	/**
	 * Besides setting the bottom bar to vis, always hides the cover view, whatever vis is.
	 */
	private void setBottomBarVisibility(int vis) {
		findViewById(R.id.rl_bottom).setVisibility(vis);
		findViewById(R.id.v_hiden_cover).setVisibility(View.GONE);
	}

	/**
	 * Views of one course row, kept as the row's tag so recycled rows skip the lookups;
	 * courseState is the course last bound to the row and is read back by onClick.
	 */
	private final static class CourseStateViewHolder {
		public ImageView sealImg;
		public TextView dateText;
		public ImageView dateBgImg;

		public TextView levelUnitText;
		public TextView lessonText;
		public TextView timeText;

		public View materialView;// 查看教材
		public View failHintTxt;
		public View failHintImg;

		public CourseState courseState;
	}

	/**
	 * Holds the bookings' CourseState entries; updateCourses appends or replaces them and ignores
	 * a null list.
	 */
	private class CourseStateAdapter extends BaseAdapter {

		private List<CourseState> courseStates = new ArrayList<CourseState>();

		@Override
		public int getCount() {
			return courseStates.size();
		}

		public void updateCourses(List<CourseState> courseStates,
				boolean isAppend) {
			if (courseStates != null) {
				if (!isAppend) {
					this.courseStates.clear();
				}
				this.courseStates.addAll(courseStates);
				notifyDataSetChanged();
			}
		}

		public void replaceCourses(List<CourseState> courseStates) {
			updateCourses(courseStates, false);
		}

		@Override
		public Object getItem(int position) {
			// Out-of-range positions give null instead of throwing.
			if (position >= 0 && position < courseStates.size()) {
				return courseStates.get(position);
			}
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			CourseStateViewHolder holder = null;
			// Inflates and wires a row only when there is no view to recycle; the click listener
			// set here stays with the view when it is reused.
			if (convertView == null) {
				holder = new CourseStateViewHolder();
				convertView = LayoutInflater.from(AppointSuccessActivity.this)
						.inflate(R.layout.course_state_succ_layout, parent,
								false);
				convertView.setTag(holder);

				holder.dateText = (TextView) convertView
						.findViewById(R.id.date);
				holder.timeText = (TextView) convertView
						.findViewById(R.id.time);
				holder.dateBgImg = (ImageView) convertView
						.findViewById(R.id.iv_sucess_date_bg);

				holder.materialView = convertView
						.findViewById(R.id.view_material);
				holder.levelUnitText = (TextView) convertView
						.findViewById(R.id.levelUnit);
				holder.lessonText = (TextView) convertView
						.findViewById(R.id.lesson);
				convertView.setOnClickListener(AppointSuccessActivity.this);

				holder.failHintImg = convertView
						.findViewById(R.id.fail_hint_img);
				holder.failHintTxt = convertView
						.findViewById(R.id.failt_hint_txt);
				holder.sealImg = (ImageView) convertView
						.findViewById(R.id.iv_seal);
			} else {
				holder = (CourseStateViewHolder) convertView.getTag();
			}

			CourseState state = courseStates.get(position);
			holder.courseState = state;
			holder.materialView.setTag(state);

			holder.dateText.setText(state.date);
			holder.timeText.setText(state.time);
			holder.lessonText.setText(state.lesson);

			// Level and unit show unless they are empty or the placeholder "-".
			boolean isLevelUnitVisbility = !StringUtil.isEmpty(state.levelUnit)
					&& !state.levelUnit.equals("-");
			if (isLevelUnitVisbility) {
				holder.levelUnitText.setText(state.levelUnit);
				holder.levelUnitText.setVisibility(View.VISIBLE);
			} else {
				holder.levelUnitText.setVisibility(View.GONE);
			}

			boolean enabled = true;

			mDrawable = AppointSuccessActivity.this.getResources().getDrawable(
					R.drawable.date_bg);

			// Booked rows (state 1) get the booked seal and full-strength colors; rows that were
			// not booked (state 0) get the other seal, partly transparent colors and disabled text
			// views.
			if (state.state == 1) {// 已约
				holder.sealImg.setImageDrawable(AppointSuccessActivity.this
						.getResources().getDrawable(
								R.drawable.icon_seal_appoint));
				holder.lessonText.setTextColor(Color.parseColor("#1E1E1E"));
				holder.timeText.setTextColor(Color.parseColor("#1E1E1E"));
				holder.dateText.setTextColor(Color.parseColor("#1E1E1E"));
				holder.levelUnitText.setTextColor(Color.parseColor("#999999"));

			} else if (state.state == 0) {// 未约上
				holder.sealImg.setImageDrawable(AppointSuccessActivity.this
						.getResources().getDrawable(
								R.drawable.icon_seal_unget));
				enabled = false;
				holder.lessonText.setTextColor(Color.parseColor("#B11E1E1E"));
				holder.timeText.setTextColor(Color.parseColor("#B11E1E1E"));
				holder.dateText.setTextColor(Color.parseColor("#B11E1E1E"));
				holder.levelUnitText.setTextColor(Color.parseColor("#B1999999"));

			}

			holder.dateText.setEnabled(enabled);

			holder.lessonText.setEnabled(enabled);

			holder.levelUnitText.setEnabled(enabled);

			holder.timeText.setEnabled(enabled);

			return convertView;
		}
	}

}
