/*
 * Lets the user change how an existing appointment is taught, choosing among QQ, Skype, AC, app or
 * phone rows with single-select check boxes. initData reads the current way and the appointment
 * details from the intent, pre-checks the matching box and starts query task 1001 for the user's
 * saved ways. That result decides which rows are visible and pre-fills the QQ and Skype fields.
 * Confirming checks the choice and its account text, then sends modify task 1002; on success a
 * dialog appears, and its first button closes the screen. mTeachType carries the chosen way
 * between clicks and the final request.
 */
package com.gardenor.kid.activity.course;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.StringUtils;
import com.gardenor.kid.R;
import com.gardenor.common.config.AppConfig;
import com.gardenor.coursedetail.dao.CourseDetailDao;
import com.gardenor.basiclib.bean.LessionWayBean;
import com.gardenor.coursedetail.bean.PublicBeanRep;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.BaseAsyncTask.TaskCallback;
import com.gardenor.kid.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;

/**
 * 修改上课方式
 */
public class TestCourseModClassTypeActivity extends AbsBaseActivity implements TaskCallback {

	protected static final String TAG = TestCourseModClassTypeActivity.class.getSimpleName();
	/**
	 * Same object as this, used wherever a Context is passed.
	 */
	private Context mContext = TestCourseModClassTypeActivity.this;
	private EditText mEtTestSkype;
	private EditText mEtTestQQ;
	private CheckBox mCheckBoxQQ;
	private CheckBox mCheckBoxSkype;
	private CheckBox mCheckBoxAc;
	private CheckBox mCheckBoxAppAc;
	private CheckBox mCheckBoxPhone;
	private RelativeLayout mRlAppAc;
	private Button mBtYuekeOk;
	private TextView tvIntroduce;
	private RelativeLayout mRlQQ;
	private RelativeLayout mRlSkype;
	private RelativeLayout mRlAc;

	private String mTeachType;
	private String mTeachValue;
	/**
	 * Replaced in initData by the intent's appointId extra, which is null if the extra is absent.
	 */
	private String mAppointId = "";
	/**
	 * Read from the isAcTea extra; in onPostExecute it decides whether the AC rows or the no-AC
	 * layout is shown.
	 */
	private boolean mIsAcTea = false;

	private View mView;
	private RelativeLayout mNoAcLayout;
	private LessionWayBean mLessionWayBean = null;
	private View mTvIntroduceApp;
	/**
	 * Defaults to 0 and becomes 1 for free appointments; it is sent with the way query and drives
	 * the QQ row rule.
	 */
	private String mAppointType = "0";
	private RelativeLayout rl_phone;
	/**
	 * A value of n hides the phone row after the query; any other value leaves the row to the
	 * server's phone field.
	 */
	private String mIsSupportPhone;
	private TextView tv_ac;

	@Override
	public void setLayout() {
		super.setLayout();
		mView = initLayout(R.layout.activity_course_testcourse_mod_classtype);
		setContentView(mView);
	}

	@Override
	public void init() {
		super.init();

		initTitle(getResources().getDrawable(R.drawable.ic_back_black), "选择上课方式", "");

		tv_ac = (TextView) mView.findViewById(R.id.tv_ac);
		mEtTestQQ = (EditText) mView.findViewById(R.id.et_test_qq);
		mEtTestSkype = (EditText) mView.findViewById(R.id.et_test_skype);

		mRlQQ = (RelativeLayout) mView.findViewById(R.id.rl_qq);
		mRlSkype = (RelativeLayout) mView.findViewById(R.id.rl_skype);

		mCheckBoxQQ = (CheckBox) mView.findViewById(R.id.cb_change_qq);
		mCheckBoxSkype = (CheckBox) mView.findViewById(R.id.cb_change_skype);
		mRlAc = (RelativeLayout) findViewById(R.id.rl_ac);
		mCheckBoxAc = (CheckBox) findViewById(R.id.cb_change_ac);
		mRlAppAc = (RelativeLayout) findViewById(R.id.rl_change_AppAc);
		mCheckBoxAppAc = (CheckBox) findViewById(R.id.cb_change_AppAc);
		mNoAcLayout = (RelativeLayout) findViewById(R.id.rl_changemethod_no_ac);
		rl_phone = (RelativeLayout) findViewById(R.id.rl_phone);    //可拨打电话layout
		mCheckBoxPhone = (CheckBox) findViewById(R.id.cb_change_phone);

		mBtYuekeOk = (Button) findViewById(R.id.bt_yuekeOk);
		tvIntroduce = (TextView) findViewById(R.id.tv_introduce);
		mTvIntroduceApp = findViewById(R.id.tv_introduce_app);
	}

