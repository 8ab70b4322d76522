/*
 * Runs periodic network, bandwidth and device-info reporting on its own background HandlerThread.
 * start schedules three message kinds, and each handled message sends one report and then re-posts
 * itself. Network reports repeat after SocketManager's timeout, and the other two repeat every
 * REPORT_INTERVAL_MILLIS. Before each report, the shared rttStats array is passed to
 * BlitzSdkWrapper.setAudioFilter and its three slots are read as RTT, up and down. cancelMessages
 * drops pending messages but keeps the thread, while stop also quits the thread so a later start
 * builds a new one.
 */
package com.gardenor.baseclass.util;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.gardenor.baseclass.socket.core.SocketManager;
import com.gardenor.baseclass.socket.report.BandwidthReport;
import com.gardenor.baseclass.socket.report.NetworkReport;
import com.gardenor.basiclib.acmesdk.blitz.core.BlitzSdkWrapper;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.Logger;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.logsdk.self.LogEventBuilder;
import com.gardenor.basiclib.logsdk.self.LogReporter;
import com.gardenor.basiclib.logsdk.self.logs.CpuInfo;
import com.gardenor.basiclib.logsdk.self.logs.DeviceInfo;
import com.gardenor.basiclib.logsdk.self.logs.PerformanceMonitor;
import app.classroom.AppState;

import java.util.HashMap;
import java.util.Map;

/**
 * 定时上报网络状况、带宽与设备信息。
 */
public class RecordUpdater {

	// 上报间隔(毫秒)
	private final static long REPORT_INTERVAL_MILLIS = 60000;
	private final static int MSG_NETWORK_REPORT = 1001;
	private final static int MSG_BANDWIDTH_REPORT = 1002;
	private final static int MSG_DEVICE_INFO = 1003;

	/**
	 * This flag is set on each initHandler call, and only below API 26 does the device report
	 * carry app_cpu_usage.
	 */
	private boolean cpuUsageEnabled; // CPU是否获取
	/**
	 * Read each time a message is handled and cast to a byte, so values outside -128..127 wrap;
	 * for example, 300 becomes 44.
	 */
	private int priority = 8; // 优先级，默认为8
	private Handler handler;
	private HandlerThread handlerThread = null;
	private final int[] rttStats = new int[3];// RTT，上行，下行

	/**
	 * The constructor only creates the thread; nothing is reported until start.
	 */
	public RecordUpdater() {
		initHandler();
	}

