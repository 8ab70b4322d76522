/*
 * Application subclass that sets up logging, routing, the event bus, downloader interceptors,
 * crash reporting and analytics, but only in the main process. Other code reaches it through
 * inst(). startUpdate runs the APK update runnable on its own thread, and a shared atomic flag
 * allows at most one such thread at a time.
 */
package com.gardenor.kid.core.app;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.basiclib.common.config.AppConfig;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.util.AppInfo;
import com.gardenor.basiclib.common.util.DisplayConfig;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.util.LogUtil2;
import com.gardenor.basiclib.common.util.crash.CrashTracker;
import com.gardenor.basiclib.helper.ActivityHelper;
import com.gardenor.basiclib.logsdk.self.logs.LogConfig;
import com.gardenor.basiclib.logsdk.core.LogSdk;
import com.gardenor.basiclib.logsdk.event.EventLogger;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.downloader.FileDownloader;
import com.gardenor.kid.EventBusIndex;
import com.gardenor.kid.update.UpdateApkRunnable;
import com.gardenor.kid.network.CheckLoginInterceptor;
import com.gardenor.kid.network.ParamsInterceptor;
import com.gardenor.kid.util.CourseTimeUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

/**
 * 程序application操作类
 */
public class MainApplication extends Application {

	/**
	 * The same object is handed to UpdateApkRunnable; startUpdate sets it to true when it starts a
	 * thread.
	 */
	private final AtomicBoolean mUpdateRunning = new AtomicBoolean(false);

	private Runnable mUpdateRunnable;

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		MultiDex.install(this);
	}

	@Override
	public void onCreate() {

		// Setup is split around super.onCreate(): config, logging, EventBus, downloader and
		// routing run before it, and the crash and log SDKs run after it. Both blocks are skipped
		// in any process other than the main one.
		boolean mainProcess = DisplayConfig.isMainProcess(this);

		if (mainProcess) {

			DisplayConfig.init(this);
			ApiConfig.init(this);
			LogUtil.init(this, new LogConfig());

			CourseTimeUtil.init();

			LogUtil2.setEnabled(LogUtil.debug);

			//数据采集埋点
			DataCollect.setDebugMode(LogUtil.debug);

			ActivityHelper.register(this);

			FileDownloader.getInstance().addInterceptor(new ParamsInterceptor());
			FileDownloader.getInstance().addInterceptor(new CheckLoginInterceptor());

			// Installs the indexed bus as EventBus.getDefault(). This must run before anything
			// calls getDefault(), because installing after the default exists throws.
			EventBus.builder().addIndex(new EventBusIndex()).logNoSubscriberMessages(false).installDefaultEventBus();

			if (LogUtil.debug) {
				ARouter.openLog(); // 打印日志
				ARouter.openDebug();//调试模式调试日志
			}
			ARouter.init(this); // 尽可能早,推荐在Application中初始化（可选）
		}

		super.onCreate();

		if (mainProcess) {

			initBugly();
			AppInfo.init(this);
			CrashTracker.setEnabled(true);

			LogSdk.init();
			LogSdk.start();

			EventLogger.init(this);

			initCrashLog();

			initDebugParam();

		}

	}

	private void initBugly() {
		// Bugly crash reporting is set up only in non-debug builds.
		if (LogUtil.debug) {
			return;
		}

		CrashReport.setIsDevelopmentDevice(this, false);
		CrashReport.setAppChannel(this, DisplayConfig.channel);
		CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
	}

	public static MainApplication inst() {
		return (MainApplication) DisplayConfig.getApp();
	}

	public void startUpdate(String downloadUrl) {

		// The runnable is built once, so later calls reuse the first downloadUrl even when a
		// different one is passed.
		if (mUpdateRunnable == null) {
			mUpdateRunnable = new UpdateApkRunnable(downloadUrl, this, mUpdateRunning);
		}

		// compareAndSet lets only one caller flip the flag from false to true, so overlapping
		// calls start a single thread.
		if (mUpdateRunning.compareAndSet(false, true)) {
			new Thread(mUpdateRunnable, "update-apk-thread").start();
		}
	}

	private void initCrashLog() {
		if (!LogUtil.debug) {
		}
	}

	private void initDebugParam() {
		// 本地测试
		if (LogUtil.debug) {
			AppConfig.initDebug(); // 初始化
		}
	}

}
