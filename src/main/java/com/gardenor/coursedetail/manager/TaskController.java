/*
 * Base for per-type topic controllers. The page registers one per type in a map and gives each the
 * shared TaskBaseDataManager. It then calls show to build rootView for dataManager.currentTopic,
 * checkAnswer before submitting and reset before leaving a topic. Only show is abstract. The other
 * hooks do nothing, or return true, until a subclass overrides them.
 */
package com.gardenor.coursedetail.manager;

import android.view.View;

import com.gardenor.kid.biz.coursedetail.exercises.bean.TaskAnswerBean;

import java.util.Map;

/**
 * 一种题型的控制器：show 生成该题的视图 rootView，做题页把它放进题目区域
 */
public abstract class TaskController implements View.OnClickListener {
    /**
     * Built by show and reused across topics. The page inserts this view into the topic area.
     */
    public View rootView;
    protected TaskBaseDataManager dataManager;

    /**
     * A plain put, so a second registration under the same key replaces the first.
     */
    public static void register(Map<String, TaskController> map, String key, TaskController controller) {
        map.put(key, controller);
    }

    public void init(TaskBaseDataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Same effect as init. Both only store the manager.
     */
    public void setDataManager(TaskBaseDataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * 显示 dataManager.currentTopic
     */
    public abstract void show();

    /**
     * 离开当前题目前调用
     */
    public void reset() {
    }

    public TaskAnswerBean getAnswer() {
        // Null until a manager is set. Otherwise it delegates to answer, which may create the
        // answer as a side effect.
        return dataManager == null ? null : dataManager.answer();
    }

    /**
     * 提交前检查作答，false 时不提交
     */
    public boolean checkAnswer() {
        return true;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Receives actions routed from the page. It does nothing unless a subclass overrides it.
     */
    public void handleAction(int actionId, int arg1, Object arg2) {
    }
}
