/*
 * Builds and posts a classroom report form from one static parameter map shared by all callers.
 * Static setters write single fields, and the flag methods keep roomStatus as a decimal string:
 * each parses it, ORs in one bit and writes it back, so within this class bits only accumulate.
 * reportQuestion fills the user, phone model and network fields, adds the question fields and
 * permission bits, and posts the whole map to ApiConfig.baseUrl plus
 * /ReportQuestion/reportQuestions. The reply is parsed and passed to a callback held only through
 * a static WeakReference.
 */
package com.gardenor.baseclass.util;

import android.content.Context;
import android.text.TextUtils;

import app.classroom.AppState;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.PermissionUtils;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.request.FormRequest;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.gardenor.basiclib.network.callback.BizCallback3;

/**
 * 课堂日志上报 <br/>
 * 1、问题的选择选项和选择题的内容 <br/>
 * 2、日志内容 <br/>
 *
 */
public class ClassReportLog {
	
	/**
	 * Starts with roomStatus "0"; every flag method parses that entry with Integer.valueOf, so it
	 * must stay a decimal integer string or they throw NumberFormatException.
	 */
	public static Map<String, String> reportParams;
	/**
	 * When false, the flag methods return without touching roomStatus; the plain setters ignore
	 * it.
	 */
	public static boolean enabled = true;
	static {
		reportParams = new HashMap<>(10);
		reportParams.put("roomStatus", String.valueOf(0));
	}
	
