/*
 * Receives pass-through push messages from the push SDK and turns each one into a system
 * notification, an in-app pop view or an in-app URL open. onReceiveMessageData parses the payload
 * into a NotiBean and drops class-chat messages when the home activity already exists. It then
 * sends an arrival feedback and lets handlePopOrNative take popup and openAppUrl messages when the
 * user is not in class. All other messages go through showNotification, which parses the title,
 * body and picture URL, loads the picture and builds a notification on a channel chosen for each
 * message. View work is posted to the main-thread handler.
 */
package com.gardenor.login.service.push;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.NotificationCompat;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.FileUtils2;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.UserIdChecker;
import com.gardenor.basiclib.logsdk.self.logs.ActivityTracker;
import com.gardenor.hybird.webview.WebViewHelper;
import com.gardenor.course.bean.notfication.NotiBean;
import com.gardenor.course.bean.notfication.NotiCourseInfo;
import com.gardenor.login.bean.NotificationPopInfo;
import com.gardenor.login.R;
import com.gardenor.login.widget.PushTopView;
import com.gardenor.login.widget.PushView;

import app.classroom.AppState;

import org.json.JSONException;
import org.json.JSONObject;

import parser.NotiBeanParser;

/**
 * 继承GTIntentService接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收cid <br>
 */
public class PushIntentService extends GTIntentService {

	public static final String TAG = "PushIntentService";

	/**0为默认消息渠道，1为上课前消息渠道*/
	private static final String DEFAULT_CHANNEL_ID = "0";
	private static final String PRE_CLASS_CHANNEL_ID = "1";
	/**
	 * 本地保存的上次创建的渠道id，
	 * 如果这次渠道id与上次渠道id不同，就删除上次的渠道。
	 */
	private static final String LOCAL_CHANNEL_ID_KEY = "local_channel_id_key";

	/**用于切换到主线程显示弹窗*/
	private Handler mainHandler = new Handler(Looper.getMainLooper());


	/**
	 * The success path and the failure path both end in buildAndShowNotification, so a failed
	 * picture only drops the large icon and the notification is still posted.
	 */
	private void loadPicAndNotify(final Context context, final String payload, final NotificationPopInfo notificationPopInfo,final String taskId,final String messageId,
								  final boolean isPreClass,final boolean isVibrate,final boolean isNormalSound,final String channelId) {
		PicLoader.load(notificationPopInfo.picUrl, new PicLoadCallback() {
			@Override
			public void onLoaded(Bitmap bitmap) {
				//有图片正常显示
				buildAndShowNotification(context, payload, notificationPopInfo, taskId, messageId, bitmap,isPreClass, isVibrate, isNormalSound, channelId);
			}

			@Override
			public void onFailed(Exception e) {
				//图片下载失败，只显示文字
				buildAndShowNotification(context, payload, notificationPopInfo, taskId, messageId, null,isPreClass, isVibrate, isNormalSound, channelId);
			}
		});
	}


	private void showNotification(final Context context, final String payload,final String taskId,final String messageId,
								  final boolean isPreClass,final boolean isVibrate,final boolean isNormalSound,final String channelId) {
		//进行通知提示
		NotificationPopInfo notificationPopInfo = parsePopInfo(payload);
		// parsePopInfo returns null only when the payload is not a JSON object; missing fields get
		// defaults instead.
		if (notificationPopInfo == null) {
			LogUtils.info(TAG, "notificationPopInfo == null");
			return;
		}
		//解析出来的通知数据
		loadPicAndNotify(context,payload, notificationPopInfo,taskId,messageId,isPreClass,isVibrate,isNormalSound,channelId);
	}



