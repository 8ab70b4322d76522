/*
 * Runs the landscape open-class room. onCreate turns on live mode, registers for push events and
 * rebuilds the screen from the static ClassState fields: teacher presence, mic state, current
 * media, video, and the pointer drawn over the PDF. Mic states become handler messages 2001–2004,
 * which handleMsg turns into mic-button, avatar and animation visibility before handing them to
 * handleMicState. When the teacher arrives, a charged class asks the server for enrollment, and a
 * negative reply (action 1005) closes the room. Every exit path calls releaseAll, which frees text
 * chat and PDF bitmaps.
 */
package com.gardenor.ac.newclassrooms;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.gardenor.ac.state.ClassState;
import com.gardenor.ac.newclassrooms.abs.AbsClassViewNewActivity;
import com.gardenor.ac.newclassrooms.msg.OpenClassMsgNewActivity;
import com.gardenor.ac.yy.YYSdkWrapper;
import com.gardenor.baseclass.socket.core.SocketManager;
import com.gardenor.common.config.AppConfig;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.pdfcore.PdfFileUtils;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.appstub.openclass.bean.OpenClassFollowBean;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.biz.course.schedule.ui.RunningAppointListFragment;
import com.gardenor.kid.core.manager.ObserverManager;
import com.gardenor.basiclib.downloader.DownloadManager;
import com.gardenor.kid.util.TimeUtils;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

/**
 * 公开课横屏教室
 */
public class OpenClassNewLandActivity extends AbsClassViewNewActivity implements ObserverManager.PushOpenClassCallBack {

	/**
	 * Starts as "1"; initData replaces it with the intent's is_charge extra, which may be null,
	 * and null does not equal "1", so onTeacherIn then runs the enrollment check.
	 */
	private String isMoney = "1";
	
	/**
	 * Only an onTeacherIn call made from handleClassState, when the restored state says the
	 * teacher is already in, skips super.onTeacherIn.
	 */
	private boolean mIsFirstLoad = true; // 第一次进入教室

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setLiveMode(true);
		setIsNeedInitSvc(false);
		super.onCreate(savedInstanceState);
		ObserverManager.getInstance().addPushObserver(this);

