/*
 * Hosts a live room view: it reads a room number from the launching intent, starts the native SV
 * engine, enters the room on a worker thread, and renders remote members into the flTea, flPdf and
 * flStu frames as member events arrive. Engine events reach onSVEngineEvent through
 * SVEngineEventCenter, with which initSDK registers this activity. Three flags drive the
 * lifecycle: mBInit after a successful engine start, mBInRoom after EnterRoom returns 1, and
 * mBBackground when onPause tore the session down so onResume rebuilds it. Headset broadcasts and
 * publish events switch between loudspeaker and earpiece output.
 */
package com.gardenor.sv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.common.utils.DensityUtils;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.sv.webrtc.ViERenderer;

public class SVActivity extends AbsBaseActivity implements View.OnClickListener, SVEngineEventHandler {
	private FrameLayout flPdf, flTea, flStu;
	private RelativeLayout rlTip;
	private LinearLayout llContent;
	private LinearLayout llError;
	private TextView btnReload;
	private ImageView ivBack;
	private int mRoomId = 0;
	/**
	 * mBInRoom is set true only by an EnterRoom result of 1, and cleared by leaveRoom and by room
	 * event 101.
	 */
	private boolean mBInRoom = false;
	private boolean mBInit = false;
	private boolean mBBackground = false;
	private IntentFilter mIntentFilter;
	private NetworkChangeReceiver mNetworkChangeReceiver;
	HeadsetDetectReceiver mHeadsetDetectReceiver;
	private AudioManager mAudoManager;
	private final float mPDFScale = 1.77F;//pdf的比例参数
	private final float mTeaScale = 1.34F;//老师比例参数
	private final float mStuScale = 1.34F;//学生的比例参数

	static {
		// Loaded when the class is initialized, so the native libraries are present before
		// initData reaches SvInterface.
		System.loadLibrary("c++_shared");
		System.loadLibrary("gnustl_shared");
		System.loadLibrary("zmq");
		System.loadLibrary("sv");
	}

	@Override
	public void onSVEngineEvent(SVEngineEvent event) {
		if (event instanceof SVPublishStatusEvent) {
			// Output follows the headset: a wired headset turns the loudspeaker off, otherwise it
			// is turned on, and then the publisher is updated.
			mAudoManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			if (mAudoManager.isWiredHeadsetOn()) {              //插上耳机时的选项
				SvInterface.SDK().SetLoudSpeakerStatus(false);
			} else {     //未插耳机时的选项
				SvInterface.SDK().SetLoudSpeakerStatus(true);
			}
			SvInterface.SDK().UpdateOnSessionPubliser();
		} else if (event instanceof RoomActionEvent) {

			int type = ((RoomActionEvent) event).geteventtype();
			int ssrc = ((RoomActionEvent) event).getssrc();

			// Each code maps to one SDK call for the member identified by ssrc; codes not listed
			// are ignored.
			switch (type) {
				case 0:
					SvInterface.SDK().SetMemberLeaveRoom(ssrc);
					break;

				case 1:
					SvInterface.SDK().SetMemberCloseAudio(ssrc);
					break;

				case 2:
					SvInterface.SDK().SetMemberOpenAudio(ssrc);
					break;

				case 3:
					SvInterface.SDK().SetMemberOpenVideo(ssrc);

					break;

				case 4:
					SvInterface.SDK().SetMemberCloseVideo(ssrc);

					break;

				case 100:
					SvInterface.SDK().SetAddRoomMember();
					break;
				case 101:// 房中人数
					// A room id of 0 means no room was ever entered, so nothing is torn down;
					// otherwise the engine is released and the dialog's button leads to finish()
					// through the onOptionDlgBtn1Clicked overrides.
					if (mRoomId > 0) {
						mBInRoom = false;
						releaseSDK();
						// Unregistering from inside a dispatch works because the event center
						// iterates over a copy of its handler list.
						SVEngineEventCenter.getInstance().unRegisterHandler(this);
						mBInit = false;
						showOptionDialog("教室中没有人，请稍后再试!", "好的", null, "温馨提示", 1);
					}
					break;
				default:
					break;
			}
		} else if (event instanceof MemberChangeEvent) {

			int role = ((MemberChangeEvent) event).getmemberRole();
			String strAction = ((MemberChangeEvent) event).getaction();
			String strMemberName = ((MemberChangeEvent) event).getname();
			// Role 0 goes to flTea, 1 to flPdf and 2 to flStu; any other role is only logged. The
			// frame's tag records the member name rendered into it.
			if ("add".equalsIgnoreCase(strAction)) {
				LogUtils.debug("svdebug", "add :" + role);
				if (role == 0) {
					// The new surface is stacked over the loading view that setLoadingStatus left
					// in the frame.
					SurfaceView surfaceV = ViERenderer.CreateRemoteRenderer(this, true);
					flTea.addView(surfaceV);
					flTea.setTag(strMemberName);
					SvInterface.SDK().StartRenderScreen(strMemberName, surfaceV);
				} else if (role == 1) {
					SurfaceView surfaceV = ViERenderer.CreateRemoteRenderer(this, true);
					flPdf.addView(surfaceV);
					flPdf.setTag(strMemberName);
					SvInterface.SDK().StartRenderScreen(strMemberName, surfaceV);
				} else if (role == 2) {   //学生
					SurfaceView surfaceV = ViERenderer.CreateRemoteRenderer(this, true);
					flStu.addView(surfaceV);
					flStu.setTag(strMemberName);
					SvInterface.SDK().StartRenderScreen(strMemberName, surfaceV);
				}
			} else if ("del".equalsIgnoreCase(strAction)) {
				LogUtils.debug("svdebug", "del :" + role);
				// Rendering is stopped for every role before the matching frame, if any, is
				// emptied.
				SvInterface.SDK().StopRenderScreen(strMemberName);
				if (role == 0) {
					flTea.removeAllViews();
					flTea.setTag(null);
				} else if (role == 1) {
					flPdf.removeAllViews();
					flPdf.setTag(null);
				} else if (role == 2) {
					flStu.removeAllViews();
					flStu.setTag(null);
				}
			}
		}
	}