	/**
	 * Builds and posts one notification. On Android 8 and later the channel is created before each
	 * notify, and pre-class messages carry the bundled sound on the channel. Below Android 8 that
	 * sound is set on the builder. Any exception is printed, and the notification is then not
	 * shown.
	 */
	private void buildAndShowNotification(Context context, String payload, NotificationPopInfo notificationPopInfo,String taskId,String messageId, Bitmap bitmap, boolean isPreClass, boolean isVibrate, boolean isNormalSound, String channelId) {
		try {
			NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			if (notificationManager == null) {
				return;
			}
			//自定义声音
			Uri soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.milomilo);
			LogUtils.info(TAG, "addNotifyWithBitmap isNormalSound =" + isNormalSound);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				LogUtils.info(TAG, "addNotifyWithBitmap Build.VERSION.SDK_INT>=26 android 8 , 是否是课前提醒 isPreClassNotice="
						+ isPreClass + " ,channelId=" + channelId + ",isVibrate=" + isVibrate);
				NotificationChannel notificationChannel;
				if (isPreClass) {//如果消息是课前提醒新建另一种类型的消息渠道
					String localChannelId = SpUtils.getString(LOCAL_CHANNEL_ID_KEY);
					// A different, non-empty stored id has its channel deleted, and this id is
					// then stored whenever it differs. The key is written only in this branch.
					if (!channelId.equals(localChannelId)) {
						if (!TextUtils.isEmpty(localChannelId)) {
							notificationManager.deleteNotificationChannel(localChannelId);
						}
						SpUtils.putString(LOCAL_CHANNEL_ID_KEY, channelId);
					}
					// The importance matches the default branch; this branch differs only by its
					// custom sound and optional vibration. The system keeps the sound of an
					// existing channel id, so a different sound needs a different id.
					notificationChannel = new NotificationChannel(channelId,
							notificationPopInfo.channelName, NotificationManager.IMPORTANCE_DEFAULT);

					AudioAttributes audioAttributes = new AudioAttributes.Builder()
							.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
							.setUsage(AudioAttributes.USAGE_NOTIFICATION)
							.build();
					//自定义声音
					notificationChannel.setSound(soundUri, audioAttributes);
					if (isVibrate) {//是否震动
						LogUtils.info(TAG, "调用自定义震动方法");
						// Vibration starts on the device right away while the notification is
						// being built; it is not attached to the channel.
						vibrateDevice(context);
					}
				} else {//系统默认类型消息
					notificationChannel = new NotificationChannel(channelId,
							notificationPopInfo.channelName, NotificationManager.IMPORTANCE_DEFAULT);
				}
				// Creating a channel whose id already exists does not fail; the system keeps the
				// existing channel and may update only its name.
				notificationManager.createNotificationChannel(notificationChannel);
			}

			// channelId is passed on every API level; below Android 8 the compat builder does not
			// use it.
			NotificationCompat.Builder builder = new NotificationCompat.Builder(
					context, channelId);
			// Milliseconds since the epoch cast to int, used as requestCode, so each notification
			// keeps its own extras.
			int time = (int) System.currentTimeMillis(); //获取当前时间
			// A tap opens the splash activity directly with the push extras, without going through
			// NotifyClickBroadcastReceiver.
			PendingIntent pendingIntent = buildActivityPendingIntent(
					context, payload,taskId,messageId,time);