		// Set before handleClassState, which restores video from ClassState.
		mIsVideoLinked = true;
		handleClassState();
	}

	/**
	 * Moves the SDK's SurfaceView into mLayoutTeaVideo, replacing any earlier teacher view;
	 * receiving the same instance again is ignored and uid is not used.
	 */
	@Override
	public void onChannelVideoStart(String uid, SurfaceView mTeaVideoView) {
		if (!isAllowShowVideo()) {
			return;
		}

		if (mTeaVideoView == null) {
			return;
		}

		if (this.mTeaVideoView == mTeaVideoView) { // 避免重复添加
			return;
		}

		mTeaVideoView.setVisibility(View.VISIBLE);
		if (this.mTeaVideoView != null) {
			mLayoutTeaVideo.removeView(this.mTeaVideoView);
		}
		this.mTeaVideoView = mTeaVideoView;
		// A View can have only one parent, so it is detached first; adding it while still attached
		// would throw IllegalStateException.
		ViewGroup p = (ViewGroup) mTeaVideoView.getParent();
		if (p != null)
			p.removeView(mTeaVideoView);
		if (mLayoutTeaVideo != null)
			mLayoutTeaVideo.addView(mTeaVideoView);
	}

	/**
	 * Removes the current teacher view and hides the passed one, even when they differ.
	 */
	@Override
	public void onChannelVideoStop(String uid, SurfaceView view) {
		if (!isAllowShowVideo()) {
			return;
		}

		if (mTeaVideoView != null) {
			mLayoutTeaVideo.removeView(mTeaVideoView);
		}

		mTeaVideoView = null;
		if (view != null)
			view.setVisibility(View.GONE);
	}

	@Override
	public void onBackPressed() {
		// 学生自主退出
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Downloads, SDK callbacks and the socket listener are dropped before the media is
		// stopped, so no events reach a room that is closing.
		DownloadManager.getInstance().cancelDownloads(mDownUrls, this);
		removeSdkCallBacks(mCurrentMedia);
		mSocketManager.removeListener(this);
		// Media 2 closes YY video and media 8 unregisters one-to-many video; any other value needs
		// no media teardown.
		switch (mCurrentMedia) {
		case 2:
			// 关闭yy视频
			if (isAllowShowVideo()) {
				YYSdkWrapper.getInstance().closeVideo();
			}
			break;
		case 8:
			// 退出一对N视频
			if (isAllowShowVideo()) {
				registerVideo(false);
				onChannelVideoStop(null, mTeaVideoView);
			}
			break;
		default:
			break;
		}
		releaseAll();
		finish();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// releaseAll also runs here after back, push or forced leave has already called it.
		releaseAll();
		ObserverManager.getInstance().removePushObserver(this);
	}

	/**
	 * 下载好的PDF 直接打开
	 */
	@Override
	protected void checkIfDownPdf(boolean isOpenClass) {
		super.checkIfDownPdf(isOpenClass);
		if (isOpenClass && !ListUtils.isNullOrEmpty(mDownUrls)) {
			checkIfPdfExist(mDownUrls, mProgressBar);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);

		MobclickAgent.onEvent(getApplicationContext(), "openclassvideostate", "横屏展示次数");
		// The exact-class check keeps subclasses from logging this page view.
		if (this.getClass() == OpenClassNewLandActivity.class) {
			DataCollect.onPvEvent(this, "open_class_full_screen");
		}
	}

	/**
	 * Any push type sets the flag, clears the PDF cache and releases resources; only type 0 also
	 * closes the room.
	 */
	@Override
	public void onPushEnterOpenClass(int type) {
		AppConfig.isPushEnterOpenClass = true;
		PdfFileUtils.clearCache(this);
		releaseAll();
		switch (type) {
		case 0:
			finish();
			break;
		default:
			break;
		}

	}

	/**
	 * 页面布局
	 */
	@Override
	protected void initViews() {
		super.initViews();
		if (AppConfig.isClassEntered) {
		}
		mBottomBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void initData() {
		super.initData();
		Intent intent = getIntent();
		// getStringExtra returns null when the extra is absent.
		isMoney = intent == null ? "1" : intent.getStringExtra("is_charge");
		mSocketManager.addListener(this);
	}

	/**
	 * 处理保留的状态
	 */
	private void handleClassState() {
		// 老师是否进入
		mTeacherInClass = ClassState.teacherInClass;
		// mIsFirstLoad is still true here, so this call skips super.onTeacherIn; it is cleared
		// right after so later teacher-in events reach super.
		if (mTeacherInClass)
			onTeacherIn();
		mIsFirstLoad = false;

		// 是否上麦
		mState = ClassState.state;
		// 0 sends 2004 (off mic), 1 sends 2003 (waiting), 2 sends 2001 (on mic); any other value
		// sends nothing.
		switch (mState) {
		case 0: // 挂麦
			mUIHandler.sendEmptyMessage(2004);
			break;
		case 1: // 待上麦
			mUIHandler.sendEmptyMessage(2003);
			break;
		case 2: // 上麦
			mUIHandler.sendEmptyMessage(2001);
			break;
		}

		mCurrentMedia = ClassState.currentMedia;
		addSdkCallBacks(mCurrentMedia);
		if (isAllowShowVideo()) {
			// 视频显示
			isVideoShowing = ClassState.videoShowing;
			// Media 8 drops the YY view; other media attach their channel view to
			// mRemoteVideoView.
			if (8 == mCurrentMedia) {
				releaseYyVideoView();
			} else {
				setChannelVideoView(mCurrentMedia, mRemoteVideoView);
			}
			if (isVideoShowing) {
				handleVideoForOpenClassLand(true);
			}

		}
	}

	/**
	 * 初始化PDF并恢复白板
	 */
	@Override
	protected void initPdfViews() {
		super.initPdfViews();
		// Posted so the pointer is restored after this call returns, not inside
		// super.initPdfViews.
		mUIHandler.post(new Runnable() {

			@Override
			public void run() {
				if (ClassState.pointVisible) {
					mPointView.setVisibility(View.VISIBLE);
					if (ClassState.pointData != null) {
						drawWhite(ClassState.pointData, mPdfPager, mPdfAdapter, mPointView);
					}
				} else {
					mPointView.setVisibility(View.INVISIBLE);
				}
			}
		});
	};

	@Override
	public void handleMsg(Message msg) {
		super.handleMsg(msg);
		// super.handleMsg still gets every message; only the local UI steps are skipped.
		if (msg == null || isFinishing()) {
			return;
		}

		switch (msg.what) {
		case 2001: // 上麦
			mIvOpenMic.setVisibility(View.GONE);
			mIvAvatar.setVisibility(View.VISIBLE);
			mViewStuInner.setVisibility(View.VISIBLE);
			mViewStuOutter.setVisibility(View.VISIBLE);
			mViewStuInner.startAnimation(mAnimInner);
			mViewStuOutter.startAnimation(mAnimOutter);
			showMyAnim(true);
			break;
		// 2002 has no ClassState mapping in handleClassState and is reached only through messages
		// sent elsewhere.
		case 2002:
			showMyAnim(false);
			mIvOpenMic.setVisibility(View.VISIBLE);
			mIvAvatar.setVisibility(View.GONE);
			mViewStuInner.setVisibility(View.GONE);
			mViewStuInner.clearAnimation();
			mViewStuOutter.setVisibility(View.GONE);
			mViewStuOutter.clearAnimation();
			showMyAnim(false);
			break;
		case 2003: // 待上麦
			mIvOpenMic.setBackgroundResource(com.gardenor.kid.R.drawable.openclass_chat_circle_hang_up);
			mIvAvatar.setVisibility(View.VISIBLE);
			showMyAnim(true);
			break;
		case 2004: // 挂麦
			mIvOpenMic.setVisibility(View.VISIBLE);
			mIvOpenMic.setBackgroundResource(0);
			mIvAvatar.setVisibility(View.GONE);
			mViewStuInner.setVisibility(View.GONE);
			mViewStuInner.clearAnimation();
			mViewStuOutter.setVisibility(View.GONE);
			mViewStuOutter.clearAnimation();
			showMyAnim(false);
			break;
		}
		// Runs for every message code, including ones not matched above.
		handleMicState(msg.what);
	}

	@Override
	public void releaseAll() {
		releaseTextChatComponents();
		if (mPdfAdapter != null) {
			mPdfAdapter.recycleBitmaps();
		}
	}
	
	@Override
	protected boolean isAllowShowHandup() {
		return true;
	}
	
	/**
	 * 控制麦
	 */
	@Override
	protected void onMicBtnClicked(){
		super.onMicBtnClicked();
		// mState is read after super.onMicBtnClicked, so true is passed only while the state is 0
		// (off mic).
		SocketManager.getInstance().setHandUp(1L, mState == 0);
	};

	@Override
	protected void enterChatRoot() {
		MobclickAgent.onEvent(this, "PublicClassChat");
		MobclickAgent.onEvent(MainApplication.inst(), "Openclassroom", "进入聊天");
		startActivity(new Intent(this, OpenClassMsgNewActivity.class));
	};

	@Override
	public void onPostExecute(Object result, int action) {
		switch (action) {
		case 1005: // 是否有听课权限
			// A null result is ignored; only a code other than "1" ejects the student.
			if (result != null && !TextUtils.equals(((OpenClassFollowBean) result).code, "1")) {
				PdfFileUtils.clearCache(this);
				releaseAll();
				ToastUtils.showToast(getApplicationContext(), "你还未预约，请预约后上课");
				finish();
			}
			break;
		default:
			super.onPostExecute(result, action);
			break;
		}
	}
	
	@Override
	protected void showTipToast(String msg) {
		// Toasts are suppressed when mClassProperty is 1.
		if (mClassProperty != 1) {
			ToastUtils.showToast(getApplicationContext(), msg);
		}
	}

	/**
	 * 老师已进入教室
	 */
	@Override
	public void onTeacherIn() {
		
		if (mTvTeaLoading != null) {
			mTvTeaLoading.setText("加载中");
		}
		
		// This is false only for the restore call from handleClassState.
		if (!mIsFirstLoad) {
			super.onTeacherIn();
		}
		mIsFirstLoad = false;
		
		mTeacherInClass = true;
		ClassState.teacherInClass = mTeacherInClass;

		showCallIcon(false);
		mTeaPicDisabled.setVisibility(View.GONE);

		// 非免费课需先校验是否已预约
		if (!TextUtils.equals(isMoney, "1")) {
			// The reply returns to onPostExecute with action 1005.
			RunningAppointListFragment.checkOpenClassStatus(AppConfig.openClassId, this, this, 1005);
		}
	}

	/**
	 * 老师离开教室
	 */
	@Override
	public void onTeacherOut() {
		mTeacherInClass = false;
		ClassState.teacherInClass = mTeacherInClass;

		// Example: if the teacher leaves after classStartTime and the call button is hidden, it is
		// shown again.
		if (mCallBtn.getVisibility() != View.VISIBLE && TimeUtils.isTimeReached(AppConfig.classStartTime)) {
			showCallIcon(true);
		}

		if (mTvTeaLoading != null) {
			mTvTeaLoading.setText("老师还未进入教室");
		}

		// The guard resets the speaking flags and sends message 10 once per absence, not on each
		// repeated leave event.
		if (mTeaPicDisabled.getVisibility() != View.VISIBLE) {
			mTeaSpeaking = false;
			mStuSpeaking = false;
			mUIHandler.sendEmptyMessage(10);
			mTeaPicDisabled.setVisibility(View.VISIBLE);
		}
		// Passes 2 and a 2000L duration with the text to mMyToastView.show.
		mMyToastView.show((ViewGroup) findViewById(android.R.id.content), 2, 2000L, "老师离开教室");
	}

	/**
	 * 网络中断
	 */
	@Override
	public void onConnectionBreak() {
		super.onConnectionBreak();
		// Drops any pending message 8 while the connection is down.
		mUIHandler.removeMessages(8);
		if (mBottomBar.getVisibility() == View.VISIBLE) {
			showResumeToast("连接断开啦，努力重新连接中...");
			mTeaPicDisabled.setVisibility(View.VISIBLE);
		}
		// Only an on-mic student (state 2) has the mic closed; the state becomes 0 in every case.
		if (mState == 2) {
			closeMic();
			stopMicVoiceAnim();
			LogUtils.log("onConnectionBreakCallback in public，closeMic");
		}
		mState = 0;
	}

	/**
	 * 被强制离开教室
	 */
	@Override
	public void onForceLeave(String msg) {
		// Cache and resources are freed before super.onForceLeave runs.
		PdfFileUtils.clearCache(this);
		releaseAll();
		super.onForceLeave(msg);
	}

	/**
	 * 自己说话时，未上麦则关闭麦克风
	 */
	@Override
	public void onMeSpeak(int media) {
		LogUtils.log("onMeSpeak:" + mState);
		// The media argument is not used; any state other than 2 closes the mic.
		if (mState != 2) {
			closeMic();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(getApplicationContext());
	}
}
