/*
 * Birthday picker: three wheels for year, month and day fill a text label, and Save sends the
 * label's text to the server. Wheel positions are offsets: the year index counts from 1950, the
 * month index is compared directly with DateHelper's current month, and the day index is the day
 * minus one. Each wheel change runs changedListener, which pulls a future date back to today,
 * rebuilds the day list if the year or month moved, clamps the day, and writes the formatted date
 * to the label. Save compares the label text, not the wheels, with the starting value.
 */
package com.gardenor.kid.biz.account.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.gardenor.common.utils.DateHelper;
import com.gardenor.kid.R;
import com.gardenor.kid.api.UpdateBirthTask;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.util.BaseAsyncTask.TaskCallback;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.kid.view.wheel.WheelArrayAdapter;
import com.gardenor.kid.view.wheel.WheelChangedListener;
import com.gardenor.kid.view.wheel.WheelView;
import com.gardenor.userevent.DataCollect;

public class UpdateBirthdayActivity extends AbsBaseActivity implements
		OnClickListener, TaskCallback {

	private final static String TAG = UpdateBirthdayActivity.class.getName();

	private DateHelper dateHelper = new DateHelper();
	private String[] year = dateHelper.getYears(); // 获取从1950到今年的年数组
	private String[] month = dateHelper.getMonths(); // 获取12个月份
	/**
	 * Starts empty; setSelDate refills it from the chosen year and month.
	 */
	private String[] day = new String[0]; // 形成12月日期 ,但是不固定, 临时初始化空数组
	/**
	 * Today's date as reported by DateHelper, captured when the activity is constructed and used
	 * as the upper bound for any selection.
	 */
	public int nowYear = dateHelper.getNowYear();
	public int nowMonth = dateHelper.getNowMonth();
	public int nowDay = dateHelper.getNowDay();

	/** - 数据 **/
	private WheelArrayAdapter<String> yearAdapter; // 年份适配器
	private WheelArrayAdapter<String> monthAdapter; // 月份适配器
	private WheelArrayAdapter<String> dayAdapter; // 日期适配器

	private WheelView yearView; // 年份滚动滚轮
	private WheelView monthView; // 月份滚动滚轮
	private WheelView dayView; // 日期滚动滚轮
	private String newBirth;
	/**
	 * Starting value from the caller; Save sends no request while the label still equals it.
	 */
	private String defaultBirth;
	private Button mBtnSave;
	private View mLayoutBirthRoot;
	private View mLayoutWheelRoot;
	private TextView mTvText;

	@Override
	public void setLayout() {
		super.setLayout();
		setContentView(initLayout(R.layout.activity_update_birth));
	}

	@Override
	public void init() {
		super.init();

		initTitle(getResources().getDrawable(R.drawable.ic_back_black),
				"修改生日", "");

		this.mTvText = (TextView) findViewById(R.id.text_edit);
		this.mBtnSave = (Button) findViewById(R.id.save);
		this.mBtnSave.setOnClickListener(this);

		this.mTvText.setOnClickListener(this);
		this.mLayoutBirthRoot = findViewById(R.id.rl_birth_root);
		this.mLayoutBirthRoot.setOnClickListener(this);

		this.mLayoutWheelRoot = findViewById(R.id.rl_wheel_root);
		// The wheels start visible; tapping the label or its row toggles them.
		this.mLayoutWheelRoot.setVisibility(View.VISIBLE);

		this.yearView = (WheelView) mLayoutWheelRoot.findViewById(R.id.year);
		this.monthView = (WheelView) mLayoutWheelRoot.findViewById(R.id.month);
		this.dayView = (WheelView) mLayoutWheelRoot.findViewById(R.id.day);

		this.yearAdapter = new WheelArrayAdapter<String>(year);
		this.monthAdapter = new WheelArrayAdapter<String>(month);
		this.dayAdapter = new WheelArrayAdapter<String>(day);

		this.yearView.setAdapter(yearAdapter);
		this.monthView.setAdapter(monthAdapter);
		this.dayView.setAdapter(dayAdapter);

		// One listener serves all three wheels and tells them apart by the wheel passed to it.
		this.yearView.addChangingListener(changedListener);
		this.monthView.addChangingListener(changedListener);
		this.dayView.addChangingListener(changedListener);
	}

	@Override
	public void onResume() {
		super.onResume();

		DataCollect.onPvEvent(this, "PG_change_birthday");
	}

	/**
	 * 设置满足小于当前时间的滚轮位置
	 */
	private void setCurrentPos() {
		// Acts only when the selection is past today: the wheels are moved to year index nowYear -
		// 1950, month nowMonth and day index nowDay - 1.
		if (isMoreCurDate()) {
			yearView.setCurrentItem(nowYear - 1950);
			monthView.setCurrentItem(nowMonth);
			dayView.setCurrentItem(nowDay - 1);
		}
	}

	/**
	 * 获取当前选择的生日是不是超过了当前时间 true 是大于, false 是小于
	 */
	private boolean isMoreCurDate() {
		// 获取当前选择的生日时间
		int y = yearView.getCurrentItem();
		int m = monthView.getCurrentItem();
		int d = dayView.getCurrentItem();

		// y,m,d 都是从0开始
		Log.i(TAG, "setCurrentpos nowYear=" + nowYear + "----nowMonth="
				+ nowMonth + "-----+nowDay" + nowDay);
		// 与1950年的差值
		y += 1950;
		// Compares year, then month, then day. For example, when the year and month equal today's
		// and today's day is 10, day index 10 stands for the 11th, so the result is true.
		return (y > nowYear || (y == nowYear && m > nowMonth) || (y == nowYear
				&& m == nowMonth && (d + 1) > nowDay)) ? true : false;
	}

	/**
	 * <p>
	 * 改变时的 滚轮 监听 按照用户选择的 年,月,通知日期滚轮 计算相应的该月的 <strong>日期</strong>的罗列 组装
	 * <p/>
	 * 该 滚轮监听 当当前选择的日不符合新月份时, 滚轮跳转到当前月份最大日 请注意 日期是从1日开始 但是 对应的滚轮position 却是从0开始.
	 * */
	private WheelChangedListener changedListener = new WheelChangedListener() {
		/** 滚轮每次滚动 将调用该方法 formerWheel 是被滚动的那个WHEEL对象 **/
		@Override
		public void onChanged(WheelView formerWheel, int oldValue, int newValue) {
			// Clamping to today runs before setSelDate, so the day list and the label reflect the
			// corrected wheels.
			setCurrentPos();
			setSelDate(formerWheel);
			mTvText.setText(newBirth);
		}

	};

	/**
	 * <p>
	 * 时间更换后, 选择日期
	 * <p/>
	 * 
	 * @param formerwheel
	 *            哪个wheel改动
	 * */
	public void setSelDate(WheelView formerwheel) {
		int y = yearView.getCurrentItem();
		int m = monthView.getCurrentItem();
		int d = dayView.getCurrentItem();

		// Only a year or month change rebuilds the day list, because those decide its length. The
		// adapter is set again so the wheel picks up the new items.
		if (formerwheel != dayView) {
			// 如果是日改动,则不更新月天数
			day = dateHelper.getDaysOfMonth(y, m);
			dayAdapter.setItems(day);
			dayView.setAdapter(dayAdapter);
		}

		// 选择月份之后 判断当前日期的合理性
		int dsize = day.length;
		// If the chosen day no longer exists, the wheel and d move to the last entry. For example,
		// index 30 (the 31st) with a 30-entry month becomes index 29.
		if (d >= dsize) {
			dayView.setCurrentItem(dsize - 1);
			d = dsize - 1;
		}

		/** 选择完毕后的结果 **/
		Log.i(TAG, "y=" + y + "-----m=" + m + "-----m=" + m);
		// For example, year index 40, month index 2 and day index 4 give "1990年03月05日".
		newBirth = (1950 + y) + "年" + dateHelper.formatTwoDigits(m + 1) + "月"
				+ dateHelper.formatTwoDigits(d + 1) + "日";
	}

	@Override
	public void initData() {
		super.initData();
		// The caller's birthday text is shown in the label unchanged and kept as the value Save
		// compares against.
		defaultBirth = getIntent().getStringExtra("requestparameters");
		mTvText.setText(defaultBirth);

		dateHelper.setBirthday(defaultBirth);
		// Initial wheel positions use the same offsets as elsewhere: y counts from 1950 and d is
		// the day minus one.
		int y = dateHelper.getNowYear() - 1950;
		int m = dateHelper.getNowMonth();
		int d = dateHelper.getNowDay() - 1;

		day = dateHelper.getDaysOfMonth(y, m);// 要考虑当前年月的 解析 这些值 ! ! ! ! !

		this.yearView.setCurrentItem(y);
		this.monthView.setCurrentItem(m);
		this.dayView.setCurrentItem(d);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_birth_root:
		case R.id.text_edit:
			// Toggles the wheel panel; both the row and the label text share this case.
			if (mLayoutWheelRoot.getVisibility() == View.VISIBLE)
				mLayoutWheelRoot.setVisibility(View.GONE);
			else
				mLayoutWheelRoot.setVisibility(View.VISIBLE);
			break;
		case R.id.save:
			// The label text is sent, trimmed, rather than a value rebuilt from the wheels.
			newBirth = mTvText.getText().toString().trim();

			if (TextUtils.equals(newBirth, defaultBirth)) { // 如果修改的和原来的一样，就不用修改了
				this.finish();
			} else {
				// The loading indicator is hidden in onPostExecute. "2" and the label text go to
				// UpdateBirthTask under task ID 1001.
				ToastUtils.showLoading(UpdateBirthdayActivity.this);
				new UpdateBirthTask(UpdateBirthdayActivity.this,
						UpdateBirthdayActivity.this, 1001, "2", newBirth).execute();
			}
			break;
		default:
			super.onClick(v);
		}
	}

	@Override
	public void onPostExecute(Object result, int taskID) {
		if (isFinishing())
			return;
		switch (taskID) {

		case 1001:
			String resp = (String) result;
			ToastUtils.hideLoading();
			// An empty or null response counts as failure and keeps the screen open. Otherwise the
			// response is shown as a message and newBirth is returned to the caller in
			// "resultparameters".
			if (TextUtils.isEmpty(resp)) {
				ToastUtils.showMessage(getApplicationContext(), "修改失败，请稍后再试");
				ToastUtils.showNetworkError(getApplicationContext());
			} else {
				ToastUtils.showMessage(getApplicationContext(), resp);
				Intent intent = new Intent();
				intent.putExtra("resultparameters", newBirth);
				this.setResult(RESULT_OK, intent);
				this.finish();
			}
			break;
		}
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		// Detaches the shared listener from each wheel after the base onDestroy has run.
		this.yearView.removeChangingListener(changedListener);
		this.monthView.removeChangingListener(changedListener);
		this.dayView.removeChangingListener(changedListener);
	}

}
