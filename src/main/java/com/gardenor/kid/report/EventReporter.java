/*
 * Thin wrapper over LocalBroadcastManager. report sends an Intent carrying the bean under the
 * caller's key, and register and unregister attach or detach a receiver for one action. Delivery
 * stays inside the app process.
 */
package com.gardenor.kid.report;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.kid.bean.OperationImgBean;

/**
 * 运营位图片的应用内广播：课表列表页发出（action 和图片所在的 extra 键由调用方给出），所在的课程标签接收
 */
public class EventReporter {

	public static void report(String action, String extraKey, OperationImgBean bean) {
		// LocalBroadcastManager keeps one instance per process, built from the application
		// context. So report, register and unregister reach the same manager whichever context
		// each one uses.
		LocalBroadcastManager.getInstance(AppInfoUtils.getAppContext())
				.sendBroadcast(new Intent(action).putExtra(extraKey, bean));
	}

	public static void register(Context context, String action, BroadcastReceiver receiver) {
		LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(action));
	}

	public static void unregister(BroadcastReceiver receiver) {
		LocalBroadcastManager.getInstance(AppInfoUtils.getAppContext()).unregisterReceiver(receiver);
	}
}
