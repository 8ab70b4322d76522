/*
 * Lists completed downloads, newest first. A task is added at the top when the downloader reports
 * it complete, and its row is dropped when the downloader removes it. Delete requests go to the
 * host's dialog. Play opens the detail page for video tasks whose file still exists. Otherwise it
 * shows a tip, and when the file is gone it also removes the task from the downloader.
 */
package com.gardenor.account.download.ui;

import android.text.TextUtils;
import android.view.View;

import com.gardenor.account.AccountNavigator;
import com.gardenor.account.bean.GiftDetailResp;
import com.gardenor.account.download.SimpleDownloadListener;
import com.gardenor.account.download.adapter.DownloadListAdapter;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.downloader.real.db.DownloadTask;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 已下载绘本列表Fragment
 */
public class FinishedDownloadFragment extends DownloadFragment {

	@Override
	protected void loadTasks(List<DownloadTask> downloaded) {
		if (ListUtils.isNullOrEmpty(downloaded)) {
			return;
		}
		// 只保留状态为1（已完成）的任务
		for (DownloadTask task : downloaded) {
			if (task.status == 1) {
				tasks.add(task);
			}
		}
		// Reversing puts the last task first, so [A, B, C] becomes [C, B, A]. This matches
		// addTask, which inserts new completions at position 0.
		Collections.reverse(tasks);
	}

	@Override
	public void init() {
		super.init();
		// Of the bulk buttons, only delete all is made visible here.
		mTvDeleteAll.setVisibility(View.VISIBLE);
		// Registered in init and unregistered in onDetach, so events stop once the fragment
		// detaches.
		downloader.addListener(downloadListener);
		adapter.setListener(adapterListener);
	}

	@Override
	protected void addTask(DownloadTask task) {
		if (!tasks.contains(task)) {
			tasks.add(0, task);
			adapter.notifyItemInserted(0);
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		downloader.removeListener(downloadListener);
	}

	private final DownloadTask.Listener downloadListener = new SimpleDownloadListener() {

		@Override
		public void onCompleted(DownloadTask task, File file) {
			// Only completions already carrying status 1 are added.
			if (task.status != 1) {
				return;
			}
			addTask(task);
			showList();
		}

		@Override
		public void onRemoved(DownloadTask task) {
			super.onRemoved(task);
			// The row goes first, so showEmptyView sees the shortened list and shows the
			// placeholder after the last task.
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
		public void onPlay(DownloadTask task) {
			// Only tasks of type "video" can be played; any other type gets a tip to upgrade.
			if (TextUtils.equals(task.type, "video")) {
				String path = task.filePath;
				File file = new File(path);
				if (!file.exists()) {
					if (callback != null) {
						callback.showTipDialog("绘本文件不存在或已损坏，请重新下载绘本！");
					}
					// Removing a task whose file is missing makes the downloader report onRemoved,
					// which then drops the row.
					downloader.remove(task.id);
				} else {
					// The cover, title and id are parsed from the JSON kept in the task's extra.
					GiftDetailResp.GiftDetailBean giftDetailBean = GiftDetailResp.GiftDetailBean.fromJson(task.extra);
					AccountNavigator.openDownloadTaskDetail(path, giftDetailBean.cover_img, giftDetailBean.title, giftDetailBean.id, getActivity());
					Map<String, String> params = new HashMap<>(1);
					params.put("id", String.valueOf(giftDetailBean.id));
					DataCollect.onClickEvent(AppInfoUtils.getAppContext(), "CK_ACCOUNT_FINISH_LIST_PICTURE_BOOK", params);
				}
			} else {
				if (callback != null) {
					callback.showTipDialog("资源格式不支持，请升级到最新版本再次尝试");
				}
			}
		}
	};
}
