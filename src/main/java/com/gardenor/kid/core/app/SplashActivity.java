/*
 * Launch screen that asks for storage and phone-state permissions, sets the device id and starts
 * the Getui push SDK, then decides where to go. Push content arrives as a notiInfo extra, or as a
 * vendor payload copied into that extra. It is forwarded to HomeActivity when the user is logged
 * in, and to the login page otherwise. When a cached splash ad exists, it shows with a
 * three-second skip countdown driven by WeakHandler message 1001; with no push and no ad, message
 * 1003 goes to the guide or home page after one second.
 */
package com.gardenor.kid.core.app;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.igexin.sdk.PushManager;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.account.H5Params;
import com.gardenor.appstub.account.JumpEvent;
import com.gardenor.basiclib.common.config.AppConstants;
import com.gardenor.basiclib.common.permission.request.PermissionHelper;
import com.gardenor.basiclib.common.util.DisplayConfig;
import com.gardenor.basiclib.common.util.LogUtil2;
import com.gardenor.basiclib.common.util.StringUtil;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.common.ui.WindowUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.logsdk.userevent.EventHelper;
import com.gardenor.course.bean.AdsInfo;
import com.gardenor.course.util.AdsHelper;
import com.gardenor.course.util.PostIdParser;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.community.PostDetailActivity;
import com.gardenor.kid.biz.guide.VideoGuideActivity;
import com.gardenor.kid.core.push.GetuiPushService;
import com.gardenor.kid.core.push.PushIntentService;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动页
 * 
 */
public class SplashActivity extends AbsBaseActivity implements WeakHandler.HandlerCallback {
	private static final String TAG = "SplashActivity";

	private static final int REQUEST_CODE = 10022;

	/* 第一次安装标示 */
	private boolean mFirstUse = true; // 是否是第一次启动

	/**
	 * Set only on the no-push path, just before initAllData reads it.
	 */
	private SharedPreferences mPreferences;

	// 开屏广告 用于跳转
	private AdsInfo mInfo;

	/**
	 * Push content to forward once the ad ends; it is an empty string when the launch carried no
	 * push.
	 */
	private String mSavedPushInfo;

	// 获取控件
	private TextView mSkip;

	private ImageView mImg;

	// 跳过倒计时设置
	private Handler mHanlder;