	private void initHandler() {
		// PerformanceMonitor.start runs on every initHandler call, including the one start makes
		// after the constructor.
		PerformanceMonitor.start();
		cpuUsageEnabled = Build.VERSION.SDK_INT < 26;
		// The null check stops start from creating a second thread while one is running; after
		// stop clears handler, a new thread and Handler are built.
		if (null == handler) {
			handlerThread = new HandlerThread("record_update-thread");
			handlerThread.start();
			handler = new Handler(handlerThread.getLooper()) {

				@Override
				public void handleMessage(Message msg) {
					byte priority = (byte) RecordUpdater.this.priority;
					BlitzSdkWrapper.getInstance().setAudioFilter(rttStats);
					int bandScore = rttStats[1];
					int stuckTimeMs = rttStats[2];
					int rtt = rttStats[0];

					Logger.log("shangke", "RTT：" + rtt + ",up:" + bandScore + ",down:" + stuckTimeMs);
					switch (msg.what) {
					// 上报网络状况
					case MSG_NETWORK_REPORT:
						// 移除待发消息
						if (handler != null) {
							// Removing any other pending message of this code before reporting
							// keeps only one queued, even if start ran more than once.
							removeMessages(MSG_NETWORK_REPORT);
						}
						NetworkReport report = new NetworkReport();
						report.priority = priority;
						report.setRtt(rtt);
						report.setUp(bandScore);
						report.setDown(stuckTimeMs);
						SocketManager.getInstance().sendReport(report);
						// These checks keep a message that is already running from re-posting
						// itself once stop has cleared the field on another thread.
						if (handler != null) {
							// The network interval is read from SocketManager again on every
							// round.
							sendEmptyMessageDelayed(MSG_NETWORK_REPORT, SocketManager.getInstance().getTimeout());
						}
						break;
					// 上报带宽
					case MSG_BANDWIDTH_REPORT:
						// 移除待发消息
						if (handler != null) {
							removeMessages(MSG_BANDWIDTH_REPORT);
						}
						BandwidthReport bandwidth = new BandwidthReport();
						bandwidth.priority = priority;
						bandwidth.setRtt(rtt);
						bandwidth.setUp(bandScore);
						bandwidth.down = stuckTimeMs;
						SocketManager.getInstance().sendReport(bandwidth);
						if (handler != null) {
							sendEmptyMessageDelayed(MSG_BANDWIDTH_REPORT, REPORT_INTERVAL_MILLIS);
						}
						break;

					// 上报设备信息
					case MSG_DEVICE_INFO:
						// 移除待发消息
						removeMessages(MSG_DEVICE_INFO);
						// The device name is the normalized brand and model joined by an
						// underscore.
						String deviceName = DeviceInfo.normalize(DeviceInfo.getBrand()) + "_";
						deviceName += DeviceInfo.normalize(DeviceInfo.getModel());
						String userId = AppState.userId;
						String memoryRatio = LogEventBuilder.getAppMemoryUsage(AppInfoUtils.getAppContext());
						String systemMemoryRatio = LogEventBuilder.getSystemMemoryUsage(AppInfoUtils.getAppContext());
						int wifiSignalStrength = NetworkUtils
								.getWifiLevel(AppInfoUtils.getAppContext(), 4);
						Map<String, String> logParameters = new HashMap<String, String>();
						logParameters.put("app_type", "Android");
						logParameters.put("app_device_name", deviceName);
						logParameters.put("app_memory_usage", memoryRatio);
						logParameters.put("system_memory_usage", systemMemoryRatio);
						logParameters.put("wifi_level", String.valueOf(wifiSignalStrength));
						logParameters.put("app_instruction", CpuInfo.getInstructionSet());
						logParameters.put("app_userId", userId);
						if (cpuUsageEnabled) {
							logParameters.put("app_cpu_usage", String.valueOf(CpuInfo.getCpuUsage()));
						}
						Map<String, String> blitzSdkParams = LogEventBuilder.getDeviceParams(AppInfoUtils.getAppContext());
						// putAll runs last, so keys from getDeviceParams overwrite any of the same
						// name set above.
						logParameters.putAll(blitzSdkParams);
						LogReporter.report(logParameters);
						LogReporter.upload(logParameters);

						if (handler != null) {
							sendEmptyMessageDelayed(MSG_DEVICE_INFO, REPORT_INTERVAL_MILLIS);
						}
						break;
					}

					super.handleMessage(msg);
				}

			};
		}
	}
	
	/**
	 * Pending messages are removed before the looper quits. Nulling both fields lets a later start
	 * create a fresh thread and handler.
	 */
	public void stop() {
		PerformanceMonitor.stop();
		if (handler != null) {
			//清除回调
			handler.removeMessages(MSG_NETWORK_REPORT);
			handler.removeMessages(MSG_BANDWIDTH_REPORT);
			handler.removeMessages(MSG_DEVICE_INFO);
			handlerThread.quit();
			handlerThread = null;
			handler = null;
		}
	}

	/**
	 * 设置优先级
	 */
	public void setPriority(int priority) {
		this.priority = priority;
	}

	/**
	 * 启动记录更新流程
	 */
	public void start() {
		initHandler();
		if (null != handler) {
			// The first network report waits one SocketManager timeout, while the bandwidth and
			// device reports wait one minute.
			handler.sendEmptyMessageDelayed(MSG_NETWORK_REPORT, SocketManager.getInstance().getTimeout());
			handler.sendEmptyMessageDelayed(MSG_BANDWIDTH_REPORT, REPORT_INTERVAL_MILLIS);
			handler.sendEmptyMessageDelayed(MSG_DEVICE_INFO, REPORT_INTERVAL_MILLIS);
		}
	}

	/**
	 * 取消记录更新流程
	 */
	public void cancelMessages() {
		// Unlike stop, this leaves the thread and handler alive, so a later start resumes on them.
		if (null != handler) {
			handler.removeMessages(MSG_NETWORK_REPORT);
			handler.removeMessages(MSG_BANDWIDTH_REPORT);
			handler.removeMessages(MSG_DEVICE_INFO);
		}
	}
}