			builder.setSmallIcon(R.drawable.icon);
			builder.setWhen(System.currentTimeMillis())
					.setAutoCancel(true)
					.setContentIntent(pendingIntent)
					.setContentTitle(notificationPopInfo.title)
					.setContentText(notificationPopInfo.body);
			// A null bitmap means the picture failed to load, and the notification then shows text
			// only. The bitmap is passed through UserIdChecker.roundCorner with 8dp converted to
			// pixels.
			if (bitmap != null) {
				//设置大图
				builder.setLargeIcon(UserIdChecker.roundCorner(bitmap, DensityUtils2.dp2px(8.0F)));
			}
			// Below Android 8, only pre-class messages get the custom sound and optional
			// vibration. Every other case, including all messages on Android 8 and later, sets the
			// default sound and vibration flags on the builder.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && isPreClass) {//android 8 以下系统
				LogUtils.info(TAG, "addNotifyWithBitmap Build.VERSION.SDK_INT<26 小于android 8 , 是否是课前提醒 isPreClassNotice="
						+ isPreClass + " ,channelId=" + channelId + ",isVibrate=" + isVibrate);
				builder.setSound(soundUri);//使用自定义的声音
				if (isVibrate) {//是否震动
					LogUtils.info(TAG, "调用系统震动方法");
					vibrateDevice(context);
				}
			} else {//默认声音和震动
				builder.setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE);
			}
			//默认优先级
			builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
			// The id is based on the time, so notifications posted at different milliseconds stack
			// up instead of replacing each other.
			int notificationId = (int) System.currentTimeMillis();
			notificationManager.notify(notificationId, builder.build());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * 生成携带intent的pendingIntent，注意requestCode不能相同，否则会干扰，
	 * requestCode相同点击其中一个通知，则所有的通知带着的intent都相同了
	 */
	private PendingIntent buildActivityPendingIntent(Context context, String payload,String taskId,String messageId, int requestCode) {
		//app的启动页
		Postcard postcard = ARouter.getInstance().build("/app/Splash");
		// completion resolves the route path to its destination class through ARouter's route
		// table. getDestination is filled only after this call.
		LogisticsCenter.completion(postcard);
		Class<?> destination= postcard.getDestination();

		Intent launchIntent = new Intent(context, destination);

		NotifyClickBroadcastReceiver.putNotifyExtras(launchIntent,taskId,messageId,payload);
		// The splash activity receives action notification_clicked with the taskId, messageId and
		// notiInfo extras.
		launchIntent.setAction("notification_clicked");
		PendingIntent launchPendingIntent = PendingIntent.getActivity(context,
				requestCode, launchIntent, PendingIntent.FLAG_IMMUTABLE);
		return launchPendingIntent;
	}

	/**
	 * 生成携带intent的pendingIntent，注意requestCode不能相同，否则会干扰，
	 * requestCode相同点击其中一个通知，则所有的通知带着的intent都相同了
	 */
	private PendingIntent buildBroadcastPendingIntent(Context context, String payload,String taskId,String messageId, int requestCode) {
		// Targets NotifyClickBroadcastReceiver, whose onReceive reads the same three extras and
		// handles the click itself.
		Intent launchIntent = new Intent(this, NotifyClickBroadcastReceiver.class);
		launchIntent.setAction("notification_clicked");
		NotifyClickBroadcastReceiver.putNotifyExtras(launchIntent,taskId,messageId,payload);
		PendingIntent launchPendingIntent = PendingIntent.getBroadcast(context,
				requestCode, launchIntent, PendingIntent.FLAG_IMMUTABLE);
		return launchPendingIntent;
	}

	/**
	 * 根据type是否显示为弹窗或手机顶状通知栏
	 * @return 是否dealed消息
	 */
	private boolean handlePopOrNative(Context context, String taskId, String messageId, String notiInfo, NotiBean notiBean) {
		// Returns true only for popup or openAppUrl messages that arrive while not in class, and
		// the caller then skips its own notification. When the app is in the background, a system
		// notification is also shown. In every accepted case the pop view or URL open is still
		// posted to the main thread, whatever the foreground state.
		LogUtils.info(TAG, "--isPopAndNative 是否在课中：" + AppState.inClass);
		//不在课中，展示“popup”和“openAppUrl”的通知
		if (!AppState.inClass && notiBean != null) {
			LogUtils.info(TAG, "--isPopAndNative type = " + notiBean.getType()+",notiBean = " + notiBean.toString());
			if(TextUtils.equals("popup",notiBean.getType())||TextUtils.equals("openAppUrl",notiBean.getType())){

				LogUtils.info(TAG,"---不在课中，且是动态推送(type=popup)和本地协议（type=openAppUrl）"+notiBean.getType());

				NotiCourseInfo notiCourseInfo = notiBean.getNotiCourseInfo();
				// When the course info is missing, all three flags are false.
				boolean isNormalSound = notiCourseInfo != null&&notiCourseInfo.isNormalSound();
				boolean isVibrateEnabled = notiCourseInfo != null&&notiCourseInfo.isVibrateEnabled();
				boolean isPreClass = notiCourseInfo != null&&notiCourseInfo.isPreClassNotice();
				String channelId = DEFAULT_CHANNEL_ID;
				//是否是课前提醒消息
				if (isPreClass && notiCourseInfo != null && notiCourseInfo.channelId!=null) {
					channelId =  notiCourseInfo.channelId;
					LogUtils.info(TAG, "课前提醒类型设置 channelId="+channelId);
				}

				if(!ActivityTracker.getInstance().isAppForeground()){
					showNotification(context, notiInfo, taskId, messageId,isPreClass,isVibrateEnabled,isNormalSound, channelId);
				}
				//弹窗显示到App上
				String finalChannelId = channelId;
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if(TextUtils.equals("popup",notiBean.getType())){
							showPopView(context, notiInfo, notiBean, taskId, messageId,isPreClass,isVibrateEnabled,isNormalSound, finalChannelId);
						}else if(TextUtils.equals("openAppUrl",notiBean.getType())){
							Activity topActivity = ActivityTracker.getInstance().getTopActivity();
							AdExtendBean adExtendBean = notiBean.noticeAdBean;
							if(adExtendBean != null) {
								if (topActivity != null) {
									WebViewHelper.handleHostUrl(topActivity,null, adExtendBean.link);
								}
							}
						}
					}
				});

				return true;
			}else {
				return false;
			}
		}
		return false;
	}

	private NotificationPopInfo parsePopInfo(String notiInfo) {
		NotificationPopInfo result = null;
		try {
			// A missing title falls back to the app name and a missing body to a fixed study
			// reminder. A missing notice_image_url gives an empty URL.
			String defaultAppName = getString(R.string.app_name);
			JSONObject jsonObject = new JSONObject(notiInfo);
			String title = jsonObject.optString("title", defaultAppName);
			String body = jsonObject.optString("body", "亲爱的学员,你今天学英语了吗?");
			String picUrl = jsonObject.optString("notice_image_url", "");
			result = new NotificationPopInfo(title, body, picUrl);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 震动手机
	 */
	private static void vibrateDevice(Context ctx) {
		Vibrator vibrator = (Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE);
		// 第一个参数是等待的毫秒数，之后交替为震动和停止的毫秒数
		long[] pattern = {0, 200L, 200L, 200L, 200L, 200L}; // OFF/ON/OFF/ON...
		vibrator.vibrate(pattern, -1); // -1表示不重复
	}

	/**
	 * 显示弹窗，无法弹窗时显示通知
	 */
	private void showPopView(Context context, String notiInfo, NotiBean notiBean, String taskId, String messageId,final boolean isPreClass,final boolean isVibrate,final boolean isNormalSound,final String channelId) {
		// Runs on the main thread, posted from handlePopOrNative. Without a top activity it falls
		// back to a system notification. Otherwise it shows a PushView over that activity for
		// notiBean.showTime and reports code -999 if building or showing the view throws.
		Activity topActivity = ActivityTracker.getInstance().getTopActivity();
		if (notiBean == null || topActivity == null) {
			// 无法弹窗，显示notification
			showNotification(context, notiInfo,taskId, messageId, isPreClass,isVibrate,isNormalSound,channelId);
			PushView.reportError(this,-999,"bean=" + notiBean + "topActivity=" + topActivity,"",notiBean.messageId);
		} else {
			try {
				PushView view = new PushView(topActivity, notiBean, taskId, messageId);
				view.show(notiBean.showTime);
			} catch (Exception e) {
				e.printStackTrace();
				PushView.reportError(this,-999,e.getMessage(),"",notiBean.messageId);
			}
		}
	}


	/**
	 * 显示顶部悬浮弹窗
	 */
	private void showTopView(String payload,NotificationPopInfo notificationPopInfo,Context context, String taskId, String messageId) {
		// The click does the same steps as NotifyClickBroadcastReceiver.onReceive: feedback 60002,
		// splash page, click report. It uses state NOTIFICATION_POP and runs on the thread that
		// delivers the click, not on an executor.
		PushTopView pushTopView = new PushTopView(context, notificationPopInfo, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 发送回执消息
				boolean backResult = PushManager.getInstance().sendFeedbackMessage(context, taskId, messageId, 60002);
				LogUtils.debug(TAG, "onClick backResult: " + backResult);
				PageRouterUtil.openSplashActivity(context, payload);
				// 统计上报
				NotifyClickBroadcastReceiver.trackNotifyClick(context, payload, NotifyClickBroadcastReceiver.NOTIFICATION_POP);
			}
		});
		pushTopView.show();
	}

	@Override
	public void onReceiveClientId(Context context, String clientid) {
		LogUtils.info(TAG, "ClientID-->" + clientid);
		// The client id is kept in AppState for the running process and also written to
		// GeTuiCliendId.txt through FileUtils2.
		AppState.clientId = clientid;
		FileUtils2.writeFile(context, "GeTuiCliendId.txt", clientid);
	}

	@Override
	public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
	}

	@Override
	public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
	}

	@Override
	public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
		String appid = msg.getAppid();
		String taskid = msg.getTaskId();
		String messageid = msg.getMessageId();
		byte[] payload = msg.getPayload();
		String pkg = msg.getPkgName();
		String cid = msg.getClientId();
		StringBuilder sb = new StringBuilder();
		sb.append("onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = "
				+ messageid + "\npkg = " + pkg + "\ncid = " + cid);
		LogUtils.debug(TAG, sb.toString());
		// A null payload is only logged; no feedback is sent and nothing is shown.
		if (payload == null) {
			LogUtils.info(TAG, "receiver payload = null");
		} else {
			// Decoded with the platform default charset, which is UTF-8 on Android.
			String data = new String(payload);
			LogUtils.debug(TAG, "透传消息:" + data);
			NotiBean notiBean = null;
			try {
				 notiBean = NotiBeanParser.parse(data);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			boolean isHomePageActivityHasInstance = PageRouterUtil.getAppService().isHomeActivityHasInstance();//首页Activity是否已存在
			if (notiBean != null) {
				// When the home activity already exists, classAtMsg messages are dropped with no
				// feedback sent; otherwise they continue like any other type.
				boolean isIMMSG = notiBean.getType().equals("classAtMsg");
				if (isIMMSG && isHomePageActivityHasInstance) {//上课消息且首页已存在时不处理
					return;
				}
			}

			// Arrival feedback 60001 is sent for every message that reaches this point, before
			// deciding how to show it. A payload that failed to parse still gets feedback and a
			// notification attempt.
			PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 60001);
			// If handlePopOrNative takes the message, no notification is built here; that method
			// may already have built one itself.
			boolean dealed = handlePopOrNative(context, taskid, messageid, data, notiBean);
			if(dealed) return;
			//确定为通知消息，建立消息通道
			LogUtils.info(TAG, "onReceiveMessageData 不在课中，且是非动态推送(type=popup)和本地协议（type=openAppUrl）");
			//默认情况下使用系统默认声音和震动
			boolean isNormalSound = false;
			// When the bean or its course info is missing, the flags stay false and the channel
			// stays "0". buildAndShowNotification then uses the default channel and the default
			// sound and vibration flags.
			boolean isVibrateEnabled=false;
			boolean isPreClass = false;//是否是课前提醒消息
			String channelId = DEFAULT_CHANNEL_ID;
			if (notiBean!=null){
				NotiCourseInfo notiCourseInfo = notiBean.getNotiCourseInfo();
				if(notiCourseInfo!=null){
					isNormalSound = notiCourseInfo.isNormalSound();
					isVibrateEnabled=notiCourseInfo.isVibrateEnabled();
					isPreClass = notiCourseInfo.isPreClassNotice();
				}
				if (notiCourseInfo!=null)
					LogUtils.info(TAG, "--是否是课前提醒 isPreClassNotice="+isPreClass+",isVibrateEnabled="+isVibrateEnabled+",notiCourseInfo="+notiCourseInfo.toString());
				//是否是课前提醒消息
				if (isPreClass&&notiCourseInfo != null && notiCourseInfo.channelId!=null) {
					channelId =  notiCourseInfo.channelId;
					LogUtils.info(TAG, "课前提醒类型设置 channelId="+channelId);
				}
			}
			showNotification(context,data,taskid,messageid,isPreClass,isVibrateEnabled, isNormalSound,channelId);
		}
	}

	@Override
	public void onReceiveOnlineState(Context context, boolean online) {
	}

	@Override
	public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
	}

	@Override
	public void onReceiveServicePid(Context context, int pid) {
	}

}
