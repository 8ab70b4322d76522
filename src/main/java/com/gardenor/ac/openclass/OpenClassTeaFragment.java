/*
 * Shows a teacher's profile and other courses. It reuses the recommendation fragment's list,
 * paging and analytics, but not its recommendation request. loadData reads classId and teaId and
 * starts a TeacherInfoTask directly. That single result carries both the course list and the
 * teacher's details. onPostExecute first drops the course the user came from, then passes the
 * result to the parent's onPostExecute, and finally fills the teacher header. refreshScheduleList
 * follows the parent's paging rules but toggles the other-courses title instead of showing an
 * empty hint.
 */
package com.gardenor.ac.openclass;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.openclass.bean.OpenClassListBean;
import com.gardenor.common.config.AppConfig;
import com.gardenor.kid.R;
import com.gardenor.basiclib.bean.OpenClassBean;
import com.gardenor.basiclib.bean.RecommendCourse;
import com.gardenor.basiclib.bean.ScheduleCourListBean.ScheduleCourBean;
import com.gardenor.kid.biz.community.api.CommunityApi;
import com.gardenor.kid.util.BaseAsyncTask;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class OpenClassTeaFragment extends OpenClassRecommonFragment {
	private TextView teaName;
	private ImageView teaPic;
	private TextView teaDesc;
	private TextView otherListTitle;
	private View teaInfoView;

	private ImageLoader imageLoader;
	/**
	 * Separate copies of the ids: the parent's fields are private, and its loadData, which fills
	 * them, is not called here.
	 */
	private String teaId2;
	private String classId2;

	@Override
	public void initView(View view) {
		super.initView(view);
		// The teacher header is added only while the list holds at most one header; it is added as
		// non-selectable, so taps on it are not item clicks.
		if (listView.getHeaderViewsCount() <= 1) {
			LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			teaInfoView = inflater.inflate(R.layout.fragment_open_class_tea, null);

			teaPic = (ImageView) teaInfoView.findViewById(R.id.iv_teapic);
			teaName = (TextView) teaInfoView.findViewById(R.id.mTvTeaName);
			teaDesc = (TextView) teaInfoView.findViewById(R.id.tv_tea_desc);
			otherListTitle = (TextView) teaInfoView.findViewById(R.id.tv_other_list);
			listView.addHeaderView(teaInfoView, null, false);
		}
	}

	@Override
	public void loadData() {
		// The image loader is set only here, so bindTeacher depends on loadData having run first.
		imageLoader = ImageLoader.getInstance();
		Bundle bundle = getArguments();
		if (bundle == null) {
			showErrorHint("网络连接失败", R.drawable.icon_empty_content);
			return;
		}
		classId2 = bundle.getString("classId");
		teaId2 = bundle.getString("teaId");

		// Calls this class's own private loadCourses, so no recommendation request is made, no
		// recommendation header is added and the parent's courseList stays null.
		loadCourses(pageIndex);
	}

	/**
	 * Loads one page of the teacher's courses together with the teacher's details; fields must be
	 * set before execute(), and a JSONException yields null.
	 */
	private static class TeacherInfoTask extends BaseAsyncTask<Void, Void, Object> {
		public String userId;
		public String classId;
		public String teaId;
		public int page;

		public TeacherInfoTask(Activity context, BaseAsyncTask.TaskCallback callback, int taskId) {
			super(context, callback, taskId);
		}

		@Override
		protected OpenClassListBean doInBackground(Void... params) {
			// 请求课程数据
			OpenClassListBean mScheduleCourListBean = null;
			try {
				mScheduleCourListBean = CommunityApi.requestTeacherCourses(mAppContext, userId, classId, teaId, page);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return mScheduleCourListBean;
		}
	}

	private void loadCourses(int page) {
		// Request id 1001 is the case onPostExecute handles as the teacher result.
		TeacherInfoTask infoTask = new TeacherInfoTask(mActivity, this, 1001);
		infoTask.userId = AppConfig.userId;
		infoTask.classId = classId2;
		infoTask.teaId = teaId2;
		infoTask.page = page;
		infoTask.execute();
	}

	@Override
	public void onPostExecute(Object result, int requestCode) {
		// Results that arrive after the activity is gone or finishing are dropped without reaching
		// the parent.
		if (mActivity == null || mActivity.isFinishing()) {
			return;
		}
		switch (requestCode) {

		case 1001:
			OpenClassListBean teacher = (OpenClassListBean) result;
			// The current class is removed from the same bean before the parent sees the result,
			// so the parent gets the trimmed course list.
			removeCurrentCourse(classId2, teacher);
			super.onPostExecute(result, requestCode);
			// On a null result, removeCurrentCourse returns early and bindTeacher shows the
			// no-information hint.
			bindTeacher(teacher); // 加载老师信息
			break;
		default:
			super.onPostExecute(result, requestCode);
			break;
		}
	}

	@Override
	protected void refreshScheduleList(List<ScheduleCourBean> scheduleCourses) {
		int courseCnt = scheduleCourses == null ? 0 : scheduleCourses.size();

		if (pageIndex == 1) {
			if (courseCnt == 0) {
				// An empty first page hides the other-courses title and empties the list; unlike
				// the parent, it shows no empty hint.
				otherListTitle.setVisibility(View.GONE);
				if (this.scheduleList != null) {
					this.scheduleList.clear();
				}
				return;
			} else {
				if (this.scheduleList != null) {
					this.scheduleList.clear();
				} else {
					this.scheduleList = new ArrayList<ScheduleCourBean>(courseCnt);
				}
			}

		} else {
			if (courseCnt == 0) {
				// An empty later page switches loading more off and adds nothing.
				listView.setCanLoadMore(false);
				return;
			}
		}
		// Any non-empty page shows the title again, for example after an empty first page had
		// hidden it.
		otherListTitle.setVisibility(View.VISIBLE);
		this.scheduleList.addAll(scheduleCourses);

	}

	private void bindTeacher(OpenClassListBean teacher) {
		// Success means a code of "1", compared as text; any other code or a null bean shows the
		// hint instead of teacher details.
		if (teacher != null && TextUtils.equals(teacher.code, "1")) {
			imageLoader.displayImage(teacher.teaPic, teaPic, PromptManager.getCustomImageOptions(R.drawable.tea, R.drawable.tea, 0));
			teaName.setText(teacher.teaName);
			teaDesc.setText(teacher.desc);
		} else {
			this.showErrorHint("该老师暂无更多信息", R.drawable.icon_empty_content, true);
		}
	}

	public void onResume() {
		// super.onResume also logs the parent's event and calls trackPage, which resolves to this
		// class's override.
		super.onResume();
		MobclickAgent.onEvent(mActivity, "Openclassmainpage", "老师");
		if (getUserVisibleHint()) {
			trackPage(true, false);
		}
	}

	private void removeCurrentCourse(String classId, OpenClassListBean teacher) {
		// Returning early on an empty classId means courses of other types, whose id stays "", can
		// never match.
		if (TextUtils.isEmpty(classId) || teacher == null || teacher.mScheduleCourBeanList == null) {
			return;
		}
		int courseCnt = teacher.mScheduleCourBeanList.size();
		// Only the first course whose id equals classId is removed, and the method returns at
		// once, so the removal never shifts items under the loop. Example: ids ["5", "7"] with
		// classId "7" leave ["5"].
		for (int i = 0; i < courseCnt; i++) {
			ScheduleCourBean scheduleCour = teacher.mScheduleCourBeanList.get(i);
			String cId = "";
			if (scheduleCour instanceof OpenClassBean) {
				cId = ((OpenClassBean) scheduleCour).id;

			} else if (scheduleCour instanceof RecommendCourse) {
				cId = ((RecommendCourse) scheduleCour).id;
			}

			if (TextUtils.equals(cId, classId)) {
				teacher.mScheduleCourBeanList.remove(i);
				return;
			}
		}
	}

	public void setUserVisibleHint(boolean isVisibleToUser) {
		// super also logs the parent's recommendation-list event; the teacher event below is
		// logged in addition.
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser && isResumed()) {
			MobclickAgent.onEvent(this.getActivity().getApplicationContext(), "teacherlistOpenclassmainpage", "老师课程列表展示次数");
		}
		if (isResumed()) {

			trackPage(isVisibleToUser, true);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		super.onItemClick(parent, view, position, id);
		MobclickAgent.onEvent(this.getActivity().getApplicationContext(), "teacherlistOpenclassmainpage", "课程列表点击次数 ");

	}

	public void onPause() {
		super.onPause();
		if (getUserVisibleHint()) {
			trackPage(false, false);
		}

	}

	@Override
	public void trackPage(boolean start, boolean fromHint) {
		if (start) {
			MobclickAgent.onPageStart("老师");
		} else {
			MobclickAgent.onPageEnd("老师");
		}

	}
}
