/*
 * Shared per-task state between the exercise fragment and the topic controllers. init must run
 * first: it binds the host fragment and derives the resource directory from the task type and id.
 * After that, controllers read the topic list and resources from that directory, keep the current
 * answer through answer, onScored and setPassState, and report a pass to the host through
 * notifyPassed. Recordings go to a separate per-user task directory.
 */
package com.gardenor.coursedetail.manager;

import android.content.Context;

import com.gardenor.basiclib.util.FilePaths;
import com.gardenor.coursedetail.ui.exercises.AbsActionFragment;
import com.gardenor.kid.bean.task.TaskTopicBean;
import com.gardenor.kid.biz.coursedetail.exercises.bean.TaskAnswerBean;

import java.io.File;

import okio.BufferedSource;
import okio.Okio;

/**
 * 做题页的公共数据：任务资源目录（下载页解压的位置）、当前题目和作答，题目控制器经它通知做题页
 */
public class TaskBaseDataManager {
    /** 做题页处理的"保存答案"动作，arg1 为得到的星数 */
    public static final int ACTION_SAVE_ANSWER = 20001;

    /**
     * Set by the page before a controller's show. The controllers read it rather than receiving
     * the topic as an argument.
     */
    public TaskTopicBean currentTopic;
    /**
     * Created lazily by answer. The page must clear it on a topic change, or the next topic keeps
     * this answer and its id.
     */
    public TaskAnswerBean currentAnswer;
    public int variant;

    private AbsActionFragment host;
    private String taskId;
    private String appointId;
    private File resDir;

    /**
     * taskType 1 selects the "0_" prefix, and every other value selects "1_". For example, type 1
     * with id 42 uses the sub-directory 0_42.
     */
    public void init(AbsActionFragment host, String taskId, int taskType, String appointId) {
        this.host = host;
        this.taskId = taskId;
        this.appointId = appointId;
        // 与下载页解压目录一致：课前 "0_"，其他 "1_"
        resDir = FilePaths.taskSubDir((taskType == 1 ? "0_" : "1_") + taskId);
    }

    /**
     * 题目列表：资源目录下 answers.json 的内容，没有时为 null
     */
    public String getTaskData() {
        File file = new File(resDir, "answers.json");
        // A missing file returns null quietly. Only read failures print a stack trace before
        // returning null.
        if (!file.exists()) return null;
        // try-with-resources closes the okio source even when reading throws.
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            return source.readUtf8();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getResourcePath(String name) {
        // Joins a name onto the resource directory without checking that the file exists.
        return new File(resDir, name).getAbsolutePath();
    }

    /**
     * 录音存放在用户的任务目录下
     */
    public String getRecordPath(String name) {
        File dir = FilePaths.userTaskSubDir(taskId);
        // Creates the directory on demand so a recorder can write to the returned path at once.
        if (!dir.exists()) dir.mkdirs();
        return new File(dir, name).getAbsolutePath();
    }

    /**
     * 当前题目的作答，没有时新建
     */
    public TaskAnswerBean answer() {
        // Lazily creates the answer and stamps it with the current topic id, or null if no topic
        // is set. The id is fixed at creation time.
        if (currentAnswer == null) {
            currentAnswer = new TaskAnswerBean();
            currentAnswer.id = currentTopic == null ? null : currentTopic.id;
        }
        return currentAnswer;
    }

    /**
     * 已评分：作答进行中
     */
    public void onScored() {
        TaskAnswerBean answer = answer();
        // Only a NORMAL answer moves to in-progress, so an answer that is already DONE is never
        // downgraded by a later score.
        if (answer.isDone == TaskAnswerBean.TYPE_NORMAL) {
            answer.isDone = TaskAnswerBean.TYPE_DONGING;
        }
    }

    /**
     * 通过：记下星数，作答完成
     */
    public void setPassState(int beans) {
        TaskAnswerBean answer = answer();
        // Keeps the best star count across attempts. Passing with 2 after an earlier 3 leaves 3.
        answer.bean = Math.max(answer.bean, beans);
        answer.isDone = TaskAnswerBean.TYPE_DONE;
    }

    /**
     * 通知做题页保存答案并播放加星动画
     */
    public void notifyPassed(int beans) {
        // Before init there is no host, so the notification is dropped.
        if (host != null) {
            // Posted with no delay. The host receives it on the main thread in handleAction, with
            // the star count in arg1.
            host.commitAction(ACTION_SAVE_ANSWER, beans, null, 0);
        }
    }

    public String getAppointId() {
        return appointId;
    }

    public Context getContext() {
        // Null before init, and also while the host fragment is not attached.
        return host == null ? null : host.getContext();
    }
}