	@Override
	public void initData() {
		super.initData();

		Intent intent = getIntent();
		intent.getIntExtra("tag", 0);
		mTeachType = intent.getStringExtra("teachType");
		mAppointId = intent.getStringExtra("appointId");
		mIsAcTea = intent.getBooleanExtra("isAcTea", false);
		mIsSupportPhone = intent.getStringExtra("isSupportPhone");
		String type = intent.getStringExtra("appointType");
		// For appointType free, the app row and both intro texts are shown, the Skype row is
		// hidden and mAppointType becomes 1; any other value keeps 0 and only changes the AC row
		// label.
		if (TextUtils.equals("free", type)) {
			mRlAppAc.setVisibility(View.VISIBLE);
			mAppointType = "1";
			tv_ac.setText("51Talk 电脑客户端(AC)");
			tvIntroduce.setVisibility(View.VISIBLE);
			mTvIntroduceApp.setVisibility(View.VISIBLE);
            mRlSkype.setVisibility(View.GONE);
		} else {
			tv_ac.setText("手机/51TalkAC电脑客户端");
		}

		// Pre-selection needs teachType to be read first; the query then runs and later changes
		// row visibility without touching the checked box.
		setDefSelected();
		getUserLesssionType();
	}

	/**
	 * 设置默认选中项
	 */
	private void setDefSelected() {
		// An unknown or null teachType checks nothing; the app case sets its box directly without
		// clearing the others.
		if ("skype".equals(mTeachType)) {
			setCheckType(mCheckBoxSkype);
		} else if ("qq".equals(mTeachType)) {
			setCheckType(mCheckBoxQQ);
		} else if ("51TalkAC".equals(mTeachType)) {
			setCheckType(mCheckBoxAc);
		} else if ("phone".equals(mTeachType)) {
			setCheckType(mCheckBoxPhone);
		} else if ("51TalkApp".equals(mTeachType)) {
			mCheckBoxAppAc.setChecked(true);
		}
	}

