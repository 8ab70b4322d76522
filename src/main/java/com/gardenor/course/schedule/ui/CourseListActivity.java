/*
 * Shows the user's course schedule in a pull-to-refresh, paged list fed by CourseListViewModel.
 * initParam observes courseListData, initView binds views and wires refresh and load-more to
 * requestCourseList with mCurrentPage, and loadData sends the first request. Each emitted
 * CourseListBean resets the loading UI and then either fills mData or shows the empty page. Around
 * the list it manages calendar permission: a header invites syncing while the permission is
 * missing, resumes may prompt for it through PermissionUtil, and a calendar bus event hides the
 * header.
 */
package com.gardenor.course.schedule.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity;
import com.gardenor.basiclib.bean.ScheduleCourListBean.ScheduleCourBean;
import com.gardenor.basiclib.bean.calendar.SystemCalendarEvent;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.PermissionUtil;
import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.basiclib.widget.loadingviewfinal.OnRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.course.bean.CourseListBean;
import com.gardenor.course.schedule.adapter.CourseListAdapter;
import com.gardenor.course.schedule.viewmodel.CourseListViewModel;

import java.util.ArrayList;
import java.util.List;

import res.R;
import app.res2.R2;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/schedule/CourseList")
public class CourseListActivity extends AbsLifecycleActivity {
	@BindView(R2.id.ptr_rv_layout)
	PtrClassicFrameLayout mPtrLayout;
	@BindView(R2.id.lv_course_list)
	ListViewFinal mRecycler;//列表控件
	@BindView(R2.id.rl_head)
	RelativeLayout mRlHead;
	/**
	 * Not bound by ButterKnife; it is set from the inflated list header in initHeadView and stays
	 * null until that header exists.
	 */
	RelativeLayout mRlCalendarHead;//头部视图
	@BindView(R2.id.fl_error)
	FrameLayout mFlError;
	@BindView(R2.id.iv_error)
	ImageView mIvError;
	@BindView(R2.id.tv_error)
	TextView mTvError;
	
	private CourseListViewModel mClvm;
	private CourseListAdapter mAdapter;
	/**
	 * True from initParam until the first onResume, so the first resume skips the auto-refresh
	 * that later resumes trigger.
	 */
	private boolean mIsFirst;//页面启动后，第一次进入
	/**
	 * Keeps the calendar header from being inflated and added to the list more than once.
	 */
	private boolean isAddHeaderView;//是否添加表头
	private int mCurrentPage = 1;//当前页
	private final List<ScheduleCourBean> mData = new ArrayList<>();//列表数据

	@Override
	public int getLayoutId() {
		return R.layout.activity_list_course;
	}

	@Override
	public void initParam(@Nullable Bundle bundle) {
		mClvm = createStateful(CourseListViewModel.class);
		// 课表请求回调
		mClvm.courseListData.observe(this, new Observer<CourseListBean>() {
			@Override
			public void onChanged(@Nullable CourseListBean response) {
				// Every emission, with or without data, first restores the list, hides the error
				// frame and stops all three loading indicators.
				mPtrLayout.setVisibility(View.VISIBLE);
				mFlError.setVisibility(View.GONE);
				mPtrLayout.refreshComplete();
				mRecycler.onLoadMoreComplete();
				hidePageLoading();
				// 课表不为空
				if (response != null && !ListUtils.isNullOrEmpty(response.list)) {
					addListHeadView();
					// Page 1 replaces the list; later pages append. The header is added before any
					// rows are shown.
					if (mCurrentPage == 1) {
						mData.clear();
					}
					// 课程数据
					mData.addAll(response.list);
					// 设置数据
					mAdapter.setData(mData);
					// Paging stays on while mCurrentPage is below totalPage, e.g. page 2 of 5.
					mRecycler.setHasLoadMore(mCurrentPage < response.totalPage);
					mAdapter.notifyDataSetChanged();
				} else {// 空白页
					// An empty first page shows the empty screen and the top header through
					// initHeadView(null). An empty later page steps the counter back, so a blank
					// page 4 leaves it at 3, and the load-more flag is left unchanged.
					if (mCurrentPage == 1) {
						showEmpty();
						initHeadView(null);
					} else {
						mCurrentPage--;
					}
				}
			}
		});
		mIsFirst = true;
	}

