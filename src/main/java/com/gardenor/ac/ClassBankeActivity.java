/*
 * Class-lesson classroom that differs from the base classroom only in its chat entry:
 * enterChatRoot logs an analytics event and opens BankeMsgNewActivity.
 */
package com.gardenor.ac;

import android.content.Intent;

import com.gardenor.ac.abs.BaseClassActivity;
import com.gardenor.ac.newclassrooms.msg.BankeMsgNewActivity;
import com.gardenor.kid.core.MainApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * 班课教室页面逻辑
 */
public class ClassBankeActivity extends BaseClassActivity {

    @Override
    protected void enterChatRoot() {
        MobclickAgent.onEvent(MainApplication.inst(), "Classlessonroom", "进入聊天");
        Intent intent = new Intent(this, BankeMsgNewActivity.class);
        startActivity(intent);
    }
}