	private void getUserLesssionType() {
		// Without a network the query is skipped, so mLessionWayBean stays null and the rows keep
		// their layout visibility.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtils.showNoNetwork(mContext);
			return;
		}
		ToastUtils.showLoading(this);
		// Task 1001 passes mAppointType along with the user id to the way query.
		LessonWayQueryTask task = new LessonWayQueryTask(TestCourseModClassTypeActivity.this, TestCourseModClassTypeActivity.this, 1001, mAppointType);
		task.execute();
	}

	@Override
	public void setEventListener() {
		super.setEventListener();
		mRlAppAc.setOnClickListener(this);
		mCheckBoxAppAc.setOnClickListener(this);
		mRlQQ.setOnClickListener(this);
		mRlSkype.setOnClickListener(this);
		mCheckBoxQQ.setOnClickListener(this);
		mCheckBoxSkype.setOnClickListener(this);
		mCheckBoxAc.setOnClickListener(this);
		rl_phone.setOnClickListener(this);
		mCheckBoxPhone.setOnClickListener(this);
		mBtYuekeOk.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Clicks that arrive while the activity is finishing are ignored.
		if (isFinishing())
			return;

		switch (v.getId()) {
		case R.id.bt_yuekeOk:// 马上约课
			setAppointTeachType();
			break;
		case R.id.cb_change_ac:
			// Each case keeps the checked box and mTeachType in step; for example, tapping the
			// phone box unchecks the other four and sets mTeachType to phone.
			setCheckType(mCheckBoxAc);
			mTeachType = "51TalkAC";
			break;
		case R.id.rl_qq:
		case R.id.cb_change_qq:
			setCheckType(mCheckBoxQQ);
			mTeachType = "qq";
			break;
		case R.id.cb_change_skype:
			setCheckType(mCheckBoxSkype);
			mTeachType = "skype";
			break;
		case R.id.cb_change_AppAc:
			setCheckType(mCheckBoxAppAc);
			// The App type value comes from the server. Before the query returns, the box is
			// checked and mTeachType is cleared, so confirming asks for a choice.
			if (mLessionWayBean != null) {
				mTeachType = mLessionWayBean.app;
			} else {
				mTeachType = null;
			}
			break;
		case R.id.cb_change_phone:
			setCheckType(mCheckBoxPhone);
			mTeachType = "phone";
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	/**
	 * Clears all five boxes before checking the given one, so only that box stays checked.
	 */
	private void setCheckType(CheckBox checkBox) {
		mCheckBoxQQ.setChecked(false);
		mCheckBoxSkype.setChecked(false);
		mCheckBoxAc.setChecked(false);
		mCheckBoxPhone.setChecked(false);
		mCheckBoxAppAc.setChecked(false);
		checkBox.setChecked(true);
	}

	/**
	 * 设置上课方式
	 */
	private void setAppointTeachType() {
		// Either network check passing is enough; with neither, nothing is sent.
		if (!getWifi() && !getNetWork()) {
			ToastUtils.showNoNetwork(this);
			return;
		}

		if (StringUtils.isEmpty(mTeachType)) {
			ToastUtils.showToast(this, "请选择上课方式");
			return;
		}

		// Only QQ and Skype take their value from the text fields, trimmed; the AC, phone and app
		// types send an empty value.
		if ("qq".equals(mTeachType)) {
			mTeachValue = mEtTestQQ.getText().toString().trim();
		} else if ("skype".equals(mTeachType)) {
			mTeachValue = mEtTestSkype.getText().toString().trim();
		} else if ("51TalkAC".equals(mTeachType)) {
			mTeachValue = "";
		} else if ("phone".equals(mTeachType)) {
			mTeachValue = "";
		} else if ("51TalkApp".equals(mTeachType)) {
			mTeachValue = "";
		}

		// For example, choosing qq with a blank or all-space field shows a prompt naming qq and
		// sends nothing.
		if ("qq".equals(mTeachType) || "skype".equals(mTeachType)) {
			if (StringUtils.isEmpty(mTeachValue)) {
				ToastUtils.showToast(this, "请填写您的" + mTeachType + "号");
				return;
			}
		}

		ToastUtils.showLoading(this);
		// The loading indicator is hidden in onPostExecute when task 1002 returns.
		ModifyWayTask task = new ModifyWayTask(this, mAppointId, mTeachType, mTeachValue, this, 1002);
		task.execute();
	}

	@Override
	public void onResume() {
		super.onResume();
		// umeng统计
		MobclickAgent.onPageStart(TestCourseModClassTypeActivity.class.getSimpleName());
		MobclickAgent.onResume(mContext);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TestCourseModClassTypeActivity.class.getSimpleName());
		MobclickAgent.onPause(mContext);
	}

	@Override
	public void refresh() {
		// 添加数据
		init();
		setEventListener();
		initData();
	}

	@Override
	public void onPostExecute(Object result, int taskId) {
		// Results that reach a finishing activity are dropped before the loading indicator is
		// hidden.
		if (isFinishing()) {
			return;
		}

		ToastUtils.hideLoading();
		if (taskId == 1001) {// 查询上课方式
			// Stored even when null, so a tap on the app box then clears mTeachType.
			mLessionWayBean = (LessionWayBean) result;
			if (mLessionWayBean == null) {
				ToastUtils.showToast(mContext, R.string.operation_failed);
				return;
			}
			// When isSupportPhone is not n and the server phone is empty, the row keeps its
			// current visibility.
			if ("n".equals(mIsSupportPhone)) {  //当n时不显示拨打电话的方式
				rl_phone.setVisibility(View.GONE);
			} else if (!StringUtils.isEmpty(mLessionWayBean.phone)) {  //老师获取到学生的手机号时
				rl_phone.setVisibility(View.VISIBLE);
			}
			// AC teachers see the AC row, and the app row only when the server returns an app
			// value; everyone else sees only the no-AC layout, which also hides an app row shown
			// for free appointments.
			if (mIsAcTea) {
				mRlAc.setVisibility(View.VISIBLE);
				mNoAcLayout.setVisibility(View.GONE);
				if (StringUtils.isNotEmpty(mLessionWayBean.app)) {
					mRlAppAc.setVisibility(View.VISIBLE);
				} else {
					mRlAppAc.setVisibility(View.GONE);
				}
			} else {
				mRlAppAc.setVisibility(View.GONE);
				mRlAc.setVisibility(View.GONE);
				mNoAcLayout.setVisibility(View.VISIBLE);
			}
			String qq = mLessionWayBean.qq;
			String skype = mLessionWayBean.skype_id;
			// A literal null string from the server counts as no value, so the field keeps
			// whatever was typed.
			if (StringUtils.isNotEmpty(qq) && !"null".equals(qq)) {
				mEtTestQQ.setText(qq);
			}
			if (StringUtils.isNotEmpty(skype) && !"null".equals(skype)) {
				mEtTestSkype.setText(skype);
			}
			// The QQ row is hidden only for free appointments of a free (unpaid) user.
			boolean freshQQ = TextUtils.equals("1", mAppointType) && !AppConfig.isPaidUser();
			// For example, appointType free with an unpaid user hides QQ; a paid user, or any
			// other appointType, shows it.
			mRlQQ.setVisibility(freshQQ ? View.GONE : View.VISIBLE);
		}

		if (taskId == 1002) {// 设置上课方式
			PublicBeanRep beanRep = (PublicBeanRep) result;
			if (beanRep == null) {
				ToastUtils.showLoadFailed(mContext);
			} else if (beanRep.isSuccessful()) {
				showOptionDialog(beanRep.remindMsg, "我知道了", "");
				AppConfig.hasReserved = true;
				AppConfig.hasModified = true;
			} else {
				ToastUtils.showToast(this, beanRep.remindMsg);
			}
		}
	}

	@Override
	protected void onOptionDlgBtn1Clicked() {
		super.onOptionDlgBtn1Clicked();
		finish();
	}

	/*
	 * # # 直接获取 # #
	 */
	private static class LessonWayQueryTask extends BaseAsyncTask {
		String appointType;

		@Override
		protected Object doInBackground(Object[] params) {
			return requestLessonWay();
		}

		public LessonWayQueryTask(Activity activity, TaskCallback callback, int taskId, String type) {
			super(activity, callback, taskId);
			this.appointType = type;
		}

		protected LessionWayBean requestLessonWay(Void... params) {
			LessionWayBean result = null;
			try {
				result = CourseDetailDao.getLessonWay(AppConfig.userId, appointType, mAppContext);
			} catch (JSONException e) {
			}

			return result;
		}
	}

	/**
	 * 修改上课方式
	 */
	private static class ModifyWayTask extends BaseAsyncTask {
		/**
		 * Takes its inputs in the constructor and returns the PublicBeanRep, or null after logging
		 * a JSON error, which onPostExecute reports as a load failure.
		 */
		private String appointId;
		private String teachType;
		private String teachValue;

		@Override
		protected Object doInBackground(Object[] params) {
			return requestModify();
		}

		public ModifyWayTask(Activity activity, String appointId, String teachType, String teachValue, TaskCallback callback, int taskId) {
			super(activity, callback, taskId);
			this.appointId = appointId;
			this.teachType = teachType;
			this.teachValue = teachValue;
		}

		protected PublicBeanRep requestModify(Void... params) {
			PublicBeanRep result = null;

			try {
				result = CourseDetailDao.changeTeachType(mAppContext, AppConfig.userId, appointId, teachType, teachValue);
			} catch (JSONException e) {
				LogUtil.e(TAG, "修改某个上课方式错误的原因..." + e.toString());
			}

			return result;
		}
	}

}
