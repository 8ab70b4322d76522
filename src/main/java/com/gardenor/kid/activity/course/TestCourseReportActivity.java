/*
 * Shows the trial-lesson assessment report. initData reads the appointment, teacher and course ids
 * from the launching Intent, starts LoadFreeReportTask and builds a LevelBean describing the level
 * scale. The task fetches the report for AppConfig.userId and hands it to onPostExecute, which
 * copies the current level and its index into that LevelBean and passes it to the ReportView.
 * Tapping the report's button opens LessonRemarkActivity with the same ids, but only when the
 * network is up.
 */
package com.gardenor.kid.activity.course;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.gardenor.afast.log.Logger;
import com.gardenor.afast.utils.NetUtil;
import com.gardenor.kid.R;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.activity.course.evaluate.LessonRemarkActivity;
import com.gardenor.kid.api.CourseCancelApi;
import com.gardenor.kid.bean.FreeTrailLevelRep;
import com.gardenor.kid.bean.LevelBean;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.BaseAsyncTask.TaskCallback;
import com.gardenor.kid.util.CommonUtil;
import com.gardenor.kid.util.ToastUtil;
import com.gardenor.kid.view.ReportView;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;

import org.json.JSONException;

/**
 * 体验课报告
 */
public class TestCourseReportActivity extends AbsBaseActivity implements TaskCallback {
	protected static final String TAG = TestCourseReportActivity.class.getSimpleName();

	private String mAppointID; // 预约ID
	private String mTeaID;
	private String mCourseID;
	private String isHasLessonRemark;
	private FreeTrailLevelRep mFreeBean;

	private Context mContext = this;
	private View mView;
	/**
	 * These four arrays are parallel: index i in each describes the same level, so they must keep
	 * the same length and order. All four have six entries even when the four-column scale is
	 * requested.
	 */
	private final String[] mLevel = { "L0-L3", "L4-L6", "L7-L9", "L10-L12", "L13-L15", "L16" };
	private final String[] mLevelName = { "入门", "初级", "中级", "中高级", "高级", "专家" };
	private final String[] mLevelNameE = { "Beginner", "Elementary", "Intermediate", "Upper Intermediate", "Advanced",
			"Expert" };
	private final Integer[] colors = { -16138822, -16724290, -11878543, -5391818, -2513920, -25087 };

	private LevelBean mLevelBean = null;
	private ReportView mReportView = null;

	@Override
	public void setLayout() {
		super.setLayout();
		mView = initLayout(R.layout.activity_testcourse_report_new);
		setContentView(mView);
	}

	@Override
	public void init() {
		super.init();
		initTitle(getResources().getDrawable(R.drawable.ic_back_black), "评测报告");
		mReportView = (ReportView) findViewById(R.id.reportView);
		// The view handles its own clicks, while the button inside it reports through the callback
		// set below.
		mReportView.setOnClickListener(mReportView);
		mReportView.setOnClickButtonCallBack(new ReportView.ButtonClickCallback() {
			@Override
			public void onClick() {
				// 跳转到课后点评界面
				if (!NetUtil.checkNet(mContext)) {
					ToastUtil.showNetError(mContext);
					return;
				}
				Intent intent = new Intent(mContext, LessonRemarkActivity.class);
				intent.putExtra("type", "free");
				intent.putExtra("appointID", mAppointID);
				intent.putExtra("teaID", mTeaID);
				intent.putExtra("courseID", mCourseID);
				startActivity(intent);
			}
		});
	}

	@Override
	public void initData() {
		super.initData();
		Intent intent = getIntent();
		mAppointID = intent.getStringExtra("appointID");
		mTeaID = intent.getStringExtra("teaID");
		mCourseID = intent.getStringExtra("courseID");
		isHasLessonRemark = intent.getStringExtra("isHasLessonRemark");
		startLoadingAnim();
		// The task is started before mLevelBean is built below, and onPostExecute writes into
		// mLevelBean, so it must exist by the time the result is delivered.
		new LoadFreeReportTask(this, this, 1001).execute(new Void[0]);
		boolean is4Rect = intent.getBooleanExtra("is4rect", false);
		mLevelBean = new LevelBean();
		// The is4rect extra, false when absent, selects a four-column scale; otherwise six columns
		// are drawn.
		if (is4Rect) {
			mLevelBean.toalLevel = 4;// 四栏
		} else {
			mLevelBean.toalLevel = 6;// 默认六栏
		}
		mLevelBean.levelArr = Arrays.asList(mLevel);
		mLevelBean.levelName = Arrays.asList(mLevelName);
		mLevelBean.levelNameE = Arrays.asList(mLevelNameE);
		mLevelBean.colors = Arrays.asList(colors);
		// Passes the isHasLessonRemark extra through unchanged; it is null when the launcher did
		// not set it.
		mLevelBean.hasReport = isHasLessonRemark;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		v.getId();
	}

	@Override
	public void refresh() {
		// Only re-runs view setup and listener binding; the report is not fetched again.
		init();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page tracking is opened here and closed in onPause, so each visit is timed as one page
		// view.
		MobclickAgent.onPageStart(TestCourseReportActivity.class.getSimpleName());
		MobclickAgent.onResume(mContext);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TestCourseReportActivity.class.getSimpleName());
		MobclickAgent.onPause(mContext);
	}

	/**
	 * <p>
	 * 加载体验课评测报告异步任务
	 * </p>
	 */
	public static class LoadFreeReportTask extends BaseAsyncTask {
		public LoadFreeReportTask(Activity activity, TaskCallback callback, int taskID) {
			super(activity, callback, taskID);
		}

		@Override
		protected Object doInBackground(Object... params) {
			return loadFreeReport();
		}

		/**
		 * A JSONException from the API is logged and turned into null, which onPostExecute reports
		 * with a failed-request toast.
		 */
		protected FreeTrailLevelRep loadFreeReport(Void... params) {
			FreeTrailLevelRep levelBean = null;
			try {
				levelBean = CourseCancelApi.getFreeReport(mAppContext, AppConfig.userId);
			} catch (JSONException e) {
				e.printStackTrace();
				Logger.e(TestCourseReportActivity.TAG, "获取体验报告失败的原因是:" + e.toString());
			}
			return levelBean;
		}
	}

	@Override
	public void onPostExecute(Object result, int taskID) {
		// The loading animation started in initData is stopped for every task id, before the
		// result is checked.
		stopLoadingAnim();
		switch (taskID) {
		case 1001:
			if (result != null) {
				mFreeBean = (FreeTrailLevelRep) result;
				if (mFreeBean == null) {
					ToastUtil.showToast(mContext, "网络请求失败,请稍后再试");
				}
				mLevelBean.currentLevel = mFreeBean.currentLevel;// 当前
				// CommonUtil maps the level value to the item index the ReportView highlights.
				mLevelBean.currentItem = CommonUtil.getLevelIndex(mFreeBean.currentLevel);// 当前项
				mReportView.setLevel(mLevelBean);
			} else {
				ToastUtil.showToast(mContext, "网络请求失败,请稍后再试");
			}
			break;
		default:
			break;
		}
	}
}
