/*
 * Runnable that loads the detail of one credit task, identified by student, lesson, task type and
 * date. It posts the task to the Handler as what 1001 with the task in obj, or as an empty 1002
 * when the lookup yields null.
 */
package com.gardenor.account.setting.tasks;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.gardenor.account.bean.DailyTaskInfoBean;

import app.account.AccountDao;

/**
 * 获取任务明细的task
 */
public class TaskDetailTask implements Runnable {

    public static final String TASK_TYPE_CODE = "10";

    private Handler handler;
    private String studentId;
    private String lessonId;
    private String taskType;
    private String taskDate;
    private Context context;


    public TaskDetailTask(Handler handler, String studentId, String lessonId, String taskName, String taskDate,
                          Context context) {
        this.handler = handler;
        // The constructor's taskName argument is stored as the task type that is passed to
        // getCreditTask.
        this.taskType = taskName;
        this.taskDate = taskDate;
        this.studentId = studentId;
        this.lessonId = lessonId;
        this.context = context;
    }


    @Override
    public void run() {
        // 获取任务明细数据
        DailyTaskInfoBean.Task task = AccountDao.getCreditTask(studentId, lessonId, taskType, taskDate, context);
        // Null is the only failure case the handler ever sees from this runnable.
        if (task == null) {
            handler.sendEmptyMessage(1002);
        } else {
            Message msg = Message.obtain();
            msg.what = 1001;
            msg.obj = task;
            handler.sendMessage(msg);
        }
    }

}