	@Override
	public void setLayout() {
		super.setLayout();
		setTitleState(false);
		setContentView(R.layout.activity_sv_main);

		flPdf = findViewById(R.id.fl_pdf);
		flTea = findViewById(R.id.fl_tea);
		flStu = findViewById(R.id.fl_stu);
		ivBack = findViewById(R.id.iv_back);
		rlTip = findViewById(R.id.rl_tip);
		llContent = findViewById(R.id.ll_content);
		llError = findViewById(R.id.link_error);
		btnReload = findViewById(R.id.tv_reload);
		btnReload.setOnClickListener(this);
		findViewById(R.id.rl_back).setOnClickListener(this);
		// adjustView sizes the three frames from the screen width; setViewPos then positions the
		// content once it has been laid out.
		adjustView();
		setViewPos();
	}

	@Override
	public void initData() {
		super.initData();
		String room_id = getIntent().getStringExtra("room");
		// A missing or empty extra becomes 0, which makes enterRoom return at once and leaveRoom
		// do nothing.
		mRoomId = Integer.valueOf(TextUtils.isEmpty(room_id) ? "0" : room_id);

        /*注册网络变化监听器*/
		mIntentFilter = new IntentFilter();
		mIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		mNetworkChangeReceiver = new NetworkChangeReceiver();
		// Both receivers registered here are unregistered in onDestroy.
		registerReceiver(mNetworkChangeReceiver, mIntentFilter);

        /*音量键控制流*/
		setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);

        /*耳机插拔监听器*/
		mHeadsetDetectReceiver = new HeadsetDetectReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(AudioManager.ACTION_HEADSET_PLUG);
		registerReceiver(mHeadsetDetectReceiver, filter);