	/**
	 * 上报课堂日志到后台
	 * @param context       上下文
	 * @param selectOptions 选择的选项内容
	 * @param text			选择题内容
	 * @param startTime		弹出选择题的起始时间
	 * @param sdkVersion    sdk版本，为空时不设置
	 * @param callback		回调
	 */
	public static void reportQuestion(Context context, String selectOptions, 
			String text, String startTime, String sdkVersion, ReportCallback callback) {
		// The callback replaces any earlier one in the shared static reference, so the reply to an
		// earlier request still in flight goes to the newest callback.
		if (callback != null) {
			reportCallbackRef = new WeakReference<>(callback);
			if (reportCallbackRef.get() != null) {
				reportCallbackRef.get().onCancel();
			}
		}
		
		fillCommonParams(context);
		
		if (!TextUtils.isEmpty(sdkVersion)) {
			reportParams.put("sdkVersion", sdkVersion);
		}
		
		// These values overwrite whatever the setters or an earlier report left under the same
		// keys; sdkVersion keeps its earlier value when the argument is empty.
		reportParams.put("startTime", startTime);
		reportParams.put("selectOpetions", selectOptions);
		reportParams.put("text", text);
		// 传上课堂id
		reportParams.put("roomId", AppState.getShiftedKey() + "");
		
		// Permission bits are ORed into roomStatus; the microphone bit is set from
		// PermissionUtils' callback, whenever that runs.
		if (PermissionUtils.hasCameraPermission(context)) {
			addCameraPermissionFlag();
		}
		
		PermissionUtils.checkMicPermission(context, new PermissionUtils.PermissionCallback() {
			@Override
			public void onResult(boolean succ) {
				if (succ) {
					addMicPermissionFlag();
				}
			}
			
		});
		
		FormRequest request = (FormRequest) HttpClient.post(ApiConfig.baseUrl + "/ReportQuestion/reportQuestions")
				.params(reportParams).tag("class_upload_log");
		request.execute(new BizCallback3() {
			
			@Override
			public void onErrorBiz(int code, String errmsg) {
				// A transport or business error reaches the callback as onError(null).
				if (reportCallbackRef != null && reportCallbackRef.get() != null) {
					reportCallbackRef.get().onError(null);
				}
			}
			
			@Override
			public void onSuccessBiz(String json) {
				// code stays -1 if the body is not valid JSON, and optInt gives 0 when code is
				// missing, so both cases call onError; only code 1 calls onSuccess with the res
				// field. Example: {"code":1,"res":"ok"} calls onSuccess("ok").
				int code = -1;
				String msg = "";
				try {
					JSONObject jsonObject = new JSONObject(json);
					code = jsonObject.optInt("code");
					msg = jsonObject.optString("res");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				if (code != 1) {
					if (reportCallbackRef != null && reportCallbackRef.get() != null) {
						reportCallbackRef.get().onError(msg);
					}
				} else {
					if (reportCallbackRef != null && reportCallbackRef.get() != null) {
						reportCallbackRef.get().onSuccess(msg);
					}
				}
			}

		});
	}
	
	/**
	 * Weak, so this static field does not keep the caller's callback alive; if it has been
	 * collected, the reply is dropped.
	 */
	private static WeakReference<ReportCallback> reportCallbackRef;
	
	/**
	 * Also stores the application context in appContext, and reports an empty user id as "0".
	 */
	private static void fillCommonParams(Context context) {
		appContext = context.getApplicationContext();
		
		// userId
		if (TextUtils.isEmpty(AppState.userId)) {
			reportParams.put("userId", String.valueOf(0));
		} else {
			reportParams.put("userId", AppState.userId);
		}
		
		// phoneModel
		reportParams.put("phoneModel", android.os.Build.MODEL);
		// 网络处理
		String netType = NetworkUtils.getNetworkType(context);
		// Only the exact string WIFI sets the 0x10000 bit; any other or empty type calls
		// addNetworkFlag(2), which adds no bit.
		if (TextUtils.isEmpty(netType) || !netType.equals("WIFI")) {
			addNetworkFlag(2);
		} else {
			addNetworkFlag(1);
		}
	}
	
	/**
	 * 摄像头权限<br/>
	 * 1000 0000 0000
	 */
	public static void addCameraPermissionFlag() {
		if (!enabled) {
			return;
		}
		// Example: with roomStatus "3" after reportConnect and reportLogin, this writes "2051" (3
		// | 0x800). The log prints the added bit, not the combined value.
		int roomStatus = Integer.valueOf(reportParams.get("roomStatus"));
		LogUtil.log("roomstatus", "摄像头权限: 之前的值：" + Integer.toBinaryString(roomStatus) + "  之后的值：" + Integer.toBinaryString(0x800));
		reportParams.put("roomStatus", String.valueOf(roomStatus | 0x800));
	}
	
	/**
	 * 麦克风权限<br/>
	 * 0100 0000 0000
	 */
	public static void addMicPermissionFlag() {
		if (!enabled) {
			return;
		}
		int roomStatus = Integer.valueOf(reportParams.get("roomStatus"));
		LogUtil.log("roomstatus", "麦克风权限: 之前的值：" + Integer.toBinaryString(roomStatus) + "  之后的值：" + Integer.toBinaryString(0x400));
		reportParams.put("roomStatus", String.valueOf(roomStatus | 0x400));
	}
	
	/**
	 * socket连接成功<br/>
	 * 0x1
	 */
	public static void reportConnect() {
		if (!enabled) {
			return;
		}
		int roomStatus = Integer.valueOf(reportParams.get("roomStatus"));
		LogUtil.log("roomstatus", "socket连接成功: 之前的值：" + Integer.toBinaryString(roomStatus) + "  之后的值：" + Integer.toBinaryString(0x1));
		reportParams.put("roomStatus", String.valueOf(roomStatus | 0x1));
	}

	/**
	 * socket登录成功<br/>
	 * 0x2
	 */
	public static void reportLogin() {
		if (!enabled) {
			return;
		}
		int roomStatus = Integer.valueOf(reportParams.get("roomStatus"));
		LogUtil.log("roomstatus", "socket登录成功: 之前的值：" + Integer.toBinaryString(roomStatus) + "  之后的值：" + Integer.toBinaryString(0x2));
		reportParams.put("roomStatus", String.valueOf(roomStatus | 0x2));
	}

	/**
	 * socket进入教室<br/>
	 * 0x4
	 */
	public static void reportJoinClass() {
		if (!enabled) {
			return;
		}
		int roomStatus = Integer.valueOf(reportParams.get("roomStatus"));
		LogUtil.log("roomstatus", "socket进入教室: 之前的值：" + Integer.toBinaryString(roomStatus) + "  之后的值：" + Integer.toBinaryString(0x4));
		reportParams.put("roomStatus", String.valueOf(roomStatus | 0x4));
	}

	/**
	 * 收到AV SDK列表<br/>
	 * 0x8
	 */
	public static void reportSdkList() {
		if (!enabled) {
			return;
		}
		int roomStatus = Integer.valueOf(reportParams.get("roomStatus"));
		LogUtil.log("roomstatus", "收到AV SDK列表: 之前的值：" + Integer.toBinaryString(roomStatus) + "  之后的值：" + Integer.toBinaryString(0x8));
		reportParams.put("roomStatus", String.valueOf(roomStatus | 0x8));
	}

	/**
	 * Blitz进入教室
	 */
	public static void addBlitzEnterFlag() {
		if (!enabled) {
			return;
		}
		int roomStatus = Integer.valueOf(reportParams.get("roomStatus"));
		LogUtil.log("roomstatus", "Blitz进入教室: 之前的值：" + Integer.toBinaryString(roomStatus) + "  之后的值：" + Integer.toBinaryString(0x80));
		reportParams.put("roomStatus", String.valueOf(roomStatus | 0x80));
	}

	/**
	 * Blitz SDK初始化
	 */
	public static void addSdkInitFlag() {
		if (!enabled) {
			return;
		}
		int roomStatus = Integer.valueOf(reportParams.get("roomStatus"));
		LogUtil.log("roomstatus", "BlitzSDK初始化: 之前的值：" + Integer.toBinaryString(roomStatus) + "  之后的值：" + Integer.toBinaryString(0x40));
		reportParams.put("roomStatus", String.valueOf(roomStatus | 0x40));
	}
	
	/**
	 * 设置roomStatus的0x100位
	 */
	public static void addFlag100() {
		if (!enabled) {
			return;
		}
		int roomStatus = Integer.valueOf(reportParams.get("roomStatus"));
		reportParams.put("roomStatus", String.valueOf(roomStatus | 0x100));
	}
	
	/**
	 * 设置roomStatus的0x200位
	 */
	public static void addFlag200() {
		if (!enabled) {
			return;
		}
		int roomStatus = Integer.valueOf(reportParams.get("roomStatus"));
		reportParams.put("roomStatus", String.valueOf(roomStatus | 0x200));
	}
	
	/**
	 * 网络处理
	 */
	public static void addNetworkFlag(int netType) {
		if (!enabled) {
			return;
		}
		// Only netType 1 changes roomStatus; any other value just logs.
		if (netType == 1) {
			int roomStatus = Integer.valueOf(reportParams.get("roomStatus"));
			reportParams.put("roomStatus", String.valueOf(String.valueOf(roomStatus | 0x10000)));
		}
		
		LogUtil.log("roomstatus", "当前网络设置");
	}
	
	/**
	 * 老师SVC进入教室
	 */
	public static void addTeacherSvcFlag() {
		if (!enabled) {
			return;
		}
		int roomStatus = Integer.valueOf(reportParams.get("roomStatus"));
		LogUtil.log("roomstatus", "老师SVC进入教室: 之前的值：" + Integer.toBinaryString(roomStatus) + "  之后的值：" + Integer.toBinaryString(0x1000));
		reportParams.put("roomStatus", String.valueOf(roomStatus | 0x1000));
	}
	
	/**
	 * 设置roomStatus的0x2000位
	 */
	public static void addFlag2000() {
		if (!enabled) {
			return;
		}
		int roomStatus = Integer.valueOf(reportParams.get("roomStatus"));
		reportParams.put("roomStatus", String.valueOf(roomStatus | 0x2000));
	}
	
	/**
	 * 设置roomStatus的0x4000位
	 */
	public static void addFlag4000() {
		if (!enabled) {
			return;
		}
		int roomStatus = Integer.valueOf(reportParams.get("roomStatus"));
		reportParams.put("roomStatus", String.valueOf(roomStatus | 0x4000));
	}
	
	/**
	 * svc切换sdk
	 */
	public static void addSvcSwitchFlag() {
		// Unlike the other flag methods it has no enabled check, so it sets 0x20 even when enabled
		// is false.
		int roomStatus = Integer.valueOf(reportParams.get("roomStatus"));
		LogUtil.log("roomstatus", "svc切换sdk: 之前的值：" + Integer.toBinaryString(roomStatus) + "  之后的值：" + Integer.toBinaryString(0x20));
		reportParams.put("roomStatus", String.valueOf(roomStatus | 0x20));
	}
	
	/**
	 * svc进入教室
	 */
	public static void addSvcEnterFlag() {
		if (!enabled) {
			return;
		}
		int roomStatus = Integer.valueOf(reportParams.get("roomStatus"));
		LogUtil.log("roomstatus", "svc进入教室: 之前的值：" + Integer.toBinaryString(roomStatus) + "  之后的值：" + Integer.toBinaryString(0x10));
		reportParams.put("roomStatus", String.valueOf(roomStatus | 0x10));
	}
	
	/**
	 * svc登录 
	 */
	public static void addSvcLoginFlag() {
		if (!enabled) {
			return;
		}
		int roomStatus = Integer.valueOf(reportParams.get("roomStatus"));
		LogUtil.log("roomstatus", "svc登录: 之前的值：" + Integer.toBinaryString(roomStatus) + "  之后的值：" + Integer.toBinaryString(0x08));
		// 0x08 is the same bit reportSdkList sets, so the combined value does not tell the two
		// apart.
		reportParams.put("roomStatus", String.valueOf(roomStatus | 0x08));
	}
	
	/**
	 * svc负载均衡的响应
	 */
	public static void addSvcBalanceFlag() {
		if (!enabled) {
			return;
		}
		int roomStatus = Integer.valueOf(reportParams.get("roomStatus"));
		LogUtil.log("roomstatus", "svc负载均衡的响应: 之前的值：" + Integer.toBinaryString(roomStatus) + "  之后的值：" + Integer.toBinaryString(0x02));
		// 0x02 is the same bit reportLogin sets.
		reportParams.put("roomStatus", String.valueOf(roomStatus | 0x02));
	}
	
	/**
	 * svc接入服务器
	 */
	public static void addSvcServerFlag() {
		if (!enabled) {
			return;
		}
		int roomStatus = Integer.valueOf(reportParams.get("roomStatus"));
		LogUtil.log("roomstatus", "svc接入服务器: 之前的值：" + Integer.toBinaryString(roomStatus) + "  之后的值：" + Integer.toBinaryString(0x04));
		// 0x04 is the same bit reportJoinClass sets.
		reportParams.put("roomStatus", String.valueOf(roomStatus | 0x04));
	}
	
	/**
	 * onError receives null for transport or business errors and the server's res text when code
	 * is not 1.
	 */
	public interface ReportCallback {
		void onSuccess(String msg);
		void onError(String msg);
		void onCancel();
	}
	
	/**
	 * reportQuestion itself overwrites userId, phoneModel, startTime, selectOpetions, text and
	 * roomId, and sdkVersion when given a non-empty one, so values set here for those keys last
	 * only until the next report.
	 */
	public static void setPhoneModel(String model) {
		reportParams.put("phoneModel", model);
	}
	
	public static void setUserId(String userId) {
		reportParams.put("userId", userId);
	}
	
	public static void setStartTime(String time) {
		reportParams.put("startTime", time);
	}
	
	public static void setSdkVersion(String version) {
		reportParams.put("sdkVersion", version);
	}
	
	public static void setRoomId(String roomId) {
		reportParams.put("roomId", roomId);
	}
	
	public static void setSdkType(int sdkType) {
		reportParams.put("sdkType", sdkType + "");
	}
	
	/**
	 * logs and sdkType are written only by these setters, so they are sent unchanged with every
	 * later report.
	 */
	public static void setLogs(String logs) {
		reportParams.put("logs", logs);
	}
	
	public static void setSelectOptions(String options) {
		reportParams.put("selectOpetions", options);
	}
	
	public static void setText(String text) {
		reportParams.put("text", text);
	}
	
	private static Context appContext;
	public interface CompleteCallback {
		void onComplete();
	}
	
	private static void noop() {}
	
	// not used
	@SuppressWarnings("unused")
	private static void notifyFilesChecked(final File[] sdcardFiles, final ClassReportLog.CompleteCallback callback) {
		if (sdcardFiles == null) {
			return;
		}
		
		if (callback != null) {
			callback.onComplete();
		}
	}

}
