/*
 * Small-class room that keeps BaseClassNewActivity's behavior except chat entry, which logs two
 * analytics events and opens SmallClassMsgNewActivity.
 */
package com.gardenor.ac.newclassrooms;

import android.content.Intent;

import com.gardenor.ac.newclassrooms.abs.BaseClassNewActivity;
import com.gardenor.ac.newclassrooms.msg.SmallClassMsgNewActivity;
import com.gardenor.kid.core.MainApplication;
import com.umeng.analytics.MobclickAgent;

public class SmallClassNewActivity extends BaseClassNewActivity {
	
	@Override
	protected void enterChatRoot() {
		MobclickAgent.onEvent(this, "SmallClassChat");
		MobclickAgent.onEvent(MainApplication.inst(), "Smallclassroom", "进入聊天");
		startActivity(new Intent(this, SmallClassMsgNewActivity.class));
	}
}
