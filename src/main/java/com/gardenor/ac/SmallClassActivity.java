/*
 * Small-class classroom that differs from the base classroom only in its chat entry: enterChatRoot
 * logs two analytics events and opens SmallClassMsgNewActivity.
 */
package com.gardenor.ac;

import android.content.Intent;

import com.gardenor.ac.abs.BaseClassActivity;
import com.gardenor.ac.newclassrooms.msg.SmallClassMsgNewActivity;
import com.gardenor.kid.core.MainApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * 小班
 */
public class SmallClassActivity extends BaseClassActivity {

    @Override
    protected void enterChatRoot() {
        MobclickAgent.onEvent(this, "SmallClassChat");
        MobclickAgent.onEvent(MainApplication.inst(), "Smallclassroom", "进入聊天");
        Intent intent = new Intent(this, SmallClassMsgNewActivity.class);
        startActivity(intent);
    }
}
