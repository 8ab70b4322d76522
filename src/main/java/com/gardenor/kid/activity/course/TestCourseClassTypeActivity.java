/*
 * Lets the user pick how to attend a trial lesson and then books it. The methods load from the
 * server into mMethods and a list adapter, and tapping a row stores its tool value in mType and
 * enables the next button. Pressing next first saves the chosen way as task 1002. When that
 * returns code 1, it books the lesson at the intent's courseTime as task 1003. Both results come
 * back through onPostExecute, which chains the second request after the first, and the screen
 * stays registered as an appointment listener under key 0 from init until onDestroy.
 */
package com.gardenor.kid.activity.course;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.gardenor.afast.utils.StringUtil;
import com.gardenor.kid.R;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.api.CourseApi2;
import com.gardenor.kid.api.CourseCancelApi;
import com.gardenor.kid.bean.CourseMethodResp;
import com.gardenor.kid.bean.DoReserveRep;
import com.gardenor.kid.bean.ResBean;
import com.gardenor.kid.bean.bean.CourseMethod;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.core.app.MainApplication;
import com.gardenor.kid.listener.AppointListener;
import com.gardenor.kid.network.BaseResp;
import com.gardenor.kid.network.callback.JsonBizCallback;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.BaseAsyncTask.TaskCallback;
import com.gardenor.kid.util.LogUtil;
import com.gardenor.kid.util.ToastUtil;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 选择上课方式
 */
@SuppressWarnings("deprecation")
public class TestCourseClassTypeActivity extends AbsBaseActivity implements AppointListener, TaskCallback {
	private static final String TAG = TestCourseClassTypeActivity.class.getSimpleName();
	private List<CourseMethod> mMethods;
	private ListView mLvMethods;
	private CourseMethodAdapter mAdapter;
	/**
	 * Tool value of the tapped row; it stays empty until a row is tapped, and setLessonMethodValue
	 * rejects an empty value with a prompt.
	 */
	public String mType;
	/**
	 * Lesson time from the launching intent's courseTime extra; it goes only to the booking
	 * request, never to the way-saving request.
	 */
	private String mCourseTime;
	private Button mBtnNext;

	@Override
	public void setLayout() {
		super.setLayout();
		setContentView(initLayout(R.layout.activity_course_testcourse_classtype));
	}

	@Override
	public void init() {
		super.init();
		// Registration under key 0 is undone in onDestroy, so the two keys must stay the same.
		MainApplication.getInstance().addListener(this, 0);
		initTitle("选择上课方式");
		initView();
	}

	private void initView() {
		mLvMethods = (ListView) findViewById(R.id.lv_items);
		mBtnNext = (Button) findViewById(R.id.btn_next);
		mBtnNext.setOnClickListener(this);
		// Must come after setOnClickListener, which makes the view clickable again; the button
		// stays inert until a method is tapped.
		mBtnNext.setClickable(false);
	}

	@Override
	public void initData() {
		super.initData();
		Intent intent = getIntent();
		if (intent != null) {
			mCourseTime = intent.getStringExtra("courseTime");
		}
		// Runs after courseTime is read; if the intent is missing, mCourseTime stays null and is
		// later handed as is to the booking task.
		fetchClassMethods();
	}

	@Override
	public void onAppointSuccess() {
		finish();
	}

	private void fetchClassMethods() {
		// Posts the user id to the class-tools endpoint; the callback stops the loading animation
		// on every path, and only a response with a non-null res and list replaces mMethods.
		startLoadingAnim();
		String url = ApiConfig.BASE_URL + "/Reserve/getClassTools";
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", AppConfig.userId);
		postRequest(url, params, new JsonBizCallback() {

			@Override
			public void onSuccessBiz(Object o) {
				handleResponse((BaseResp) o);
			}

			public void handleResponse(BaseResp<CourseMethodResp> resp) {
				stopLoadingAnim();
				// An empty but non-null list still reaches freshUI, which then leaves the list
				// without an adapter.
				if (resp != null && resp.res != null && resp.res.list != null) {
					mMethods = resp.res.list;
					freshUI();
				} else {
					showDefaultErrorHint();
				}
			}

			@Override
			public void onErrorBiz(int errorCode, String errorMsg) {
				stopLoadingAnim();
				showDefaultErrorHint();
			}
		});
	}

