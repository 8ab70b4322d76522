/*
 * Open-class chat that adds mute handling to the base chat screen. It restyles the send button
 * from the AppConfig speak and chat flags on create. It then updates those flags from user-right
 * bits and class-setting bits and restyles the button after each change. Sends in class property 1
 * with a valid teacher id take a separate path, which checks only for empty text.
 */
package com.gardenor.ac.newclassrooms.msg;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.gardenor.baseclass.socket.core.SocketManager;
import com.gardenor.common.config.AppConfig;
import com.gardenor.kid.util.UserUtils;
import com.umeng.analytics.MobclickAgent;

public class OpenClassMsgNewActivity extends MsgNewActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Sending is allowed only when both flags are true, which they are after
		// BaseClassNewActivity.onDestroy.
		boolean canSpeak = AppConfig.sCanSpeak && AppConfig.sCanChat;
		handleJinyanState(canSpeak);
	}

	@Override
	public void onSendTextChat(String msg) {
		MobclickAgent.onEvent(this, "PublicClassSendChat");
	}
	
	@Override
	public void onUserRightCallback(int right) {
		// Only bit 0 matters; for example, right 3 sets sCanSpeak to false and right 2 sets it to
		// true.
		boolean existBannedSpeakBit = (right & 1) != 0;
		AppConfig.sCanSpeak = !existBannedSpeakBit;
		boolean canSpeak = AppConfig.sCanChat && AppConfig.sCanSpeak;
		handleJinyanState(canSpeak);
	}
	
	@Override
	public void classSettingNotify(int setting) {
		// 0表示可以说话，1表示不能说话。
		boolean notAllowedToChat = (setting & 0x10) != 0;
		AppConfig.sCanChat = !notAllowedToChat;
		boolean canSpeak = AppConfig.sCanChat && AppConfig.sCanSpeak;
		handleJinyanState(canSpeak);
	}

	/**
	 * 切换禁言状态
	 * 
	 * @param canSpeak
	 */
	private void handleJinyanState(boolean canSpeak) {
		// This restyles the button and returns without checking whether the box holds text.
		if (!canSpeak) {
			setSendState(false);
		} else {
			setSendState(true);
		}
	}

	@Override
	protected void doSend(String msg) {
		// This path skips the permission checks, the mContentNonEmpty check, the onSendTextChat
		// hook and hiding the common-sentence list.
		if (AppConfig.sClassProperty == 1 && UserUtils.isValidClassId(AppConfig.sTeacherId)) {
			sendMsgEndClass(msg);
		} else {
			super.doSend(msg);
		}
	}

	private void sendMsgEndClass(String msg) {
		if (TextUtils.isEmpty(msg)) {
			ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLACK);
			SpannableStringBuilder builder = new SpannableStringBuilder("请输入发送消息的内容");
			builder.setSpan(colorSpan, 0, "请输入发送消息的内容".length(), 0);
			mEtMsg.requestFocus();
			mEtMsg.setError(builder);
			return;
		}
		// The message is sent with no check of the speak or chat flags.
		SocketManager.getInstance().sendLocalChat(msg);
		notifyDataSetChanged();
		mEtMsg.setText("");
		UserUtils.hideKeyboard(OpenClassMsgNewActivity.this);
	}
}