	@Override
	public void initView(@Nullable View view) {
		initTitle(R.drawable.ic_back_black, "我的课表", R.string.course_history);
		// Binding must happen before any @BindView field is touched; the listeners below depend on
		// it.
		ButterKnife.bind(this, view);
		// 空白页面
		mFlError.setVisibility(View.GONE);
		mPtrLayout.setOnRefreshListener(new OnRefreshListener() {

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				mCurrentPage = 1;
				mClvm.requestCourseList(mCurrentPage);
			}
		});
		mAdapter = new CourseListAdapter(this);
		mRecycler.setHasLoadMore(true);
		mRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {

			@Override
			public void loadMore() {
				mCurrentPage++;
				mClvm.requestCourseList(mCurrentPage);
			}
		});
		mRecycler.setAdapter(mAdapter);
		// 统计
		DataCollect.onPvEvent(getApplicationContext(), "PG_FREEHOME_SCHEDULE");
	}

	@Override
	public void loadData() {
		showPageLoading();
		// Requests whatever mCurrentPage holds, so onRetry reloads the last page asked for rather
		// than always page 1.
		mClvm.requestCourseList(mCurrentPage);
	}

	@Override
	public boolean needEventBus() {
		return true;
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.left) {// 返回
			finish();
		} else if (id == R.id.right) {// 右上角图标
			PageRouterUtil.openCourseHistory(this);
		} else if (id == R.id.mBtnSetting || id == R.id.mBtnTopSetting) {
			DataCollect.onClickEvent(this,"CK_calendarsy_sync");
			checkCalendarPermission();
		}
		super.onClick(view);
	}

	@Override
	public void onClickRight() {
		PageRouterUtil.openCourseHistory(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Later resumes pull a fresh first page and hide the sync header if the permission has
		// since been granted.
		if (!mIsFirst && mPtrLayout != null) {// 下拉
			mPtrLayout.autoRefresh();
		}
		// 头部操作
		if (!mIsFirst && PermissionUtil.hasCalendarPermission()) {
			goneHead();
		}
		if (mIsFirst) {
			mIsFirst = false;
		}
		// Runs on every resume, including the first.
		autoCheckCalendarPermission();
	}

	@Override
	public void onRetry() {
		super.onRetry();
		loadData();
	}

	// 空页面
	private void showEmpty() {
		mPtrLayout.setVisibility(View.GONE);
		if (mFlError != null) {
			mFlError.setVisibility(View.VISIBLE);
			mIvError.setImageResource(R.drawable.icon_empty_content);
			mTvError.setText(getResources().getString(R.string.tab_square_empty));
		}
	}

	/**
	 * 手动设置日历权限
	 **/
	private void checkCalendarPermission() {
		boolean hasCalendarPermission = PermissionUtil.hasCalendarPermission();
		boolean hasCalendarPermissionSaved = PermissionUtil.hasCalendarPermissionSaved();
		// If the permission is already held, or the saved flag says a request was made before,
		// only the dialog is shown. Otherwise the flag is set before the system request is made.
		if (hasCalendarPermission || hasCalendarPermissionSaved) {
			PermissionUtil.showCalendarPermissionDialog(this, getResources().getString(R.string.dlg_content_set_calendar_permission));
		} else {
			PermissionUtil.setCalendarPermissionGranted(true);
			PermissionUtil.requestCalendarPermission(this);
		}
	}

	/**
	 * 自动弹出日历权限
	 **/
	private void autoCheckCalendarPermission() {
		// Once PermissionUtil reports a prompt this month, nothing is shown. Without the
		// permission, the first time triggers a system request and sets the saved flag. After that
		// a dialog is shown, and only the dialog branch records the prompt.
		if (PermissionUtil.hasCalendarPermissionPromptedThisMonth()) {
			return;
		}
		// 当前没有日历读取权限
		if (!PermissionUtil.hasCalendarPermission()) {
			// 有没点击故的获取权限按钮
			if (!PermissionUtil.hasCalendarPermissionSaved()) {
				PermissionUtil.setCalendarPermissionGranted(true);
				PermissionUtil.requestCalendarPermission(this);
			} else {
				PermissionUtil.showCalendarPermissionDialog(this, getResources().getString(R.string.dlg_content_set_calendar_permission));
				PermissionUtil.markCalendarPermissionPrompted();
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSystemCalendarEvent(SystemCalendarEvent event) {
		// For cmd 10002, data is cast to Integer, and the value 1 hides both headers.
		if (event.cmd == 10002) {
			// 同步日历
			if ((Integer) event.data == 1) {
				// 去掉日历头部说明
				goneHead();
			}
		}
	}

	/**
	 * 添加列表表头 处理未同步权限条目
	 **/
	private void addListHeadView() {
		if (isAddHeaderView) {
			return;
		}
		// The list header is added only while the calendar permission is missing; once added, it
		// stays.
		if (!PermissionUtil.hasCalendarPermission()) {// 没有日历权限
			View mHeadView = LayoutInflater.from(this).inflate(R.layout.item_course_list_head, mRecycler, false);
			initHeadView(mHeadView);
			mRecycler.addHeaderView(mHeadView);
			isAddHeaderView = true;
		}
	}

	/**
	 * 初始化表头组件 设置课表跟没有课表的表头
	 **/
	private void initHeadView(View view) {
		if (view == null) {// 没有课表
			// With no schedule there is no list header, so the fixed top header stands in, shown
			// only while the permission is missing.
			mRlHead.setVisibility(PermissionUtil.hasCalendarPermission() ? View.GONE : View.VISIBLE);
		} else {// 有课表
			mRlCalendarHead = (RelativeLayout) view.findViewById(R.id.mRlCalendarHead);
		}
	}

	// 隐藏头部启动说明
	private void goneHead() {
		if (mRlHead != null) {
			mRlHead.setVisibility(View.GONE);
		}
		if (mRlCalendarHead != null) {
			mRlCalendarHead.setVisibility(View.GONE);
		}

	}
}
