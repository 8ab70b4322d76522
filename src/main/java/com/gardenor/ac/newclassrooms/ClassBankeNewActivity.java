/*
 * A class-lesson classroom built on BaseClassNewActivity. It only changes the chat entry, which
 * logs a Classlessonroom event and then opens BankeMsgNewActivity.
 */
package com.gardenor.ac.newclassrooms;

import android.content.Intent;

import com.gardenor.ac.newclassrooms.abs.BaseClassNewActivity;
import com.gardenor.ac.newclassrooms.msg.BankeMsgNewActivity;
import com.gardenor.kid.core.MainApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * 班课新教室
 */
public class ClassBankeNewActivity extends BaseClassNewActivity {

    @Override
    protected void enterChatRoot() {
        MobclickAgent.onEvent(MainApplication.inst(), "Classlessonroom", "进入聊天");
        Intent intent = new Intent(this, BankeMsgNewActivity.class);
        startActivity(intent);
    }

}
