/*
 * Shared base for the download list screens. It binds the layout, hands the tasks list to a
 * RecyclerView adapter, shows free storage, and asks the subclass to fill tasks from the
 * downloader through loadTasks. Subclasses keep tasks in step with downloader events through
 * addTask, updateTask and removeTask, and each of these tells the adapter the exact position that
 * changed. showList and showEmptyView switch between the list and the empty placeholder. Bulk and
 * per-row actions go to the downloader, or to the host activity's DownloadActionCallback when a
 * dialog is needed.
 */
package com.gardenor.account.download.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardenor.account.R;
import com.gardenor.account.R2;
import com.gardenor.account.download.DownloadActionCallback;
import com.gardenor.account.download.adapter.DownloadListAdapter;
import com.gardenor.basiclib.baseui.oldui.AbsNoTitleBaseFragment;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.FileSizeFormatter;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.downloader.DownloadManager;
import com.gardenor.basiclib.downloader.Downloads;
import com.gardenor.basiclib.downloader.real.db.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 绘本下载列表Fragment的基类
 */
public abstract class DownloadFragment extends AbsNoTitleBaseFragment {
	@BindView(R2.id.download_divider)
	View mViewDivider;
	@BindView(R2.id.download_list)
	RecyclerView mDownloadList;
	@BindView(R2.id.download_empty_stub)
	ViewStub mViewStubEmpty;
	@BindView(R2.id.tv_space)
	TextView mTvSpace;
	@BindView(R2.id.tv_pause_all)
	TextView mTvPauseAll;
	@BindView(R2.id.tv_start_all)
	TextView mTvStartAll;
	@BindView(R2.id.tv_delete_all)
	TextView mTvDeleteAll;

	/**
	 * The adapter reads this same list, because init passes it in. Change it in place and never
	 * reassign it, and send the matching adapter notification after each change.
	 */
	protected List<DownloadTask> tasks = new ArrayList<>();
	protected DownloadListAdapter adapter;
	protected DownloadManager downloader;
	/**
	 * This is set only when the host activity implements DownloadActionCallback, and onDetach
	 * clears it, so every use checks it for null first.
	 */
	protected DownloadActionCallback callback;
	/**
	 * Stays null until the first time the list is empty, when showEmptyView inflates it from the
	 * stub.
	 */
	View emptyView;

	public DownloadFragment() {
		downloader = Downloads.getInstance();
	}

	/**
	 * 计算所有任务的大小
	 */
	protected long getTotalBytes() {
		// Adds up totalBytes over the list. For example, tasks of 300 and 700 bytes give 1000, and
		// an empty list gives 0.
		long totalSize = 0;
		for (DownloadTask task : tasks) {
			totalSize += task.totalBytes;
		}
		return totalSize;
	}

