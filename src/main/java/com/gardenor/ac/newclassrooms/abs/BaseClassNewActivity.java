/*
 * Shared open-class classroom screen for taking the mic. It turns connection breaks, mic-button
 * clicks, queue notifications and own-speech events into mic actions and into UI messages 2001 to
 * 2004 posted on mUIHandler. Those messages come back through handleMsg, which swaps the mic
 * button for the avatar and its ring animations, or back again. Chat opens a separate message
 * activity. On destroy it resets the static class flags that the chat screens read.
 */
package com.gardenor.ac.newclassrooms.abs;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.gardenor.ac.newclassrooms.Class1V1NewActivity;
import com.gardenor.ac.newclassrooms.msg.OpenClassMsgNewActivity;
import com.gardenor.baseclass.socket.core.SocketManager;
import com.gardenor.common.config.AppConfig;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.core.MainApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * 上麦发言共用
 */
public class BaseClassNewActivity extends Class1V1NewActivity {

	@Override
	public void onConnectionSetup() {
		super.onConnectionSetup();
	}

	@Override
    public void onConnectionBreak() {
		// Only in state 2 is the mic closed and the 2002 message posted. Because 2004 is queued
		// after it on the same handler, the final UI is still the 2004 reset, with the mic button
		// shown and its background cleared.
		if (mState == 2) {
			closeMic();
			mUIHandler.sendEmptyMessage(2002);
			LogUtils.log("onConnectionBreakCallback in public，closeMic");
		}
		mUIHandler.sendEmptyMessage(2004);
		// The state is reset synchronously, so the next mic click passes true to setHandUp.
		mState = 0;
	}

	@Override
	protected void onMicBtnClicked() {
		LogUtils.log("onMicBtnClicked:" + mState);
		// The flag is true only when mState is 0; for any other state the same call goes out with
		// false.
		SocketManager.getInstance().setHandUp(1L, mState == 0);
		if (mState == 0) {
			// The analytics event is counted only for the state-0 click.
			MobclickAgent.onEvent(getApplicationContext(), "举手");
		}
	}

	@Override
	public void onMicQueueNotify(int recordState) {
		handleMicNotif(recordState);
	}

	@Override
	protected void initViews() {
		super.initViews();
	}

	@Override
	protected void onMeSpeak(int count) {
		LogUtils.log("onMeSpeak:" + mState);
		// Any state other than 2 closes the mic when this count-carrying event arrives.
		if (mState != 2) {
			closeMic();
		}
	}

	@Override
	protected boolean isAllowShowHandup() {
		return true;
	}

	@Override
	protected void enterChatRoot() {
		// 课堂自由聊天
		MobclickAgent.onEvent(this, "PublicClassChat");
		// Two analytics events are logged, one on this activity and one on the application
		// context, before the chat screen is opened.
		MobclickAgent.onEvent(MainApplication.inst(), "Openclassroom", "进入聊天");
		Intent intent = new Intent(this, OpenClassMsgNewActivity.class);
		startActivity(intent);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The speak and chat flags are set back to true so that a later chat screen, which reads
		// them in onCreate and before sending, starts with sending allowed.
		AppConfig.sClassClosed = true;
		AppConfig.sCanSpeak = true;
		AppConfig.sCanChat = true;
	}

	@Override
	public void handleMsg(Message msg) {
		// The superclass sees every message, including a null one; the null and finishing guard
		// below only protects this subclass's view cases.
		super.handleMsg(msg);
		// 确保activity没有关闭
		if (msg == null || isFinishing())
			return;

		switch (msg.what) {
		case 2001:
			// show avatar and speaking animation
			mIvOpenMic.setVisibility(View.GONE);
			mIvAvatar.setVisibility(View.VISIBLE);
			mViewStuInner.setVisibility(View.VISIBLE);
			mViewStuOutter.setVisibility(View.VISIBLE);
			mViewStuInner.startAnimation(mAnimInner);
			mViewStuOutter.startAnimation(mAnimOutter);
			showMyAnim(true);
			break;
		case 2002:
			// show mic button, hide avatar and animation
			mIvOpenMic.setVisibility(View.VISIBLE);
			mIvAvatar.setVisibility(View.GONE);
			mViewStuInner.setVisibility(View.GONE);
			mViewStuInner.clearAnimation();
			mViewStuOutter.setVisibility(View.GONE);
			mViewStuOutter.clearAnimation();
			showMyAnim(false);
			break;
		case 2003:
			// The hang-up drawable replaces the mic button's background, and the avatar is shown;
			// the button's visibility and the ring animations are left as they were.
			mIvOpenMic.setBackgroundResource(R.drawable.openclass_chat_circle_hang_up);
			mIvAvatar.setVisibility(View.VISIBLE);
			showMyAnim(true);
			break;
		case 2004:
			// reset mic button background and hide avatar
			mIvOpenMic.setVisibility(View.VISIBLE);
			// A resource id of 0 removes the background set by case 2003.
			mIvOpenMic.setBackgroundResource(0);
			mIvAvatar.setVisibility(View.GONE);
			mViewStuInner.setVisibility(View.GONE);
			mViewStuInner.clearAnimation();
			mViewStuOutter.setVisibility(View.GONE);
			mViewStuOutter.clearAnimation();
			showMyAnim(false);
			break;
		}

	}

	@Override
	protected void onLoginSuccess() {
		// 登录成功
		if (isInSession()) {
			// Video is registered only when a session is active; this override does not call the
			// superclass.
			registerVideo(true);
		}
	}
}