	/**
	 * Seconds left on the skip button; each 1001 message decrements it.
	 */
	private int mTime = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The theme is set before super.onCreate, so it is in effect when the window and content
		// view are created.
		setTheme(R.style.AppTheme);

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_welcome);

		mSkip = (TextView) findViewById(R.id.skip);
		mImg = (ImageView) findViewById(R.id.img);

		mImg.setOnClickListener(this);
		mSkip.setOnClickListener(this);

		DisplayConfig.init(this);

		final String[] permission = new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_PHONE_STATE};

		boolean a1 = ContextCompat.checkSelfPermission(this, permission[0]) == PackageManager.PERMISSION_GRANTED;
		boolean a2 = ContextCompat.checkSelfPermission(this, permission[1]) == PackageManager.PERMISSION_GRANTED;

		if (!a1 || !a2) {
			// The callback ignores the grant results, so splash setup goes on whether or not
			// either permission is granted.
			PermissionHelper.requestPermissions(this, (permissions, results) -> initSplashData(), permission);
			return;
		}

		initSplashData();
	}

	private void initSplashData() {

		DisplayConfig.deviceId = EventHelper.getDeviceId();
		LogUtil2.d("DEVICE_ID", "DEVICE_ID :" + DisplayConfig.deviceId);

		PushManager.getInstance().initialize(MainApplication.inst(), GetuiPushService.class);
		PushManager.getInstance().registerPushIntentService(MainApplication.inst(), PushIntentService.class);

		//埋点上报
		DataCollect.onAppEvent(this, "CK_Start_APP");

		// Must run before notiInfo is read below, because it may copy the vendor payload into that
		// extra.
		handleNofifyFromVender();

		// 接受Push透传内容
		String notiInfo = getIntent().getStringExtra("notiInfo"); // 透传内容
		LogUtil2.i(TAG, "在Splash接收到的notiInfo" + notiInfo);

		AdsInfo bitmap = AdsHelper.getAds(AppConstants.adsPosition, SplashActivity.this);

		mHanlder = new WeakHandler(this);

		// With push content and an ad, the push is kept and forwarded when the ad ends; with no
		// ad, it is forwarded at once.
		if (!StringUtil.isEmpty(notiInfo)) {// 取出推送数据
			if (bitmap == null) {
				processPush(notiInfo);
			} else {
				mSavedPushInfo = notiInfo;

				showAds(bitmap);

			}
		} else {
			mSavedPushInfo = "";
			mPreferences = getSharedPreferences("Config", MODE_PRIVATE);
			// 初始化数据
			initAllData();

			if (bitmap != null) {
				showAds(bitmap);
			} else {
				// No push and no ad: after one second, message 1003 calls goToGuide.
				mHanlder.sendEmptyMessageDelayed(1003, 1000);
			}
		}
	}

	/**
	 * 初始化数据
	 */
	private void initAllData() {
		// The stored flag defaults to true, so the first launch sees mFirstUse as true and writes
		// false at once for every later launch.
		mFirstUse = mPreferences.getBoolean("isFristUse250", true);
		if (mFirstUse) {
			SharedPreferences.Editor edit = mPreferences.edit();
			edit.putBoolean("isFristUse250", false);
			edit.apply();
		}
	}

	/**
	 * 展示开屏
	 */
	private void showAds(AdsInfo info) {

		// 图片 跳过 显示
		mImg.setVisibility(View.VISIBLE);
		mSkip.setVisibility(View.VISIBLE);
		// 设置图片
		mImg.setImageBitmap(info.bitmap);
		// 设置按钮内容
		mSkip.setText("跳过 3");
		mInfo = info;
		mHanlder.sendEmptyMessageDelayed(1001, 1000);

		// 跳过按钮下移状态栏高度
		if (android.os.Build.VERSION.SDK_INT >= 19) {
			// Expects the skip button to sit in a RelativeLayout; the status-bar height is added
			// to its top margin so the status bar does not cover it.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mSkip.getLayoutParams();
			params.topMargin += WindowUtil.getStatusBarHeight((Context) this);
			mSkip.requestLayout();
		}
	}

	/**
	 * 跳转
	 */
	private void processPush(String info) {
		// 是否登陆
		if (AppConstants.isLogin) {
			// 回到HomeActivity
			Intent i = new Intent(SplashActivity.this, HomeActivity.class);
			LogUtil2.i("SplashActivity", "跳转至HomeActivity5555");
			i.putExtra("notiInfo", info);
			startActivity(i);
		} else {

			PageRouterUtil.openLoginCodeOrAccountActivity(this, info);

		}
		// The splash screen finishes on both paths after handing on the push content.
		finish();
	}

	// ////////////////////////////////////////////////Handler处理//////////////////////////////////////////////////

	@Override
	public void handleMsg(android.os.Message msg) {
		// Ignores delayed messages that arrive after the activity has begun finishing.
		if (isFinishing()) // 防止 Activity销毁
			return;
		if (msg.what == 1001) { // 显示广告时使用
			// With mTime starting at 3, the first tick shows 跳过 2 and the second shows 跳过 1. The
			// third tick reaches 0 and forwards the saved push content, about three seconds after
			// the ad appeared.
			--mTime;
			if (mTime <= 0) {
				MobclickAgent.onEvent(getApplicationContext(), "Loadad", "展示未操作");
				// 跳转
				processPush(mSavedPushInfo);

			} else {
				mSkip.setText("跳过 " + mTime);
				mHanlder.sendEmptyMessageDelayed(1001, 1000);
			}
		} else if (msg.what == 1003) {
			// 没有查询到PUSH数据时，使用该逻辑
			goToGuide();
		}
	}

	/**
	 * 分流启动页
	 */
	private void goToGuide() {

		Intent intent = new Intent(SplashActivity.this, VideoGuideActivity.class);

		// The first launch always goes to the guide. Later launches go straight home when
		// guideState is y, and otherwise to the guide with splashtogide set.
		if (!mFirstUse) { // 非第一次启动应用
			if ("y".equals(AppConstants.guideState)) { // 直接进入主页面
				startActivity(new Intent(SplashActivity.this, HomeActivity.class));
				finish();
				return;
			} else {
				intent.putExtra("splashtogide", true);
			}
		}

		startActivity(intent);
		finish();
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.skip) { // 点击了跳过按钮
			// 消除消息队列内容
			mHanlder.removeMessages(1001);
			mHanlder.removeMessages(1003);
			// 统计广告界面跳过率
			MobclickAgent.onEvent(getApplicationContext(), "Loadad", "点击跳过");
			// 跳转
			processPush(mSavedPushInfo);
		} else if (v.getId() == R.id.img) {
			MobclickAgent.onEvent(getApplicationContext(), "Loadad", "点击进入详情");
			mHanlder.removeMessages(1001);
			mHanlder.removeMessages(1003);
			final String url = mInfo.link;
			if (url.startsWith("51talk://")) {
				Intent intent = new Intent(this, PostDetailActivity.class);
				final String postId = PostIdParser.parse(url);
				intent.putExtra("enterHomeOnExit", true);
				intent.putExtra("post_id", postId);
				startActivity(intent);
			} else {
			// 跳转
			H5Params h5 = new H5Params();
			h5.url = mInfo.link;
			h5.title = mInfo.title;
			h5.pushInfo = mSavedPushInfo;
			// 点击广告处理
			h5.enterHomeOnExit = true;
			// 启动打开广告详情
			h5.addShareParamOnEntry = true; // 广告按钮启动H5 请求为分享类型
			PageRouterUtil.openWebPage(this, h5);
			}
			DataCollect.onPvEvent(this, "PG_APP_start_AD");
		}
	}

	@Override
	public void onResume() {

		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {

		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Subscribe
	public void onEventMainThread(JumpEvent event) {
		if (event.isJump) {
			// Forwards the saved push content, the same way the countdown ending does.
			processPush(mSavedPushInfo);
		}
	}

	/**
	 * 处理厂商通道转来的推送：回传反馈，并取出payload作为透传内容
	 */
	private void handleNofifyFromVender() {
		String notifyInfo = getIntent().getStringExtra("notify_from_vender");
		if (TextUtils.isEmpty(notifyInfo)) {
			return;
		}
		try {
			JSONObject json = new JSONObject(notifyInfo);
			String taskId = json.optString("taskId", "");
			String messageId = json.optString("messageId", "");
			// Feedback is sent only when both ids are present. A payload, if there is one,
			// replaces the notiInfo extra that initSplashData reads later, and malformed JSON is
			// only logged.
			if (!TextUtils.isEmpty(taskId) && !TextUtils.isEmpty(messageId)) {
				PushManager.getInstance().sendFeedbackMessage(this, taskId, messageId, 90001);
			}
			// 获得payload
			String payload = json.optString("payload", "");
			if (!TextUtils.isEmpty(payload)) {
				getIntent().putExtra("notiInfo", payload);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected boolean needEventBus() {
		return true;
	}

	@Override
	public void onBackPressed() {
		// 让系统不允许点击后退按钮
	}
}
