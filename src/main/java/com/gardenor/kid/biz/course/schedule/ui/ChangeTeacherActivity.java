package com.gardenor.kid.biz.course.schedule.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.common.config.AppConfig;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.api.ScheduleApi;
import com.gardenor.kid.bean.schedule.ChangeTeaBean;
import com.gardenor.kid.bean.schedule.ScheduleListBean;
import com.gardenor.kid.bean.schedule.ScheduleListBean.TeaInfo;
import com.gardenor.kid.bean.schedule.ScheduleToastBean;
import com.gardenor.kid.biz.course.bespoke.adapter.TeacherListAdapter;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.kid.util.BaseAsyncTask;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Lists replacement teachers for one schedule row. Picking the recommended teacher just closes the
 * screen. Picking another one sends a replace request and returns the new teacher's details to the
 * caller.
 */
public class ChangeTeacherActivity extends AbsBaseActivity implements OnItemClickListener, BaseAsyncTask.TaskCallback {
	public static final String KEY_TEA_ID = "key_teacher_id";

	private String[] mParam;
	private ListViewFinal mPullRefreshView;
	private TeacherListAdapter mAdapter;
	private int mCurrentPage = 1;
	private List<TeaInfo> mData = new ArrayList<ScheduleListBean.TeaInfo>();
	private String[] mNewTeacherInfo;

	@Override
	public void setLayout() {
		setContentView(initLayout(R.layout.activity_change_teacher));
	}