	private void freshUI() {
		// With no methods there is no adapter and no item listener, so the next button can never
		// become clickable.
		if (mMethods == null || mMethods.size() == 0) {
			return;
		}
		mAdapter = new CourseMethodAdapter(this, mMethods);
		mLvMethods.setAdapter(mAdapter);
		mLvMethods.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions at or beyond the loaded list size are ignored.
				if (position < mMethods.size()) {
					CourseMethod method = mMethods.get(position);
					mType = method.tool;
					// The adapter shows the selection, and the button gets its active background
					// and text colour only here, so it keeps its initial look until the first tap.
					mAdapter.setSelectedPosition(position);
					mBtnNext.setClickable(true);
					mBtnNext.setBackground(getResources().getDrawable(R.drawable.selector_allbutton));
					mBtnNext.setTextColor(getResources().getColor(R.color.color_1E1E1E));
				}
			}
		});
	}

	@SuppressWarnings("unused")
	private List<CourseMethod> getTestData() {
		List<CourseMethod> list = new ArrayList<CourseMethod>();
		CourseMethod method = new CourseMethod();
		method.tool = "iPad";
		method.toolName = "苹果iPad上课";
		method.toolDesc = "青少课堂iPad";
		method.toolContent = "游戏化界面，学习更加生动有趣\n大屏上课体验更好，更多学员选择";
		method.recommend = 1;
		list.add(method);

		CourseMethod method1 = new CourseMethod();
		method1.tool = "51talkac";
		method1.toolName = "苹果iPad上课";
		method1.toolDesc = "青少课堂iPad";
		method1.toolContent = "白板互动+教材显示\n 超清视频通话，零距离连线外教\n中英双语无障碍";
		method1.recommend = 0;
		list.add(method1);

		CourseMethod method2 = new CourseMethod();
		method2.tool = "51talkapp";
		method2.toolName = "苹果iPad上课";
		method2.toolDesc = "青少课堂iPad";
		method2.toolContent = "游戏化界面，学习更加生动有趣\n大屏上课体验更好，更多学员选择";
		method2.recommend = 0;
		list.add(method2);

		return list;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_next:
			setLessonMethodValue();// 去约课界面选择
			break;
		default:
			break;
		}
	}

	/**
	 * 设置教学方式
	 */
	private void setLessonMethodValue() {
		// BookingClass is logged on every press, even with no method chosen; the two choose events
		// fire only after the request has started.
		MobclickAgent.onEvent(TestCourseClassTypeActivity.this, "BookingClass");
		if (StringUtil.isEmpty(mType)) {
			showShortToast("请选择上课方式");
			return;
		}
		setMyLessonWayTask(mType);
		MobclickAgent.onEvent(TestCourseClassTypeActivity.this, "chooseAC");
		MobclickAgent.onEvent(TestCourseClassTypeActivity.this, "V13chooseAC");
	}

	/**
	 * 约课请求
	 * 
	 * @param courseTime
	 * @param qqValue
	 * @param qqAccount
	 */
	private void doReserveTask(String courseTime, String qqValue, String qqAccount) {
		// Starts booking task 1003 with the current mType as the way; the loading indicator is
		// dismissed when onPostExecute receives this task id.
		ToastUtil.showLoading(this);
		ReserveTask reserveTask = new ReserveTask(this, this, 1003);
		reserveTask.userId = AppConfig.userId;
		reserveTask.courseTime = courseTime;
		reserveTask.qqValue = qqValue;
		reserveTask.qqAccount = qqAccount;
		reserveTask.wayType = mType;
		reserveTask.execute();
	}

	/**
	 * 保存选择的上课方式信息
	 * 
	 * @param type
	 */
	private void setMyLessonWayTask(String type) {
		// Task 1002 sends only the way type, with blank skype fields and course time; the blank
		// skype fields come back on the ResBean and feed the booking call.
		ToastUtil.showLoading(this);
		LessonWayTask lessonWayTask = new LessonWayTask(this, this, 1002);
		lessonWayTask.userId = AppConfig.userId;
		lessonWayTask.skypeKind = "";
		lessonWayTask.skypeValue = "";
		lessonWayTask.courseTime = "";
		lessonWayTask.wayType = type;
		lessonWayTask.execute();
	}

	/**
	 * Inputs are set in public fields before execute, and doInBackground returns the ResBean, or
	 * null if parsing throws.
	 */
	public static class LessonWayTask extends BaseAsyncTask {
		public String userId;
		public String skypeKind;
		public String skypeValue;
		public String courseTime;
		public String wayType;

		public LessonWayTask(Activity activity, TaskCallback callback, int taskId) {
			super(activity, callback, taskId);
		}

		@Override
		protected Object doInBackground(Object[] params) {
			return requestLessonWay();
		}

		protected ResBean requestLessonWay(Void... params) {
			ResBean response = null;
			try {
				// Uses AppConfig.userId rather than the userId field and passes empty strings for
				// the last two values; the response then carries the task's skype kind and value
				// back to onPostExecute.
				response = CourseApi2.getLessonWay(AppConfig.userId, courseTime, wayType, "", "", mAppContext);
				response.wQqOrSkype = skypeKind;
				response.wQqOrSkypeValue = skypeValue;
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return response;
		}
	}

	/**
	 * Returns the DoReserveRep to onPostExecute under its task id; a JSON error is logged and
	 * yields null, which the caller reports as a failed booking.
	 */
	public static class ReserveTask extends BaseAsyncTask {
		public String userId;
		public String courseTime;
		public String qqValue;
		public String qqAccount;
		public String wayType;

		public ReserveTask(Activity activity, TaskCallback callback, int taskId) {
			super(activity, callback, taskId);
		}

		@Override
		protected Object doInBackground(Object[] params) {
			return requestReserve();
		}

		protected DoReserveRep requestReserve(Void... params) {
			DoReserveRep result = null;
			try {
				result = CourseCancelApi.reserveCourse(mAppContext, userId, courseTime, qqValue, qqAccount, wayType);
			} catch (JSONException e) {
				LogUtil.error(TAG, "进行约课出错的原因..." + e.toString());
			}
			return result;
		}
	}

	@Override
	public void onResume() {
		// Page start and resume pair with page end and pause in onPause under the same class-name
		// page key, and the page-view event fires on every resume.
		super.onResume();
		// umeng统计
		MobclickAgent.onPageStart(TestCourseClassTypeActivity.class.getSimpleName());
		MobclickAgent.onResume(this);
		// 数据采集
		DataCollect.onPvEvent(this, "PG_choose_FT_way");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TestCourseClassTypeActivity.class.getSimpleName());
		MobclickAgent.onPause(this);

	}

	@Override
	protected void onTopLeftClicked() {
		// Routes the title bar's back button through onBackPressed, so both back paths log the
		// same events.
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		MobclickAgent.onEvent(this, "backChooseAC");
		MobclickAgent.onEvent(this, "V13backChooseAC");
		super.onBackPressed();
	}

	@Override
	public void onPostExecute(Object result, int taskId) {
		// Task 1002 is the way-saving step: code 1 starts the booking, passing the response's
		// value as qqValue and its kind as qqAccount, and any other code shows the server's
		// message.
		if (taskId == 1002) {
			// 请求结束
			ToastUtil.dismissLoading();
			ResBean resBean = (ResBean) result;
			if (resBean != null) {
				if (1 == resBean.code) {
					doReserveTask(mCourseTime, resBean.wQqOrSkypeValue, resBean.wQqOrSkype);
				} else {
					ToastUtil.showToast(resBean.remindMsg);
				}
			} else {
				ToastUtil.showMessage(this.getApplicationContext(), "设置上课方式失败, 请稍后再试！");
			}
		} else if (taskId == 1003) {
			// 请求结束
			ToastUtil.dismissLoading();
			// 获取结果
			if (result == null) {
				ToastUtil.showMessage(this.getApplicationContext(), "预约失败, 请稍后再试！");
			} else {
				DoReserveRep resBean = (DoReserveRep) result;
				// Only the codes 411 and 412 count as a booking success; any other code shows the
				// server's remind message and leaves the screen open.
				boolean isOK = "411".equals(resBean.getCode()) || "412".equals(resBean.getCode());
				if (!isOK) {
					ToastUtil.showMessage(this.getApplicationContext(), resBean.getRemindMsg());
				} else {
					// Listeners under key 0 are notified before the success screen opens, and
					// hasReserved is set globally before this screen finishes.
					MainApplication.inst().notifyListeners(0);
					startActivity(new Intent(this, TestAppointSuccessActivity.class));
					ToastUtil.showMessage(this.getApplicationContext(), "预约成功");
					AppConfig.hasReserved = true;
					finish();
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the registration from init so the application no longer holds this activity as a
		// listener.
		MainApplication.getInstance().removeListener(this, 0);
	}
}