		// With no network, initSDK returns before starting the engine and enterRoom returns as
		// well.
		initSDK();
		enterRoom();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setForceVertical(false);//支持横屏
		setImmersiveMode(false);//竖屏的水帘级别
		super.onCreate(savedInstanceState);
	}

	/**
	 * 最小化
	 */
	@Override
	public void onPause() {
		super.onPause();
		// 退出教室，释放资源
		if (mBInit && mBInRoom) {
			unInitAndLeaveRoom();
			mBBackground = true;
		}
	}

	/**
	 * 恢复app
	 */
	@Override
	public void onResume() {
		super.onResume();
		// 加入教室，开始直播
		if (mBBackground) {
			initAndEnterRoom();
			mBBackground = false;
		}
	}

	/**
	 * 销毁
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		releaseSDK();
		unregisterReceiver(mNetworkChangeReceiver);
		unregisterReceiver(mHeadsetDetectReceiver);
		SVEngineEventCenter.getInstance().unRegisterHandler(this);
		mBInit = false;
	}


	/**
	 * 关闭各种SDK
	 */
	public void releaseSDK() {
		// With no SDK instance the room and engine calls are skipped, but TerminateSdk and UnInit
		// still run.
		if (SvInterface.SDK() != null) {
			SvInterface.SDK().LeaveRoom("user", mRoomId);
			SvInterface.SDK().UnInitSVEngine();
		}
		SvInterface.TerminateSdk();
		SvInterface.UnInit();
	}

	/**
	 * 初始化SDK
	 */
	public void initSDK() {
		// Without a network the error layout is shown and mBInit stays false.
		if (!checkNet())
			return;
		setLoadingStatus();
		// This activity joins the event center, which is then handed to Init as the engine's event
		// sink.
		SVEngineEventCenter.getInstance().registerHandler(this);
		SvInterface.Init(SVEngineEventCenter.getInstance());
		SvInterface.UseSdk((short) 8);
		SVEngineConfig my = new SVEngineConfig();
		my.setTrace("/sdcard/acme.log");
		my.setUserId("user");
		// mBInit is set only when both the SDK and the engine report 0.
		if (0 == SvInterface.InitializeSdk(my, this)
				&& 0 == SvInterface.SDK().InitSVEngine()) {
			mBInit = true;
		}
	}

	/**
	 * 进入房间
	 */
	public void enterRoom() {
		if (!checkNet() || mRoomId <= 0)
			return;
		// EnterRoom runs on a new thread and its result goes back to the UI thread: 2 shows a
		// dialog, 1 marks the room entered, any other value shows a failure toast.
		new Thread() {
			@Override
			public void run() {
				super.run();
				final int iResult = SvInterface.SDK().EnterRoom(
						"user", mRoomId);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (iResult == 2) {
							showOptionDialog("还没有人进入教室，请稍后再试!", "好的", null);
						} else {
							if (iResult == 1) {
								mBInRoom = true;
								ToastUtils.showToast(SVActivity.this, "进入教室成功");
							} else {
								ToastUtils.showToast(SVActivity.this, "进入教室失败");
							}
						}
					}
				});
			}
		}.start();
	}

	/**
	 * 初始化和进入房间
	 */
	public void initAndEnterRoom() {
		initSDK();
		enterRoom();
	}

	/**
	 * 退出房间和反初始化SDK
	 */
	public void unInitAndLeaveRoom() {
		// Leaves the room and clears the frames before the engine is shut down.
		leaveRoom();
		releaseSDK();
		mBInit = false;
	}

	/**
	 * 退出房间
	 */
	public void leaveRoom() {
		if (mRoomId > 0) {
			SvInterface.SDK().LeaveRoom("user", mRoomId);
			mBInRoom = false;
			flTea.removeAllViews();
			flPdf.removeAllViews();
			flStu.removeAllViews();
			ToastUtils.showToast(SVActivity.this, "退出教室房间成功");
		}
	}

	/**
	 * 退出，进入房间
	 */
	public void joinOrLeaveRoom() {
		//未进入房间
		if (!mBInRoom) {
			enterRoom();
		} else {
			leaveRoom();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_reload:    //加载
				// Reload does the least needed: enter only when started but not in a room, full
				// teardown and rebuild when in a room, start and enter when not started.
				if (mBInit && !mBInRoom) {
					//当SDK初始化了，但还没进房间的时候，只需要直接进入房间
					enterRoom();
				} else if (mBInit && mBInRoom) {         //进过房间的，先退出，后初始化
					unInitAndLeaveRoom();
					initAndEnterRoom();
				} else if (!mBInit) {          //没有进行初始化的，直接初始化，再进入教室
					initAndEnterRoom();
				}
				break;
			case R.id.rl_back:
				finish();
				break;
		}
	}

	/**
	 * 调整不同ui占比
	 */
	private void adjustView() {
		final int maxPadding = DensityUtils.dpToPx(this, 30);
		final int miniPadding = DensityUtils.dpToPx(this, 10);
		// Example: a 1920 px wide screen where 30 dp is 90 px and 10 dp is 30 px gives (1920 - 90
		// - 53.1) * 1.34 / 4.88 = 487 px wide and 487 / 1.34 = 363 px high.
		int teaStuWidth = (int) ((DensityUtils.getScreenWidth(this) - maxPadding - miniPadding * mPDFScale) * mTeaScale / 4.88F);
		int teaStuHeight = (int) (teaStuWidth / mTeaScale);
		// The PDF frame takes the rest of the width: 1920 - 90 - 487 = 1343 px, and its height is
		// 1343 / 1.77 = 758 px.
		int pdfWidth = DensityUtils.getScreenWidth(this) - maxPadding - teaStuWidth;
		ViewGroup.LayoutParams pdfParams = flPdf.getLayoutParams();
		ViewGroup.LayoutParams teaParams = flTea.getLayoutParams();
		ViewGroup.LayoutParams stuParams = flStu.getLayoutParams();
		pdfParams.height = (int) (pdfWidth / mPDFScale);
		pdfParams.width = pdfWidth;
		flPdf.setLayoutParams(pdfParams);
		teaParams.width = teaStuWidth;
		teaParams.height = teaStuHeight;
		flTea.setLayoutParams(teaParams);
		stuParams.width = teaStuWidth;
		stuParams.height = teaStuHeight;
		flStu.setLayoutParams(stuParams);
	}

	/**
	 * 设置加载动画
	 */
	private void setLoadingStatus() {
		// Each frame is emptied and given its own loading view, which stays until leaveRoom or a
		// member "del" clears the frame.
		View loadingLeftTop = View.inflate(this,
				R.layout.loading_sv, null);
		View loadingLeftBottom = View.inflate(
				this, R.layout.loading_sv, null);
		View loadingRightBottom = View.inflate(
				this, R.layout.loading_sv, null);
		flStu.removeAllViews();
		flTea.removeAllViews();
		flPdf.removeAllViews();
		flStu.addView(loadingLeftBottom);
		flPdf.addView(loadingLeftTop);
		flTea.addView(loadingRightBottom);
	}

	public class HeadsetDetectReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The state extra is 1 when a headset is plugged in and 0 when it is removed; the
			// loudspeaker is switched only during a started session in a room.
			if (AudioManager.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
				if (intent.hasExtra("state")) {
					int type = intent.getIntExtra("state", 0);
					if (type == 1) {                          // 插耳机
						if (mBInRoom && mBInit) {
							SvInterface.SDK().SetLoudSpeakerStatus(false);
						}
					} else if (type == 0) {                            // 拔耳机
						if (mBInRoom && mBInit) {
							SvInterface.SDK().SetLoudSpeakerStatus(true);
						}
					}
				}
			}
		}
	}

	/**
	 * 网络监听
	 */
	class NetworkChangeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
		}
	}

	/**
	 * 判断网络状态
	 */
	private boolean checkNet() {
		boolean hasNet = NetworkUtils.isNetworkAvailable(this);
		// The error layout and the back icon variant both follow the current network state.
		llError.setVisibility(hasNet ? View.GONE : View.VISIBLE);
		ivBack.setImageResource(hasNet ? R.drawable.icon_sv_back : R.drawable.icon_sv_back_black);
		return hasNet;
	}

	@Override
	protected void onOptionDlgBtn1Clicked() {
		super.onOptionDlgBtn1Clicked();
		finish();
	}

	@Override
	protected void onOptionDlgBtn1Clicked(int what) {
		super.onOptionDlgBtn1Clicked(what);
		finish();
	}

	/**
	 * 微调ui位置
	 */
	private void setViewPos() {
		llContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
				.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				int contentH = llContent.getHeight();
				int contentTop = llContent.getBottom();
				// Waits until llContent has a height and a bottom edge, then removes the listener
				// so the adjustment runs once; below API 16 the older removal method is used.
				if (contentH > 0 && contentTop > 0) {
					if (Build.VERSION.SDK_INT >= 16) {
						llContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					} else {
						llContent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					}
					int screenH = DensityUtils.getScreenHeight(SVActivity.this);
					ViewGroup.LayoutParams rlParams = rlTip.getLayoutParams();
					// rlTip fills the space below llContent's bottom, measured before the margin
					// change: a 1080 px screen and a bottom of 900 give 180.
					rlParams.height = screenH - contentTop;
					rlTip.setLayoutParams(rlParams);
					LogUtils.debug("svdebug", "contentH:" + contentH);

					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llContent.getLayoutParams();
					// Centers llContent vertically: a 1080 px screen and an 800 px content height
					// give a top margin of 140.
					params.topMargin = (screenH - contentH) / 2;
					llContent.setLayoutParams(params);
				}
			}
		});

	}
}
