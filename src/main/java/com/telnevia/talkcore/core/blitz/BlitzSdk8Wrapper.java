/*
 * Adapts the native media engine, whose shared libraries load with the class, to the base
 * wrapper's login, session, camera, video, mic, speaker and statistics operations, and turns
 * engine callbacks into messages on the inherited UI handler. Login initialises the engine,
 * selects engine version 8 and caches the engine handle in mSdk. Most later operations do nothing
 * or return -1 while mSdk is null, so a login must come first, and terminateSdk clears the handle
 * again. Session events set or clear bit value 2 of mFlag and, on entry, trigger speaker,
 * self-video and mic setup. mLiveMode chooses between the live and real-time engine calls
 * throughout.
 */
package com.telnevia.talkcore.core.blitz;

import android.content.Context;
import android.os.Build;
import android.os.Message;
import androidx.core.content.PermissionChecker;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;

import com.gardenor.blitz.AVMode;
import com.gardenor.blitz.DeviceInfoArray;
import com.gardenor.blitz.EngineALREvent;
import com.gardenor.blitz.EngineConfig;
import com.gardenor.blitz.EngineEvent;
import com.gardenor.blitz.EngineEventHandler;
import com.gardenor.blitz.EngineFirstAudioEvent;
import com.gardenor.blitz.EngineFirstPictureEvent;
import com.gardenor.blitz.EngineInitializeEvent;
import com.gardenor.blitz.EngineLiveEvent;
import com.gardenor.blitz.EngineLiveUrlUpdateEvent;
import com.gardenor.blitz.EngineMediaPublishStatusEvent;
import com.gardenor.blitz.EngineNoAudioEvent;
import com.gardenor.blitz.EngineNoPictureEvent;
import com.gardenor.blitz.EngineSessionStateEvent;
import com.gardenor.blitz.LiveEvent;
import com.gardenor.blitz.MediaEngine;
import com.gardenor.blitz.MediaPublishStatus;
import com.gardenor.blitz.MediaStatistics;
import com.gardenor.blitz.MediaType;
import com.gardenor.blitz.SessionSettingArray;
import com.gardenor.blitz.SessionState;
import com.gardenor.blitz.VideoRotation;
import com.gardenor.basiclib.common.utils.Logger;
import com.gardenor.basiclib.common.utils.PermissionUtils;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.common.config.AppConfig;
import com.gardenor.common.utils.AppUtils;

import java.io.File;

import org.json.JSONObject;
import org.json.JSONTokener;

