/*
 * Favourite-teacher list built on the booking base fragment. init hides the time selector and
 * binds a TeaInfoAdapter to collectTeacherList. Every base-class page request (first load,
 * pull-to-refresh, load-more) is routed to requestCollectTeachers, which sends currentPage and a
 * page size of 5 on a thread pool. Replies pass through the base onPostExecute for shared cleanup,
 * and result code 1002 is then bound here or turned into the empty-favourites tip. A CollectEvent
 * on the main thread reloads from page 1.
 */
package com.gardenor.kid.biz.course.bespoke.frag;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;

import com.gardenor.common.config.AppConfig;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.api.BespokeApi;
import com.gardenor.kid.bean.CollectTeacherBean;
import com.gardenor.kid.bean.CollectTeacherResmsgBean;
import com.gardenor.kid.bean.event.CollectEvent;
import com.gardenor.kid.biz.course.bespoke.adapter.TeaInfoAdapter;
import com.gardenor.bespoke.ui.teacher.detail.TeacherDetailActivity;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.userevent.DataCollect;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 我感兴趣的外教列表
 */
public class CollectTeacherFragment extends BespokePublicFragment implements View.OnClickListener,
	AdapterView.OnItemClickListener, BaseAsyncTask.TaskCallback{
	private static final String TAG = CollectTeacherFragment.class.getName();
	/**
	 * Sent with every request. The number of pages comes from the server.
	 */
	private int pageSize = 5;// 我感兴趣的外教列表中每页显示的最大数

	@Override
	public void init() {// 初始化数据
		super.init();
		// The adapter gets this same list, which is later cleared and appended in place before
		// notifyDataSetChanged.
		collectTeacherList = new ArrayList<CollectTeacherBean>();
		if (searchTimeView != null) {
			searchTimeView.setVisibility(View.GONE);
		}
		adapter = new TeaInfoAdapter(getActivity(), collectTeacherList, this);
		listView.setAdapter(adapter);
	}

	@Override
	protected void onPageRequested(int page) {
		// Ignores the argument and sends the currentPage field, which the base listeners set
		// before calling.
		requestCollectTeachers();
	}

	/**
	 * Receives events because the base class registers with EventBus in onAttach.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(CollectEvent event) {
		currentPage = 1;
		onPageRequested(currentPage);
	}

	private void requestCollectTeachers() {
		if (adapter != null) {
			if (NetworkUtils.isConnected(mActivity)) {
				CollectTeacherTask task = new CollectTeacherTask(mActivity, this, CollectTeacherTask.RESULTCODE);
				task.page = currentPage;
				task.pageSize = pageSize;
				task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
			} else {
				// The offline branch sets its own text and image, unlike the base requestData,
				// which leaves the no-result view's content unchanged.
				stopLoadingAnim();
				noResultView.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
				notiText.setText("未连接到网络");
				emptyImage.setBackgroundResource(R.drawable.iv_bookclass_nonet);
			}
		}
	}

	@Override
	public void onPostExecute(Object result, int resultCode) {
        // Super first ends the indicators and, for this code, also shows the guide overlay. A null
        // reply, such as after a JSONException, shows the failure toast and the empty-favourites
        // tip.
        super.onPostExecute(result, resultCode);
        if (resultCode == CollectTeacherTask.RESULTCODE) {
            needsLoad = false;
            CollectTeacherResmsgBean response = (CollectTeacherResmsgBean) result;
            if (response != null) {
                bindCollectTeacherResult(response);
            } else {
                ToastUtils.showLoadFailed(mActivity);
                String tip = "您还没有收藏外教，喜欢外教就赶快收藏吧";
                showNoCollectTip(tip);
            }
        }
	}
    private void bindCollectTeacherResult(CollectTeacherResmsgBean response) {
        // Page 1 replaces the list. Here the success code is the integer 1, not a string.
        if (currentPage == 1 && collectTeacherList != null) {
            collectTeacherList.clear();
        }
        if (response.code == 1) {
            if (response.TeaList != null && collectTeacherList != null) {
                collectTeacherList.addAll(response.TeaList);
            }
            showCollectTeacherList(response);
            // When the merged list is empty, the server's remindMsg is shown instead.
            if (collectTeacherList.size() <= 0) {
                listView.setVisibility(View.GONE);
                showNoCollectTip(response.remindMsg);
            }
        } else {
            String tip = response.remindMsg;
            showNoCollectTip(tip);
        }
    }

	private void showCollectTeacherList(CollectTeacherResmsgBean response) {
		totalPage = Integer.valueOf(response.totalPage);
        noCollectLayout.setVisibility(View.GONE);
        noResultView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        listView.onLoadMoreComplete();
        refreshLayout.onRefreshComplete();
        // Load-more turns off once the last page is reached. For example, page 2 of 2 disables it.
        if (currentPage >= totalPage) {
            listView.setHasLoadMore(false);
        } else {
            listView.setHasLoadMore(true);
        }
        adapter.notifyDataSetChanged();
    }

    /**
	 * 显示收藏外教空白提示
	 *
	 * @param remindTips 提示内容
	 */
	protected void showNoCollectTip(String remindTips) {
		// Hides both the list and the generic no-result view, so only the favourites tip is shown.
		noCollectLayout.setVisibility(View.VISIBLE);
		tipText.setText(remindTips);
		noResultView.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (NetworkUtils.isConnected(mActivity)) {
			// Uses the position directly, with no header offset.
			CollectTeacherBean bt = (CollectTeacherBean) collectTeacherList.get(position);
            Intent intent = new Intent(mActivity, TeacherDetailActivity.class);
			intent.putExtra("coll_tea_id", bt.teaID);
			startActivity(intent);
		} else {
			ToastUtils.showNoNetwork(mActivity);
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
		// Records a page view each time the tab becomes visible.
		if (isVisibleToUser) {
			DataCollect.onPvEvent(mActivity, "PG_like_teacher");
		}
	}

    private static class CollectTeacherTask extends BaseAsyncTask {

        public int page;
        public int pageSize;
        /**
         * 1002 differs from BookClassTask's 1001, so the base onPostExecute skips its
         * booking-specific binding.
         */
        public static final int RESULTCODE = 1002;

        public CollectTeacherTask(Activity context, TaskCallback callback, int resultCode) {
            super(context, callback, resultCode);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return doRequest();
        }

        protected CollectTeacherResmsgBean doRequest(Void... params) {
            CollectTeacherResmsgBean response = null;
            try {
                // A JSONException is printed and null is returned, leading to the failure branch
                // of onPostExecute.
                response = BespokeApi.getCollectTeachers(mAppContext, AppConfig.userId, page, pageSize);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return response;
        }
    }
}
