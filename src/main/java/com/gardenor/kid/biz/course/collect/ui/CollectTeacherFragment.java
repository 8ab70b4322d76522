/*
 * Shows the user's favorited teachers as a paged list with pull-to-refresh and load-more.
 * initParam creates the view model and observes its result. Each refresh, load-more, retry or
 * CollectEvent asks the view model for one page of PAGE_SIZE items, and the observer either
 * replaces or extends the mTeachers list that the adapter draws. Tapping a row opens the teacher's
 * detail page when a network is available. initParam must run before loadData, which does nothing
 * while the view model is still null.
 */
package com.gardenor.kid.biz.course.collect.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.util.CollectionUtil;
import com.gardenor.basiclib.common.util.NetUtil;
import com.gardenor.basiclib.common.util.ParseUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.event.CollectEvent;
import com.gardenor.kid.biz.course.bespoke.adapter.TeacherCollectAdapter;
import com.gardenor.kid.biz.course.collect.bean.CollectTeacherResult;
import com.gardenor.kid.biz.course.collect.bean.CollectTeacherResult.CollectTeacherItem;
import com.gardenor.kid.biz.course.collect.viewmodel.CollectTeacherViewModel;
import com.gardenor.kid.biz.teacher.detail.TeacherDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 收藏外教界面
 */
public class CollectTeacherFragment extends AbsLifecycleFragment implements AdapterView.OnItemClickListener {
	private static final String TAG = CollectTeacherFragment.class.getName();
	/**
	 * Items requested per page. The result's totalPage decides whether load-more stays on.
	 */
	private static final int PAGE_SIZE = 5;
	@BindView(R.id.ptr_rv_layout)
	PtrClassicFrameLayout mPtrLayout;
	@BindView(R.id.rv_course_list)
	ListViewFinal mRecycler;

	/**
	 * The adapter is given this same list instance, so changes are made in place and followed by
	 * notifyDataSetChanged.
	 */
	private final List<CollectTeacherItem> mTeachers = new ArrayList<>();

	private TeacherCollectAdapter adapter;

	private CollectTeacherViewModel mViewModel;

	/**
	 * The 1-based page last requested. Refresh and CollectEvent reset it to 1, and load-more
	 * increments it before requesting.
	 */
	private int mPage = 1;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_list_layout;
	}

	@Override
	public void initView(View view) {
		// Fills mPtrLayout and mRecycler through CollectTeacherFragment_ViewBinding, so they are
		// usable only after this call.
		ButterKnife.bind(this, view);
		mPtrLayout.disableWhenHorizontalMove(true);
		mPtrLayout.setOnRefreshListener(new com.gardenor.basiclib.widget.loadingviewfinal.OnRefreshListener() {
			@Override
			public void onRefresh(PtrFrameLayout frame) {
				mPage = 1;
				mViewModel.loadCollectTeachers(mPage, PAGE_SIZE);
			}
		});
		adapter = new TeacherCollectAdapter(getActivity(), mTeachers, this);
		mRecycler.setAdapter(adapter);
		mRecycler.setOnLoadMoreListener(new com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener() {
			@Override
			public void loadMore() {
				mPage++;
				mViewModel.loadCollectTeachers(mPage, PAGE_SIZE);
			}
		});
		mRecycler.setOnItemClickListener(this);
	}

	@Override
	public void initParam(Bundle bundle) {
		mViewModel = createStateful(CollectTeacherViewModel.class);
		mViewModel.teacherResult.observe(this, new Observer<CollectTeacherResult>() {
			@Override
			public void onChanged(CollectTeacherResult result) {
				updateList(result);
			}

			private void updateList(CollectTeacherResult result) {
				hidePageLoading();
				// Both indicators are stopped on every result, whether it answered a refresh, a
				// load-more or the first load.
				mPtrLayout.refreshComplete();
				mRecycler.onLoadMoreComplete();

				// The first page replaces the list, later pages are appended
				if (mPage == 1) {
					mTeachers.clear();
					if (result == null || CollectionUtil.isEmpty(result.teachers)) {
						adapter.notifyDataSetChanged();
						showPageError(R.drawable.icon_collect_no_teacher, "您还没有收藏外教，喜欢外教就赶快收藏吧");
					} else {
						mTeachers.addAll(result.teachers);
						adapter.notifyDataSetChanged();
					}
				} else if (result != null && !CollectionUtil.isEmpty(result.teachers)) {
					mTeachers.addAll(result.teachers);
					adapter.notifyDataSetChanged();
				}

				// A null result counts as one page, and ParseUtil parses totalPage with 1 as its
				// fallback. Example: with totalPage "3", load-more stays on after pages 1 and 2
				// and turns off after page 3.
				int totalPage = 1;
				if (result != null) {
					totalPage = ParseUtil.parseInt(result.totalPage, 1);
				}
				mRecycler.setHasLoadMore(mPage < totalPage);
			}
		});
	}

	@Override
	public void loadData() {
		if (mViewModel == null) {
			return;
		}
		showPageLoading();
		mViewModel.loadCollectTeachers(mPage, PAGE_SIZE);

	}

	@Override
	public void onRetry() {
		// Does nothing unless the fragment is resumed. With an empty list it reloads through the
		// full-page loading state; otherwise it starts the refresh header, so the current items
		// stay on screen.
		if (!isResumed()) {
			return;
		}
		if (CollectionUtil.isEmpty(mTeachers)) {
			super.onRetry();
			loadData();
		} else {
			mPtrLayout.autoRefresh();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(CollectEvent event) {
		// Every CollectEvent, delivered on the main thread, rebuilds the list from the first page.
		mPage = 1;
		mViewModel.loadCollectTeachers(mPage, PAGE_SIZE);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes mTeachers directly. Without a network, only the no-network prompt is
		// shown.
		if (NetUtil.isNetworkAvailable(getActivity())) {
			CollectTeacherItem item = mTeachers.get(position);
			Intent intent = new Intent(getActivity(), TeacherDetailActivity.class);
			intent.putExtra("coll_tea_id", item.teacherId);
			intent.putExtra("from", "FAVOR");
			startActivity(intent);
		} else {
			PromptManager.showNoNetWork(getActivity());
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			DataCollect.onPvEvent(getActivity(), "PG_like_teacher");
		}
	}
}