public class BlitzSdk8Wrapper extends BlitzSdkWrapper implements
		EngineEventHandler {
	static {
		CLIB_LOADED = false;
		try {
			System.loadLibrary("c++_shared");
			System.loadLibrary("blitz");
			CLIB_LOADED = true;
		} catch (UnsatisfiedLinkError e) {
			e.printStackTrace();
			CLIB_LOADED = false;
		}
	}

	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static BlitzSdk8Wrapper mInstance;
	/**
	 * True only when both native libraries loaded; loginInternal checks it before any engine call.
	 */
	private static boolean CLIB_LOADED;

	private static final String TAG = "BlitzSdk8Wrapper";
	/**
	 * Engine handle fetched at the end of loginInternal. It is null before login and after
	 * terminateSdk, which the operations below check.
	 */
	private MediaEngine mSdk;
	/**
	 * Created on first use in getStatisticsInternal and refilled on each later call.
	 */
	private MediaStatistics mStatistics;

	/**
	 * Live URL last reported in handleEngineUrlUpdate for a user that isTea accepts.
	 */
	private String mStrUserLiveurl;

	public static BlitzSdk8Wrapper getInstance() {
		if (mInstance == null) {
			mInstance = new BlitzSdk8Wrapper();
		}
		return mInstance;
	}

	/**
	 * Needs loaded libraries and a non-empty mUid. It registers this object on the event hub,
	 * calls Init with that hub, selects SDK 8, then initialises with a config carrying the trace
	 * path and user id. Any non-zero code posts 996 with arg1 -1 and records "1". The method still
	 * goes on to log state and fetch mSdk, so an EngineInitializeEvent can also post 996 later.
	 */
	@Override
	protected void loginInternal(Context context) {
		LogUtils.log("blitz", "loginInternal");
		if (CLIB_LOADED && !TextUtils.isEmpty(mUid)) {
			BlitzEventHub.getInstance().setEventHandler(this);
			int code = MediaEngine.Init(BlitzEventHub.getInstance());

			int UseSdkRet = MediaEngine.UseSdk((short) 8);
			EngineConfig config = new EngineConfig();
			config.setTrace(new File(Logger.getLogDir(), "acme.log").getPath());
			config.setUserId(mUid);

			int code2 = MediaEngine.InitializeSdk(config, context);
			if (code != 0 || UseSdkRet != 0 || code2 != 0) {

				this.notifySdkInit(-1);
				recordSDKData("1");
			}
			LogUtils.log("appVersion: " + AppConfig.appVersion + " userId:"
					+ AppConfig.userId);
			// The volume array is read at indexes 0 to 2, logged as music, call and system volume.
			int[] arrayOfInt = AppUtils.getVolumes(context);
			LogUtils.log("musicv: " + arrayOfInt[0] + " callV:" + arrayOfInt[1]
					+ " sysV:" + arrayOfInt[2]);

			// Runtime permission checks exist only from API 23. Below that, camera is logged as
			// granted and only the record-audio permission is queried.
			if (Build.VERSION.SDK_INT >= 23) {
				checkPermissionGranted(context);
			} else {
				LogUtils.log(String.format(
						"< M permissionChecker camera : %s record : %s", true,
						PermissionUtils.hasRecordAudioPermission(AppConfig.appContext)));
			}
			LogUtils.log(String.format(
					"%s blitz8 version :%s 初始化 initCode : %s  "
							+ "useCode : %s sdkCode : %s",
					Build.BRAND + " " + Build.MODEL + " "
							+ Build.VERSION.RELEASE,
					getSDKVersion(), code, UseSdkRet, code2));
			mSdk = MediaEngine.SDK();
		} else {
			this.notifySdkInit(-1);
			LogUtils.log("blitz c++ lib load failed, mUid =" + mUid
					+ AppConfig.appVersion + " release : "
					+ Build.VERSION.RELEASE);
			recordSDKData("1");
		}
	}

	/**
	 * Posts message 996 with the init result in arg1. This is the same message the
	 * EngineInitializeEvent branch posts with the engine's own code.
	 */
	private void notifySdkInit(int arg1) {
		Message msg = mUIHandler.obtainMessage(996);
		msg.arg1 = arg1;
		msg.sendToTarget();
	}

	/**
	 * Checks four permissions against the application context and logs all of them, but forwards
	 * only the record-audio and camera results. Any exception is swallowed so the check cannot
	 * break login.
	 */
	private void checkPermissionGranted(Context context) {
		try {
			Context tempContext = context.getApplicationContext();
			boolean camera = PermissionChecker.checkSelfPermission(tempContext,
					"android.permission.CAMERA") == PermissionChecker.PERMISSION_GRANTED;
			boolean record = PermissionChecker.checkSelfPermission(tempContext,
					"android.permission.RECORD_AUDIO") == PermissionChecker.PERMISSION_GRANTED;
			boolean readSd = PermissionChecker.checkSelfPermission(tempContext,
					"android.permission.READ_EXTERNAL_STORAGE") == PermissionChecker.PERMISSION_GRANTED;
			boolean writeSd = PermissionChecker
					.checkSelfPermission(tempContext,
							"android.permission.WRITE_EXTERNAL_STORAGE") == PermissionChecker.PERMISSION_GRANTED;
			LogUtils.log(String.format(
					"permissionChecker  camera : %s record : %s readSd :  %s  "
							+ "writeSd : %s", camera, record, readSd, writeSd));
			sendPremissionResult(record, camera);
		} catch (Exception localException) {
		}
	}

	/**
	 * Sets the engine to live or real-time mode from mLiveMode before entering with empty session
	 * settings. The outcome arrives later as an EngineSessionStateEvent handled in
	 * handleEngineState.
	 */
	@Override
	protected void joinSessionInternal(String sessionId) {

		if (mSdk != null) {

			if (mLiveMode) {
				mSdk.ChangeMode(AVMode.AV_MODE_LIVE);
			} else {
				mSdk.ChangeMode(AVMode.AV_MODE_REALTIME);
			}

			mSdk.EnterSession(sessionId, new SessionSettingArray());
		}
	}

	/**
	 * Picks the last listed device; for example, two devices give index 1, and no devices leave
	 * index 0. The camera opens only when mLocalView is set. A non-zero open or preview code posts
	 * -1, otherwise 1001. Rotation is set to landscape-left after preview starts, whatever the
	 * codes.
	 */
	@Override
	protected void openCameraInternal() {
		if (mSdk != null) {
			DeviceInfoArray deviceInfoArray = new DeviceInfoArray();
			mSdk.GetCameraDevices(deviceInfoArray);
			// use the last camera device
			int index = 0;
			if (deviceInfoArray.size() > 0) {
				index = (int) deviceInfoArray.size() - 1;
			}

			mSdk.SetCameraDevice(index);
			LogUtils.log("blitz8摄像头camera size : " + deviceInfoArray.size()
					+ " deviceId = " + index);
			if (mLocalView != null) {
				int openCameraCode = mSdk.OpenCamera();
				int previewCode = mSdk.StartPreview(mLocalView);
				mSdk.SetVideoRotation(VideoRotation.VideoRotation_LandscapeLeft);

				if (openCameraCode != 0 || previewCode != 0) {
					mUIHandler.sendEmptyMessage(-1);
				} else {
					mUIHandler.sendEmptyMessage(1001);
				}

				LogUtils.log("blitz8摄像头开始预览 : openCode : " + openCameraCode
						+ " startCode : " + previewCode);
			}
		}
	}

	/**
	 * Stops the preview before closing the camera, then posts 1002.
	 */
	@Override
	protected void closeCameraInternal() {
		if (mSdk != null) {
			mSdk.StopPreview();
			mSdk.CloseCamera();
			mUIHandler.sendEmptyMessage(1002);
			LogUtils.log("blitz8摄像头停止预览");
		}
	}

	/**
	 * Stops any existing render for uid before starting a new one on surfaceView, using the live
	 * or real-time calls per mLiveMode. Returns the start code, or -1 with no handle. Message 1003
	 * with the view is posted whatever the start code is.
	 */
	@Override
	protected int openVideoInternal(String uid, SurfaceView surfaceView) {
		int code = -1;
		if (mSdk != null) {
			if (mLiveMode) { // 直播模式
				mSdk.StopLiveRender(uid);
				code = mSdk.StartLiveRender(uid, surfaceView);
				LogUtils.log("blitz", "openVideoInternal 开始渲染直播视频 uid:" + uid
						+ " 结果：" + code);
			} else { // 实时模式
				mSdk.StopRender(uid);
				code = mSdk.StartRender(uid, surfaceView);
				LogUtils.log("blitz", "openVideoInternal 开始渲染实时视频" + "  uid："
						+ uid + " 结果：" + code);
			}

			Message msg = Message.obtain();
			msg.obj = surfaceView;
			msg.what = 1003;
			mUIHandler.sendMessage(msg);
		}
		
		return code;

	}

	/**
	 * Stops rendering by the given uid, not the local id. Exceptions are caught and logged,
	 * including a missing handle. Message 1004 is posted either way, carrying the view stored for
	 * uid in mRemoteUsers, which may be null.
	 */
	@Override
	protected void closeVideoInternal(String uid) {
		LogUtils.log("blitz", "closeVideoInternal 关闭视频");
		try {
			// 关闭视频，用uid关闭视频，不用自己id
			if (mLiveMode) {
				mSdk.StopLiveRender(uid);
				LogUtils.log("blitz", "StopRender 结束直播渲染 uid:" + uid);
			} else {
				mSdk.StopRender(uid);
				LogUtils.log("blitz", "StopRender 结束实时渲染 uid:" + uid);
			}
		} catch (Exception e) {
			LogUtils.log("blitz", "结束渲染异常：" + e.getLocalizedMessage());
			e.printStackTrace();
		}
		Message msg = Message.obtain();
		msg.obj = mRemoteUsers.get(uid);
		msg.what = 1004;
		mUIHandler.sendMessage(msg);

	}

	/**
	 * Enables audio and voice-level events before opening the mic. Returns the engine's code, or
	 * -1 with no handle.
	 */
	@Override
	protected int openMicInternal() {
		if (mSdk == null) {
			return -1;
		} else {
			mSdk.EnableAudioEvent(true);
			mSdk.EnableVoiceLevelEvent(true);
			return mSdk.OpenMic();
		}
	}

	@Override
	protected int closeMicInternal() {
		if (mSdk == null) {
			return -1;
		} else {
			return mSdk.CloseMic();
		}
	}

	@Override
	protected void setSpeakerStatusInternal(boolean on) {
		if (mSdk != null) {
			mSdk.SetLoudSpeakerStatus(on);
		}
	}

	/**
	 * Leaves the session only if a handle exists, but always terminates and uninitialises the
	 * engine, logging how long each phase takes, and then posts 2005. mSdk is cleared before
	 * termination so the other methods stop using the handle.
	 */
	@Override
	protected void terminateSdk() {
		long start = System.currentTimeMillis();
		if (mSdk != null) {
			mSdk.LeaveSession();
			LogUtils.log("blitz8 leaveSession over time ---->"
					+ (System.currentTimeMillis() - start));
		}
		mSdk = null;
		start = System.currentTimeMillis();
		MediaEngine.TerminateSdk();
		MediaEngine.UnInit();
		LogUtils.log("blitz8 TerminateSdk over time ---->"
				+ (System.currentTimeMillis() - start));
		mUIHandler.sendEmptyMessage(2005);
	}

	/**
	 * Fills arrays[0] to arrays[2] with audio server round-trip time, upstream loss and downstream
	 * loss, so the caller must pass at least three slots. Without a handle the array is left
	 * untouched.
	 */
	@Override
	protected void getStatisticsInternal(int[] arrays) {

		if (mStatistics == null) {
			mStatistics = new MediaStatistics();
		}

		if (mSdk != null) {
			mSdk.GetMediaStatistics(mStatistics);
			arrays[0] = mStatistics.getAudioServerRtt();
			arrays[1] = mStatistics.getAudioServerUpPlr();
			arrays[2] = mStatistics.getAudioServerDownPlr();
		}
	}

	/**
	 * Dispatches callbacks by concrete event type, and the first matching instanceof wins.
	 * Initialise results are posted as 996 with the engine code, ALR events go whole to the
	 * handler as 999, and live events are only logged, and only in live mode.
	 */
	@Override
	public void onMediaEngineEvent(EngineEvent event) {

		if (event instanceof EngineMediaPublishStatusEvent) {

			this.handleEnginePublishState((EngineMediaPublishStatusEvent) event);

		} else if (event instanceof EngineSessionStateEvent) {

			this.handleEngineState((EngineSessionStateEvent) event);

		} else if (event instanceof EngineInitializeEvent) {
			EngineInitializeEvent ev = (EngineInitializeEvent) event;

			Message msg = mUIHandler.obtainMessage(996);
			msg.arg1 = ev.getCode();
			msg.sendToTarget();

		} else if (event instanceof EngineFirstAudioEvent) {

			this.handleFirstAudioEvent((EngineFirstAudioEvent) event);

		} else if (event instanceof EngineNoAudioEvent) {

			LogUtils.log("EngineEvent", "blitz can't receive audio data");

		} else if (event instanceof EngineFirstPictureEvent) {

			LogUtils.log("EngineEvent", "blitz receive first picture");

		} else if (event instanceof EngineNoPictureEvent) {

			LogUtils.log("EngineEvent", "blitz can't receive video data");

		} else if (event instanceof EngineALREvent) {

			EngineALREvent be = (EngineALREvent) event;
			Message message = mUIHandler.obtainMessage(999);
			message.obj = be;
			message.sendToTarget();

		} else if (event instanceof EngineLiveUrlUpdateEvent) {

			this.handleEngineUrlUpdate((EngineLiveUrlUpdateEvent) event);

		} else if (event instanceof EngineLiveEvent) {

			if (mLiveMode) {
				EngineLiveEvent be = (EngineLiveEvent) event;
				LogUtils.log("EngineEvent", "blitz live =" + be.getEvent());
				Log.d("blitz", "live");
			}

		}

	}

	/**
	 * Logs first audio only when it comes from a user other than the local one.
	 */
	private void handleFirstAudioEvent(EngineFirstAudioEvent event) {

		final String uid = event.getUserId();
		if (!uid.equals(mUid)) {
			LogUtils.log("EngineEvent", "blitz remote user " + event.getUserId()
					+ "is saying");
		}
	}

	/**
	 * Start and first-audio live events are ignored. First video posts 1003 with the user's stored
	 * view, or with a newly created remote render if none is stored. Stop posts 1004 with the
	 * stored view.
	 */
	private void handleEngineLiveUpdate(EngineLiveEvent event) {

		LiveEvent le = event.getEvent();

		if (le == LiveEvent.LIVE_START || le == LiveEvent.LIVE_FIRST_AUDIO) {
			// nothing to do for these events
		} else {
			if (le == LiveEvent.LIVE_FIRST_VIDEO) {
				SurfaceView rcv = mRemoteUsers.get(event.getUserId());
				if (rcv == null) {
					rcv = createRemoteRender(mContextWK.get());
				}

				Message msg = Message.obtain();
				msg.obj = rcv;
				msg.what = 1003;
				mUIHandler.sendMessage(msg);

			} else if (le == LiveEvent.LIVE_STOP) {

				Message msg = Message.obtain();
				msg.obj = mRemoteUsers.get(event.getUserId());
				msg.what = 1004;
				mUIHandler.sendMessage(msg);
			}
		}

	}

	/**
	 * Entering sets bit value 2 of mFlag and posts 997 with arg1 1. It then applies the stored
	 * speaker state, publishes its own video and opens the mic. Error and leave both clear bit 2;
	 * error posts 997 with arg1 0, and leave posts 998. Other states are only logged.
	 */
	private void handleEngineState(EngineSessionStateEvent event) {
		SessionState currentState = event.getNewState();

		if (currentState == SessionState.SESSION_STATE_ENTERED) {
			mFlag |= 2;
			Message message = mUIHandler.obtainMessage(997);
			message.arg1 = 1;
			message.sendToTarget();

			setLoudSpeakerStatus(mLoudSpeakerState);

			publishSelfVideo();

			openMic();

			LogUtils.log("blitz8进入教室成功");
		} else if (currentState == SessionState.SESSION_STATE_ERROR) {
			mFlag &= ~2;
			Message message = mUIHandler.obtainMessage(997);
			message.arg1 = 0;
			message.sendToTarget();
			LogUtils.log("blitz8进入教室失败");

		} else if (currentState == SessionState.SESSION_STATE_LEAVE) {
			mFlag &= ~2;
			mUIHandler.obtainMessage(998).sendToTarget();
			LogUtils.log("blitz8离开教室");
		} else {
			LogUtils.log(TAG, "blitz8 other event not handle:"
					+ currentState.toString());
		}
	}

	/**
	 * Skips the local user's own events. Only remote video is acted on: start posts link status 1,
	 * while stop posts status 0 and then stops that user's render. Audio publish changes fall
	 * through with no effect.
	 */
	private void handleEnginePublishState(EngineMediaPublishStatusEvent event) {
		if (TextUtils.equals(event.getUserId(), mUid)) {
			LogUtils.log(TAG, "ourself publish video ingore");
			return;
		}
		String uid = event.getUserId();
		if (event.getAction() == MediaPublishStatus.MediaPublishStatusStart) {
			if (event.getType() == MediaType.MediaType_Video) {
				LogUtils.log("blitz", "handleEnginePublishState start uid：" + uid);
				sendVideoLinkEvent(uid, 1);

			}
		} else if (event.getAction() == MediaPublishStatus.MediaPublishStatusStop) {
			if (event.getType() == MediaType.MediaType_Video) {

				LogUtils.log("blitz", "handleEnginePublishState stop" + " uid："
						+ uid);

				sendVideoLinkEvent(uid, 0);

				stopRender(uid, true);
			}
		}
	}

	/**
	 * The event URL holds a JSON object with url, user_id and action. getString throws on a
	 * missing key, and the catch swallows it. The URL is stored for isTea users before the empty
	 * checks run. "start" in any case, e.g. "START", starts live for the user and posts status 1
	 * for isTea users. Any other action stops live and, for isTea users, posts status 0 and stops
	 * rendering.
	 */
	private void handleEngineUrlUpdate(EngineLiveUrlUpdateEvent event) {


		LogUtils.log("blitz", "handleEngineUrlUpdate 开始直播事件的处理");
		String json = event.getUrl();
		if (json.isEmpty()) {
			LogUtils.log("blitz", "handleEngineUrlUpdate url 为空");
		} else {
			try {
				JSONTokener jsonParser = new JSONTokener(json);
				JSONObject object = (JSONObject) jsonParser.nextValue();
				String url = object.getString("url");

				String uid = object.getString("user_id");
				
				
				
				if (isTea(uid)) {
					mStrUserLiveurl = url;
				}
				
				String action = object.getString("action");

				LogUtils.log("blitz", "handleEngineUrlUpdate 返回的url：" + url
						+ " uid:" + uid);
				
				
				if (TextUtils.isEmpty(action) || TextUtils.isEmpty(uid)
						|| TextUtils.isEmpty(url)) {
					return;
				}

				if (action.equalsIgnoreCase("start")) // 开始直播
				{
					LogUtils.log("blitz", "handleEngineUrlUpdate 开始直播 userId = " + uid);
					if (isTea(uid))
					{
						sendVideoLinkEvent(uid, 1);
					}
					
					if (mSdk != null) {
						mSdk.StartLive(uid,url);
					}
				} else {
					LogUtils.log("blitz", "handleEngineUrlUpdate 结束直播");
					if (mSdk != null) {
						mSdk.StopLive(uid);
					}
					
					if (isTea(uid))
					{
						sendVideoLinkEvent(uid, 0);
						stopRender(uid, true);
					}
				}
				
				
			} catch (Exception e) {
				e.printStackTrace();

			}
		}

	}
	
	
	/**
	 * Posts message 1010 with the uid in obj and the link status, 1 or 0, in arg1.
	 */
	private void sendVideoLinkEvent(String uid, int status)
	{
		Message message = Message.obtain();
		message.what = 1010;
		message.obj = uid;
		message.arg1 = status;
		mUIHandler.sendMessage(message);
	}

	/**
	 * Acts only when the mode really changes and a handle exists. mLiveMode is updated only after
	 * the engine switch, so without a handle the request is dropped and the old mode is kept.
	 */
	@Override
	protected void changeMode(boolean liveMode) {
		
		if (mLiveMode != liveMode) {
			if (mSdk != null) {
				
				if (liveMode) {
					mSdk.ChangeMode(AVMode.AV_MODE_LIVE);
					LogUtils.log("blitz", "changeMode 切换为直播");
				} else {
					mSdk.ChangeMode(AVMode.AV_MODE_REALTIME);
					LogUtils.log("blitz", "changeMode 切换为实时");
				}
				mLiveMode = liveMode;
			}
		}
		
	}
}
