/*
 * Lists downloads whose status is not 1 and shows the pause all and start all buttons. Rows update
 * in place as the downloader reports waiting, progress, error and pause. A task joins the list
 * when it starts, and leaves when it is removed or completes. After loading, the summed task size
 * is compared with free space on the data partition, and everything pauses when it does not fit.
 * Per-row download requests go through the same network checks as start all.
 */
package com.gardenor.account.download.ui;

import android.os.Environment;
import android.view.View;

import com.gardenor.account.download.SimpleDownloadListener;
import com.gardenor.account.download.adapter.DownloadListAdapter;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.downloader.real.db.DownloadTask;

import java.io.File;
import java.util.List;

/**
 * 正在下载绘本列表Fragment
 */
public class UnfinishedDownloadFragment extends DownloadFragment {

	@Override
	protected void loadTasks(List<DownloadTask> downloaded) {
		if (ListUtils.isNullOrEmpty(downloaded)) {
			return;
		}
		// 只保留状态不为1（未完成）的任务
		for (DownloadTask task : downloaded) {
			if (task.status != 1) {
				tasks.add(task);
			}
		}
	}

	@Override
	public void init() {
		super.init();
		mTvPauseAll.setVisibility(View.VISIBLE);
		mViewDivider.setVisibility(View.VISIBLE);
		mTvStartAll.setVisibility(View.VISIBLE);
		downloader.addListener(downloadListener);
		adapter.setListener(adapterListener);
	}

	@Override
	public void initData() {
		super.initData();
		long totalSize = getTotalBytes();
		// This reads free space on the data directory, not the files directory used for the base
		// class's label.
		long noUsed = Environment.getDataDirectory().getFreeSpace();
		// For example, 2 GB of tasks against 1.5 GB free pauses all downloads and shows a tip.
		// Equal values also pause.
		if (totalSize >= noUsed) {
			downloader.pauseAll();
			if (callback != null) {
				callback.showTipDialog("手机内存容量不足，请清理后重新尝试下载！");
			}
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		downloader.removeListener(downloadListener);
	}

	private final DownloadTask.Listener downloadListener = new SimpleDownloadListener() {

		@Override
		public void onWaiting(DownloadTask task) {
			updateTask(task);
		}

		@Override
		public void onStarted(DownloadTask task) {
			super.onStarted(task);
			// A task already marked complete is not added here. addTask skips a task that is
			// already listed, so repeated start events add one row.
			if (task.status == 1) {
				return;
			}
			addTask(task);
			showList();
		}

		@Override
		public void onProgress(DownloadTask task) {
			updateTask(task);
		}

		@Override
		public void onError(DownloadTask task) {
			updateTask(task);
		}

		@Override
		public void onPaused(DownloadTask task) {
			updateTask(task);
		}

		@Override
		public void onRemoved(DownloadTask task) {
			removeTask(task);
			showEmptyView();
		}

		@Override
		public void onCompleted(DownloadTask task, File file) {
			// A real completion takes the row out, and showEmptyView shows the placeholder if it
			// was the last one.
			if (task.status != 1) {
				return;
			}
			removeTask(task);
			showEmptyView();
		}
	};

	private final DownloadListAdapter.ActionListener adapterListener = new DownloadListAdapter.ActionListener() {

		@Override
		public void onDelete(DownloadTask task) {
			if (callback != null) {
				callback.showDeleteDialog(task);
			}
		}

		@Override
		public void onPause(DownloadTask task) {
			// Pausing needs no checks; the row refreshes when onPaused arrives.
			downloader.pause(task.id);
		}

		@Override
		public void onDownload(DownloadTask task) {
			// Uses the same checks as start all. With no network it shows a tip; on a mobile
			// connection it asks through showMobileDialog with this task. Only on other
			// connections does the download start here.
			if (!NetworkUtils.isConnected(getContext())) {
				if (callback != null) {
					callback.showTipDialog("无网络链接，请检查网络设置后再次尝试下载！");
				}
				return;
			}
			if (NetworkUtils.isMobile(AppInfoUtils.getAppContext())) {
				if (callback != null) {
					callback.showMobileDialog(task);
				}
				return;
			}
			downloader.start(task.id, task.url, task.type, task.extra);
		}
	};

}