	@Override
	public void init() {
		initTitle(getResources().getDrawable(R.drawable.ic_back_black), "更换外教", "");
		mPullRefreshView = (ListViewFinal) findViewById(R.id.chage_tea_listview);
		mPullRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {

			@Override
			public void loadMore() {
				// The page number is advanced before the request. onPostExecute compares it with
				// totalPage to decide whether more pages exist.
				mCurrentPage++;
				queryTeaTask(mCurrentPage);
			}
		});
		mPullRefreshView.setOnItemClickListener(this);
		mAdapter = new TeacherListAdapter(this, mData);
		// Registered here and unregistered in onDestroy, so the adapter follows this activity's
		// lifecycle.
		registerLifyCycleListener(mAdapter);
		mPullRefreshView.setAdapter(mAdapter);
	}

	@Override
	public void initData() {
		super.initData();
		Intent intent = getIntent();
		if (null == intent) {
			finish();
			return;
		}

		// The caller packs key_info as [0] current teacher id, [1] start date, [2] start time id,
		// [3] teacher type, [4] gender, [5] teach type, [6] row position.
		mParam = intent.getStringArrayExtra("key_info");
		startLoadingAnim();
		queryTeaTask(mCurrentPage);
	}

	private void queryTeaTask(int page) {
		// Task id 1001 is the only id onPostExecute handles.
		QueryTeaTask task = new QueryTeaTask(this, this, 1001);
		task.params = mParam;
		task.page = page;
		task.execute(new Void[0]);
	}

	@Override
	protected void refresh() {
		startLoadingAnim();
		// This reloads the current page, not page 1. Results are appended through addData.
		queryTeaTask(mCurrentPage);
	}

	@Override
	protected void onTopLeftClicked() {
		super.onTopLeftClicked();
		// 返回
		MobclickAgent.onEvent(getApplicationContext(), "Changeteapage", "返回");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position < 0 || position >= mData.size()) {
			return;
		}

		TeaInfo info = mData.get(position);
		if (info == null) {
			return;
		}

		// Finishing without setResult gives the caller RESULT_CANCELED, so the row keeps its
		// teacher.
		if (TextUtils.equals(info.teaTypeTag, "1")) {
			// 选择推荐外教
			MobclickAgent.onEvent(getApplicationContext(), "Changeteapage", "选择推荐外教");
			finish();
			return;
		}
		// 选择其他外教
		MobclickAgent.onEvent(getApplicationContext(), "Changeteapage", "选择其他外教");
		// Null when the intent carried no key_info extra.
		if (null == mParam) {
			return;
		}

		// 返回数据: String[0] 列表位置, String[1] 外教id, String[2] 外教姓名, String[3] 好评率,
		// String[4] mp3, String[5] 外教类型, String[6] 外教照片
		// mParam[6] echoes the row position back so the caller can update that row. key_info must
		// have at least 7 entries.
		mNewTeacherInfo = new String[] { mParam[6], info.teachId, info.teachName, info.teachScore,
				info.teachMp3, info.teachType, info.teachPic };
		// The result, id 1002, is handled by onPostExecute, which returns the new teacher to the caller.
		replaceTeaTask(mParam[1], mParam[2], mParam[0], info.teachId);
	}

	/**
	 * Static, so the task holds no implicit reference to the activity. Results come back through
	 * TaskCallback.
	 */
	private static class QueryTeaTask extends BaseAsyncTask {
		public String[] params;
		public int page;

		public QueryTeaTask(Activity context, TaskCallback callback, int taskId) {
			super(context, callback, taskId);
		}

		protected ChangeTeaBean queryTeachers(Void... params) {
			ChangeTeaBean bean = null;
			try {
				// A JSONException yields null, which onPostExecute shows as an error hint.
				bean = ScheduleApi.getChangeTeacherList(mAppContext, AppConfig.BASE_URL, this.params, "" + page);
			} catch (JSONException e) {
			}
			return bean;
		}

		@Override
		protected Object doInBackground(Object... arg0) {
			return queryTeachers();
		}

	}

	@Override
	public void onPostExecute(Object result, int taskId) {

		// A task can finish after the activity has closed. Touching the views then is skipped.
		if (isFinishing()) {
			return;
		}

		if (taskId == 1001) {
			stopLoadingAnim();
			// This runs before the null check, so the load-more footer is released even after a
			// failure.
			mPullRefreshView.onLoadMoreComplete();
			if (null == result) {
				showDefaultErrorHint();
				return;
			}

			ChangeTeaBean bean = (ChangeTeaBean) result;
			List<TeaInfo> teaInfoList = bean.teaInfoList;
			if ((mCurrentPage == 1) && (teaInfoList.size() == 0)) {
				showDefaultErrorHint();
				return;
			}

			// An unparsable totalPage becomes 0, which stops loading after the first page. With
			// totalPage "3", loading stops once page 3 arrives.
			int pageCount = ParseUtils.parseIntOr(bean.totalPage, 0);
			if (mCurrentPage >= pageCount) {
				mPullRefreshView.setHasLoadMore(false);
			}

			fillData(teaInfoList);
		} else if (taskId == 1002) {
			if (null == result) {
				showDefaultErrorHint();
				return;
			}
			Intent intent = new Intent();
			intent.putExtra("key_new_teacher_info", mNewTeacherInfo);
			setResult(RESULT_OK, intent);
			finish();
		}

	}

	private void fillData(List<TeaInfo> list) {
		mAdapter.addData(list);
		mAdapter.notifyDataSetChanged();
	}

	private static class ReplaceTeaTask extends BaseAsyncTask {
		public String requestUrl;
		public String courseId;
		public String startTimeId;
		public String startTime;
		public String teacherId;

		public ReplaceTeaTask(Activity context, TaskCallback callback, int taskId) {
			super(context, callback, taskId);
		}

		@Override
		protected Object doInBackground(Object... arg0) {
			return replaceTeacher();
		}

		protected ScheduleToastBean replaceTeacher(Void... params) {
			ScheduleToastBean bean = null;
			try {
				bean = ScheduleApi.replaceTeacher(mAppContext, AppConfig.BASE_URL, courseId, startTimeId, startTime,
						teacherId);
			} catch (JSONException e) {
			}
			return bean;
		}

	}

	private void replaceTeaTask(String courseId, String startTimeId, String startTime, String teacherId) {
		ReplaceTeaTask task = new ReplaceTeaTask(this, this, 1002);
		task.requestUrl = AppConfig.BASE_URL;
		task.courseId = courseId;
		task.startTimeId = startTimeId;
		task.startTime = startTime;
		task.teacherId = teacherId;
		task.execute(new Void[0]);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		unregisterLifyCycleListener(mAdapter);
	}
}
