/*
 * Shows the first-level complaint categories for one of two modes and returns the chosen one, with
 * any second-level choice, to the screen that started it. startActivity passes the mode and the
 * ids already chosen. init reads them and fetches /User/serviceType for DEFAULT_COMPLAINT_TYPE or
 * /User/getUserComplaintType for any other mode, and onPostExecute hands either reply's list to
 * freshUI. A tap stores the row's bean in mTypeBean, then either opens
 * ServiceCenterChildTypeActivity for a category with children or returns at once. setResultData
 * reads mTypeBean, so a row must have been tapped before any result is built.
 */
package com.gardenor.kid.biz.account.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.gardenor.kid.R;
import com.gardenor.kid.bean.ComplainBean;
import com.gardenor.kid.bean.ServiceCenterBean;
import com.gardenor.kid.bean.ServiceCenterTypeBean;
import com.gardenor.kid.bean.TypeBean;
import com.gardenor.account.adapter.TypeAdapter;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.kid.network.Request;
import com.gardenor.kid.util.BaseAsyncTask;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务中心分类页面
 */
public class ServiceCenterTypeActivity extends AbsBaseActivity implements AdapterView.OnItemClickListener,
		BaseAsyncTask.TaskCallback {

	/** request code of the second-level picker (the older ServiceCenterActivity's REQUEST_TYPE_CHILD) */
	private static final int REQUEST_TYPE_CHILD = 258;

	// 分类列表
	private ListView listView;
	// 分类列表适配器
	private TypeAdapter adapter;
	// 分类数据
	private List<ServiceCenterTypeBean> mTypeBeanList;

	// 默认投诉评价
	public static final int DEFAULT_COMPLAINT_TYPE = 0;

	// 老师投诉评价
	public static final int TEACHER_COMPLAINT_TYPE = 1;

	// 上一次点击的position
	private int mLastClickPosition = -1;

	// 选中的数据item
	private ServiceCenterTypeBean mTypeBean;

	// 页面类型
	private int mPageType = DEFAULT_COMPLAINT_TYPE;

	// 获取默认投诉
	private static final int FETCH_DEFAULT_COMPLAINT = 1001;
	// 获取老师投诉
	private static final int FETCH_TEACHER_COMPLAINT = 1002;

	// 传入的
	private int mItemId = -1;
	private int mChildItemId = -1;

	/**
	 * Does nothing for a null or finishing activity; the result comes back to that activity's
	 * onActivityResult under requestCode and carries title, id, childTitle and childId.
	 */
	public static void startActivity(AbsBaseActivity activity, int pageType, int requestCode, int itemId,
			int childItemId) {
		if (activity == null || activity.isFinishing()) {
			return;
		}

		Intent intent = new Intent(activity, ServiceCenterTypeActivity.class);
		intent.putExtra("pageType", pageType);
		intent.putExtra("itemId", itemId);
		intent.putExtra("childItemId", childItemId);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	public void setLayout() {
		setContentView(initLayout(R.layout.activity_service_center_type));
	}

	@Override
	public void init() {
		initTitle(getResources().getDrawable(R.drawable.ic_back_black), "选择分类");

		listView = (ListView) findViewById(R.id.listView_tousu_type);

		if (getIntent() != null) {
			// Any value other than DEFAULT_COMPLAINT_TYPE later selects the teacher fetch.
			mPageType = getIntent().getIntExtra("pageType", DEFAULT_COMPLAINT_TYPE);
			mItemId = getIntent().getIntExtra("itemId", -1);
			mChildItemId = getIntent().getIntExtra("childItemId", -1);
		}

		// 开始加载数据
		startLoadingAnim();

		// 根据页面类型执行相应的操作
		if (mPageType == DEFAULT_COMPLAINT_TYPE) {
			// 执行拉取默认投诉评价
			fetchDefaultComplaintList();
		} else {
			// 执行拉取老师投诉评价
			fetchTeacherComplaintList();
		}
	}

	/**
	 * 获取普通投诉评价
	 */
	public void fetchDefaultComplaintList() {

		// The reply arrives in onPostExecute under FETCH_DEFAULT_COMPLAINT and is parsed as
		// ServiceCenterBean.
		Request.startRequest(this, "/User/serviceType", FETCH_DEFAULT_COMPLAINT, ServiceCenterBean.class);
	}

	/**
	 * 获取老师投诉评价
	 */
	public void fetchTeacherComplaintList() {

		Request.startRequest(this, "/User/getUserComplaintType", FETCH_TEACHER_COMPLAINT, ComplainBean.class);
	}

	@Override
	protected void refresh() {
		super.refresh();

		// Repeats the same mode-based fetch as init, with the loading animation restarted.
		startLoadingAnim();
		// 根据页面类型执行相应的操作
		if (mPageType == DEFAULT_COMPLAINT_TYPE) {
			// 执行拉取默认投诉评价
			fetchDefaultComplaintList();
		} else {
			// 执行拉取老师投诉评价
			fetchTeacherComplaintList();
		}
	}

	@Override
	public void onPostExecute(Object result, int requestCode) {
		// Replies that arrive after the screen has started closing are dropped before any view
		// work.
		if (isFinishing()) {
			return;
		}

		// 停止加载动画
		stopLoadingAnim();

		switch (requestCode) {
		case FETCH_DEFAULT_COMPLAINT:
			// 普通投诉建议的数据更新界面
			if (result == null || !(result instanceof ServiceCenterBean)) {
				showDefaultErrorHint();
				return;
			}
			ServiceCenterBean scBean = (ServiceCenterBean) result;
			// Both reply types yield a List of ServiceCenterTypeBean, so freshUI serves both
			// modes.
			freshUI(scBean.list);
			break;
		case FETCH_TEACHER_COMPLAINT:
			// 老师投诉建议的数据更新界面
			if (result == null || !(result instanceof ComplainBean)) {
				showDefaultErrorHint();
				return;
			}
			ComplainBean comBean = (ComplainBean) result;
			freshUI(comBean.items);
			break;
		default:
			break;
		}
	}

	/**
	 * 刷新界面
	 */
	private void freshUI(List<ServiceCenterTypeBean> resultList) {
		// A missing or empty list shows the error hint and keeps any earlier list and adapter, so
		// taps still index the old data.
		if (resultList == null || resultList.size() == 0) {
			showDefaultErrorHint();
			return;
		}

		mTypeBeanList = resultList;

		List<TypeBean> typeList = new ArrayList<TypeBean>();
		for (int i = 0; i < resultList.size(); i++) {
			ServiceCenterTypeBean item = resultList.get(i);

			TypeBean typeItem = new TypeBean();
			typeItem.hasChildren = (item.childItems != null && item.childItems.size() > 0);
			typeItem.itemId = item.id;
			typeItem.itemTitle = item.title;
			// Example: with mItemId 5 and rows with ids 2, 5 and 7, row 1 starts checked and
			// mLastClickPosition becomes 1, so the first tap can uncheck it.
			typeItem.isChecked = (item.id == mItemId);
			if (typeItem.isChecked) {
				mLastClickPosition = i;
			}

			typeList.add(typeItem);
		}

		// A new adapter per load replaces the old rows; its positions match mTypeBeanList because
		// both come from resultList in the same order.
		adapter = new TypeAdapter(typeList);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (isFinishing() || mTypeBeanList == null || mTypeBeanList.size() == 0) {
			return;
		}

		mTypeBean = mTypeBeanList.get(position);
		TypeBean item = (TypeBean) adapter.getItem(position);

		if (mTypeBean == null || item == null) {
			return;
		}

		// Logs an analytics event with the tapped category's title.
		MobclickAgent.onEvent(getApplicationContext(), "Feedbacklist", mTypeBean.title);

		// Unchecks the previously checked row so only the tapped one shows as checked.
		if (mLastClickPosition != -1) {
			TypeBean tempItem = (TypeBean) adapter.getItem(mLastClickPosition);
			if (tempItem != null) {
				tempItem.isChecked = false;
			}
		}
		item.isChecked = true;
		adapter.notifyDataSetChanged();
		mLastClickPosition = position;

		// 判断是否存在二级分类
		if (mTypeBean.childItems != null && mTypeBean.childItems.size() != 0) {

			// The child screen gets the whole bean and the incoming child id so it can check the
			// earlier second-level pick; its answer returns through onActivityResult.
			Intent intent = new Intent(this, ServiceCenterChildTypeActivity.class);
			intent.putExtra("typelistchild", mTypeBean);
			intent.putExtra("childItemId", mChildItemId);
			startActivityForResult(intent, REQUEST_TYPE_CHILD);
			return;
		}

		// 没有二级分类，点击跳转
		setResultData("", -1);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Backing out of the child screen returns without RESULT_OK, which leaves this list open
		// for another pick.
		if (isFinishing() || resultCode != RESULT_OK) {
			return;
		}
		dealChildTypeResult(data);
	}

	private void dealChildTypeResult(Intent data) {
		// These defaults give the same result as a category with no children: no title suffix and
		// child id -1.
		String childTitle = "";
		int childId = -1;
		if (data != null && data.getExtras() != null) {
			childTitle = data.getExtras().getString("childTitle", "");
			childId = data.getExtras().getInt("childId", -1);
		}
		setResultData(childTitle, childId);
	}

	/**
	 * 设置结果数据，返回到ServiceCenterActivity
	 */
	private void setResultData(String childTitle, int childId) {
		Intent data = new Intent();
		String title = mTypeBean.title;
		// Example: parent "A" with child "B" gives the title "A-B"; an empty child title leaves
		// "A".
		if (!TextUtils.isEmpty(childTitle)) {
			title = title + "-" + childTitle;
		}

		data.putExtra("title", title);
		// ServiceCenterActivity reads "title", "id" and "childId"; "childTitle" is sent as well.
		data.putExtra("id", mTypeBean.id);

		data.putExtra("childTitle", childTitle);
		data.putExtra("childId", childId);

		setResult(RESULT_OK, data);
		finish();
	}
}
