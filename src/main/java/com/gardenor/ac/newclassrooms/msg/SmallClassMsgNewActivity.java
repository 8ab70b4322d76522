/*
 * Chat screen variant that behaves like the open-class chat but logs a small-class analytics event
 * on each send.
 */
package com.gardenor.ac.newclassrooms.msg;

import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;

/**
 * 小班课信息
 */
public class SmallClassMsgNewActivity extends OpenClassMsgNewActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public void onSendTextChat(String msg) {
		// This replaces the open-class send event, so only this small-class event is logged.
		MobclickAgent.onEvent(this, "SmallClassSendChat");
	}
}
