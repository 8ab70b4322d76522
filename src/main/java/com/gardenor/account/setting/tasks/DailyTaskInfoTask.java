/*
 * Fetches a student's daily task credit list on whatever thread runs it and reports back through
 * the supplied Handler. Message what 1001 carries the loaded DailyTaskInfoBean in obj, while an
 * empty 1002 means the lookup returned null.
 */
package com.gardenor.account.setting.tasks;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.gardenor.account.bean.DailyTaskInfoBean;

import app.account.AccountDao;

/**
 * 每日任务信息跑线程
 */
public class DailyTaskInfoTask implements Runnable {

    private Handler handler;
    private String studentId;
    private Context context;

    public DailyTaskInfoTask(Handler handlere, String studentId, Context context) {
        this.handler = handlere;
        this.studentId = studentId;
        this.context = context;
    }

    @Override
    public void run() {
        // 获取数据
        DailyTaskInfoBean dailyTaskInfoBean = AccountDao.getCreditList(studentId, context);
        // A null result is the only failure signal; nothing is thrown to the handler.
        if (dailyTaskInfoBean == null) {
            handler.sendEmptyMessage(1002);
        } else {
            Message msg = Message.obtain();
            msg.what = 1001;
            msg.obj = dailyTaskInfoBean;
            handler.sendMessage(msg);
        }
    }

}