	/**
	 * 显示列表
	 */
	protected void showList() {
		// This only acts when tasks is non-empty; an empty list leaves visibility as it is.
		if (!ListUtils.isNullOrEmpty(tasks)) {
			mDownloadList.setVisibility(View.VISIBLE);
			if (emptyView != null) {
				emptyView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void init() {
		mDownloadList.setLayoutManager(new LinearLayoutManager(getActivity()));
		adapter = new DownloadListAdapter();
		adapter.setData(tasks);
		mDownloadList.setAdapter(adapter);
		// With no item animator, inserts, removals and the frequent payload changes from
		// updateTask show without animation.
		mDownloadList.setItemAnimator(null);
	}

	@Override
	public void initData() {
		super.initData();
		// Free space is measured on the app's internal files directory.
		File file = getActivity().getFilesDir();
		long noUsed = file.getFreeSpace();
		// 1024 * 1024 * 1024 is 1,073,741,824 bytes. Below that the label gets the first colour,
		// otherwise the second.
		if (noUsed < 1024 * 1024 * 1024) {
			mTvSpace.setTextColor(0xFFFF7171);
		} else {
			mTvSpace.setTextColor(0xFF999999);
		}
		String size = FileSizeFormatter.formatFileSize(AppInfoUtils.getAppContext(), noUsed);
		mTvSpace.setText("手机剩余容量:" + size);
		// The subclass filters every task the downloader holds into tasks. showEmptyView then
		// swaps to the placeholder if none matched.
		loadTasks(downloader.getTasks());
		showEmptyView();
	}

	protected abstract void loadTasks(List<DownloadTask> downloaded);

	/**
	 * 内部的下载列表添加task
	 */
	protected void addTask(DownloadTask task) {
		// Duplicates are found with DownloadTask equality, so a repeated event does not add a
		// second row. A new task is appended and its last position is notified.
		if (!tasks.contains(task)) {
			tasks.add(task);
			adapter.notifyItemInserted(tasks.size() - 1);
		}
	}

	/**
	 * 删除下载任务，task为null时删除全部
	 */
	protected void deleteTask(DownloadTask task) {
		// A null task removes everything. The list is not changed here; rows leave only when the
		// downloader reports onRemoved to a subclass listener.
		if (task == null) {
			downloader.removeAll();
		} else {
			downloader.remove(task.id);
		}
	}

	/**
	 * 从内部的下载列表中删除task
	 */
	protected void removeTask(DownloadTask task) {
		// Matches by id rather than by object. It copies the event's status, progress and size
		// onto the stored task, removes it, and notifies the position it held. It stops at the
		// first match and does nothing when the id is absent.
		int count = tasks.size();
		for (int i = 0; i < count; i++) {
			DownloadTask existing = tasks.get(i);
			if (TextUtils.equals(existing.id, task.id)) {
				existing.status = task.status;
				existing.progress = task.progress;
				existing.totalBytes = task.totalBytes;
				tasks.remove(existing);
				adapter.notifyItemRemoved(i);
				break;
			}
		}
	}

	/**
	 * 显示空白状态
	 */
	protected void showEmptyView() {
		// A ViewStub inflates only once, so the inflated view is stored and reused on later calls.
		if (ListUtils.isNullOrEmpty(tasks)) {
			mDownloadList.setVisibility(View.GONE);
			if (emptyView == null) {
				emptyView = mViewStubEmpty.inflate();
			}
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 开启下载任务，task为null时开启全部
	 */
	protected void startTask(DownloadTask task) {
		// A null task starts every download. Otherwise the task is started again from its id, url,
		// type and extra.
		if (task == null) {
			downloader.startAll();
		} else {
			downloader.start(task.id, task.url, task.type, task.extra);
		}
	}

	/**
	 * 更新列表中指定的task
	 */
	protected void updateTask(DownloadTask task) {
		// Uses the same id match as removeTask, but keeps the stored object in its place.
		// Notifying with a payload lets the adapter refresh the row partly, and unknown ids are
		// ignored.
		int count = tasks.size();
		for (int i = 0; i < count; i++) {
			DownloadTask target = tasks.get(i);
			if (TextUtils.equals(target.id, task.id)) {
				target.status = task.status;
				target.progress = task.progress;
				target.totalBytes = task.totalBytes;
				adapter.notifyItemChanged(i, "payload");
				break;
			}
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Any other host activity leaves callback null, so dialogs are just not shown.
		if (activity instanceof DownloadActionCallback) {
			callback = (DownloadActionCallback) activity;
		}
	}

	@OnClick({ R2.id.tv_pause_all, R2.id.tv_start_all, R2.id.tv_delete_all })
	@Override
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();
		// Each bulk action returns early when the list is empty.
		if (id == R.id.tv_pause_all) {
			if (ListUtils.isNullOrEmpty(tasks)) {
				return;
			}
			downloader.pauseAll();
		} else if (id == R.id.tv_start_all) {
			if (ListUtils.isNullOrEmpty(tasks)) {
				return;
			}
			// Start all first checks for any connection, then for a mobile one. In either case it
			// shows a dialog and returns, so startTask(null) runs only on a connected, non-mobile
			// network.
			if (!NetworkUtils.isConnected(getContext())) {
				if (callback != null) {
					callback.showTipDialog("无网络链接，请检查网络设置后再次尝试下载！");
				}
				return;
			}
			if (NetworkUtils.isMobile(AppInfoUtils.getAppContext())) {
				if (callback != null) {
					callback.showMobileDialog(null);
				}
				return;
			}
			startTask(null);
		} else if (id == R.id.tv_delete_all) {
			if (ListUtils.isNullOrEmpty(tasks)) {
				return;
			}
			if (callback != null) {
				// Delete all only asks for confirmation through the callback, with a null task
				// standing for all. Without a callback nothing happens.
				callback.showDeleteDialog(null);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is inflated unattached and the annotated fields are bound before it is
		// returned, so init, which uses them, must come after.
		final View root = inflater.inflate(R.layout.fragment_download, container, false);
		ButterKnife.bind(this, root);
		return root;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		callback = null;
	}

}
